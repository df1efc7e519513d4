/*
 * Shows interview records as cards, each with a type title, a formatted completion time, the main
 * content and up to five labelled lines grouped by role. Roles one to four each own one line,
 * shown only when the matching field is non-empty. Roles five to nine share the fifth line, so
 * appendLineFive either starts that line or adds to it. Every bind sets the visibility of all five
 * lines again, which keeps recycled cards from showing stale rows. Padding is recomputed per bind
 * so only the last record gets bottom padding, and a null record list counts as empty.
 */
package butler.task.adapter2;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnodor.moudule_butler_task.R;
import com.galnodor.moudule_butler_task.entity.InterviewRecordEntity;

import app.util.DateUtils;
import app.util.ResourceUtils2;

import java.util.List;

/**
 * desc : RecyclerView任务页面--家访记录联系人列表
 */

public class InterviewRecordAdapter extends RecyclerView.Adapter<InterviewRecordAdapter.InterviewRecordViewHolder> {

    /**
     * Used only to inflate the card layout in onCreateViewHolder.
     */
    private final Context context;
    /**
     * Read by position and not copied, so the adapter must be notified after the caller changes
     * the list.
     */
    private List<InterviewRecordEntity> records;

    public InterviewRecordAdapter(Context context, List<InterviewRecordEntity> records) {
        this.context = context;
        this.records = records;
    }

    @Override
    public void onBindViewHolder(final InterviewRecordViewHolder holder, final int position){
        InterviewRecordEntity interviewRecordEntity=records.get(position);
        holder.mainContent.setText(interviewRecordEntity.getInterviewContent());
        holder.leftTitle.setText(interviewRecordEntity.getInterviewTypeName());
        // The completion time is reformatted between the two patterns passed to DateUtils, and the
        // result is shown in the right-hand title.
        holder.rightTitle.setText(DateUtils.convertDateFormat("yyyy.MM.dd HH:mm","yyyy-MM-dd HH:mm:ss",interviewRecordEntity.getTaskPertimeCompletedTime()));
        if(!TextUtils.isEmpty(interviewRecordEntity.getUserType1())){
            holder.lineOneLayout.setVisibility(View.VISIBLE);
            holder.lineOneTitle.setText(ResourceUtils2.getString(R.string.task_interview_role_y));
            holder.lineOneContent.setText(interviewRecordEntity.getUserType1().replace(",","　"));
        }else{
            // Hiding is required when the field is empty, because a recycled card may still show
            // this line from an earlier record.
            holder.lineOneLayout.setVisibility(View.GONE);
        }

        if(!TextUtils.isEmpty(interviewRecordEntity.getUserType2())){
            holder.lineTwoLayout.setVisibility(View.VISIBLE);
            holder.lineTwoTitle.setText(ResourceUtils2.getString(R.string.task_interview_role_c));
            holder.lineTwoContent.setText(interviewRecordEntity.getUserType2().replace(",","　"));
        }else{
            holder.lineTwoLayout.setVisibility(View.GONE);
        }

        if(!TextUtils.isEmpty(interviewRecordEntity.getUserType3())){
            holder.lineThreeLayout.setVisibility(View.VISIBLE);
            holder.lineThreeTitle.setText(ResourceUtils2.getString(R.string.task_interview_role_z));
            holder.lineThreeContent.setText(interviewRecordEntity.getUserType3().replace(",","　"));
        }else{
            holder.lineThreeLayout.setVisibility(View.GONE);
        }

        if(!TextUtils.isEmpty(interviewRecordEntity.getUserType4())){
            holder.lineFourLayout.setVisibility(View.VISIBLE);
            holder.lineFourTitle.setText(ResourceUtils2.getString(R.string.task_interview_role_yz));
            holder.lineFourContent.setText(interviewRecordEntity.getUserType4().replace(",","　"));
        }else{
            holder.lineFourLayout.setVisibility(View.GONE);
        }

        // Role five sets or hides line five first, and that visibility then tells appendLineFive
        // whether the line already has content. This block must therefore run before the appends
        // below. Here commas become an ordinary space.
        if(!TextUtils.isEmpty(interviewRecordEntity.getUserType5())){
            holder.lineFiveLayout.setVisibility(View.VISIBLE);
            holder.lineFiveTitle.setText(ResourceUtils2.getString(R.string.task_interview_role_l));
            holder.lineFiveContent.setText(interviewRecordEntity.getUserType5().replace(","," "));
        }else{
            holder.lineFiveLayout.setVisibility(View.GONE);
        }

        // Roles six to nine are checked in this fixed order, so their groups appear on line five
        // in that order.
        if(!TextUtils.isEmpty(interviewRecordEntity.getUserType6())){
            appendLineFive(holder, R.string.task_interview_role_ch, interviewRecordEntity.getUserType6());
        }

        if(!TextUtils.isEmpty(interviewRecordEntity.getUserType7())){
            appendLineFive(holder, R.string.task_interview_role_fri, interviewRecordEntity.getUserType7());
        }

        if(!TextUtils.isEmpty(interviewRecordEntity.getUserType8())){
            appendLineFive(holder, R.string.task_interview_role_his, interviewRecordEntity.getUserType8());
        }

        if(!TextUtils.isEmpty(interviewRecordEntity.getUserType9())){
            appendLineFive(holder, R.string.task_interview_role_oth, interviewRecordEntity.getUserType9());
        }
        // 动态设置列表项内边距
        int pageHorizontalPadding = ResourceUtils2.getDimensionPixelSize(R.dimen.page_horizontal_padding_14);
        // The same vertical gap is the top padding of every card and the bottom padding of the
        // last card only.
        int verticalPadding = ResourceUtils2.getDimensionPixelSize(R.dimen.item_block_vertical_gap_12);

        // 最后一条增加底部内边距
        if (position == (records.size() - 1)) {
            // With four records, only position 3 takes this branch, which leaves a gap below the
            // end of the list.
            holder.layout.setPadding(pageHorizontalPadding, verticalPadding, pageHorizontalPadding, verticalPadding);
        } else {
            // Setting 0 explicitly clears bottom padding left over when this holder last showed
            // the final record.
            holder.layout.setPadding(pageHorizontalPadding, verticalPadding, pageHorizontalPadding, 0);
        }

    }

    /**
     * Adds one role group to the shared fifth line. If the line is already visible, a full-width
     * space, the role title and the entries are appended, with no separator between title and
     * entries. Otherwise the line is shown with this role as its title and the entries as its
     * content. Example: role five empty, role six "A,B", role seven "C" gives title six, content
     * "A B", then full-width space + title seven + "C".
     */
    private void appendLineFive(InterviewRecordViewHolder holder, int titleRes, String userType) {
        CharSequence title = ResourceUtils2.getString(titleRes);
        String content = userType.replace(","," ");
        if (holder.lineFiveLayout.getVisibility() == View.VISIBLE) {
            holder.lineFiveContent.append("　" + title + content);
        } else {
            holder.lineFiveLayout.setVisibility(View.VISIBLE);
            holder.lineFiveTitle.setText(title);
            holder.lineFiveContent.setText(content);
        }
    }

    @Override
    public InterviewRecordViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(context, R.layout.item_task_interview_record, null);
        return new InterviewRecordViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // A null list gives no cards instead of failing on size().
        if (records == null) {
            return 0;
        }
        return records.size();
    }

    /**
     * Holds every view the binder touches, each looked up once per inflated card.
     */
    public static class InterviewRecordViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout layout;

        public TextView leftTitle;

        public TextView rightTitle;


        public LinearLayout lineOneLayout;

        public TextView lineOneTitle;

        public TextView lineOneContent;


        public LinearLayout lineTwoLayout;

        public TextView lineTwoTitle;

        public TextView lineTwoContent;


        public LinearLayout lineThreeLayout;

        public TextView lineThreeTitle;

        public TextView lineThreeContent;


        public LinearLayout lineFourLayout;

        public TextView lineFourTitle;

        public TextView lineFourContent;


        public LinearLayout lineFiveLayout;

        public TextView lineFiveTitle;

        public TextView lineFiveContent;

        public TextView mainContent;

        public InterviewRecordViewHolder(View view) {
            super(view);
            // The root must be a RelativeLayout; it is also the view whose padding
            // onBindViewHolder sets.
            layout = (RelativeLayout) view;
            leftTitle = (TextView) view.findViewById(R.id.tv_title_left);
            rightTitle = (TextView) view.findViewById(R.id.tv_title_right);
            // Each of the five lines pairs a container, whose visibility is toggled, with a title
            // text and a content text.
            lineOneLayout = (LinearLayout) view.findViewById(R.id.ll_content_one);
            lineOneTitle = (TextView) view.findViewById(R.id.tv_line_one_title);
            lineOneContent = (TextView) view.findViewById(R.id.tv_line_one_content);
            lineTwoLayout = (LinearLayout) view.findViewById(R.id.ll_content_two);
            lineTwoTitle = (TextView) view.findViewById(R.id.tv_line_two_title);
            lineTwoContent = (TextView) view.findViewById(R.id.tv_line_two_content);
            lineThreeLayout = (LinearLayout) view.findViewById(R.id.ll_content_three);
            lineThreeTitle = (TextView) view.findViewById(R.id.tv_line_three_title);
            lineThreeContent = (TextView) view.findViewById(R.id.tv_line_three_content);
            lineFourLayout = (LinearLayout) view.findViewById(R.id.ll_content_four);
            lineFourTitle = (TextView) view.findViewById(R.id.tv_line_four_title);
            lineFourContent = (TextView) view.findViewById(R.id.tv_line_four_content);
            lineFiveLayout = (LinearLayout) view.findViewById(R.id.ll_content_five);
            lineFiveTitle = (TextView) view.findViewById(R.id.tv_line_five_title);
            lineFiveContent = (TextView) view.findViewById(R.id.tv_line_five_content);
            mainContent = (TextView) view.findViewById(R.id.tv_main_content);
        }
    }
}
