// Stand-in for Luban (top.zibin:Luban 1.1.8, not served): each input image larger than ignoreBy KB that
// the filter accepts is decoded at a reduced sample size and written as a JPEG into the app's cache;
// others are answered as they are. Output goes to the target dir when one is set (a rename to "" names the dir's own path, as Luban does). Work runs off the main thread, one input after the other; callbacks come on the main thread.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class Luban {
    private final Context context;
    private final List<Uri> inputs = new ArrayList<>();
    private int ignoreKb = 100;
    private String targetDir;
    private boolean focusAlpha;
    private CompressionPredicate filter;
    private OnRenameListener renameListener;
    private OnCompressListener compressListener;

    private Luban(Context context) {
        this.context = context;
    }

    public static Luban with(Context context) {
        return new Luban(context);
    }

    public Luban load(List<Uri> uris) {
        inputs.addAll(uris);
        return this;
    }

    public Luban load(String path) {
        inputs.add(Uri.fromFile(new File(path)));
        return this;
    }

    /** Where the compressed files go (the app's cache when not set). */
    public Luban setTargetDir(String targetDir) {
        this.targetDir = targetDir;
        return this;
    }

    /** Keeps the alpha channel (writes PNG) when true. */
    public Luban setFocusAlpha(boolean focusAlpha) {
        this.focusAlpha = focusAlpha;
        return this;
    }

    public Luban ignoreBy(int size) {
        this.ignoreKb = size;
        return this;
    }

    public Luban filter(CompressionPredicate filter) {
        this.filter = filter;
        return this;
    }

    public Luban setRenameListener(OnRenameListener renameListener) {
        this.renameListener = renameListener;
        return this;
    }

    public Luban setCompressListener(OnCompressListener compressListener) {
        this.compressListener = compressListener;
        return this;
    }

    public void launch() {
        Handler main = new Handler(Looper.getMainLooper());
        // one input after the other, so the callbacks come in the inputs' order
        new Thread(() -> {
            for (Uri uri : inputs) {
                main.post(compressListener::onStart);
                try {
                    File out = compress(uri);
                    main.post(() -> compressListener.onSuccess(out));
                } catch (Exception e) {
                    main.post(() -> compressListener.onError(e));
                }
            }
        }).start();
    }

    private File compress(Uri uri) throws Exception {
        String path = "file".equals(uri.getScheme()) ? uri.getPath() : uri.toString();
        File source = "file".equals(uri.getScheme()) ? new File(uri.getPath()) : null;
        if (source != null && (source.length() <= ignoreKb * 1024L || (filter != null && !filter.apply(path)))) {
            return source;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 2;
        Bitmap bitmap;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            bitmap = BitmapFactory.decodeStream(in, null, options);
        }
        if (bitmap == null) {
            throw new java.io.IOException("not an image: " + uri);
        }
        String name = renameListener != null ? renameListener.rename(path) : System.currentTimeMillis() + ".jpg";
        File out = new File(targetDir != null ? new File(targetDir) : context.getCacheDir(), name);
        try (OutputStream os = new FileOutputStream(out)) {
            bitmap.compress(focusAlpha ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 60, os);
        }
        return out;
    }
}
