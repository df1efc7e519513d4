/*
 * Shows the bills owed for one object passed in the intent, lets the user tick bill subjects and
 * prepayments, and submits a payment reminder that can then be shared. onCreate reads the intent
 * entity and asks CallBillPresenter for the bill detail. Results come back through the
 * CallBillView methods: onMonthListLoaded creates the adapter, onBillLoaded fills it and requests
 * the first row's advance list, and onAdvanceListLoaded attaches advance lists to rows. The
 * adapter keeps the checked state, and every change rewrites totalAmountText from its selected
 * total. Submitting parses that text back as the amount, and showShareDialog records each share as
 * a reminder.
 */
package com.galnodor.staff.newpayment.activity;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.calnonia.firecontrol.R;
import com.galnodor.staff.base.activity.BaseWaterMarkActivity;
import com.galnodor.staff.bean.newpayment.BatchCallEntity;
import com.galnodor.staff.bean.newpayment.CallBillEntity;
import com.galnodor.staff.bean.newpayment.GoCallPayEntity;
import com.galnodor.staff.bean.newpayment.MonthListModel;
import com.galnodor.staff.share.PaymentShareUtils;
import com.galnodor.staff.share.ShareCallBack;
import com.galnodor.staff.share.ShareUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import adapter.CallBillAdapter;

import contract.CallBillView;

import event.PaymentEvent;

import model.CallBillModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import presenter.CallBillPresenter;

import v2.ClickTracker;

import util.DensityUtil;
import util.ResourceUtils;
import util.ToastUtils;
import app.util.UserInfoUtils;

/**
 * Acts as the view for CallBillPresenter. onBillLoaded, onAdvanceListLoaded, the select-all box
 * and PaymentEvent handling all use callBillAdapter, so they rely on setupAdapter having run first
 * from onMonthListLoaded.
 */
@NBSInstrumented
public class CallBillActivity extends BaseWaterMarkActivity implements View.OnClickListener,
        CallBillView {

    private CallBillPresenter presenter;
    /**
     * Created only in setupAdapter; its data is the list of objects given to it by onBillLoaded,
     * and its checked flags are what buildSubmitEntity copies.
     */
    private CallBillAdapter callBillAdapter;
    private CheckBox selectAllCheckBox;
    private TextView objectNameText;
    private RecyclerView objectList;
    private TextView submitButton;
    private TextView totalAmountText;
    private RelativeLayout contentLayout2;
    private TextView custNameText;
    /**
     * Holds exactly the one BatchCallEntity from the intent; it is passed to the adapter and sent
     * as the "data" parameter in onMonthListLoaded.
     */
    private ArrayList<BatchCallEntity> batchList;
    private String custId;
    private String custName;
    /**
     * objectId, objectType, areaId and weiheId are shared request parameters: each caller stores
     * them here first, and requestPaymentDetail then reads them.
     */
    private String objectId;
    private String objectType;
    private String weiheId;
    private String areaId;
    /**
     * Last bill from onBillLoaded; buildSubmitEntity copies its area, butler and weihe fields into
     * the submitted model, so it must be set before submit.
     */
    private CallBillEntity billEntity;
    /**
     * Intent entity; when it is missing, onCreate stops before any request is made.
     */
    private BatchCallEntity batchEntity;

    /**
     * The intent's own "objectType" extra, kept apart from batchEntity's object type; the chat
     * share uses it to pick the wording.
     */
    private String intentObjectType;

    /**
     * Only on API 21 and above: colours the status bar, then lets the layout draw under it while
     * the first content child keeps system-window padding.
     */
    private void  initStatusBar() {
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(ResourceUtils.getColor(R.color.color_f39800));
            ViewGroup mContentView = (ViewGroup) findViewById(Window.ID_ANDROID_CONTENT);
            ViewGroup mChildView = (ViewGroup) mContentView.getChildAt(0);
            // Without this, the full-screen layout flag set next would put the top of the content
            // under the status bar.
            mChildView.setFitsSystemWindows(true);
            setLayoutFullscreen(); //全屏代码
        }
    }

    /**
     * Only the back icon and the submit button use this class's onClick; the select-all box gets
     * its own listener in setupAdapter.
     */
    private void initView() {
        ImageView backIv = findViewById(R.id.iv_back);
        contentLayout2 =  findViewById(R.id.re_content_top);
        objectNameText = findViewById(R.id.tv_object_name);
        custNameText = findViewById(R.id.tv_cust_name);
        objectList =  findViewById(R.id.object_list);
        selectAllCheckBox =  findViewById(R.id.cb_select_all);
        totalAmountText =  findViewById(R.id.tv_total_amount);
        submitButton =  findViewById(R.id.tv_submit);

        backIv.setOnClickListener(this);
        submitButton.setOnClickListener(this);
    }

    /**
     * 构建提交的数据类型
     */
    private CallBillEntity buildSubmitEntity() {
        // Builds a fresh copy of the adapter data, keeping only checked subjects and prepayments
        // so the adapter's objects are not changed.
        CallBillEntity model = new CallBillEntity();
        // With no rows, returns an empty model without calling setObjects or the area and butler
        // setters.
        if (callBillAdapter.getData().size() == 0) {
            return model;
        }
        // This local list hides the RecyclerView field of the same name inside this method.
        List<CallBillEntity.ObjectsEntity> objectList =
                new ArrayList<>();
        //数据整理
        for (CallBillEntity.ObjectsEntity objectsEntity : callBillAdapter.getData()) {
            CallBillEntity.ObjectsEntity objectsEntity1 = new CallBillEntity.ObjectsEntity();
            List<CallBillEntity.ObjectsEntity.SubjectClassesEntity> classesEntityList =
                    new ArrayList<>();
            // Sum of the checked subjects' payAmountSum for this object, e.g. "120.50" + "30"
            // gives 150.50.
            BigDecimal totalAmount = new BigDecimal(0);
            for (CallBillEntity.ObjectsEntity.SubjectClassesEntity classesEntity : objectsEntity.getSubjectClasses()) {
                CallBillEntity.ObjectsEntity.SubjectClassesEntity classesEntity1 =
                        new CallBillEntity.ObjectsEntity.SubjectClassesEntity();
                List<CallBillEntity.ObjectsEntity.SubjectClassesEntity.SubjectsEntity> entityList =
                        new ArrayList<>();
                for (CallBillEntity.ObjectsEntity.SubjectClassesEntity.SubjectsEntity subjectsEntity : classesEntity.getSubjects()) {
                    // A checked subject is kept even if its amount does not parse; the exception
                    // is printed and the subject just adds nothing to totalAmount.
                    if (subjectsEntity.isChecked()) {
                        entityList.add(subjectsEntity);
                        try {
                            totalAmount =
                                    totalAmount.add(new BigDecimal(subjectsEntity.getPayAmountSum()));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                // A subject class with no checked subject is left out of the copy. The object
                // itself is always added, even with no classes.
                if (entityList.size() > 0) {
                    classesEntity1.setSubjectClassName(classesEntity.getSubjectClassName());
                    classesEntity1.setSubjectClassId(classesEntity.getSubjectClassId());
                    classesEntity1.setSubjectClassAmount(classesEntity.getSubjectClassAmount());
                    classesEntity1.setSubjects(entityList);
                    classesEntityList.add(classesEntity1);
                }
            }

            //对象
            objectsEntity1.setSubjectClasses(classesEntityList);
            objectsEntity1.setObjectType(objectsEntity.getObjectType());
            objectsEntity1.setObjectName(objectsEntity.getObjectName());
            objectsEntity1.setObjectId(objectsEntity.getObjectId());
            objectsEntity1.setFlag(objectsEntity.getFlag());
            // Set from the checked subjects only; prepayments go into actMoney instead.
            objectsEntity1.setSubjectClassTotalAmount(totalAmount.toString());
            objectsEntity1.setCustPhones(objectsEntity.getCustPhones());
            //选择的业主
            objectsEntity1.setCustName(custName);
            objectsEntity1.setCustId(custId);

            //拿到预存相关的配置，
            objectsEntity1.setIsPrepay("0");
            objectsEntity1.setActMoney("0");
            objectsEntity1.setActType("");
            List<CallBillEntity.ObjectsEntity.PrepaysEntity> prepaysEntityList =
                    new ArrayList<>();

            StringBuilder stringBuilder = new StringBuilder();
            if (objectsEntity.getAdvanceList() != null) {
                BigDecimal advanceTotalAmount = new BigDecimal(0);
                for (CallBillEntity.ObjectsEntity.AdvancePaymentEntity advancePaymentEntity : objectsEntity.getAdvanceList()) {
                    if (advancePaymentEntity.isChecked()) {
                        //计算的单月金额
                        BigDecimal advanceAmount = new BigDecimal(0);
                        // A blank or non-numeric inputAmount fails to parse and leaves
                        // advanceAmount at 0, which sends this entry to the month-based branch
                        // below.
                        try {
                            advanceAmount =
                                    advanceAmount.add(new BigDecimal(advancePaymentEntity.getInputAmount()));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        //输入的预付金额
                        if (advanceAmount.doubleValue() > 0) {
                            advanceTotalAmount = advanceTotalAmount.add(advanceAmount);
                            CallBillEntity.ObjectsEntity.PrepaysEntity prepaysEntity =
                                    new CallBillEntity.ObjectsEntity.PrepaysEntity();
                            prepaysEntity.setSubjectName(advancePaymentEntity.getActType());
                            prepaysEntity.setFeeAmount(advanceAmount.toString());
                            prepaysEntityList.add(prepaysEntity);

                            // Entry types with an empty actType still get a prepay entry but add
                            // nothing to the joined actType string.
                            if (!TextUtils.isEmpty(advancePaymentEntity.getActType())) {
                                stringBuilder.append(advancePaymentEntity.getActType());
                                stringBuilder.append(",");
                            }

                        } else {

                            // Adds one prepay entry per checked month. For example, actPrice "100"
                            // with multiple "3" gives 300, and two checked months add two entries.
                            for (CallBillEntity.ObjectsEntity.AdvancePaymentEntity.PaymentMonthEntity monthEntity : advancePaymentEntity.getMonthList()) {
                                if (monthEntity.isChecked()) {
                                    //单价乘以月数
                                    advanceAmount =
                                            new BigDecimal(advancePaymentEntity.getActPrice()).multiply(new BigDecimal(monthEntity.getMultiple()));
                                    advanceTotalAmount = advanceTotalAmount.add(advanceAmount);


                                    if (!TextUtils.isEmpty(advancePaymentEntity.getActType())) {
                                        stringBuilder.append(advancePaymentEntity.getActType());
                                        stringBuilder.append(",");
                                    }
                                    CallBillEntity.ObjectsEntity.PrepaysEntity prepaysEntity =
                                            new CallBillEntity.ObjectsEntity.PrepaysEntity();
                                    prepaysEntity.setSubjectName(advancePaymentEntity.getActType());
                                    prepaysEntity.setFeeAmount(advanceAmount.toString());
                                    prepaysEntityList.add(prepaysEntity);

                                }
                            }

                        }
                    }

                }

                // isPrepay becomes "1" only when the prepayments add up to more than zero;
                // actMoney is set either way, e.g. "0".
                if (advanceTotalAmount.doubleValue() > 0) {
                    objectsEntity1.setIsPrepay("1");
                }
                objectsEntity1.setActMoney(advanceTotalAmount.toString());
                // Drops the trailing separator, e.g. "A,B," becomes "A,B".
                if (stringBuilder.toString().endsWith(",")) {
                    stringBuilder.deleteCharAt(stringBuilder.length() - 1);
                }
                objectsEntity1.setActType(stringBuilder.toString());
                objectsEntity1.setPrepays(prepaysEntityList);

            }

            objectList.add(objectsEntity1);
        }

        model.setObjects(objectList);
        model.setAreaId(billEntity.getAreaId());
        model.setAreaIdName(billEntity.getAreaIdName());
        // The butler account comes from the logged-in user, not from billEntity.
        model.setButlerAccount(UserInfoUtils.getAccount());
        model.setButlerName(billEntity.getButlerName());
        model.setButlerPhone(billEntity.getButlerPhone());
        model.setWeiheId(billEntity.getWeiheId());
        model.setWeiheName(billEntity.getWeiheName());
        return model;
    }

    /**
     * Creates the adapter with the intent's single batch entry and the month string, then wires
     * the row, child-view and select-all listeners.
     */
    @SuppressLint("NotifyDataSetChanged")
    private void setupAdapter(ArrayList<BatchCallEntity> data, String monthList) {
        callBillAdapter = new CallBillAdapter(data, monthList,
                objectNameText.getText().toString(), custName);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        objectList.setLayoutManager(manager);
        objectList.setAdapter(callBillAdapter);

        //添加监听
        callBillAdapter.addChildClickViewIds(R.id.re_content, R.id.cb_select, R.id.cb_deselect, R.id.re_advance_top);
        // One handler for all four child views, told apart by view id; position is the adapter
        // position of the tapped row.
        callBillAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Toggles the row open or closed; a row without an advance list also triggers a
            // request for it.
            if (view.getId() == R.id.re_content) {//打开关闭
                //每次处理
                callBillAdapter.getItem(position).setOpen(!callBillAdapter.getItem(position).isOpen());
                callBillAdapter.notifyItemChanged(position);
                //请求预付费
                if (callBillAdapter.getItem(position).getAdvanceList() == null) {
                    // Stores this row's id and type in the shared fields, because
                    // requestPaymentDetail reads them rather than taking parameters.
                    objectId = callBillAdapter.getItem(position).getObjectId();
                    objectType = callBillAdapter.getItem(position).getObjectType();
                    requestPaymentDetail(position);
                }
            } else if (view.getId() == R.id.cb_select) {//选择某项
                // Selecting a row also loads its advance list if it has none, so
                // onAdvanceListLoaded can then mark those entries checked.
                callBillAdapter.selectItem(callBillAdapter.getItem(position));
                //请求预付费
                if (callBillAdapter.getItem(position).getAdvanceList() == null) {
                    objectId = callBillAdapter.getItem(position).getObjectId();
                    objectType = callBillAdapter.getItem(position).getObjectType();
                    requestPaymentDetail(position);
                }
                //选择后的变化
                selectAllCheckBox.setChecked(callBillAdapter.isAllSelected());
                // The select-all box and total are rebuilt from the adapter after every change, so
                // they follow its state rather than being updated step by step.
                totalAmountText.setText(getString(R.string.call_total_amount,
                        callBillAdapter.getSelectedTotal()));

                //刷新页面
                callBillAdapter.notifyDataSetChanged();

            } else if (view.getId() == R.id.cb_deselect) {//取消某项
                //取消选择节点
                callBillAdapter.deselectItem(callBillAdapter.getItem(position));
                // Same refresh as for selection, after the adapter has cleared the row.
                selectAllCheckBox.setChecked(callBillAdapter.isAllSelected());
                totalAmountText.setText(getString(R.string.call_total_amount,
                        callBillAdapter.getSelectedTotal()));

                //刷新页面
                callBillAdapter.notifyDataSetChanged();

            } else if (view.getId() == R.id.re_advance_top) {
                //展开和收起
                callBillAdapter.getItem(position).setAdvanceOpen(!callBillAdapter.getItem(position).isAdvanceOpen());
                // Toggles only the advance section of the row; the bill open state is unchanged.
                callBillAdapter.notifyItemChanged(position);
            }
        });

        // Reads the box state after the click has toggled it; checked selects every row and shows
        // the adapter total.
        selectAllCheckBox.setOnClickListener(v -> {
            ClickTracker.onClick(v);
            if (selectAllCheckBox.isChecked()) { //全选
                callBillAdapter.selectAll(true);
                totalAmountText.setText(getString(R.string.call_total_amount,
                        callBillAdapter.getSelectedTotal()));
            } else {//选择
                callBillAdapter.selectAll(false);
                // When everything is cleared, the total is set to "0" directly rather than read
                // from the adapter.
                totalAmountText.setText(getString(R.string.call_total_amount, "0"));
            }
        });
    }


    /**
     * Sends the area, type, weihe and object ids from the shared fields; position is passed along
     * so onAdvanceListLoaded knows which row to fill.
     */
    private void requestPaymentDetail(int position) {
        Map<String, Object> parames = new HashMap<>();
        parames.put("areaId", areaId);
        parames.put("objectType", objectType);
        parames.put("weiheId", weiheId);
        parames.put("objectId", objectId);
        presenter.requestAdvanceList(parames, position);
    }


    /**
     * 设置全屏
     */
    private void setLayoutFullscreen() {
        // Lets the layout extend under the status bar; LAYOUT_STABLE keeps insets steady when
        // system bars change.
        View decorView = getWindow().getDecorView();
        //布局延伸到状态栏下
        int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        decorView.setSystemUiVisibility(option);
    }

    /**
     * Reads the intent, fixes the owner, then asks for the bill detail. Views and the presenter
     * must exist before the intent data is shown.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The tracing start call and the end calls on both exits wrap the whole of onCreate.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        // The layout is added into the base activity, so initView's lookups only work after this
        // call.
        addChildView(R.layout.payment_content_call_bill);
        presenter = new CallBillPresenter(new CallBillModel(), this);
        //注册
        EventBus.getDefault().register(this);
        initView();
        initStatusBar();
        intentObjectType = getIntent().getStringExtra("objectType");
        custId = getIntent().getStringExtra("custId");
        custName = getIntent().getStringExtra("custName");
        //获取对象
        batchEntity = getIntent().getParcelableExtra("data");
        // Without an entity nothing is shown or requested, and callBillAdapter stays null.
        if (batchEntity == null) {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        objectNameText.setText(batchEntity.getObjectName());
        // An owner id from the intent overrides the entity's owner; otherwise the entity's owner
        // is used and shown.
        if (TextUtils.isEmpty(custId)) {
            custId = batchEntity.getCustId();
            custName = batchEntity.getCustName();
        } else {
            batchEntity.setCustId(custId);
            batchEntity.setCustName(custName);
        }
        custNameText.setText(getString(R.string.bind_owner_text, custName));
        batchList = new ArrayList<>();
        // The logged-in account is stamped on the entity before it is sent as request data.
        batchEntity.setButlerAccount(UserInfoUtils.getAccount());
        batchList.add(batchEntity);
        presenter.requestBillDetail(batchEntity.getAreaId(), batchEntity.getWeiheId());
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters so the bus stops posting to this finished activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread because every branch changes views; each branch rereads the
     * adapter's selected total.
     */
    @SuppressLint("NotifyDataSetChanged")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PaymentEvent event) {
        // Type 110 refreshes the select-all box, the total and every row.
        if (event.type == 110) {
            selectAllCheckBox.setChecked(callBillAdapter.isAllSelected());

            totalAmountText.setText(getString(R.string.call_total_amount,
                    callBillAdapter.getSelectedTotal()));
            callBillAdapter.notifyDataSetChanged();
        } else if (event.type == 111) {

            // Type 111 refreshes only the total and hides the keyboard from whichever view has
            // focus.
            totalAmountText.setText(getString(R.string.call_total_amount,
                    callBillAdapter.getSelectedTotal()));
            //隐藏键盘
            InputMethodManager imm =
                    (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            // Both checks are needed: the service can be null, and with no focused view there is
            // no window token.
            if (imm != null && getCurrentFocus() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
            }


        } else if (event.type == 112) {

            // Type 112 refreshes the total and rebinds only event.position, with the "0" payload
            // for a partial update.
            totalAmountText.setText(getString(R.string.call_total_amount,
                    callBillAdapter.getSelectedTotal()));
            //刷新单项

            callBillAdapter.notifyItemChanged(event.position,"0");
        }
    }

    /**
     * Opens the share dialog with the reminder link, the owner text and the total text as shown on
     * screen. Each share choice then records a reminder with its own reminderWay code.
     */
    @Override
    public void showShareDialog(GoCallPayEntity data) {
        String reminderUrl = data.getReminderUrl();
        // These locals hide the view fields of the same names; they hold the displayed strings.
        String custNameText = this.custNameText.getText().toString();
        String totalAmountText = this.totalAmountText.getText().toString();
        PaymentShareUtils.getInstance().showShareDialog(this, reminderUrl,
                custNameText, totalAmountText, new ShareCallBack() {
                    @Override
                    public void clickLink() {
                        //复制链接
                        ShareUtils.getInstance().copyLink(CallBillActivity.this, data.getReminderUrl());
                        //提交一下
                        Map<String, Object> params = new HashMap<>();
                        // The link choice copies the reminder URL, then records a reminder with
                        // code "08".
                        params.put("shareId", data.getShareId());
                        params.put("reminderWay", "08");
                        presenter.saveReminder(params);
                    }

                    @Override
                    public void clickMessage() {
                        //提交一下
                        Map<String, Object> params = new HashMap<>();
                        // The message choice first saves a share record with only shareId in the
                        // map; "reminderWay" is then added to the same map instance for
                        // saveReminder.
                        params.put("shareId", data.getShareId());
                        presenter.saveShareRecord(params);

                        //提交一下
                        params.put("reminderWay", "07");
                        presenter.saveReminder(params);
                    }

                    @Override
                    public void clickWeChat() {

                        //发送到微信
                        String title = "";
                        // The title suffix depends on batchEntity's object type "01", "02" or
                        // "03"; any other value, null included, uses the last wording.
                        String objectType = batchEntity.getObjectType();
                        if ("01".equals(objectType)) {
                            title = "预存物业费";
                        } else if ("02".equals(objectType)) {
                            title = "预存车位管理费";
                        } else if ("03".equals(objectType)) {
                            title = "公区";
                        } else {
                            title = "其它";
                        }
                        // This wording follows intentObjectType from the intent, not batchEntity;
                        // "02" picks the first word and anything else the second.
                        String s = intentObjectType.equals("02") ? "车位" : "房产";

                        // A reminder URL containing "miniPay" is shared as a mini program; any
                        // other URL is shared as a plain chat link with longer text.
                        if (data.getReminderUrl().contains("miniPay")) {
                            // The weihe name is used when present, with the area name as the
                            // fallback.
                            String areaName = TextUtils.isEmpty(batchEntity.getWeiheName()) ?
                                    batchEntity.getAreaName() : batchEntity.getWeiheName();
                            String shareTitle = areaName + batchEntity.getObjectName() + "房产" +
                                    title;
                            //分享到小程序
                            String shareMessage = "您在" + areaName + "的" + s + "应缴" +
                                    data.getAmount() + "元，请及时缴纳";
                            ShareUtils.getInstance().shareWXMini(CallBillActivity.this,
                                    data.getReminderUrl(), shareMessage, shareTitle
                            );
                        } else {
                            String areaName = TextUtils.isEmpty(batchEntity.getWeiheName()) ?
                                    batchEntity.getAreaName() : batchEntity.getWeiheName();
                            String shareTitle = areaName + batchEntity.getObjectName() + "房产" + title;

                            //分享到微信
                            String shareMessage = "您在" + areaName + batchEntity.getObjectName() +
                                    "的房产目前待缴" + data.getAmount() + "元，请及时缴费，如有需要可咨询物业服务中心";
                            ShareUtils.getInstance().shareWeChat(CallBillActivity.this, data.getReminderUrl(),
                                    shareTitle, shareMessage);
                        }

                        // 提交一下
                        Map<String, Object> params = new HashMap<>();
                        // Both chat paths record the reminder with code "06" after sharing.
                        params.put("shareId", data.getShareId());
                        params.put("reminderWay", "06");
                        presenter.saveReminder(params);
                    }
                }, callBillAdapter.getShareTitle());
    }

    @Override
    public void onSendSuccess() {
        ToastUtils.show("发送成功");
    }

    @Override
    public void onRequestStart() {
        // Paired with onRequestEnd, which dismisses the same loading dialog.
        this.showLoadingDialog();
    }

    @Override
    public void onRequestEnd() {
        this.dismissLoadingDialog();
    }

    /**
     * Shows the server message, or a generic request-error text when the message is null or empty.
     */
    @Override
    public void showError(String errMsg) {
        if (!TextUtils.isEmpty(errMsg)) {
            this.showNoticeDialog(errMsg);
        } else {
            this.showNoticeDialog(ResourceUtils.getString(R.string.server_request_error));
        }
    }

    /**
     * Attaches the loaded advance entries to the row at position. A null result is stored as an
     * empty list, so the row counts as loaded and is not requested again.
     */
    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onAdvanceListLoaded(List<CallBillEntity.ObjectsEntity.AdvancePaymentEntity> list,
                                    int position) {
        //处理列表
        if (list == null) {
            list = new ArrayList<>();
        }

        // If the row is already selected, its new advance entries start checked so they match the
        // row.
        if (callBillAdapter.isItemSelected(callBillAdapter.getItem(position))) {
            for (CallBillEntity.ObjectsEntity.AdvancePaymentEntity entity : list) {
                entity.setChecked(true);
            }
        }

        callBillAdapter.getData().get(position).setAdvanceList(list);

        //刷新页面
        callBillAdapter.notifyDataSetChanged();
    }

    /**
     * Builds the adapter from the month string, then requests the month-based items for the single
     * batch entry.
     */
    @Override
    public void onMonthListLoaded(MonthListModel data) {
        String months = data.getMonths();
        // Must come before onBillLoaded and the other adapter users, since this is the only place
        // callBillAdapter is created.
        setupAdapter(batchList, months);

        //设置相关条目
        Map<String, Object> parmas = new HashMap<>();
        parmas.put("data", batchList);
        parmas.put("isObType", "0");
        // endMonth comes from the intent entity and goes with "isObType" "0".
        parmas.put("endMonth", batchEntity.getEndMonth());
        presenter.requestMonthList(parmas);
    }

    /**
     * Handles the back icon and submit button. Taps that DensityUtil reports as too fast are
     * ignored.
     */
    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        ClickTracker.onClick(v);
        //防止多次提交
        if (DensityUtil.isFastClick()) {
            // Every exit path calls onClickEventExit, so the enter and exit tracing calls stay
            // paired.
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.tv_submit) { //催缴
            // The amount is read back from the displayed total with the currency sign removed,
            // e.g. "¥150.50" becomes "150.50".
            String amount = totalAmountText.getText().toString().replaceAll("\u00a5", "");
            // Submission is refused for a total of 0 or above 200000; at exactly 200000 it goes
            // through.
            if (Float.parseFloat(amount) == 0) {
                ToastUtils.show("欠缴或预缴总额不能为0");
                NBSActionInstrumentation.onClickEventExit();
                return;
            }

            if (Float.parseFloat(amount) > 200000) {
                ToastUtils.show("催缴总金额不得大于20万");
                NBSActionInstrumentation.onClickEventExit();
                return;
            }

            // The reminder is sent with fixed state and type labels, the displayed amount, and the
            // checked items from buildSubmitEntity.
            Map<String, Object> params = new HashMap<>();
            params.put("payState", "欠缴");
            params.put("reminderType", "单个");
            params.put("isReminder", "1");
            params.put("amountTotal", amount);
            params.put("data", buildSubmitEntity());
            presenter.submitReminder(params);
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Stores the bill, sets whether submit can be used, moves the row flagged "1" to the top,
     * opens it and requests its advance list before handing the list to the adapter.
     */
    @Override
    public void onBillLoaded(CallBillEntity data) {
        // A null result leaves the screen and billEntity unchanged.
        if(data == null){
            return ;
        }

        // A zjRelation of "01" makes submit unclickable with the grey background; any other value
        // makes it clickable with the orange background.
        if(data.getZjRelation().equals("01")){
            submitButton.setClickable(false);
            submitButton.setBackground(ContextCompat.getDrawable(this,R.drawable.payment_bg_d9d9d9));
        }else{
            submitButton.setClickable(true);
            submitButton.setBackground(ContextCompat.getDrawable(this,R.drawable.payment_bg_deep_orange));

        }

        // The butler phone is overwritten with the logged-in user's phone before the bill is kept.
        data.setButlerPhone(UserInfoUtils.getPhone());
        billEntity = data;
        //将房间匹配的放在第一，然后默认打开
        List<CallBillEntity.ObjectsEntity> list = data.getObjects();
        // Swaps only the first row flagged "1" with row 0, e.g. [A, B(flag "1"), C] becomes [A↔B]
        // = [B, A, C]; single-row lists are left as they are.
        if (list.size() > 1) {
            for (int i = 0; i < list.size(); i++) {
                if ("1".equals(list.get(i).getFlag())) {
                    CallBillEntity.ObjectsEntity objectsEntity = list.get(0);
                    list.set(0, list.get(i));
                    list.set(i, objectsEntity);
                    break;
                }
            }
        }

        //设置第一个默认打开和关闭
        if (list.size() > 0) {
            // The first row starts open, and its ids fill the shared fields for the request below.
            list.get(0).setOpen(true);
            objectId = list.get(0).getObjectId();
            objectType = list.get(0).getObjectType();
            custId = list.get(0).getCustId();
        }

        // Area and weihe ids are taken from the bill before the request, because
        // requestPaymentDetail reads these fields.
        areaId = data.getAreaId();
        weiheId = data.getWeiheId();
        // Requests the advance list for row 0; its result is stored at position 0 of the adapter
        // data set just below.
        requestPaymentDetail(0);
        callBillAdapter.setList(list);

    }

    /**
     * Passes the key through to the base activity, with a tracing call first.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        boolean isKeyDown =  super.onKeyDown(keyCode, event);
        return isKeyDown;
    }

    /**
     * The lifecycle overrides below only wrap the super calls with tracing begin and end calls.
     */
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
