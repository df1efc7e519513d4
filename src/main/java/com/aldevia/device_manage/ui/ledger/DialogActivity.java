/*
 * Shows a bottom-anchored, dialog-style screen that hosts a FilterTypeFragment for picking a
 * device type or a space. The caller builds the launch Intent with buildIntent, passing an
 * IntentData. initView reads that IntentData back, sets the title and button visibility, and adds
 * the fragment. The chosen item is posted over EventBus as a NotifyItem, either by the fragment or
 * by the confirm button through selectCurrentItem.
 */
package com.aldevia.device_manage.ui.ledger;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import v2.ClickTracker;

import com.aldevia.device_manage.R;
import com.aldevia.device_manage.base.BaseFragmentActivity;
import com.aldevia.device_manage.http.model.RestfulEnum;
import com.aldevia.device_manage.utils.DisplayUtils;

import java.io.Serializable;

public class DialogActivity extends BaseFragmentActivity implements View.OnClickListener {

    public static final String INTENT_DATA = "data";

    private FilterTypeFragment mFilterTypeFragment;

    private TextView mTitle, mCancel, mConfirm;

    /**
     * IntentData is Serializable, so it travels as an extra under INTENT_DATA and is read back
     * with getSerializableExtra in initView.
     */
    public static Intent buildIntent(Context context, IntentData data) {
        Intent intent = new Intent();
        intent.setClass(context, DialogActivity.class);
        intent.putExtra(INTENT_DATA, data);
        return intent;
    }

    @Override
    protected int getContainerId() {
        return R.id.container;
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_dialog_activity;
    }

    @Override
    protected void initView() {
        // Sets the width to full screen and the height to 384dp converted to pixels, with bottom
        // gravity, so the window sits as a sheet along the bottom edge.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, DisplayUtils.dip2px(384.0F));
        getWindow().getAttributes().gravity = Gravity.BOTTOM;
        mTitle = findViewById(R.id.tv_title);
        mCancel = findViewById(R.id.tv_back);
        mConfirm = findViewById(R.id.tv_next_step);
        IntentData data = (IntentData) getIntent().getSerializableExtra(INTENT_DATA);
        // Without data the title is not set and no fragment is added, so confirm will only finish
        // the activity.
        if (data == null) {
            return;
        }
        mTitle.setText(data.title);
        mConfirm.setVisibility(data.showNext ? View.VISIBLE : View.GONE);
        mCancel.setVisibility(!data.showCancel ? View.GONE : View.VISIBLE);
        mFilterTypeFragment = FilterTypeFragment.newInstance(data);
        navigateTo(mFilterTypeFragment);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        // mCancel and mConfirm are looked up in initView, so they must be set before listeners are
        // attached here.
        mCancel.setOnClickListener(this);
        mConfirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        ClickTracker.onClick(v);
        int id = v.getId();
        if (id == R.id.tv_back) {
            finish();
        } else if (id == R.id.tv_next_step) {
            // finish() on the next line runs even when the fragment finds no selection and only
            // shows its toast.
            if (mFilterTypeFragment != null) {
                mFilterTypeFragment.selectCurrentItem();
            }
            finish();
        }
    }

    /**
     * Launch settings: showCancel and showNext toggle the two buttons, offline switches the
     * fragment to its offline data sources, filterType picks the device-type or space tree,
     * projectId selects the project whose root space is loaded, and notifyPos is echoed back in
     * NotifyItem.
     */
    public static class IntentData implements Serializable {
        public boolean showCancel;
        public boolean showNext;
        public boolean offline;
        public RestfulEnum.FilterType filterType;
        public String title;
        public int notifyPos;
        public String projectId;

        public IntentData(String title, boolean showCancel, boolean showNext, boolean offline, RestfulEnum.FilterType filterType, int notifyPos, String projectId) {
            this.filterType = filterType;
            this.title = title;
            this.showCancel = showCancel;
            this.showNext = showNext;
            this.offline = offline;
            this.notifyPos = notifyPos;
            this.projectId = projectId;
        }
    }

    /**
     * EventBus event carrying the caller's notifyPos, the selected item and the filter type it
     * came from.
     */
    public static class NotifyItem {
        public int notifyPos;
        public Object source;
        public RestfulEnum.FilterType filterType;

        public NotifyItem(int notifyPos, Object source, RestfulEnum.FilterType filterType) {
            this.notifyPos = notifyPos;
            this.filterType = filterType;
            this.source = source;
        }
    }
}
