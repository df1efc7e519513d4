/*
 * Slides a one-line tip in and out by animating the view's own layout height between zero and a
 * fixed maximum over 300 ms. show and hide ignore calls while an animation runs or when the tip is
 * already in the target state. The isShow and isDoingAnim flags change only when a call starts an
 * animation and in the animators' end and cancel callbacks.
 */
package com.galnodor.staff.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zallato.parkcontrol.R;

import utils.ResourceUtils;

public class TopTipLayout extends LinearLayout {
    private boolean isDoingAnim;
    private boolean isShow;
    private int llTopTipHeight;
    /**
     * The full height, read once from a dimension resource. Both animations run between this value
     * and zero.
     */
    private int llTopTipMaxHeight;
    private TextView tvTopTip;

    public TopTipLayout(Context context) {
        super(context);
        initView(context);
    }

    public TopTipLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public TopTipLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        View view = View.inflate(context, 2131493920, this);
        tvTopTip = (TextView) view.findViewById(R.id.tv_top_tip);
        llTopTipMaxHeight = ResourceUtils.getDimenPx(R.dimen.title_height_56);
    }

    /**
     * Returns the laid-out height, not the llTopTipHeight field, so mid-animation it can lag the
     * last value set until the next layout pass.
     */
    public int getLlTopTipHeight() {
        return getHeight();
    }

    public void hide() {
        if (isDoingAnim) {
            return;
        }
        if (!isShow) {
            return;
        }
        isDoingAnim = true;
        // ObjectAnimator finds setLlTopTipHeight from the property name, so renaming that setter
        // stops the animation from changing the height.
        ObjectAnimator objectAnimator = ObjectAnimator.ofInt(this, "llTopTipHeight", llTopTipMaxHeight, 0);
        objectAnimator.setDuration(300);
        objectAnimator.start();
        objectAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                // Cancel and end do the same work, so a cancelled hide still leaves the view
                // hidden and ready for show.
                isShow = false;
                isDoingAnim = false;
                setVisibility(GONE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                isShow = false;
                isDoingAnim = false;
                setVisibility(GONE);
            }
        });
    }

    /**
     * Needs existing layout params, so the view must already be in a parent before show or hide
     * runs.
     */
    public void setLlTopTipHeight(int height) {
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        layoutParams.height = height;
        llTopTipHeight = height;
        setLayoutParams(layoutParams);
    }

    public void show(String text) {
        // A show that arrives during a hide animation is dropped along with its text, and the tip
        // ends hidden.
        if (isDoingAnim) {
            return;
        }
        if (isShow) {
            return;
        }
        setVisibility(VISIBLE);
        tvTopTip.setText(text);
        isDoingAnim = true;
        ObjectAnimator objectAnimator = ObjectAnimator.ofInt(this, "llTopTipHeight", 0, llTopTipMaxHeight);
        objectAnimator.setDuration(300);
        objectAnimator.start();
        objectAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                isShow = true;
                isDoingAnim = false;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                isShow = true;
                isDoingAnim = false;
            }
        });
    }
}
