/*
 * Builds a title-less dialog from one layout through its Builder. The Builder collects texts and
 * click listeners keyed by view id, plus cancel, dismiss, corner and width settings, and build
 * applies them all at once. The dialog's ViewHolder holds the content view, and getView and
 * setText reach the views only through it afterwards.
 */
package com.brirador.rcwz.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.SparseArray;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.brirador.rcwz.dialog.listener.OnDialogClickListener;

/**
 * Dialog over one layout, built by its Builder: texts and click listeners by view id, rounded
 * corners and a width relative to the screen.
 */
public class AlertDialog extends android.app.Dialog {

    private ViewHolder mViewHolder;

    private AlertDialog(@NonNull Context context) {
        super(context);
        // Has to run before any content is set, because Android rejects a window feature requested
        // after setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public <T extends View> T getView(int id) {
        return mViewHolder.getView(id);
    }

    public void setText(int id, CharSequence text) {
        mViewHolder.setText(id, text);
    }

    public static class Builder {
        private final Context mContext;
        private int mLayoutId;
        private boolean mCancelable = true;
        private boolean mCanceledOnTouchOutside = true;
        private float mCorner;
        private float mWidthPercent;
        private DialogInterface.OnDismissListener mOnDismissListener;
        /**
         * Both arrays are keyed by view id, so a second setText or setOnClickListener for the same
         * id replaces the first.
         */
        private final SparseArray<CharSequence> mTexts = new SparseArray<>();
        private final SparseArray<OnDialogClickListener> mClickListeners = new SparseArray<>();

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setContentView(int layoutId) {
            mLayoutId = layoutId;
            return this;
        }

        public Builder setText(int id, CharSequence text) {
            mTexts.put(id, text);
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            mCancelable = cancelable;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean cancel) {
            mCanceledOnTouchOutside = cancel;
            return this;
        }

        public Builder setOnClickListener(int id, OnDialogClickListener listener) {
            mClickListeners.put(id, listener);
            return this;
        }

        /** Corner radius in dp; the dialog gets a white rounded background. */
        public Builder setCorner(float corner) {
            mCorner = corner;
            return this;
        }

        /** Width as a share of the screen width (0 keeps the layout's width). */
        public Builder setWidthPercent(float percent) {
            mWidthPercent = percent;
            return this;
        }

        public Builder setOnDismissListener(DialogInterface.OnDismissListener listener) {
            mOnDismissListener = listener;
            return this;
        }

        public AlertDialog build() {
            AlertDialog dialog = new AlertDialog(mContext);
            Window window = dialog.getWindow();
            // The holder is only assigned here, so getView and setText work only on dialogs that
            // come from build.
            dialog.mViewHolder = new ViewHolder(mContext, mLayoutId, window);
            View content = dialog.mViewHolder.getContentView();
            dialog.setContentView(content);
            dialog.setCancelable(mCancelable);
            dialog.setCanceledOnTouchOutside(mCanceledOnTouchOutside);
            dialog.setOnDismissListener(mOnDismissListener);
            for (int i = 0; i < mTexts.size(); i++) {
                dialog.mViewHolder.setText(mTexts.keyAt(i), mTexts.valueAt(i));
            }
            for (int i = 0; i < mClickListeners.size(); i++) {
                // Each listener is wired with this dialog, so its onClick receives the dialog and
                // can dismiss it.
                dialog.mViewHolder.setOnClickListener(mClickListeners.keyAt(i), mClickListeners.valueAt(i), dialog);
            }
            float density = mContext.getResources().getDisplayMetrics().density;
            // The window's own background is cleared so that only the content's rounded background
            // shows; with no corner, the content keeps its layout's background.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            if (mCorner > 0) {
                GradientDrawable background = new GradientDrawable();
                background.setColor(Color.WHITE);
                // The radius is given in dp and scaled to pixels; for example, 8 dp at density 3
                // gives 24 px.
                background.setCornerRadius(mCorner * density);
                content.setBackground(background);
            }
            if (mWidthPercent > 0) {
                WindowManager.LayoutParams params = window.getAttributes();
                // For example, 0.8 on a screen 1080 pixels wide gives 864 px; the window's height
                // is left as it was.
                params.width = (int) (mContext.getResources().getDisplayMetrics().widthPixels * mWidthPercent);
                window.setAttributes(params);
            }
            return dialog;
        }
    }
}
