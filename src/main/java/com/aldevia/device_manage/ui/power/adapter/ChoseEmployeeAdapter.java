/*
 * Drives a staff-picker list where a tap selects one employee. Each bind paints the row orange
 * when its Staff is in mEmployeeList and white otherwise. A click rewrites that list to hold only
 * the tapped person, sends the list to the pick listener, and redraws every row so the highlight
 * follows the selection.
 */
package com.aldevia.device_manage.ui.power.adapter;

import android.content.Context;
import android.view.View;

import com.aldevia.device_manage.R;
import com.aldevia.device_manage.base.BaseDataBoundListAdapter;
import com.aldevia.device_manage.base.BaseDataBoundViewHolder;
import com.aldevia.device_manage.databinding.ItemChoseEmployeeBinding;
import com.aldevia.device_manage.ui.task.model.Staff;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import v2.ClickTracker;

public class ChoseEmployeeAdapter extends BaseDataBoundListAdapter<Staff, ItemChoseEmployeeBinding> {
    /**
     * Used only to look up the two background colours in bind.
     */
    private Context mContext;
    /**
     * Current selection, shared by every row's click handler and returned as-is by getChooseStaff.
     * Membership is tested with Staff.equals.
     */
    private List<Staff> mEmployeeList = new ArrayList<>();
    private OnPickListener mPickListener;

    public List<Staff> getChooseStaff(){
        return mEmployeeList;
    }

    public interface OnPickListener {
        void onPick(List<Staff> employees);
    }

    public void setOnPickListener(OnPickListener listener) {
        this.mPickListener = listener;
    }

    public ChoseEmployeeAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    protected boolean areItemsTheSame(Staff oldItem, Staff newItem) {
        // Row identity is full equality of the Staff objects. Content equality only compares id
        // and name, so a change in any other field is not treated as a content change.
        return Objects.equals(oldItem, newItem);
    }

    @Override
    protected boolean areContentsTheSame(Staff oldItem, Staff newItem) {
        return Objects.equals(oldItem.getId(), newItem.getId())
                && Objects.equals(oldItem.getName(), newItem.getName());
    }

    @Override
    protected void bind(BaseDataBoundViewHolder<ItemChoseEmployeeBinding> holder, int position, Staff item) {
        holder.binding.setEmployee(item);
        // Recycled rows must be repainted both ways, or a white row could keep the orange
        // background left by an earlier item.
        if (mEmployeeList.contains(item)) {
            holder.binding.clBg.setBackgroundColor(mContext.getResources().getColor(R.color.main_orange_color_90));
        } else {
            holder.binding.clBg.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        }
        holder.binding.clBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickTracker.onClick(view);
                // Clearing first makes the selection single. Tapping staff B while A is selected
                // leaves the list as [B], and the full refresh below turns A's row white again.
                mEmployeeList.clear();
                if (mEmployeeList.contains(item)) {
                    mEmployeeList.remove(item);
                } else {
                    mEmployeeList.add(item);
                }
                mPickListener.onPick(mEmployeeList);
                // A full refresh is needed because the previously selected row sits at an unknown
                // position and must lose its highlight.
                notifyDataSetChanged();
            }
        });
    }
}
