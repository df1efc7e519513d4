/*
 * Two-button dialog built on CocoaDialog's custom style. Builder collects a title, a message and
 * two button labels, each given as a string resource or as plain text, plus a cancelable flag and
 * two click listeners. build() constructs everything at once: the dialog is 80% of the screen's
 * shorter side wide, and its fixed layout is filled from the Builder. The first button runs its
 * listener and then always closes the dialog; the second only runs its listener. show, dismiss and
 * isShowing pass straight to the wrapped dialog, which the constructor has always created.
 */
package com.aldevia.device_manage.widgets;

import com.berwin.cocoadialog.CocoaDialogAction;
import com.berwin.cocoadialog.CocoaDialogStyle;

import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.berwin.cocoadialog.CocoaDialog;
import com.aldevia.device_manage.R;

import v2.ClickTracker;

public class CustomDialog {

    private CocoaDialog dialog;

    private void init(final Builder builder) {
        DisplayMetrics displayMetrics = builder.context.getResources().getDisplayMetrics();
        View contentView = LayoutInflater.from(builder.context).inflate(R.layout.dialog_common_option, null);

        dialog = new CocoaDialog.Builder(builder.context, CocoaDialogStyle.custom)
                .setCustomWidth(Math.round(Math.min(displayMetrics.widthPixels, displayMetrics.heightPixels) * 0.8f))
                .setCustomHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setCancelable(builder.cancelable)
                .setCustomContentView(contentView)
                .build();
        TextView titleTV = (TextView) contentView.findViewById(R.id.tv_title);
        TextView messageTV = (TextView) contentView.findViewById(R.id.message);

        TextView button1TV = (TextView) contentView.findViewById(R.id.tv_cancel);
        TextView button2TV = (TextView) contentView.findViewById(R.id.tv_confirm);
        // title
        if (builder.titleRes != 0)
            titleTV.setText(builder.titleRes);
        else
            titleTV.setText(builder.titleText);

        // message
        if (builder.messageRes != 0)
            messageTV.setText(builder.messageRes);
        else
            messageTV.setText(builder.messageText);

        // 按钮1
        if (builder.button1Res != 0)
            button1TV.setText(builder.button1Res);
        else
            button1TV.setText(builder.button1Text);

        // 按钮2
        if (builder.button2Res != 0)
            button2TV.setText(builder.button2Res);
        else
            button2TV.setText(builder.button2Text);


        // Only the title and the first button are hidden when empty, that is when the id is 0 and
        // the text is null or empty. The message and the second button keep the visibility the
        // layout gives them.
        if (builder.titleRes != 0 || !TextUtils.isEmpty(builder.titleText))
            titleTV.setVisibility(View.VISIBLE);
        else
            titleTV.setVisibility(View.GONE);

        if (builder.button1Res != 0 || !TextUtils.isEmpty(builder.button1Text))
            button1TV.setVisibility(View.VISIBLE);
        else
            button1TV.setVisibility(View.GONE);


        button1TV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                if (builder.button1ClickListener != null)
                    builder.button1ClickListener.onClick(dialog);

                // Closes after the listener returns, so the listener still sees an open dialog.
                dialog.dismiss();
            }
        });

        button2TV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                // Does not close the dialog; a listener that wants it closed must dismiss the
                // dialog it receives.
                if (builder.button2ClickListener != null)
                    builder.button2ClickListener.onClick(dialog);
            }
        });
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void show() {
        dialog.show();
    }

    /**
     * All views and listeners are set up here, so changing the Builder after build() does not
     * affect this dialog.
     */
    private CustomDialog(Builder builder) {
        init(builder);
    }

    public static final class Builder {
        /**
         * A resource id of 0 means unset, so the matching text field is used.
         */
        private int titleRes;
        private int messageRes;
        private int button1Res;
        private int button2Res;
        private String titleText = "";
        private String messageText = "";
        private String button1Text = "";
        private String button2Text = "";
        private boolean cancelable = true;
        private Context context;
        private CocoaDialogAction.OnClickListener button1ClickListener;
        private CocoaDialogAction.OnClickListener button2ClickListener;


        public Builder(Context context) {
            this.context = context;
        }

        public CustomDialog build() {
            return new CustomDialog(this);
        }

        public Builder button1ClickListener(CocoaDialogAction.OnClickListener button1ClickListener) {
            this.button1ClickListener = button1ClickListener;
            return this;
        }

        public Builder button1Res(int button1Res) {
            this.button1Res = button1Res;
            return this;
        }

        public Builder button1Text(String button1Text) {
            this.button1Text = button1Text;
            return this;
        }

        public Builder button2ClickListener(CocoaDialogAction.OnClickListener button2ClickListener) {
            this.button2ClickListener = button2ClickListener;
            return this;
        }

        public Builder button2Res(int button2Res) {
            this.button2Res = button2Res;
            return this;
        }

        public Builder button2Text(String button2Text) {
            this.button2Text = button2Text;
            return this;
        }

        /**
         * Passed to CocoaDialog's setCancelable.
         */
        public Builder cancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }


        public Builder messageRes(int messageRes) {
            this.messageRes = messageRes;
            return this;
        }

        public Builder messageText(String messageText) {
            this.messageText = messageText;
            return this;
        }


        public Builder titleRes(int titleRes) {
            this.titleRes = titleRes;
            return this;
        }

        public Builder titleText(String titleText) {
            this.titleText = titleText;
            return this;
        }


    }
}
