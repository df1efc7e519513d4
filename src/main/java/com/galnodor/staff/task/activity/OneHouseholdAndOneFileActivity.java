/*
 * Runs a search screen that turns a form of filters into paged list queries, sends them through
 * the presenter as either a "物业" or a "地产" request, and shows the accumulated rows in a load-more
 * list. onCreate inflates the layout and calls initViews, which wires the form, checks the user's
 * member id and account, and asks the presenter for projects; onProjectsLoaded stores the project
 * codes and issues the first query. The list callbacks pass each page to handleResult, which
 * appends the kept rows to records and rebuilds the adapter. The scope and estate pickers are
 * separate activities whose choices come back as LiveEventBus events that fill the organization
 * and room fields and the code fields read by requestList. pageNum, records, lastRefreshTime and
 * the organization and room codes are shared state that search, refresh and load-more reset or
 * advance.
 */
package com.galnodor.staff.task.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.galnodor.staff.R;
import com.galnodor.staff.base.activity.BaseRequestWithTitleActivity;
import com.galnodor.staff.bean.net.ResponseObjectEntity;
import com.galnodor.staff.bean.net.ResponseRecordsEntity;
import com.galnodor.staff.bean.workorder.Contact.Grid;
import com.galnodor.staff.bean.workorder.DcDetailEntity;
import com.galnodor.staff.bean.workorder.OneHouseholdAndOneFileQueryEntity;
import com.galnodor.staff.bean.workorder.WorkOrderDetailEntity;
import com.galnodor.staff.bean.workorder.WorkOrderOrganizaionEntity;
import com.galnodor.staff.bean.workorder.WorkOrderProjectInfoEntity;
import com.galnodor.staff.workorder.activity.WorkOrderDetailActivity;
import com.galnodor.staff.workorder.activity.WorkOrderEstateInfoActivity;
import com.galnodor.staff.workorder.activity.WorkOrderScopeActivity;
import com.galnodor.staff.workorder.view.ClassicRefreshHeaderView;
import com.galnodor.staff.workorder.view.LoadMoreFooterView;
import com.zallato.parkcontrol.manager.UserManager;

import adapters.OneHouseholdAdapter;
import mvp.BasePresenter;
import contract.WorkOrderListView;
import models.OneHouseholdModel;
import presenters.OneHouseholdPresenter;
import common.AccountHelper;
import common.ScopeEvent;
import v2.ClickTracker;
import utils.DensityUtil;
import utils.ResourceUtils;
import utils.ToastUtils;
import app.util.UserInfoUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves as its own load-more and refresh listener, presenter view and row-action listener, so
 * every list, network and row callback works on the fields of this one instance.
 */
@NBSInstrumented
public class OneHouseholdAndOneFileActivity extends BaseRequestWithTitleActivity implements OnRefreshListener,
        OnLoadMoreListener, WorkOrderListView, OneHouseholdAdapter.OnItemActionListener
 {

    private RadioGroup typeGroup;
    private RadioButton propertyRadio;
    private RadioButton landRadio;
    /**
     * Starts as "地产", which matches the land radio that the reset button checks. It decides which
     * list and detail calls requestList makes and which filter handleResult applies; a value other
     * than the two known strings sends no list request.
     */
    private String dataType = "地产";
    private EditText workOrderCodeInput;
    private EditText contactPhoneInput;
    private EditText contactNameInput;
    private EditText orgInput;
    /**
     * Last organization delivered by the scope event; requestList reads the code fields, not this
     * object.
     */
    private WorkOrderOrganizaionEntity selectedOrganization;
    private TextView clearOrgView;
    private CharSequence orgText;
    /**
     * A scope event sets at most one of these four codes and empties the rest, and requestList
     * sends only the first non-empty one in the order area, unit, project, grid.
     */
    private String areaCode = "";
    private String unitCode = "";
    private String projectCode = "";
    private String gridCode = "";
    private Grid selectedGrid;
    private EditText roomInput;
    /**
     * Filled from the estate event; roomCode is sent only while the room field shows text.
     */
    private String roomName;
    private String roomCode;
    private TextView clearRoomView;
    private CharSequence roomText;
    private TimePickerView timePicker;
    private EditText reportStartInput;
    private EditText reportEndInput;
    private TextView clearTimeView;
    private CharSequence timeText;
    /**
     * Seeds for the picker's initial position. The time clear button empties the fields but not
     * these, so reopening the picker shows the last chosen day.
     */
    private Date startDate = new Date();
    private Date endDate = new Date();
    private LinearLayout advancedFirstRow;
    private LinearLayout advancedSecondRow;
    private TextView toggleButton;
    /**
     * True while the two advanced rows are shown; the toggle button flips it and swaps its label.
     */
    private boolean expanded = false;
    private ViewGroup resultContainer;
    private FlexboxLayout tagLayout;
    private IRecyclerView recyclerView;
    private OneHouseholdAdapter adapter;

    private String memberId;
    private String account;
    private OneHouseholdPresenter presenter;

    private LoadMoreFooterView footerView;
    /**
     * Stamped by the search button and by an accepted refresh; onRefresh compares against it.
     */
    private long lastRefreshTime;
    /**
     * Minimum gap between refreshes in milliseconds: a search at 0 ms followed by a refresh at
     * 4000 ms gives 4000 < 10000, so only the spinner is stopped.
     */
    private long refreshIntervalMillis = 10000;

    /**
     * Rows per page; the search button sets it back to 10 before requesting.
     */
    private int pageSize = 10;
    /**
     * One-based page index, reset to 1 by search and refresh and raised by one for each load-more.
     */
    private int pageNum = 1;
    /**
     * Org ids of the user's projects, replaced by onProjectsLoaded; sent as "projectCodes" for
     * "物业" queries and as "projectsList" for "地产" queries without an organization.
     */
    private ArrayList<String> projectCodes = new ArrayList<>();

    /**
     * Rows of every page fetched since the last search, in arrival order; handleResult appends to
     * it and hands it to a new adapter.
     */
    private ArrayList<OneHouseholdAndOneFileQueryEntity> records = new ArrayList<>();


    /**
     * Formats a picked day as yyyy-MM-dd in the default time zone, padding month and day to two
     * digits; the time of day is dropped here and requestList appends a fixed start or end time.
     */
    private String formatDate(Date date) {
        Log.d("getTime()", "choice date millis: " + date.getTime());
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(date);
    }


    /**
     * Opens the work order detail screen with the entity serialized under "entity", type "allList"
     * and an empty "timelimit".
     */
    private void openWorkOrderDetail(WorkOrderDetailEntity entity) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("entity", entity);
        bundle.putString("type", "allList");
        bundle.putString("timelimit", "");
        intent.setClass(this, WorkOrderDetailActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Builds the list with a vertical layout manager and keeps the footer, cast to
     * LoadMoreFooterView, because handleResult and onLoadMore drive its status.
     */
    private void initRecyclerView() {
        recyclerView = findViewById(R.id.list_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        footerView = (LoadMoreFooterView) recyclerView.getLoadMoreFooterView();

        // Pull-to-refresh is switched off, yet a header and this activity as refresh listener are
        // still attached; onRefresh applies the interval check if it is called.
        recyclerView.setRefreshEnabled(false);
        final ClassicRefreshHeaderView classicRefreshHeaderView = new ClassicRefreshHeaderView(this);
        classicRefreshHeaderView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                DensityUtil.dp2px(this, 72)));
        recyclerView.setRefreshHeaderView(classicRefreshHeaderView);
        recyclerView.setOnRefreshListener(this);
        recyclerView.setOnLoadMoreListener(this);
    }

    /**
     * Builds one picker shared by both date fields. The field passed to show(v) comes back as v in
     * onTimeSelect, which tells which date to update.
     */
    private void initTimePicker() {
        timePicker = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Any view other than the start field is treated as the end field.
                if (v.getId() == R.id.et_time_start) {
                    startDate = date;
                } else {
                    endDate = date;
                }
                ((EditText) v).setText(formatDate(date));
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
        // In dialog mode the container is stretched to full width and docked at the bottom with
        // the library's slide animation, so the picker opens as a bottom sheet.
        Dialog dialog = timePicker.getDialog();
        if (dialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            timePicker.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = dialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(com.bigkoo.pickerview.R.style.picker_view_slide_anim);
                dialogWindow.setGravity(Gravity.BOTTOM);
            }
        }
    }

    /**
     * Looks up and wires every form view, then sets up the tags and list. The project load comes
     * last because its callback runs requestList, which reads the inputs, the code fields and
     * recyclerView, so those must already be in place.
     */
    private void initViews() {
        advancedFirstRow = findViewById(R.id.ll_advanced_input);
        advancedSecondRow = findViewById(R.id.ll_advanced_input2);
        typeGroup = findViewById(R.id.group_type);
        propertyRadio = findViewById(R.id.type_wuye);
        landRadio = findViewById(R.id.type_land);
        typeGroup.setOnCheckedChangeListener(
                new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        ClickTracker.onCheckedChanged(group, checkedId);
                        // dataType takes effect at the next search, not immediately.
                        if (checkedId == propertyRadio.getId()) {
                            dataType = "物业";
                        } else if (checkedId == landRadio.getId()) {
                            dataType = "地产";
                        }
                    }
                });
        workOrderCodeInput = findViewById(R.id.et_work_order_id);
        contactPhoneInput = findViewById(R.id.et_contact_phone);
        contactNameInput = findViewById(R.id.et_contact_name);
        orgInput = findViewById(R.id.et_scope);
        clearOrgView = findViewById(R.id.iv_scope_clear);
        // The scope icon and the organization field both open the scope picker; the choice returns
        // through observeScopeEvent.
        findViewById(R.id.iv_scope_icon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                ClickTracker.onClick(v);
                openScopeSearch();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        orgInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                ClickTracker.onClick(v);
                openScopeSearch();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        // Registers the scope result observer once, bound to this activity's lifecycle.
        observeScopeEvent();
        // Clearing the organization empties all four codes so requestList sends no organization
        // filter; the text watcher then hides this button.
        clearOrgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                ClickTracker.onClick(v);
                orgInput.setText("");
                areaCode = "";
                unitCode = "";
                projectCode = "";
                gridCode = "";
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // Stores the new text in onTextChanged and shows the clear icon in afterTextChanged only
        // when the field is non-empty.
        orgInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                orgText = s;
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (orgText.length() == 0) {
                    clearOrgView.setVisibility(View.GONE);
                } else {
                    clearOrgView.setVisibility(View.VISIBLE);
                }
            }
        });
        // The room field is filled only by the estate event, after an organization has been
        // chosen.
        roomInput = findViewById(R.id.et_room);
        clearRoomView = findViewById(R.id.iv_room_clear);

        findViewById(R.id.iv_room_icon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                ClickTracker.onClick(v);
                // The estate picker opens only when an organization is shown; an empty field gives
                // a toast instead.
                if (!orgInput.getText().toString().equals("")) {
                    openEstateInfo();
                } else {
                    ToastUtils.show("请先选择业务组织");
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        roomInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                ClickTracker.onClick(v);
                if (!orgInput.getText().toString().equals("")) {
                    openEstateInfo();
                } else {
                    ToastUtils.show("请先选择业务组织");
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // Registers the estate result observer, bound to this activity's lifecycle.
        observeEstateEvent();
        // Clearing the room empties its name and code; requestList skips roomCode whenever the
        // room field is empty.
        clearRoomView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                ClickTracker.onClick(v);
                roomInput.setText("");
                roomCode = "";
                roomName = "";
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // Shows the room clear icon only while the room field holds text.
        roomInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                roomText = s;
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (roomText.length() == 0) {
                    clearRoomView.setVisibility(View.GONE);
                } else {
                    clearRoomView.setVisibility(View.VISIBLE);
                }
            }
        });
        // The picker is built before the date fields are wired, and their click handlers check it
        // for null before use.
        initTimePicker();
        reportStartInput = findViewById(R.id.et_time_start);
        reportEndInput = findViewById(R.id.et_time_end);
        // Seeds the shared picker with startDate so it opens on the last chosen start day, then
        // shows it for this field.
        reportStartInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                ClickTracker.onClick(v);
                if (timePicker != null) {
                    Calendar cal = Calendar.getInstance();
                    cal.setTime(startDate);
                    timePicker.setDate(cal);
                    timePicker.show(v);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // Seeds the shared picker with endDate, so the same picker updates the end field this
        // time.
        reportEndInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                ClickTracker.onClick(v);
                if (timePicker != null) {
                    Calendar cal = Calendar.getInstance();
                    cal.setTime(endDate);
                    timePicker.setDate(cal);
                    timePicker.show(v);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        // Empties both date fields, which drops both report time bounds from the next request.
        clearTimeView = findViewById(R.id.iv_time_clear);
        clearTimeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                ClickTracker.onClick(v);
                reportStartInput.setText("");
                reportEndInput.setText("");
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // Both date fields write the shared timeText, so the clear icon follows whichever field
        // changed last.
        reportStartInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                timeText = s;
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (timeText.length() == 0) {
                    clearTimeView.setVisibility(View.GONE);
                } else {
                    clearTimeView.setVisibility(View.VISIBLE);
                }
            }
        });

        // Same rule for the end field, writing the same timeText.
        reportEndInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                timeText = s;
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (timeText.length() == 0) {
                    clearTimeView.setVisibility(View.GONE);
                } else {
                    clearTimeView.setVisibility(View.VISIBLE);
                }
            }
        });
        // Restores the form defaults: checking the land radio makes the group listener set
        // dataType to "地产". Records, filter tags and the chosen dates stay as they are, and no
        // search is sent.
        findViewById(R.id.btn_reset).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                ClickTracker.onClick(v);
                propertyRadio.setChecked(false);
                landRadio.setChecked(true);
                workOrderCodeInput.setText("");
                contactPhoneInput.setText("");
                contactNameInput.setText("");
                orgInput.setText("");
                areaCode = "";
                unitCode = "";
                projectCode = "";
                gridCode = "";
                roomInput.setText("");
                roomCode = "";
                roomName = "";
                reportStartInput.setText("");
                reportEndInput.setText("");
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // Shows or hides the two advanced rows and swaps the button label between the two texts.
        toggleButton = findViewById(R.id.tv_advanced_display);
        toggleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                ClickTracker.onClick(v);
                if (!expanded) {
                    advancedFirstRow.setVisibility(View.VISIBLE);
                    advancedSecondRow.setVisibility(View.VISIBLE);
                    expanded = true;
                    toggleButton.setText("收起");
                } else {
                    advancedFirstRow.setVisibility(View.GONE);
                    advancedSecondRow.setVisibility(View.GONE);
                    expanded = false;
                    toggleButton.setText("综合查询");
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // Starts a new search: tags are rebuilt from the current inputs, old rows are dropped,
        // paging restarts at page 1 of 10, and the refresh stamp is set so a refresh within the
        // interval is ignored.
        findViewById(R.id.btn_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                ClickTracker.onClick(v);
                refreshFilterTags();
                records.clear();
                pageNum = 1;
                pageSize = 10;
                long nowTime = System.currentTimeMillis();
                lastRefreshTime = nowTime;

                requestList();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // The first call shows only the default "地产" tag, since every text field is still empty.
        resultContainer = findViewById(R.id.ll_result_container);
        tagLayout = findViewById(R.id.tag_layout);
        refreshFilterTags();
        initRecyclerView();
        // A missing member id or account closes the screen; otherwise the project load starts and
        // its callback sends the first query.
        memberId = UserManager.getInstance().getUid();
        account = UserManager.getInstance().getAccount();
        if (TextUtils.isEmpty(memberId) || TextUtils.isEmpty(account)) {
            ToastUtils.show("memberId或账号获取失败, 请重试");
            finish();
        } else {
            presenter.loadProjects(memberId);
        }
    }
    /**
     * Raises the page before requesting: after page 1 the next query asks for page 2, and its rows
     * are appended by handleResult.
     */
    private void loadNextPage() {
        pageNum++;
        requestList();
    }

    /**
     * The "estate_client" path is the same string as the LiveEventBus key observed by
     * observeEstateEvent, which carries the chosen room back here.
     */
    private void openEstateInfo() {
        Intent intent = new Intent(this, WorkOrderEstateInfoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("path", "estate_client");
        bundle.putString("title", ResourceUtils.getString(R.string.lable_estate_info));
        bundle.putBoolean("from", false);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * The "get_scope_from_search" path is the same string as the key observed by
     * observeScopeEvent; the picker starts at level 1.
     */
    private void openScopeSearch() {
        Intent intent = new Intent(this, WorkOrderScopeActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("path", "get_scope_from_search");
        bundle.putString("title", ResourceUtils.getString(R.string.workorder_search_type_label));
        bundle.putInt("level", 1);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Rebuilds the tag chips from scratch from dataType and each non-empty field; the time chip
     * appears only when both dates are set.
     */
    private void refreshFilterTags() {
        tagLayout.removeAllViews();
        if (!TextUtils.isEmpty(dataType)) {
            String text = "责任归属：" + dataType;
            TextView view = createTagView(text);
            tagLayout.addView(view);
        }
        if (!TextUtils.isEmpty(workOrderCodeInput.getText().toString())) {
            String text = "工单编号：" + workOrderCodeInput.getText().toString();
            TextView view = createTagView(text);
            tagLayout.addView(view);
        }
        if (!TextUtils.isEmpty(contactPhoneInput.getText().toString())) {
            String text = "联系电话：" + contactPhoneInput.getText().toString();
            TextView view = createTagView(text);
            tagLayout.addView(view);
        }
        if (!TextUtils.isEmpty(contactNameInput.getText().toString())) {
            String text = "联系人：" + contactNameInput.getText().toString();
            TextView view = createTagView(text);
            tagLayout.addView(view);
        }
        if (!TextUtils.isEmpty(orgInput.getText().toString())) {
            String text = "业务组织：" + orgInput.getText().toString();
            TextView view = createTagView(text);
            tagLayout.addView(view);
        }
        if (!TextUtils.isEmpty(roomInput.getText().toString())) {
            String text = "房产信息：" + roomInput.getText().toString();
            TextView view = createTagView(text);
            tagLayout.addView(view);
        }
        if (!TextUtils.isEmpty(reportStartInput.getText().toString()) &&
                !TextUtils.isEmpty(reportEndInput.getText().toString())) {
            String text = "报事时间：" + reportStartInput.getText().toString()
                    + " 至 " + reportEndInput.getText().toString();
            TextView view = createTagView(text);
            tagLayout.addView(view);
        }
    }


    /**
     * Inflates a chip without a parent, so its Flexbox layout params are set here: wrap content,
     * with 8 dp right and 16 dp bottom margins converted to pixels. The text is also kept as the
     * view's tag.
     */
    private TextView createTagView(String tag) {
        TextView view = (TextView) LayoutInflater.from(this)
                .inflate(R.layout.tag_item, null, false);
        FlexboxLayout.LayoutParams params =
                new FlexboxLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 0, DensityUtil.dp2px(this, 8),
                DensityUtil.dp2px(this, 16));
        view.setLayoutParams(params);
        view.setText(tag);
        view.setBackground(getResources().getDrawable(R.drawable.bg_tag_normal));
        view.setTextColor(getResources().getColor(R.color.textColor_gray));
        view.setTag(tag);
        return view;
    }

    /**
     * Appends one page of rows to records and redraws the list. An empty page marks the footer
     * THE_END so onLoadMore stops; a non-empty page hides it. A null response or null data empties
     * records. The adapter is rebuilt over the whole list on each call.
     */
    private void handleResult(ResponseObjectEntity<ResponseRecordsEntity<OneHouseholdAndOneFileQueryEntity>> response,String datatag) {
        if (response != null && response.getData() != null) {
            List<OneHouseholdAndOneFileQueryEntity> recordsList = response.getData().getRecords();
            recyclerView.setRefreshing(false);
            LoadMoreFooterView.LoadStatus status = recordsList.isEmpty() ? LoadMoreFooterView.LoadStatus.THE_END : LoadMoreFooterView.LoadStatus.GONE;
            footerView.setStatus(status);
            // Each kept row is stamped with datatag as its dataFlag, which onItemAction reads to
            // choose the detail call. For example, a "物业" page of 10 with 2 rows missing
            // workOrderType appends 8 rows; "地产" rows are kept without checks.
            for (OneHouseholdAndOneFileQueryEntity record : recordsList) {
                if (datatag.equals("物业")) {
                    if (record!=null &&record.getPrimeOperateStatus()!=null&&record.getWorkOrderType()!=null){
                        record.setDataFlag("物业");
                        records.add(record);
                    }
                } else if (datatag.equals("地产")) {
                    record.setDataFlag("地产");
                    records.add(record);
                }
            }
        } else {
            records.clear();
            recyclerView.setRefreshing(false);
        }

        // A new adapter wraps the shared records list and this activity becomes its row-action
        // listener.
        adapter = new OneHouseholdAdapter(this, records);
        adapter.setOnItemActionListener(this);
        recyclerView.setIAdapter(adapter);
    }

    /**
     * Receives the room chosen in the estate picker. A null event only shows a toast; otherwise
     * the field gets the estate name and the room name and code are stored.
     */
    private void observeEstateEvent() {
        LiveEventBus
                .get("estate_client", ScopeEvent.class)
                .observe(this, new Observer<ScopeEvent>() {
                    @Override
                    public void onChanged(ScopeEvent event) {
                        if (event == null) {
                            ToastUtils.show("房产信息不能为空");
                        } else {
                            roomInput.setText(event.getEstateName());
                            roomName = event.getRoomName();
                            roomCode = event.getRoomCode();
                        }
                    }
                });
    }

    /**
     * Builds the query map from the form and shared state and sends it to the list call matching
     * dataType. Empty text fields are still sent as empty strings, while organization, room and
     * time filters are added only when set.
     */
    private void requestList() {
        recyclerView.setRefreshing(false);
        Map<String, Object> params = new HashMap<>();
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        params.put("workOrderCode", workOrderCodeInput.getText().toString());
        params.put("contactsPhone", contactPhoneInput.getText().toString());
        params.put("contactsName", contactNameInput.getText().toString());
        // 组织搜索
        if (!TextUtils.isEmpty(areaCode)) {
            params.put("areaCode", areaCode);
        } else if (!TextUtils.isEmpty(unitCode)) {
            params.put("unitCode", unitCode);
        } else if (!TextUtils.isEmpty(projectCode)) {
            params.put("projectCode", projectCode);
        } else if (!TextUtils.isEmpty(gridCode)) {
            params.put("gridCode", gridCode);
        }

        //房产信息
        if (!roomInput.getText().toString().equals("")) {
            params.put("roomCode", roomCode);
        }
        //报事时间
        //报事时间大于等于,时分秒固定为00:00:00
        if (!reportStartInput.getText().toString().equals("")) {
            params.put("reportTimeIn", reportStartInput.getText().toString() + " " + "00:00:00");
        }
        //报事时间小于等于,时分秒固定为23:59:59
        if (!reportEndInput.getText().toString().equals("")) {
            params.put("reportTimeOut", reportEndInput.getText().toString() + " " + "23:59:59");
        }
        // "物业" queries always carry every project code and an owner value of "1"; "地产" queries
        // carry the project list only when no organization is chosen, so a chosen organization
        // replaces it.
        if (dataType.equals("物业")){
            params.put("projectCodes",projectCodes);
            params.put("workOrderOwner", "1");
        }else if (dataType.equals("地产")){
             if (TextUtils.isEmpty(orgInput.getText().toString())){
                 params.put("projectsList",projectCodes);
             }
        }


        // The current user's id, account and name are sent with every list query.
        params.put("currentUserMemberId", UserManager.getInstance().getUid());
        params.put("currentUserAccount", AccountHelper.getAccount());
        params.put("currentUserName", UserInfoUtils.getUserName());
        // a masked phone number (containing '*') is replaced by the fallback number
        if (UserInfoUtils.getPhone() == null || UserInfoUtils.getPhone().equals("")) {
            params.put("currentUserPhone", UserInfoUtils.getMobile());
        } else {
            params.put("currentUserPhone", UserInfoUtils.getPhone());
            if (UserInfoUtils.getPhone().indexOf('*') != -1) {
                params.put("currentUserPhone", UserInfoUtils.getMobile());
            }
        }
        // The result comes back through onPropertyListLoaded or onLandListLoaded, each of which
        // fixes the data tag passed to handleResult.
        if (dataType.equals("物业")){
            presenter.queryPropertyList(params);
        }else if (dataType.equals("地产")){
            presenter.queryLandList(params);
        }

    }

    /**
     * Receives the organization or grid chosen in the scope picker and keeps only one code filled.
     * Levels "1" and "2" both go into areaCode, "3" into unitCode and "4" into projectCode. A grid
     * is used only when the event carries no organization; an unknown level leaves the codes and
     * the field text as they were.
     */
    private void observeScopeEvent() {
        LiveEventBus
                .get("get_scope_from_search", ScopeEvent.class)
                .observe(this, new Observer<ScopeEvent>() {
                    @Override
                    public void onChanged(ScopeEvent event) {
                        if (event.getOrganization() != null) {
                            WorkOrderOrganizaionEntity entity = event.getOrganization();
                            selectedOrganization = entity;
                            if (entity.getLevel().equals("1")) {
                                areaCode = entity.getOrgId();
                                unitCode = "";
                                projectCode = "";
                                gridCode = "";
                                orgInput.setText(entity.getName());
                            } else if (entity.getLevel().equals("2")) {
                                areaCode = entity.getOrgId();
                                unitCode = "";
                                projectCode = "";
                                gridCode = "";
                                orgInput.setText(entity.getName());
                            } else if (entity.getLevel().equals("3")) {
                                areaCode = "";
                                unitCode = entity.getOrgId();
                                projectCode = "";
                                gridCode = "";
                                orgInput.setText(entity.getName());
                            } else if (entity.getLevel().equals("4")) {
                                areaCode = "";
                                unitCode = "";
                                projectCode = entity.getOrgId();
                                gridCode = "";
                                orgInput.setText(entity.getName());
                            }

                        } else if (event.getGrid() != null) {
                            selectedGrid = event.getGrid();
                            areaCode = "";
                            unitCode = "";
                            projectCode = "";
                            gridCode = selectedGrid.getGridId();
                            orgInput.setText(event.getGrid().getGridName());
                        }
                    }

                });
    }

    /**
     * Opens the work order detail screen for an entity delivered by the presenter.
     */
    @Override
    public void onDetailSelected(WorkOrderDetailEntity entity) {
        openWorkOrderDetail(entity);
    }

    /**
     * Receives the user's projects. An empty or null list shows a toast and closes the screen;
     * otherwise the codes replace projectCodes and the first query runs with the current form
     * values.
     */
    @Override
    public void onProjectsLoaded(List<WorkOrderProjectInfoEntity> orgList) {
        if (orgList == null || orgList.isEmpty()) {
            ToastUtils.show("项目列表不能为空,请联系管理员");
            finish();
            return;
        }
        projectCodes = new ArrayList<>();
        for (WorkOrderProjectInfoEntity item : orgList) {
            projectCodes.add(item.getOrgId());
        }
        requestList();
    }

    /**
     * Handles a tap on a row by sending a detail query that carries the same user identity fields
     * as requestList.
     */
    @Override
    public void onItemAction(OneHouseholdAndOneFileQueryEntity entity, int position) {

        Map<String, Object> params = new HashMap<>();
        params.put("currentUserMemberId", UserManager.getInstance().getUid());
        params.put("currentUserAccount", AccountHelper.getAccount());
        params.put("currentUserName", UserInfoUtils.getUserName());
        // The phone rule matches requestList: an empty phone or one containing '*' is replaced by
        // the mobile value.
        if (UserInfoUtils.getPhone() == null || UserInfoUtils.getPhone().equals("")) {
            params.put("currentUserPhone", UserInfoUtils.getMobile());
        } else {
            params.put("currentUserPhone", UserInfoUtils.getPhone());
            if (UserInfoUtils.getPhone().indexOf('*') != -1) {
                params.put("currentUserPhone", UserInfoUtils.getMobile());
            }
        }
        // The detail query follows the record's dataFlag, not the radio's current value. 物业
        // details go by workOrderCode and 地产 details by quesTaskId.
        if ("物业".equals(entity.getDataFlag())) {
            params.put("workOrderCode", entity.getWorkOrderCode());
            presenter.queryPropertyDetail(params);
        } else if ("地产".equals(entity.getDataFlag())) {
            params.put("quesTaskId", entity.getQuesTaskId());
            presenter.queryLandDetail(params);
        }
    }

    /**
     * Only closes the loading dialog; records and the footer status are left as they were.
     */
    @Override
    public void onError(String msg) {
        dismissLoadingDialog();
    }

    /**
     * Opens the detail screen for a DcDetailEntity with the same extras as the work order detail.
     */
    @Override
    public void openDcDetail(DcDetailEntity entity) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("entity", entity);
        bundle.putString("type", "allList");
        bundle.putString("timelimit", "");
        intent.setClass(this, DcDetailsActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Result of a "物业" list query; rows are filtered and tagged "物业".
     */
    @Override
    public void onPropertyListLoaded(ResponseObjectEntity<ResponseRecordsEntity<OneHouseholdAndOneFileQueryEntity>> data) {
        handleResult(data,"物业");
    }


    /**
     * The layout is added before initViews because initViews looks up every view in it; the NBS
     * calls mark the start and end of creation.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        setTitle2("一户一档");
        addChildView(R.layout.activity_one_file_one_household);
        initViews();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * Requests the next page only while the footer allows loading; setting LOADING first keeps
     * repeated scroll callbacks from sending more requests until handleResult sets a new status.
     */
    @Override
    public void onLoadMore() {
        Log.d("LoadMoreList", "call " + footerView.canLoadMore() + " " + adapter.getItemCount());

        if (footerView.canLoadMore()) {
            Log.d("LoadMoreList", "start");
            footerView.setStatus(LoadMoreFooterView.LoadStatus.LOADING);
            loadNextPage();
        }
    }



    /**
     * Accepts a refresh only when at least refreshIntervalMillis have passed since the last search
     * or refresh; an accepted one restarts at page 1 with a new records list.
     */
    @Override
    public void onRefresh() {
        long nowTime = System.currentTimeMillis();
        if (nowTime - lastRefreshTime >= refreshIntervalMillis) {
            pageNum = 1;
            lastRefreshTime = nowTime;
            records = new ArrayList<>();
            requestList();
        } else {
            recyclerView.setRefreshing(false);
        }
    }

    /**
     * An empty result needs no action here; handleResult already marks the footer THE_END.
     */
    @Override
    public void onEmpty() {

    }

    /**
     * Closes the loading dialog opened by onRequestStart.
     */
    @Override
    public void onRequestEnd() {
        dismissLoadingDialog();
    }

    /**
     * Reports the key to the NBS instrumentation, then keeps the default key handling.
     */
    @Override
    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        NBSActionInstrumentation.onKeyDownAction(i, getClass().getName());
        return super.onKeyDown(i, keyEvent);
    }

    /**
     * Shows the loading dialog for the request; onRequestEnd or onError closes it.
     */
    @Override
    public void onRequestStart() {
        showLoadingDialog();
    }

    /**
     * Result of a "地产" list query; every row is kept and tagged "地产".
     */
    @Override
    public void onLandListLoaded(ResponseObjectEntity<ResponseRecordsEntity<OneHouseholdAndOneFileQueryEntity>> data) {
        handleResult(data,"地产");
    }

    /**
     * Keeps the presenter in a field because initViews, requestList and onItemAction call it
     * directly.
     */
    @Override
    public BasePresenter createPresenter() {
        presenter = new OneHouseholdPresenter(new OneHouseholdModel(), this);
        return presenter;
    }

    /**
     * Each lifecycle override wraps the super call in NBS instrumentation calls and adds no other
     * behavior.
     */
    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }

}
