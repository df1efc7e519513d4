/*
 * Confirms a batch of tasks with an electronic signature and an optional evaluation text. Task
 * ids, plus a project id when given, arrive through the intent. The signature comes back from
 * AddSignActivity as a file path under request code 10, which is shown on screen and enables the
 * commit button. Commit hands ids, text, signature image and project id to TaskEnsureViewModel.
 * Its result LiveData drives a loading dialog, an error toast, or on success a count toast,
 * deletion of the signature file, a refresh event, a jump to TaskSelectSpaceActivity and
 * finishing.
 */
package com.aldevia.device_manage.ui.task.check.sign;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import v2.ClickTracker;

import com.aldevia.device_manage.R;
import com.aldevia.device_manage.base.BaseDataBoundActivity;
import com.aldevia.device_manage.databinding.ActivitySignBinding;
import com.aldevia.device_manage.event.RefreshDataEvent;
import com.aldevia.device_manage.http.model.ApiResponse;
import com.aldevia.device_manage.ui.task.check.cross.TaskSelectSpaceActivity;
import com.aldevia.device_manage.network.model.TaskImage;
import com.aldevia.device_manage.utils.FileUtil;
import com.aldevia.device_manage.utils.ImageLoaderUtil;
import com.aldevia.device_manage.vm.task.TaskEnsureViewModel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * TaskSignActivity
 * 任务确认
 */
public class TaskSignActivity extends BaseDataBoundActivity<ActivitySignBinding> implements View.OnClickListener {

    /**
     * Ids read from the " DATA" extra; the success toast reads its size, so it has to be filled
     * from the intent before a result arrives.
     */
    private List<String> mTaskIdList;
    private String projectId;
    /**
     * Path of the signature JPEG written by AddSignActivity; it stays null until a signature is
     * returned with RESULT_OK.
     */
    private String mSignPath;
    private TaskEnsureViewModel mViewModel;

    /**
     * Puts the task ids under " DATA" and the space name under SPACE_NAME but no project id, so an
     * activity started from this intent reads a null projectId.
     */
    public static Intent buildIntent(Context context, String spaceName, ArrayList<String> datas) {
        Intent intent = new Intent(context, TaskSignActivity.class);
        intent.putExtra(" DATA", datas);
        intent.putExtra("SPACE_NAME", spaceName);
        return intent;
    }

    /**
     * These key strings must match the ones onDataBindingCreated reads, including " DATA" exactly
     * as written.
     */
    public static Intent buildIntent(Context context, ArrayList<String> datas,String projectId) {
        Intent intent = new Intent(context, TaskSignActivity.class);
        intent.putExtra(" DATA", datas);
        intent.putExtra("PROJECT_ID", projectId);
        return intent;
    }

    @Override
    protected void initData() {
        mViewModel = new ViewModelProvider(this).get(TaskEnsureViewModel.class);
        mViewModel.getEnsureTasksResult().observe(this, new Observer<ApiResponse<String>>() {
            @Override
            public void onChanged(ApiResponse<String> response) {
                // LOADING shows the dialog, while FAILED and SUCCESS both cancel it first, so it
                // is dismissed whichever way the request ends.
                switch (response.state) {
                    case LOADING:
                        showLoading();
                        break;
                    case FAILED:
                        cancelLoading();
                        showToast(response.message);
                        break;
                    case SUCCESS:
                        cancelLoading();
                        showToast(getString(R.string.task_ensure_success, mTaskIdList.size()));
                        // The signature file is deleted once the tasks are confirmed; a null or
                        // empty path skips deletion.
                        if (!TextUtils.isEmpty(mSignPath)) {
                            File tempSignFile = new File(mSignPath);
                            FileUtil.delete(tempSignFile);
                        }
                        //刷新数据界面
                        EventBus.getDefault().post(new RefreshDataEvent(4));
                        // The refresh event is posted on the default EventBus, then
                        // TaskSelectSpaceActivity is opened and this screen finishes, so going
                        // back does not return here.
                        startActivity(new Intent(TaskSignActivity.this,TaskSelectSpaceActivity.class));
                        finish();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled signature screen, another request code or a missing intent leaves any
        // earlier signature in place.
        if (resultCode == RESULT_OK && requestCode == 10 && data != null) {
            //返回电子签名图片
            mSignPath = data.getStringExtra("PATH");
            getDataBinding().setIsShowSign(true);
            ImageLoaderUtil.loadImage(mSignPath, getDataBinding().ivSign);
            //确认任务按钮可用
            getDataBinding().btnCommit.setEnabled(true);
        }
    }

    @Override
    public void onClick(View v) {
        ClickTracker.onClick(v);
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.tv_add_sign) {
            //添加电子签名
            Intent intent = new Intent(this, AddSignActivity.class);
            // Request code 10 is the one onActivityResult checks for the returned signature path.
            startActivityForResult(intent, 10);
        } else if (id == R.id.btn_commit) {
            //确认任务
            File file = new File(mSignPath);
            // The TaskImage pairs the full path with the bare file name, e.g. "/cache/1.jpg" gives
            // "1.jpg"; the evaluation text is sent as typed, possibly empty.
            mViewModel.ensureTasks(mTaskIdList, getDataBinding().etEvaluate.getText().toString(), new TaskImage(mSignPath, file.getName()),projectId);
        }
    }

    @Override
    protected void onDataBindingCreated(ActivitySignBinding binding) {

        mTaskIdList = getIntent().getStringArrayListExtra(" DATA");
        // getStringExtra yields null when the intent came from the space-name builder.
        projectId = getIntent().getStringExtra("PROJECT_ID");

        binding.titleBar.ivBack.setOnClickListener(this);
        binding.titleBar.tvTitle.setText(getResources().getString(R.string.task_ensure_task));
        binding.tvAddSign.setOnClickListener(this);
        binding.btnCommit.setOnClickListener(this);
        //监听编辑框内容
        binding.etEvaluate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the typed length over 150, e.g. 12 characters gives "12/150"; the 150 is
                // only display text here.
                String content = s.length() + "/150";
                getDataBinding().tvEvaluateCount.setText(content);
            }
        });
    }
}
