/*
 * Hosts a scope selection flow. An OrganizationSelectFragment list sits in frameContainer, below a
 * header titled from the intent and a crumb view linked to this activity. onCreate reads path,
 * title and level from the extras, builds the header and crumb, and adds the first list only on a
 * fresh start. Each list shown goes on the back stack, so back either pops one level or, at the
 * root list, closes the screen.
 */
package com.galnodor.workorder.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.welronex.OrganizationSelectFragment;
import app.util.ResourceUtils2;
import v2.ClickTracker;

import com.galnodor.common.oldarch.activity.BaseWaterMarkActivity;
import com.galnodor.workorder.R;
import com.galnodor.workorder.view.CrumbView;
import com.zallato.parkcontrol.manager.UserManager;

public class WorkOrderScopeActivity extends BaseWaterMarkActivity {
    private FragmentManager fragmentManager;
    private ViewGroup crumbLayout;
    private CrumbView crumbView;

    private TextView backView;
    private TextView headerView;

    // received data
    private String path;
    private String title = "";
    private int level;
    private String userId = "";

    private String subtitle = "";

    /**
     * Because the root list is added to the back stack, it counts as entry 1, which is what
     * onBackPressed relies on. Its breadcrumb title is the "all" property label, and the level and
     * path come from the extras.
     */
    private void showListFragment() {

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        transaction.setBreadCrumbTitle(ResourceUtils2.getString(R.string.property_all));
        transaction.replace(R.id.frameContainer, OrganizationSelectFragment.newInstance(level, "", "", "", "", path));
        transaction.addToBackStack(null);
        transaction.commit();
    }

    private void initData() {
        Bundle bundle = getIntent().getExtras();
        // Without extras, path stays null, title stays empty and level stays at the int default of
        // 0, not the fallback of 1.
        if (bundle != null) {
            path = bundle.getString("path", "");
            title = bundle.getString("title", "");
            level = bundle.getInt("level", 1);
        }
        userId = UserManager.getInstance().getUid();
        fragmentManager = getSupportFragmentManager();
    }

    private void initView() {
        backView = findViewById(R.id.txtBack);
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickTracker.onClick(view);
                finish();
            }
        });

        headerView = findViewById(R.id.txtHeader);
        headerView.setText(title);

        initCrumb();
    }

    private void initCrumb() {
        crumbLayout = findViewById(R.id.crumbViewlayout);

        crumbView = findViewById(R.id.crumbLocation);
        // The crumb view is given this activity so it can work with the screen's fragment state.
        crumbView.setActivity(this);
    }

    /**
     * When getBackStackEntryCount() returns 1, the activity finishes. Otherwise the back stack is
     * popped and the activity stays open.
     */
    @Override
    public void onBackPressed() {
        // A count of 1 means only the root list is showing. If another entry has been pushed on
        // top, the count is 2 and back returns to the root list.
        if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
            finish();
        } else {
            getSupportFragmentManager().popBackStack();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setMainLayout(R.layout.activity_workorder_scope);
        initData();
        initView();
        // On recreation the fragment manager restores the fragments and back stack itself, so
        // adding the root again would create a duplicate entry.
        if (savedInstanceState == null) {
            showListFragment();
        }
    }

}
