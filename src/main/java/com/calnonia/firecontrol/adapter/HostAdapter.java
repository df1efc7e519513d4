/*
 * Binds host list entries to item_host rows. Each of the five text fields (name, code, location,
 * gateway name, gateway code) goes through TextHighLight.matcherSearchContent with the stored
 * keyword, so all columns treat the search term the same way.
 */
package com.calnonia.firecontrol.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.calnonia.firecontrol.R;
import com.calnonia.firecontrol.api.HostListResponse;
import com.calnonia.firecontrol.databinding.ItemHostBinding;
import com.calnonia.firecontrol.utils.TextHighLight;
import com.galnodor.architecture.mvvm.binding.recyclerview.BaseDataBindingAdapter;

/**
 * Description: 主机
 */
public class HostAdapter extends BaseDataBindingAdapter<HostListResponse, ItemHostBinding> {

    /**
     * Read on every bind and passed to TextHighLight as is; it stays null until setKeyword is
     * called.
     */
    private String keyword;

    public HostAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutResId(int i) {
        return R.layout.item_host;
    }

    /**
     * This only stores the term, so rows already on screen keep their old text until the adapter
     * rebinds them.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    protected void onBindItem(ItemHostBinding itemHostBinding, HostListResponse item, RecyclerView.ViewHolder viewHolder) {
        itemHostBinding.tvHostName.setText(TextHighLight.matcherSearchContent(item.getName(), keyword));
        itemHostBinding.tvDeviceCode.setText(TextHighLight.matcherSearchContent(item.getCode(), keyword));
        itemHostBinding.tvDeviceLocation.setText(TextHighLight.matcherSearchContent(item.getLocation(), keyword));
        itemHostBinding.tvBelongGateway.setText(TextHighLight.matcherSearchContent(item.getGatewayName(), keyword));
        itemHostBinding.tvGatewayCode.setText(TextHighLight.matcherSearchContent(item.getGatewayCode(), keyword));
    }
}
