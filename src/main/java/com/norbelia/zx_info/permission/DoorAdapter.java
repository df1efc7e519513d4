/*
 * Lists the doors of one house as rows that toggle a checked flag when tapped. Each tap changes
 * the flag on the bean itself, rebinds every row and then tells the listener the tapped position,
 * so a screen can re-read getList to see the new checks. The list is held by reference, and
 * refresh swaps it whole.
 */
package com.norbelia.zx_info.permission;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norbelia.rx_base.R;
import com.norbelia.zx_info.entry.bean.AuthUserBean;

import java.util.List;

import v2.ClickTracker;

public class DoorAdapter extends RecyclerView.Adapter<DoorAdapter.DoorHolder> {
    private Context mContext;
    private List<AuthUserBean> mList;
    private OnDoorItemClickListener listener;

    public DoorAdapter(Context context, List<AuthUserBean> list) {
        mContext = context;
        this.mList = list;
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    public List<AuthUserBean> getList() {
        return mList;
    }

    /**
     * Passing null empties the previous list object in place before dropping it, so anyone else
     * holding that object sees it emptied; a non-null list just replaces the reference.
     */
    public void refresh(List<AuthUserBean> list) {

        if (list == null && this.mList != null) {
            this.mList.clear();
        }
        this.mList = list;
        notifyDataSetChanged();
    }

    public void setListener(OnDoorItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(DoorHolder holder, final int i) {

        // The null check also covers null entries in the list; such rows are left unbound.
        if (mList != null && mList.get(i) != null) {
            final AuthUserBean bean = mList.get(i);

            holder.tvDoor.setText(bean.getName());
            holder.ivSelect.setVisibility(bean.isHasChecked() ? View.VISIBLE : View.GONE);
            // Checked doors show the select icon and the brand text color, while unchecked ones
            // hide the icon and use the title color; these colors come from the base module's
            // resources.
            holder.tvDoor.setTextColor(mContext.getResources().getColor(bean.isHasChecked() ? R.color.rx_brand_color : R.color.rx_title_color));

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ClickTracker.onClick(view);
                    // The flag is flipped before the listener runs, so the listener reads the
                    // already updated state; i is the position captured when the row was bound.
                    bean.setHasChecked(!bean.isHasChecked());
                    notifyDataSetChanged();
                    if (listener!=null){
                        listener.onItemClick(i);
                    }
                }
            });

        }
    }

    @Override
    public DoorHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(com.norbelia.zx_info.R.layout.zx_item_permission_door, viewGroup, false);
        return new DoorHolder(view);
    }

    class DoorHolder extends RecyclerView.ViewHolder {

        TextView tvDoor;
        ImageView ivSelect;
        View itemLine;

        public DoorHolder(View itemView) {
            super(itemView);
            tvDoor = itemView.findViewById(com.norbelia.zx_info.R.id.tv_door);
            ivSelect = itemView.findViewById(com.norbelia.zx_info.R.id.iv_select);
            itemLine = itemView.findViewById(com.norbelia.zx_info.R.id.item_line);
        }
    }

    public interface OnDoorItemClickListener {

        void onItemClick(int position);
    }
}
