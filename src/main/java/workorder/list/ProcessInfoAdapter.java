/*
 * Renders a work order's process history as a vertical timeline in a RecyclerView, one row per
 * WorkOrderProcessEntity. For each row, onBindViewHolder picks the text for up to five label rows
 * from the entry's result code, its operator name and phone, its operator list, its field-change
 * logs and the WorkOrderDetailEntity shared by all rows. It then lays out up to three
 * after-photos, three before-photos and two audio icons from the entry's attachments. Each image
 * or audio view it fills gets a click handler that forwards the attachment URL and type to the
 * OnOperateClickListener, which is read at click time. The list and the detail are held by the
 * references passed to the constructor and are only read, never changed.
 */
package workorder.list;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnodor.workorder.R;
import com.galnodor.workorder.api.bean.FieldChangesLog;
import com.galnodor.workorder.api.bean.OperateUser;
import com.galnodor.workorder.api.bean.ReportPhoto;
import com.galnodor.workorder.api.bean.WorkOrderDetailEntity;
import com.galnodor.workorder.api.bean.WorkOrderProcessEntity;

import app.util.GlideUtils;
import app.util.ResourceUtils2;
import app.util.StringUtil;
import app.util.StringUtils2;
import v2.ClickTracker;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter positions map straight onto processList indexes. The item count and the first/last
 * timeline checks both read processList's size, so the list must not change without the adapter
 * being notified.
 */
public class ProcessInfoAdapter extends RecyclerView.Adapter<ProcessInfoAdapter.ProcessViewHolder> {

    /**
     * Used for view inflation, for image loading through GlideUtils and for the nested
     * ApproverAdapter that the abnormal-close branch creates.
     */
    private Context context;
    private LayoutInflater inflater;

    /**
     * The empty initial list is always replaced by the constructor argument, which may be null;
     * getItemCount reports zero rows in that case.
     */
    private List<WorkOrderProcessEntity> processList = new ArrayList<>();
    /**
     * Null until setActionListener is called; while it is null, clicks on attachments only reach
     * ClickTracker.
     */
    private OnOperateClickListener listener;
    /**
     * Supplies the nature and accountability texts for the DR013, DR060 and DR055 branches. It is
     * dereferenced there without a check, so it must be non-null whenever one of those codes
     * appears in the list.
     */
    private WorkOrderDetailEntity detail;

    /**
     * The inflater is built once here from the context and reused for every row that
     * onCreateViewHolder inflates.
     */
    public ProcessInfoAdapter(Context context, List<WorkOrderProcessEntity> processList, WorkOrderDetailEntity detail) {
        this.context = context;
        this.processList = processList;
        this.detail = detail;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Caches every child view of the process-info layout once, so binding does no lookups. The
     * layout has five label rows, each with a text, an operate view and a dial view, plus a detail
     * text, an after-file block, a before-file block and an approver list.
     */
    public static class ProcessViewHolder extends RecyclerView.ViewHolder {
        private View itemView;

        private View upperLine;
        private View midCircular;
        private View lowerLine;
        private TextView header;
        private TextView headerTime;

        private ViewGroup firstLayout;
        private TextView firstText;
        private TextView firstOperate;
        private TextView firstDial;

        private ViewGroup secondLayout;
        private TextView secondText;
        private TextView secondOperate;
        private TextView secondDial;

        private ViewGroup thirdLayout;
        private TextView thirdText;
        private TextView thirdOperate;
        private TextView thirdDial;

        private ViewGroup fourthLayout;
        private TextView fourthText;
        private TextView fourthOperate;
        private TextView fourthDial;

        private ViewGroup fiveLayout;
        private TextView fiveText;
        private TextView fiveOperate;
        private TextView fiveDial;

        private TextView detailText;

        private ViewGroup contentLayout;

        //--------------已上传图片 音频 标签--------
        private ViewGroup imagesLayout;

        private ViewGroup preImagesLayout;
        private ImageView imageOne;
        private ImageView imageTwo;
        private ImageView imageThree;
        private ImageView imageFour;

        private ImageView audioImage;
        private TextView imageLabel;
        private TextView audioLabel;

        //------------- 事前文件布局-----------
        private View preFileLayout;
        private ImageView preImageOne;
        private ImageView preImageTwo;
        private ImageView preImageThree;
        private ImageView preAudioImage;
        private TextView preImageLabel;
        private TextView preAudioLabel;

        // 操作人
        private RecyclerView operateUsersRecycler;

        /**
         * Each lookup runs once per inflated row. An id missing from the inflated layout leaves
         * its field null, and onBindViewHolder fails on the first call that uses that field.
         */
        public ProcessViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            // 连接线
            upperLine = itemView.findViewById(R.id.upperLine);
            // 节点
            midCircular = itemView.findViewById(R.id.midCircular);
            // 连接线
            lowerLine = itemView.findViewById(R.id.lowerLine);

            // title
            header = itemView.findViewById(R.id.txtHeader);
            // 创建时间
            headerTime = itemView.findViewById(R.id.txtHeaderTime);
            // 第一行
            firstLayout = itemView.findViewById(R.id.layoutFirst);
            firstText = itemView.findViewById(R.id.txtFirst);
            firstOperate = itemView.findViewById(R.id.txtFirstOperate);
            firstDial = itemView.findViewById(R.id.txtFirstDial);
            // 第二行
            secondLayout = itemView.findViewById(R.id.layoutSecond);
            secondText = itemView.findViewById(R.id.txtSecond);
            secondOperate = itemView.findViewById(R.id.txtSecondOperate);
            secondDial = itemView.findViewById(R.id.txtSecondDial);
            // 第三行
            thirdLayout = itemView.findViewById(R.id.layoutThird);
            thirdText = itemView.findViewById(R.id.txtThird);
            thirdOperate = itemView.findViewById(R.id.txtThirdOperate);
            thirdDial = itemView.findViewById(R.id.txtThirdDial);
            // 第四行
            fourthLayout = itemView.findViewById(R.id.layoutFourth);
            fourthText = itemView.findViewById(R.id.txtFourth);
            fourthOperate = itemView.findViewById(R.id.txtFourthOperate);
            fourthDial = itemView.findViewById(R.id.txtFourthDial);
            // 第五行
            fiveLayout = itemView.findViewById(R.id.layoutFive);
            fiveText = itemView.findViewById(R.id.txtFive);
            fiveOperate = itemView.findViewById(R.id.txtFiveOperate);
            fiveDial = itemView.findViewById(R.id.txtFiveDial);
            // 详情
            detailText = itemView.findViewById(R.id.txtDetail);

            contentLayout = itemView.findViewById(R.id.layoutContent);

            // ---- 已上传图片 音频 标签-----
            imagesLayout = itemView.findViewById(R.id.layoutImages);

            preImagesLayout = itemView.findViewById(R.id.layoutImages_pre);
            imageOne = itemView.findViewById(R.id.imageOne);
            imageTwo = itemView.findViewById(R.id.imageTwo);
            imageThree = itemView.findViewById(R.id.imageThree);
            imageFour = itemView.findViewById(R.id.imageFour);

            audioImage = itemView.findViewById(R.id.audio_image);
            imageLabel = itemView.findViewById(R.id.image_text);
            audioLabel = itemView.findViewById(R.id.audio_text);

            // 事前文件
            preFileLayout = itemView.findViewById(R.id.pre_file_layout);
            preImageOne = itemView.findViewById(R.id.imageOne_pre);
            preImageTwo = itemView.findViewById(R.id.imageTwo_pre);
            preImageThree = itemView.findViewById(R.id.imageThree_pre);
            preAudioImage = itemView.findViewById(R.id.audio_image_pre);
            preImageLabel = itemView.findViewById(R.id.image_text_pre);
            preAudioLabel = itemView.findViewById(R.id.audio_text_pre);
            // 操作人列表
            operateUsersRecycler = itemView.findViewById(R.id.operateUsers_rv);
        }
    }

    /**
     * Returning the position gives each row its own view type. RecyclerView pools recycled holders
     * by view type, so a holder is only ever rebound at the same position index. Binding mostly
     * switches rows to VISIBLE without resetting them first, and this pairing keeps a holder from
     * showing rows left over from a different entry.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * A null list gives zero rows, so onBindViewHolder is never reached with a null processList.
     */
    @Override
    public int getItemCount() {
        return processList == null ? 0 : processList.size();
    }

    /**
     * Binding runs in a fixed order: timeline connectors, header, the code-specific label rows,
     * the detail text, the attachments, and finally the dial views are hidden. Each code branch
     * only shows the rows it fills; rows it does not touch keep the visibility they were inflated
     * with.
     */
    @Override
    public void onBindViewHolder(final ProcessViewHolder viewHolder, int position) {
        // RecyclerView only passes positions below getItemCount, so this index is in range.
        final WorkOrderProcessEntity entity = processList.get(position);

        // The first node hides the line above it and uses the yellow oval; the last hides the line
        // below. The checks are independent, so with a single item both lines are hidden.
        if (position == 0) {
            viewHolder.upperLine.setVisibility(View.INVISIBLE);
            viewHolder.midCircular.setBackground(ResourceUtils2.getDrawable(R.drawable.shape_yellow_oval_process));
        }
        if (position == processList.size() - 1) {
            viewHolder.lowerLine.setVisibility(View.INVISIBLE);
        }

        // getDetailOperateResult() must be non-null. Its info becomes the row header, and its
        // code, read just below, chooses the branch that fills the label rows.
        viewHolder.header.setText(entity.getDetailOperateResult().getInfo());
        viewHolder.headerTime.setText(entity.getCreateTime());

        // These four locals are only used by the DR001 branch; every other branch builds its
        // strings in place.
        String firstText = "";
        String operateName = "";
        String operatePhone = "";
        String operateUserType = "";

        // The code is the receiver of equals calls, so it must be non-null. A code that matches no
        // branch leaves all five label rows as inflated, and the detail and attachment steps still
        // run.
        final String code = entity.getDetailOperateResult().getCode();

        // This may be null. Only the DR001 branch checks for that; the other branches that read
        // the list expect it to be non-null.
        final List<OperateUser> operateUsers = entity.getOperateUsers();

        // Row one shows the reporter type and the first operator, and row two a fixed caption.
        // Trace: first user of type C01, name N, phone P gives " 客户报事人: 客户 「N-P」". With no users,
        // or with an unmatched type, the text is " 外部报事人:外部「-」".
        if (code.equals("DR001")) {
            viewHolder.firstLayout.setVisibility(View.VISIBLE);
            // The loop runs exactly once and resets every value at its start, so it works as a
            // single pass. Only index 0 of operateUsers is read; any later users are ignored.
            for (int i = 0; i < 1; i++) {
                operateName = "";
                operatePhone = "";
                operateUserType = "外部报事人";
                firstText = "外部";
                if (operateUsers != null && operateUsers.size() > 0) {
                    operateName = operateUsers.get(0).getOperateName();
                    operatePhone = operateUsers.get(0).getOperatePhone();

                    // The type is null-checked before each equals, so a null type keeps the
                    // external defaults. Only C01 and C02 change the label.
                    if (operateUsers.get(0).getOperateUserType() != null
                            && operateUsers.get(0).getOperateUserType().equals("C01")) {
                        operateUserType = "客户报事人";
                        firstText = " 客户 ";
                    } else if (operateUsers.get(0).getOperateUserType() != null
                            && operateUsers.get(0).getOperateUserType().equals("C02")) {
                        operateUserType = "员工报事人";
                        firstText = " 员工 ";
                    }
                }
            }
            // 报事人类型 报事人
            viewHolder.firstText.setText(" " + operateUserType + ":" + firstText + "「" + operateName + "-" + operatePhone + "」");
            // 详情名称
            viewHolder.secondLayout.setVisibility(View.VISIBLE);
            viewHolder.secondText.setText(" 报事详情:");
        } else {
            // DR002 to DR005 share one row built from the entry's own operator fields rather than
            // from the operateUsers list.
            if (code.equals("DR002") || code.equals("DR003") || code.equals("DR004")
                    || code.equals("DR005")) {
                viewHolder.firstLayout.setVisibility(View.VISIBLE);
                // 责任人
                viewHolder.firstText.setText(" 责任人" + "「" + entity.getOperateName() + "-" + entity.getOperatePhone() + "」");
            } else if (code.equals("DR006") || code.equals("DR007")) {

                // Operators are split into two rows by type. Each C04 user adds a labelled
                // 「name-phone」 segment to row one, and each C05 user adds one to row two. Trace:
                // [C04 A-a, C05 B-b, C05 C-c] gives " 指派人「A-a」" and " 责任人「B-b」 责任人「C-c」". The list
                // and every user's type must be non-null here. An empty list leaves both rows
                // untouched.
                String assignP = "";//指派人
                String liabilityP = "";//责任人
                // 第一行 指派人
                if (!operateUsers.isEmpty()) {
                    viewHolder.firstLayout.setVisibility(View.VISIBLE);
                    // 第二行 责任人
                    viewHolder.secondLayout.setVisibility(View.VISIBLE);

                    for (int i = 0; i < operateUsers.size(); i++) {
                        if (operateUsers.get(i).getOperateUserType().equals("C04")) {
                            // 指派人
                            assignP += " 指派人" + "「" + operateUsers.get(i).getOperateName() + "-" + operateUsers.get(i).getOperatePhone() + "」";
                        } else if (operateUsers.get(i).getOperateUserType().equals("C05")) {
                            // 责任人
                            liabilityP += " 责任人" + "「" + operateUsers.get(i).getOperateName() + "-" + operateUsers.get(i).getOperatePhone() + "」";
                        }
                    }
                    // 指派人
                    viewHolder.firstText.setText(assignP);
                    // 责任人
                    viewHolder.secondText.setText(liabilityP);
                }
            } else if (code.equals("DR008")) {
                // Row one shows the responsible operator. Rows two and three show the newest
                // change, taken from the last log in the list. Trace: a log with field F, before 1
                // and after 2 gives " 原F「1」" and " 新F「2」".
                String assignP = "";
                viewHolder.firstLayout.setVisibility(View.VISIBLE);
                assignP += " 责任人" + "「" + entity.getOperateName() + "-" + entity.getOperatePhone() + "」";
                // 责任人
                viewHolder.firstText.setText(assignP);
                // The null and empty checks protect the size() - 1 index on the next line. With no
                // logs, only row one is shown.
                if (entity.getFieldChangesLogs() != null && !entity.getFieldChangesLogs().isEmpty()) {
                    FieldChangesLog fieldLog = entity.getFieldChangesLogs().get(entity.getFieldChangesLogs().size() - 1);
                    // 第二行 第三行 变更前后的值
                    viewHolder.secondLayout.setVisibility(View.VISIBLE);
                    viewHolder.thirdLayout.setVisibility(View.VISIBLE);
                    // 原值
                    viewHolder.secondText.setText(" 原"+ fieldLog.getChangeNumericField()+"「" + fieldLog.getBeforeValue() + "」");
                    // 新值
                    viewHolder.thirdText.setText(" 新"+ fieldLog.getChangeNumericField() +"「" + fieldLog.getAfterValue() + "」");
                }
            } else if (code.equals("DR009")) {//跟进
                String liabilityP = "";//跟进人
                viewHolder.firstLayout.setVisibility(View.VISIBLE);
                // 跟进人
                liabilityP += " 跟进人" + "「" + entity.getOperateName() + "-" + entity.getOperatePhone() + "」";
                viewHolder.firstText.setText(liabilityP);
                // 详情名称
                viewHolder.secondLayout.setVisibility(View.VISIBLE);
                // 详情
                viewHolder.secondText.setText(" 跟进内容:");
            } else if (code.equals("DR010") || code.equals("DR011") || code.equals("DR012")) {
                // 无额外信息
            } else if (code.equals("DR050")) {
                // All three rows are made visible at once, but rows two and three only get text
                // when an abnormal-close reason is present; otherwise they keep the text they were
                // inflated with.
                String liabilityP = "";//责任人
                viewHolder.firstLayout.setVisibility(View.VISIBLE);
                viewHolder.secondLayout.setVisibility(View.VISIBLE);
                viewHolder.thirdLayout.setVisibility(View.VISIBLE);
                // 责任人
                liabilityP += " 责任人" + "「" + entity.getOperateName() + "-" + entity.getOperatePhone() + "」";
                viewHolder.firstText.setText(liabilityP);

                //非关原因
                String operateResult = "";
                String operateResult2 = "";
                if (!TextUtils.isEmpty(entity.getAbnormalClosedReason())) {
                    operateResult = " 非关原因:\n " + entity.getAbnormalClosedReason() + "\n";
                    // This reads entity.getOperateUsers() directly, so the list must be non-null
                    // whenever a reason exists. Every bind creates a fresh LinearLayoutManager and
                    // ApproverAdapter for the nested list.
                    if (entity.getOperateUsers().size() > 0) {
                        viewHolder.operateUsersRecycler.setVisibility(View.VISIBLE);
                        ApproverAdapter approverAdapter = new ApproverAdapter(context, entity.getOperateUsers());
                        viewHolder.operateUsersRecycler.setLayoutManager(new LinearLayoutManager(context));
                        viewHolder.operateUsersRecycler.setAdapter(approverAdapter);
                    }else{
                        viewHolder.operateUsersRecycler.setVisibility(View.GONE);
                    }

                    // Row three carries only a caption. Any supplementary text comes from
                    // getContentDetail and appears in detailText further down.
                    operateResult2 = "\n 补充说明：";
                    viewHolder.secondText.setText(operateResult);
                    viewHolder.thirdText.setText(operateResult2);
                }
            } else if (code.equals("DR014")) {//审批拒绝
                String liabilityP = "";//审批人
                String operateResult = "";
                viewHolder.firstLayout.setVisibility(View.VISIBLE);
                // 第二行 审批详情
                viewHolder.secondLayout.setVisibility(View.VISIBLE);
                // 第三行 详情
                viewHolder.thirdLayout.setVisibility(View.VISIBLE);
                // 审批人
                liabilityP += " 审批人" + "「" + entity.getOperateName() + "-" + entity.getOperatePhone() + "」";
                viewHolder.firstText.setText(liabilityP);
                // DR014 and DR015 differ only in the verdict word shown in row two. Row three
                // shows the content detail, and detailText repeats it below when it is non-empty.
                operateResult = " 审批详情:" + "「 拒绝 」";
                viewHolder.secondText.setText(operateResult);
                viewHolder.thirdText.setText(entity.getContentDetail());
            } else if (code.equals("DR015")) {//审批通过
                String liabilityP = "";//审批人
                String operateResult = "";
                viewHolder.firstLayout.setVisibility(View.VISIBLE);
                // 第二行 审批详情
                viewHolder.secondLayout.setVisibility(View.VISIBLE);
                // 第三行 详情
                viewHolder.thirdLayout.setVisibility(View.VISIBLE);

                liabilityP += " 审批人" + "「" + entity.getOperateName() + "-" + entity.getOperatePhone() + "」";
                viewHolder.firstText.setText(liabilityP);
                operateResult = " 审批详情:" + "「 通过 」";
                viewHolder.secondText.setText(operateResult);
                // 详情
                viewHolder.thirdText.setText(entity.getContentDetail());
            } else if (code.equals("DR013") || ("DR060").equals(code)) {
                // 第一行 审批人, 之后 投诉性质和主责方
                viewHolder.firstLayout.setVisibility(View.VISIBLE);
                // Up to five rows are used: approver, complaint nature, accountable party, a fixed
                // approval verdict and the content detail. Rows two and three are hidden when the
                // matching detail field is blank.
                String liabilityP = " 审批人" + "「" + entity.getOperateName() + "-" + entity.getOperatePhone() + "」";
                viewHolder.firstText.setText(liabilityP);
                // Nature and accountability come from the detail object shared by all rows, so
                // every DR013 or DR060 entry in the list shows the same two values.
                if (TextUtils.isEmpty(detail.getNature())) {
                    viewHolder.secondLayout.setVisibility(View.GONE);
                } else {
                    viewHolder.secondLayout.setVisibility(View.VISIBLE);
                    viewHolder.secondText.setText(" 投诉性质:「 " + detail.getNature() + " 」");
                }
                if (TextUtils.isEmpty(detail.getAccountAbility())) {
                    viewHolder.thirdLayout.setVisibility(View.GONE);

                } else {
                    viewHolder.thirdLayout.setVisibility(View.VISIBLE);
                    viewHolder.thirdText.setText(" 主责方:「 " + detail.getAccountAbility() + " 」");
                }
                // Rows four and five are shown even when rows two and three are hidden above, so
                // the verdict can directly follow the approver row.
                viewHolder.fourthLayout.setVisibility(View.VISIBLE);
                viewHolder.fiveLayout.setVisibility(View.VISIBLE);
                viewHolder.fourthText.setText(" 审批详情:" + "「 通过 」");
                viewHolder.fiveText.setText(entity.getContentDetail());

            } else if (code.equals("DR016")) {
                viewHolder.firstLayout.setVisibility(View.VISIBLE);
                // DR016 to DR022 each fill a single sentence in row one; only DR017 adds a second
                // row, holding the rejection reason.
                String liabilityP = " 客户" + "「" + entity.getOperateName() + "-" + entity.getOperatePhone() + "」认可工单完成";
                viewHolder.firstText.setText(liabilityP);

            } else if (code.equals("DR017")) {
                viewHolder.firstLayout.setVisibility(View.VISIBLE);
                String liabilityP = " 客户" + "「" + entity.getOperateName() + "-" + entity.getOperatePhone() + "」不认可工单完成";
                viewHolder.firstText.setText(liabilityP);
                viewHolder.secondLayout.setVisibility(View.VISIBLE);
                viewHolder.secondText.setText(" 不认可原因："
                        + StringUtil.valueOrDefault(entity.getAbnormalClosedReason(),""));
            } else if (code.equals("DR018") || code.equals("DR044")) {
                viewHolder.firstLayout.setVisibility(View.VISIBLE);
                String liabilityP = " 员工" + "「" + entity.getOperateName() + "-" + entity.getOperatePhone() + "」代客确认工单完成";
                viewHolder.firstText.setText(liabilityP);
            } else if (code.equals("DR019") || code.equals("DR045")) {
                viewHolder.firstLayout.setVisibility(View.VISIBLE);
                // This text has no operator fields; the same fixed sentence is shown for both
                // DR019 and DR045.
                String liabilityP = "" + " 系统超时自动确认工单完成 ";
                viewHolder.firstText.setText(liabilityP);
            } else if (code.equals("DR020")) {
                viewHolder.firstLayout.setVisibility(View.VISIBLE);
                String liabilityP = " 员工" + "「" + entity.getOperateName() + "-" + entity.getOperatePhone() + "」认可工单完成";
                viewHolder.firstText.setText(liabilityP);

            } else if (code.equals("DR021")) {
                viewHolder.firstLayout.setVisibility(View.VISIBLE);
                String liabilityP = " 员工" + "「" + entity.getOperateName() + "-" + entity.getOperatePhone() + "」不认可工单完成";
                viewHolder.firstText.setText(liabilityP);
            } else if (code.equals("DR022")) {
                viewHolder.firstLayout.setVisibility(View.VISIBLE);
                String liabilityP = " 系统自动确认";
                viewHolder.firstText.setText(liabilityP);
            } else if (code.equals("DR023")) {
                viewHolder.firstLayout.setVisibility(View.VISIBLE);
                String liabilityP = " 客户" + "「" + entity.getOperateName() + "-" + entity.getOperatePhone() + "」评价 满意";
                viewHolder.firstText.setText(liabilityP);

                viewHolder.secondLayout.setVisibility(View.VISIBLE);
                viewHolder.secondText.setText(" 评价内容");
            } else if (code.equals("DR024")) {
                viewHolder.firstLayout.setVisibility(View.VISIBLE);
                String liabilityP = " 客户" + "「" + entity.getOperateName() + "-" + entity.getOperatePhone() + "」评价 不满意";
                viewHolder.firstText.setText(liabilityP);
                viewHolder.secondLayout.setVisibility(View.VISIBLE);
                viewHolder.secondText.setText(" 评价内容");
            } else if (code.equals("DR026")) {
                // DR026 to DR028 place only a caption in row two; the reason itself appears in
                // detailText when the entry's content detail is non-empty.
                String liabilityP = " 回访客户" + "「" + entity.getOperateName() + "-" + entity.getOperatePhone() + "」未成功，仍需继续回访";
                viewHolder.firstText.setText(liabilityP);
                viewHolder.firstLayout.setVisibility(View.VISIBLE);
                viewHolder.secondLayout.setVisibility(View.VISIBLE);
                viewHolder.secondText.setText(" 回访不成功原因");
            } else if (code.equals("DR027")) {
                String liabilityP = " 回访客户" + "「" + entity.getOperateName() + "-" + entity.getOperatePhone() + "」未成功，不需要继续回访";
                viewHolder.firstText.setText(liabilityP);
                viewHolder.firstLayout.setVisibility(View.VISIBLE);
                viewHolder.secondLayout.setVisibility(View.VISIBLE);
                viewHolder.secondText.setText(" 回访不成功原因");
            } else if (code.equals("DR028")) {
                String liabilityP = " 回访客户" + "「" + entity.getOperateName() + "-" + entity.getOperatePhone() + "」未成功，不需要继续回访";
                viewHolder.firstText.setText(liabilityP);
                viewHolder.firstLayout.setVisibility(View.VISIBLE);
                viewHolder.secondLayout.setVisibility(View.VISIBLE);
                viewHolder.secondText.setText(" 回访不成功原因");
            } else if (code.equals("DR029")) {
                String liabilityP = " 回访客户" + "「" + entity.getOperateName() + "-" + entity.getOperatePhone() + "」客户不认可工单完成";
                viewHolder.firstText.setText(liabilityP);
                viewHolder.firstLayout.setVisibility(View.VISIBLE);
                viewHolder.secondLayout.setVisibility(View.VISIBLE);
                // Unlike the other follow-up codes, DR029 puts the content detail straight into
                // row two, and detailText shows it again below.
                String operateResult = "问题未解决原因: " + entity.getContentDetail();
                viewHolder.secondText.setText(operateResult);
            } else if (code.equals("DR030")) {
                String liabilityP = " 回访客户" + "「" + entity.getOperateName() + "-" + entity.getOperatePhone() + "」评价 满意";
                viewHolder.firstText.setText(liabilityP);
                viewHolder.firstLayout.setVisibility(View.VISIBLE);
            } else if (code.equals("DR031")) {
                String liabilityP = " 回访客户" + "「" + entity.getOperateName() + "-" + entity.getOperatePhone() + "」评价 不满意";
                viewHolder.firstText.setText(liabilityP);
                viewHolder.firstLayout.setVisibility(View.VISIBLE);
            } else if (code.equals("DR032")) {
                // DR032 to DR034 name the acting operator in row one and list every operateUsers
                // entry in row two. The entries go inside a single bracket pair with no separator,
                // so [A-a, B-b] gives " 提醒人「A-aB-b」". An empty list gives " 提醒人「」".
                String liabilityP = "「" + entity.getOperateName() + "-" + entity.getOperatePhone() + "」对工单进行了催办";
                viewHolder.firstText.setText(liabilityP);
                viewHolder.firstLayout.setVisibility(View.VISIBLE);
                viewHolder.secondLayout.setVisibility(View.VISIBLE);
                String users = "";
                users += " 提醒人「";
                for (int i = 0; i < operateUsers.size(); i++) {
                    users += operateUsers.get(i).getOperateName() + "-" + operateUsers.get(i).getOperatePhone();
                }
                users += "」";
                viewHolder.secondText.setText(users);
            } else if (code.equals("DR033")) {
                String liabilityP = "「" + entity.getOperateName() + "-" + entity.getOperatePhone() + "」对工单进行了升级";
                viewHolder.firstText.setText(liabilityP);
                viewHolder.firstLayout.setVisibility(View.VISIBLE);
                viewHolder.secondLayout.setVisibility(View.VISIBLE);
                String users = "";
                users += " 升级到「";
                for (int i = 0; i < operateUsers.size(); i++) {
                    users += operateUsers.get(i).getOperateName() + "-" + operateUsers.get(i).getOperatePhone();
                }
                users += "」";
                viewHolder.secondText.setText(users);
            } else if (code.equals("DR034")) {
                String liabilityP = "「" + entity.getOperateName() + "-" + entity.getOperatePhone() + "」发起了协同处理";
                viewHolder.firstText.setText(liabilityP);
                viewHolder.firstLayout.setVisibility(View.VISIBLE);
                viewHolder.secondLayout.setVisibility(View.VISIBLE);
                String users = "";
                users += " 协同人「";
                for (int i = 0; i < operateUsers.size(); i++) {
                    users += operateUsers.get(i).getOperateName() + "-" + operateUsers.get(i).getOperatePhone();
                }
                users += "」";
                viewHolder.secondText.setText(users);
            } else if (code.equals("DR035")) {
                String liabilityP = "「" + entity.getOperateName() + "-" + entity.getOperatePhone() + "」发起内部转单";
                viewHolder.firstText.setText(liabilityP);
                viewHolder.firstLayout.setVisibility(View.VISIBLE);
                viewHolder.secondLayout.setVisibility(View.VISIBLE);
                String users = "";
                users += " 被转单人「";
                for (int i = 0; i < entity.getOperateUsers().size(); i++) {
                    users += operateUsers.get(i).getOperateName() + "-" + operateUsers.get(i).getOperatePhone();
                }
                users += "」";
                viewHolder.secondText.setText(users);
                // Row two already holds the transfer targets, so DR035 puts the newest field
                // change in rows three and four. DR036 and DR037 use the same two rows and leave
                // row two untouched.
                if (entity.getFieldChangesLogs() != null && !entity.getFieldChangesLogs().isEmpty()) {
                    FieldChangesLog fieldLog = entity.getFieldChangesLogs().get(entity.getFieldChangesLogs().size() - 1);
                    viewHolder.thirdLayout.setVisibility(View.VISIBLE);
                    viewHolder.fourthLayout.setVisibility(View.VISIBLE);

                    viewHolder.thirdText.setText(" 原" + fieldLog.getChangeNumericField() + "「" + fieldLog.getBeforeValue() + "」");
                    viewHolder.fourthText.setText(" 新" + fieldLog.getChangeNumericField() + "「" + fieldLog.getAfterValue() + "」");
                }

            } else if (code.equals("DR036")) {
                String liabilityP = " 被转单人" + "「" + entity.getOperateName() + "-" + entity.getOperatePhone() + "」已接收";
                viewHolder.firstText.setText(liabilityP);
                viewHolder.firstLayout.setVisibility(View.VISIBLE);

                if (entity.getFieldChangesLogs() != null && !entity.getFieldChangesLogs().isEmpty()) {
                    FieldChangesLog fieldLog = entity.getFieldChangesLogs().get(entity.getFieldChangesLogs().size() - 1);
                    viewHolder.thirdLayout.setVisibility(View.VISIBLE);
                    viewHolder.fourthLayout.setVisibility(View.VISIBLE);
                    viewHolder.thirdText.setText(" 原" + fieldLog.getChangeNumericField() + "「" + fieldLog.getBeforeValue() + "」");
                    viewHolder.fourthText.setText(" 新" + fieldLog.getChangeNumericField() + "「" + fieldLog.getAfterValue() + "」");
                }
            } else if (code.equals("DR037")) {
                String liabilityP = " 被转单人" + "「" + entity.getOperateName() + "-" + entity.getOperatePhone() + "」已拒绝";
                viewHolder.firstText.setText(liabilityP);
                viewHolder.firstLayout.setVisibility(View.VISIBLE);

                if (entity.getFieldChangesLogs() != null && !entity.getFieldChangesLogs().isEmpty()) {
                    FieldChangesLog fieldLog = entity.getFieldChangesLogs().get(entity.getFieldChangesLogs().size() - 1);
                    viewHolder.thirdLayout.setVisibility(View.VISIBLE);
                    viewHolder.fourthLayout.setVisibility(View.VISIBLE);
                    viewHolder.thirdText.setText(" 原" + fieldLog.getChangeNumericField() + "「" + fieldLog.getBeforeValue() + "」");
                    viewHolder.fourthText.setText(" 新" + fieldLog.getChangeNumericField() + "「" + fieldLog.getAfterValue() + "」");
                }
            } else if (code.equals("DR038")) {
                // DR038 to DR040 and DR046 to DR049 fill only row one with a fixed sentence around
                // the entry's own operator.
                String liabilityP = "责任人" + "「" + entity.getOperateName() + "-" + entity.getOperatePhone() + "」转单给地产";
                viewHolder.firstText.setText(liabilityP);
                viewHolder.firstLayout.setVisibility(View.VISIBLE);
            } else if (code.equals("DR039")) {
                String liabilityP = "「" + entity.getOperateName() + "-" + entity.getOperatePhone() + "」转单给地产，地产已接收";
                viewHolder.firstText.setText(liabilityP);
                viewHolder.firstLayout.setVisibility(View.VISIBLE);
            } else if (code.equals("DR040")) {
                String liabilityP = "「" + entity.getOperateName() + "-" + entity.getOperatePhone() + "」转单给地产，地产已拒绝";
                viewHolder.firstText.setText(liabilityP);
                viewHolder.firstLayout.setVisibility(View.VISIBLE);
            } else if (code.equals("DR041")) {
                String liabilityP = " 协同人" + "「" + entity.getOperateName() + "-" + entity.getOperatePhone() + "」确认到达";
                viewHolder.firstText.setText(liabilityP);
                viewHolder.firstLayout.setVisibility(View.VISIBLE);
                // The equipment change is shown only when there are exactly two logs. Each row
                // puts the last log's value before the first log's, e.g. before values X in the
                // last log and Y in the first give " 原设施设备「X」「Y」".
                if (entity.getFieldChangesLogs() != null && entity.getFieldChangesLogs().size() == 2) {
                    //原设施设备
                    FieldChangesLog fieldLog = entity.getFieldChangesLogs().get(entity.getFieldChangesLogs().size() - 1);
                    // With exactly two logs, index size() - 1 is 1, so fieldLog is the second log
                    // and fieldLog1 the first.
                    FieldChangesLog fieldLog1 = entity.getFieldChangesLogs().get(0);

                    viewHolder.secondLayout.setVisibility(View.VISIBLE);
                    viewHolder.secondText.setText(" 原设施设备" + "「" + fieldLog.getBeforeValue() + "」「" + fieldLog1.getBeforeValue() + "」");
                    //新设施设备
                    viewHolder.thirdLayout.setVisibility(View.VISIBLE);
                    viewHolder.thirdText.setText(" 新设施设备" + "「" + fieldLog.getAfterValue() + "」「" + fieldLog1.getAfterValue() + "」");
                }
            } else if (code.equals("DR042")) {
                String liabilityP = " 协同人" + "「" + entity.getOperateName() + "-" + entity.getOperatePhone() + "」确认完工";
                viewHolder.firstText.setText(liabilityP);
                viewHolder.firstLayout.setVisibility(View.VISIBLE);
            } else if (code.equals("DR043")) {
                // With no field-change logs, DR043 shows no label rows at all, not even the
                // operator row.
                if (entity.getFieldChangesLogs() != null && !entity.getFieldChangesLogs().isEmpty()) {
                    FieldChangesLog fieldLog = entity.getFieldChangesLogs().get(entity.getFieldChangesLogs().size() - 1);

                    viewHolder.firstLayout.setVisibility(View.VISIBLE);
                    viewHolder.firstText.setText(" 操作人" + "「" + entity.getOperateName() + "-" + entity.getOperatePhone() + "」修改信息");

                    viewHolder.secondLayout.setVisibility(View.VISIBLE);
                    viewHolder.secondText.setText(" 原" + fieldLog.getChangeNumericField() + "「" + fieldLog.getBeforeValue() + "」");

                    viewHolder.thirdLayout.setVisibility(View.VISIBLE);
                    viewHolder.thirdText.setText(" 新" + fieldLog.getChangeNumericField() + "「" + fieldLog.getAfterValue() + "」");
                }
            } else if (code.equals("DR046")) {
                String liabilityP = "「" + entity.getOperateName() + "-" + entity.getOperatePhone() + "」发起地产转单";
                viewHolder.firstText.setText(liabilityP);
                viewHolder.firstLayout.setVisibility(View.VISIBLE);
            } else if (code.equals("DR047")) {
                String liabilityP = "「" + entity.getOperateName() + "-" + entity.getOperatePhone() + "」发起地产转单";
                viewHolder.firstText.setText(liabilityP);
                viewHolder.firstLayout.setVisibility(View.VISIBLE);
            } else if (code.equals("DR048")) {
                String liabilityP = " 被转单人" + "「" + entity.getOperateName() + "-" + entity.getOperatePhone() + "」已接收地产转单";
                viewHolder.firstText.setText(liabilityP);
                viewHolder.firstLayout.setVisibility(View.VISIBLE);
            } else if (code.equals("DR049")) {
                String liabilityP = " 被转单人" + "「" + entity.getOperateName() + "-" + entity.getOperatePhone() + "」已拒绝地产转单";
                viewHolder.firstText.setText(liabilityP);
                viewHolder.firstLayout.setVisibility(View.VISIBLE);
            } else if (code.equals("DR053")) {
                viewHolder.firstLayout.setVisibility(View.VISIBLE);
                String liabilityP = " 审核人";
                // Every operateUsers entry is appended in its own bracket pair after one label, so
                // an empty list gives just " 审核人".
                for (OperateUser operateUser : entity.getOperateUsers()) {
                    liabilityP += "「" + operateUser.getOperateName() + "-" + operateUser.getOperatePhone() + "」";
                }
                viewHolder.firstText.setText(liabilityP);
            } else if (code.equals("DR054") || code.equals("DR055")) {
                viewHolder.firstLayout.setVisibility(View.VISIBLE);
                String liabilityP = " 审核人" + "「" + entity.getOperateName() + "-" + entity.getOperatePhone() + "」";
                viewHolder.firstText.setText(liabilityP);
                // DR055 shows nature and accountability without the blank checks that DR013 uses;
                // DR054 hides rows two and three explicitly instead of leaving them as inflated.
                if(code.equals("DR055")){
                    viewHolder.secondLayout.setVisibility(View.VISIBLE);
                    viewHolder.secondText.setText(" 投诉性质:「 "+ detail.getNature() +" 」");
                    viewHolder.thirdLayout.setVisibility(View.VISIBLE);
                    viewHolder.thirdText.setText(" 主责方:「 "+ detail.getAccountAbility() +" 」");
                }else{
                    viewHolder.secondLayout.setVisibility(View.GONE);
                    viewHolder.thirdLayout.setVisibility(View.GONE);
                }
            }
        }

        // This runs for every code, so entries whose branch already puts the content detail in a
        // row show it twice. When the content is empty, detailText's visibility is not changed.
        if (!TextUtils.isEmpty(entity.getContentDetail())) {
            viewHolder.detailText.setVisibility(View.VISIBLE);
            viewHolder.detailText.setText(entity.getContentDetail());
        }

        // With a null or empty file list, this whole block is skipped and every attachment view
        // keeps its inflated visibility.
        if (entity.getFiles() != null && !entity.getFiles().isEmpty()) {
            List<ReportPhoto> files = entity.getFiles();
            String imageUrlOne = null;
            String imageUrlTwo = null;
            String imageUrlThree = null;
            // 是否存在图片字段
            boolean hasImage = false;
            // 是否存在事前图片字段
            boolean hasPreImage = false;

            String preAudioURL = null;

            // There are only three after-image slots and three before-image slots; the holder's
            // imageFour is not part of either array.
            ImageView[] imageArray = {viewHolder.imageOne, viewHolder.imageTwo, viewHolder.imageThree};
            ImageView[] preArray = {viewHolder.preImageOne, viewHolder.preImageTwo, viewHolder.preImageThree};
            // Both counters start at -1 and are incremented before use, so the first match of each
            // type lands in slot 0. imageIndex counts type "1" files and audioIndex counts type
            // "3" files.
            int imageIndex = -1;
            int audioIndex = -1;

            String audioURL = null;//事后录音链接

            // Trace: files typed [1 a, 1 b, 3 c, 1 d, 1 e] put a, b and d in after-slots 0 to 2,
            // drop e at index 3, and put c in before-slot 0. Both flags end up true, so the after
            // label reads "事后照片".
            for (int i = 0; i < files.size(); i++) {
                ReportPhoto item = files.get(i);
                String url = item.getAttachmentUrl();
                String type = item.getAttachmentType();
                // Files with a null or empty URL are skipped before any counter moves, so they
                // never take up a slot.
                if (StringUtils2.isNullOrEmpty(url)) {
                    continue;
                }
                if ("1".equals(type)) {
                    imageIndex++;
                    // A fourth or later file of the same type still advances the counter but is
                    // not shown and gets no click handler.
                    if (imageIndex < 3) {
                        // 设置图片
                        loadImage(context, imageArray[imageIndex], url);
                        bindItemClick(imageArray[imageIndex], url, type);
                        imageArray[imageIndex].setVisibility(View.VISIBLE);
                        hasImage = true;
                    }
                } else if ("2".equals(type)) {
                    // Every type "2" file reloads the same icon and rebinds its click handler, so
                    // with several audio files the last one decides both the click URL and
                    // audioURL.
                    loadAudioIcon(context, viewHolder.audioImage);
                    bindItemClick(viewHolder.audioImage, url, type);
                    audioURL = url;
                } else if ("3".equals(type)) {
                    // Type "3" files fill the before-image slots, using the same three-slot limit
                    // as type "1".
                    audioIndex++;
                    if (audioIndex < 3) {
                        // 设置图片
                        loadImage(context, preArray[audioIndex], url);
                        bindItemClick(preArray[audioIndex], url, type);
                        preArray[audioIndex].setVisibility(View.VISIBLE);
                        hasPreImage = true;
                    }
                } else if ("4".equals(type)) {
                    // Type "4" files work like type "2" but on the before-audio icon; the last one
                    // wins and sets preAudioURL.
                    loadAudioIcon(context, viewHolder.preAudioImage);
                    bindItemClick(viewHolder.preAudioImage, url, type);
                    preAudioURL = url;
                }
            }

            // The after-photo label switches to "事后照片" when before-photos also exist, and
            // otherwise reads "照片".
            if (hasImage) {
                viewHolder.imagesLayout.setVisibility(View.VISIBLE);
                viewHolder.imageLabel.setVisibility(View.VISIBLE);
                if (hasPreImage) {
                    viewHolder.imageLabel.setText("事后照片");
                } else {
                    viewHolder.imageLabel.setText("照片");
                }

            } else {
                viewHolder.imagesLayout.setVisibility(View.GONE);
                viewHolder.imageLabel.setVisibility(View.GONE);
            }

            // The audio label follows the same rule: "事后录音" when before-audio also exists, "录音"
            // otherwise. Without after-audio, both the icon and its label are hidden.
            if (audioURL != null) {
                viewHolder.audioLabel.setVisibility(View.VISIBLE);
                viewHolder.audioImage.setVisibility(View.VISIBLE);
                if (preAudioURL != null) {
                    viewHolder.audioLabel.setText("事后录音");
                } else {
                    viewHolder.audioLabel.setText("录音");
                }

            } else {
                viewHolder.audioLabel.setVisibility(View.GONE);
                viewHolder.audioImage.setVisibility(View.GONE);
            }

            // The before-file block is shown when it has at least one image or an audio file; its
            // image part and audio part are then switched on or off separately. preAudioURL is
            // only ever set from a non-empty URL, so the isEmpty checks here behave like null
            // checks.
            if (hasPreImage || !TextUtils.isEmpty(preAudioURL)) {
                viewHolder.preFileLayout.setVisibility(View.VISIBLE);
                if (hasPreImage) {
                    viewHolder.preImagesLayout.setVisibility(View.VISIBLE);
                    viewHolder.preImageLabel.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.preImagesLayout.setVisibility(View.GONE);
                    viewHolder.preImageLabel.setVisibility(View.GONE);
                }

                if (!TextUtils.isEmpty(preAudioURL)) {
                    viewHolder.preAudioLabel.setVisibility(View.VISIBLE);
                    viewHolder.preAudioImage.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.preAudioLabel.setVisibility(View.GONE);
                    viewHolder.preAudioImage.setVisibility(View.GONE);
                }
            } else {
                viewHolder.preFileLayout.setVisibility(View.GONE);
            }
        }
        // 隐藏所有备用按钮
        hideOptionalRows(viewHolder);
    }

    @Override
    public ProcessViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView adds the view itself. viewType is ignored
        // because all rows use the same layout.
        View v = inflater.inflate(R.layout.fragment_workorder_process_info, viewGroup, false);
        return new ProcessViewHolder(v);
    }

    /**
     * This can be called before or after rows are bound, because click handlers read the field
     * when the click happens rather than capturing the listener.
     */
    public void setActionListener(OnOperateClickListener listener) {
        this.listener = listener;
    }

    /**
     * Implemented by the host to open an attachment when its image or audio icon is tapped.
     */
    public interface OnOperateClickListener {

        /**
         * Receives the attachment's URL and its type string, which is "1", "2", "3" or "4" as
         * matched in onBindViewHolder.
         */
        void onItemClick(String url, String type);
    }

    /**
     * 隐藏所有备用按钮
     *
     * @param holder
     */
    private void hideOptionalRows(ProcessViewHolder holder) {

        // This runs at the end of every bind and covers the first four rows' dial views; the fifth
        // row's dial view is not changed here.
        holder.firstDial.setVisibility(View.GONE);
        holder.secondDial.setVisibility(View.GONE);
        holder.thirdDial.setVisibility(View.GONE);
        holder.fourthDial.setVisibility(View.GONE);
    }

    /***
     *
     * 设置点击事件监听器
     *
     * @param url
     * @param imageDialLayout
     */
    private void bindItemClick(View imageDialLayout, String url, String type) {

        // The lambda captures url and type. Setting a new listener replaces the view's previous
        // one, so a rebound view dispatches only its latest attachment.
        imageDialLayout.setOnClickListener(view -> dispatchItemClick(url, type, view));
    }

    /**
     * 调度分发点击事件
     *
     * @param url
     * @param view
     */
    private void dispatchItemClick(String url, String type, View view) {
        // ClickTracker is notified before the null check, so every tap is recorded even when no
        // listener is set.
        ClickTracker.onClick(view);
        if (listener != null) {
            listener.onItemClick(url, type);
        }
    }

    /***
     * 加载音频图标
     * @param context 上下文
     * @param imageView 图标视图
     */
    private void loadAudioIcon(Context context, ImageView imageView) {
        // The view always shows the bundled icon_audio resource in rounded form; the audio URL
        // itself is never loaded, only attached to the click handler.
        GlideUtils.loadResourceRounded(context, imageView, R.mipmap.icon_audio, R.drawable.ic_default_small_img);
    }

    /***
     * 加载图片
     * @param context 上下文
     * @param imageView 图片加载视图
     * @param imageUrl 图片URL
     */
    private void loadImage(Context context, ImageView imageView, String imageUrl) {
        // The remote image is loaded by URL, passing the same ic_default_small_img drawable that
        // loadAudioIcon uses.
        GlideUtils.loadImage(context, imageView, imageUrl, R.drawable.ic_default_small_img);
    }

}
