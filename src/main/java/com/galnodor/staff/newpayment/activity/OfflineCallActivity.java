/*
 * Records an offline arrears follow-up for one room. It shows the debt passed in as a
 * BatchCallEntity, lets the user pick the reminder way, dates, arrears reason and notice channels,
 * and submits them through the presenter. onCreate reads the entity from the "params" extra, then
 * asks the presenter for the room's unpaid accounts and for the arrears reasons, whose replies
 * arrive in onSuccess and onArrearsReasonsLoaded. A submit click checks the form, builds one
 * parameter map and calls submitOfflineCall. onSubmitSuccess opens a status screen under request
 * 106, and a RESULT_OK from it is passed on to this screen's caller before this screen finishes.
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
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.suke.widget.SwitchButton;
import com.galnodor.http.R;
import com.galnodor.staff.base.activity.BaseRequestWithTitleActivity;
import com.galnodor.staff.bean.newpayment.ArrearsReasonEntity;
import com.galnodor.staff.bean.newpayment.BatchCallEntity;
import com.galnodor.staff.bean.newpayment.DialEntity;
import com.galnodor.staff.bean.newpayment.PaymentKeyValueEntity;
import com.galnodor.staff.bean.newpayment.UnpaidAccountEntity;
import com.galnodor.staff.widget.PaymentBottomListView;
import com.galnodor.staff.widget.PaymentBottomPickerView;
import com.galnodor.staff.widget.PaymentDateSelectorView;
import com.galnodor.staff.widget.PaymentDaySelectView;
import com.galnodor.staff.widget.PaymentDialDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mvp.BasePresenter;

import contracts.OfflineCallModel;
import contracts.OfflineCallView;

import models.OfflineCallRemote;

import presenters.OfflineCallPresenter;

import v2.ClickTracker;

import utils.DateUtils;
import utils.DensityUtil;
import utils.ResourceUtils;
import utils.ToastUtils;

@NBSInstrumented
public class OfflineCallActivity extends BaseRequestWithTitleActivity<List<UnpaidAccountEntity>> implements View.OnClickListener, OfflineCallView {
    /**
     * Form widgets, all looked up in initView, from which the submit handler reads its values.
     */
    private PaymentBottomListView arrearsReasonList;
    private PaymentDaySelectView daySelectView;
    private PaymentBottomPickerView reminderWayPicker;
    private TextView objectNameText;
    private TextView amountText;
    private TextView custNameText;
    private TextView subjectText;
    private EditText reasonEdit;
    private EditText remarksEdit;
    private SwitchButton letterSwitch;
    private SwitchButton smsSwitch;
    private PaymentDateSelectorView callBeginDateView;
    private PaymentDateSelectorView callTimeBackView;
    private PaymentDateSelectorView beginDateView;
    private PaymentDateSelectorView endDateView;
    private OfflineCallPresenter presenter;
    /**
     * Set by onSuccess and sent unchanged as backData on submit. It stays null if the
     * unpaid-accounts load returned nothing.
     */
    private List<UnpaidAccountEntity> unpaidAccounts;
    /**
     * Built in initDialDialog from batchCall's phone numbers and shown from the dial icon.
     */
    private PaymentDialDialog dialDialog;
    /**
     * 传入的系列批量电话底值实体对象
     */
    private BatchCallEntity batchCall;

    /**
     * Splits batchCall's comma-separated phone string into one DialEntity per piece and marks the
     * first as commonly used. It reads batchCall, so it can only run after onCreate has set that
     * field. Example: "a,b" gives two entries with "a" marked, and an empty string gives an empty
     * list.
     */
    private void initDialDialog() {
        dialDialog = new PaymentDialDialog(this);
        //获取批量实体业主电话
        String mbinfoPhones = batchCall.getCustPhones();
        List<DialEntity> list = new ArrayList<>();
        if (!TextUtils.isEmpty(mbinfoPhones)) {
            String[] mbinfoPhone = mbinfoPhones.split(",");
            // String.split drops trailing empty strings, so a string of only commas gives a
            // zero-length array. This check keeps get(0) from running on an empty list.
            if (mbinfoPhone.length > 0) {
                for (String s : mbinfoPhone) {
                    list.add(new DialEntity(s));
                }
                list.get(0).setCommonlyUsed(true);
            }
        }
        dialDialog.setDataList(list);
    }

    /**
     * Looks up the views, registers the click handlers, and sets up the reminder-way picker and
     * the four date pickers with their defaults and cross-field rules.
     */
    private void initView() {

        arrearsReasonList = findViewById(R.id.payment_list);
        daySelectView = findViewById(R.id.ds_day_select);
        reminderWayPicker = findViewById(R.id.ds_reminder_way);
        objectNameText = findViewById(R.id.tv_room);
        amountText = findViewById(R.id.tv_arrears_amount);
        custNameText = findViewById(R.id.tv_contract_name);

        ImageView dialImageView = findViewById(R.id.iv_dial);

        callBeginDateView = findViewById(R.id.ds_call_begin_date);
        callTimeBackView = findViewById(R.id.ds_call_time_back);

        subjectText = findViewById(R.id.tv_arrears_subject);
        reasonEdit = findViewById(R.id.et_arrears_reason);
        beginDateView = findViewById(R.id.ds_alert_begin_date);
        endDateView = findViewById(R.id.ds_alert_end_date);

        letterSwitch = findViewById(R.id.sb_is_letter);
        smsSwitch = findViewById(R.id.sb_is_sms);

        remarksEdit = findViewById(R.id.et_arrears_remarks);

        TextView letterText = findViewById(R.id.tv_is_letter);
        TextView smsText = findViewById(R.id.tv_message);
        TextView remarksCountText = findViewById(R.id.tv_arrears_remarks_count);

        TextView submitText = findViewById(com.calnonia.firecontrol.R.id.tv_submit);


        dialImageView.setOnClickListener(this);
        submitText.setOnClickListener(this);
        letterText.setOnClickListener(this);
        smsText.setOnClickListener(this);

        // Only afterTextChanged does work. After each edit it writes the current remarks length
        // into the counter text.
        remarksEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                remarksCountText.setText(getString(R.string.send_remember_count, s.length()));
            }
        });

        // Each of the three options pairs a code with a label. Submit is blocked while
        // reminderWayPicker.getKey() is empty.
        List<PaymentKeyValueEntity> list = new ArrayList<>();
        list.add(new PaymentKeyValueEntity("01", "上门拜访"));
        list.add(new PaymentKeyValueEntity("02", "拨打电话"));
        list.add(new PaymentKeyValueEntity("03", "寄送催缴函"));
        reminderWayPicker.initPicker(getString(R.string.remind_way), list);
        reminderWayPicker.setSelectOptions(1);

        // Calendar counts months from zero, so the month argument 1 means the second month of
        // 2000. The upper bound is fifty years after now. All four pickers share this range and
        // the same six-flag type mask.
        Calendar startDate = Calendar.getInstance();
        startDate.set(2000, 1, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.add(Calendar.YEAR, 50);

        // Call begin and alert begin start at today. Expected pay-back and alert end start empty,
        // so the user must pick them before submit passes.
        String todayText = DateUtils.getCurrentDate("yyyy.MM.dd");
        callBeginDateView.setDefaultText(todayText);
        callTimeBackView.setDefaultText("");

        beginDateView.setDefaultText(todayText);
        endDateView.setDefaultText("");

        boolean[] type = new boolean[]{true, true, true, false, false, false};

        callBeginDateView.initPicker(type, "yyyy.MM.dd", ResourceUtils.getString(R.string.which_day),
                startDate, endDate);
        callTimeBackView.initPicker(type, "yyyy.MM.dd", ResourceUtils.getString(R.string.which_day),
                startDate, endDate);
        beginDateView.initPicker(type, "yyyy.MM.dd", ResourceUtils.getString(R.string.which_day),
                startDate, endDate);
        endDateView.initPicker(type, "yyyy.MM.dd", ResourceUtils.getString(R.string.which_day),
                startDate, endDate);

        // Picking the call date also writes the same day into the alert begin field, through
        // syncDateSelection.
        callBeginDateView.setOnSelectListener(dataText -> syncDateSelection(dataText));
        // The expected pay-back date is refused with a toast when its comparison with the call
        // date is negative. An accepted date is written both to this field and to the alert end
        // field.
        callTimeBackView.setOnSelectListener(dataText -> {
            long time = DateUtils.compareDates("yyyy.MM.dd", dataText, "yyyy.MM.dd", callBeginDateView.getDataText());
            if (time < 0) {
                ToastUtils.showToast("预计回款时间不能早于催缴时间");
                return;
            }
            callTimeBackView.setSelectText(dataText);
            endDateView.setSelectText(dataText);
        });
        beginDateView.setOnSelectListener(dataText -> beginDateView.setSelectText(dataText));
        // The alert end date is checked against the alert begin date in onEndDateSelected.
        endDateView.setOnSelectListener(dataText -> onEndDateSelected(dataText));
    }

    private void syncDateSelection(String dataText) {
        callBeginDateView.setSelectText(dataText);
        beginDateView.setSelectText(dataText);
    }

    /**
     * An end date whose comparison with the alert begin date is negative gets a toast and is not
     * stored, so the previous value stays shown. Any other date is stored.
     */
    private void onEndDateSelected(String dataText) {
        long time = DateUtils.compareDates("yyyy.MM.dd", dataText, "yyyy.MM.dd", beginDateView.getDataText());
        if (time < 0) {
            ToastUtils.showToast("提醒结束时间不能早于提醒开始时间");
            return;
        }
        endDateView.setSelectText(dataText);
    }

    /**
     * Description:点击隐藏键盘.<br>
     */
    public void hideKeyboard() {
        // 拿到InputMethodManager
        InputMethodManager manager = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
        // 如果window上view获取焦点 && view不为空
        if (manager != null && this.getCurrentFocus() != null) {
            manager.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), 0);
        }
    }

    @Override
    public void onSuccess(List<UnpaidAccountEntity> unpaidAccounts) {
        if (unpaidAccounts == null || unpaidAccounts.size() == 0) {
            return;
        }
        this.unpaidAccounts = unpaidAccounts;
        StringBuilder subjects = new StringBuilder();
        for (int i = 0; i < unpaidAccounts.size(); i++) {
            subjects.append(unpaidAccounts.get(i).getSubjectName()).append(",");
        }
        subjects.deleteCharAt(subjects.length() - 1);
        subjectText.setText(subjects.toString());
    }

    @Override
    public void onSubmitSuccess(Object o) {
        Intent intent = new Intent(this, PaymentStatusActivity.class);
        intent.putExtra("title", getString(R.string.offline_call_small));
        intent.putExtra("success", true);
        intent.putExtra("content", "提交成功");
        intent.putExtra("button", "offline");
        startActivityForResult(intent, 106);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (Activity.RESULT_OK != resultCode) {
            return;
        }
        switch (requestCode) {
            case 106:
                setResult(Activity.RESULT_OK, data);
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        ClickTracker.onClick(view);
        if (DensityUtil.isFastClick()) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        int id = view.getId();
        // The keyboard is hidden before the dial dialog shows. With no phone string, a toast is
        // shown and the dialog does not open.
        if (id == R.id.iv_dial) {
            hideKeyboard();
            if (TextUtils.isEmpty(batchCall.getCustPhones())) {
                ToastUtils.showToast("暂无业主电话");
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            dialDialog.show();
        } else if (id == R.id.tv_is_letter) {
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
        } else if (id == com.calnonia.firecontrol.R.id.tv_submit) {
            // Required fields are checked in this order, and only the first missing one is
            // reported: reminder way, expected pay-back date, arrears reason code, reason text,
            // alert end date, remarks. Call begin and alert begin are not checked, since both
            // start filled with today.
            if (TextUtils.isEmpty(reminderWayPicker.getKey())) {
                ToastUtils.showToast("请选择催缴方式");
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            if (TextUtils.isEmpty(callTimeBackView.getDataText())) {
                ToastUtils.showToast("请选择预计回款时间");
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            if (TextUtils.isEmpty(arrearsReasonList.getArcCode())) {
                ToastUtils.showToast("请选择欠费原因");
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            if (TextUtils.isEmpty(reasonEdit.getText().toString())) {
                ToastUtils.showToast("请选择详细的欠费原因");
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            if (TextUtils.isEmpty(endDateView.getDataText())) {
                ToastUtils.showToast("请选择提醒结束时间");
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            if (TextUtils.isEmpty(remarksEdit.getText().toString())) {
                ToastUtils.showToast("请输入备注");
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            // batchCall is sent as a one-element list under data, and the unpaid accounts from
            // onSuccess go in backData. The theme is the area name followed by the object name
            // with no separator. Each switch becomes "1" or "0".
            Map<String, Object> param = new HashMap<>();
            List<BatchCallEntity> data = new ArrayList<>();
            data.add(batchCall);
            param.put("data", data);
            param.put("callBeginTime", callBeginDateView.getDataText());
            param.put("reminderWayName", reminderWayPicker.getKey());
            param.put("callTimeBack", callTimeBackView.getDataText());
            param.put("backData", unpaidAccounts);
            param.put("arcName", arrearsReasonList.getArcName());
            param.put("arcCode", arrearsReasonList.getArcCode());
            param.put("arrearsReason", reasonEdit.getText().toString());
            param.put("remarks", remarksEdit.getText().toString());
            param.put("theme", batchCall.getAreaName() + batchCall.getObjectName());
            param.put("beginDate", beginDateView.getDataText());
            param.put("endDate", endDateView.getDataText());
            param.put("amount", batchCall.getArrearsAmount());
            param.put("remindFreq", daySelectView.getDayCode());
            param.put("isLetter", letterSwitch.isChecked() ? "1" : "0");
            param.put("isSms", smsSwitch.isChecked() ? "1" : "0");
            presenter.submitOfflineCall(param);
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        setTitle2(getString(R.string.offline_call_small));
        addChildView(R.layout.activity_offline_call);
        initView();
        batchCall = getIntent().getParcelableExtra("params");
        initDialDialog();
        objectNameText.setText(batchCall.getObjectName());
        custNameText.setText(getString(R.string.contract_name_text, batchCall.getCustName()));
        amountText.setText(getString(R.string.arrears_amount_text, batchCall.getArrearsAmount()));
        // The unpaid-accounts query is keyed by area, butlerAccount, object and end month, all
        // taken from batchCall.
        Map<String, Object> queryParam = new HashMap<>();
        queryParam.put("areaId", batchCall.getAreaId());
        queryParam.put("butlerAccount", batchCall.getButlerAccount());
        queryParam.put("objectId", batchCall.getObjectId());
        queryParam.put("endMonth", batchCall.getEndMonth());
        presenter.loadUnpaidAccounts(queryParam);
        presenter.loadArrearsReasons();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void onArrearsReasonsLoaded(List<ArrearsReasonEntity> list) {
        arrearsReasonList.setData(getString(R.string.money_in_arrears), list);
    }

    @Override
    public BasePresenter<OfflineCallModel, OfflineCallView> createPresenter() {
        presenter = new OfflineCallPresenter(new OfflineCallRemote(), this);
        return presenter;
    }

    /**
     * This override and the lifecycle overrides below only wrap the superclass calls with the
     * monitoring agent's begin and end hooks.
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
