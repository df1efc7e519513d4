/*
 * Shows the user's monthly performance: rank, score, state, five KPI rates and a ranking list
 * hosted in a fragment. onCreate picks the title mode and builds the views, then calls
 * loadMonthlyPerformance. The presenter answers through showMyPerformance. Users who are not
 * signed staff get a project dropdown in the title bar. Picking a project clears the ranking list,
 * hides its heading and reloads. The title's right text opens the history screen, and the KPI
 * card's right icon opens PerformanceDetailActivity.
 */
package com.galnodor.staff.performance.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.performance.MyPerformanceFragment;
import app.performance2.MyPerformanceModelImpl;
import app.performance3.MyPerformancePresenter;
import app.util.DateUtils;
import app.util.ResourceUtils2;
import app.util.StringUtils2;
import app.util.UserInfoUtils;

import com.galnodor.common.oldarch.activity.BaseRequestWithTitleActivity;
import com.galnodor.common.oldarch.activity.BaseWithTitleActivity;
import com.galnodor.common.oldarch.constant.BaseConstant;
import com.galnodor.common.oldarch.mvp.presenter.BasePresenter;
import com.galnodor.common.widget.IndicatorRecyclerView;
import com.galnodor.common.widget.TitleBar;
import com.galnodor.common.widget.entity.KeyValueEntity;
import com.galnodor.staff.R;
import com.galnodor.staff.bean.performance.MyPerformanceEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import performance.MyPerformanceView;

/**
 * 我的绩效Activity
 */
public class PerformanceMineActivity extends BaseRequestWithTitleActivity implements MyPerformanceView {

    private TextView monthText;
    private TextView rankingText;
    private TextView sortAheadText;
    private TextView sortAfterText;
    private TextView waitingConfirmText;
    private TextView scoreText;
    private TextView listTitleText;
    private LinearLayout layoutWrapper;
    private RelativeLayout scoreWrapper;
    private LinearLayout scoreLayout;
    private MyPerformancePresenter presenter;
    private MyPerformanceFragment rankingFragment;
    private IndicatorRecyclerView kpiIndicatorView;
    /**
     * Starts as the first entry of BaseConstant.PROJECT_LIST when the dropdown is shown, and is
     * replaced whenever a dropdown item is picked.
     */
    private KeyValueEntity selectedProject;

    /**
     * 加载当前月份绩效与排名信息
     */
    private void loadMonthlyPerformance() {
        // Each call sends the current month and the account, and the reply arrives in
        // showMyPerformance. The dropdown handler calls this again after clearing the ranking
        // list.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("currentMonth", DateUtils.formatNow("yyyy-MM"));
        params.put("account", UserInfoUtils.getUserAccount());
        presenter.loadMyPerformance(params);
    }

    @Override
    public void showMyPerformance(MyPerformanceEntity data) {
        // A null response leaves the rank, score, state and KPI cells as they were. The ranking
        // list check below also handles null, so the method returns without error.
        if (data != null) {
            rankingText.setText(data.getMonthRanking()+"");
            scoreText.setText(data.getMonthScore());
            waitingConfirmText.setText(data.getMonthState());

            List<KeyValueEntity> kpiList = new ArrayList<>();
            // A blank or null rate is shown as "--", so no cell is left empty. For example, an
            // empty monthly collection rate gives the pair (collection-month label, "--").
            KeyValueEntity bean1 = new KeyValueEntity(ResourceUtils2.getString(R.string.performance_report), StringUtils2.isBlankOrNull(data.getReportComplainFinishRate()) ? "--" : data.getReportComplainFinishRate());
            KeyValueEntity bean2 = new KeyValueEntity(ResourceUtils2.getString(R.string.performance_complaint), StringUtils2.isBlankOrNull(data.getComplainFollowApproveRate()) ? "--" : data.getComplainFollowApproveRate());
            KeyValueEntity bean3 = new KeyValueEntity(ResourceUtils2.getString(R.string.performance_collection_month), StringUtils2.isBlankOrNull(data.getRateCollPerfm()) ? "--" : data.getRateCollPerfm());
            KeyValueEntity bean4 = new KeyValueEntity(ResourceUtils2.getString(R.string.performance_collection_year), StringUtils2.isBlankOrNull(data.getRateCollYear()) ? "--" : data.getRateCollYear());
            KeyValueEntity bean5 = new KeyValueEntity(ResourceUtils2.getString(R.string.performance_settle_debts), StringUtils2.isBlankOrNull(data.getRateCollClearPerfm()) ? "--" : data.getRateCollClearPerfm());
            kpiList.add(bean1);
            kpiList.add(bean2);
            kpiList.add(bean3);
            kpiList.add(bean4);
            kpiList.add(bean5);
            // The five entries keep this fixed order: report, complaint, monthly collection,
            // yearly collection, settle debts. This list replaces the single empty placeholder
            // that onCreate installs.
            kpiIndicatorView.setDataList(kpiList);
        }
        List<MyPerformanceEntity> rankList = data != null ? data.getRankingItemList() : null;
        // An empty or null ranking list leaves both the fragment and the heading untouched. A
        // reload can only clear stale rows because the dropdown handler empties them before it
        // sends the request.
        if (rankList != null && rankList.size() > 0) {
            listTitleText.setVisibility(View.VISIBLE);
            rankingFragment.refreshItems(rankList);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // While the title dropdown is open, any touch only closes it. Returning false stops the
        // event from reaching the views underneath, so that tap cannot also press a button.
        if (titleBar.isDropdownShowing()) {
            titleBar.dismissDropdown();
            return false;
        } else {
            return super.dispatchTouchEvent(ev);
        }
    }

    @Override
    public BasePresenter getBasePresenter() {
        presenter = new MyPerformancePresenter(new MyPerformanceModelImpl(), this);
        return presenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Signed staff get a plain title. Everyone else gets the project dropdown, and only when
        // the project list is non-null and non-empty.
        if (UserInfoUtils.isStaffSigned()) {
            setTitle(ResourceUtils2.getString(R.string.my_performance));
        } else {
            List<KeyValueEntity> projectList = BaseConstant.PROJECT_LIST;
            if (projectList != null && projectList.size() > 0) {
                // The first project is the default selection and the dropdown's initial text.
                selectedProject = BaseConstant.PROJECT_LIST.get(0);
                titleBar.showDropdownWrapper();
                titleBar.setDropdownText(selectedProject.getValue());
                titleBar.setDropdownDataList(BaseConstant.PROJECT_LIST);
                titleBar.setOnDropdownItemClickListener(new TitleBar.OnDropdownItemClickListener() {
                    @Override
                    public void onDropdownItemClick(KeyValueEntity entity, int position) {
                        selectedProject = entity;
                    }
                });
            }
        }
        // The right title text must exist before the right-item listener set further down can do
        // anything visible.
        setTitleRightText(ResourceUtils2.getString(R.string.history));
        setMainLayout(R.layout.activity_performance_mine);
        layoutWrapper = findViewById(R.id.ll_my_info_wrapper);
        monthText = findViewById(R.id.tv_month);
        rankingText = findViewById(R.id.tv_sort);
        sortAheadText = findViewById(R.id.tv_sort_ahead);
        sortAfterText = findViewById(R.id.tv_sort_after);
        scoreWrapper = findViewById(R.id.rl_score_wrapper);
        scoreLayout = findViewById(R.id.ll_score);
        scoreText = findViewById(R.id.tv_score);
        waitingConfirmText = findViewById(R.id.tv_waiting_confirm);
        kpiIndicatorView = findViewById(R.id.irv_my_kpi);
        listTitleText = findViewById(R.id.tv_list_title);
        rankingFragment = new MyPerformanceFragment();
        // The fragment is put into the R.id.fl container here, before loadMonthlyPerformance runs,
        // so that refreshItems in showMyPerformance has a fragment to fill.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl, rankingFragment).commit();

        // Verified staff do not see the personal info block or the KPI card. The KPI card is still
        // filled by showMyPerformance, but it stays hidden.
        if (UserInfoUtils.isStaffVerified()) {
            layoutWrapper.setVisibility(View.GONE);
            kpiIndicatorView.setVisibility(View.GONE);
        } else {
            layoutWrapper.setVisibility(View.VISIBLE);
            kpiIndicatorView.setVisibility(View.VISIBLE);
            kpiIndicatorView.setLayoutManager(new LinearLayoutManager(this));
            kpiIndicatorView.setShowUpValue(false);
            // The padding arguments are left, top, right, bottom: 6-step horizontal padding on
            // both sides, 2-step top and 16-step bottom.
            kpiIndicatorView.setItemPadding(ResourceUtils2.getDimensionPixelSize(R.dimen.indicator_view_horizontal_padding_6), ResourceUtils2.getDimensionPixelSize(R.dimen.indicator_view_vertical_padding_2)
                    , ResourceUtils2.getDimensionPixelSize(R.dimen.indicator_view_horizontal_padding_6), ResourceUtils2.getDimensionPixelSize(R.dimen.indicator_view_vertical_padding_16));
            kpiIndicatorView.setShowRightDivider(true);
            kpiIndicatorView.setItemWidth(ResourceUtils2.getDimensionPixelSize(R.dimen.indicator_view_width_88));
            kpiIndicatorView.showTitle();
            kpiIndicatorView.setOrientation(LinearLayout.HORIZONTAL);
            kpiIndicatorView.setTitleLeftText(ResourceUtils2.getString(R.string.my_kpi_title));
            kpiIndicatorView.setTitleRightSmallText(ResourceUtils2.getString(R.string.more));
            kpiIndicatorView.setRightIcon(ResourceUtils2.getDrawable(R.mipmap.ic_arrow_right_small_gray));
            List<KeyValueEntity> kpiList = new ArrayList<>();
            // A single entry with an empty key and value acts as a placeholder, so the card shows
            // one row until the first response replaces the list.
            KeyValueEntity bean = new KeyValueEntity("","");
            kpiList.add(bean);
            kpiIndicatorView.setDataList(kpiList);
        }
        // The "M" pattern gives the month number without a leading zero, for example 5 rather than
        // 05. It is used both for the month label and inside the ranking heading.
        final String month = DateUtils.formatNow("M");
        monthText.setText(month);
        listTitleText.setText(ResourceUtils2.getFormattedString(R.string.month_performance_sort, month));
        // The right icon on the KPI card opens the detail screen. That screen sends its own
        // request and gets nothing passed from here.
        kpiIndicatorView.setOnRightTextIconClickListener(new IndicatorRecyclerView.RightIconClickListener() {
            @Override
            public void onRightIconClick(View view) {
                //指标查看更多
                Intent intent = new Intent(PerformanceMineActivity.this, PerformanceDetailActivity.class);
                startActivity(intent);
            }
        });
        // The title's right text, set above as the history label, opens
        // PerformanceHistoryActivity.
        setOnRightItemClickListener(new BaseWithTitleActivity.OnRightItemClickListener() {
            @Override
            public void onRightItemClick(View view) {
                Intent intent = new Intent(PerformanceMineActivity.this, PerformanceHistoryActivity.class);
                startActivity(intent);
            }
        });

        // This listener is registered on every path, after the one set in the dropdown branch. It
        // hides the heading and empties the fragment before reloading, so rows from the previous
        // project are not left on screen.
        titleBar.setOnDropdownItemClickListener(new TitleBar.OnDropdownItemClickListener() {
            @Override
            public void onDropdownItemClick(KeyValueEntity entity, int position) {
                listTitleText.setVisibility(View.GONE);
                rankingFragment.refreshItems(new ArrayList<MyPerformanceEntity>());
                selectedProject = entity;
                loadMonthlyPerformance();
            }
        });
        // The first load runs only after every view and listener above is in place, because the
        // reply touches most of those views.
        loadMonthlyPerformance();
    }
}
