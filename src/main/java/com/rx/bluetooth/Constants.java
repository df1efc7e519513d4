/*
 * Integer codes for the Bluetooth door-opening flow, in a STATE_ group and an ERROR_ group. @Keep
 * keeps the class and its names when the build shrinks code.
 */
package com.rx.bluetooth;

import androidx.annotation.Keep;

@Keep
public class Constants {

    public static final int STATE_IDLE        = -1;
    public static final int STATE_SEARCHING   = 1;
    public static final int STATE_SEARCHED    = 2;

    public static final int STATE_CONNECTING  = 3;
    public static final int STATE_CONNECTED   = 4;
    public static final int STATE_OPENING     = 5;
    public static final int STATE_SUCCESS     = 6;

    /** 开门错误 */
    public static final int STATE_ERROR       = 7;


    /**
     * ERROR_ codes reuse numbers from the STATE_ group (-1 and 1 to 5), so a bare int does not
     * show which group it belongs to.
     */
    public static final int ERROR_BLUETOOTH_FUNCTION = -1;
    public static final int ERROR_CONNECT = 1;
    public static final int ERROR_NO_DEVICE = 2;
    public static final int ERROR_SCAN_TIME_OUT = 3;
    public static final int ERROR_EEND_MESSAGE = 4;
    public static final int ERROR_OPEN_DOOR = 5;

}
