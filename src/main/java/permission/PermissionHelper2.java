/*
 * Picks one runtime permission family by Android version: fine location on API 23 to 30, Bluetooth
 * scan and connect on API 31 and up, nothing below 23. requestPermissions checks whether it is
 * held, detects a permanent denial from a stored flag plus shouldShowRequestPermissionRationale,
 * then either opens app settings and reports refusal or requests through RxPermissions and reports
 * the result. Default shared preferences hold one flag per family, set when a rationale would be
 * shown, meaning the user had already declined once.
 */
package permission;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.preference.PreferenceManager;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.tbruyelle.rxpermissions2.RxPermissions;

import com.norbelia.rx_base.widget.PermissionTopHint;

public class PermissionHelper2 {
    private static void resetRequestedFlag(Context context) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("permission_requested", false)
                .putBoolean("bluetooth_permission_requested", false).apply();
    }


    /**
     * Rationale is false both before the first request and after a permanent denial; the stored
     * flag tells these apart, as it is only set after a rationale was due.
     */
    private static boolean isBluetoothPermanentlyDenied(Activity activity) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(activity);

        return !hasBluetoothScanPermission(activity)
                && sp.getBoolean("bluetooth_permission_requested", false)
                && !ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.BLUETOOTH_SCAN);
    }

    /**
     * Below Android 12 this permission is treated as held, so the Bluetooth branch never runs
     * there.
     */
    private static boolean hasBluetoothScanPermission(Context context) {
        if (!isAndroid12OrAbove()) {
            return true;
        }
        return ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_SCAN) == PackageManager.PERMISSION_GRANTED;
    }

    private static boolean isLocationPermanentlyDenied(Activity activity) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(activity);

        return !hasLocationPermission(activity)
                && sp.getBoolean("permission_requested", false)
                && !ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /**
     * Also passes the permission to PermissionTopHint on every check, including those made from
     * isLocationPermanentlyDenied.
     */
    private static boolean hasLocationPermission(Context context) {
        PermissionTopHint.getInstance().checkPermission(context, Manifest.permission.ACCESS_FINE_LOCATION);
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    /** Android 6.0 及以上且低于 Android 12 时申请定位权限 */
    private static boolean needsLocationRuntimePermission() {
        return isMarshmallowOrAbove() && !isAndroid12OrAbove();
    }

    private static boolean isMarshmallowOrAbove() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    private static boolean isAndroid12OrAbove() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S;
    }

    /**
     * The lambda parameter matches RxJava's Consumer, which may throw; granted is unboxed, so a
     * null value would throw NullPointerException. The hint popup is hidden before the callback
     * runs.
     */
    private static void notifyBluetoothResult(PermissionCallback callback, Boolean granted) throws Exception {
        PermissionTopHint.getInstance().hidePopupWindow();
        if (granted) {
            callback.onGrant();
        } else {
            callback.onRefuse();
        }
    }

    private static void notifyLocationResult(PermissionCallback callback, Boolean granted) throws Exception {
        PermissionTopHint.getInstance().hidePopupWindow();
        if (granted) {
            callback.onGrant();
        } else {
            callback.onRefuse();
        }
    }

    private static void markBluetoothRequested(Context context) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("bluetooth_permission_requested", true).apply();
    }

    private static void markLocationRequested(Context context) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("permission_requested", true).apply();
    }

    /**
     * The flags are cleared before opening settings, so the next call asks again instead of going
     * straight back to settings.
     */
    private static void resetAndOpenSettings(Activity activity) {
        resetRequestedFlag(activity);
        openAppSettings(activity);
    }

    /**
     * Opens this app's details screen in settings, started in a new task.
     */
    private static void openAppSettings(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
        intent.setData(uri);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    @SuppressLint("CheckResult")
    public static void requestPermissions(Activity activity, PermissionCallback callback) {
        // Location is checked first, so one call asks for at most one permission family.
        if (needsLocationRuntimePermission() && !hasLocationPermission(activity)) {
            if (isLocationPermanentlyDenied(activity)) {
                // Flags are cleared and refusal is reported at once; the user's choice in settings
                // only counts on a later call.
                resetAndOpenSettings(activity);
                callback.onRefuse();
                return;
            }
            // Recorded only when a rationale is due, i.e. after a first refusal; this flag is what
            // later marks a permanent denial.
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.ACCESS_FINE_LOCATION)) {
                markLocationRequested(activity);
            }

            RxPermissions rxPermissions = new RxPermissions(activity);
            PermissionTopHint.getInstance().checkPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION);
            rxPermissions.request(Manifest.permission.ACCESS_FINE_LOCATION)
                    .subscribe(granted -> notifyLocationResult(callback, granted));
        } else if (isAndroid12OrAbove() && !hasBluetoothScanPermission(activity)) {
            if (isBluetoothPermanentlyDenied(activity)) {
                resetAndOpenSettings(activity);
                callback.onRefuse();
                return;
            }
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.BLUETOOTH_SCAN)) {
                markBluetoothRequested(activity);
            }
            RxPermissions rxPermissions = new RxPermissions(activity);
            PermissionTopHint.getInstance().checkPermission(activity, Manifest.permission.BLUETOOTH_SCAN);
            // RxPermissions emits one boolean, true only if both are granted, while the checks
            // above look at BLUETOOTH_SCAN alone.
            rxPermissions.request(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
                    .subscribe(granted -> notifyBluetoothResult(callback, granted));
        } else {
            // Reached below API 23 or when the needed permission is already held.
            callback.onGrant();
        }
    }

}
