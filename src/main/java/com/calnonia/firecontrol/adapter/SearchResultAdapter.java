/*
 * Binds device search results to item_search_fire_device_result rows, passing the name, status
 * label, code and location through TextHighLight.matcherSearchContent with the stored keyword. The
 * status label is hidden for device category 3. For every other category it is shown and styled
 * from the text colour and background resource ids carried by the item.
 */
package com.calnonia.firecontrol.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.calnonia.firecontrol.R;
import com.calnonia.firecontrol.api.SearchResultResponse;
import com.calnonia.firecontrol.databinding.ItemSearchFireDeviceResultBinding;
import com.calnonia.firecontrol.utils.TextHighLight;
import com.galnodor.architecture.mvvm.binding.recyclerview.BaseDataBindingAdapter;

/**
 * Description: 查询结果
 */
public class SearchResultAdapter extends BaseDataBindingAdapter<SearchResultResponse, ItemSearchFireDeviceResultBinding> {

    /**
     * Read at each bind; setKeyword only stores it, so a new term shows on visible rows after they
     * are rebound.
     */
    private String keyword;

    public SearchResultAdapter(Context context) {
        super(context, new DiffUtil.ItemCallback<SearchResultResponse>() {
            @Override
            public boolean areItemsTheSame(@NonNull SearchResultResponse oldItem, @NonNull SearchResultResponse newItem) {
                return oldItem.equals(newItem);
            }

            @Override
            public boolean areContentsTheSame(@NonNull SearchResultResponse oldItem, @NonNull SearchResultResponse newItem) {
                return oldItem.getId().equals(newItem.getId());
            }
        });
    }

    @Override
    protected int getLayoutResId(int i) {
        return R.layout.item_search_fire_device_result;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    protected void onBindItem(ItemSearchFireDeviceResultBinding binding, SearchResultResponse item, RecyclerView.ViewHolder viewHolder) {
        binding.tvName.setText(TextHighLight.matcherSearchContent(item.getDeviceName(), keyword));
        binding.tvStatus.setText(TextHighLight.matcherSearchContent(item.getLabelText(), keyword));
        binding.tvCode.setText(TextHighLight.matcherSearchContent(item.getDeviceCode(), keyword));
        binding.tvLocation.setText(TextHighLight.matcherSearchContent(item.getLocation(), keyword));
        // The else branch resets visibility, colour and background on every bind because a
        // recycled row may still carry a previous item's state, for example a category-3 row left
        // GONE.
        if (item.getDeviceCategory() == 3) {
            binding.tvStatus.setVisibility(View.GONE);
        } else {
            binding.tvStatus.setVisibility(View.VISIBLE);
            // The text colour id is resolved to a colour through the context's resources, while
            // the background id goes straight to setBackgroundResource.
            binding.tvStatus.setTextColor(mContext.getResources().getColor(item.getLabelTextColorId()));
            binding.tvStatus.setBackgroundResource(item.getLabelBackgroundColorId());
        }
    }
}
