// Stand-in for the picture-selector library's image loader hook (com.luck.picture.lib, pictureselector v3),
// which no registry here serves; the system picker shows its own thumbnails.
package com.luck.picture.lib.engine;

public interface ImageEngine {
}
