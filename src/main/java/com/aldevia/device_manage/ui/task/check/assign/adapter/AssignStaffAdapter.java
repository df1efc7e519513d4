/*
 * Binds staff rows showing the name, comma-joined skill labels and a check icon. Single selection
 * is kept by storing the selected flag on the Staff objects themselves. A row click clears every
 * item's flag, sets the clicked one, redraws all rows and then notifies the item listener with the
 * position read at click time. getSelectedStaff scans the current items for the first flagged one,
 * and that is how the activity reads the choice.
 */
package com.aldevia.device_manage.ui.task.check.assign.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galnodor.common.R;
import com.aldevia.device_manage.base.BaseDataBoundListAdapter;
import com.aldevia.device_manage.base.BaseDataBoundViewHolder;
import com.aldevia.device_manage.databinding.ItemAssignStaffBinding;
import com.aldevia.device_manage.ui.task.model.SkillLabel;
import com.aldevia.device_manage.ui.task.model.Staff;

import java.util.Objects;

import v2.ClickTracker;

/*
 * 选择具体的人(集成了单选)
 */
public class AssignStaffAdapter extends BaseDataBoundListAdapter<Staff, ItemAssignStaffBinding> {

    @Override
    protected void bind(BaseDataBoundViewHolder<ItemAssignStaffBinding> holder, int position, @NonNull Staff item) {
        holder.binding.setStaff(item);
        // The name view's selected state follows the item's flag, so its look matches the check
        // icon.
        holder.binding.tvStaffName.setSelected(item.isSelected());


        // Each non-empty label name is followed by a comma, so labels A, "", B give "A,B,"; no
        // labels give empty text.
        StringBuilder builder = new StringBuilder();
        if (item.getLabels() != null && !item.getLabels().isEmpty()) {
            for (SkillLabel label : item.getLabels()) {
                if (TextUtils.isEmpty(label.getName()))
                    continue;
                builder.append(label.getName()).append(",");
            }

        }
        holder.binding.tvSkillLabel.setText(builder);

        holder.itemView.setOnClickListener(v -> {
            //单选，选中一个模块，其他的全部取消选中
            ClickTracker.onClick(v);
            // Read before notifyDataSetChanged, which makes the adapter position unknown until layout.
            int currentPosition = holder.getAdapterPosition();
            // Clears every item in the current list so that at most one stays selected.
            for (Staff staff : getItems()) {
                staff.setSelected(false);
            }

            item.setSelected(true);
            // A full redraw so the previously checked row also swaps its icon.
            notifyDataSetChanged();

            //回调
            if (getOnItemClickListener() != null && currentPosition != RecyclerView.NO_POSITION) {
                // This position is read from the holder at click time.
                getOnItemClickListener().onItemClick(this, currentPosition);
            }
        });

        if(item.isSelected()){
            holder.binding.ivCheck.setImageResource(R.drawable.checkbox_checked);
        }else {
            holder.binding.ivCheck.setImageResource(R.drawable.checkbox_unchecked);
        }
    }


    @Override
    protected boolean areItemsTheSame(@NonNull Staff oldItem, @NonNull Staff newItem) {
        // Identity relies on Staff equality, so the diff result depends on how Staff defines
        // equals.
        return Objects.equals(oldItem, newItem);
    }

    @Override
    protected boolean areContentsTheSame(@NonNull Staff oldItem, @NonNull Staff newItem) {
        // The selected flag is part of the content check, so a selection change counts as a
        // change.
        return Objects.equals(oldItem.getLabels(), newItem.getLabels())
            && Objects.equals(oldItem.getName(), newItem.getName())
            && Objects.equals(oldItem.isSelected(), newItem.isSelected());
    }

    //获取当前选中的 checkedStaff
    public Staff getSelectedStaff() {
        // A null list reports no selection, the same as a list with nothing flagged.
        if (getItems() == null)
            return null;

        for (Staff staff : getItems()) {
            if (staff.isSelected()) {
                return staff;
            }
        }

        return null;
    }
}
