/*
 * Bounds a disk cache by how many files it holds: each file is sized as 1, so the limit given to
 * LimitedDiskCache acts as a file count.
 */
package app.disk.cache;

import java.io.File;

import disk.LimitedDiskCache;
import naming.FileNameGenerator;

/**
 * 按文件个数限制的磁盘缓存：每个文件计为 1。
 */
public class FileCountDiskCache extends LimitedDiskCache {
    public FileCountDiskCache(File cacheDir, FileNameGenerator fileNameGenerator, int maxFileCount) {
        super(cacheDir, fileNameGenerator, maxFileCount);
    }
    @Override
    protected int getSize(File file) {
        return 1;
    }
}
