/*
 * Lets the user choose, for a scanned code with no ledger entry, between linking it to an existing
 * device and registering a new one. newInstance stores the query and an offline flag in the
 * arguments. initView reads them into fields and wires three click targets. onClick checks the
 * matching permission and sends the host activity to either the offline or the online version of
 * the next fragment.
 */
package com.aldevia.device_manage.ui.ledger;

import android.os.Bundle;
import android.view.View;

import com.aldevia.device_manage.R;
import com.aldevia.device_manage.base.BaseFragment;
import com.aldevia.device_manage.base.BaseFragmentActivity;
import com.aldevia.device_manage.databinding.FragmentLinkOrAddDeviceBinding;
import com.aldevia.device_manage.model.DeviceManagePermission;
import com.aldevia.device_manage.ui.ledger.model.LedgerDevice;
import com.aldevia.device_manage.ui.ledger.model.QueryDevParam;
import com.aldevia.device_manage.ui.ledger.offline.AssociateOfflineDeviceFragment;
import com.aldevia.device_manage.ui.ledger.offline.LedgerDevInfoOfflineFragment;

import v2.ClickTracker;

/**
 * 将可关联或新增选项单独抽取成一个界面：用于区别具体操作
 */
public class LinkOrAddDeviceFragment extends BaseFragment<FragmentLinkOrAddDeviceBinding> implements View.OnClickListener {


    private QueryDevParam mParam;
    private boolean mOffline;

    public static LinkOrAddDeviceFragment newInstance(QueryDevParam param,boolean offline) {
        LinkOrAddDeviceFragment fragment = new LinkOrAddDeviceFragment();
        Bundle args = new Bundle();
        args.putSerializable(LedgerMainActivity.TAG_QR_CODE_INFO, param);
        args.putBoolean(LedgerMainActivity.TAG_OFFLINE, offline);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_link_or_add_device;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        getDataBinding().toolbar.ivBack.setOnClickListener(this);
        getDataBinding().toolbar.tvTitle.setText(getString(R.string.task_scan_code));
        getDataBinding().bgAssociate.setOnClickListener(this);
        getDataBinding().bgNew.setOnClickListener(this);
        if (getArguments() != null) {
            mParam = (QueryDevParam) getArguments().getSerializable(LedgerMainActivity.TAG_QR_CODE_INFO);
            // The false default keeps the online fragments when no flag was stored.
            mOffline=getArguments().getBoolean(LedgerMainActivity.TAG_OFFLINE,false);
        }
    }

    @Override
    public void onClick(View v) {
        ClickTracker.onClick(v);
        // With no attached activity there is nothing to navigate or finish, so the click is
        // ignored.
        if (getActivity() == null || getArguments() == null) {
            return;
        }
        int viewId = v.getId();
        if (viewId == R.id.iv_back) {
            getActivity().finish();
        } else if (viewId == R.id.bg_associate) {
            // Both the general permission and the associate-specific one must hold; otherwise only
            // a toast appears and the chooser stays open.
            if (DeviceManagePermission.hasPermissions() && DeviceManagePermission.hasAssociateLedgerDevPermission()) {
                // The host must be a BaseFragmentActivity, as the cast below requires; mOffline
                // picks the offline or online associate screen, each given the same query.
                BaseFragment fragment=mOffline? AssociateOfflineDeviceFragment.newInstance(mParam):AssociateDeviceFragment.newInstance(mParam);
                ((BaseFragmentActivity) getActivity()).navigateTo(fragment, true, true);
            } else {
                showToast(R.string.ledger_dev_associate_denied);
            }
        } else if (viewId == R.id.bg_new) {
            if (DeviceManagePermission.hasPermissions() && DeviceManagePermission.hasAddLedgerDevPermission()) {
                // A new device starts with only the project, code and code number from the query,
                // and baseInfo is set to null so the info screen opens empty. Mode 2 is passed
                // here instead of the 1 used for existing devices.
                LedgerDevice data = new LedgerDevice();
                data.projectId = mParam.projectId;
                data.dqId=mParam.qrCode;
                data.dqNo=mParam.qrCodeNo;
                data.baseInfo=null;
                BaseFragment fragment=mOffline?LedgerDevInfoOfflineFragment.newInstance(2, data):LedgerDevInfoFragment.newInstance(2, data);
                ((BaseFragmentActivity) getActivity()).navigateTo(fragment, true, true);
            } else {
                showToast(R.string.ledger_dev_add_denied);
            }
        }
    }
}
