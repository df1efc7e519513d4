/*
 * Shows an asset requisition passed in through the intent and loads its existing asset items. The
 * user can add items picked in AddAssetsActivity, remove items, and submit the item IDs.
 * mAssetsList is the one list the adapter draws from, and every change to it is followed by
 * notifyDataSetChanged and updateMenuStatus so the rows and the save button's colors agree.
 * Network work goes through AddAssetsApplyPresenter, which closes the loading indicator shown by
 * initData or applyAssets and then calls onGetAssetsDetailSuccess or onApplyAssetsSuccess.
 */
package com.brirador.rcwz.ui;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.brirador.rcwz.R;
import com.brirador.rcwz.adapter.recycler.MultiRecyclerAdapter;
import com.brirador.rcwz.adapter.recycler.SimpleRecyclerAdapter;
import com.brirador.rcwz.adapter.recycler.ViewHolder;
import com.brirador.rcwz.base.BaseActivity;
import com.brirador.rcwz.bean.AssetsBean;
import com.brirador.rcwz.bean.AssetsDetailBean;
import com.brirador.rcwz.global.AppManager;
import com.brirador.rcwz.global.LocalManager;
import com.brirador.rcwz.global.WebRoute;
import com.brirador.rcwz.image.ImageLoader;
import com.brirador.rcwz.mvp.annotation.InjectPresenter;
import com.brirador.rcwz.utils.LogUtil;
import com.brirador.rcwz.utils.ToastUtil;
import com.brirador.rcwz.utils.UIUtil;
import com.brirador.rcwz.widget.CommonTitleView;
import com.brirador.rcwz.widget.XTextView;

import java.util.ArrayList;
import java.util.List;

import v2.ClickTracker;

/**
 * 添加资产申请页面
 */
public class AddAssetsApplyActivity extends BaseActivity implements AddAssetsApplyContract.View {

    @BindView(R.id.title_view)
    CommonTitleView titleView;
    @BindView(R.id.tv_apply_order_no)
    XTextView tvApplyOrderNo;
    @BindView(R.id.tv_order_status)
    XTextView tvOrderStatus;
    @BindView(R.id.tv_receive_date)
    XTextView tvReceiveDate;
    @BindView(R.id.tv_give_back_date)
    XTextView tvGiveBackDate;
    @BindView(R.id.tv_receive_describe)
    XTextView tvReceiveDescribe;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_save)
    XTextView tvSave;

    /**
     * Request code for the picker opened from the title's right text; onActivityResult only merges
     * results that carry this code together with RESULT_OK.
     */
    private static final int RESULT_CHECK_ASSETS = 100;
    /**
     * Intent key under which the caller must put a Serializable AssetsBean; initView casts it and
     * reads its fields without a null check, so the screen cannot start without it.
     */
    public static final String EXTRA_ASSETS_BEAN = "extra_assets_bean";

    /**
     * Backing list shared with mAdapter. Picker results are merged into it by ID, but the server's
     * detail list is appended without that check.
     */
    private List<AssetsDetailBean> mAssetsList;
    private AssetsBean mAssetsBean;
    private SimpleRecyclerAdapter<AssetsDetailBean> mAdapter;


    @InjectPresenter
    private AddAssetsApplyPresenter mPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.wz_activity_add_assets_apply;
    }

    /**
     * Reads mAssetsBean.ID, so it needs initView to have run first, because that is the only place
     * the bean is set; the presenter closes the loading indicator on success and on failure.
     */
    @Override
    protected void initData() {
        showLoading();
        mPresenter.loadAssetsDetail(mAssetsBean.ID);
    }

    @Override
    protected void initView() {
        // Must come before the header texts and the detail request, which all read this bean.
        mAssetsBean = (AssetsBean) getIntent().getSerializableExtra(EXTRA_ASSETS_BEAN);

        // The right text opens AddAssetsActivity for a result keyed by RESULT_CHECK_ASSETS.
        titleView.setTitle("添加申领资产").setTitleColor(R.color.wz_color_66645D).setTitleSize(15)
                .setRightText("新增")
                .setRightTextClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ClickTracker.onClick(v);
                        Intent intent = new Intent(mContext, AddAssetsActivity.class);
                        startActivityForResult(intent, RESULT_CHECK_ASSETS);
                    }
                });

        initListener();
        // Header fields are copied from the bean once and are not refreshed when the detail
        // request returns.
        tvApplyOrderNo.setText(mAssetsBean.ApplyUseNo);
        tvOrderStatus.setText(mAssetsBean.CheckStatus);
        tvReceiveDate.setText(mAssetsBean.StartDate);
        tvGiveBackDate.setText(mAssetsBean.ReturnDate);
        tvReceiveDescribe.setText(mAssetsBean.ApplyDescription);
        // The adapter starts with an empty list; rows arrive later from the server or from the
        // picker.
        initAdapter();

    }

    private void initAdapter() {
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAssetsList = new ArrayList<>();
        mAdapter = new SimpleRecyclerAdapter<AssetsDetailBean>(mContext, mAssetsList, R.layout.wz_adapter_add_assets_apply) {
            @Override
            protected void convert(ViewHolder holder, final AssetsDetailBean data, int position) {
                holder.setText(R.id.tv_assets_name, data.AssetsName);
                holder.setText(R.id.tv_assets_code, data.AssetsCode);
                XTextView xTextView = (XTextView) holder.getView(R.id.tv_assets_status);
                xTextView.setText(data.AssetsStatus);
                // Text and border share one color: one for the status 闲置 and another for any other
                // value, null included, since equals is called on the literal.
                xTextView.setTextColor("闲置".equals(data.AssetsStatus) ? Color.parseColor("#FF91C683") : Color.parseColor("#FFEA7359"));
                xTextView.setBorderColor("闲置".equals(data.AssetsStatus) ? Color.parseColor("#FF91C683") : Color.parseColor("#FFEA7359"));

                // A null URL is swapped for an empty string before it reaches the loader; the
                // default drawable shows while loading and again on error.
                ImageLoader.with(mContext).url(data.AssetsImageUrl == null ? "" : data.AssetsImageUrl)
                        .placeholder(R.drawable.wz_pic_default).into((ImageView) holder.getView(R.id.iv_assets_icon))
                        .diskCache().onError(R.drawable.wz_pic_default).request();

                // Removes the bound item by equals, redraws the whole list and recolors the save
                // button, which turns gray once the last row is gone.
                holder.setOnClickListener(R.id.iv_remove, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ClickTracker.onClick(v);
                        mAssetsList.remove(data);
                        mAdapter.notifyDataSetChanged();
                        updateMenuStatus();
                    }
                });
            }
        };

        mAdapter.setOnItemClickListener(new MultiRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // position indexes mAssetsList directly, so the list must match what the adapter
                // shows; the row's ID is boxed and passed to the assetDetails web page.
                LogUtil.e((mAssetsList.get(position)).toString());
                WebRoute.startWebPage(mContext, "assetDetails",
                        Integer.valueOf(mAssetsList.get(position).ID),
                        null);
            }
        });
        recyclerView.setAdapter(mAdapter);
    }

    private void initListener() {
        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                // This empty check is what stops a save with no items, since updateMenuStatus only
                // changes colors; it also keeps applyAssets from trimming a comma off an empty
                // buffer.
                if (mAssetsList.isEmpty()) {
                    return;
                }
                applyAssets();
            }
        });
    }

    /**
     * Sends the bean's dates and description, a null opinion and the user ID from LocalManager,
     * together with the joined item IDs.
     */
    private void applyAssets() {
        showLoading();
        StringBuffer stringBuffer = new StringBuffer();
        for (AssetsDetailBean assetsDetailBean : mAssetsList) {
            stringBuffer.append(assetsDetailBean.ID);
            stringBuffer.append(",");
        }
        // Trims the trailing comma left by the loop: IDs 3 and 7 build "3,7," and this leaves
        // "3,7".
        stringBuffer.delete(stringBuffer.length() - 1, stringBuffer.length());
        mPresenter.applyAssets(mAssetsBean.ID,
            mAssetsBean.StartDate, mAssetsBean.ReturnDate,
            mAssetsBean.ApplyDescription, null, LocalManager.getInstance().getUserId(), stringBuffer.toString());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Walks the returned list from its end and adds each item whose ID is not yet in
        // mAssetsList. Because the check also sees items added earlier in this loop, an ID
        // repeated in the result is added once. Example: mAssetsList [B] and result [A, B, C] give
        // [B, C, A].
        if (requestCode == RESULT_CHECK_ASSETS && resultCode == RESULT_OK) {
            List<AssetsDetailBean> assetsDetailList = (List<AssetsDetailBean>) data.getSerializableExtra("extra_result_assets");
            for (int i = assetsDetailList.size() - 1; i >= 0; i--) {
                AssetsDetailBean assetsDetail = assetsDetailList.get(i);
                boolean hasExists = false;
                // 判断是否有重复资产
                for (AssetsDetailBean detailBean : mAssetsList) {
                    if (detailBean.ID == assetsDetail.ID) {
                        hasExists = true;
                        break;
                    }
                }
                if (!hasExists) {
                    mAssetsList.add(assetsDetail);
                }
            }
            mAdapter.notifyDataSetChanged();
            updateMenuStatus();
        }
    }

    /**
     * Only recolors the save button: gray colors when the list is empty, the main color with white
     * text otherwise.
     */
    private void updateMenuStatus() {
        if (mAssetsList.isEmpty()) {
            tvSave.setBackgroundColor(UIUtil.getColor(R.color.wz_color_gray_EF));
            tvSave.setTextColor(UIUtil.getColor(R.color.wz_color_gray_B1));
        } else {
            tvSave.setBackgroundColor(UIUtil.getColor(R.color.wz_main_color));
            tvSave.setTextColor(UIUtil.getColor(R.color.wz_color_white));
        }
    }

    /**
     * Only the first bean's AssetsDetails is used; an empty response or null details leaves the
     * list and the button unchanged. Items are appended, so any already picked stay in the list.
     */
    @Override
    public void onGetAssetsDetailSuccess(List<AssetsBean> assetsList) {
        if (!assetsList.isEmpty() && assetsList.get(0).AssetsDetails != null) {
            mAssetsList.addAll(assetsList.get(0).AssetsDetails);
            mAdapter.notifyDataSetChanged();
            updateMenuStatus();
        }
    }

    /**
     * RESULT_OK is set for the caller before the activity is detached through AppManager.
     */
    @Override
    public void onApplyAssetsSuccess() {
        ToastUtil.show("操作成功");
        setResult(RESULT_OK);
        AppManager.getInstance().detachLastActivity();
    }

}
