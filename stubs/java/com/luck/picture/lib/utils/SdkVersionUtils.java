// Stand-in for the picture-selector library's SdkVersionUtils (com.luck.picture.lib, pictureselector
// v3), which no registry here serves.
package com.luck.picture.lib.utils;

import android.os.Build;

public final class SdkVersionUtils {
    private SdkVersionUtils() {
    }

    public static boolean isQ() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }
}
