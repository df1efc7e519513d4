/*
 * Binds DeviceInfo attribute rows into data-bound views. Taps on the value text and on the tips
 * icon are both sent to the adapter's item-child click listener, which tells them apart by the
 * view it receives. Each tap is reported to ClickTracker first.
 */
package com.aldevia.device_manage.ui.approval.adapter;

import android.view.View;

import com.aldevia.device_manage.base.BaseDataBoundListAdapter;
import com.aldevia.device_manage.base.BaseDataBoundViewHolder;
import com.aldevia.device_manage.databinding.ItemScrapDevInfoBinding;
import com.aldevia.device_manage.ui.ledger.model.DeviceInfo;

import java.util.Objects;

import v2.ClickTracker;

public class ScrapDeviceInfoAdapter extends BaseDataBoundListAdapter<DeviceInfo, ItemScrapDevInfoBinding> {
    @Override
    protected boolean areContentsTheSame(DeviceInfo oldItem, DeviceInfo newItem) {
        // Content equality covers the attribute name, value and tips text.
        return Objects.equals(oldItem.attrName, newItem.attrName)
                && Objects.equals(oldItem.attrValue, newItem.attrValue)
                && Objects.equals(oldItem.tipsContent, newItem.tipsContent);
    }

    @Override
    protected boolean areItemsTheSame(DeviceInfo oldItem, DeviceInfo newItem) {
        // Item identity is delegated to DeviceInfo's own equals.
        return Objects.equals(oldItem, newItem);
    }

    @Override
    protected void bind(BaseDataBoundViewHolder<ItemScrapDevInfoBinding> holder, int position, DeviceInfo item) {
        holder.binding.setDeviceInfo(item);
        // Listeners are set again on every bind, replacing those left on a recycled holder. The
        // position they capture is the one at bind time.
        holder.binding.tvValue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                // The listener is optional. With none registered, the tap is only tracked.
                if (getOnItemChildClickListener() != null) {
                    getOnItemChildClickListener().onItemChildClick(ScrapDeviceInfoAdapter.this, v, position);
                }
            }
        });
        holder.binding.ivTips.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickTracker.onClick(view);
                if (getOnItemChildClickListener() != null) {
                    getOnItemChildClickListener().onItemChildClick(ScrapDeviceInfoAdapter.this, view, position);
                }
            }
        });
    }
}
