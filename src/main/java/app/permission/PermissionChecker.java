/*
 * Interprets Android runtime permission state. getPermissionStatus folds the grant check, the
 * system rationale flag and a flag kept in PermissionStore into one code. openAppSettings sends
 * the user to this app's settings page, and isAllGranted reads a permission request result.
 */
package app.permission;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import f7.PermissionStore;

public class PermissionChecker {

    /**
     * Codes are 2 when a rationale should be shown (checked first, before the grant), 1 when
     * granted, and 3 when neither holds but PermissionStore records a shown rationale, as saved by
     * PermissionManager.onRequestPermissionsResult; otherwise 0.
     */
    public static int getPermissionStatus(Activity activity, String permission) {
        int permissionCheck = ContextCompat.checkSelfPermission(activity, permission);

        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
            return 2;
        } else if (permissionCheck == PackageManager.PERMISSION_GRANTED) {
            return 1;
        }
        return PermissionStore.wasRationaleShown(activity, permission) ? 3 : 0;
    }

    /**
     * The result comes back to the fragment under requestCode; any failure, including a fragment
     * with no activity, is printed and ignored.
     */
    public static void openAppSettings(Fragment fragment, int requestCode) {
        try {
            Intent i = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            i.setData(Uri.fromParts("package", fragment.getActivity().getPackageName(), null));
            fragment.startActivityForResult(i, requestCode);
        } catch (Exception e) { e.printStackTrace(); }
    }


    /**
     * permissions and grantResults are read in parallel, so permissions must be at least as long;
     * an empty result array yields false.
     */
    public static boolean isAllGranted(Context context, String[] permissions, int[] grantResults) {
        boolean isAllGranted = true;
        // Partial access means target SDK level 34 or higher with READ_MEDIA_VISUAL_USER_SELECTED
        // granted; 0 is PERMISSION_GRANTED.
        boolean isPartialGranted = context.getApplicationInfo().targetSdkVersion >= 34 && ContextCompat.checkSelfPermission(context, "android.permission.READ_MEDIA_VISUAL_USER_SELECTED") == 0;
        if (grantResults.length > 0) {
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != 0) {
                    // any denied result decides, but under partial media access a denied media one counts as granted
                    if (!isPartialGranted || (!permissions[i].equals("android.permission.READ_MEDIA_IMAGES") && !permissions[i].equals("android.permission.READ_MEDIA_VIDEO"))) {
                        isAllGranted = false;
                        break;
                    }
                }
            }
            return isAllGranted;
        }
        return false;
    }

}
