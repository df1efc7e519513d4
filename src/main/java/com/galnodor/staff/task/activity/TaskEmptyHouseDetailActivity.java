/*
 * Screen for an empty-house inspection task. onCreate sets up the inherited text-and-image input
 * imageDialog, a state picker, a hidden comments list and the submit and add-photo buttons, and
 * fills the picker and the comments with entries built in code. Pressing add-photo requires text
 * in the input. If images are attached, their URLs go to
 * TaskEmptyHouseDetailPresenter.uploadImages; otherwise the click goes straight to
 * reloadAttachments, which the view callback onPhotosUploaded also calls. The input is restored
 * from history in onResume and saved in onStop, keyed by this class.
 */
package com.galnodor.staff.task.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.galnodor.staff.base.activity.BaseAddImageActivity;
import com.galnodor.staff.widget.AddTextAndImageViewContainDialog;
import com.galnodor.staff.widget.CommentsWithImgView;
import com.galnodor.staff.widget.StringPickerView;
import com.galnodor.staff.widget.entity.AddImageEntity;
import com.galnodor.staff.widget.entity.CommentsEntity;
import com.galnodor.staff.widget.entity.KeyValueEntity;
import com.aldevia.device_manage.R;

import h9.BasePresenter;

import java.util.ArrayList;
import java.util.List;

import sc.TaskEmptyHouseDetailView;

import tc.TaskEmptyHouseDetailModel;

import uc.TaskEmptyHouseDetailPresenter;

import v2.ClickTracker;

import zc.AppLog;
import zc.ResourceUtils;
import zc.ToastUtils;
import app.util.UserInfoUtils;

/**
 * 类功能描述：TaskEmptyHouseDetailActivity(空置房详情)
 */

@NBSInstrumented
public class TaskEmptyHouseDetailActivity extends BaseAddImageActivity implements View.OnClickListener, TaskEmptyHouseDetailView {


    private TextView titleView;
    private TextView timeLimitView;
    /**
     * Offers the three entries built in onCreate; a pick is only logged.
     */
    private StringPickerView statePicker;
    private CommentsWithImgView commentsView;
    private Button submitButton;
    private Button photoButton;

    /**
     * Assigned in createPresenter; onClick calls uploadImages on it.
     */
    private TaskEmptyHouseDetailPresenter presenter;

    @Override
    public BasePresenter createPresenter() {
        presenter = new TaskEmptyHouseDetailPresenter(new TaskEmptyHouseDetailModel(), this);
        return presenter;
    }

    /**
     * View callback that receives the uploaded paths; it continues with reloadAttachments, the
     * same step onClick takes when no image is attached.
     */
    @Override
    public void onPhotosUploaded(List<String> paths) {
        reloadAttachments();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate and ends with activityCreateEndIns as the last
        // step.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        // These lookups need the layout added in prepareImageDialog to be in place already, since
        // findViewById returns null for views that are not in the hierarchy.
        titleView = (TextView) findViewById(R.id.tv_task_title);
        timeLimitView = (TextView) findViewById(R.id.tv_time_limit);
        statePicker = (StringPickerView) findViewById(R.id.spv_state);
        commentsView = (CommentsWithImgView) findViewById(R.id.cwiv_overview);
        submitButton = (Button) findViewById(R.id.btn_submit);
        photoButton = (Button) findViewById(R.id.btn_add_photo);

        String title = getIntent().getStringExtra("title");
        setTitle2(title);
        setRightText(ResourceUtils.getString(2131820817));
        titleView.setText("巡检房屋是否属于空置房");
        timeLimitView.setText("时限：" + "2019/09/20  09:45" + "前完成");

        // imageDialog is inherited; here it is set to show its image list and given its title.
        imageDialog.isShowImageList(true);
        imageDialog.setTitle(ResourceUtils.getString(2131822010));
        // The comments title is a format resource filled with 5. The view is then hidden, though
        // its data is still set below.
        commentsView.setTitle(ResourceUtils.formatString(2131821786, 5));
        commentsView.setVisibility(View.GONE);

        submitButton.setOnClickListener(this);
        photoButton.setOnClickListener(this);
        // Submit starts at half opacity as the empty-input look, and the listener below raises it
        // to full once the text is non-empty. Alpha is only visual: whether the button works is
        // decided by setEnabled.
        submitButton.setAlpha(0.5f);
        // Read-only users cannot change the input dialog and get a disabled submit button,
        // whatever alpha the input listener sets later.
        if (UserInfoUtils.isReadOnly()) {
            imageDialog.setCanOpt(false);
            submitButton.setEnabled(false);
        }
        imageDialog.setOnInputChangeListener(new AddTextAndImageViewContainDialog.OnInputChangeListener() {
            @Override
            public void onInputChange(String s) {
                if (TextUtils.isEmpty(s)) {
                    submitButton.setAlpha(0.5f);
                } else {
                    submitButton.setAlpha(1f);
                }
            }
        });
        // All three entries use the key "12", so picks differ only in their value and position;
        // the click listener below logs only the value.
        List<KeyValueEntity> list = new ArrayList<>();
        KeyValueEntity keyValueEntity = new KeyValueEntity("12", "状态一");
        KeyValueEntity keyValueEntity1 = new KeyValueEntity("12", "状态二");
        KeyValueEntity keyValueEntity2 = new KeyValueEntity("12", "状态三");

        list.add(keyValueEntity);
        list.add(keyValueEntity1);
        list.add(keyValueEntity2);

        statePicker.setLeftText(ResourceUtils.getString(2131821007));
        statePicker.setTitle(ResourceUtils.getString(2131821007));
        statePicker.setDataList(list);

        // Three comment entries are built: two share one list of five images and one has no
        // images.
        List<CommentsEntity> dataList = new ArrayList<>();
        List<String> imgUrlList = new ArrayList<>();
        imgUrlList.add("http://k.zol-img.com.cn/dcbbs/22000/a21999018_01000.jpg");
        imgUrlList.add("http://k.zol-img.com.cn/dcbbs/22000/a21999018_01000.jpg");
        imgUrlList.add("http://k.zol-img.com.cn/dcbbs/22000/a21999018_01000.jpg");
        imgUrlList.add("http://k.zol-img.com.cn/dcbbs/22000/a21999018_01000.jpg");
        imgUrlList.add("http://k.zol-img.com.cn/dcbbs/22000/a21999018_01000.jpg");
        CommentsEntity commentsEntity = new CommentsEntity("2018/08/10  17:00", "3号楼地下车库照明灯泡坏了2个", imgUrlList);
        CommentsEntity commentsEntity1 = new CommentsEntity("2018/08/10  17:00", "3号楼地下车库照明灯泡坏了2个", new ArrayList<String>());
        CommentsEntity commentsEntity2 = new CommentsEntity("2018/08/10  17:00", "3号楼地下车库照明灯泡坏了2个", imgUrlList);
        dataList.add(commentsEntity);
        dataList.add(commentsEntity1);
        dataList.add(commentsEntity2);
        commentsView.setDataList(dataList);

        statePicker.setOnItemClickListener(new StringPickerView.OnItemClickListener() {
            @Override
            public void onItemClick(KeyValueEntity entity, int postion) {
                AppLog.log(entity.getValue());
            }
        });

        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void onDestroy() {
        // The comments view's dialog is dismissed after super.onDestroy so it does not stay open
        // past the activity.
        super.onDestroy();
        commentsView.dismissDialog();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        // Restores the saved input for this activity's class each time the screen resumes, paired
        // with saveHistoryContent in onStop.
        imageDialog.getHistoryContent(getClass());
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
        // Saving after super.onStop keeps the text the user left for the next onResume.
        imageDialog.saveHistoryContent(getClass());
    }

    @Override
    public void onClick(View v) {
        // Every path out of this method calls onClickEventExit, so each enter call is matched by
        // an exit.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        ClickTracker.onClick(v);
        if (v.getId() == R.id.btn_add_photo) {
            // Adding photos needs text first; the early return calls onClickEventExit itself to
            // keep the pairing.
            if (TextUtils.isEmpty(imageDialog.getInputText())) {
                ToastUtils.show(ResourceUtils.getString(2131822011));
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            List<AddImageEntity> imageEntityList = imageDialog.getImageList();
            // A null or empty image list skips the upload.
            if (imageEntityList != null && imageEntityList.size() > 0) {
                //先上传图片
                List<String> imageUrlList = new ArrayList<>();

                // Each element is checked with instanceof, so null entries are skipped rather than
                // added as null URLs.
                for (Object o : imageEntityList) {
                    if (o instanceof AddImageEntity) {
                        imageUrlList.add(((AddImageEntity) o).getImageUrl());
                    }
                }
                presenter.uploadImages(imageUrlList);
            } else {
                reloadAttachments();
            }
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * The dialog is a view in this screen's layout, found by id, so this returns non-null only
     * once prepareImageDialog has added that layout.
     */
    @Override
    public AddTextAndImageViewContainDialog createImageDialog() {
        return (AddTextAndImageViewContainDialog) findViewById(R.id.addTextAndImageDialog);
    }

    @Override
    public void prepareImageDialog() {
        // Adds the screen's content layout, which the view lookups in onCreate depend on.
        addChildView(2131492958);

    }


    private void reloadAttachments() {


    }

    @Override
    public void onLoadingStub() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Reports the key code to the monitoring agent, then keeps the default handling.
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
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }
}
