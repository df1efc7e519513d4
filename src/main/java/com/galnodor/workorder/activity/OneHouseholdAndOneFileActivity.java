/*
 * Runs a filtered, paged search of household work-order records and opens the detail screen for a
 * tapped record. initViews wires the filter form and subscribes to LiveEventBus results from the
 * organisation and estate pickers. It then asks the presenter for the user's projects, and
 * showProjects starts the first query. loadWorkOrders builds the request from the widgets and the
 * shared code and page fields, and chooses one of two presenter calls by dutyType. The answer
 * arrives in a show method and goes through handleListResult, which appends to records and
 * rebuilds the adapter. onItemClick requests a detail, and showDetail or showDcDetail then opens
 * the matching detail activity.
 */
package com.galnodor.workorder.activity;

import building.Region2;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.android.flexbox.FlexboxLayout;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.galnodor.common.oldarch.activity.BaseRequestWithTitleActivity;
import com.galnodor.common.oldarch.mvp.presenter.BasePresenter;
import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;
import com.galnodor.common.oldarch.network.entity.ResponseRecordsEntity;
import com.galnodor.common.widget.LoadMoreFooterView;
import com.galnodor.workorder.R;
import com.galnodor.workorder.api.bean.DcDetailEntity;
import com.galnodor.workorder.api.bean.Grid;
import com.galnodor.workorder.api.bean.OneHouseholdAndOneFileQueryEntity;
import com.galnodor.workorder.api.bean.WorkOrderDetailEntity;
import com.galnodor.workorder.api.bean.WorkOrderOrganizaionEntity;
import workorder.contract.HouseholdView;
import workorder.list.WorkOrderSearchAdapter;
import workorder.presenter.WorkOrderDetailPresenter;
import com.galnodor.workorder.view.ClassicRefreshHeaderView;
import app.workorder.remote.OneHouseholdRepository;
import app.imagepicker.WorkOrderCache;
import app.imagepicker.WorkOrderFormData;
import app.util.AppUtils;
import app.util.ResourceUtils2;
import app.util.ToastUtils2;
import app.util.UserInfoUtils;
import v2.ClickTracker;
import com.zallato.parkcontrol.manager.UserManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements the list's refresh and load-more callbacks, the presenter's result callbacks
 * (HouseholdView) and the adapter's item-click callback, so the presenter, list and adapter all
 * report back to this activity.
 */
public class OneHouseholdAndOneFileActivity extends BaseRequestWithTitleActivity implements  OnRefreshListener, OnLoadMoreListener, HouseholdView, WorkOrderSearchAdapter.OnItemClickListener {
    /**
     * Filled by showProjects from the ids of the returned projects. loadWorkOrders sends it as
     * projectCodes for "物业", or as projectsList for "地产" when no organisation is chosen.
     * showProjects replaces it with a new list rather than appending, so a second load does not
     * duplicate ids.
     */
    private ArrayList<String> projectCodes = new ArrayList<>();
    private TextView queryToggleButton;
    private ViewGroup tagLayout;
    private FlexboxLayout labelLayout;
    private RadioGroup radioGroup;
    private RadioButton radioProperty;
    private RadioButton radioLand;
    private EditText workOrderCodeEdit;
    private EditText contactPhoneEdit;
    private EditText contactNameEdit;
    private EditText orgEdit;
    /**
     * The four organisation codes. The scope observer sets at most one of them and clears the
     * rest; the clear and reset buttons clear all four. loadWorkOrders sends the first non-empty
     * one.
     */
    private String areaCode;
    private String unitCode;
    private String projectCode;
    private Grid grid;
    private WorkOrderOrganizaionEntity orgEntity;
    private TextView clearOrgButton;
    /**
     * Holds the text last passed to onTextChanged, so afterTextChanged can show or hide the clear
     * button from it.
     */
    private CharSequence orgText;
    private EditText estateEdit;
    private String roomCode;
    private String estateCode;
    private TextView clearEstateButton;
    private CharSequence estateText;
    private EditText startTimeEdit;
    private EditText endTimeEdit;
    private TimePickerView timePicker;
    private Date startDate;
    private Date endDate;
    private TextView clearTimeButton;
    /**
     * Both date watchers write this one field, so the clear button follows whichever date field
     * changed last. For example, picking only a start date shows the button even while the end
     * field is empty.
     */
    private CharSequence timeText;
    private IRecyclerView recyclerView;
    private WorkOrderSearchAdapter adapter;
    /**
     * Time of the last query or accepted refresh. onRefresh reloads only when at least
     * refreshIntervalMs (10000 ms) has passed since then.
     */
    private long lastRefreshTime;
    private ArrayList<OneHouseholdAndOneFileQueryEntity> records;
    private LoadMoreFooterView loadMoreFooter;
    private WorkOrderDetailPresenter presenter;
    private String memberId;
    private String account;
    private String gridCode;
    private long refreshIntervalMs;
    private int pageSize;
    /**
     * Page index sent to the server. It starts at 1, loadNextPage increases it, and the query
     * button and onRefresh set it back to 1.
     */
    private int pageNum;
    private LinearLayout leftLayout;
    private LinearLayout rightLayout;

    /**
     * Defaults to "地产", which matches the radio button the reset button checks. It decides which
     * presenter call loadWorkOrders makes and which project parameter it sends.
     */
    private String dutyType = "地产";

    /**
     * True while the two extra filter panels are visible. Only the toggle button changes it.
     */
    private boolean expanded = false;

    /**
     * Sets defaults before onCreate runs. Both dates start at the current time, so the picker
     * opens on today until the user picks a date.
     */
    public OneHouseholdAndOneFileActivity() {
        areaCode = "";
        unitCode = "";
        projectCode = "";
        gridCode = "";
        startDate = new Date();
        endDate = new Date();
        records = new ArrayList<OneHouseholdAndOneFileQueryEntity>();
        refreshIntervalMs = 10000L;
        pageSize = 10;
        pageNum = 1;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setTitle("一户一档");
        // initViews looks its views up in this layout, so it must run after this call.
        this.setMainLayout(R.layout.activity_onehousehold_onefile);
        this.initViews();
    }

    /**
     * Wires every filter control and the list. It ends by requesting the user's projects, so the
     * first list query runs only after showProjects receives a non-empty project list.
     */
    private void initViews() {
        leftLayout = findViewById(R.id.left_showLayout);
        rightLayout = findViewById(R.id.right_showLayout);
        // 责任归属
        radioGroup = findViewById(R.id.rg_choose_ZRGS);
        radioProperty = findViewById(R.id.rb_choose_ZRGS_wy);
        radioLand = findViewById(R.id.rb_choose_ZRGS_dc);
        // Only updates dutyType. No query runs until the query button is pressed, and the duty tag
        // updates only then.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                ClickTracker.onCheckedChanged(group, checkedId);
                if (checkedId == R.id.rb_choose_ZRGS_wy) {
                    dutyType = "物业";
                } else if (checkedId == R.id.rb_choose_ZRGS_dc) {
                    dutyType = "地产";
                }

            }
        });
        // 工单编号、联系电话、联系人
        workOrderCodeEdit = findViewById(R.id.input_GDBH_ed);
        contactPhoneEdit = findViewById(R.id.input_LXDH_ed);
        contactNameEdit = findViewById(R.id.input_LXR_ed);
        // 业务组织
        orgEdit = findViewById(R.id.choose_YWZZ_ed);
        clearOrgButton = findViewById(R.id.choose_YWZZ_cancel);
        // The container and the edit box both open the scope picker. The choice comes back through
        // the LiveEventBus key that observeScopeSearch listens on.
        findViewById(R.id.choose_YWZZ).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
               openScopeSelect();
            }
        });
        orgEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                openScopeSelect();
            }
        });
        // The observer uses this activity as its lifecycle owner, so picker results only update
        // the form while the activity is alive.
        observeScopeSearch();
        // Empties the text and all four codes, so loadWorkOrders sends no organisation filter.
        // Because orgEdit is now empty, "地产" queries send projectsList again.
        clearOrgButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                orgEdit.setText("");
                areaCode = "";
                unitCode = "";
                projectCode = "";
                gridCode = "";
            }
        });
        orgEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                orgText = charSequence;
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Hides the clear button once the organisation text is empty, and shows it
                // otherwise.
                if (orgText.length() == 0) {
                    clearOrgButton.setVisibility(View.GONE);
                } else {
                    clearOrgButton.setVisibility(View.VISIBLE);
                }
            }
        });


        // 房产信息
        estateEdit = findViewById(R.id.choose_FCXX_ed);
        clearEstateButton = findViewById(R.id.choose_FCXX_cancel);
        findViewById(R.id.choose_FCXX).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                // The estate picker opens only when an organisation has been chosen. The check
                // reads the visible text, not the stored codes.
                if (!orgEdit.getText().toString().equals("")) {
                    openEstateSelect();
                } else {
                    ToastUtils2.showShortToast("请先选择业务组织");
                }
            }
        });
        estateEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                if (!orgEdit.getText().toString().equals("")) {
                    openEstateSelect();
                } else {
                    ToastUtils2.showShortToast("请先选择业务组织");
                }
            }
        });
        observeEstateSelect();
        // Clears the text and both codes. loadWorkOrders sends roomCode only when estateEdit has
        // text, so the empty text also drops the filter.
        clearEstateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                estateEdit.setText("");
                roomCode = "";
                estateCode = "";
            }
        });
        estateEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                estateText = charSequence;
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (estateText.length() == 0) {
                    clearEstateButton.setVisibility(View.GONE);
                } else {
                    clearEstateButton.setVisibility(View.VISIBLE);
                }
            }
        });

        // 报事时间
        initTimePicker();
        startTimeEdit = findViewById(R.id.et_startTime);
        endTimeEdit = findViewById(R.id.et_endTime);
        startTimeEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                if (timePicker != null) {
                    // Seeds the picker with this field's last chosen date, or with today's date if
                    // none has been picked.
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(startDate);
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
        clearTimeButton = findViewById(R.id.choose_Time_cancel);
        // Clears only the visible text. startDate and endDate keep their last values, so reopening
        // the picker starts from the previous choice.
        clearTimeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                startTimeEdit.setText("");
                endTimeEdit.setText("");
            }
        });
        startTimeEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                timeText = charSequence;
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (timeText.length() == 0) {
                    clearTimeButton.setVisibility(View.GONE);
                } else {
                    clearTimeButton.setVisibility(View.VISIBLE);
                }
            }
        });
        endTimeEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                timeText = charSequence;
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (timeText.length() == 0) {
                    clearTimeButton.setVisibility(View.GONE);
                } else {
                    clearTimeButton.setVisibility(View.VISIBLE);
                }
            }
        });

        // 重置
        this.findViewById(R.id.tv_cz).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                radioProperty.setChecked(false);
                radioLand.setChecked(true);
                workOrderCodeEdit.setText("");
                contactPhoneEdit.setText("");
                contactNameEdit.setText("");
                orgEdit.setText("");
                areaCode = "";
                unitCode = "";
                projectCode = "";
                gridCode = "";
                estateEdit.setText("");

                roomCode = "";
                estateCode = "";
                startTimeEdit.setText("");
                endTimeEdit.setText("");

            }
        });

        // 综合查询
        queryToggleButton = findViewById(R.id.tv_zh_query);
        // Switches the two extra filter panels between visible and gone, and swaps the button
        // label to match.
        queryToggleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                if(!expanded){
                    leftLayout.setVisibility(View.VISIBLE);
                    rightLayout.setVisibility(View.VISIBLE);
                    expanded = true;
                    queryToggleButton.setText("收起");
                }else{
                    leftLayout.setVisibility(View.GONE);
                    rightLayout.setVisibility(View.GONE);
                    expanded = false;
                    queryToggleButton.setText("综合查询");
                }
            }
        });
        //查询
        this.findViewById(R.id.tv_query).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                 // Rebuilds the tags from the current inputs first, so they describe the query
                 // being sent.
                 refreshFilterTags();
                // 重置分页参数，重新加载第一页
                records.clear(); // 清空数据集合
                pageNum = 1;
                pageSize = 10;

                // 发起新的查询请求
                long now = System.currentTimeMillis();
                // Recording the time makes a refresh within the next 10 seconds a no-op.
                lastRefreshTime = now;
                loadWorkOrders();
            }
        });

        tagLayout = findViewById(R.id.layoutTag);
        labelLayout = findViewById(R.id.layoutLables);

        // At this point only the duty tag appears, because every input is still empty.
        refreshFilterTags();

        initRecyclerView();

        // A missing member id or account closes the screen. Otherwise presenter, the instance
        // created in getBasePresenter, fetches the projects.
        memberId = UserManager.getInstance().getUid();
        account = UserManager.getInstance().getAccount();
        if (TextUtils.isEmpty(memberId) || TextUtils.isEmpty(account)) {
            ToastUtils2.showShortToast("memberId或账号获取失败, 请重试");
            finish();
        } else {
            presenter.loadProjects(memberId);
        }
    }


    /**
     *  一户一档
     *
     */

    private void loadWorkOrders() {
        // Reads every filter straight from the widgets and fields when called, so a load-more page
        // uses whatever the form holds at that moment.
        recyclerView.setRefreshing(false);
        Map<String, Object> params = new HashMap<>();
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        params.put("workOrderCode", workOrderCodeEdit.getText().toString());
        params.put("contactsPhone",contactPhoneEdit.getText().toString());
        params.put("contactsName",contactNameEdit.getText().toString());
        // Sends only one organisation key, checked from broadest to narrowest. For example, a
        // level-3 pick sets only unitCode, so params gets unitCode and nothing else.
        if(!TextUtils.isEmpty(areaCode)){
            params.put("areaCode",areaCode);
        } else if(!TextUtils.isEmpty(unitCode)){
            params.put("unitCode",unitCode);
        }else if(!TextUtils.isEmpty(projectCode)){
            params.put("projectCode",projectCode);
        }else if(!TextUtils.isEmpty(gridCode)){
            params.put("gridCode",gridCode);
        }
        // The room filter is tied to the estate text rather than to roomCode itself.
        if(!estateEdit.getText().toString().equals("")){
            params.put("roomCode",roomCode);
        }
        // Dates are in yyyy-MM-dd form from formatDate. Appending 00:00:00 to the start and
        // 23:59:59 to the end makes both chosen days count in full.
        if(!startTimeEdit.getText().toString().equals("")){
            params.put("reportTimeIn", startTimeEdit.getText().toString() + " 00:00:00");
        }
        if(!endTimeEdit.getText().toString().equals("")){
            params.put("reportTimeOut",endTimeEdit.getText().toString() + " 23:59:59");
        }
        // "物业" always sends the project list with owner flag "1". "地产" sends projectsList only
        // when no organisation text is set, so choosing an organisation replaces the project
        // scope.
        if(dutyType.equals("物业")){
            params.put("projectCodes",projectCodes);
            params.put("workOrderOwner","1");
        }else  if(dutyType.equals("地产") && TextUtils.isEmpty(orgEdit.getText().toString())){
            params.put("projectsList",projectCodes);
        }
        params.put("currentUserMemberId", UserManager.getInstance().getUid());
        params.put("currentUserAccount", WorkOrderCache.getAccountPrefixUpper());
        params.put("currentUserName", UserInfoUtils.getUserNickname());
        // currentUserPhone takes the user phone when it is non-empty and contains no '*'.
        // Otherwise it takes the login phone.
        if (UserInfoUtils.getUserPhone() != null && !UserInfoUtils.getUserPhone().equals("")) {
            params.put("currentUserPhone", UserInfoUtils.getUserPhone());
            if(UserInfoUtils.getUserPhone().indexOf('*') != -1){
                params.put("currentUserPhone", UserInfoUtils.getLoginPhone());
            }
        } else {
            params.put("currentUserPhone", UserInfoUtils.getLoginPhone());
        }

        // The presenter answers through one of the show methods below, which pass a flag to
        // handleListResult.
        if(dutyType.equals("物业")){
            presenter.loadHouseholdFile(params);
        }else if(dutyType.equals("地产")){
            presenter.loadHouseholdQuery(params);
        }

    }

    /**
     * The "物业" flag makes handleListResult drop incomplete records and tag the kept ones.
     */
    @Override
    public void showHouseholdFileList(ResponseObjectEntity<ResponseRecordsEntity<OneHouseholdAndOneFileQueryEntity>> result) {
        handleListResult(result,"物业");

    }

    @Override
    public void showHouseholdFileSearch(ResponseObjectEntity<ResponseRecordsEntity<OneHouseholdAndOneFileQueryEntity>> result) {
        handleListResult(result,"地产");
    }

    /**
     * An empty or null list closes the screen. Otherwise projectCodes is rebuilt from the ids and
     * the first page is loaded.
     */
    @Override
    public void showProjects(List<Region2> result) {
        if(result == null || result.isEmpty()){
            ToastUtils2.showShortToast("项目列表不能为空,请联系管理员");
            finish();
            return;
        }
        projectCodes = new ArrayList<>();
        for (Region2 entity : result) {
                projectCodes.add(entity.getId());
        }
        loadWorkOrders();
    }


    @Override
    public void showDetail(WorkOrderDetailEntity data) {
        // Called with the detail requested by onItemClick for a "物业" record.
        openWorkOrderDetail(data);
    }

    /**
     * A record whose dataFlag is neither value sends no request, so the tap does nothing.
     */
    @Override
    public void onItemClick(OneHouseholdAndOneFileQueryEntity data, int position) {
        // The same user fields as loadWorkOrders, including the user phone or login phone rule for
        // currentUserPhone.
        Map<String, Object> params = new HashMap<>();

        // 构建公共参数
        params.put("currentUserMemberId", UserManager.getInstance().getUid());
        params.put("currentUserAccount", WorkOrderCache.getAccountPrefixUpper());
        params.put("currentUserName", UserInfoUtils.getUserNickname());

        // 处理用户手机号
        if (UserInfoUtils.getUserPhone() != null && !UserInfoUtils.getUserPhone().equals("")) {
            params.put("currentUserPhone", UserInfoUtils.getUserPhone());
            if (UserInfoUtils.getUserPhone().indexOf('*') != -1) {
                params.put("currentUserPhone", UserInfoUtils.getLoginPhone());
            }
        } else {
            params.put("currentUserPhone", UserInfoUtils.getLoginPhone());
        }
        // The record's dataFlag decides the key. "物业" looks up by work order code and answers in
        // showDetail. "地产" looks up by quesTaskId and answers in showDcDetail.
        if("物业".equals(data.getDataFlag())){
            params.put("workOrderCode",data.getWorkOrderCode());
            presenter.loadWorkOrderDetail(params);
        }else if("地产".equals(data.getDataFlag())){
            params.put("quesTaskId",data.getQuesTaskId() );
            presenter.loadDcDetail(params);
        }
    }

    /**
     * Advances the page before the request. The page number is not rolled back if the request
     * fails.
     */
    private void loadNextPage() {
        pageNum = pageNum + 1;
        loadWorkOrders();
    }


    /**
     * Sets up the list with pull-to-refresh turned off, although a header and listener are still
     * installed. Load-more is on, so reaching the end calls onLoadMore.
     */
    private void initRecyclerView() {
        recyclerView = findViewById(R.id.rvApprove);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // This footer's status controls whether onLoadMore fetches another page.
        loadMoreFooter = (LoadMoreFooterView) recyclerView.getLoadMoreFooterView();
        recyclerView.setRefreshEnabled(false);

        RelativeLayout refreshHeaderView = new ClassicRefreshHeaderView(this);
        refreshHeaderView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AppUtils.dpToPx(this, 72f)));

        recyclerView.setRefreshHeaderView(refreshHeaderView);
        recyclerView.setOnRefreshListener(this);
        recyclerView.setLoadMoreEnabled(true);
        recyclerView.setOnLoadMoreListener(this);
    }

    /**
     * Passes the detail as a serializable extra with the fixed type "allList" and an empty
     * timelimit.
     */
    private void openWorkOrderDetail(WorkOrderDetailEntity entity) {
        Intent i = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("entity", entity);
        bundle.putString("type", "allList");
        bundle.putString("timelimit","");
        i.setClass(this, WorkOrderDetailActivity.class);
        i.putExtras(bundle);
        startActivity(i);
    }

    /**
     * Produces the yyyy-MM-dd text that loadWorkOrders later extends with a time of day.
     */
    private String formatDate(Date date) {
        Log.d("getTime()", "choice date millis: " + date.getTime());
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(date);
    }

    private void initTimePicker() {
        // v is the view given to show(). Only the start field counts as start; any other view
        // updates endDate.
        timePicker = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) { // 时间选择回调
                if ((v.getId() == R.id.et_startTime)) {
                    startDate = date;
                } else {
                    endDate = date;
                }
                ((EditText) v).setText(formatDate(date));
            }
        }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {

            }
        }).setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                .isDialog(true)
                .build();

        // Turns the dialog into a full-width sheet that slides in from the bottom. Each step is
        // skipped if the dialog or its window is null.
        Dialog mDialog = timePicker.getDialog();
        if (mDialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            timePicker.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示

            }
        }
    }

    /**
     * The "path" value matches the LiveEventBus key in observeScopeSearch, which is how the pick
     * comes back.
     */
    private void openScopeSelect() {
        Intent intent = new Intent(this, WorkOrderScopeActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("path", "get_scope_from_search");
        bundle.putString("title", ResourceUtils2.getString(R.string.choose_zzjg));
        bundle.putInt("level", 1);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * The "path" value matches the "estate_client" key observed in observeEstateSelect.
     */
    private void openEstateSelect() {
        Intent intent = new Intent(this, WorkOrderEstateInfoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("path", "estate_client");
        bundle.putString("title", ResourceUtils2.getString(R.string.choose_estate_info));
        bundle.putBoolean("from", false);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Clears and rebuilds every tag. dutyType is always set, so its tag always shows. The time tag
     * needs both dates.
     */
    private void refreshFilterTags() {
        labelLayout.removeAllViews();
        if(!TextUtils.isEmpty( dutyType)){
            TextView tagFour = createTagView("责任归属："+dutyType);
            labelLayout.addView(tagFour);
        }

        if (!TextUtils.isEmpty(workOrderCodeEdit.getText().toString())) {
            TextView tagOne = createTagView("工单编号："+workOrderCodeEdit.getText().toString());
            labelLayout.addView(tagOne);
        }
        if (!TextUtils.isEmpty(contactPhoneEdit.getText().toString())) {
            TextView tagTwo = createTagView("联系电话："+contactPhoneEdit.getText().toString());
            labelLayout.addView(tagTwo);
        }
        if (!TextUtils.isEmpty(contactNameEdit.getText().toString())) {
            TextView tagThree = createTagView("联系人："+contactNameEdit.getText().toString());
            labelLayout.addView(tagThree);
        }

        if (!TextUtils.isEmpty(orgEdit.getText().toString())) {
            TextView tagEstate = createTagView("业务组织："+orgEdit.getText().toString());
            labelLayout.addView(tagEstate);
        }

        if (!TextUtils.isEmpty(estateEdit.getText().toString())) {
            TextView tagEstate = createTagView("房产信息："+estateEdit.getText().toString());
            labelLayout.addView(tagEstate);
        }

        if (!TextUtils.isEmpty(startTimeEdit.getText().toString()) && !TextUtils.isEmpty(endTimeEdit.getText().toString())) {
            TextView tagTime = createTagView("报事时间："+startTimeEdit.getText().toString() + " 至 " + endTimeEdit.getText().toString());
            labelLayout.addView(tagTime);
        }
    }

    private TextView createTagView(String text) {
        // Inflated with no parent, so its layout params are set here: wrap content, 8dp right
        // margin and 16dp bottom margin. The view's tag holds the same text as its label.
        TextView tagFour = (TextView) LayoutInflater.from(this).inflate(R.layout.workorder_create_tag_item, null, false);

        FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(FlexboxLayout.LayoutParams.WRAP_CONTENT, FlexboxLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 0, AppUtils.dpToPx(this, 8f), AppUtils.dpToPx(this, 16f));
        tagFour.setLayoutParams(params);
        tagFour.setText(text);
        tagFour.setBackground(getResources().getDrawable(R.drawable.workorder_shape_corner_white_tag));
        tagFour.setTextColor(getResources().getColor(R.color.gray_999));
        tagFour.setTag(text);
        return tagFour;
    }

    /**
     * Appends the page to records and then builds a new adapter over the whole list. An empty page
     * sets the footer to THE_END. For "物业", only entities with non-null primeOperateStatus and
     * workOrderType are kept: a page of 10 with 2 lacking a type adds 8. A null result or null
     * data empties the list.
     */
    private void handleListResult(ResponseObjectEntity<ResponseRecordsEntity<OneHouseholdAndOneFileQueryEntity>> result,String flag) {
        if (result != null && result.getData() != null) {
            List<OneHouseholdAndOneFileQueryEntity> newRecords = result.getData().getRecords();
            recyclerView.setRefreshing(false);
            if (newRecords.isEmpty()) {
                loadMoreFooter.setStatus(LoadMoreFooterView.Status.THE_END);
            } else {
                loadMoreFooter.setStatus(LoadMoreFooterView.Status.GONE);
            }

            for (OneHouseholdAndOneFileQueryEntity entity : newRecords) {
                if(flag.equals("物业")){
                    if(entity != null && entity.getPrimeOperateStatus() != null && entity.getWorkOrderType() != null){
                        entity.setDataFlag("物业");
                        this.records.add(entity);
                    }
                }else  if(flag.equals("地产")) {
                    entity.setDataFlag("地产");
                    this.records.add(entity);
                }
            }
        } else {
            records.clear();
            recyclerView.setRefreshing(false);
        }

        adapter = new WorkOrderSearchAdapter(this, records);
        adapter.setListener(this);
        recyclerView.setIAdapter(adapter);
    }


    /**
     * Levels "1" and "2" both fill areaCode, "3" fills unitCode and "4" fills projectCode. A grid
     * choice fills gridCode. Any other level still updates orgEntity but leaves the codes and text
     * as they were.
     */
    private void observeScopeSearch() {
        LiveEventBus
                .get("get_scope_from_search", WorkOrderFormData.class)
                .observe(this, new Observer<WorkOrderFormData>() {
                    @Override
                    public void onChanged(WorkOrderFormData workOrderFormData) {
                        if (workOrderFormData.getOrganization() != null) {
                            WorkOrderOrganizaionEntity organizaionEntity = workOrderFormData.getOrganization();
                            orgEntity = organizaionEntity;
                            if (organizaionEntity.getLevel().equals("1")) {
                                areaCode = organizaionEntity.getOrgId();
                                unitCode = "";
                                projectCode = "";
                                gridCode = "";
                                orgEdit.setText(organizaionEntity.getName());
                            } else if (organizaionEntity.getLevel().equals("2")) {
                                areaCode = organizaionEntity.getOrgId();
                                unitCode = "";
                                projectCode = "";
                                gridCode = "";
                                orgEdit.setText(organizaionEntity.getName());
                            } else if (organizaionEntity.getLevel().equals("3")) {
                                areaCode = "";
                                unitCode = organizaionEntity.getOrgId();
                                projectCode = "";
                                gridCode = "";
                                orgEdit.setText(organizaionEntity.getName());
                            } else if (organizaionEntity.getLevel().equals("4")) {
                                areaCode = "";
                                unitCode = "";
                                projectCode = organizaionEntity.getOrgId();
                                gridCode = "";
                                orgEdit.setText(organizaionEntity.getName());
                            }
                        } else if (workOrderFormData.getGrid() != null) {
                            grid = workOrderFormData.getGrid();
                            areaCode = "";
                            unitCode = "";
                            projectCode = "";
                            gridCode = grid.getGridId();
                            orgEdit.setText(workOrderFormData.getGrid().getGridName());
                        }
                    }
                });
    }


    /**
     * The visible text comes from getSource, estateCode from getTitle and roomCode from getCode.
     * loadWorkOrders sends only roomCode.
     */
    private void observeEstateSelect() {
        LiveEventBus
                .get("estate_client", WorkOrderFormData.class)
                .observe(this, new Observer<WorkOrderFormData>() {
                    @Override
                    public void onChanged(WorkOrderFormData workOrderFormData) {
                        if (workOrderFormData == null) {
                            ToastUtils2.showShortToast("房产信息不能为空");
                        } else {
                                estateEdit.setText(workOrderFormData.getSource());
                                estateCode = workOrderFormData.getTitle();
                                roomCode = workOrderFormData.getCode();
                        }
                    }
                });
    }


    @Override
    public BasePresenter getBasePresenter() {
        // Creates the presenter that the other methods use through the field, and hands it back to
        // the base activity.
        presenter = new WorkOrderDetailPresenter(new OneHouseholdRepository(), this);
        return presenter;
    }

    @Override
    public void onRequestSuccess(Object data) {

    }

    @Override
    public void onInternetError() {

    }

    @Override
    public void onRequestDataEmpty() {

    }

    @Override
    public void onRequestError(String message) {
        // Closes the loading dialog opened by onRequestStart, so a failed request does not leave
        // it showing.
        dismissLoadingDialog();
    }

    @Override
    public void onRequestStart() {
        showLoadingDialog();
    }

    @Override
    public void onRequestEnd() {
        dismissLoadingDialog();
    }

    @Override
    public void onLoadMore() {
        Log.d("LoadMoreList", "call " + loadMoreFooter.canLoadMore() + " " + adapter.getItemCount());
        if (loadMoreFooter.canLoadMore()) {
            Log.d("LoadMoreList", "start");
            // Marks the footer as loading before fetching. handleListResult later sets it to
            // THE_END or GONE.
            loadMoreFooter.setStatus(LoadMoreFooterView.Status.LOADING);
            loadNextPage();
        }
    }

    @Override
    public void onRefresh() {
        long currentTime = System.currentTimeMillis();
        long timeDiff = currentTime - lastRefreshTime;
        // Throttles refreshes. For example, a refresh 4000 ms after the last query is ignored and
        // only stops the spinner, while one 12000 ms after reloads page 1.
        if (timeDiff >= refreshIntervalMs) {
            pageNum = 1;
            lastRefreshTime = currentTime;
            // The old adapter keeps the old list until handleListResult builds a new adapter over
            // this one.
            records = new ArrayList<OneHouseholdAndOneFileQueryEntity>(); // 重置记录列表
            //加载数据
            loadWorkOrders();
        } else {
            recyclerView.setRefreshing(false);
        }
    }

    /**
     * Called for "地产" records. It uses the same extras as openWorkOrderDetail but opens the
     * real-estate detail screen.
     */
    @Override
    public void showDcDetail(DcDetailEntity data) {
        Intent i = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("entity", data);
        bundle.putString("type", "allList");
        bundle.putString("timelimit","");
        i.setClass(this, RealEstateDetailsActivity.class);
        i.putExtras(bundle);
        startActivity(i);
    }
}
