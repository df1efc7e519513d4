/*
 * Full-screen popup shown over an Activity, built from either a one-button or a two-button layout.
 * The builder inflates the layout in its constructor, so the text and style setters write straight
 * into the views, while the cancel and confirm listeners are read at click time. build() wraps the
 * view in a non-focusable PopupWindow and dims the host Activity window at once. Dismissing the
 * popup restores full opacity and then calls an optional dismiss listener. The context must be an
 * Activity, because it is cast for both dimming and showing.
 */
package dialog2;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.galnodor.common.R;

import v2.ClickTracker;

public class PopupDialog2 {

    private Context context;
    private PopupWindow popupWindow;

    /**
     * Dimming happens here at build time, not in show(), so the Activity stays dimmed from build()
     * until the popup is dismissed.
     */
    private PopupDialog2(PopupBuilder builder) {

        View view = builder.view;
        this.context = builder.context;

        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);

        //点击外部不会消失
        popupWindow.setOutsideTouchable(false);
        // Together with the line above, this means outside touches do not dismiss the popup, and
        // without focus it does not take key events.
        popupWindow.setFocusable(false);

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Restores the Activity to full opacity before the caller's listener runs.
                setWindowAlpha(builder.context,1.0f);
                if (builder.onDismissListener!=null){
                    builder.onDismissListener.onDismiss();
                }
            }
        });

        //设置背景透明度
        setWindowAlpha(builder.context,0.6f);

        //设置动画样式
        popupWindow.setAnimationStyle(R.style.AnimAlpha);
    }

    /**
     * Sets the alpha of the Activity's whole window, for example 0.6 while the popup is up and 1.0
     * afterwards, and adds FLAG_DIM_BEHIND. A context that is not an Activity fails the cast.
     */
    private void setWindowAlpha(Context context, float alpha) {
        //获取屏幕
        Activity activity = (Activity) context;
        Window window = activity.getWindow();

        //设置背景透明度
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.alpha = alpha;
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setAttributes(layoutParams);
    }

    public void show() {
        // Shows the popup only while the Activity is neither destroyed nor finishing. It is
        // centered on the decor view with no offset.
        if (context != null && ((Activity)context)!=null&&!((Activity)context).isDestroyed()&&!((Activity)context).isFinishing()) {
            showPopup(((Activity) context).getWindow().getDecorView(), Gravity.CENTER,0,0);
        }
    }

    private void showPopup(View view, int gravity, int x, int y) {
        if (context != null && ((Activity)context)!=null&&!((Activity)context).isDestroyed()&&!((Activity)context).isFinishing()) {
            popupWindow.showAtLocation(view, gravity, x, y);
        }
    }

    private void dismissPopup() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }


    public static class PopupBuilder{

        //设置cancel、confirm的点击监听器
        private OnCancelListener cancelListener;
        private OnConfirmListener2 confirmListener;

        private View view;
        private ImageView iconView;
        private TextView titleView,messageView,confirmView,cancelView;

        private PopupWindow.OnDismissListener onDismissListener;

        //默认是单个按钮的布局
        private static final int oneButtonLayout = com.galnodor.common.R.layout.system_dialog_one_button;
        private int layoutId = oneButtonLayout;

        private Context context;
        private PopupDialog2 popup;

        /**
         * Type 1 selects the two-button layout. Type 0 and any other value fall back to the
         * one-button layout.
         */
        public PopupBuilder(Context context, int type){
            this.context = context;

            switch (type) {
                case 0:
                    layoutId = oneButtonLayout;
                    break;
                case 1:
                    layoutId = com.galnodor.common.R.layout.system_dialog_two_button;
                    break;

                default:
                    layoutId = oneButtonLayout;
                    break;
            }

            // The views are resolved now, so any of them may be null when the chosen layout lacks
            // that id. That is why each setter checks for null.
            view = View.inflate(context,layoutId,null);
            iconView = view.findViewById(com.galnodor.common.R.id.imageView);
            titleView = view.findViewById(com.galnodor.common.R.id.tv_title);
            messageView = view.findViewById(com.galnodor.common.R.id.tv_message);
            confirmView = view.findViewById(com.galnodor.common.R.id.tv_ok);
            cancelView = view.findViewById(com.galnodor.common.R.id.tv_cancel);

            setClickListeners();
        }

        /**
         * Each click dismisses the popup first and then runs its listener. Before build(), popup
         * is null, so only the listener runs.
         */
        private void setClickListeners() {
            if (confirmView!=null) {
                confirmView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ClickTracker.onClick(v);
                        if (popup!=null) {
                            popup.dismissPopup();
                        }
                        if (confirmListener != null) {
                            confirmListener.onClick();
                        }
                    }
                });
            }

            if (cancelView!=null) {
                cancelView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ClickTracker.onClick(v);
                        if (popup!=null) {
                            popup.dismissPopup();
                        }
                        if (cancelListener != null) {
                            cancelListener.onClick();
                        }
                    }
                });
            }
        }

        /**
         * Each call creates a new popup and dims the Activity again. The newest popup becomes the
         * one the buttons dismiss.
         */
        public PopupDialog2 build(){
            PopupDialog2 popup = new PopupDialog2(this);
            this.popup = popup;
            return this.popup;
        }

        public PopupBuilder setTitleText(String titleText){
            if (titleView!=null) {
                titleView.setText(titleText);
            }
            return this;
        }

        public PopupBuilder setCancelText(String cancelText){
            if (cancelView!=null) {
                cancelView.setText(cancelText);
            }
            return this;
        }

        public PopupBuilder setCancelListener(OnCancelListener onCancelListener){
            this.cancelListener = onCancelListener;
            return this;
        }

        public PopupBuilder setConfirmText(String confirmText){
            if (confirmView!=null) {
                confirmView.setText(confirmText);
            }
            return this;
        }

        public PopupBuilder setConfirmListener(OnConfirmListener2 onConfirmListener){
            this.confirmListener = onConfirmListener;
            return this;
        }

        public PopupBuilder setMessageText(String messageText){
            if (messageView!=null) {
                messageView.setText(messageText);
            }
            return this;
        }

        public PopupBuilder setIconVisible(boolean isVisible){
            if (iconView!=null) {
                iconView.setVisibility(isVisible?View.VISIBLE:View.GONE);
            }
            return this;
        }

        /**
         * Only true changes anything, giving white text on the highlight background. False leaves
         * the current style as it is.
         */
        public PopupBuilder setConfirmButtonStyle(boolean isHighLight){
            if (confirmView!=null && isHighLight) {
                confirmView.setTextColor(context.getResources().getColor(R.color.white));
                confirmView.setBackground(context.getResources().getDrawable(R.drawable.corner_drawable_f39800_6));
            }
            return this;
        }


        /**
         * These callbacks take no arguments and run after the popup has been dismissed.
         */
        public interface OnCancelListener{
            void onClick();
        }


        public interface OnConfirmListener2 {
            void onClick();
        }
    }


}
