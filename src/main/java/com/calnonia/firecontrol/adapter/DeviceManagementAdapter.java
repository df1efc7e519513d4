/*
 * Binds SearchResultResponse devices into item_device rows. The whole item is handed to the layout
 * through the deviceData binding variable, and then the status label, location text and branch
 * area are set in code by device category. Category 3 hides the status label and appends the
 * remark to the location, while other categories show a status label coloured by the item. Three
 * tap areas report the item with an action code 0, 1 or 2 to one listener.
 */
package com.calnonia.firecontrol.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.calnonia.firecontrol.BR;
import com.calnonia.firecontrol.R;
import com.calnonia.firecontrol.api.SearchResultResponse;
import com.calnonia.firecontrol.databinding.ItemDeviceBinding;
import com.galnodor.architecture.mvvm.binding.recyclerview.BaseDataBindingAdapter;

import v2.ClickTracker;

public class DeviceManagementAdapter extends BaseDataBindingAdapter<SearchResultResponse, ItemDeviceBinding> {

    private OnItemChildClickListener onItemChildClickListener;

    public void setOnItemChildClickListener(OnItemChildClickListener onItemChildClickListener) {
        this.onItemChildClickListener = onItemChildClickListener;
    }

    /**
     * Items count as the same when equals holds, and as unchanged when their ids are equal; the
     * ids are compared with equals rather than ==.
     */
    public DeviceManagementAdapter(Context context) {
        super(context, new DiffUtil.ItemCallback<SearchResultResponse>() {
            @Override
            public boolean areItemsTheSame(SearchResultResponse oldItem, SearchResultResponse newItem) {
                return oldItem.equals(newItem);
            }

            @Override
            public boolean areContentsTheSame(SearchResultResponse oldItem, SearchResultResponse newItem) {
                return oldItem.getId().equals(newItem.getId());
            }
        });
    }

    @Override
    protected int getLayoutResId(int viewType) {
        return R.layout.item_device;
    }

    @Override
    protected void onBindItem(ItemDeviceBinding binding, SearchResultResponse item, RecyclerView.ViewHolder holder) {
        // Sets the deviceData variable so the layout's own binding expressions can read the item;
        // the explicit setters below run after it.
        binding.setVariable(BR.deviceData, item);
        if (item.getDeviceCategory() == 3) {
            binding.tvStatus.setVisibility(View.GONE);
            // With a remark, the location becomes "location（remark）" with full-width brackets; for
            // example, "Room 3" and "north wall" give "Room 3（north wall）". An empty or null
            // remark shows the location alone.
            if (TextUtils.isEmpty(item.getRemark())) {
                binding.tvLocation.setText(item.getLocation());
            } else
                binding.tvLocation.setText(item.getLocation() + "（" + item.getRemark() + "）");
        } else {
            binding.tvStatus.setVisibility(View.VISIBLE);
            // The item supplies both the colour id and the background resource id for its status
            // label; the colour id is resolved through the adapter's context.
            binding.tvStatus.setTextColor(mContext.getResources().getColor(item.getLabelTextColorId()));
            binding.tvStatus.setBackgroundResource(item.getLabelBackgroundColorId());
            binding.tvLocation.setText(item.getLocation());
        }
        // The branch tap area is hidden for categories 3 and 4 and shown for every other category,
        // so action code 1 can only come from rows of other categories.
        if (item.getDeviceCategory() == 3 || item.getDeviceCategory() == 4) {
            binding.flBranch.setVisibility(View.GONE);
        } else {
            binding.flBranch.setVisibility(View.VISIBLE);
        }
        // Action codes are 0 from flDocDetail, 1 from flBranch and 2 from flAlarm. The listener is
        // called without a null check, so it must be set before rows are tapped.
        binding.flDocDetail.setOnClickListener(v -> {
            ClickTracker.onClick(v);
            onItemChildClickListener.click(item, 0);
        });
        binding.flBranch.setOnClickListener(v -> {
            ClickTracker.onClick(v);
            onItemChildClickListener.click(item, 1);
        });
        binding.flAlarm.setOnClickListener(v -> {
            ClickTracker.onClick(v);
            onItemChildClickListener.click(item, 2);
        });
    }

    /**
     * Despite its name, the second argument is the action code chosen by the tapped area, not a
     * row position.
     */
    public interface OnItemChildClickListener {
        void click(SearchResultResponse item, int position);
    }
}
