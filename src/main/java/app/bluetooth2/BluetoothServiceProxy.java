/*
 * Puts two BluetoothService implementations behind one object, held as a lazily created static
 * singleton, and forwards each request to the second of them.
 */
package app.bluetooth2;

import com.norbelia.rx_base.bluetooth.entry.response.BluetoothBean;
import com.norbelia.rx_base.http.callback.ResultCallback;

public class BluetoothServiceProxy implements BluetoothService {
    private BluetoothService primary;
    private BluetoothService secondary;
    /**
     * Set by the first getInstance call and never cleared, so it lasts for the life of the
     * process.
     */
    private static BluetoothService instance;

    public BluetoothServiceProxy(BluetoothService primary, BluetoothService secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * The arguments count only while instance is null; every later call returns the existing
     * proxy, even if it passes different services.
     */
    public static BluetoothService getInstance(BluetoothService primary, BluetoothService secondary) {
        if (instance == null) {
            instance = new BluetoothServiceProxy(primary, secondary);
        }
        return instance;
    }

    @Override
    public void sendRequest(String device, String tag, ResultCallback<BluetoothBean> callback) {
        // Requests are handled by the secondary service only.
        secondary.sendRequest(device, tag, callback);
    }
}
