/*
 * Lists houses as rows with at most one highlighted as selected, tracked by selectPosition. It
 * starts at 0, so the first house is highlighted before any tap. A tap reports the position to the
 * listener and then moves the selection. getCurrentItemList gives the door list of the selected
 * house for other views to show.
 */
package com.norbelia.zx_info.permission;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norbelia.zx_info.R;
import com.norbelia.zx_info.entry.bean.AuthUserBean;

import java.util.List;

import v2.ClickTracker;

public class HouseAdapter extends RecyclerView.Adapter<HouseAdapter.HouseHolder> {
    private Context mContext;
    private List<AuthUserBean> mList;
    private OnHouseItemClickListener listener;
    private int selectPosition=0;

    public HouseAdapter(Context context, List<AuthUserBean> mList) {
        mContext = context;
        this.mList = mList;
    }

    /**
     * Returns null when there is no list or selectPosition is past its end, for example
     * selectPosition 2 with two houses.
     */
    public List<AuthUserBean> getCurrentItemList(){
        if (mList!=null && mList.size()>selectPosition){
            return mList.get(selectPosition).getList();
        }else
            return  null;
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    public List<AuthUserBean> getList() {
        return mList;
    }

    public int getSelectPosition() {
        return selectPosition;
    }

    /**
     * Passing null empties the old list object in place before the reference is replaced;
     * selectPosition keeps its value across refreshes.
     */
    public void refresh(List<AuthUserBean> list) {

        if (list == null && this.mList != null) {
            this.mList.clear();
        }
        this.mList = list;
        notifyDataSetChanged();
    }

    public void setListener(OnHouseItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(final HouseHolder houseHolder, final int i) {

        if (mList != null && mList.get(i) != null) {
            AuthUserBean bean = mList.get(i);

            houseHolder.tvHouse.setText(bean.getName());
            houseHolder.itemView.setBackgroundColor(mContext.getResources().getColor(selectPosition == i ? R.color.rx_permission_selected_color : R.color.rx_permission_normal_color));
            houseHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ClickTracker.onClick(view);
                    // Without a listener a tap does nothing, not even move the highlight. The
                    // listener gets the position before selectPosition changes, so during that
                    // call getCurrentItemList still returns the previously selected house's doors.
                    if (listener!=null){
                        listener.onItemClick(houseHolder.getAdapterPosition());
                        selectPosition = i;
                        // Rebinding all rows repaints both the old and the new highlighted row.
                        notifyDataSetChanged();

                    }
                }
            });

        }
    }

    @Override
    public HouseHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.zx_item_permission_house, viewGroup, false);
        return new HouseHolder(view);
    }

    class HouseHolder extends RecyclerView.ViewHolder {
        TextView tvHouse;
        ImageView ivSelect;

        public HouseHolder(View itemView) {
            super(itemView);
            tvHouse = itemView.findViewById(R.id.tv_house);
            ivSelect = itemView.findViewById(R.id.iv_select);
        }
    }

    public interface OnHouseItemClickListener {

        void onItemClick(int position);
    }
}
