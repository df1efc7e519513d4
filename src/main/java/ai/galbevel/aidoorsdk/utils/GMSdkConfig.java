package ai.galbevel.aidoorsdk.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The feature switches the service sends with sdk_config (1 on, 0 off), kept in preferences once
 * init has given a Context. A switch never received reads 0.
 */
public class GMSdkConfig {
    private static final String CONFIG_NAME = "Sdk_android_staff_config";
    private static final GMSdkConfig INSTANCE = new GMSdkConfig();
    private SharedPreferences preferences;

    private GMSdkConfig() {
    }

    public static GMSdkConfig get() {
        return INSTANCE;
    }

    public void init(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(CONFIG_NAME, Context.MODE_PRIVATE);
    }

    public int getIntValue(String key) {
        return preferences == null ? 0 : preferences.getInt(key, 0);
    }

    public void setIntValue(String key, int value) {
        if (preferences != null) {
            preferences.edit().putInt(key, value).apply();
        }
    }
}
