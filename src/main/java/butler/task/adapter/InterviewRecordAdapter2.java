/*
 * Binds a list of interview records to RecyclerView rows, all inflated from one item layout whose
 * sub-views the view holder looks up once. For each row, onBindViewHolder chooses between typed
 * content lines and a single plain content line. It then fills a header with the type name and
 * time, a rating row, up to five role rows, a picture grid and an audio area, and sets the row's
 * padding from its position. Holders are recycled across positions, so every optional part is set
 * to visible or gone on each bind, not only when it has data. A tap on the audio image starts the
 * video player screen with the record's first audio entry.
 */
package butler.task.adapter;

import v2.ClickTracker;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util.DateUtils;
import app.util.ResourceUtils2;

import com.galnodor.moudule_butler_task.R;
import com.galnodor.moudule_butler_task.entity.InterviewRecordEntity;
import com.galnodor.moudule_butler_task.entity.RecordTypeContentEntity;
import com.galnodor.workorder.activity.VidioPlayActivity;
import com.galnodor.workorder.view.addImage.AddImageView;

import java.util.List;

/**
 * 记录adapter
 */
public class InterviewRecordAdapter2 extends RecyclerView.Adapter<InterviewRecordAdapter2.InterviewViewHolder> {

    /**
     * Used both to inflate rows and to start the player activity from the audio click.
     */
    private final Context context;

    /**
     * Stored by reference, not copied. It may be null, in which case getItemCount reports zero
     * rows and nothing is bound.
     */
    private List<InterviewRecordEntity> records;

    public InterviewRecordAdapter2(Context context, List<InterviewRecordEntity> records) {
        this.context = context;
        this.records = records;
    }

    @NonNull
    @Override
    public InterviewViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflating with no parent means the layout root's own layout parameters are not applied.
        // The RecyclerView supplies default ones when it attaches the row.
        View view = View.inflate(context, R.layout.item_task_interview_record, null);

        // Every sub-view lookup happens once, in the holder constructor, so binding only sets
        // values.
        InterviewViewHolder holder = new InterviewViewHolder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull InterviewViewHolder viewHolder, int i) {
        // Position i is always below getItemCount, so records is non-null here.
        InterviewRecordEntity record = records.get(i);

        // The three typed views start hidden. When typed entries exist, the plain content is hidden
        // and each of types 1, 2 and 3 shows and fills its own view. If a type repeats, setText
        // keeps only the last entry of that type. Other type values are ignored.
        viewHolder.gtContent.setVisibility(View.GONE);
        viewHolder.jyContent.setVisibility(View.GONE);
        viewHolder.sqContent.setVisibility(View.GONE);
        if(null != record.getRecordTypeContent() && record.getRecordTypeContent().size()  > 0){
            // Hiding the plain content matters for a recycled holder whose previous record showed
            // it.
            viewHolder.mainContent.setVisibility(View.GONE);

            for(RecordTypeContentEntity entity : record.getRecordTypeContent()){
                if(entity.getInterviewType() == 1){
                    viewHolder.gtContent.setVisibility(View.VISIBLE);
                    viewHolder.gtContent.setText("沟通内容：" + entity.getInterviewContent());
                }else if(entity.getInterviewType() == 2){
                    viewHolder.jyContent.setVisibility(View.VISIBLE);
                    viewHolder.jyContent.setText("客户建议：" + entity.getInterviewContent());
                }else if(entity.getInterviewType() == 3){
                    viewHolder.sqContent.setVisibility(View.VISIBLE);
                    viewHolder.sqContent.setText("客户诉求：" + entity.getInterviewContent());
                }
            }
        }else{
            // Without typed entries, the three typed views stay hidden and the plain content is
            // shown. A null content shows as empty text.
            viewHolder.mainContent.setVisibility(View.VISIBLE);
            viewHolder.mainContent.setText(record.getInterviewContent());
        }

        // The header's left side shows the record's type name. Its right side gets the completed
        // time, converted between a dot-separated pattern without seconds and a dash-separated
        // pattern with seconds.
        viewHolder.titleLeft.setText(record.getInterviewTypeName());

        //处理时间格式
        viewHolder.titleRight.setText(DateUtils.convertDateFormat("yyyy.MM.dd HH:mm", "yyyy-MM-dd HH:mm:ss", record.getTaskPertimeCompletedTime()));

        //设置星级
        viewHolder.contentSixLayout.setVisibility(View.VISIBLE);
        viewHolder.lineSixTitle.setText("物业服务评价：");
        // The null check runs first, so a missing score is never unboxed. Null and 0 both show the
        // not-rated text, and a score of 4 displays as 4分.
        if(record.getScore() == null || record.getScore() == 0){
            viewHolder.lineSixContent.setText("未评价");
        }else{
            viewHolder.lineSixContent.setText(record.getScore() + "分");
        }

        // Roles one to four each own a row, shown only when the value is non-empty. Each comma in
        // the value becomes a full-width space, so "a,b" shows as two names side by side.
        if (!TextUtils.isEmpty(record.getUserType1())) {
            viewHolder.contentOneLayout.setVisibility(View.VISIBLE);
            viewHolder.lineOneTitle.setText(ResourceUtils2.getString(R.string.task_interview_role_y));
            viewHolder.lineOneContent.setText(record.getUserType1().replace(",", "　"));
        } else {
            viewHolder.contentOneLayout.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(record.getUserType2())) {
            viewHolder.contentTwoLayout.setVisibility(View.VISIBLE);
            viewHolder.lineTwoTitle.setText(ResourceUtils2.getString(R.string.task_interview_role_c));
            viewHolder.lineTwoContent.setText(record.getUserType2().replace(",", "　"));
        } else {
            viewHolder.contentTwoLayout.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(record.getUserType3())) {
            viewHolder.contentThreeLayout.setVisibility(View.VISIBLE);
            viewHolder.lineThreeTitle.setText(ResourceUtils2.getString(R.string.task_interview_role_z));
            viewHolder.lineThreeContent.setText(record.getUserType3().replace(",", "　"));
        } else {
            viewHolder.contentThreeLayout.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(record.getUserType4())) {
            viewHolder.contentFourLayout.setVisibility(View.VISIBLE);
            viewHolder.lineFourTitle.setText(ResourceUtils2.getString(R.string.task_interview_role_yz));
            viewHolder.lineFourContent.setText(record.getUserType4().replace(",", "　"));
        } else {
            viewHolder.contentFourLayout.setVisibility(View.GONE);
        }
        // Roles five to nine share the fifth row, and this else-if chain gives priority to the
        // lowest-numbered non-empty role. If roles 6 and 8 are both set, only role 6 is shown.
        // Here commas become an ordinary space rather than the full-width one used for rows one to
        // four.
        if (!TextUtils.isEmpty(record.getUserType5())) {
            viewHolder.contentFiveLayout.setVisibility(View.VISIBLE);
            viewHolder.lineFiveTitle.setText(ResourceUtils2.getString(R.string.task_interview_role_l));
            viewHolder.lineFiveContent.setText(record.getUserType5().replace(",", " "));
        } else if (!TextUtils.isEmpty(record.getUserType6())) {
            viewHolder.contentFiveLayout.setVisibility(View.VISIBLE);
            viewHolder.lineFiveTitle.setText(ResourceUtils2.getString(R.string.task_interview_role_ch));
            viewHolder.lineFiveContent.setText(record.getUserType6().replace(",", " "));
        } else if (!TextUtils.isEmpty(record.getUserType7())) {
            viewHolder.contentFiveLayout.setVisibility(View.VISIBLE);
            viewHolder.lineFiveTitle.setText(ResourceUtils2.getString(R.string.task_interview_role_fri));
            viewHolder.lineFiveContent.setText(record.getUserType7().replace(",", " "));
        } else if (!TextUtils.isEmpty(record.getUserType8())) {
            viewHolder.contentFiveLayout.setVisibility(View.VISIBLE);
            viewHolder.lineFiveTitle.setText(ResourceUtils2.getString(R.string.task_interview_role_his));
            viewHolder.lineFiveContent.setText(record.getUserType8().replace(",", " "));
        } else if (!TextUtils.isEmpty(record.getUserType9())) {
            viewHolder.contentFiveLayout.setVisibility(View.VISIBLE);
            viewHolder.lineFiveTitle.setText(ResourceUtils2.getString(R.string.task_interview_role_oth));
            viewHolder.lineFiveContent.setText(record.getUserType9().replace(",", " "));
        } else {
            viewHolder.contentFiveLayout.setVisibility(View.GONE);
        }

        // The picture grid gets the URL list only when it has at least one entry. A null or empty
        // list hides the grid.
        if (null != record.getListPicUrl() && record.getListPicUrl().size() > 0) {
            viewHolder.picsView.setVisibility(View.VISIBLE);
            viewHolder.picsView.setImageUrls(record.getListPicUrl());
        } else {
            viewHolder.picsView.setVisibility(View.GONE);
        }

        // Only the audio area's visibility depends on the data. The click listener below is
        // attached whether or not audio exists.
        if (null != record.getAudioInfo() && record.getAudioInfo().size() > 0) {
            viewHolder.audioLayout.setVisibility(View.VISIBLE);
        } else {
            viewHolder.audioLayout.setVisibility(View.GONE);
        }


        // A new listener replaces the previous one on each bind and captures this position's
        // record, so a recycled holder never plays an earlier row's audio. The audio list is read
        // when the image is tapped, not when the row is bound.
        viewHolder.audioImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                Intent intent =  new Intent(context, VidioPlayActivity.class);
                Bundle bundle = new Bundle();
                // Only the first audio entry is passed, under the imageUrl key.
                bundle.putString("imageUrl", record.getAudioInfo().get(0));
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });

        // Side padding and the top gap are the same for every row. Only the bottom gap depends on
        // position.
        int paddingLeft =  ResourceUtils2.getDimensionPixelSize(R.dimen.page_horizontal_padding_14);
        int paddingTop =  ResourceUtils2.getDimensionPixelSize(R.dimen.item_block_vertical_gap_12);
        int paddingRight =  ResourceUtils2.getDimensionPixelSize(R.dimen.page_horizontal_padding_14);
        int paddingBottom =  ResourceUtils2.getDimensionPixelSize(R.dimen.item_block_vertical_gap_12);
        // Only the last row gets a bottom gap. With three records, position 2 gets the gap and
        // positions 0 and 1 get zero. Both branches set the padding because this holder may have
        // been the last row before it was recycled.
        if(i == records.size()-1){
            viewHolder.container.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
        }else{
            viewHolder.container.setPadding(paddingLeft, paddingTop, paddingRight, 0);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of throwing.
        return null == records ? 0 : records.size();
    }


    /**
     * Holds one row's sub-views, looked up once by id so that onBindViewHolder never searches the
     * view tree.
     */
    public static class InterviewViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout container;
        public TextView titleLeft;
        public TextView titleRight;

        /**
         * Rows one to four each pair a title and a content text inside a layout that is shown or
         * hidden as a unit. Row five is shared by roles five to nine, and row six holds the
         * rating.
         */
        public LinearLayout contentOneLayout;
        public TextView lineOneTitle;
        public TextView lineOneContent;

        public LinearLayout contentTwoLayout;
        public TextView lineTwoTitle;
        public TextView lineTwoContent;

        public LinearLayout contentThreeLayout;
        public TextView lineThreeTitle;
        public TextView lineThreeContent;

        public LinearLayout contentFourLayout;
        public TextView lineFourTitle;
        public TextView lineFourContent;

        public LinearLayout contentFiveLayout;
        public TextView lineFiveTitle;
        public TextView lineFiveContent;

        public LinearLayout contentSixLayout;
        public TextView lineSixTitle;
        public TextView lineSixContent;

        /**
         * The first three are the typed content lines for interview types 1, 2 and 3. mainContent
         * is the plain content used when a record has no typed entries.
         */
        public TextView gtContent;
        public TextView jyContent;
        public TextView sqContent;
        public TextView mainContent;

        public AddImageView picsView;

        public LinearLayout audioLayout;
        public ImageView  audioImage;

        public InterviewViewHolder(@NonNull View itemView) {
            super(itemView);

            // The inflated root itself is the container. The cast fails if the layout's root is
            // not a RelativeLayout.
            container = (RelativeLayout) itemView;

            titleLeft = itemView.findViewById(R.id.tv_title_left);
            titleRight = itemView.findViewById(R.id.tv_title_right);

            contentOneLayout = itemView.findViewById(R.id.ll_content_one);
            lineOneTitle = itemView.findViewById(R.id.tv_line_one_title);
            lineOneContent = itemView.findViewById(R.id.tv_line_one_content);

            contentTwoLayout = itemView.findViewById(R.id.ll_content_two);
            lineTwoTitle = itemView.findViewById(R.id.tv_line_two_title);
            lineTwoContent = itemView.findViewById(R.id.tv_line_two_content);

            contentThreeLayout = itemView.findViewById(R.id.ll_content_three);
            lineThreeTitle = itemView.findViewById(R.id.tv_line_three_title);
            lineThreeContent = itemView.findViewById(R.id.tv_line_three_content);

            contentFourLayout = itemView.findViewById(R.id.ll_content_four);
            lineFourTitle = itemView.findViewById(R.id.tv_line_four_title);
            lineFourContent = itemView.findViewById(R.id.tv_line_four_content);

            contentFiveLayout = itemView.findViewById(R.id.ll_content_five);
            lineFiveTitle = itemView.findViewById(R.id.tv_line_five_title);
            lineFiveContent = itemView.findViewById(R.id.tv_line_five_content);

            contentSixLayout = itemView.findViewById(R.id.ll_content_six);
            lineSixTitle = itemView.findViewById(R.id.tv_line_six_title);
            lineSixContent = itemView.findViewById(R.id.tv_line_six_content);

            gtContent = itemView.findViewById(R.id.interview_tv_gtcontent);
            jyContent = itemView.findViewById(R.id.interview_tv_jycontent);
            sqContent = itemView.findViewById(R.id.interview_tv_sqcontent);
            mainContent = itemView.findViewById(R.id.tv_main_content);

            picsView = itemView.findViewById(R.id.taskinterviewitemrecord_aiv);
            audioLayout = itemView.findViewById(R.id.audio_layout);
            audioImage = itemView.findViewById(R.id.audio_image);
        }
    }


}
