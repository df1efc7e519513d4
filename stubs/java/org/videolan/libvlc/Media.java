// Stand-in for LibVLC (org.videolan.libvlc): the served libvlc-all needs its native libraries, which
// do not load on this host. No decoder: a player given a source reports buffering, then an error.
package org.videolan.libvlc;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

/** A source to play: its address and the options given for it. */
public class Media {
    private final Uri uri;
    private final List<String> options = new ArrayList<>();

    public Media(LibVLC libVLC, Uri uri) {
        this.uri = uri;
    }

    public void addOption(String option) {
        options.add(option);
    }

    public Uri getUri() {
        return uri;
    }

    /** Drops the caller's hold; a player given this source keeps its own, and nothing native is held here. */
    public void release() {
    }
}
