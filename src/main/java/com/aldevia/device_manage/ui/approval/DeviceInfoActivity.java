/*
 * Displays the attribute list of one device, passed in as a parcelable extra, in a divided
 * vertical list. buildIntent and initData share the same extra key, which is how the device
 * reaches the screen. initData asks the view model to turn the device into DeviceInfo rows and
 * replaces the adapter's contents with them. Tapping a truncated value or a tips icon shows that
 * text in a bubble above the tapped view.
 */
package com.aldevia.device_manage.ui.approval;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.aldevia.device_manage.R;
import com.aldevia.device_manage.base.BaseDataBoundActivity;
import com.aldevia.device_manage.base.BaseDataBoundListAdapter;
import com.aldevia.device_manage.databinding.ActivityDeviceInfoBinding;
import com.aldevia.device_manage.ui.approval.adapter.ScrapDeviceInfoAdapter;
import com.aldevia.device_manage.ui.approval.model.ScrapDevice;
import com.aldevia.device_manage.ui.ledger.model.DeviceInfo;
import com.aldevia.device_manage.vm.approval.ScrapDeviceViewModel;
import com.aldevia.device_manage.widgets.HorizontalDividerItemDecoration;
import com.aldevia.device_manage.widgets.bubbledialog.BubbleDialog;
import com.aldevia.device_manage.widgets.bubbledialog.BubbleLayout;

public class DeviceInfoActivity extends BaseDataBoundActivity<ActivityDeviceInfoBinding>
        implements View.OnClickListener, BaseDataBoundListAdapter.OnItemChildClickListener {

    private ScrapDeviceViewModel mViewModel;
    private ScrapDevice mDevice;
    private ScrapDeviceInfoAdapter mAdapter;


    /**
     * ScrapDevice is stored through the Parcelable overload and read back with getParcelableExtra
     * under the identical key, so both string literals must stay equal.
     */
    public static Intent buildIntent(Context context, ScrapDevice scrapDevice) {
        Intent intent = new Intent(context, DeviceInfoActivity.class);
        intent.putExtra(" DATA", scrapDevice);
        return intent;
    }

    /**
     * Without a device in the intent, the list stays empty and no view model is created. This
     * relies on mAdapter already existing from onDataBindingCreated.
     */
    @Override
    protected void initData() {
        mDevice = getIntent().getParcelableExtra(" DATA");
        if (mDevice == null) return;
        mViewModel = new ViewModelProvider(this).get(ScrapDeviceViewModel.class);
        // replace swaps in the complete row list rather than appending to it.
        mAdapter.replace(mViewModel.getAllDeviceInfo(mDevice));
    }

    @Override
    protected void onDataBindingCreated(ActivityDeviceInfoBinding binding) {
        binding.titleBar.tvTitle.setText(R.string.ledger_device_info);
        binding.titleBar.ivBack.setOnClickListener(this);
        mAdapter = new ScrapDeviceInfoAdapter();
        mAdapter.setOnItemChildClickListener(this);
        binding.rvInfo.setLayoutManager(new LinearLayoutManager(this));
        binding.rvInfo.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .colorResId(R.color.divider_color).build());
        binding.rvInfo.setAdapter(mAdapter);
    }

    /**
     * In this file only the back icon registers this listener, so every click here closes the
     * screen.
     */
    @Override
    public void onClick(View v) {
        v2.ClickTracker.onClick(v);
        this.finish();
    }

    /**
     * Value text opens a bubble only when its last line is ellipsized. The tips icon always opens
     * a bubble with the row's tipsContent.
     */
    @Override
    public void onItemChildClick(BaseDataBoundListAdapter adapter, View view, int position) {
        DeviceInfo item = mAdapter.getItem(position);
        if (item == null) return;
        int viewId = view.getId();
        if (viewId == R.id.tv_value) {
            TextView textView = (TextView) view;
            // Show the full text only when the last line is truncated
            int ellipsisCount = textView.getLayout().getEllipsisCount(textView.getLineCount() - 1);
            if (ellipsisCount > 0) {
                showBubbleDialog(view, item.attrValue);
            }
        } else if (viewId == R.id.iv_tips) {
            showBubbleDialog(view, item.tipsContent);
        }
    }

    /**
     * Builds a fresh bubble each time, anchored above the tapped view with an 8-unit offset. The
     * colour string is parsed as an ARGB hex value.
     */
    private void showBubbleDialog(View view, String content) {
        LayoutInflater inflater = LayoutInflater.from(this);
        View contentView = inflater.inflate(R.layout.layout_tips_dialog, null);
        TextView tvContent = contentView.findViewById(R.id.tv_content);
        tvContent.setText(content);
        BubbleLayout bubbleLayout = new BubbleLayout(this);
        bubbleLayout.setBubbleColor(Color.parseColor("#bf000000"));
        BubbleDialog dialog = new BubbleDialog(this).setBubbleContentView(contentView)
                .setTransParentBackground().setClickedView(view)
                .setBubbleLayout(bubbleLayout).setOffsetY(8)
                .setPosition(BubbleDialog.Position.TOP);
        dialog.setThroughEvent(false, true);
        if (dialog.isShowing()) {
            dialog.dismiss();
        } else dialog.show();
    }
}
