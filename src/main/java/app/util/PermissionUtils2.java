package app.util;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.List;

/**
 * Runtime permission requests. With a request code the screen's own onRequestPermissionsResult
 * gets the answer; otherwise the answer comes back to the given callback.
 */
public final class PermissionUtils2 {

    public interface GrantedCallback {
        void onGranted();
    }

    public interface AllGrantedCallback {
        void onAllGranted();
    }

    public interface GrantListener {
        void onGrant();

        void onRefuse();
    }

    private PermissionUtils2() {
    }

    private static boolean allGranted(Activity activity, String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Calls back at once when everything is granted; else asks, and the fragment (when given) or
     * the activity receives the result under requestCode.
     */
    public static void requestWithCallback(Activity activity, String[] permissions, int requestCode,
                                           GrantedCallback callback, Fragment fragment) {
        if (allGranted(activity, permissions)) {
            callback.onGranted();
        } else if (fragment != null) {
            fragment.requestPermissions(permissions, requestCode);
        } else {
            ActivityCompat.requestPermissions(activity, permissions, requestCode);
        }
    }

    @SuppressLint("CheckResult")
    public static void requestWithListener(Activity activity, String[] permissions, GrantListener listener) {
        new RxPermissions(activity).request(permissions).subscribe(granted -> {
            if (granted) {
                listener.onGrant();
            } else {
                listener.onRefuse();
            }
        });
    }

    /**
     * The callback runs only when every permission is granted.
     */
    @SuppressLint("CheckResult")
    public static void requestPermissionList(Activity activity, List<String> permissions, AllGrantedCallback callback) {
        new RxPermissions(activity).request(permissions.toArray(new String[0])).subscribe(granted -> {
            if (granted) {
                callback.onAllGranted();
            }
        });
    }

    @SuppressLint("CheckResult")
    public static void requestStorageAndCamera(Activity activity) {
        new RxPermissions(activity).request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA).subscribe(granted -> {
        });
    }
}
