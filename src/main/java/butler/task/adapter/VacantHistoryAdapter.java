/*
 * Shows inspection history records in a RecyclerView, reusing a shared interview-record item
 * layout. Each bind writes the meter readings and any task text into one text block, sets a fixed
 * title and a formatted completion time, hides the layout's five labelled rows, and shows the
 * picture strip only when there are pictures. Holders are recycled, so every bind resets each view
 * it changes.
 */
package butler.task.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnodor.moudule_butler_task.R;
import com.galnodor.moudule_butler_task.entity.VacantHistoryEntity;
import com.galnodor.workorder.view.addImage.AddImageView;

import app.util.DateUtils;
import app.util.ResourceUtils2;
import app.util.StringUtils2;

import java.util.List;

public class VacantHistoryAdapter extends RecyclerView.Adapter<VacantHistoryAdapter.HistoryViewHolder> {

    private final Context context;
    /**
     * Held by reference, not copied; it may be null, which getItemCount treats as an empty list.
     */
    private List<VacantHistoryEntity> entities;

    public VacantHistoryAdapter(Context context, List<VacantHistoryEntity> entities) {
        this.context = context;
        this.entities = entities;
    }

    @Override
    public void onBindViewHolder(VacantHistoryAdapter.HistoryViewHolder viewHolder, int position) {
        // The position must be inside the list; getItemCount keeps RecyclerView from binding past
        // its end.
        VacantHistoryEntity vacantHistoryEntity = entities.get(position);
        //修改内容描述
        String content = "";
        // Each reading is concatenated as returned, so a null reading shows as the word null;
        // every line, including the last, ends with a newline.
        content = content + "水表：" + vacantHistoryEntity.getWaterInfo() + "\n";
        content = content + "电表：" + vacantHistoryEntity.getElectricityInfo() + "\n";
        content = content + "燃气表：" + vacantHistoryEntity.getGasInfo() + "\n";
        // Task text is added only when StringUtils2.isNullOrEmpty returns false.
        if (!StringUtils2.isNullOrEmpty(vacantHistoryEntity.getTaskContent())) {
            content = content + vacantHistoryEntity.getTaskContent() + "\n";
        }
        viewHolder.mainContent.setText(content);


        viewHolder.titleLeft.setText("空置房巡检");
        // DateUtils converts the completion time between the two patterns given here.
        viewHolder.titleRight.setText(DateUtils.convertDateFormat("yyyy.MM.dd HH:mm", "yyyy-MM-dd HH:mm:ss", vacantHistoryEntity.getTaskPertimeCompletedTime()));

        // This record type does not use the layout's five labelled rows, so they are hidden on
        // every bind.
        viewHolder.contentOne.setVisibility(View.GONE);
        viewHolder.contentTwo.setVisibility(View.GONE);
        viewHolder.contentThree.setVisibility(View.GONE);
        viewHolder.contentFour.setVisibility(View.GONE);
        viewHolder.contentFive.setVisibility(View.GONE);
        viewHolder.contentFive.setVisibility(View.GONE);
        viewHolder.contentFive.setVisibility(View.GONE);
        viewHolder.contentFive.setVisibility(View.GONE);
        viewHolder.contentFive.setVisibility(View.GONE);

        // Both branches set visibility; otherwise a recycled holder could still show an earlier
        // record's pictures.
        if (vacantHistoryEntity.getPics() != null && vacantHistoryEntity.getPics().size() > 0) {
            viewHolder.attachments.setVisibility(View.VISIBLE);
            viewHolder.attachments.setImageUrls(vacantHistoryEntity.getPics());
        } else {
            viewHolder.attachments.setVisibility(View.GONE);
        }

        // Item spacing comes from dimension resources: left and right use the 28px dimen, top uses
        // the 24px dimen.
        int left = ResourceUtils2.getDimensionPixelSize(R.dimen.dd_dimen_28px);
        int top = ResourceUtils2.getDimensionPixelSize(R.dimen.dd_dimen_24px);
        // Only the last item gets bottom padding. With 5 items, position 4 is padded on all sides
        // and positions 0 to 3 have none at the bottom; the else branch resets recycled holders.
        if (position == entities.size() - 1) {
            viewHolder.rootLayout.setPadding(left, top, left,top);
        } else {
            viewHolder.rootLayout.setPadding(left, top, left,0);
        }
    }

    @Override
    public HistoryViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated with no parent; the viewGroup and the view type i are not used.
        View view = View.inflate(context, R.layout.item_task_interview_record, null);
        return new HistoryViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // A null list reports zero items, so onBindViewHolder is never reached in that case.
        return entities == null ? 0 : entities.size();
    }

    /**
     * Holds the item's views so that binding does not repeat findViewById lookups.
     */
    public static class HistoryViewHolder extends RecyclerView.ViewHolder{

        public RelativeLayout rootLayout;
        public TextView titleLeft;
        public TextView titleRight;
        public LinearLayout contentOne;
        public TextView lineOneTitle;
        public TextView lineOneContent;
        public LinearLayout contentTwo;
        public TextView lineTwoTitle;
        public TextView lineTwoContent;
        public LinearLayout contentThree;
        public TextView lineThreeTitle;
        public TextView lineThreeContent;
        public LinearLayout contentFour;
        public TextView lineFourTitle;
        public TextView lineFourContent;
        public LinearLayout contentFive;
        public TextView lineFiveTitle;
        public TextView lineFiveContent;
        public TextView mainContent;
        public AddImageView attachments;

        public HistoryViewHolder(View itemView) {
            super(itemView);
            // The item's root view must be a RelativeLayout, or this cast fails with a
            // ClassCastException.
            rootLayout = (RelativeLayout) itemView;
            titleLeft = (TextView) itemView.findViewById(R.id.tv_title_left);
            titleRight = (TextView) itemView.findViewById(R.id.tv_title_right);
            contentOne = (LinearLayout) itemView.findViewById(R.id.ll_content_one);
            lineOneTitle = (TextView) itemView.findViewById(R.id.tv_line_one_title);
            lineOneContent = (TextView) itemView.findViewById(R.id.tv_line_one_content);
            contentTwo = (LinearLayout) itemView.findViewById(R.id.ll_content_two);
            lineTwoTitle = (TextView) itemView.findViewById(R.id.tv_line_two_title);
            lineTwoContent = (TextView) itemView.findViewById(R.id.tv_line_two_content);
            contentThree = (LinearLayout) itemView.findViewById(R.id.ll_content_three);
            lineThreeTitle = (TextView) itemView.findViewById(R.id.tv_line_three_title);
            lineThreeContent = (TextView) itemView.findViewById(R.id.tv_line_three_content);
            contentFour = (LinearLayout) itemView.findViewById(R.id.ll_content_four);
            lineFourTitle = (TextView) itemView.findViewById(R.id.tv_line_four_title);
            lineFourContent = (TextView) itemView.findViewById(R.id.tv_line_four_content);
            contentFive = (LinearLayout) itemView.findViewById(R.id.ll_content_five);
            lineFiveTitle = (TextView) itemView.findViewById(R.id.tv_line_five_title);
            lineFiveContent = (TextView) itemView.findViewById(R.id.tv_line_five_content);
            mainContent = (TextView) itemView.findViewById(R.id.tv_main_content);
            // The picture strip, which onBindViewHolder either hides or fills with image URLs.
            attachments = (AddImageView) itemView.findViewById(R.id.taskinterviewitemrecord_aiv);
        }
    }

}
