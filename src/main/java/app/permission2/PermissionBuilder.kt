/*
 * Sorts requested permissions into normal and special sets, using membership in
 * Stats.specialPermissions, then moves background location and notification permissions to the
 * normal set when the device API level and the app's target SDK allow. Both sets, with the
 * activity and fragment, are passed to s_2.
 */
package app.permission2

import android.Manifest
import android.os.Build
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.permissionx.guolindev.request.s_2
import dialog.Stats

class PermissionBuilder {
    constructor(activity: FragmentActivity) {
        this.activity = activity
    }


    private var activity: FragmentActivity? = null
    private var fragment: Fragment? = null

    /**
     * Sets drop duplicates, so a permission listed twice is kept once. For example, on API 30 with
     * target 29, ACCESS_BACKGROUND_LOCATION moves from the special set to the normal set; on API
     * 31 it stays special.
     */
    fun buildRequest(permissions: List<String>): s_2 {
        val normalPermissions = mutableSetOf<String>()
        val specialPermissions = mutableSetOf<String>()
        val sdkInt = Build.VERSION.SDK_INT
        // The target SDK is read from the activity when one is set, otherwise from the fragment's
        // context.
        val targetSdkVersion =
            if (activity != null) {
                activity!!.applicationInfo.targetSdkVersion
            } else {
                fragment!!.requireContext().applicationInfo.targetSdkVersion
            }

        for (permission in permissions) {
            if (Stats.specialPermissions.contains(permission)) {
                specialPermissions.add(permission)
            } else {
                normalPermissions.add(permission)
            }
        }
        // On API 29, and on API 30 for targets below 30, background location is requested like a normal permission
        if (specialPermissions.contains(Manifest.permission.ACCESS_BACKGROUND_LOCATION) &&
            (sdkInt == 29 ||
                    (sdkInt == 30 && targetSdkVersion < 30))
        ) {
            specialPermissions.remove(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
            normalPermissions.add(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        }
        // From API 33 on, the notification permission is requested like a normal permission
        if (specialPermissions.contains(Manifest.permission.POST_NOTIFICATIONS) &&
            targetSdkVersion >= Build.VERSION_CODES.TIRAMISU &&
            sdkInt >= Build.VERSION_CODES.TIRAMISU
        ) {
            specialPermissions.remove(Manifest.permission.POST_NOTIFICATIONS)
            normalPermissions.add(Manifest.permission.POST_NOTIFICATIONS)
        }
        return s_2(activity, fragment, normalPermissions, specialPermissions)
    }


    /**
     * Vararg form: the array is spread into a list and handled by buildRequest.
     */
    fun buildRequestArray(vararg permissions: String): s_2 {
        return buildRequest(listOf(*permissions))
    }
}
