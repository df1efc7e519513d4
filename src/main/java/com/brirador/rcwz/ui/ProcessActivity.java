/*
 * Screen for starting an approval process for a bill. The bill number and form name come from the
 * Intent, the subject line is built from the user name and form name, and the presenter's
 * organization lookup supplies a default organization (the first returned). Tapping the
 * organization opens SelectListActivity for a result that replaces it. Submit sends bill number,
 * subject, project code and form name through the presenter, and on success a dialog sets
 * RESULT_OK once the user dismisses it.
 */
package com.brirador.rcwz.ui;

import android.content.Intent;
import android.view.View;

import butterknife.BindView;

import com.brirador.rcwz.R;
import com.brirador.rcwz.base.BaseActivity;
import com.brirador.rcwz.bean.OrganizationBean;
import com.brirador.rcwz.dialog.AlertDialog;
import com.brirador.rcwz.dialog.DialogManager;
import com.brirador.rcwz.dialog.listener.OnDialogClickListener;
import com.brirador.rcwz.global.AppManager;
import com.brirador.rcwz.global.LocalManager;
import com.brirador.rcwz.mvp.annotation.InjectPresenter;
import com.brirador.rcwz.widget.CommonTitleView;
import com.brirador.rcwz.widget.XTextView;

import java.util.List;

public class ProcessActivity extends BaseActivity implements ProcessContract.View {

    public static final String EXTRA_BILL_NO = "extra_bill_no";
    public static final String EXTRA_BPMNAME = "extra_bpmname";

    /**
     * Request code for the organization picker; onActivityResult checks it together with
     * RESULT_OK.
     */
    private static final int RESULT_SELECT_ORGANIZATION_SUCCESS = 100;
    /**
     * Selection type sent to SelectListActivity as extra_select_type and expected back as
     * result_type, so a result of any other type is ignored.
     */
    private static final int ACTIVITY_RESULT_TYPE = 3;

    @InjectPresenter
    private ProcessPresenter mPresenter;

    @BindView(R.id.title_view)
    CommonTitleView titleView;
    @BindView(R.id.tv_theme)
    XTextView tvTheme;
    @BindView(R.id.tv_organization)
    XTextView tvOrganization;
    @BindView(R.id.tv_user)
    XTextView tvUser;
    @BindView(R.id.tv_submit)
    XTextView tvSubmit;

    /**
     * Defaults are empty strings. projectCode stays empty until an organization is loaded or
     * picked, and title stays empty for any form name other than the three handled in initData.
     */
    private String billNo = "";
    private String title = "";
    private String projectCode = "";
    private String bPMName = "";

    @Override
    protected int getLayoutId() {
        return R.layout.wz_activity_process;
    }

    @Override
    protected void initData() {
        titleView.setTitle("发起流程").setTitleColor(R.color.wz_color_66645D).setTitleSize(15);
        billNo = getIntent().getStringExtra(EXTRA_BILL_NO);
        bPMName = getIntent().getStringExtra(EXTRA_BPMNAME);
        //物料申领流程
        if(bPMName.equals("MaterialApplyApprovalForm")){
            // Each subject is the current user name followed by a fixed phrase for that form.
            title = LocalManager.getInstance().getUserName() + "发起的物料申领流程";
        }else if(bPMName.equals("PutHouseOrderApprovalForm")){
            title = LocalManager.getInstance().getUserName() + "发起的采购入库流程";
        }else if(bPMName.equals("OtherWareHouseApprovalForm")){
            title = LocalManager.getInstance().getUserName() + "发起的紧急出库流程";
        }
        tvTheme.setText(title);
        tvUser.setText(LocalManager.getInstance().getUserName());

        // Passes an empty team-code filter; the reply sets the default organization in
        // onGetOrganizationSuccess.
        mPresenter.loadOrganization("");
    }

    @Override
    protected void initView() {
        initListener();
    }

    private void initListener() {
        tvOrganization.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v2.ClickTracker.onClick(v);
                Intent intent = new Intent();
                intent.setClass(mContext, SelectListActivity.class);
                String title = "切换组织";
                intent.putExtra("extra_page_name", title);
                intent.putExtra("extra_select_type", ACTIVITY_RESULT_TYPE);
                // The picked organization comes back in onActivityResult under this request code.
                startActivityForResult(intent, RESULT_SELECT_ORGANIZATION_SUCCESS);
            }
        });
        tvSubmit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                v2.ClickTracker.onClick(v);
                // Sends the field values as they are at tap time, so an organization picked later
                // changes projectCode for the next submit.
                mPresenter.loadProcess(billNo, title, projectCode, bPMName);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or another request code leaves the current organization and
        // projectCode untouched.
        if(requestCode == RESULT_SELECT_ORGANIZATION_SUCCESS && resultCode == RESULT_OK){
            int resultType = data.getIntExtra("result_type", -1);
            if(ACTIVITY_RESULT_TYPE == resultType){
                // Display name and projectCode are both taken from the same returned bean, so they
                // stay in step.
                OrganizationBean organizationBean = (OrganizationBean)data.getSerializableExtra("result");
                tvOrganization.setText(organizationBean.ProjectName);
                projectCode = organizationBean.ProjectCode;
            }
        }
    }

    @Override
    public void onGetOrganizationSuccess(List<OrganizationBean> record) {
        // Takes the first returned organization as the default, setting the shown name and
        // projectCode together.
        tvOrganization.setText(record.get(0).ProjectName);
        projectCode = record.get(0).ProjectCode;
    }

    @Override
    public void onGetProcessSuccess() {
        // RESULT_OK is set and AppManager.detachLastActivity is called only when the user taps the
        // dialog, not when the push succeeds.
        DialogManager.getInstance().showMessageDialog(mContext, "流程数据推送成功，待BPM自动确认结果", new OnDialogClickListener() {
            @Override
            public void onClick(AlertDialog alertDialog, View v) {
                alertDialog.dismiss();
                setResult(RESULT_OK);
                AppManager.getInstance().detachLastActivity();
            }
        });
    }

    @Override
    public void showErrorMsg(String message) {
        // Shows the message in a dialog whose only action dismisses it; no field or screen state
        // changes.
        DialogManager.getInstance().showMessageDialog(mContext, message, new OnDialogClickListener() {
            @Override
            public void onClick(AlertDialog alertDialog, View v) {
                alertDialog.dismiss();
            }
        });
    }
}
