// Stand-in for the LinkVisual player's listener OnRenderedFirstFrameListener (Aliyun LinkVisual media SDK, not served).
package com.aliyun.iotx.linkvisual.media.video.listener;

public interface OnRenderedFirstFrameListener {
    void onRenderedFirstFrame();
}
