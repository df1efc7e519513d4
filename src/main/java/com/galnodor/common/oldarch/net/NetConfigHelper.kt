package com.galnodor.common.oldarch.net

import preferences.PreferenceStore

class NetConfigHelper {
    companion object {
        /**
         * The stored value release becomes prod; any other value passes through unchanged.
         */
        fun getFlavor(flavor: String) = when (val envVersion = PreferenceStore.getPreferences("env_config", flavor)) {
            "release" -> "prod"
            else -> envVersion
        }

        /**
         * Missing or unknown values fall to RELEASE.
         */
        fun getStage(flavor: String) = when (PreferenceStore.getPreferences("env_config", flavor)) {
            "dev", "sit", "test", "debug" -> "TEST"
            "uat" -> "PRE_RELEASE"
            else -> "RELEASE"
        }
    }

}
