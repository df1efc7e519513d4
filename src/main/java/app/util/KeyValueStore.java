package app.util;

import com.galnodor.core.BaseApplication;

import app.util2.SharedPrefHelper;

/**
 * The app's one key-value store (the shared "easyShare" preferences), e.g. the last text typed
 * into an input box.
 */
public class KeyValueStore extends SharedPrefHelper {

    private static KeyValueStore instance;

    private KeyValueStore() {
        super(BaseApplication.getInstance());
    }

    public static synchronized KeyValueStore getInstance() {
        if (instance == null) {
            instance = new KeyValueStore();
        }
        return instance;
    }
}
