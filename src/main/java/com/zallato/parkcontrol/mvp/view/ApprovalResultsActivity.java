/*
 * Shows one long-term rental application and lets the approver pass or reject it. onCreate binds
 * the layout, injects id, status and projid, then initView creates the presenter, requests the
 * details by id and sets what is visible from status. onDataSuccess fills the labels and stores
 * the detail bean and contract times, which both buttons send back through getRefuse. A successful
 * decision posts STATUS_CHANGE on EventBus and closes the page.
 */
package com.zallato.parkcontrol.mvp.view;

import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.zallato.parkcontrol.R;
import com.zallato.parkcontrol.base.BaseMvpActivity;
import com.zallato.parkcontrol.databinding.ActivityApprovalResultsBinding;
import com.zallato.parkcontrol.http.bean.ApprovalDetailEntity;
import com.zallato.parkcontrol.http.bean.NomorEntity;
import com.zallato.parkcontrol.mvp.contract.ApprovalResultContract;
import com.zallato.parkcontrol.mvp.presenter.ApprovalResultPresenter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import v2.ClickTracker;

@Route(path = "/parking_control/approval/ApprovalResultsActivity")
public class ApprovalResultsActivity extends BaseMvpActivity<ApprovalResultPresenter> implements ApprovalResultContract.View {
    private ActivityApprovalResultsBinding binding;
    /**
     * Stays null until onDataSuccess gets a "200" response carrying data; both buttons return
     * early while it is null.
     */
    private ApprovalDetailEntity.DataBean data;
    @Autowired
    String id;

    @Autowired
    String status;

    @Autowired
    String projid;

    /**
     * StartTime and EndTime start empty and are replaced from the detail response, then sent
     * unchanged with the decision.
     */
    private String StartTime="";

    private String EndTime="";

    /**
     * Posted as the EventBus event after a decision succeeds; it is public static so receivers can
     * compare against the same string.
     */
    public static String STATUS_CHANGE="STATUS_CHANGE";


    /**
     * Appends the escaped value in a grey font after the label, so ("车位号：", "A<1") becomes
     * "车位号：<font color='#66645D'>A&lt;1</font>". String.valueOf turns a null value into "null".
     */
    private Spanned getString2Html(String first, String end) {
        // the value comes from the server, so it is escaped before being parsed as HTML
        String htmlString = first + "<font color='#66645D'>" + TextUtils.htmlEncode(String.valueOf(end)) + "</font>";
        return Html.fromHtml(htmlString);
    }

    private void initClick() {


        binding.titleAppr.titleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                ClickTracker.onClick(v);
                finish();
            }
        });
        binding.titleAppr.titleText.setText("长租申请审批");
        // Pass sends decision code "03" and accepts an empty reason; refuse sends "02" and
        // requires one. Otherwise both send the same arguments.
        binding.apprButtonPass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                ClickTracker.onClick(v);
                String reason = binding.apprResultEdittext.getText().toString().trim();
                if (data == null) {
                    return;
                }
                mPresenter.getRefuse(data.getId(),reason,EndTime,data.getParkId(),projid,data.getSpaceNo(),StartTime,"03");
            }
        });
        binding.apprButtonRefuse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                ClickTracker.onClick(v);
                String reason = binding.apprResultEdittext.getText().toString().trim();
                // trim() never returns null, so in practice the empty check is what blocks a
                // refusal without a reason.
                if(reason == null || reason.isEmpty()){
                    showToast("请输入拒绝理由");
                    return;
                }
                if (data == null) {
                    return;
                }
                mPresenter.getRefuse(data.getId(),reason,EndTime,data.getParkId(),projid,data.getSpaceNo(),StartTime,"02");
            }
        });
    }

    private void initView() {
        // The view is attached before getData so that the response can reach onDataSuccess or
        // onError.
        mPresenter = new ApprovalResultPresenter(this);
        mPresenter.attachView(this);
        mPresenter.getData(id);
        // Any status other than the three handled strings leaves the layout as declared. Decided
        // applications show the result text and hide the buttons and reason input.
        if (status.equals("待审核")) {
            binding.apprRel1.setVisibility(View.GONE);
            binding.apprStatusImg.setImageResource(R.drawable.appro_wait_img_lootom);
        } else if (status.equals("已通过")) {
            binding.apprRel1.setVisibility(View.VISIBLE);
            binding.apprResultStatus.setVisibility(View.VISIBLE);
            binding.apprButtonLayout.setVisibility(View.GONE);
            binding.apprResultLaout.setVisibility(View.GONE);
            binding.apprStatusImg.setImageResource(R.mipmap.appr_passed);
        } else if (status.equals("未通过")) {
            binding.apprStatusImg.setImageResource(R.drawable.appro_pass_img_lootom);
            binding.apprRel1.setVisibility(View.VISIBLE);
            binding.apprResultStatus.setVisibility(View.VISIBLE);
            binding.apprButtonLayout.setVisibility(View.GONE);
            binding.apprResultLaout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_approval_results);
        // Runs before initView, which reads id and status.
        ARouter.getInstance().inject(this);
        initView();
        initClick();
    }

    @Override
    public void onDataSuccess(final ApprovalDetailEntity listResult) {
        // A non-"200" response shows the server message and leaves data null, so the buttons stay
        // inactive.
        if (!listResult.getCode().equals("200")) {
            showToast(listResult.getMsg());
            return;
        }
        ApprovalDetailEntity.DataBean data = listResult.getData();
        if(data == null){
            return;
        }
        this.data = data;
        binding.apprLocationName.setText(listResult.getData().getAuthorizeArea());
        binding.apprLocationNum.setText(getString2Html("车位号：", listResult.getData().getSpaceNo()));
        binding.apprLocationType.setText(getString2Html("收费套餐：", listResult.getData().getPackageName()));
        binding.apprLocationCycle.setText(getString2Html("授权周期：", listResult.getData().getAuthorizeTime().toString()));
        binding.apprLocationTime.setText(getString2Html("申请时间：", listResult.getData().getApplyTime()));
        binding.apprLocationUsed.setText(getString2Html("车位用途：", listResult.getData().getParkUsing()));
        binding.apprLocationMoney.setText(getString2Html("车位单价：", "¥" + listResult.getData().getParkPrice()));
        binding.apprMsgNum.setText(getString2Html("授权区域：", "" + listResult.getData().getAuthorizeArea()));
        binding.apprMsgDate.setText(getString2Html("合约开始时间：", "" + listResult.getData().getStartTime()));
        binding.apprMgsDateend.setText(getString2Html("合约截止时间：", "" + listResult.getData().getEndTime()));
        binding.apprMsgMoney.setText(getString2Html("参考金额：", "¥" + listResult.getData().getReferPrice()));

        // Kept for the later getRefuse call, which sends them back as the contract start and end.
        StartTime = listResult.getData().getStartTime();
        EndTime = listResult.getData().getEndTime();

        binding.apprOwnerName.setText(getString2Html("姓名：", "" + listResult.getData().getUserName()));
        binding.apprOwnerPhone.setText(getString2Html("联系电话：", "" + listResult.getData().getTelephone()));
        List<String> authorizeCars = listResult.getData().getAuthorizeCars();
        String authorizedCarsText = "";
        // Joins the cars with commas, so ["A1","B2"] gives "A1,B2" and an empty list gives an
        // empty string.
        if (authorizeCars.size() > 0) {
            authorizedCarsText = authorizeCars.get(0);
            for (int i = 1; i < authorizeCars.size(); i++) {
                authorizedCarsText += "," + authorizeCars.get(i);
            }
        }

        binding.apprOwnerDate.setText(getString2Html("授权车辆：", authorizedCarsText));

        // Pending applications keep the status fields as laid out; only the two decided states
        // fill them.
        if (!status.equals("待审核")) {
            if (status.equals("已通过")) {
                binding.apprStatus.setText("审核通过");
                binding.apprStatusTime.setText("完成时间：" + listResult.getData().getApplyTime());
                binding.apprStatusName.setText("审批人：" + listResult.getData().getUserName());
                binding.apprResultStatus.setText(listResult.getData().getApproveIdea());
            } else if (status.equals("未通过")) {
                binding.apprStatus.setText("审核不通过");
                binding.apprStatusTime.setText("完成时间：" + listResult.getData().getApplyTime());
                binding.apprStatusName.setText("审批人：" + listResult.getData().getUserName());
                binding.apprResultStatus.setText(listResult.getData().getApproveIdea());
            }
        }
    }

    @Override
    public void onError(final Throwable e) {
        // Shows the throwable's message as a toast and leaves the screen as it is.
        showToast(e.getMessage());
    }

    @Override
    public void onRefuseSuccess(NomorEntity listResult) {
        if (!listResult.getCode().equals("200")) {
            showToast(listResult.getMsg());
            return;
        }
        showToast("操作成功");
        // Posted before finish so that listeners can refresh their lists once this page closes.
        EventBus.getDefault().post(STATUS_CHANGE);
        finish();
    }
}
