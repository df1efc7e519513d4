/*
 * Lists locations for a level-by-level picker in item_location rows, with each name passed through
 * TextHighLight.matcherSearchContent. The level set by setCurrentLocation decides the row style.
 * At level 4 a row shows a check icon and orange text when its item is checked; on any other level
 * every row shows a right arrow. Both setters only store values that onBindItem reads, so a rebind
 * is needed before they take effect.
 */
package com.calnonia.firecontrol.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.calnonia.firecontrol.R;
import com.calnonia.firecontrol.api.LocationListResponse;
import com.calnonia.firecontrol.databinding.ItemLocationBinding;
import com.calnonia.firecontrol.utils.ResourceUtils;
import com.calnonia.firecontrol.utils.TextHighLight;
import com.galnodor.architecture.mvvm.binding.recyclerview.BaseDataBindingAdapter;

/**
 * Description: 地址列表
 */
public class SelectLocationAdapter extends BaseDataBindingAdapter<LocationListResponse.ListEntity, ItemLocationBinding> {

    /**
     * Starts at 0, so until it is set every row renders in the drill-down style with the arrow.
     */
    private int currentLocation = 0;
    /**
     * Starts as an empty string rather than null, so matcherSearchContent always receives a
     * string.
     */
    private String keyword = "";

    public SelectLocationAdapter(Context context) {
        super(context, new DiffUtil.ItemCallback<LocationListResponse.ListEntity>() {
            @Override
            public boolean areItemsTheSame(@NonNull LocationListResponse.ListEntity oldItem, @NonNull LocationListResponse.ListEntity newItem) {
                return oldItem.equals(newItem);
            }

            @Override
            public boolean areContentsTheSame(@NonNull LocationListResponse.ListEntity oldItem, @NonNull LocationListResponse.ListEntity newItem) {
                return oldItem.getId().equals(newItem.getId());
            }
        });
    }

    @Override
    protected int getLayoutResId(int i) {
        return R.layout.item_location;
    }

    public void setCurrentLocation(int currentLocation) {
        this.currentLocation = currentLocation;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    protected void onBindItem(ItemLocationBinding itemLocationBinding, LocationListResponse.ListEntity item, RecyclerView.ViewHolder viewHolder) {
        itemLocationBinding.tvContent.setText(TextHighLight.matcherSearchContent(item.getName(), keyword));
        // level 4 items are selectable, other levels drill down
        if (currentLocation == 4) {
            if (item.isChecked()) {
                itemLocationBinding.ivIcon.setImageResource(R.drawable.icon_park_checked_right);
                itemLocationBinding.tvContent.setTextColor(ResourceUtils.getColor(R.color.color_d97f00));
            } else {
                // Resource 0 clears the image, so unchecked rows at the final level show no icon.
                itemLocationBinding.ivIcon.setImageResource(0);
                itemLocationBinding.tvContent.setTextColor(ResourceUtils.getColor(R.color.color_434343));
            }
        } else {
            itemLocationBinding.ivIcon.setImageResource(R.drawable.icon_park_right);
            itemLocationBinding.tvContent.setTextColor(ResourceUtils.getColor(R.color.color_434343));
        }

        // Hides the divider on the last row only: with 5 items, the row at position 4 has none.
        if (viewHolder.getLayoutPosition() == getItemCount() - 1) {
            itemLocationBinding.line.setVisibility(View.GONE);
        } else {
            itemLocationBinding.line.setVisibility(View.VISIBLE);
        }
    }
}
