/*
 * Lists work orders waiting for the user's approval and lets the user open or approve them. init
 * checks for a member id, then loads the user's projects. showProjects selects all project ids and
 * requests the first page of pending approvals, which showPendingApproves puts into a fresh
 * adapter. The project and estate-type popups rewrite the shared selectedProjectCodes and
 * estateTypes lists and reload with both filters. A row click or close click records operateType
 * and selectedEntity and requests the order detail. showDetail then either opens
 * WorkOrderDetailActivity or checks approver rights and opens WorkOrderApproveDialog, whose
 * "approve_from_list" event reloads the list.
 */
package com.galnodor.workorder.activity;

import building.Region2;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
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
import com.galnodor.workorder.api.bean.DetailOperateResult;
import com.galnodor.workorder.api.bean.EstateTypeEnum;
import com.galnodor.workorder.api.bean.WorkOrderApproveEntity;
import com.galnodor.workorder.api.bean.WorkOrderDetailEntity;
import com.galnodor.workorder.base.BaseWorkOrderActivity;
import com.galnodor.workorder.dialog.EstateTypePopup;
import com.galnodor.workorder.dialog.ProjectSelectPopup;
import com.galnodor.workorder.dialog.WorkOrderApproveDialog;
import com.galnodor.workorder.view.ClassicRefreshHeaderView;
import com.zallato.parkcontrol.manager.UserManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import workorder.list.ApproveListAdapter;
import workorder.contract.WorkOrderApproveView;
import workorder.presenter.WorkOrderApprovePresenter;
import v2.ClickTracker;

public class WorkOrderApproveActivity extends BaseWorkOrderActivity implements OnRefreshListener,
        OnLoadMoreListener, WorkOrderApproveView, ApproveListAdapter.ApproveActionListener {
    /**
     * Set to "列表" or "审批" before each detail request; showDetail branches on it, and while it is
     * still empty a detail response does nothing.
     */
    private String operateType = "";
    private String memberId = "";
    private FragmentActivity context;
    private IRecyclerView recyclerView;
    private LoadMoreFooterView footerView;
    private ApproveListAdapter approveAdapter;
    private WorkOrderApprovePresenter presenter;
    /**
     * The row last clicked; the approve dialog receives this list entity, not the fetched detail.
     */
    private WorkOrderApproveEntity selectedEntity;
    private List<Region2> projects = new ArrayList<>();
    /**
     * Holds each project's getId(), filled in showProjects; choosing the all-projects entry copies
     * it into selectedProjectCodes.
     */
    private List<String> projectNames;
    /**
     * Current project filter, sent as projectsList in list requests and as projectCodes in detail
     * requests.
     */
    private List<String> selectedProjectCodes = new ArrayList<>();
    /**
     * Current estate-type filter; an empty list means no type filter is sent.
     */
    private List<Integer> estateTypes = new ArrayList<>();
    private TextView projectSelectView;
    private TextView sortSelectView;
    /**
     * Package-private so the two popup listeners can show and hide this overlay; it is assigned in
     * initRecyclerView.
     */
    View backgroundAlphaView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setMainLayout(R.layout.activity_workorder_approve_new);
        init();
    }

    /**
     * 请求工单审批列表
     */
    private void requestApproveList(List<String> selectedProjectCode, List<Integer> estateTypes) {
        Map<String, Object> params = new HashMap<>();
        // Every list request carries the current user's member id, account, nickname and phone.
        params.put("currentUserMemberId", UserManager.getInstance().getUid());
        params.put("currentUserAccount", WorkOrderCache.getAccountPrefixUpper());
        params.put("currentUserName", UserInfoUtils.getUserNickname());
        // currentUserPhone is the user phone when it is non-empty and has no '*'; otherwise it is
        // the login phone.
        if (UserInfoUtils.getUserPhone() != null && !UserInfoUtils.getUserPhone().equals("")) {
            params.put("currentUserPhone", UserInfoUtils.getUserPhone());
            if (UserInfoUtils.getUserPhone().indexOf('*') != -1) {
                params.put("currentUserPhone", UserInfoUtils.getLoginPhone());
            }
        } else {
            params.put("currentUserPhone", UserInfoUtils.getLoginPhone());
        }
        params.put("projectsList", selectedProjectCode);//项目code
        // A null or empty type list leaves projectEstateTypes out of the request entirely.
        if (estateTypes != null && !estateTypes.isEmpty()) {
            params.put("projectEstateTypes", estateTypes);//业态
        }
        // Only the first page of at most 100 rows is requested, and each reload replaces the shown
        // list.
        params.put("pageNum", 1);//页码
        params.put("pageSize", 100);//条数

        // The result comes back through showPendingApproves.
        presenter.loadPendingApprovals(params);
    }

    /**
     * 请求项目列表
     *
     * @param memberId 用户id
     */
    private void requestWorkOrders(String memberId) {
        presenter.loadProjects(memberId);
    }

    /**
     * 请求工单详情
     */
    private void requestOrderDetail(WorkOrderApproveEntity entity) {
        Map<String, Object> params = new HashMap<>();

        params.put("workOrderCode", entity.getWorkOrderCode());
        params.put("currentUserMemberId", UserManager.getInstance().getUid());
        params.put("currentUserAccount", WorkOrderCache.getAccountPrefixUpper());
        params.put("currentUserName", UserInfoUtils.getUserNickname());
        // Same phone choice as in requestApproveList.
        if (UserInfoUtils.getUserPhone() != null && !UserInfoUtils.getUserPhone().equals("")) {
            params.put("currentUserPhone", UserInfoUtils.getUserPhone());
            if (UserInfoUtils.getUserPhone().indexOf('*') != -1) {
                params.put("currentUserPhone", UserInfoUtils.getLoginPhone());
            }
        } else {
            params.put("currentUserPhone", UserInfoUtils.getLoginPhone());
        }
        // Detail requests carry the current project selection.
        params.put("projectCodes", selectedProjectCodes);
        // The response comes back through showDetail, which reads operateType to decide what to
        // do.
        presenter.loadApproveDetail(params);
    }

    /**
     * 初始化标题栏
     */
    private void initTitleBar() {
        TextView backText = (TextView) findViewById(R.id.txtBack);
        backText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickTracker.onClick(view);
                finish();
            }
        });

        TextView titleText = (TextView) findViewById(R.id.txtHeader);
        titleText.setText("非关工单审批");
    }

    /**
     * 初始化列表
     */
    private void initRecyclerView() {
        recyclerView = (IRecyclerView) findViewById(R.id.rvApprove);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        projectSelectView = (TextView) findViewById(R.id.pr_select_project);
        sortSelectView = (TextView) findViewById(R.id.estate_select_sort);
        backgroundAlphaView=(View)findViewById(R.id.background_alpha);
        footerView = (LoadMoreFooterView) recyclerView.getLoadMoreFooterView();
        recyclerView.setRefreshEnabled(false);
        final ClassicRefreshHeaderView mRefreshHeader = new ClassicRefreshHeaderView(context);
        // Header height is 72 dp converted to pixels for this screen.
        mRefreshHeader.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                AppUtils.dpToPx(this, 72.0F)));
        recyclerView.setRefreshHeaderView(mRefreshHeader);
        recyclerView.setOnRefreshListener(this);

        projectSelectView.setOnClickListener(this::showProjectPopup);
        sortSelectView.setOnClickListener(this::showEstateTypePopup);
    }

    private void onApproveSuccess(String res) {
        ToastUtils2.showShortToast("工单已审批");
        // Reloads with the current project and estate-type filters; an empty type list is swapped
        // for a new empty one, which requestApproveList omits either way.
        requestApproveList(selectedProjectCodes, estateTypes.isEmpty() ? new ArrayList<>() : estateTypes);
    }

    private void onProjectSelected(Region2 project) {
        projectSelectView.setText(project.getName());

        // An entry with an empty id selects every loaded project id; otherwise only that project's
        // id is kept.
        if (TextUtils.isEmpty(project.getId())) {
            selectedProjectCodes.clear();
            selectedProjectCodes.addAll(projectNames);
        } else {
            selectedProjectCodes.clear();
            selectedProjectCodes.add(project.getId());
        }
        // This reload keeps the current estate-type filter.
        requestApproveList(selectedProjectCodes, estateTypes);
    }

    private void showProjectPopup(View view) {
        ClickTracker.onClick(view);
        // The current label text goes to the popup, and ApprovePopupListener dims the screen while
        // it is open.
        new ProjectSelectPopup(this, projectSelectView, projects, projectSelectView.getText().toString(),new ApprovePopupListener(this), project -> onProjectSelected(project)).show();
    }

    private void onEstateTypeSelected(EstateTypeEnum estate) {
        // A null choice means all estate types: the filter is cleared and the label is reset to
        // "全部业态".
        if (estate == null) {
            sortSelectView.setText("全部业态");
            estateTypes.clear();
        } else {
            sortSelectView.setText(estate.getName());

            estateTypes.clear();
            estateTypes.add(estate.getCode());
        }
        requestApproveList(selectedProjectCodes, estateTypes);
    }

    private void showEstateTypePopup(View view) {
        ClickTracker.onClick(view);
        new EstateTypePopup(this, sortSelectView,
                sortSelectView.getText().toString(), new EstatePopupListener(this), estate ->
                onEstateTypeSelected(estate)
        ).show();
    }

    private void init() {
        memberId = UserManager.getInstance().getUid();
        Log.d("memberId:", String.valueOf(memberId));

        // Without a member id the screen closes at once and nothing is requested.
        if (TextUtils.isEmpty(memberId)) {
            ToastUtils2.showShortToast("用户id获取失败, 请重试");
            this.finish();
            return;
        }

        // context must be set before initView, since the layout manager, the refresh header and
        // later adapters are built with it.
        context = this;
        initView();
        initData();
        initEvent();
    }

    private void initData() {
        requestWorkOrders(memberId);
    }

    private void initEvent() {
        // The key matches the one given to WorkOrderApproveDialog in showDetail; each event on it
        // reloads the list, observed with this activity as lifecycle owner.
        LiveEventBus.get("approve_from_list", String.class).observe(context, res -> onApproveSuccess(res));
    }

    private void initView() {
        initTitleBar();
        initRecyclerView();
    }


    @Override
    public void onRefresh() {
    }

    @Override
    public void onLoadMore() {
    }

    @Override
    public void onItemClick(WorkOrderApproveEntity entity, int pos) {
        // show the details
        operateType = "列表";
        selectedEntity = entity;
        this.requestOrderDetail(entity);
    }

    @Override
    public void showPendingApproves(List<WorkOrderApproveEntity> workOrders) {
        // A new adapter replaces the old one on every response, and setListener routes row and
        // close clicks back to this activity.
        approveAdapter = new ApproveListAdapter(context, workOrders);
        approveAdapter.setListener(this);
        recyclerView.setIAdapter(approveAdapter);
    }

    @Override
    public void showHandledApproves(List<WorkOrderApproveEntity> workOrders) {
    }

    @Override
    public void showCopiedApproves(List<WorkOrderApproveEntity> workOrders) {
    }

    @Override
    public void showDetail(WorkOrderDetailEntity entity) {
        if (operateType.equals("列表")) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putSerializable("entity", entity);
            bundle.putString("type", "approve");
            intent.setClass(WorkOrderApproveActivity.this, WorkOrderDetailActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);
        } else if (operateType.equals("审批")) {
            DetailOperateResult aor = entity.getApproveOperateResult();
            List<ApproveLevelEntity> reqUsers = null;
            // Each result code picks one approver level: DR050 level one, DR013 level two, DR060
            // level three. A null result or any other code leaves reqUsers null, so the user gets
            // the no-permission notice.
            switch (aor != null ? aor.getCode() : "") {
                case "DR050":
                    reqUsers = entity.getApproveLevelOne();
                    break;
                case "DR013":
                    reqUsers = entity.getApproveLevelTwo();
                    break;
                case "DR060":
                    reqUsers = entity.getApproveLevelThree();
                    break;
                default:
            }
            boolean can = false;
            if (null != reqUsers) {
                // The value from getUserAccount is compared, ignoring case, with each operator
                // account; the first match allows the action.
                String acc = UserInfoUtils.getUserAccount();
                for (int i = 0; i < reqUsers.size(); i++) {
                    if (acc.equalsIgnoreCase(reqUsers.get(i).getOperateUserAccount())) {
                        can = true;
                        break;
                    }
                }
            }
            // Example: code DR013, the current account abc, and a level-two operator account ABC
            // open the dialog; with no match the notice "暂无权限操作" is shown instead.
            if (can) {
                new WorkOrderApproveDialog(context, selectedEntity, "approve_from_list").show();
            } else {
                showNoticeDialog("暂无权限操作");
            }
        }
    }

    @Override
    public void showProjects(List<Region2> projects) {
        // A null or empty project list closes the screen after a toast.
        if (projects == null || projects.isEmpty()) {
            ToastUtils2.showShortToast("项目列表不能为空,请联系管理员");
            finish();
            return;
        }

        this.projects = projects;
        projectNames = new ArrayList<>();

        for (Region2 p : projects) {
            // Project ids, not display names, are collected here.
            projectNames.add(p.getId());
        }

        selectedProjectCodes.addAll(projectNames);
        // First load: all projects, with no estate-type filter.
        requestApproveList(selectedProjectCodes, new ArrayList<>());
    }

    @Override
    public BasePresenter getBasePresenter() {
        // Built here and kept in the field; every request method calls this presenter.
        presenter = new WorkOrderApprovePresenter(new ApprovalRepository2(), this);
        return presenter;
    }

    @Override
    public void showMessage(String message) {
        // Any message shows the same project-list toast as an empty project list and closes the
        // screen.
        ToastUtils2.showShortToast("项目列表不能为空,请联系管理员");
        finish();
    }

    @Override
    public void onCloseClick(WorkOrderApproveEntity entity, int pos) {
        // Close clicks take the approve path in showDetail, while row clicks take the detail path.
        operateType = "审批";
        selectedEntity = entity;
        this.requestOrderDetail(entity);
    }
}
