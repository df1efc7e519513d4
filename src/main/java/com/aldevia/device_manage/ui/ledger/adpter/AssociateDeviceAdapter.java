/*
 * Binds LedgerDevice rows into item_ledger_pick rows for a list that supports load-more paging.
 * One flag, set through showInvisibleView and shared by every row, decides whether the action
 * button and the QR code number appear. Changing the flag rebinds all rows. Tapping the button
 * passes that row's device to the listener from setListener, which must be set before any row can
 * be tapped.
 */
package com.aldevia.device_manage.ui.ledger.adpter;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.aldevia.device_manage.R;
import com.aldevia.device_manage.databinding.ItemLedgerPickBinding;
import com.aldevia.device_manage.ui.ledger.model.LedgerDevice;

import v2.ClickTracker;

public class AssociateDeviceAdapter extends BaseQuickAdapter<LedgerDevice, BaseDataBindingHolder<ItemLedgerPickBinding>>
        implements LoadMoreModule {
    /**
     * Shared by all rows. It starts false, so the button and QR code number stay hidden until
     * showInvisibleView(true) is called.
     */
    private boolean mVisible = false;
    private OnDealScanEventListener mListener;

    public AssociateDeviceAdapter() {
        super(R.layout.item_ledger_pick);
    }

    public void setListener(OnDealScanEventListener listener) {
        mListener = listener;
    }

    public void showInvisibleView(boolean visible) {
        mVisible = visible;
        // Rebinds every row so convert reapplies the new flag to views that are already on screen.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseDataBindingHolder<ItemLedgerPickBinding> holder, final LedgerDevice ledgerDevice) {
        ItemLedgerPickBinding binding = holder.getDataBinding();
        if (binding == null) {
            return;
        }
        binding.setLedgerDeviceInfo(ledgerDevice.baseInfo);
        binding.setLedgerDevice(ledgerDevice);
        binding.btnDealTask.setVisibility(mVisible ? View.VISIBLE : View.GONE);

        // A non-empty dqId without the "calnonia_" prefix gets the re-associate label. An empty id or
        // one with that prefix gets the plain associate label.
        binding.btnDealTask.setText(getContext().getString(
                !TextUtils.isEmpty(ledgerDevice.dqId) && !ledgerDevice.dqId.startsWith("calnonia_")
                        ? R.string.ledger_re_associate : R.string.ledger_dev_associate));
        // The QR code number follows the same flag as the button, so the two always appear or hide
        // together.
        binding.tvQrCodeNum.setVisibility(!mVisible ? View.GONE : View.VISIBLE);

        binding.btnDealTask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                // Reports the device bound to this row when it was last converted, since the
                // handler captures that final parameter.
                mListener.dealScanEvent(ledgerDevice);
            }
        });

        addLoadMoreModule(AssociateDeviceAdapter.this);
    }

    public interface OnDealScanEventListener {
        void dealScanEvent(LedgerDevice ledgerDevice);
    }
}
