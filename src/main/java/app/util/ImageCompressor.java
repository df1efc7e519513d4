package app.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import com.blankj.utilcode.util.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/** Pictures taken for an order, shrunk into the app's own directory before they are sent. */
public final class ImageCompressor {
    private ImageCompressor() {
    }

    public static File getAppExternalDir() {
        File dir = Utils.getApp().getExternalFilesDir(null);
        if (dir == null) {
            dir = Utils.getApp().getFilesDir();
        }
        dir.mkdirs();
        return dir;
    }

    public static File getDcimDir() {
        File dir = Utils.getApp().getExternalFilesDir(Environment.DIRECTORY_DCIM);
        if (dir == null) {
            dir = new File(Utils.getApp().getFilesDir(), "DCIM");
        }
        dir.mkdirs();
        return dir;
    }

    /**
     * A JPEG copy of the picture at half its size in the DCIM directory; the path as given when it
     * is no picture.
     */
    public static String compressImage(String path) {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            return path;
        }
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.max(1, bitmap.getWidth() / 2), Math.max(1, bitmap.getHeight() / 2), true);
        File out = new File(getDcimDir(), "cmp_" + new File(path).getName());
        try (OutputStream os = new FileOutputStream(out)) {
            scaled.compress(Bitmap.CompressFormat.JPEG, 80, os);
            return out.getPath();
        } catch (Exception e) {
            return path;
        }
    }
}
