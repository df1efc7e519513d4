/*
 * Shows a list of plain strings, each handed to the row layout's text binding variable. Item
 * identity and content are both decided by string equality, where null matches only null, so any
 * matched row has identical text.
 */
package com.aldevia.device_manage.ui.task.adapter;

import androidx.annotation.NonNull;

import com.aldevia.device_manage.base.BaseDataBoundListAdapter;
import com.aldevia.device_manage.base.BaseDataBoundViewHolder;
import com.aldevia.device_manage.databinding.ItemTaskItemBinding;

import java.util.Objects;

public class TaskItemAdapter extends BaseDataBoundListAdapter<String, ItemTaskItemBinding> {
    @Override
    protected boolean areItemsTheSame(@NonNull String oldItem, @NonNull String newItem) {
        return Objects.equals(oldItem, newItem);
    }

    @Override
    protected boolean areContentsTheSame(@NonNull String oldItem, @NonNull String newItem) {
        return Objects.equals(oldItem, newItem);
    }

    @Override
    protected void bind(BaseDataBoundViewHolder<ItemTaskItemBinding> vh, int position, String item) {
        vh.binding.setText(item);
    }
}
