/*
 * Shows one real-estate work order passed in through the launching Intent. onCreate reads the
 * DcDetailEntity stored under "entity" and then fills every label from its task detail, so
 * loadEntity must run before initViews. The entity's rect data feeds a process list whose file
 * clicks open a full-screen image activity. An urge button opens UrgeDcDialog with the key
 * "urge_from_alllist", and a LiveEventBus subscription on the same key shows a toast when an event
 * arrives. For a non-empty end date the time label shows a colored remaining or overdue duration
 * built by showCountdown and formatDuration.
 */
package com.galnodor.workorder.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.DateUtils;
import app.util.StringUtil;
import app.util.ToastUtils2;
import app.workorder.remote.PlaceholderRepository;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.galnodor.common.oldarch.activity.BaseRequestWithTitleActivity;
import com.galnodor.common.oldarch.mvp.presenter.BasePresenter;
import com.galnodor.workorder.R;
import com.galnodor.workorder.api.bean.DcDetailEntity;
import com.galnodor.workorder.dialog.UrgeDcDialog;

import java.util.ArrayList;
import java.util.List;

import workorder.list.DcProcessAdapter;
import workorder.contract.WorkOrderBlankView;
import workorder.presenter.WorkOrderFlowPresenter;
import v2.ClickTracker;

/**
 * Serves as the flow presenter's view and as the process adapter's file-click listener, which
 * setListener registers in initViews.
 */
public class RealEstateDetailsActivity extends BaseRequestWithTitleActivity implements WorkOrderBlankView, DcProcessAdapter.OnFileClickListener {
    private TextView titleView;
    private LinearLayout tagLayout;
    private TextView bxTypeView;
    private TextView zcTypeView, fcInfoView;
    private TextView submitTimeView;
    private TextView timeInfoView;
    private TextView taskCodeView;
    private TextView receiverView;
    private TextView builderView;
    private TextView responsibleView;
    private TextView repairUnitView;
    private TextView taskStatusView;
    private TextView pendingView;
    private WorkOrderFlowPresenter presenter;
    private RecyclerView processList;
    private DcProcessAdapter processAdapter;
    private RelativeLayout urgeLayout;
    private TextView dueTimeView, replyDeadlineView;
    private TextView problemTypeView;//问题分类
    private TextView problemTimeView;
    private TextView taskLevelView;
    private TextView urgeButton;
    /**
     * Own list of the entity's rect data, handed to DcProcessAdapter as its items.
     */
    private List<DcDetailEntity.RectData> rectData;
    /**
     * Set once from the Intent extra; initViews and the urge dialog both read it.
     */
    private DcDetailEntity entity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("地产工单详情");
        setMainLayout(R.layout.activity_dc_detals);
        loadEntity();
        initViews();
    }

    @Override
    public BasePresenter getBasePresenter() {
        // The presenter is created here and kept in the field, built on a PlaceholderRepository
        // with this activity as its view.
        presenter = new WorkOrderFlowPresenter(new PlaceholderRepository(), this);
        return presenter;
    }

    private void loadEntity() {
        //获取到传递的数据
        Bundle bundle = getIntent().getExtras();
        // The launching Intent must carry extras holding a DcDetailEntity under "entity", because
        // initViews reads the entity without a check.
        if (bundle.getSerializable("entity") != null) {
            entity = (DcDetailEntity) bundle.getSerializable("entity");
        }
    }

    private void initViews() {
        //标题
        titleView = (TextView) findViewById(R.id.txtTitle);
        titleView.setText(StringUtil.valueOrDefault(entity.getTaskDetail().getQuesDesc(), "--"));
        tagLayout = (LinearLayout) findViewById(R.id.txtTagLin);
        bxTypeView = (TextView) findViewById(R.id.txtOrderBxType);
        zcTypeView = (TextView) findViewById(R.id.txtOrderZcType);
        // The task source picks the badge: "报修" shows bxTypeView, "自查" shows zcTypeView, and any
        // other value, including the empty default, hides both.
        if (StringUtil.valueOrDefault(entity.getTaskDetail().getTaskSource(), "").equals("报修")) {
            bxTypeView.setVisibility(View.VISIBLE);
            zcTypeView.setVisibility(View.GONE);
        } else if (StringUtil.valueOrDefault(entity.getTaskDetail().getTaskSource(), "").equals("自查")) {
            bxTypeView.setVisibility(View.GONE);
            zcTypeView.setVisibility(View.VISIBLE);
        } else {
            bxTypeView.setVisibility(View.GONE);
            zcTypeView.setVisibility(View.GONE);
        }
        fcInfoView = (TextView) findViewById(R.id.txtFcInfo);
        fcInfoView.setText(StringUtil.valueOrDefault(entity.getTaskDetail().getContactAddress(), ""));
        submitTimeView = (TextView) findViewById(R.id.txtTime);
        submitTimeView.setText(StringUtil.valueOrDefault(entity.getTaskDetail().getSubmitDate(), ""));
        timeInfoView = (TextView) findViewById(R.id.txtTimeInfo);
        // Only a non-empty end date gets the countdown; otherwise the label gets the empty
        // default.
        if (!StringUtil.valueOrDefault(entity.getTaskDetail().getEndDate(), "").equals("")) {
            showCountdown(timeInfoView, entity.getTaskDetail().getEndDate());
        } else {
            timeInfoView.setText(StringUtil.valueOrDefault(entity.getTaskDetail().getEndDate(), ""));

        }
        //任务编号
        taskCodeView = (TextView) findViewById(R.id.txt_RWBH_info);
        taskCodeView.setText(StringUtil.valueOrDefault(entity.getTaskDetail().getQuesTaskCode(), ""));
        //受理人
        receiverView = (TextView) findViewById(R.id.txt_SLR_info);
        receiverView.setText(StringUtil.valueOrDefault(entity.getTaskDetail().getOriginalUserName(), ""));
        builderView = (TextView) findViewById(R.id.txt_YQLX_info);
        builderView.setText(StringUtil.valueOrDefault(entity.getTaskDetail().getBuilderName(), ""));
        dueTimeView = (TextView) findViewById(R.id.txt_DFSX_info);
        // This label, problemTimeView below and the countdown all read getEndDate.
        dueTimeView.setText(StringUtil.valueOrDefault(entity.getTaskDetail().getEndDate(), ""));
        replyDeadlineView = (TextView) findViewById(R.id.txt_CLSX_info);
        replyDeadlineView.setText(StringUtil.valueOrDefault(entity.getTaskDetail().getReplyCustomerDeadline(), ""));
        problemTimeView = (TextView) findViewById(R.id.txt_WTBJ_info);
        problemTimeView.setText(StringUtil.valueOrDefault(entity.getTaskDetail().getEndDate(), ""));
        //问题分类
        problemTypeView = (TextView) findViewById(R.id.txt_WTFL_info);
        problemTypeView.setText(StringUtil.valueOrDefault(entity.getTaskDetail().getProblemTmpName(), ""));
        taskLevelView = (TextView) findViewById(R.id.txt_RWFJ_info);
        taskLevelView.setText(StringUtil.valueOrDefault(entity.getTaskDetail().getTaskLevel(), ""));
        //责任单位
        responsibleView = (TextView) findViewById(R.id.txt_ZRDW_info);
        responsibleView.setText(StringUtil.valueOrDefault(entity.getTaskDetail().getOtherBuilderNames(), ""));
        //维修单位
        repairUnitView = (TextView) findViewById(R.id.txt_WXDW_info);
        // Shows the same builder name as builderView above.
        repairUnitView.setText(StringUtil.valueOrDefault(entity.getTaskDetail().getBuilderName(), ""));
        //任务状态
        taskStatusView = (TextView) findViewById(R.id.txt_RWZT_info);
        taskStatusView.setText(StringUtil.valueOrDefault(entity.getTaskDetail().getReportProcess(), ""));
        pendingView = (TextView) findViewById(R.id.txt_YZYF_info);
        pendingView.setText(StringUtil.valueOrDefault(entity.getTaskDetail().getQuesDesc(), ""));
        // Filled with the question description but kept hidden.
        pendingView.setVisibility(View.GONE);
        //流程
        rectData = new ArrayList<>();
        // Adding into a fresh ArrayList keeps the adapter's list a separate object from the one
        // the entity returns.
        rectData.addAll(entity.getRectData());
        processList = (RecyclerView) findViewById(R.id.rvProcess);
        processAdapter = new DcProcessAdapter(this, rectData);
        processAdapter.setListener(this);
        processList.setLayoutManager(new LinearLayoutManager(this));
        processList.setAdapter(processAdapter);
        processList.setNestedScrollingEnabled(false);

        urgeLayout = (RelativeLayout) findViewById(R.id.layoutCuiBan);
        urgeButton = (TextView) findViewById(R.id.btnCuiBan);
        urgeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                // The dialog receives the key "urge_from_alllist", the same one the observer below
                // subscribes to.
                new UrgeDcDialog(RealEstateDetailsActivity.this, entity, "urge_from_alllist").show();
            }
        });

        // Observed with this activity as lifecycle owner, so delivery follows the activity's
        // lifecycle.
        LiveEventBus.get("urge_from_alllist", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                ToastUtils2.showShortToast("工单已催办");
                onUrgeSucceeded();
            }
        });

        // The states "已完成", "-" and "已关闭" hide the urge area; any other state name shows it.
        switch (entity.getTaskDetail().getQuesTaskStateName()) {
            case "已完成":
                urgeLayout.setVisibility(View.GONE);
                break;
            case "-":
                urgeLayout.setVisibility(View.GONE);
                break;
            case "已关闭":
                urgeLayout.setVisibility(View.GONE);
                break;
            default:
                urgeLayout.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onFileClick(String url) {
        // Opens WorkOrderFullImageActivity with the clicked file's URL under "imageUrl".
        Intent intent = new Intent(this, WorkOrderFullImageActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("imageUrl", url);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    private void showCountdown(TextView countdownTextView, String endTimeStr) {
        // endTimeStr is parsed with the pattern yyyy-MM-dd HH:mm:ss.
        long endTime = DateUtils.parseMillis("yyyy-MM-dd HH:mm:ss", endTimeStr);
        long currentTime = System.currentTimeMillis();
        long difference = endTime - currentTime;
        // Integer division turns the millisecond difference into whole seconds, truncating toward
        // zero. Example: an end time 90 minutes away gives 5,400,000 ms, then 5400 s, then
        // "剩余1小时30分钟".
        String hms = formatDuration(difference / 1000);
        String countdownText = "";
        // A difference of exactly 0 counts as overdue. Both branches show the same unsigned
        // duration with a different color and prefix, so 2 days 5 minutes late gives "超时2天5分钟".
        if (difference <= 0) {
            countdownTextView.setTextColor(Color.parseColor("#F42206"));
            countdownText = "超时" + hms;
        } else {
            countdownTextView.setTextColor(Color.parseColor("#ffba46"));
            countdownText = "剩余" + hms;
        }
        countdownTextView.setText(countdownText);
    }

    private String formatDuration(long seconds) {
        // Math.abs drops the sign, so the caller's prefix alone tells overdue from remaining.
        long day = Math.abs(seconds) / 86400;
        seconds = Math.abs(seconds) % 86400;

        long hour = seconds / 3600;
        seconds = seconds % 3600;

        long minutes = seconds / 60;
        // Leftover seconds are discarded and never printed, so 3659 s yields just "1小时".
        seconds = seconds % 60;

        StringBuilder stringBuilder = new StringBuilder();
        // Zero-valued units are skipped, so 86,400 s prints only "1天".
        if (day > 0) {
            stringBuilder.append(day).append("天");
        }
        if (hour > 0) {
            stringBuilder.append(hour).append("小时");
        }
        if (minutes > 0) {
            stringBuilder.append(minutes).append("分钟");
        } else {
            // When no day or hour was printed, a zero minute count prints "1分钟", so the text is
            // never empty. For example, 30 s gives "1分钟".
            if (minutes == 0 && stringBuilder.length() == 0) {
                stringBuilder.append("1").append("分钟");
            }

        }

        return stringBuilder.toString();
    }

    private void onUrgeSucceeded() {

    }
}
