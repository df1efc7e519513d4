/*
 * Lists the objects that owe payment, filtered by area, unit, search keyword, month and pay state.
 * onCreate sets up two dropdowns, a three-cell indicator grid and an OwnedInfoFragment. It then
 * asks the PaymentPresenter for areas, passing the current month and the pay state label. The
 * presenter answers through the PaymentOwnedView callbacks with areas, units, summary figures and
 * the owned list. Picking an area loads its units and reloads the list, picking a unit or
 * submitting a search reloads it, and tapping a row opens BillListActivity for that object.
 */
package com.galnodor.staff.currentwaitpay.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.galnodor.staff.R;
import com.galnodor.common.oldarch.activity.BaseRequestWithTitleActivity;
import com.galnodor.common.oldarch.activity.BaseWithTitleActivity;
import com.galnodor.staff.bean.payment.PaymentOwnedInfoEntity;
import com.galnodor.common.widget.IndicatorRecyclerView;
import com.galnodor.common.widget.StringDropdownSelectorView;
import com.galnodor.common.widget.entity.KeyValueEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.payment.mvp.PaymentOwnedView;

import app.payment.remote.PaymentSummaryRepository;

import com.galnodor.common.oldarch.mvp.presenter.BasePresenter;

import payment.owner.OwnedInfoFragment;

import app.payment2.PaymentPresenter;

import v2.ClickTracker;

import app.util.DateUtils;
import app.util.ResourceUtils2;
import app.util.ToastUtils2;

/**
 * 当前待处理
 *
 */
@NBSInstrumented
public class CurrentWaitPayListActivity extends BaseRequestWithTitleActivity implements PaymentOwnedView {

    LinearLayout layoutContent;

    /**
     * Filled by showProjectKeyValues; its click handler opens the dropdown only when the presenter
     * holds area items.
     */
    StringDropdownSelectorView areaSelector;

    StringDropdownSelectorView unitSelector;

    /**
     * The text of this label is sent as payState in every list request and passed on to the detail
     * screen, so changing what it shows changes the query.
     */
    TextView payStateText;

    IndicatorRecyclerView indicatorRecycler;

    private OwnedInfoFragment ownedInfoFragment;

    /**
     * 请求数据设置
     */
    private PaymentPresenter presenter;

    /**
     * 当前选中项
     */
    private String areaId;

    /**
     * Held in yyyy.MM form. loadPayList converts it for the request, while the detail screen
     * receives it unconverted.
     */
    private String endMonth;

    /**
     * An empty string means no unit filter; the value is reset to empty whenever a new area is
     * picked.
     */
    private String unitIds = "";

    /**
     * 搜索内容
     */
    private String searchKeyword = "";

    /**
     * 请求数据 （筛选）
     */
    private void loadPayList() {
        // Each request rebuilds the full filter from the current fields, so area, unit, keyword
        // and month always go together. areaId is still null if a search runs before the area list
        // has arrived.
        Map<String, Object> param = new HashMap<>();
        param.put("objName", searchKeyword);
        param.put("payState", payStateText.getText().toString());
        param.put("areaId", areaId);
        param.put("unitIds", unitIds);
        // Rewrites the yyyy.MM month into the yyyy-MM pattern for the request.
        param.put("endMonth", DateUtils.convertDateFormat("yyyy-MM", "yyyy.MM", endMonth));
        presenter.loadOwnedInfo(param);
    }

    @Override
    public void showProjectKeyValues(List<KeyValueEntity> list) {
        // Expects at least one entry, since list.get(0) throws on an empty list. The first area
        // becomes both the shown text and the selected areaId.
        areaSelector.setDataList(list);
        areaSelector.setDefaultText(list.get(0).getValue());
        areaId = list.get(0).getKey();
    }

    @Override
    public void showPaymentOwnedInfo(List<PaymentOwnedInfoEntity> list) {
        ownedInfoFragment.setEntities(list);
    }

    @Override
    public void showResourceKeyValues(List<KeyValueEntity> list) {
        // Only refills the unit dropdown; the unit label and unitIds are reset by the area item
        // handler, not here.
        unitSelector.setDataList(list);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // While either dropdown is open, any touch closes both and returns false without passing
        // the event on. A tap on the list behind an open dropdown therefore only closes it.
        if (areaSelector.isShowing() || unitSelector.isShowing()) {
            areaSelector.dismiss();
            unitSelector.dismiss();
            return false;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void showSummaryKeyValues(List<KeyValueEntity> list) {
        // Replaces the three placeholder cells built in onCreate with the presenter's figures.
        indicatorRecycler.setDataList(list);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        showSearchBar();
        hideWaterMark();
        setMainLayout(R.layout.activity_current_wait_pay_list);
        layoutContent = (LinearLayout) findViewById(R.id.layoutContent);
        areaSelector = (StringDropdownSelectorView) findViewById(R.id.current_wait_pay_list_select_area);
        unitSelector = (StringDropdownSelectorView) findViewById(R.id.current_wait_pay_list_select_unit);
        payStateText = (TextView) findViewById(R.id.current_wait_pay_pay_state_text);
        indicatorRecycler = (IndicatorRecyclerView) findViewById(R.id.rvIndicator);
        // This label is overwritten with a fixed state before the first request is sent.
        payStateText.setText(ResourceUtils2.getFormattedString(R.string.unit_string_params, ""));
        titleBar.hideRightWrapper();

        ownedInfoFragment = new OwnedInfoFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.layoutFragmentContainer, ownedInfoFragment).commit();

        indicatorRecycler.setItemPadding(0, ResourceUtils2.getDimensionPixelSize(R.dimen.indicator_view_vertical_padding_5),
                0, ResourceUtils2.getDimensionPixelSize(R.dimen.indicator_view_vertical_padding_18));
        // With 26 spans, items 0 and 1 take 8 each and item 2 takes 10, so the three indicator
        // cells fill exactly one row (8 + 8 + 10 = 26). A fourth item would start a new row with
        // width 8.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 26);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (position == 2) {
                    return 10;
                } else {
                    return 8;
                }
            }
        });
        indicatorRecycler.setLayoutManager(gridLayoutManager);

        // Placeholder cells, each pairing a title with its unit text, shown until
        // showSummaryKeyValues delivers the presenter's list.
        List<KeyValueEntity> list = new ArrayList<>();
        list.add(new KeyValueEntity(ResourceUtils2.getFormattedString(R.string.payment_indicator_owner_title, ResourceUtils2.getString(R.string.room)), ResourceUtils2.getString(R.string.payment_indicator_num_unit)));
        list.add(new KeyValueEntity(ResourceUtils2.getFormattedString(R.string.payment_indicator_membership_title, ResourceUtils2.getString(R.string.room)), ResourceUtils2.getString(R.string.payment_indicator_num_unit)));
        list.add(new KeyValueEntity(ResourceUtils2.getFormattedString(R.string.payment_indicator_no_membership_title, ResourceUtils2.getString(R.string.room)), ResourceUtils2.getString(R.string.payment_indicator_num_unit)));
        indicatorRecycler.setDataList(list);

        areaSelector.setDefaultText(ResourceUtils2.getString(R.string.payment_area));
        unitSelector.setDefaultText(ResourceUtils2.getString(R.string.property_text));

        /**
         * 缴费区域列表选择器点击事件
         */
        areaSelector.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                ClickTracker.onClick(v);
                // Opens the dropdown only when the presenter has loaded areas; otherwise it shows
                // a toast instead.
                if (presenter.projectItems != null && presenter.projectItems.size() > 0) {
                    areaSelector.showDropdown(layoutContent, 0, 0);
                } else {
                    ToastUtils2.showShortToast(ResourceUtils2.getString(R.string.not_has_query_area));
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        /**
         * 缴费区域列表选择器item点击事件
         */
        areaSelector.setOnItemClickListener(new StringDropdownSelectorView.OnItemClickListener2() {
            @Override
            public void onItemClick(KeyValueEntity entity, int position) {
                // Choosing an area clears the unit label and unitIds and resets the month to the
                // current one. It then asks for that area's units, using the entity tag as
                // parentCode, and reloads the list at once with no unit filter.
                areaId = entity.getKey();
                unitSelector.setDefaultText(ResourceUtils2.getString(R.string.property_text));
                unitIds = "";
                endMonth = DateUtils.formatNow("yyyy.MM");
                Map<String, Object> param = new HashMap<>();
                param.put("parentCode", entity.getTag());
                presenter.loadResources(param);
                loadPayList();
            }
        });

        unitSelector.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                ClickTracker.onClick(v);
                if (presenter.resourceItems != null && presenter.resourceItems.size() > 0) {
                    unitSelector.showDropdown(layoutContent, 0, 0);
                } else {
                    // Uses the same toast text as the area selector when no units are loaded.
                    ToastUtils2.showShortToast(ResourceUtils2.getString(R.string.not_has_query_area));
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        unitSelector.setOnItemClickListener(new StringDropdownSelectorView.OnItemClickListener2() {
            @Override
            public void onItemClick(KeyValueEntity entity, int position) {
                unitIds = entity.getKey();
                loadPayList();
            }
        });

        titleBar.setSearchTextChangeListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Typing only stores the keyword; no request is sent until onSearch fires.
                searchKeyword = s.toString();
            }
        });

        setOnSearchListener(new BaseWithTitleActivity.OnSearchListener() {
            @Override
            public void onSearch(String keyword) {
                // A search starts a request at once, keeping the current area and unit filters.
                searchKeyword = keyword;
                loadPayList();
            }
        });

        /**
         * 缴费记录列表ITEM点击事件
         */
        ownedInfoFragment.setItemClickListener(new OwnedInfoFragment.OwnedItemClickListener() {
            @Override
            public void onItemClick(PaymentOwnedInfoEntity entity, int position) {
                Intent intent = new Intent(CurrentWaitPayListActivity.this,
                        BillListActivity.class);
                intent.putExtra("title", entity.getObjName());
                // Passes endMonth in its yyyy.MM form along with the pay state label;
                // BillListActivity reformats the month itself.
                intent.putExtra("endMonth", endMonth);
                intent.putExtra("payState", payStateText.getText().toString());
                intent.putExtra("objectId", entity.getObjId());
                startActivity(intent);
            }
        });

        // Sets the month and the fixed pay state first, because loadProjectsWithDefaults takes
        // both as arguments and the label's text is read back for it.
        endMonth = DateUtils.formatNow("yyyy.MM");
        payStateText.setText("欠缴");
        presenter.loadProjectsWithDefaults(endMonth, payStateText.getText().toString());
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes both dropdowns so that neither is left showing once the activity is destroyed.
        areaSelector.dismiss();
        unitSelector.dismiss();
    }

    /**
     * Keeps the presenter in a field because the click handlers check its projectItems and
     * resourceItems and every load goes through it.
     */
    @Override
    public BasePresenter getBasePresenter() {
        // Kept in presenter because the listeners read its areaList and unitList and call its
        // load methods.
        presenter = new PaymentPresenter(new PaymentSummaryRepository(), this);
        return presenter;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // This override and the lifecycle overrides below only bracket the framework calls with
        // NBS instrumentation hooks.
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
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
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
