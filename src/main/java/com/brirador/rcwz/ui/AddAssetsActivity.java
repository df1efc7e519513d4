/*
 * Shows assets in two lists: categories in the type list, and a paged asset list filtered by
 * category and search text. Loading starts in initData with the category request. Its success
 * callback prepends an all-categories entry and asks for the first asset page; that page's
 * callback fills or appends the list and advances the page counter. Page type 1 lets the user
 * toggle assets into a checked list and return it as the activity result. Page type 2 only browses
 * and offers a QR scan button instead. Each filter change goes through refreshAssetsDetailList,
 * which restarts paging.
 */
package com.brirador.rcwz.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.brirador.rcwz.R;
import com.brirador.rcwz.adapter.recycler.MultiRecyclerAdapter;
import com.brirador.rcwz.adapter.recycler.SimpleRecyclerAdapter;
import com.brirador.rcwz.adapter.recycler.ViewHolder;
import com.brirador.rcwz.base.BaseActivity;
import com.brirador.rcwz.bean.AssetsDetailBean;
import com.brirador.rcwz.bean.DataDictionaryBean;
import com.brirador.rcwz.global.AppManager;
import com.brirador.rcwz.global.WZHelper;
import com.brirador.rcwz.global.WebRoute;
import com.brirador.rcwz.image.ImageLoader;
import com.brirador.rcwz.mvp.annotation.InjectPresenter;
import com.brirador.rcwz.utils.LogUtil;
import com.brirador.rcwz.utils.ToastUtil;
import com.brirador.rcwz.utils.UIUtil;
import com.brirador.rcwz.widget.CommonTitleView;
import com.brirador.rcwz.widget.XTextView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import v2.ClickTracker;

public class AddAssetsActivity extends BaseActivity implements AddAssetsContract.View {

    /**
     * Intent key for the page mode read in initView: 1 is picking, 2 is browsing, and any other
     * value skips the title setup.
     */
    public static final String EXTRA_ASSETS_PAGE_TYPE = "extra_assets_page_type";
    /**
     * Result extra that checkAssets fills with the checked assets as a Serializable list.
     */
    public static final String EXTRA_RESULT_ASSETS = "extra_result_assets";

    @BindView(R.id.title_view)
    CommonTitleView titleView;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_confirm)
    XTextView tvConfirm;
    @BindView(R.id.type_recycler_view)
    XRecyclerView typeRecyclerView;
    @BindView(R.id.detail_recycler_view)
    XRecyclerView detailRecyclerView;

    /**
     * Presenter that answers the two data requests through the Success callbacks below.
     */
    @InjectPresenter
    private AddAssetsPresenter mPresenter;

    private List<DataDictionaryBean> mAssetsTypeList;
    private SimpleRecyclerAdapter<DataDictionaryBean> mAssetsTypeAdapter;
    /**
     * Selected category, kept one above its index in mAssetsTypeList. loadAssetsDetailList reads
     * get(mTypePosition - 1), so the default 1 picks the all-categories entry at index 0.
     */
    private int mTypePosition = 1;

    private List<AssetsDetailBean> mAssetsDetailList;
    private SimpleRecyclerAdapter<AssetsDetailBean> mAssetsDetailAdapter;

    /**
     * Assets the user has toggled on, matched by ID; checkAssets hands this list back to the
     * caller.
     */
    private List<AssetsDetailBean> mAssetsCheckList;

    /**
     * Mode from the intent, defaulting to 1. It decides the title bar, the row buttons, the status
     * filter sent with each request and the web page opened on a row click.
     */
    private int mAssetsPageType = 1;

    /**
     * mIsRefresh tells onGetAssetsDetailListSuccess whether to replace or append. mPageIndex is
     * the page requested next, and mPageSize is the page length, so a page shorter than 1000 means
     * there is no more data.
     */
    private boolean mIsRefresh = true;
    private int mPageIndex = 1;
    private int mPageSize = 1000;

    @Override
    protected int getLayoutId() {
        return R.layout.wz_activity_add_material;
    }

    @Override
    protected void initView() {
        // The current mode is passed as the default, so a missing extra keeps mode 1.
        mAssetsPageType = getIntent().getIntExtra(EXTRA_ASSETS_PAGE_TYPE, mAssetsPageType);
        switch (mAssetsPageType) {
            case 1:
                titleView.setTitle("添加资产")
                        .setTitleColor(R.color.wz_color_66645D)
                        .setTitleSize(15)
                        .setRightText("确定")
                        .setRightTextDrawable(null, null)
                        .setRightTextClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ClickTracker.onClick(v);
                                checkAssets();
                            }
                        });
                break;
            case 2:
                titleView.setTitle("资产列表")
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
                // Browse mode returns nothing, so the confirm view is hidden.
                tvConfirm.setVisibility(View.GONE);
                break;
        }

        initSearch();
        initRecycler();
        // The adapters create the backing lists here, so the lists exist before any presenter
        // callback fills them.
        initTypeAdapter();
        initDetailAdapter();
    }

    @Override
    protected void initData() {
        loadAssetsTypeList();
    }

    private void initSearch() {
        etSearch.setHint("请输入资产名称、编码、状态查询");
        etSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-up of Enter starts a search, so one press sends one request;
                // returning false lets the edit text still handle the key.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    refreshAssetsDetailList();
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
                // Clearing the field reruns the query with empty text, which restores the
                // unfiltered list without pressing Enter.
                if (TextUtils.isEmpty(s)) {
                    refreshAssetsDetailList();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void initRecycler() {
        typeRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Categories arrive in one request, so the type list has neither pull-to-refresh nor
        // load-more.
        typeRecyclerView.setLoadingMoreEnabled(false);
        typeRecyclerView.setPullRefreshEnabled(false);

        detailRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 1));
        detailRecyclerView.setRefreshProgressStyle(25);
        detailRecyclerView.setLoadingMoreProgressStyle(25);
        detailRecyclerView.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        detailRecyclerView.setLoadingMoreEnabled(true);
        detailRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                refreshAssetsDetailList();
            }

            @Override
            public void onLoadMore() {
                // Load-more keeps mPageIndex, which already points at the next page, and tells the
                // callback to append.
                mIsRefresh = false;
                loadAssetsDetailList();
            }
        });
    }

    private void initTypeAdapter() {
        mAssetsTypeList = new ArrayList<>();
        typeRecyclerView.setAdapter(mAssetsTypeAdapter = new SimpleRecyclerAdapter<DataDictionaryBean>(mContext, mAssetsTypeList, R.layout.wz_adapter_add_material_type) {
            @Override
            protected void convert(ViewHolder helper, DataDictionaryBean data, int position) {
                // The selected row gets the white background, the lighter text color and a visible
                // line. Other rows get the background color and an INVISIBLE line, so row height
                // stays the same.
                helper.setText(R.id.tv_type_name, data.ParamValueName)
                        .setBackgroundColor(UIUtil.getColor(mTypePosition == position ? R.color.wz_color_white : R.color.wz_background_color))
                        .setTextColor(UIUtil.getColor(mTypePosition == position ? R.color.wz_color_B2B2B2 : R.color.wz_color_66645D));
                if (mTypePosition == position) {
                    helper.getView(R.id.tv_line).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.tv_line).setVisibility(View.INVISIBLE);
                }
            }
        });

        mAssetsTypeAdapter.setOnItemClickListener(new MultiRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Tapping the selected category again does nothing, which avoids a duplicate
                // reload.
                if (mTypePosition == position) {
                    return;
                }
                mTypePosition = position;
                // A full redraw lets both the old and the new row update their highlight.
                mAssetsTypeAdapter.notifyDataSetChanged();

                refreshAssetsDetailList();
            }
        });
    }

    private void initDetailAdapter() {
        mAssetsDetailList = new ArrayList<>();
        mAssetsCheckList = new ArrayList<>();

        detailRecyclerView.setAdapter(mAssetsDetailAdapter = new SimpleRecyclerAdapter<AssetsDetailBean>(mContext, mAssetsDetailList, R.layout.wz_adapter_add_assets_detail) {
            @Override
            protected void convert(ViewHolder helper, final AssetsDetailBean data, int position) {
                helper.setText(R.id.tv_assets_name, data.AssetsName)
                        .setText(R.id.tv_assets_code, data.AssetsCode);

                XTextView xTextView = (XTextView) helper.getView(R.id.tv_assets_status);
                xTextView.setText(data.AssetsStatus);
                // The "闲置" status uses one color and every other status, including null, uses the
                // other; the text and the border share it.
                xTextView.setTextColor("闲置".equals(data.AssetsStatus) ? Color.parseColor("#FF91C683") : Color.parseColor("#FFEA7359"));
                xTextView.setBorderColor("闲置".equals(data.AssetsStatus) ? Color.parseColor("#FF91C683") : Color.parseColor("#FFEA7359"));

                // A null image URL becomes an empty string; the placeholder shows while loading
                // and again on error.
                ImageLoader.with(mContext).url(data.AssetsImageUrl == null ? "" : data.AssetsImageUrl)
                        .placeholder(R.drawable.wz_pic_default).into((ImageView) helper.getView(R.id.iv_assets_icon))
                        .diskCache().onError(R.drawable.wz_pic_default).request();

                // The button shows subtract for a checked asset and add otherwise; tapping it
                // toggles membership through updateAssetsChecked.
                helper.setImageRes(R.id.iv_add, hasChecked(data) ? R.drawable.wz_bt_subtract : R.drawable.wz_bt_add)
                        .setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ClickTracker.onClick(v);
                                updateAssetsChecked(data);
                            }
                        });
                // Browse mode hides the toggle and shows an arrow, since rows there only open
                // details.
                if (mAssetsPageType == 2) {
                    helper.setVisible(R.id.iv_add, View.GONE);
                    helper.setVisible(R.id.iv_arrow_right, View.VISIBLE);
                }
            }
        });
        mAssetsDetailAdapter.setOnItemClickListener(new MultiRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Positions from this click are one above the list index, hence position - 1; for
                // example, the first asset arrives as 1 and reads index 0.
                LogUtil.e(mAssetsDetailList.get(position - 1).toString());
                // Both modes open a web page by asset ID; only the route name differs.
                if (mAssetsPageType == 1) {
                    WebRoute.startWebPage(mContext, "assetDetails", mAssetsDetailList.get(position - 1).ID, null);
                } else {
                    WebRoute.startWebPage(mContext, "archivesAssetsDetails", mAssetsDetailList.get(position - 1).ID, null);
                }
            }
        });
    }

    /**
     * Linear scan by ID, so a row still shows as checked when its object is a fresh instance from
     * a later load.
     */
    private boolean hasChecked(AssetsDetailBean data) {
        for (AssetsDetailBean bean : mAssetsCheckList) {
            if (bean.ID == data.ID) {
                return true;
            }
        }
        return false;
    }

    private void updateAssetsChecked(AssetsDetailBean data) {
        boolean hasChecked = false;
        // Removes the first match found from the end, or adds data when there is none, so each tap
        // is a toggle; the redraw then flips the row icon.
        for (int i = mAssetsCheckList.size() - 1; i >= 0; i--) {
            if (mAssetsCheckList.get(i).ID == data.ID) {
                hasChecked = true;
                mAssetsCheckList.remove(i);
                break;
            }
        }
        if (!hasChecked) {
            mAssetsCheckList.add(data);
        }
        mAssetsDetailAdapter.notifyDataSetChanged();
    }

    private void checkAssets() {
        // An empty selection keeps the screen open with a toast instead of returning an empty
        // result.
        if (mAssetsCheckList.isEmpty()) {
            ToastUtil.show("未选择资产");
            return;
        }
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // The cast holds because initDetailAdapter creates the list as an ArrayList.
        bundle.putSerializable(EXTRA_RESULT_ASSETS, (Serializable) mAssetsCheckList);
        intent.putExtras(bundle);
        // The result is set before AppManager is asked to detach the activity, so the caller
        // receives RESULT_OK with the extras.
        setResult(RESULT_OK, intent);
        ToastUtil.show("选择成功");
        AppManager.getInstance().detachLastActivity();
    }

    /* ----------------------------接口调用---------------------------- */

    private void loadAssetsTypeList() {
        showLoading();
        mPresenter.getAssetsTypeList();
    }

    @Override
    public void onGetAssetsTypeListSuccess(List<DataDictionaryBean> data) {
        // The server categories replace the old ones, and the selection resets to the first slot.
        mAssetsTypeList.clear();
        mAssetsTypeList.addAll(data);
        mAssetsTypeAdapter.notifyDataSetChanged();
        mTypePosition = 1;

        // A synthetic all-categories entry with an empty ParamValue goes in at index 0, which
        // mTypePosition 1 points to, so the first request is not filtered by category.
        DataDictionaryBean bean = new DataDictionaryBean();
        bean.ParamValueName = "全部";
        bean.ParamValue = "";
        mAssetsTypeList.add(0, bean);

        // The first asset page is requested only once categories exist, since loadAssetsDetailList
        // reads from mAssetsTypeList.
        loadAssetsDetailList();
    }

    private void refreshAssetsDetailList() {
        // Resets to page 1 in replace mode; search, category change and pull-to-refresh all come
        // through here.
        mIsRefresh = true;
        mPageIndex = 1;
        loadAssetsDetailList();
    }

    private void loadAssetsDetailList() {
        showLoading();
        // Sends the trimmed search text, the selected category value, a status filter of "1" (null
        // in browse mode), the page index and the page size.
        mPresenter.getAssetsDetailList(etSearch.getText().toString().trim(), mAssetsTypeList.get(mTypePosition - 1).ParamValue, mAssetsPageType == 2 ? null : "1", mPageIndex, mPageSize);
    }

    @Override
    public void onGetAssetsDetailListSuccess(List<AssetsDetailBean> data) {
        // A refresh replaces the list. An append that returns fewer than mPageSize items, for
        // example 40 of 1000, means the end was reached, and a toast says so.
        if (mIsRefresh) {
            mAssetsDetailList.clear();
        } else if (data.isEmpty() || data.size() < mPageSize) {
            ToastUtil.show("已加载所有数据");
        }
        mAssetsDetailList.addAll(data);
        mAssetsDetailAdapter.notifyDataSetChanged();
        // Both indicators are closed, since the callback cannot tell which gesture started the
        // request.
        detailRecyclerView.refreshComplete();
        detailRecyclerView.loadMoreComplete();
        // Advances to the next page: after a refresh loads page 1, the next load-more asks for
        // page 2.
        mPageIndex++;
    }

    /* ----------------------------扫码---------------------------- */

    @Override
    protected void parseQRCode(String qrCode) {
        // Scanned codes go to WZHelper.parseQrCode along with the context and the fixed argument
        // 2.
        WZHelper.parseQrCode(mContext, qrCode, 2);
    }
}
