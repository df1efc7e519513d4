/*
 * Binds each LabelBean to a zx_modal_item row by writing its name into the item_label text view,
 * for the list in the label selection sheet.
 */
package com.norbelia.zx_info.inmate.modal;

import android.content.Context;

import com.norbelia.rx_base.recyclerview.CommonAdapter;
import com.norbelia.zx_info.R;
import com.norbelia.zx_info.entry.bean.LabelBean;

class LabelListAdapter extends CommonAdapter<LabelBean> {
    public LabelListAdapter(Context context) {
        super(context);
    }

    @Override
    public int bindItemView(int viewType) {
        return R.layout.zx_modal_item;
    }

    @Override
    public void onBindView(CommonViewHolder holder, LabelBean item, int position) {
        holder.setText(R.id.item_label, item.getName());
    }
}
