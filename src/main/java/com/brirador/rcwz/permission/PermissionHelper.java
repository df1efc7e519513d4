/*
 * A static field holds the one listener waiting for the system dialog between requestPermission
 * and onRequestPermissionsResult. A second request made before the first is answered replaces the
 * waiting listener. Results with another request code, or arriving when nothing waits, are
 * ignored.
 */
package com.brirador.rcwz.permission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.brirador.rcwz.dialog.DialogManager;

/**
 * Runtime permissions of the part's screens: a request is answered at once when everything is
 * granted, else after the user's answer (which the screens pass on from onRequestPermissionsResult).
 */
public class PermissionHelper {

    public interface OnRequestPermissionListener {
        void onPermissionGranted(Context context);

        void onPermissionDenied(Context context);
    }

    private static final int REQUEST_CODE = 0x5A57;
    /**
     * This is cleared before the listener is called, so each answer reaches a listener at most
     * once.
     */
    private static OnRequestPermissionListener sPending;

    public static void requestPermission(Activity activity, String permission, OnRequestPermissionListener listener) {
        requestPermission(activity, new String[]{permission}, listener);
    }

    public static void requestPermission(Activity activity, String[] permissions, OnRequestPermissionListener listener) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                sPending = listener;
                // The whole array is requested again, including permissions already granted; with
                // camera granted and storage missing, both are asked for.
                ActivityCompat.requestPermissions(activity, permissions, REQUEST_CODE);
                return;
            }
        }
        // This is reached only when every permission is granted, and also when the array is empty.
        listener.onPermissionGranted(activity);
    }

    public static void onRequestPermissionsResult(Context context, int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_CODE || sPending == null) {
            return;
        }
        OnRequestPermissionListener listener = sPending;
        sPending = null;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                listener.onPermissionDenied(context);
                return;
            }
        }
        // The system gives empty results when the request is cancelled, so that case counts as
        // denied.
        if (grantResults.length == 0) {
            listener.onPermissionDenied(context);
        } else {
            listener.onPermissionGranted(context);
        }
    }

    public static void showTipsDialog(Context context) {
        DialogManager.getInstance().showMessageDialog(context, "缺少必要权限，请在设置中打开相机和存储权限后重试");
    }
}
