/*
 * Shows the detail of one inventory plan. The header shows the plan passed in the intent, and
 * below it sit a search box and a pager with one list fragment per AsstsInventoryStatus value.
 * Choosing a tab, submitting a search, clearing the search box and returning to the activity each
 * ask a fragment to reload through runGetListData, passing the trimmed keyword and a status
 * filter. That filter is "1" for tab 0 and "2,3,4" for every other tab. It is kept in
 * schemeStatus, so a search uses the filter of the last selected tab. A scanned asset code is
 * looked up through the presenter, and a web detail page opens only when the asset's department
 * matches the plan's.
 */
package com.brirador.rcwz.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.brirador.rcwz.R;
import com.brirador.rcwz.base.BaseActivity;
import com.brirador.rcwz.bean.AssetsDetailBean;
import com.brirador.rcwz.bean.AssetsInventoryListBean;
import com.brirador.rcwz.bean.AssetsInventoryListDetailBean;
import com.brirador.rcwz.bean.AsstsInventoryStatus;
import com.brirador.rcwz.dialog.DialogManager;
import com.brirador.rcwz.global.WebRoute;
import com.brirador.rcwz.mvp.annotation.InjectPresenter;
import com.brirador.rcwz.ui.fragment.AssetsInventoryDetailContract;
import com.brirador.rcwz.ui.fragment.AssetsInventoryDetailFragment;
import com.brirador.rcwz.ui.fragment.AssetsInventoryDetailPresenter;
import com.brirador.rcwz.utils.LogUtil;
import com.brirador.rcwz.utils.ToastUtil;
import com.brirador.rcwz.widget.CommonTitleView;
import com.brirador.rcwz.widget.XTextView;
import com.brirador.rcwz.widget.indicator.IndicatorAdapter;
import com.brirador.rcwz.widget.indicator.ViewPagerIndicator;

import java.util.ArrayList;
import java.util.List;

import v2.ClickTracker;

public class AssetsInventoryDetailActivity
        extends BaseActivity
        implements AssetsInventoryDetailContract.View {
    @BindView(R.id.title_view)
    CommonTitleView titleView;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_title)
    XTextView tvTitle;
    @BindView(R.id.tv_department)
    XTextView tvDepartment;
    @BindView(R.id.vp_indicator)
    ViewPagerIndicator vpIndicator;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    @InjectPresenter
    private AssetsInventoryDetailPresenter mPresenter;
    private IndicatorAdapter<AsstsInventoryStatus> mIndicatorAdapter;
    private List<AssetsInventoryDetailFragment> mFragments;

    /**
     * Intent extra key under which the caller passes the AssetsInventoryListBean that initData
     * reads.
     */
    public static final String ASSETS_INVENTORY_LIST_BEAN = "assets_inventory_list_bean";
    public AssetsInventoryListBean mBean;

    /**
     * Status filter sent with searches and text-clear reloads; it starts as "1" to match the first
     * tab, which the pager shows first.
     */
    private String schemeStatus = "1";
    /**
     * Set to true by the keyboard search action; nothing in this class sets it back to false.
     */
    public boolean isSearch = false;

    @Override
    protected int getLayoutId() {
        return R.layout.wz_activity_assets_inventory_detail;
    }

    @Override
    protected void initView() {
        etSearch.setHint("资产名称、编码查询");
        titleView.setTitle("盘点明细")
                .setTitleColor(R.color.wz_color_66645D)
                .setTitleSize(15)
                .setRightImage(R.drawable.wz_bt_scan)
                .setRightImageClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ClickTracker.onClick(v);
                        startQRCode();
                    }
                });

        // The order matters: initIndicator creates mIndicatorAdapter, and initViewPager reads its
        // count and items, so swapping them would dereference a null adapter.
        initSearch();
        initIndicator();
        initViewPager();
    }

    @Override
    protected void initData() {
        //获取传递过来的计划名称
        mBean = (AssetsInventoryListBean) getIntent().getSerializableExtra(ASSETS_INVENTORY_LIST_BEAN);
        if (mBean != null) {
            tvTitle.setText(mBean.PlanName == null ? "" : mBean.PlanName);
            tvDepartment.setText(mBean.Department == null ? "" : mBean.Department);
        }
    }

    /**
     * Stores the count on the status object and redraws the tab labels from it; a null status is
     * ignored.
     */
    public void notifyTabCount(AsstsInventoryStatus status, int count) {
        if (status == null) {
            return;
        }
        status.setCount(count);
        mIndicatorAdapter.notifyDataSetChanged();
    }

    private void initIndicator() {
        vpIndicator.setAdapter(mIndicatorAdapter =
                new IndicatorAdapter<AsstsInventoryStatus>(AsstsInventoryStatus.values()) {
                    @Override
                    public String getIndicator(AsstsInventoryStatus item, int position) {
                        // For example, a status with count 5 is labelled with its name followed by
                        // "(5)", while a count of 0 shows the bare name.
                        return item.getCount() > 0 ? item.mName + "(" + item.getCount() + ")" : item.mName;
                    }
                });
        vpIndicator.setOnPageChangeListener(new ViewPagerIndicator.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // These filters must match the "schemeStatus" arguments set in initViewPager; any
                // position other than 0 maps to "2,3,4".
                if (position == 0) {
                    schemeStatus = "1";
                    mFragments.get(position).runGetListData(getKeyword(), schemeStatus);
                }else {
                    schemeStatus = "2,3,4";
                    mFragments.get(position).runGetListData(getKeyword(), schemeStatus);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void initViewPager() {
        mFragments = new ArrayList<>();
        // The pager gets exactly one fragment per indicator item, in the same order, so tab
        // position and fragment index line up.
        int typeCount = mIndicatorAdapter.getCount();
        for (int i = 0; i < typeCount; i++) {
            AsstsInventoryStatus inventoryStatus = mIndicatorAdapter.getItem(i);
            Fragment fragment = new AssetsInventoryDetailFragment();

            Bundle bundle = new Bundle();
            // The filter is handed to the fragment at creation, using the same 0 → "1", otherwise
            // "2,3,4" rule as onPageSelected.
            if (i == 0) {
                bundle.putString("schemeStatus", "1");
            }else {
                bundle.putString("schemeStatus", "2,3,4");
            }
            bundle.putSerializable("inventory", inventoryStatus);
            fragment.setArguments(bundle);
            mFragments.add((AssetsInventoryDetailFragment) fragment);
        }
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return mFragments.get(position);
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // The manager may hand back a restored fragment; keep mFragments pointing at it.
                AssetsInventoryDetailFragment fragment =
                        (AssetsInventoryDetailFragment) super.instantiateItem(container, position);
                mFragments.set(position, fragment);
                return fragment;
            }

            @Override
            public int getCount() {
                return mFragments.size();
            }
        });
        // A limit of count − 1 keeps every page alive, so the fragments in mFragments stay
        // attached when runGetListData is called on a tab that is not showing.
        viewPager.setOffscreenPageLimit(mIndicatorAdapter.getCount() - 1);
        // Binding happens after the adapter is set, so the indicator can read the pager's pages.
        vpIndicator.bindViewPager(viewPager);
    }

    /**
     * 初始化搜索监听
     */
    private void initSearch() {
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action triggers a reload; returning true consumes it, and
                // other actions fall through to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    isSearch = true;
                    hideKeyboard(v);
                    mFragments.get(viewPager.getCurrentItem()).runGetListData(getKeyword(), schemeStatus);
                    return true;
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
                // Reloads only when the text becomes empty, so clearing the box restores the
                // unfiltered list for the current tab, while typing itself does not query.
                if (TextUtils.isEmpty(s)) {
                    mFragments.get(viewPager.getCurrentItem()).runGetListData(getKeyword(), schemeStatus);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    public String getKeyword() {
        // Surrounding spaces are dropped, so "  A01 " is sent as "A01", and a box holding only
        // spaces sends "".
        return etSearch.getText().toString().trim();
    }

    /**--------------------------接口回调及二维码结果---------------------------*/
    @Override
    public void onGetAssetsSuccess(AssetsDetailBean bean) {
        LogUtil.i("扫描结果----->" + bean.AssetsCode);

        // Both department IDs must be non-empty and equal; any missing ID or mismatch shows the
        // refusal toast instead.
        if (!TextUtils.isEmpty(bean.DepartmentID) && !TextUtils.isEmpty(mBean.DepartmentID)
                && bean.DepartmentID.equals(mBean.DepartmentID)) {
            // For example, asset code "A01" in plan ID 7 builds
            // "AssetsCode=A01&type=1&InventoryPlanID=7".
            String extra = "AssetsCode=" + bean.AssetsCode + "&type=1&InventoryPlanID=" + mBean.ID;
            WebRoute.startWebPage(mContext, "archivesAssetsDetails", null, 0, extra, false, null);
        }else {
            ToastUtil.show("此资产不允许在此盘点计划中盘点");
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Always reloads the first tab with filter "1", whatever tab is showing, and leaves
        // schemeStatus unchanged.
        mFragments.get(0).runGetListData(getKeyword(), "1");
        LogUtil.i("------------onRestart------------------->");
    }

    @Override
    protected void parseQRCode(String url) {
        super.parseQRCode(url);
        LogUtil.i("扫描结果----->" + url);
        // Matches "2|" anywhere in the scanned text, not only at the start; the whole text is
        // passed as the code, with 0L and "" for the other arguments.
        if (url.contains("2|")) {
            mPresenter.getAssetsByCode(0L, url, "");
        }else {
            DialogManager.getInstance().showMessageDialog(mContext, "请扫描资产二维码");
        }
    }

    /**
     * Left empty: the list callbacks of the contract are not used by this screen.
     */
    @Override
    public void onGetAssetsListSuccess(List<AssetsInventoryListDetailBean> list) {

    }

    @Override
    public void onPostAssetsMsgSuccess() {

    }
}
