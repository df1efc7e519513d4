/*
 * Shows material inventory as a type list beside a detail list of materials for the selected type.
 * initData reads the inventory bean and status from the arguments and requests the type list; its
 * callback prepends an all-types entry and loads details for type 0. Choosing a type or pulling to
 * refresh reloads details for the stored type id. Detail results fill the list or the empty view
 * and report a total record count to the hosting activity for its tab, while mTypePosition and id
 * hold the selection shared by clicks, refresh and callbacks.
 */
package com.brirador.rcwz.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.brirador.rcwz.R;
import com.brirador.rcwz.adapter.recycler.MultiRecyclerAdapter;
import com.brirador.rcwz.adapter.recycler.SimpleRecyclerAdapter;
import com.brirador.rcwz.adapter.recycler.ViewHolder;
import com.brirador.rcwz.base.BaseFragment;
import com.brirador.rcwz.bean.AsstsInventoryStatus;
import com.brirador.rcwz.bean.MaterialInventoryListBean;
import com.brirador.rcwz.bean.MaterialInventoryTypeDetailBean;
import com.brirador.rcwz.bean.MaterialInventoryTypeListBean;
import com.brirador.rcwz.mvp.annotation.InjectPresenter;
import com.brirador.rcwz.ui.MaterialInventoryDetailActivity;
import com.brirador.rcwz.utils.LogUtil;
import com.brirador.rcwz.utils.UIUtil;

import java.util.ArrayList;
import java.util.List;

public class MaterialInventoryDetailRVFragment extends BaseFragment implements MaterialInventoryDetailContract.View {

    /**
     * Argument key for the MaterialInventoryListBean whose ID is sent as inventoryId in every
     * request.
     */
    public static final String EXTRA_STATUS = "extra_status";
    /**
     * Argument key for the status object handed back to the activity with each tab count.
     */
    public static final String INVENTORY = "inventory";

    @InjectPresenter
    private MaterialInventoryDetailPresenter mPresenter;

    @BindView(R.id.type_recycler_view)
    XRecyclerView typeRecyclerView;

    @BindView(R.id.detail_recycler_view)
    XRecyclerView detailRecyclerView;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;

    private MaterialInventoryListBean mBean;
    private AsstsInventoryStatus mInventory;
    private MaterialInventoryDetailActivity activity;
    private SimpleRecyclerAdapter<MaterialInventoryTypeDetailBean> mMaterialDetailAdapter;
    private List<MaterialInventoryTypeDetailBean> mMaterialDetailList;
    private SimpleRecyclerAdapter<MaterialInventoryTypeListBean> mMaterialTypeAdapter;
    private List<MaterialInventoryTypeListBean> mMaterialTypeList;

    /**
     * Adapter position of the selected type row; 1 is the first row after the header, which after
     * loading is the all-types entry at list index 0.
     */
    private int mTypePosition = 1;
    /**
     * Type id reused by pull-to-refresh; it starts at 0, the same value the first load uses for
     * all types, and is replaced by the clicked row's ID.
     */
    private int id = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.wz_fragment_material_inventory_rv_detail;
    }

    @Override
    protected void initView() {
        // Both backing lists are created here and the type-list callback writes into
        // mMaterialTypeList, so these must run before any response arrives.
        initRecycler();
        initTypeAdapter();
        initDetailAdapter();
    }

    @Override
    protected void initData() {
        mBean = (MaterialInventoryListBean) getArguments().getSerializable(EXTRA_STATUS);
        mInventory = (AsstsInventoryStatus) getArguments().getSerializable(INVENTORY);
        // The detail callback reads isSearch through this field, so the host must be a
        // MaterialInventoryDetailActivity.
        activity = (MaterialInventoryDetailActivity) getActivity();
        loadMaterialTypeList(mBean.ID, 0);
    }

    private void initRecycler() {
        typeRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        typeRecyclerView.setLoadingMoreEnabled(false);
        typeRecyclerView.setPullRefreshEnabled(false);

        detailRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        detailRecyclerView.setRefreshProgressStyle(25);
        detailRecyclerView.setLoadingMoreEnabled(false);
        detailRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh repeats the request for the currently selected type from page "1", with
                // no keyword or sort.
                loadMaterialDetailList(mBean.ID, id, "1", "", "");
            }

            @Override
            public void onLoadMore() {

            }
        });
    }

    private void initDetailAdapter() {
        mMaterialDetailList = new ArrayList<>();
        mMaterialDetailAdapter = new SimpleRecyclerAdapter<MaterialInventoryTypeDetailBean>(mContext, mMaterialDetailList, R.layout.wz_adapter_add_assets_detail) {

            @Override
            protected void convert(ViewHolder holder, MaterialInventoryTypeDetailBean bean, int position) {
                holder
                        .setText(R.id.tv_assets_name, bean.MaterialName)
                        .setText(R.id.tv_assets_code, "编码：" + bean.MaterialCode);
                holder.getView(R.id.iv_assets_icon).setVisibility(View.GONE);
                holder.getView(R.id.tv_assets_status).setVisibility(View.GONE);
                holder.getView(R.id.iv_add).setVisibility(View.GONE);
            }
        };
        detailRecyclerView.setAdapter(mMaterialDetailAdapter);
        mMaterialDetailAdapter.setOnItemClickListener(new MultiRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // positions are offset by one for the refresh header
                LogUtil.i("----------->" + mMaterialDetailList.get(position - 1).toString());
            }
        });
    }

    private void initTypeAdapter() {
        mMaterialTypeList = new ArrayList<>();
        mMaterialTypeAdapter = new SimpleRecyclerAdapter<MaterialInventoryTypeListBean>(mContext, mMaterialTypeList, R.layout.wz_adapter_add_material_type) {
            @Override
            protected void convert(ViewHolder holder, MaterialInventoryTypeListBean bean, int position) {
                // The selected row gets a white background and a visible underline; others get the
                // background colour and an INVISIBLE underline, which keeps its space so rows do
                // not shift.
                holder
                        .setText(R.id.tv_type_name, bean.ClassName)
                        .setBackgroundColor(UIUtil.getColor(mTypePosition == position ? R.color.wz_color_white : R.color.wz_background_color))
                        .setTextColor(UIUtil.getColor(mTypePosition == position ? R.color.wz_color_B2B2B2 : R.color.wz_color_66645D));
                if (mTypePosition == position) {
                    holder.getView(R.id.tv_line).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.tv_line).setVisibility(View.INVISIBLE);
                }
            }
        };
        typeRecyclerView.setAdapter(mMaterialTypeAdapter);
        mMaterialTypeAdapter.setOnItemClickListener(new MultiRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Re-clicking the current row returns early, so no duplicate request is sent.
                if (mTypePosition == position) return;

                mTypePosition = position;
                mMaterialTypeAdapter.notifyDataSetChanged();
                // position - 1 turns the adapter position into a list index because of the header;
                // for example position 3 reads list index 2.
                id = mMaterialTypeList.get(position - 1).ID;
                loadMaterialDetailList(mBean.ID, id, "1", "", "");
            }
        });
    }

    @Override
    public void onGetMaterialTypeListSuccess(List<MaterialInventoryTypeListBean> materialInventoryTypeListBeans) {
        // The server list replaces the old contents, then the all-types entry is inserted at index
        // 0, so server types start at list index 1, adapter position 2.
        mMaterialTypeList.clear();
        mMaterialTypeList.addAll(materialInventoryTypeListBeans);
        mMaterialTypeAdapter.notifyDataSetChanged();
        // Selection goes back to position 1, which after the insert below is the all-types entry.
        mTypePosition = 1;

        MaterialInventoryTypeListBean bean = new MaterialInventoryTypeListBean();
        bean.ClassName = "全部";
        bean.IsHaveChild = 0;
        mMaterialTypeList.add(0, bean);
        // Details for the all-types entry are requested with type id 0, matching the initial value
        // of id.
        loadMaterialDetailList(mBean.ID, 0, "1", "", "");
    }

    @Override
    public void onGetMaterialTypeDetailSuccess(List<MaterialInventoryTypeDetailBean> materialInventoryTypeDetailBeans) {
        // Only a search with no results switches to the empty view and keeps the previous list
        // contents; an empty result outside a search clears the list and leaves it visible.
        if (this.activity.isSearch && materialInventoryTypeDetailBeans.size() < 1) {
            tvEmpty.setVisibility(View.VISIBLE);
            detailRecyclerView.setVisibility(View.GONE);
        } else {
            mMaterialDetailList.clear();
            mMaterialDetailList.addAll(materialInventoryTypeDetailBeans);
            tvEmpty.setVisibility(View.GONE);
            detailRecyclerView.setVisibility(View.VISIBLE);
        }
        mMaterialDetailAdapter.notifyDataSetChanged();
        detailRecyclerView.refreshComplete();

        // The search flag is consumed by one response, so later refreshes and type changes take
        // the normal path.
        this.activity.isSearch = false;

        FragmentActivity activity = getActivity();
        // The tab count is TotalRecordCount of the first bean, or 0 for an empty result; for
        // example three beans each reporting 40 give 40, not 3.
        if (activity instanceof MaterialInventoryDetailActivity) {
            ((MaterialInventoryDetailActivity) activity).notifyTabCount(mInventory, materialInventoryTypeDetailBeans == null
                    || materialInventoryTypeDetailBeans.isEmpty() ? 0 : materialInventoryTypeDetailBeans.get(0).TotalRecordCount);
        }
    }

    @Override
    public void noDataSuccess() {
        // Reached when the presenter sees the empty-data failure code; the empty view hides the
        // list without clearing it, and the tab count is set to 0.
        LogUtil.i("----->数据为空");
        tvEmpty.setVisibility(View.VISIBLE);
        detailRecyclerView.setVisibility(View.GONE);
        detailRecyclerView.refreshComplete();

        FragmentActivity activity = getActivity();
        if (activity instanceof MaterialInventoryDetailActivity) {
            ((MaterialInventoryDetailActivity) activity).notifyTabCount(mInventory, 0);
        }
    }

    @Override
    public void postMaterialSuccess() {

    }

    public void loadMaterialDetailList(int inventoryId, int typeId, String pageNo, String keyword, String sort) {
        showLoading();
        mPresenter.getMaterialTypeDetail(inventoryId, typeId, pageNo, keyword, sort);
    }

    private void loadMaterialTypeList(int inventoryId, int parentId) {
        showLoading();
        mPresenter.getMaterialTypeList(inventoryId, parentId);
    }
}
