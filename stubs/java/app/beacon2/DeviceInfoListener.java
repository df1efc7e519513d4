// Stand-in for the BrightBeacon SDK's device-info callback (called under the package "app.beacon2").
package app.beacon2;

import org.json.JSONObject;

public interface DeviceInfoListener {
    void onResult(JSONObject info);
}
