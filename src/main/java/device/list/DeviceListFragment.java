/*
 * Shows Bluetooth devices in a list and passes the one the user taps to a registered listener,
 * then hides itself with bottom-dialog animations. The hooks depend on each other's order:
 * initView must run before init, which builds the list from those views, and init must run before
 * initEvent, which uses the adapter it creates. Devices can be supplied before or after the list
 * exists.
 */
package device.list;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.norbelia.rx_base.base.BaseFragment;
import com.norbelia.rx_base.bluetooth.entry.bean.BluetoothDeviceBean;
import com.norbelia.rx_base.recyclerview.CommonAdapter;
import com.norbelia.rx_base.recyclerview.EmptyAbleSwipeRecyclerView;
import com.norbelia.rx_base.widget.TitleBarLayout;
import com.rx.bluetooth.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择蓝牙设备
 */
public class DeviceListFragment extends BaseFragment {

    private DeviceListAdapter adapter;
    /**
     * Starts as an empty list and holds devices given before the adapter exists, so that initList
     * can show them later.
     */
    private List<BluetoothDeviceBean> devices = new ArrayList<BluetoothDeviceBean>();

    private View emptyView;
    private EmptyAbleSwipeRecyclerView listView;
    private TitleBarLayout titleBar;

    private OnDeviceSelectListener listener;

    private void initList() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        listView.setLayoutManager(linearLayoutManager);
        listView.setHasFixedSize(true);
        adapter = new DeviceListAdapter(mActivity);
        listView.setAdapter(adapter);
        // Hands the adapter whatever list is current, which may have come from an earlier
        // setDevices call.
        adapter.setDataList(devices);
        listView.setEmptyView(emptyView, 0);
        listView.setStartCheck(true);
    }

    public static DeviceListFragment newInstance() {
        return new DeviceListFragment();
    }

    @Override
    public int createView() {
        return R.layout.rx_fragment_device_list;
    }

    @Override
    public void init() {
        initList();
    }

    @Override
    public void initEvent() {
        titleBar.setOnLeftIconClickListener(new TitleBarLayout.OnLeftIconClickListener() {
            @Override
            public void onLeftClick() {
                dismiss();
            }
        });
        adapter.setItemClickListener(new CommonAdapter.OnItemClickListener<BluetoothDeviceBean>() {
            @Override
            public void onItemClick(int adapterPosition, BluetoothDeviceBean data) {
                // With no listener set, a tap does nothing and the fragment stays visible.
                if (listener != null) {
                    dismiss();
                    listener.onDeviceSelected(data);
                }
            }
        });
    }

    @Override
    public void initView(View view) {
        emptyView = view.findViewById(com.norbelia.rx_base.R.id.empty_layout);
        listView = view.findViewById(R.id.list_view);
        titleBar = view.findViewById(R.id.title_bar);
    }

    public void dismiss() {
        // Hides the fragment rather than removing it, so the fragment and its list stay available
        // for reuse. Allowing state loss keeps the commit from throwing after the host has saved
        // its state.
        getFragmentManager().beginTransaction()
                .setCustomAnimations(com.norbelia.rx_base.R.anim.rx_bottom_dialog_enter,
                        com.norbelia.rx_base.R.anim.rx_bottom_dialog_outside,
                        com.norbelia.rx_base.R.anim.rx_bottom_dialog_enter,
                        com.norbelia.rx_base.R.anim.rx_bottom_dialog_outside)
                .hide(this).commitAllowingStateLoss();
    }

    /**
     * Before initList has run the adapter is null, so the list is only stored here and picked up
     * by initList later.
     */
    public void setDevices(List<BluetoothDeviceBean> devices) {
        this.devices = devices;
        if (adapter != null) adapter.setDataList(devices);
    }

    public void setOnDeviceSelectListener(OnDeviceSelectListener listener) {
        this.listener = listener;
    }

    public interface OnDeviceSelectListener {
        void onDeviceSelected(BluetoothDeviceBean device);
    }
}
