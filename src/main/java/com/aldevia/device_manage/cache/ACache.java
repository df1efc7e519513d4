/*
 * Stores each string value in its own file, named after the key's hashCode, inside an ACache
 * folder in the app cache directory. get hands out one shared instance per folder path.
 */
package com.aldevia.device_manage.cache;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

/** A small string cache kept as files in the app's cache directory, one file a key. */
public class ACache {
    private static final Map<String, ACache> INSTANCES = new HashMap<>();
    private final File dir;

    private ACache(File dir) {
        this.dir = dir;
        dir.mkdirs();
    }

    /**
     * Synchronized, so callers on several threads share a single instance per folder.
     */
    public static synchronized ACache get(Context context) {
        File dir = new File(context.getCacheDir(), "ACache");
        ACache cache = INSTANCES.get(dir.getAbsolutePath());
        if (cache == null) {
            cache = new ACache(dir);
            INSTANCES.put(dir.getAbsolutePath(), cache);
        }
        return cache;
    }

    private File file(String key) {
        return new File(dir, String.valueOf(key.hashCode()));
    }

    public void put(String key, String value) {
        try {
            Files.write(file(key).toPath(), value.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            // A failed write deletes the file, so a partly written value is not read back; the key
            // then reads as absent.
            file(key).delete();
        }
    }

    public String getAsString(String key) {
        File f = file(key);
        // A missing file and a failed read both give null.
        if (!f.exists()) return null;
        try {
            return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }

    public boolean remove(String key) {
        // Returns true only when the file existed and was deleted.
        return file(key).delete();
    }
}
