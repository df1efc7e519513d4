/*
 * Binds AddImageEntity items into grid cells. Entries with isOpt() set show as a plain tile with
 * no delete button. Other entries show a cropped thumbnail, a delete button and a tap that opens
 * the full image screen. Taps on the cell and on delete are forwarded to listeners, which the
 * owning view uses to change the list. The adapter keeps the caller's list, so it only reflects
 * changes after a notify call.
 */
package com.galnodor.workorder.view.addImage;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnodor.common.oldarch.network.entity.AddImageEntity;
import com.galnodor.workorder.R;
import com.galnodor.workorder.activity.WorkOrderFullImageActivity;

import app.util.AppUtils;
import app.util.GlideUtils;
import app.util.ResourceUtils2;
import v2.ClickTracker;

import java.util.List;

public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ImageViewHolder> {
    private Context context;
    private List<AddImageEntity> imageList;
    private OnImageClickListener itemClickListener;
    private OnImageDeleteListener deleteListener;

    public ImageAdapter(Context context, List<AddImageEntity> list) {
        this.imageList = list;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(final ImageViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // An isOpt() entry shows a resource when resId is not -1 and otherwise falls back to its
        // URL. In that fallback, -1 is passed where the thumbnail branch passes a default
        // drawable.
        if (imageList.get(position).isOpt()) {
            if (imageList.get(position).getResId() != -1) {
                GlideUtils.loadResource(context, holder.imageView, imageList.get(position).getResId(), 0, 0, -1);
            } else {
                // Loaded as a cropped square using the 68 thumbnail dimension for both sides, with
                // a 6dp corner value converted to pixels.
                GlideUtils.loadCroppedImage(context, holder.imageView, imageList.get(position).getImageUrl(),
                        AppUtils.dpToPx(context, 6f), ResourceUtils2.getDimensionPixelSize(R.dimen.thumbnail_img_dimen_68), ResourceUtils2.getDimensionPixelSize(R.dimen.thumbnail_img_dimen_68),-1);
            }
            holder.deleteButton.setVisibility(View.GONE);
            // Recycled holders may still carry a listener from an image row. Clearing it and
            // making the image unclickable lets taps on the tile reach rootView.
            holder.imageView.setOnClickListener(null);
            holder.imageView.setClickable(false);
        } else {
            GlideUtils.loadCroppedImage(context, holder.imageView, imageList.get(position).getImageUrl(),
                    AppUtils.dpToPx(context, 6f), ResourceUtils2.getDimensionPixelSize(R.dimen.thumbnail_img_dimen_68), ResourceUtils2.getDimensionPixelSize(R.dimen.thumbnail_img_dimen_68),R.drawable.ic_default_small_img);
            // A tap on the thumbnail starts WorkOrderFullImageActivity with the URL under the
            // "imageUrl" extra. Because the image view is clickable, that tap is consumed there
            // and does not reach rootView's listener.
            holder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClickTracker.onClick(v);
                    Intent intent = new Intent(context, WorkOrderFullImageActivity.class);
                    intent.putExtra("imageUrl" , imageList.get(position).getImageUrl());
                    context.startActivity(intent);
                }
            });
            holder.deleteButton.setVisibility(View.VISIBLE);

            holder.deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClickTracker.onClick(v);
                    if (deleteListener != null) {
                        // Reports the position bound to this holder along with the entity
                        // currently at that index.
                        deleteListener.onImageDelete(position, imageList.get(position));
                    }
                }
            });
        }

        // Set for every row. For thumbnails it fires only on taps outside the clickable image and
        // delete views.
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                if (itemClickListener != null) {
                    itemClickListener.onImageClick(position, imageList.get(position));
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list shows no cells.
        return imageList == null ? 0 : imageList.size();
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(context, R.layout.item_add_image_view, null);
        // The item is inflated without a parent, so its layout parameters are built here. The
        // right and top margins come from the grid gap dimension, which spaces the cells.
        ViewGroup.MarginLayoutParams params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        params.rightMargin = params.topMargin = ResourceUtils2.getDimensionPixelSize(R.dimen.grid_item_gap_6);
        view.setLayoutParams(params);
        return new ImageViewHolder(view);
    }

    public void setOnDeleteListener(OnImageDeleteListener ic) {
        this.deleteListener = ic;
    }

    public void setOnItemClickListener(OnImageClickListener ic) {
        this.itemClickListener = ic;
    }

    public static class ImageViewHolder extends RecyclerView.ViewHolder {
        public View rootView;
        public ImageView imageView;
        public ImageView deleteButton;

        public ImageViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            imageView = itemView.findViewById(R.id.iv);
            deleteButton = itemView.findViewById(R.id.iv_del);
        }
    }

    public interface OnImageClickListener {
        void onImageClick(int position, AddImageEntity data);
    }

    public interface OnImageDeleteListener {
        void onImageDelete(int position, AddImageEntity data);
    }
}
