/*
 * Shows staff rows that the user selects by tapping; the selection flag is stored on each Staff
 * object, so getSelectedStaffs reads it back by scanning the items. Binding joins the staff's
 * non-empty skill label names into one comma-separated line. The diff callbacks compare whole
 * items for identity, and name, labels and selection flag for content.
 */
package com.aldevia.device_manage.ui.task.check.handle.adapter;

import android.text.TextUtils;
import android.view.View;

import com.galnodor.common.R;
import com.aldevia.device_manage.base.BaseDataBoundListAdapter;
import com.aldevia.device_manage.base.BaseDataBoundViewHolder;
import com.aldevia.device_manage.databinding.ItemAssignStaffBinding;
import com.aldevia.device_manage.ui.task.model.SkillLabel;
import com.aldevia.device_manage.ui.task.model.Staff;

import java.util.ArrayList;
import java.util.Objects;

import v2.ClickTracker;

public class AddStaffAdapter extends BaseDataBoundListAdapter<Staff, ItemAssignStaffBinding> {

    @Override
    protected boolean areItemsTheSame(Staff oldItem, Staff newItem) {
        // Identity rests entirely on Staff's equals, so two rows count as the same item only if
        // Staff considers them equal.
        return Objects.equals(oldItem, newItem);
    }

    @Override
    protected boolean areContentsTheSame(Staff oldItem, Staff newItem) {
        return Objects.equals(oldItem.getName(), newItem.getName()) &&
                Objects.equals(oldItem.getLabels(), newItem.getLabels()) &&
                Objects.equals(oldItem.isSelected(), newItem.isSelected());
    }

    @Override
    protected void bind(BaseDataBoundViewHolder<ItemAssignStaffBinding> holder, int position, Staff item) {
        holder.binding.setStaff(item);
        holder.binding.tvStaffName.setSelected(item.isSelected());
        // Example: labels "A", "", "B" build "A,B,", since the empty name is skipped, and the
        // trailing comma is then dropped to give "A,B".
        StringBuilder stringBuilder = new StringBuilder();
        if (item.getLabels() != null && !item.getLabels().isEmpty()) {
            for (SkillLabel label : item.getLabels()) {
                if (TextUtils.isEmpty(label.getName()))
                    continue;
                stringBuilder.append(label.getName()).append(",");
            }
            // Needed when every label name is empty: the builder stays empty, and deleteCharAt(-1)
            // would throw.
            if (stringBuilder.length() > 0)
                stringBuilder.deleteCharAt(stringBuilder.length() - 1);
        }
        holder.binding.tvSkillLabel.setText(stringBuilder);

        // A tap flips the flag on the item in place and redraws the whole list, then reports the
        // position captured when this row was bound.
        holder.itemView.setOnClickListener(v -> {
            ClickTracker.onClick(v);
            item.setSelected(!item.isSelected());
            notifyDataSetChanged();
            if (getOnItemClickListener() != null)
                getOnItemClickListener().onItemClick(this, position);
        });

        if (item.isSelected())
            holder.binding.ivCheck.setImageResource(R.drawable.checkbox_checked);
        else
            holder.binding.ivCheck.setImageResource(R.drawable.checkbox_unchecked);
    }

    /**
     * Returns a new list in adapter order; it is empty when there are no items or none are
     * selected.
     */
    public ArrayList<Staff> getSelectedStaffs() {
        ArrayList<Staff> staffs = new ArrayList<>();
        if (getItems() != null)
            for (Staff staff : getItems()) {
                if (staff.isSelected()) {
                    staffs.add(staff);
                }
            }
        return staffs;
    }
}
