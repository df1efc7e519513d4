package storage;

import com.galnodor.base.architecture.network.util.CacheUtils;

/**
 * The stored switch that hides the workbench's two smart-assistant entries (智能工作助手, 智能IT助手).
 * Off unless set.
 */
public class StorageConfig {

    static final String KEY = "smart_entry_hidden";

    public static boolean isEnabled() {
        return CacheUtils.getPreferences(KEY, false);
    }
}
