/*
 * Shows one row per supervision summary entry in a RecyclerView, each drawn by a
 * CommentsWithImgItem with a fixed title, the converted completion time, the execution comment and
 * the entry's images. The row widget reports image taps to a per-row listener created at bind
 * time, which forwards them to one optional OnImageClickListener held by the adapter.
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
 * 跟楼明细
 */
public class SupervisionDetailAdapter2 extends RecyclerView.Adapter<SupervisionDetailAdapter2.SupervisionDetailViewHolder> {

    private Context context;
    /**
     * The list is kept by reference, so later changes to it show up only after the adapter is told
     * to refresh.
     */
    private List<TaskSupervisionEntity.TaskSupervisionSummaryEntity> entities;
    private OnImageClickListener imgClickListener;

    public SupervisionDetailAdapter2(Context context, List<TaskSupervisionEntity.TaskSupervisionSummaryEntity> entities) {
        this.context = context;
        this.entities = entities;
    }


    @Override
    public SupervisionDetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null root means the layout_* attributes on the item layout's root view
        // are not resolved against the RecyclerView.
        View view = View.inflate(context, R.layout.item_task_supervision_detail, null);
        SupervisionDetailViewHolder holder = new SupervisionDetailViewHolder(view);
        // The title is the same for every row, so it is set once when the holder is created and
        // never touched in onBindViewHolder.
        holder.imgItem.setTitle(ResourceUtils2.getString(R.string.task_summary));
        return holder;
    }

    @Override
    public void onBindViewHolder(SupervisionDetailViewHolder holder, int position) {
        TaskSupervisionEntity.TaskSupervisionSummaryEntity entity = entities.get(position);
        // Converts the completion time between the two date patterns before showing it as the
        // first line.
        holder.imgItem.setLineOneStr(DateUtils.convertDateFormat("yyyy.MM.dd HH:mm", "yyyy-MM-dd HH:mm:ss"
                , entity.getTaskPertimeCompletedTime()));
        holder.imgItem.setLineTwoStr(entity.getTaskexecComment());
        holder.imgItem.setDataList(entity.getImageEntityList());
        // A new callback is set on every bind so a recycled row reports taps on its current
        // entry's images.
        holder.imgItem.setOnImgItemClickListener(new CommentsWithImgItem.ImgItemClickListener() {
            @Override
            public void onImgItemClick(List<AddImageEntity> imgs, AddImageEntity curImg, int position) {
                // The adapter field is read when the tap happens, so a listener set after binding
                // still receives taps; with none set, taps are dropped.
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
        // A null list yields zero rows, so the adapter can be built before data arrives.
        return entities == null ? 0 : entities.size();
    }


    public static class SupervisionDetailViewHolder extends RecyclerView.ViewHolder {
        public CommentsWithImgItem imgItem;

        public SupervisionDetailViewHolder(View itemView) {
            super(itemView);
            // The cast requires the item layout to hold a CommentsWithImgItem with id cwii.
            imgItem = (CommentsWithImgItem) itemView.findViewById(R.id.cwii);
        }
    }
}
