/*
 * Lets the user create a new payment-reminder memo or edit an existing one, depending on the
 * isCreate extra, and sends it through RemarkPresenter. onCreate reads the extras, and initView
 * wires the date pickers, switches and text fields. In create mode the form starts from today's
 * date; in edit mode it is prefilled from a MonthListEntity. onClick validates the form and calls
 * submitMemo, which builds one parameter map and calls either createRemarkRecord or updateRemark.
 * A created memo leads to PaymentStatusActivity, whose OK result closes this screen; an update
 * closes it directly from onRemarkUpdated when the response reports success.
 */
package com.galnodor.payment.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.suke.widget.SwitchButton;
import com.galnodor.common.oldarch.activity.BaseRequestWithTitleActivity;
import com.galnodor.common.oldarch.mvp.presenter.BasePresenter;
import com.galnodor.payment.R;
import com.galnodor.payment.api.entity.BatchCallEntity;
import com.galnodor.payment.api.entity.IsSuccessEntity;
import com.galnodor.payment.api.entity.MemoRecordEntity;
import com.galnodor.payment.api.entity.PaymentKeyValueEntity;
import com.galnodor.payment.widget.PaymentDateSelectorView;
import com.galnodor.payment.widget.PaymentDaySelectView;

import app.util.AppUtils;
import app.util.DateUtils;
import app.util.ResourceUtils2;
import app.util.ToastUtils2;
import app.util.UserInfoUtils;

import app.payment.remote2.RemarkPaymentApi;

import dialog2.ConfirmDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import payment.contract.RemarkModel;
import payment.contract.RemarkView;

import payment.presenter.RemarkPresenter;

/**
 * @Description 添加备忘提醒
 */
public class AddMemoReminderActivity extends BaseRequestWithTitleActivity<Object> implements RemarkView, View.OnClickListener {
    /**
     * 是否新建备忘
     */
    private boolean isCreate;
    /**
     * 是否传入了催缴对象
     */
    private boolean hasResource;
    /**
     * 开始时间
     */
    private PaymentDateSelectorView startDateView;
    /**
     * 结束时间
     */
    private PaymentDateSelectorView endDateView;
    /**
     * 提醒频率
     */
    private PaymentDaySelectView frequencyView;
    /**
     * 备忘主题
     */
    EditText themeEdit;
    /**
     * 催缴金额
     */
    EditText amountEdit;
    /**
     * Free-text note that is required on submit and sent as remarks; its length is echoed into the
     * remaining-words label.
     */
    EditText remarkEdit;
    /**
     * Together with smsSwitch, these are the reminder channels; the labels never let both be
     * turned off, and each is sent as "1" or "0".
     */
    SwitchButton mailSwitch;
    SwitchButton smsSwitch;
    TextView submitView;
    private RemarkPresenter presenter;
    /**
     * Id of the memo being edited, taken from the monthEntity extra; it stays null in create mode
     * or when that extra is absent, and submitMemo sends it as id.
     */
    private String remarkId;
    /**
     * Object from the params extra when hasResource is set; it prefills the theme and amount in
     * create mode and becomes the only data entry of a created memo.
     */
    private BatchCallEntity batchEntity;

    @Override
    public BasePresenter<RemarkModel, RemarkView> getBasePresenter() {
        // Kept in a field so submitMemo can call createRemarkRecord or updateRemark on the same
        // instance.
        presenter = new RemarkPresenter(new RemarkPaymentApi(), this);
        return presenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // isCreate must be read before initView, which branches on it to choose between today's
        // default date and the edit-mode prefill.
        isCreate = getIntent().getBooleanExtra("isCreate", false);
        if(isCreate){
            setTitle(getString(R.string.payment_add_memo_reminder));
        }else{
            setTitle(getString(R.string.payment_edit_memo_reminder));
        }
        setMainLayout(R.layout.payment_activity_add_memo_reminder);
        initView();
        hasResource = getIntent().getBooleanExtra("hasResource", false);
        if (hasResource) {
            batchEntity = getIntent().getParcelableExtra("params");
            // Create mode only: the theme is the two names of the passed object joined together,
            // and the amount is its arrears amount. In edit mode the memo's own values set by
            // initView are kept.
            if (isCreate) {
                themeEdit.setText(batchEntity.getWeiheName() + batchEntity.getObjectName());
                amountEdit.setText(batchEntity.getArrearsAmount());
            }
        }
    }

    private void initView() {
        startDateView = findViewById(R.id.pds_start_date);
        endDateView = findViewById(R.id.pds_end_date);
        frequencyView = findViewById(R.id.pds_reminder_frequency);
        themeEdit = findViewById(R.id.et_emo_subject);
        amountEdit = findViewById(R.id.et_payment_amount);
        remarkEdit = findViewById(R.id.et_remark);
        TextView mailView = findViewById(R.id.tv_mail);
        TextView messageView = findViewById(R.id.tv_message);
        mailSwitch = findViewById(R.id.sb_mail);
        smsSwitch = findViewById(R.id.sb_short_message);
        submitView = findViewById(R.id.tv_submit);
        TextView remainingWordsView = findViewById(R.id.tv_remaining_words);
        submitView.setOnClickListener(this);
        mailView.setOnClickListener(this);
        messageView.setOnClickListener(this);
        remarkEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Shows the current remark length after every edit; for example, 12 typed
                // characters fill the string resource with 12.
                remainingWordsView.setText(getString(R.string.payment_remaining_word, editable.length()));
            }
        });

        Calendar startDate = Calendar.getInstance();
        // Calendar months count from 0, so the earliest pickable date is 1 February 2000 and the
        // latest is 50 years from now. Both pickers share these bounds and show only year, month
        // and day.
        startDate.set(2000, 1, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.add(Calendar.YEAR, 50);
        startDateView.setupPicker(new boolean[]{true, true, true, false, false, false},
                "yyyy.MM.dd", ResourceUtils2.getString(R.string.payment_hint_choose_date), startDate, endDate);
        endDateView.setupPicker(new boolean[]{true, true, true, false, false, false},
                "yyyy.MM.dd", ResourceUtils2.getString(R.string.payment_hint_choose_date), startDate, endDate);
        // Only the end picker is checked; a chosen end date is applied only after validateEndDate
        // accepts it.
        endDateView.setOnSelectListener(s -> validateEndDate(s));

        if (isCreate) {
            // New memos start today and have no end date, which onClick then requires before
            // submitting.
            String defaultDate = DateUtils.formatNow("yyyy.MM.dd");
            startDateView.setDefaultText(defaultDate);
            endDateView.setDefaultText("");
        }
        else {
            // Edit mode: a missing monthEntity extra leaves every field empty and remarkId null.
            MemoRecordEntity.MonthListEntity entity = getIntent().getParcelableExtra("monthEntity");
            if (entity != null) {
                remarkId = entity.getRemarkId();
                themeEdit.setText(entity.getTheme());
                startDateView.setDefaultText(entity.getRemarkBeginTime());
                endDateView.setDefaultText(entity.getRemarkEndTime());
                amountEdit.setText(entity.getArrearsAmount());
                // The server flags use "1" for on; any other value, including null, leaves the
                // switch off.
                mailSwitch.setChecked("1".equals(entity.getIsInternalMessage()));
                smsSwitch.setChecked("1".equals(entity.getIsMsg()));
                remarkEdit.setText(entity.getRemark());
                frequencyView.setDayCode(entity.getRemarkRate());
            }
        }
    }

    /**
     * The picked date arrives as yyyy.MM.dd, while the start picker's data text is parsed as
     * yyyy-MM-dd. A negative difference is refused with a toast and the end picker keeps its
     * previous value; zero or positive is written into the end picker.
     */
    private void validateEndDate(String date) {
        long diff = DateUtils.timeDifference("yyyy.MM.dd", date,
                "yyyy-MM-dd", startDateView.getDataText());
        if (diff < 0) {
            ToastUtils2.showShortToast("提醒结束时间不能早于提醒开始时间");
        }
        else {
            endDateView.setSelectText(date);
        }
    }

    @Override
    public void onClick(View v) {
        v2.ClickTracker.onClick(v);
        // Taps that AppUtils.isFastClick reports as too quick are ignored before any toggle or
        // submit.
        if (AppUtils.isFastClick()) {
            return;
        }
        if (v.getId() == R.id.tv_mail) {
            // Turning a channel off is refused while the other one is off, so at least one of mail
            // and SMS stays on; turning one on always works.
            if (mailSwitch.isChecked()) {
                if (!smsSwitch.isChecked()) {
                    ToastUtils2.showShortToast("请至少保留一个催缴方式");
                }
                else {
                    mailSwitch.setChecked(false);
                }
            }
            else {
                mailSwitch.setChecked(true);
            }
        }
        else if (v.getId() == R.id.tv_message) {
            if (smsSwitch.isChecked()) {
                if (!mailSwitch.isChecked()) {
                    ToastUtils2.showShortToast("请至少保留一个催缴方式");
                }
                else {
                    smsSwitch.setChecked(false);
                }
            }
            else {
                smsSwitch.setChecked(true);
            }
        }
        else if (v.getId() == R.id.tv_submit) {
            // Checks run in this order and stop at the first failure: theme, end date, amount,
            // then remark.
            if (TextUtils.isEmpty(themeEdit.getText().toString())) {
                ToastUtils2.showShortToast("请输入备忘主题");
                return;
            }

            if (TextUtils.isEmpty(endDateView.getDataText())) {
                ToastUtils2.showShortToast("请选择提醒结束时间");
                return;
            }

            if (TextUtils.isEmpty(amountEdit.getText().toString())) {
                ToastUtils2.showShortToast("请设置催缴金额");
                return;
            }

            double amount;
            // Non-numeric text such as "12a" gets the same toast as an empty amount; "0" or "-5"
            // parses but is refused by the next check.
            try {
                amount = Double.parseDouble(amountEdit.getText().toString());
            } catch (NumberFormatException e) {
                ToastUtils2.showShortToast("请设置催缴金额");
                return;
            }
            if (amount <= 0) {
                ToastUtils2.showShortToast("催缴金额不能为0");
                return;
            }

            if (TextUtils.isEmpty(remarkEdit.getText().toString())) {
                ToastUtils2.showShortToast("请输入备注");
                return;
            }

            // Today is formatted as yyyy-MM-dd to match the end picker's data text. A zero or
            // negative difference shows a dialog first; otherwise the memo is submitted at once.
            Date date = new Date();
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            String currentDate = simpleDateFormat.format(date);
            long diff = DateUtils.timeDifference("yyyy-MM-dd", endDateView.getDataText(),
                    "yyyy-MM-dd", currentDate);
            if (diff <= 0) {
                ConfirmDialog dialog = new ConfirmDialog(this);
                dialog.setMessageText("提醒日期已过期，是否修改？");
                dialog.setTitleTextHidden(true);
                // The cancel-labelled button goes through onConfirmModify, which submits the memo
                // and then dismisses. The confirm-labelled button only closes the dialog, leaving
                // the form open.
                dialog.setCancelText("取消", view -> onConfirmModify(dialog, view));
                dialog.setConfirmText("去修改", view -> dismissDialog(dialog, view));
                dialog.show();
            }
            else {
                submitMemo();
            }
        }
    }

    /**
     * Submits with the current form values, then closes the dialog.
     */
    private void onConfirmModify(ConfirmDialog dialog, View view) {
        submitMemo();
        dialog.dismiss();
    }

    private static void dismissDialog(ConfirmDialog dialog, View view) {
        dialog.dismiss();
    }

    private void submitMemo() {
        // Create and update send the same form fields, with each switch written as "1" or "0".
        HashMap<String, Object> map = new HashMap<>();
        map.put("remarks", remarkEdit.getText().toString());
        map.put("theme", themeEdit.getText().toString());
        map.put("beginDate", startDateView.getDataText());
        map.put("endDate", endDateView.getDataText());
        map.put("amount", amountEdit.getText().toString());
        map.put("remindFreq", frequencyView.getDayCode());
        map.put("isLetter", mailSwitch.isChecked() ? "1" : "0");
        map.put("isSms", smsSwitch.isChecked() ? "1" : "0");
        if (isCreate) {
            List<BatchCallEntity> dataList = new ArrayList<>();
            // With a passed object, the list holds only that object, or stays empty if the extra
            // was null.
            if (hasResource) {
                if (batchEntity != null) {
                    dataList.add(batchEntity);
                }
            }
            else {
                // Without one, a new entity is filled from the area and butler extras; this local
                // shadows the batchEntity field, which is left untouched.
                BatchCallEntity batchEntity = new BatchCallEntity(1);
                batchEntity.setAreaName(getIntent().getStringExtra("areaName"));
                batchEntity.setAreaId(getIntent().getStringExtra("areaId"));
                // The butler account comes from UserInfoUtils.getUserAccount(), the same source
                // BatchCallActivity sends as butlerAccount.
                batchEntity.setButlerAccount(UserInfoUtils.getUserAccount());
                batchEntity.setButlerName(getIntent().getStringExtra("butlerName"));
                batchEntity.setButlerPhone(getIntent().getStringExtra("butlerPhone"));
                dataList.add(batchEntity);
            }
            map.put("data", dataList);
            presenter.createRemarkRecord(map);
        }
        else {
            // Edits send the memo id instead of a data list.
            map.put("id", remarkId);
            presenter.updateRemark(map);
        }
    }

    @Override
    public void onRequestSuccess(Object entity) {
        // The button extra is memo when an object was passed in and back otherwise; request code
        // 102 is matched in onActivityResult.
        Intent intent = new Intent(this, PaymentStatusActivity.class);
        intent.putExtra("title", getString(R.string.payment_memo_reminder));
        intent.putExtra("success", true);
        intent.putExtra("content", "设置成功");
        if (hasResource) {
            intent.putExtra("button", "memo");
        }
        else {
            intent.putExtra("button", "back");
        }
        startActivityForResult(intent, 102);
    }

    @Override
    public void onRemarkUpdated(IsSuccessEntity entity) {
        // An isSuccess of "1" means saved: the caller gets RESULT_OK and this screen closes. Any
        // other value keeps the form open.
        if ("1".equals(entity.getIsSuccess())) {
            ToastUtils2.showShortToast("设置成功");
            setResult(RESULT_OK);
            finish();
        }
        else {
            ToastUtils2.showShortToast("设置失败");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored, and this screen stays open.
        if (RESULT_OK != resultCode) {
            return;
        }
        if (requestCode == 102) {
            if (hasResource) {
                // With a passed object, a refresh event keyed 106 is posted unless the status
                // screen returned return=true; a null result intent posts nothing. For request 102
                // this screen then always returns RESULT_OK and closes.
                if (data != null && !data.getBooleanExtra("return", false)) {
                    EventBus.getDefault().post(new PaymentKeyValueEntity("106", "refresh"));
                }
            }
            setResult(RESULT_OK);
            finish();
        }
    }
}
