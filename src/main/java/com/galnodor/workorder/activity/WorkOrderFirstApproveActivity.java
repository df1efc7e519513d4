/*
 * Lists first-level approvals and lets the user open a work order or approve it. After checking
 * the user's member id and account, init asks the presenter for the member's projects.
 * showProjects collects their ids and requests one page of approvals, which showCopiedApproves
 * puts into the list. A row tap or approve tap records which action was chosen and fetches the
 * detail. showDetail then either opens WorkOrderDetailActivity or, if the user is among the
 * level-one approvers, opens an approval dialog. The dialog's event key is observed in initEvent
 * to reload the list.
 */
package com.galnodor.workorder.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.imagepicker.WorkOrderCache;
import app.util.AppUtils;
import app.util.ToastUtils2;
import app.util.UserInfoUtils;
import app.workorder.remote.ApprovalRepository2;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.galnodor.common.oldarch.mvp.presenter.BasePresenter;
import com.galnodor.common.widget.LoadMoreFooterView;
import com.galnodor.workorder.R;
import com.galnodor.workorder.api.bean.ApproveLevelEntity;
import com.galnodor.workorder.api.bean.WorkOrderApproveEntity;
import com.galnodor.workorder.api.bean.WorkOrderDetailEntity;
import com.galnodor.workorder.base.BaseWorkOrderActivity;
import com.galnodor.workorder.dialog.WorkOrderApproveDialog;
import com.galnodor.workorder.view.ClassicRefreshHeaderView;
import com.zallato.parkcontrol.manager.UserManager;

import building.Region2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import workorder.contract.WorkOrderApproveView;
import workorder.list.ApproveListAdapter;
import workorder.presenter.WorkOrderApprovePresenter;

import v2.ClickTracker;

/**
 * 一级审批列表页
 */
public class WorkOrderFirstApproveActivity extends BaseWorkOrderActivity implements OnRefreshListener, OnLoadMoreListener, WorkOrderApproveView, ApproveListAdapter.ApproveActionListener {

    private static final String TAG = "WorkOrderFirstApproveActivity";

    /**
     * Same object as this, assigned in init. It serves as the context for views and as the
     * lifecycle owner for the event observer.
     */
    private FragmentActivity activity;
    private IRecyclerView recyclerView;
    private ApproveListAdapter approveAdapter;

    private WorkOrderApprovePresenter presenter;
    private LoadMoreFooterView footerView;
    private WorkOrderApproveEntity approveEntity;

    private String memberId = "";
    private String account = "";
    /**
     * Holds one of two marker strings set by the click handlers. showDetail compares against the
     * same literals to choose between opening the detail page and checking approval rights.
     */
    private String action = "";
    /**
     * Set only in showProjects and sent with both list and detail requests. Rows exist only after
     * it is set, because the list is requested from showProjects.
     */
    private List<String> projectCodes;

    /**
     * 加载项目回调
     * @param entities 项目列表
     */
    @Override
    public void showProjects(List<Region2> entities) {
        // A null or empty result shows a toast and closes the page. The return stops any list
        // request.
        if (entities == null || entities.isEmpty()) {
            ToastUtils2.showShortToast("\u9879\u76ee\u5217\u8868\u4e0d\u80fd\u4e3a\u7a7a,\u8bf7\u8054\u7cfb\u7ba1\u7406\u5458");
            finish();
            return;
        }
        // Only the ids are kept. For example, regions with ids "P1" and "P2" give projectCodes
        // [P1, P2].
        projectCodes = new ArrayList<>();
        for (Region2 e : entities) {
            projectCodes.add(e.getId());
        }
        requestApproveList();
    }

    @Override
    public BasePresenter getBasePresenter() {
        // This is the only place presenter is assigned. initData and every request method
        // dereference it, so the requests made from init rely on this having been called first.
        presenter = new WorkOrderApprovePresenter(new ApprovalRepository2(), this);
        return presenter;
    }

    @Override
    public void showMessage(String message) {
        // Shows the same fixed toast that showProjects uses for an empty project list, then closes
        // the page.
        ToastUtils2.showShortToast("\u9879\u76ee\u5217\u8868\u4e0d\u80fd\u4e3a\u7a7a,\u8bf7\u8054\u7cfb\u7ba1\u7406\u5458");
        finish();
    }

    /**
     * Refresh is disabled in initRecycler and only the first page is ever requested, so this
     * callback and onLoadMore do nothing.
     */
    @Override
    public void onRefresh() {
    }

    @Override
    public void onLoadMore() {
    }

    /**
     * The list is filled only through showCopiedApproves, so this callback and showHandledApproves
     * leave it unchanged.
     */
    @Override
    public void showPendingApproves(List<WorkOrderApproveEntity> entities) {
    }

    @Override
    public void showHandledApproves(List<WorkOrderApproveEntity> entities) {
    }

    /**
     * 列表 -> 点击事件
     *
     * @param entity  审批实体
     * @param viewPos 索引
     */
    @Override
    public void onItemClick(WorkOrderApproveEntity entity, int viewPos) {
        // Both click handlers store the entity and the action before the asynchronous detail
        // request, because showDetail reads both when the result arrives.
        action = "\u5217\u8868";
        approveEntity = entity;
        requestApproveDetail(approveEntity);
    }

    /**
     * 审批 -> 点击事件
     *
     * @param entity  审批实体
     * @param viewPos 索引
     */
    @Override
    public void onCloseClick(WorkOrderApproveEntity entity, int viewPos) {
        action = "\u5ba1\u6279";
        approveEntity = entity;
        requestApproveDetail(approveEntity);
    }

    @Override
    public void showCopiedApproves(List<WorkOrderApproveEntity> entities) {
        // Each reload builds a new adapter over the returned list, so refreshed data replaces the
        // old rows.
        approveAdapter = new ApproveListAdapter(activity, entities, 1);
        approveAdapter.setListener(this);
        recyclerView.setIAdapter(approveAdapter);
    }

    @Override
    public void showDetail(WorkOrderDetailEntity entity) {
        // If action matches neither literal, nothing happens.
        if (action.equals("\u5217\u8868")) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putSerializable("entity", entity);
            bundle.putString("type", "approve");
            intent.setClass(this, WorkOrderDetailActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);
        } else if (action.equals("\u5ba1\u6279")) {
            // Scans every level-one approver and compares accounts case-insensitively with
            // UserInfoUtils.getUserAccount(), so "ABC" matches "abc". An empty approver list
            // leaves hasUser false and shows the notice dialog.
            boolean hasUser = false;
            for (int i = 0; i < entity.getApproveLevelOne().size(); i++) {
                if (((ApproveLevelEntity) entity.getApproveLevelOne().get(i)).getOperateUserAccount().equalsIgnoreCase(UserInfoUtils.getUserAccount())) {
                    hasUser = true;
                }
            }
            if (hasUser) {
                // The clicked list entity is passed, not the fetched detail. The key
                // "approve_from_firstlist" is the one initEvent observes, so a completed approval
                // reloads the list.
                WorkOrderApproveDialog dialog = new WorkOrderApproveDialog(activity, approveEntity, "approve_from_firstlist");
                dialog.show();
            } else {
                showNoticeDialog("\u6682\u65e0\u6743\u9650\u64cd\u4f5c");
            }
        }

    }

    /**
     * 通过member获取项目
     *
     * @param memberId 操作人Id
     */
    private void requestApprovesByMember(String memberId) {
        presenter.loadProjects(memberId);
    }

    /**
     * 请求审批信息
     */
    private void requestApproveList() {
        // Requests page 1 with up to 100 records. No later page is requested anywhere in this
        // activity.
        Map<String, Object> params = new HashMap<>();
        params.put("currentUserMemberId", memberId);
        params.put("currentUserAccount", WorkOrderCache.getAccountPrefixUpper());
        params.put("currentUserName", UserInfoUtils.getUserNickname());
        // currentUserPhone uses the user phone unless it is null, empty or contains '*', in which
        // case the login phone is sent instead.
        if (null == UserInfoUtils.getUserPhone() || UserInfoUtils.getUserPhone().equals("")) {
            params.put("currentUserPhone", UserInfoUtils.getLoginPhone());
        } else {
            params.put("currentUserPhone", UserInfoUtils.getUserPhone());
            if (UserInfoUtils.getUserPhone().indexOf('*') != -1) {
                params.put("currentUserPhone", UserInfoUtils.getLoginPhone());
            }
        }
        params.put("projectCodes", projectCodes);
        params.put("pageNum", 1);
        params.put("pageSize", 100);
        presenter.loadDoneApprovals(params);
    }

    /**
     * 请求审批详情
     *
     * @param approveEntity Code
     */
    private void requestApproveDetail(WorkOrderApproveEntity approveEntity) {
        Map<String, Object> params = new HashMap<>();
        // Identifies the work order by the code of the clicked row.
        params.put("workOrderCode", approveEntity.getWorkOrderCode());
        params.put("currentUserMemberId", memberId);
        params.put("currentUserAccount", WorkOrderCache.getAccountPrefixUpper());
        params.put("currentUserName", UserInfoUtils.getUserNickname());
        // Chooses the phone by the same rule as requestApproveList: a value containing '*', such
        // as a masked number, is replaced by the login phone.
        if (null == UserInfoUtils.getUserPhone() || UserInfoUtils.getUserPhone().equals("")) {
            params.put("currentUserPhone", UserInfoUtils.getLoginPhone());
        } else {
            params.put("currentUserPhone", UserInfoUtils.getUserPhone());
            if (UserInfoUtils.getUserPhone().indexOf('*') != -1) {
                params.put("currentUserPhone", UserInfoUtils.getLoginPhone());
            }
        }
        params.put("projectCodes", projectCodes);
        presenter.loadApproveDetail(params);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setMainLayout(R.layout.activity_workorder_approve);
        init();
    }

    /**
     * 初始化
     */
    private void init() {
        // account is used only for this check and the log line. Requests send
        // WorkOrderCache.getAccountPrefixUpper() instead.
        memberId = UserManager.getInstance().getUid();
        account = UserManager.getInstance().getAccount();
        Log.d("GetMemberId", TAG + " id: " + memberId + " account: " + account);
        if (TextUtils.isEmpty(memberId) || TextUtils.isEmpty(account)) {
            ToastUtils2.showShortToast("memberId\u6216\u8d26\u53f7\u83b7\u53d6\u5931\u8d25, \u8bf7\u91cd\u8bd5");
            finish();
        } else {
            // activity must be set before initView and initEvent, because initRecycler uses it as
            // the context and initEvent uses it as the lifecycle owner.
            activity = this;
            initView();
            initData();
            initEvent();
        }
    }

    private void initData() {
        // Starts the chain loadProjects → showProjects → requestApproveList → showCopiedApproves.
        requestApprovesByMember(memberId);
    }

    /**
     * 事件监听
     */
    private void initEvent() {
        // 监听工单审批
        LiveEventBus.get("approve_from_firstlist", String.class).observe(activity, new Observer<String>() {
            @Override
            public void onChanged(String msg) {
                // The observer is tied to this activity's lifecycle. Each post shows a toast and
                // reloads the list with the same projectCodes.
                ToastUtils2.showShortToast("\u5de5\u5355\u5df2\u5ba1\u6279");
                requestApproveList();
            }
        });
    }

    private void initView() {
        initHeader();
        initRecycler();
    }

    private void initHeader() {
        // 返回
        TextView backView = (TextView) findViewById(R.id.txtBack);
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                finish();
            }
        });
        TextView headerView = (TextView) findViewById(R.id.txtHeader);
        headerView.setText("\u4e00\u7ea7\u5ba1\u6279\u5217\u8868");
    }

    /**
     * 初始化列表
     */
    private void initRecycler() {
        recyclerView = (IRecyclerView) findViewById(R.id.rvApprove);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        footerView = (LoadMoreFooterView) recyclerView.getLoadMoreFooterView();
        // A refresh header and listener are still installed below, but with refresh disabled,
        // pull-to-refresh does not trigger.
        recyclerView.setRefreshEnabled(false);
        // 设置下拉刷新
        RelativeLayout headerLayout = new ClassicRefreshHeaderView(activity);
        // The header is 72dp tall, converted to pixels for this screen's density.
        headerLayout.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, AppUtils.dpToPx(this, 72f)));
        recyclerView.setRefreshHeaderView(headerLayout);

        recyclerView.setOnRefreshListener(this);
    }

}
