/*
 * Decides camera access from the app's own package info, combining the permissions its manifest
 * requests with the running platform version.
 */
package permissions;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.Arrays;

final class PermissionChecker {

    /**
     * Reads this package's info with GET_PERMISSIONS; a NameNotFoundException is printed and
     * treated as not requested.
     */
    private static boolean hasRequestedPermission(Context context, String permission) {
        try {
            String[] requestedPermissions = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS)
                    .requestedPermissions;
            return Arrays.asList(requestedPermissions).contains(permission);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return false;
        }
    }

    // Checks only that the manifest requests the camera permission on runtime-permission devices
    static boolean isCameraPermissionGranted(Context context) {
        // Below API 23 the && short-circuits, so the result is false and the manifest is never
        // read.
        boolean isRuntimePermissionProtected = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
        return isRuntimePermissionProtected && hasRequestedPermission(context, Manifest.permission.CAMERA);
    }
}
