/*
 * Shows a list of KeyValueEntity tags as a RecyclerView, with each tag's style set by its selected
 * flag. A tap flips that flag on the entity itself and restyles the row at once. It then reports
 * the entity and its position to a registered OnTagClickListener. The adapter keeps the caller's
 * list, so changes to selection show up directly in the caller's data.
 */
package com.galnodor.workorder.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnodor.common.widget.entity.KeyValueEntity;
import com.galnodor.workorder.R;

import app.util.ResourceUtils2;
import v2.ClickTracker;

import java.util.List;

/**
 * 标签适配器
 */
public class TagAdapter extends RecyclerView.Adapter<TagAdapter.TagViewHolder> {

    private List<KeyValueEntity> dataList;
    private Context context;
    private OnTagClickListener itemClickListener;

    public TagAdapter(Context context, List<KeyValueEntity> list){
        this.context = context;
        this.dataList = list;
    }

    @Override
    public void onBindViewHolder(final TagViewHolder holder, final int position) {
        // The row text comes from the entity's value; the key is not used here.
        final KeyValueEntity item = dataList.get(position);

        holder.tagText.setText(item.getValue());

        // Selected tags get the yellow background with white text, and the rest get the bordered
        // background with the primary text color. The click handler repeats this same pair so the
        // row updates without a rebind.
        if (item.isSelected()) {
            holder.tagText.setBackground(ResourceUtils2.getDrawable(R.drawable.shape_yellow_radius_4dp_bg));
            holder.tagText.setTextColor(ResourceUtils2.getColor(R.color.white_ffffff));
        } else {
            holder.tagText.setBackground(ResourceUtils2.getDrawable(R.drawable.shape_border_radius_4dp_bg));
            holder.tagText.setTextColor(ResourceUtils2.getColor(R.color.text_color_primary));
        }

        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                // When no listener is registered, a tap changes nothing: selection is neither
                // toggled nor restyled.
                if (itemClickListener != null) {
                    // The flag is flipped on the shared entity before the callback runs, so the
                    // listener sees the new state. For example, an unselected tag arrives with
                    // isSelected() already true.
                    item.setSelected(!item.isSelected());
                    if (item.isSelected()) {
                        holder.tagText.setBackground(ResourceUtils2.getDrawable(R.drawable.shape_yellow_radius_4dp_bg));
                        holder.tagText.setTextColor(ResourceUtils2.getColor(R.color.white_ffffff));
                    } else {
                        holder.tagText.setBackground(ResourceUtils2.getDrawable(R.drawable.shape_border_radius_4dp_bg));
                        holder.tagText.setTextColor(ResourceUtils2.getColor(R.color.text_color_primary));
                    }

                    // The position passed on is the one captured when this row was last bound.
                    itemClickListener.onItemClick(item, position);
                }
            }
        });

    }

    @Override
    public TagViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so the root layout parameters in the item XML are not applied
        // against the RecyclerView.
        View view = View.inflate(context, R.layout.item_flex_grid_selector, null);

        return new TagViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return dataList == null ? 0 : dataList.size();
    }

    public void setOnItemClickListener(OnTagClickListener ic) {
        itemClickListener = ic;
    }

    public static class TagViewHolder extends RecyclerView.ViewHolder {
        public View rootView;
        public TextView tagText;

        public TagViewHolder(View itemView) {
            super(itemView);

            rootView = itemView;
            tagText = itemView.findViewById(R.id.tv_tag);
        }
    }

    public interface OnTagClickListener {
        void onItemClick(KeyValueEntity item, int position);
    }
}
