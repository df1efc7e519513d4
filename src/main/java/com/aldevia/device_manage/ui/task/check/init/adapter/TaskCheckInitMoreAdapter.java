/*
 * Shows plain string options as rows, putting each string straight into the row's name text view.
 */
package com.aldevia.device_manage.ui.task.check.init.adapter;

import com.aldevia.device_manage.base.BaseDataBoundListAdapter;
import com.aldevia.device_manage.base.BaseDataBoundViewHolder;
import com.aldevia.device_manage.databinding.ItemTaskCheckInitMoreBinding;

import java.util.Objects;

public class TaskCheckInitMoreAdapter extends BaseDataBoundListAdapter<String, ItemTaskCheckInitMoreBinding> {
    @Override
    protected boolean areContentsTheSame(String oldItem, String newItem) {
        return Objects.equals(oldItem, newItem);
    }

    @Override
    protected boolean areItemsTheSame(String oldItem, String newItem) {
        // The strings double as their own identity, so two equal strings count as the same row
        // even at different positions.
        return Objects.equals(oldItem, newItem);
    }

    @Override
    protected void bind(BaseDataBoundViewHolder<ItemTaskCheckInitMoreBinding> holder, int position, String item) {
        holder.binding.tvItemName.setText(item);
    }
}
