/*
 * Shows one group per AlarmTypeResponse, each with a title and a nested two-column grid of its
 * source categories, and keeps one checked category across all groups. Tapping a category in any
 * nested grid clears the first checked entry in every group, marks the tapped entry and notifies
 * OnCheckedListener. The listener is called without a null check, so it must be set before the
 * first tap.
 */
package com.calnonia.firecontrol.adapter;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnonia.firecontrol.R;
import com.calnonia.firecontrol.bean.AlarmTypeResponse;
import com.galnodor.core.adapter.BaseRecyclerViewAdapter;
import com.galnodor.core.adapter.BaseViewHolder;

public class DropdownSecondaryListAdapter extends BaseRecyclerViewAdapter<AlarmTypeResponse, BaseViewHolder> {

    private OnCheckedListener onCheckedListener;

    public DropdownSecondaryListAdapter() {
        super(R.layout.item_secondarylist);
    }

    public void setOnCheckedListener(OnCheckedListener onCheckedListener) {
        this.onCheckedListener = onCheckedListener;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, AlarmTypeResponse alarmTypeResponse) {
        baseViewHolder.setText(R.id.tv_title, alarmTypeResponse.getAlarmTypeDesc());
        // A new GridLayoutManager and SecondaryAdapter are created on every bind, so each nested
        // grid is rebuilt from the data whenever its group is redrawn.
        RecyclerView recyclerView = baseViewHolder.getView(R.id.rv_secondary_list);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        SecondaryAdapter layoutAdapter = new SecondaryAdapter();
        recyclerView.setAdapter(layoutAdapter);
        // The group title is hidden when the group has no source categories.
        baseViewHolder.getView(R.id.tv_title).setVisibility(alarmTypeResponse.getSourceCategoryList().size() > 0 ? View.VISIBLE : View.GONE);
        layoutAdapter.setOnItemClickListener((adapter, view1, position) -> {
            //index 代表着二级list中已选状态的下标  i代表着当前的下标
            for (int i = 0; i < getDataList().size(); i++) {
                for (int index = 0; index < getDataList().get(i).getSourceCategoryList().size(); index++) {
                    if (getDataList().get(i).getSourceCategoryList().get(index).isChecked()) {
                        getDataList().get(i).getSourceCategoryList().get(index).setChecked(false);
                        notifyItemChanged(i);
                        break;
                    }
                }
            }
            // Marking happens after the clearing pass, so tapping the entry that is already
            // checked leaves it checked.
            layoutAdapter.getItem(position).setChecked(true);
            layoutAdapter.notifyItemChanged(position);
            onCheckedListener.checked();
        });
        layoutAdapter.setNewData(alarmTypeResponse.getSourceCategoryList());
    }

    /**
     * Carries no arguments; the new selection is held only in the checked flags of the data.
     */
    public interface OnCheckedListener {
        void checked();
    }
}
