/*
 * Lists work orders awaiting first-level approval for the signed-in user and lets the user open or
 * approve one. init checks the user id and account, then asks the presenter for the approve list.
 * showProjectList turns the received projects into org-id codes and requests the first page, which
 * showFirstList renders. A row tap or approve tap stores the action and entity, then fetches the
 * order detail. showApproveDetail then either opens WorkOrderDetailActivity or, if the user is a
 * level-one operator, shows ApproveDialog, whose channel "approve_from_firstlist" is observed here
 * so that a finished approval reloads the list.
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
import com.galnodor.staff.bean.workorder.WorkOrderApproveEntity;
import com.galnodor.staff.bean.workorder.WorkOrderDetailEntity;
import com.galnodor.staff.bean.workorder.WorkOrderProjectInfoEntity;
import com.galnodor.staff.workorder.base.BaseWorkOrderActivity;
import com.galnodor.staff.workorder.view.ClassicRefreshHeaderView;
import com.galnodor.staff.workorder.view.LoadMoreFooterView;
import com.zallato.parkcontrol.manager.UserManager;

import adapters.ApproveListAdapter;

import dialogs.ApproveDialog;

import contracts.ApproveListView;

import mvp.BasePresenter;

import models.ApproveRepository;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import presenters.ApprovePresenter;

import helpers.AccountHelper;

import v2.ClickTracker;

import app.util.UserInfoUtils;
import utils.DensityUtil;
import utils.ToastUtils;

@NBSInstrumented
public class WorkOrderFirstApproveActivity
        extends BaseWorkOrderActivity
        implements OnRefreshListener,
        OnLoadMoreListener,
        ApproveListView,
        ApproveListAdapter.OnApproveClickListener {

    private static final String TAG = WorkOrderFirstApproveActivity.class.getSimpleName();
    private ApprovePresenter presenter;
    private IRecyclerView recyclerView;
    private LoadMoreFooterView footerView;
    /**
     * Org ids of the user's projects, filled in showProjectList; both request maps send it, so a
     * request made before that sends null.
     */
    private List<String> projectCodes;
    private String uid = "";
    private String account = "";
    private ApproveListAdapter adapter;
    /**
     * Entity of the last tapped row; ApproveDialog receives this, not the fetched detail.
     */
    private WorkOrderApproveEntity selectedApprove;
    private FragmentActivity activity;
    // Which item action requested the detail: "列表" opens it, "审批" approves it
    private String action = "";

    private void init() {
        uid = UserManager.getInstance().getUid();
        account = UserManager.getInstance().getAccount();
        Log.d("GetMemberId", TAG + " id: " + uid + " account: " + account);
        // If either value is missing, the screen closes before any view setup or presenter call.
        if (TextUtils.isEmpty(uid) || TextUtils.isEmpty(account)) {
            ToastUtils.show("memberId或账号获取失败, 请重试");
            finish();
        } else {
            activity = this;
            initView();
            initData();
            initEvent();
        }
    }

    private void initData() {
        loadApproveList(uid);
    }

    private void initEvent() {
        // Observed with this activity as lifecycle owner; the string payload is ignored, and only
        // the event's arrival matters.
        LiveEventBus.get("approve_from_firstlist", String.class)
                .observe(activity, new Observer<String>() {
                    @Override
                    public void onChanged(String s) {
                        ToastUtils.show("工单已审批");
                        // Reloads with the stored projectCodes, so it relies on showProjectList
                        // having run.
                        requestFirstList();
                    }
                });
    }

    private void initView() {
        initTitleBar();
        initRecyclerView();
    }

    private void requestFirstList() {
        Map<String, Object> map = new HashMap<>();
        map.put("currentUserMemberId", uid);
        map.put("currentUserAccount", AccountHelper.getAccount());
        map.put("currentUserName", UserInfoUtils.getUserName());
        // Phone rule: a null or empty phone, or one containing '*', is replaced by
        // getFallbackPhone(). For example "12**34" is sent as the fallback, and "1234" is sent as
        // is.
        if (UserInfoUtils.getUserPhone() == null || UserInfoUtils.getUserPhone().equals("")) {
            map.put("currentUserPhone", UserInfoUtils.getFallbackPhone());
        } else {
            map.put("currentUserPhone", UserInfoUtils.getUserPhone());
            if (UserInfoUtils.getUserPhone().indexOf('*') != -1) {
                map.put("currentUserPhone", UserInfoUtils.getFallbackPhone());
            }
        }
        map.put("projectCodes", projectCodes);
        // A single fixed request: page 1 with up to 100 rows.
        map.put("pageNum", 1);
        map.put("pageSize", 100);
        presenter.fetchFirstList(map);
    }

    private void loadApproveList(String id) {
        // Starts the chain; requestFirstList is then called from showProjectList or after an
        // approval event.
        presenter.fetchApproveList(id);
    }

    private void requestApproveDetail(WorkOrderApproveEntity entity) {
        Map<String, Object> map = new HashMap<>();
        // Same user fields and phone rule as requestFirstList, plus the work order code and
        // without paging.
        map.put("workOrderCode", entity.getWorkOrderCode());
        map.put("currentUserMemberId", uid);
        map.put("currentUserAccount", AccountHelper.getAccount());
        map.put("currentUserName", UserInfoUtils.getUserName());
        if (UserInfoUtils.getUserPhone() == null || UserInfoUtils.getUserPhone().equals("")) {
            map.put("currentUserPhone", UserInfoUtils.getFallbackPhone());
        } else {
            map.put("currentUserPhone", UserInfoUtils.getUserPhone());
            if (UserInfoUtils.getUserPhone().indexOf('*') != -1) {
                map.put("currentUserPhone", UserInfoUtils.getFallbackPhone());
            }
        }
        map.put("projectCodes", projectCodes);
        presenter.fetchApproveDetail(map);
    }

    private void initTitleBar() {
        ((TextView) findViewById(2131299902)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                ClickTracker.onClick(v);
                finish();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        ((TextView) findViewById(2131299985)).setText("一级审批列表");
    }

    private void initRecyclerView() {
        recyclerView = (IRecyclerView) findViewById(2131298753);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        footerView = (LoadMoreFooterView) recyclerView.getLoadMoreFooterView();
        // Pull-to-refresh is switched off, though a header and this listener are still attached.
        recyclerView.setRefreshEnabled(false);
        ClassicRefreshHeaderView headerView = new ClassicRefreshHeaderView(activity);
        // The 72 dp header height is converted to pixels for the current screen density.
        headerView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(this, 72.0F)));
        recyclerView.setRefreshHeaderView(headerView);
        recyclerView.setOnRefreshListener(this);
    }

    @Override
    public BasePresenter createPresenter() {
        // presenter is assigned only here, so every request method depends on this having been
        // called first.
        presenter = new ApprovePresenter(new ApproveRepository(), this);
        return presenter;
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void showFirstList(List<WorkOrderApproveEntity> list) {
        // A new adapter is built for each load, with this activity as its click listener.
        adapter = new ApproveListAdapter(activity, list, 1);
        adapter.setOnApproveClickListener(this);
        recyclerView.setIAdapter(adapter);
    }

    @Override
    public void onItemClick(WorkOrderApproveEntity entity, int position) {
        // action and selectedApprove are set before the request because showApproveDetail reads
        // them when the detail arrives; a second tap before then decides the branch.
        action = "列表";
        selectedApprove = entity;
        requestApproveDetail(entity);
    }

    @Override
    public void onApproveClick(WorkOrderApproveEntity entity, int position) {
        action = "审批";
        selectedApprove = entity;
        requestApproveDetail(entity);
    }

    @Override
    public void showProjectList(List<WorkOrderProjectInfoEntity> list) {
        // A null or empty project list closes the screen with the same toast as
        // onProjectListError.
        if (list == null || list.isEmpty()) {
            ToastUtils.show("项目列表不能为空,请联系管理员");
            finish();
            return;
        }
        projectCodes = new ArrayList<>();
        for (WorkOrderProjectInfoEntity entity : list) {
            // Each project's getOrgId() becomes one code.
            projectCodes.add(entity.getOrgId());
        }
        requestFirstList();
    }

    @Override
    public void showApproveDetail(WorkOrderDetailEntity strings) {
        // Branches on the action stored by the last tap; any other value does nothing.
        if (action.equals("列表")) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putSerializable("entity", strings);
            // Opens the detail screen with the fetched detail and type "approve".
            bundle.putString("type", "approve");
            intent.setClass(this, WorkOrderDetailActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);
        } else if (action.equals("审批")) {
            int permissionFlag = 0;
            // The user may approve if any level-one entry's operateUserAccount matches
            // getUserAccount() ignoring case: "ABC" matches "abc". The loop does not stop at the
            // first match.
            for (int i = 0; i < strings.getApproveLevelOne().size(); i++) {
                if (strings.getApproveLevelOne().get(i).getOperateUserAccount()
                        .equalsIgnoreCase(UserInfoUtils.getUserAccount()))
                    permissionFlag = 1;
            }
            // The dialog is told to post on "approve_from_firstlist", which initEvent observes to
            // reload the list.
            if (permissionFlag != 0) new ApproveDialog(activity, selectedApprove, "approve_from_firstlist").show();
            else showNoticeDialog("暂无权限操作");
        }
    }

    @Override
    public void showApproveList(List<WorkOrderApproveEntity> list) {

    }

    @Override
    public void onProjectListError(String error) {
        ToastUtils.show("项目列表不能为空,请联系管理员");
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        // The layout is set before init, which looks views up by id.
        addChildView(2131493092);
        init();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void onStart() {
        // Instrumentation hooks around each super call; there is no screen logic in these
        // overrides.
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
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
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

    @Override
    public boolean onKeyDown(int paramInt, KeyEvent paramKeyEvent) {
        NBSActionInstrumentation.onKeyDownAction(paramInt, getClass().getName());
        return super.onKeyDown(paramInt, paramKeyEvent);
    }
}
