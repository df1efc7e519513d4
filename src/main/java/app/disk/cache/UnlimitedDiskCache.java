/*
 * Disk cache with no size limit: it adds only a default name generator and an onPut that ignores
 * the notice for each stored file.
 */
package app.disk.cache;

import java.io.File;

import defaults.CacheDefaults;
import disk.BaseDiskCache;
import naming.FileNameGenerator;

/**
 * 无大小限制的磁盘缓存。
 */
public class UnlimitedDiskCache extends BaseDiskCache {
    /**
     * @param cacheDir          目录用来缓存文件
     */
    public UnlimitedDiskCache(File cacheDir) {
        this(cacheDir, CacheDefaults.createFileNameGenerator());
    }
    public UnlimitedDiskCache(File cacheDir,  FileNameGenerator fileNameGenerator) {
        super(cacheDir, fileNameGenerator);
    }
    @Override
    public void onPut(String key, File file) {
        // Do nothing
    }
}
