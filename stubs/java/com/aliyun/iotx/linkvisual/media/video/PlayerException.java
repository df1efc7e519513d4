// Stand-in for the LinkVisual player's error (Aliyun LinkVisual media SDK, not served).
package com.aliyun.iotx.linkvisual.media.video;

public class PlayerException extends Exception {
    public PlayerException(String message) {
        super(message);
    }
}
