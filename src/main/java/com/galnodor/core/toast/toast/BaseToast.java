/*
 * Wraps an Android Toast around a custom layout whose TextView with id tv_content carries the
 * message and an optional top or left icon. bind installs the layout, picks up that TextView and
 * restores the gravity and offsets captured at construction. The text, icon and checkTxtLines
 * calls all act on that TextView, so bind or setContentView must run before them.
 */
package com.galnodor.core.toast.toast;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;
import android.widget.Toast;

import com.galnodor.core.R;

/**
 * 基础Toast
 *
 */
public class BaseToast extends Toast {

    private static final String TAG = BaseToast.class.getSimpleName();
    /**
     * 原始重力方式
     */
    private int mOriginGravity;
    /**
     * 原始X轴偏移量
     */
    private int mOriginXOffset;
    /**
     * 原始Y轴偏移量
     */
    private int mOriginYOffset;
    private TextView mTvContent;

    public BaseToast(Context context) {
        // Built on the application context rather than the context passed in.
        super(context.getApplicationContext());

        // Saves the default gravity and offsets right after construction so reset can restore them
        // after a caller moves the toast.
        mOriginGravity = this.getGravity();
        mOriginXOffset = this.getXOffset();
        mOriginYOffset = this.getYOffset();
    }

    /**
     * 绑定 Toast 的 View
     */
    public BaseToast bind(View layout) {
        // A null layout changes nothing and still returns this for chaining.
        if (layout != null) {
            mTvContent = (TextView) layout.findViewById(R.id.tv_content);
            setView(layout);
            reset();
        }

        return this;
    }

    /**
     * 检测内容文本行数 若大于1行 则强制 gravity 若为1行 强制居中
     *
     * @param gravity
     */
    public BaseToast checkTxtLines(final int gravity) {
        // Line count is known only after layout, so the check waits for the next global layout
        // pass and then removes its own listener so it runs once. Example: a message wrapping to 2
        // lines gets the given gravity.
        mTvContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                if (mTvContent.getLineCount() > 1) {
                    mTvContent.setGravity(gravity);
                } else {
                    mTvContent.setGravity(Gravity.CENTER);
                }

                mTvContent.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        return this;
    }

    public TextView getContentView() {
        return mTvContent;
    }

    public String getTitle() {
        return TAG;
    }

    public void reset() {
        setGravity(mOriginGravity, mOriginXOffset, mOriginYOffset);
    }

    /**
     * 设置内容 TextView
     */
    public BaseToast setContentView(TextView tv) {
        mTvContent = tv;

        return this;
    }

    /**
     * 设置左图标
     *
     * @param res 资源id
     */
    public BaseToast setLeftImg(int res) {
        // Passing 0 for the other sides clears any top icon set earlier; setTopImg likewise clears
        // a left icon.
        mTvContent.setCompoundDrawablesWithIntrinsicBounds(res, 0, 0, 0);

        return this;
    }

    public BaseToast setMsg(CharSequence text) {
        mTvContent.setText(text);

        return this;
    }

    public BaseToast setMsg(int resId) {
        mTvContent.setText(resId);

        return this;
    }

    /**
     * 设置上面图标
     *
     * @param res 资源id
     */
    public BaseToast setTopImg(int res) {
        mTvContent.setCompoundDrawablesWithIntrinsicBounds(0, res, 0, 0);

        return this;
    }

    @Override
    public void setView(View view) {
        super.setView(view);
    }

    /**
     * 设置左图标
     *
     * @param drawable
     */
    public BaseToast setLeftImg(Drawable drawable) {
        mTvContent.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);

        return this;
    }

    /**
     * 设置上面图标
     *
     * @param drawable
     */
    public BaseToast setTopImg(Drawable drawable) {
        mTvContent.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);

        return this;
    }
}
