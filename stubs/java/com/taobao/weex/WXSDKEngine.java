// Stand-in for the Weex engine inside the DCloud uni-app SDK (com.taobao.weex.*), which no registry here serves.
// It runs no script: registering a module only checks its name and class.
package com.taobao.weex;

import com.taobao.weex.common.WXModule;

public class WXSDKEngine {
    /** Registers a module class under the name scripts call it by; false for a blank name or no class. */
    public static boolean registerModule(String moduleName, Class<? extends WXModule> moduleClass) {
        return moduleName != null && !moduleName.isEmpty() && moduleClass != null;
    }
}
