// Stand-in for the LinkVisual player's listener OnPreparedListener (Aliyun LinkVisual media SDK, not served).
package com.aliyun.iotx.linkvisual.media.video.listener;

public interface OnPreparedListener {
    void onPrepared();
}
