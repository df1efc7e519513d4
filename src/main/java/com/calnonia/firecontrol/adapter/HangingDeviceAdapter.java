/*
 * Shows SearchResultResponse devices in the shared item_search_fire_device_result row with their
 * name, code and location. It hides the status label that HangingHostAdapter fills in for the same
 * layout, and it sets up no tap handling.
 */
package com.calnonia.firecontrol.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.calnonia.firecontrol.R;
import com.calnonia.firecontrol.api.SearchResultResponse;
import com.calnonia.firecontrol.databinding.ItemSearchFireDeviceResultBinding;
import com.galnodor.architecture.mvvm.binding.recyclerview.BaseDataBindingAdapter;

public class HangingDeviceAdapter extends BaseDataBindingAdapter<SearchResultResponse, ItemSearchFireDeviceResultBinding> {

    public HangingDeviceAdapter(Context context) {
        // Item identity uses equals, and unchanged content uses equal ids compared with equals,
        // the same rules as HangingHostAdapter.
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
        return R.layout.item_search_fire_device_result;
    }

    @Override
    protected void onBindItem(ItemSearchFireDeviceResultBinding binding, SearchResultResponse item, RecyclerView.ViewHolder holder) {
        // The status view is hidden on every bind because the layout is shared with host rows;
        // nothing in this adapter makes it visible again.
        binding.tvStatus.setVisibility(View.GONE);
        binding.tvName.setText(item.getName());
        binding.tvCode.setText(item.getCode());
        binding.tvLocation.setText(item.getLocation());
    }

}
