/*
 * Shows SearchResultResponse hosts in the shared item_search_fire_device_result row. It fills the
 * name, code, location and a status label whose text, colour and background all come from the
 * item. It has no click handling and differs from HangingDeviceAdapter in filling the status label
 * rather than hiding it.
 */
package com.calnonia.firecontrol.adapter;

import android.content.Context;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.calnonia.firecontrol.R;
import com.calnonia.firecontrol.api.SearchResultResponse;
import com.calnonia.firecontrol.databinding.ItemSearchFireDeviceResultBinding;
import com.galnodor.architecture.mvvm.binding.recyclerview.BaseDataBindingAdapter;

public class HangingHostAdapter extends BaseDataBindingAdapter<SearchResultResponse, ItemSearchFireDeviceResultBinding> {

    public HangingHostAdapter(Context context) {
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
        binding.tvName.setText(item.getName());
        // The status label's visibility is never set here, so it relies on the layout's default
        // visibility.
        binding.tvStatus.setText(item.getLabelText());
        binding.tvCode.setText(item.getCode());
        binding.tvLocation.setText(item.getLocation());
        // getLabelTextColorId is resolved as a colour resource through the context, while
        // getLabelBackgroundColorId is applied as a background resource id.
        binding.tvStatus.setTextColor(mContext.getResources().getColor(item.getLabelTextColorId()));
        binding.tvStatus.setBackgroundResource(item.getLabelBackgroundColorId());
    }

}
