/*
 * Shows feedback records in a RecyclerView, one row per record with its content, type, module and
 * update time. When a record has attachments, the row also shows a strip of thumbnails. The
 * adapter keeps the list it is given by reference, so setDataList and addDataList change what the
 * rows show and then refresh the whole list. A tap on a thumbnail passes that attachment's link to
 * the listener set through setOnImageClickListener.
 */
package app.feedback;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.feedback.model.FeedbackAttachment;
import app.feedback.model.FeedbackRecord;
import app.util.GlideUtils;
import app.util.ResourceUtils2;

import com.galnodor.staff.R;
import com.galnodor.staff.CalnoniaApplication;

import java.util.List;

import v2.ClickTracker;

public class FeedbackAdapter extends RecyclerView.Adapter<FeedbackAdapter.FeedbackViewHolder> {
    /**
     * Held as passed, not copied; null is allowed and counts as zero rows.
     */
    private List<FeedbackRecord> items;
    private Context context;

    public FeedbackAdapter(Context contextIn, List<FeedbackRecord> items) {
        super();
        this.context = contextIn;
        this.items = items;
    }

    public void setDataList(List<FeedbackRecord> dataList) {
        items = dataList;
        notifyDataSetChanged();
    }

    /**
     * Appends into the held list, which may be the caller's own list. When no list is held, the
     * new records are dropped but the view is still refreshed.
     */
    public void addDataList(List<FeedbackRecord> dataList) {
        if (items != null) {
            items.addAll(dataList);
        }
        notifyDataSetChanged();
    }


    @Override
    public FeedbackViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.item_myfeedback, parent, false);
        FeedbackViewHolder holder = new FeedbackViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(FeedbackViewHolder holder, final int position) {
        String content = items.get(position).getContent();
        String type = items.get(position).getTypeName();
        String model = items.get(position).getModuleName();
        String updateTime = items.get(position).getUpdateTime();
        holder.contentView.setText(content);
        holder.kindView.setText(type);
        holder.moduleView.setText(model);
        holder.timeView.setText(updateTime);

        // Rows are recycled, so both branches must set the container's visibility. Otherwise a row
        // reused from a record with images would keep showing them.
        if (items.get(position).getAttachmentList() != null && items.get(position).getAttachmentList().size() > 0) {
            holder.imagesShowContainer.setVisibility(View.VISIBLE);
            // Clearing first stops thumbnails from an earlier record piling up in a recycled row.
            // For a record with two attachments, the container ends up holding exactly two views.
            holder.imagesContainer.removeAllViews();
            for (FeedbackAttachment attachment : items.get(position).getAttachmentList()) {
                ImageView imageView = new ImageView(CalnoniaApplication.getContext());
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // Each thumbnail is a fixed square of the dp_60 dimension with a dp_5 right
                // margin, and FIT_XY stretches the image to fill that square.
                layoutParams.rightMargin = ResourceUtils2.getDimensionPixelSize(R.dimen.dp_5);
                layoutParams.height = ResourceUtils2.getDimensionPixelSize(R.dimen.dp_60);
                layoutParams.width = ResourceUtils2.getDimensionPixelSize(R.dimen.dp_60);
                imageView.setLayoutParams(layoutParams);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                holder.imagesContainer.addView(imageView);
                // The view is added to the row before loading starts, and the small default
                // drawable is given as the placeholder image.
                GlideUtils.loadImage(CalnoniaApplication.getContext(), imageView, attachment.getLink(), R.drawable.ic_default_small_img);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ClickTracker.onClick(v);
                        // The listener field is read when the tap happens, not when the row is
                        // bound, so a listener set after binding still receives the link.
                        listener.onImageClick(attachment.getLink());
                    }
                });
            }

        } else {
            holder.imagesShowContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so the adapter can be created before any data arrives.
        return items == null ? 0 : items.size();
    }

    public class FeedbackViewHolder extends RecyclerView.ViewHolder {
        public TextView moduleView;//模块
        public TextView timeView;//时间
        public TextView kindView;//类型
        public TextView contentView;//内容
        public LinearLayout imagesContainer;//图片获取文件小图外层容器
        public LinearLayout imagesShowContainer;//总的外层容器(底层) 通过LinearLayout的View.GONE属性来控制图片文本容器是否显示


        public FeedbackViewHolder(View itemView) {
            super(itemView);
            moduleView = (TextView) itemView.findViewById(R.id.itemmyfeedback_tv_module);
            timeView = (TextView) itemView.findViewById(R.id.itemmyfeedback_tv_time);
            kindView = (TextView) itemView.findViewById(R.id.itemmyfeedback_tv_kind);
            contentView = (TextView) itemView.findViewById(R.id.itemmyfeedback_tv_content);
            imagesContainer = (LinearLayout) itemView.findViewById(R.id.itemmyfeedback_lin_imv);
            imagesShowContainer = (LinearLayout) itemView.findViewById(R.id.itemmyfeedback_lin_imvshow);


        }
    }


    // 监听器接口对象
    private OnImageClickListener listener;

    // 回调对外接口
    public interface OnImageClickListener {
        public void onImageClick(String url);
    }

    //设置监听事件
    public void setOnImageClickListener(OnImageClickListener listener) {
        this.listener = listener;
    }
}
