/*
 * Confirmation screen after power data is submitted. It shows the title passed in the intent and
 * closes on either the confirm button or the back arrow.
 */
package com.aldevia.device_manage.ui.power;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import v2.ClickTracker;

import com.aldevia.device_manage.R;
import com.aldevia.device_manage.base.BaseDataBoundActivity;
import com.aldevia.device_manage.databinding.ActivityCommitPowerDataSuccessBinding;

/**
 * 电量数据提交成功页面
 */
public class CommitPowerDataSuccessActivity extends BaseDataBoundActivity<ActivityCommitPowerDataSuccessBinding>
        implements View.OnClickListener {

    private static final String TASK_TITLE = "title";

    /**
     * The title is read back in onDataBindingCreated and shown in the title bar.
     */
    public static Intent buildIntent(Context context, String title) {
        Intent intent = new Intent();
        intent.setClass(context, CommitPowerDataSuccessActivity.class);
        intent.putExtra(TASK_TITLE, title);
        return intent;
    }

    /**
     * Nothing to load, since all setup happens in onDataBindingCreated.
     */
    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View view) {
        ClickTracker.onClick(view);
        int id = view.getId();
        if (id == R.id.btn_sure) {
            finish();
        } else if (id == R.id.iv_back) {
            finish();
        }
    }

    @Override
    protected void onDataBindingCreated(ActivityCommitPowerDataSuccessBinding binding) {
        // Reads the extra set by buildIntent.
        String title = getIntent().getStringExtra(TASK_TITLE);
        binding.btnSure.setOnClickListener(this);
        binding.titleBar.ivBack.setOnClickListener(this);
        binding.titleBar.tvTitle.setText(title);
    }

}
