// Stand-in for the LinkVisual player's listener OnPlayerStateChangedListener (Aliyun LinkVisual media SDK, not served).
package com.aliyun.iotx.linkvisual.media.video.listener;

public interface OnPlayerStateChangedListener {
    void onPlayerStateChange(int state);
}
