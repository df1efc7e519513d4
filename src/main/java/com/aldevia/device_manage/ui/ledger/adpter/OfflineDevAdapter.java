/*
 * Lists locally stored ledger devices in item_ledger_offline_input rows and binds each device and
 * its base info for the layout to display. Tapping a row's notice icon passes that device to the
 * listener from setOnNoticeClickListener, which must be set before any tap.
 */
package com.aldevia.device_manage.ui.ledger.adpter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.aldevia.device_manage.R;
import com.aldevia.device_manage.databinding.ItemLedgerOfflineInputBinding;
import com.aldevia.device_manage.ui.ledger.model.LedgerDbDevice;

import v2.ClickTracker;

public class OfflineDevAdapter extends
        BaseQuickAdapter<LedgerDbDevice, BaseDataBindingHolder<ItemLedgerOfflineInputBinding>> {

    /**
     * Used by the notice icon on every row. It stays null until setOnNoticeClickListener runs.
     */
    private OnNoticeClickListener mListener;

    public OfflineDevAdapter() {
        super(R.layout.item_ledger_offline_input);
    }

    public void setOnNoticeClickListener(OnNoticeClickListener listener) {
        mListener = listener;
    }


    @Override
    protected void convert(BaseDataBindingHolder<ItemLedgerOfflineInputBinding> holder, final LedgerDbDevice ledgerDbDevice) {
        ItemLedgerOfflineInputBinding binding = holder.getDataBinding();
        if (binding == null) {
            return;
        }
        binding.setLedgerDevice(ledgerDbDevice);
        binding.setLedgerDeviceInfo(ledgerDbDevice.getBaseInfo());

        binding.ivNotice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                mListener.onNoticeClick(ledgerDbDevice);
            }
        });
    }

    public interface OnNoticeClickListener {
        void onNoticeClick(LedgerDbDevice device);
    }
}
