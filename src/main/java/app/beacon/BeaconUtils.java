/*
 * Static helpers for the beacon code: checks for GPS, Wi-Fi and Bluetooth state, conversion of
 * ranged beacons to JSON, building a ranging region, and calling a page JavaScript function in a
 * WebView. beaconsToJson relies on proximityName to label each distance, and isBluetoothReady
 * combines the two private adapter checks.
 */
package app.beacon;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.location.LocationManager;
import android.net.wifi.WifiManager;
import android.util.Log;
import android.webkit.WebView;

import java.util.Collection;

import org.altbeacon.beacon.Beacon;
import org.altbeacon.beacon.Identifier;
import org.altbeacon.beacon.Region;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import v2.ClickTracker;

public class BeaconUtils {
    public static boolean isGpsEnabled(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    public static boolean isBluetoothReady() {
        // The && short-circuits, so isBluetoothOn runs only when an adapter exists.
        return hasBluetoothAdapter() && isBluetoothOn();

    }

    public static JSONArray beaconsToJson(Collection<Beacon> beacons) {
        JSONArray jsonArray = new JSONArray();
        for (Beacon beacon : beacons) {
            JSONObject beaconJson = new JSONObject();
            // If a put throws, the partly filled object is still added, so the array always has
            // one entry per input beacon.
            try {
                beaconJson.put("name", beacon.getBluetoothName());
                beaconJson.put("uuid", beacon.getId1().toString());
                beaconJson.put("major", beacon.getId2().toInt());
                beaconJson.put("minor", beacon.getId3().toInt());
                beaconJson.put("rssi", beacon.getRssi());
                // The same distance value feeds both the number and its proximity label.
                beaconJson.put("distance", beacon.getDistance());
                beaconJson.put("proximity", proximityName(beacon.getDistance()));
                beaconJson.put("macAddress", beacon.getBluetoothAddress());
            } catch (JSONException e) {
                e.printStackTrace();
            }

            jsonArray.put(beaconJson);
        }
        return jsonArray;
    }

    /**
     * Major and minor are always null, which makes them wildcards, so the region matches every
     * major and minor under the uuid, or any beacon when uuid is null.
     */
    public static Region createRegion(String oid, String uuid) {
        Identifier identifier = null;
        if (uuid != null) {
            identifier = Identifier.parse(uuid);
        }
        Region region = new Region(oid, identifier, null, null);
        return region;
    }

    private static boolean hasBluetoothAdapter() {
        return BluetoothAdapter.getDefaultAdapter() != null;
    }

    private static boolean isBluetoothOn() {
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

        if (bluetoothAdapter != null) {
            return bluetoothAdapter.isEnabled();
        }
        return false;
    }

    public static boolean isWifiEnabled(Context context) {
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        return wifiManager.isWifiEnabled();
    }

    public static void callJsFunction(WebView webView, String functionName, Object pojoParam) {
        if (functionName != null && functionName.length() > 0) {
            // Example: name "onBeacons" with a JSONArray gives
            // "javascript:onBeacons(JSON.stringify([...]))". pojoParam is inserted through its
            // toString, so it must already be valid JavaScript literal text.
            functionName = "javascript:" + functionName + "(JSON.stringify(" + pojoParam + "))";
            Log.d("BTWebView", "function==" + functionName);
            ClickTracker.loadUrl(webView, functionName);
        }
    }

    private static String proximityName(double distance) {
        // Exactly -1.0 means unknown. Other values fall into below 1, below 3, and 3 or more, so
        // 0.5 is immediate, 2.9 is near and 3.0 is far.
        if (distance == (-1.0)) {
            return "unknown";
        } else if (distance < 1) {
            return "immediate";
        } else if (distance < 3) {
            return "near";
        } else {
            return "far";
        }
    }
}
