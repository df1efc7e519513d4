/*
 * Base layout that folds an animated height to zero and back over 300 ms; subclasses supply the
 * height getter and setter. collapse stores the current height, animates it down and then calls
 * onCollapseEnd. expand animates from zero back to the stored height and calls onExpandStart right
 * after starting. The animating flag drops any call made while either animation runs, and expanded
 * starts true, so expand has nothing to do until a collapse has stored a height.
 */
package com.galnodor.payment.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

public abstract class FoldAnimRelativeLayout extends RelativeLayout {

    /**
     * 布局此时是否展开
     */
    protected boolean expanded = true;

    /**
     * 收起前保存的高度
     */
    private int savedItemHeight;

    /**
     * 正在动画中
     */
    private boolean animating = false;

    /**
     * the constructor
     *
     * @param context context
     */
    public FoldAnimRelativeLayout(Context context) {
        super(context);
    }

    /**
     * the constructor
     *
     * @param context      context
     * @param attrs        attrs
     * @param defStyleAttr default style
     */
    public FoldAnimRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * the constructor
     *
     * @param context context
     * @param attrs   attrs
     */
    public FoldAnimRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Read once at the start of collapse; its value becomes the height that expand restores.
     */
    protected abstract int getItemHeight();

    protected abstract void setItemHeight(int height);

    /**
     * 获取内部正在被隐藏的View
     *
     * @return view
     */
    protected abstract View getFoldView();

    /**
     * 此布局收起
     */
    public void collapse() {
        if (animating) {
            return;
        }
        if (!expanded) {
            return;
        }

        animating = true;

        savedItemHeight = getItemHeight();

        // ObjectAnimator resolves the property name "itemHeight" to setItemHeight by name, so
        // renaming that setter stops the animation from reaching it.
        ObjectAnimator animator =
                ObjectAnimator.ofInt(this, "itemHeight", savedItemHeight, 0);
        animator.setDuration(300);
        animator.start();
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                // A cancelled run also counts as collapsed and unlocks further calls.
                expanded = false;
                animating = false;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                expanded = false;
                // Runs before animating is cleared, so a collapse or expand started from this hook
                // is ignored.
                onCollapseEnd();
                animating = false;
            }
        });
    }

    protected void onCollapseEnd() {

    }

    /**
     * 展开
     */
    public void expand() {
        if (animating) {
            return;
        }
        if (expanded) {
            return;
        }

        animating = true;

        // Animates back up to the height saved by the last collapse.
        final ObjectAnimator animator = ObjectAnimator.ofInt(this, "itemHeight", 0, savedItemHeight);
        animator.setDuration(300);
        animator.start();

        // Runs once the expand animation has started, before it finishes.
        onExpandStart();

        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                expanded = true;
                animating = false;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                expanded = true;
                animating = false;
            }
        });
    }

    protected void onExpandStart() {

    }
}
