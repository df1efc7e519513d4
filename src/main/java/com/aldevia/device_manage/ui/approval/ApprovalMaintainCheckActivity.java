/*
 * Shows one rectification-acceptance approval and lets the current approver approve or refuse it
 * with a written opinion. The route payload supplies the approval id, and initData registers three
 * LiveData observers before requesting the approval detail. A successful detail load appends its
 * rows to the shared adapter, fills the opinion fields and then requests the maintain-check items,
 * whose rows are appended after the approval rows. A successful update posts an
 * ApprovalUpdateEvent and closes the screen.
 */
package com.aldevia.device_manage.ui.approval;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.aldevia.device_manage.R;
import com.aldevia.device_manage.base.BaseDataBoundActivity;
import com.aldevia.device_manage.databinding.ActivityApprovalDetailBinding;
import com.aldevia.device_manage.event.ApprovalUpdateEvent;
import com.aldevia.device_manage.http.model.ApiResponse;
import com.aldevia.device_manage.ui.approval.adapter.TitleContentItemAdapter;
import com.aldevia.device_manage.ui.approval.model.Approval;
import com.aldevia.device_manage.ui.approval.model.MaintainCheck;
import com.aldevia.device_manage.ui.approval.model.TitleContentItem;
import com.aldevia.device_manage.vm.approval.ApprovalViewModel;
import com.aldevia.device_manage.vm.approval.MaintainCheckViewModel;
import com.aldevia.device_manage.widgets.bubbledialog.BubbleDialog;
import com.aldevia.device_manage.widgets.bubbledialog.BubbleLayout;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import org.json.JSONException;
import org.json.JSONObject;

@Route(path = "/device_manage/approval_manage/approval_process/rectification_acceptance")
public class ApprovalMaintainCheckActivity extends BaseDataBoundActivity<ActivityApprovalDetailBinding>
        implements View.OnClickListener, OnItemChildClickListener {

    /**
     * Filled by ARouter.inject in onDataBindingCreated; expected to be a JSON object string
     * carrying "id" and "ref_id" keys.
     */
    @Autowired(name = "payload")
    public String payload;
    public String mApprovalId;
    public String mRefId;
    private ApprovalViewModel mApprovalViewModel;
    private MaintainCheckViewModel mMaintainCheckViewModel;
    private Approval mApproval;
    private MaintainCheck mMaintainCheck;
    private TitleContentItemAdapter mAdapter;

    /**
     * Nothing is observed or requested when no payload was routed in. If either JSON key is
     * missing, the parse stops at that key and the fields read so far keep their values.
     */
    @Override
    protected void initData() {
        if (payload == null) return;
        try {
            JSONObject jsonObject = new JSONObject(payload);
            mApprovalId = jsonObject.getString("id");
            mRefId = jsonObject.getString("ref_id");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ViewModelProvider viewModelProvider = new ViewModelProvider(this);
        mMaintainCheckViewModel = viewModelProvider.get(MaintainCheckViewModel.class);
        mApprovalViewModel = viewModelProvider.get(ApprovalViewModel.class);
        // The loading indicator is shown here and stays up across the follow-up maintain-check
        // request; it is cancelled by that request's result, or here on failure or an empty
        // detail.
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
                        Approval approval = approvalApiResponse.data;
                        if (approval != null) {
                            mApproval = approval;
                            // Approval rows are added before the maintain-check request is issued,
                            // so they always precede the maintain-check rows in the list.
                            mAdapter.addData(mMaintainCheckViewModel.approvalConvertToTitleContentItems(mApproval));
                            initApprovalOpinion();
                            // The request uses the ref id from the loaded approval, not mRefId
                            // parsed from the payload.
                            mMaintainCheckViewModel.getMaintainCheckItems(mApproval.getRefId());
                        } else {
                            cancelLoading();
                            showToast("查不到审批详情");
                        }
                        break;
                }
            }
        });

        mMaintainCheckViewModel.getMaintainCheckItemsResult().observe(this, new Observer<ApiResponse<MaintainCheck>>() {
            @Override
            public void onChanged(ApiResponse<MaintainCheck> maintainCheckApiResponse) {
                switch (maintainCheckApiResponse.state) {
                    // No showLoading here, because the indicator from the detail request is still
                    // showing.
                    case LOADING:
                        break;
                    case FAILED:
                        cancelLoading();
                        showToast(maintainCheckApiResponse.message);
                        break;
                    case SUCCESS:
                        cancelLoading();
                        MaintainCheck maintainCheck = maintainCheckApiResponse.data;
                        if (maintainCheck != null) {
                            mMaintainCheck = maintainCheck;
                            // addData appends, so the maintain-check rows follow the approval rows
                            // already in the adapter.
                            mAdapter.addData(mMaintainCheckViewModel.maintainCheckConvertToTitleContentItems(mMaintainCheck));
                        }
                        break;
                }
            }
        });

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
                        // The response data is forwarded in the event so other screens can react
                        // to the update before this one finishes.
                        EventBus.getDefault().post(new ApprovalUpdateEvent(stringApiResponse.data));
                        finish();
                        break;
                }
            }
        });
        mApprovalViewModel.getApprovalDetail(mApprovalId);
    }

    @Override
    public void onClick(View v) {
        v2.ClickTracker.onClick(v);
        int viewId = v.getId();
        if (viewId == R.id.iv_back) {
            finish();
        } else if (viewId == R.id.btn_refuse) {
            updateApproval(false);
        } else if (viewId == R.id.btn_approve) {
            updateApproval(true);
        }
    }

    /**
     * Role names and saved remarks are matched by list index: index 0 is the engineer and index 1
     * is the PM. Only sizes 1 and 2 are handled, so any other size leaves the text views
     * unchanged.
     */
    private void initApprovalOpinion() {
        if (mApproval.getApprovalRoles() != null) {
            int size = mApproval.getApprovalRoles().size();
            switch (size) {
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
            int size = mApproval.getApprovalDetails().size();
            switch (size) {
                case 1:
                    getDataBinding().etEngineerOpinion.setText(mApproval.getApprovalDetails().get(0).getRemark());
                    break;
                case 2:
                    getDataBinding().etPmOpinion.setText(mApproval.getApprovalDetails().get(1).getRemark());
                    getDataBinding().etEngineerOpinion.setText(mApproval.getApprovalDetails().get(0).getRemark());
                    break;
            }
            // isPmApproval becomes true once at least one detail exists. For example, one detail
            // fills only the engineer remark and sets the flag, so the next opinion is taken from
            // the PM field.
            getDataBinding().setIsPmApproval(mApproval.getApprovalDetails().size() >= 1);
        }
        // Set even when the roles or details lists are null.
        getDataBinding().setIsApproved(mApproval.isApproved());
    }

    /**
     * Does nothing until mApproval is loaded. The opinion is read from the engineer field while no
     * approval detail exists, otherwise from the PM field. This matches the isPmApproval flag set
     * in initApprovalOpinion.
     */
    private void updateApproval(boolean approve) {
        if (mApproval == null) return;
        String opinion;
        if (mApproval.getApprovalDetails() == null || mApproval.getApprovalDetails().isEmpty()) {
            opinion = getDataBinding().etEngineerOpinion.getText().toString();
        } else {
            opinion = getDataBinding().etPmOpinion.getText().toString();
        }
        if (TextUtils.isEmpty(opinion)) {
            showToast(getString(R.string.approval_input_opinion_please));
            return;
        }
        // The check is on String.length, so the 300 limit counts UTF-16 units. A 301-unit opinion
        // shows the over-count toast and sends no request.
        if (opinion.length() > 300) {
            showToast(getString(R.string.approval_opinion_over_count));
            return;
        }
        mApprovalViewModel.updateApproval(mApproval.getId(), approve, opinion);
    }

    /**
     * Only the content text view triggers anything. A tap shows the full text in a bubble when it
     * is cut off.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        TitleContentItem item = mAdapter.getItem(position);
        if (item == null) return;
        int viewId = view.getId();
        if (viewId == R.id.tv_content) {
            TextView textView = (TextView) view;
            // Show the full text only when the last line is truncated
            int ellipsisCount = textView.getLayout().getEllipsisCount(textView.getLineCount() - 1);
            if (ellipsisCount > 0) {
                showBubbleDialog(view, item.getContent());
            }
        }
    }

    /**
     * A new dialog is built on each call, anchored above the tapped view with an 8-unit vertical
     * offset.
     */
    private void showBubbleDialog(View view, String content) {
        LayoutInflater inflater = LayoutInflater.from(this);
        View contentView = inflater.inflate(R.layout.layout_tips_dialog, null);
        TextView tvContent = contentView.findViewById(R.id.tv_content);
        tvContent.setText(content);
        BubbleLayout bubbleLayout = new BubbleLayout(this);
        // The colour string is parsed as an ARGB hex value.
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

    /**
     * The adapter and click listeners set up here must exist before initData's observers deliver,
     * because those observers append to mAdapter.
     */
    @Override
    protected void onDataBindingCreated(ActivityApprovalDetailBinding binding) {
        // Injection must happen before initData reads payload.
        ARouter.getInstance().inject(this);
        binding.titleBar.tvTitle.setText(R.string.approval_info);
        binding.titleBar.ivBack.setOnClickListener(this);

        mAdapter = new TitleContentItemAdapter();
        mAdapter.setOnItemChildClickListener(this);
        binding.rvApprovalInfo.setLayoutManager(new LinearLayoutManager(this));
        binding.rvApprovalInfo.setAdapter(mAdapter);

        binding.btnRefuse.setOnClickListener(this);
        binding.btnApprove.setOnClickListener(this);
    }
}
