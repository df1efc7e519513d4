package utils;

import java.io.File;

/** Sizes of folders on the device's storage. */
public final class DirectoryUtils {
    private DirectoryUtils() {
    }

    /** The bytes held by the files under a folder (0 when it doesn't exist). */
    public static long getDirectorySize(String path) {
        return sizeOf(new File(path));
    }

    private static long sizeOf(File f) {
        if (f.isFile()) {
            return f.length();
        }
        long total = 0;
        File[] children = f.listFiles();
        if (children != null) {
            for (File c : children) {
                total += sizeOf(c);
            }
        }
        return total;
    }
}
