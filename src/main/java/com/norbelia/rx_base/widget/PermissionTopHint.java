/*
 * Shows a non-interactive popup near the top of an Activity's content area that explains a runtime
 * permission, but only while that permission is not yet granted. checkPermission picks a title and
 * explanation for the permission, checks its grant status and, if needed, calls
 * showPermissionHint. One lazily created shared instance holds the current popup, so showing a new
 * hint first dismisses the old one, and hidePopupWindow removes it.
 */
package com.norbelia.rx_base.widget;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.norbelia.rx_base.R;

public class PermissionTopHint {

    private static final String tag = "PermissionHitUtil";
    /**
     * Single shared instance. It is created on the first getInstance call and kept for the life of
     * the process.
     */
    private static PermissionTopHint instance;
    private PopupWindow popupWindow;
    /**
     * Set to true once a popup has been shown. hidePopupWindow dismisses only while this is true.
     */
    private boolean isPopupWindowShowing;

    private PermissionTopHint() {
    }

    /**
     * Synchronized so that two threads making the first call at the same time still create just
     * one instance.
     */
    public synchronized static PermissionTopHint getInstance() {
        if (instance == null)
            instance = new PermissionTopHint();
        return instance;
    }

    public void checkPermission(Context context, String permission) {
        String title = "";
        String hint = "";
        // A permission outside these cases keeps both strings empty. An empty popup is still shown
        // if that permission is not granted.
        switch (permission) {
            case Manifest.permission.CAMERA:
                title = "相机权限使用说明";
                hint = "用于拍照、录制视频、扫一扫及身份认证中的校验等场景";
                break;
            case Manifest.permission.ACCESS_FINE_LOCATION:
            case Manifest.permission.ACCESS_COARSE_LOCATION:
                title = "位置权限使用说明";
                hint = "定位您的所在位置，用于确认任务执行位置等场景";
                break;
            case Manifest.permission.READ_EXTERNAL_STORAGE:
            case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                title = "相册存诸权限使用说明";
                hint = "访问您的照片、视频、音频等媒体及其他文件，用于编辑或管理相关内容";
                break;
            case Manifest.permission.BLUETOOTH_SCAN:
            case Manifest.permission.BLUETOOTH_CONNECT:
                title = "蓝牙权限使用说明";
                hint = "获取蓝牙权限，用于蓝牙开门等场景";
                break;
        }

        // When the permission is already granted, nothing is shown and any existing popup stays as
        // it is.
        int checkPermission = ContextCompat.checkSelfPermission(context, permission);
        if (checkPermission != PackageManager.PERMISSION_GRANTED) {
            showPermissionHint(context, title, hint);
        }
    }

    public void hidePopupWindow() {
        if (popupWindow != null) {
            if (isPopupWindowShowing) {
                // The reference is cleared only after a visible popup is dismissed. A popup that
                // is not showing is simply replaced by the next showPermissionHint.
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                    popupWindow = null;
                }
            }
        }
    }

    public void showPermissionHint(Context context, String title, String hint) {
        try {
            View view = LayoutInflater.from(context).inflate(R.layout.permission_layout_tips, null);
            ((TextView) view.findViewById(R.id.title)).setText(title);
            ((TextView) view.findViewById(R.id.hint)).setText(hint);
            // A MeasureSpec of 0 is UNSPECIFIED, so the content is measured at its natural size.
            view.measure(0, 0);
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            // The popup is the screen width minus the margin dimension on each side. For example,
            // with a 1080 px screen and a 40 px margin it is 1000 px wide.
            int width = dm.widthPixels - 2 * context.getResources().getDimensionPixelSize(R.dimen.dd_dimen_40px);
            int height = ViewGroup.LayoutParams.WRAP_CONTENT;
            // Any earlier hint is dismissed before the new one is built, so only one is on screen.
            hidePopupWindow();
            popupWindow = new PopupWindow(view, width, height);
            popupWindow.setOutsideTouchable(false);
            // A non-touchable popup does not take touches, so they pass to the window below it.
            popupWindow.setTouchable(false);
            popupWindow.setBackgroundDrawable(null);
            popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NOT_NEEDED);
            popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            popupWindow.setAnimationStyle(R.style.popwindowAnim);

            // The cast needs an Activity context. Any other context throws here, and the catch
            // below then swallows it, so nothing is shown.
            View emptyView = ((Activity) context).getWindow().getDecorView().findViewById(android.R.id.content);
            popupWindow.showAtLocation(
                    emptyView,
                    Gravity.TOP | Gravity.CENTER_HORIZONTAL,
                    0,
                    context.getResources().getDimensionPixelSize(R.dimen.dd_dimen_60px)
            );
            isPopupWindowShowing = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
