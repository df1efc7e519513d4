/*
 * Tells whether the device's Android version is too old to set a Bluetooth connection priority.
 */
package util;

import android.os.Build;

/**
 * 蓝牙连接的机型差异
 */
public class BleUtils {

    /**
     * 系统不支持设置连接优先级（requestConnectionPriority 自 Android 5.0 起才有）
     */
    public static boolean isPriorityUnsupported() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP;
    }
}
