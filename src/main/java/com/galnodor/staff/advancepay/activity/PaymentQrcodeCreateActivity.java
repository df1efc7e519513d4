/*
 * Shows a payment-code page with two fixed tabs, each backed by a fragment from FragmentFactory in
 * a ViewPager. onCreate reads endMonth, payState and objectId from the launching Intent. It builds
 * the tabs, then calls getData, which sends those values with payType set to the "all" string to
 * PaymentDetailPresenter.loadDetails. Results come back through the PaymentFinalView callbacks.
 */
package com.galnodor.staff.advancepay.activity;

import android.os.Bundle;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.galnodor.common.oldarch.activity.BaseRequestWithTitleActivity;
import com.galnodor.common.oldarch.fragment.BaseFragment;
import com.galnodor.common.oldarch.mvp.presenter.BasePresenter;
import com.galnodor.common.widget.entity.KeyValueEntity;
import com.galnodor.payment.api.entity.PaymentDetailFinalEntity;
import com.galnodor.staff.R;

import ui.advancepay.TabPagerAdapter2;
import app.filter.FragmentFactory;
import app.payment.mvp.PaymentFinalView;
import app.payment2.PaymentDetailPresenter;
import app.payment.remote.PaymentDetailRepository;
import app.util.DateUtils;
import app.util.ResourceUtils2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 缴费码页面，按费用类型分页展示
 *
 */
public class PaymentQrcodeCreateActivity extends BaseRequestWithTitleActivity implements PaymentFinalView {
    private PaymentDetailPresenter presenter;
    private String title;
    private String endMonth;
    private String payState;
    private String objectId;
    private String payType;

    private TabLayout tabLayout;
    private List<BaseFragment> fragments;
    private ViewPager viewPager;
    private TabPagerAdapter2 pagerAdapter;

    /**
     * The number of titles sets how many fragments initTabs asks FragmentFactory for, by index 0
     * and 1.
     */
    private String[] tabTitles = {"物业服务费", "车位费"};

    @Override
    public BasePresenter getBasePresenter() {
        // Stored in the field so getData calls loadDetails on this instance.
        presenter = new PaymentDetailPresenter(new PaymentDetailRepository(), this);
        return presenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setMainLayout(R.layout.activity_payment_qrcode);
        title = "缴费码";
        // Any extra the caller did not set is null and is sent that way.
        endMonth = getIntent().getStringExtra("endMonth");
        payState = getIntent().getStringExtra("payState");
        objectId = getIntent().getStringExtra("objectId");
        tabLayout = findViewById(R.id.tablayout);
        viewPager = findViewById(R.id.viewpager);

        initTabs();
        setTitle(title);

        // Must be set before getData, which reads it into the request.
        payType = ResourceUtils2.getString(R.string.all);

        getData();
    }

    private void initTabs() {
        //UI初始化工作
        pagerAdapter = new TabPagerAdapter2(getSupportFragmentManager());
        fragments = new ArrayList<>();
        // Fragments are created in title order, so the adapter pairs index i's fragment with
        // tabTitles[i].
        for (int i = 0; i < tabTitles.length; i++) {
            fragments.add(FragmentFactory.getFragment(i));
        }
        pagerAdapter.setTitles(tabTitles);
        pagerAdapter.setFragments(fragments);
        viewPager.setAdapter(pagerAdapter);
        // The adapter is set first so TabLayout can take the tab titles from it. MODE_FIXED gives
        // each tab an equal share of the width.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
    }

    private void getData() {
        Map<String, Object> params = new HashMap<>();
        params.put("objectId", objectId);
        params.put("endMonth", endMonth);
        params.put("payState", payState);
        // The same key is put again, so the converted month replaces the raw extra from the
        // earlier put and is what gets sent.
        params.put("endMonth", DateUtils.convertDateFormat("yyyy-MM", "yyyy.MM", endMonth));
        params.put("payType", payType);

        presenter.loadDetails(params);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void showPaymentDetailFinalList(List<PaymentDetailFinalEntity> list) {

    }

    @Override
    public void showFinalKeyValues(List<KeyValueEntity> keyValues) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
