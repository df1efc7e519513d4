/*
 * Screen for creating or editing a memo reminder, chosen by the isCreate extra: a new memo starts
 * today and, with hasResource, is prefilled from a parcelled BatchCallEntity, while an edit is
 * prefilled from the monthEntity extra. Submit validates theme, end date, a positive amount and
 * remark in that order, confirms when the end date is not after today, then submitMemo sends the
 * form through the presenter's addMemo or updateMemo. Callbacks either finish (onSaveResult) or
 * open PaymentStatusActivity with request code 102 (onSuccess), whose OK result finishes this
 * screen. The letter and SMS labels toggle switches, keeping at least one on.
 */
package com.galnodor.staff.newpayment.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.suke.widget.SwitchButton;
import com.galnodor.http.R;
import com.galnodor.staff.base.activity.BaseRequestWithTitleActivity;
import com.galnodor.staff.bean.newpayment.BatchCallEntity;
import com.galnodor.staff.bean.newpayment.IsSuccessEntity;
import com.galnodor.staff.bean.newpayment.MemoRecordEntity;
import com.galnodor.staff.bean.newpayment.PaymentKeyValueEntity;
import com.galnodor.staff.client.widget.ConfirmDialog;
import com.galnodor.staff.widget.PaymentDateSelectorView;
import com.galnodor.staff.widget.PaymentDaySelectView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import h9.BasePresenter;
import lb.AddMemoModel;
import lb.AddMemoView;
import mb.AddMemoModelImpl;
import nb.AddMemoPresenter;
import ph.EventBus;
import v2.ClickTracker;

import zc.DateUtils;
import zc.DensityUtil;
import zc.ResourceUtils;
import zc.ToastUtils;
import app.util.UserInfoUtils;

/**
 * 添加备忘提醒
 *
 */
@NBSInstrumented
public class AddMemoReminderActivity extends BaseRequestWithTitleActivity<Object> implements View.OnClickListener, AddMemoView {
    private PaymentDateSelectorView beginDateView;                  // 开始时间
    private PaymentDateSelectorView endDateView;                    // 结束时间
    private PaymentDaySelectView daySelectView;                     // 提醒频次
    EditText themeEdit;                                             // 备忘主题
    EditText amountEdit;                                            // 催缴金额
    EditText remarkEdit;                                            // 催缴备注
    SwitchButton letterSwitch;
    SwitchButton smsSwitch;
    TextView submitView;
    /**
     * Kept from createPresenter so that submitMemo can call addMemo or updateMemo on the concrete
     * presenter type.
     */
    private AddMemoPresenter presenter7;
    private boolean isCreate;                                       // 是否是创建
    private BatchCallEntity batchEntity;                            // 参数
    /**
     * Only set in edit mode from the monthEntity extra and sent as "id" on update; it stays null
     * when that extra is absent.
     */
    private String remarkId;
    /**
     * Decides three things: the "button" extra passed to the status screen, whether a refresh
     * event is posted afterwards, and whether a new memo's data list carries the passed entity or
     * one built from intent extras.
     */
    private boolean hasResource;

    /**
     * Shows the result screen instead of finishing directly; request code 102 is the one
     * onActivityResult waits for before closing this screen.
     */
    @Override
    public void onSuccess(Object data) {
        Intent intent = new Intent(this, PaymentStatusActivity.class);
        intent.putExtra("title", getString(R.string.title_batch));
        intent.putExtra("success", true);
        intent.putExtra("content", "设置成功");
        if (hasResource) {
            intent.putExtra("button", "memo");
        } else {
            intent.putExtra("button", "back");
        }
        startActivityForResult(intent, 102);
    }

    @Override
    public BasePresenter<AddMemoModel, AddMemoView> createPresenter() {
        presenter7 = new AddMemoPresenter(new AddMemoModelImpl(), this);
        return presenter7;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        // isCreate must be read before initView, which uses it to choose between today's default
        // dates and the monthEntity prefill.
        isCreate = getIntent().getBooleanExtra("isCreate", false);
        if (isCreate) {
            setTitle2(getString(R.string.memo_reminder_title));
        } else {
            setTitle2(getString(R.string.revise_recall_title));
        }
        addChildView(R.layout.activity_add_memo);
        initView();
        hasResource = getIntent().getBooleanExtra("hasResource", false);
        if (hasResource) {
            batchEntity = getIntent().getParcelableExtra("params");
            // Prefill only for a new memo; in edit mode initView has already filled theme and
            // amount from monthEntity, and they are left as they are.
            if (isCreate) {
                themeEdit.setText(batchEntity.getWeiheName() + batchEntity.getObjectName());
                amountEdit.setText(batchEntity.getArrearsAmount());
            }
        }
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results from the status screen leave this screen open.
        if (Activity.RESULT_OK != resultCode) {
            return;
        }
        if (requestCode == 102) {
            // The refresh event is posted only when launched with a resource entity and the status
            // screen did not return "return" = true; either way this screen then closes with
            // RESULT_OK.
            if (hasResource && data != null && !data.getBooleanExtra("return", false)) {
                EventBus.getDefault().post(new PaymentKeyValueEntity("106", "refresh"));
            }
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    private void initView() {
        beginDateView = findViewById(R.id.date_remind_begin);
        endDateView = findViewById(R.id.date_remind_end);
        daySelectView = findViewById(R.id.date_remind_freq);
        themeEdit = findViewById(R.id.edt_theme);
        amountEdit = findViewById(R.id.edt_amount);
        remarkEdit = findViewById(R.id.edt_remark);
        TextView letterLabel = findViewById(R.id.tv_letter);
        TextView smsLabel = findViewById(R.id.tv_message);
        letterSwitch = findViewById(R.id.switch_letter);
        smsSwitch = findViewById(R.id.switch_sms);
        submitView = findViewById(com.calnonia.firecontrol.R.id.tv_submit);
        TextView counterView = findViewById(R.id.tv_counter);
        submitView.setOnClickListener(this);
        letterLabel.setOnClickListener(this);
        smsLabel.setOnClickListener(this);
        // Registered before the edit-mode prefill below, so setting the stored remark also updates
        // the character counter.
        remarkEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                counterView.setText(getString(R.string.text_counter, s.length()));
            }
        });
        // Calendar months are zero-based, so month 1 is February: the picker range starts on 1
        // February 2000 (with the current time of day) and ends fifty years from now.
        Calendar pickerDate = Calendar.getInstance();
        pickerDate.set(2000, 1, 1);
        Calendar currentDate = Calendar.getInstance();
        currentDate.add(Calendar.YEAR, 50);
        beginDateView.initPicker(new boolean[]{true, true, true, false, false, false}, "yyyy.MM.dd",
                ResourceUtils.getString(R.string.no_date),
                pickerDate, currentDate);
        endDateView.initPicker(new boolean[]{true, true, true, false, false, false}, "yyyy.MM.dd",
                ResourceUtils.getString(R.string.no_date),
                pickerDate, currentDate);
        // End-date picks go through checkEndDate, which commits the text only when it is not
        // before the begin date.
        endDateView.setOnSelectListener(this::checkEndDate);
        if (isCreate) {
            String todayString = DateUtils.getCurrentDate("yyyy.MM.dd");
            // A new memo begins today and has no end date, so the submit check forces the user to
            // pick one.
            beginDateView.setDefaultText(todayString);
            endDateView.setDefaultText("");
        } else {
            MemoRecordEntity.MonthListEntity entity = getIntent().getParcelableExtra("monthEntity");
            if (entity != null) {
                remarkId = entity.getRemarkId();
                themeEdit.setText(entity.getTheme());
                beginDateView.setDefaultText(entity.getRemarkBeginTime());
                endDateView.setDefaultText(entity.getRemarkEndTime());
                amountEdit.setText(entity.getArrearsAmount());
                // Only the string "1" turns a channel on; any other value, including null, leaves
                // that switch off.
                letterSwitch.setChecked("1".equals(entity.getIsInternalMessage()));
                smsSwitch.setChecked("1".equals(entity.getIsMsg()));
                remarkEdit.setText(entity.getRemark());
                daySelectView.setDayCode(entity.getRemarkRate());

            }
        }
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        ClickTracker.onClick(view);
        // Taps that come too soon after the previous one are ignored; every early return calls
        // onClickEventExit to close the instrumentation enter made above.
        if (DensityUtil.isFastClick()) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        int id = view.getId();
        // 正式提交
        if (id == com.calnonia.firecontrol.R.id.tv_submit) {
            if (TextUtils.isEmpty(themeEdit.getText().toString())) {
                ToastUtils.showToast("请输入备忘主题");
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            if (TextUtils.isEmpty(endDateView.getDataText())) {
                ToastUtils.showToast("请选择提醒结束时间");
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            if (TextUtils.isEmpty(amountEdit.getText().toString())) {
                ToastUtils.showToast("请设置催缴金额");
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            // Text that cannot be parsed is treated as 0.0 so the same positivity check rejects
            // it, e.g. "abc" becomes 0.0, and "0.00" or "-5" also fail.
            double amount;
            try {
                amount = Double.parseDouble(amountEdit.getText().toString());
            } catch (NumberFormatException e) {
                amount = 0.0;
            }
            if (amount <= 0.0) {
                ToastUtils.showToast("催缴金额不能为0");
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            if (TextUtils.isEmpty(remarkEdit.getText().toString())) {
                ToastUtils.showToast("请输入备注");
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            Date date = new Date();
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            String todayString = format.format(date);
            // Following the sign used in checkEndDate, a result of zero or less means the end date
            // is today or earlier.
            long time = DateUtils.compareDate("yyyy-MM-dd", endDateView.getDataText(), "yyyy-MM-dd", todayString);
            if (time <= 0) {
                ConfirmDialog dialog = new ConfirmDialog(this);
                dialog.setMessage("提醒日期已过期，是否修改？");
                dialog.setHideTitle(true);
                // The "cancel" button still submits the memo as it stands, while "go edit" only
                // closes the dialog so the user can change the date.
                dialog.setNoButton("取消", d -> confirmSubmit(dialog, d));
                dialog.setYesButton("去修改", d -> dismissDialog(dialog, d));
                dialog.show();
            } else {
                submitMemo();
            }
        } else if (id == R.id.tv_letter) {
            // A channel can only be turned off while the other one is on; e.g. with letter on and
            // SMS off, tapping the letter label shows a toast and leaves letter on.
            if (letterSwitch.isChecked()) {
                if (!smsSwitch.isChecked()) {
                    ToastUtils.showToast("请至少保留一个催缴方式");
                } else {
                    letterSwitch.setChecked(false);
                }
            } else {
                letterSwitch.setChecked(true);
            }
        } else if (id == R.id.tv_message) {
            if (smsSwitch.isChecked()) {
                if (!letterSwitch.isChecked()) {
                    ToastUtils.showToast("请至少保留一个催缴方式");
                } else {
                    smsSwitch.setChecked(false);
                }
            } else {
                smsSwitch.setChecked(true);
            }
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    private void confirmSubmit(ConfirmDialog dialog, View view) {
        submitMemo();
        dialog.dismiss();
    }

    private static void dismissDialog(ConfirmDialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * A "1" flag closes the screen with RESULT_OK straight away, without the status screen; any
     * other value keeps the form open for another try.
     */
    @Override
    public void onSaveResult(IsSuccessEntity successEntity) {
        if ("1".equals(successEntity.getIsSuccess())) {
            ToastUtils.showToast("设置成功");
            setResult(Activity.RESULT_OK);
            finish();
        } else {
            ToastUtils.showToast("设置失败");
        }
    }

    /**
     * A negative interval rejects the pick and leaves the previous end text in place; an end date
     * on the same day as the begin date (interval 0) is accepted.
     */
    private void checkEndDate(String selectedString) {
        long dayInterval = DateUtils.compareDate("yyyy.MM.dd", selectedString, "yyyy-MM-dd", beginDateView.getDataText());
        if (dayInterval < 0) {
            ToastUtils.showToast("提醒结束时间不能早于提醒开始时间");
            return;
        }
        endDateView.setSelectText(selectedString);
    }

    /**
     * Both switches are sent as "1" or "0"; creation adds a "data" list of BatchCallEntity, while
     * an update sends the stored remarkId as "id" and no list.
     */
    private void submitMemo() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("remarks", remarkEdit.getText().toString());
        params.put("theme", themeEdit.getText().toString());
        params.put("beginDate", beginDateView.getDataText());
        params.put("endDate", endDateView.getDataText());
        params.put("amount", amountEdit.getText().toString());
        params.put("remindFreq", daySelectView.getDayCode());
        params.put("isLetter", letterSwitch.isChecked() ? "1" : "0");
        params.put("isSms", smsSwitch.isChecked() ? "1" : "0");
        if (isCreate) {
            List<BatchCallEntity> dataList = new ArrayList<>();
            // With a resource but no parcelled entity, the list is sent empty.
            if (hasResource) {
                if (batchEntity != null) {
                    dataList.add(batchEntity);
                }
            } else {
                // 批量催缴提交数据
                BatchCallEntity batchCallEntity = new BatchCallEntity(1);
                batchCallEntity.setAreaName(getIntent().getStringExtra("areaName"));
                batchCallEntity.setAreaId(getIntent().getStringExtra("areaId"));
                batchCallEntity.setButlerAccount(UserInfoUtils.getAccount());
                batchCallEntity.setButlerName(getIntent().getStringExtra("butlerName"));
                batchCallEntity.setButlerPhone(getIntent().getStringExtra("butlerPhone"));
                dataList.add(batchCallEntity);
            }
            params.put("data", dataList);
            presenter7.addMemo(params);
        } else {
            params.put("id", remarkId);
            presenter7.updateMemo(params);
        }
    }

    /**
     * The remaining overrides only wrap the normal lifecycle and key calls with the NBS
     * instrumentation hooks, begin before super and end after it.
     */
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
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
