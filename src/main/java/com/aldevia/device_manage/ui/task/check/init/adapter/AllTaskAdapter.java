/*
 * Binds TaskKinds items into rows of the all-kinds list, setting each row's name text to the
 * item's description.
 */
package com.aldevia.device_manage.ui.task.check.init.adapter;

import com.aldevia.device_manage.base.BaseDataBoundListAdapter;
import com.aldevia.device_manage.base.BaseDataBoundViewHolder;
import com.aldevia.device_manage.databinding.ItemTaskAllKindBinding;
import com.aldevia.device_manage.ui.task.model.TaskKinds;

import java.util.Objects;

public class AllTaskAdapter extends BaseDataBoundListAdapter<TaskKinds, ItemTaskAllKindBinding> {

    @Override
    protected boolean areContentsTheSame(TaskKinds oldItem, TaskKinds newItem) {
        return Objects.equals(oldItem, newItem);
    }

    @Override
    protected boolean areItemsTheSame(TaskKinds oldItem, TaskKinds newItem) {
        // Identity and content both use Objects.equals, so an equal item is kept as the same row
        // with nothing to rebind. Any unequal item is treated as a removed row plus an inserted
        // one.
        return Objects.equals(oldItem, newItem);
    }

    @Override
    protected void bind(BaseDataBoundViewHolder<ItemTaskAllKindBinding> holder, int position, TaskKinds item) {
        holder.binding.tvItemName.setText(item.getDesc());
    }
}
