/*
 * Shared base for the app's activities. It pins resources to the default font scale, shows one
 * reusable loading dialog with a frame animation, and shows short toasts that replace any earlier
 * one. A handler timer hides the dialog after ten seconds. The dialog, image, animation and toast
 * live in fields and are reused across calls. cancelLoading is the path that callers, the timer
 * and onDestroy share to stop the animation and dismiss the dialog.
 */
package com.zallato.parkcontrol.base;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.zallato.parkcontrol.R;

public abstract class BaseActivity extends AppCompatActivity {


    private AlertDialog dialog;
    private ImageView ivLoading;
    private AnimationDrawable animationDrawable;
    private Toast toast;
    /**
     * Bound to the looper of the thread that constructs the activity, so the timeout runs on that
     * thread.
     */
    private final Handler loadingHandler = new Handler();
    private final Runnable loadingTimeout = new Runnable() {
        @Override
        public void run() {
            cancelLoading();
        }
    };

    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        Configuration configuration = resources.getConfiguration();
        // Any scale other than 1 triggers a reset. The defaults carry fontScale 1, so later calls
        // skip this branch and text keeps its design size whatever the system font setting.
        if (configuration.fontScale != 1) {//非默认值
            Configuration configuration01 = new Configuration();
            configuration01.setToDefaults();//设置默认
            // 这里修改了字体的大小 将字体缩放调节前后的比例 设置为1
            resources.updateConfiguration(configuration01, resources.getDisplayMetrics());
        }
        return resources;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // The timer is removed first so it cannot run cancelLoading after destruction. Then a
        // dialog still showing is dismissed so its window does not outlive the activity.
        loadingHandler.removeCallbacks(loadingTimeout);
        cancelLoading();
        super.onDestroy();
    }


    /**
     * 设置状态栏上图标为深色和设置上图标为浅色
     *
     * @param bDark   true 深色 false 浅色
     */
    private void setAndroidNativeLightStatusBar(Boolean bDark) {
        View decor = this.getWindow().getDecorView();

        // setSystemUiVisibility replaces earlier flags rather than adding to them. With true,
        // LIGHT_STATUS_BAR gives dark icons; with false that flag is dropped. A null argument
        // throws on unboxing.
        if (bDark) {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            //两个 flag 一起使用
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }

    /**
     * 修改状态栏颜色
     */
    private void setStatusBarColor() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            //需要设置这个 flag 才能调用 setStatusBarColor 来设置状态栏颜色
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            //设置状态栏颜色
            window.setStatusBarColor(this.getResources().getColor(R.color.color_ffffff));
            // Despite the name, this is the content frame. Its child 0 is the view given to
            // setContentView and is null before that call, hence the check.
            ViewGroup decorView = (ViewGroup) window.findViewById(android.R.id.content);
            //让 ContentView 为状态栏预留出位置
            ViewGroup child = (ViewGroup) decorView.getChildAt(0);
            if (child != null) {
                child.setFitsSystemWindows(true);
            }
            setAndroidNativeLightStatusBar(Boolean.TRUE);
        }
    }

    /**
     * 取消加载框
     */
    public void cancelLoading() {
        // Does nothing when the dialog was never built or is already hidden, so repeat calls are
        // no-ops. It does not remove a pending timer.
        if ((dialog != null) && dialog.isShowing()) {
            if (animationDrawable != null) {
                animationDrawable.stop();
            }

            dialog.dismiss();
        }
    }

    /**
     * 取消toast
     */
    public void cancelToast() {
        if (toast != null) {
            toast.cancel();
            toast = null;
        }
    }

    /**
     * 显示弹框加载
     */
    @SuppressLint("InflateParams")
    public void showLoading_base() {
        // The dialog and image are built only on the first call; later calls just restart the
        // animation and the timer.
        if ((dialog == null) || (ivLoading == null)) {
            View view = LayoutInflater.from(this).inflate(R.layout.layout_loading_lootom, null, false);
            ivLoading = view.findViewById(R.id.iv_loading);
            dialog = new AlertDialog.Builder(this, R.style.dialog_transparent).create();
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

        // The image's background is cast, so it must be an animation-list drawable. It is re-read
        // and restarted on each call.
        animationDrawable = (AnimationDrawable) ivLoading.getBackground();
        animationDrawable.start();
        if (!dialog.isShowing()) {
            dialog.show();
        }

        // Hides the dialog after 10000 ms (10 s) even if cancelLoading is never called. Each call
        // restarts the single timer, so only the latest call's timer can hide the dialog.
        loadingHandler.removeCallbacks(loadingTimeout);
        loadingHandler.postDelayed(loadingTimeout, 10000);
    }

    /**
     * 显示toast消息
     *
     * @param msg 消息
     */
    public void showToast(String msg) {
        // cancelToast hides the previous message and nulls the field, so the check below always
        // passes and each call shows a fresh toast.
        cancelToast();

        if (toast == null) {
            toast = Toast.makeText(this, msg, Toast.LENGTH_SHORT);
        }

        toast.show();
    }
}
