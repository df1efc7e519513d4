/*
 * Binds device attributes into a nested list, treating rows as the same when their objects are
 * equal and their content as unchanged when their id fields match.
 */
package com.aldevia.device_manage.ui.power.adapter;

import com.aldevia.device_manage.base.BaseDataBoundListAdapter;
import com.aldevia.device_manage.base.BaseDataBoundViewHolder;
import com.aldevia.device_manage.databinding.ItemPowerListBinding;
import com.aldevia.device_manage.ui.power.model.PowerTaskDetail;

import java.util.Objects;

public class PowerTaskItemAdapter extends BaseDataBoundListAdapter<PowerTaskDetail.DeviceAttribute, ItemPowerListBinding> {


    @Override
    protected boolean areItemsTheSame(PowerTaskDetail.DeviceAttribute oldItem, PowerTaskDetail.DeviceAttribute newItem) {
        return Objects.equals(oldItem, newItem);
    }

    @Override
    protected boolean areContentsTheSame(PowerTaskDetail.DeviceAttribute oldItem, PowerTaskDetail.DeviceAttribute newItem) {
        return Objects.equals(oldItem.id, newItem.id);
    }

    @Override
    protected void bind(BaseDataBoundViewHolder<ItemPowerListBinding> holder, int position, PowerTaskDetail.DeviceAttribute item) {
        holder.binding.setEnergyTask(item);
    }
}
