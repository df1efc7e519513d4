/*
 * Shows PermissionResultBean items in a list, each drawn from one row layout with the title in
 * tv_house and the door value in tv_door.
 */
package com.norbelia.zx_info.permission;

import android.content.Context;

import com.norbelia.rx_base.recyclerview.CommonAdapter;
import com.norbelia.zx_info.R;
import com.norbelia.zx_info.entry.bean.PermissionResultBean;

public class SelectedPermissionAdapter extends CommonAdapter<PermissionResultBean> {

    private Context mContext;

    public SelectedPermissionAdapter(Context context) {
        super(context);
    }

    /**
     * Every viewType maps to the same row layout.
     */
    @Override
    public int bindItemView(int viewType) {
        return R.layout.zx_item_selected_permission;
    }

    @Override
    public void onBindView(CommonViewHolder holder, PermissionResultBean info, int position) {
        holder.setText(R.id.tv_house, info.getTitle());
        holder.setText(R.id.tv_door, info.getDoor());
    }
}
