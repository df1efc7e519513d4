/*
 * Shows requisition forms in one tab per MaterialStatus, each tab a MaterialReceiveFragment given
 * its status and a store-house type. The menu id from the intent chooses the title and whether the
 * store-house type is "3". The search Enter key, clearing the search, and a RESULT_OK return from
 * the add screen all call notifyFragment, which refreshes every tab. initView performs all setup,
 * and initIndicator runs before initViewPager because the pager reads the indicator adapter.
 */
package com.brirador.rcwz.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.brirador.rcwz.R;
import com.brirador.rcwz.base.BaseActivity;
import com.brirador.rcwz.base.BaseFragment;
import com.brirador.rcwz.bean.MaterialStatus;
import com.brirador.rcwz.bean.MenuType;
import com.brirador.rcwz.ui.fragment.MaterialReceiveFragment;
import com.brirador.rcwz.widget.CommonTitleView;
import com.brirador.rcwz.widget.indicator.IndicatorAdapter;
import com.brirador.rcwz.widget.indicator.ViewPagerIndicator;

import java.util.ArrayList;
import java.util.List;

import v2.ClickTracker;

/**
 * @description: 物资-申领-列表
 */
public class MaterialReceiveActivity extends BaseActivity {

    @BindView(R.id.title_view)
    CommonTitleView titleView;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.vp_indicator)
    ViewPagerIndicator vpIndicator;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    private List<BaseFragment> mFragments;
    private IndicatorAdapter<MaterialStatus> mIndicatorAdapter;
    /**
     * Stays null when the intent has no menu-id extra.
     */
    private String mMenuId;
    /**
     * Empty by default and "3" only for the benefit menu; passed to both the add screen and every
     * fragment.
     */
    private String mStoreHouseType = "";

    public static final String EXTRA_MENU_ID = "extra_menu_id";

    /**
     * Request code for the add screen, checked again in onActivityResult.
     */
    private static final int RESULT_ADD_MATERIAL_SUCCESS = 100;


    @Override
    protected int getLayoutId() {
        return R.layout.wz_activity_material_receive;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        if (getIntent().hasExtra(EXTRA_MENU_ID)) {
            mMenuId = getIntent().getStringExtra(EXTRA_MENU_ID);
        }

        MenuType menuType = MenuType.parseMenuType(mMenuId);
        // An unparsable menu id ends setup here, so the title, search, tabs and pager are never
        // configured.
        if (menuType == null) {
            return;
        }
        // Menu types other than these two get no title but still continue with the setup below.
        switch (menuType) {
            case MENU_MATERIAL_RECEIVE:
                titleView.setTitle("物料申领单列表");
                break;
            case MENU_BENEFIT_MATERIAL_RECEIVE:
                titleView.setTitle("受益项目物料申领单列表");
                mStoreHouseType = "3";
                break;
        }

        titleView.setTitleColor(R.color.wz_color_66645D)
                .setTitleSize(15)
                .setRightText("新增")
                .setRightTextClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ClickTracker.onClick(v);
                        Intent intent = new Intent(mContext, AddMaterialReceiveActivity.class);
                        intent.putExtra("extra_store_house_type", mStoreHouseType);
                        // Started for a result, so a successful add can refresh the lists.
                        startActivityForResult(intent, RESULT_ADD_MATERIAL_SUCCESS);
                    }
                });

        initSearch();
        initIndicator();
        initViewPager();
    }

    private void initIndicator() {
        vpIndicator.setAdapter(mIndicatorAdapter = new IndicatorAdapter<MaterialStatus>(MaterialStatus.values()) {
            @Override
            public String getIndicator(MaterialStatus item, int position) {
                if (item.getCount() > 0) {
                    return item.mName + "(" + item.getCount() + ")";
                } else {
                    return item.mName;
                }
            }
        });
    }

    private void initSearch() {
        etSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Reacting only on key-up makes one Enter press trigger one refresh; returning
                // false lets the EditText still handle the key.
                if (keyCode == KeyEvent.KEYCODE_ENTER
                        && event.getAction() == KeyEvent.ACTION_UP) {
                    notifyFragment();
                }
                return false;
            }
        });

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Emptying the field refreshes every tab so the unfiltered lists return.
                if (TextUtils.isEmpty(s)) {
                    notifyFragment();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void initViewPager() {
        mFragments = new ArrayList<>();
        for (int i = 0; i < mIndicatorAdapter.getCount(); i++) {
            final MaterialStatus item = mIndicatorAdapter.getItem(i);
            // The count is reset because MaterialStatus constants are shared enum instances; a
            // count left by an earlier screen would otherwise appear in the label.
            item.setCount(0);
            BaseFragment fragment = new MaterialReceiveFragment();
            Bundle bundle = new Bundle();
            // Each fragment gets its own status constant and the shared store-house type.
            bundle.putSerializable("extra_status", item);
            bundle.putString("extra_store_house_type", mStoreHouseType);
            fragment.setArguments(bundle);
            mFragments.add(fragment);
        }
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return mFragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return mFragments.get(position);
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                Object fragment = super.instantiateItem(container, position);
                // Keeps the list in step with the instance the manager returns, so notifyFragment
                // reaches the fragments actually shown.
                mFragments.set(position, (BaseFragment) fragment);
                return fragment;
            }
        });
        // Every page is kept alive, so each fragment exists to receive refreshes.
        viewPager.setOffscreenPageLimit(mIndicatorAdapter.getCount() - 1);
        vpIndicator.bindViewPager(viewPager);
    }

    private void notifyFragment() {
        for (BaseFragment fragment : mFragments) {
            // Every fragment, including off-screen ones, is told to refresh, with a null argument.
            fragment.notifyData(null);
        }
    }

    /**
     * Stores the count on the shared enum constant and redraws the labels; a null item is ignored.
     */
    public void notifyTabCount(MaterialStatus item, int count) {
        if (item == null) {
            return;
        }
        item.setCount(count);
        mIndicatorAdapter.notifyDataSetChanged();
    }

    public String getKeyword() {
        return etSearch.getText().toString().trim();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return from the add screen refreshes the tabs.
        if (requestCode == RESULT_ADD_MATERIAL_SUCCESS && resultCode == Activity.RESULT_OK) {
            notifyFragment();
        }
    }
}
