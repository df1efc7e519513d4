/*
 * Shows the current user's projects in a searchable dropdown, then loads and displays
 * collection-rate indicators and an aging list for the chosen project. On create, the presenter
 * loads the projects, and onProjectsLoaded selects the first one and fills the dropdown. Each
 * selection, automatic or picked from the dropdown, stores areaId and areaName and requests the
 * indicator summary for that area. onRequestSuccess renders the summary. The cached area and the
 * butler name and phone are forwarded to the batch, resource-filter and memo screens.
 */
package com.galnodor.payment.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import payment.adapter.AgingAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galnodor.common.oldarch.activity.BaseRequestWithTitleActivity;
import com.galnodor.common.oldarch.mvp.presenter.BasePresenter;
import com.galnodor.common.widget.entity.KeyValueEntity;
import com.galnodor.payment.R;
import com.galnodor.payment.api.entity.PaymentManagerEntity;
import com.galnodor.payment.api.entity.ProjectEntity;
import com.galnodor.payment.widget.PaymentStringDropdownSelectorView;
import app.config.AppConfig;
import payment.contract.PaymentManagerModel;
import payment.contract.PaymentManagerView;
import app.payment.remote2.ProjectAreaApi;
import payment.presenter.IndicatorPresenter;
import app.util.AppUtils;
import app.util.SurveyHelper;
import app.util.ToastUtils2;
import app.util.UserInfoUtils;
import v2.ClickTracker;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 缴费管理页：按项目展示催缴指标与账龄列表
 */
public class PaymentMangerActivity extends BaseRequestWithTitleActivity<PaymentManagerEntity> implements
        View.OnClickListener, PaymentManagerView {
    private TextView resourcesPaymentView;
    private TextView memoReminderView;
    private PaymentStringDropdownSelectorView resourceSelector;
    private LinearLayout indexLayout;
    private TextView planRateView;
    private TextView actualRateView;
    private TextView completeRateView;
    private TextView totalPlanRateView;
    private TextView totalActualRateView;
    private TextView totalCompleteRateView;

    private RecyclerView agingPaymentList;
    private AgingAdapter adapter;

    /**
     * Assigned only in getBasePresenter; onCreate calls loadProjects on it, so that method must
     * have run by then.
     */
    private IndicatorPresenter presenter;

    /**
     * Current project key and display name, set by onProjectsLoaded or onAreaSelected; both stay
     * null until the project list arrives.
     */
    private String areaId;
    private String areaName;
    /**
     * Taken from the first indicator row, so they keep their previous value (or null) when a
     * summary returns no rows.
     */
    private String butlerName;
    private String butlerPhone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getString(R.string.payment_manger));
        setMainLayout(R.layout.payment_activity_manger);
        initView();
        initAdapter();

        // The initial indicator request happens only after projects arrive, because it needs an
        // areaId.
        presenter.loadProjects(UserInfoUtils.getUserAccount());
    }

    private void initAdapter() {
        adapter = new AgingAdapter();
        agingPaymentList.setLayoutManager(new LinearLayoutManager(this));
        agingPaymentList.setAdapter(adapter);

        // Only the batch button is registered, so handleItemChildClick sees no other child id.
        adapter.addChildClickViewIds(R.id.tv_batch_payment);
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            handleItemChildClick(adapter, view, position);
        });
    }

    /**
     * 处理 Item 的子控件点击事件
     * 
     * @param adapter  当前列表的 Adapter
     * @param view     被点击的 View（用于区分点击按钮）
     * @param position 被点击的行索引
     */
    private void handleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.tv_batch_payment) { // 批量处理
            // Reads the row through the field adapter rather than the callback parameter; rows
            // without an aging type id cannot open the batch screen.
            if (TextUtils.isEmpty(this.adapter
                    .getData().get(position).getAgingTypeId())) {
                // 账龄 ID 为空 → 无法继续操作
                ToastUtils2.showShortToast("账龄类型不能为空");
            } else {
                // 跳转到批量处理页面，并传递当前行的关键参数
                Intent intent = new Intent(this, BatchCallActivity.class);
                // The area id comes from the clicked row, while the name below comes from the
                // page's current selection.
                intent.putExtra("areaId",
                        this.adapter.getData().get(position)
                        .getAreaId() // 项目 ID（区域 ID）
                );
                intent.putExtra("areaName", areaName); // 项目名称（当前页面缓存的 areaName）
                intent.putExtra("agingType",
                        this.adapter.getData().get(position)
                                .getAgingType() // 账龄类型
                );
                intent.putExtra("agingTypeId",
                        this.adapter.getData().get(position)
                                .getAgingTypeId() // 账龄类型 ID
                );
                startActivity(intent);
            }
        }
    }

    private void initView() {
        resourcesPaymentView = findViewById(R.id.tv_resources_payment);
        memoReminderView = findViewById(R.id.tv_memo_reminder);
        resourceSelector = findViewById(R.id.dsv_resource);
        indexLayout = findViewById(R.id.ll_index);
        planRateView = findViewById(R.id.tv_plan_rate);
        actualRateView = findViewById(R.id.tv_actual_rate);
        completeRateView = findViewById(R.id.tv_complete_rate);
        totalPlanRateView = findViewById(R.id.tv_total_plan_rate);
        totalActualRateView = findViewById(R.id.tv_total_actual_rate);
        totalCompleteRateView = findViewById(R.id.tv_total_complete_rate);
        agingPaymentList = findViewById(R.id.rv_aging_payment);

        resourcesPaymentView.setOnClickListener(this);
        memoReminderView.setOnClickListener(this);
        resourceSelector.setTextSelectAlignment(3);
        resourceSelector.setOnClickListener(v -> {
            ClickTracker.onClick(v);
            // Anchored under the indicator block with zero offsets, so the dropdown opens directly
            // below it.
            resourceSelector.showAsDropDown(indexLayout, 0, 0);
        });
        resourceSelector.showSearch();
        // 设置事件
        resourceSelector.setOnItemClickListener(this::onAreaSelected);

        SurveyHelper.INSTANCE.showSurveyIfAlive(this, AppConfig.formId1, AppConfig.formId2);
    }

    /**
     * 资源选择事件
     * 
     * @param selectorEntity     项目信息实体
     * @param selectorEntityList 选中项的位置
     */
    private void onAreaSelected(KeyValueEntity selectorEntity, int selectorEntityList) {
        // Key is the project's area id and value its name, matching the KeyValueEntity pairs built
        // in onProjectsLoaded; the int position is unused.
        areaId = selectorEntity.getKey();
        areaName = selectorEntity.getValue();
        loadIndicatorData();
    }

    private void loadIndicatorData() {
        Map<String, Object> params = new HashMap<>();
        // The summary is requested per user account and area, so switching projects refetches with
        // the same account.
        params.put("butlerAccount", UserInfoUtils.getUserAccount());
        params.put("areaId", areaId);
        presenter.loadIndicatorSummary(params);
    }

    @Override
    public void onRequestSuccess(PaymentManagerEntity data) {
        // Only the first indicator row is shown; with no rows the rate views keep their old text,
        // yet the aging list below is still replaced.
        if (data.getCallIndicator().getData().size() > 0) {
            planRateView.setText(
                    formatPercent(data.getCallIndicator().getData().get(0).getCurPlnCollRate()));
            actualRateView.setText(
                    formatPercent(data.getCallIndicator().getData().get(0).getCurRealCollRate()));
            completeRateView.setText(
                    formatPercent(data.getCallIndicator().getData().get(0).getCurProgressRate()));
            totalPlanRateView.setText(
                    formatPercent(data.getCallIndicator().getData().get(0).getSumPlnCollRate()));
            totalActualRateView.setText(
                    formatPercent(data.getCallIndicator().getData().get(0).getSumRealCollRate()));
            totalCompleteRateView.setText(formatPercent(
                    data.getCallIndicator().getData().get(0).getSumProgressRate()));
            butlerName = data.getCallIndicator().getData().get(0).getButlerName();
            butlerPhone = data.getCallIndicator().getData().get(0).getButlerPhone();
        }

        // 设置账龄列表数据
        adapter.setList(data.getCallIndicator().getAgingCallSum().getData());
    }

    /**
     * 格式 百分比
     *
     * @param num 数字
     */
    private String formatPercent(String num) {
        try {
            // The percent instance multiplies by 100, so with exactly two fraction digits "0.8523"
            // becomes "85.23%" and "0.5" becomes "50.00%", with symbols following the default
            // locale.
            NumberFormat numberFormat = NumberFormat.getPercentInstance();
            numberFormat.setMaximumFractionDigits(2);
            numberFormat.setMinimumFractionDigits(2);
            return numberFormat.format(Double.parseDouble(num));
        } catch (NumberFormatException e) {
            e.printStackTrace();
            // An unparseable rate shows as an empty text instead of failing the whole render.
            return "";
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // While the dropdown is open, the touch that closes it is consumed and not passed to the
        // views beneath.
        if (resourceSelector.isShowing()) {
            resourceSelector.dismiss();
            return false;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public BasePresenter<PaymentManagerModel, PaymentManagerView> getBasePresenter() {
        presenter = new IndicatorPresenter(new ProjectAreaApi(), this);
        return presenter;
    }

    /**
     * 加载项目
     * 
     * @param data 项目数据列表
     */
    @Override
    public void onProjectsLoaded(List<ProjectEntity> data) {
        // With no projects nothing is selected, so no indicator request is sent and areaId stays
        // null.
        if (data == null || data.size() == 0) {
            return;
        }
        // The first project is preselected both in the dropdown label and in the cached area
        // before the list is installed.
        resourceSelector.setDefaultText(data.get(0).getAreaName());
        areaId = data.get(0).getAreaId();
        areaName = data.get(0).getAreaName();
        loadIndicatorData();
        List<KeyValueEntity> list = new ArrayList<>();
        for (ProjectEntity bean : data) {
            list.add(new KeyValueEntity(bean.getAreaId(), bean.getAreaName()));
        }
        resourceSelector.setDataList(list);
    }

    @Override
    public void onClick(View v) {
        ClickTracker.onClick(v);
        // Tracking happens before the fast-click check, so quickly repeated taps are still
        // recorded but open nothing.
        if (AppUtils.isFastClick()) {
            return;
        }

        int id = v.getId();
        if (id == R.id.tv_resources_payment) { // 资源筛选
            Intent filterIntent = new Intent(this, ResourceFilterActivity.class);
            // Sent as null if projects have not loaded yet.
            filterIntent.putExtra("areaId", areaId);
            startActivity(filterIntent);
        } else if (id == R.id.tv_memo_reminder) {
            // 备忘提醒
            Intent memoIntent = new Intent(this, MemoReminderActivity.class);
            memoIntent.putExtra("areaId", areaId);
            memoIntent.putExtra("areaName", areaName);
            // These may be null or stale when the latest summary had no indicator rows.
            memoIntent.putExtra("butlerName", butlerName);
            memoIntent.putExtra("butlerPhone", butlerPhone);
            startActivity(memoIntent);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the dropdown window together with the activity.
        resourceSelector.dismiss();
    }

}
