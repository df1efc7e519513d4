/*
 * Configures a PopupWindow around a content view and plays entry effects whenever it is shown.
 * Construction builds the content view, then applies size, touch, focus, background and soft-input
 * settings. Each show override starts a slide of the content view and fades the host activity's
 * window alpha toward dimAmount before the framework show; dismiss closes and fades the alpha back
 * to 1. The context must be an Activity, because the alpha changes and showAtBottom cast it.
 */
package ui.popup2;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import app.util2.ActivityWindowUtil;

import com.ralvira.easyui.R;

/**
 * 自动添加动画
 */
abstract class AnimatedPopupWindow extends PopupWindow {

    protected Context context;
    /**
     * Zero or negative means unknown. After construction both hold WRAP_CONTENT (-2), since
     * setHeight and setWidth store what they receive, so the first show measures the view to get
     * the slide distance.
     */
    private int     contentWidth, contentHeight;
    /*透明度*/
    private float dimAmount = 0.5f;
    /*动画时长*/
    private int           animDuration   = 300;
    /**
     * TranBottom starts the content one content height below its place and moves it up.
     */
    private SlideDirection slideDirection = SlideDirection.TranBottom;
    /*根布局*/
    protected View contentView;

    AnimatedPopupWindow(Context context) {
        this.context = context;
        // createContentView is called from this constructor, so a subclass override runs before
        // that subclass's own field initializers.
        initContentView();
    }

    private void initContentView() {
        contentView = createContentView();
        // A null from createContentView falls back to the library's default layout.
        if (contentView == null) {
            //如果为空默认一个简单的布局
            contentView = LayoutInflater.from(context).inflate(R.layout._easy_popup_window, null);
        }
        setContentView(contentView);
        setHeight(contentHeight == 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : contentHeight);
        setWidth(contentWidth == 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : contentWidth);
        // Set before the background below, because the setBackgroundDrawable override reads
        // isOutsideTouchable; the null passed there then becomes a transparent drawable.
        setOutsideTouchable(true);
        setFocusable(true);
        setBackgroundDrawable(null);
        setInputMethodMode(INPUT_METHOD_NEEDED);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    public abstract View createContentView();

    /**
     * Swaps null for a transparent ColorDrawable while outside touches are on; when they are off
     * the framework always gets null, whatever was passed.
     */
    @Override
    public void setBackgroundDrawable(final Drawable background) {
        Drawable superBg = null;
        if (isOutsideTouchable()) {
            if (background == null) {
                superBg = new ColorDrawable(Color.TRANSPARENT);
            } else {
                superBg = background;
            }
        }
        super.setBackgroundDrawable(superBg);
    }

    @Override
    public void setContentView(final View contentView) {
        super.setContentView(contentView);
    }

    @Override
    public void setFocusable(final boolean focusable) {
        super.setFocusable(focusable);
    }

    @Override
    public void setHeight(final int height) {
        contentHeight = height;
        super.setHeight(height);
    }

    /**
     * 与 {@link android.widget.PopupWindow#setOutsideTouchable(boolean)} 相同
     *
     * @param touchable
     */
    @Override
    public void setOutsideTouchable(final boolean touchable) {
        super.setOutsideTouchable(touchable);
    }

    @Override
    public void setWidth(final int width) {
        contentWidth = width;
        super.setWidth(width);
    }

    /**
     * Every show variant starts the slide and dimming before delegating to the framework show.
     */
    @Override
    public void showAsDropDown(final View anchor, int xoff, int yoff, int gravity) {
        showWithAnimation();
        super.showAsDropDown(anchor, xoff, yoff, gravity);
    }

    @Override
    public void showAsDropDown(final View anchor) {
        showWithAnimation();
        super.showAsDropDown(anchor);
    }

    @Override
    public void showAsDropDown(final View anchor, int off_x, int off_y) {
        showWithAnimation();
        super.showAsDropDown(anchor, off_x, off_y);
    }

    @Override
    public void showAtLocation(final View parent, int gravity, int x, int y) {
        showWithAnimation();
        super.showAtLocation(parent, gravity, x, y);
    }

    private void startSlideAnimation() {
        // A zero or negative duration skips the slide but not the dimming.
        if (animDuration <= 0) {
            return;
        }
        if (contentHeight <= 0) {
            // measure(0, 0) passes UNSPECIFIED specs, giving the natural size; for a view
            // measuring 400 px tall, TranBottom then animates translationY from 400 to 0.
            getContentView().measure(0, 0);
            if (contentHeight <= 0) {
                contentHeight = getContentView().getMeasuredHeight();
            }
            // Width is filled only inside this branch, so a set height with an unknown width
            // leaves the width as stored.
            if (contentWidth <= 0) {
                contentWidth = getContentView().getMeasuredWidth();
            }
        }

        final PropertyValuesHolder[] valuesHolder = new PropertyValuesHolder[1];

        switch (slideDirection) {
            case TranTop:
                valuesHolder[0] = PropertyValuesHolder.ofFloat("translationY", -contentHeight, 0);
                break;
            case TranBottom:
                valuesHolder[0] = PropertyValuesHolder.ofFloat("translationY", contentHeight, 0);
                break;
            case TranLeft:
                valuesHolder[0] = PropertyValuesHolder.ofFloat("translationX", -contentWidth, 0);
                break;
            case TranRight:
                valuesHolder[0] = PropertyValuesHolder.ofFloat("translationX", contentWidth, 0);
                break;
            default:
                valuesHolder[0] = PropertyValuesHolder.ofFloat("translationY", -contentHeight, 0);
                break;
        }
        final ObjectAnimator slideAnimator = ObjectAnimator.ofPropertyValuesHolder(getContentView(), valuesHolder);
        slideAnimator.setDuration(animDuration);
        slideAnimator.start();
    }

    /**
     * 设置窗口透明度
     */
    private void setWindowAlpha(float alpha) {
        // Throws ClassCastException when the window was built with a context that is not an
        // Activity.
        ActivityWindowUtil.setAlpha((Activity) context, alpha);
    }

    private void showWithAnimation() {
        startSlideAnimation();
        animateAlpha(true, animDuration);
    }

    private void animateAlpha(boolean show, int duration) {
        // A dimAmount of 1 or more means no dimming, so neither show nor dismiss starts an
        // animator.
        if (dimAmount >= 1.0f) {
            return;
        }
        float from, to;
        // Showing fades from 1 to dimAmount and dismissing reverses it; with the default 0.5 the
        // activity window goes to half alpha and back.
        if (show) {
            from = 1;
            to = dimAmount;
        } else {
            from = dimAmount;
            to = 1;
        }
        ValueAnimator animAlpha = ValueAnimator.ofFloat(from, to);
        animAlpha.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(final ValueAnimator animation) {
                final float currentAlpha = (float) animation.getAnimatedValue();
                setWindowAlpha(currentAlpha);
            }
        });
        animAlpha.setDuration(duration);
        animAlpha.start();
    }

    @Override
    public void dismiss() {
        // The popup closes at once with no exit slide; only the activity's alpha fade runs
        // afterward.
        super.dismiss();
        animateAlpha(false, animDuration);
    }

    /**
     * 显示在屏幕底部
     */
    public void showAtBottom() {
        // Bottom centre with no offset, using the activity's decor view as the parent.
        showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }
}
