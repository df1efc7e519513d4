/*
 * The view contract a Bluetooth door-opening presenter reports to: the door-card lookup either
 * yields the card and device data, or an error saying whether it failed for lack of permission.
 */
package opendoor;

import com.norbelia.rx_base.base.IBaseContract;
import com.norbelia.rx_base.bluetooth.model.SRBluetoothBeanResponse;

/**
 * 蓝牙开门页（门卡与设备列表）
 */
public interface OpenDoorView extends IBaseContract.IBaseView {

    /**
     * Called with the card and device data once the lookup succeeds.
     */
    void onBluetoothBeanResponse(SRBluetoothBeanResponse response);

    /**
     * @param isPermission 账号没有开门权限
     */
    void requestCardNumError(String msg, boolean isPermission);
}
