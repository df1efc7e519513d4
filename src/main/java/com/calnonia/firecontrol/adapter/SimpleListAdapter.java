/*
 * Shows key-value entries in item_dropdown_text rows, binding each value into tv_content and
 * colouring it orange when the entry is selected.
 */
package com.calnonia.firecontrol.adapter;

import android.view.View;

import com.calnonia.firecontrol.R;
import com.calnonia.firecontrol.bean.KeyValueEntity;
import com.galnodor.core.adapter.BaseRecyclerViewAdapter;
import com.galnodor.core.adapter.BaseViewHolder;

public class SimpleListAdapter extends BaseRecyclerViewAdapter<KeyValueEntity, BaseViewHolder> {

    public SimpleListAdapter() {
        super(R.layout.item_dropdown_text);
    }

    @Override

    protected void convert(BaseViewHolder helper, KeyValueEntity item) {
        helper.setText(R.id.tv_content, item.getValue());
        if (item.isSelect()) {
            helper.setTextColor(R.id.tv_content, mContext.getResources().getColor(R.color.color_d97f00));
        } else {
            helper.setTextColor(R.id.tv_content, mContext.getResources().getColor(R.color.color_434343));
        }

        // Uses the adapter position to hide the divider only under the final entry. Every other
        // row sets it visible again because the view may have been recycled from the last row.
        if (helper.getBindingAdapterPosition() == getItemCount() - 1) {
            helper.getView(R.id.line).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.line).setVisibility(View.VISIBLE);
        }
    }
}
