/*
 * Shows a list of pooled work orders, lets the user open, grab (seckill) or dispatch one, and
 * keeps the list fresh through pull-to-refresh and app-wide LiveEventBus events. The user's
 * account details go into request maps that WorkOrderPoolPresenter sends, and the presenter
 * answers through the WorkOrderPoolView callbacks: showPoolList, showPoolDetail,
 * showSeckillSucceeded and showSeckillFailed. showPoolList drops null entries, then scores and
 * sorts the orders on a single background thread against the sort rules passed in the arguments,
 * and rebuilds the adapter on the UI thread. Arguments are read in onCreate, before onCreateView
 * starts the first load, and the presenter field is set only by getBasePresenter, which must run
 * before any request method.
 */
package app.welronex;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.galnodor.common.oldarch.fragment.BaseRequestFragment;
import com.galnodor.common.oldarch.mvp.presenter.BasePresenter;
import com.galnodor.common.widget.LoadMoreFooterView;
import com.galnodor.workorder.R;
import com.galnodor.workorder.activity.WorkOrderDetailActivity;
import com.galnodor.workorder.api.bean.StatisticRankingFactor;
import com.galnodor.workorder.api.bean.WorkOrderDetailEntity;
import com.galnodor.workorder.api.bean.WorkOrderPoolEntity;
import com.galnodor.workorder.api.bean.WorkOrderSortLevelEntity;
import com.galnodor.workorder.dialog.WorkOrderSendDialog;
import com.galnodor.workorder.view.ClassicRefreshHeaderView;

import app.util.AppUtils;
import app.util.DateUtils;
import app.util.ResourceUtils2;
import app.util.ToastUtils2;
import app.util.UserInfoUtils;

import app.workorder.sort.WorkOrderPoolScoreComparator;
import app.imagepicker.WorkOrderCache;
import app.workorder.remote.WorkOrderRepository;
import workorder.contract.WorkOrderPoolView;
import workorder.list.WorkOrderPoolAdapter;
import workorder.presenter.WorkOrderPoolPresenter;
import logging.Logger2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 工单池列表
 */
public class WorkOrderPoolListFragment
        extends BaseRequestFragment
        implements WorkOrderPoolAdapter.OnPoolItemClickListener,
        OnRefreshListener,
        OnLoadMoreListener,
        WorkOrderPoolView {

    private View rootView;
    private Context context;
    /**
     * The refresh spinner on this list is cleared by each request-ending callback (end, error,
     * empty, success, network error) and by a throttled pull.
     */
    private IRecyclerView recyclerView;
    /**
     * Replaced with a new adapter on every showPoolList, so it holds no state across loads, and it
     * is null until the first list arrives.
     */
    private WorkOrderPoolAdapter adapter;
    /**
     * Assigned only in getBasePresenter; every load, detail and seckill request goes through it.
     */
    private WorkOrderPoolPresenter presenter;
    /**
     * Swapped for a new list by the background task in showPoolList, then scored and sorted in
     * place, so the adapter built from the same list shows the sorted order.
     */
    private List<WorkOrderPoolEntity> workOrders;
    /**
     * Taken from the recycler view in initView; onLoadMore reads its state and sets its status.
     */
    private LoadMoreFooterView loadMoreFooter;
    /**
     * A single thread, so the sort jobs from successive showPoolList calls run one at a time in
     * the order they were submitted.
     */
    ExecutorService executor = Executors.newSingleThreadExecutor();

    //账号信息
    private String memberId;
    /**
     * Null when the "projects" argument is missing, and then sent to the presenter as null.
     */
    private List<String> projectCodes;
    /**
     * Rules that drive sortWorkOrderList; only entries whose sort type is "1" add to a score.
     */
    private List<WorkOrderSortLevelEntity> sortLevels;
    /**
     * Set by transferWorkOrder and read by showSeckillSucceeded to request the detail of the order
     * that was just grabbed.
     */
    private WorkOrderPoolEntity selectedEntity;

    private long lastRefreshTime;  // 记录上次刷新时间
    /**
     * Minimum gap, in milliseconds, between two pull-to-refresh loads; onRefresh compares against
     * lastRefreshTime.
     */
    private long refreshInterval = 10 * 1000; // 下拉刷新间隔时间

    /**
     * Asks the presenter for the detail of one pool entry, identified by its code and dispatch
     * time limit, together with the current user's member id, account, nickname and phone.
     */
    private void grabWorkOrder(WorkOrderPoolEntity entity){
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("workOrderCode", entity.getWorkOrderCode());
        requestMap.put("dispatchTimeLimit", entity.getDispatchTimeLimit());
        requestMap.put("currentUserMemberId", memberId);
        requestMap.put("currentUserAccount", WorkOrderCache.getAccountPrefixUpper());
        requestMap.put("currentUserName", UserInfoUtils.getUserNickname());

        // The phone field uses the user phone unless it is blank or contains '*', in which case
        // the login phone is sent instead. loadWorkOrders and transferWorkOrder build the same field the
        // same way.
        if(UserInfoUtils.getUserPhone() != null && !UserInfoUtils.getUserPhone().equals("")){
            requestMap.put("currentUserPhone", UserInfoUtils.getUserPhone());
            if(UserInfoUtils.getUserPhone().indexOf('*') != -1){
                requestMap.put("currentUserPhone", UserInfoUtils.getLoginPhone());
            }
        } else {
            requestMap.put("currentUserPhone", UserInfoUtils.getLoginPhone());
        }
        // The reply is expected to come back through the view callback showPoolDetail, which opens
        // the detail screen.
        presenter.loadWorkOrderDetail(requestMap);
    }

    /**
     * 加载工单池数据
     * @param isRefresh 是否刷新
     */
    private void loadWorkOrders(boolean isRefresh) {
        Map<String, Object> requestMap = new HashMap<>();
        // The whole list of project codes goes in as one value, so the pool covers every project
        // the fragment was opened with.
        requestMap.put("projectCodes", projectCodes);
        requestMap.put("currentUserMemberId", memberId);
        requestMap.put("currentUserAccount", WorkOrderCache.getAccountPrefixUpper());
        requestMap.put("currentUserName", UserInfoUtils.getUserNickname());

        // Same phone rule as grabWorkOrder: use the user phone, or fall back to the login phone when it
        // is blank or contains '*'.
        if (UserInfoUtils.getUserPhone() != null
                && !UserInfoUtils.getUserPhone().equals("")) {
            String compId = UserInfoUtils.getUserPhone();
            if (!compId.contains("*")) {
                requestMap.put("currentUserPhone", compId);
            } else {
                requestMap.put("currentUserPhone", UserInfoUtils.getLoginPhone());
            }
        } else {
            requestMap.put("currentUserPhone", UserInfoUtils.getLoginPhone());
        }
        // A true flag goes to loadWorkOrderPool, and false goes to reloadWorkOrderPool, which
        // showSeckillSucceeded uses after a seckill.
        if (isRefresh) {
            presenter.loadWorkOrderPool(requestMap);
        } else {
            presenter.reloadWorkOrderPool(requestMap);
        }
    }

    /**
     * Reads the arguments into fields; a missing memberId becomes "", while missing "projects" or
     * "sortLevel" entries leave those fields null.
     */
    private void init(){
        context = getActivity();

        Bundle bundle = getArguments();
        memberId = bundle.getString("memberId", "");
        projectCodes = bundle.getStringArrayList("projects");
        // The sort rules arrive as one Serializable list and are cast without a check, so the
        // argument must really hold WorkOrderSortLevelEntity items.
        sortLevels = (List<WorkOrderSortLevelEntity>) bundle.getSerializable("sortLevel");

        workOrders = new ArrayList<>();

        // 初始化最后刷新时间
        lastRefreshTime = System.currentTimeMillis();
    }

    /**
     * 初始化View
     */
    private void initView() {
        // Must run after recyclerView is found in onCreateView, because it reads the footer and
        // installs the refresh header on that view.
        loadMoreFooter = (LoadMoreFooterView) recyclerView.getLoadMoreFooterView();

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);

        setupRefresh();
    }

    private void showDispatchDialog(WorkOrderPoolEntity entity){
        // "send_from_list" is also the LiveEventBus key observed in onActivityCreated, whose
        // handler shows a success toast and closes the activity.
        WorkOrderSendDialog dialog = new WorkOrderSendDialog(getActivity(), entity, "send_from_list");
        dialog.show();
    }

    /**
     * 计算工单优先级的评分并排序
     */
    private void sortWorkOrderList() {
        // Runs on the executor thread. Each order's score is the sum of detailScore × percent over
        // every matching detail of every type-"1" rule, and the list is then sorted with
        // WorkOrderPoolScoreComparator. The run time is logged.
        long st = System.currentTimeMillis();
        try {
            // With no rules at all, nothing is scored and nothing is sorted, so the list keeps the
            // server order.
            if (!sortLevels.isEmpty()) {
                List<WorkOrderSortLevelEntity> exactSort = new ArrayList<>();
                for (WorkOrderSortLevelEntity entity : sortLevels) {
                    // Rules of any other sort type are left out of scoring.
                    if (entity.getOrderSortType().equals("1")) {
                        exactSort.add(entity);
                    }
                }

                // 计算工单列表中每一条工单的评分
                if (!workOrders.isEmpty()) {
                    // With no type-"1" rules, scoring is skipped, but the sort below still runs on
                    // whatever scores the entries already hold.
                    if (!exactSort.isEmpty()) {
                        for (int i = 0; i < workOrders.size(); i++) {
                            WorkOrderPoolEntity wo = workOrders.get(i);
                            // 排序核心维度信息
                            StatisticRankingFactor coreInfo = wo.getStatisticRankingFactor();

                            // 评分
                            long score = 0;

                            // 遍历每一条排序规则
                            for (int j = 0; j < exactSort.size(); j++) {
                                // 权重
                                String divisorPercent = "0";
                                // A blank percent counts as "0", so that rule adds nothing to any
                                // order.
                                if (!TextUtils.isEmpty(exactSort.get(j).getDivisorPercent())) {
                                    divisorPercent = exactSort.get(j).getDivisorPercent();
                                }
                                // 排序维度id
                                String divisorId = exactSort.get(j).getDivisorId();
                                // 规则明细
                                List<WorkOrderSortLevelEntity.OrderSortDivisorDetailOutVo> outVoList =
                                        exactSort.get(j).getListOrderSortDivisorDetailOutVo();

                                // 遍历规则明细list
                                for (int k = 0; k < outVoList.size(); k++) {
                                    // A blank detail score counts as "0"; non-numeric values make
                                    // Integer.parseInt throw, which ends the whole method in the
                                    // catch block.
                                    String divisorDetailScore = "0";
                                    if (!TextUtils.isEmpty(outVoList.get(k).getDivisorDetailScore())) {
                                        divisorDetailScore = outVoList.get(k).getDivisorDetailScore();
                                    }
                                    /**
                                     * 订单等级规则设置
                                     */
                                    if (divisorId.equals("01")) {
                                        // 1：客户等级
                                        String customerLevel = wo.getCustomerLevel();
                                        // Exact match, e.g. detail name "VIP" with score "5" and
                                        // percent "30" adds 150 to an order whose customer level
                                        // is "VIP".
                                        if (outVoList.get(k).getDivisorDetailName().equals(customerLevel)) {
                                            score += (Integer.parseInt(divisorDetailScore) * Integer.parseInt(divisorPercent));
                                        }
                                    } else if (divisorId.equals("02")) {
                                        // 2：工单类型
                                        String questionType = wo.getWorkOrderType();
                                        if (outVoList.get(k).getDivisorDetailName().equals(questionType)) {
                                            score += (Integer.parseInt(divisorDetailScore) * Integer.parseInt(divisorPercent));
                                        }
                                    } else if (divisorId.equals("03")) {
                                        // 3：问题类型分类
                                        String questionTypeName = wo.getQuestionClassificationName();
                                        // Substring match: detail "水" matches a classification
                                        // name such as "漏水维修".
                                        if (questionTypeName.contains(outVoList.get(k).getDivisorDetailName())) {
                                            score += (Integer.parseInt(divisorDetailScore) * Integer.parseInt(divisorPercent));
                                        }
                                    } else if (divisorId.equals("04")) {
                                        // 4：留单时长
                                        String createTime = wo.getCreateTime();
                                        // 如果当前时间 - 留单时间超过设置的时间段，则选择此评分
                                        long time = System.currentTimeMillis() -
                                                DateUtils.parseMillis("yyyy-MM-dd HH:mm:ss", createTime);
                                        // Elapsed time since creation, in ms, is tested against a
                                        // window of start to end minutes; a blank end becomes "0"
                                        // and means "start or more".
                                        String divisorDetailStart = "0";
                                        if (!TextUtils.isEmpty(outVoList.get(k).getDivisorDetailStart())) {
                                            divisorDetailStart = outVoList.get(k).getDivisorDetailStart();
                                        }
                                        String divisorDetailEnd = "0";
                                        if (!TextUtils.isEmpty(outVoList.get(k).getDivisorDetailEnd())) {
                                            divisorDetailEnd = outVoList.get(k).getDivisorDetailEnd();
                                        }
                                        // Example: start "30", end "60", created 45 minutes ago
                                        // gives an elapsed time of 2,700,000 ms, which lies in
                                        // [1,800,000, 3,600,000), so the score is added. An
                                        // explicit end of "0" also opens the window upward.
                                        int start = Integer.parseInt(divisorDetailStart);
                                        int end = Integer.parseInt(divisorDetailEnd);
                                        // 如果结束时间为空，则表示大于start的值都进去此评分组
                                        if ((time >= ((long) start * 60 * 1000) && time < ((long) end * 60 * 1000))
                                                || (time >= ((long) start * 60 * 1000) && divisorDetailEnd.equals("0"))) {
                                            score += (Integer.parseInt(divisorDetailScore) * Integer.parseInt(divisorPercent));
                                        }
                                    } else if (divisorId.equals("05")) {
                                        // 5：催单次数
                                        int urgeOrderNums = coreInfo != null ? coreInfo.getUrgeNumber() : 0;
                                        // Count windows default to [0, Integer.MAX_VALUE) and
                                        // include start but exclude end; e.g. 3 urges match start
                                        // "2", end "5".
                                        int divisorDetailStart = 0;
                                        if (!TextUtils.isEmpty(outVoList.get(k).getDivisorDetailStart())) {
                                            divisorDetailStart = Integer.parseInt(outVoList.get(k).getDivisorDetailStart());
                                        }
                                        int divisorDetailEnd = Integer.MAX_VALUE;
                                        if (!TextUtils.isEmpty(outVoList.get(k).getDivisorDetailEnd())) {
                                            divisorDetailEnd = Integer.parseInt(outVoList.get(k).getDivisorDetailEnd());
                                        }
                                        // An order without ranking factors never matches here,
                                        // even for a window that starts at 0.
                                        if (coreInfo != null && urgeOrderNums >= divisorDetailStart && urgeOrderNums < divisorDetailEnd) {
                                            score += (Integer.parseInt(divisorDetailScore) * Integer.parseInt(divisorPercent));
                                        }
                                    } else if (divisorId.equals("06")) {
                                        // 6：预约时间
                                        String reserveTime = wo.getAppointmentTime();
                                        // 如果当前时间 - 预约时间超过设置的时间段，则选择此评分
                                        long time = System.currentTimeMillis() -
                                                DateUtils.parseMillis("yyyy-MM-dd HH:mm:ss", reserveTime);
                                        // Same minute window as the creation-time rule, measured
                                        // from the appointment time, so an appointment still in
                                        // the future gives a negative elapsed time and matches no
                                        // window that starts at 0 or more.
                                        String divisorDetailStart = "0";
                                        if (!TextUtils.isEmpty(outVoList.get(k).getDivisorDetailStart())) {
                                            divisorDetailStart = outVoList.get(k).getDivisorDetailStart();
                                        }
                                        String divisorDetailEnd = "0";
                                        if (!TextUtils.isEmpty(outVoList.get(k).getDivisorDetailEnd())) {
                                            divisorDetailEnd = outVoList.get(k).getDivisorDetailEnd();
                                        }
                                        int start = Integer.parseInt(divisorDetailStart);
                                        int end = Integer.parseInt(divisorDetailEnd);
                                        // 如果结束时间为空，则表示大于start的值都进去此评分组
                                        if ((time >= ((long) start * 60 * 1000) && time < ((long) end * 60 * 1000))
                                                || (time >= ((long) start * 60 * 1000) && divisorDetailEnd.equals("0"))) {
                                            score += (Integer.parseInt(divisorDetailScore) * Integer.parseInt(divisorPercent));
                                        }
                                    } else if (divisorId.equals("07")) {
                                        // 7：转交次数
                                        int forwardOrderNums = coreInfo != null ? coreInfo.getInternalTransferNumber() : 0;
                                        // Same count window as the urge rule, applied to the
                                        // number of internal transfers.
                                        int divisorDetailStart = 0;
                                        if (!TextUtils.isEmpty(outVoList.get(k).getDivisorDetailStart())) {
                                            divisorDetailStart = Integer.parseInt(outVoList.get(k).getDivisorDetailStart());
                                        }
                                        int divisorDetailEnd = Integer.MAX_VALUE;
                                        if (!TextUtils.isEmpty(outVoList.get(k).getDivisorDetailEnd())) {
                                            divisorDetailEnd = Integer.parseInt(outVoList.get(k).getDivisorDetailEnd());
                                        }
                                        if (coreInfo != null && forwardOrderNums >= divisorDetailStart && forwardOrderNums < divisorDetailEnd) {
                                            score += (Integer.parseInt(divisorDetailScore) * Integer.parseInt(divisorPercent));
                                        }
                                    } else if (divisorId.equals("08")) {
                                        // 8：跟进时限
                                        String followTimelimit = wo.getFollowTimeLimit();
                                        // 如果当前时间 - 跟进时效事件超过设置的时间段，则选择此评分
                                        long time = System.currentTimeMillis() -
                                                DateUtils.parseMillis("yyyy-MM-dd HH:mm:ss", followTimelimit);
                                        // Same window, measured from the follow-up time limit; a
                                        // limit still in the future gives a negative elapsed time.
                                        String divisorDetailStart = "0";
                                        if (!TextUtils.isEmpty(outVoList.get(k).getDivisorDetailStart())) {
                                            divisorDetailStart = outVoList.get(k).getDivisorDetailStart();
                                        }
                                        String divisorDetailEnd = "0";
                                        if (!TextUtils.isEmpty(outVoList.get(k).getDivisorDetailEnd())) {
                                            divisorDetailEnd = outVoList.get(k).getDivisorDetailEnd();
                                        }
                                        int start = Integer.parseInt(divisorDetailStart);
                                        int end = Integer.parseInt(divisorDetailEnd);
                                        // 如果结束时间为空，则表示大于start的值都进去此评分组
                                        if ((time >= ((long) start * 60 * 1000) && time < ((long) end * 60 * 1000))
                                                || (time >= ((long) start * 60 * 1000) && divisorDetailEnd.equals("0"))) {
                                            score += (Integer.parseInt(divisorDetailScore) * Integer.parseInt(divisorPercent));
                                        }
                                    } else if (divisorId.equals("09")) {
                                        // 9：工单处理时限
                                        String workOrderTimeLimit = wo.getWorkOrderTimeLimit();
                                        // 如果当前时间 - 工单时限超过设置的时间段，则选择此评分
                                        long time = System.currentTimeMillis() -
                                                DateUtils.parseMillis("yyyy-MM-dd HH:mm:ss", workOrderTimeLimit);
                                        // Same window, measured from the work-order time limit.
                                        String divisorDetailStart = "0";
                                        if (!TextUtils.isEmpty(outVoList.get(k).getDivisorDetailStart())) {
                                            divisorDetailStart = outVoList.get(k).getDivisorDetailStart();
                                        }
                                        String divisorDetailEnd = "0";
                                        if (!TextUtils.isEmpty(outVoList.get(k).getDivisorDetailEnd())) {
                                            divisorDetailEnd = outVoList.get(k).getDivisorDetailEnd();
                                        }
                                        int start = Integer.parseInt(divisorDetailStart);
                                        int end = Integer.parseInt(divisorDetailEnd);
                                        // 如果结束时间为空，则表示大于start的值都进去此评分组
                                        if ((time >= ((long) start * 60 * 1000) && time < ((long) end * 60 * 1000))
                                                || (time >= ((long) start * 60 * 1000) && divisorDetailEnd.equals("0"))) {
                                            score += (Integer.parseInt(divisorDetailScore) * Integer.parseInt(divisorPercent));
                                        }
                                    } else if (divisorId.equals("10")) {
                                        // 10：是否升级
                                        // 1=Y 0=N
                                        String isUpgrade = coreInfo.getIsUpgrade().equals("Y") ? "1" : "0";
                                        // The detail name is compared with "1" or "0": an upgrade
                                        // flag of "Y" maps to "1", and any other value maps to
                                        // "0".
                                        if (isUpgrade.equals(outVoList.get(k).getDivisorDetailName())) {
                                            score += (Integer.parseInt(divisorDetailScore) * Integer.parseInt(divisorPercent));
                                        }
                                    }
                                }
                            }
                            // Set only when there are type-"1" rules; an exception midway leaves
                            // earlier orders scored and later ones not.
                            wo.setScore(score);
                        }
                    }
                    // Sorts the list in place; the order comes from WorkOrderPoolScoreComparator.
                    Collections.sort(workOrders, new WorkOrderPoolScoreComparator());
                }
            }
            long et = System.currentTimeMillis();
            long time = et - st;
            Logger2.d("sortWorkOrderList", "执行时间: " + time + " 毫秒");
        } catch (Exception e) {
            // Any failure, such as a non-numeric setting or an unparsable date, is only printed,
            // so the list is shown in whatever order it had reached.
            e.printStackTrace();
        }
    }

    /**
     * Sends a seckill for one entry; the presenter replies through showSeckillSucceeded or
     * showSeckillFailed.
     */
    private void transferWorkOrder(WorkOrderPoolEntity entity){
        // Remembered so that showSeckillSucceeded can open the detail of this order once the seckill
        // reply arrives.
        selectedEntity = entity;
        // 当前账号
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("currentAccount", WorkOrderCache.getAccountPrefixUpper());
        // The current user is both the sender and the receiver, so the grabbed order is assigned
        // to this account.
        requestMap.put("receiveAccount", WorkOrderCache.getAccountPrefixUpper());
        requestMap.put("projectCode", entity.getProjectCode());
        requestMap.put("workOrderCode", entity.getWorkOrderCode());
        requestMap.put("mode", "0");
        requestMap.put("dispatchTimeLimit", entity.getDispatchTimeLimit());
        requestMap.put("currentUserMemberId", memberId);
        requestMap.put("currentUserAccount", WorkOrderCache.getAccountPrefixUpper());
        requestMap.put("currentUserName", UserInfoUtils.getUserNickname());

        if(UserInfoUtils.getUserPhone() != null && !UserInfoUtils.getUserPhone().equals("")){
            requestMap.put("currentUserPhone", UserInfoUtils.getUserPhone());
            if(UserInfoUtils.getUserPhone().indexOf('*') != -1){
                requestMap.put("currentUserPhone", UserInfoUtils.getLoginPhone());
            }
        } else {
            requestMap.put("currentUserPhone", UserInfoUtils.getLoginPhone());
        }
        // The phone field follows the same rule as in grabWorkOrder.
        presenter.submitSeckill(requestMap);
    }

    /**
     * 设置下拉刷新
     */
    private void setupRefresh() {
        // The pull-down header is 72 dp tall and forwards pulls to this fragment's onRefresh.
        recyclerView.setRefreshEnabled(true);
        ClassicRefreshHeaderView header = new ClassicRefreshHeaderView(context);
        header.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                AppUtils.dpToPx(context, 72.0F)));
        recyclerView.setRefreshHeaderView(header);
        recyclerView.setOnRefreshListener(this);
    }

    /**
     * The context parameter is not used; all state comes from the bundle, which init reads in
     * onCreate.
     */
    public static WorkOrderPoolListFragment newInstance(Context context, Bundle bundle){
        WorkOrderPoolListFragment fragment = new WorkOrderPoolListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onSendClick(WorkOrderPoolEntity entity, int position){
        // Dispatching goes through a dialog rather than a direct request.
        showDispatchDialog(entity);
    }

    @Override
    public void onItemClick(WorkOrderPoolEntity entity, int position){
        // Tapping a row requests its detail, and showPoolDetail then opens the detail screen.
        grabWorkOrder(entity);
    }

    @Override
    public void onSeckillClick(WorkOrderPoolEntity entity, int position){
        // The seckill button grabs the order for the current account.
        transferWorkOrder(entity);
    }

    @Override
    public void showSeckillFailed(String message) {
        // The same toast is shown whatever the message.
        ToastUtils2.showShortToast("抢单失败");
    }

    @Override
    public void showPoolList(List<WorkOrderPoolEntity> poolList) {
        // Stops the spinner at once, even though sorting and showing the list happen later on the
        // executor.
        recyclerView.setRefreshing(false);

        // 返回工单列表
        final List<WorkOrderPoolEntity> list = new ArrayList<>();
        // A null or empty reply gives an empty list, which still goes through sorting and ends in
        // an empty adapter.
        if (poolList != null && !poolList.isEmpty()) {
            for (int i = 0; i < poolList.size(); i++) {
                WorkOrderPoolEntity entity = poolList.get(i);
                if (entity != null) {
                    list.add(entity);
                }
            }
        }
        // Paired with the onRequestEnd posted to the UI thread below; if the activity is gone by
        // then, that end call is skipped.
        onRequestStart();
        // Scoring parses dates and loops over every rule for every order, so it runs off the UI
        // thread.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // The field is replaced before sorting, so sortWorkOrderList works on this new
                // list.
                workOrders = list;
                sortWorkOrderList();

                // Skips the UI update when the fragment is no longer attached, for example after
                // leaving the screen mid-sort.
                if(getActivity() != null){
                    getActivity().runOnUiThread(() -> {
                        onRequestEnd();

                        // Built from the same list object that was just sorted in place, so rows
                        // appear in score order.
                        adapter = new WorkOrderPoolAdapter(context, list);
                        adapter.setOnPoolItemClickListener(WorkOrderPoolListFragment.this);

                        recyclerView.setIAdapter(adapter);
                    });
                }
            }
        });
    }

    @Override
    public BasePresenter getBasePresenter() {
        // Creates the presenter with a new repository and this fragment as its view; this also
        // sets the field used by every request method.
        presenter = new WorkOrderPoolPresenter(new WorkOrderRepository(), this);
        return presenter;
    }

    @Override
    public void showSeckillSucceeded(String dispatchTimeLimit){
        // Passing false makes loadWorkOrders call reloadWorkOrderPool rather than
        // loadWorkOrderPool.
        loadWorkOrders(false);
        // Uses the entry remembered by transferWorkOrder; a second seckill sent before this reply
        // would have replaced it.
        grabWorkOrder(selectedEntity);

        // Posts an empty string on "refresh_workorder_mylist_new" so that observers of that key
        // can reload.
        LiveEventBus.get("refresh_workorder_mylist_new").post("");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Both observers are bound to the fragment's view lifecycle, so they are removed when the
        // view is destroyed.
        LiveEventBus.get("refresh_workorder_pool", String.class)
                .observe(getViewLifecycleOwner(), new Observer<String>() {
                    @Override
                    public void onChanged(String s) {
                        // Any post on "refresh_workorder_pool" reloads the pool without the
                        // pull-to-refresh throttle.
                        loadWorkOrders(true);
                    }
                });

        LiveEventBus.get("send_from_list", String.class)
                .observe(getViewLifecycleOwner(), new Observer<String>() {
                    @Override
                    public void onChanged(String s) {
                        ToastUtils2.showShortToast("派单成功");
                        // Closes the hosting activity after a dispatch reported on
                        // "send_from_list".
                        getActivity().finish();
                    }
                });
    }

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);

        // Runs before onCreateView, so memberId, projectCodes and sortLevels are set before the
        // first load.
        init();
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_workorder_pool_list,
                container, false);

        // The list view must be found before initView, because initView reads its footer and sets
        // its header.
        recyclerView = rootView.findViewById(R.id.rvWorkOrderList);

        // 设置列表
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);

        // Installs the pull-to-refresh header and listener before the first load starts.
        initView();

        // 加载工单
        loadWorkOrders(true);

        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (executor != null) {
            // Interrupts any sort that is still running and rejects new tasks, so showPoolList
            // must not run after this.
            executor.shutdownNow();
        }
    }

    @Override
    public void onInternetError() {
        super.onInternetError();
        // Clears the spinner after a network failure so the list can be pulled again.
        recyclerView.setRefreshing(false);
    }

    @Override
    public void onLoadMore() {
        // Only sets the footer to LOADING, and only when more can load and rows exist; no request
        // is made here.
        if (loadMoreFooter.canLoadMore()) {
            if (adapter.getItemCount() > 0) {
                loadMoreFooter.setStatus(LoadMoreFooterView.Status.LOADING);
            }
        }
    }

    /**
     * Throttles pulls: a pull less than 10 s after the last accepted one only closes the spinner.
     * E.g. a pull 4 s after the previous load is ignored, while one at 12 s loads and resets
     * lastRefreshTime.
     */
    @Override
    public void onRefresh() {
        // 获取当前时间（时间戳）
        long currentTime = System.currentTimeMillis();
        // 判断与上次刷新的时间差是否达到 10 秒
        if (currentTime - lastRefreshTime >= refreshInterval) {
            // 更新最后刷新时间
            lastRefreshTime = currentTime;

            // 加载工单
            loadWorkOrders(true);
        } else {
            // 避免重复刷新
            recyclerView.setRefreshing(false);
        }
    }

    @Override
    public void onRequestDataEmpty() {
        super.onRequestDataEmpty();
        recyclerView.setRefreshing(false);
    }

    @Override
    public void onRequestEnd() {
        super.onRequestEnd();
        // Also runs from the UI-thread task in showPoolList once the adapter is about to be
        // replaced.
        recyclerView.setRefreshing(false);
    }

    @Override
    public void onRequestError(String msg) {
        // Shows a generic request-error notice whatever the message, then stops the spinner.
        AppUtils.showNotice(ResourceUtils2.getString(R.string.request_error), context);
        recyclerView.setRefreshing(false);
    }

    @Override
    public void onRequestStart() {
        super.onRequestStart();
    }

    @Override
    public void onRequestSuccess(Object data) {
        super.onRequestSuccess(data);
        // Clears the spinner for any successful request handled by the base class.
        recyclerView.setRefreshing(false);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void showPoolDetail(WorkOrderDetailEntity entity, String timelimit) {
        // Opens WorkOrderDetailActivity with the detail entity, the fixed type "workorderpool" and
        // the time limit passed back by the presenter.
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("entity", entity);
        bundle.putString("type", "workorderpool");
        bundle.putString("timelimit", timelimit);
        intent.setClass(getActivity(), WorkOrderDetailActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }
}
