/*
 * Shows one row per room summary in a RecyclerView, each a CommentsWithImgItem taken from the
 * supervision detail layout. Divider visibility is fixed once when a row is created: the outer
 * divider is hidden, and the title's horizontal and vertical dividers are shown. Binding writes
 * the room address, the reformatted update time, the check comments and the image list into the
 * row. Image taps are forwarded with the row's list, the tapped entry and its index to whichever
 * listener is set.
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

public class SupervisionSummaryAdapter extends RecyclerView.Adapter<SupervisionSummaryAdapter.SupervisionSummaryViewHolder> {

    public interface OnSummaryImageClickListener {
        void onImageClick(List<AddImageEntity> list, AddImageEntity item, int pos);
    }

    private Context context;
    private List<TaskEmptyHouseEntity.TaskEmptyHouseSummaryEntity> summaries;
    private OnSummaryImageClickListener listener;

    public SupervisionSummaryAdapter(Context context, List<TaskEmptyHouseEntity.TaskEmptyHouseSummaryEntity> summaries) {
        this.context = context;
        this.summaries = summaries;
    }

    @Override
    public int getItemCount() {
        // With a null list the adapter reports no rows, so binding never runs.
        return summaries == null ? 0 : summaries.size();
    }

    @Override
    public SupervisionSummaryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // No parent is given when inflating; the holder's cast needs the layout to contain a
        // CommentsWithImgItem with id cwii.
        View v = View.inflate(context, R.layout.item_task_supervision_detail, null);
        SupervisionSummaryViewHolder supervisionSummaryViewHolder = new SupervisionSummaryViewHolder(v);
        supervisionSummaryViewHolder.commentsView.setDividerVisible(false);
        supervisionSummaryViewHolder.commentsView.setTitleHorizontalDividerVisible(true);
        supervisionSummaryViewHolder.commentsView.setTitleVerticalDividerVisible(true);
        return supervisionSummaryViewHolder;
    }

    @Override
    public void onBindViewHolder(final SupervisionSummaryViewHolder holder, int position) {
        // Position maps directly to the summary at the same index in the list.
        TaskEmptyHouseEntity.TaskEmptyHouseSummaryEntity entity =  summaries.get(position);
        holder.commentsView.setTitleMiddleText(entity.getRoomAddress());
        holder.commentsView.setLineOneStr(DateUtils.convertDateFormat("yyyy.MM.dd HH:mm", "yyyy-MM-dd HH:mm:ss", entity.getUpdateTime()));
        holder.commentsView.setLineTwoStr(entity.getCheckComments());
        holder.commentsView.setDataList(entity.getImageEntityList());
        // Replaced on each bind, so a recycled row forwards taps only for the images of its
        // current summary.
        holder.commentsView.setOnImgItemClickListener(new CommentsWithImgItem.ImgItemClickListener() {
            @Override
            public void onImgItemClick(List<AddImageEntity> list, AddImageEntity item, int pos) {
                // Checked when the tap happens, so calling setListener after rows are shown still
                // works.
                if (listener != null) {
                    listener.onImageClick(list, item, pos);
                }
            }
        });
    }

    public static class SupervisionSummaryViewHolder extends RecyclerView.ViewHolder {
        public CommentsWithImgItem commentsView;

        public SupervisionSummaryViewHolder(View v) {
            super(v);
            commentsView = (CommentsWithImgItem) v.findViewById(R.id.cwii);
        }
    }

    public void setListener(OnSummaryImageClickListener listener) {
        this.listener = listener;
    }
}
