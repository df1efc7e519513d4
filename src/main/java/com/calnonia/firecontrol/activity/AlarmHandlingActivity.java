/*
 * Drives a screen for handling or confirming one alarm: intent extras give the alarm id, system
 * category and status, and status 2 selects the handling flow while any other status selects the
 * confirmation flow. On start it asks the view model for the result options and the alarm detail,
 * and its observers fill in the monitoring photo and site photo and hide device fields by device
 * category. A site photo from the camera or the album is scaled, compressed and encoded to a
 * string by ImageCompressUtils, then uploaded through the view model, whose reply supplies the
 * image name sent on submit. Leaving by the title bar or the back key closes at once when the form
 * looks untouched, and otherwise asks first.
 */
package com.calnonia.firecontrol.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

import v2.ClickTracker;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.calnonia.firecontrol.BR;
import com.calnonia.firecontrol.R;
import com.calnonia.firecontrol.adapter.ProcessingResultAdapter;
import com.calnonia.firecontrol.base.FireBaseActivity;
import com.calnonia.firecontrol.bean.KeyValueEntity;
import com.calnonia.firecontrol.databinding.ActivityAlarmHandlingBinding;
import com.calnonia.firecontrol.utils.ImageCompressUtils;
import com.calnonia.firecontrol.viewmodel.AlarmHandlingViewModel;
import com.calnonia.firecontrol.widget.ReminderDialog;
import com.calnonia.firecontrol.widget.ReminderWithTitleDialog;
import com.calnonia.firecontrol.widget.ShowStatusDialog;
import com.calnonia.firecontrol.widget.SimpleBottomListDialog;
import com.galnodor.architecture.mvvm.view.DataBindingConfig;

import androidx.activity.result.contract.ActivityResultContracts.GetContent;
import androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions;
import androidx.activity.result.contract.ActivityResultContracts.RequestPermission;
import androidx.activity.result.contract.ActivityResultContracts.TakePicturePreview;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class AlarmHandlingActivity extends FireBaseActivity<ActivityAlarmHandlingBinding, AlarmHandlingViewModel> {

    /**
     * The two permission launchers hand off to these two picture launchers, and all four are
     * registered together in initActivityResult.
     */
    private ActivityResultLauncher<String> mLauncherAlbum;
    private ActivityResultLauncher<Void> mLauncherCamera;
    private ActivityResultLauncher<String> launcherStoragePermission;
    private ActivityResultLauncher<String[]> launcherCameraPermission;
    private ProcessingResultAdapter adapter;
    private SimpleBottomListDialog dialog;
    /**
     * uploadImageUrl is the URL of the site photo now in use and is what checkPhoto opens;
     * uploadImageUrlMark keeps the URL that came with the alarm detail, so formIsNotChange can
     * tell whether it was replaced.
     */
    private String uploadImageUrl, uploadImageUrlMark;
    //监控图片
    private String monitoringPhoto;
    /**
     * Image name from the last upload reply, passed on submit; it stays null until an upload
     * succeeds, the alarm detail never sets it, and deletePicture sets it to "".
     */
    private String uploadImageParam = null;
    /**
     * Each is -1 when its intent extra is missing.
     */
    private int id, systemCategory, alarmStatus;
    /**
     * Built on first use in showReminderDialog and reused after that.
     */
    private ReminderWithTitleDialog reminderDialog = null;

    @Override
    protected boolean hasHeader() {
        return false;
    }


    @Override
    protected void doBusiness() {
        // The title-bar back button goes through the same unsaved-changes check as the hardware
        // back key.
        binding.titlebar.setOnBackClickListener(v -> {
            ClickTracker.onClick(v);
            showReminderDialog();
        });
        // Registers the launchers before any click handler can launch them.
        initActivityResult();
        alarmStatus = getIntent().getIntExtra("status", -1);
        viewModel.alarmStatus.setValue(alarmStatus);
        id = getIntent().getIntExtra("id", -1);
        systemCategory = getIntent().getIntExtra("systemCategory", -1);
        // Status 2 keeps the layout's title and hides the handler info block; any other value, -1
        // included, switches the title and tips to confirmation and shows the block.
        if (alarmStatus == 2) {
            binding.tvTips.setText("请填写并提交处理情况");
            binding.istHandleInfo.setVisibility(View.GONE);
        } else {
            binding.titlebar.setTitle("告警确认");
            binding.tvTips.setText("请填写并提交确认情况");
            binding.istHandleInfo.setVisibility(View.VISIBLE);
        }
        binding.etRemark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length against 40, for example 12 characters gives "12/40";
                // nothing here enforces the limit.
                binding.tvCount.setText(s.length() + "/40");
            }
        });

        // Starts expanded, so the observer first shows the collapse label and the up icon.
        viewModel.completeInformation.setValue(true);
        viewModel.getResultList();
        viewModel.getAlarmDetail(id, systemCategory);
    }


    @Override
    protected DataBindingConfig getDataBindingConfig() {
        // Created here because the binding config needs it; its getId() is the chosen processing
        // result, and 0 counts as nothing chosen in submit and formIsNotChange.
        adapter = new ProcessingResultAdapter(this);
        return new DataBindingConfig(R.layout.activity_alarm_handling, BR.vm, viewModel)
                .addBindingParam(BR.adapter, adapter)
                .addBindingParam(BR.click, new ClickProxy());
    }

    @Override
    protected void initObserver() {
        // Toggles the expand label and arrow icon whenever expandInfo flips the flag.
        viewModel.completeInformation.observe(this, aBoolean -> {
            if (aBoolean) {
                binding.tvExpand.setText("收起");
                binding.ivExpand.setImageResource(R.drawable.iconpark_up);
            } else {
                binding.tvExpand.setText("展开完整信息");
                binding.ivExpand.setImageResource(R.drawable.iconpark_down);
            }
        });
        viewModel.alarmDetail.observe(this, alarmDetailResponse -> {
            monitoringPhoto = alarmDetailResponse.getMonitorImage();
            Glide.with(this).load(alarmDetailResponse.getMonitorImage())
                    .error(R.drawable.icon_error_zwsx)
                    .placeholder(R.drawable.icon_error_zwsx)
                    .into(binding.ivMonitoringPhoto);
            // Only an existing uploaded photo replaces the add-photo button; setting the URL and
            // the mark to the same value makes formIsNotChange treat it as unchanged until another
            // upload replaces it.
            if (!TextUtils.isEmpty(alarmDetailResponse.getUploadImage())) {
                uploadImageUrl = alarmDetailResponse.getUploadImage();
                uploadImageUrlMark = alarmDetailResponse.getUploadImage();
                binding.tvAddPhoto.setVisibility(View.GONE);
                binding.ivSitePhoto.setVisibility(View.VISIBLE);
                binding.ivDelPhoto.setVisibility(View.VISIBLE);
                Glide.with(this).load(alarmDetailResponse.getUploadImage()).into(binding.ivSitePhoto);
            }

            // Hides device fields by category: 1 hides host, gateway and loop address; 2 hides
            // loop address and host; 4 hides install place, host, gateway and loop address; any
            // other value leaves every field shown.
            if (alarmDetailResponse.getDeviceCategory() == 1) {
                binding.tvHostName.setVisibility(View.GONE);
                binding.tvGatewayName.setVisibility(View.GONE);
                binding.tvLoopAddress.setVisibility(View.GONE);
            }
            if (alarmDetailResponse.getDeviceCategory() == 2) {
                binding.tvLoopAddress.setVisibility(View.GONE);
                binding.tvHostName.setVisibility(View.GONE);
            }
            if (alarmDetailResponse.getDeviceCategory() == 4) {
                binding.tvGatewayInstallPlace.setVisibility(View.GONE);
                binding.tvHostName.setVisibility(View.GONE);
                binding.tvGatewayName.setVisibility(View.GONE);
                binding.tvLoopAddress.setVisibility(View.GONE);
            }
        });
        viewModel.handleResult.observe(this, object -> {
            ShowStatusDialog dialog = new ShowStatusDialog(this);
            // With no result chosen (id 0) the message names the confirmer, otherwise the
            // reviewer; both callbacks set RESULT_OK so the caller can refresh, then finish.
            if (adapter.getId() == 0) {
                dialog.setFinishTime(1000, "已提交给确认人", () -> {
                    setResult(RESULT_OK);
                    finish();
                });
            } else {
                dialog.setFinishTime(1000, "已提交给审核人", () -> {
                    setResult(RESULT_OK);
                    finish();
                });
            }
            dialog.show();
        });
        // A confirmation always reports that it went to the reviewer, then returns RESULT_OK and
        // finishes.
        viewModel.mConfirmResult.observe(this, object -> {
            ShowStatusDialog dialog = new ShowStatusDialog(this);
            dialog.setFinishTime(1000, "已提交给审核人", () -> {
                setResult(RESULT_OK);
                finish();
            });
            dialog.show();
        });
        // The name is kept for submission and the URL for viewing; the photo view was already
        // filled locally by the launcher callback, so this only swaps the visible controls.
        viewModel.uploadImgResult.observe(this, responseBody -> {
            uploadImageParam = responseBody.getImageName();
            uploadImageUrl = responseBody.getImageUrl();
            binding.tvAddPhoto.setVisibility(View.GONE);
            binding.ivSitePhoto.setVisibility(View.VISIBLE);
            binding.ivDelPhoto.setVisibility(View.VISIBLE);
        });
    }

    /**
     * Returns true when leaving would lose nothing. For status 2 that means the add-photo button
     * is still shown, no result is chosen and the remark is empty. Otherwise the detail photo must
     * still be the one shown: with detail photo A, uploading B sets uploadImageUrl to B, the mark
     * no longer matches, and the reminder dialog appears.
     */
    private boolean formIsNotChange() {
        if (alarmStatus == 2) {
            return binding.tvAddPhoto.getVisibility() == View.VISIBLE && adapter.getId() == 0
                    && TextUtils.isEmpty(binding.etRemark.getText().toString());
        } else {
            return uploadImageUrlMark != null && uploadImageUrlMark.equals(uploadImageUrl)
                    && binding.tvAddPhoto.getVisibility() != View.VISIBLE && adapter.getId() == 0
                    && TextUtils.isEmpty(binding.etRemark.getText().toString());
        }
    }

    private void initActivityResult() {
        // The album opens only after the storage permission is granted.
        launcherStoragePermission = registerForActivityResult(new RequestPermission(), result -> {
            if (result.equals(true)) {
                mLauncherAlbum.launch("image/*");
            } else {
                toast("您拒绝了权限申请");
            }
        });

        launcherCameraPermission = registerForActivityResult(new RequestMultiplePermissions(), result -> {
            // If either permission is missing from the result map the callback returns without a
            // message; the camera opens only when both are granted.
            if (result.get(Manifest.permission.CAMERA) == null || result.get(Manifest.permission.READ_EXTERNAL_STORAGE) == null)
                return;
            if (Objects.requireNonNull(result.get(Manifest.permission.CAMERA)).equals(true) &&
                    Objects.requireNonNull(result.get(Manifest.permission.READ_EXTERNAL_STORAGE)).equals(true)) {
                mLauncherCamera.launch(null);
            } else {
                toast("您拒绝了权限申请");
            }
        });

        // A null bitmap means no picture was taken. The picture is scaled, then compressed, then
        // encoded and uploaded, and the compressed bitmap is shown at once with 8-pixel rounded
        // corners.
        mLauncherCamera = registerForActivityResult(new TakePicturePreview(), bitmap -> {
            if (bitmap == null) {
                return;
            }
            Bitmap result = ImageCompressUtils.compressScale(bitmap);
            Bitmap bitmap1 = ImageCompressUtils.compressImage(result);
            String compressBitmap = ImageCompressUtils.encodeImage(bitmap1);
            viewModel.uploadPicture(compressBitmap);
            Glide.with(this).load(bitmap1).apply(RequestOptions.bitmapTransform(new RoundedCorners(8))).into(binding.ivSitePhoto);
        });

        mLauncherAlbum = registerForActivityResult(new GetContent(), uri -> {
            if (uri == null) {
                return;
            }
            // Try-with-resources closes the stream; an IOException is only logged, so the chosen
            // image is neither uploaded nor shown.
            try (InputStream inputStream = getContentResolver().openInputStream(uri)) {
                Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                Bitmap bitmap1 = ImageCompressUtils.compressImage(ImageCompressUtils.compressScale(bitmap));
                String base64Bitmap = ImageCompressUtils.encodeImage(bitmap1);
                viewModel.uploadPicture(base64Bitmap);
                Glide.with(this)
                        .load(bitmap1)
                        .apply(RequestOptions.bitmapTransform(new RoundedCorners(8)))
                        .into(binding.ivSitePhoto);
            } catch (IOException e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Its public methods are bound to layout click events through the binding parameter set in
     * getDataBindingConfig.
     */
    public class ClickProxy {
        //添加图片
        public void addPicture() {
            // The choice dialog is built once; key "1" asks for camera permissions, and any other
            // key asks for storage permission to open the album.
            if (dialog == null) {
                List<KeyValueEntity> list = new ArrayList<>();
                list.add(new KeyValueEntity("1", "拍照"));
                list.add(new KeyValueEntity("2", "从手机相册中选取"));
                dialog = new SimpleBottomListDialog(AlarmHandlingActivity.this);
                dialog.hasCheckStatus(false);
                dialog.setOnItemClickListener((key, value, position) -> {
                    if ("1".equals(key)) {
                        launcherCameraPermission.launch(new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE});
                    } else {
                        launcherStoragePermission.launch(Manifest.permission.READ_EXTERNAL_STORAGE);
                    }
                    dialog.dismiss();
                });
                dialog.initTitle("请选择");
                dialog.initDataList(list);
            }
            dialog.show();
        }

        // 查看监控图片
        public void checkMonitoringPhoto() {
            // Does nothing until the alarm detail has supplied a monitoring image URL.
            if (!TextUtils.isEmpty(monitoringPhoto)) {
                Intent intent = new Intent(AlarmHandlingActivity.this, CheckPhotoActivity.class);
                intent.putExtra("url", monitoringPhoto);
                startActivity(intent);
            }
        }

        // 查看上传图片
        public void checkPhoto() {
            // Opens the detail photo or the latest uploaded one, whichever uploadImageUrl holds.
            if (!TextUtils.isEmpty(uploadImageUrl)) {
                Intent intent = new Intent(AlarmHandlingActivity.this, CheckPhotoActivity.class);
                intent.putExtra("url", uploadImageUrl);
                startActivity(intent);
            }
        }

        //点击删除图片
        public void deletePicture() {
            ReminderDialog dialog = new ReminderDialog(AlarmHandlingActivity.this);
            dialog.setMessage("确认删除吗？");
            dialog.setThemeRed(true);
            dialog.setOnNoClickListener("取消", v -> {
                ClickTracker.onClick(v);
                dialog.dismiss();
            });
            dialog.setOnYesClickListener("确定", v -> {
                ClickTracker.onClick(v);
                binding.tvAddPhoto.setVisibility(View.VISIBLE);
                binding.ivSitePhoto.setVisibility(View.GONE);
                binding.ivDelPhoto.setVisibility(View.GONE);
                // Clearing the name makes a later submit send "" instead of the earlier upload,
                // and the visible add-photo button counts as no photo in formIsNotChange.
                uploadImageParam = "";
                dialog.dismiss();
            });
            dialog.show();
        }

        //展开完整信息
        public void expandInfo() {
            try {
                // Unboxing a null value would throw; the catch only logs it and the flag stays as
                // it was.
                viewModel.completeInformation.setValue(!viewModel.completeInformation.getValue());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //提交
        public void submit() {
            // Handling submits even with no result chosen (id 0); confirmation needs a nonzero
            // result id and otherwise only shows a toast.
            if (alarmStatus == 2) {//处理
                viewModel.alarmEventHandle(id, systemCategory, adapter.getId(), binding.etRemark.getText().toString(), uploadImageParam);
            } else {
                if (adapter.getId() == 0) {
                    toast("请选择处理结果");
                } else {
                    viewModel.alarmEventConfirm(id, systemCategory, adapter.getId(), binding.etRemark.getText().toString(), uploadImageParam);
                }
            }
        }
    }

    private void showReminderDialog() {
        // An untouched form closes without asking.
        if (formIsNotChange()) {
            finish();
        } else {
            if (reminderDialog == null) {
                reminderDialog = new ReminderWithTitleDialog(this);
                reminderDialog.setTitle(getString(R.string.firecontrol_confirm_return));
                reminderDialog.setMessage("将不保存已填写内容");
                reminderDialog.setOnNoClickListener("取消", v -> {
                    ClickTracker.onClick(v);
                    reminderDialog.dismiss();
                });
                reminderDialog.setOnYesClickListener("确定", v -> {
                    ClickTracker.onClick(v);
                    finish();
                    reminderDialog.dismiss();
                });
            }
            reminderDialog.show();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed so the reminder check decides whether to close; other keys go
        // to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showReminderDialog();
            return true;
        } else
            return super.onKeyDown(keyCode, event);
    }
}
