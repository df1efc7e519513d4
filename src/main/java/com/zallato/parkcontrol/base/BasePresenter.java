/*
 * Base presenter that holds its view between attachView and detachView. It also shows its own
 * reusable loading dialog, which a five-second handler timer or cancelLoading hides. detachView
 * undoes all of it: it drops the view, removes the timer and hides the dialog.
 */
package com.zallato.parkcontrol.base;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.zallato.parkcontrol.R;

public class BasePresenter<V extends BaseView> {

    protected V mView;
    private AlertDialog dialog;
    private ImageView ivLoading;
    private AnimationDrawable animationDrawable;
    private Toast toast;
    private final Handler loadingHandler = new Handler();
    private final Runnable loadingTimeout = new Runnable() {
        @Override
        public void run() {
            cancelLoading();
        }
    };

    /**
     * 作用：绑定V
     */
    public void attachView(V mView) {
        this.mView = mView;
    }

    /**
     * True only between attachView and detachView; async results should check it before touching
     * mView.
     */
    public boolean isViewAttached() {
        return mView != null;
    }

    /**
     * 作用：释放资源
     */
    public void detachView() {
        this.mView = null;
        loadingHandler.removeCallbacks(loadingTimeout);
        cancelLoading();
    }

    /**
     * 取消加载框
     */
    public void cancelLoading() {
        if ((dialog != null) && dialog.isShowing()) {
            if (animationDrawable != null) {
                animationDrawable.stop();
            }

            dialog.dismiss();
        }
    }

    /**
     * 显示弹框加载
     */
    @SuppressLint("InflateParams")
    public void showLoading_base(Context context) {
        // Built with the context of the first call and reused afterwards, even if a later call
        // passes another context. That context must be able to host a dialog window, such as an
        // Activity.
        if ((dialog == null) || (ivLoading == null)) {
            View view = LayoutInflater.from(context).inflate(R.layout.layout_loading_lootom, null, false);
            ivLoading = view.findViewById(R.id.iv_loading);
            dialog = new AlertDialog.Builder(context, R.style.dialog_transparent).create();
            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    if (ivLoading != null) {
                        ivLoading.clearAnimation();
                    }
                }
            });
            dialog.setCancelable(true);
            dialog.setView(view);
        }

        // Unlike the activity version, this reads the image's src drawable, which must be an
        // animation-list.
        animationDrawable = (AnimationDrawable) ivLoading.getDrawable();
        animationDrawable.start();
        if (!dialog.isShowing()) {
            dialog.show();
        }

        // Hides the dialog after 5 * 1000 = 5000 ms; each call restarts the single timer.
        loadingHandler.removeCallbacks(loadingTimeout);
        loadingHandler.postDelayed(loadingTimeout, 5 * 1000);
    }
}
