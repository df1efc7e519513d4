// Stand-in for the Weex engine inside the DCloud uni-app SDK (com.taobao.weex.*), which no registry here serves.
// It runs no script: it keeps the module classes registered under their names.
package com.taobao.weex;

import com.taobao.weex.common.WXModule;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class WXSDKEngine {
    private static final Map<String, Class<? extends WXModule>> MODULES = new ConcurrentHashMap<>();

    /** Registers a module class under the name scripts call it by; false for a blank name or no class. */
    public static boolean registerModule(String moduleName, Class<? extends WXModule> moduleClass) {
        if (moduleName == null || moduleName.isEmpty() || moduleClass == null) {
            return false;
        }
        MODULES.put(moduleName, moduleClass);
        return true;
    }
}
