/*
 * Binds a list of room visit entries to rows built from the same item layout as
 * InterviewRecordAdapter2. Each holder's header is rearranged once to show a bold type name, a
 * middle room name, a divider and a separate time line. On each bind, the adapter builds one plain
 * text block from optional meter readings and the visit content, one block joining the typed
 * content lines, and a rating line. It then fills the role rows, pictures and audio, and sets
 * padding from the row's position. Holders are recycled, so each optional view's visibility is set
 * on every bind. Audio taps go through openVideo, and whole-row taps go to an optional item-click
 * listener with the bound entry and position.
 */
package butler.task.adapter;

import v2.ClickTracker;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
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
import app.util.StringUtils2;

import com.galnodor.moudule_butler_task.R;
import com.galnodor.moudule_butler_task.entity.RecordTypeContentEntity;
import com.galnodor.moudule_butler_task.entity.TaskInterviewDetailEntity;
import com.galnodor.workorder.activity.VidioPlayActivity;
import com.galnodor.workorder.view.addImage.AddImageView;

import java.util.List;

/**
 * 记录adapter
 */
public class TaskInterviewRecordAdapter extends RecyclerView.Adapter<TaskInterviewRecordAdapter.TaskInterviewViewHolder> {

    /**
     * Used to inflate rows and to start the player activity.
     */
    private Context context;

    /**
     * Stored by reference, not copied. A null list gives zero rows.
     */
    private List<TaskInterviewDetailEntity.RoomListBean> roomList;
    //是否显示水表、电表、燃气表信息
    private boolean showMeterInfo = false;

    /**
     * Leaves showMeterInfo false, so meter readings are never added to the main text.
     */
    public TaskInterviewRecordAdapter(Context context, List<TaskInterviewDetailEntity.RoomListBean> roomList) {
        this.context = context;
        this.roomList = roomList;
    }

    /**
     * Lets the caller choose whether the three meter readings are put before each row's main text.
     */
    public TaskInterviewRecordAdapter(Context context, List<TaskInterviewDetailEntity.RoomListBean> roomList, boolean showMeterInfo) {
        this.context = context;
        this.roomList = roomList;
        this.showMeterInfo = showMeterInfo;
    }

    @NonNull
    @Override
    public TaskInterviewViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Same layout as InterviewRecordAdapter2. The header changes below turn it into this
        // adapter's variant.
        View view = View.inflate(context, R.layout.item_task_interview_record, null);

        TaskInterviewViewHolder holder = new TaskInterviewViewHolder(view);

        // These header changes are made once per holder, and onBindViewHolder never undoes them,
        // so every recycled holder keeps this arrangement.
        holder.titleRight.setVisibility(View.GONE);
        holder.titleMiddle.setVisibility(View.VISIBLE);
        holder.divider.setVisibility(View.VISIBLE);
        holder.contentTime.setVisibility(View.VISIBLE);
        holder.titleLeft.setTypeface(Typeface.DEFAULT_BOLD);

        return holder;
    }

    /**
     * Shared by every row's audio click. The audio list is read at tap time, and only its first
     * entry is passed to the player, under the imageUrl key.
     */
    private void openVideo(TaskInterviewDetailEntity.RoomListBean bean, View v) {
        ClickTracker.onClick(v);
        Intent intent = new Intent(context, VidioPlayActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("imageUrl", bean.getAudioInfo().get(0));
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void onBindViewHolder(@NonNull TaskInterviewViewHolder viewHolder, int i) {
        // Position i is always below getItemCount, so roomList is non-null here.
        TaskInterviewDetailEntity.RoomListBean bean = roomList.get(i);
        //沟通记录
        String mainContent = "";
        //显示水表、电表、燃气表信息
        if (showMeterInfo) {
            //水
            String water = "水表：" + bean.getWaterInfo() + "\n";
            //电
            String electric = water + "电表：" + bean.getElectricityInfo() + "\n";
            //燃气
            String gas = electric + "燃气表：" + bean.getGasInfo() + "\n";

            // With meters on, the text starts with three lines, for water, electricity and gas,
            // each ending in a newline.
            mainContent = gas;

        } else {
            //沟通记录
            mainContent = "";
        }
        // Visit content is added as its own line after any meter lines. With meters off and no
        // content, the main text stays empty. With meters on and content X, the text has four
        // lines, the last being X followed by a newline.
        if (!StringUtils2.isNullOrEmpty(bean.getInterviewContent())) {
            mainContent += (bean.getInterviewContent() + "\n");
        }

        if (null != bean.getListPicUrl() && bean.getListPicUrl().size() > 0) {
            viewHolder.picsView.setVisibility(View.VISIBLE);
            viewHolder.picsView.setImageUrls(bean.getListPicUrl());
        } else {
            viewHolder.picsView.setVisibility(View.GONE);
        }

        // All typed entries are joined into one view instead of one view per type, so repeated
        // types are all kept, in list order.
        if (null != bean.getRecordTypeContent() && bean.getRecordTypeContent().size() > 0) {
            viewHolder.typeContent.setVisibility(View.VISIBLE);
            String content = "";
            for (RecordTypeContentEntity entity : bean.getRecordTypeContent()) {
                // A newline goes in only between two kept entries: some text must already be
                // collected and the current type must be 1 to 3. For types 1, 5 and 3, the result
                // is two labelled lines joined by one newline, and type 5 adds nothing. If no
                // entry has a type from 1 to 3, the view is shown with empty text.
                if (content.length() > 0 && entity.getInterviewType() >= 1 && entity.getInterviewType() <= 3) {
                    content += "\n";
                }

                if (entity.getInterviewType() == 1) {
                    content += ("沟通内容：" + entity.getInterviewContent());
                } else if (entity.getInterviewType() == 2) {
                    content += ("客户建议：" + entity.getInterviewContent());
                } else if (entity.getInterviewType() == 3) {
                    content += ("客户诉求：" + entity.getInterviewContent());
                }
            }
            viewHolder.typeContent.setText(content);
        } else {
            viewHolder.typeContent.setVisibility(View.GONE);
        }

        //设置星级
        String scoreTxt ;
        // A score of 0 shows the not-rated text. Any other value gets the score unit, so 5 becomes
        // 5分. Either way, the result follows the rating label in a single text view.
        if(bean.getScore() == 0){
            scoreTxt = "未评价";
        }else{
            scoreTxt = bean.getScore() + "分";
        }
        viewHolder.starContent.setText("物业服务评价：" + scoreTxt);

        // The text built above may end with a newline.
        viewHolder.mainContent.setText(mainContent);
        viewHolder.titleLeft.setText(bean.getInterviewTypeName());

        // The middle title, made visible in onCreateViewHolder, carries the room name.
        viewHolder.titleMiddle.setText(bean.getCheckRoomName());

        //处理时间格式
        String dateTime = DateUtils.convertDateFormat("yyyy.MM.dd HH:mm:ss",
                "yyyy-MM-dd HH:mm:ss", bean.getTaskPertimeCompletedTime());

        // The time uses a pattern with seconds. It goes on its own line below the header, since
        // the right title is hidden.
        viewHolder.contentTime.setText(dateTime);

        // Roles one to four each own a row, shown only when the value is non-empty. Each comma in
        // the value is replaced by a full-width space.
        if (!TextUtils.isEmpty(bean.getUserType1())) {
            viewHolder.contentOneLayout.setVisibility(View.VISIBLE);
            viewHolder.lineOneTitle.setText(ResourceUtils2.getString(R.string.task_interview_role_y));
            viewHolder.lineOneContent.setText(bean.getUserType1().replace(",", "　"));
        } else {
            viewHolder.contentOneLayout.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(bean.getUserType2())) {
            viewHolder.contentTwoLayout.setVisibility(View.VISIBLE);
            viewHolder.lineTwoTitle.setText(ResourceUtils2.getString(R.string.task_interview_role_c));
            viewHolder.lineTwoContent.setText(bean.getUserType2().replace(",", "　"));
        } else {
            viewHolder.contentTwoLayout.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(bean.getUserType3())) {
            viewHolder.contentThreeLayout.setVisibility(View.VISIBLE);
            viewHolder.lineThreeTitle.setText(ResourceUtils2.getString(R.string.task_interview_role_z));
            viewHolder.lineThreeContent.setText(bean.getUserType3().replace(",", "　"));
        } else {
            viewHolder.contentThreeLayout.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(bean.getUserType4())) {
            viewHolder.contentFourLayout.setVisibility(View.VISIBLE);
            viewHolder.lineFourTitle.setText(ResourceUtils2.getString(R.string.task_interview_role_yz));
            viewHolder.lineFourContent.setText(bean.getUserType4().replace(",", "　"));
        } else {
            viewHolder.contentFourLayout.setVisibility(View.GONE);
        }
        // Each of the five checks for roles five to nine overwrites the shared fifth row, so with
        // roles 6 and 8 both set the row ends up showing role 8. Commas here become an ordinary
        // space.
        if (!TextUtils.isEmpty(bean.getUserType5())) {
            viewHolder.contentFiveLayout.setVisibility(View.VISIBLE);
            viewHolder.lineFiveTitle.setText(ResourceUtils2.getString(R.string.task_interview_role_l));
            viewHolder.lineFiveContent.setText(bean.getUserType5().replace(",", " "));
        }

        if (!TextUtils.isEmpty(bean.getUserType6())) {
            viewHolder.contentFiveLayout.setVisibility(View.VISIBLE);
            viewHolder.lineFiveTitle.setText(ResourceUtils2.getString(R.string.task_interview_role_ch));
            viewHolder.lineFiveContent.setText(bean.getUserType6().replace(",", " "));
        }

        if (!TextUtils.isEmpty(bean.getUserType7())) {
            viewHolder.contentFiveLayout.setVisibility(View.VISIBLE);
            viewHolder.lineFiveTitle.setText(ResourceUtils2.getString(R.string.task_interview_role_fri));
            viewHolder.lineFiveContent.setText(bean.getUserType7().replace(",", " "));
        }

        if (!TextUtils.isEmpty(bean.getUserType8())) {
            viewHolder.contentFiveLayout.setVisibility(View.VISIBLE);
            viewHolder.lineFiveTitle.setText(ResourceUtils2.getString(R.string.task_interview_role_his));
            viewHolder.lineFiveContent.setText(bean.getUserType8().replace(",", " "));
        }

        if (!TextUtils.isEmpty(bean.getUserType9())) {
            viewHolder.contentFiveLayout.setVisibility(View.VISIBLE);
            viewHolder.lineFiveTitle.setText(ResourceUtils2.getString(R.string.task_interview_role_oth));
            viewHolder.lineFiveContent.setText(bean.getUserType9().replace(",", " "));
        }
        // Roles 5 to 9 share one row: the last role that is set is shown, and the row is hidden
        // only when none of them is set.
        if (TextUtils.isEmpty(bean.getUserType5()) && TextUtils.isEmpty(bean.getUserType6())
                && TextUtils.isEmpty(bean.getUserType7()) && TextUtils.isEmpty(bean.getUserType8())
                && TextUtils.isEmpty(bean.getUserType9())) {
            viewHolder.contentFiveLayout.setVisibility(View.GONE);
        }
        // A null or empty audio list hides the audio area, but the click listener is still
        // attached below.
        if (null != bean.getAudioInfo() && !bean.getAudioInfo().isEmpty()) {
            viewHolder.audioLayout.setVisibility(View.VISIBLE);
        } else {
            viewHolder.audioLayout.setVisibility(View.GONE);
        }
        // Rebinding replaces the listener, so a recycled holder always opens the current entry's
        // audio.
        viewHolder.audioImage.setOnClickListener((view) -> openVideo(bean, view));
        // Only the last row gets a bottom gap. With four entries, position 3 gets it and positions
        // 0 to 2 get zero. Both branches set the padding because a recycled holder may have been
        // the last row.
        int paddingLeft = ResourceUtils2.getDimensionPixelSize(R.dimen.page_horizontal_padding_14);
        int paddingTop = ResourceUtils2.getDimensionPixelSize(R.dimen.item_block_vertical_gap_12);
        int paddingRight = ResourceUtils2.getDimensionPixelSize(R.dimen.page_horizontal_padding_14);
        int paddingBottom = ResourceUtils2.getDimensionPixelSize(R.dimen.item_block_vertical_gap_12);
        if (i == roomList.size() - 1) {
            viewHolder.container.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
        } else {
            viewHolder.container.setPadding(paddingLeft, paddingTop, paddingRight, 0);
        }

        // The listener field is read when the row is tapped, so setOnItemClickListener may be
        // called after binding. Without a listener, the tap is only tracked. The position passed
        // is the one captured at this bind.
        viewHolder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                if (listener != null) {
                    listener.onItemClick(bean, i);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of throwing.
        return null == roomList ? 0 : roomList.size();
    }

    /**
     * Null until set. The row click checks it on each tap.
     */
    private OnItemClickListener2 listener;

    public void setOnItemClickListener(OnItemClickListener2 listener) {
        this.listener = listener;
    }

    /**
     * Receives the tapped row's entry and the position it was bound at.
     */
    public interface OnItemClickListener2 {
        void onItemClick(TaskInterviewDetailEntity.RoomListBean bean, int i);
    }

    /**
     * Holds one row's sub-views, looked up once by id. Besides the shared role rows, it keeps the
     * typed-content, rating, divider, middle-title and time views this adapter fills.
     */
    public static class TaskInterviewViewHolder extends RecyclerView.ViewHolder {

        public RelativeLayout container;
        public TextView titleLeft;
        public TextView typeContent;
        public TextView titleRight;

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
        public TextView mainContent;
        public TextView starContent;
        public View divider;
        public TextView titleMiddle;
        public TextView contentTime;
        public AddImageView picsView;
        public LinearLayout audioLayout;
        public ImageView audioImage;

        public TaskInterviewViewHolder(@NonNull View itemView) {
            super(itemView);

            // The cast requires the layout's root to be a RelativeLayout.
            container = (RelativeLayout) itemView;

            titleLeft = itemView.findViewById(R.id.tv_title_left);
            titleRight = itemView.findViewById(R.id.tv_title_right);
            typeContent = itemView.findViewById(R.id.tv_type_content);
            starContent = itemView.findViewById(R.id.tv_star_content);

            divider = itemView.findViewById(R.id.v_title_divider);
            titleMiddle = itemView.findViewById(R.id.tv_title_middle);
            contentTime = itemView.findViewById(R.id.tv_content_time);

            picsView = itemView.findViewById(R.id.taskinterviewitemrecord_aiv);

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

            mainContent = itemView.findViewById(R.id.tv_main_content);
            audioLayout = itemView.findViewById(R.id.audio_layout);
            audioImage = itemView.findViewById(R.id.audio_image);
        }
    }


}
