/*
 * Turns a Uri into a local file path. A file or scheme-less Uri yields its own path, while any
 * other Uri has its content copied into the app's cache directory. The app context comes from
 * Utils, and one shared instance serves all callers.
 */
package app.util;

import android.content.Context;
import android.net.Uri;

import com.blankj.utilcode.util.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/** The file behind a Uri: a file Uri's own path; a content Uri's data copied into the cache. */
public final class FilePathResolver {
    private static final FilePathResolver INSTANCE = new FilePathResolver();

    private FilePathResolver() {
    }

    public static FilePathResolver getInstance() {
        return INSTANCE;
    }

    public String getFilePathByUri(Uri uri) {
        if (uri == null) {
            return null;
        }
        // A Uri without a scheme is treated as a plain path.
        if (uri.getScheme() == null || "file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        Context context = Utils.getApp();
        // The copy is named after the last path segment, or after the current time in milliseconds
        // when there is none. An earlier copy with the same name is overwritten.
        String name = uri.getLastPathSegment() == null ? String.valueOf(System.currentTimeMillis()) : new File(uri.getLastPathSegment()).getName();
        File out = new File(context.getCacheDir(), name);
        try (InputStream in = context.getContentResolver().openInputStream(uri); OutputStream os = new FileOutputStream(out)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int n;
            // Copies in 8 KB chunks until read returns -1.
            while ((n = in.read(buffer)) > 0) {
                os.write(buffer, 0, n);
            }
            return out.getPath();
        } catch (Exception e) {
            return null;
        }
    }
}
