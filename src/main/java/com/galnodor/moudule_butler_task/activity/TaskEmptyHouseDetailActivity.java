/*
 * Shows the empty-house inspection detail screen: a status picker, a hidden comments list, and a
 * summary dialog with images. Creating a work order needs summary text. When there are images,
 * their URLs go to the presenter for upload, and the upload reports back through showImageUrls.
 * Both paths end in submitWithoutImages. The summary input is restored in onResume and saved in
 * onStop. The picker and comments are filled with fixed sample data.
 */
package com.galnodor.moudule_butler_task.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.galnodor.common.oldarch.mvp.presenter.BasePresenter;
import com.galnodor.common.oldarch.network.entity.AddImageEntity;
import com.galnodor.common.oldarch.widget.StringPickerView;
import com.galnodor.common.widget.entity.KeyValueEntity;
import com.galnodor.moudule_butler_task.R;
import com.galnodor.moudule_butler_task.entity.CommentsEntity;
import com.galnodor.moudule_butler_task.widget.AddTextAndImageViewContainDialog;
import com.galnodor.moudule_butler_task.widget.CommentsWithImgView;

import app.talnerix.contract.TaskRefreshView;
import app.talnerix.repository.UploadRepository;
import app.presenter.TaskSubmitPresenter;
import app.util.ResourceUtils2;
import app.util.ToastUtils2;
import app.util.UserInfoUtils;

import v2.ClickTracker;
import logging.Logger2;

import java.util.ArrayList;
import java.util.List;

/**
 * 空房巡检
 */
public class TaskEmptyHouseDetailActivity extends BaseAddImageActivity implements View.OnClickListener, TaskRefreshView {

    private TaskSubmitPresenter presenter;
    private TextView upDescText;
    private TextView downDescText;
    private StringPickerView houseStatusPicker;
    private CommentsWithImgView commentsView;
    private Button submitButton;
    private Button createOrderButton;

    @Override
    public void setContentLayout() {
        // The base onCreate calls this before findImageDialog, so R.id.aaiv is in the layout by
        // the time it is looked up.
        setMainLayout(R.layout.activity_empty_house_check_detail_detail);
    }

    @Override
    public void showImageUrls(List<String> urls) {
        // Upload results arrive here. The URLs are not used, and submission continues through
        // submitWithoutImages.
        submitWithoutImages();
    }

    private void submitWithoutImages() {

    }

    @Override
    public BasePresenter getBasePresenter() {
        // presenter is assigned only here, so the uploadImages call in onClick depends on this
        // method having run first.
        presenter = new TaskSubmitPresenter(new UploadRepository(), TaskEmptyHouseDetailActivity.this);
        return presenter;
    }

    @Override
    public void refreshData() {

    }

    @Override
    public void onClick(View v) {
        ClickTracker.onClick(v);
        int id = v.getId();
        if (id == R.id.btn_submit) {

        } else if (id == R.id.btn_create_work_order) {
            // Empty summary text stops the create-order path with a toast, whether or not images
            // were added.
            if (TextUtils.isEmpty(imageDialog.getInputText())) {
                ToastUtils2.showShortToast(ResourceUtils2.getString(R.string.task_summary_empty_desc));
                return;
            }
            List<AddImageEntity> list = imageDialog.getImageList();
            if (list != null && list.size() > 0) {
                List<String> urls = new ArrayList<>();
                // The instanceof check skips null entries. For example, a list of [image, null]
                // yields one URL.
                for (Object object : list) {
                    if (object instanceof AddImageEntity) {
                        urls.add(((AddImageEntity) object).getImageUrl());
                    }
                }
                // The upload reports back asynchronously through showImageUrls.
                presenter.uploadImages(urls);
            } else {
                submitWithoutImages();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The base onCreate has already set the layout and imageDialog, so the view lookups below
        // succeed. The dialog title it set is replaced below.
        super.onCreate(savedInstanceState);
        upDescText = (TextView) findViewById(R.id.tv_up_desc);
        downDescText = (TextView) findViewById(R.id.tv_down_desc);
        houseStatusPicker = (StringPickerView) findViewById(R.id.spv_house_status);
        commentsView = (CommentsWithImgView) findViewById(R.id.cwiv);
        submitButton = (Button) findViewById(R.id.btn_submit);
        createOrderButton = (Button) findViewById(R.id.btn_create_work_order);
        setTitle(getIntent().getStringExtra("title"));
        setTitleRightText(ResourceUtils2.getString(R.string.customer_archives));
        upDescText.setText("巡检房屋是否属于空置房");
        downDescText.setText("时限：2019/09/20  09:45前完成");
        imageDialog.setImageVisible(true);
        imageDialog.setTitle(ResourceUtils2.getString(R.string.task_summary));
        commentsView.setTitle(ResourceUtils2.getFormattedString(R.string.submit_word_order_num, 5));
        commentsView.setVisibility(View.GONE);
        submitButton.setOnClickListener(this);
        createOrderButton.setOnClickListener(this);
        // The button starts dimmed, and the input listener below restores full alpha once text is
        // entered. Alpha is only visual; the button is disabled only for verified staff.
        submitButton.setAlpha(0.5f);
        if (UserInfoUtils.isStaffVerified()) {
            imageDialog.setCanOpt(false);
            submitButton.setEnabled(false);
        }
        imageDialog.setOnInputChangeListener(new AddTextAndImageViewContainDialog.OnInputChangeListener() {
            @Override
            public void onInputChanged(String input) {
                if (TextUtils.isEmpty(input)) {
                    submitButton.setAlpha(0.5f);
                } else {
                    submitButton.setAlpha(1f);
                }
            }
        });
        // All three entries share the key "12", so a selection can only be told apart by its value
        // or position.
        List<KeyValueEntity> dataList = new ArrayList<>();
        dataList.add(new KeyValueEntity("12", "状态一"));
        dataList.add(new KeyValueEntity("12", "状态二"));
        dataList.add(new KeyValueEntity("12", "状态三"));
        houseStatusPicker.setLeftText(ResourceUtils2.getString(R.string.house_status));
        houseStatusPicker.setTitle(ResourceUtils2.getString(R.string.house_status));
        houseStatusPicker.setDataList(dataList);

        List<CommentsEntity> commentsEntities = new ArrayList<>();
        List<String> strings = new ArrayList<>();
        strings.add("http://k.zol-img.com.cn/dcbbs/22000/a21999018_01000.jpg");
        strings.add("http://k.zol-img.com.cn/dcbbs/22000/a21999018_01000.jpg");
        strings.add("http://k.zol-img.com.cn/dcbbs/22000/a21999018_01000.jpg");
        strings.add("http://k.zol-img.com.cn/dcbbs/22000/a21999018_01000.jpg");
        strings.add("http://k.zol-img.com.cn/dcbbs/22000/a21999018_01000.jpg");
        // The first and third entries share the same URL list. commentsView is already GONE, so
        // this data is not visible.
        commentsEntities.add(new CommentsEntity("2018/08/10  17:00", "3号楼地下车库照明灯泡坏了2个", strings));
        commentsEntities.add(new CommentsEntity("2018/08/10  17:00", "3号楼地下车库照明灯泡坏了2个", new ArrayList<>()));
        commentsEntities.add(new CommentsEntity("2018/08/10  17:00", "3号楼地下车库照明灯泡坏了2个", strings));
        commentsView.setDataList(commentsEntities);
        houseStatusPicker.setOnItemClickListener(new StringPickerView.OnItemClickListener() {
            @Override
            public void onItemClick(KeyValueEntity entity, int position) {
                Logger2.log(entity.getValue());
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Any dialog opened by the comments view is dismissed so it does not outlive the activity.
        commentsView.dismissDialog();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Input history is keyed by this class, restored on resume and saved in onStop, so each
        // activity class keeps its own draft.
        imageDialog.restoreInputHistory(this.getClass());
    }

    @Override
    protected void onStop() {
        super.onStop();
        imageDialog.saveInputHistory(this.getClass());
    }

    @Override
    public AddTextAndImageViewContainDialog findImageDialog() {
        return (AddTextAndImageViewContainDialog) findViewById(R.id.aaiv);
    }
}
