/*
 * Reads the current Wi-Fi connection and reports its BSSID and SSID, or an error code, to one JSON
 * callback held by a lazily created singleton. setCallback must be called before fetchWifiInfo.
 * fetchWifiInfo answers synchronously and does nothing when Wi-Fi is off.
 */
package app.beacon;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import org.json.JSONException;
import org.json.JSONObject;

public class WifiInfoProvider {
    private static WifiInfoProvider instance;
    private WifiInfoProvider() {

    }

    private JsonCallback callback;

    public static WifiInfoProvider getInstance() {
        if (instance == null) {
            instance = new WifiInfoProvider();
        }
        return instance;
    }

    public void fetchWifiInfo(Context context) {
        if (BeaconUtils.isWifiEnabled(context)) {
            WifiManager wifiManager = (WifiManager) context.getApplicationContext()
                    .getSystemService(Context.WIFI_SERVICE);
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            JSONObject jsonResult = new JSONObject();
            // With no connection info or no BSSID, the callback gets {"errorCode":"0"} instead of
            // network data.
            if (wifiInfo == null || wifiInfo.getBSSID() == null) {
                try {
                    jsonResult.put("errorCode", "0");
                    callback.onResult(jsonResult);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return;
            }
            try {
                jsonResult.put("bssid", wifiInfo.getBSSID());
                String ssid = wifiInfo.getSSID();
                // 去掉SSID两端的引号
                if (ssid.startsWith("\"") && ssid.endsWith("\"")) {
                    ssid = ssid.substring(1, ssid.length() - 1);
                }
                jsonResult.put("ssid", ssid);
                callback.onResult(jsonResult);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }

    public void setCallback(JsonCallback callback) {
        this.callback = callback;
    }

}
