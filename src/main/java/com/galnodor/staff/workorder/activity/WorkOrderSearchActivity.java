/*
 * Runs the work-order search screen: it collects a keyword, at most one status tag and an optional
 * scope, then hands them in a Bundle to WorkOrderResultActivity. onCreate inflates the layout and
 * calls init, which wires views, tags and listeners and then asks the presenter for the user's
 * projects; onProjectsLoaded either fills projectCodes or closes the screen. Scope is picked in
 * WorkOrderScopeActivity, whose result comes back on the "get_scope_from_search" LiveEventBus
 * channel. Status selection lives in mSelectedTag, stateValue and stateName, and submitSearch
 * checks them together with the keyword before opening the results page.
 */
package com.galnodor.staff.workorder.activity;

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
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.google.android.flexbox.FlexboxLayout;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.galnodor.staff.R;
import com.galnodor.staff.bean.net.ResponseObjectEntity;
import com.galnodor.staff.bean.net.ResponseRecordsEntity;
import com.galnodor.staff.bean.workorder.Contact.Grid;
import com.galnodor.staff.bean.workorder.WorkOrderDetailEntity;
import com.galnodor.staff.bean.workorder.WorkOrderMyEntity;
import com.galnodor.staff.bean.workorder.WorkOrderOrganizaionEntity;
import com.galnodor.staff.bean.workorder.WorkOrderProjectInfoEntity;
import com.galnodor.staff.bean.workorder.WorkOrderQuestionTypeEntity;
import com.galnodor.staff.bean.workorder.WorkOrderSearchTag;
import com.galnodor.staff.widget.WorkOrderSelectorView;
import com.galnodor.staff.workorder.base.BaseWorkOrderActivity;
import com.zallato.parkcontrol.manager.UserManager;

import contract.SearchContract;

import view.SearchView;

import base.BasePresenter;

import model.WorkOrderModel;

import java.util.ArrayList;
import java.util.List;

import presenter.WorkOrderResultPresenter;

import common.AccountHelper;
import common.ScopeEvent;

import v2.ClickTracker;

import util.DensityUtil;
import util.ResourceUtils;
import util.KeyboardUtils;
import util.ToastUtils;

/**
 * 工单搜索页面
 */
@NBSInstrumented
public class WorkOrderSearchActivity extends BaseWorkOrderActivity implements View.OnClickListener, SearchContract.OnItemClickListener, SearchView {
    
    /**
     * Used only as a prefix in the debug log written by init.
     */
    private static final String className = WorkOrderSearchActivity.class.getSimpleName();
    private TextView backBtn;
    private TextView titleTv;
    private TextView noticeTv;
    private EditText keywordEt;
    private TextView clearTv;

    private ViewGroup historyView;
    private ViewGroup searchResultView;
    private LinearLayout searchResultItemsView;
    private WorkOrderSelectorView scopeSelector;

    private Context context;
    private WorkOrderOrganizaionEntity organization;
    private Grid grid;


    private WorkOrderResultPresenter searchPresenter;

                                      
    private FlexboxLayout allHistoryRecord;
    /**
     * The three selection fields change together: a highlighted tag view, its id and its text, or
     * null, -1 and "" when no status filter is chosen; validateKeyword accepts any stateValue of 0
     * or more as a search condition.
     */
    private TextView mSelectedTag = null;
    private int stateValue = -1;
    private String stateName = "";

    private String memberId ;
    private String account ;
    /**
     * Replaced wholesale by onProjectsLoaded; until the presenter answers it stays empty, so a
     * search submitted before then sends an empty list.
     */
    private ArrayList<String> projectCodes = new ArrayList<>();

    /**
     * Scope codes: each scope event sets at most one of these four and clears the rest; all four
     * empty means the default whole-project range shown by initData.
     */
    private String areaCode = "";
    private String unitCode = "";
    private String projectCode = "";
    private String gridCode = "";
    private Button searchBtn;

    /**
     * Order matters: initView must run first because initData and initEvent dereference the views
     * it looks up, and requestProjects uses memberId and the searchPresenter stored by
     * createPresenter, so it would throw NullPointerException if that field were still unset.
     */
    private void init() {
        memberId = UserManager.getInstance().getUid();
        account = UserManager.getInstance().getAccount();
        Log.d("GetMemberId", className + " id: " + memberId + " account: " + account);
        // Both the uid and the account must be non-empty; otherwise the screen shows a toast and
        // finishes with no views wired or request sent.
        if (!TextUtils.isEmpty(memberId) && !TextUtils.isEmpty(account)) {
            context = this;
            initView();
            initData();
            initEvent();
            requestProjects();
        } else {
            ToastUtils.show("memberId或账号获取失败, 请重试");
            this.finish();
        }
    }

    private void initView() {
        // 导航
        backBtn = findViewById(R.id.tv_back_button);
        titleTv = findViewById(R.id.tv_title_name);
        titleTv.setText(ResourceUtils.getString(R.string.workorder_title));
        noticeTv = findViewById(R.id.tv_notice_msg);
        noticeTv.setVisibility(View.INVISIBLE);
        
        // 搜索关键词
        keywordEt = findViewById(R.id.et_input_key);
        keywordEt.setHint("工单编号,房产信息，设施设备编码");
        clearTv = findViewById(R.id.iv_del_key_word);

        historyView = findViewById(R.id.cl_history_layout);
        searchResultView = findViewById(R.id.ll_checkbox_layout);
        searchResultItemsView = findViewById(R.id.rv_check_layout);
                
        // 搜索范围
        scopeSelector = findViewById(R.id.screen_scope);
                
        // 状态标签
        allHistoryRecord = findViewById(R.id.flx_all_history_search);
        
        // 查询按钮
        searchBtn = findViewById(R.id.btn_query);
        searchBtn.setText("查询");
    }

    /**
     * renderTags runs here and may preselect the tag with id 0, which sets stateValue to 0 so a
     * search is valid even with an empty keyword.
     */
    private void initData() {
        renderTags();            
        // 设置默认范围
        scopeSelector.setDefaultText(ResourceUtils.getString(R.string.search_all_project));
    }

    private void initEvent() {

        // Gaining focus shows the clear button; only the clear button itself and cancelFocus hide
        // it again, losing focus does not.
        keywordEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                ClickTracker.onFocusChange(v, hasFocus);
                if (hasFocus) {
                    clearTv.setVisibility(View.VISIBLE);
                }
            }
        });

        keywordEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // The empty-keyword toast does not stop the search: submitSearch still runs and
                // proceeds if a status tag is selected, or shows its own message otherwise.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (TextUtils.isEmpty(keywordEt.getText().toString())) {
                        ToastUtils.show(ResourceUtils.getString(R.string.input_search));
                    }
                    KeyboardUtils.hideKeyboard(textView);
                    submitSearch();
                    return true;
                }
                return false;
            }
        });
    
        keywordEt.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        // Index 2 of getCompoundDrawables is the right-side drawable; with no
                        // drawable the touch is left entirely to the EditText.
                        final Drawable drawable = keywordEt.getCompoundDrawables()[2];
                        if (drawable == null) {
                            return false;
                        }
                        switch (event.getAction()) {
                            case MotionEvent.ACTION_DOWN:
                                break;
                            case MotionEvent.ACTION_MOVE:
                                break;
                            case MotionEvent.ACTION_UP:
                                // Hit test for the right icon: with width 600, right padding 20
                                // and an icon 40 wide, a release at x greater than 540 counts as a
                                // tap on the icon; the listener still returns false so the
                                // EditText keeps normal touch handling.
                                if (event.getX() > keywordEt.getWidth()
                                        - keywordEt.getPaddingRight()
                                        - drawable.getIntrinsicWidth()) {
                                    // 点击右侧图标区域时收起键盘
                                    KeyboardUtils.hideKeyboard(keywordEt);
                                    if (!TextUtils.isEmpty(keywordEt.getText())) {
                                    }
                                }
                                break;
                        }
                        return false;
                    }
                });
        clearTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                ClickTracker.onClick(v);
                // Clears text and focus together and hides the keyboard and the button, returning
                // the field to its idle look.
                keywordEt.setText("");
                keywordEt.clearFocus();
                KeyboardUtils.hideKeyboard(clearTv);
                clearTv.setVisibility(View.GONE);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                ClickTracker.onClick(v);
                finish();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        
        scopeSelector.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                ClickTracker.onClick(v);
                openScopeSelector();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        searchBtn.setOnClickListener(this);

        // The observer is registered with this activity as lifecycle owner, so scope events are
        // delivered only while the screen is active.
        observeScopeEvents();
    }

    private void requestProjects() {
        searchPresenter.loadProjects(memberId);
    }

    private void openScopeSelector() {
        // The "path" extra carries the same key that observeScopeEvents listens on, and level 1 is
        // passed as the starting level of the picker.
        Intent intent = new Intent(this, WorkOrderScopeActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("path", "get_scope_from_search");
        bundle.putString("title", ResourceUtils.getString(R.string.home_properties_scope_select_title));
        bundle.putInt("level", 1);

        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * An organization in the event takes precedence over a grid. Levels "2", "3" and "4" map to
     * area, unit and project codes; for example a level "3" org with id U gives unitCode U and
     * clears the other three. Any other level still stores organization but leaves the codes and
     * the label unchanged.
     */
    private void observeScopeEvents() {
        LiveEventBus
                .get("get_scope_from_search", ScopeEvent.class)
                .observe(this, new Observer<ScopeEvent>() {
                    @Override
                    public void onChanged(ScopeEvent scope) {
                        if (scope.getOrganization() != null) {
                            WorkOrderOrganizaionEntity orgScope = scope.getOrganization();
                            organization = orgScope;
                            if (orgScope.getLevel().equals("2")) {
                                areaCode = orgScope.getOrgId();
                                unitCode = "";
                                projectCode = "";
                                gridCode = "";
                                scopeSelector.setDefaultText(orgScope.getName());
                            } else if (orgScope.getLevel().equals("3")) {
                                areaCode = "";
                                unitCode = orgScope.getOrgId();
                                projectCode = "";
                                gridCode = "";
                                scopeSelector.setDefaultText(orgScope.getName());
                            } else if (orgScope.getLevel().equals("4")) {
                                areaCode = "";
                                unitCode = "";
                                projectCode = orgScope.getOrgId();
                                gridCode = "";
                                scopeSelector.setDefaultText(orgScope.getName());
                            }
                        } else if (scope.getGrid() != null) {
                            // Only the four codes are reset here; organization keeps its earlier
                            // value, so both org and grid can be non-null when the result page
                            // opens.
                            grid = scope.getGrid();
                            areaCode = "";
                            unitCode = "";
                            projectCode = "";
                            gridCode =grid.getGridId();
                            scopeSelector.setDefaultText(scope.getGrid().getGridName());
                        }
                    }
                });
    }

    /**
     * Packs every search input under fixed keys; org and grid are serialized as they stand, which
     * may be null when no scope has been chosen.
     */
    private void openResultPage(){
        Intent intent = new Intent(this, WorkOrderResultActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("key", keywordEt.getText().toString());
        bundle.putStringArrayList("projects", projectCodes);
                bundle.putInt("stateValue", stateValue);
                bundle.putString("stateName", stateName);
                bundle.putString("areaCode", areaCode);
                bundle.putString("unitCode", unitCode);
                bundle.putString("projectCode", projectCode);
                bundle.putString("gridCode", gridCode);
                bundle.putSerializable("org", organization);
                bundle.putSerializable("grid", grid);

        intent.putExtras(bundle);

        this.startActivity(intent);
    }

    /**
     * Returns "" when the search may proceed and a message otherwise; a keyword or any selected
     * status tag is enough, while a scope alone is not.
     */
    private String validateKeyword(){
        if (!TextUtils.isEmpty(keywordEt.getText().toString())){
            return "";
        }else if (stateValue >= 0){
            return "";
        }else {
            return ResourceUtils.getString(R.string.please_input_search_key_or_select_conditions);
        }
    }

    /**
     * The shared submit path used by both the keyboard search action and the query button.
     */
    private void submitSearch(){
        String inputs = validateKeyword();
        if (!TextUtils.isEmpty(inputs)){
            ToastUtils.show(inputs);
            return;
        }
        openResultPage();
    }

    /**
     * Unlike losing focus, this also empties the keyword text.
     */
    public void cancelFocus(View v) {
        keywordEt.clearFocus();
        KeyboardUtils.hideKeyboard(v);
        clearTv.setVisibility(View.GONE);
        keywordEt.setText("");
    }

    @Override
    public BasePresenter createPresenter() {
        // Kept in a field as well as returned so requestProjects can call loadProjects on it.
        searchPresenter = new WorkOrderResultPresenter(new WorkOrderModel(), this);
        return searchPresenter;
    }

    /**
     * Of the view callbacks, only onProjectsLoaded does work on this screen; this one and the
     * others below are no-ops.
     */
    @Override
    public void onWorkOrdersLoaded(ResponseObjectEntity<ResponseRecordsEntity<WorkOrderMyEntity>> workOrders) {

    }

    @Override
    public void onProjectsLoaded(List<WorkOrderProjectInfoEntity> projects) {

        // With no projects the search cannot be scoped, so a null or empty answer closes the
        // screen after a toast.
        if (projects == null || projects.isEmpty()){
            ToastUtils.show("项目列表不能为空,请联系管理员");
            finish();
            return;
        }
        // A fresh list each time, so a repeated load replaces the codes instead of appending
        // duplicates.
        projectCodes = new ArrayList<>();
        for (WorkOrderProjectInfoEntity project:projects){
            projectCodes.add(project.getOrgId());
        }
    }

    @Override
    public void onItemUpdated(WorkOrderMyEntity workOrder, int position) {

    }

    @Override
    public void onDetailLoaded(WorkOrderDetailEntity detail) {

    }

    @Override
    public void onQuestionTypesLoaded(List<WorkOrderQuestionTypeEntity> typeEntities) {

    }

    @Override
    public void onNoticeShown(String notice) {

    }

    @Override
    public void onMessageShown(String message) {

    }

    @Override
    public void onLoadFailed(String message) {

    }

     /** 渲染工单状态筛选标签 */
     private void renderTags() {
         // Cleared first so calling this again does not stack duplicate tags; the tag list comes
         // from AccountHelper.getSearchTags.
         allHistoryRecord.removeAllViews();

        for (WorkOrderSearchTag value : AccountHelper.getSearchTags()) {
            allHistoryRecord.addView(createTagView(value));
        }
    }

    private TextView createTagView(WorkOrderSearchTag value) {
        // Inflated without a parent, so the Flexbox layout params are set by hand: wrap content
        // with 8dp right and 16dp bottom margins.
        TextView mTag = (TextView) LayoutInflater.from(this).inflate(R.layout.item_lable_search_history, null, false);
        FlexboxLayout.LayoutParams tvTagLp = new FlexboxLayout.LayoutParams(FlexboxLayout.LayoutParams.WRAP_CONTENT, FlexboxLayout.LayoutParams.WRAP_CONTENT);
        
        tvTagLp.setMargins(0, 0, DensityUtil.dp2px(this, 8f), DensityUtil.dp2px(this, 16f));
        mTag.setLayoutParams(tvTagLp);

        mTag.setText(value.getContent());
        //默认选中
        if (value.getId() == 0){
            mTag.setBackground(getResources().getDrawable(R.drawable.bg_workorder_header_bg));
            mTag.setTextColor(getResources().getColor(R.color.color_workorder_main_active));
            mSelectedTag = mTag;
            stateValue = 0;
            stateName = value.getContent();
        }
        // The tag entity is stored on the view so onTagSelected can read its id and text back on
        // click.
        mTag.setTag(value);

        mTag.setOnClickListener(this);
        return mTag;
    }

    /**
     * Single-choice toggle compared by text, not id: with no selection the tapped tag is selected;
     * tapping the selected tag again clears it (stateValue -1); tapping tag B while A is selected
     * restores A's idle style and selects B.
     */
    private void onTagSelected(View v) {

        TextView mTag = (TextView) v;

        WorkOrderSearchTag value = (WorkOrderSearchTag) mTag.getTag();

        if (mSelectedTag == null) {
            mTag.setBackground(getResources().getDrawable(R.drawable.bg_workorder_header_bg));
            mTag.setTextColor(getResources().getColor(R.color.color_workorder_main_active));

            mSelectedTag = mTag;
            stateValue = value.getId();
            stateName = value.getContent();
        } else {
            WorkOrderSearchTag selectedValue = (WorkOrderSearchTag) mSelectedTag.getTag();

            if (value.getContent().equals(selectedValue.getContent())) {
                mTag.setBackground(getResources().getDrawable(R.drawable.bg_workorder_search_selector_bg));
                mTag.setTextColor(getResources().getColor(R.color.text_h2_color));
                mSelectedTag = null;
                stateValue = -1;
                stateName = "";
            } else {
                mSelectedTag.setBackground(getResources().getDrawable(R.drawable.bg_workorder_search_selector_bg));
                mSelectedTag.setTextColor(getResources().getColor(R.color.text_h2_color));

                mTag.setBackground(getResources().getDrawable(R.drawable.bg_workorder_header_bg));
                mTag.setTextColor(getResources().getColor(R.color.color_workorder_main_active));

                mSelectedTag = mTag;
                stateValue = value.getId();
                stateName = value.getContent();
            }
        }
    }
    

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        ClickTracker.onClick(v);
        // Any TextView inside a FlexboxLayout is treated as a status tag; since Button extends
        // TextView, the query button matches the second branch only because its parent is not a
        // FlexboxLayout.
        if (v instanceof TextView && v.getParent() instanceof FlexboxLayout) {
            onTagSelected(v);
        } else if (v.getId() == R.id.btn_query) {
            submitSearch();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // addChildView must come before init because init looks up views from this layout.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        addChildView(R.layout.layout_activity_work_order_search);
        init();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // This and the lifecycle overrides below only wrap the super call with NBS instrumentation
        // and add no behaviour of their own.
        NBSActionInstrumentation.onKeyDownAction(keyCode,getClass().getName());
        return super.onKeyDown(keyCode, event);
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
