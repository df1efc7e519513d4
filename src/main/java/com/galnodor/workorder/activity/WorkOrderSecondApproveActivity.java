/*
 * Shows second-level approvals for the current user and lets them view one or approve it. init
 * checks credentials, sets up the top bar and list, then asks the presenter for projects.
 * showProjects keeps the project ids and calls requestApproveList, which sends the user's
 * identity, the codes and a 100-row first page to loadCopiedApprovals. Rows are shown when
 * showHandledApproves is called. Tapping an item or its close action stores actionType and the
 * entity, then requests details; showDetail branches on actionType. Approval goes through
 * WorkOrderApproveDialog, which is keyed "approve_from_secondlist"; an event on that key reloads
 * the list.
 */
package com.galnodor.workorder.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import building.Region2;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.galnodor.common.oldarch.mvp.presenter.BasePresenter;
import com.galnodor.common.widget.LoadMoreFooterView;
import com.galnodor.workorder.R;
import com.galnodor.workorder.api.bean.WorkOrderApproveEntity;
import com.galnodor.workorder.api.bean.WorkOrderDetailEntity;
import com.galnodor.workorder.base.BaseWorkOrderActivity;
import com.galnodor.workorder.dialog.WorkOrderApproveDialog;
import com.galnodor.workorder.view.ClassicRefreshHeaderView;
import com.zallato.parkcontrol.manager.UserManager;

import app.util.AppUtils;
import app.util.ToastUtils2;
import app.util.UserInfoUtils;

import app.imagepicker.WorkOrderCache;
import app.workorder.remote.ApprovalRepository2;

import workorder.contract.WorkOrderApproveView;
import workorder.list.ApproveListAdapter;
import workorder.presenter.WorkOrderApprovePresenter;

import v2.ClickTracker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WorkOrderSecondApproveActivity extends BaseWorkOrderActivity implements OnRefreshListener, OnLoadMoreListener, WorkOrderApproveView, ApproveListAdapter.ApproveActionListener {

    private static final String TAG = WorkOrderSecondApproveActivity.class.getSimpleName();
    private WorkOrderApprovePresenter presenter;
    private IRecyclerView recyclerView;
    /**
     * Set to this in init; used as the context for views and adapter and as the lifecycle owner
     * for the event observer.
     */
    private FragmentActivity activity;
    private String memberId = "";
    private String account = "";
    private LoadMoreFooterView footerView;

    private ApproveListAdapter adapter;
    /**
     * Written by onItemClick or onCloseClick just before a detail request; showDetail reads it to
     * decide between opening detail and approving. A third value matches neither branch, so
     * nothing happens.
     */
    private String actionType = "";
    private WorkOrderApproveEntity approveEntity;
    /**
     * Null until showProjects fills it; requestApproveList puts it into the request as it stands.
     */
    private List<String> projectCodes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setMainLayout(R.layout.activity_workorder_approve);
        init();
    }

    /**
     * Starts the load chain: only projects are requested here, and the approval list follows once
     * showProjects has the codes.
     */
    private void loadApproveList(String memberId) {
        presenter.loadProjects(memberId);
    }
    /**
     * Called from showProjects and from the approval event. Only page 1 with up to 100 rows is
     * requested.
     */
    private void requestApproveList(){
        Map<String, Object> data = new HashMap<>();
        data.put("currentUserMemberId", memberId);
        data.put("currentUserAccount", WorkOrderCache.getAccountPrefixUpper());
        data.put("currentUserName", UserInfoUtils.getUserNickname());
        // "currentUserPhone" takes the user phone only when it is non-empty and contains no '*'.
        // Otherwise it takes the login phone.
        if (UserInfoUtils.getUserPhone() != null && !UserInfoUtils.getUserPhone().equals("")){
            data.put("currentUserPhone", UserInfoUtils.getUserPhone());
            if (UserInfoUtils.getUserPhone().indexOf('*') != -1){
                data.put("currentUserPhone", UserInfoUtils.getLoginPhone());
            }
        }else {
            data.put("currentUserPhone", UserInfoUtils.getLoginPhone());
        }
        data.put("projectCodes", projectCodes);
        data.put("pageNum", 1);
        data.put("pageSize", 100);
        presenter.loadCopiedApprovals(data);
    }
    /**
     * Same identity fields as the list request plus the work-order code. The answer goes to
     * showDetail.
     */
    private void requestApproveDetail(WorkOrderApproveEntity entity){
        Map<String, Object> data = new HashMap<>();
        data.put("workOrderCode", entity.getWorkOrderCode());
        data.put("currentUserMemberId", memberId);
        data.put("currentUserAccount", WorkOrderCache.getAccountPrefixUpper());
        data.put("currentUserName", UserInfoUtils.getUserNickname());
        // Same phone rule as the list request: e.g. a stored phone containing '*' is replaced by
        // the login phone.
        if (UserInfoUtils.getUserPhone() != null && !UserInfoUtils.getUserPhone().equals("")){
            data.put("currentUserPhone", UserInfoUtils.getUserPhone());
            if (UserInfoUtils.getUserPhone().indexOf('*') != -1){
                data.put("currentUserPhone", UserInfoUtils.getLoginPhone());
            }
        }else {
            data.put("currentUserPhone", UserInfoUtils.getLoginPhone());
        }

        presenter.loadApproveDetail(data);
    }
    private void initTopBar(){
        TextView back = findViewById(R.id.txtBack);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                finish();
            }
        });
        TextView header = findViewById(R.id.txtHeader);
        header.setText("二级审批列表");
    }

    private void initRecyclerView() {
        recyclerView = findViewById(R.id.rvApprove);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        footerView = (LoadMoreFooterView) recyclerView.getLoadMoreFooterView();
        // Pull-to-refresh is switched off; the 72dp header and listener are still installed on the
        // list.
        recyclerView.setRefreshEnabled(false);

        ClassicRefreshHeaderView refreshHeaderView = new ClassicRefreshHeaderView(activity);
        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AppUtils.dpToPx(this, 72.0F));
        refreshHeaderView.setLayoutParams(params1);
        recyclerView.setRefreshHeaderView(refreshHeaderView);
        recyclerView.setOnRefreshListener(this);
    }
    private void init(){
        memberId = UserManager.getInstance().getUid();
        account = UserManager.getInstance().getAccount();

        Log.d("GetMemberId", TAG + " id: " + memberId + " account: " + account);

        // Without a member id and account no request can be built, so the screen closes before any
        // view is set up.
        if (TextUtils.isEmpty(memberId) || TextUtils.isEmpty(account)) {
            ToastUtils2.showShortToast("memberId或账号获取失败, 请重试");
            finish();
            return;
        }
        activity = this;
        initView();
        initData();
        initEvent();
    }


    private void initData() {
        loadApproveList(memberId);
    }

    private void initEvent() {
        // Any string posted on this key shows the approved toast and reloads the list. The key
        // matches the one handed to WorkOrderApproveDialog in showDetail.
        LiveEventBus.get("approve_from_secondlist", String.class).observe(activity, new Observer<String>(){
            @Override
            public void onChanged(String result) {
                ToastUtils2.showShortToast("工单已审批");
                requestApproveList();
            }
        });
    }

    private void initView() {
        initTopBar();
        initRecyclerView();
    }

    @Override
    public void showProjects(List<Region2> result) {
        // An empty or null project list closes the screen; otherwise the ids are collected in
        // order and the list is requested.
        if (result == null || result.isEmpty()){
            ToastUtils2.showShortToast("项目列表不能为空,请联系管理员");
            finish();
            return;
        }
        projectCodes = new ArrayList<>();

        for (Region2 item : result) {
            projectCodes.add(item.getId());
        }
        requestApproveList();
    }

    @Override
    public BasePresenter getBasePresenter() {
        presenter = new WorkOrderApprovePresenter(new ApprovalRepository2(), this);
        return presenter;
    }

    @Override
    public void showMessage(String message) {
        ToastUtils2.showShortToast("项目列表不能为空,请联系管理员");
        finish();
    }

    @Override
    public void showPendingApproves(List<WorkOrderApproveEntity> entities) {

    }

    @Override
    public void showCopiedApproves(List<WorkOrderApproveEntity> entities) {

    }

    @Override
    public void showHandledApproves(List<WorkOrderApproveEntity> entities) {
        adapter = new ApproveListAdapter(activity, entities, 2);
        adapter.setListener(this);
        recyclerView.setIAdapter(adapter);
    }

    @Override
    public void showDetail(WorkOrderDetailEntity detailEntity) {
        if (actionType.equals("列表")){
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putSerializable("entity", detailEntity);
            bundle.putString("type", "approve");
            intent.setClass(this, WorkOrderDetailActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);
        }else if (actionType.equals("审批")){
            // Starts false, so an empty level-two approver list denies approval. The loop has no
            // break; one matching account is enough.
            boolean havePermission = false;
            // Permission is granted if any level-two approver's account equals getUserAccount(),
            // ignoring case.
            for (int i = 0; i < detailEntity.getApproveLevelTwo().size(); i++){
                if (detailEntity.getApproveLevelTwo().get(i).getOperateUserAccount().equalsIgnoreCase(UserInfoUtils.getUserAccount())){
                    havePermission = true;
                }
            }
            if (havePermission){
                // The dialog gets the list row stored in approveEntity, not the fetched detail,
                // and the event key that triggers the reload.
                WorkOrderApproveDialog dialog = new WorkOrderApproveDialog(activity, approveEntity, "approve_from_secondlist");
                dialog.show();
            }else {

                showNoticeDialog("暂无权限操作");
            }
        }
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onLoadMore() {
    }

    @Override
    public void onItemClick(WorkOrderApproveEntity entity, int position) {
        actionType = "列表";
        approveEntity = entity;
        requestApproveDetail(entity);
    }

    @Override
    public void onCloseClick(WorkOrderApproveEntity entity, int position) {
        actionType = "审批";
        approveEntity = entity;
        requestApproveDetail(entity);
    }
}
