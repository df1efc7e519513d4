/*
 * Hosts a WorkOrderTypeFragment built from the question type passed in the extras, under a fixed
 * header and a crumb view. onCreate runs initData, initView and initFragment in that order,
 * because initFragment needs the fragment manager and question type set by initData. The first
 * fragment is itself added to the back stack. The system back key therefore walks back through
 * stacked fragments and closes the page at the root entry, while the header back button closes it
 * at once.
 */
package com.galnodor.workorder.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.welronex.WorkOrderTypeFragment;
import app.util.ResourceUtils2;

import com.galnodor.common.oldarch.activity.BaseWaterMarkActivity;
import com.galnodor.workorder.R;
import com.galnodor.workorder.api.bean.WorkOrderQuestionTypeEntity;
import com.galnodor.workorder.view.CrumbView;

import v2.ClickTracker;

public class WorkOrderFacilityActivity extends BaseWaterMarkActivity implements View.OnClickListener {

    private TextView backView;
    private TextView headerView;
    /**
     * Assigned in initData and used by initFragment, so initData has to run first.
     */
    private FragmentManager fragmentManager;
    // 需要显示的title
    private String title;
    private TextView sortTagView;
    private ViewGroup crumbLayout;
    private CrumbView crumbView;
    private WorkOrderQuestionTypeEntity questionType;
    private String orgId;
    private Context context;

    private String path;

    /**
     * 初始化数据
     */
    private void initData() {
        fragmentManager = getSupportFragmentManager();
        // Used as the breadcrumb title of the first transaction. The header text comes from a
        // different string set in initView.
        title = ResourceUtils2.getString(R.string.workrorder_facility);
        context = this;

        // Extras must be present. path and orgId default to empty, but entity has to hold a
        // WorkOrderQuestionTypeEntity, because initFragment reads its level and classify numbers.
        Bundle bundle = getIntent().getExtras();
        path = bundle.getString("path", "");
        questionType = (WorkOrderQuestionTypeEntity) bundle.getSerializable("entity");
        orgId = bundle.getString("orgId", "");
    }

    /**
     * 初始化Fragment
     */
    private void initFragment() {
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.setBreadCrumbTitle(title);
        // 初始化fragment
        fragmentTransaction.replace(R.id.container, WorkOrderTypeFragment.newInstance(path, orgId, questionType.getLevel(), questionType.getQuestionClassifyNumber(), questionType.getParentQuestionClassifyNumber()));
        // Because the root fragment goes on the back stack, the entry count is 1 while it is
        // shown, which is the value onBackPressed checks. Popping that entry would leave the
        // container empty.
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    /**
     * 初始化控件
     */
    private void initView() {
        backView = (TextView) findViewById(R.id.txtBack);
        backView.setOnClickListener(this);
        headerView = (TextView) findViewById(R.id.txtHeader);
        headerView.setText(ResourceUtils2.getString(R.string.choose_workrorder_facility));

        sortTagView = (TextView) findViewById(R.id.txtSortTag);
        // INVISIBLE rather than GONE keeps the tag's space in the layout.
        sortTagView.setVisibility(View.INVISIBLE);

        crumbLayout = (ViewGroup) findViewById(R.id.crumbViewlayout);
        crumbView = (CrumbView) findViewById(R.id.crumbView);
        crumbView.setActivity(this);
    }

    @Override
    public void onBackPressed() {
        // The page finishes only when getBackStackEntryCount() returns exactly 1. Any other value
        // pops the back stack instead.
        if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
            finish();
        } else {
            // Each pop undoes one fragment transaction and shows the fragment that was there
            // before it.
            getSupportFragmentManager().popBackStack();
        }
    }

    @Override
    public void onClick(View view) {
        ClickTracker.onClick(view);
        int id = view.getId();
        // Only the header back view uses this listener. It finishes immediately even when
        // fragments are stacked, unlike the system back key.
        if (id == R.id.txtBack) {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setMainLayout(R.layout.activity_workorder_facility);
        initData();
        initView();
        initFragment();
    }
}
