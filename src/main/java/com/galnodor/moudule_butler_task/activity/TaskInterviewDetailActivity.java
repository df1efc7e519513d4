/*
 * Shows one room's interview record in read-only form, plus a title-bar link to the room's
 * customer record. onCreate sets up the layout and disables every picker and input. It then asks
 * the presenter to load the record by taskexecId and roomId from the intent. presenter is only
 * assigned in getBasePresenter, so that must already have run when onCreate reaches the load.
 * onRequestSuccess fills the type, the time, a people list built from nine comma-separated role
 * fields, and the content with its images. The content input's history is saved on stop and
 * restored on resume, keyed by this class.
 */
package com.galnodor.moudule_butler_task.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galnodor.common.oldarch.activity.BaseRequestWithTitleActivity;
import com.galnodor.common.oldarch.activity.BaseWithTitleActivity;
import com.galnodor.common.oldarch.mvp.presenter.BasePresenter;
import com.galnodor.common.oldarch.network.entity.AddImageEntity;
import com.galnodor.common.oldarch.widget.StringPickerView;
import com.galnodor.common.widget.entity.KeyValueEntity;
import com.galnodor.moudule_butler_task.R;
import com.galnodor.moudule_butler_task.entity.InterviewRecordEntity;
import com.galnodor.moudule_butler_task.widget.AddTextAndImageView;
import com.galnodor.moudule_butler_task.widget.CommentsWithImgView;
import com.galnodor.moudule_butler_task.widget.DateTimePickerView;
import com.galnodor.moudule_butler_task.widget.PeopleSelectorView;

import app.util.DateUtils;
import app.util.ResourceUtils2;

import app.talnerix.contract.InterviewRecordView;
import app.talnerix.repository.InterviewRecordRepository;
import app.presenter.InterviewRecordPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TaskInterviewDetailActivity extends BaseRequestWithTitleActivity<InterviewRecordEntity> implements InterviewRecordView {
    private AddTextAndImageView contentInput;
    private PeopleSelectorView peopleSelector;
    private StringPickerView interviewTypePicker;
    private DateTimePickerView timePicker;
    private CommentsWithImgView commentsView;
    private InterviewRecordPresenter presenter;

    /**
     * Splits a comma-separated name list and tags each name with the role label; key and value are
     * the same text. Example: "A,B" with role "r" adds "A(r)" and "B(r)". Callers skip empty
     * fields, because "".split(",") would still yield one empty name and add "(r)".
     */
    private void addRoleEntries(List<KeyValueEntity> entities, String userNames, String type) {
        for (String item : userNames.split(",")) {
            String name = item + "(" + type + ")";
            entities.add(new KeyValueEntity(name, name));
        }
    }

    @Override
    public void onRequestSuccess(InterviewRecordEntity dataEntity) {
        interviewTypePicker.setRightText(dataEntity.getInterviewTypeName());
        // The loaded completion time is reformatted between the two patterns by DateUtils before
        // it becomes the picker's right-hand text.
        timePicker.setRightText(DateUtils.convertDateFormat(
                "yyyy.MM.dd HH:mm:ss",
                "yyyy-MM-dd HH:mm:ss",
                dataEntity.getTaskPertimeCompletedTime()));

        // Roles are appended in the fixed order of fields 1 to 9, which sets the order shown in
        // the people selector; TextUtils.isEmpty skips both null and empty fields.
        List<KeyValueEntity> entities = new ArrayList<>();
        if (!TextUtils.isEmpty(dataEntity.getUserType1())) {
            addRoleEntries(entities, dataEntity.getUserType1(), ResourceUtils2.getString(R.string.task_interview_role_y_no_colon));
        }
        if (!TextUtils.isEmpty(dataEntity.getUserType2())) {
            addRoleEntries(entities, dataEntity.getUserType2(), ResourceUtils2.getString(R.string.task_interview_role_c_no_colon));
        }
        if (!TextUtils.isEmpty(dataEntity.getUserType3())) {
            addRoleEntries(entities, dataEntity.getUserType3(), ResourceUtils2.getString(R.string.task_interview_role_z_no_colon));
        }
        if (!TextUtils.isEmpty(dataEntity.getUserType4())) {
            addRoleEntries(entities, dataEntity.getUserType4(), ResourceUtils2.getString(R.string.task_interview_role_yz_no_colon));
        }
        if (!TextUtils.isEmpty(dataEntity.getUserType5())) {
            addRoleEntries(entities, dataEntity.getUserType5(), ResourceUtils2.getString(R.string.task_interview_role_l_no_colon));
        }
        if (!TextUtils.isEmpty(dataEntity.getUserType6())) {
            addRoleEntries(entities, dataEntity.getUserType6(), ResourceUtils2.getString(R.string.task_interview_role_ch_no_colon));
        }
        if (!TextUtils.isEmpty(dataEntity.getUserType7())) {
            addRoleEntries(entities, dataEntity.getUserType7(), ResourceUtils2.getString(R.string.task_interview_role_fri_no_colon));
        }
        if (!TextUtils.isEmpty(dataEntity.getUserType8())) {
            addRoleEntries(entities, dataEntity.getUserType8(), ResourceUtils2.getString(R.string.task_interview_role_his_no_colon));
        }
        if (!TextUtils.isEmpty(dataEntity.getUserType9())) {
            addRoleEntries(entities, dataEntity.getUserType9(), ResourceUtils2.getString(R.string.task_interview_role_oth_no_colon));
        }
        peopleSelector.setDataList(entities);

        // Each picture URL is wrapped as an AddImageEntity with its flag set to false before being
        // handed to the content view.
        List<String> originImages = dataEntity.getListPicUrl();
        List<AddImageEntity> images = new ArrayList<>();
        for (String item : originImages) {
            images.add(new AddImageEntity(item, false));
        }
        contentInput.setContent(dataEntity.getInterviewContent());
        contentInput.setImages(images);
    }

    @Override
    public BasePresenter getBasePresenter() {
        // Stores the presenter in a field as well as returning it, because onCreate calls
        // loadInterviewRecord on that field.
        presenter = new InterviewRecordPresenter(new InterviewRecordRepository(), this);
        return presenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra("title");
        String taskExecId = getIntent().getStringExtra("taskexecId");
        final String roomId = getIntent().getStringExtra("roomId");
        final String roomIdYr = getIntent().getStringExtra("roomIdYr");
        setTitle(title);
        setTitleRightText(ResourceUtils2.getString(R.string.customer_file));
        showTitleUnderLine(true);
        setMainLayout(R.layout.activity_task_interview_detail);
        contentInput = findViewById(R.id.aaiv);
        peopleSelector = findViewById(R.id.psv);
        interviewTypePicker = findViewById(R.id.spv_interview_type);
        timePicker = findViewById(R.id.dtpv_interview_time);
        commentsView = findViewById(R.id.cwiv);

        interviewTypePicker.setLeftText(ResourceUtils2.getString(R.string.interview_type));
        interviewTypePicker.setTitle(ResourceUtils2.getString(R.string.interview_type));
        interviewTypePicker.setIsEnable(false);
        timePicker.setLeftText(ResourceUtils2.getString(R.string.interview_time));
        // Of the six flags, only the first three are enabled, matching the date-only display
        // pattern yyyy.MM.dd given next.
        timePicker.initTimePicker(
                new boolean[]{true, true, true, false, false, false},
                "yyyy.MM.dd",
                ResourceUtils2.getString(R.string.select_interview_time),
                null,
                null
        );
        // The time picker, type picker and people selector are all disabled, so the loaded values
        // can only be read.
        timePicker.setIsEnable(false);

        peopleSelector.setTitle(ResourceUtils2.getString(R.string.interview_people));
        peopleSelector.setIsEnable(false);

        contentInput.setImageVisible(true);
        contentInput.setCanOpt(false);
        contentInput.setTitle(ResourceUtils2.getString(R.string.interview_content));

        commentsView.setTitle(ResourceUtils2.getFormattedString(R.string.submit_word_order_num, 5));
        // The comments view gets its title but is hidden, so it never shows on this screen.
        commentsView.setVisibility(View.GONE);
        // The params use the keys "taskexecId" and "checkRoomId", filled from the intent's
        // "taskexecId" and "roomId" extras.
        Map<String, Object> params = new HashMap<>();
        params.put("taskexecId", taskExecId);
        params.put("checkRoomId", roomId);
        presenter.loadInterviewRecord(params);

        // roomId and roomIdYr are final so the click handler can capture them; each tap opens the
        // web view route in "customrecord" mode for that room.
        setOnRightItemClickListener(new BaseWithTitleActivity.OnRightItemClickListener() {
            @Override
            public void onRightItemClick(View v) {
                ARouter.getInstance()
                        .build("/app/webview")
                        .withString("fromtype", "customrecord")
                        .withString("roomcode", roomId)
                        .withString("roomcodeYr", roomIdYr)
                        .navigation();
            }
        });
    }

    /**
     * Dismisses the pickers and the comments dialog so none of their popups stay open after the
     * activity is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        interviewTypePicker.dismiss();
        timePicker.dismiss();
        commentsView.dismissDialog();
    }

    /**
     * Restores any input saved under this class in onStop, so text typed before leaving the screen
     * reappears.
     */
    @Override
    protected void onResume() {
        super.onResume();
        contentInput.restoreInputHistory(getClass());
    }

    @Override
    protected void onStop() {
        super.onStop();
        contentInput.saveInputHistory(getClass());
    }
}
