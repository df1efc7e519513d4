/*
 * Lists supervision summary entries in a RecyclerView, one CommentsWithImgItem row each, showing a
 * fixed summary title, the reformatted completion time, the execution comment and the attached
 * images. Image taps go from the row widget to a per-bind callback, then to the single optional
 * OnImageClickListener stored on the adapter.
 */
package butler.task.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.util.DateUtils;
import app.util.ResourceUtils2;

import com.galnodor.common.oldarch.network.entity.AddImageEntity;
import com.galnodor.moudule_butler_task.R;
import com.galnodor.moudule_butler_task.entity.TaskSupervisionEntity;
import com.galnodor.moudule_butler_task.widget.CommentsWithImgItem;

import java.util.List;

/**
 * 跟楼工作汇总
 *
 */
public class SupervisionSummaryAdapter2 extends RecyclerView.Adapter<SupervisionSummaryAdapter2.SupervisionSummaryViewHolder> {

    private Context context;
    /**
     * Kept by reference; edits to the caller's list appear only after a notify call on the
     * adapter.
     */
    private List<TaskSupervisionEntity.TaskSupervisionSummaryEntity> entities;
    private OnImageClickListener imgClickListener;

    public SupervisionSummaryAdapter2(Context context, List<TaskSupervisionEntity.TaskSupervisionSummaryEntity> entities) {
        this.context = context;
        this.entities = entities;
    }

    @Override
    public SupervisionSummaryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A null root leaves the item root's layout_* attributes unresolved against the parent.
        View view = View.inflate(context, R.layout.item_task_supervision_detail, null);
        SupervisionSummaryViewHolder holder = new SupervisionSummaryViewHolder(view);
        // The title is identical for all rows, so it is applied once per holder rather than on
        // each bind.
        holder.imgItem.setTitle(ResourceUtils2.getString(R.string.task_summary));
        return holder;
    }

    @Override
    public void onBindViewHolder(SupervisionSummaryViewHolder holder, int position) {
        TaskSupervisionEntity.TaskSupervisionSummaryEntity entity = entities.get(position);
        // Completion time is converted between the two given date patterns before becoming the
        // first line.
        holder.imgItem.setLineOneStr(DateUtils.convertDateFormat("yyyy.MM.dd HH:mm", "yyyy-MM-dd HH:mm:ss"
                , entity.getTaskPertimeCompletedTime()));
        holder.imgItem.setLineTwoStr(entity.getTaskexecComment());
        holder.imgItem.setDataList(entity.getImageEntityList());
        // Rebinding replaces the row callback, so a reused view forwards taps for the entry it now
        // shows.
        holder.imgItem.setOnImgItemClickListener(new CommentsWithImgItem.ImgItemClickListener() {
            @Override
            public void onImgItemClick(List<AddImageEntity> imgs, AddImageEntity curImg, int position) {
                // Checked at tap time, so the listener may be registered after binding; taps with
                // no listener do nothing.
                if (null != imgClickListener) {
                    imgClickListener.onImageClick(imgs, curImg, position);
                }
            }
        });
    }

    public void setOnImgClickListener(OnImageClickListener listener) {
        this.imgClickListener = listener;
    }

    public interface OnImageClickListener {
        void onImageClick(List<AddImageEntity> imgs, AddImageEntity curImg, int position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return entities == null ? 0 : entities.size();
    }

    public static class SupervisionSummaryViewHolder extends RecyclerView.ViewHolder {
        public CommentsWithImgItem imgItem;

        public SupervisionSummaryViewHolder(View itemView) {
            super(itemView);
            // Needs a CommentsWithImgItem with id cwii in the item layout, or the cast fails.
            imgItem = (CommentsWithImgItem) itemView.findViewById(R.id.cwii);
        }
    }
}
