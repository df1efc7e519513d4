/*
 * Collects a spot-check verdict for a list of task ids: a qualified or unqualified choice, a text
 * evaluation and up to three watermarked photos, then passes them to
 * TaskInspectViewModel.inspectTasks. A photo goes from takePhoto (permission check, cache file,
 * camera intent) through onActivityResult to dealCapture, which watermarks it and stores it in
 * mImageList at mCurrentImagePosition. mImageList is the shared state: showImageList rebuilds the
 * thumbnail strip from it, and the photo dialog views, retakes or removes entries by index. A
 * successful submit posts a refresh event and finishes with RESULT_OK.
 */
package com.aldevia.device_manage.ui.task.check.inspect;

import com.berwin.cocoadialog.CocoaDialog;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.berwin.cocoadialog.CocoaDialogAction;
import com.aldevia.device_manage.DeviceManagerConfig;
import com.aldevia.device_manage.R;
import com.aldevia.device_manage.base.BaseDataBoundActivity;
import com.aldevia.device_manage.base.BaseDataBoundListAdapter;
import com.aldevia.device_manage.databinding.ActivityTaskInspectEvaluateBinding;
import com.aldevia.device_manage.event.RefreshDataEvent;
import com.aldevia.device_manage.http.model.ApiResponse;
import com.aldevia.device_manage.interfaces.OnResponseCallback;
import com.aldevia.device_manage.ui.login.bean.UserInfo;
import com.aldevia.device_manage.ui.picture.PictureActivity;
import com.aldevia.device_manage.network.model.TaskImage;
import com.aldevia.device_manage.utils.FileUtil;
import com.aldevia.device_manage.utils.ImageLoaderUtil;
import com.aldevia.device_manage.utils.ImagePickHelper;
import com.aldevia.device_manage.vm.task.TaskInspectViewModel;
import com.aldevia.device_manage.widgets.BottomMenuDialog;
import com.aldevia.device_manage.widgets.CustomDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import v2.ClickTracker;

public class TaskInspectEvaluateActivity extends BaseDataBoundActivity<ActivityTaskInspectEvaluateBinding> implements View.OnClickListener {
    /**
     * Index where the next captured photo lands. If it equals the list size the photo is appended;
     * if it is smaller, that entry is replaced.
     */
    private int mCurrentImagePosition = 0;

    private List<TaskImage> mImageList = new ArrayList<>();

    /**
     * File the camera writes into. It is set in takePhoto and read back in dealCapture after the
     * camera returns.
     */
    private File mTakePhotoImage;

    private List<String> mIdList;

    private TaskInspectViewModel mViewModel;

    private int RETURNCODE = 222;

    private String projectId;

    /**
     * Packs the task ids and project id under the keys that onDataBindingCreated reads back.
     */
    public static Intent buildIntent(Context context, ArrayList<String> idList, String projectId) {
        Intent intent = new Intent(context, TaskInspectEvaluateActivity.class);
        intent.putStringArrayListExtra("TASK_ID_LIST", idList);
        intent.putExtra("PROJECT_ID", projectId);
        return intent;
    }

    private void dealCapture() {
        if (mTakePhotoImage == null) {
            return;
        }
        showLoading();
        // If the photo's taken time can't be read, a fixed fallback text takes its place, so the
        // watermark always ends with some time text.
        String dateTaken = ImageLoaderUtil.readPictureTime(mTakePhotoImage.getAbsolutePath());
        if (TextUtils.isEmpty(dateTaken)) {
            dateTaken = "未获取到拍摄时间";
        }
        String watermarkStr = "";
        UserInfo currentUserInfo = UserInfo.getCurrentUserInfo();
        if (currentUserInfo != null) {
            // Watermark is the user name, two spaces, the phone, one space, then the time. With no
            // current user the watermark string stays empty.
            watermarkStr = currentUserInfo.getName() + "  " + currentUserInfo.getPhone() + " " + dateTaken;
        }
        ImageLoaderUtil.addWaterMark(this, mTakePhotoImage, watermarkStr, new OnResponseCallback<String>() {
            @Override
            public void onFailed(int code, String message) {
                cancelLoading();
                showToast("添加水印失败：" + message);
            }

            @Override
            public void onSuccess(String data) {
                cancelLoading();
                TaskImage newImage = new TaskImage(mTakePhotoImage.getAbsolutePath(), mTakePhotoImage.getName());

                TaskImage oldImage = null;
                // Example: with two photos, retaking position 1 replaces index 1 and keeps the old
                // entry for deletion. The add button passes position 2, which equals the size, so
                // the photo is appended instead.
                if (mImageList.size() > mCurrentImagePosition) {
                    oldImage = mImageList.get(mCurrentImagePosition);
                    mImageList.set(mCurrentImagePosition, newImage);
                } else {
                    mImageList.add(newImage);
                }

                showImageList();

                // The replaced photo's file is deleted only after the list and strip already point
                // at the new image.
                if (oldImage != null) {
                    File file = new File(oldImage.getPath());
                    FileUtil.delete(file);
                }
            }
        });
    }

    private void requestCapturePermission() {
        // Runtime permission requests only exist from Android M. Below that a failed check can't
        // be fixed in-app, so the settings dialog is shown directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Request code 16 must match the check in onRequestPermissionsResult, which retries
            // the capture.
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, 16);
        } else {
            showPermissionDeniedDialog();
        }
    }

    private void setCommitEnableStatus() {
        boolean isEvaluateFill = getDataBinding().etEvaluate.getText().length() > 0;
        boolean isPhotoFill = !mImageList.isEmpty();
        // Submit needs both a non-empty evaluation and at least one photo. Either one missing
        // disables the button.
        boolean enabled = isEvaluateFill && isPhotoFill;
        getDataBinding().btnNextStep.setEnabled(enabled);
    }


    private void showDealPhotoDialog(final List<TaskImage> imageList, final int photoPosition) {
        String[] fieldTypes = new String[]{
                getString(R.string.task_check_original_photo),
                getString(R.string.task_take_photo_again),
                getString(R.string.task_remove_photo)};
        final BottomMenuDialog dealPhotoDialog = new BottomMenuDialog(this, fieldTypes);
        dealPhotoDialog.setOnItemClickListener(new BaseDataBoundListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseDataBoundListAdapter adapter, int position) {
                switch (position) {
                    case 0:
                        // Option order matches fieldTypes: 0 opens the full image, 1 retakes at
                        // the same index, 2 removes it.
                        startActivity(PictureActivity.buildIntent(TaskInspectEvaluateActivity.this, imageList.get(photoPosition).getLoadResource()));
                        break;
                    case 1:
                        // takePhoto stores photoPosition as mCurrentImagePosition, so the new
                        // capture replaces this entry rather than appending.
                        takePhoto(photoPosition);
                        break;
                    case 2:
                        // Removal comes before the strip is rebuilt, so the remaining thumbnails
                        // get fresh indices. For example, removing index 0 of three moves the old
                        // index 1 to 0.
                        TaskImage image = imageList.remove(photoPosition);
                        showImageList();
                        FileUtil.delete(new File(image.getPath()));
                        break;
                    default:
                        break;
                }
                // The dialog is dismissed for every option, including positions with no action.
                dealPhotoDialog.dismiss();
            }
        });
        dealPhotoDialog.show();
    }

    private void showImageList() {
        // The strip is cleared and rebuilt from mImageList each time, so thumbnail order and click
        // indices always follow the list.
        getDataBinding().llImage.removeAllViews();
        for (int index = 0; index < mImageList.size(); index++) {
            final TaskImage image = mImageList.get(index);
            ImageView imageView = new ImageView(this);
            // Width equals the strip's current height, which gives square thumbnails that fill the
            // strip vertically.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(getDataBinding().llImage.getHeight(), LinearLayout.LayoutParams.MATCH_PARENT);
            // Only thumbnails after the first get a start margin, because the child count is still
            // zero when the first one is added.
            if (getDataBinding().llImage.getChildCount() > 0) {
                layoutParams.setMarginStart((int) getResources().getDimension(R.dimen.size_6));
            }
            imageView.setLayoutParams(layoutParams);
            ImageLoaderUtil.loadCenterCropCornerImage(image.getLoadResource(), null, imageView);

            // A final copy of the loop index is captured, so each thumbnail's click refers to its
            // own list position.
            final int imagePosition = index;
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClickTracker.onClick(v);
                    showDealPhotoDialog(mImageList, imagePosition);
                }
            });
            getDataBinding().llImage.addView(imageView);
        }
        // 添加按钮的显示
        getDataBinding().ivAdd.setVisibility(getDataBinding().llImage.getChildCount() >= 3 ? View.GONE : View.VISIBLE);
        // Refreshed here because any add, replace or remove changes whether a photo exists.
        setCommitEnableStatus();
    }

    private void showPermissionDeniedDialog() {
        new CustomDialog.Builder(this).messageRes(R.string.error_need_camera_permission).button1Res(R.string.cancel).button2Res(R.string.go_to_open)
                .button1ClickListener(null).button2ClickListener(new CocoaDialogAction.OnClickListener() {
            @Override
            public void onClick(CocoaDialog dialog) {
                Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", getPackageName(), null);
                intent.setData(uri);
                // NEW_TASK opens the system app-details screen in its own task, where the user can
                // grant the camera permission.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        }).build().show();
    }

    private void takePhoto(int position) {
        // The position is stored before the permission check so that the retry in
        // onRequestPermissionsResult captures into the same slot.
        mCurrentImagePosition = position;
        if (checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) && checkPermission(Manifest.permission.CAMERA)) {
            // The cache file is named from the current time in milliseconds.
            mTakePhotoImage = FileUtil.createFile(System.currentTimeMillis() + ".jpg", FileUtil.getAppCacheDir(this));
            Uri uri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(this, DeviceManagerConfig.getInstance().getPackageName() + ".fileProvider", mTakePhotoImage);
            } else {
                uri = Uri.fromFile(mTakePhotoImage);
            }
            ImagePickHelper.startCapture(this, uri);
        } else {
            requestCapturePermission();
        }
    }

    @Override
    protected void initData() {
        mViewModel = new ViewModelProvider(this).get(TaskInspectViewModel.class);
        mViewModel.getHandleTaskResult().observe(this, new Observer<ApiResponse<String>>() {
            @Override
            public void onChanged(ApiResponse<String> apiResponse) {
                // LOADING shows the spinner. FAILED and SUCCESS both clear it first, then show the
                // server message or a count of checked tasks.
                switch (apiResponse.state) {
                    case LOADING:
                        showLoading();
                        break;
                    case FAILED:
                        cancelLoading();
                        showToast(apiResponse.message);
                        break;
                    case SUCCESS:
                        cancelLoading();
                        showToast(mIdList.size() + "条任务已抽查");
                        // Posts a refresh event with -1 and returns RESULT_OK so earlier screens
                        // can reload before this one closes.
                        EventBus.getDefault().post(new RefreshDataEvent(-1));
                        setResult(Activity.RESULT_OK);
                        finish();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 拍照返回
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            dealCapture();
        }
    }

    @Override
    public void onClick(View v) {
        ClickTracker.onClick(v);
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.iv_add) {
            // Passing the current size makes dealCapture append the new photo instead of replacing
            // one.
            takePhoto(mImageList.size());
        } else if (id == R.id.btn_next_step) {
            // An unchecked qualified button is sent as not normal.
            boolean isNormal = getDataBinding().rbQualified.isChecked();
            String evaluate = getDataBinding().etEvaluate.getText().toString();
            mViewModel.inspectTasks(mIdList, isNormal, evaluate, mImageList, projectId);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Both permissions were requested, so both results must be present before the two indices
        // are read. An empty result, such as a cancelled prompt, is ignored.
        if (requestCode == 16 && grantResults.length > 1) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                takePhoto(mCurrentImagePosition);
            } else {
                showPermissionDeniedDialog();
            }
        }
    }

    @Override
    protected void onDataBindingCreated(ActivityTaskInspectEvaluateBinding binding) {
        mIdList = getIntent().getStringArrayListExtra("TASK_ID_LIST");
        projectId = getIntent().getStringExtra("PROJECT_ID");

        binding.titleBar.tvTitle.setText(R.string.task_inspect_task);
        binding.titleBar.ivBack.setOnClickListener(this);

        binding.etEvaluate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the typed length against 150, for example 42/150, then rechecks whether
                // submit may be enabled.
                getDataBinding().tvEvaluateCount.setText(s.length() + "/150");
                setCommitEnableStatus();
            }
        });
        binding.ivAdd.setOnClickListener(this);
        binding.btnNextStep.setOnClickListener(this);

        // Run once at setup so the button starts disabled while the text and photo list are both
        // empty.
        setCommitEnableStatus();
    }

    /**
     * Uses the same TASK_ID_LIST key as the other builder, but stores the space id under SPACE_ID
     * and sets no PROJECT_ID. getStringExtra therefore gives a null projectId for intents built
     * here.
     */
    public static Intent buildIntent(Context context, String spaceId, ArrayList<String> idList) {
        Intent intent = new Intent(context, TaskInspectEvaluateActivity.class);
        intent.putStringArrayListExtra("TASK_ID_LIST", idList);
        intent.putExtra("SPACE_ID", spaceId);
        return intent;
    }

}
