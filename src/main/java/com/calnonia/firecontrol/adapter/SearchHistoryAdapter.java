/*
 * Lists past search terms as plain strings in item_search_fire_device_history rows, binding each
 * string straight into tvContent.
 */
package com.calnonia.firecontrol.adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.calnonia.firecontrol.R;
import com.calnonia.firecontrol.databinding.ItemSearchFireDeviceHistoryBinding;
import com.galnodor.architecture.mvvm.binding.recyclerview.BaseDataBindingAdapter;

/**
 * Description: 搜索历史
 */
public class SearchHistoryAdapter extends BaseDataBindingAdapter<String, ItemSearchFireDeviceHistoryBinding> {


    public SearchHistoryAdapter(Context context) {
        // Both checks compare the strings with equals, so equal terms count as the same item. An
        // update that only reorders terms is found as moves rather than changes.
        super(context, new DiffUtil.ItemCallback<String>() {
            @Override
            public boolean areItemsTheSame(@NonNull String oldItem, @NonNull String newItem) {
                return oldItem.equals(newItem);
            }

            @Override
            public boolean areContentsTheSame(@NonNull String oldItem, @NonNull String newItem) {
                return oldItem.equals(newItem);
            }
        });
    }

    @Override
    protected int getLayoutResId(int i) {
        return R.layout.item_search_fire_device_history;
    }

    @Override
    protected void onBindItem(ItemSearchFireDeviceHistoryBinding itemSearchFireDeviceResultBinding, String item, RecyclerView.ViewHolder viewHolder) {
        itemSearchFireDeviceResultBinding.tvContent.setText(item);
    }
}
