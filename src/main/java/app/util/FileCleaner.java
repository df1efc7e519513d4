/*
 * Empties a directory recursively and leaves the directory itself in place.
 */
package app.util;

import java.io.File;

/** Deletes the files under a directory. */
public final class FileCleaner {
    private FileCleaner() {
    }

    public static void clean(File dir) {
        File[] files = dir.listFiles();
        // listFiles returns null for a path that is not a directory or cannot be read, and then
        // nothing is deleted.
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                // Subdirectories are emptied first because File.delete removes only empty
                // directories. The results of delete are ignored.
                clean(file);
            }
            file.delete();
        }
    }
}
