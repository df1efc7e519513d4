/*
 * Binds ScrapDevice items into data-bound rows and supplies the two diff checks the base list
 * adapter uses to decide which rows changed and which stayed the same.
 */
package com.aldevia.device_manage.ui.approval.adapter;

import com.aldevia.device_manage.base.BaseDataBoundListAdapter;
import com.aldevia.device_manage.base.BaseDataBoundViewHolder;
import com.aldevia.device_manage.databinding.ItemScrapDeviceBinding;
import com.aldevia.device_manage.ui.approval.model.ScrapDevice;

import java.util.Objects;

public class ScrapDeviceAdapter extends BaseDataBoundListAdapter<ScrapDevice, ItemScrapDeviceBinding> {
    @Override
    protected boolean areContentsTheSame(ScrapDevice oldItem, ScrapDevice newItem) {
        // Only the name, number, space name and space description are compared. A change to any
        // other field, such as brand, is not reported as a content change.
        return Objects.equals(oldItem.getName(), newItem.getName())
                && Objects.equals(oldItem.getNo(), newItem.getNo())
                && Objects.equals(oldItem.getSpaceName(), newItem.getSpaceName())
                && Objects.equals(oldItem.getSpaceDesc(), newItem.getSpaceDesc());
    }

    @Override
    protected boolean areItemsTheSame(ScrapDevice oldItem, ScrapDevice newItem) {
        // ScrapDevice does not override equals, so only the same instance counts as the same item.
        // Objects.equals also accepts nulls.
        return Objects.equals(oldItem, newItem);
    }

    @Override
    protected void bind(BaseDataBoundViewHolder<ItemScrapDeviceBinding> holder, int position, ScrapDevice item) {
        holder.binding.setScrapDevice(item);
    }
}
