/*
 * Answers true only when the external storage state equals MEDIA_MOUNTED; read-only or removed
 * storage gives false.
 */
package com.galnodor.core.util;

import android.os.Environment;

/**
 * 系统状态
 */
public class SystemWrapperUtil {

    /**
     * 外部存储是否已挂载可写
     */
    public static boolean isExternalStorageEnable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
