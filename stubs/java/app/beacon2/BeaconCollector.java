// Stand-in for the BrightBeacon SDK's beacon collector (called under the package "app.beacon2"), a
// vendor jar no registry serves. Collecting needs the SDK's encrypted GATT protocol: this stand-in
// connects to no beacon, so it never reports a result.
package app.beacon2;

import android.content.Context;
import android.util.Log;

public class BeaconCollector {
    private final String uuid;
    private final int major;
    private final int minor;
    private DeviceInfoListener listener;

    public BeaconCollector(Context context, String uuid, int major, int minor) {
        this.uuid = uuid;
        this.major = major;
        this.minor = minor;
    }

    public void setListener(DeviceInfoListener listener) {
        this.listener = listener;
    }

    public void startCollect() {
        Log.i("BeaconCollector", "beacon " + uuid + "/" + major + "/" + minor + " not collected (no beacon SDK)");
    }
}
