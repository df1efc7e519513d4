/*
 * Reads the environment name stored under the given key in the env_config preferences and turns it
 * into either a flavor name or a stage label.
 */
package com.galnodor.common.oldarch.net

import com.galnodor.base.architecture.network.util.CacheUtils

class NetConfigHelper {
    companion object {
        /**
         * A stored "release" becomes "prod"; any other stored value is returned unchanged.
         */
        fun getFlavor(flavor: String) = when (val envVersion = CacheUtils.getPreferences("env_config", flavor)) {
            "release" -> "prod"
            else -> envVersion
        }

        /**
         * Values not listed fall to RELEASE, so "uat" gives PRE_RELEASE while an unknown name
         * gives RELEASE.
         */
        fun getStage(flavor: String) = when (CacheUtils.getPreferences("env_config", flavor)) {
            "dev", "sit", "test", "debug" -> "TEST"
            "uat" -> "PRE_RELEASE"
            else -> "RELEASE"
        }
    }

}
