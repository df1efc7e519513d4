package app.util;

import android.content.Context;
import android.os.Environment;
import android.util.Base64;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/** Files of the pictures the part takes and sends. */
public final class FileUtils {
    private FileUtils() {
    }

    /** A new, empty JPEG file in the app's pictures directory. */
    public static File createImageFile(Context context) throws IOException {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        dir.mkdirs();
        return File.createTempFile("IMG_" + System.currentTimeMillis(), ".jpg", dir);
    }

    /** Callers don't catch: an unreadable file fails as an unchecked error. */
    public static String encodeFileToBase64(File file) {
        try {
            return Base64.encodeToString(Files.readAllBytes(file.toPath()), Base64.NO_WRAP);
        } catch (IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    public static long getFileLength(String path) {
        return path == null ? 0 : new File(path).length();
    }

    /** The bytes of all files under a directory. */
    public static long getDirectorySize(String path) {
        return size(new File(path));
    }

    private static long size(File file) {
        if (!file.isDirectory()) {
            return file.length();
        }
        long total = 0;
        File[] files = file.listFiles();
        if (files != null) {
            for (File child : files) {
                total += size(child);
            }
        }
        return total;
    }
}
