/*
 * Drives a payment-reminder screen for one house or parking space. It loads the arrears and fee
 * breakdown, lets staff add prepaid subjects, and sends one save request when the create button is
 * pressed. Intent extras fill the shared params map, and getData starts the detail request.
 * showCallPaymentDetail then asks for the prepaid subjects, and showQuerySum builds the
 * PaymentAdapter whose item events come back through onItemSelected, onExpandToggled and
 * onPriceInput. The adapter reports its prepaid total through amountHandler, and while the
 * reminder box is checked the shown amount is that total plus the arrears. showCallPaymentLog
 * hands a log entity on to CreateQrcodeActivity.
 */
package com.galnodor.staff.payment.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnodor.common.oldarch.activity.BaseRequestWithTitleActivity;
import com.galnodor.common.oldarch.mvp.presenter.BasePresenter;
import com.galnodor.common.oldarch.network.GsonUtils;
import com.galnodor.staff.CreateQrcodeActivity;
import com.galnodor.staff.R;
import com.galnodor.staff.bean.payment.CallPaymentEntity;
import com.galnodor.staff.bean.payment.CallPaymentLogEntity;
import com.galnodor.staff.bean.payment.ChoseModel;
import com.galnodor.staff.bean.payment.PreModel;
import com.galnodor.staff.bean.payment.PrepaysEntity;
import com.galnodor.staff.bean.payment.PriceEntity;
import com.galnodor.staff.bean.payment.QueryDetailsModel;
import com.galnodor.staff.bean.payment.RvNModel;

import app.util.DateUtils;
import app.util.ResourceUtils2;
import app.util.SpacingItemDecoration;
import app.util.StringUtils2;
import app.util.ToastUtils2;
import app.util.UserInfoUtils;

import checkable.CheckableText;

import app.filter.DateSelectorView;

import ui.advancepay.LabelAdapter;

import app.payment.adapter.PaymentAdapter;
import app.payment.adapter.SubjectFeeAdapter;

import app.payment.mvp.ButlerResultView;
import app.payment.mvp.CallPaymentView;

import app.payment.remote.ButlerSmsRepository;
import app.payment.remote.PaymentCallRepository;

import app.payment2.CallPaymentPresenter;
import app.payment2.SmsSendPresenter;

import v2.ClickTracker;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves as the view for both presenters and as the item listener for PaymentAdapter, so the
 * fields below are shared between these callbacks and the click handlers.
 */
public class CallPaymentActivity extends BaseRequestWithTitleActivity implements CallPaymentView, ButlerResultView, PaymentAdapter.PaymentActionListener {
    /**
     * Scratch reference reused by buildMonthItems; after each build it points at the last of the
     * four period items.
     */
    private CheckableText currentMonthItem;
    private DateSelectorView timePicker;

    private List<CheckableText> monthItems = new ArrayList<>();
    private LabelAdapter monthAdapter;
    private TextView houseAddressView;
    /**
     * Labels for the 3, 6, 9 and 12 month choices; buildMonthItems creates one checkable item per
     * entry, in this order.
     */
    private String[] periodOptions = new String[]{"3个月", "6个月", "9个月", "12个月"};
    /**
     * Arrears amount as a decimal string, set from the detail response and added to payAmount
     * while the reminder box is checked; it has to stay parseable by BigDecimal.
     */
    private String reminderAmount = "0";
    private String balanceAmount = "0";
    /**
     * Last total shown, either the raw reminder string from the detail response or the two-decimal
     * result of updateAmount.
     */
    private String totalAmount = "0";
    private TextView amountView;
    private RecyclerView subjectRecyclerView;
    private RecyclerView subjectDetailRecyclerView;
    private Button createCodeButton;
    /**
     * Object data passed in by the caller; getData swaps a missing map for an empty one, so later
     * lookups yield null values instead of failing on the map itself.
     */
    private HashMap<String, Object> params;
    private String notReminderMessage;
    private String payState;
    private String objType;
    /**
     * Starts as an empty instance so the create button can read amounts before the detail
     * response; showCallPaymentDetail replaces it.
     */
    private CallPaymentEntity entity = new CallPaymentEntity();
    private AppCompatCheckBox reminderCheckBox;

    private CallPaymentPresenter presenter;
    private SmsSendPresenter detailPresenter;


    /**
     * Refills monthItems in place with new items, so an adapter holding this same list sees them
     * after a notify. Only the first (3 month) item gets its checked state set, from
     * useDefaultLabel; the others keep the CheckableText default.
     */
    private void buildMonthItems(boolean useDefaultLabel) {
        if (monthItems == null) {
            monthItems = new ArrayList<>();
        }
        monthItems.clear();
        for (int i = 0; i < periodOptions.length; i++) {
            currentMonthItem = new CheckableText();
            currentMonthItem.setText(periodOptions[i]);
            if (i == 0) {
                currentMonthItem.setChecked(useDefaultLabel);

            }
            monthItems.add(currentMonthItem);
        }
    }


    /**
     * Adds or subtracts the two amounts with BigDecimal, formats to two decimals and shows the
     * result with a ¥ sign; an empty input leaves the display as it was. Example: reminder 120.5
     * and balance 30 give 150.50 with the flag true, shown as ¥150.50, and 90.50 with the flag
     * false. A non-numeric string makes the BigDecimal constructor throw NumberFormatException.
     */
    private void updateAmount(String reminderAmount, String balanceAmount, boolean isTaskNotReminder) {
        if (TextUtils.isEmpty(reminderAmount) || TextUtils.isEmpty(balanceAmount)) {
            return;
        }
        BigDecimal reminderAmountDecimal = new BigDecimal(reminderAmount);
        BigDecimal balanceAmountDecimal = new BigDecimal(balanceAmount);
        double totalAmountDecimal;
        if (isTaskNotReminder) {
            totalAmountDecimal = reminderAmountDecimal.add(balanceAmountDecimal).doubleValue();
        } else {
            totalAmountDecimal = reminderAmountDecimal.subtract(balanceAmountDecimal).doubleValue();
        }
        totalAmount = new DecimalFormat("0.00").format(totalAmountDecimal).toString();
        amountView.setText("¥" + totalAmount);
    }

    private void initGridLayout() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this.getApplicationContext(), 4);
    }


    /**
     * Reads the extras the caller must supply: mapParams, notReminderMsg, dataList and the boolean
     * b.
     */
    private void getData() {
        params = (HashMap<String, Object>) getIntent().getSerializableExtra("mapParams");
        notReminderMessage = getIntent().getStringExtra("notReminderMsg");
        dataList = (List<RvNModel>) getIntent().getSerializableExtra("dataList");
        checkFlag = getIntent().getExtras().getBoolean("b");
        if (params == null) {
            params = new HashMap<>();
        }

        // The detail request is sent only if getBasePresenter has already created the presenter,
        // and it carries the name of every subject in dataList.
        if (this.presenter != null) {
            List<String> subjectNames = new ArrayList<String>();
            for (int i = 0; i < dataList.size(); i++) {
                subjectNames.add(dataList.get(i).getName());
            }
            params.put("subjectName", subjectNames);

            presenter.loadCallPaymentDetail(this.params);
        }
        houseAddressView.setText((String) params.get("objName"));
        // objType later picks the objType code in the sum request and the fee label passed to the
        // QR screen.
        objType = (String) params.get("objType");
        payState = (String) params.get("payState");
        // The in-arrears state (欠缴) is labelled as clearing arrears (清欠) on the checkbox; any
        // other state is shown as it is, after two spaces.
        if ("欠缴".equals(payState)) {
            reminderCheckBox.setText("  " + "清欠");
        } else {
            reminderCheckBox.setText("  " + payState);
        }
    }


    /**
     * Ties the reminder checkbox to the amount display: toggling switches between reminder plus
     * prepaid total and prepaid total alone, and every change of the displayed text re-evaluates
     * the create button.
     */
    private void initListener() {
        reminderCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                ClickTracker.onCheckedChanged(compoundButton, b);
                if (b) {
                    updateAmount(reminderAmount, payAmount, true);
                } else {
                    amountView.setText("¥" + payAmount);
                }
            }
        });
        amountView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Double.parseDouble throws on a non-numeric payAmount, and the catch below then
                // leaves the button in its previous state.
                try {
                    // The button is disabled only when the reminder is excluded and the prepaid
                    // total is zero or less. With the reminder included it stays enabled even at a
                    // zero total. Example: payAmount 0.00 and an unchecked box give a grey,
                    // disabled button.
                    if (!reminderCheckBox.isChecked() && Double.parseDouble(payAmount) <= 0.00) {
                        createCodeButton.setEnabled(false);
                        createCodeButton.setBackground(ContextCompat.getDrawable(CallPaymentActivity.this, R.drawable.selector_normal_messagebtn_gray_bg));
                    } else {
                        createCodeButton.setEnabled(true);
                        createCodeButton.setBackground(ContextCompat.getDrawable(CallPaymentActivity.this, R.drawable.selector_normal_messagebtn_bg));
                    }
                } catch (Exception e) {
                    //数字转换异常
                }
            }
        });
        // Set after both listeners are registered, so if the box starts unchecked the listener
        // runs and shows reminder plus payAmount; the reminder is included by default.
        reminderCheckBox.setChecked(true);
    }

    /**
     * Last unit-price response; requestMonthPrices reads its first detail entry.
     */
    QueryDetailsModel queryDetails;
    int selectedPosition;
    /**
     * Position the pending unit-price request belongs to; a newer request before the response
     * overwrites it.
     */
    int requestedPosition;

    /**
     * The first selection of a subject fetches its unit price. Once an item is marked as
     * requested, later selections only show it again with no network call.
     */
    @Override
    public void onItemSelected(ChoseModel.DataBean item, int position, boolean isExpanded) {
        selectedPosition = position;
        if (isExpanded) {
            //展开
            chooseItems.get(position).setSelectImage(true);
        }
        if (!item.isRequestNet()){
            HashMap<String, Object> detailParams = new HashMap<>();
            // Reuses objId, areaId and whId from params under the keys ry, srcYrProjectId and
            // whId, plus the item's act type and the staff mobile.
            detailParams.put("ry", params.get("objId"));
            detailParams.put("srcYrProjectId", params.get("areaId"));
            detailParams.put("whId", params.get("whId"));
            detailParams.put("actType", item.getActType());
            detailParams.put("userPhoneNum", UserInfoUtils.getMobile());
            // The position of the requested item is kept for showQueryDetails, which writes its
            // result to that position when the response arrives.
            requestedPosition = position;
            presenter.loadQueryDetails(detailParams);
        }else{
            chooseItems.get(selectedPosition).setShow(true);
            chooseAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onExpandToggled(int position, boolean isExpanded) {
        if (isExpanded) {
            //收起
            chooseItems.get(position).setSelectImage(false);
        }
        chooseItems.get(position).setShow(false);
        chooseAdapter.notifyDataSetChanged();
    }

    @Override
    public void onPriceInput(int position, String price) {
        //输入金额
        chooseItems.get(position).setEditStr(price);
    }


    /**
     * Backing list shared with PaymentAdapter; it is cleared and refilled in place, and adapter
     * positions index straight into it.
     */
    ArrayList<ChoseModel.DataBean>  chooseItems = new ArrayList<>();
    List<RvNModel> dataList;
    boolean checkFlag;
    CallPaymentLogEntity logEntity;
    @Override
    public void showCallPaymentDetail(CallPaymentEntity entity) {
        SubjectFeeAdapter detailAdapter = new SubjectFeeAdapter(this, entity.getSubjectDetail());
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        subjectDetailRecyclerView.setLayoutManager(layoutManager);
        subjectDetailRecyclerView.setAdapter(detailAdapter);
        this.entity = entity;
        this.totalAmount = this.reminderAmount = entity.getReminderAmountStr() + "";
        this.amountView.setText("¥" + reminderAmount);
        HashMap<String, Object> sumParams = new HashMap<>();
        sumParams.put("ry", params.get("objId"));
        sumParams.put("srcYrProjectId", params.get("areaId"));
        sumParams.put("whId", params.get("whId"));
        sumParams.put("userPhoneNum", UserInfoUtils.getMobile());
        if ("房子".equals(objType) || "房屋".equals(objType)) {
            sumParams.put("objType", "1");
        }
        if ("车位".equals(objType)) {
            sumParams.put("objType", "2");
        }
        presenter.loadSum(sumParams);
    }

    @Override
    public BasePresenter getBasePresenter() {
        this.presenter = new CallPaymentPresenter(new PaymentCallRepository(), this);
        this.detailPresenter = new SmsSendPresenter(new ButlerSmsRepository(), this);
        return this.presenter;
    }

    @Override
    public void showQueryDetails(QueryDetailsModel detailModel) {
        queryDetails = detailModel;
        chooseItems.get(requestedPosition).setRequestNet(true);
        if ((detailModel.getDetail() != null && detailModel.getDetail().size() > 0)) {

            // A first unit price that StringUtils2.isEmptyOrBrackets accepts, or one of zero or
            // less, only reveals the item without month packages. A positive price becomes its
            // one-month price and drives requestMonthPrices.
            if (StringUtils2.isEmptyOrBrackets(detailModel.getDetail().get(0).getUnitPrice()) || Double.parseDouble(detailModel.getDetail().get(0).getUnitPrice()) <= 0) {
                chooseItems.get(requestedPosition).setShow(true);
                chooseAdapter.notifyDataSetChanged();
                Log.i("tester", "=11111111111111");
            } else {
                chooseItems.get(requestedPosition).setOneMonthPrice(Double.parseDouble(detailModel.getDetail().get(0).getUnitPrice()));
                requestMonthPrices();
            }
        } else {
            // With an empty detail list only this toast appears, and the item stays hidden.
            ToastUtils2.showShortToast("获取预缴账本明细为空，请联系客服处理");
        }

    }
    private List<PreModel> preModels;
    /**
     * Builds four packages of 12, 9, 6 and 3 months from the first unit price, each rounded to two
     * decimals, and attaches them to the requested item. Example: a unit price of 85.5 gives
     * 1026.00, 769.50, 513.00 and 256.50.
     */
    public void requestMonthPrices() {
        List<QueryDetailsModel.DetailBean> detail = queryDetails.getDetail();
        double price = Double.parseDouble(detail.get(0).getUnitPrice());
        String[] ss = {"12","9","6","3"};
        String[] prices = {roundByScale(price * 12, 2), roundByScale(price * 9, 2), roundByScale(price * 6, 2), roundByScale(price * 3, 2)};

        preModels = new ArrayList<>();
        for (int i=0;i<4;i++){
            PreModel preModel= new PreModel();
            preModel.setS(ss[i]);
            preModel.setUnitPrice(prices[i]);
            preModels.add(preModel);
        }

        // The cast holds because preModels was just created as an ArrayList.
        chooseItems.get(requestedPosition).setMonthList((ArrayList<PreModel>) preModels);
        chooseItems.get(requestedPosition).setShow(true);
        chooseAdapter.notifyDataSetChanged();
    }

    /**
     * Builds a pattern with scale zeros after the point, so scale 2 uses 0.00 and 3.1 becomes
     * 3.10. DecimalFormat rounds half-even by default, so 12.5 at scale 0 gives 12, and separators
     * follow the default locale. A negative scale throws IllegalArgumentException.
     */
    public static String roundByScale(double v, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException("The   scale   must   be   a   positive   integer   or   zero");
        }
        if (scale == 0) {
            return new DecimalFormat("0").format(v);
        }
        String formatStr = "0.";
        for (int i = 0; i < scale; i++) {
            formatStr = formatStr + "0";
        }
        return new DecimalFormat(formatStr).format(v);
    }

    @Override
    public void showButlerResult(String msg) {
        ToastUtils2.showShortToast(msg);
    }

    @Override
    public void showButlerResultError(String msg) {
        ToastUtils2.showShortToast(msg);
    }

    PaymentAdapter chooseAdapter;
    @Override
    public void showQuerySum(List<ChoseModel.DataBean> dataBeans) {
        if (dataBeans.size() > 0) {
            chooseItems.clear();
            chooseItems.addAll(dataBeans);
            chooseAdapter = new PaymentAdapter(this,this, chooseItems, null, null, amountHandler);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        subjectRecyclerView.setLayoutManager(layoutManager);
        subjectRecyclerView.addItemDecoration(new SpacingItemDecoration(30));
        subjectRecyclerView.setAdapter(chooseAdapter);
        } else {
            ToastUtils2.showShortToast("未获取到预存科目");
        }

    }


    /**
     * Prepaid total as a string from the adapter; it starts at 0.00 so the checkbox listener and
     * the button check can parse it before any message arrives.
     */
    String payAmount = "0.00";
    /**
     * The no-argument constructor binds the handler to the looper of the thread constructing the
     * activity. Only messages with what 0 count; their obj must be a String amount, which replaces
     * payAmount and refreshes the display with or without the reminder.
     */
    Handler amountHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                payAmount = (String) msg.obj;
                if (reminderCheckBox.isChecked()) {
                    updateAmount(reminderAmount, payAmount, true);
                } else {
                    amountView.setText("¥" + payAmount);
                }

            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void showCallPaymentLog(CallPaymentLogEntity entity) {
        Intent intent = new Intent(this, CreateQrcodeActivity.class);
        String objectType = "房产";
        if (entity != null) {
            if ("房子".equals(objType) || "房屋".equals(objType)) {
                entity.setFeeType("预收科目：预存物业费");
            }
            if ("车位".equals(objType)) {
                entity.setFeeType("预收科目：预存车位管理费");
                objectType = "车位";
            }
            entity.setObjId((String) params.get("objId"));
            entity.setOwnerId((String) params.get("ownerId"));

        }
        this.logEntity = entity;
        intent.putExtra("data", entity);
        intent.putExtra("notReminderMsg", notReminderMessage);
        intent.putExtra("payState", payState);
        intent.putExtra("objectType", objectType);
        startActivityForResult(intent, 1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLoadingMessage("查询中");
        this.setMainLayout(R.layout.activity_call_pay);

        setTitle("催缴");
        this.buildMonthItems(true);
        houseAddressView = findViewById(R.id.mTvHouseAddress);
        amountView = findViewById(R.id.tv_amount);
        subjectRecyclerView = findViewById(R.id.rv);
        subjectDetailRecyclerView = findViewById(R.id.rv_n);
        createCodeButton = findViewById(R.id.btn_create_code);
        reminderCheckBox = findViewById(R.id.mCheckBox);
        createCodeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickTracker.onClick(view);
                if (presenter != null) {
                    // Price validation applies only once the prepaid adapter exists; before
                    // showQuerySum succeeds the request goes out without it.
                    if (chooseAdapter != null && !chooseAdapter.hasValidPrices()) {
                        ToastUtils2.showShortToast("预存科目金额不能为0");
                        return;
                    }
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("accounts", UserInfoUtils.getAccount());
                    map.put("accountsName", UserInfoUtils.getAccountName());
                    map.put("accountsMobile", UserInfoUtils.getMobile());
                    map.put("payState", params.get("payState"));
                    map.put("endMonth", params.get("endMonth"));
                    map.put("areaId", params.get("areaId"));
                    map.put("whId", params.get("whId"));
                    map.put("areaName", params.get("areaName"));
                    map.put("objId", params.get("objId"));
                    map.put("objName", params.get("objName"));
                    map.put("objType", params.get("objType"));
                    map.put("reminderType", params.get("reminderType"));
                    map.put("ownerName", params.get("ownerName"));
                    map.put("mobile", params.get("mobile"));
                    map.put("ownerId", params.get("ownerId"));
                    // The displayed amount always starts with the ¥ sign, so dropping the first
                    // character leaves the number, e.g. ¥150.50 gives 150.50.
                    String retTotalAmount = amountView.getText().toString();
                    if (!TextUtils.isEmpty(retTotalAmount) && retTotalAmount.length() >= 1) {
                        map.put("amount", retTotalAmount.substring(1));
                    }
                    // A checked box sends the entity's reminder amount; an unchecked one sends
                    // zero.
                    if (reminderCheckBox.isChecked()) {
                        map.put("isReminder", "1");
                        map.put("reminderAmount", entity.getReminderAmount());
                    } else {
                        map.put("isReminder", "0");
                        map.put("reminderAmount", "0");
                    }
                    map.put("feeAmount", entity.getFeeAmount());
                    map.put("stayAmount", entity.getStayAmount());

                    // Only adapter entries flagged by isB become prepay rows, each with its price
                    // and subject name; actMoney is the adapter's checked total at two decimals.
                    if (chooseAdapter != null && chooseAdapter.hasCheckedItem()) {
                        map.put("isPrepay", "1");
                        List<PrepaysEntity> prepays = new ArrayList<>();
                        map.put("actMoney", roundByScale(chooseAdapter.getCheckedTotal(), 2));
                        List<PriceEntity> list = chooseAdapter.getList();
                        Log.i("======", GsonUtils.toJson(list));

                        for (int i = 0; i < list.size(); i++) {
                            if (list.get(i).isB()) {
                                PrepaysEntity prepay = new PrepaysEntity();
                                prepay.setFeeAmount(list.get(i).getPrice());
                                prepay.setSubjectName(list.get(i).getSubjectName());
                                prepays.add(prepay);
                            }
                        }
                        map.put("prepays", prepays);
                    } else {
                        // Without checked items the prepay fields go out as zero and an empty JSON
                        // array string.
                        map.put("isPrepay", "0");
                        map.put("actMoney", "0");
                        map.put("prepays", "[]");
                    }

                    map.put("actType", "");

                    map.put("datas", entity.getDatas());
                    setLoadingMessage("加载中");
                    presenter.saveCallPaymentLog(map);
                }
            }
        });
        // The picker range runs from the fixed start set below to fifty years after now, and it
        // opens on the current month in yyyy.MM form.
        this.timePicker = new DateSelectorView(this);
        Calendar startDate = Calendar.getInstance();
        startDate.set(1900, 0, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.add(Calendar.YEAR, 50);
        boolean[] type = new boolean[]{true, true, false, false, false, false};
        this.timePicker.initPicker(type, "yyyy.MM", ResourceUtils2.getString(R.string.select_end_time), startDate, endDate);
        String toleCurrTIme = DateUtils.formatNow("yyyy.MM");
        this.timePicker.setSelectedText(toleCurrTIme);
        this.timePicker.setOnDateSelectedListener(new DateSelectorView.OnDateSelectedListener2() {
            @Override
            public void onDateSelected(Date date, String dateStr) {
                String nowDate = DateUtils.formatNow("yyyy.MM");
                // monthsBetween from the current month to the chosen one must lie between 0 and
                // 24; a result of 25 is rejected with a toast. A valid choice rebuilds the period
                // items with the 3 month item unchecked and refreshes the month adapter if one
                // exists.
                int index = DateUtils.monthsBetween(nowDate, dateStr);
                if (index < 0 || DateUtils.monthsBetween(nowDate, dateStr) > 24) {
                    ToastUtils2.showShortToast("预收时间选择不能早于当前时间，不能大于24个月");
                    return;
                }
                if (!TextUtils.isEmpty(dateStr)) {
                    buildMonthItems(false);
                    if (monthAdapter != null) {
                        monthAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
        this.initGridLayout();
        this.initListener();
        this.getData();
    }

}
