// Stand-in for CocoaDialog (com.berwin:cocoadialog, not served): a Dialog that shows a custom content
// view at the width, height and gravity its Builder was given.
package com.berwin.cocoadialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

public class CocoaDialog extends Dialog {

    CocoaDialog(Builder builder) {
        super(builder.context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (builder.contentView != null) {
            if (builder.contentView.getParent() instanceof ViewGroup) {
                ((ViewGroup) builder.contentView.getParent()).removeView(builder.contentView);
            }
            setContentView(builder.contentView);
        }
        setCancelable(builder.cancelable);
        setCanceledOnTouchOutside(builder.canceledOnTouchOutside);
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = builder.width;
            lp.height = builder.height;
            lp.gravity = builder.gravity;
            window.setAttributes(lp);
        }
    }

    public static class Builder {
        final Context context;
        /**
         * This stub stores the style but never reads it, so every dialog shows only the custom
         * content view, unlike CocoaDialog, which builds alert or action-sheet layouts from its
         * style.
         */
        final CocoaDialogStyle style;
        View contentView;
        int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        int gravity = android.view.Gravity.CENTER;
        boolean cancelable = true;
        boolean canceledOnTouchOutside = true;

        public Builder(Context context, CocoaDialogStyle style) {
            this.context = context;
            this.style = style;
        }

        public Builder setCustomContentView(View view) {
            this.contentView = view;
            return this;
        }

        public Builder setCustomWidth(int width) {
            this.width = width;
            return this;
        }

        public Builder setCustomHeight(int height) {
            this.height = height;
            return this;
        }

        public Builder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean canceled) {
            this.canceledOnTouchOutside = canceled;
            return this;
        }

        public CocoaDialog build() {
            return new CocoaDialog(this);
        }
    }
}
