/*
 * Bounds a disk cache by total bytes, sizing each file by its length; the short constructor fills
 * in the default file name generator.
 */
package app.disk.cache;

import java.io.File;

import defaults.CacheDefaults;
import disk.LimitedDiskCache;
import logging.Logger;
import naming.FileNameGenerator;

/**
 * 按文件大小（字节）限制的磁盘缓存。
 */
public class SizeLimitedDiskCache extends LimitedDiskCache {
    /**
     * @param cacheDir      目录用来缓存
     * @param maxCacheSize  最大的缓存大小相关字节
     */
    public SizeLimitedDiskCache(File cacheDir, int maxCacheSize) {
        this(cacheDir, CacheDefaults.createFileNameGenerator(), maxCacheSize);
    }
    public SizeLimitedDiskCache(File cacheDir,  FileNameGenerator fileNameGenerator, int maxCacheSize) {
        super(cacheDir, fileNameGenerator, maxCacheSize);
        // 2097152 bytes is 2 MB; a smaller limit is still accepted but logs a warning.
        if (maxCacheSize < 2097152) {
            Logger.warn("You set too small disc cache size (less than %1$d Mb)", 2);
        }
    }
    @Override
    protected int getSize(File file) {
        return (int) file.length();
    }
}
