/*
 * A data-bound list adapter for TaskSpaceDevice rows, each with a choose checkbox. Selection is
 * tracked in two places: each item's own selected flag and the private selectedSet. Each checkbox
 * change updates both and tells the item-check listener whether every item is now selected.
 * setAllSelected updates all items at once and redraws the whole list.
 */
package com.aldevia.device_manage.ui.task.check.receive.adapter;

import android.widget.CompoundButton;

import com.aldevia.device_manage.base.BaseDataBoundViewHolder;
import com.aldevia.device_manage.base.ExpandBaseDataBoundListAdapter;
import com.aldevia.device_manage.databinding.ItemReceiveContentBinding;
import com.aldevia.device_manage.ui.task.model.TaskSpaceDevice;

import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

import v2.ClickTracker;

public class TaskReceiveAdapter extends ExpandBaseDataBoundListAdapter {
    /**
     * Membership depends on TaskSpaceDevice equals/hashCode, so adding an item twice keeps one
     * entry.
     */
    private Set<TaskSpaceDevice> selectedSet = new HashSet<>();

    @Override
    protected boolean areItemsTheSame(TaskSpaceDevice oldItem, TaskSpaceDevice newItem) {
        // Item identity uses the whole object's equals, while content equality compares only id,
        // name and no.
        return Objects.equals(oldItem, newItem);
    }

    @Override
    protected boolean areContentsTheSame(TaskSpaceDevice oldItem, TaskSpaceDevice newItem) {
        return Objects.equals(oldItem.getId(), newItem.getId()) &&
                Objects.equals(oldItem.getName(), newItem.getName()) &&
                Objects.equals(oldItem.getNo(), newItem.getNo());
    }

    @Override
    protected void bind(BaseDataBoundViewHolder<ItemReceiveContentBinding> viewHolder, int position
            , TaskSpaceDevice item) {
        viewHolder.binding.receiveitemCbChoose.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                ClickTracker.onCheckedChanged(buttonView, isChecked);
                // Each change flips the item's flag rather than copying isChecked.
                item.setSelected(!item.isSelected());
                if (isChecked) {
                    selectedSet.add(item);
                    // Every check is reported, with true only when it completes the set. Any
                    // uncheck reports false.
                    getOnItemCheckListener().onItemCheckClick(calculateSelectedAll());
                } else {
                    getOnItemCheckListener().onItemCheckClick(false);
                    selectedSet.remove(item);
                }
            }
        });
    }

    /**
     * Returns false at the first unselected item and true otherwise. For example, three items with
     * two selected give false, and an empty list gives true.
     */
    protected boolean calculateSelectedAll(){
        for (TaskSpaceDevice task : items) {
            if (task instanceof TaskSpaceDevice) {
                if (!((TaskSpaceDevice) task).isSelected()){
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public void setAllSelected(boolean isSelected) {
        // Every item's flag and its membership in selectedSet are set to the same value, and
        // notifyDataSetChanged then rebinds every row.
        for (TaskSpaceDevice task : items) {
            task.setSelected(isSelected);
            if (isSelected) {
                selectedSet.add(task);
            } else {
                selectedSet.remove(task);
            }
        }
        notifyDataSetChanged();
    }
}
