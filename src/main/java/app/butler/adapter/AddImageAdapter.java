/*
 * Shows one image thumbnail per AddImageEntity and passes taps on to an optional listener. Rows
 * are inflated without a parent, so onCreateViewHolder builds their layout params by hand.
 * onBindViewHolder loads each URL through GlideUtils and hides the delete icon. setListener can be
 * called at any time, because the click handler reads the listener field only when a tap happens.
 */
package app.butler.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnodor.common.oldarch.network.entity.AddImageEntity;
import com.galnodor.moudule_butler_task.R;

import app.util.AppUtils;
import app.util.GlideUtils;
import app.util.ResourceUtils2;
import v2.ClickTracker;

import java.util.ArrayList;
import java.util.List;

public class AddImageAdapter extends RecyclerView.Adapter<AddImageAdapter.AddImageViewHolder> {

    private Context context;
    private ArrayList<AddImageEntity> images;



    public AddImageAdapter(Context context, ArrayList<AddImageEntity> images) {
        this.context = context;
        this.images = images;
    }

    @Override
    public AddImageViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        // Inflating with a null parent drops the layout attributes of the item's root element, so
        // full-width, wrap-height params with 12px-dimension top and right margins are set on the
        // view below.
        View view = View.inflate(context, R.layout.item_add_image_view,null);
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = ResourceUtils2.getDimensionPixelSize(R.dimen.dd_dimen_12px);
        layoutParams.rightMargin = ResourceUtils2.getDimensionPixelSize(R.dimen.dd_dimen_12px);

        view.setLayoutParams(layoutParams);
        AddImageViewHolder holder = new AddImageViewHolder(view);
        return holder;
    }


    @Override
    public void onBindViewHolder(AddImageViewHolder holder, final int position) {
        final AddImageEntity entity = images.get(position);
        // Loads the entity's URL using a 6dp value converted to pixels, a 136px dimension for both
        // width and height, and ic_default_small_img as the fallback drawable.
        GlideUtils.loadCroppedImage(context,holder.image,entity.getImageUrl(), AppUtils.dpToPx(context,6.0F), ResourceUtils2.getDimensionPixelSize(R.dimen.dd_dimen_136px),ResourceUtils2.getDimensionPixelSize(R.dimen.dd_dimen_136px),R.drawable.ic_default_small_img);
        // The delete icon is hidden on every bind, so this adapter never offers removal.
        holder.deleteImage.setVisibility(View.GONE);
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                if (listener != null) {
                    // Passes the adapter's own backing list, the tapped entity and the position
                    // captured at this bind. With no listener set, the tap is only tracked.
                    listener.onAddImageClick(images, entity, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so onBindViewHolder is never asked to read it.
        return images == null ? 0 : images.size();
    }

    public static class AddImageViewHolder extends RecyclerView.ViewHolder {
        public View container;
        public ImageView image;
        private ImageView deleteImage;//删除图标
        public AddImageViewHolder(View itemView) {
            super(itemView);
            container = itemView;
            image = (ImageView) itemView.findViewById(R.id.iv);
            deleteImage = (ImageView)itemView.findViewById(R.id.iv_del);
        }
    }

    private OnAddImageClickListener listener;

    public void setListener(OnAddImageClickListener listener) {
        this.listener = listener;
    }

    public interface OnAddImageClickListener {
        void onAddImageClick(List<AddImageEntity> urls, AddImageEntity entity, int position);
    }
}
