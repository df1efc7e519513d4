/*
 * Binds each InmateBean to a zx_inmate_item row showing the name, plus a face-not-collected label
 * when the bean has no face URL.
 */
package com.norbelia.zx_info.inmate.list;

import android.content.Context;

import com.norbelia.rx_base.recyclerview.CommonAdapter;
import com.norbelia.rx_base.utils.StringUtils;
import com.norbelia.zx_info.R;
import com.norbelia.zx_info.entry.bean.InmateBean;

class InmateListAdapter extends CommonAdapter<InmateBean> {
    public InmateListAdapter(Context context) {
        super(context);
    }

    @Override
    public int bindItemView(int position) {
        return R.layout.zx_inmate_item;
    }

    @Override
    public void onBindView(CommonViewHolder holder, InmateBean itemBean, int position) {
        holder.setText(R.id.item_name, itemBean.getName());
        // The empty string clears any label left in a reused row by an earlier bean that had no
        // face.
        holder.setText(R.id.item_state, StringUtils.isEmptyStr(itemBean.getFaceUrl()) ?  "未采集人脸" : "");
    }
}
