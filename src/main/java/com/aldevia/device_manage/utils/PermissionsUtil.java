/*
 * Checks that an activity holds both the external storage read and write permissions, and asks for
 * both when either is missing.
 */
package com.aldevia.device_manage.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/** Storage permission: true when held, else asks for it with the request code. */
public class PermissionsUtil {

    public static boolean isReadWriteExternalStorage(Activity activity, int requestCode) {
        String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                // Asks for both permissions at once and returns false; the answer arrives in the
                // activity's onRequestPermissionsResult under requestCode.
                ActivityCompat.requestPermissions(activity, permissions, requestCode);
                return false;
            }
        }
        return true;
    }
}
