/*
 * Drives a payment manager's workbench: a project dropdown, two sets of three rate values and a
 * list of call summaries grouped by aging type. onCreate builds the views and the adapter, then
 * asks the presenter for the current account's projects. The list arrives in showProjects, which
 * picks the first project, fills the dropdown and requests the aging data; that data lands in
 * onSuccess. Picking another project in the dropdown updates areaId and areaName and reloads the
 * aging data. The area and butler fields are shared state, read later when the filter, memo and
 * batch-call screens are opened.
 */
package com.galnodor.staff.newpayment.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.galnodor.staff.R;
import com.galnodor.staff.base.activity.BaseRequestWithTitleActivity;
import com.galnodor.staff.bean.newpayment.PaymentManagerEntity;
import com.galnodor.staff.bean.newpayment.ProjectEntity;
import com.galnodor.staff.widget.PaymentStringDropdownSelectorView;
import com.galnodor.staff.widget.entity.KeyValueEntity;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import adapters.AgingCallSumAdapter;

import contracts.PaymentManagerModel;
import contracts.PaymentManagerView;

import models.PaymentManagerModelImpl;

import mvp.BasePresenter;

import presenters.PaymentManagerPresenter;

import v2.ClickTracker;

import utils.DensityUtil;
import utils.ToastUtils;
import app.util.UserInfoUtils;

/**
 * 收款经理工作台
 */
@NBSInstrumented
public class PaymentMangerActivity extends BaseRequestWithTitleActivity<PaymentManagerEntity> implements View.OnClickListener,  PaymentManagerView {

    /**
     * View references are assigned in initView and must be set before initAdapter or any presenter
     * callback touches them.
     */
    private TextView filterView;
    private TextView memoView;
    private PaymentStringDropdownSelectorView projectSelector;
    private LinearLayout selectorContainer;

    private TextView plnCollRateView;
    private TextView realCollRateView;
    private TextView progressRateView;

    private TextView sumPlnCollRateView;
    private TextView sumRealCollRateView;
    private TextView sumProgressRateView;

    private RecyclerView agingRecyclerView;
    private AgingCallSumAdapter agingAdapter;

    /**
     * Filled only from the first indicator row in onSuccess; they stay null until such a row
     * arrives, and are then forwarded to the memo screen.
     */
    private String butlerName;
    private String butlerPhone;
    /**
     * The selected project; it is set by showProjects or by a dropdown pick, and loadAgingData and
     * the click handlers read it.
     */
    private String areaId;
    private String areaName;

    /**
     * Set in createPresenter and kept here so that the typed presenter methods can be called
     * without casting the base presenter.
     */
    private PaymentManagerPresenter presenter;

    /**
     * Uses agingRecyclerView, so it has to run after initView; the adapter's list is later
     * replaced wholesale by onSuccess.
     */
    private void initAdapter() {
        agingAdapter = new AgingCallSumAdapter();

        agingRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        agingRecyclerView.setAdapter(agingAdapter);
        // 设置Item子控件监听器
        agingAdapter.addChildClickViewIds(R.id.call_tv);
        // Only the call button inside a row is registered, so position always refers to the row
        // whose button was tapped.
        agingAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.call_tv){
                // 点击了呼叫按钮
                if (TextUtils.isEmpty(agingAdapter.getData().get(position).getAgingTypeId())){
                    ToastUtils.show("账龄类型不能为空");
                    return;
                }
                Intent intent = new Intent(this,BatchCallActivity.class);
                // The area id comes from the tapped row, while the area name comes from the
                // project currently selected in the dropdown.
                intent.putExtra("areaId",agingAdapter.getData().get(position).getAreaId());
                intent.putExtra("areaName",areaName);
                intent.putExtra("agingType",agingAdapter.getData().get(position).getAgingType());
                intent.putExtra("agingTypeId",agingAdapter.getData().get(position).getAgingTypeId());

                startActivity(intent);
            }
        });
    }

    /**
     * Wires the two text buttons to onClick and sets up the project dropdown; selectorContainer is
     * the anchor the dropdown is shown in.
     */
    private void initView() {
        filterView = findViewById(R.id.change_filter_tv);
        memoView = findViewById(R.id.memo_tv);

        projectSelector = findViewById(R.id.project_selector);
        selectorContainer = findViewById(R.id.selector_container);

        plnCollRateView = findViewById(R.id.pln_coll_rate_tv);
        realCollRateView = findViewById(R.id.real_coll_rate_tv);
        progressRateView = findViewById(R.id.progress_rate_tv);

        sumPlnCollRateView = findViewById(R.id.sum_pln_coll_rate_tv);
        sumRealCollRateView = findViewById(R.id.sum_real_coll_rate_tv);
        sumProgressRateView = findViewById(R.id.sum_progress_rate_tv);

        agingRecyclerView = findViewById(R.id.unpaid_rv);

        filterView.setOnClickListener(this);
        memoView.setOnClickListener(this);

        projectSelector.setTextSelectAlignment(Gravity.LEFT);
        projectSelector.setOnClickListener(v -> {
            ClickTracker.onClick(v);
            projectSelector.show(selectorContainer, 0, 0);
        });
        projectSelector.setSearchVisible();
        // A pick stores the entity's key as areaId and its value as areaName before reloading,
        // because loadAgingData reads these fields.
        projectSelector.setOnItemClickListener((keyValueEntity, position) -> {
            areaId = keyValueEntity.getKey();
            areaName = keyValueEntity.getValue();
            loadAgingData();
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses the dropdown so that it is not left attached once the activity goes away.
        projectSelector.dismiss();
    }

    @Override
    public void onSuccess(PaymentManagerEntity data) {
        // Only the first indicator row is displayed; if the list is empty the rate views and
        // butler fields keep their earlier values.
        if (data.getCallIndicator().getData().size() > 0) {
            plnCollRateView.setText(formatPercent(data.getCallIndicator().getData().get(0).getCurPlnCollRate()));
            realCollRateView.setText(formatPercent(data.getCallIndicator().getData().get(0).getCurRealCollRate()));
            progressRateView.setText(formatPercent(data.getCallIndicator().getData().get(0).getCurProgressRate()));

            sumPlnCollRateView.setText(formatPercent(data.getCallIndicator().getData().get(0).getSumPlnCollRate()));
            sumRealCollRateView.setText(formatPercent(data.getCallIndicator().getData().get(0).getSumRealCollRate()));
            sumProgressRateView.setText(formatPercent(data.getCallIndicator().getData().get(0).getSumProgressRate()));

            butlerName = data.getCallIndicator().getData().get(0).getButlerName();
            butlerPhone = data.getCallIndicator().getData().get(0).getButlerPhone();
        }
        // The aging list is replaced on every successful load, even when the indicator list was
        // empty.
        agingAdapter.setList(data.getCallIndicator().getAgingCallSum().getData());

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // While the dropdown is open, any touch only closes it and is not passed on to the views
        // beneath, so one tap cannot both dismiss the dropdown and press a button.
        if (projectSelector.isShowing()) {
            projectSelector.dismiss();
            return false;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void showProjects(List<ProjectEntity> projectList) {
        // With no projects, areaId stays unset, no aging data is requested and the dropdown stays
        // empty.
        if (projectList == null || projectList.size() == 0) {
            return;
        }
        projectSelector.setDefaultText(projectList.get(0).getAreaName());
        // 默认第一个项目
        areaId = projectList.get(0).getAreaId();
        areaName = projectList.get(0).getAreaName();
        // 加载账龄数据
        loadAgingData();
        // Converts each project into a key/value pair (area id, area name) so that a pick hands
        // both values back to the listener in initView.
        List<KeyValueEntity> dataList = new ArrayList<>();
        for (ProjectEntity value : projectList) {
            KeyValueEntity keyValueEntity = new KeyValueEntity(value.getAreaId(), value.getAreaName());
            dataList.add(keyValueEntity);
        }
        projectSelector.setDataList(dataList);
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v,this);
        ClickTracker.onClick(v);
        // Repeated quick taps are dropped; the exit hook is called before returning so that each
        // enter call is matched by an exit call.
        if (DensityUtil.isFastClick()) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        int viewId = v.getId();
        if (viewId == R.id.change_filter_tv) {
            // 资源筛选
            Intent intent = new Intent(this,ResourceFilterActivity.class);
            intent.putExtra("areaId",areaId);
            startActivity(intent);
        }else if (viewId == R.id.memo_tv) {
            Intent intent = new Intent(this,MemoReminderActivity.class);
            // The memo screen gets the selected area and the butler details taken from the last
            // onSuccess, which may still be null.
            intent.putExtra("areaId",areaId);
            intent.putExtra("areaName",areaName);
            intent.putExtra("butlerName",butlerName);
            intent.putExtra("butlerPhone",butlerPhone);
            startActivity(intent);
        }
        NBSActionInstrumentation.onClickEventExit();;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        setTitle2(getString(R.string.payment_manger_workbench));
        addChildView(R.layout.activity_payment_manger);
        // initView must come before initAdapter, because the adapter setup uses the recycler view
        // that initView looks up.
        initView();
        initAdapter();
        // presenter is the field assigned in createPresenter and must already be non-null here;
        // this call starts the chain that ends in showProjects.
        presenter.loadProjects(UserInfoUtils.getAccount());
        NBSAppInstrumentation.activityCreateEndIns();;
    }

    @Override
    public BasePresenter<PaymentManagerModel, PaymentManagerView> createPresenter() {
        presenter = new PaymentManagerPresenter((PaymentManagerModel) new PaymentManagerModelImpl(), this);
        return presenter;
    }

    /**
     * 获取账龄的统计数据
     */
    private void loadAgingData(){
        // The request holds the logged-in account and the selected areaId; if no project has been
        // chosen yet, areaId is null.
        Map<String,Object> param = new HashMap<>();
        param.put("butlerAccount",UserInfoUtils.getAccount());
        param.put("areaId",areaId);
        presenter.loadAgingCallSum(param);
    }


    /**
     * 转换为保留两位小数的百分比
     * @param data 比率
     * @return 转换后的format
     */
    private String formatPercent(String data) {
        // Parses the rate as a fraction and formats it as a percent with exactly two decimals, so
        // "0.5" becomes 50.00% and "0.12345" becomes 12.35% (separators follow the default
        // locale). A string that fails to parse yields an empty string.
        try {
            NumberFormat nt = NumberFormat.getPercentInstance();
            nt.setMaximumFractionDigits(2);
            nt.setMinimumFractionDigits(2);
            return nt.format(Double.parseDouble(data));
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return "";
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode,getClass().getName());
        return super.onKeyDown(keyCode, event);
    }
    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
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
    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

}
