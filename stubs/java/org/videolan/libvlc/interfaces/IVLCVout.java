// Stand-in for LibVLC (org.videolan.libvlc): the served libvlc-all needs its native libraries, which
// do not load on this host. No decoder: a player given a source reports buffering, then an error.
package org.videolan.libvlc.interfaces;

import android.graphics.SurfaceTexture;

/** Where a player draws: a surface and its size. */
public interface IVLCVout {
    void setVideoSurface(SurfaceTexture surfaceTexture);

    void setWindowSize(int width, int height);

    void attachViews();

    boolean areViewsAttached();
}
