/*
 * Shows the logged-in butler a list of resources in arrears and lets the user filter that list and
 * act on one row. Loading runs as a chain of callbacks: onCreate asks for projects,
 * onProjectsLoaded picks an area and asks for grids, onGridsLoaded picks a grid and asks for
 * buildings, and onBuildingsLoaded picks a building and calls requestBillList, whose result
 * arrives in onRequestSuccess. The fields areaId, gridId, loudId and selectDate, plus the search
 * text, are the shared filter state that requestBillList reads, and picking a higher-level
 * selector clears the levels below it before reloading. The pay-level filter runs locally on the
 * cached batchList, while row actions either go through the presenter or start other screens for
 * the row at clickedPosition.
 */
package com.galnodor.payment.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galnodor.common.oldarch.activity.BaseRequestWithTitleActivity;
import com.galnodor.common.oldarch.mvp.presenter.BasePresenter;
import com.galnodor.common.web.WebViewJSActivity;
import com.galnodor.common.widget.DateDropdownSelectorView;
import com.galnodor.common.widget.entity.KeyValueEntity;
import com.galnodor.payment.R;
import com.galnodor.payment.api.entity.BatchCallEntity;
import com.galnodor.payment.api.entity.BuildingEntity;
import com.galnodor.payment.api.entity.ButlerSmsBatchCheckEntity;
import com.galnodor.payment.api.entity.DialEntity;
import com.galnodor.payment.api.entity.GridEntity;
import com.galnodor.payment.api.entity.OpertionEntity;
import com.galnodor.payment.api.entity.OwnerEntity;
import com.galnodor.payment.api.entity.PaymentKeyValueEntity;
import com.galnodor.payment.api.entity.ProjectEntity;
import com.galnodor.payment.api.entity.ResourceOwner;
import com.galnodor.payment.api.entity.SendSmsEntity;
import com.galnodor.payment.widget.OperationDialog;
import com.galnodor.payment.widget.OwnerListDialog;
import com.galnodor.payment.widget.PaymentDialDialog;
import com.galnodor.payment.widget.PaymentStringDropdownSelectorView;

import app.config.AppConfig;

import app.util.DateUtils;
import app.util.KeyboardUtils2;
import app.util.RequestBuilder2;
import app.util.ResourceUtils2;
import app.util.StringUtils2;
import app.util.ToastUtils2;
import app.util.UserInfoUtils;

import dialog2.ConfirmDialog;
import dialog2.ConfirmDialog2;

import payment.adapter.OpertionAdapter;
import payment.adapter.ResourceAdapter;

import payment.contract.CollectionSmsModel;
import payment.contract.CollectionSmsView;

import payment.presenter.CollectionPresenter;

import app.payment.remote2.GridInfoApi;

import v2.ClickTracker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Receives presenter results through the CollectionSmsView callbacks and shows the bill rows
 * through the BaseRequestWithTitleActivity result type, which is a list of BatchCallEntity.
 */
public class ResourceCallActivity extends BaseRequestWithTitleActivity<List<BatchCallEntity>> implements View.OnClickListener, CollectionSmsView {
    EditText searchInput;
    FrameLayout houseLayout;
    FrameLayout buildingLayout;
    FrameLayout resourceLayout;
    FrameLayout levelLayout;
    RecyclerView resourceList;

    /**
     * Month in "yyyy.MM" form as picked in monthSelector or passed in by the intent. It may be
     * null when the intent has no "selectDate" extra.
     */
    private String selectDate;
    /**
     * loudId is the building key that requestBillList sends as "buildingId". gridId and loudId are
     * cleared to empty strings when a higher selector changes, so that the next load falls back to
     * the first entry.
     */
    private String areaId, buildingId, searchKeyword, gridId, loudId, buildingName, areaName;

    private CollectionPresenter presenter;
    private ResourceAdapter callAdapter;
    private PaymentStringDropdownSelectorView resourceSelector, projectSelector, buildingSelector, levelSelector;
    private DateDropdownSelectorView monthSelector;
    private OperationDialog operationPopup;
    private PaymentDialDialog phoneDialog;
    /**
     * clickedPosition is set on every row child click and is read by the later dialog and activity
     * callbacks. selectedIndex is set only on the call-pay button and is read by goToCallBill.
     */
    private int clickedPosition, selectedIndex = 0;
    private ConfirmDialog confirmDialog;
    /**
     * A value of -1 means no pay-level filter. refreshBillList filters only when the value is zero
     * or more.
     */
    private int paySuccessLevel = -1;
    /**
     * Last unfiltered result from the server, kept so that a change of pay level can filter again
     * without a new request.
     */
    private List<BatchCallEntity> batchList;

    /**
     * The intent extras are read before initView, because initView puts searchKeyword and
     * selectDate into the search box and the month picker. presenter is assigned only in
     * getBasePresenter, so that method must have run before the final line here starts the loading
     * chain.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getString(R.string.payment_resources));
        setMainLayout(R.layout.payment_activity_resource);
        EventBus.getDefault().register(this);
        if (getIntent().hasExtra("areaId"))
            areaId = getIntent().getStringExtra("areaId");
        if (getIntent().hasExtra("buildingId"))
            buildingId = getIntent().getStringExtra("buildingId");
        if (getIntent().hasExtra("custNameObjectName"))
            searchKeyword = getIntent().getStringExtra("custNameObjectName");
        if (getIntent().hasExtra("selectDate"))
            selectDate = getIntent().getStringExtra("selectDate");
        if (getIntent().hasExtra("loudId"))
            loudId = getIntent().getStringExtra("loudId");
        if (getIntent().hasExtra("gridId"))
            gridId = getIntent().getStringExtra("gridId");
        initView();
        initAdapter();
        initOperationPopup();
        initSmsConfirmDialog();
        presenter.loadProjectsByButler(UserInfoUtils.getUserAccount());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate, so the destroyed activity stops getting events.
        EventBus.getDefault().unregister(this);
        resourceSelector.dismiss();
        projectSelector.dismiss();
        buildingSelector.dismiss();
    }

    @Override
    public BasePresenter<CollectionSmsModel, CollectionSmsView> getBasePresenter() {
        presenter = new CollectionPresenter(new GridInfoApi(), this);
        return presenter;
    }

    /**
     * While the resource or project dropdown is open, any touch closes the three selectors and
     * returns false without dispatching, so the tap never reaches the views below. A building
     * dropdown that is open on its own does not trigger this.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (resourceSelector.isShowing() || projectSelector.isShowing()) {
            resourceSelector.dismiss();
            projectSelector.dismiss();
            buildingSelector.dismiss();
            return false;
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * Runs on the main thread. For an event whose key is "106", it opens the memo record screen
     * for the row last clicked, with the same extras as the memo branch in onActivityResult.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PaymentKeyValueEntity entity) {
        if (entity.getKey().equals("106")) {
            Intent intent = new Intent(this, MemoRecordActivity.class);
            intent.putExtra("objectName", callAdapter.getData().get(clickedPosition).getObjectName());
            intent.putExtra("objectId", callAdapter.getData().get(clickedPosition).getObjectId());
            intent.putExtra("params", callAdapter.getData().get(clickedPosition));
            startActivity(intent);
        }
    }

    /**
     * Each filter area opens its own dropdown anchored under that area.
     */
    @Override
    public void onClick(View view) {
        ClickTracker.onClick(view);
        int resId = view.getId();
        if (resId == R.id.fl_choose_house) {
            projectSelector.showAsDropDown(houseLayout, 0, 0);

        } else if (resId == R.id.fl_choose_resource) {
            resourceSelector.showAsDropDown(resourceLayout, 0, 0);

        } else if (resId == R.id.fl_choose_building) {
            // The building dropdown opens only once a grid is known. Until then, a tap here does
            // nothing.
            if (!TextUtils.isEmpty(gridId))
                buildingSelector.showAsDropDown(buildingLayout, 0, 0);

        } else if (resId == R.id.fl_choose_level) {
            levelSelector.showAsDropDown(levelLayout, 0, 0);
        }
    }

    /**
     * Request code 107 belongs to the offline-call screen started from the operation popup. Its
     * "page" extra chooses a follow-up screen for the same row, so clickedPosition must still be a
     * valid index in the adapter's current list.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (RESULT_OK != resultCode) {
            return;
        }

        if (requestCode == 107 && data != null) {
            String tag = data.getStringExtra("page");
            if ("call_record".equals(tag)) {
                Intent intent = new Intent(this, CallRecordActivity.class);
                intent.putExtra("areaId", callAdapter.getData().get(clickedPosition).getAreaId());
                intent.putExtra("objectName", callAdapter.getData().get(clickedPosition).getObjectName());
                intent.putExtra("objectId", callAdapter.getData().get(clickedPosition).getObjectId());
                intent.putExtra("weiheId", callAdapter.getData().get(clickedPosition).getWeiheId());
                startActivity(intent);
            } else if ("memo_record".equals(tag)) {
                Intent intent = new Intent(this, MemoRecordActivity.class);
                intent.putExtra("objectName", callAdapter.getData().get(clickedPosition).getObjectName());
                intent.putExtra("objectId", callAdapter.getData().get(clickedPosition).getObjectId());
                intent.putExtra("params", callAdapter.getData().get(clickedPosition));
                startActivity(intent);
            }
        }
    }

    /**
     * Builds a two-level list of areas, each holding its weihe entries as children. If the
     * intent's areaId matches an area, that area's name is kept. Otherwise areaName stays empty
     * and the first area becomes the selection. For example, with areas [A1, A2] and areaId "A2",
     * A2 is shown; with areaId missing, areaId becomes A1. Either way, grids are then loaded for
     * the chosen area.
     */
    @Override
    public void onProjectsLoaded(List<ProjectEntity> data) {
        if (data == null || data.size() == 0)
            return;
        List<KeyValueEntity> projects = new ArrayList<>();
        List<ProjectEntity.WeiheEntity> weiheList = new ArrayList<>();
        for (ProjectEntity entity : data) {
            if (!StringUtils2.isNullOrEmpty(areaId) && areaId.equals(entity.getAreaId())) {
                areaName = entity.getAreaName();
                weiheList.addAll(entity.getWeihe());
            }
            ArrayList<KeyValueEntity> entities = new ArrayList<>();
            for (ProjectEntity.WeiheEntity weiheEntity : entity.getWeihe()) {
                entities.add(new KeyValueEntity(weiheEntity.getWeiheId(), weiheEntity.getWeiheName()));
            }
            projects.add(new KeyValueEntity(entity.getAreaId(), entity.getAreaName(), entities));
        }
        if (StringUtils2.isNullOrEmpty(areaName) && data.size() > 0) {
            areaId = data.get(0).getAreaId();
            projectSelector.setDefaultText(data.get(0).getAreaName());
        } else {
            projectSelector.setDefaultText(areaName);
        }

        projectSelector.setDataListWithKeyword(projects, areaId);
        presenter.loadGrids(UserInfoUtils.getUserAccount(), areaId);
    }

    /**
     * There are three cases. With no grids, the text falls back to the default label and gridId is
     * left as it was. With a gridId already set, its name is shown if it is in the list, and the
     * text is left unchanged if it is not. With no gridId, the first grid is chosen. Buildings are
     * then loaded for areaId and gridId, even when gridId is empty.
     */
    @Override
    public void onGridsLoaded(List<GridEntity> gridList) {
        List<KeyValueEntity> buildings = new ArrayList<>();
        if (gridList != null && gridList.size() > 0) {
            for (GridEntity entity : gridList) {
                buildings.add(new KeyValueEntity(entity.getGridId(), entity.getGridName()));
            }
        }
        if (buildings.isEmpty()) {
            buildingSelector.setDefaultText("全部");
        } else if (!TextUtils.isEmpty(gridId)) {
            for (KeyValueEntity entity : buildings) {
                if (entity.getKey().equals(gridId)) {
                    buildingSelector.setDefaultText(entity.getValue());
                    break;
                }
            }
        } else {
            buildingSelector.setDefaultText(buildings.get(0).getValue());
            gridId = buildings.get(0).getKey();
        }
        buildingSelector.setDataListWithKeyword(buildings, gridId);
        presenter.loadBuildings(areaId, gridId);
    }

    @Override
    public void onBuildingsLoaded(List<BuildingEntity> buildingList) {
        // Reset first, so that a name from an earlier grid cannot stop the fallback to the first
        // building below.
        buildingName = "";
        // On an empty list this returns before requestBillList, so the bill rows are not reloaded
        // for this grid.
        if (buildingList == null || buildingList.size() == 0)
            return;

        ArrayList<KeyValueEntity> buildings = new ArrayList<>();
        for (BuildingEntity entity : buildingList) {
            if (!StringUtils2.isNullOrEmpty(loudId) && loudId.equals(entity.getObjectId())) {
                buildingName = entity.getObjectName();
            }
            buildings.add(new KeyValueEntity(entity.getObjectId(), entity.getObjectName()));
        }
        // If loudId is empty or matches no building, the first building is chosen. For example,
        // [B1, B2] with loudId "" selects B1 and shows B1's name.
        if (StringUtils2.isNullOrEmpty(buildingName) && buildingList.size() > 0) {
            loudId = buildingList.get(0).getObjectId();
            buildingName = buildingList.get(0).getObjectName();
        }
        resourceSelector.setDataListWithKeyword(buildings, loudId);
        resourceSelector.setDefaultText(buildingName);
        requestBillList();
    }

    @Override
    public void onRequestSuccess(List<BatchCallEntity> batchCallEntities) {
        // Stored before any filtering, so that onLevelSelected can filter the full list again
        // later.
        batchList = batchCallEntities;
        if (batchCallEntities == null || batchCallEntities.size() == 0) {
            ToastUtils2.showShortToast("该房屋无欠费或无此房屋");
        }
        refreshBillList(batchCallEntities);
    }

    /**
     * Only the first check entry decides the outcome. If its isReminder flag equals the negative
     * value, its message is shown and nothing is sent. Otherwise the whole list is sent with
     * endMonth set to the raw selectDate, which here is not converted the way requestBillList
     * converts it.
     */
    @Override
    public void onSmsBatchChecked(List<ButlerSmsBatchCheckEntity> batchCheckEntities) {
        if (batchCheckEntities != null && batchCheckEntities.size() > 0) {
            if ("否".equals(batchCheckEntities.get(0).getIsReminder())) {
                ToastUtils2.showShortToast(batchCheckEntities.get(0).getNotReminderMsg());
            } else {
                Map<String, Object> params = new HashMap<>();
                params.put("data", batchCheckEntities);
                params.put("endMonth", selectDate);
                presenter.sendSms(params);
            }
        }
    }

    /**
     * Success requires a non-null result whose code is "0" and whose message equals the exact
     * success text. Anything else, including a null result, opens the same status screen in its
     * failure form.
     */
    @Override
    public void onSmsSent(SendSmsEntity sendSmsEntity) {
        Intent intent = new Intent(this, PaymentStatusActivity.class);
        intent.putExtra("title", getString(R.string.payment_send_result));
        if (sendSmsEntity != null && sendSmsEntity.getCode().equals("0") && sendSmsEntity.getMsg().equals("成功")) {
            intent.putExtra("success", true);
            intent.putExtra("content", "发送成功");
        } else {
            intent.putExtra("success", false);
            intent.putExtra("content", "发送失败");
        }
        intent.putExtra("button", "back");
        startActivity(intent);
    }

    /**
     * An empty or null message means no warning, so the bill screen opens at once. Otherwise the
     * message is shown first, and the bill screen opens only on confirm.
     */
    @Override
    public void onPaymentStatus(String msg) {
        if (TextUtils.isEmpty(msg)) {
            goToCallBill();
        } else {
            showReminderConfirm(msg);
        }
    }

    private void initView() {
        searchInput = findViewById(R.id.et_search_payment);
        houseLayout = findViewById(R.id.fl_choose_house);
        buildingLayout = findViewById(R.id.fl_choose_building);
        resourceLayout = findViewById(R.id.fl_choose_resource);
        levelLayout = findViewById(R.id.fl_choose_level);
        resourceList = findViewById(R.id.rv_resource);
        resourceSelector = findViewById(R.id.dsv_resource);
        projectSelector = findViewById(R.id.dsv_project);
        buildingSelector = findViewById(R.id.dsv_building);
        levelSelector = findViewById(R.id.dsv_level);
        projectSelector.showSearch();
        houseLayout.setOnClickListener(this);
        buildingLayout.setOnClickListener(this);
        resourceLayout.setOnClickListener(this);
        levelLayout.setOnClickListener(this);

        monthSelector = findViewById(R.id.payment_ddsv_month);
        monthSelector.setShowColor(Color.WHITE);
        monthSelector.setOnSelectListener(new DateDropdownSelectorView.DateSelectListener() {
            @Override
            public void onDateSelected(Date date, String dateStr) {
                selectDate = dateStr;
                requestBillList();
            }
        });

        // The picker range runs from the first day of 1900 to 100 years after the current time.
        Calendar startDate = Calendar.getInstance();
        startDate.set(1900, 0, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.add(Calendar.YEAR, 100);
        // Only the first two of the six field flags are on, which matches the "yyyy.MM" pattern
        // passed next.
        boolean[] type = new boolean[]{true, true, false, false, false, false};
        monthSelector.showPicker(
                type,
                "yyyy.MM",
                ResourceUtils2.getString(R.string.select_end_time),
                startDate,
                endDate
        );
        // Shows the month taken from the intent, which may be null if the intent had no such
        // extra.
        monthSelector.setDefaultText(selectDate);

        searchInput.setOnEditorActionListener(this::onSearchAction);
        searchInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                ClickTracker.onFocusChange(v, hasFocus);
                if (!hasFocus) {
                    KeyboardUtils2.hideKeyboard(v);
                }
            }
        });
        searchInput.setHint(getResources().getString(R.string.paysearch_hint));
        // Prefills the keyword from the intent, so that the first requestBillList already filters
        // by it.
        searchInput.setText(searchKeyword);

        resourceSelector.setDefaultText("全部资源");
        resourceSelector.setSelectedBg(ResourceUtils2.getColor(R.color.white));
        projectSelector.setSelectedBg(ResourceUtils2.getColor(R.color.white));
        buildingSelector.setSelectedBg(ResourceUtils2.getColor(R.color.white));
        levelSelector.setSelectedBg(ResourceUtils2.getColor(R.color.white));

        //支付概率筛选项
        levelSelector.setDefaultText("全部");
        // Keys are parsed as ints in onLevelSelected. "-1" turns filtering off, because
        // refreshBillList filters only when the value is zero or more, while "0" keeps only rows
        // whose level is 0.
        List<KeyValueEntity> payLevels = new ArrayList<>();
        payLevels.add(new KeyValueEntity("-1", "全部概率"));
        payLevels.add(new KeyValueEntity("1", "高概率"));
        payLevels.add(new KeyValueEntity("2", "中概率"));
        payLevels.add(new KeyValueEntity("0", "无标签"));
        levelSelector.setDataList(payLevels);

        projectSelector.setOnItemClickListener(this::onProjectSelected);
        buildingSelector.setOnItemClickListener(this::onBuildingSelected);
        resourceSelector.setOnItemClickListener(this::onResourceSelected);
        // The lambda captures payLevels so that the selection handler can set the list again with
        // the chosen key marked.
        levelSelector.setOnItemClickListener((entity, position) -> onLevelSelected(payLevels, entity, position));
    }

    /**
     * Reacts only to the keyboard's search action. It sends the typed text through RequestBuilder2
     * under a fixed key and then reloads the bill list. Returning true consumes the action, and
     * any other action falls through to default handling.
     */
    private boolean onSearchAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            new RequestBuilder2()
                    .setKey("subselect_collect_fee_according_object")
                    .put("key_select", searchInput.getText().toString())
                    .post();
            requestBillList();
            return true;
        }
        return false;
    }

    /**
     * Clearing gridId and loudId makes onGridsLoaded pick the first grid and onBuildingsLoaded
     * pick the first building of the new area.
     */
    private void onProjectSelected(KeyValueEntity keyValueEntity, int position) {
        areaId = keyValueEntity.getKey();
        gridId = "";
        loudId = "";
        presenter.loadGrids(UserInfoUtils.getUserAccount(), areaId);
    }

    /**
     * Clearing loudId makes onBuildingsLoaded fall back to the first building of the new grid.
     */
    private void onBuildingSelected(KeyValueEntity keyValueEntity, int position) {
        gridId = keyValueEntity.getKey();
        loudId = "";
        presenter.loadBuildings(areaId, gridId);
    }

    private void onResourceSelected(KeyValueEntity keyValueEntity, int position) {
        loudId = keyValueEntity.getKey();
        requestBillList();
    }

    /**
     * Marks the chosen key in the list, stores it as an int and filters the cached batchList. No
     * server request is made.
     */
    private void onLevelSelected(List<KeyValueEntity> payLevels, KeyValueEntity keyValueEntity, int position) {
        levelSelector.setDataListWithKeyword(payLevels, keyValueEntity.getKey());
        paySuccessLevel = Integer.parseInt(keyValueEntity.getKey());
        refreshBillList(batchList);
    }

    /**
     * A new dialog is built for each message. Confirm opens the bill screen and closes the dialog,
     * and cancel simply closes it.
     */
    private void showReminderConfirm(String msg) {
        final ConfirmDialog2 dialog2 = new ConfirmDialog2(this);
        dialog2.showWithCancelButton(msg, true);
        dialog2.setConfirmListener(new ConfirmDialog2.ConfirmClickListener() {
            @Override
            public void onConfirmClick() {
                goToCallBill();
                dialog2.dismiss();
            }
        });
    }

    /**
     * The "buildingId" parameter is filled from loudId, the building picked in resourceSelector.
     * endMonth converts the picked "yyyy.MM" month into that month's last day in "yyyy-MM-dd"
     * form. The search text is read live from the input box.
     */
    private void requestBillList() {
        Map<String, Object> params = new HashMap<>();
        params.put("areaId", areaId);
        params.put("butlerAccount", UserInfoUtils.getUserAccount());
        params.put("agingTypeId", "");
        params.put("buildingId", loudId);
        params.put("custNameObjectName", searchInput.getText().toString());
        params.put("endMonth", DateUtils.lastDayOfMonth("yyyy-MM-dd", selectDate, "yyyy.MM"));
        presenter.loadAgingCallDetail(params);
    }

    /**
     * Only the operation and call-pay views are registered, so taps elsewhere on a row do not
     * reach onAdapterChildClick.
     */
    private void initAdapter() {
        callAdapter = new ResourceAdapter();
        resourceList.setLayoutManager(new LinearLayoutManager(this));
        resourceList.setAdapter(callAdapter);
        callAdapter.addChildClickViewIds(R.id.tv_operation, R.id.tv_call_pay);
        callAdapter.setOnItemChildClickListener(this::onAdapterChildClick);
    }

    /**
     * The order in which items are added sets positions 0 to 5, which onOperationSelected maps to
     * actions by index. Reordering these lines changes which action each item starts.
     */
    private void initOperationPopup() {
        BaseQuickAdapter adapter = new OpertionAdapter();
        adapter.addData(new OpertionEntity(getString(R.string.payment_offline_call), R.drawable.payment_icon_opertion1));
        adapter.addData(new OpertionEntity(getString(R.string.payment_message), R.drawable.payment_icon_opertion2));
        adapter.addData(new OpertionEntity(getString(R.string.fee_reason), R.drawable.icon_arreas_reason));
        adapter.addData(new OpertionEntity(getString(R.string.payment_memo_record), R.drawable.payment_icon_opertion4));
        adapter.addData(new OpertionEntity(getString(R.string.payment_call_record), R.drawable.payment_icon_opertion5));
        adapter.addData(new OpertionEntity("拨打电话", R.drawable.payment_call));

        operationPopup = new OperationDialog(ResourceCallActivity.this);
        operationPopup.setDialogTitle("操作");
        operationPopup.setAdapter(adapter);
        adapter.setOnItemClickListener(this::onOperationSelected);
    }

    /**
     * Built once and reused every time the SMS action is picked for a row.
     */
    private void initSmsConfirmDialog() {
        confirmDialog = new ConfirmDialog(this);
        confirmDialog.setMessageText("确定向业主发送短信吗？");
        confirmDialog.setTitleTextHidden(true);
        confirmDialog.setCancelText("取消", this::onSmsCancelClick);
        confirmDialog.setConfirmText("确定", this::onSmsConfirmClick);
    }

    /**
     * The position is stored first because the popup, the dialogs and the presenter callbacks read
     * it later. Call-pay also stores selectedIndex and asks the presenter for the payment status,
     * whose answer returns in onPaymentStatus.
     */
    private void onAdapterChildClick(BaseQuickAdapter adapter, View view, int position) {
        clickedPosition = position;
        if (view.getId() == R.id.tv_operation) {
            operationPopup.show();

        } else if (view.getId() == R.id.tv_call_pay) {
            String objectId = callAdapter.getItem(position).getObjectId();
            selectedIndex = position;
            presenter.checkPaymentStatus(objectId);
        }
    }

    /**
     * The popup is closed before any action runs. Each case works on the row at clickedPosition.
     */
    private void onOperationSelected(BaseQuickAdapter adapter, View view, int operationPosition) {
        operationPopup.dismiss();
        Intent intent;
        switch (operationPosition) {
            case 0://线下呼叫
                intent = new Intent(this, OfflineCallActivity.class);
                intent.putExtra("params", callAdapter.getData().get(clickedPosition));
                // Started for a result with code 107, which onActivityResult handles.
                startActivityForResult(intent, 107);
                return;

            case 1://催缴短信
                // The SMS confirmation appears only when the row's relation code equals "02". For
                // any other value, a toast explains that the message cannot be sent.
                if (callAdapter.getData().get(clickedPosition).getZjRelation().equals("02")) {
                    confirmDialog.show();
                } else {
                    ToastUtils2.showShortToast("地产客户无法发送催缴短信");
                }
                break;

            case 2://欠费原因
                // Each query value is passed through Uri.encode, so characters such as & or spaces
                // in names cannot break the query string.
                intent = new Intent(this, WebViewJSActivity.class);
                intent.putExtra("jump_url", AppConfig.wyJfBaseUrl +
                        "/payment/h5/arrearReason?whId=" +
                        Uri.encode(callAdapter.getData().get(clickedPosition).getWeiheId()) + "&resourceId=" +
                        Uri.encode(callAdapter.getData().get(clickedPosition).getObjectId()) + "&whName=" +
                        Uri.encode(callAdapter.getData().get(clickedPosition).getWeiheName()) + "&resourceName=" +
                        Uri.encode(callAdapter.getData().get(clickedPosition).getObjectName())
                );
                startActivity(intent);
                break;

            case 3://备忘记录
                intent = new Intent(this, MemoRecordActivity.class);
                intent.putExtra("objectName", callAdapter.getData().get(clickedPosition).getObjectName());
                intent.putExtra("objectId", callAdapter.getData().get(clickedPosition).getObjectId());
                intent.putExtra("butlerAccount", callAdapter.getData().get(clickedPosition).getButlerAccount());
                intent.putExtra("params", callAdapter.getData().get(clickedPosition));
                startActivity(intent);
                break;

            case 4://联络记录
                intent = new Intent(this, CallRecordActivity.class);
                intent.putExtra("areaId", callAdapter.getData().get(clickedPosition).getAreaId());
                intent.putExtra("objectName", callAdapter.getData().get(clickedPosition).getObjectName());
                intent.putExtra("objectId", callAdapter.getData().get(clickedPosition).getObjectId());
                startActivity(intent);
                break;

            case 5://拨打电话
                BatchCallEntity dialEntity = callAdapter.getData().get(clickedPosition);
                // If the row has no phone numbers, a toast is shown and the dial dialog is
                // skipped.
                if (TextUtils.isEmpty(dialEntity.getCustPhones())) {
                    ToastUtils2.showShortToast("暂无业主电话");
                    return;
                }
                showDialDialog(dialEntity);
                break;
            default:
                break;
        }
    }

    /**
     * Builds a new dialog each time from the comma-separated number string. "a,b" gives two
     * entries, with "a" marked as commonly used. A string made only of commas, such as ",,",
     * splits to an empty array, which the length check guards against before get(0).
     */
    private void showDialDialog(BatchCallEntity dialEntity) {
        phoneDialog = new PaymentDialDialog(ResourceCallActivity.this);
        String strPhones = dialEntity.getCustPhones();
        List<DialEntity> dialEntityList = new ArrayList<>();
        if (!TextUtils.isEmpty(strPhones)) {
            String phones[] = strPhones.split(",");
            if (phones.length > 0) {
                for (String phone : phones) {
                    dialEntityList.add(new DialEntity(phone));
                }
                dialEntityList.get(0).setCommonlyUsed(true);
            }
        }
        phoneDialog.setDialList(dialEntityList);
        phoneDialog.show();
    }

    private void onSmsCancelClick(View view) {
        ClickTracker.onClick(view);
        confirmDialog.dismiss();
    }

    /**
     * Wraps the single row in a list and marks the request as a single reminder. The check result
     * returns in onSmsBatchChecked, which decides whether to send.
     */
    private void onSmsConfirmClick(View view) {
        ClickTracker.onClick(view);
        confirmDialog.dismiss();
        BatchCallEntity entity = callAdapter.getData().get(clickedPosition);
        HashMap<String, Object> params = new HashMap<>();
        List<BatchCallEntity> data = new ArrayList<>();
        data.add(entity);
        params.put("data", data);
        params.put("reminderType", "单个");
        presenter.loadButlerSmsCheck(params);
    }

    /**
     * With a level set, this builds a new filtered list, which is empty when the input is null or
     * empty. Without a level, the list passes through as it is, and may be null.
     */
    private void refreshBillList(List<BatchCallEntity> batchCallEntities) {
        if (paySuccessLevel >= 0) {
            List<BatchCallEntity> levelFiltered = new ArrayList<>();
            if (batchCallEntities != null && !batchCallEntities.isEmpty()) {
                for (BatchCallEntity entity : batchCallEntities) {
                    if (entity.getPaySuccessLevel() == paySuccessLevel)
                        levelFiltered.add(entity);
                }
            }
            callAdapter.setList(levelFiltered);

        } else {
            callAdapter.setList(batchCallEntities);
        }
    }

    /**
     * Owner data comes from selectedIndex, while the row passed to the bill screen comes from
     * clickedPosition. A call-pay click sets both to the same position.
     */
    private void goToCallBill() {
        String objectType = callAdapter.getItem(selectedIndex).getObjectType();
        List<ResourceOwner> ownerList = callAdapter.getItem(selectedIndex).getOwners();
        // With more than one owner, the user picks one in a dialog, and openCallBill then opens
        // the bill screen for that owner. With one owner or none, the bill screen opens directly
        // without owner extras.
        if (ownerList != null && ownerList.size() > 1) {//业主超过一个，弹出业主选择
            String[] names = new String[ownerList.size()];
            String[] custIds = new String[ownerList.size()];
            int[] moveOutStatuses = new int[ownerList.size()];
            for (int i = 0; i < ownerList.size(); i++) {
                names[i] = ownerList.get(i).getCustName();
                custIds[i] = ownerList.get(i).getCustId();
                moveOutStatuses[i] = ownerList.get(i).getMoveOutStatus();
            }
            final OwnerListDialog ownerListDialog = new OwnerListDialog(ResourceCallActivity.this);
            List<OwnerEntity> owners = new ArrayList<>();
            for (int i = 0; i < names.length; i++) {
                owners.add(new OwnerEntity(names[i], custIds[i], moveOutStatuses[i]));
            }
            ownerListDialog.setOwners(owners);
            ownerListDialog.setListener((custName, custId) ->
                    openCallBill(objectType, custName, custId));
            ownerListDialog.show();
        } else {
            final Intent intent = new Intent(this, CallBillActivity.class);
            intent.putExtra("data", callAdapter.getData().get(clickedPosition));
            intent.putExtra("objectType", objectType);
            intent.putExtra("selectDate", selectDate);
            startActivity(intent);
        }
    }

    /**
     * Like the direct branch of goToCallBill, but it also passes the name and id of the owner
     * chosen in the dialog.
     */
    private void openCallBill(String objectType, String custName, String custId) {
        final Intent intent = new Intent(ResourceCallActivity.this, CallBillActivity.class);
        intent.putExtra("data", callAdapter.getData().get(clickedPosition));
        intent.putExtra("custName", custName);
        intent.putExtra("custId", custId);
        intent.putExtra("objectType", objectType);
        intent.putExtra("selectDate", selectDate);
        startActivity(intent);
    }
}
