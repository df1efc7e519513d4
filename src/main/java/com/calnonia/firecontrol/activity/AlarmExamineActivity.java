/*
 * Records the review of one alarm. The user picks a processing result in the adapter, may type a
 * remark, and submits with the menu button, which sends id, systemCategory, the chosen result id
 * and the remark to the view model. When alarmEventCheckStatus emits, a status dialog closes after
 * 1000 ms with RESULT_OK. AlarmDetailActivity's launcher receives that result and closes as well.
 */
package com.calnonia.firecontrol.activity;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;

import v2.ClickTracker;

import com.calnonia.firecontrol.BR;
import com.calnonia.firecontrol.R;
import com.calnonia.firecontrol.adapter.ProcessingResultAdapter;
import com.calnonia.firecontrol.base.FireBaseActivity;
import com.calnonia.firecontrol.databinding.ActivityAlarmExamineBinding;
import com.calnonia.firecontrol.viewmodel.AlarmExamineViewModel;
import com.calnonia.firecontrol.widget.ShowStatusDialog;
import com.galnodor.architecture.mvvm.view.DataBindingConfig;
import com.galnodor.core.toast.toast.ToastUtil;

/**
 * 告警审核
 *
 */
public class AlarmExamineActivity extends FireBaseActivity<ActivityAlarmExamineBinding, AlarmExamineViewModel> {

    /**
     * Built in getDataBindingConfig; the menu click handler reads its selected id.
     */
    ProcessingResultAdapter adapter;
    private int id;
    private int systemCategory;

    @Override
    protected boolean hasHeader() {
        return false;
    }

    @Override
    protected void doBusiness() {
        id = getIntent().getIntExtra("id", -1);
        systemCategory = getIntent().getIntExtra("systemCategory", -1);
        binding.tvMenu.setOnClickListener(view -> {
            ClickTracker.onClick(view);
            // A selected id of 0 means no result has been chosen, so nothing is sent.
            if (adapter.getId() == 0) {
                ToastUtil.showCenter("请选择审核结果");
            } else {
                // The remark is sent as plain text and may be empty.
                viewModel.alarmEventCheck(id, systemCategory, adapter.getId(), binding.etRemark.getText().toString());
            }
        });
        viewModel.getResultList();
        binding.tvCancel.setOnClickListener(view -> {
            ClickTracker.onClick(view);
            finish();
        });
        binding.etRemark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // For example, 12 typed characters show "12/40"; this code only displays the count
                // and does not enforce the 40.
                binding.tvCount.setText(editable.length() + "/40");
            }
        });

    }

    @Override
    protected DataBindingConfig getDataBindingConfig() {
        adapter = new ProcessingResultAdapter(this);
        return new DataBindingConfig(R.layout.activity_alarm_examine, BR.vm, viewModel)
                .addBindingParam(BR.adapter, adapter);
    }


    @Override
    protected void initObserver() {
        // Any emitted value is treated as success; its contents are not examined.
        viewModel.alarmEventCheckStatus.observe(this, data -> {
            ShowStatusDialog showStatusDialog = new ShowStatusDialog(this);
            showStatusDialog.setFinishTime(1000, "已完成审核", () -> {
                setResult(Activity.RESULT_OK);
                finish();
            });
            showStatusDialog.show();
        });
    }

}
