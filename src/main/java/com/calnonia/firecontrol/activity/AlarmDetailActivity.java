/*
 * Shows one alarm, either as a read-only detail view or, when the "status" extra is 4, as a review
 * view with a submit entry. doBusiness reads id and systemCategory from the intent, switches the
 * layout mode, then asks the view model for the processing-result list and the alarm detail. The
 * alarmDetail observer loads both photos, hides rows by device category and shows the confirmed
 * result's label. ClickProxy reads the id and photo fields that doBusiness and the observer fill
 * in. If the review screen it opens returns RESULT_OK, this screen also returns RESULT_OK and
 * closes.
 */
package com.calnonia.firecontrol.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import v2.ClickTracker;

import com.bumptech.glide.Glide;
import com.calnonia.firecontrol.BR;
import com.calnonia.firecontrol.R;
import com.calnonia.firecontrol.api.ProcessingResultResponse;
import com.calnonia.firecontrol.base.FireBaseActivity;
import com.calnonia.firecontrol.databinding.ActivityAlarmDetailBinding;
import com.calnonia.firecontrol.viewmodel.AlarmDetailViewModel;
import com.galnodor.architecture.mvvm.view.DataBindingConfig;

import java.util.List;

/**
 * 告警详情
 *
 */
public class AlarmDetailActivity extends FireBaseActivity<ActivityAlarmDetailBinding, AlarmDetailViewModel> {

    private int id;
    private int systemCategory;
    /**
     * 监控影像
     */
    private String monitoringPhoto;
    /**
     * 上传影像
     */
    private String uploadImage;

    /**
     * Registered in doBusiness and used by ClickProxy.submit, so submit relies on doBusiness
     * having run first.
     */
    private ActivityResultLauncher<Intent> startActivitylaunch;

    @Override
    protected boolean hasHeader() {
        return false;
    }

    @Override
    protected void doBusiness() {
        binding.titlebar.setOnBackClickListener(view -> {
            ClickTracker.onClick(view);
            finish();
        });
        startActivitylaunch = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            // -1 is the value of Activity.RESULT_OK, which AlarmExamineActivity sets after a
            // successful review.
            if (result.getResultCode() == -1) {
                AlarmDetailActivity.this.setResult(Activity.RESULT_OK);
                AlarmDetailActivity.this.finish();
            }
        });
        int status = getIntent().getIntExtra("status", 0);
        // -1 marks a missing extra; it is still passed on to the view model and to the review
        // screen as is.
        id = getIntent().getIntExtra("id", -1);
        systemCategory = getIntent().getIntExtra("systemCategory", -1);
        // Any status other than 4, including the default 0, falls through to the plain detail
        // layout.
        if (status == 4) { //告警审核
            binding.titlebar.setTitle("告警审核");
            binding.flCheck.setVisibility(View.VISIBLE);
            binding.tvCheckTitle.setVisibility(View.GONE);
            binding.llCheck.setVisibility(View.GONE);
            binding.llConfirm.setBackgroundResource(R.color.white);
        } else {
            binding.titlebar.setTitle("告警详情");
            binding.flCheck.setVisibility(View.GONE);
            binding.tvCheckTitle.setVisibility(View.VISIBLE);
            binding.llCheck.setVisibility(View.VISIBLE);
            binding.llConfirm.setBackgroundResource(R.drawable.bg_process_line);
        }
        viewModel.getResultList();
        viewModel.getAlarmDetail(id, systemCategory);
    }

    public class ClickProxy {
        public void submit() {
            Intent intent = new Intent(AlarmDetailActivity.this, AlarmExamineActivity.class);
            intent.putExtra("id", id);
            intent.putExtra("systemCategory", systemCategory);
            startActivitylaunch.launch(intent);
        }

        /**
         * 查看监控影像
         */
        public void checkMonitoringPhoto() {
            // Stays null until the first detail arrives, so taps before then do nothing.
            if (!TextUtils.isEmpty(monitoringPhoto)) {
                Intent intent = new Intent(AlarmDetailActivity.this, CheckPhotoActivity.class);
                intent.putExtra("url", monitoringPhoto);
                startActivity(intent);
            }
        }

        /**
         * 查看上传的
         */
        public void checkPhoto() {
            // Only set when the detail has a non-empty upload image, because that row is otherwise
            // hidden.
            if (!TextUtils.isEmpty(uploadImage)) {
                Intent intent = new Intent(AlarmDetailActivity.this, CheckPhotoActivity.class);
                intent.putExtra("url", uploadImage);
                startActivity(intent);
            }
        }
    }

    @Override
    protected DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.activity_alarm_detail, BR.vm, viewModel)
                .addBindingParam(BR.click, new ClickProxy());
    }


    @Override
    protected void initObserver() {
        viewModel.alarmDetail.observe(this, data -> {
            monitoringPhoto = data.getMonitorImage();
            Glide.with(this).load(data.getMonitorImage()).error(R.drawable.icon_error_zwsx)
                    .placeholder(R.drawable.icon_error_zwsx).into(binding.ivMonitoringPhoto);
            // When the upload image is empty, uploadImage keeps any earlier value.
            if (TextUtils.isEmpty(data.getUploadImage())) {
                binding.llUploadPhoto.setVisibility(View.GONE);
            } else {
                binding.llUploadPhoto.setVisibility(View.VISIBLE);
                uploadImage = data.getUploadImage();
                Glide.with(this).load(data.getUploadImage()).into(binding.ivUploadPhoto);
            }
            // Rows are only hidden here and never shown again. Any category other than 1, 2 or 4
            // keeps every row visible. For example, category 2 hides the loop address and host
            // name but keeps the gateway rows.
            if (data.getDeviceCategory() == 1) {
                binding.tvHostName.setVisibility(View.GONE);
                binding.tvGatewayName.setVisibility(View.GONE);
                binding.tvLoopAddress.setVisibility(View.GONE);
            }
            if (data.getDeviceCategory() == 2) {
                binding.tvLoopAddress.setVisibility(View.GONE);
                binding.tvHostName.setVisibility(View.GONE);

            }
            if (data.getDeviceCategory() == 4) {
                binding.tvGatewayInstallPlace.setVisibility(View.GONE);
                binding.tvHostName.setVisibility(View.GONE);
                binding.tvGatewayName.setVisibility(View.GONE);
                binding.tvLoopAddress.setVisibility(View.GONE);
            }
            // Reads the list value held at this moment; if it is null or empty, handleResult is
            // left unchanged.
            List<ProcessingResultResponse> data1 = viewModel.resultList.getValue();
            if (data1 != null && data1.size() > 0) {
                for (int i = 0; i < data1.size(); i++) {
                    // confirmResult is a string, so each numeric id is turned into text before
                    // comparing. For example, an id of 3 matches a confirmResult of "3".
                    if (data.getConfirmResult().equals(String.valueOf(data1.get(i).getId()))) {
                        binding.handleResult.setText(data1.get(i).getLabel());
                        // Leaves the observer at the first match, so later entries with the same
                        // id are ignored.
                        return;
                    }
                }
            }

        });
    }

}
