package app.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import android.util.Base64;
import java.io.IOException;
import java.nio.file.Files;

/** Files the app writes for the user, and folders it clears. */
public final class FileUtils {
    private FileUtils() {
    }

    /** Saves the picture as a JPEG under the shared pictures folder and tells the gallery; true when written. */
    public static boolean saveBitmapToGallery(Context context, Bitmap bitmap) {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "staffapp");
        if (!dir.exists() && !dir.mkdirs()) {
            return false;
        }
        File file = new File(dir, System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
                return false;
            }
        } catch (Exception e) {
            return false;
        }
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        return true;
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

    /** The file path behind a picked content's Uri (a file Uri's own path, else the media store's data column); null when none. */
    public static String getPathFromUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        try (android.database.Cursor cursor = context.getContentResolver().query(uri, new String[]{android.provider.MediaStore.MediaColumns.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        } catch (RuntimeException e) {
            return null;
        }
        return null;
    }

    /** A file's size in MB, to two decimals. */
    public static double getFormattedFileSize(String path) {
        return Math.round(getFileLength(path) / 1024.0 / 1024.0 * 100) / 100.0;
    }

    /** A new picture file's path under the app's folder on external storage (the folder is made). */
    public static String generateImagePath() {
        File dir = new File(Environment.getExternalStorageDirectory(), "sunacgx");
        dir.mkdirs();
        return new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg").getAbsolutePath();
    }
}
