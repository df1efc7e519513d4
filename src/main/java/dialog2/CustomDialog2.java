/*
 * Builds a themed dialog from a base layout. The builder holds the title, message, buttons, colors
 * and an optional custom view. create() inflates the layout, makes visible only the parts that
 * were given and wires up the button clicks. Each button click is reported to ClickTracker before
 * any listener runs. Titles and messages switch to left alignment once they lay out on more than
 * one line, and show() then resizes the window to wrap its content, anchored left over a dimmed
 * background.
 */
package dialog2;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.galnodor.common.R;

import v2.ClickTracker;

public class CustomDialog2 extends Dialog {

    public CustomDialog2(Context context, int theme) {
        super(context, theme);
    }

    @Override
    public void show() {
        super.show();
        final WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.horizontalMargin = 0.1f;
        layoutParams.gravity = Gravity.LEFT;
        layoutParams.dimAmount = 0.6f;
        getWindow().setAttributes(layoutParams);
    }

    public static class DialogBuilder {
        private Context context;
        private String title;
        private String message;
        /**
         * Applied to the message text only, and only when a message is set.
         */
        int gravity = Gravity.CENTER;
        private String positiveText;
        private String negativeText;
        private String singleText;
        /**
         * -1 means no title icon. create() shows the icon view only for any other value.
         */
        private int iconResId = -1;
        /**
         * The color fields treat 0 as unset, so a fully transparent color cannot be applied
         * through them.
         */
        private int titleColor;
        private int contentColor;
        private int positiveColor;
        private int negativeColor;
        private boolean positiveHighlight;
        private DialogInterface.OnClickListener positiveListener;
        private DialogInterface.OnClickListener negativeListener;
        private DialogInterface.OnClickListener singleListener;
        private boolean cancelable = true;
        private boolean contentVisible = true;
        private View customView;
        private int layoutId = R.layout.base_dialog_layout;
        /**
         * -1 falls back to CustomDialogStyle in create().
         */
        private int themeId = -1;
        /**
         * Overwritten on every create(), so it holds the content of the most recently built
         * dialog.
         */
        private View rootView;

        public DialogBuilder(Context context) {
            this.context = context;
        }

        public DialogBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public DialogBuilder setMessage(String message) {
            this.message = message;
            return this;
        }

        public DialogBuilder setContentColor(int color) {
            this.contentColor = color;
            return this;
        }

        public DialogBuilder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public DialogBuilder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            this.negativeText = text;
            this.negativeListener = listener;
            return this;
        }

        public DialogBuilder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            this.positiveText = text;
            this.positiveListener = listener;
            return this;
        }

        /**
         * Runs the listener and then always dismisses, so the listener does not need to close the
         * dialog itself.
         */
        private void onNegativeClick(CustomDialog2 dialog, View v) {
            ClickTracker.onClick(v);
            if (negativeListener != null) {
                negativeListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
            }
            dialog.dismiss();
        }

        /**
         * With a listener, the dialog stays open and the listener decides whether to dismiss it.
         * Without one, the click simply closes the dialog.
         */
        private void onPositiveClick(CustomDialog2 dialog, View v) {
            ClickTracker.onClick(v);
            if (positiveListener != null) {
                positiveListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
            } else {
                dialog.dismiss();
            }
        }

        private static void onSingleClick(CustomDialog2 dialog, View v) {
            ClickTracker.onClick(v);
            dialog.dismiss();
        }

        /**
         * Called through post() so that the line count reflects the laid-out text. A single line
         * keeps whatever gravity was set before.
         */
        private static void alignMultilineLeft(TextView tv) {
            if (tv.getLineCount() > 1) {
                tv.setGravity(Gravity.LEFT);
            }
        }

        public CustomDialog2 create() {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            int dialogTheme = themeId != -1 ? themeId : R.style.CustomDialogStyle;
            CustomDialog2 dialog = new CustomDialog2(context, dialogTheme);
            rootView= inflater.inflate(layoutId, null);

            // 标题
            TextView tvTitle = rootView.findViewById(R.id.dialog_title);
            if (titleColor != 0) {
                tvTitle.setTextColor(titleColor);
            }
            // An empty or null title leaves the title view with the visibility its layout defines.
            if (!TextUtils.isEmpty(title)) {
                tvTitle.setVisibility(View.VISIBLE);
                tvTitle.setText(title);
                tvTitle.post(() -> alignMultilineLeft(tvTitle));

            }


            // 创建对话框
            dialog.setCanceledOnTouchOutside(cancelable);
            dialog.setCancelable(cancelable);

            // 如果不可取消，设置键监听器
            if (!cancelable) {
                // When the dialog is not cancelable, every BACK key event, both down and up, is
                // consumed, so the back key cannot close it. Other keys pass on.
                dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        return event.getKeyCode() == KeyEvent.KEYCODE_BACK;
                    }
                });
            }

            // 标题图标
            if (iconResId != -1) {
                ImageView icon = rootView.findViewById(R.id.title_icon);
                icon.setVisibility(View.VISIBLE);
                icon.setImageResource(iconResId);
            }

            // 自定义视图
            ScrollView scrollView = rootView.findViewById(R.id.scroll_layout);
            // The custom view is added inside the scroll container, and both the container and its
            // inner layout are made visible.
            if (customView != null) {
                scrollView.setVisibility(View.VISIBLE);

                RelativeLayout customLayout = rootView.findViewById(R.id.custom_layout);
                customLayout.setVisibility(View.VISIBLE);
                customLayout.addView(customView);
            }

            // 设置按钮
            if (!TextUtils.isEmpty(negativeText)) {
                TextView tvNegative = rootView.findViewById(R.id.negative_button);
                tvNegative.setVisibility(View.VISIBLE);
                if (negativeColor != 0) {
                    tvNegative.setTextColor(negativeColor);
                }
                tvNegative.setText(negativeText);
                tvNegative.setOnClickListener(v -> onNegativeClick(dialog, v));
            }
            if (!TextUtils.isEmpty(positiveText)) {
                TextView tvPositive = rootView.findViewById(R.id.positive_button);
                tvPositive.setVisibility(View.VISIBLE);
                if (positiveColor != 0) {
                    tvPositive.setTextColor(positiveColor);
                }
                // The highlight is applied after positiveColor, so it overrides that color with
                // white text on the highlight background.
                if (positiveHighlight) {
                    tvPositive.setTextColor(context.getResources().getColor(R.color.white));
                    tvPositive.setBackground(context.getResources().getDrawable(R.drawable.corner_drawable_f39800_6));
                }
                tvPositive.setVisibility(View.VISIBLE);
                tvPositive.setText(positiveText);
                tvPositive.setOnClickListener(v -> onPositiveClick(dialog, v));
            }

            // 设置单按钮
            if ((TextUtils.isEmpty(negativeText) && TextUtils.isEmpty(positiveText)) || !TextUtils.isEmpty(singleText)) {
                // The single button appears when neither negative nor positive text is given, or
                // whenever singleText is set, even alongside the other buttons. Without a
                // singleListener, clicking it dismisses the dialog.
                TextView tvSingle = rootView.findViewById(R.id.single_btn);
                tvSingle.setVisibility(View.VISIBLE);
                if (singleListener != null) {
                    singleListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                } else {
                    tvSingle.setOnClickListener(v -> onSingleClick(dialog, v));
                }
            }

            // 消息内容
            TextView messageView = rootView.findViewById(R.id.dialog_content);
            // When contentVisible is false, the message view is hidden entirely, whatever message
            // is set.
            messageView.setVisibility(contentVisible ? View.VISIBLE : View.GONE);
            if (!TextUtils.isEmpty(message)) {
                messageView.setText(message);
                // Gravity is applied only when there is a message. For example, CENTER on a
                // message that lays out in three lines is replaced by LEFT after layout.
                messageView.setGravity(gravity);
                messageView.post(() -> alignMultilineLeft(messageView));
            }
            if (contentColor!=0){
                messageView.setTextColor(contentColor);
            }

            dialog.setContentView(rootView);
            // This later call overrides the earlier setCanceledOnTouchOutside(cancelable), so
            // touching outside never closes the dialog.
            dialog.setCanceledOnTouchOutside(false);
            return dialog;
        }
    }
}
