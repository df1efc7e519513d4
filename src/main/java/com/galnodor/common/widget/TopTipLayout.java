/*
 * A LinearLayout that inflates a single tip text row and opens or closes it by animating its own
 * layout height between 0 and a fixed dimension over 300 ms. An ObjectAnimator drives the
 * "llTopTipHeight" property through the getter and setter at the end of the class. The shown and
 * animating flags gate both entry points: a call made while either animation runs is dropped, not
 * queued, and show or hide in the state already reached does nothing.
 */
package com.galnodor.common.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galnodor.common.R;

import app.util.ResourceUtils2;

public class TopTipLayout extends LinearLayout {

    /**
     * Open height in pixels, read once from a dimension resource; it is the end value for show and
     * the start value for hide.
     */
    private int fullHeight;
    private boolean shown;
    private int currentHeight;
    private boolean animating;
    private TextView tipText;

    public TopTipLayout(Context context) {
        super(context);
        initViews(context);
    }

    public TopTipLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public TopTipLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        View parent = View.inflate(context, R.layout.widget_top_tip_layout, this);
        tipText = parent.findViewById(R.id.tv_top_tip);

        fullHeight = ResourceUtils2.getDimensionPixelSize(R.dimen.title_height_56);
    }

    /**
     * 收起扩展View
     */
    public void hide() {
        // A call during an animation is ignored, so hide right after show does nothing until the
        // opening animation ends.
        if (animating) {
            return;
        }

        if (!shown) {
            // 未展开
            return;
        }

        // 执行收起动画
        animating = true;
        // ObjectAnimator finds setLlTopTipHeight and getLlTopTipHeight by this property name, so
        // renaming those methods stops the animation.
        ObjectAnimator objectAnimator = ObjectAnimator.ofInt(this, "llTopTipHeight", fullHeight, 0);
        objectAnimator.setDuration(300);
        objectAnimator.start();
        objectAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                shown = false;
                animating = false;
                // GONE is set only after the height reaches 0, so the collapse stays visible while
                // it runs.
                setVisibility(GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                // A cancelled collapse counts as finished, which clears animating so later calls
                // are accepted again.
                shown = false;
                animating = false;
                setVisibility(GONE);
            }
        });
    }

    public void show(String tip) {
        if (animating) {
            return;
        }

        if (shown) {
            // 已展开
            return;
        }
        // The view must be visible, and the text set, before the height grows from 0, or the
        // growth would not be seen.
        setVisibility(VISIBLE);
        tipText.setText(tip);

        // 执行展开动画
        animating = true;
        ObjectAnimator objectAnimator = ObjectAnimator.ofInt(this, "llTopTipHeight", 0, fullHeight);
        objectAnimator.setDuration(300);
        objectAnimator.start();
        objectAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                shown = true;
                animating = false;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                // A cancelled expansion is still marked shown, so the next hide is allowed.
                shown = true;
                animating = false;
            }
        });
    }

    /**
     * Reports the laid-out height, not the last value passed to the setter.
     */
    public int getLlTopTipHeight() {
        return getHeight();
    }

    /**
     * Called on each animation frame: writing the height into the layout params and reapplying
     * them makes the parent lay the view out again. It needs layout params, so the view must
     * already be in a parent.
     */
    public void setLlTopTipHeight(int height) {
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        layoutParams.height = height;
        currentHeight = height;
        setLayoutParams(layoutParams);
    }
}
