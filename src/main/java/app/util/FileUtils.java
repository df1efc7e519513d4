package app.util;

import java.io.File;

/** File helpers of the app. */
public final class FileUtils {
    private FileUtils() {
    }

    /** Deletes everything under a folder and keeps the folder itself. */
    public static void clearDirectory(String path) {
        File[] children = new File(path).listFiles();
        if (children == null) {
            return;
        }
        for (File c : children) {
            if (c.isDirectory()) {
                clearDirectory(c.getAbsolutePath());
            }
            c.delete();
        }
    }
}
