// Stand-in for the LinkVisual player's error (Aliyun LinkVisual media SDK, not served).
package com.aliyun.iotx.linkvisual.media.video;

public class PlayerException extends Exception {
    public static final int SOURCE_ERROR = 1;
    public static final int RENDER_ERROR = 2;

    private final int code;

    public PlayerException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
