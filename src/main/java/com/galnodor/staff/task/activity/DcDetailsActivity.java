/*
 * Shows one property work order passed in as the "entity" intent extra. onCreate reads the
 * DcDetailEntity, and initViews copies its task detail fields into text views and turns the end
 * date into a coloured countdown through bindCountdown and formatDuration. initViews also lists
 * the rectification records in a RecyclerView, and RectAdapter hands image taps back to
 * showFullImage. Whether the bottom urge bar is shown depends on the task state name; tapping it
 * opens UrgeDialog, and a LiveEventBus event under the same key shows a toast and calls
 * refreshTaskData. The other lifecycle overrides wrap the superclass calls in monitoring-agent
 * hooks.
 */
package com.galnodor.staff.task.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.galnodor.staff.base.activity.BaseRequestWithTitleActivity;
import com.galnodor.staff.bean.workorder.DcDetailEntity;
import com.galnodor.staff.workorder.activity.WorkOrderFullImageActivity;
import com.aldevia.device_manage.R;

import dd.RectAdapter;

import fd.UrgeDialog;

import hd.ImageClickListener;

import h9.BasePresenter;

import id.DcDetailModel;

import java.util.ArrayList;
import java.util.List;

import jd.DcDetailPresenter;

import v2.ClickTracker;

import zc.DateUtils;
import zc.StringUtils;
import zc.ToastUtils;

/**
 * The ImageClickListener side of this class is the showFullImage override; initViews registers
 * this activity with the adapter to receive those taps.
 */
@NBSInstrumented
public class DcDetailsActivity extends BaseRequestWithTitleActivity implements ImageClickListener, RectAdapter.RectAdapterListener {
    /**
     * Assigned in createPresenter, which also returns the same instance to the base class.
     */
    private DcDetailPresenter presenter;
    /**
     * Set in onCreate from the intent; initViews and the urge dialog read it directly, so the
     * screen expects the "entity" extra to be present.
     */
    private DcDetailEntity detailEntity;
    private TextView quesDescView;
    private LinearLayout taskSourceLayout;
    private TextView repairTagView;
    private TextView selfCheckTagView;
    private TextView contactAddressView;
    private TextView submitDateView;
    private TextView endDateView;
    private TextView quesTaskCodeView;
    private TextView originalUserView;
    private TextView builderNameView;
    private TextView completeDateView;
    private TextView replyDeadlineView;
    private TextView planEndDateView;
    private TextView problemTmpNameView;
    private TextView taskLevelView;
    private TextView otherBuilderNamesView;
    private TextView builderNameDetailView;
    private TextView reportProcessView;
    private TextView quesDescDetailView;
    private RelativeLayout urgeBar;
    private TextView urgeButton;
    /**
     * The activity's own list, filled from the entity's rect data and handed to the adapter.
     */
    private List<DcDetailEntity.RectData> rectDataList;
    private RecyclerView rectRecyclerView;
    private RectAdapter rectAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate and activityCreateEndIns is the last step, so the
        // agent's measurement covers the whole creation.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        // The title reads "property work order details".
        setTitle2("地产工单详情");
        // The content layout must be added before initViews, because its findViewById lookups need
        // these views in the hierarchy.
        addChildView(2131492948);
        // The extra is cast and stored only when it is non-null.
        if (getIntent().getExtras().getSerializable("entity") != null) {
            detailEntity = (DcDetailEntity) getIntent().getExtras().getSerializable("entity");
        }
        initViews();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    private void initViews() {
        quesDescView = (TextView) findViewById(R.id.tv_ques_desc);
        // The fallback here is "--", while the other fields below pass an empty string.
        quesDescView.setText(StringUtils.valueOrDefault(detailEntity.getTaskDetail().getQuesDesc(), "--"));
        taskSourceLayout = (LinearLayout) findViewById(R.id.source_tag_layout);
        repairTagView = findViewById(R.id.tv_repair_tag);
        selfCheckTagView = findViewById(R.id.tv_self_check_tag);
        // Source "报修" (repair report) shows only the repair tag and "自查" (self-check) shows only
        // the self-check tag. Any other value, including a missing one mapped to "", hides both
        // tags.
        if (StringUtils.valueOrDefault(detailEntity.getTaskDetail().getTaskSource(), "").equals("报修")) {
            repairTagView.setVisibility(View.VISIBLE);
            selfCheckTagView.setVisibility(View.GONE);
        } else if (StringUtils.valueOrDefault(detailEntity.getTaskDetail().getTaskSource(), "").equals("自查")) {
            repairTagView.setVisibility(View.GONE);
            selfCheckTagView.setVisibility(View.VISIBLE);
        } else {
            repairTagView.setVisibility(View.GONE);
            selfCheckTagView.setVisibility(View.GONE);
        }
        contactAddressView = (TextView) findViewById(R.id.tv_contact_address);
        contactAddressView.setText(StringUtils.valueOrDefault(detailEntity.getTaskDetail().getContactAddress(), ""));
        submitDateView = (TextView) findViewById(R.id.tv_submit_date);
        submitDateView.setText(StringUtils.valueOrDefault(detailEntity.getTaskDetail().getSubmitDate(), ""));
        endDateView = (TextView) findViewById(R.id.tv_end_date);
        // A non-empty end date becomes a countdown; otherwise the view gets the empty fallback
        // text.
        if (!StringUtils.valueOrDefault(detailEntity.getTaskDetail().getEndDate(), "").equals("")) {
            bindCountdown(endDateView, detailEntity.getTaskDetail().getEndDate());
        } else {
            endDateView.setText(StringUtils.valueOrDefault(detailEntity.getTaskDetail().getEndDate(), ""));
        }
        quesTaskCodeView = (TextView) findViewById(R.id.tv_ques_task_code);
        quesTaskCodeView.setText(StringUtils.valueOrDefault(detailEntity.getTaskDetail().getQuesTaskCode(), ""));
        originalUserView = (TextView) findViewById(R.id.tv_orig_user_info);
        originalUserView.setText(StringUtils.valueOrDefault(detailEntity.getTaskDetail().getOriginalUserName(), ""));
        builderNameView = (TextView) findViewById(R.id.tv_contact_info);
        builderNameView.setText(StringUtils.valueOrDefault(detailEntity.getTaskDetail().getBuilderName(), ""));
        completeDateView = (TextView) findViewById(R.id.tv_handle_task_date);
        // The handle date here and the plan end date below both show the raw end date string,
        // while endDateView shows the countdown derived from it.
        completeDateView.setText(StringUtils.valueOrDefault(detailEntity.getTaskDetail().getEndDate(), ""));
        replyDeadlineView = (TextView) findViewById(R.id.tv_reply_customer_deadline);
        replyDeadlineView.setText(StringUtils.valueOrDefault(detailEntity.getTaskDetail().getReplyCustomerDeadline(), ""));
        planEndDateView = (TextView) findViewById(R.id.tv_plan_end_date);
        planEndDateView.setText(StringUtils.valueOrDefault(detailEntity.getTaskDetail().getEndDate(), ""));
        problemTmpNameView = (TextView) findViewById(R.id.tv_problem_tmpname);
        problemTmpNameView.setText(StringUtils.valueOrDefault(detailEntity.getTaskDetail().getProblemTmpName(), ""));
        taskLevelView = (TextView) findViewById(R.id.tv_task_level);
        taskLevelView.setText(StringUtils.valueOrDefault(detailEntity.getTaskDetail().getTaskLevel(), ""));
        otherBuilderNamesView = (TextView) findViewById(R.id.tv_other_builder_names);
        otherBuilderNamesView.setText(StringUtils.valueOrDefault(detailEntity.getTaskDetail().getOtherBuilderNames(), ""));
        builderNameDetailView = (TextView) findViewById(R.id.tv_builder_name);
        builderNameDetailView.setText(StringUtils.valueOrDefault(detailEntity.getTaskDetail().getBuilderName(), ""));
        reportProcessView = (TextView) findViewById(R.id.tv_report_process);
        reportProcessView.setText(StringUtils.valueOrDefault(detailEntity.getTaskDetail().getReportProcess(), ""));
        quesDescDetailView = (TextView) findViewById(R.id.tv_ques_desc_detail);
        quesDescDetailView.setText(StringUtils.valueOrDefault(detailEntity.getTaskDetail().getQuesDesc(), ""));
        // The view is filled but hidden; the description reaches the user through quesDescView
        // above.
        quesDescDetailView.setVisibility(View.GONE);
        // The records are copied into a new list, so the adapter works on this activity's list
        // rather than on the entity's.
        rectDataList = new ArrayList<>();
        rectDataList.addAll(detailEntity.getRectData());
        rectRecyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        rectAdapter = new RectAdapter(this, rectDataList);
        rectAdapter.setOnImageClickListener(this);// 点击图片放大浏览
        rectRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        rectRecyclerView.setAdapter(rectAdapter);
        // With nested scrolling off, scroll gestures go to the parent layout instead of being
        // consumed by this list.
        rectRecyclerView.setNestedScrollingEnabled(false);
        urgeBar = findViewById(R.id.bottom_layout);
        urgeButton = (TextView) findViewById(R.id.tv_urge);
        urgeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The agent's enter and exit calls wrap the click work, and ClickTracker records
                // the tap inside them.
                NBSActionInstrumentation.onClickEventEnter(v, this);
                ClickTracker.onClick(v);
                // The dialog gets the whole entity and the key "urge_from_alllist", the same
                // string observed on LiveEventBus below, so the two must stay equal.
                new UrgeDialog(DcDetailsActivity.this, detailEntity, "urge_from_alllist").show();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // The observer uses this activity as its lifecycle owner, so delivery follows the
        // activity's lifecycle. Any String posted on this key, whatever its content, triggers the
        // toast ("work order urged") and refreshTaskData.
        LiveEventBus.get("urge_from_alllist", String.class).observe(DcDetailsActivity.this, new Observer<String>() {
            @Override
            public void onChanged(String result) {
                ToastUtils.show("工单已催办");
                refreshTaskData();
            }
        });
        // The urge bar is hidden for the state names "-", "已关闭" (closed) and "已完成" (completed) and
        // shown for every other name. The choice is made once, when the views are set up.
        switch (detailEntity.getTaskDetail().getQuesTaskStateName()) {
            case "-":
            case "已关闭":
            case "已完成":
                urgeBar.setVisibility(View.GONE);
                break;
            default:
                urgeBar.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * 绑定倒计时
     */
    private void bindCountdown(TextView view, String remaindTime) {
        // The end time is parsed with the pattern "yyyy-MM-dd HH:mm:ss" and compared with the
        // clock once, at bind time; this class does not recompute the text later.
        long endTime = DateUtils.parseMillis("yyyy-MM-dd HH:mm:ss", remaindTime);
        String timeString;
        long remain = endTime - System.currentTimeMillis();
        // Milliseconds are truncated to whole seconds before formatting, so 59999 ms remaining
        // becomes 59 s.
        timeString = formatDuration(remain / 1000);
        // Zero counts as overdue: at remain = 0 the view shows red "超时" (overdue) text, and a
        // positive remain shows "剩余" (remaining) in the second colour.
        if (remain <= 0) {//超时的显示红色
            view.setTextColor(Color.parseColor("#F42206"));
            view.setText("超时" + timeString);
        } else {
            view.setTextColor(Color.parseColor("#ffba46"));
            view.setText("剩余" + timeString);
        }
    }

    /**
     * Splits a signed second count into day, hour and minute parts, drops the seconds, and takes
     * the absolute value of each part so that overdue input reads like remaining time. Example:
     * 90061 gives "1天1小时1分钟". Example: -3700 gives hours |-3700/3600| = 1 and minutes |(-3700 %
     * 3600)/60| = |-100/60| = 1, so "1小时1分钟".
     */
    private String formatDuration(long seconds) {
        final long days = Math.abs(seconds / (24 * 60 * 60));
        final long hours = Math.abs(seconds % (24 * 60 * 60) / (60 * 60));
        final long minutes = Math.abs(seconds % (60 * 60) / (60));
        StringBuilder builder = new StringBuilder();
        // Only non-zero parts are appended, so 86400 s prints just "1天", with no hour or minute
        // part.
        if (days > 0) {
            builder.append(days).append("天");
        }
        if (hours > 0) {
            builder.append(hours).append("小时");
        }
        // Minutes are never negative after abs. A zero minute part with no day or hour prints as
        // "1分钟", so exactly -7200 s renders "2小时" and the result is never empty.
        if (minutes > 0) {
            builder.append(minutes).append("分钟");
        } else if (builder.length() == 0) {
            builder.append("1").append("分钟");
        }
        return builder.toString();
    }

    /**
     * Called by RectAdapter through the listener set in initViews; it opens
     * WorkOrderFullImageActivity with the tapped path under the "imageUrl" extra.
     */
    @Override
    public void showFullImage(String path) {
        Intent intent = new Intent(this, WorkOrderFullImageActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("imageUrl", path);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public BasePresenter createPresenter() {
        presenter = new DcDetailPresenter(new DcDetailModel(), this);
        return presenter;
    }

    private void refreshTaskData() {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Reports the key code to the monitoring agent, then keeps the default key handling.
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        // The agent's begin and end hooks wrap super so the restart is timed.
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        // The agent's begin and end hooks wrap super so the resume is timed.
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        // The agent is told of the start before super, and the end hook follows after it.
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        // The agent is told of the stop before super.onStop; no end hook follows, unlike in
        // onStart.
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }

}
