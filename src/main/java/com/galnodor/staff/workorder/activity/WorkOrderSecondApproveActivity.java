/*
 * Shows the work orders waiting at the second approval level and lets the user open one or approve
 * it. onCreate sets the layout and calls init, which reads the member id and account from
 * UserManager, closes the screen if either is empty, and otherwise builds the title bar and list
 * and asks the presenter to load data. When onProjectsLoaded receives projects, their org ids
 * become projectCodes and requestSecondApproveList fetches the list, which showApproveList binds.
 * A row click or approve click stores pageMode and approveEntity, then requests the detail, and
 * onDetailLoaded reads both to either open the detail screen or check permission and show the
 * approve dialog.
 */
package com.galnodor.staff.workorder.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.galnodor.staff.R;
import com.galnodor.staff.bean.workorder.WorkOrderApproveEntity;
import com.galnodor.staff.bean.workorder.WorkOrderDetailEntity;
import com.galnodor.staff.bean.workorder.WorkOrderProjectInfoEntity;
import com.galnodor.staff.workorder.base.BaseWorkOrderActivity;
import com.galnodor.staff.workorder.view.ClassicRefreshHeaderView;
import com.galnodor.staff.workorder.view.LoadMoreFooterView;
import com.zallato.parkcontrol.manager.UserManager;

import account.AccountHelper;

import adapter.ApproveListAdapter;

import contract.ApproveListView;

import dialog.ApproveDialog;

import model.ApproveRepository;

import mvp.BasePresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import presenter.ApprovePresenter;

import v2.ClickTracker;

import util.DensityUtil;
import util.ToastUtils;
import app.util.UserInfoUtils;

/**
 * 页面：二级审批列表，审批界面弹框
 */

@NBSInstrumented
public class WorkOrderSecondApproveActivity extends BaseWorkOrderActivity implements OnRefreshListener, OnLoadMoreListener, ApproveListView, ApproveListAdapter.OnItemClickListener {

    private static final String TAG = WorkOrderSecondApproveActivity.class.getSimpleName();

    //用户id
    private String memberId = "";
    //工号
    private String account = "";

    private ApprovePresenter presenter;
    private IRecyclerView recyclerView;
    private FragmentActivity activity;
    private LoadMoreFooterView footerView;
    private ApproveListAdapter adapter;

    /**
     * Org ids of the user's projects, null until onProjectsLoaded fills it, and sent as
     * projectCodes with every second-level list request.
     */
    private List<String> projectCodes;
    /**
     * Row chosen by the last list or approve click; onDetailLoaded hands it to the approve dialog,
     * so a second click before the first detail arrives replaces it.
     */
    private WorkOrderApproveEntity approveEntity;
    /**
     * Set by onListItemClick or onApproveClick just before the detail request and read by
     * onDetailLoaded to tell what the reply is for; while it is still empty onDetailLoaded matches
     * neither branch and does nothing.
     */
    private String pageMode = "";

    /**
     * 初始化接口数据
     */
    private void init() {
        // Both ids must be non-empty; if either is missing the screen finishes before any view,
        // request or event observer is set up.
        memberId = UserManager.getInstance().getUid();
        account = UserManager.getInstance().getAccount();
        Log.d("GetMemberId", TAG + " id: " + memberId + " account: " + account);
        if (TextUtils.isEmpty(memberId) || TextUtils.isEmpty(account)) {
            ToastUtils.showToast("memberId或账号获取失败, 请重试");
            finish();
        } else {
            // activity must be set before initView, because the layout manager, refresh header,
            // adapter and event observer all use it as context or lifecycle owner.
            activity = this;
            initView();
            initData();
            initEvent();
        }

    }

    @Override
    public void showApproveList(List<WorkOrderApproveEntity> approveList) {
        // Each result builds a fresh adapter and replaces the previous one, so the click listener
        // is attached again every time.
        adapter = new ApproveListAdapter(activity, approveList, 2);
        adapter.setItemClickListener(this);
        recyclerView.setIAdapter(adapter);
    }

    @Override
    public void showEmptyApproveList(List<WorkOrderApproveEntity> approveList) {
    }

    private void initData() {
        // memberId is known to be non-empty here because init only reaches initData after its
        // check.
        loadApproveList(memberId);
    }

    private void initEvent() {
        // Observed with this activity as lifecycle owner; onDetailLoaded builds ApproveDialog with
        // this same key, and each value received reloads the list from page 1.
        LiveEventBus.get("approve_from_secondlist", String.class).observe(activity, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                ToastUtils.showToast("工单已审批");
                requestSecondApproveList();
            }
        });
    }

    private void initView() {
        initTitleBar();
        initRecyclerView();
    }

    private void loadApproveList(String memberId) {
        presenter.loadApproveList(memberId);
    }

    private void requestSecondApproveList() {
        // Reuses projectCodes from onProjectsLoaded, so this must run after that callback has
        // filled it; it asks for a single page of up to 100 orders.
        Map<String, Object> params = new HashMap<>();
        params.put("currentUserMemberId", memberId);
        params.put("currentUserAccount", AccountHelper.getAccount());
        params.put("currentUserName", UserInfoUtils.getUserName());
        // Phone rule: null or empty uses the default phone; otherwise the stored phone is put,
        // then overwritten by the default if it contains character code 42. For example, a stored
        // phone without that character is sent unchanged.
        if (UserInfoUtils.getPhone() == null || UserInfoUtils.getPhone().equals("")) {
            params.put("currentUserPhone", UserInfoUtils.getDefaultPhone());
        } else {
            params.put("currentUserPhone", UserInfoUtils.getPhone());

            if(UserInfoUtils.getPhone().indexOf(42) != -1) {
                params.put("currentUserPhone", UserInfoUtils.getDefaultPhone());
            }
        }
        params.put("projectCodes", projectCodes);
        params.put("pageNum", 1);
        params.put("pageSize", 100);
        presenter.requestSecondApproveList(params);
    }

    private void requestApproveDetail(WorkOrderApproveEntity approveEntity) {
        // Same user fields and phone rule as requestSecondApproveList, plus the clicked row's work
        // order code; the reply arrives in onDetailLoaded.
        Map<String, Object> params = new HashMap<>();
        params.put("workOrderCode", approveEntity.getWorkOrderCode());
        params.put("currentUserMemberId", memberId);
        params.put("currentUserAccount", AccountHelper.getAccount());
        params.put("currentUserName", UserInfoUtils.getUserName());
        if (UserInfoUtils.getPhone() == null || UserInfoUtils.getPhone().equals("")) {
            params.put("currentUserPhone", UserInfoUtils.getDefaultPhone());
        } else {
            params.put("currentUserPhone", UserInfoUtils.getPhone());

            if(UserInfoUtils.getPhone().indexOf(42) != -1) {
                params.put("currentUserPhone", UserInfoUtils.getDefaultPhone());
            }
        }
        presenter.requestApproveDetail(params);
    }

    private void initTitleBar() {
        TextView returnTitle = findViewById(R.id.tv_return_text);
        // Tapping the back text closes the screen; the instrumentation enter and exit calls wrap
        // the handler.
        returnTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                ClickTracker.onClick(v);
                finish();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        TextView title = (TextView) findViewById(R.id.tv_title_content);
        title.setText("二级审批列表");
    }

    private void initRecyclerView() {
        recyclerView = (IRecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));

        footerView = (LoadMoreFooterView) recyclerView.getLoadMoreFooterView();

        //这是官方的方法屏蔽掉刷新
        recyclerView.setRefreshEnabled(false);

        ClassicRefreshHeaderView headerView = new ClassicRefreshHeaderView(activity);
        headerView.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                DensityUtil.dp2px(this, 72.0F)));
        recyclerView.setRefreshHeaderView(headerView);
        recyclerView.setOnRefreshListener(this);

    }

    /**
     * 列表项点击事件
     *
     * @param approveEntity
     * @param position
     */
    @Override
    public void onListItemClick(WorkOrderApproveEntity approveEntity, int position) {
        // The mode has to be set before the request, since onDetailLoaded learns why the detail
        // was fetched only from this field.
        pageMode = "列表";
        this.approveEntity = approveEntity;
        requestApproveDetail(approveEntity);
    }

    /**
     * 审批信息查询成功
     *
     * @param entity
     */
    @Override
    public void onDetailLoaded(WorkOrderDetailEntity entity) {

        if (pageMode.equals("列表")) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putSerializable("entity", entity);
            bundle.putString("type", "approve");
            intent.setClass(this, WorkOrderDetailActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);
        } else if (pageMode.equals("审批")) {
            boolean hasPermission = false;
            // Permission holds if any second-level approver's operate account equals the login
            // account, ignoring case; for example, approvers A001 and b002 with login B002 match
            // on the second entry, and an empty approver list leaves it false.
            for (int i = 0; i < entity.getApproveLevelTwo().size(); i++) {
                if (entity.getApproveLevelTwo().get(i).getOperateUserAccount().equalsIgnoreCase(UserInfoUtils.getLoginAccount())) {
                    hasPermission = true;
                }
            }
            if (hasPermission) {
                // The dialog gets the row stored by the click rather than the loaded detail, and
                // the same key that initEvent observes.
                ApproveDialog fragmentDialog = new ApproveDialog(activity, approveEntity, "approve_from_secondlist");
                fragmentDialog.show();
            } else {
                showMessage("暂无权限操作");
            }

        }

    }

    /**
     * 列表项点击事件：审批按钮点击事件
     *
     * @param approveEntity
     * @param position
     */
    @Override
    public void onApproveClick(WorkOrderApproveEntity approveEntity, int position) {
        // Like onListItemClick, but marks the request for approval so the reply leads to the
        // permission check instead of the detail screen.
        pageMode = "审批";
        this.approveEntity = approveEntity;
        requestApproveDetail(approveEntity);
    }

    @Override
    public void onProjectsLoaded(List<WorkOrderProjectInfoEntity> projects) {
        // A null or empty list ends the screen; the return keeps projectCodes unset and no list
        // request is made.
        if (projects == null || projects.isEmpty()) {
            ToastUtils.showToast("项目列表不能为空,请联系管理员");
            finish();
            return;
        }
        // A new list is built on each call, one org id per project in order; projects with org ids
        // 10 and 20 give [10, 20].
        projectCodes = new ArrayList<>();
        for (WorkOrderProjectInfoEntity project : projects) {
            projectCodes.add(project.getOrgId());
        }
        requestSecondApproveList();
    }

    @Override
    public void onProjectsError(String error) {
        // A failed project load also finishes the screen, so the second-level list is never
        // requested on this path.
        ToastUtils.showToast("项目列表不能为空,请联系管理员");
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        // The layout must be set before init, since init looks up the title bar and list views in
        // it.
        setContentLayout(R.layout.workorder_activity_approve_two);
        init();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public BasePresenter createPresenter() {
        // presenter is only assigned here, so this must have run before init calls into it.
        return presenter = new ApprovePresenter(new ApproveRepository(), this);
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onLoadMore() {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Reports the key to the monitoring agent, then leaves handling to the base class.
        NBSActionInstrumentation.onKeyDownAction(keyCode,this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onStart() {
        // The agent hears of the start before super.onStart and of its end after it; onRestart and
        // onResume wrap super the same way, while onStop reports only before super.
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }

    @Override
    public void onRestart(){
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }
    @Override
    public void onResume(){
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }
}
