/*
 * Shows one device-retirement approval and lets the reviewer approve or refuse it. The routed
 * payload is parsed for the approval id, and initData wires three observers before it requests the
 * approval detail. A detail success fills the rows and opinion fields, then requests the scrap
 * devices by the approval's own ref id. The device result appends further rows and keeps the
 * device list for the row click. A successful decision posts an ApprovalUpdateEvent with the
 * response data and closes the screen.
 */
package com.aldevia.device_manage.ui.approval;

import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.aldevia.device_manage.R;
import com.aldevia.device_manage.base.BaseDataBoundActivity;
import com.aldevia.device_manage.databinding.ActivityApprovalDetailBinding;
import com.aldevia.device_manage.event.ApprovalUpdateEvent;
import com.aldevia.device_manage.http.model.ApiResponse;
import com.aldevia.device_manage.ui.approval.adapter.TitleContentItemAdapter;
import com.aldevia.device_manage.ui.approval.model.Approval;
import com.aldevia.device_manage.ui.approval.model.ScrapDevice;
import com.aldevia.device_manage.ui.approval.model.ScrapDeviceDetail;
import com.aldevia.device_manage.ui.approval.model.TitleContentItem;
import com.aldevia.device_manage.vm.approval.ApprovalViewModel;
import com.aldevia.device_manage.vm.approval.ScrapDeviceViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import v2.ClickTracker;

import org.json.JSONException;
import org.json.JSONObject;

@Route(path = "/device_manage/approval_manage/approval_process/equipment_retirement")
public class ApprovalDeviceScrapActivity extends BaseDataBoundActivity<ActivityApprovalDetailBinding> implements View.OnClickListener, OnItemClickListener {

    /**
     * Filled by the ARouter inject call in onDataBindingCreated. It is expected to be a JSON
     * object text with string keys "id" and "ref_id".
     */
    @Autowired(name = "payload")
    public String payload;

    /**
     * Id passed to getApprovalDetail at the end of initData.
     */
    public String mApprovalId;
    public String mRefId;

    private ScrapDeviceViewModel mViewModel;
    private ApprovalViewModel mApprovalViewModel;
    private TitleContentItemAdapter mAdapter;

    /**
     * Null until the scrap-device response succeeds with data; it is what the scrap-device row
     * click hands to ScrapDeviceListActivity.
     */
    private ArrayList<ScrapDevice> scrapDevices;

    /**
     * Null until the detail request succeeds; updateApproval does nothing while it is null.
     */
    private Approval mApproval;

    @Override
    protected void onDataBindingCreated(ActivityApprovalDetailBinding binding) {
        ARouter.getInstance().inject(this);

        binding.titleBar.tvTitle.setText(R.string.approval_info);
        binding.titleBar.ivBack.setOnClickListener(this);
        mAdapter = new TitleContentItemAdapter();
        mAdapter.setOnItemClickListener(this);
        binding.rvApprovalInfo.setLayoutManager(new LinearLayoutManager(this));
        binding.rvApprovalInfo.setAdapter(mAdapter);
        binding.btnRefuse.setOnClickListener(this);
        binding.btnApprove.setOnClickListener(this);
    }

    /**
     * Approval roles and details are read by position: index 0 feeds the engineer fields and index
     * 1 the PM fields. Sizes other than 1 or 2 leave those fields as they were. With one detail,
     * only the engineer remark is filled, isPmApproval becomes true, and updateApproval then reads
     * the PM field.
     */
    private void initApprovalOpinion() {
        if (mApproval.getApprovalRoles() != null) {
            switch (mApproval.getApprovalRoles().size()) {
                case 1:
                    getDataBinding().tvEngineerOpinion.setText(mApproval.getApprovalRoles().get(0).getName());
                    break;
                case 2:
                    getDataBinding().tvPmOpinion.setText(mApproval.getApprovalRoles().get(1).getName());
                    getDataBinding().tvEngineerOpinion.setText(mApproval.getApprovalRoles().get(0).getName());
                    break;
            }
        }
        if (mApproval.getApprovalDetails() != null) {
            switch (mApproval.getApprovalDetails().size()) {
                case 1:
                    getDataBinding().etEngineerOpinion.setText(mApproval.getApprovalDetails().get(0).getRemark());
                    break;
                case 2:
                    getDataBinding().etPmOpinion.setText(mApproval.getApprovalDetails().get(1).getRemark());
                    getDataBinding().etEngineerOpinion.setText(mApproval.getApprovalDetails().get(0).getRemark());
                    break;
            }
            getDataBinding().setIsPmApproval(mApproval.getApprovalDetails().size() >= 1);
        }
        getDataBinding().setIsApproved(mApproval.isApproved());
    }

    private void initBaseInfo() {
        List<TitleContentItem> resultBean = mViewModel.approvalConvertToTitleContentItems(mApproval);
        mAdapter.addData(resultBean);
    }

    @Override
    protected void initData() {
        // Without a payload no view model or observer is set up, so the screen loads nothing.
        if (payload == null) {
            return;
        }
        // A missing key or malformed text throws JSONException, which is only printed. Setup then
        // goes on with whatever ids were parsed.
        try {
            JSONObject jsonObject = new JSONObject(payload);
            mApprovalId = jsonObject.getString("id");
            mRefId = jsonObject.getString("ref_id");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mViewModel = new ViewModelProvider(this).get(ScrapDeviceViewModel.class);
        mApprovalViewModel = new ViewModelProvider(this).get(ApprovalViewModel.class);

        // This observer has no LOADING case. The spinner shown by the detail request's LOADING
        // stays up until this request succeeds or fails.
        mViewModel.getScrapDevicesResult().observe(this, new Observer<ApiResponse<ScrapDeviceDetail>>() {
            @Override
            public void onChanged(ApiResponse<ScrapDeviceDetail> scrapDeviceDetailApiResponse) {
                switch (scrapDeviceDetailApiResponse.state) {
                    case SUCCESS:
                        cancelLoading();
                        if (scrapDeviceDetailApiResponse.data != null) {
                            // Cast to ArrayList so the same list can later be passed to
                            // ScrapDeviceListActivity.buildIntent.
                            scrapDevices = (ArrayList<ScrapDevice>) scrapDeviceDetailApiResponse.data.getDevices();
                            mAdapter.addData(mViewModel.scrapDeviceDetailConvertToTitleContentItems(scrapDeviceDetailApiResponse.data));
                        }
                        break;
                    case FAILED:
                        cancelLoading();
                        showToast(scrapDeviceDetailApiResponse.message);
                        break;
                    default:
                        break;
                }
            }
        });

        // On success the loading indicator is left on, because the scrap-device request started
        // here cancels it. Approval rows are added first, so device rows always follow them in the
        // list.
        mApprovalViewModel.getApprovalDetailResult().observe(this, new Observer<ApiResponse<Approval>>() {
            @Override
            public void onChanged(ApiResponse<Approval> approvalApiResponse) {
                switch (approvalApiResponse.state) {
                    case LOADING:
                        showLoading();
                        break;
                    case FAILED:
                        cancelLoading();
                        showToast(approvalApiResponse.message);
                        break;
                    case SUCCESS:
                        if (approvalApiResponse.data != null) {
                            mApproval = approvalApiResponse.data;
                            mAdapter.addData(mViewModel.approvalConvertToTitleContentItems(mApproval));
                            initApprovalOpinion();
                            mViewModel.getScrapDevices(mApproval.getRefId());
                        } else {
                            cancelLoading();
                            showToast("查不到审批详情");
                        }
                        break;
                    default:
                        break;
                }
            }
        });

        // The response data is posted as the event's id. ApprovalListActivity matches it against
        // its rows to drop the decided approval.
        mApprovalViewModel.getApprovalUpdateResult().observe(this, new Observer<ApiResponse<String>>() {
            @Override
            public void onChanged(ApiResponse<String> stringApiResponse) {
                switch (stringApiResponse.state) {
                    case LOADING:
                        showLoading();
                        break;
                    case FAILED:
                        cancelLoading();
                        showToast(stringApiResponse.message);
                        break;
                    case SUCCESS:
                        cancelLoading();
                        showToast(getString(R.string.approval_commit_success));
                        EventBus.getDefault().post(new ApprovalUpdateEvent(stringApiResponse.data));
                        finish();
                        break;
                    default:
                        break;
                }
            }
        });
        // This is the only request started directly; the device request and all row filling chain
        // from its result.
        mApprovalViewModel.getApprovalDetail(mApprovalId);
    }

    @Override
    public void onClick(View v) {
        ClickTracker.onClick(v);
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.btn_refuse) {
            updateApproval(false);
        } else if (id == R.id.btn_approve) {
            updateApproval(true);
        }
    }

    /**
     * The opinion comes from the PM field once any approval detail exists, otherwise from the
     * engineer field. This matches the isPmApproval flag set in initApprovalOpinion. Text of
     * exactly 300 characters is sent, while 301 is rejected with a toast.
     */
    private void updateApproval(boolean isPass) {
        if (mApproval == null) {
            return;
        }
        final String opinion;
        if (mApproval.getApprovalDetails() != null && !mApproval.getApprovalDetails().isEmpty()) {
            opinion = getDataBinding().etPmOpinion.getText().toString();
        } else {
            opinion = getDataBinding().etEngineerOpinion.getText().toString();
        }
        if (TextUtils.isEmpty(opinion)) {
            showToast(getString(R.string.approval_input_opinion_please));
            return;
        }
        if (opinion.length() > 300) {
            showToast(getString(R.string.approval_opinion_over_count));
            return;
        }
        mApprovalViewModel.updateApproval(mApproval.getId(), isPass, opinion);
    }

    /**
     * Rows are matched by title text, so only a row whose title equals the approval_scrap_device
     * string opens the device list. It passes the loaded approval's project id and the kept
     * devices.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        TitleContentItem item = mAdapter.getItem(position);
        if (item == null) {
            return;
        }
        if (Objects.equals(getString(R.string.approval_scrap_device), item.getTitle())) {
            startActivity(ScrapDeviceListActivity.buildIntent(this, mApproval.getProjectId(), scrapDevices));
        }
    }
}
