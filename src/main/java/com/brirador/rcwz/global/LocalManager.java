/*
 * Reads and writes the part's session values in a private preferences file named by PREFS, through
 * the one instance from getInstance. Each call reopens the preferences from UIUtil's application
 * context, so it depends on UIUtil having been initialised, which WZSDK.init does. Strings that
 * were never stored read as "" and numbers as 0.
 */
package com.brirador.rcwz.global;

import android.content.Context;
import android.content.SharedPreferences;

import com.brirador.rcwz.utils.UIUtil;

/**
 * What the part keeps about the session (account, user, gateway session id, token, mode, device),
 * in its own preferences.
 */
public class LocalManager {

    private static final String PREFS = "wz_local";
    private static volatile LocalManager mInstance;

    public static LocalManager getInstance() {
        if (mInstance == null) {
            synchronized (LocalManager.class) {
                if (mInstance == null) {
                    mInstance = new LocalManager();
                }
            }
        }
        return mInstance;
    }

    private SharedPreferences prefs() {
        return UIUtil.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private String get(String key) {
        return prefs().getString(key, "");
    }

    private void put(String key, String value) {
        // apply writes to disk in the background, but the new value is visible to later reads in
        // this process at once.
        prefs().edit().putString(key, value).apply();
    }

    /** Whether the host is the mobile property-management app (its cost bearers are departments). */
    public boolean getISYDWG() {
        // This is read from WZSDK rather than from the preferences, so it reflects the type passed
        // to init in the running process.
        return WZSDK.getClientType() == WZSDK.CLIENT_YDWG;
    }

    public String getAccount() {
        return get("account");
    }

    public void storeAccount(String account) {
        put("account", account);
    }

    public String getUserName() {
        return get("user_name");
    }

    public void storeUserName(String userName) {
        put("user_name", userName);
    }

    public int getUserId() {
        return prefs().getInt("user_id", 0);
    }

    public void storeUserId(int userId) {
        prefs().edit().putInt("user_id", userId).apply();
    }

    public void storeMobile(String mobile) {
        put("mobile", mobile);
    }

    public String getExId() {
        return get("ex_id");
    }

    public void storeExId(String exId) {
        put("ex_id", exId);
    }

    public String getJWTToken() {
        return get("jwt_token");
    }

    public void storeJWTToken(String token) {
        put("jwt_token", token);
    }

    public String getMac() {
        return get("mac");
    }

    public void storeMac(String mac) {
        put("mac", mac);
    }

    public String getMode() {
        return get("mode");
    }

    public void storeMode(String mode) {
        put("mode", mode);
    }

    public String getPrecinctId() {
        // No store method here writes precinct_id, sub_db_config or location. They hold only what
        // other code puts into the same file, and otherwise read as "" or 0.
        return get("precinct_id");
    }

    public int getSubDbConfig() {
        return prefs().getInt("sub_db_config", 0);
    }

    /** The last known position as "lng,lat", or "" when none is known. */
    public String getLocation() {
        return get("location");
    }
}
