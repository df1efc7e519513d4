/*
 * Shows a fixed list of image thumbnails with the delete icon always hidden. A tap passes the
 * whole list, the tapped entity and its position to the listener.
 */
package com.galnodor.staff.widget.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zallato.parkcontrol.R;
import com.galnodor.staff.widget.entity.AddImageEntity;

import java.util.ArrayList;
import java.util.List;

import v2.ClickTracker;

import util.DensityUtil;
import util.ImageLoader;
import util.ResourceUtils;

/***
 * 带图片评论适配
 */
public class CommentsWithImgItemAdapter extends RecyclerView.Adapter<CommentsWithImgItemAdapter.Holder> {
    private Context context;
    /**
     * The caller's list, held by reference; null counts as zero items.
     */
    private ArrayList<AddImageEntity> dataList;
    private OnItemClickListener onItemClickListener;

    public CommentsWithImgItemAdapter(Context context, ArrayList<AddImageEntity> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(Holder holder, final int position) {
        final AddImageEntity entity = dataList.get(position);
        // Loads each image with the same corner, size and final drawable arguments as the non-opt
        // branch of AddImageAdapter.
        ImageLoader.displayUrl(context, holder.imageView, entity.getImageUrl(), DensityUtil.dp2px(context, 6.0F),
                ResourceUtils.getDimensionPixelSize(R.dimen.thumbnail_img_dimen_68), ResourceUtils.getDimensionPixelSize(R.dimen.thumbnail_img_dimen_68), R.drawable.contact_default_photo_r4_bg);
        // Hidden on every bind, since these thumbnails cannot be removed.
        holder.ivDelete.setVisibility(View.GONE);
        holder.rootView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                ClickTracker.onClick(v);
                if (onItemClickListener != null) {
                    // The full list goes with the tap, so the receiver has every image along with
                    // the chosen one.
                    onItemClickListener.onItemClick(dataList, entity, position);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup arg0, int arg1) {
        // Reuses the item_add_image layout from AddImageAdapter. Here the height wraps content,
        // where AddImageAdapter uses MATCH_PARENT.
        View view = View.inflate(context, R.layout.item_add_image, null);
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams
                (RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
        params.topMargin = params.rightMargin = ResourceUtils.getDimensionPixelSize(R.dimen.grid_item_gap_6);
        view.setLayoutParams(params);
        return new Holder(view);
    }

    public interface OnItemClickListener {
        void onItemClick(List<AddImageEntity> dataList, AddImageEntity item, int position);
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public View rootView;
        public ImageView imageView;
        private ImageView ivDelete;

        public Holder(View view) {
            super(view);
            rootView = view;
            imageView = view.findViewById(R.id.iv);
            ivDelete = view.findViewById(R.id.iv_delete);
        }
    }
}
