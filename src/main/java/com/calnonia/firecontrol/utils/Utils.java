/*
 * Reports whether a click came less than 500 ms after the previous call, using one static
 * timestamp shared by all callers.
 */
package com.calnonia.firecontrol.utils;

public class Utils {

    /**
     * 上一次的点击时间
     */
    private static long lastClickTime;

    /**
     * 是否是快速点击
     *
     * @return true表示是快速点击
     */
    public static boolean isFastClick() {
        long time = System.currentTimeMillis();
        // Every call updates the timestamp, including rejected ones, so taps 400 ms apart stay
        // fast indefinitely.
        boolean fastClick = time - lastClickTime < 500;
        lastClickTime = time;
        return fastClick;
    }
}
