/*
 * Drives a multi-select checklist of power tasks kept in mChosePowerTaskList. Each bind syncs a
 * row's checkbox with that list, and user toggles add or remove the row's item. After each toggle
 * the same list object is handed to the OnCheckedSortListener. setAllChose fills or empties the
 * list from the adapter's items and redraws the rows without calling the listener.
 */
package com.aldevia.device_manage.ui.power.adapter;

import android.widget.CompoundButton;

import com.aldevia.device_manage.base.BaseDataBoundListAdapter;
import com.aldevia.device_manage.base.BaseDataBoundViewHolder;
import com.aldevia.device_manage.databinding.ItemChoseTaskBinding;
import com.aldevia.device_manage.ui.power.model.PowerTaskEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import v2.ClickTracker;

public class ChoseTaskAdapter extends BaseDataBoundListAdapter<PowerTaskEntity, ItemChoseTaskBinding> {

    public interface OnCheckedSortListener {
        void getCheckedSort(List<PowerTaskEntity> sortList);
    }

    private OnCheckedSortListener mListener;
    /**
     * Checked tasks in the order the user ticked them; membership uses PowerTaskEntity.equals.
     */
    private List<PowerTaskEntity> mChosePowerTaskList = new ArrayList<>();

    public void setAllChose(boolean isChecked) {
        // With no items loaded the selection is left untouched, and the rows are still refreshed.
        if (getItems() != null) {
            mChosePowerTaskList.clear();
            if (isChecked) {
                mChosePowerTaskList.addAll(getItems());
            }
        }
        notifyDataSetChanged();
    }

    public void setCheckSortListener(OnCheckedSortListener listener) {
        this.mListener = listener;
    }


    @Override
    protected boolean areItemsTheSame(PowerTaskEntity oldItem, PowerTaskEntity newItem) {
        return Objects.equals(oldItem, newItem);
    }

    @Override
    protected boolean areContentsTheSame(PowerTaskEntity oldItem, PowerTaskEntity newItem) {
        // Five fields decide whether a row's content changed, so edits to the name, recorder, type
        // or status trigger a rebind.
        return Objects.equals(oldItem.getId(), newItem.getId())
                && Objects.equals(oldItem.getName(), newItem.getName())
                && Objects.equals(oldItem.getRecordBy(), newItem.getRecordBy())
                && Objects.equals(oldItem.getType(), newItem.getType())
                && Objects.equals(oldItem.getStatus(), newItem.getStatus());
    }

    @Override
    protected void bind(BaseDataBoundViewHolder<ItemChoseTaskBinding> holder, int position, PowerTaskEntity item) {
        holder.binding.setTaskEntity(item);

        // The recycled checkbox may still carry the listener from the item it showed before.
        // Detaching it first stops the setChecked calls below from adding or removing that other
        // item in the selection.
        holder.binding.cbChose.setOnCheckedChangeListener(null);
        if (mChosePowerTaskList.contains(item)) {
            holder.binding.cbChose.setChecked(true);
        } else {
            holder.binding.cbChose.setChecked(false);
        }

        holder.binding.cbChose.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                ClickTracker.onCheckedChanged(compoundButton,isChecked);
                if (isChecked) {
                    // The contains guard keeps the list free of duplicates even if the checked
                    // event repeats.
                    if (!mChosePowerTaskList.contains(item)) {
                        mChosePowerTaskList.add(item);
                    }
                } else{
                    mChosePowerTaskList.remove(item);
                }
                // Passes the adapter's own list rather than a copy, so the receiver sees later
                // changes too.
                mListener.getCheckedSort(mChosePowerTaskList);
            }
        });
    }
}
