/*
 * Renders KeyValueEntity options as a dropdown text list. Each row shows the option's value, the
 * divider is hidden under the last row, and the selected option is coloured amber while the others
 * are dark grey.
 */
package com.calnonia.firecontrol.adapter;

import android.view.View;

import com.calnonia.firecontrol.R;
import com.calnonia.firecontrol.bean.KeyValueEntity;
import com.calnonia.firecontrol.utils.ResourceUtils;
import com.galnodor.core.adapter.BaseRecyclerViewAdapter;
import com.galnodor.core.adapter.BaseViewHolder;

public class DropdownSelectorAdapter extends BaseRecyclerViewAdapter<KeyValueEntity, BaseViewHolder> {

    public DropdownSelectorAdapter() {
        super(R.layout.item_dropdown_text);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, KeyValueEntity menuBean) {
        baseViewHolder.setText(R.id.tv_content, menuBean.getValue());
        // Both branches set the divider's visibility because rows are recycled; with 5 items, only
        // position 4 hides its divider.
        if (baseViewHolder.getBindingAdapterPosition() == getItemCount() - 1) {
            baseViewHolder.getView(R.id.line).setVisibility(View.GONE);
        } else {
            baseViewHolder.getView(R.id.line).setVisibility(View.VISIBLE);
        }
        // The highlight follows the entity's select flag, so changing the selection means updating
        // the flag and rebinding the row.
        if (menuBean.isSelect()) {
            baseViewHolder.setTextColor(R.id.tv_content, ResourceUtils.getColor(R.color.color_d97f00));
        } else {
            baseViewHolder.setTextColor(R.id.tv_content, ResourceUtils.getColor(R.color.color_434343));
        }
    }
}
