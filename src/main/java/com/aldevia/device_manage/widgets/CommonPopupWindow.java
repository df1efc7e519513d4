/*
 * Builds a PopupWindow from a chained Builder and places it on screen. build(context) wraps the
 * Builder in a CommonPopupWindow, then runs apply, which creates the PopupWindow, measures its
 * content when no full size was given, and dims the host Activity's window at once if asked,
 * before anything is shown. The show methods place that one popup next to an anchor view or at raw
 * coordinates, reading all their state from the shared Builder. When the popup closes, onDismiss
 * re-enters Builder.dismiss, which restores the window alpha and fires the DismissDone callback.
 */
package com.aldevia.device_manage.widgets;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

public class CommonPopupWindow {

    private Builder mBuilder;
    private DismissDone dismissDone;



    /**
     * Goes through the Builder so the alpha restore and the DismissDone callback follow the same
     * path as a dismissal the popup starts itself.
     */
    public void dismiss(){
        mBuilder.dismiss();
    }

    /**
     * Returns the content view's measured height, which apply fills in when no full size was set;
     * it gives 0 only when no popup was created.
     */
    public int getHeight() {
        if (mBuilder.mPopupWindow!=null){
            return mBuilder.mContentView.getMeasuredHeight();
        }
        return 0;
    }

    public int getWidth() {
        if (mBuilder.mPopupWindow!=null){
            return mBuilder.mContentView.getMeasuredWidth();
        }
        return 0;
    }

    /**
     * Only the Builder's copy is read when the popup closes, so the callback has to be set through
     * here or through Builder.setDismissDone.
     */
    public void setDisMissDone(DismissDone dismissDone){
        this.dismissDone=dismissDone;
        mBuilder.setDismissDone(dismissDone);
    }

    /**
     * Runs from Builder.dismiss once the popup is no longer showing.
     */
    public interface DismissDone{
        void dimissDone();
    }

    /**
     * Called once from build, right after apply, with the popup, the inflated root and its layout
     * id, so the caller can find child views and wire their clicks.
     */
    public interface ViewClickListener {
        void getChildView(PopupWindow popupWindow, View view, int layoutResId);
    }

    /**
     * A gone anchor has no on-screen position to work from, so each anchored method falls back to
     * the top-left corner; otherwise Gravity.BOTTOM with zero offsets puts the popup along the
     * bottom edge of the anchor's window, wherever the anchor itself sits.
     */
    public CommonPopupWindow showAsBottom(final View anchor){
        if (anchor.getVisibility()==View.GONE){
            mBuilder.mPopupWindow.showAtLocation(anchor,Gravity.NO_GRAVITY,0,0);
        }else {
            int[] location = new int[2];
            anchor.getLocationOnScreen(location);
            if (mBuilder.mPopupWindow!=null){
                mBuilder.mPopupWindow.showAtLocation(anchor,Gravity.BOTTOM,0,0);
            }
        }
        return this;
    }

    /**
     * Uses the framework's own drop-down placement under the view's bottom-left corner.
     */
    public CommonPopupWindow showAsDown(View view){
        if (mBuilder.mPopupWindow!=null){
            mBuilder.mPopupWindow.showAsDropDown(view);
        }
        return this;
    }

    public CommonPopupWindow showAsLeft(final View anchor){
        if (anchor.getVisibility()==View.GONE){
            mBuilder.mPopupWindow.showAtLocation(anchor,Gravity.NO_GRAVITY,0,0);
        }else {
            int[] location = new int[2];
            anchor.getLocationOnScreen(location);
            if (mBuilder.mPopupWindow!=null){
                // Moves left by the popup's width so its right edge meets the anchor's
                // left edge. An anchor at x=300 with a 120 px popup gives x=180.
                mBuilder.mPopupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, location[0]-mBuilder.mWidth, location[1]);
            }
        }
        return this;
    }

    /**
     * Puts the popup's left edge on the anchor's right edge, tops aligned; an anchor at x=300 that
     * is 80 px wide gives x=380.
     */
    public CommonPopupWindow showAsRight(final View anchor){
        if (anchor.getVisibility()==View.GONE){
            mBuilder.mPopupWindow.showAtLocation(anchor,Gravity.NO_GRAVITY,0,0);
        }else {
            int[] location = new int[2];
            anchor.getLocationOnScreen(location);
            if (mBuilder.mPopupWindow!=null){
                mBuilder.mPopupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, location[0]+anchor.getWidth(), location[1]);
            }
        }
        return this;
    }

    /**
     * Moves up by the anchor's height, not the popup's: an anchor with its top at y=500 and 60 px
     * tall gives a popup top at y=440.
     */
    public CommonPopupWindow showAsUp(final View anchor){
        if (anchor.getVisibility()==View.GONE){
            mBuilder.mPopupWindow.showAtLocation(anchor,Gravity.NO_GRAVITY,0,0);
        }else {
            int[] location = new int[2];
            anchor.getLocationOnScreen(location);
            if (mBuilder.mPopupWindow!=null){
                mBuilder.mPopupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, location[0], location[1]-anchor.getHeight());
            }
        }
        return this;
    }

    /**
     * Passes the gravity and offsets straight through, with no reference to the parent's own
     * position.
     */
    public CommonPopupWindow showAtLocation(View parent, int gravity, int x, int y){
        if (mBuilder.mPopupWindow!=null){
            mBuilder.mPopupWindow.showAtLocation(parent,gravity,x,y);
        }
        return this;
    }

    /**
     * Puts the popup's top edge on the anchor's bottom edge, left edges aligned; an anchor at
     * y=200 that is 48 px tall gives y=248.
     */
    public CommonPopupWindow showDownPop(final View anchor){
        if (anchor.getVisibility()==View.GONE){
            mBuilder.mPopupWindow.showAtLocation(anchor,Gravity.NO_GRAVITY,0,0);
        }else {
            int[] location = new int[2];
            anchor.getLocationOnScreen(location);
            if (mBuilder.mPopupWindow!=null){
                //Android中屏幕的左上角是（0,0）点
                //location数组中元素的[0]值为控件在X轴上已绘制区域的像素值；[1]的值为在Y轴上已绘制区域的像素值
                mBuilder.mPopupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, location[0], location[1]+anchor.getHeight());
            }
        }
        return this;
    }



    /**
     * Private so that only Builder.build creates instances; the instance keeps no state of its own
     * apart from the Builder.
     */
    private CommonPopupWindow(Builder builder) {
        this.mBuilder = builder;
    }

    /**
     * Holds every setting and, after build, the live PopupWindow. It also listens for the popup's
     * dismissal, so that closing by outside touch or back goes through the same cleanup.
     */
    public static class Builder implements PopupWindow.OnDismissListener {
        /**
         * Zero means no layout resource; any nonzero id makes apply inflate the content view.
         */
        private int mLayoutResId;
        private View mContentView;
        private Context mContext;
        /**
         * Zero in either dimension means wrap content; apply then overwrites both fields with the
         * measured size.
         */
        private int mWidth;
        private int mHeight;
        private boolean mTouchable = true;
        private boolean mFocusable = true;
        private boolean mOutsideTouchable = true;
        private Drawable mDrawable;
        private ViewClickListener mListener;
        private PopupWindow mPopupWindow;
        /**
         * The value -1 keeps the popup's default animation.
         */
        private int mAnimationStyle = -1;
        /**
         * Set only when apply dimmed an Activity window, and then used by dismiss to bring the
         * alpha back to 1.
         */
        private Window mWindow;
        private boolean mBackgroundDarkEnable = false;
        /**
         * The default of 1.0 means that enabling dimming without calling setBackgroundAlpha leaves
         * the window fully opaque.
         */
        private float mDarkAlpha = 1.0f;
        private DismissDone dismissDone;


        private void apply() {
            // A nonzero layout id wins, so inflation replaces any view passed to setView(View),
            // even one passed after the id.
            if (mLayoutResId != 0) {
                mContentView = LayoutInflater.from(mContext).inflate(mLayoutResId, null);
            }
            // Both sizes must be nonzero: setSize(200, 0) falls through to wrap content in both
            // directions and then gets measured.
            if (mWidth != 0 && mHeight != 0) {
                mPopupWindow = new PopupWindow(mContentView, mWidth, mHeight);
            } else {
                mPopupWindow = new PopupWindow(mContentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            mPopupWindow.setTouchable(mTouchable);
            mPopupWindow.setFocusable(mFocusable);
            mPopupWindow.setOutsideTouchable(mOutsideTouchable);
            if (mDrawable != null) {
                mPopupWindow.setBackgroundDrawable(mDrawable);
            } else {
                // Leaves the popup with a background drawable in every case; the no-argument
                // ColorDrawable is transparent.
                mPopupWindow.setBackgroundDrawable(new ColorDrawable());
            }
            if (mAnimationStyle != -1) {
                mPopupWindow.setAnimationStyle(mAnimationStyle);
            }
            // Measuring here gives getWidth and getHeight real values before the first layout,
            // and gives showAsLeft the popup's width.
            if (mWidth == 0 || mHeight == 0) {
                measureWidthAndHeight(mContentView);
                mWidth = mPopupWindow.getContentView().getMeasuredWidth();
                mHeight = mPopupWindow.getContentView().getMeasuredHeight();
            }

            // Dimming needs an Activity context; any other context skips it silently.
            Activity activity = mContext instanceof Activity ? (Activity) mContext : null;
            if (activity != null && mBackgroundDarkEnable) {
                // Values outside [0, 1] fall back to 0.7, so 1.5 gives 0.7 and 0.4 stays 0.4.
                float alpha = mDarkAlpha >= 0.0f && mDarkAlpha <= 1.0f ? mDarkAlpha : 0.7f;
                mWindow = activity.getWindow();
                WindowManager.LayoutParams params = mWindow.getAttributes();
                params.alpha = alpha;
                mWindow.setAttributes(params);
            }
            // Registers the Builder itself, which routes every framework dismissal into onDismiss
            // and from there into dismiss.
            mPopupWindow.setOnDismissListener(this);
            mPopupWindow.update();


        }

        // Measure with the largest possible size as an upper bound
        private void measureWidthAndHeight(View contentView){
            // (1 << 30) - 1 is the largest size the 30-bit size field of a MeasureSpec can hold,
            // and AT_MOST lets the view report its natural wrap-content size under that limit.
            contentView.measure(View.MeasureSpec.makeMeasureSpec((1 << 30) - 1, View.MeasureSpec.AT_MOST),
                    View.MeasureSpec.makeMeasureSpec((1 << 30) - 1, View.MeasureSpec.AT_MOST));
        }

        public CommonPopupWindow build(Context context) {
            this.mContext = context;
            // apply has to run before the listener call so that mPopupWindow and mContentView
            // exist; the listener runs only for content inflated from a layout id.
            CommonPopupWindow commonPopupWindow = new CommonPopupWindow(this);
            apply();
            if (mListener!=null&&mLayoutResId!=0){
                mListener.getChildView(mPopupWindow,mContentView,mLayoutResId);
            }
            return commonPopupWindow;
        }

        /**
         * When the popup is showing, this restores the alpha, closes the popup and returns; the
         * framework then calls onDismiss, which comes back here, finds the popup no longer showing
         * and fires dismissDone. If the popup was never shown, the callback fires directly.
         */
        public void dismiss(){
            if (mWindow!=null){
                WindowManager.LayoutParams params = mWindow.getAttributes();
                params.alpha = 1.0f;
                this.mWindow.setAttributes(params);
            }
            if (null!=mPopupWindow&&mPopupWindow.isShowing()){
                mPopupWindow.dismiss();
                return;
            }
            if (dismissDone!=null){
                dismissDone.dimissDone();
            }

        }

        @Override
        public void onDismiss() {
            dismiss();
        }

        public Builder setAnimationStyle(int animationStyle) {
            mAnimationStyle = animationStyle;
            return this;
        }

        /**
         * Has an effect only together with setBackgroundDarkEnable(true) and an Activity context.
         */
        public Builder setBackgroundAlpha(float darkAlpha) {
            mDarkAlpha = darkAlpha;
            return this;
        }

        public Builder setBackgroundDarkEnable(boolean enable) {
            mBackgroundDarkEnable = enable;
            return this;
        }

        public Builder setBackgroundDrawable(Drawable drawable) {
            this.mDrawable = drawable;
            return this;
        }

        /**
         * Returns void, so it cannot sit in the middle of a call chain.
         */
        public void setDismissDone(DismissDone dismissDone) {
            this.dismissDone = dismissDone;
        }

        public Builder setFocusable(boolean focusable) {
            this.mFocusable = focusable;
            return this;
        }

        public Builder setOutsideTouchable(boolean touchable) {
            this.mOutsideTouchable = touchable;
            return this;
        }

        /**
         * Both values must be nonzero to be used as given; otherwise apply measures the content.
         */
        public Builder setSize(int width, int height) {
            this.mWidth = width;
            this.mHeight = height;
            return this;
        }

        public Builder setTouchable(boolean touchable) {
            this.mTouchable = touchable;
            return this;
        }

        /**
         * Clears any earlier view, so the inflated layout becomes the content.
         */
        public Builder setView(int layoutResId) {
            this.mContentView = null;
            this.mLayoutResId = layoutResId;
            return this;
        }

        public Builder setViewOnClickListener(ViewClickListener listener) {
            this.mListener = listener;
            return this;
        }

        /**
         * Has no effect if a nonzero layout id was set, and a view given this way never triggers
         * the ViewClickListener.
         */
        public Builder setView(View view) {
            this.mContentView = view;
            return this;
        }

    }

}
