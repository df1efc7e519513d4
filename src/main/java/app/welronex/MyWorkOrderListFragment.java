/*
 * Shows the signed-in member's work orders in a paged list with pull-to-refresh and a search box,
 * and turns row actions into dialogs or presenter requests. buildListParams builds each page
 * request from the member, the user identity and the search text, and sends it through the
 * presenter. Replies arrive at showMyWorkOrders, which replaces or extends workOrders, reorders it
 * with calculateScores using the sort rules from the arguments, and binds or notifies the adapter.
 * Row callbacks record currentEntity and clickedPosition for later replies such as
 * showQuestionTypes or a single-row update. LiveEventBus keys posted by dialogs and other screens
 * reload the first or the current page.
 */
package app.welronex;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.galnodor.common.oldarch.fragment.BaseRequestFragment;
import com.galnodor.common.oldarch.mvp.presenter.BasePresenter;
import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;
import com.galnodor.common.oldarch.network.entity.ResponseRecordsEntity;
import com.galnodor.common.widget.LoadMoreFooterView;
import com.galnodor.workorder.R;
import com.galnodor.workorder.activity.WorkOrderDetailActivity;
import com.galnodor.workorder.api.bean.StatisticRankingFactor;
import com.galnodor.workorder.api.bean.WorkOrderBaseInfoEntity;
import com.galnodor.workorder.api.bean.WorkOrderDetailEntity;
import com.galnodor.workorder.api.bean.WorkOrderDvcDeviceEntity;
import com.galnodor.workorder.api.bean.WorkOrderMyEntity;
import com.galnodor.workorder.api.bean.WorkOrderQuestionTypeEntity;
import com.galnodor.workorder.api.bean.WorkOrderSortLevelEntity;
import com.galnodor.workorder.dialog.ArrivalConfirmDialog;
import com.galnodor.workorder.dialog.FollowUpDialog;
import com.galnodor.workorder.dialog.WorkOrderCompleteDialog;
import com.galnodor.workorder.dialog.WorkOrderMoreOperationDialog;
import com.galnodor.workorder.dialog.WorkOrderReceiveDialog;
import com.galnodor.workorder.dialog.WorkOrderReplyDialog;
import com.galnodor.workorder.dialog.WorkOrderResultDialog;
import com.galnodor.workorder.dialog.WorkOrderUrgeDialog;
import com.galnodor.workorder.view.ClassicRefreshHeaderView;

import app.util.AppUtils;
import app.util.DateUtils;
import app.util.KeyboardUtils2;
import app.util.PermissionUtils2;
import app.util.RegexUtils;
import app.util.ResourceUtils2;
import app.util.StringUtils2;
import app.util.ToastUtils2;
import app.util.UserInfoUtils;

import dialog2.ConfirmDialog2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import workorder.contract.WorkOrderMyListView;
import workorder.list.WorkOrderListAdapter;
import workorder.presenter.WorkOrderPresenter;

import app.imagepicker.WorkOrderCache;
import app.imagepicker.WorkOrderMyCallback;
import app.workorder.remote.MyWorkOrderRepo;
import app.workorder.sort.WorkOrderMyScoreComparator;

import v2.ClickTracker;

/**
 * Serves as the list view for WorkOrderPresenter, as the row listener handed to each
 * WorkOrderListAdapter through setListener, and as the pull-refresh listener of the recycler.
 */
public class MyWorkOrderListFragment extends BaseRequestFragment implements WorkOrderMyCallback, OnRefreshListener, OnLoadMoreListener, WorkOrderMyListView {

    /**
     * Assigned only in getBasePresenter; every list, detail, question-type and confirm request
     * goes through it.
     */
    private WorkOrderPresenter presenter;
    /**
     * Host activity captured in init; used to build dialogs and the layout manager, and to add
     * dialog fragments.
     */
    private FragmentActivity activity;
    private View rootView;

    private IRecyclerView recyclerView;
    private TextView searchCancelView;
    private EditText searchEditText;
    private String keyword; //查询
    private LoadMoreFooterView loadMoreFooter;
    private WorkOrderListAdapter adapter;
    /**
     * Backing list for the adapter. A page-1 reply clears it, later pages append to it,
     * calculateScores reorders it in place, and the single-row update replaces one element.
     */
    private List<WorkOrderMyEntity> workOrders;
    /**
     * Read from the memberId argument, defaulting to empty, and sent as currentUserMemberId in
     * every request map.
     */
    private String memberId;
    /**
     * Taken from the sortLevel argument as it arrives; calculateScores uses only the entries whose
     * orderSortType is "2".
     */
    private List<WorkOrderSortLevelEntity> sortLevels; //排序因子-权重

    /**
     * Time of the last accepted pull refresh, compared against refreshIntervalMillis in onRefresh.
     */
    private long lastRefreshTime;
    private long refreshIntervalMillis = 10 * 1000; // 10秒，单位：毫秒

    /**
     * Row most recently passed to onFinish or onConfirm; the arrival dialogs and showQuestionTypes
     * read it, so it must be set before those replies arrive.
     */
    private WorkOrderMyEntity currentEntity;
    /**
     * Latest more-operations dialog, kept so that activity results, permission results and
     * onDestroy can reach it.
     */
    private WorkOrderMoreOperationDialog codeDialog;

    /**
     * Reset to 1 by reloadFirstPage and raised by the load-more listener; showMyWorkOrders uses it
     * to choose between replacing and appending.
     */
    private int pageNum = 1; //页数
    /**
     * Set from the total in each reply; together with pageSize and pageNum it decides whether
     * another page is requested.
     */
    private int totalCount = 0; //总条数
    private int pageSize = 20;  //每页条数
    /**
     * Set true by the load-more listener and set back to false only by an accepted pull refresh;
     * in the search branch of showMyWorkOrders it chooses between a new adapter and
     * notifyDataSetChanged.
     */
    private boolean loadingMore = false; //滑动try
    private Context context;
    private ConfirmDialog2 tipDialog;
    /**
     * True from a submitted search until the cancel button is tapped; while it is true, a pull
     * refresh is refused.
     */
    private boolean searching = false;
    /**
     * Set by onConfirm, onDelete, onDetail and onReject; -1 means no row, which the single-row
     * update in showMyWorkOrders rejects.
     */
    private int clickedPosition = -1; // 跟踪当前点击的位置
    /**
     * Read and cleared by showMyWorkOrders; when true, the next reply only refreshes the row at
     * clickedPosition.
     */
    private boolean updatePending = false; // 标记是否需要局部更新
    /**
     * Guard so that onDelete registers its confirm_from_mylist observer at most once per fragment
     * instance.
     */
    private boolean confirmObserved = false;
    /**
     * Guard so that onCheck registers its receive_from_mylist observer at most once per fragment
     * instance.
     */
    private boolean receiveObserved = false;

    /**
     * Gate before the complete or follow-up dialog. A row whose classification name is set, does
     * not contain "工程服务", and has a device name or code gets only the mismatch tip. Any other row,
     * including one with an empty classification name, asks the presenter for the question types
     * that match its classification code, book source and project code. currentEntity must be set
     * first, as onFinish does.
     */
    private void checkQuestionAndDevice() {
        if (!TextUtils.isEmpty(currentEntity.getQuestionClassificationName()) && !currentEntity.getQuestionClassificationName().contains("工程服务") && (!TextUtils.isEmpty(currentEntity.getDeviceName()) || !TextUtils.isEmpty(currentEntity.getDeviceCode()))) {
            showDeviceMismatchTip();
        } else {
            Map<String, Object> map = new HashMap();
            map.put("questionClassifyNumber", currentEntity.getQuestionClassificationCode());
            map.put("bookSource", currentEntity.getBookSource());
            map.put("projectCode", currentEntity.getProjectCode());
            presenter.loadQuestionTypes(map);
        }
    }

    /**
     * Asks for storage and camera permission, then adds a FollowUpDialog for the row. The dialog
     * gets the path key refresh_workorder_mylist, the work order code and the whole entity.
     */
    private void openFollowFragment(WorkOrderMyEntity entity) {
        PermissionUtils2.requestStorageAndCamera(getActivity());
        FollowUpDialog followUpDialog = new FollowUpDialog();
        Bundle bundle = new Bundle();
        bundle.putString("path", "refresh_workorder_mylist");
        bundle.putString("workOrderCode", entity.getWorkOrderCode());
        bundle.putSerializable("entity", entity);
        followUpDialog.setArguments(bundle);
        // Added as a fragment of the host activity, so activity must already be set, which init
        // does.
        activity.getSupportFragmentManager()
                .beginTransaction()
                .add(followUpDialog, followUpDialog.getTag())
                .commit();
    }

    /**
     * Runs when a device arrives on the qrcode_list_arrival or inputcode_list_arrival keys that
     * onConfirm gave to WorkOrderMoreOperationDialog. It opens the arrival confirmation for
     * currentEntity's code and version. With no current row, the device is dropped.
     */
    private void showDeviceDialog(WorkOrderDvcDeviceEntity entity) {
        if (this.currentEntity != null) {
            ArrivalConfirmDialog dialog = new ArrivalConfirmDialog(this.getActivity(), this.currentEntity.getWorkOrderCode(), this.currentEntity.getVersion(), entity, "");
            dialog.show();
        }
    }

    /**
     * Builds the map for one list page, carrying paging, the member and user identity, and at most
     * one search filter taken from the box.
     */
    private HashMap<String, Object> buildListParams(int pageNum) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        params.put("currentUserMemberId", memberId);
        params.put("currentUserAccount", WorkOrderCache.getAccountPrefixUpper());
        params.put("currentUserName", UserInfoUtils.getUserNickname());
        // The phone is the user phone unless that phone is null, empty or contains '*', in which case
        // the login phone is sent. requestOrderOperation and onDelete repeat this rule; keep all three
        // alike.
        if (UserInfoUtils.getUserPhone() != null && !UserInfoUtils.getUserPhone().equals("")) {
            params.put("currentUserPhone", UserInfoUtils.getUserPhone());
            if (UserInfoUtils.getUserPhone().indexOf('*') != -1) {
                params.put("currentUserPhone", UserInfoUtils.getLoginPhone());
            }
        } else {
            params.put("currentUserPhone", UserInfoUtils.getLoginPhone());
        }
        // Side effect: keyword follows the box text, so clearing the box before a reload also
        // clears the filter and sends showMyWorkOrders down its non-search branch.
        keyword = searchEditText.getText().toString();
        // The text selects exactly one filter. A Chinese name goes to contactsName, all-digit text
        // such as "12345" goes to workOrderCode, and anything else goes to locationName. An empty
        // box adds no filter.
        if (!TextUtils.isEmpty(keyword)) {
            if (RegexUtils.isChineseName(keyword)) {
                params.put("contactsName", keyword);
            } else if (RegexUtils.isDigits(keyword)) {
                params.put("workOrderCode", keyword);
            } else {
                params.put("locationName", keyword);
            }
        }
        return params;
    }

    /**
     * Requests full detail for one row, with the same user identity fields as the list request;
     * showWorkOrderDetail is the view method that opens the detail screen for such a result.
     */
    private void requestOrderOperation(WorkOrderMyEntity entity) {
        Map<String, Object> map = new HashMap();
        map.put("workOrderCode", entity.getWorkOrderCode());
        map.put("currentUserMemberId", memberId);
        map.put("currentUserAccount", WorkOrderCache.getAccountPrefixUpper());
        map.put("currentUserName", UserInfoUtils.getUserNickname());
        if (UserInfoUtils.getUserPhone() != null && !UserInfoUtils.getUserPhone().equals("")) {
            map.put("currentUserPhone", UserInfoUtils.getUserPhone());
            if (UserInfoUtils.getUserPhone().indexOf('*') != -1) {
                map.put("currentUserPhone", UserInfoUtils.getLoginPhone());
            }
        } else {
            map.put("currentUserPhone", UserInfoUtils.getLoginPhone());
        }
        presenter.loadWorkOrderDetail(map);
    }

    /**
     * Turns on both pull refresh and load more, with a classic header 72 dp tall. Pull refresh
     * goes to this fragment's onRefresh; load more goes to the anonymous listener registered
     * below.
     */
    private void setupRecyclerRefresh() {
        recyclerView.setRefreshEnabled(true);
        recyclerView.setLoadMoreEnabled(true);
        RelativeLayout ptrHeaderView = new ClassicRefreshHeaderView(activity);
        ptrHeaderView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, AppUtils.dpToPx(activity, 72f)));
        recyclerView.setRefreshHeaderView(ptrHeaderView);
        recyclerView.setOnRefreshListener(this);
        recyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Asks for the next page while integer division says more pages remain. With
                // pageSize 20 and totalCount 45, 45 / 20 = 2: pageNum 1 loads page 2, pageNum 2
                // loads page 3, and at pageNum 3 the footer shows the end. A totalCount of 20 or
                // less never pages.
                if (pageSize < totalCount && (totalCount / pageSize) >= pageNum) {
                    loadingMore = true;
                    // pageNum is raised before the request, so showMyWorkOrders sees the new
                    // number and appends rather than replaces.
                    pageNum++;
                    HashMap<String, Object> params = buildListParams(pageNum);
                    presenter.loadMyWorkOrderList(params);
                } else {
                    loadMoreFooter.setStatus(LoadMoreFooterView.Status.THE_END);
                }
            }
        });
    }

    /**
     * Only the arguments are kept. init reads memberId and sortLevel from them without a null
     * check, so args must not be null.
     */
    public static MyWorkOrderListFragment newInstance(Context context, Bundle args) {
        MyWorkOrderListFragment f = new MyWorkOrderListFragment();
        f.setArguments(args);
        return f;
    }

    /**
     * The tip dialog is built once and reused. It is shown only while the host activity is neither
     * destroyed nor finishing, so a late callback does not open a window on a closing activity.
     */
    private void showDeviceMismatchTip() {
        if (tipDialog == null) {
            tipDialog = new ConfirmDialog2(activity);
        }
        if (activity != null && !activity.isDestroyed() && !activity.isFinishing()) {
            tipDialog.showWithCancelButton("设备信息与分类不一致", false);
        }
    }

    /**
     * Scores every loaded order against the sort rules, then reorders workOrders with
     * WorkOrderMyScoreComparator. For each rule of type "2", each detail row whose condition
     * matches adds detailScore × rulePercent, with a blank score or percent counting as 0.
     * Example: a rule with percent 30, whose detail for customer level "5" scores 10, adds 300 to
     * a level-5 order. Any exception, such as a non-numeric value or a null sortLevels, is caught
     * and printed; scores set so far are kept and the list is not sorted.
     */
    private void calculateScores() {
        try {
            // Sorting runs whenever any sort level exists, even when no rule has type "2"; in that
            // case scores are not recomputed first.
            if (!sortLevels.isEmpty()) {
                List<WorkOrderSortLevelEntity> rules = new ArrayList<>();
                for (WorkOrderSortLevelEntity r : sortLevels) {
                    if (r.getOrderSortType().equals("2")) {
                        rules.add(r);
                    }
                }
                if (!workOrders.isEmpty() && !rules.isEmpty()) {
                    for (int i = 0; i < workOrders.size(); i++) {
                        // Each score restarts at 0 on every call, so orders kept from earlier
                        // pages are rescored against the current time.
                        long score = 0;
                        WorkOrderMyEntity workOrderMyEntity = workOrders.get(i);
                        StatisticRankingFactor statisticRankingFactor = workOrderMyEntity.getStatisticRankingFactor();
                        for (int j = 0; j < rules.size(); j++) {
                            //因子及分数计算分值
                            String divisorPercent = TextUtils.isEmpty(rules.get(j).getDivisorPercent()) ? "0" : rules.get(j).getDivisorPercent();
                            String divisorId = rules.get(j).getDivisorId();
                            List<WorkOrderSortLevelEntity.OrderSortDivisorDetailOutVo> orderSortDivisorDetailOutVo = rules.get(j).getListOrderSortDivisorDetailOutVo();
                            for (int k = 0; k < orderSortDivisorDetailOutVo.size(); k++) {
                                String divisorDetailScore = TextUtils.isEmpty(orderSortDivisorDetailOutVo.get(k).getDivisorDetailScore()) ? "0" : orderSortDivisorDetailOutVo.get(k).getDivisorDetailScore();
                                // divisorId selects what the detail row is compared with; ids
                                // other than "01" to "10" add nothing.
                                if (divisorId.equals("01")) {  //客户星级
                                    //因子数字不为空
                                    if (statisticRankingFactor != null && statisticRankingFactor.getCustomerLevel() != null) {
                                        // The customer level must equal the detail name exactly; a
                                        // missing ranking factor or level skips the detail.
                                        if (orderSortDivisorDetailOutVo.get(k).getDivisorDetailName().equals(statisticRankingFactor.getCustomerLevel())) {
                                            score = score + ((long) Integer.parseInt(divisorDetailScore) * Integer.parseInt(divisorPercent));
                                        }

                                    }
                                } else if (divisorId.equals("02")) { //工单类型
                                    if (workOrderMyEntity.getWorkOrderType() != null) {
                                        if (orderSortDivisorDetailOutVo.get(k).getDivisorDetailName().equals(workOrderMyEntity.getWorkOrderType().getCode())) {
                                            score = score + ((long) Integer.parseInt(divisorDetailScore) * Integer.parseInt(divisorPercent));
                                        }
                                    }
                                } else if (divisorId.equals("03")) { //问题分类
                                    // Substring match: the order's classification name only has to
                                    // contain the detail name.
                                    if (workOrderMyEntity.getQuestionClassificationName().contains(orderSortDivisorDetailOutVo.get(k).getDivisorDetailName())) {
                                        score = score + ((long) Integer.parseInt(divisorDetailScore) * Integer.parseInt(divisorPercent));
                                    }
                                } else if (divisorId.equals("04")) { //创建时间
                                    // Despite its name, diffSec holds milliseconds since creation,
                                    // so the minute bounds are scaled by 60 × 1000. Example: an
                                    // order created 90 minutes ago gives 5,400,000; a detail from
                                    // 60 to 120 covers 3,600,000 up to 7,200,000, so it matches.
                                    // An end that is "0" or blank leaves the window open at the
                                    // top.
                                    long diffSec = System.currentTimeMillis() - DateUtils.parseMillis("yyyy-MM-dd HH:mm:ss", workOrderMyEntity.getCreateTime());
                                    String diffTimeStart = TextUtils.isEmpty(orderSortDivisorDetailOutVo.get(k).getDivisorDetailStart()) ? "0" : orderSortDivisorDetailOutVo.get(k).getDivisorDetailStart();
                                    String diffTimeEnd = TextUtils.isEmpty(orderSortDivisorDetailOutVo.get(k).getDivisorDetailEnd()) ? "0" : orderSortDivisorDetailOutVo.get(k).getDivisorDetailEnd();
                                    int startMinutes = Integer.parseInt(diffTimeStart);
                                    int endMinutes = Integer.parseInt(diffTimeEnd);
                                    if (diffSec >= startMinutes * 60 * 1000L && (diffSec < endMinutes * 60 * 1000L || diffTimeEnd.equals("0"))) {
                                        score = score + ((long) Integer.parseInt(divisorDetailScore) * Integer.parseInt(divisorPercent));
                                    }
                                } else if (divisorId.equals("05")) { //催单
                                    // Counts use half-open ranges: a blank start means 0 and a
                                    // blank end means unbounded. An urge count of 3 matches start
                                    // 2 and end 5, but not start 1 and end 3. A missing ranking
                                    // factor never matches.
                                    int urge = statisticRankingFactor != null ? statisticRankingFactor.getUrgeNumber() : 0;
                                    int diffTimeStart = TextUtils.isEmpty(orderSortDivisorDetailOutVo.get(k).getDivisorDetailStart()) ? 0 : Integer.parseInt(orderSortDivisorDetailOutVo.get(k).getDivisorDetailStart());
                                    int diffTimeEnd = TextUtils.isEmpty(orderSortDivisorDetailOutVo.get(k).getDivisorDetailEnd()) ? Integer.MAX_VALUE : Integer.parseInt(orderSortDivisorDetailOutVo.get(k).getDivisorDetailEnd());
                                    if (statisticRankingFactor != null && urge >= diffTimeStart && urge < diffTimeEnd) {
                                        score = score + (Integer.parseInt(divisorDetailScore) * Integer.parseInt(divisorPercent));
                                    }
                                } else if (divisorId.equals("06")) { //预约时间
                                    // Only orders that have an appointment time are scored here. A
                                    // time still in the future gives a negative difference, which
                                    // fails any window starting at 0 or later.
                                    if (workOrderMyEntity.getAppointmentTime() != null && !workOrderMyEntity.getAppointmentTime().equals("")) {
                                        long diffSec = System.currentTimeMillis() - DateUtils.parseMillis("yyyy-MM-dd HH:mm:ss", workOrderMyEntity.getAppointmentTime());
                                        String diffTimeStart = TextUtils.isEmpty(orderSortDivisorDetailOutVo.get(k).getDivisorDetailStart()) ? "0" : orderSortDivisorDetailOutVo.get(k).getDivisorDetailStart();
                                        String diffTimeEnd = TextUtils.isEmpty(orderSortDivisorDetailOutVo.get(k).getDivisorDetailEnd()) ? "0" : orderSortDivisorDetailOutVo.get(k).getDivisorDetailEnd();
                                        int startMinutes = Integer.parseInt(diffTimeStart);
                                        int endMinutes = Integer.parseInt(diffTimeEnd);
                                        if ((diffSec >= startMinutes * 60 * 1000L && (diffSec < endMinutes * 60 * 1000L))
                                                || (diffSec >= startMinutes * 60 * 1000L && (diffTimeEnd.equals("0")))) {
                                            score = score + (Integer.parseInt(divisorDetailScore) * Integer.parseInt(divisorPercent));
                                        }
                                    }
                                } else if (divisorId.equals("07")) { //内转次数
                                    // Same half-open count range as the urge rule, applied to the
                                    // internal transfer count.
                                    int internalTransferNumber = statisticRankingFactor != null ? statisticRankingFactor.getInternalTransferNumber() : 0;
                                    int diffTimeStart = TextUtils.isEmpty(orderSortDivisorDetailOutVo.get(k).getDivisorDetailStart()) ? 0 : Integer.parseInt(orderSortDivisorDetailOutVo.get(k).getDivisorDetailStart());
                                    int diffTimeEnd = TextUtils.isEmpty(orderSortDivisorDetailOutVo.get(k).getDivisorDetailEnd()) ? Integer.MAX_VALUE : Integer.parseInt(orderSortDivisorDetailOutVo.get(k).getDivisorDetailEnd());
                                    if (statisticRankingFactor != null && internalTransferNumber >= diffTimeStart && internalTransferNumber < diffTimeEnd) {
                                        score = score + (Integer.parseInt(divisorDetailScore) * Integer.parseInt(divisorPercent));
                                    }
                                } else if (divisorId.equals("08")) { //跟进时间
                                    // Same minute-window rule as the creation time, measured from
                                    // the follow-up time limit.
                                    String followTimeLimit = workOrderMyEntity.getFollowTimeLimit();
                                    if (followTimeLimit != null && !followTimeLimit.equals("")) {
                                        long diffSec = System.currentTimeMillis() - DateUtils.parseMillis("yyyy-MM-dd HH:mm:ss", followTimeLimit);
                                        String diffTimeStart = TextUtils.isEmpty(orderSortDivisorDetailOutVo.get(k).getDivisorDetailStart()) ? "0" : orderSortDivisorDetailOutVo.get(k).getDivisorDetailStart();
                                        String diffTimeEnd = TextUtils.isEmpty(orderSortDivisorDetailOutVo.get(k).getDivisorDetailEnd()) ? "0" : orderSortDivisorDetailOutVo.get(k).getDivisorDetailEnd();
                                        int startMinutes = Integer.parseInt(diffTimeStart);
                                        int endMinutes = Integer.parseInt(diffTimeEnd);
                                        if ((diffSec >= startMinutes * 60 * 1000L && (diffSec < endMinutes * 60 * 1000L))
                                                || (diffSec >= startMinutes * 60 * 1000L && (diffTimeEnd.equals("0")))) {
                                            score = score + (Integer.parseInt(divisorDetailScore) * Integer.parseInt(divisorPercent));
                                        }
                                    }
                                } else if (divisorId.equals("09")) { //工单时限
                                    // Same minute-window rule, measured from the work order time
                                    // limit; the difference becomes positive only after the limit
                                    // has passed.
                                    String timeLimit = workOrderMyEntity.getWorkOrderTimeLimit();
                                    if (timeLimit != null && !timeLimit.equals("")) {
                                        long diffSec = System.currentTimeMillis() - DateUtils.parseMillis("yyyy-MM-dd HH:mm:ss", timeLimit);
                                        String diffTimeStart = TextUtils.isEmpty(orderSortDivisorDetailOutVo.get(k).getDivisorDetailStart()) ? "0" : orderSortDivisorDetailOutVo.get(k).getDivisorDetailStart();
                                        String diffTimeEnd = TextUtils.isEmpty(orderSortDivisorDetailOutVo.get(k).getDivisorDetailEnd()) ? "0" : orderSortDivisorDetailOutVo.get(k).getDivisorDetailEnd();
                                        int startMinutes = Integer.parseInt(diffTimeStart);
                                        int endMinutes = Integer.parseInt(diffTimeEnd);
                                        if ((diffSec >= startMinutes * 60 * 1000L && (diffSec < endMinutes * 60 * 1000L))
                                                || (diffSec >= startMinutes * 60 * 1000L && (diffTimeEnd.equals("0")))) {
                                            score = score + (Integer.parseInt(divisorDetailScore) * Integer.parseInt(divisorPercent));
                                        }
                                    }
                                } else if (divisorId.equals("10")) { //是否升级
                                    // The upgrade flag becomes "1" when isUpgrade is "Y" and "0"
                                    // otherwise, and it must equal the detail name.
                                    String upload = "0";
                                    if (statisticRankingFactor != null && statisticRankingFactor.getIsUpgrade() != null && statisticRankingFactor.getIsUpgrade().equals("Y")) {
                                        upload = "1";
                                    }
                                    if (upload.equals(orderSortDivisorDetailOutVo.get(k).getDivisorDetailName())) {
                                        score = score + (Integer.parseInt(divisorDetailScore) * Integer.parseInt(divisorPercent));
                                    }
                                }
                            }
                        }
                        // The total is stored on the entity before the list is sorted.
                        workOrderMyEntity.setScore(score);
                    }
                }
                Collections.sort(workOrders, new WorkOrderMyScoreComparator());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the arguments, starts an empty order list and listens for device arrivals. The arrival
     * observers use the view lifecycle, so they stop with the view and are added again the next
     * time onCreateView runs.
     */
    private void init() {
        activity = getActivity();
        Bundle args = getArguments();
        memberId = args.getString("memberId", "");
        workOrders = new ArrayList<>();
        // Unchecked cast of the serialized sortLevel argument. If the argument is absent this
        // stays null, and calculateScores then changes nothing.
        sortLevels = (List<WorkOrderSortLevelEntity>) args.getSerializable("sortLevel");
        lastRefreshTime = System.currentTimeMillis();

        LiveEventBus
                .get("qrcode_list_arrival", WorkOrderDvcDeviceEntity.class)
                .observe(getViewLifecycleOwner(), new Observer<WorkOrderDvcDeviceEntity>() {
                    @Override
                    public void onChanged(WorkOrderDvcDeviceEntity o) {
                        showDeviceDialog(o);
                    }
                });
        LiveEventBus
                .get("inputcode_list_arrival", WorkOrderDvcDeviceEntity.class)
                .observe(getViewLifecycleOwner(), new Observer<WorkOrderDvcDeviceEntity>() {
                    @Override
                    public void onChanged(WorkOrderDvcDeviceEntity o) {
                        showDeviceDialog(o);
                    }
                });
    }

    /**
     * Wires the search box, the cancel button, the list and the LiveEventBus refresh keys. It must
     * run before reloadFirstPage, because buildListParams reads searchEditText.
     */
    private void initView() {
        searchEditText = rootView.findViewById(R.id.txtSearch);
        searchEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                ClickTracker.onFocusChange(view, b);
                // Gaining focus shows the cancel button; losing focus leaves its visibility
                // unchanged.
                if (b) {
                    searchCancelView.setVisibility(View.VISIBLE);
                }
            }
        });
        searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // The keyboard's search action starts a search from page 1, or shows a toast when
                // the box is empty. Only that action is consumed; other actions return false.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    keyword = searchEditText.getText().toString();
                    if (TextUtils.isEmpty(keyword)) {
                        ToastUtils2.showShortToast(ResourceUtils2.getString(R.string.please_input_search_content));
                    } else {
                        searching = true;
                        reloadFirstPage();
                    }
                    return true;
                }
                return false;
            }
        });
        searchEditText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Index 2 of getCompoundDrawables is the right-side drawable, in the order left,
                // top, right, bottom.
                final int DRAWABLE_RIGHT = 2;
                Drawable drawableRight = searchEditText.getCompoundDrawables()[DRAWABLE_RIGHT];
                if (drawableRight == null) {
                    return false; // 没有设置右侧图标
                }

                if (motionEvent.getAction() != MotionEvent.ACTION_UP) {
                    return false; // 只处理ACTION_UP事件
                }

                // 检查触摸点是否在右侧图标的区域内
                if (motionEvent.getX() > (searchEditText.getWidth() - searchEditText.getPaddingRight() - drawableRight.getIntrinsicWidth())) {
                    if(TextUtils.isEmpty(searchEditText.getText())){
                        ToastUtils2.showShortToast(ResourceUtils2.getString(R.string.please_input_search_content));
                    }else{
                        keyword = searchEditText.getText().toString();
                        searching = true;
                        reloadFirstPage();
                    }
                }

                // Returning false lets the EditText still handle the touch, so cursor placement
                // and focus keep working after an icon tap.
                return false;
            }
        });

        searchCancelView = rootView.findViewById(R.id.txtSearchCancel);
        searchCancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel resets the search state before reloading, so buildListParams sees an
                // empty box and sends no filter, and the next pull refresh is allowed again.
                ClickTracker.onClick(view);
                searchEditText.setText("");
                searchEditText.clearFocus();
                keyword = "";
                searching = false;
                reloadFirstPage();
                KeyboardUtils2.hideKeyboard(searchCancelView);
                searchCancelView.setVisibility(View.GONE);
            }
        });

        recyclerView = rootView.findViewById(R.id.rvWorkOrderList);
        // The footer is taken from IRecyclerView itself and cast to the common LoadMoreFooterView
        // so that its status can be set.
        loadMoreFooter = (LoadMoreFooterView) recyclerView.getLoadMoreFooterView();

        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);
        setupRecyclerRefresh();


        // These observers are tied to the view's lifecycle, so a recreated view does not add a
        // second set.
        LiveEventBus.get("finish", String.class).observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String msg) {
                reloadFirstPage();
            }
        });

        // Keys posted by other screens and dialogs restart the list at page 1, using whatever text
        // is in the search box at that moment.
        LiveEventBus.get("refresh_workorder_mylist_new", String.class).observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String msg) {
                reloadFirstPage();
            }
        });

        LiveEventBus.get("confirm_from_detail", String.class).observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String s) {
                reloadFirstPage();
            }
        });

        LiveEventBus.get("recieve_from_detail", String.class).observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String s) {
                reloadFirstPage();
            }
        });

        LiveEventBus.get("refresh_workorder_complaint", String.class).observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String o) {
                reloadFirstPage();
            }
        });

        LiveEventBus.get("refresh_workorder_complete", String.class).observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String o) {
                reloadFirstPage();
            }
        });

        // These two keys refetch the page at pageNum instead of page 1.
        LiveEventBus.get("refresh_workorder_complaint_abnormal", String.class).observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String o) {
                reloadCurrentPage();
            }
        });

        LiveEventBus.get("refresh_workorder_reply", String.class).observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String o) {
                reloadCurrentPage();
            }
        });

    }

    @Override
    public void onCancel(WorkOrderMyEntity entity, int position) {
        // Opens the urge dialog for the row with the key urge_from_mylist.
        new WorkOrderUrgeDialog(activity, entity, "urge_from_mylist").show();
    }

    /**
     * Starts over at page 1; showMyWorkOrders will clear workOrders before adding the reply.
     */
    public void reloadFirstPage() {
        pageNum = 1;
        HashMap<String, Object> params = buildListParams(1);
        presenter.loadMyWorkOrderList(params);
    }

    /**
     * 刷新当前页面
     */
    public void reloadCurrentPage() {
        // Keeps pageNum, so when pageNum is above 1 the reply takes the append path of
        // showMyWorkOrders.
        HashMap<String, Object> params = buildListParams(pageNum);
        presenter.loadMyWorkOrderList(params);
    }

    @Override
    public void onFinish(WorkOrderMyEntity entity, int position) {
        // Completion starts with the question and device check, which leads to the mismatch tip,
        // the complete dialog or the follow-up dialog.
        currentEntity = entity;
        checkQuestionAndDevice();
    }

    @Override
    public void onTransfer(WorkOrderMyEntity entity, int position, String path) {
        //催单
        if (path.equals("workorder_urge")) {
            new WorkOrderUrgeDialog(activity, entity, "refresh_workorder_mylist").show();
        }
    }

    @Override
    public void onConfirm(WorkOrderMyEntity entity, int position) {
        // Stores the row so that the arrival events can build an ArrivalConfirmDialog for it, and
        // keeps the dialog in codeDialog for result forwarding and for onDestroy.
        clickedPosition = position;
        currentEntity = entity;
        codeDialog = new WorkOrderMoreOperationDialog(activity, entity, "refresh_workorder_mylist", "qrcode_list_arrival", "inputcode_list_arrival");
        codeDialog.setListener(new WorkOrderMoreOperationDialog.Listener() {
        });
        codeDialog.show();
    }

    /**
     * The follow-up for this row opens at once.
     */
    @Override
    public void onEvaluate(WorkOrderMyEntity entity, int position) {
        openFollowFragment(entity);
    }

    @Override
    public void showWorkOrderDetail(WorkOrderDetailEntity entity) {
        // Ignored once the fragment has no activity; otherwise opens WorkOrderDetailActivity with
        // the entity, the type mylist and an empty timelimit.
        if (getActivity() == null) {
            return;
        }
        Intent it = new Intent();
        {
            Bundle bundle = new Bundle();
            bundle.putSerializable("entity", entity);
            bundle.putString("type", "mylist");
            bundle.putString("timelimit", "");
            it.setClass(getActivity(), WorkOrderDetailActivity.class);
            it.putExtras(bundle);
            startActivity(it);
        }
    }

    @Override
    public void showMessage(String message) {
        // The argument is not displayed: the toast is always the fixed confirmation text, after
        // which refresh_workorder_mylist is posted.
        ToastUtils2.showShortToast("工单已确认");
        LiveEventBus.get("refresh_workorder_mylist").post("");
    }

    public void cancelFocus(View view) {
        // Clears the box and hides the keyboard and the cancel button, but leaves keyword and
        // searching as they are; the next request filters on the box text only.
        searchEditText.clearFocus();
        KeyboardUtils2.hideKeyboard(view);
        searchCancelView.setVisibility(View.GONE);
        searchEditText.setText("");
    }

    /**
     * Exactly one question type must come back, and it must be a leaf ("Y"). When isDeal is "Y"
     * the complete dialog opens; otherwise the follow-up dialog opens for currentEntity.
     */
    @Override
    public void showQuestionTypes(List<WorkOrderQuestionTypeEntity> result) {
        if (currentEntity.getIsDeal().equals("Y")) {
            if (result.isEmpty() || result.size() > 1) {
                ToastUtils2.showShortToast("问题分类不匹配, 请联系管理员");
            } else if (result.get(0).getIsLeafNode().equals("Y")) {
                // timeout is true only when the ranking factor exists and its completionTimeout is
                // "Y".
                boolean timeout = false;
                if (currentEntity.getStatisticRankingFactor() != null && currentEntity.getStatisticRankingFactor().getCompletionTimeout().equals("Y")) {
                    timeout = true;
                }
                Bundle bundle = new Bundle();
                bundle.putSerializable("entity", currentEntity);
                bundle.putString("path", "refresh_workorder_mylist");
                bundle.putBoolean("timeout", timeout);
                // Inside this branch isDeal is already "Y", so isFast is always true here.
                bundle.putBoolean("isFast", currentEntity.getIsDeal().equals("Y") ? true : false);
                Fragment f = new WorkOrderCompleteDialog();
                f.setArguments(bundle);
                activity.getSupportFragmentManager()
                        .beginTransaction()
                        .add(f, f.getTag())
                        .commit();
            } else {
                ToastUtils2.showShortToast("无法完成: 请选择问题分类到末级");
            }
        } else {
            if (result.isEmpty() || result.size() > 1) {
                ToastUtils2.showShortToast("问题分类不匹配, 请联系管理员");
            } else if (result.get(0).getIsLeafNode().equals("Y")) {
                openFollowFragment(currentEntity);
            } else {
                ToastUtils2.showShortToast("无法跟进: 请选择问题分类到末级");
            }
        }
    }

    @Override
    public BasePresenter getBasePresenter() {
        // The presenter is created here with a MyWorkOrderRepo and this fragment as its view; this
        // is the only place the field is assigned.
        presenter = new WorkOrderPresenter(new MyWorkOrderRepo(), this);
        return presenter;
    }

    @Override
    public void onDelete(WorkOrderMyEntity entity, int position) {
        clickedPosition = position;
        // Type G1 orders are confirmed at once through the presenter, with the valet and
        // processing-completed flags set to "Y". Every other type opens the result dialog with the
        // key confirm_from_mylist.
        String code = entity.getWorkOrderType().getCode();
        if (code.equals("G1")) {
            Map<String, Object> map = new HashMap();
            map.put("isValetConfirmation", "Y");
            map.put("isProcessingCompleted", "Y");
            map.put("workOrderType", code);
            map.put("workOrderCode", entity.getWorkOrderCode());
            map.put("currentUserMemberId", memberId);
            map.put("currentUserAccount", WorkOrderCache.getAccountPrefixUpper());
            map.put("currentUserName", UserInfoUtils.getUserNickname());
            if (UserInfoUtils.getUserPhone() != null && !UserInfoUtils.getUserPhone().equals("")) {
                map.put("currentUserPhone", UserInfoUtils.getUserPhone());
                if (UserInfoUtils.getUserPhone().indexOf('*') != -1) {
                    map.put("currentUserPhone", UserInfoUtils.getLoginPhone());
                }
            } else {
                map.put("currentUserPhone", UserInfoUtils.getLoginPhone());
            }
            presenter.confirmWorkOrder(map);
        } else {
            new WorkOrderResultDialog(activity, entity, "confirm_from_mylist").show();

            // The observer is added once and bound to this fragment's lifecycle.
            if (!confirmObserved) {
                confirmObserved = true;
                // The observer is bound to the fragment rather than to its view, so it lives as
                // long as the flag that guards it. When the key fires, it asks for a list refresh
                // and finishes the host activity.
                LiveEventBus.get("confirm_from_mylist", String.class).observe(this, new Observer<String>() {
                    @Override
                    public void onChanged(String msg) {
                        LiveEventBus.get("refresh_workorder_mylist").post("");
                        MyWorkOrderListFragment.this.getActivity().finish();
                    }
                });
            }
        }
    }

    @Override
    public void onCheck(WorkOrderMyEntity entity, int position) {
        // Opens the receive dialog with the key receive_from_mylist.
        new WorkOrderReceiveDialog(activity, entity, "receive_from_mylist").show();

        // Same pattern: one observer bound to this fragment, which refreshes the list and then
        // finishes the host activity.
        if (!receiveObserved) {
            receiveObserved = true;
            LiveEventBus.get("receive_from_mylist", String.class).observe(this, new Observer<String>() {
                @Override
                public void onChanged(String s) {
                    LiveEventBus.get("refresh_workorder_mylist").post("");
                    MyWorkOrderListFragment.this.getActivity().finish();
                }
            });
        }
    }

    @Override
    public void onDetail(WorkOrderMyEntity entity, int position) {
        // Records the row and requests its detail; the detail screen opens from
        // showWorkOrderDetail.
        clickedPosition = position;
        requestOrderOperation(entity);
    }

    @Override
    public void onReject(WorkOrderMyEntity entity, int position) {
        clickedPosition = position;
        // Opens the reply dialog with the list refresh key and the edit_time_from_list key.
        new WorkOrderReplyDialog(getActivity(), entity, "refresh_workorder_mylist", "edit_time_from_list").show();
    }

    @Override
    public void onReply(WorkOrderMyEntity entity, int position) {
    }

    @Override
    public void onUrge(WorkOrderMyEntity entity, int position) {
    }

    @Override
    public void onActivityResult(int requestcode, int resultCode, Intent data) {
        Log.e("@@@@@@@@@@@@", "!!!!!!!!!!!!!!!!!!!!!!!");
        // Every activity result is passed on to the latest more-operations dialog, if there is
        // one.
        if (codeDialog != null) {
            codeDialog.forwardActivityResult(requestcode, resultCode, data);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Keeps the attached Context in the context field.
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Order matters here: init sets activity and reads the arguments, initView sets the views
        // that buildListParams reads, and only then is page 1 requested.
        rootView = inflater.inflate(R.layout.fragment_workorder_my_list, container, false);
        init();
        initView();
        reloadFirstPage();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses the more-operations dialog's tip when the fragment is destroyed.
        if (codeDialog != null) {
            codeDialog.dismissTip();
        }
    }

    @Override
    public void onLoadMore() {
        // Shows the loading footer only when the footer allows loading and the adapter already has
        // rows.
        if (loadMoreFooter.canLoadMore() && adapter.getItemCount() > 0) {
            loadMoreFooter.setStatus(LoadMoreFooterView.Status.LOADING);
        }
    }

    /**
     * While within 10 s of the last refresh, while a search is active, or while the box has text, the pull
     * only stops the spinner. lastRefreshTime starts in init, so a pull in the first 10 s after
     * opening is ignored too.
     */
    @Override
    public void onRefresh() {
        long currentTime = System.currentTimeMillis();
        long timeInterval = currentTime - lastRefreshTime;

        // 刷新间隔内、搜索中或输入框有内容时不刷新，只结束刷新状态
        if(timeInterval < refreshIntervalMillis || searching || !StringUtils2.isNullOrEmpty(searchEditText.getText().toString().trim())){
            recyclerView.setRefreshing(false);
        } else {
            // Clearing the box makes buildListParams send no filter and sends showMyWorkOrders
            // down its non-search path; this is the only place loadingMore is cleared.
            lastRefreshTime = currentTime; // 更新上次刷新时间
            searchEditText.setText("");
            keyword = "";
            loadingMore = false;
            reloadFirstPage();
        }
    }

    @Override
    public void onRequestPermissionsResult(int i, String[] strings, int[] ints) {
        // Permission results go to the latest more-operations dialog, in the same way as activity
        // results.
        if (codeDialog != null) {
            codeDialog.forwardPermissionResult(i, strings, ints);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * A response takes one of three paths. With updatePending set, only the row at clickedPosition
     * is replaced and the method returns. With a non-empty keyword, page 1 replaces the list and
     * later pages are appended. Otherwise page 1 replaces the list and later pages are appended.
     */
    @Override
    public void showMyWorkOrders(ResponseObjectEntity<ResponseRecordsEntity<WorkOrderMyEntity>> result) {
        // A reply without data or records is ignored, leaving the list and any refresh spinner as
        // they were.
        if (result.getData() != null && result.getData().getRecords() != null) {
            List<WorkOrderMyEntity> records = result.getData().getRecords();
            // totalCount is updated before the branches, so even a single-row update changes the
            // paging limit.
            totalCount = result.getData().getTotal();
            KeyboardUtils2.hideKeyboard(searchEditText);
            //处理单个item的局部刷新
            if (updatePending && clickedPosition >= 0 && workOrders != null && clickedPosition < workOrders.size()) {
                WorkOrderBaseInfoEntity clickedOrder = workOrders.get(clickedPosition);
                if(clickedOrder == null){
                    updatePending = false;
                    return;
                }
                String workOrderCode = clickedOrder.getWorkOrderCode();
                if(workOrderCode == null){
                    updatePending = false;
                    return;
                }
                if (records != null && !records.isEmpty()) {
                    for (WorkOrderMyEntity newOrder : records) {
                        // 先检查null
                        if (newOrder == null){
                            continue;
                        }
                        //检查需要更新的item
                        String newCode = newOrder.getWorkOrderCode();
                        if(newCode != null && workOrderCode.equals(newCode)){
                            workOrders.set(clickedPosition,newOrder);
                            adapter.notifyItemChanged(clickedPosition);
                            break;
                        }
                    }
                }
                //局部更新后，跳出方法
                updatePending = false;
                return;
            }
            // keyword holds the box text as it was last read, normally by buildListParams when
            // this request was built.
            if (!keyword.equals("")) {
                if (pageNum == 1) {
                    workOrders.clear();
                }
                if (records != null) {
                    workOrders.addAll(records);
                }
                calculateScores();
                // A new adapter is built unless this reply is a load-more page; in that case the
                // existing adapter is told that the data changed.
                if (!loadingMore) {
                    adapter = new WorkOrderListAdapter(activity, workOrders, true);
                    adapter.setListener(this);
                    recyclerView.setIAdapter(adapter);
                } else {
                    adapter.notifyDataSetChanged();
                }
                // Mirror of the load-more test: with pageSize 20 and totalCount 45, pageNum 3
                // gives 2 < 3, so the footer shows the end.
                if (pageSize >= totalCount || (totalCount / pageSize) < pageNum) {
                    loadMoreFooter.setStatus(LoadMoreFooterView.Status.THE_END);
                }
            } else {
                // Replies outside a search end the pull-refresh spinner; the search branch does
                // not.
                recyclerView.setRefreshing(false);//结束下拉刷新状态

                // Page 1 rebuilds the adapter on the rescored list; later pages append, rescore
                // the whole list and redraw it.
                if (pageNum == 1) {
                    if (workOrders == null) {
                        workOrders = new ArrayList<>();
                    }
                    workOrders.clear();
                    if (records != null) {
                        workOrders.addAll(records);
                    }
                    calculateScores();
                    adapter = new WorkOrderListAdapter(activity, workOrders, true);
                    adapter.setListener(this);
                    recyclerView.setIAdapter(adapter);
                } else {
                    if (records != null) {
                        workOrders.addAll(records);
                    }
                    calculateScores();
                    adapter.notifyDataSetChanged();
                }
            }
        }

    }
}
