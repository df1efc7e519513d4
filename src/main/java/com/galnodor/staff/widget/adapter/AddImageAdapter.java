/*
 * Binds a grid of image thumbnails. Entries flagged opt draw from a resource id, or from their URL
 * when the id is -1, and hide their delete icon. All other entries load from their URL and show a
 * delete icon. A delete tap or a tile tap passes the bound position and entity to the matching
 * listener. The caller's list is held by reference, so the caller must notify the adapter after
 * changing it.
 */
package com.galnodor.staff.widget.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zallato.parkcontrol.R;
import com.galnodor.staff.widget.entity.AddImageEntity;

import java.util.List;

import v2.ClickTracker;

import util.DensityUtil;
import util.ImageLoader;
import util.ResourceUtils;

public class AddImageAdapter extends RecyclerView.Adapter<AddImageAdapter.Holder> {
    private Context context;
    /**
     * Shared with the caller, not copied; null counts as zero items.
     */
    private List<AddImageEntity> dataList;
    private OnItemClickListener onItemClickListener;
    private OnItemDeleteClickListener onItemDeleteClickListener;

    public AddImageAdapter(Context context, List<AddImageEntity> dataList) {
        this.dataList = dataList;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    public void setOnDeleteClickListener(AddImageAdapter.OnItemDeleteClickListener onItemDeleteClickListener) {
        this.onItemDeleteClickListener = onItemDeleteClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(Holder holder, @SuppressLint("RecyclerView") final int position) {
        // A resId of -1 means the opt entry has no resource, so its image URL is loaded instead.
        if (dataList.get(position).isOpt()) {
            if (dataList.get(position).getResId() != -1) {
                ImageLoader.displayResource(context, holder.imageView, dataList.get(position).getResId(), 0, 0, -1);
            } else {
                // Both URL branches size the image to the thumbnail_img_dimen_68 dimension for
                // width and height. The final argument differs: -1 here, a drawable in the other
                // branch.
                ImageLoader.displayUrl(context, holder.imageView, dataList.get(position).getImageUrl(), DensityUtil.dp2px(context, 6.0F),
                        ResourceUtils.getDimensionPixelSize(R.dimen.thumbnail_img_dimen_68), ResourceUtils.getDimensionPixelSize(R.dimen.thumbnail_img_dimen_68), -1);
            }
            // Visibility is set in both branches because holders are recycled; otherwise a reused
            // holder would keep the previous entry's delete icon.
            holder.ivDelete.setVisibility(View.GONE);
        } else {
            ImageLoader.displayUrl(context, holder.imageView, dataList.get(position).getImageUrl(), DensityUtil.dp2px(context, 6.0F),
                    ResourceUtils.getDimensionPixelSize(R.dimen.thumbnail_img_dimen_68), ResourceUtils.getDimensionPixelSize(R.dimen.thumbnail_img_dimen_68), R.drawable.contact_default_photo_r4_bg);
            holder.ivDelete.setVisibility(View.VISIBLE);
            // The listener captures position at bind time. After the list changes, the adapter
            // must be notified so holders rebind with current indexes.
            holder.ivDelete.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The enter and exit instrumentation calls bracket the listener call, so exit
                    // must stay last.
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    ClickTracker.onClick(v);
                    if (onItemDeleteClickListener != null) {
                        onItemDeleteClickListener.onItemDeleteClickList(position, dataList.get(position));
                    }
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        }
        // Every tile, opt or not, is clickable as a whole.
        holder.rootView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                ClickTracker.onClick(v);
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClickList(position, dataList.get(position));
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup arg0, int arg1) {
        // The item is inflated without a parent, so its layout params are set by hand below.
        View view = View.inflate(context, R.layout.item_add_image, null);
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams
                (RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT);
        // Top and right margins both take the grid gap, spacing tiles from their upper and right
        // neighbours.
        params.topMargin = params.rightMargin = ResourceUtils.getDimensionPixelSize(R.dimen.grid_item_gap_6);
        view.setLayoutParams(params);
        return new Holder(view);
    }

    public interface OnItemClickListener {
        void onItemClickList(int position, AddImageEntity entity);
    }

    public interface OnItemDeleteClickListener {
        void onItemDeleteClickList(int position, AddImageEntity entity);
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public View rootView;
        public ImageView imageView;
        public ImageView ivDelete;

        public Holder(View view) {
            super(view);
            rootView = view;
            imageView = view.findViewById(R.id.iv);
            ivDelete = view.findViewById(R.id.iv_delete);
        }
    }
}
