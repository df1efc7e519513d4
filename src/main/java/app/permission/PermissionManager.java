/*
 * Checks and requests Android runtime permissions through a lazily created singleton. The static
 * has* methods compare each listed permission against the application context. requestPermissions
 * asks a PermissionAwareFragment for only the permissions still missing and hands the callback to
 * that fragment. onRequestPermissionsResult later records each rationale flag in PermissionStore
 * before reporting grant or denial through PermissionCallback, and those stored flags let
 * PermissionChecker.getPermissionStatus detect the shown-before case.
 */
package app.permission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import f7.ActivityUtils;
import f7.PermissionStore;
import f7.SdkCheck;

import java.util.ArrayList;
import java.util.List;

import p6.PermissionAwareFragment;

import q6.MediaType2;

public class PermissionManager {
    private PermissionManager() { }

    private static PermissionManager instance;

    /**
     * A null array, like an empty one, counts as granted; the first missing permission returns
     * false.
     */
    public static boolean hasPermissions(Context context, String[] permissions) {
        if (permissions != null) {
            for (String permission : permissions) { if (ContextCompat.checkSelfPermission(context.getApplicationContext(), permission) != PackageManager.PERMISSION_GRANTED) { return false; } }
        }
        return true;
    }
    /**
     * Creates the instance on first use, checking again under the class lock before constructing
     * it.
     */
    public static PermissionManager getInstance() {
        if (instance == null) {
            synchronized (PermissionManager.class) {
                if (instance == null) {
                    instance = new PermissionManager();
                }
            }
        }
        return instance;
    }

    public static boolean hasLocationPermissions(Context context) {
        return hasPermissions(context, new String[]{
        });
    }

    public static boolean hasStoragePermissions(Context context) {
        return hasPermissions(context, new String[]{
        });
    }

    public static boolean hasCameraPermissions(Context context) {
        return hasPermissions(context, new String[]{
        });
    }

    public static boolean hasContactsPermissions(Context context) {
        return hasPermissions(context, new String[]{
        });
    }

    /**
     * When SdkCheck.usesMediaPermissions holds, the MediaType2 type picks contacts, audio or
     * storage, and any other type needs both contacts and audio; otherwise only the camera check
     * applies, whatever the type.
     */
    public static boolean hasPermissionForType(int type, Context context) {
        if (SdkCheck.usesMediaPermissions()) {
            if (type == MediaType2.contactsType()) {
                return hasContactsPermissions(context);
            } else if (type == MediaType2.audioType()) {
                return hasAudioPermissions(context);
            } else if (type == MediaType2.storageType()) {
                return hasStoragePermissions(context);
            } else {
                return hasContactsPermissions(context) && hasAudioPermissions(context);
            }
        } else {
            return hasCameraPermissions(context);
        }
    }

    public static boolean hasAudioPermissions(Context context) {
        return hasPermissions(context, new String[]{
        });
    }

    /**
     * Same as hasPermissions under a second name.
     */
    public static boolean hasGivenPermissions(Context context, String[] permissions) {
        return hasPermissions(context, permissions);
    }

    public static boolean hasCallPermissions(Context context) {

        return hasPermissions(context, new String[]{

        });
    }

    /**
     * context must be an Activity, because it is cast for the rationale query. Flags are stored
     * for every requested permission before the callback runs, so the callback already sees the
     * updated PermissionStore.
     */
    public void onRequestPermissionsResult(Context context, String[] permissions,int[] grantResults, PermissionCallback permissionCallback) {
        Activity activity = (Activity) context;

        for (final String permission : permissions) { PermissionStore.setRationaleShown(context, permission, ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)); }
        if (PermissionChecker.isAllGranted(context,permissions,grantResults)) {
            permissionCallback.onGranted();
        } else {
            permissionCallback.onDenied();
        }
    }



    /**
     * Does nothing, without calling the callback, when the activity is destroyed or the fragment
     * is not a PermissionAwareFragment.
     */
    private void requestPermissionsInternal(Fragment fragment, List<String[]> permissionGroups,int requestCode, PermissionCallback permissionCallback) {
        if (ActivityUtils.isDestroyed(fragment.getActivity())) { return; }
        if (fragment instanceof PermissionAwareFragment) {
            // Below API level 23 permissions are granted at install time, so the callback is told
            // granted at once.
            if (Build.VERSION.SDK_INT < 23) {
                if (permissionCallback != null) { permissionCallback.onGranted(); }
                return;
            }
            FragmentActivity activity = fragment.getActivity();
            List<String> requestPermissionsListTemp = new ArrayList<>();
            // Missing permissions from all groups are flattened into one request; a permission
            // listed in two groups is requested twice.
            for (String[] permissionGroup : permissionGroups) {
                for (String permission : permissionGroup) {
                    if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) { requestPermissionsListTemp.add(permission); }
                }
            }
            if (requestPermissionsListTemp.size() > 0) {
                ((PermissionAwareFragment) fragment).setPermissionCallback(permissionCallback);
                String[] requestList = new String[requestPermissionsListTemp.size()];
                requestPermissionsListTemp.toArray(requestList);
                // The callback has been handed to the fragment, possibly as null, whereas the
                // direct grant paths check for null themselves.
                fragment.requestPermissions(requestList, requestCode);
            } else { if (permissionCallback != null) { permissionCallback.onGranted(); } }
        }
    }


    /**
     * Wraps the array as a single group and always uses request code 10086.
     */
    public void requestPermissions(Fragment fragment, String[] permission, PermissionCallback permissionCallback) {
        List<String[]> permissionGroups = new ArrayList<>();
        permissionGroups.add(permission);
        requestPermissionsInternal(fragment, permissionGroups, 10086, permissionCallback); }

}
