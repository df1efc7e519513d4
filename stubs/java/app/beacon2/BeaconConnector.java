// Stand-in for the BrightBeacon SDK's beacon configurator (called under the package "app.beacon2"), a
// vendor jar no registry serves. Configuring needs the SDK's encrypted GATT protocol: this stand-in
// writes to no beacon, so it never reports a result.
package app.beacon2;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

public class BeaconConnector {
    private final JSONObject oldInfo;
    private final JSONObject newInfo;
    private DeviceInfoListener listener;

    public BeaconConnector(Context context, JSONObject oldInfo, JSONObject newInfo) {
        this.oldInfo = oldInfo;
        this.newInfo = newInfo;
    }

    public void setListener(DeviceInfoListener listener) {
        this.listener = listener;
    }

    public void startConfigure() {
        Log.i("BeaconConnector", "beacon " + oldInfo.optString("uuid") + " not configured (no beacon SDK)");
    }
}
