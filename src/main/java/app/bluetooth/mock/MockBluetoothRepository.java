/*
 * Stands in for the Bluetooth service with a lazily created singleton whose sendRequest ignores
 * alarm and owner and, one second later, reports success with a new empty BluetoothBean.
 */
package app.bluetooth.mock;

import android.os.Handler;

import app.bluetooth2.BluetoothService;

import com.norbelia.rx_base.bluetooth.entry.response.BluetoothBean;
import com.norbelia.rx_base.http.callback.ResultCallback;

public class MockBluetoothRepository implements BluetoothService {
    private static BluetoothService instance;

    private MockBluetoothRepository() {}


    public static BluetoothService getInstance() {
        if(instance == null){
            instance = new MockBluetoothRepository();
        }
        return instance;
    }

    @Override
    public void sendRequest(String alarm, String owner, final ResultCallback<BluetoothBean> cb) {
        // new Handler() binds to the calling thread's Looper, so cb runs on that thread and the
        // caller must have a Looper.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                cb.onSuccess(new BluetoothBean());
            }
        }, 1000);

    }
}
