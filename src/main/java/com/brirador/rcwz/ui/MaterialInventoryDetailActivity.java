/*
 * Shows the detail of one inventory plan. It reads a MaterialInventoryListBean from the intent and
 * fills the plan-name and store-house labels. It builds a pager with an RV fragment for the "待盘点"
 * tab and an LV fragment for the "已盘点" tab. The shared field inventoryResult is "1" while the
 * first tab is selected and "2,3,4" otherwise, and every reload (search, cleared search,
 * successful post, type-list callback) goes to the fragment matching that value. A scanned code
 * fetches type details through the presenter, and the rows still marked 1 are shown in a quantity
 * dialog that posts each of them. showNum asks for a shortfall reason before posting any count
 * below the expected amount.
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
import com.brirador.rcwz.base.BaseFragment;
import com.brirador.rcwz.bean.AsstsInventoryStatus;
import com.brirador.rcwz.bean.MaterialInventoryListBean;
import com.brirador.rcwz.bean.MaterialInventoryTypeDetailBean;
import com.brirador.rcwz.bean.MaterialInventoryTypeListBean;
import com.brirador.rcwz.dialog.AlertDialog;
import com.brirador.rcwz.dialog.DialogManager;
import com.brirador.rcwz.dialog.listener.OnDialogClickListener;
import com.brirador.rcwz.mvp.annotation.InjectPresenter;
import com.brirador.rcwz.ui.fragment.MaterialInventoryDetailContract;
import com.brirador.rcwz.ui.fragment.MaterialInventoryDetailLVFragment;
import com.brirador.rcwz.ui.fragment.MaterialInventoryDetailPresenter;
import com.brirador.rcwz.ui.fragment.MaterialInventoryDetailRVFragment;
import com.brirador.rcwz.utils.LogUtil;
import com.brirador.rcwz.widget.CommonTitleView;
import com.brirador.rcwz.widget.XTextView;
import com.brirador.rcwz.widget.indicator.IndicatorAdapter;
import com.brirador.rcwz.widget.indicator.ViewPagerIndicator;

import java.util.ArrayList;
import java.util.List;

import v2.ClickTracker;

public class MaterialInventoryDetailActivity extends BaseActivity implements MaterialInventoryDetailContract.View {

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

    /**
     * Injected presenter; it serves both the scan lookup (getMaterialTypeDetail) and every count
     * submission (postMaterial).
     */
    @InjectPresenter
    private MaterialInventoryDetailPresenter mPresenter;

    private List<BaseFragment> mFragments;
    private IndicatorAdapter<AsstsInventoryStatus> mIndicatorAdapter;
    /**
     * Set from the intent in initData; its ID is passed to every list load and detail request made
     * here.
     */
    public MaterialInventoryListBean mBean;
    /**
     * Both the filter value sent to the fragments and the switch that picks the RV fragment ("1")
     * or the LV fragment (anything else).
     */
    private String inventoryResult = "1";
    /**
     * Set to true when the keyboard search action fires; nothing in this class resets it to false.
     */
    public boolean isSearch = false; //是否主动触发搜索
    /**
     * Reused across scans and cleared at the start of each detail callback; the dialog's confirm
     * handler iterates this same list.
     */
    private List<MaterialInventoryTypeDetailBean> mList = new ArrayList<>();
    /**
     * Created in initViewPager and replaced in instantiateItem whenever the fragment manager
     * returns a different instance.
     */
    private MaterialInventoryDetailRVFragment rvFragment;
    private MaterialInventoryDetailLVFragment lvFragment;

    /**
     * Intent extra key under which the caller puts the serialized plan bean.
     */
    public static final String ASSETS_INVENTORY_LIST_BEAN = "material_inventory_list_bean";

    @Override
    protected int getLayoutId() {
        return R.layout.wz_activity_assets_inventory_detail;
    }

    @Override
    protected void initData() {
        // If the extra is absent this is null, and the labels and pager are then left unset.
        mBean = (MaterialInventoryListBean) getIntent().getSerializableExtra(ASSETS_INVENTORY_LIST_BEAN);
        initSearch();
        // initIndicator must run before initViewPager, because the pager loop reads
        // mIndicatorAdapter's count and items.
        initIndicator();
        if (null != mBean) {
            // A null plan name or store-house name is shown as an empty label rather than the text
            // "null".
            tvTitle.setText(mBean.PlanName == null ? "" : mBean.PlanName);
            tvDepartment.setText(mBean.StoreHouseName == null ? "" : mBean.StoreHouseName);
            initViewPager();
        }

    }

    @Override
    protected void initView() {
        etSearch.setHint("请输入物料名称查询");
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
    }

    @Override
    public void onGetMaterialTypeListSuccess(List<MaterialInventoryTypeListBean> list) {

        // The received list is not used; this only reloads the current tab from page 0 with an
        // empty keyword and an empty last argument.
        if (inventoryResult.equals("1")) {
            rvFragment.loadMaterialDetailList(mBean.ID, 0, inventoryResult,"","");
        } else {
            lvFragment.loadMaterialDetailList(mBean.ID, 0, inventoryResult,"","");
        }
    }

    @Override
    public void onGetMaterialTypeDetailSuccess(List<MaterialInventoryTypeDetailBean> list) {
        // Clearing first keeps rows from an earlier scan out of this dialog.
        mList.clear();
        for (MaterialInventoryTypeDetailBean bean : list){
            // Only rows with InventoryResult 1 are kept. For example, rows with results 1, 2, 1
            // leave two entries for the dialog.
            if (bean.InventoryResult == 1){
                mList.add(bean);
            }
        }
        // When every scanned row is already past result 1, a message is shown instead of the
        // quantity dialog.
        if (mList.size() == 0) {
            DialogManager.getInstance().showMessageDialog(mContext, "此物料已盘点");
        } else {
            DialogManager.getInstance().showMaterialNumDialog(mContext, mList, new OnDialogClickListener(){
                @Override
                public void onClick(AlertDialog dialog, View view) {
                    // Confirming sends one postMaterial call per kept row, with the int Amount
                    // turned into a string by concatenation.
                    for (MaterialInventoryTypeDetailBean bean : mList){
                        LogUtil.d("数量：" + bean.Amount + ",备注：" + bean.remarks);
                        mPresenter.postMaterial(bean.ID, "" + bean.Amount,  bean.remarks);
                    }
                    dialog.dismiss();
                }
            });
        }
    }

    @Override
    protected void parseQRCode(String content) {
        // The base handling runs before this class looks at the scanned text.
        super.parseQRCode(content);
        LogUtil.i("扫描结果----->" + content);
        // Content containing "0|" anywhere is accepted if it has a second pipe-separated segment,
        // which is sent: "0|AB" gives "AB", and "x0|AB|C" also gives "AB".
        if (content.contains("0|")){
            // split takes a regex, so the pipe must be escaped. For example, "0|AB" splits to
            // ["0", "AB"].
            String[] s = content.split("\\|");
            // "0|" alone splits to ["0"], because trailing empty strings are dropped, so it falls
            // to the message below.
            if (s.length > 1) {
                // The second segment is sent as the last argument, with page 0 and empty filters.
                mPresenter.getMaterialTypeDetail(mBean.ID, 0,"","",s[1]);
            } else {
                DialogManager.getInstance().showMessageDialog(mContext, "请扫描物料二维码");
            }
        } else {
            DialogManager.getInstance().showMessageDialog(mContext, "请扫描物料二维码");
        }
    }

    @Override
    public void postMaterialSuccess() {
        // After a successful post, the current tab reloads unfiltered from page 0.
        if (inventoryResult.equals("1")) {
            rvFragment.loadMaterialDetailList(mBean.ID, 0, inventoryResult, "", "");
        } else {
            lvFragment.loadMaterialDetailList(mBean.ID, 0, inventoryResult,"","");
        }
    }

    private void initIndicator() {
        // The adapter is stored while it is passed in, so initViewPager and notifyTabCount can
        // reach it; there is one tab per AsstsInventoryStatus constant.
        vpIndicator.setAdapter(mIndicatorAdapter = new IndicatorAdapter<AsstsInventoryStatus>(AsstsInventoryStatus.values()) {
            @Override
            public String getIndicator(AsstsInventoryStatus item, int position) {
                // A positive count is appended to the tab name. For example, a count of 5 shows as
                // name + "(5)"; zero or less shows the bare name.
                if (item.getCount() > 0) {
                    return item.mName + "(" + item.getCount() + ")";
                } else {
                    return item.mName;
                }
            }
        });
        vpIndicator.setOnPageChangeListener(new ViewPagerIndicator.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    inventoryResult = "1";
                } else {
                    inventoryResult = "2,3,4";
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void initSearch() {
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed (returns true); other editor actions return
                // false and keep their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    isSearch = true;
                    hideKeyboard(v);
                    if (inventoryResult.equals("1")) {
                        // Sends the trimmed keyword from getKeyword with page 0 to the current
                        // tab's fragment.
                        rvFragment.loadMaterialDetailList(mBean.ID, 0, inventoryResult, getKeyword(),"");
                    } else {
                        lvFragment.loadMaterialDetailList(mBean.ID, 0, inventoryResult, getKeyword(),"");
                    }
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
                // Whenever the field becomes empty, for example after deleting its last character,
                // the current tab reloads without a keyword and no search press is needed.
                if (TextUtils.isEmpty(s)) {
                    if (inventoryResult.equals("1")) {
                        rvFragment.loadMaterialDetailList(mBean.ID, 0, inventoryResult, "","");
                    } else {
                        lvFragment.loadMaterialDetailList(mBean.ID, 0, inventoryResult,"","");
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * The count is stored on the enum constant itself, which is shared by every user of that
     * constant, and the tab labels are then redrawn; a null item is ignored.
     */
    public void notifyTabCount(AsstsInventoryStatus item, int count) {
        if (item == null) {
            return;
        }
        item.setCount(count);
        mIndicatorAdapter.notifyDataSetChanged();
    }

    public String getKeyword() {
        // Trimmed, so a keyword of only spaces is sent as an empty string.
        return etSearch.getText().toString().trim();
    }

    private void initViewPager() {
        mFragments = new ArrayList<>();
        // Only items named "待盘点" or "已盘点" get a fragment; any other item is skipped, so mFragments
        // can be shorter than the indicator.
        for (int i = 0; i < mIndicatorAdapter.getCount(); i++) {
            final AsstsInventoryStatus item = mIndicatorAdapter.getItem(i);
            if (mIndicatorAdapter.getItem(i).mName.equals("待盘点")) {
                rvFragment = new MaterialInventoryDetailRVFragment();
                Bundle bundle = new Bundle();
                // Both fragments receive the plan bean under "extra_status" and their own status
                // constant under "inventory".
                bundle.putSerializable("extra_status", mBean);
                bundle.putSerializable("inventory",item);
                rvFragment.setArguments(bundle);
                mFragments.add(rvFragment);
            } else if (mIndicatorAdapter.getItem(i).mName.equals("已盘点")) {
                lvFragment = new MaterialInventoryDetailLVFragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable("extra_status", mBean);
                bundle.putSerializable("inventory",item);
                lvFragment.setArguments(bundle);
                mFragments.add(lvFragment);
            }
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
                // The manager may hand back a restored fragment; keep the fields pointing at it.
                Object fragment = super.instantiateItem(container, position);
                mFragments.set(position, (BaseFragment) fragment);
                // Any instance that is not the RV fragment is assigned to lvFragment.
                if (fragment instanceof MaterialInventoryDetailRVFragment) {
                    rvFragment = (MaterialInventoryDetailRVFragment) fragment;
                } else {
                    lvFragment = (MaterialInventoryDetailLVFragment) fragment;
                }
                return fragment;
            }
        });
        // A limit of count minus 1 keeps every page alive, so with two tabs the limit is 1 and
        // both fragment references stay usable for reloads.
        viewPager.setOffscreenPageLimit(mIndicatorAdapter.getCount() - 1);
        // Bound after the adapter is set, so the indicator can follow the pager's pages.
        vpIndicator.bindViewPager(viewPager);
    }

    /**
     * Opens a quantity dialog prefilled with num and content; confirming parses the entered text
     * as an int, so non-numeric text throws NumberFormatException.
     */
    public void showNum(int id, int num, String content, int inventoryAmount) {
        DialogManager.getInstance().showMaterialNumDialog(mContext, num, content, new OnDialogClickListener() {
            @Override
            public void onClick(AlertDialog dialog, View view) {
                TextView tv_num = (TextView) dialog.getView(R.id.tv_num);
                // With inventoryAmount 10, an entry of 8 opens the reason dialog, while 10 or 12
                // is posted directly with an empty remark.
                if (Integer.parseInt(tv_num.getText().toString().trim()) < inventoryAmount){
                    showEditMessage(id, tv_num.getText().toString().trim());
                } else if (Integer.parseInt(tv_num.getText().toString().trim()) >= inventoryAmount){
                    mPresenter.postMaterial(id, tv_num.getText().toString().trim(), "");
                }
                // The quantity dialog closes in both cases; the reason dialog opened above carries
                // on alone.
                dialog.dismiss();
            }
        });
    }

    /**
     * A reason is required: blank text shows a prompt and leaves the dialog open, and otherwise
     * the count and reason are posted and the dialog closes.
     */
    private void showEditMessage(int id, String num) {
        DialogManager.getInstance().showEditMessageDialog(mContext, "盘亏差异原因", new OnDialogClickListener() {
            @Override
            public void onClick(AlertDialog dialog, View view) {
                EditText et_content = (EditText) dialog.getView(R.id.et_content);
                if (TextUtils.isEmpty(et_content.getText().toString().trim())) {
                    DialogManager.getInstance().showMessageDialog(mContext, "请填写盘亏差异原因");
                } else {
                    mPresenter.postMaterial(id, num, et_content.getText().toString().trim());
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * The no-data callback does nothing on this screen.
     */
    @Override
    public void noDataSuccess() {

    }
}
