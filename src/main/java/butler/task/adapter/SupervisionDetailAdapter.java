/*
 * Lists room summaries in a RecyclerView, one CommentsWithImgItem row per summary, using the
 * supervision detail layout. Rows are created with the outer divider hidden and the title's
 * horizontal and vertical dividers shown. Binding puts the room address in the middle title, the
 * reformatted update time on line one, the check comments on line two and the summary's images in
 * the grid. Image taps reach the listener set by setListener, if there is one.
 */
package butler.task.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.galnodor.common.oldarch.network.entity.AddImageEntity;
import com.galnodor.moudule_butler_task.R;
import com.galnodor.moudule_butler_task.entity.TaskEmptyHouseEntity;
import com.galnodor.moudule_butler_task.widget.CommentsWithImgItem;

import app.util.DateUtils;

import java.util.List;

public class SupervisionDetailAdapter extends RecyclerView.Adapter<SupervisionDetailAdapter.SupervisionDetailViewHolder> {
    public interface OnImageClickListener {
        void onImageClick(List<AddImageEntity> list, AddImageEntity item, int pos);
    }

    private Context context;
    private List<TaskEmptyHouseEntity.TaskEmptyHouseSummaryEntity> summaries;
    private OnImageClickListener listener;

    public SupervisionDetailAdapter(Context context, List<TaskEmptyHouseEntity.TaskEmptyHouseSummaryEntity> summaries) {
        this.context = context;
        this.summaries = summaries;
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return summaries == null ? 0 : summaries.size();
    }

    @Override
    public SupervisionDetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflated without a parent; the view holder expects a CommentsWithImgItem with id cwii
        // inside this layout.
        View v = View.inflate(context, R.layout.item_task_supervision_detail, null);
        SupervisionDetailViewHolder supervisionDetailViewHolder = new SupervisionDetailViewHolder(v);
        supervisionDetailViewHolder.commentsView.setDividerVisible(false);
        supervisionDetailViewHolder.commentsView.setTitleHorizontalDividerVisible(true);
        supervisionDetailViewHolder.commentsView.setTitleVerticalDividerVisible(true);
        return supervisionDetailViewHolder;
    }

    @Override
    public void onBindViewHolder(final SupervisionDetailViewHolder holder, int position) {
        // Only called for indexes below getItemCount, so a null list never reaches this lookup.
        TaskEmptyHouseEntity.TaskEmptyHouseSummaryEntity entity =  summaries.get(position);
        holder.commentsView.setTitleMiddleText(entity.getRoomAddress());
        holder.commentsView.setLineOneStr(DateUtils.convertDateFormat("yyyy.MM.dd HH:mm", "yyyy-MM-dd HH:mm:ss", entity.getUpdateTime()));
        holder.commentsView.setLineTwoStr(entity.getCheckComments());
        holder.commentsView.setDataList(entity.getImageEntityList());
        // A new click listener is set on every bind and replaces the one left from the row's
        // previous item.
        holder.commentsView.setOnImgItemClickListener(new CommentsWithImgItem.ImgItemClickListener() {
            @Override
            public void onImgItemClick(List<AddImageEntity> list, AddImageEntity item, int pos) {
                // Read at tap time, so a listener set after binding still receives taps.
                if (listener != null) {
                    listener.onImageClick(list, item, pos);
                }
            }
        });
    }

    public static class SupervisionDetailViewHolder extends RecyclerView.ViewHolder {
        public CommentsWithImgItem commentsView;

        public SupervisionDetailViewHolder(View v) {
            super(v);
            commentsView = (CommentsWithImgItem) v.findViewById(R.id.cwii);
        }
    }

    public void setListener(OnImageClickListener listener) {
        this.listener = listener;
    }
}
