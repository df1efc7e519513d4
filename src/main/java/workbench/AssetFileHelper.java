package workbench;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** Files bundled with the app: an asset is copied to the app's files folder so that a viewer can open it by path. */
public final class AssetFileHelper {
    private AssetFileHelper() {
    }

    /** The path of the asset's copy under the files folder, or null when the app holds no such asset. */
    public static String getAssetFilePath(Context context, String assetName) {
        File out = new File(context.getFilesDir(), assetName);
        if (out.exists()) {
            return out.getAbsolutePath();
        }
        File parent = out.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            return null;
        }
        try (InputStream in = context.getAssets().open(assetName); OutputStream os = new FileOutputStream(out)) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                os.write(buf, 0, n);
            }
            return out.getAbsolutePath();
        } catch (IOException e) {
            out.delete();
            return null;
        }
    }

    /** Deletes a folder and everything under it. */
    public static void deleteDirectory(String path) {
        delete(new File(path));
    }

    private static void delete(File f) {
        File[] children = f.listFiles();
        if (children != null) {
            for (File c : children) {
                delete(c);
            }
        }
        f.delete();
    }
}
