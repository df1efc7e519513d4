// Stand-in for the LinkVisual player's listener OnErrorListener (Aliyun LinkVisual media SDK, not served).
package com.aliyun.iotx.linkvisual.media.video.listener;

public interface OnErrorListener {
    void onError(com.aliyun.iotx.linkvisual.media.video.PlayerException e);
}
