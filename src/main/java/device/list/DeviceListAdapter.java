/*
 * Binds each Bluetooth device bean to a row of rx_item_device_list and shows its name.
 */
package device.list;

import android.content.Context;

import com.norbelia.rx_base.bluetooth.entry.bean.BluetoothDeviceBean;
import com.norbelia.rx_base.recyclerview.CommonAdapter;
import com.rx.bluetooth.R;

public class DeviceListAdapter extends CommonAdapter<BluetoothDeviceBean> {

    public DeviceListAdapter(Context context) {
        super(context);
    }

    @Override
    public int bindItemView(int viewType) {
        return R.layout.rx_item_device_list;
    }

    @Override
    public void onBindView(CommonViewHolder holder, BluetoothDeviceBean bluetoothDeviceBean, int position) {
        // The divider line is hidden on the first row only, so dividers appear only between
        // entries.
        holder.setVisible(R.id.item_line, position != 0);
        holder.setText(R.id.item_name, bluetoothDeviceBean.getName());
    }
}
