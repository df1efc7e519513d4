/*
 * Wraps RxPermissions so that a caller passes a listener and a denial text instead of subscribing
 * itself. The combined answer is true only when every listed permission is granted.
 */
package com.calnonia.face.utils;

import android.app.Activity;


import com.blankj.utilcode.util.ToastUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

/**
 * 运行时权限：全部授予时回调 permissionGranted，否则提示 deniedTip 并回调 permissionDenied
 */
public class PermissionUtil {

    public interface IPermissionListener {
        void permissionGranted();

        void permissionDenied();
    }

    public static void requestPermission(Activity activity, IPermissionListener listener, String deniedTip, String... permissions) {
        new RxPermissions(activity).request(permissions).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean granted) {
                if (granted) {
                    listener.permissionGranted();
                } else {
                    // The toast is shown before permissionDenied runs, so it appears even if the
                    // listener closes the screen.
                    ToastUtils.showShort(deniedTip);
                    listener.permissionDenied();
                }
            }
        });
    }
}
