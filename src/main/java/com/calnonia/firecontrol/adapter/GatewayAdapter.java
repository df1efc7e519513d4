/*
 * Lists gateways with their name, code and location, each passed through
 * TextHighLight.matcherSearchContent with the current keyword, and colours the selected gateway's
 * title amber. The keyword is read at bind time, so setKeyword changes only rows that are bound
 * after it is called.
 */
package com.calnonia.firecontrol.adapter;

import android.view.View;

import com.calnonia.firecontrol.R;
import com.calnonia.firecontrol.api.GatewayListResponse;
import com.calnonia.firecontrol.utils.TextHighLight;
import com.galnodor.core.adapter.BaseRecyclerViewAdapter;
import com.galnodor.core.adapter.BaseViewHolder;

public class GatewayAdapter extends BaseRecyclerViewAdapter<GatewayListResponse, BaseViewHolder> {

    /**
     * Search term handed to the matcher; it is null until setKeyword is called and is passed on
     * unchanged.
     */
    private String keyword;

    public GatewayAdapter() {
        super(R.layout.item_list_with_title);
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, GatewayListResponse gatewayListResponse) {
        baseViewHolder.setText(R.id.tv_title, TextHighLight.matcherSearchContent(gatewayListResponse.getName(), keyword));
        // The fixed label prefix is part of the string handed to the matcher, together with the
        // value.
        baseViewHolder.setText(R.id.tv_code, TextHighLight.matcherSearchContent("设备编码：" + gatewayListResponse.getCode(), keyword));
        baseViewHolder.setText(R.id.tv_content, TextHighLight.matcherSearchContent("设备位置：" + gatewayListResponse.getLocation(), keyword));
        if (gatewayListResponse.isSelect()) {
            baseViewHolder.setTextColor(R.id.tv_title, mContext.getResources().getColor(R.color.color_d97f00));
        } else {
            baseViewHolder.setTextColor(R.id.tv_title, mContext.getResources().getColor(android.R.color.black));
        }
        // The divider is hidden only under the last row, using the same position check as
        // DropdownSelectorAdapter.
        if (baseViewHolder.getBindingAdapterPosition() == getItemCount() - 1) {
            baseViewHolder.getView(R.id.line).setVisibility(View.GONE);
        } else {
            baseViewHolder.getView(R.id.line).setVisibility(View.VISIBLE);
        }
    }
}
