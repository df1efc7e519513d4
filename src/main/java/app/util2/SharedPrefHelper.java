/*
 * Reads and writes values in one private preferences file named easyShare; subclasses supply the
 * context through the protected constructor.
 */
package app.util2;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPrefences 帮助类，封装了读写SharedPrefences等通用方法
 *
 * 文件名固定为`easyShare`
 */

public abstract class SharedPrefHelper {

    private SharedPreferences preferences;
    private SharedPreferences.Editor editor;
    private final String tag = "SharedPreUtil";
    private final String charset = "UTF-8";

    protected SharedPrefHelper(Context application) {
        preferences = application.getSharedPreferences("easyShare", Context.MODE_PRIVATE);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public void remove(String key) {
        // Every write takes a fresh editor and saves with apply, which writes to disk
        // asynchronously while the in-memory value changes at once, so a read right after already
        // sees it.
        editor = preferences.edit();
        editor.remove(key);
        editor.apply();
    }

    public void putString(String key, String value) {
        editor = preferences.edit();
        editor.putString(key, value);
        editor.apply();
    }

}
