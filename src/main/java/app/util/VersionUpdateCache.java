/*
 * Keeps update-check state in two stores under fixed keys: a boolean flag in CacheUtils
 * preferences, and a map of download URL, change log and version in SpUtils. saveLatestVersionInfo
 * sets the flag to true and stores the given map. resetVersionInfo sets the flag to false and
 * stores a map with those three fields blank. The getters read both back.
 */
package app.util;

import com.galnodor.base.architecture.network.util.CacheUtils;

import java.util.HashMap;

public class VersionUpdateCache {
    public static void resetVersionInfo() {
        CacheUtils.putPreferences("islastest_version", false);
        HashMap<String, String> versionInfo = new HashMap();
        versionInfo.put("downloadUrl", "");
        versionInfo.put("changeLog", "");
        versionInfo.put("version", "");
        SpUtils.putMap("version_update_info", versionInfo);
    }

    public static HashMap<String, String> getVersionInfo() {
        return SpUtils.getMap("version_update_info");
    }

    public static boolean isLatestVersion() {
        // When no value has been stored, the flag reads as true.
        return CacheUtils.getPreferences("islastest_version", true);
    }

    public static void saveLatestVersionInfo(HashMap<String, String> versionInfo) {
        CacheUtils.putPreferences("islastest_version", true);
        SpUtils.putMap("version_update_info", versionInfo);
    }
}
