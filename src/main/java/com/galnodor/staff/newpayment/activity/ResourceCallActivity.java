/*
 * Drives a staff screen that lists arrears records filtered by area, weihe, building, month and a
 * search term, and offers follow-up actions on each record. Loading cascades through presenter
 * callbacks. onCreate calls loadProjects, onProjectsLoaded fills the area and weihe dropdowns and
 * calls loadBuildings, onBuildingsLoaded fills the building dropdown and runs queryBatchCallList,
 * and onBatchCallLoaded puts the rows in the list. The selected ids live in fields shared by all
 * these steps and by the dropdown listeners. Any of them can restart the cascade from its own
 * level. Row actions read the row at selectedPosition, which is set on each child click, to open
 * other screens or to run the two-step SMS flow: checkButlerSms, then sendSms.
 */
package com.galnodor.staff.newpayment.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.solnevo.sdk.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.galnodor.staff.base.activity.BaseRequestWithTitleActivity;
import com.galnodor.staff.bean.newpayment.BatchCallEntity;
import com.galnodor.staff.bean.newpayment.BuildingEntity;
import com.galnodor.staff.bean.newpayment.ButlerSmsBatchCheckEntity;
import com.galnodor.staff.bean.newpayment.OpertionEntity;
import com.galnodor.staff.bean.newpayment.OwnerEntity;
import com.galnodor.staff.bean.newpayment.PaymentKeyValueEntity;
import com.galnodor.staff.bean.newpayment.ProjectEntity;
import com.galnodor.staff.bean.newpayment.SendSmsEntity;
import com.galnodor.staff.client.widget.ConfirmDialog;
import com.galnodor.staff.widget.DateDropdownSelectorView;
import com.galnodor.staff.widget.PaymentListDialog;
import com.galnodor.staff.widget.PaymentOperationDialog;
import com.galnodor.staff.widget.PaymentStringDropdownSelectorView;
import com.galnodor.staff.widget.entity.KeyValueEntity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import h9.BasePresenter;

import kb.OperationAdapter;
import kb.BatchCallAdapter;

import lb.ResourceCallModel;
import lb.ResourceCallView;

import mb.ResourceCallModelImpl;

import nb.ResourceCallPresenter;

import org.greenrobot.eventbus.ThreadMode;

import ph.c_2;
import ph.m_2;

import v2.ClickTracker;

import app.util.UserInfoUtils;
import zc.ResourceUtils;
import zc.DateUtils;
import zc.KeyboardUtils;
import zc.StringUtils2;
import zc.ToastUtils;

/**
 * The base class is parameterised with the list of BatchCallEntity rows shown here. The class is
 * also the click listener for the three dropdown containers.
 */
@NBSInstrumented
public class ResourceCallActivity extends BaseRequestWithTitleActivity<List<BatchCallEntity>> implements ResourceCallView,View.OnClickListener{

    /**
     * Kept so the view callbacks can trigger the next load. It is the same instance that
     * createPresenter hands to the base class.
     */
    private ResourceCallPresenter presenter;
    private BatchCallAdapter batchCallAdapter;
    private PaymentOperationDialog operationDialog;
    FrameLayout areaContainer;
    FrameLayout buildingContainer;
    FrameLayout weiheContainer;
    EditText searchEdit;
    RecyclerView listView;
    private PaymentStringDropdownSelectorView buildingDropdown;
    private PaymentStringDropdownSelectorView areaDropdown;
    private PaymentStringDropdownSelectorView weiheDropdown;
    private String buildingName;
    private String areaName;
    /**
     * weiheId is the middle filter level. It is seeded from the "buildingId" extra and replaced by
     * the first weihe when none matches.
     */
    private String weiheId;
    private String weiheName;
    private String areaId;
    /**
     * Index into the adapter's current data, set by onAdapterChildClick. The operation dialog, the
     * SMS confirm, onMessageEvent and onActivityResult all read the row at this index. If the list
     * reloads in between, they see whatever row now sits there.
     */
    private int selectedPosition;
    /**
     * buildingId is the lowest filter level. It is seeded from the "loudId" extra, sent as
     * "buildingId" in the list query, and cleared when the area changes.
     */
    private String buildingId;
    private String custName;
    private ConfirmDialog confirmDialog;
    /**
     * Month text in the picker's "yyyy.MM" pattern, seeded from the "selectDate" extra. It is
     * reformatted for the list query but sent as is with sendSms.
     */
    private String selectedMonth;
    private DateDropdownSelectorView dateSelector;


    /**
     * Builds the five-entry action dialog opened from a row's button. The click handler switches
     * on position, so the case numbers depend on the order of these addData calls.
     */
    private void initOperationDialog() {
        OperationAdapter adapter = new OperationAdapter();
        adapter.addData(new OpertionEntity(getString(R.string.offline_call),R.drawable.ic_offline_callback));
        adapter.addData(new OpertionEntity(getString(R.string.send_sms),R.drawable.ic_footer_sendsms));
        adapter.addData(new OpertionEntity(getString(R.string.reminder),R.drawable.ic_footer_reminder));
        adapter.addData(new OpertionEntity(getString(R.string.msg_center_note),R.drawable.ic_footer_notes));
        adapter.addData(new OpertionEntity(getString(R.string.callback_log),R.drawable.ic_footer_calllog));
        operationDialog = new PaymentOperationDialog(this);
        operationDialog.setTitle("操作");
        operationDialog.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            operationDialog.dismiss();
            // The dialog is dismissed first, and each case then acts on the row at
            // selectedPosition.
            switch (position){
                case 0:
                    Intent intent = new Intent(this, OfflineCallActivity.class);
                    // The row is passed as a Parcelable, as are the other "params" extras below.
                    intent.putExtra("params", (Parcelable) batchCallAdapter.getData().get(selectedPosition));
                    // Request code 107 is matched in onActivityResult, which can then open the
                    // call record or memo screen for the same row.
                    startActivityForResult(intent,107);
                    break;
                case 1:
                    /*
                     * 地产客户不能发送
                     */
                    if (batchCallAdapter.getData().get(selectedPosition).getZjRelation().equals("02")){
                        // The confirm dialog opens only when the row's zjRelation equals "02"; any
                        // other value shows the toast instead. confirmDialog exists by now because
                        // onCreate calls showSendSmsConfirm before any click can happen.
                        confirmDialog.show();
                    }else {
                        ToastUtils.show("地产客户无法发送催缴短信");
                    }

                    break;
                case 2:
                    Intent intent1 = new Intent(this, AddMemoReminderActivity.class);
                    intent1.putExtra("hasResource",true);
                    intent1.putExtra("isCreate",true);
                    intent1.putExtra("params", (Parcelable) batchCallAdapter.getData().get(selectedPosition));
                    startActivity(intent1);
                    break;
                case 3:
                    Intent intent2 = new Intent(this, MemoRecordActivity.class);
                    intent2.putExtra("objectName", batchCallAdapter.getData().get(selectedPosition).getObjectName());
                    intent2.putExtra("objectId",batchCallAdapter.getData().get(selectedPosition).getObjectId());
                    intent2.putExtra("butlerAccount",batchCallAdapter.getData().get(selectedPosition).getButlerAccount());
                    intent2.putExtra("params", (Parcelable) batchCallAdapter.getData().get(selectedPosition));
                    startActivity(intent2);

                    break;
                case 4:
                    Intent intent3 = new Intent(this, CallRecordActivity.class);
                    intent3.putExtra("areaId",batchCallAdapter.getData().get(selectedPosition).getAreaId());
                    intent3.putExtra("objectName", batchCallAdapter.getData().get(selectedPosition).getObjectName());
                    intent3.putExtra("objectId",batchCallAdapter.getData().get(selectedPosition).getObjectId());
                    startActivity(intent3);
                    break;
            }
        });
    }

    /**
     * Only builds the dialog and wires its buttons; showing it is left to case 1 of the operation
     * dialog. "确定" leads to onConfirmSend and "取消" just closes it.
     */
    private void showSendSmsConfirm() {
        confirmDialog = new ConfirmDialog(this);
        confirmDialog.setMessage("确定向业主发送短信吗？");
        confirmDialog.setHideTitle(true);
        confirmDialog.setNoButton("取消", this::onConfirmCancel);
        confirmDialog.setYesButton("确定", this::onConfirmSend);
    }


    @Override
    public BasePresenter<ResourceCallModel, ResourceCallView> createPresenter() {
        // The model and view are joined here, and the presenter reports back through the
        // ResourceCallView callbacks on this activity.
        presenter = new ResourceCallPresenter(new ResourceCallModelImpl(),this);
        return presenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        setTitle2(getString(R.string.payment_penalty_center));
        addChildView(R.layout.activity_resource_call);
        // Paired with c_2.c().t(this) in onDestroy. onMessageEvent is the annotated handler in
        // this class.
        c_2.c().q(this);
        // Each extra seeds one filter field. "buildingId" goes to weiheId, "loudId" to buildingId,
        // and "custNameObjectName" becomes the search text in initView.
        if (getIntent().hasExtra("areaId")) {
            areaId = getIntent().getStringExtra("areaId");
        }
        if (getIntent().hasExtra("buildingId")) {
            weiheId = getIntent().getStringExtra("buildingId");
        }
        if (getIntent().hasExtra("custNameObjectName")) {
            custName = getIntent().getStringExtra("custNameObjectName");
        }
        if (getIntent().hasExtra("selectDate")) {
            selectedMonth = getIntent().getStringExtra("selectDate");
        }
        if (getIntent().hasExtra("loudId")) {
            buildingId = getIntent().getStringExtra("loudId");
        }

        // initView must run before initAdapter and the listener wiring, because they use the views
        // it looks up. The extras must already be read, because initView puts custName and
        // selectedMonth into the widgets.
        initView();
        initAdapter();
        initOperationDialog();
        showSendSmsConfirm();
        // The building dropdown only changes buildingId and requeries. The area dropdown resets
        // the lower levels through onProjectItemSelected.
        buildingDropdown.setOnItemClickListener(this::onAreaItemSelected);
        areaDropdown.setOnItemClickListener(this::onProjectItemSelected);
        // Starts the load cascade. Nothing appears in the list until the chain reaches
        // onBatchCallLoaded.
        presenter.loadProjects(UserInfoUtils.getUserAccount());
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        c_2.c().t(this);
        // All three dropdown popups are closed when the screen is destroyed.
        buildingDropdown.dismiss();
        areaDropdown.dismiss();
        weiheDropdown.dismiss();

    }

    /**
     * Used when a row holds several customers. Besides the row, the chosen customer's name and id
     * travel as extras to CallBillActivity.
     */
    private void openCallBill(String objectType,String custName,String custId) {
        Intent intent2 = new Intent(this, CallBillActivity.class);
        intent2.putExtra("data",batchCallAdapter.getData().get(selectedPosition));
        intent2.putExtra("custName",custName);
        intent2.putExtra("custId",custId);
        intent2.putExtra("objectType", objectType);
        startActivity(intent2);
    }

    private void onAdapterChildClick(BaseQuickAdapter adapter1, View view, int position) {
        selectedPosition = position;
        // The child views R.id.button and R.id.contact_owner are registered in initAdapter, so
        // only those two ids reach this listener.
        if (view.getId() == R.id.button) {
            operationDialog.show();
        }else if(view.getId() == R.id.contact_owner){
            String objectType = batchCallAdapter.getItem(position).getObjectType();
            // custName and custId hold comma-separated values. For example, "A,B" with "11,22"
            // gives two entries, so a list dialog of OwnerEntity("A","11") and ("B","22") opens.
            // "A,B" with "11" has unequal lengths and takes the single path.
            String[] custNames = batchCallAdapter.getItem(position).getCustName().split(",");
            String[] custIds = batchCallAdapter.getItem(position).getCustId().split(",");
            boolean isMultipleChoose = custNames.length == custIds.length && custIds.length > 1;
            if (isMultipleChoose){
                PaymentListDialog paymentListDialog = new PaymentListDialog(this);
                List<OwnerEntity> list = new ArrayList<>();
                for (int i = 0;i < custIds.length;i++){
                    list.add(new OwnerEntity(custNames[i],custIds[i]));
                }
                paymentListDialog.setDataList(list);
                paymentListDialog.setOnItemClickListener((custName, key) -> openCallBill(objectType,custName,key));
                paymentListDialog.show();
            }else {
                // Single-customer path: CallBillActivity gets only the row and objectType, with no
                // custName or custId extras.
                Intent intent2 = new Intent(this, CallBillActivity.class);
                intent2.putExtra("data",batchCallAdapter.getData().get(selectedPosition));
                intent2.putExtra("objectType", objectType);
                startActivity(intent2);
            }
        }
    }

    /**
     * Listener of buildingDropdown. It stores the picked key as buildingId and requeries with the
     * current area and month.
     */
    private void onAreaItemSelected(KeyValueEntity item, int position) {
        buildingId = item.getKey();
        queryBatchCallList();
    }

    /**
     * Listener of areaDropdown. Clearing buildingId makes onBuildingsLoaded fall back to the first
     * building. The first child weihe becomes the selection and its buildings are loaded. When the
     * area has no children, nothing is reloaded, and weiheId and the list keep their old values.
     */
    private void onProjectItemSelected(KeyValueEntity item, int position) {
        areaId = item.getKey();
        List<KeyValueEntity> list = item.getChildren();
        buildingId = "";
        if (list != null && list.size() > 0){
            weiheId = list.get(0).getKey();
            weiheName = list.get(0).getValue();
            weiheDropdown.setDataListChoose(list,weiheId);
            weiheDropdown.setDefaultText(weiheName);
            presenter.loadBuildings(weiheId);
        }
    }


    @Override
    public void onBatchCallLoaded(List<BatchCallEntity> data) {
        // The empty case only shows a toast. setList still runs, so the previous rows are replaced
        // by the empty or null result.
        if (data == null || data.size() == 0){
            ToastUtils.show("该房屋无欠费或无此房屋");
        }
        batchCallAdapter.setList(data);
    }

    @Override
    public void onProjectsLoaded(List<ProjectEntity> data) {
        // With no projects the cascade stops here, and neither the dropdowns nor the list are
        // filled.
        if (data == null || data.size() == 0){
            return;
        }
        List<KeyValueEntity> allProjectList = new ArrayList<>();
        List<ProjectEntity.WeiheEntity> weiheList = new ArrayList<>();
        for (ProjectEntity projectEntity:data){
            // Collects the weihe entries of the project whose id matches areaId and remembers its
            // name. When areaId is empty or unmatched, areaName stays unset and the fallback below
            // applies.
            if (!StringUtils2.isEmpty(areaId) && areaId.equals(projectEntity.getAreaId())) {
                areaName = projectEntity.getAreaName();
                weiheList.addAll(projectEntity.getWeihe());
            }
            // Every project is added to the area dropdown with its weihe entries as children.
            // onProjectItemSelected reads those children.
            List<KeyValueEntity> towerList = new ArrayList();
            for (ProjectEntity.WeiheEntity weiheEntity:projectEntity.getWeihe()){
                towerList.add(new KeyValueEntity(weiheEntity.getWeiheId(),weiheEntity.getWeiheName()));
            }
            allProjectList.add(new KeyValueEntity(projectEntity.getAreaId(),projectEntity.getAreaName(),towerList));
        }
        // The weihe listener is set anew on each projects load. Picking a weihe only reloads
        // buildings, and the list then refreshes through onBuildingsLoaded.
        weiheDropdown.setOnItemClickListener(new PaymentStringDropdownSelectorView.OnItemClickListener(){
            @Override
            public void onItemClick(KeyValueEntity item, int position) {
                weiheId = item.getKey();
                presenter.loadBuildings(weiheId);
            }
        });
        // Items are marked by areaId, which may still be the value from the intent at this point.
        areaDropdown.setDataListChoose(allProjectList,areaId);
        List<KeyValueEntity> weiheEntityList = new ArrayList();
        //如果没有区域list不为空取第一个为默认
        if (StringUtils2.isEmpty(areaName) && data != null && data.size() > 0){
            areaId = data.get(0).getAreaId();
            areaDropdown.setDefaultText(data.get(0).getAreaName());
            weiheList = data.get(0).getWeihe();
        }else {
            areaDropdown.setDefaultText(areaName);
        }
        // Looks for the current weiheId in the chosen list. weiheName is set only when it matches,
        // and every entry is added to the dropdown either way.
        for (ProjectEntity.WeiheEntity entity:weiheList){
            if (!StringUtils2.isEmpty(weiheId) && weiheId.equals(entity.getWeiheId())){
                weiheName = entity.getWeiheName();
            }
            weiheEntityList.add(new KeyValueEntity(entity.getWeiheId(),entity.getWeiheName()));
        }
        weiheDropdown.setDataListChoose(weiheEntityList,weiheId);
        //如果没有楼栋将第一个为默认
        if (StringUtils2.isEmpty(weiheName) && weiheEntityList != null && weiheEntityList.size() > 0){
            weiheId = weiheEntityList.get(0).getKey();
            weiheName = weiheEntityList.get(0).getValue();
        }
        weiheDropdown.setDefaultText(weiheName);
        // Continues the cascade with the weihe now selected.
        presenter.loadBuildings(weiheId);
    }

    @Override
    public void onSendSmsResult(SendSmsEntity entity) {
        Intent intent2 = new Intent(this, PaymentStatusActivity.class);
        intent2.putExtra("title",getString(R.string.send_sms_result_title));
        // Success requires code "0" and msg "成功". Any other value or a null entity shows the
        // failure text. PaymentStatusActivity opens in both cases.
        if (entity != null && entity.getCode().equals("0") && entity.getMsg().equals("成功")){
            intent2.putExtra("success",true);
            intent2.putExtra("content","发送成功");
        }else {
            intent2.putExtra("success",false);
            intent2.putExtra("content","发送失败");

        }
        intent2.putExtra("button","back");
        startActivity(intent2);
    }

    private void onConfirmCancel(View view) {
        ClickTracker.onClick(view);
        confirmDialog.dismiss();
    }


    /**
     * Wraps the selected row in a one-element list with reminderType "单个" and asks the presenter
     * to check it. The answer arrives in onButlerSmsChecked, which decides whether to send.
     */
    private void onConfirmSend(View view) {
        ClickTracker.onClick(view);
        confirmDialog.dismiss();
        BatchCallEntity callEntity = batchCallAdapter.getData().get(selectedPosition);
        Map<String, Object> params = new HashMap<>();
        List<BatchCallEntity> dataList = new ArrayList<>();
        dataList.add(callEntity);
        params.put("data",dataList);
        params.put("reminderType","单个");
        presenter.checkButlerSms(params);

    }

    @Override
    public void onBuildingsLoaded(List<BuildingEntity> data) {
        // buildingName is reset on each load, so a name from an earlier weihe cannot satisfy the
        // match check below.
        buildingName = "";
        if (data == null || data.size() == 0){
            return;
        }
        List<KeyValueEntity> buildingList = new ArrayList<>();
        for (BuildingEntity buildingEntity:data){
            // buildingName is filled only when the current buildingId is among the returned
            // objects. onProjectItemSelected clears buildingId, so the first building wins after
            // an area change.
            if (!StringUtils2.isEmpty(buildingId) && buildingId.equals(buildingEntity.getObjectId())){
                buildingName = buildingEntity.getObjectName();
            }
            buildingList.add(new KeyValueEntity(buildingEntity.getObjectId(),buildingEntity.getObjectName()));
        }
        buildingDropdown.setDataListChoose(buildingList,buildingId);
        //如果没有选中楼栋并且请求到楼栋数据将第一个作为默认点击第一个
        if (StringUtils2.isEmpty(buildingName) && data != null && data.size() > 0){
            buildingId = data.get(0).getObjectId();
            buildingName = data.get(0).getObjectName();
        }
        buildingDropdown.setDefaultText(buildingName);
        // Last link of the load cascade; the list is queried with the now-settled ids.
        queryBatchCallList();
    }

    /**
     * Reads every filter field plus the live search text, so each caller just updates its field
     * and calls this. agingTypeId is always sent empty.
     */
    private void queryBatchCallList() {
        Map<String, Object> params = new HashMap<>();
        params.put("areaId", areaId);
        params.put("butlerAccount", UserInfoUtils.getUserAccount());
        params.put("agingTypeId", "");
        params.put("buildingId",buildingId );
        params.put("custNameObjectName",searchEdit.getText().toString());
        // The month goes through DateUtils.formatDate with the two patterns shown. selectedMonth
        // comes from the picker or the intent in "yyyy.MM" form.
        params.put("endMonth",DateUtils.formatDate("yyyy-MM-dd",selectedMonth,"yyyy.MM"));
        presenter.loadBatchCallList(params);
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        ClickTracker.onClick(v);
        int id = v.getId();
        // Each container opens its own dropdown anchored under it with zero offsets; other ids do
        // nothing.
        if (id == R.id.area_container){
            areaDropdown.show(areaContainer,0,0);
        }else if (id == R.id.building_container){
            buildingDropdown.show(buildingContainer,0,0);
        }else if (id == R.id.weihe_container){
            weiheDropdown.show(weiheContainer,0,0);
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    private void initAdapter() {
        batchCallAdapter = new BatchCallAdapter();
        listView.setLayoutManager(new LinearLayoutManager(ResourceCallActivity.this));
        listView.setAdapter(batchCallAdapter);
        // Child clicks are enabled only for these two ids, and onAdapterChildClick handles both.
        batchCallAdapter.addChildClickViewIds(R.id.button, R.id.contact_owner);
        batchCallAdapter.setOnItemChildClickListener(this::onAdapterChildClick);

    }

    @Override
    public void onButlerSmsChecked(List<ButlerSmsBatchCheckEntity> data) {
        if (data != null && data.size() > 0){
            // Only the first check result decides. "否" in isReminder shows that entry's
            // notReminderMsg and stops. Otherwise the whole checked list is sent with the raw
            // selectedMonth. A null or empty result does nothing.
            boolean isShow = "否".equals(data.get(0).getIsReminder());
            if (isShow){
                ToastUtils.show(data.get(0).getNotReminderMsg());
            }else {
                Map<String, Object> params = new HashMap<>();
                params.put("data", data);
                params.put("endMonth",selectedMonth);
                presenter.sendSms(params);
            }
        }
    }

    private void initView() {
        searchEdit = findViewById(R.id.search_edit);
        areaContainer = findViewById(R.id.area_container);
        weiheContainer = findViewById(R.id.weihe_container);
        buildingContainer = findViewById(R.id.building_container);
        listView = findViewById(R.id.list_view);
        buildingDropdown = findViewById(R.id.building_dropdown_selector);
        areaDropdown = findViewById(R.id.area_dropdown_selector);
        weiheDropdown = findViewById(R.id.weihe_dropdown_selector);

        // Only the area dropdown gets the search box.
        areaDropdown.setSearchVisible();

        areaContainer.setOnClickListener(this);
        weiheContainer.setOnClickListener(this);
        buildingContainer.setOnClickListener(this);
        dateSelector = findViewById(R.id.date_dropdown_selector);
        dateSelector.setShowColor(Color.WHITE);
        dateSelector.setOnSelectListener(new DateDropdownSelectorView.OnSelectListener() {
            @Override
            public void onSelected(Date date, String selected) {
                selectedMonth = selected;
                queryBatchCallList();
            }
        });
        // The picker allows any month from January 1900 to a date 100 years from now. Only the
        // first two flags of type are true, matching the "yyyy.MM" pattern.
        Calendar beginDate = Calendar.getInstance();
        beginDate.set(1900,0,1);
        Calendar endDate = Calendar.getInstance();
        endDate.add(Calendar.YEAR,100);
        boolean[] type = new boolean[]{true, true, false, false, false, false};
        dateSelector.initPicker(type,"yyyy.MM", ResourceUtils.getString(R.string.month_title),beginDate,endDate);
        dateSelector.setDefaultText(selectedMonth);

        // The search action requeries with the typed text. Losing focus hides the keyboard without
        // requerying.
        searchEdit.setOnEditorActionListener(this::onEditorAction);
        searchEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                ClickTracker.onFocusChange(v, hasFocus);
                if(!hasFocus){
                    //收起键盘
                    KeyboardUtils.hideKeyboard(v);
                }
            }
        });
        searchEdit.setHint(getResources().getString(R.string.custname_or_objectid));
        // custName comes from the intent, so the first list query already filters by it.
        searchEdit.setText(custName);
        // This placeholder text stays until onBuildingsLoaded sets a real building name.
        buildingDropdown.setDefaultText("全部资源");
        buildingDropdown.setSelectedBg(ResourceUtils.getColor(R.color.white));
        areaDropdown.setSelectedBg(ResourceUtils.getColor(R.color.white));
        weiheDropdown.setSelectedBg(ResourceUtils.getColor(R.color.white));

    }

    /**
     * Consumes only IME_ACTION_SEARCH. Other actions return false and get the default editor
     * handling.
     */
    private boolean onEditorAction(TextView v, int actionId, KeyEvent keyEvent) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            queryBatchCallList();
            return true;
        }
        return false;
    }

    /**
     * The handler runs with threadMode MAIN and is tied to the c_2 calls in onCreate and
     * onDestroy.
     */
    @m_2(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PaymentKeyValueEntity key) {
        // Only the key "106" is handled. It opens the memo record for the row at selectedPosition,
        // with the same extras as case 3 but without butlerAccount.
        if (key.getKey().equals("106")){
            Intent intent2 = new Intent(ResourceCallActivity.this, MemoRecordActivity.class);
            intent2.putExtra("objectName", batchCallAdapter.getData().get(selectedPosition).getObjectName());
            intent2.putExtra("objectId",batchCallAdapter.getData().get(selectedPosition).getObjectId());
            intent2.putExtra("params", (Parcelable) batchCallAdapter.getData().get(selectedPosition));
            startActivity(intent2);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // While the building or area popup is open, any touch closes all three popups. Returning
        // false without calling super keeps that touch from reaching the views beneath. The weihe
        // popup alone does not trigger this branch.
        if (buildingDropdown.isShowing() || areaDropdown.isShowing()){
            buildingDropdown.dismiss();
            areaDropdown.dismiss();
            weiheDropdown.dismiss();
            return false;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored. Only the offline call screen started with
        // request code 107 is handled below.
        if (Activity.RESULT_OK != resultCode) {
            return;
        }
        if (requestCode == 107 && data != null) {
            // The returned "page" extra picks the follow-up screen. Any other value or a missing
            // extra opens nothing.
            String page = data.getStringExtra("page");
            if ("call_record".equals(page)){
                Intent intent3 = new Intent(ResourceCallActivity.this, CallRecordActivity.class);
                intent3.putExtra("areaId",batchCallAdapter.getData().get(selectedPosition).getAreaId());
                intent3.putExtra("objectName", batchCallAdapter.getData().get(selectedPosition).getObjectName());
                intent3.putExtra("objectId",batchCallAdapter.getData().get(selectedPosition).getObjectId());
                // Unlike case 4 of the operation dialog, this path also passes the row's weiheId.
                intent3.putExtra("weiheId",batchCallAdapter.getData().get(selectedPosition).getWeiheId());
                startActivity(intent3);

            }else if ("memo_record".equals(page)){
                Intent intent2 = new Intent(ResourceCallActivity.this, MemoRecordActivity.class);
                intent2.putExtra("objectName", batchCallAdapter.getData().get(selectedPosition).getObjectName());
                intent2.putExtra("objectId",batchCallAdapter.getData().get(selectedPosition).getObjectId());
                intent2.putExtra("params", (Parcelable) batchCallAdapter.getData().get(selectedPosition));
                startActivity(intent2);
            }
        }
    }




    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // This and the lifecycle overrides below only wrap the super calls with NBS
        // instrumentation hooks; the screen logic does not depend on them.
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        // The state monitor is notified before super.onStart, and the stop notice in onStop also
        // comes before super.
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
