/*
 * Shows the signed-in user's KPI detail for the current month. onCreate sets up the list and asks
 * the presenter for data keyed by month and account. The presenter answers through
 * showPerformanceDetail, which fills the name, the month-and-state line and a new adapter of
 * targets. The presenter field is assigned only in getBasePresenter, so onCreate relies on that
 * method having run during super.onCreate.
 */
package com.galnodor.staff.performance.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.performance.adapter.PerformanceTypeAdapter;
import app.performance2.PerformanceDetailModelImpl;
import app.performance3.PerformanceDetailPresenter;
import app.util.DateUtils;
import app.util.ResourceUtils2;
import app.util.UserInfoUtils;

import com.galnodor.common.oldarch.activity.BaseRequestWithTitleActivity;
import com.galnodor.common.oldarch.mvp.presenter.BasePresenter;
import com.galnodor.staff.R;
import com.galnodor.staff.bean.performance.MyPerformanceMoreEntity;

import java.util.HashMap;
import java.util.Map;

import performance.MyPerformanceDetailView;

public class PerformanceDetailActivity extends BaseRequestWithTitleActivity implements MyPerformanceDetailView {
    private PerformanceDetailPresenter presenter;
    private ImageView headerImage;
    private TextView nameText;
    private TextView descText;
    private RecyclerView recyclerView;

    @Override
    public void showPerformanceDetail(MyPerformanceMoreEntity data) {
        nameText.setText(data.getMemberName());
        String text = data.getCurrentMonth() + getResources().getString(R.string.performance_state, data.getMonthState());
        descText.setText(text);
        PerformanceTypeAdapter adapter=new PerformanceTypeAdapter(this, data.getTargets());
        recyclerView.setAdapter(adapter);
    }

    @Override
    public BasePresenter getBasePresenter() {
        // This is the only place presenter is assigned. onCreate calls it after super.onCreate
        // returns, so it must already exist by then.
        presenter = new PerformanceDetailPresenter(new PerformanceDetailModelImpl(), this);
        return presenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showTitleUnderLine(true);
        setTitle(ResourceUtils2.getString(R.string.kip_detail));
        setMainLayout(R.layout.activity_performance_kpi_detail);
        recyclerView = findViewById(R.id.performancekpi_rv_list);
        headerImage = findViewById(R.id.iv_header);
        nameText = findViewById(R.id.tv_name);
        descText = findViewById(R.id.tv_kpi_desc);
        // A RecyclerView with no layout manager lays out nothing, so the manager and the divider
        // are set here, before the request that later supplies the adapter.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, LinearLayoutManager.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.shape_inset_recyclerview_divider_f2f2f2));
        recyclerView.addItemDecoration(dividerItemDecoration);
        Map<String, Object> params = new HashMap<>();
        // The month is sent as a four-digit year, a hyphen and a two-digit month, under the same
        // keys PerformanceMineActivity uses for its own request.
        params.put("currentMonth", DateUtils.formatNow("yyyy-MM"));
        params.put("account", UserInfoUtils.getUserAccount());
        presenter.loadPerformanceDetail(params);
    }
}
