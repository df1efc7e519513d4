/*
 * Confirmation dialog with up to two buttons, built only through Builder because both constructors
 * are private. Builder collects texts, colours, listeners and cancel flags. Each build() call
 * inflates a fresh layout, hides the title, the message or a button whose text is empty, and wires
 * each button to dismiss the dialog and then call its listener.
 */
package hik.ebg.livepreview.videopreview.scrawl;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import hik.ebg.livepreview.R;

import v2.ClickTracker;

public class YesOrNoDialog extends Dialog {

    private View contentView;

    private YesOrNoDialog(Context context) {
        // Applies the scrawl_custom_dialog theme to every dialog this class creates.
        this(context, R.style.scrawl_custom_dialog);
    }

    private YesOrNoDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {
        private Context context;
        private boolean cancelable;
        private boolean cancelableOnTouchOutside;
        private String title;
        private String message;

        private OnButtonClickListener negativeListener;
        private String negativeText;
        /**
         * 取消按钮字色
         */
        private int negativeColor;
        private OnButtonClickListener positiveListener;
        private String positiveText;
        /**
         * 确定按钮字色
         */
        private int positiveColor;

        /**
         * Defaults are 取消 and 确认 for the buttons, with back and outside taps able to cancel;
         * setting a button's text to null or empty hides that button.
         */
        public Builder(Context context) {
            this.context = context;
            this.negativeText = "取消";
            this.positiveText = "确认";
            this.cancelable = true;
            this.cancelableOnTouchOutside = true;
        }

        public YesOrNoDialog build() {
            // The click handlers below capture this dialog instance, so each build() result
            // dismisses only itself.
            final YesOrNoDialog dialog = new YesOrNoDialog(context);
            View view = LayoutInflater.from(context).inflate(R.layout.scrawl_dialog_yes_or_no, null, false);
            dialog.setContentView(view);

            TextView btnNo = view.findViewById(R.id.tv_dialog_no);
            // Hiding either button also hides the vertical divider between them.
            if (TextUtils.isEmpty(this.negativeText)) {
                view.findViewById(R.id.line_vertical).setVisibility(View.GONE);
                btnNo.setVisibility(View.GONE);
            } else {
                btnNo.setText(this.negativeText);
                btnNo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ClickTracker.onClick(v);
                        // The dialog is dismissed before the listener runs, so it closes even when
                        // no listener was given.
                        dialog.dismiss();
                        if (negativeListener != null) {
                            negativeListener.onButtonClick(v);
                        }
                    }
                });
            }
            // 0 means "keep the layout's colour", so a fully transparent colour, whose value is 0,
            // cannot be set this way.
            if (this.negativeColor != 0) {
                btnNo.setTextColor(this.negativeColor);
            }
            TextView btnYes = view.findViewById(R.id.tv_dialog_yes);
            if (TextUtils.isEmpty(this.positiveText)) {
                view.findViewById(R.id.line_vertical).setVisibility(View.GONE);
                btnYes.setVisibility(View.GONE);
            } else {
                btnYes.setText(this.positiveText);
                btnYes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ClickTracker.onClick(v);
                        dialog.dismiss();
                        if (positiveListener != null) {
                            positiveListener.onButtonClick(v);
                        }
                    }
                });
            }
            if (this.positiveColor != 0) {
                btnYes.setTextColor(this.positiveColor);
            }
            TextView tvTitle = view.findViewById(R.id.tv_dialog_title);
            if (TextUtils.isEmpty(title)) {
                tvTitle.setVisibility(View.GONE);
            } else {
                tvTitle.setVisibility(View.VISIBLE);
                tvTitle.setText(this.title);
            }
            TextView tvMsg = view.findViewById(R.id.tv_dialog_msg);
            if (TextUtils.isEmpty(message)) {
                tvMsg.setVisibility(View.GONE);
            } else {
                tvMsg.setVisibility(View.VISIBLE);
                tvMsg.setText(this.message);
            }
            // Cancel flags are applied last, after all views are set up.
            dialog.setCancelable(this.cancelable);
            dialog.setCanceledOnTouchOutside(this.cancelableOnTouchOutside);
            return dialog;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setCancelableOnTouchOutside(boolean cancelableOnTouchOutside) {
            this.cancelableOnTouchOutside = cancelableOnTouchOutside;
            return this;
        }

        public Builder setMessage(String msg) {
            this.message = msg;
            return this;
        }

        /**
         * String resource overloads resolve the text immediately through the Builder's context,
         * not when build() runs.
         */
        public Builder setMessage(int strId) {
            this.message = this.context.getString(strId);
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setTitle(int strId) {
            this.title = this.context.getString(strId);
            return this;
        }

        public Builder setNegativeButton(String negativeText, OnButtonClickListener negativeListener) {
            this.negativeText = negativeText;
            this.negativeListener = negativeListener;
            return this;
        }

        public Builder setNegativeButton(int strId, OnButtonClickListener negativeListener) {
            this.negativeText = this.context.getString(strId);
            this.negativeListener = negativeListener;
            return this;
        }

        public Builder setNegativeColor(int negativeColor) {
            this.negativeColor = negativeColor;
            return this;
        }

        public Builder setPositiveColor(int positiveColor) {
            this.positiveColor = positiveColor;
            return this;
        }

        /**
         * Sets the confirm button's text and its listener together; a null listener still leaves a
         * button that dismisses the dialog.
         */
        public Builder setPositiveListener(String positiveText, OnButtonClickListener positiveListener) {
            this.positiveText = positiveText;
            this.positiveListener = positiveListener;
            return this;
        }

        public Builder setPositiveListener(int strId, OnButtonClickListener positiveListener) {
            this.positiveText = this.context.getString(strId);
            this.positiveListener = positiveListener;
            return this;
        }
    }

    public interface OnButtonClickListener {
        void onButtonClick(View view);
    }
}
