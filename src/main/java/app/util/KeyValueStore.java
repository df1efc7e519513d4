package app.util;

import com.galnodor.base.architecture.network.util.CacheUtils;

/** The app's key-value settings store (the app's preferences). */
public final class KeyValueStore {
    private static final KeyValueStore INSTANCE = new KeyValueStore();

    private KeyValueStore() {
    }

    public static KeyValueStore getInstance() {
        return INSTANCE;
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return CacheUtils.getPreferences(key, defaultValue);
    }
}
