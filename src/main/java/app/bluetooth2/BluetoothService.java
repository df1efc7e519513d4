/*
 * Declares one request operation: send a tagged request for a device and get the BluetoothBean
 * result through a ResultCallback.
 */
package app.bluetooth2;

import com.norbelia.rx_base.bluetooth.entry.response.BluetoothBean;
import com.norbelia.rx_base.http.callback.ResultCallback;

/** Bluetooth Service Interface. */
public interface BluetoothService {
    void sendRequest(String device, String tag, ResultCallback<BluetoothBean> callback);
}
