/*
 * Shows the owed-bill list and two summary indicators, filtered by project, resource, end month
 * and search text. Each filter control writes one field (areaId, unitIds, endMonth, objName).
 * loadData packs those fields into a parameter map for presenter.loadIndicators. The presenter
 * answers through the PaymentOwnedView callbacks, which fill the selectors, the indicator grid and
 * the hosted list fragment. The first request is loadProjectsWithDefaults at the end of onCreate,
 * and its showProjectKeyValues callback picks the first project and sets the initial areaId.
 */
package com.galnodor.staff.advancepay.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;

import com.galnodor.common.oldarch.activity.BaseRequestWithTitleActivity;
import com.galnodor.common.oldarch.activity.BaseWithTitleActivity;
import com.galnodor.common.oldarch.mvp.presenter.BasePresenter;
import com.galnodor.common.widget.DateDropdownSelectorView;
import com.galnodor.common.widget.IndicatorRecyclerView;
import com.galnodor.common.widget.StringDropdownSelectorView;
import com.galnodor.common.widget.entity.KeyValueEntity;
import com.galnodor.staff.R;
import com.galnodor.staff.bean.payment.PaymentOwnedInfoEntity;

import app.payment.mvp.PaymentOwnedView;
import app.payment.OwnedPaymentListFragment;
import app.payment2.PaymentPresenter;
import app.payment.remote.PaymentSummaryRepository;
import v2.ClickTracker;
import app.util.DateUtils;
import app.util.ResourceUtils2;
import app.util.ToastUtils2;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 欠缴账单列表类
 *
 */
public class AdvancePayListActivity extends BaseRequestWithTitleActivity implements PaymentOwnedView {
    /**
     * Assigned in getBasePresenter. The selector click handlers read its projectItems and
     * resourceItems to decide whether a dropdown can open.
     */
    private PaymentPresenter presenter;

    private LinearLayout selectorWrapper;
    private StringDropdownSelectorView projectSelector;
    private StringDropdownSelectorView resourceSelector;
    private DateDropdownSelectorView monthSelector;
    private IndicatorRecyclerView indicatorList;

    private OwnedPaymentListFragment listFragment;

    /**
     * Search text sent as objName. It starts empty, so a query with no search text sends an empty
     * name.
     */
    private String objName = "";
    /**
     * Stays null until showProjectKeyValues or a project pick sets it, so a query sent before that
     * carries a null areaId.
     */
    private String areaId;
    /**
     * An empty string stands for "all resources". A project change resets it to empty, together
     * with the all-resource label.
     */
    private String unitIds = "";
    /**
     * Held in yyyy.MM form, the same pattern as the month picker's output and formatNow.
     */
    private String endMonth;


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // While either dropdown is open, any touch closes both and is consumed by returning false
        // without dispatching. The touch therefore never reaches the views underneath.
        if(projectSelector.isShowing() || resourceSelector.isShowing()){
            projectSelector.dismiss();
            resourceSelector.dismiss();
            return false;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public BasePresenter getBasePresenter() {
        // A new presenter is built on every call and stored in the field, so the handlers set up
        // in onCreate use this same instance.
        presenter = new PaymentPresenter(new PaymentSummaryRepository(), this);
        return presenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showSearchBar();
        setMainLayout(R.layout.activity_advancepay_list);
        selectorWrapper = findViewById(R.id.ll_selector_wrapper);
        projectSelector = (StringDropdownSelectorView) findViewById(R.id.dsv_project);
        resourceSelector = (StringDropdownSelectorView) findViewById(R.id.dsv_resource);
        monthSelector = (DateDropdownSelectorView) findViewById(R.id.ddsv_month);
        indicatorList = (IndicatorRecyclerView) findViewById(R.id.irv_up_indicator);
        titleBar.hideTitleText();

        // The fragment fills fl_list and receives its rows only through showPaymentOwnedInfo.
        listFragment = new OwnedPaymentListFragment();
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_list, listFragment)
                .commit();

        indicatorList.setItemPadding(0,
                ResourceUtils2.getDimensionPixelSize(R.dimen.indicator_view_vertical_padding_5),
                0,
                ResourceUtils2.getDimensionPixelSize(R.dimen.indicator_view_vertical_padding_18));

        // Two columns, so the two indicators share one row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        indicatorList.setLayoutManager(gridLayoutManager);
        // Placeholder indicators: the labels are formatted with an empty argument and paired with
        // the empty-data text. showSummaryKeyValues later replaces the whole list.
        List<KeyValueEntity> indicatorKeyValues = new ArrayList<>();
        indicatorKeyValues.add(new KeyValueEntity(ResourceUtils2.getFormattedString(R.string.payment_indicator_owed_house_num, ""), ResourceUtils2.getString(R.string.empty_indicator_data)));
        indicatorKeyValues.add(new KeyValueEntity(ResourceUtils2.getFormattedString(R.string.payment_indicator_owed_garage_num, ""), ResourceUtils2.getString(R.string.empty_indicator_data)));
        indicatorList.setDataList(indicatorKeyValues);

        // The picker range runs from 1 January 1900 to 50 years after today. Only the first two
        // picker columns are enabled, matching the yyyy.MM display pattern.
        Calendar startCalendar = Calendar.getInstance();
        startCalendar.set(1900, 0, 1);
        Calendar endCalendar = Calendar.getInstance();
        endCalendar.add(Calendar.YEAR, 50);
        monthSelector.showPicker(new boolean[]{true, true, false, false, false, false}, "yyyy.MM", ResourceUtils2.getString(R.string.select_end_time), startCalendar, endCalendar);

        projectSelector.setDefaultText(ResourceUtils2.getString(R.string.empty_project));
        resourceSelector.setDefaultText(ResourceUtils2.getString(R.string.all_resource));

        // The default end month is the current month in yyyy.MM, shown as the month selector's
        // text.
        endMonth = DateUtils.formatNow("yyyy.MM");
        monthSelector.setDefaultText(endMonth);

        projectSelector.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                // The dropdown opens only after the presenter holds at least one project.
                // Otherwise an empty-data toast is shown.
                if (presenter.projectItems != null
                        && presenter.projectItems.size() > 0) {
                    projectSelector.showDropdown(selectorWrapper, 0, 0);
                } else {
                    ToastUtils2.showShortToast(ResourceUtils2.getString(R.string.empty_data));
                }
            }
        });
        projectSelector.setOnItemClickListener(new StringDropdownSelectorView.OnItemClickListener2() {
            @Override
            public void onItemClick(KeyValueEntity selectKeyValue, int position) {
                // Picking a project resets the resource filter to all and the end month to the
                // current month. It then requests that project's resources, using the item's tag
                // as parentCode, and reloads. The search text is kept.
                areaId = selectKeyValue.getKey();
                resourceSelector.setDefaultText(ResourceUtils2.getString(R.string.all_resource));
                unitIds = "";
                endMonth = DateUtils.formatNow("yyyy.MM");
                monthSelector.setDefaultText(endMonth);

                Map<String, Object> books = new HashMap<>();
                books.put("parentCode", selectKeyValue.getTag());
                presenter.loadResources(books);
                loadData();
            }
        });

        resourceSelector.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                // Same guard as the project selector, using the resources loaded after a project
                // pick.
                if (presenter.resourceItems != null
                        && presenter.resourceItems.size() > 0) {
                    resourceSelector.showDropdown(selectorWrapper, 0, 0);
                } else {
                    ToastUtils2.showShortToast(ResourceUtils2.getString(R.string.empty_data));
                }
            }
        });

        resourceSelector.setOnItemClickListener(new StringDropdownSelectorView.OnItemClickListener2() {
            @Override
            public void onItemClick(KeyValueEntity selectKeyValue, int position) {
                // The chosen resource's key replaces unitIds. The project and month filters are
                // kept.
                unitIds = selectKeyValue.getKey();
                loadData();
            }
        });

        monthSelector.setOnSelectListener(new DateDropdownSelectorView.DateSelectListener() {
            @Override
            public void onDateSelected(Date date, String dateString) {
                DateUtils.timeDifference("yyyy.MM", dateString, "yyyy.MM", DateUtils.formatNow("yyyy.MM"));
                // The picker supplies the month string in yyyy.MM, which replaces endMonth before
                // the reload.
                endMonth = dateString;
                loadData();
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
                // Typing only records the text. A query runs only when the search action fires
                // onSearch.
                objName = s.toString();
            }
        });

        setOnSearchListener(new BaseWithTitleActivity.OnSearchListener() {
            @Override
            public void onSearch(String searchText) {
                objName = searchText;
                loadData();
            }
        });

        listFragment.setItemListener(new OwnedPaymentListFragment.OwnedItemListener() {
            @Override
            public void onItemSelected(PaymentOwnedInfoEntity item, int pos) {
            }
        });

        // Starts the flow by asking for projects with the current month and the owed-status label.
        presenter.loadProjectsWithDefaults(endMonth, "欠缴");
    }

    /**
     * Uses whatever filter values are current, so callers change a field first and then call this.
     * endMonth goes through DateUtils.convertDateFormat with the yyyy-MM and yyyy.MM patterns
     * before it is sent.
     */
    private void loadData(){
        Map<String, Object> params = new HashMap<>();
        params.put("objName", objName);
        params.put("areaId", areaId);
        params.put("unitIds", unitIds);
        params.put("endMonth", DateUtils.convertDateFormat("yyyy-MM", "yyyy.MM", endMonth));
        presenter.loadIndicators(params);
    }

    @Override
    public void showResourceKeyValues(List<KeyValueEntity> keyValues) {
        // Supplies the list that the resource dropdown shows and that the click guard checks.
        resourceSelector.setDataList(keyValues);
    }

    @Override
    public void showProjectKeyValues(List<KeyValueEntity> keyValues) {
        projectSelector.setDataList(keyValues);
        // Expects a non-empty list. The first entry becomes the displayed project, and its key
        // becomes areaId for later queries.
        projectSelector.setDefaultText(keyValues.get(0).getValue());
        areaId = keyValues.get(0).getKey();
    }

    @Override
    public void showSummaryKeyValues(List<KeyValueEntity> keyValues) {
        // Replaces the placeholder indicators set in onCreate.
        indicatorList.setDataList(keyValues);
    }

    @Override
    public void showPaymentOwnedInfo(List<PaymentOwnedInfoEntity> list) {
        listFragment.refreshList(list);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes any open dropdowns and resets the month picker as the screen goes away.
        projectSelector.dismiss();
        resourceSelector.dismiss();
        monthSelector.reset();
    }
}
