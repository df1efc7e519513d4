package app.util;

import java.util.HashMap;
import java.util.Map;

/**
 * Hands data from one screen to the next in memory (too large for an Intent): put before the
 * launch, pop (read and remove) in the opened screen. Written from its callers.
 */
public class MemoryCache {
    private static final MemoryCache INSTANCE = new MemoryCache();
    private final Map<String, Object> values = new HashMap<>();

    public static MemoryCache getInstance() {
        return INSTANCE;
    }

    public synchronized void put(String key, Object value) {
        values.put(key, value);
    }

    public synchronized Object pop(String key) {
        return values.remove(key);
    }
}
