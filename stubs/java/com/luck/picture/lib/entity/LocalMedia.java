// Stand-in for the picture-selector library (com.luck.picture.lib, pictureselector v3), which no
// registry here serves: one picked or captured file, as the picker hands it back.
package com.luck.picture.lib.entity;

public class LocalMedia {
    private String realPath;
    private String fileName;
    private long size;
    private int width;
    private int height;

    public String getRealPath() { return realPath; }

    public void setRealPath(String realPath) { this.realPath = realPath; }

    public String getFileName() { return fileName; }

    public void setFileName(String fileName) { this.fileName = fileName; }

    public long getSize() { return size; }

    public void setSize(long size) { this.size = size; }

    public int getWidth() { return width; }

    public void setWidth(int width) { this.width = width; }

    public int getHeight() { return height; }

    public void setHeight(int height) { this.height = height; }

    private String compressPath;
    private boolean compressed;
    private String sandboxPath;

    public String getCompressPath() { return compressPath; }

    public void setCompressPath(String compressPath) { this.compressPath = compressPath; }

    public void setCompressed(boolean compressed) { this.compressed = compressed; }

    public void setSandboxPath(String sandboxPath) { this.sandboxPath = sandboxPath; }

    /** The compressed file once compressed, else the sandbox copy, else the picked file. */
    public String getAvailablePath() {
        if (compressed && compressPath != null) {
            return compressPath;
        }
        return sandboxPath != null ? sandboxPath : realPath;
    }
}
