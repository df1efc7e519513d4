// Stand-in for the LinkVisual media SDK (Aliyun, not served).
package com.aliyun.iotx.linkvisual.media.video.listener;

/** Told when a decoded frame is ready for an external renderer. */
public interface OnExternalRenderListener {
    void onExternalRender(int width, int height, long timestamp);
}
