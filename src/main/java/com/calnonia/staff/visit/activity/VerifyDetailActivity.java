/*
 * Shows one visit application for review and lets staff approve or reject it. The record and
 * project IDs arrive as intent extras, init asks VerifyDetailPresenter for the record, and
 * showDetail fills the fields and picks which panel to show from the audit status. Approving goes
 * from the dialog straight to the presenter. Rejecting first opens RejectActivity under request
 * code 100 and sends the reason once that screen returns. A successful outcome sets RESULT_OK and
 * closes the screen; a failure only dismisses the loading indicator and toasts the message.
 */
package com.calnonia.staff.visit.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.ToastUtils;
import com.norbelia.rx_base.mvp.IMVPActivity;
import com.norbelia.rx_base.widget.TitleBarLayout;
import com.calnonia.staff.visit.R;
import com.calnonia.staff.visit.bean.ApplyVerifyBean;
import com.calnonia.staff.visit.bean.RejectReq;
import app.visit.dialog.VisitVerifyDialog;
import v2.ClickTracker;

/**
 * 审核详情页面
 */

public class VerifyDetailActivity extends IMVPActivity<VerifyDetailView, VerifyDetailPresenter> implements VerifyDetailView {

    private TextView nameView;
    private TextView orgView;
    private TextView visitTimeView;
    private TextView purposeView;
    private TextView applyTimeView;
    private TextView resultView;
    private TextView verifyResultView;
    private LinearLayout verifyLayout;
    private LinearLayout resultLayout;
    private RelativeLayout verifyResultLayout;

    private VisitVerifyDialog verifyDialog;

    /**
     * Key of the record under review, read from the "intent_record" extra; the verify call sends
     * it directly and the reject call sends it inside RejectReq.
     */
    private String recordId;
    /**
     * Read from "intent_project_id"; only the detail query uses it.
     */
    private String projectId;
    /**
     * 格式化申请时间
     */
    private String formatApplyTime(String time) {
        try {
            // Turns a timestamp laid out as yyyy-MM-dd HH:mm:ss into yyyy/MM/dd HH:mm. Each dash
            // becomes a slash without changing the length, so the cut at 16 characters still falls
            // right after the minutes. Null, empty or shorter input gives an empty string.
            if (!TextUtils.isEmpty(time) && time.length() >= 16) {
                time = time.replaceAll("-", "/");
                return time.substring(0, 16);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 格式化访问时间
     */
    private String formatVisitDate(String time) {
        try {
            // Expects the month at characters 5–6 and the day at 8–9, as in yyyy-MM-dd. parseInt
            // drops leading zeros, so a month field of 03 prints as 3. A non-numeric field throws
            // NumberFormatException, which is caught, so the result is an empty string, the same
            // as for null or short input.
            if (!TextUtils.isEmpty(time) && time.length() >= 10) {
                String month = time.substring(5, 7);
                String day = time.substring(8, 10);
                return Integer.parseInt(month) + "月" + Integer.parseInt(day) + "日";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 显示审核弹窗
     */
    private void showVerifyDialog() {
        // The dialog and its listener are built on the first tap and reused on later taps.
        if (verifyDialog == null) {
            verifyDialog = new VisitVerifyDialog();
            verifyDialog.setListener(new VisitVerifyDialog.VerifyListener() {
                @Override
                public void onPass() {
                    verifyDialog.dismiss();
                    // Without a record key there is nothing to approve, so the dialog just closes
                    // and no request is sent.
                    if (!TextUtils.isEmpty(recordId)) {
                        mPresenter.verify(recordId);
                    }
                }

                @Override
                public void onReject() {
                    verifyDialog.dismiss();
                    Intent intent = new Intent(VerifyDetailActivity.this, RejectActivity.class);
                    // Request code 100 routes the RejectActivity result to the reject branch of
                    // onActivityResult.
                    startActivityForResult(intent, 100);
                }
            });
        }
        verifyDialog.show(getSupportFragmentManager(), "verify");
    }


    @Override
    public void showVerifySuccess() {
        dismissLoading();
        ToastUtils.showShort(R.string.calnonia_staff_verify_success);
        // RESULT_OK tells the screen that opened this one that the record's state changed.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void createView() {
        setContentView(R.layout.calnonia_staff_visit_activity_verify_detail);
        // The caller must supply both extras; if either is missing, init skips the detail request.
        recordId = getIntent().getStringExtra("intent_record");
        projectId = getIntent().getStringExtra("intent_project_id");
        TitleBarLayout titleBar = (TitleBarLayout) $(R.id.title_bar);
        titleBar.setTitleCenter(true);

        nameView = (TextView) $(R.id.tv_name);
        orgView = (TextView) $(R.id.tv_org);
        visitTimeView = (TextView) $(R.id.tv_visit_time);
        purposeView = (TextView) $(R.id.tv_purpose);
        applyTimeView = (TextView) $(R.id.tv_apply_time);
        resultView = (TextView) $(R.id.tv_result);
        verifyLayout = (LinearLayout) $(R.id.ll_verify);
        resultLayout = (LinearLayout) $(R.id.ll_result);
        verifyResultLayout = (RelativeLayout) $(R.id.rl_verify_result);
        verifyResultView = (TextView) $(R.id.tv_verify_result);


        Button btnVerify = (Button) $(R.id.btn_vertify);
        btnVerify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                showVerifyDialog();

            }
        });

    }

    @Override
    public void showRejectSuccess() {
        dismissLoading();
        ToastUtils.showShort(R.string.calnonia_staff_reject_success);
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void init() {
        super.init();
        // Both IDs are needed for the detail query. Without them no loading indicator is shown and
        // the fields stay unfilled.
        if (TextUtils.isEmpty(recordId) || TextUtils.isEmpty(projectId)) {
            return;
        }
        showLoading();
        mPresenter.requestDetail(recordId, projectId);
    }

    @Override
    public void showError(String error) {
        dismissLoading();
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 100:
                    if (data != null) {
                        // The reason is sent as returned, even if the extra is absent and it is
                        // null. Loading stays visible until showRejectSuccess or showRejectError
                        // dismisses it.
                        String reason = data.getStringExtra("intent_reject");
                        showLoading();
                        RejectReq reqBean = new RejectReq();
                        reqBean.setRecordId(recordId);
                        reqBean.setReason(reason);
                        mPresenter.reject(reqBean);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Closes the dialog only if it was ever created. The state-loss variant avoids an
        // exception when this runs after the activity has saved its state.
        if (verifyDialog != null) {
            verifyDialog.dismissAllowingStateLoss();
        }
        super.onDestroy();
    }

    @Override
    public void showRejectError(String error) {
        dismissLoading();
        ToastUtils.showShort(error);
    }


    @Override
    public void showVerifyError(String error) {
        dismissLoading();
        ToastUtils.showShort(error);
    }

    @Override
    public void showDetail(ApplyVerifyBean data) {
        dismissLoading();
        // A null payload only hides the loading indicator; every field keeps its layout default.
        if (data != null) {
            nameView.setText(data.getUserName());
            orgView.setText(data.getOrgName());
            String visitTime = formatVisitDate(data.getVisitStartTime()) + " - " + formatVisitDate(data.getVisitEndTime());
            visitTimeView.setText(visitTime);
            int purpose = data.getVisitPurpose();
            // Purpose values other than 1 and 2 leave the purpose text untouched.
            switch (purpose) {
                case 1:
                    purposeView.setText(R.string.calnonia_staff_visit_purpose_survy);
                    break;
                case 2:
                    purposeView.setText(R.string.calnonia_staff_visit_purpose_inspect);
                    break;
                default:
                    break;
            }
            applyTimeView.setText(formatApplyTime(data.getApplyTime()));
            int auditState = data.getAuditStatus();
            // Status 1 is the only case that shows the verify action panel. Statuses 2, 4 and 5
            // show only a result label, and 3 also reveals the reject-reason row. For example,
            // auditStatus 3 hides ll_verify, shows ll_result with the state_3 text, and fills
            // tv_verify_result with getRejectReason(). Any other value leaves every panel as the
            // layout declared it.
            switch (auditState) {
                case 1:
                    resultLayout.setVisibility(View.GONE);
                    verifyLayout.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    resultLayout.setVisibility(View.VISIBLE);
                    verifyLayout.setVisibility(View.GONE);
                    resultView.setText(R.string.calnonia_staff_visit_verify_state_2);

                    break;
                case 3:
                    resultLayout.setVisibility(View.VISIBLE);
                    verifyLayout.setVisibility(View.GONE);
                    resultView.setText(R.string.calnonia_staff_visit_verify_state_3);
                    verifyResultView.setText(data.getRejectReason());
                    verifyResultLayout.setVisibility(View.VISIBLE);
                    break;
                case 4:
                    resultLayout.setVisibility(View.VISIBLE);
                    verifyLayout.setVisibility(View.GONE);
                    resultView.setText(R.string.calnonia_staff_visit_verify_state_4_1);
                    break;
                case 5:
                    resultLayout.setVisibility(View.VISIBLE);
                    verifyLayout.setVisibility(View.GONE);
                    resultView.setText(R.string.calnonia_staff_visit_verify_state_5);
                    break;
                default:
                    break;
            }
        }
    }

}
