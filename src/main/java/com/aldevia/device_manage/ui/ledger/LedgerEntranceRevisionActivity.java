/*
 * Resolves a scanned code, passed in as a JSON params string, into a ledger screen. initData
 * starts the project fetch, and the first successful project list triggers handleProjectResult.
 * That method parses params into mQrCodeInfo, checks that the code and project id are present and
 * that the project is permitted, then asks LedgerViewModel for the device whose dqId is the code.
 * The ledger result picks the destination: no device id opens LedgerMainActivity to associate, and
 * an existing device opens it to check info if permissions allow. Each failure path shows a toast
 * and finishes, and so does each ledger success or failure.
 */
package com.aldevia.device_manage.ui.ledger;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.aldevia.device_manage.R;
import com.aldevia.device_manage.base.BaseDataBoundActivity;
import com.aldevia.device_manage.databinding.ActivityLedgerEntranceBinding;
import com.aldevia.device_manage.model.DeviceManagePermission;
import com.galnodor.common.oldarch.network.GsonUtils;
import com.aldevia.device_manage.ui.ledger.model.LedgerDevice;
import com.aldevia.device_manage.ui.ledger.model.QueryDevParam;
import com.aldevia.device_manage.ui.ledger.vm.LedgerViewModel;
import com.aldevia.device_manage.ui.task.model.Project;
import com.aldevia.device_manage.utils.LedgerInputCheckUtil;
import com.aldevia.device_manage.vm.project.ProjectViewModel;
import util.log.KLog;
import v2.ClickTracker;

import java.util.List;

@Route(path = "/device_manage/ledger_manage/qrcode_parse")
public class LedgerEntranceRevisionActivity extends BaseDataBoundActivity<ActivityLedgerEntranceBinding> implements View.OnClickListener {


    //台账信息业务操作
    private LedgerViewModel mLedgerDeviceViewModel;
    //项目数据
    private ProjectViewModel mProjectViewModel;

    //台账业务参数
    private QueryDevParam mQrCodeInfo;

    /**
     * Set on the first successful projects result, so later SUCCESS deliveries from the same
     * LiveData do not parse params and request the ledger a second time.
     */
    private boolean mHasGetProjects = false;


    /**
     * Raw JSON of a QueryDevParam, copied from the intent extra "params" by ARouter.inject; it is
     * parsed only after the projects load.
     */
    @Autowired
    String params;


    @Override
    protected void onDataBindingCreated(ActivityLedgerEntranceBinding binding) {
        // Copies the intent extra into params, which handleProjectResult needs before it can parse
        // anything.
        ARouter.getInstance().inject(this);
    }

    /**
     * Opens the device in check mode (action 1) only when both the general permission and the
     * check-info permission hold; otherwise only a toast is shown, and the caller still finishes.
     */
    private void checkHasAuth(LedgerDevice data) {
        if (DeviceManagePermission.hasPermissions() && DeviceManagePermission.hasCheckDevInfoPermission()) {
            startActivity(LedgerMainActivity.buildIntent(LedgerEntranceRevisionActivity.this, 1, data, mQrCodeInfo));
        } else {
            showToast(getString(R.string.ledger_dev_not_auth));
        }
    }

    private void handleLedgerInfoResult(LedgerDevice data) {
        // A null result, or one with an empty id, means no ledger entry exists for this code;
        // action 0 sends the user to the link-or-add chooser, and data may be null here.
        if (data == null || TextUtils.isEmpty(data.id)) {
            //本地台账不存在，那么展示关联界面
            Log.e("@@#@@@","@@@122212!!!!!! " + GsonUtils.toJson(data));
            startActivity(LedgerMainActivity.buildIntent(LedgerEntranceRevisionActivity.this, 0, data, mQrCodeInfo));
        } else {
            //本地台账存在，那么直接展示本地台账则可
            checkHasAuth(data);
        }
        // Finishes in both branches, including when permission is denied, so this screen never
        // stays open after a ledger result.
        finish();
    }

    /**
     * 解析项目信息，同时处理装备挂接事务
     */
    private void handleProjectResult(String input, List<Project> data) {

        // input is the same params string; when it is empty the screen closes before GsonUtils is
        // called.
        if (TextUtils.isEmpty(input)) {
            showToast("二维码信息有误");
            finish();
            return;
        }

        mQrCodeInfo = GsonUtils.fromJson(params, QueryDevParam.class);

        // Both fields are required: projectId for the permission check against the loaded list,
        // and qrCode as the lookup key.
        if (mQrCodeInfo == null || TextUtils.isEmpty(mQrCodeInfo.qrCode) || TextUtils.isEmpty(mQrCodeInfo.projectId)) {
            showToast("二维码信息有误");
            finish();
        } else {
            // The check is made against the project list that has just loaded.
            if (LedgerInputCheckUtil.hasProjectPermission(mQrCodeInfo.projectId, data)) {
                KLog.verbose(mQrCodeInfo.toString());
                QueryDevParam.QueryDevInfo queryDevInfo = new QueryDevParam.QueryDevInfo();
                // Only the code is sent, as dqId; mQrCodeInfo stays in the field so
                // handleLedgerInfoResult can pass it on to LedgerMainActivity.
                queryDevInfo.dqId = mQrCodeInfo.qrCode;
                mLedgerDeviceViewModel.getLedgerInfo(queryDevInfo);
            } else {
                showToast(getString(R.string.project_denied));
                finish();
            }
        }

    }

    @Override
    protected void initData() {

        //台账业务操作
        ViewModelProvider provider = new ViewModelProvider(this);
        mLedgerDeviceViewModel = provider.get(LedgerViewModel.class);
        mProjectViewModel = provider.get(ProjectViewModel.class);

        // 台账
        mLedgerDeviceViewModel.getLedgerInfoResult().observe(this, response -> {
            // LOADING shows the loading indicator; SUCCESS and FAILED both dismiss it before
            // routing or finishing.
            switch (response.state) {
                case LOADING:
                    showLoading();
                    break;
                case SUCCESS:
                    cancelLoading();
                    handleLedgerInfoResult(response.data);
                    break;
                case FAILED:
                    cancelLoading();
                    showToast(response.message);
                    finish();
                    break;
            }
        });

        // 项目列表
        mProjectViewModel.getProjectsResult().observe(this, response -> {
            switch (response.state) {
                case LOADING:
                    showLoading();
                    break;
                case SUCCESS:
                    cancelLoading();
                    if (!mHasGetProjects) {
                        mHasGetProjects = true;
                        handleProjectResult(params, response.data);
                    }
                    break;
                case FAILED:
                    cancelLoading();
                    showToast("获取项目列表失败");
                    finish();
                    break;
            }
        });
        // Starts the chain: nothing else is requested until this list arrives.
        mProjectViewModel.getProjects();
    }


    @Override
    public void onClick(View view) {
        ClickTracker.onClick(view);
        // Any click sent to this listener just closes the screen.
        finish();
    }
}
