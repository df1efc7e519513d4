/*
 * Shows a grid of icon-plus-title items from a list of KeyValueEntity and reports taps through an
 * optional listener. Each item's icon comes from the entity's type and its caption from its value.
 * Selected entities are drawn half transparent. The caller supplies the list through
 * setDataAndNotify, which redraws every row.
 */
package com.galnodor.staff.widget.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.ResourceUtils2;

import com.galnodor.common.widget.entity.KeyValueEntity;
import com.galnodor.staff.R;

import java.util.List;

import v2.ClickTracker;

public class IconTextGridAdapter extends RecyclerView.Adapter<IconTextGridAdapter.Holder> {

    private final Context context;
    /**
     * Null until setDataAndNotify is first called, and getItemCount reports 0 while it is null.
     */
    private List<KeyValueEntity> dataList;

    private OnItemClickListener onItemClickListener;

    public IconTextGridAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    /**
     * Keeps the given list itself rather than a copy, so any later change to it shows only after
     * another notify call. Passing null empties the grid.
     */
    public void setDataAndNotify(List<KeyValueEntity> dataList){
        this.dataList = dataList;

        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {

        // The entity and the position are captured per bind, so a click reports the position the
        // row had when it was last bound.
        final KeyValueEntity entity = dataList.get(position);
        holder.ivIcon.setImageDrawable(ResourceUtils2.getDrawable(entity.getType()));
        holder.tvTitle.setText( entity.getValue());
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickTracker.onClick(view);
                // With no listener set, a tap is still passed to ClickTracker but nothing else
                // happens.
                if (onItemClickListener!=null){
                    onItemClickListener.onItemClick(entity,position);
                }
            }
        });

        // Both branches are needed because holders are recycled; without the else, a reused row
        // would keep the faded look of a selected item.
        if (entity.isSelected()){
            holder.rootView.setAlpha(0.5f);
        }else {
            holder.rootView.setAlpha(1);
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(context, R.layout.widget_icon_text,null);
        return new Holder(view);
    }

    public  static class Holder extends RecyclerView.ViewHolder{
        public View rootView;
        public ImageView ivIcon;
        public TextView tvTitle;

        public Holder(View itemView) {
            super(itemView);
            this.rootView = itemView;
            ivIcon = itemView.findViewById(R.id.iv_icon);
            tvTitle = itemView.findViewById(R.id.tv_title);
        }
    }

    public interface OnItemClickListener{
        void onItemClick(KeyValueEntity entity, int position);
    }
}
