/*
 * Shows one tab of material receive orders, choosing the MaterialStatus and store house type from
 * the fragment arguments. Rows are loaded in pages through mPresenter, which answers through
 * onGetMaterialReceiveSuccess or showErrorMsg. The shared mIsRefresh flag decides whether a reply
 * replaces the list (refresh) or is appended to it (load more). Rows and taps differ by status:
 * rows to receive show a QR code, and rows to submit offer delete, process and an edit screen. The
 * host must be a MaterialReceiveActivity, which supplies the search keyword and receives the tab
 * count after each successful load.
 */
package com.brirador.rcwz.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.brirador.rcwz.R;
import com.brirador.rcwz.adapter.recycler.MultiRecyclerAdapter;
import com.brirador.rcwz.adapter.recycler.SimpleRecyclerAdapter;
import com.brirador.rcwz.adapter.recycler.ViewHolder;
import com.brirador.rcwz.base.BaseFragment;
import com.brirador.rcwz.bean.MaterialReceiveBean;
import com.brirador.rcwz.bean.MaterialStatus;
import com.brirador.rcwz.dialog.AlertDialog;
import com.brirador.rcwz.dialog.DialogManager;
import com.brirador.rcwz.dialog.listener.OnDialogClickListener;
import com.brirador.rcwz.global.LocalManager;
import com.brirador.rcwz.global.WZHelper;
import com.brirador.rcwz.mvp.annotation.InjectPresenter;
import com.brirador.rcwz.ui.AddMaterialReceiveActivity;
import com.brirador.rcwz.ui.MaterialReceiveActivity;
import com.brirador.rcwz.ui.MaterialReceiveDetailActivity;
import com.brirador.rcwz.ui.ProcessActivity;
import com.brirador.rcwz.ui.ShowBigImageActivity;
import com.brirador.rcwz.ui.qrcode.QRCodeManager;
import com.brirador.rcwz.utils.ScreenUtil;
import com.brirador.rcwz.utils.ToastUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import v2.ClickTracker;

public class MaterialReceiveFragment extends BaseFragment implements MaterialReceiveContract.View {

    /**
     * Argument key for the Serializable MaterialStatus that selects this tab; initView reads it.
     */
    public static final String EXTRA_STATUS = "extra_status";
    /**
     * Serves both as this fragment's argument key and as the extra passed on to the edit and
     * detail screens.
     */
    public static final String EXTRA_STORE_HOUSE_TYPE = "extra_store_house_type";

    @BindView(R.id.recycler_view)
    XRecyclerView recyclerView;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @InjectPresenter
    private MaterialReceivePresenter mPresenter;

    private SimpleRecyclerAdapter<MaterialReceiveBean> mAdapter;
    /**
     * The same list object is given to the adapter and is afterwards only cleared or appended in
     * place, never reassigned, before notifyDataSetChanged.
     */
    private List<MaterialReceiveBean> mMaterialList;
    private MaterialStatus mMaterialStatus;
    private String mStoreHouseType;

    /**
     * Stays true until the first initData call, so that first call always refreshes.
     */
    private boolean mIsFirstLoad = true;
    /**
     * Set by every loadMaterial call; setUserVisibleHint retries initData only while this is still
     * false.
     */
    private boolean mHasLoad = false;
    /**
     * When true, the next successful reply replaces the list; when false, it is appended.
     */
    private boolean mIsRefresh = true;
    private boolean mIsResume;
    /**
     * Next page to request: refreshMaterial resets it to 1 and each success adds one, so after a
     * refresh a load-more asks for page 2.
     */
    private int mPageIndex;
    /**
     * A load-more reply shorter than this, for example 340 rows, triggers the "all loaded" toast.
     */
    private int mPageSize = 1000;

    /**
     * Request code shared by the edit screen and the process screen; onActivityResult reloads for
     * either.
     */
    private static final int RESULT_ADD_MATERIAL_SUCCESS = 100;


    @Override
    protected int getLayoutId() {
        return R.layout.wz_fragment_material_receive;
    }

    @Override
    protected void initData() {
        // Refreshes on the first call or when the page was last reported visible. Calling refresh
        // on the recycler drives the listener set in initRecycler, which calls refreshMaterial.
        if(mIsResume || mIsFirstLoad){
            recyclerView.refresh();//刷新
        }
        mIsFirstLoad = false;
    }

    @Override
    protected void initView() {
        // The arguments must hold a status, because loadMaterial reads mMaterialStatus.mStatus
        // without a null check.
        mMaterialStatus = (MaterialStatus) getArguments().getSerializable(EXTRA_STATUS);
        mStoreHouseType = getArguments().getString(EXTRA_STORE_HOUSE_TYPE);
        initRecycler();
        initAdapter();
    }

    private void initAdapter() {
        mMaterialList = new ArrayList<>();
        mAdapter = new SimpleRecyclerAdapter<MaterialReceiveBean>(mContext, mMaterialList, R.layout.wz_adapter_material_receive) {

            @Override
            protected void convert(ViewHolder holder, final MaterialReceiveBean data, int position) {
                holder.setText(R.id.tv_apply_order_no, data.BillNo);
                holder.setText(R.id.tv_outbound_warehouse, data.StoreHouseName);
                //待领料
                if (mMaterialStatus == MaterialStatus.NEED_TO_RECEIVE) {
                    // The QR bitmap is encoded synchronously at 50dp on each bind from
                    // WZHelper.generateQRCodeDetail(3, BillNo).
                    holder.setVisible(R.id.iv_qr_code, View.VISIBLE)
                            .setImageBitmap(QRCodeManager.syncEncodeQRCode(
                                    WZHelper.generateQRCodeDetail(3, data.BillNo),
                                    ScreenUtil.dp2px(mContext, 50.0F)))
                            .setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    ClickTracker.onClick(v);
                                    Intent intent = new Intent(mContext, ShowBigImageActivity.class);
                                    intent.putExtra("extra_has_qr_code", true);
                                    intent.putExtra("extra_can_click_close", true);
                                    // Passes the detail string, not the bitmap, to the full-screen
                                    // viewer.
                                    intent.putExtra("extra_qr_code_detail",
                                            WZHelper.generateQRCodeDetail(3, data.BillNo));
                                    startActivity(intent);
                                }
                            });
                }

                //待提交
                if (mMaterialStatus == MaterialStatus.NEED_TO_SUBMIT) {
                    holder.setVisible(R.id.ll_layout_dtj, View.VISIBLE);
                    holder.setVisible(R.id.tv_del, View.VISIBLE)
                            .setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    ClickTracker.onClick(v);
                                    DialogManager.getInstance().showMessageDialog(
                                            getActivity(), "请选择", "确定删除?",
                                            new OnDialogClickListener() {
                                                @Override
                                                public void onClick(AlertDialog dialog, View v) {
                                                    dialog.dismiss();
                                                    // After a confirmed delete, onDelSuccess reloads
                                                    // from page one.
                                                    mPresenter.onDelData(data.ID);
                                                }
                                            });
                                }
                            });
                    // The process button appears only when LocalManager has no mode set.
                    if (TextUtils.isEmpty(LocalManager.getInstance().getMode())) {
                        holder.setVisible(R.id.tv_process, View.VISIBLE)
                                .setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        ClickTracker.onClick(v);
                                        Intent intent = new Intent(mContext, ProcessActivity.class);
                                        intent.putExtra("extra_bill_no", data.BillNo);
                                        intent.putExtra("extra_bpmname", "MaterialApplyApprovalForm");
                                        // A RESULT_OK reply comes back to onActivityResult and
                                        // reloads the list.
                                        startActivityForResult(intent, RESULT_ADD_MATERIAL_SUCCESS);
                                    }
                                });
                    }
                }
            }
        };
        recyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new MultiRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                if (mMaterialStatus == MaterialStatus.NEED_TO_SUBMIT) {
                    Intent intent = new Intent(mContext, AddMaterialReceiveActivity.class);
                    Bundle bundle = new Bundle();
                    // The click position is one ahead of mMaterialList, so position 1 maps to the
                    // first bean. Tabs to submit open the editable screen for a result; other tabs
                    // open the read-only detail screen.
                    bundle.putSerializable("bean", (Serializable) mMaterialList.get(position - 1));
                    bundle.putString(EXTRA_STORE_HOUSE_TYPE, mStoreHouseType);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, RESULT_ADD_MATERIAL_SUCCESS);
                } else {
                    Intent intent = new Intent(mContext, MaterialReceiveDetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("bean", (Serializable) mMaterialList.get(position - 1));
                    bundle.putString(EXTRA_STORE_HOUSE_TYPE, mStoreHouseType);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }

        });
    }

    private void initRecycler() {
        // A one-column grid, so rows stack as a plain list.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 1));
        recyclerView.setRefreshProgressStyle(25);
        recyclerView.setLoadingMoreProgressStyle(25);
        recyclerView.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        // Load-more keeps mPageIndex as it is, so it requests the page after the last one
        // received.
        recyclerView.setLoadingMoreEnabled(true);//加载更多
        recyclerView.setEmptyView(tvEmpty);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                refreshMaterial();
            }

            @Override
            public void onLoadMore() {
                // Cleared before loading, so the reply is appended rather than replacing the list.
                mIsRefresh = false;
                loadMaterial();
            }
        });
    }

    private void refreshMaterial() {
        mIsRefresh = true;
        mPageIndex = 1;
        loadMaterial();
    }

    private void loadMaterial() {
        mHasLoad = true;
        // Both presenter callbacks close this loading indicator.
        showLoading();
        // The cast fails unless the host is MaterialReceiveActivity; the keyword comes from the
        // host.
        MaterialReceiveActivity activity = (MaterialReceiveActivity) getActivity();
        // Passes 0 for id and materialId and an empty node name; the user comes from LocalManager
        // and the status string from the enum.
        mPresenter.loadMaterialReceiveList(0, LocalManager.getInstance().getUserId(), "",
                0, mMaterialStatus.mStatus, activity.getKeyword(), mStoreHouseType, mPageIndex, mPageSize);
    }

    @Override
    public void notifyData(Object msg) {
        mPageIndex = 1;
        // The null check covers calls made before the views are bound; refresh then calls
        // refreshMaterial, which sets page 1 again.
        if(recyclerView!=null){
            recyclerView.refresh();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        mIsResume = isVisibleToUser;
        // Re-runs initData only if it has run once but no load has started; it then refreshes only
        // if the page is now visible.
        if(!mIsFirstLoad && !mHasLoad){
            initData();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == RESULT_ADD_MATERIAL_SUCCESS && resultCode == Activity.RESULT_OK) {
            refreshMaterial();
        }
    }

    @Override
    public void showErrorMsg(String msg, String tag) {
        super.showErrorMsg(msg, tag);
        // Both indicators are stopped, because a failure can follow either a refresh or a
        // load-more.
        recyclerView.loadMoreComplete();
        recyclerView.refreshComplete();
    }

    @Override
    public void onGetMaterialReceiveSuccess(List<MaterialReceiveBean> list) {
        if (mIsRefresh) {
            mMaterialList.clear();
        } else {
            // Only load-more replies report the end of data, when a reply is empty or shorter than
            // mPageSize.
            if (list.isEmpty() || list.size() < mPageSize) {
                ToastUtil.show("已加载所有数据");
            }
        }

        mMaterialList.addAll(list);
        mAdapter.notifyDataSetChanged();
        // Increments after refreshes too, so a refresh to page 1 leaves the next load-more at page
        // 2.
        mPageIndex++;

        recyclerView.loadMoreComplete();
        recyclerView.refreshComplete();

        FragmentActivity activity = getActivity();
        // The tab badge uses TotalRecordCount from the first bean of this reply, or 0 when the
        // reply is empty.
        if (activity instanceof MaterialReceiveActivity) {
            ((MaterialReceiveActivity) activity).notifyTabCount(mMaterialStatus,
                    list == null || list.isEmpty() ? 0 : list.get(0).TotalRecordCount);
        }
    }

    @Override
    public void onDelSuccess() {
        ToastUtil.show("删除申领单成功!");
        // Reloads from page one so the deleted order disappears.
        refreshMaterial();
    }

}
