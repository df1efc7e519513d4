/*
 * Shows one maintenance order, passed whole through buildIntent, as a list of title-and-value rows
 * followed by a footer with its appendix photos. onDataBindingCreated builds the adapter and the
 * list. initData reads the order, fills ten rows and calls addFooterView, which sets the footer's
 * count from the appendix and loads up to three thumbnails. buildIntent and initData both use the
 * DATA constant, so the key matches on both sides.
 */
package com.aldevia.device_manage.ui.ledger;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.aldevia.device_manage.R;
import com.aldevia.device_manage.base.BaseDataBoundActivity;
import com.aldevia.device_manage.databinding.ActivityMaintainHistoryDetailBinding;
import com.aldevia.device_manage.databinding.FooterMaintainHistoryDetailBinding;
import com.aldevia.device_manage.ui.approval.adapter.TitleContentItemAdapter;
import com.aldevia.device_manage.ui.ledger.model.HistoryOrder;
import com.aldevia.device_manage.ui.approval.model.TitleContentItem;
import com.aldevia.device_manage.network.model.TaskImage;
import com.aldevia.device_manage.utils.ImageLoaderUtil;
import com.aldevia.device_manage.widgets.HorizontalDividerItemDecoration;

import v2.ClickTracker;

import java.util.ArrayList;
import java.util.List;

public class MaintainHistoryDetailActivity extends BaseDataBoundActivity<ActivityMaintainHistoryDetailBinding> implements View.OnClickListener {


    public static Intent buildIntent(Context context, HistoryOrder historyOrder) {
        Intent intent = new Intent(context, MaintainHistoryDetailActivity.class);
        intent.putExtra(DATA, historyOrder);
        return intent;
    }

    private static final String DATA = " DATA";
    private HistoryOrder mData;


    private TitleContentItemAdapter mAdapter;

    @Override
    protected void initData() {

        // mData stays null when the extra is missing; the screen then keeps an empty list and has
        // no footer.
        mData = (HistoryOrder) getIntent().getSerializableExtra(DATA);

        if (mData == null) {
            return;
        }

        List<TitleContentItem> items = new ArrayList<>();

        // Rows appear in this order on screen, and each value comes straight from the order's
        // getter with no formatting here.
        items.add(new TitleContentItem(getString(R.string.maintain_history_detail_no), mData.getOrderNo()));
        items.add(new TitleContentItem(getString(R.string.maintain_history_detail_title), mData.getTitle()));
        items.add(new TitleContentItem(getString(R.string.maintain_history_detail_status), mData.getStatusName()));
        items.add(new TitleContentItem(getString(R.string.maintain_history_detail_commit_time), mData.getCommitTime()));
        items.add(new TitleContentItem(getString(R.string.maintain_history_detail_finish_time), mData.getFinishTime()));
        items.add(new TitleContentItem(getString(R.string.maintain_history_detail_handler_name), mData.getHandlerName()));
        items.add(new TitleContentItem(getString(R.string.maintain_history_detail_error_parts), mData.getErrorParts()));
        items.add(new TitleContentItem(getString(R.string.maintain_history_detail_error_reason), mData.getErrorReason()));
        items.add(new TitleContentItem(getString(R.string.maintain_history_detail_handle_mode), mData.getHandleMode()));
        items.add(new TitleContentItem(getString(R.string.maintain_history_detail_material_info), mData.getMaterialInfo()));
        
        mAdapter.setList(items);

        addFooterView();

    }

    private void addFooterView() {

        // A null appendix means no footer at all, because the method returns before addFooterView
        // below; an empty list still adds a footer with a count of 0.
        List<TaskImage> images = mData.getAppendix();

        FooterMaintainHistoryDetailBinding binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.footer_maintain_history_detail, getDataBinding().rvHistoryDetail, false);
        binding.setTitle(getString(R.string.maintain_history_detail_appendix));
        binding.setImageCount(images == null ? 0 : images.size());

        if (images == null) {
            return;
        }

        // Each case loads images into the slot matching their position, starting with ivPhoto1 for
        // index 0; for example, two images fill ivPhoto1 and ivPhoto2 and leave ivPhoto3
        // untouched. Sizes outside 1 to 3 load no thumbnails but still add the footer.
        switch (images.size()) {
            case 1:
                ImageLoaderUtil.loadCenterCropCornerImage(images.get(0).getLoadResource(), null, binding.ivPhoto1);
                break;
            case 2:
                ImageLoaderUtil.loadCenterCropCornerImage(images.get(1).getLoadResource(), null, binding.ivPhoto2);
                ImageLoaderUtil.loadCenterCropCornerImage(images.get(0).getLoadResource(), null, binding.ivPhoto1);
                break;
            case 3:
                ImageLoaderUtil.loadCenterCropCornerImage(images.get(2).getLoadResource(), null, binding.ivPhoto3);
                ImageLoaderUtil.loadCenterCropCornerImage(images.get(1).getLoadResource(), null, binding.ivPhoto2);
                ImageLoaderUtil.loadCenterCropCornerImage(images.get(0).getLoadResource(), null, binding.ivPhoto1);
                break;
        }

        // Added as an adapter footer, so it scrolls with the list below the rows.
        mAdapter.addFooterView(binding.getRoot());

    }

    /**
     * Must run before initData, which calls mAdapter.setList.
     */
    @Override
    protected void onDataBindingCreated(ActivityMaintainHistoryDetailBinding binding) {

        binding.titleBar.tvTitle.setText(R.string.maintain_history);
        binding.titleBar.ivBack.setOnClickListener(this);

        mAdapter = new TitleContentItemAdapter();
        binding.rvHistoryDetail.setLayoutManager(new LinearLayoutManager(this));
        binding.rvHistoryDetail.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this).colorResId(R.color.grey_F2).build());
        binding.rvHistoryDetail.setAdapter(mAdapter);


    }

    @Override
    public void onClick(View v) {
        ClickTracker.onClick(v);

        // Only the back button gets this listener here, so any click closes the screen.
        finish();
    }
}
