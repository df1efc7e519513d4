// Stand-in for the picture-selector library (com.luck.picture.lib), which no registry here serves:
// the kinds of media the picker chooses.
package com.luck.picture.lib.config;

public final class SelectMimeType {
    public static final int TYPE_IMAGE = 1;

    public static int ofImage() { return TYPE_IMAGE; }
}
