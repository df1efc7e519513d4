/*
 * Runs the screen for picking materials and their quantities. It first asks the presenter for
 * material categories. When they arrive, a 全部 entry with ID 0 is put at index 0, and the detail
 * list is requested using the selected category, the search keyword and the warehouse ID,
 * show-asserts value, wine flag and business flag taken from the intent. Each detail row has a
 * stepper whose value is read from and written to mCheckList by material ID, so picks survive
 * category switches and searches. Confirm returns mCheckList under EXTRA_RESULT with RESULT_OK,
 * and a scanned code of type 0 fills the search box and reloads.
 */
package com.brirador.rcwz.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.brirador.rcwz.R;
import com.brirador.rcwz.adapter.recycler.MultiRecyclerAdapter;
import com.brirador.rcwz.adapter.recycler.SimpleRecyclerAdapter;
import com.brirador.rcwz.adapter.recycler.ViewHolder;
import com.brirador.rcwz.base.BaseActivity;
import com.brirador.rcwz.bean.MaterialDetailBean;
import com.brirador.rcwz.bean.MaterialTypeBean;
import com.brirador.rcwz.dialog.DialogManager;
import com.brirador.rcwz.global.AppManager;
import com.brirador.rcwz.mvp.annotation.InjectPresenter;
import com.brirador.rcwz.utils.LogUtil;
import com.brirador.rcwz.utils.ToastUtil;
import com.brirador.rcwz.utils.UIUtil;
import com.brirador.rcwz.widget.AddAndSubtractView;
import com.brirador.rcwz.widget.CommonTitleView;
import com.brirador.rcwz.widget.XTextView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 功能:添加物料
 */
public class AddMaterialActivity extends BaseActivity implements AddMaterialContract.View {
    /**
     * Key of the Serializable list of picked MaterialDetailBean items in the result Intent.
     */
    public static final String EXTRA_RESULT = "result";

    public static final String EXTRA_SHOW_ASSERTS = "extra_show_asserts";

    @InjectPresenter
    private AddMaterialPresenter mPresenter;

    @BindView(R.id.title_view)
    CommonTitleView titleView;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.type_recycler_view)
    XRecyclerView typeRecyclerView;
    @BindView(R.id.detail_recycler_view)
    XRecyclerView detailRecyclerView;
    @BindView(R.id.tv_confirm)
    XTextView tvConfirm;

    private List<MaterialTypeBean> mMaterialTypeList;
    private SimpleRecyclerAdapter<MaterialTypeBean> mMaterialTypeAdapter;

    private List<MaterialDetailBean> mMaterialDetailList;
    private SimpleRecyclerAdapter<MaterialDetailBean> mMaterialDetailAdapter;

    /**
     * Passed unchanged to the detail request; it stays 1 when the intent lacks EXTRA_SHOW_ASSERTS.
     */
    private int mShowAsserts = 1;
    /**
     * Selected category row as the adapters see it. loadMaterialDetailList reads mMaterialTypeList
     * at mTypePosition - 1, so the initial 1 selects index 0, the 全部 entry.
     */
    private int mTypePosition = 1;

    //WarehouseID——根据库房获取物料
    public static final String EXTRA_WAREHOUSE_ID = "EXTRA_WAREHOUSE_ID";
    /**
     * Read with its own value as the default, so a missing extra leaves 0.
     */
    private long mWarehouseId = 0;

    //是否是酒类
    public static final String EXTRA_IS_WINE_GIFT = "extra_is_wine_gift";
    private String isWineGift = "0";

    //业务标志
    public static final String EXTRA_BUSINESS_FLAG = "extra_business_flag";
    private String businessFlag = "";

    @Override
    protected int getLayoutId() {
        return R.layout.wz_activity_add_material;
    }

    @Override
    protected void initData() {
        // Only the category request starts here; the detail list is requested from that request's
        // success callback.
        loadMaterialTypeList();
    }

    /**
     * 保存选中物料
     */
    private List<MaterialDetailBean> mCheckList = new ArrayList<>();

    @Override
    protected void initView() {
        if (getIntent().hasExtra(EXTRA_SHOW_ASSERTS))
            mShowAsserts = getIntent().getIntExtra(EXTRA_SHOW_ASSERTS, mShowAsserts);

        mWarehouseId = getIntent().getLongExtra(EXTRA_WAREHOUSE_ID, mWarehouseId);

        isWineGift = getIntent().getStringExtra(EXTRA_IS_WINE_GIFT);

        businessFlag = getIntent().getStringExtra(EXTRA_BUSINESS_FLAG);

        titleView.setTitle("添加物料").setTitleColor(R.color.wz_color_66645D).setTitleSize(15)
                .setRightImage(R.drawable.wz_bt_scan).setRightImageClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        v2.ClickTracker.onClick(v);
                        startQRCode();
                    }
                });

        // initRecycler runs before the adapter setups, so each XRecyclerView already has its
        // LinearLayoutManager when its adapter is set.
        initListener();
        initRecycler();
        initMaterialTypeAdapter();
        initMaterialDetailAdapter();
        initSearch();
    }

    private void initListener() {
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v2.ClickTracker.onClick(v);
                // An empty selection stops here with a toast, so no result is set.
                if (mCheckList == null || mCheckList.isEmpty()) {
                    ToastUtil.show("请选择物料");
                    return;
                }

                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // The cast relies on mCheckList being an ArrayList, which is Serializable.
                bundle.putSerializable(EXTRA_RESULT, (Serializable) mCheckList);
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                AppManager.getInstance().detachLastActivity();
            }
        });
    }

    private void initMaterialDetailAdapter() {
        mMaterialDetailList = new ArrayList<>();
        detailRecyclerView.setAdapter(mMaterialDetailAdapter = new SimpleRecyclerAdapter<MaterialDetailBean>(mContext, mMaterialDetailList, R.layout.wz_adapter_material_detail_check) {
            @Override
            protected void convert(ViewHolder holder, final MaterialDetailBean data, final int position) {
                holder.setText(R.id.tv_material_name, data.MaterialName)
                        .setText(R.id.tv_unit, data.Amount + "");
                XTextView tv_material_spec = holder.getView(R.id.tv_material_spec);
                tv_material_spec.setText(data.Spec);
                tv_material_spec.setTagTextColor(getResources().getColor(R.color.wz_color_66645D));
                tv_material_spec.setTextColor(getResources().getColor(R.color.wz_color_66645D));

                XTextView tv_material_code = holder.getView(R.id.tv_material_code);
                tv_material_code.setText(data.MaterialCode);
                tv_material_code.setTagTextColor(getResources().getColor(R.color.wz_color_66645D));
                tv_material_code.setTextColor(getResources().getColor(R.color.wz_color_66645D));

                AddAndSubtractView addAndSubtractView = holder.getView(R.id.as_number);
                // The stepper starts from the count saved in mCheckList for this ID, or 0 if the
                // item is not picked, so a reloaded or recycled row shows the earlier pick.
                addAndSubtractView.setValue(getCheckCount(data));

                //物料数量上限为Amount
                addAndSubtractView.setMaxNum((int) data.Amount);
                // Each change goes to updateCheckCount with this row's bean, keeping mCheckList in
                // step with the stepper.
                addAndSubtractView.setOnNumberUpdateListener(new AddAndSubtractView.OnNumberUpdateListener() {
                    @Override
                    public void onNumberUpdate(int number) {
                        updateCheckCount(data, number);
                    }
                });
            }
        });
    }

    private void initMaterialTypeAdapter() {
        mMaterialTypeList = new ArrayList<>();
        typeRecyclerView.setAdapter(mMaterialTypeAdapter = new SimpleRecyclerAdapter<MaterialTypeBean>(mContext, mMaterialTypeList, R.layout.wz_adapter_add_material_type) {
            @Override
            protected void convert(ViewHolder holder, MaterialTypeBean data, int position) {
                // The selected row gets a white background and B2B2B2 text, and the others get the
                // background color and 66645D text. Because of this, changing mTypePosition needs
                // a full rebind.
                holder.setText(R.id.tv_type_name, data.ClassName)
                        .setBackgroundColor(UIUtil.getColor(mTypePosition == position ? R.color.wz_color_white : R.color.wz_background_color))
                        .setTextColor(UIUtil.getColor(mTypePosition == position ? R.color.wz_color_B2B2B2 : R.color.wz_color_66645D));
            }
        });
        mMaterialTypeAdapter.setOnItemClickListener(new MultiRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Tapping the category that is already selected does nothing, which avoids a
                // duplicate request.
                if (mTypePosition == position)
                    return;

                mTypePosition = position;
                // Rebinds every row so both the old and the new selection repaint before the
                // detail list for the new category is requested.
                mMaterialTypeAdapter.notifyDataSetChanged();
                loadMaterialDetailList();
            }
        });
    }

    private void initRecycler() {
        //初始化物料类别RecyclerView
        typeRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The category list is fixed once loaded, so pull-to-refresh and load-more are turned off.
        typeRecyclerView.setLoadingMoreEnabled(false);
        typeRecyclerView.setPullRefreshEnabled(false);

        //初始化物料明细RecyclerView
        detailRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        detailRecyclerView.setRefreshProgressStyle(25);
        detailRecyclerView.setLoadingMoreEnabled(false);
        // Pull-to-refresh reloads with the current category and keyword; onGetMaterialListSuccess
        // ends the indicator through refreshComplete and loadMoreComplete.
        detailRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                loadMaterialDetailList();
            }

            @Override
            public void onLoadMore() {
                loadMaterialDetailList();
            }
        });
    }

    private void initSearch() {
        etSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-up of Enter searches, so one press sends one request rather than
                // one for down and one for up.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    loadMaterialDetailList();
                }
                // Returning false leaves the key to the EditText's own handling.
                return false;
            }
        });

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the box reloads the unfiltered list. Typing alone does not search; only
                // Enter or a scan does.
                if (TextUtils.isEmpty(s)) {
                    loadMaterialDetailList();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onGetMaterialTypeListSuccess(List<MaterialTypeBean> result) {
        // 清空物料类型、物料明细列表
        mMaterialTypeList.clear();
        // The detail list is cleared as well, since its rows belong to the old categories; its
        // adapter is repainted when the details arrive.
        mMaterialDetailList.clear();
        mMaterialTypeList.addAll(result);

        // 添加默认物料类型（全部）
        MaterialTypeBean materialTypeBean = new MaterialTypeBean();
        materialTypeBean.ID = 0;
        materialTypeBean.ClassName = "全部";
        // Putting 全部 at index 0 shifts each server category up by one, which matches the
        // mTypePosition - 1 lookup with the initial position 1.
        mMaterialTypeList.add(0, materialTypeBean);

        mMaterialTypeAdapter.notifyDataSetChanged();
        // Chaining the detail load here is what fills the detail list when the screen first opens.
        loadMaterialDetailList();
    }

    @Override
    public void onGetMaterialListSuccess(List<MaterialDetailBean> result) {
        mMaterialDetailList.clear();
        mMaterialDetailList.addAll(result);
        mMaterialDetailAdapter.notifyDataSetChanged();
        // Both calls end whichever XRecyclerView indicator started the request.
        detailRecyclerView.refreshComplete();
        detailRecyclerView.loadMoreComplete();
    }

    private void loadMaterialTypeList() {
        showLoading();
        mPresenter.loadMaterialTypeList(0, isWineGift);
    }

    private void loadMaterialDetailList() {
        // Before categories arrive there is nothing to index, so a refresh, Enter or clearing the
        // search does nothing. After they arrive, the list always holds at least 全部.
        if (mMaterialTypeList.isEmpty())
            return;

        showLoading();
        // Example: mTypePosition 3 reads index 2, the second server category after 全部.
        MaterialTypeBean materialTypeBean = mMaterialTypeList.get(mTypePosition - 1);
        String keyword = etSearch.getText().toString().trim();
        // The same fixed offset and page size go with every call, and the response replaces the
        // whole list.
        long offset = 1;
        int pageSize = 1;
        mPresenter.loadMaterialList(mWarehouseId, materialTypeBean.ID, keyword, offset, mShowAsserts, pageSize, isWineGift, businessFlag);
    }

    /**
     * Matches by ID rather than by object identity, because reloaded lists bring new bean objects
     * for the same material. It returns 0 when the item is not picked.
     */
    private int getCheckCount(MaterialDetailBean dataBean) {
        for (MaterialDetailBean bean : mCheckList) {
            if (dataBean.ID == bean.ID) {
                LogUtil.e("dataId = " + dataBean.ID + "  beanId = " + bean.ID);
                return bean.CheckCount;
            }
        }
        return 0;
    }

    /**
     * Keeps one entry per ID. Example: stepping ID 7 to 2 adds the row's bean with CheckCount 2,
     * stepping it to 3 updates that entry, and stepping it to 0 removes it.
     */
    private synchronized void updateCheckCount(MaterialDetailBean dataBean, int number) {
        boolean isCheckContain = false;
        for (int i = mCheckList.size() - 1; i >= 0; i--) {
            MaterialDetailBean bean = mCheckList.get(i);
            if (bean.ID == dataBean.ID) {
                if (number == 0) {
                    // Removing at i is followed by break, so the loop never reads past the
                    // shortened list.
                    mCheckList.remove(i);
                } else {
                    bean.CheckCount = number;
                }
                isCheckContain = true;
                break;
            }
        }

        if (!isCheckContain) {
            dataBean.CheckCount = number;
            // The row's own bean is stored, so until the list reloads, the detail row and
            // mCheckList share one object.
            mCheckList.add(dataBean);
        }

        LogUtil.e(mCheckList.toString());
    }

    @Override
    protected void parseQRCode(String result) {
        if (TextUtils.isEmpty(result)) {
            DialogManager.getInstance().showMessageDialog(mContext, "请扫描物料二维码");
            return;
        }

        //解析二维码
        try {
            // split takes a regex, so the pipe is escaped; the expected form is type|value.
            String[] qrCodeInfo = result.split("\\|");
            String type = qrCodeInfo[0];
            switch (type) {
                case "0":
                    // Example: 0|ABC puts ABC in the search box. Setting non-empty text does not
                    // trigger a load, so the search runs explicitly after the switch.
                    etSearch.setText(qrCodeInfo[1]);
                    break;

                default:
                    DialogManager.getInstance().showMessageDialog(mContext, "请扫描物料二维码");
                    return;
            }
        } catch (Exception e) {
            DialogManager.getInstance().showMessageDialog(mContext, "请扫描物料二维码");
            return;
        }

        //搜索物料
        loadMaterialDetailList();
    }
}
