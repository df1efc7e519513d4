/*
 * Fetches the data for a Bluetooth card by asking the server for the card number tied to a mobile
 * and card number, and at the same time for the UUID list. It merges both into one BluetoothBean
 * for the caller's callback, and getInstance creates one shared instance lazily.
 */
package app.bluetooth3;

import app.bluetooth2.BluetoothService;

import com.norbelia.rx_base.bluetooth.api.BluetoothApi;
import com.norbelia.rx_base.bluetooth.entry.response.BluetoothBean;
import com.norbelia.rx_base.http.HttpUtils;
import com.norbelia.rx_base.http.callback.ResultCallback;
import com.norbelia.rx_base.http.utils.TransformUtils;

import java.util.List;

public class BluetoothRepository implements BluetoothService {

    private static BluetoothService instance;

    private BluetoothRepository() {

    }

    public static BluetoothService getInstance() {
        if (instance == null) {
            instance = new BluetoothRepository();
        }

        return instance;
    }


    private static BluetoothBean buildCardBean(String cardNum, List uuidList) throws Exception {
        BluetoothBean bluetoothBean = new BluetoothBean();
        bluetoothBean.setCardNum(cardNum);
        bluetoothBean.setUuidList(uuidList);

        return bluetoothBean;
    }

    @Override
    public void sendRequest(String mobile, String cardNum, ResultCallback<BluetoothBean> callback) {
        BluetoothApi api = HttpUtils.getService(BluetoothApi.class);

        // zipWith pairs the first parsed item of each request, so the callback gets a bean only
        // after both reply; an error from either request, or one thrown by buildCardBean, ends the
        // stream with an error instead.
        api.requestBlueToothCardNum(mobile, cardNum).compose(TransformUtils.parseResult())
                .zipWith(api.requestUUIDList().compose(TransformUtils.parseResult()), (model, uuidList) -> buildCardBean(model, uuidList))
                .subscribe(callback);
    }
}
