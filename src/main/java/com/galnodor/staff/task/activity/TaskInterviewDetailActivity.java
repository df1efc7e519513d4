/*
 * Shows one interview record read-only. onCreate sets up the content, people, type and
 * completion-time widgets with editing turned off, then asks the presenter to load the record for
 * the "taskexecId" and "roomId" extras. The result arrives in onSuccess, which fills the pickers
 * and expands the nine user-type fields into labelled people entries through addUserTypeEntries.
 * It also shows the interview text and images. The title bar's right item opens a WebViewActivity
 * for the room's record, and onResume and onStop read and save the content widget's history under
 * this class as key.
 */
package com.galnodor.staff.task.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.galnodor.staff.R;
import com.galnodor.staff.base.activity.BaseRequestWithTitleActivity;
import com.galnodor.staff.base.activity.BaseWithTitleActivity;
import com.galnodor.staff.bean.document.InterviewRecordEntity;
import com.galnodor.staff.webview.WebViewActivity;
import com.galnodor.staff.widget.AddTextAndImageView;
import com.galnodor.staff.widget.CommentsWithImgView;
import com.galnodor.staff.widget.DateTimePickerView;
import com.galnodor.staff.widget.PeopleSelectorView;
import com.galnodor.staff.widget.StringPickerView;
import com.galnodor.staff.widget.entity.AddImageEntity;
import com.galnodor.staff.widget.entity.KeyValueEntity;

import mvp.BasePresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import contract.TaskInterviewDetailView;

import model.TaskInterviewDetailModel;

import presenter.TaskInterviewDetailPresenter;

import utils.DateUtils;
import utils.ResourceUtils;

/**
 * 访谈详情页
 */
@NBSInstrumented
public class TaskInterviewDetailActivity extends BaseRequestWithTitleActivity<InterviewRecordEntity>
        implements TaskInterviewDetailView {
    private AddTextAndImageView contentView;
    private PeopleSelectorView userTypeSelector;
    private StringPickerView interviewTypePicker;
    private DateTimePickerView completedTimePicker;
    private CommentsWithImgView commentsView;
    /**
     * Assigned only in createPresenter, which must have run before onCreate calls loadData, or
     * that call throws a NullPointerException.
     */
    private TaskInterviewDetailPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra("title");
        String taskexecId = getIntent().getStringExtra("taskexecId");
        // Declared final so the right-item listener can capture it. roomIdYr is used only by that
        // listener and is never sent with the load request.
        final String roomId = getIntent().getStringExtra("roomId");
        final String roomIdYr = getIntent().getStringExtra("roomIdYr");
        setTitle2(title);
        setRightText(ResourceUtils.getString(R.string.out_doc_record));
        showUnderLine(true);
        addChildView(R.layout.task_activity_interview_detail);
        contentView = (AddTextAndImageView) findViewById(R.id.tiv_interview_content);
        userTypeSelector = (PeopleSelectorView) findViewById(R.id.psv_task_user_type);
        interviewTypePicker = (StringPickerView) findViewById(R.id.spv_interview_type);
        completedTimePicker = (DateTimePickerView) findViewById(R.id.dtpv_interview_end_time);
        commentsView = (CommentsWithImgView) findViewById(R.id.earb_leader_comment);
        interviewTypePicker.setLeftText(ResourceUtils.getString(R.string.interview_type));
        interviewTypePicker.setTitle(ResourceUtils.getString(R.string.interview_type));
        interviewTypePicker.setIsEnable(false);
        completedTimePicker.setLeftText(ResourceUtils.getString(R.string.interview_completed_time));
        completedTimePicker.initPicker(new boolean[]{true, true, true, false, false, false},
                "yyyy.MM.dd", ResourceUtils.getString(R.string.compelete_time), null, null);
        completedTimePicker.setIsEnable(false);
        userTypeSelector.setTitle(ResourceUtils.getString(R.string.task_interview_users));
        userTypeSelector.setIsEnable(false);
        contentView.isShowImageList(true);
        contentView.setCanOpt(false);
        contentView.setTitle(ResourceUtils.getString(R.string.task_interview_content));
        // The comments view gets a title but is hidden, and nothing in this class makes it visible
        // again.
        commentsView.setTitle(ResourceUtils.getString(R.string.leader_comment_empty_house, 5));
        commentsView.setVisibility(View.GONE);
        // The request body carries the task execution id under "taskexecId" and the room id under
        // "checkRoomId".
        Map<String, Object> json = new HashMap<>();
        json.put("taskexecId", taskexecId);
        json.put("checkRoomId", roomId);
        presenter.loadData(json);
        setRightItemClickListener(new BaseWithTitleActivity.OnRightItemClickListener() {
            @Override
            public void onRightItemClick(View v) {
                Intent intent = new Intent(TaskInterviewDetailActivity.this, WebViewActivity.class);
                intent.putExtra("fromtype", "customrecord");
                intent.putExtra("roomcode", roomId);
                intent.putExtra("roomcodeYr", roomIdYr);
                startActivity(intent);
            }
        });
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes any picker or comment dialog still open, so none stays up after the activity is
        // destroyed.
        interviewTypePicker.dismiss();
        completedTimePicker.dismiss();
        commentsView.dismissDialog();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        // Reads the content widget's history keyed by this class on every resume.
        // saveHistoryContent in onStop writes under the same key, so every visit to this screen
        // shares one history.
        contentView.getHistoryContent(getClass());
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
        contentView.saveHistoryContent(getClass());
    }

    @Override
    public BasePresenter createPresenter() {
        presenter = new TaskInterviewDetailPresenter(new TaskInterviewDetailModel(), this);
        return presenter;
    }

    @Override
    public void onSuccess(InterviewRecordEntity interviewRecordEntity) {
        interviewTypePicker.setRightText(interviewRecordEntity.getInterviewTypeName());
        // Reformats the completion time between the dash and dot patterns and keeps hours, minutes
        // and seconds, although the picker was set up with the date-only "yyyy.MM.dd" pattern.
        completedTimePicker.setRightText(DateUtils.formatDate("yyyy.MM.dd HH:mm:ss","yyyy-MM-dd HH:mm:ss", interviewRecordEntity.getTaskPertimeCompletedTime()));
        ArrayList<KeyValueEntity> userTypes = new ArrayList<>();
        // Each of the nine user-type fields is handled the same way: skipped when null or empty,
        // otherwise split and labelled with its own relation string. Entries are added in field
        // order 1 to 9, so the people list groups by relation.
        if (!TextUtils.isEmpty(interviewRecordEntity.getUserType1())) {
            String userType1 = interviewRecordEntity.getUserType1();
            String type = ResourceUtils.getString(R.string.parent);
            addUserTypeEntries(userTypes, userType1, type);
        }
        if (!TextUtils.isEmpty(interviewRecordEntity.getUserType2())) {
            String userType1 = interviewRecordEntity.getUserType2();
            String type = ResourceUtils.getString(R.string.old_style_spouse);
            addUserTypeEntries(userTypes, userType1, type);
        }
        if (!TextUtils.isEmpty(interviewRecordEntity.getUserType3())) {
            String userType1 = interviewRecordEntity.getUserType3();
            String type = ResourceUtils.getString(R.string.parent_in_law);
            addUserTypeEntries(userTypes, userType1, type);
        }
        if (!TextUtils.isEmpty(interviewRecordEntity.getUserType4())) {
            String userType1 = interviewRecordEntity.getUserType4();
            String type = ResourceUtils.getString(R.string.parent_in_law_style_spouse);
            addUserTypeEntries(userTypes, userType1, type);
        }
        if (!TextUtils.isEmpty(interviewRecordEntity.getUserType5())) {
            String userType1 = interviewRecordEntity.getUserType5();
            String type = ResourceUtils.getString(R.string.elder_children);
            addUserTypeEntries(userTypes, userType1, type);
        }
        if (!TextUtils.isEmpty(interviewRecordEntity.getUserType6())) {
            String userType1 = interviewRecordEntity.getUserType6();
            String type = ResourceUtils.getString(R.string.mine);
            addUserTypeEntries(userTypes, userType1, type);
        }
        if (!TextUtils.isEmpty(interviewRecordEntity.getUserType7())) {
            String userType1 = interviewRecordEntity.getUserType7();
            String type = ResourceUtils.getString(R.string.spouse);
            addUserTypeEntries(userTypes, userType1, type);
        }
        if (!TextUtils.isEmpty(interviewRecordEntity.getUserType8())) {
            String userType1 = interviewRecordEntity.getUserType8();
            String type = ResourceUtils.getString(R.string.daughter_in_law);
            addUserTypeEntries(userTypes, userType1, type);
        }
        if (!TextUtils.isEmpty(interviewRecordEntity.getUserType9())) {
            String userType1 = interviewRecordEntity.getUserType9();
            String type = ResourceUtils.getString(R.string.son_in_law);
            addUserTypeEntries(userTypes, userType1, type);
        }
        userTypeSelector.setDataList(userTypes);
        // getListPicUrl must be non-null for the loop below; an empty list simply adds no images.
        List<String> picUrlList = interviewRecordEntity.getListPicUrl();
        List<AddImageEntity> urlList = new ArrayList<>();
        for (String url: picUrlList) {
            urlList.add(new AddImageEntity(url, false));
        }
        contentView.setContent(interviewRecordEntity.getInterviewContent());
        contentView.addImageList(urlList);
    }

    /**
     * Splits a comma-separated name list and adds one entry per name, with the relation in
     * parentheses used as both key and value. For "A,B" with type "X" it adds "A(X)" and "B(X)".
     * String.split drops trailing empty pieces, so "A,B," also gives two entries, but "A,,B" adds
     * an extra "(X)" entry with an empty name.
     */
    private void addUserTypeEntries(List<KeyValueEntity> userTypes, String userType1, String type) {
        String[] userTypeAry = userType1.split(",");
        for (String s : userTypeAry) {
            String key = s + "(" + type + ")";
            userTypes.add(new KeyValueEntity(key, key));
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }
}
