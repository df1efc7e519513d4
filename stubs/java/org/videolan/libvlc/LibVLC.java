// Stand-in for LibVLC (org.videolan.libvlc): the served libvlc-all needs its native libraries, which
// do not load on this host. No decoder: a player given a source reports buffering, then an error.
package org.videolan.libvlc;

import android.content.Context;

import java.util.ArrayList;

/** The VLC instance players and media belong to. */
public class LibVLC {
    public LibVLC(Context context, ArrayList<String> options) {
    }

    public void release() {
    }
}
