/*
 * Callbacks for the Bluetooth door-opening screen: either the fetched door card or an error
 * message with a flag for missing permission.
 */
package contract;

import com.norbelia.rx_base.base.IBaseContract;
import com.norbelia.rx_base.bluetooth.entry.response.BluetoothBean;

/**
 * 蓝牙开门页（门卡号）
 */
public interface OpenDoorView extends IBaseContract.IBaseView {

    void showCardNumber(BluetoothBean bluetoothBean);

    /**
     * @param isPermission 账号没有开门权限
     */
    void requestCardNumError(String msg, boolean isPermission);
}
