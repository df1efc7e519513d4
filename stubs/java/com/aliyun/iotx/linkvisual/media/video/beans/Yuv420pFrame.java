// Stand-in for the LinkVisual player's decoded frame (Aliyun LinkVisual media SDK, not served): a
// YUV 4:2:0 planar picture.
package com.aliyun.iotx.linkvisual.media.video.beans;

import java.nio.ByteBuffer;

public class Yuv420pFrame {
    public final int width;
    public final int height;
    public final ByteBuffer y;
    public final ByteBuffer u;
    public final ByteBuffer v;

    public Yuv420pFrame(int width, int height, ByteBuffer y, ByteBuffer u, ByteBuffer v) {
        this.width = width;
        this.height = height;
        this.y = y;
        this.u = u;
        this.v = v;
    }
}
