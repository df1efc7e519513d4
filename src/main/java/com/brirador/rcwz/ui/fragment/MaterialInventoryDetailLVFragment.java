/*
 * Shows the inventory result items of one plan, taken from the fragment arguments. The user can
 * filter them by result with three selector buttons or reload them by pulling down. Every load
 * goes through loadMaterialDetailList to the presenter with page 0. The answer arrives in
 * onGetMaterialTypeDetailSuccess or noDataSuccess, which replace the shown list or show the empty
 * view and report a record count for this tab to the host activity. The host's isSearch flag and
 * keyword are shared with this fragment, and tapping an item hands its figures to the host's
 * showNum.
 */
package com.brirador.rcwz.ui.fragment;

import android.graphics.Color;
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
import com.brirador.rcwz.utils.ToastUtil;
import com.brirador.rcwz.widget.StringDropdownSelectorView;
import com.brirador.rcwz.widget.XTextView;

import java.util.ArrayList;
import java.util.List;

public class MaterialInventoryDetailLVFragment extends BaseFragment implements MaterialInventoryDetailContract.View {

    /**
     * Argument keys: EXTRA_STATUS holds the MaterialInventoryListBean whose ID names the plan, and
     * INVENTORY holds the status passed back with the tab count.
     */
    public static final String EXTRA_STATUS = "extra_status";

    public static final String INVENTORY = "inventory";

    @InjectPresenter
    private MaterialInventoryDetailPresenter mPresenter;

    @BindView(R.id.recycler_view)
    XRecyclerView recyclerView;
    @BindView(R.id.sdcv_win)
    StringDropdownSelectorView sdcvWin;
    @BindView(R.id.sdcv_deficit)
    StringDropdownSelectorView sdcvDeficit;
    @BindView(R.id.sdcv_all)
    StringDropdownSelectorView sdcvAll;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;

    private SimpleRecyclerAdapter<MaterialInventoryTypeDetailBean> mAdapter;
    private List<MaterialInventoryTypeDetailBean> mData;

    private MaterialInventoryListBean mBean;

    private AsstsInventoryStatus mInventory;

    /**
     * Host activity cached in initData; the listeners and the success callback use it, so they
     * rely on initData having run.
     */
    private MaterialInventoryDetailActivity activity;

    @Override
    protected int getLayoutId() {
        return R.layout.wz_fragment_material_inventory_lv_detail;
    }

    @Override
    protected void initData() {

        // Both arguments must be set, because mBean is dereferenced just below and in every later
        // load.
        mBean = (MaterialInventoryListBean) getArguments().getSerializable(EXTRA_STATUS);

        mInventory = (AsstsInventoryStatus) getArguments().getSerializable(INVENTORY);

        activity = ((MaterialInventoryDetailActivity) getActivity());

        // The first load asks for results 2, 3 and 4, every result the rows label, with no
        // keyword.
        loadMaterialDetailList(mBean.ID, 0, "2,3,4", "","");
    }

    @Override
    protected void initView() {

        sdcvWin.setDefaultText("盘盈");
        sdcvDeficit.setDefaultText("盘亏");
        sdcvAll.setDefaultText("全部");

        initListener();
        initRecycler();
        initAdapter();
    }

    private void initListener() {
        sdcvWin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The filters pass an empty keyword, so a keyword typed in the host is not applied
                // here, unlike pull-to-refresh.
                loadMaterialDetailList(mBean.ID, 0, "4","","");
            }
        });

        sdcvDeficit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadMaterialDetailList(mBean.ID, 0, "2","","");
            }
        });

        sdcvAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadMaterialDetailList(mBean.ID, 0, "2,3,4","","");
            }
        });
    }

    private void initRecycler() {
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Everything arrives in one call with page 0, so load-more is off and onLoadMore does
        // nothing.
        recyclerView.setLoadingMoreEnabled(false);
        recyclerView.setPullRefreshEnabled(true);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

                // Refresh shows all results but keeps the host's current keyword.
                loadMaterialDetailList(mBean.ID, 0, "2,3,4",activity.getKeyword(),"");
            }

            @Override
            public void onLoadMore() {

            }
        });
    }

    private void initAdapter() {

        mData = new ArrayList<>();
        mAdapter = new SimpleRecyclerAdapter<MaterialInventoryTypeDetailBean>(mContext, mData, R.layout.wz_adapter_material_inventory_type_detail) {
            @Override
            protected void convert(final ViewHolder holder, final MaterialInventoryTypeDetailBean data, final int position) {
                holder.setText(R.id.tv_title, data.MaterialName);
                holder.setText(R.id.tv_code, "编码：" + data.MaterialCode);
                holder.setText(R.id.tv_num, data.InventoryAmount + "");

                //盘点结果 2盘亏，3盘实，4盘盈
                XTextView tvType = (XTextView) holder.getView(R.id.tv_type);
                // Unknown result codes hide the tag. Loss gets its own color, while 盘实 and 盘盈
                // share one.
                switch (data.InventoryResult) {
                    case 2:
                        tvType.setVisibility(View.VISIBLE);
                        tvType.setText("盘亏");
                        tvType.setTextColor(Color.parseColor("#FFEA7359"));
                        tvType.setBorderColor(Color.parseColor("#FFEA7359"));
                        break;
                    case 3:
                        tvType.setVisibility(View.VISIBLE);
                        tvType.setText("盘实");
                        tvType.setTextColor(Color.parseColor("#FF91C683"));
                        tvType.setBorderColor(Color.parseColor("#FF91C683"));
                        break;
                    case 4:
                        tvType.setVisibility(View.VISIBLE);
                        tvType.setText("盘盈");
                        tvType.setTextColor(Color.parseColor("#FF91C683"));
                        tvType.setBorderColor(Color.parseColor("#FF91C683"));
                        break;
                    default:
                        tvType.setVisibility(View.GONE);
                        break;
                }
            }
        };
        recyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new MultiRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // mData is indexed with position - 1, so the position reported here must be one
                // past the item's list index. Amount is cast to int for the host.
                activity.showNum(mData.get(position - 1).ID,
                        mData.get(position - 1).InventoryAmount,
                        mData.get(position - 1).MaterialName,
                        (int) mData.get(position - 1).Amount);
            }
        });
    }

    /**
     * Shows the loading indicator, then passes plan ID, page, status list, keyword and asset
     * number to the presenter unchanged.
     */
    public void loadMaterialDetailList(int planID, int pageIndex, String status,String keyword,String assetNumber) {

        showLoading();
        mPresenter.getMaterialTypeDetail(planID, pageIndex, status,keyword,assetNumber);
    }

    /**
     * Empty result: shows the empty view, stops the refresh indicator and reports 0 for this tab,
     * but leaves mData as it was behind the hidden list.
     */
    @Override
    public void noDataSuccess() {
        LogUtil.i("----->数据为空");
        tvEmpty.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        recyclerView.refreshComplete();
        FragmentActivity activity = getActivity();
        if (activity instanceof MaterialInventoryDetailActivity) {
            ((MaterialInventoryDetailActivity) activity).notifyTabCount(mInventory, 0);
        }
    }

    @Override
    public void onGetMaterialTypeDetailSuccess(List<MaterialInventoryTypeDetailBean> materialInventoryTypeDetailBeans) {

        // An empty answer to a search keeps the old rows in mData and only shows the message and
        // the empty view. Any other answer, empty or not, replaces the list.
        if (activity.isSearch && materialInventoryTypeDetailBeans.size()<1){

            ToastUtil.show("没有查到符合条件数据!");
            tvEmpty.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }else {

            mData.clear();
            mData.addAll(materialInventoryTypeDetailBeans);

            tvEmpty.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }

        mAdapter.notifyDataSetChanged();

        recyclerView.refreshComplete();

        // Reset after every answer, so only the first result after a search is treated as a search
        // result.
        activity.isSearch = false;

        // This local shadows the field and is checked with instanceof before the cast.
        FragmentActivity activity = getActivity();
        if (activity instanceof MaterialInventoryDetailActivity) {

            int count = 0;
            // The count is TotalRecordCount from the first row, or 0 when nothing came back. For
            // example, 25 rows carrying TotalRecordCount 40 report 40.
            if ((materialInventoryTypeDetailBeans != null) && !materialInventoryTypeDetailBeans.isEmpty()) {//总记录数
                count = materialInventoryTypeDetailBeans.get(0).TotalRecordCount;
            }

            ((MaterialInventoryDetailActivity) activity).notifyTabCount(mInventory, count);
        }
    }

    /**
     * Unused parts of the view contract; this fragment loads only detail items.
     */
    @Override
    public void onGetMaterialTypeListSuccess(List<MaterialInventoryTypeListBean> materialInventoryTypeListBeans) {
    }

    @Override
    public void postMaterialSuccess() {
    }
}
