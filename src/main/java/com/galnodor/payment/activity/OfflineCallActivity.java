/*
 * Shows one arrears record, received as the params extra, and lets the user record an offline
 * collection call for it, then submit that record. onCreate fills the room summary from the
 * BatchCallEntity and asks offlineCallPresenter for the unpaid items and the arrears reasons; the
 * replies arrive in onRequestSuccess and onArrearsReasonLoaded. Four date pickers are linked:
 * choosing a call date also sets the reminder start date, and an accepted collection date also
 * sets the reminder end date. onClick validates the form in a fixed order and sends one parameter
 * map through submitCall. A RESULT_OK return from the status screen, request code 106, is handed
 * back to this activity's caller and the activity finishes.
 */
package com.galnodor.payment.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.suke.widget.SwitchButton;
import com.galnodor.common.oldarch.activity.BaseRequestWithTitleActivity;
import com.galnodor.common.oldarch.mvp.presenter.BasePresenter;
import com.galnodor.payment.R;
import com.galnodor.payment.api.entity.ArrearsReasonEntity;
import com.galnodor.payment.api.entity.BatchCallEntity;
import com.galnodor.payment.api.entity.DialEntity;
import com.galnodor.payment.api.entity.PaymentKeyValueEntity;
import com.galnodor.payment.api.entity.UnpaidAccountEntity;
import com.galnodor.payment.widget.PaymentBottomListView;
import com.galnodor.payment.widget.PaymentBottomPickerView;
import com.galnodor.payment.widget.PaymentDateSelectorView;
import com.galnodor.payment.widget.PaymentDaySelectView;
import com.galnodor.payment.widget.PaymentDialDialog;

import app.util.ToastUtils2;
import app.util.AppUtils;
import app.util.DateUtils;
import app.util.LocationCache;
import app.util.ResourceUtils2;

import app.payment.remote2.ArrearsAccountApi;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import payment.contract.UnpaidAccountModel;
import payment.contract.UnpaidAccountView;

import payment.presenter.ArrearsPresenter;

import v2.ClickTracker;

public class OfflineCallActivity extends BaseRequestWithTitleActivity<List<UnpaidAccountEntity>>
        implements View.OnClickListener, UnpaidAccountView {
    /**
     * Built once in initCallDialog from the customer phones. It is shown from the phone button
     * only when the phone string is not empty.
     */
    private PaymentDialDialog callDialog;

    // 房间概况
    private TextView roomNameView;
    private TextView priceView;
    private TextView ownerView;
    // 传入参数
    private BatchCallEntity batchCall;

    /**
     * Created in getBasePresenter. Both the loads in onCreate and the submit go through it.
     */
    private ArrearsPresenter offlineCallPresenter;
    /**
     * Holds the last non-empty unpaid-item reply and is sent unchanged as backData on submit. It
     * stays null until such a reply arrives.
     */
    private List<UnpaidAccountEntity> unpaidAccounts;
    // 未缴项目
    private TextView unpaidAccountView;
    // 欠费原因
    private PaymentBottomListView unpaidReasonView;
    // 发送频率
    private PaymentDaySelectView frequencyView;
    // 催缴方式
    private PaymentBottomPickerView callStyleView;
    // 催缴详情
    private EditText detailInput;
    // 备注
    private EditText remarkInput;
    // 开关
    private SwitchButton mailSwitch, messageSwitch;
    // 时间选择
    private PaymentDateSelectorView callDateSelector, collectionDateSelector, startDateSelector,
            endDateSelector;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getString(R.string.payment_offline_call));
        // The layout must be set before initView looks up views, and initView must run before the
        // summary texts below are set.
        setMainLayout(R.layout.payment_activity_offline_call);

        // init views
        initView();

        // get data
        batchCall = getIntent().getParcelableExtra("params");
        // 拨话窗口
        initCallDialog();
        // 设置数据
        roomNameView.setText(batchCall.getObjectName());
        // The owner name and the amount are formatted into string resources. batchCall must
        // already be non-null at this point.
        ownerView.setText(getString(R.string.payment_owner, batchCall.getCustName()));
        priceView.setText(getString(R.string.payment_amount, batchCall.getArrearsAmount()));
        // 查询未缴项目
        Map<String, Object> params = new HashMap<>();
        // The unpaid-item query is keyed on the record's area, butler account, object and end
        // month.
        params.put("areaId", batchCall.getAreaId());
        params.put("butlerAccount", batchCall.getButlerAccount());
        params.put("objectId", batchCall.getObjectId());
        params.put("endMonth", batchCall.getEndMonth());
        offlineCallPresenter.loadUnpaidAccounts(params);
        offlineCallPresenter.loadArrearsReasons();
    }

    // 初始化拨话窗口
    private void initCallDialog() {
        // Runs after batchCall is read because the phone list comes from it.
        callDialog = new PaymentDialDialog(this);
        String custPhones = batchCall.getCustPhones();
        List<DialEntity> beans = new ArrayList<>();
        if (!TextUtils.isEmpty(custPhones)) {
            // Phones arrive as one comma-separated string: "a,b" gives two entries, and the first
            // is marked commonly used. The length check matters because a string of only commas,
            // such as ",", splits to an empty array, where get(0) would throw.
            String[] phoneArray = custPhones.split(",");
            if (phoneArray.length > 0) {
                for (String phone : phoneArray) {
                    beans.add(new DialEntity(phone));
                }
                beans.get(0).setCommonlyUsed(true);
            }
        }
        // An empty list is still set when there are no phones; onClick then shows a toast instead
        // of the dialog.
        callDialog.setDialList(beans);
    }

    private void setCallDate(String date) {
        // The reminder start date follows the call date, and setEndDate later compares the end
        // date against it.
        callDateSelector.setSelectText(date);
        startDateSelector.setSelectText(date);
    }

    private void setEndDate(String date) {
        // The picked date is parsed as yyyy.MM.dd and the start date text as yyyy-MM-dd. A
        // negative result shows a toast and leaves the end date unchanged.
        long different = DateUtils.timeDifference("yyyy.MM.dd",
                date, "yyyy-MM-dd", startDateSelector.getDataText());
        if (different < 0) {
            ToastUtils2.showShortToast("提醒结束时间不能早于提醒开始时间");
        } else {
            endDateSelector.setSelectText(date);
        }
    }

    private void initView() {
        // 欠费原因列表
        unpaidReasonView = findViewById(R.id.pbp_unpaid_reason);
        // 发送频次
        frequencyView = findViewById(R.id.pds_reminder_frequency);
        // 催缴方式
        callStyleView = findViewById(R.id.pbp_select_call_style);

        roomNameView = findViewById(R.id.tv_room_name);
        priceView = findViewById(R.id.tv_price);
        ownerView = findViewById(R.id.tv_owner);
        // 电话按钮
        ImageView callPhoneView = findViewById(R.id.iv_call_phone);

        // 催缴时间
        callDateSelector = findViewById(R.id.pds_call_date);
        // 预计收回时间
        collectionDateSelector = findViewById(R.id.pds_collection_date);
        // 未缴项目
        unpaidAccountView = findViewById(R.id.tv_unpaid_account);
        // 催缴详情
        detailInput = findViewById(R.id.et_detail_descripe);

        // 开始日期
        startDateSelector = findViewById(R.id.pds_start_date);
        // 结束日期
        endDateSelector = findViewById(R.id.pds_end_date);

        // 邮件开关
        mailSwitch = findViewById(R.id.sb_mail);
        // 短信开关
        messageSwitch = findViewById(R.id.sb_short_message);

        // 备注输入框
        remarkInput = findViewById(R.id.et_remark);
        // 邮件
        TextView mailView = findViewById(R.id.tv_mail);
        // 短信
        TextView messageView = findViewById(R.id.tv_message);
        // 剩余字数
        TextView remainingWordsView = findViewById(R.id.tv_remaining_words);
        TextView submitView = findViewById(R.id.tv_submit);

        // set clicks
        callPhoneView.setOnClickListener(this);
        submitView.setOnClickListener(this);
        mailView.setOnClickListener(this);
        messageView.setOnClickListener(this);
        // The counter is refreshed after each edit with the remark's current length, formatted
        // through payment_remaining_word. Until the first edit it keeps its layout text.
        remarkInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                // 显示剩余字数
                remainingWordsView.setText(getString(R.string.payment_remaining_word, s.length()));
            }
        });

        // 催缴方式列表
        List<PaymentKeyValueEntity> options = new ArrayList<>();
        // The first argument of each entry is its key. Submit requires callStyleView.getKey() to
        // be non-empty and sends it as reminderWayName.
        options.add(new PaymentKeyValueEntity("01", "上门拜访"));
        options.add(new PaymentKeyValueEntity("02", "拨打电话"));
        options.add(new PaymentKeyValueEntity("03", "寄送催缴函"));
        callStyleView.setOptions(getString(R.string.payment_call_pay_style), options);
        // Preselects index 1, the second entry, whose key is 02.
        callStyleView.setSelectOptions(1);

        // 设置日期选择与格式
        String pattern = "yyyy.MM.dd";
        Calendar calStartDate = Calendar.getInstance();
        // Calendar months count from zero, so this lower bound is 1 February 2000, at the current
        // time of day.
        calStartDate.set(2000, 1, 1);
        Calendar calEndDate = Calendar.getInstance();
        // The upper bound is fifty years after today.
        calEndDate.add(Calendar.YEAR, 50);
        String currentDate = DateUtils.formatNow(pattern);
        // Call and start dates default to today's date in yyyy.MM.dd form, while collection and
        // end dates start with empty text.
        callDateSelector.setDefaultText(currentDate);
        collectionDateSelector.setDefaultText("");
        startDateSelector.setDefaultText(currentDate);
        endDateSelector.setDefaultText("");
        // The same formats array, pattern, hint and range are passed to all four pickers alike.
        boolean[] formats = {true, true, true, false, false, false};
        callDateSelector.setupPicker(
                formats,
                pattern,
                ResourceUtils2.getString(R.string.payment_hint_choose_date),
                calStartDate,
                calEndDate
        );
        collectionDateSelector.setupPicker(
                formats,
                pattern,
                ResourceUtils2.getString(R.string.payment_hint_choose_date),
                calStartDate,
                calEndDate
        );
        startDateSelector.setupPicker(
                formats,
                pattern,
                ResourceUtils2.getString(R.string.payment_hint_choose_date),
                calStartDate,
                calEndDate
        );
        endDateSelector.setupPicker(
                formats,
                pattern,
                ResourceUtils2.getString(R.string.payment_hint_choose_date),
                calStartDate,
                calEndDate
        );
        callDateSelector.setOnSelectListener(this::setCallDate);
        // A collection date earlier than the call date is refused with a toast. An accepted one
        // also becomes the reminder end date, which can later be changed on its own through
        // setEndDate.
        collectionDateSelector.setOnSelectListener(dataString -> {
            long different = DateUtils.timeDifference("yyyy.MM.dd",
                    dataString, "yyyy-MM-dd", callDateSelector.getDataText());
            if (different < 0) {
                ToastUtils2.showShortToast("预计回款时间不能早于催缴时间");
            } else {
                collectionDateSelector.setSelectText(dataString);
                endDateSelector.setSelectText(dataString);
            }
        });
        // The start date is taken as picked, with no comparison against the other dates.
        startDateSelector.setOnSelectListener(dataString -> startDateSelector.setSelectText(dataString));
        endDateSelector.setOnSelectListener(this::setEndDate);
    }

    @Override
    public void onArrearsReasonLoaded(List<ArrearsReasonEntity> reasons) {
        // The reasons list feeds the bottom list. Submit later reads its selected item, arc code
        // and arc name.
        unpaidReasonView.setData(getString(R.string.payment_unpaid_reason), reasons);
    }

    @Override
    public void onUnpaidAccountError(Object errMsg) {
        // Opens the status screen with request code 106; onActivityResult forwards its RESULT_OK
        // return.
        Intent intent = new Intent(this, PaymentStatusActivity.class);
        intent.putExtra("title", getString(R.string.payment_offline_call));
        intent.putExtra("success", true);
        intent.putExtra("content", "提交成功");
        intent.putExtra("button", "offline");
        startActivityForResult(intent, 106);
    }

    @Override
    public void onRequestSuccess(List<UnpaidAccountEntity> response) {
        // Null or empty replies return first, because deleteCharAt on an empty builder would get
        // index -1 and throw. unpaidAccounts then keeps its earlier value.
        if (response == null || response.size() == 0) return;
        unpaidAccounts = response;
        StringBuilder accountsBuilder = new StringBuilder();
        for (int i = 0; i < response.size(); i++) {
            accountsBuilder.append(response.get(i).getSubjectName());
            accountsBuilder.append(",");
        }
        // Drops the trailing comma: subjects Water and Power build "Water,Power," and end as
        // "Water,Power".
        accountsBuilder.deleteCharAt(accountsBuilder.length() - 1);
        unpaidAccountView.setText(accountsBuilder.toString());
    }

    public void hideKeyboard() {
        // 隐藏软键盘
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // With no focused view there is no window token to use, so nothing is hidden.
        if (imm != null && getCurrentFocus() != null) {
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
    }

    @Override
    public BasePresenter<UnpaidAccountModel, UnpaidAccountView> getBasePresenter() {
        // Must have run before onCreate reaches loadUnpaidAccounts, since offlineCallPresenter is
        // only assigned here.
        offlineCallPresenter = new ArrearsPresenter(new ArrearsAccountApi(), this);
        return offlineCallPresenter;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (RESULT_OK != resultCode) return;
        if (requestCode == 106) {
            // The status screen's data is passed on unchanged to this activity's caller before
            // finishing.
            setResult(RESULT_OK, data);
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        ClickTracker.onClick(v);
        if (AppUtils.isFastClick()) return;
        int id = v.getId();
        if (id == R.id.iv_call_phone) {
            // The keyboard is hidden on this path whether the toast or the dialog follows.
            hideKeyboard();
            if (TextUtils.isEmpty(batchCall.getCustPhones())) {
                ToastUtils2.showShortToast("暂无业主电话");
            } else {
                callDialog.show();
            }
        } else if (id == R.id.tv_mail) {
            // Both labels toggle their switches under one rule: a switch can always be turned on,
            // but turned off only while the other is on, so at least one stays checked. With both
            // on, tapping mail turns mail off. Tapping message then shows the toast, and tapping
            // mail turns it back on.
            if (mailSwitch.isChecked()) {
                if (!messageSwitch.isChecked()) {
                    ToastUtils2.showShortToast("请至少保留一个催缴方式");
                } else {
                    mailSwitch.setChecked(false);
                }
            } else {
                mailSwitch.setChecked(true);
            }
        } else if (id == R.id.tv_message) {
            if (messageSwitch.isChecked()) {
                if (!mailSwitch.isChecked()) {
                    ToastUtils2.showShortToast("请至少保留一个催缴方式");
                } else {
                    messageSwitch.setChecked(false);
                }
            } else {
                messageSwitch.setChecked(true);
            }
        } else if (id == R.id.tv_submit) {
            // Checks run in this order; the first failing one shows its toast and stops, and the
            // request is sent only when all six pass.
            if (TextUtils.isEmpty(callStyleView.getKey())) {
                ToastUtils2.showShortToast("请选择催缴方式");
            } else if (TextUtils.isEmpty(collectionDateSelector.getDataText())) {
                ToastUtils2.showShortToast("请选择预计收回时间");
            } else if (TextUtils.isEmpty(unpaidReasonView.getArcCode())) {
                ToastUtils2.showShortToast("请选择欠费原因");
            } else if (TextUtils.isEmpty(detailInput.getText().toString())) {
                ToastUtils2.showShortToast("请填写催缴进展");
            } else if (TextUtils.isEmpty(endDateSelector.getDataText())) {
                ToastUtils2.showShortToast("请选择提醒结束时间");
            } else if (TextUtils.isEmpty(remarkInput.getText().toString())) {
                ToastUtils2.showShortToast("请输入备注");
            } else {
                // 提交
                Map<String, Object> params = new HashMap<>();
                List<BatchCallEntity> data = new ArrayList<>();
                if (TextUtils.isEmpty(batchCall.getButlerPhone())) {
                    batchCall.setButlerPhone(LocationCache.INSTANCE.getCoordType());
                }
                // The received record is the only element of data, so one submit covers one room.
                data.add(batchCall);
                params.put("data", data);
                params.put("callBeginTime", callDateSelector.getDataText());
                params.put("reminderWayName", callStyleView.getKey());
                params.put("callTimeBack", collectionDateSelector.getDataText());
                params.put("backData", unpaidAccounts);
                params.put("arrearsReasonClassGuid", unpaidReasonView.getSelectedItem().getPguid());
                params.put("arrearsReasonClassName", unpaidReasonView.getSelectedItem().getPguName());
                params.put("arrearsReasonGuid", unpaidReasonView.getArcCode());
                params.put("arrearsReasonName", unpaidReasonView.getArcName());
                params.put("arrearsReason", detailInput.getText().toString());
                params.put("remarks", remarkInput.getText().toString());
                // The theme is the area name followed directly by the object name, with no
                // separator.
                params.put("theme", batchCall.getAreaName() + batchCall.getObjectName());
                params.put("beginDate", startDateSelector.getDataText());
                params.put("endDate", endDateSelector.getDataText());
                params.put("amount", batchCall.getArrearsAmount());
                params.put("remindFreq", frequencyView.getDayCode());
                // Each switch is sent as "1" when checked and "0" otherwise.
                params.put("isLetter", mailSwitch.isChecked() ? "1" : "0");
                params.put("isSms", messageSwitch.isChecked() ? "1" : "0");
                offlineCallPresenter.submitCall(params);
            }
        }
    }
}
