/*
 * Shows the asset rows of one inventory scheme in a pull-to-refresh list and lets the user record
 * a shortfall reason for a row. initView reads the scheme status and inventory tag from the
 * arguments. The first load, every pull-refresh and every successful post go through
 * runGetListData, which asks the presenter to load the list using the hosting activity's mBean.
 * The presenter answers through onGetAssetsListSuccess, which refills the shared mData list behind
 * the adapter and passes the total count to the activity's tab. The row button appears only for
 * status "1" and opens a reason dialog whose text is posted through the presenter.
 */
package com.brirador.rcwz.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.brirador.rcwz.R;
import com.brirador.rcwz.adapter.recycler.SimpleRecyclerAdapter;
import com.brirador.rcwz.adapter.recycler.ViewHolder;
import com.brirador.rcwz.base.BaseFragment;
import com.brirador.rcwz.bean.AssetsDetailBean;
import com.brirador.rcwz.bean.AssetsInventoryListDetailBean;
import com.brirador.rcwz.bean.AsstsInventoryStatus;
import com.brirador.rcwz.dialog.AlertDialog;
import com.brirador.rcwz.dialog.DialogManager;
import com.brirador.rcwz.dialog.listener.OnDialogClickListener;
import com.brirador.rcwz.mvp.annotation.InjectPresenter;
import com.brirador.rcwz.ui.AssetsInventoryDetailActivity;
import com.brirador.rcwz.utils.LogUtil;
import com.brirador.rcwz.utils.ToastUtil;
import com.brirador.rcwz.widget.XTextView;

import java.util.ArrayList;
import java.util.List;

import v2.ClickTracker;

public class AssetsInventoryDetailFragment extends BaseFragment implements AssetsInventoryDetailContract.View{

    /**
     * Bundle keys read in initView, which calls getArguments() without a null check, so whoever
     * creates this fragment must supply a Bundle.
     */
    public static final String SCHEME_STATUS = "schemeStatus";
    public static final String INVENTORY = "inventory";
    private AsstsInventoryStatus mInventory;

    @BindView(R.id.recycler_view)
    XRecyclerView recyclerView;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;

    @InjectPresenter
    private AssetsInventoryDetailPresenter mPresenter;

    private SimpleRecyclerAdapter<AssetsInventoryListDetailBean> mAdapter;
    private List<AssetsInventoryListDetailBean> mData;
    /**
     * Search key sent with every load; nothing in this class reassigns it.
     */
    private String key = "";
    /**
     * Starts as "1", then is overwritten by the argument in initView and by each runGetListData
     * call. In convert it decides whether rows show the shortfall button.
     */
    private String schemeStatus = "1";

    @Override
    protected int getLayoutId() {
        return R.layout.wz_fragment_assets_inventory_detail;
    }

    @Override
    protected void initData() {
        // Issues the initial load with the current key and status.
        runGetListData(key,schemeStatus);
    }

    @Override
    protected void initView() {

        Bundle arguments = getArguments();
        schemeStatus = arguments.getString(SCHEME_STATUS);
        mInventory = (AsstsInventoryStatus) arguments.getSerializable(INVENTORY);

        initRecycler();
        initAdapter();
    }

    private void initRecycler() {
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setPullRefreshEnabled(true);
        // Only pull-to-refresh is used because one response carries the whole list, which is why
        // onLoadMore is left empty.
        recyclerView.setLoadingMoreEnabled(false);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                runGetListData(key, schemeStatus);
            }

            @Override
            public void onLoadMore() {
            }
        });
    }

    private void initAdapter() {
        mData = new ArrayList<>();
        // Every field of the row is set on each bind, because the adapter reuses row views for
        // other items.
        mAdapter = new SimpleRecyclerAdapter<AssetsInventoryListDetailBean>(mContext, mData, R.layout.wz_adapter_assets_inventory_item) {
            @Override
            protected void convert(ViewHolder holder, AssetsInventoryListDetailBean data, int position) {

                holder.setText(R.id.tv_title, data.AssetsName == null ? "" : data.AssetsName);

                XTextView tvStatus = holder.getView(R.id.tv_status);
                // Maps the result text to a badge: a shortfall ("盘亏") is red, while a matching
                // count ("盘实") or a surplus ("盘盈") is green.
                if(data.InventoryResult.equals("盘亏")){
                    tvStatus.setVisibility(View.VISIBLE);
                    tvStatus.setText("盘亏");
                    tvStatus.setTextColor(Color.parseColor("#FFEA7359"));
                    tvStatus.setBorderColor(Color.parseColor("#FFEA7359"));
                }else if(data.InventoryResult.equals("盘实")){
                    tvStatus.setVisibility(View.VISIBLE);
                    tvStatus.setText("盘实");
                    tvStatus.setTextColor(Color.parseColor("#FF91C683"));
                    tvStatus.setBorderColor(Color.parseColor("#91C683"));
                }else if(data.InventoryResult.equals("盘盈")){
                    tvStatus.setVisibility(View.VISIBLE);
                    tvStatus.setText("盘盈");
                    tvStatus.setTextColor(Color.parseColor("#FF91C683"));
                    tvStatus.setBorderColor(Color.parseColor("#FF91C683"));
                }else {
                    // Any other result hides the badge, so a reused row cannot keep the previous
                    // item's label.
                    tvStatus.setVisibility(View.GONE);
                }


                // Made visible explicitly on every bind rather than relying on the layout default.
                holder.getView(R.id.tv_num).setVisibility(View.VISIBLE);
                holder.setText(R.id.tv_num, data.AssetsCode);

                XTextView tvDepartment = holder.getView(R.id.tv_department);
                tvDepartment.setTagText("品牌");
                tvDepartment.setText(data.Brand == null ? "" : data.Brand);
                XTextView tvType = holder.getView(R.id.tv_type);

                tvType.setTagText("规格");
                tvType.setText(data.SpeType == null ? "" : data.SpeType);
                XTextView tvCategory = holder.getView(R.id.tv_category);

                tvCategory.setTagText("状态");
                tvCategory.setText(data.AssetsStatus == null ? "" : data.AssetsStatus);

                XTextView tvPersonLiable = holder.getView(R.id.tv_person_liable);

                tvPersonLiable.setTagText("位置");
                tvPersonLiable.setText(data.Location == null ? "" : data.Location);

                holder.getView(R.id.tv_date).setVisibility(View.GONE);

                // With status "1" the button is labelled as a shortfall. For any other status the
                // button and its divider are hidden, so no reason can be entered.
                if(schemeStatus.equals("1")){
                    holder.setText(R.id.btn_ok, "盘亏");
                }else {
                    holder.getView(R.id.line_bottom).setVisibility(View.GONE);
                    holder.getView(R.id.btn_ok).setVisibility(View.GONE);
                }

                // A new listener is attached on every bind, so the click uses the data of the item
                // currently shown in this row.
                holder.getView(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ClickTracker.onClick(v);
                        DialogManager.getInstance().showEditMessageDialog(getActivity(), "盘亏差异原因", new OnDialogClickListener() {
                            @Override
                            public void onClick(AlertDialog dialog, View v) {
                                EditText editText = dialog.getView(R.id.et_content);
                                LogUtil.i("------盘点明细ID------->" + data.ID);
                                LogUtil.i("------盘亏说明------->" + editText.getText().toString().trim());

                                // A blank trimmed reason leaves the edit dialog open and shows a
                                // prompt. Otherwise the row ID and the reason are posted with
                                // operator 2 and the dialog closes. The reload then happens in
                                // onPostAssetsMsgSuccess.
                                if (TextUtils.isEmpty(editText.getText().toString().trim())) {
                                    DialogManager.getInstance().showMessageDialog(mContext, "请填写盘亏差异原因");
                                } else {
                                    mPresenter.postAssetsMsg(data.ID + "", editText.getText().toString().trim(), 2);
                                    dialog.dismiss();
                                }
                            }
                        });
                    }
                });

            }
        };

        recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onGetAssetsSuccess(AssetsDetailBean mBean) {

    }

    @Override
    public void onGetAssetsListSuccess(List<AssetsInventoryListDetailBean> mList) {

        // An empty response shows the placeholder and hides the list. mData is only replaced in
        // the non-empty branch.
        if (mList.size() < 1){
            tvEmpty.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }else {
            mData.clear();
            mData.addAll(mList);
            tvEmpty.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            mAdapter.notifyDataSetChanged();
        }
        // Called in both branches so the pull-refresh indicator stops either way.
        recyclerView.refreshComplete();
        // Uses the activity field that runGetListData cached. The local variable declared on the
        // next line only takes effect after this statement.
        activity.isSearch = false;

        // The tab count comes from the first row's TotalRecordCount, or 0 for an empty list. For
        // example, rows carrying TotalRecordCount 12 give the tab the count 12.
        FragmentActivity activity = getActivity();
        if (activity instanceof AssetsInventoryDetailActivity) {
            ((AssetsInventoryDetailActivity) activity).notifyTabCount(
                    mInventory,
                    mList.isEmpty() ? 0 : mList.get(0).TotalRecordCount
            );
        }
    }

    @Override
    public void onPostAssetsMsgSuccess() {
        // Reloads with the same key and status so the updated row reflects the server's new state.
        ToastUtil.show("操作成功");

        runGetListData(key, schemeStatus);
    }

    /**
     * Cached on each load and read back when the list arrives.
     */
    private AssetsInventoryDetailActivity activity;
    /**
     * Public so the hosting activity can reload with another key or status. Storing the status
     * keeps later refreshes and row binding consistent with the last request.
     */
    public void runGetListData(String key, String status) {

        this.schemeStatus = status;

        showLoading();
        activity = (AssetsInventoryDetailActivity) getActivity();

        // The scheme ID is turned into a String by concatenation before it is passed to the
        // presenter.
        mPresenter.loadAssetsList(key, activity.mBean.ID + "", activity.mBean.DepartmentID, status);
    }


}
