/*
 * Bottom sheet dialog offering three text options: take a photo, pick from pictures, or cancel.
 * Each option logs the click through ClickTracker, calls the matching GetPhotoListener callback
 * and then dismisses itself. The callback and the dismissal both sit inside the null check, so
 * with a null listener the options do nothing. The dialog never cancels from back or an outside
 * tap.
 */
package com.calnonia.face;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import v2.ClickTracker;

public class GetPhotoDialog extends Dialog {
    /**
     * Passed to setCanceledOnTouchOutside. It stays false, so outside taps never close the dialog.
     */
    private boolean isBackCancelable=false;
    private TextView mTakePhotoTv;
    private TextView mGotoPicsTv;
    private TextView mCancleTv;
    private Context mContext;
    private GetPhotoListener mListener;

    public GetPhotoDialog(Context context,GetPhotoListener listener) {
        super(context, R.style.calnonia_face_BottomAnimDialogStyle);
        mContext = context;
        mListener = listener;

        initView();
    }



    private void initView() {
        View view= LayoutInflater.from(mContext).inflate(R.layout.calnonia_face_dialog_get_photo_zx, null);
        // Back press can't close the dialog, so only the three options end it.
        setCancelable(false);
        setCanceledOnTouchOutside(isBackCancelable);
        // The window may be null, and then the default layout is kept. Otherwise the decor padding
        // is cleared so that MATCH_PARENT spans the full screen width at the bottom.
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams params = window.getAttributes();
            window.getDecorView().setPadding(0, 0, 0, 0);
            //宽度铺满
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
        }
        mTakePhotoTv = (TextView) view.findViewById(R.id.tv_take_photo);
        mGotoPicsTv = (TextView) view.findViewById(R.id.tv_goto_pics);
        mCancleTv = (TextView) view.findViewById(R.id.tv_cancel);
        mTakePhotoTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                if (mListener != null) {
                    mListener.onTakePhotoClick();
                    // The callback runs before dismiss(), so it sees the dialog still showing.
                    dismiss();
                }
            }
        });
        mGotoPicsTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                if (mListener != null) {
                    mListener.onGotoPicsClick();
                    dismiss();

                }
            }
        });
        mCancleTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                if (mListener != null) {
                    mListener.onDismiss();
                    dismiss();

                }
            }
        });

        // The view is attached only after every listener is wired.
        setContentView(view);
    }

    /**
     * onDismiss is called only from the cancel option, not when the dialog is dismissed after the
     * other two options.
     */
    public interface GetPhotoListener {


        void onTakePhotoClick();

        void onGotoPicsClick();
        void onDismiss();
    }
}
