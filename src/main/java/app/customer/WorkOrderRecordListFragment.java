/*
 * Shows a paged list of repair records for one room, filtered by a date range and by an
 * attribution of "物业" or "地产", and opens a detail screen when a record is tapped. On view creation
 * it sets up the attribution picker, one date picker shared by both date fields and the recycler
 * view, then asks the presenter for the user's projects. showProjects stores their ids and calls
 * loadData. loadData builds the query from the current user, the project ids, the room and the
 * date fields, and the attribution text picks the presenter call. showRecords and showRecordsPage
 * append each returned page to recordList and rebind the list. Changing the attribution or the end
 * date restarts from page 1, and load-more moves pageNum forward.
 */
package app.customer;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.imagepicker.WorkOrderCache;
import v2.ClickTracker;
import app.util.AppUtils;
import app.util.LogUtils2;
import app.util.ToastUtils2;
import app.util.UserInfoUtils;
import building.Region2;
import butler.task.ui.WorkOrderPresenter;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.galnodor.common.oldarch.fragment.BaseRequestFragment;
import com.galnodor.common.oldarch.mvp.presenter.BasePresenter;
import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;
import com.galnodor.common.oldarch.network.entity.ResponseRecordsEntity;
import com.galnodor.common.widget.LoadMoreFooterView;
import com.galnodor.moudule_butler_task.R;
import com.galnodor.workorder.activity.RealEstateDetailsActivity;
import com.galnodor.workorder.activity.WorkOrderDetailActivity;
import com.galnodor.workorder.api.bean.AttributionEntity;
import com.galnodor.workorder.api.bean.BaoShiSxJlEntity;
import com.galnodor.workorder.api.bean.DcDetailEntity;
import com.galnodor.workorder.api.bean.WorkOrderDetailEntity;
import com.galnodor.workorder.dialog.AttributionPickerDialog;
import com.galnodor.workorder.view.ClassicRefreshHeaderView;
import com.zallato.parkcontrol.manager.UserManager;

import workorder.contract.WorkOrderDetailView;
import workorder.list.RepairRecordAdapter;
import workorder.model.RecordListModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WorkOrderRecordListFragment extends BaseRequestFragment implements OnRefreshListener, OnLoadMoreListener, RepairRecordAdapter.OnRecordClickListener, WorkOrderDetailView {

    private View rootView;
    private IRecyclerView recyclerView;
    private EditText startTimeEdit;
    private EditText endTimeEdit;
    private TimePickerView timePicker;
    private EditText attributionEdit;
    /**
     * Read from the "roomId" argument in onCreate. When it is null or empty, loadData sends no
     * request and shows an empty list.
     */
    private String roomId;
    private LoadMoreFooterView loadMoreFooter;

    private RepairRecordAdapter adapter;
    /**
     * Both start as the current moment, not as the month bounds written into the fields, so the
     * picker first opens on today. onTimeSelect replaces whichever of the two matches the field
     * that was picked.
     */
    private Date startDate = new Date();
    private Date endDate = new Date();
    /**
     * Time of the last accepted refresh or reset. It starts at 0, so the first pull always passes
     * the 10000 ms check in onRefresh.
     */
    private long lastRefreshTime;
    /**
     * Holds every page loaded since the last reset, because showRecords appends instead of
     * replacing. Each adapter built here wraps this list.
     */
    private ArrayList<BaoShiSxJlEntity> recordList = new ArrayList<BaoShiSxJlEntity>();
    private long refreshIntervalMillis = 10000;
    private int pageSize = 10;
    /**
     * 1-based page number sent as pageNum. resetList and onRefresh set it back to 1, and
     * loadNextPage raises it.
     */
    private int pageNum = 1;
    /**
     * Assigned only in getBasePresenter, so every presenter call in this class needs that method
     * to have run first.
     */
    private WorkOrderPresenter presenter;
    private String memberId;
    private String account;
    /**
     * Ids of the user's projects, filled by showProjects and sent as projectCodes. It stays empty
     * until showProjects runs.
     */
    private ArrayList<String> projectCodes = new ArrayList<>();


    /**
     * Passes the room id in the arguments bundle so onCreate can read it back, and so it is kept
     * when the system recreates the fragment.
     */
    public static WorkOrderRecordListFragment newInstance(String roomId) {
        Bundle args = new Bundle();
        args.putString("roomId", roomId);
        WorkOrderRecordListFragment fragment = new WorkOrderRecordListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        roomId = getArguments().getString("roomId");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_baoshi_sxjl_list, null);
        // The views must exist before initData, since loadData (reached later from showProjects)
        // reads the date and attribution fields and the recycler view.
        initViews(rootView);
        initData();
        return rootView;
    }

    /**
     * Starts over with an empty list. It clears recordList and binds a fresh adapter so old rows
     * disappear at once. It restores page 1 and size 10, stamps lastRefreshTime so a pull right
     * afterwards is ignored, then requests. It is called when the attribution or the end date
     * changes.
     */
    private void resetList() {
        recordList.clear();
        adapter = new RepairRecordAdapter(getContext(), recordList);
        recyclerView.setIAdapter(adapter);
        pageNum = 1;
        pageSize = 10;
        lastRefreshTime = System.currentTimeMillis();
        loadData();
    }


    /**
     * Adds one returned page to recordList and rebinds the list; a null response or null data
     * clears the list instead. An empty page sets the footer to THE_END and a non-empty one hides
     * it. With "物业", records that are null or lack a prime operate status or a work order type are
     * dropped. With "地产", every record is kept, and each kept record is tagged with the flag.
     * Example: if page 1 kept 10 rows and page 2 returns 4 records, one of them without a work
     * order type, the list then holds 13 rows.
     */
    private void showRecords(ResponseObjectEntity<ResponseRecordsEntity<BaoShiSxJlEntity>> response, String flag) {
        List<BaoShiSxJlEntity> recordPage;
        if (response == null || response.getData() == null) {
            recordList.clear();
            recyclerView.setRefreshing(false);
        } else {
            recordPage = response.getData().getRecords();
            recyclerView.setRefreshing(false);
            if (recordPage.isEmpty()) {
                loadMoreFooter.setStatus(LoadMoreFooterView.Status.THE_END);
            } else {
                loadMoreFooter.setStatus(LoadMoreFooterView.Status.GONE);
            }
            for (BaoShiSxJlEntity record : recordPage) {
                if (flag.equals("物业")) {
                    if (record != null && record.getPrimeOperateStatus() != null && record.getWorkOrderType() != null) {
                        record.setDataFlag("物业");
                        recordList.add(record);
                    }

                } else if (flag.equals("地产")) {
                    record.setDataFlag("地产");
                    recordList.add(record);
                }

            }

        }
        // A new adapter with the click listener is bound after every page, so it always wraps the
        // current recordList, including after onRefresh has swapped in a new list.
        adapter = new RepairRecordAdapter(getContext(), recordList);
        adapter.setOnRecordClickListener(this);
        recyclerView.setIAdapter(adapter);
    }

    public static int currentYear() {
        Calendar cale = null;
        cale = Calendar.getInstance();
        return cale.get(Calendar.YEAR);
    }

    /**
     * Returns the month 1-based (January is 1) by adding 1 to Calendar.MONTH, which is the form
     * firstDayOfMonth and lastDayOfMonth take.
     */
    public static int currentMonth() {
        Calendar cale = null;
        cale = Calendar.getInstance();
        return cale.get(Calendar.MONTH) + 1;
    }

    /**
     * Builds "<current year>-MM-dd" for the start of the given 1-based month, padding month and
     * day with a zero below 10. The day is the Calendar's actual minimum day of the month, which
     * is 1 in the Gregorian calendar, so month 4 gives "<year>-04-01".
     */
    private String firstDayOfMonth(int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH,
                calendar.getActualMinimum(Calendar.DAY_OF_MONTH));
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        return currentYear() + "-" + (month < 10 ? "0" + month : month) + "-" +
                (day < 10 ? "0" + day : day);
    }

    /**
     * Every month, February included, uses the month's actual maximum in the current year, so
     * month 4 gives "<year>-04-30".
     */
    private String lastDayOfMonth(int month) {
        Calendar calendar = Calendar.getInstance();
        // month is 1-based, Calendar.MONTH is 0-based
        calendar.set(Calendar.MONTH, month - 1);
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        return currentYear() + "-" + (month < 10 ? "0" + month : month) + "-" +
                (day < 10 ? "0" + day : day);
    }

    /**
     * Requests page pageNum using the filters currently in the fields. The date texts become a
     * whole-day range: a start of "<year>-04-01" is sent as "<year>-04-01 00:00:00", the end day
     * closes at 23:59:59, and an empty field leaves its key out. Only the texts "物业" and "地产" send
     * anything. "物业" also sets workOrderOwner to "1" and calls loadSxRecords, while "地产" calls
     * loadSxRecordsList.
     */
    private void loadData() {

        if (roomId == null || roomId.equals("")) {
            recordList.clear();
            recyclerView.setRefreshing(false);
            adapter = new RepairRecordAdapter(getContext(), recordList);
            adapter.setOnRecordClickListener(this);
            recyclerView.setIAdapter(adapter);
        } else {
            // Any refresh spinner is stopped when the request is sent, not when the reply arrives.
            recyclerView.setRefreshing(false);

            Map<String, Object> map = new HashMap<>();
            map.put("pageNum", pageNum);
            map.put("pageSize", pageSize);
            map.put("currentUserMemberId", UserManager.getInstance().getUid());
            map.put("currentUserAccount", WorkOrderCache.getAccountPrefixUpper());
            map.put("currentUserName", UserInfoUtils.getUserNickname());
            // currentUserPhone is the login phone when the user phone is empty or contains '*', and the
            // user phone otherwise.
            if (UserInfoUtils.getUserPhone() == null || UserInfoUtils.getUserPhone().equals("")) {
                map.put("currentUserPhone", UserInfoUtils.getLoginPhone());
            } else {
                map.put("currentUserPhone", UserInfoUtils.getUserPhone());
                if(UserInfoUtils.getUserPhone().indexOf('*') != -1) {
                    map.put("currentUserPhone",  UserInfoUtils.getLoginPhone());
                }
            }
            // Sent as the list itself, which is empty until showProjects has run.
            map.put("projectCodes", projectCodes);
            map.put("roomCode", roomId);
            if(!startTimeEdit.getText().toString().equals("")){
                map.put("reportTimeIn", startTimeEdit.getText().toString() + " 00:00:00");
            }
            if(!endTimeEdit.getText().toString().equals("")){
                map.put("reportTimeOut", endTimeEdit.getText().toString() + " 23:59:59");
            }

            // Any other attribution text sends no request and leaves the list as it is.
            if (attributionEdit.getText().toString().equals("物业")) {
                map.put("workOrderOwner", "1");
                LogUtils2.printLog("接口信息传递的参数：", new Gson().toJson(map.toString()));
                presenter.loadSxRecords(map);
            } else if (attributionEdit.getText().toString().equals("地产")) {
                LogUtils2.printLog("接口信息传递的参数：", new Gson().toJson(map.toString()));
                presenter.loadSxRecordsList(map);
            }
        }
    }

    /**
     * Moves to the next page and requests it. showRecords appends the result, so the earlier pages
     * stay in the list.
     */
    private void loadNextPage() {
        pageNum++;
        loadData();
    }

    /**
     * Opens WorkOrderDetailActivity with the serialized detail under "entity", "type" set to
     * "allList" and an empty "timelimit". showDcDetail passes the same extras to
     * RealEstateDetailsActivity.
     */
    private void openWorkOrderDetail(WorkOrderDetailEntity entity) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("entity", entity);
        bundle.putString("type", "allList");
        bundle.putString("timelimit", "");
        intent.setClass(getContext(), WorkOrderDetailActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Binds the list view and keeps its footer for load-more status. It installs a classic refresh
     * header and makes this fragment the refresh and load-more listener. Pull-to-refresh is turned
     * off here, while load-more is on.
     */
    private void initRecyclerView(View rootView) {
        LinearLayout.LayoutParams params = null;

        recyclerView = rootView.findViewById(R.id.rvApprove);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The footer is cast to LoadMoreFooterView because onLoadMore and showRecords read and set
        // its status.
        loadMoreFooter = (LoadMoreFooterView) recyclerView.getLoadMoreFooterView();

        //下拉刷新
        recyclerView.setRefreshEnabled(false);
        RelativeLayout relativeLayout = new ClassicRefreshHeaderView(getContext());
        // The header is 72 dp high.
        params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, AppUtils.dpToPx(getContext(), 72.0F));
        relativeLayout.setLayoutParams(params);
        recyclerView.setRefreshHeaderView(relativeLayout);
        recyclerView.setOnRefreshListener(this);
        recyclerView.setLoadMoreEnabled(true);
        recyclerView.setOnLoadMoreListener(this);
    }

    /**
     * Wires the filters. One attribution dialog opens from either the label or its text field. An
     * event-bus observer writes the chosen name into the field and restarts the list. Both date
     * fields share one time picker. The defaults are "物业" and the current month's first and last
     * days. initRecyclerView runs last.
     */
    private void initViews(View view) {
        ArrayList<AttributionEntity> attributionList = new ArrayList<>();
        attributionList.add(new AttributionEntity("0", "物业"));
        attributionList.add(new AttributionEntity("1", "地产"));
        // The key string passed here matches the LiveEventBus key observed below.
        AttributionPickerDialog attributionDialog = new AttributionPickerDialog(getContext(),
                "选择责任归属", "chooseBaoShiSxJl", attributionList);
        view.findViewById(R.id.choose_ZRGS).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                // The isShowing check keeps a second tap from opening the dialog again while it is
                // already open.
                if (!attributionDialog.isShowing()) {
                    attributionDialog.show();
                }
            }
        });

        attributionEdit = view.findViewById(R.id.choose_ZRGS_ed);
        attributionEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                if (!attributionDialog.isShowing()) {
                    attributionDialog.show();
                }
            }
        });
        // Observing with the view lifecycle owner ties the observer to this view: it stops when
        // the view is destroyed and is registered again on each onCreateView.
        LiveEventBus
                .get("chooseBaoShiSxJl", AttributionEntity.class)
                .observe(getViewLifecycleOwner(), new Observer<AttributionEntity>() {
                    @Override
                    public void onChanged(AttributionEntity type) {
                        attributionEdit.setText(type.getShowName());
                        resetList();
                    }
                });

        //默认是物业
        attributionEdit.setText("物业");

        // The picker is built before the date fields are found. Its callbacks only run after a tap
        // on a field has shown it.
        initTimePicker();
        startTimeEdit = view.findViewById(R.id.et_startTime);
        endTimeEdit = view.findViewById(R.id.et_endTime);

        startTimeEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                if (timePicker != null) {
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(startDate);
                    // Both fields share one picker. Passing the tapped view to show lets
                    // onTimeSelect tell which field the date belongs to.
                    timePicker.setDate(calendar);
                    timePicker.show(v);
                }

            }
        });
        endTimeEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                if (timePicker != null) {
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(endDate);
                    timePicker.setDate(calendar);
                    timePicker.show(v);
                }

            }
        });
        //设置默认开始结束时间是本月
        startTimeEdit.setText("" + firstDayOfMonth(currentMonth()));
        // For April this gives "<year>-04-01" and "<year>-04-30", the same yyyy-MM-dd shape that
        // formatDate writes and that loadData extends with times.
        endTimeEdit.setText("" + lastDayOfMonth(currentMonth()));
        initRecyclerView(view);
    }

    /**
     * Produces the yyyy-MM-dd text that loadData extends with a time of day. A new
     * SimpleDateFormat is made on each call.
     */
    private String formatDate(Date date) {
        Log.d("getTime()", "choice date millis: " + date.getTime());
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }


    /**
     * Builds the shared picker with only year, month and day shown, as a dialog placed at the
     * bottom across the full width. On selection it stores the date in startDate or endDate,
     * chosen by the id of the field that opened it, and writes the formatted text into that field.
     * Only the end field restarts the list, so a new start date takes effect at the next reload.
     */
    private void initTimePicker() {
        timePicker = new TimePickerBuilder(getContext(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                if (v.getId() == R.id.et_startTime) {
                    startDate = date;
                } else {
                    endDate = date;
                }
                ((EditText) v).setText(formatDate(date));
                if (v.getId() == R.id.et_endTime) {
                    resetList();
                }
            }
        })
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {

                    }
                })
                .setType(new boolean[]{true, true, true, false, false, false})
                .isDialog(true)
                .build();

        Dialog mDialog = timePicker.getDialog();
        // The bottom layout, margins and slide animation are applied only when the dialog and its
        // window exist.
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            timePicker.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(com.bigkoo.pickerview.R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
            }
        }
    }


    /**
     * Fetches the next page only while the footer allows loading, setting it to LOADING first.
     * showRecords later sets it to GONE or THE_END.
     */
    @Override
    public void onLoadMore() {
        Log.d("LoadMoreList", "call " + loadMoreFooter.canLoadMore() + " " + adapter.getItemCount());
        if (loadMoreFooter.canLoadMore()) {
            Log.d("LoadMoreList", "start");
            loadMoreFooter.setStatus(LoadMoreFooterView.Status.LOADING);
            loadNextPage();
        }
    }

    /**
     * Allows one reload per refreshIntervalMillis. With the last refresh at 0 ms, a pull at 6000
     * ms only stops the spinner, while one at 12000 ms restarts from page 1. recordList is
     * replaced by a new empty list rather than cleared, so the adapter bound now keeps its old
     * rows until showRecords binds a new one.
     */
    @Override
    public void onRefresh() {
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - lastRefreshTime >= refreshIntervalMillis) {
            pageNum = 1;
            lastRefreshTime = currentTimeMillis;
            recordList = new ArrayList<>();
            loadData();
        } else {
            recyclerView.setRefreshing(false);
        }

    }

    /**
     * Requests the tapped record's detail using the same user identity fields as loadData. With
     * "物业" it sends the workOrderCode to loadWorkOrderDetail, and with "地产" it sends the
     * quesTaskId to loadDcDetail. Any other attribution text does nothing, and the position is not
     * used.
     */
    @Override
    public void onRecordClick(BaoShiSxJlEntity entity, int position) {
        Map<String, Object> map = new HashMap<>();
        map.put("currentUserMemberId", UserManager.getInstance().getUid());
        map.put("currentUserAccount", WorkOrderCache.getAccountPrefixUpper());
        map.put("currentUserName", UserInfoUtils.getUserNickname());
        if (UserInfoUtils.getUserPhone() == null || UserInfoUtils.getUserPhone().equals("")) {
            map.put("currentUserPhone", UserInfoUtils.getLoginPhone());
        } else {
            map.put("currentUserPhone", UserInfoUtils.getUserPhone());
            if(UserInfoUtils.getUserPhone().indexOf('*') != -1) {
                map.put("currentUserPhone",  UserInfoUtils.getLoginPhone());
            }
        }
        if (attributionEdit.getText().toString().equals("物业")) {
            map.put("workOrderCode", entity.getWorkOrderCode());

            presenter.loadWorkOrderDetail(map);
        } else if (attributionEdit.getText().toString().equals("地产")) {
            map.put("quesTaskId", entity.getQuesTaskId());

            presenter.loadDcDetail(map);
        }

    }

    @Override
    public void showWorkOrderDetail(WorkOrderDetailEntity workOrderDetailEntity) {
        openWorkOrderDetail(workOrderDetailEntity);
    }

    /**
     * Replaces projectCodes with the region ids, then loads the first page. A null or empty list
     * shows a toast but still loads, with no project codes.
     */
    @Override
    public void showProjects(List<Region2> data) {
        if (data == null || data.isEmpty()) {
            ToastUtils2.showShortToast("项目列表不能为空,请联系管理员");
        }
        projectCodes = new ArrayList<>();

        if (data != null) {
            for (Region2 region : data) {
                projectCodes.add(region.getId());        }
        }
        loadData();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // Projects are requested only when both the uid and the account are non-empty. Otherwise a
        // toast is shown and no first list request is made.
        memberId = UserManager.getInstance().getUid();
        account = UserManager.getInstance().getAccount();
        if (!TextUtils.isEmpty(memberId) && !TextUtils.isEmpty(account)) {
            presenter.loadProjects(memberId);
        } else {
            ToastUtils2.showShortToast("memberId或账号获取失败, 请重试");
        }
    }

    @Override
    public BasePresenter getBasePresenter() {
        // Each call creates a new presenter with a RecordListModel and stores it, replacing any
        // earlier one.
        presenter = new WorkOrderPresenter(new RecordListModel(), this);
        return presenter;
    }

    @Override
    public void showRecords(ResponseObjectEntity<ResponseRecordsEntity<BaoShiSxJlEntity>> response) {
        // Pages arriving here are tagged "物业", while showRecordsPage tags its pages "地产".
        showRecords(response, "物业");
    }

    @Override
    public void showDcDetail(DcDetailEntity entity) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("entity", entity);
        bundle.putString("type", "allList");
        bundle.putString("timelimit", "");
        intent.setClass(getContext(), RealEstateDetailsActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void showRecordsPage(ResponseObjectEntity<ResponseRecordsEntity<BaoShiSxJlEntity>> response) {
        showRecords(response, "地产");
    }
}
