/*
 * Shows an entry menu of labelled actions in a RecyclerView. Tapping a row runs the action whose
 * index matches that row's position. initData copies a saved login token into BaseConstant.TOKEN.
 * onDataBindingCreated fills the list and registers a connectivity receiver, which onDestroy
 * unregisters. Scan results come back through onActivityResult. For request 1001, a parsed QR code
 * is logged, and a failed parse reopens a failure screen with a growing count. For request 1003,
 * the parsed code becomes a query sent to the ledger revision route as JSON.
 */
package com.aldevia.device_manage.ui;

import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.aldevia.device_manage.R;
import com.aldevia.device_manage.base.BaseDataBoundActivity;
import com.aldevia.device_manage.base.BaseDataBoundListAdapter;
import com.aldevia.device_manage.base.BaseDataBoundViewHolder;
import com.aldevia.device_manage.databinding.ActivityEntranceBinding;
import com.aldevia.device_manage.databinding.ItemMainCategoryBinding;
import com.aldevia.device_manage.db.AppDataBaseHelper;
import com.aldevia.device_manage.network.BaseConstant;
import com.galnodor.common.oldarch.network.GsonUtils;
import com.aldevia.device_manage.receiver.NetworkConnectChangedReceiver;
import com.aldevia.device_manage.router.RouterPath;
import com.aldevia.device_manage.ui.approval.ApprovalListActivity;
import com.aldevia.device_manage.ui.ledger.model.QueryDevParam;
import com.aldevia.device_manage.ui.scan.DeviceQrCode;
import com.aldevia.device_manage.ui.task.check.handle.AddStaffActivity;
import com.aldevia.device_manage.ui.task.check.handle.ScanCodeFailedActivity;
import com.aldevia.device_manage.utils.SharedPreferencesUtil;
import com.aldevia.device_manage.widgets.HorizontalDividerItemDecoration;
import com.aldevia.device_manage.widgets.PromptPopupWindow;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class EntranceActivity extends BaseDataBoundActivity<ActivityEntranceBinding> implements BaseDataBoundListAdapter.OnItemClickListener {

    /**
     * Request code for the ledger device scan; onActivityResult turns a successful result with
     * this code into a ledger query.
     */
    private static final int REQUEST_CODE_LEDGER_DEV_SCAN = 1003;

    /**
     * Kept as a field so onDestroy can unregister the same instance; it stays null if
     * onDataBindingCreated never ran.
     */
    private NetworkConnectChangedReceiver mNetworkChangedReceiver;


    @Override
    protected void initData() {
        // The token is read from the "loginstatus" preferences; a null or empty value leaves
        // BaseConstant.TOKEN as it was.
        String token = SharedPreferencesUtil.getInstance("loginstatus").queryValue("token");
        if (!TextUtils.isEmpty(token)) {
            BaseConstant.TOKEN = token;
        }
    }


    /**
     * List order is the contract with onItemClick: each label's index is its case number there.
     * For example, "能耗采集" sits at index 8 and opens onPowerCollectClick. Inserting or reordering
     * labels requires renumbering the switch.
     */
    private List<String> getCategory() {
        List<String> category = new ArrayList<>();
        category.add("登录");
        category.add("查看授权信息");
        category.add("显示加载框");
        category.add("测试HTTP请求");
        category.add("知识库首页");
        category.add("任务管理");
        category.add("台帐管理");
        category.add("添加协助人");
        category.add("能耗采集");
        category.add("审批管理");
        category.add("任务扫描二维码");
        category.add("离线录入");
        category.add("数据库关闭测试");
        return category;
    }


    @Override
    protected void onDataBindingCreated(ActivityEntranceBinding binding) {
        binding.rvMain.setLayoutManager(new LinearLayoutManager(this));

        MainPageAdapter adapter = new MainPageAdapter();
        adapter.setOnItemClickListener(this);

        // Labels go in before the adapter is attached, so the first layout already shows the full
        // list.
        adapter.replace(getCategory());
        binding.rvMain.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this).color(R.color.win_bg).build());
        binding.rvMain.setAdapter(adapter);

        // The receiver is registered here and unregistered in onDestroy, so it lives exactly as
        // long as this activity.
        initNetworkChangedReceiver();
    }

    /**
     * 初始化网络监听广播
     */
    private void initNetworkChangedReceiver() {
        mNetworkChangedReceiver = new NetworkConnectChangedReceiver();
        // Registered at runtime for the connectivity-change broadcast action, so it only hears
        // broadcasts while this activity is alive.
        IntentFilter filter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
        registerReceiver(mNetworkChangedReceiver, filter);
    }

    @Override
    public void onItemClick(BaseDataBoundListAdapter adapter, int position) {
        // Any position outside 0 to 12 falls through to default and does nothing.
        switch (position) {
            case 0:
                onLogin();
                break;
            case 1:
                onQueryAuthInfo();
                break;
            case 2:
                onShowLoading();
                break;
            case 3:
                onTestHttp();
                break;
            case 4://知识库首页
                onQuestionInfoClick();
                break;
            case 5:
                onTaskManageClick();
                break;
            case 6:
                onQrCodeClick();
                break;
            case 7:
                onAddStaffClick();
                break;
            case 8:
                onPowerCollectClick();
                break;
            case 9:
                onApprovalClick();
                break;
            case 10:

                onTaskQrCode();
                break;
            case 11:

                offlineInput();
                break;
            case 12:

                closeDataBase();
                break;
            default:
                break;

        }

    }

    private void offlineInput() {
        ARouter.getInstance().build(RouterPath.LEDGER_OFFLINE_INPUT).navigation();
    }

    private void closeDataBase() {
        // Closes the database held by the AppDataBaseHelper singleton, for testing behaviour after
        // the database is closed.
        AppDataBaseHelper.getInstance().getAppDataBase().close();
    }

    /**
     * Each label serves as both identity and content, so the list diff treats two equal strings as
     * the same row.
     */
    private static class MainPageAdapter extends BaseDataBoundListAdapter<String, ItemMainCategoryBinding> {

        @Override
        protected boolean areItemsTheSame(String oldItem, String newItem) {
            return Objects.equals(oldItem, newItem);
        }

        @Override
        protected boolean areContentsTheSame(String oldItem, String newItem) {
            return Objects.equals(oldItem, newItem);
        }

        @Override
        protected void bind(BaseDataBoundViewHolder<ItemMainCategoryBinding> holder, int position, String item) {
            holder.binding.tvItem.setText(item);
        }
    }

    /**
     * 采集任务列表
     */
    public void onPowerCollectClick() {
        ARouter.getInstance().build(RouterPath.POWER_COLLECTION).navigation();
    }

    /**
     * 跳转台账
     */
    public void onQrCodeClick() {
        ARouter.getInstance().build(RouterPath.LEDGER_MANAGE).navigation();
    }

    /**
     * 跳转知识库
     */
    public void onQuestionInfoClick() {
        ARouter.getInstance().build(RouterPath.KNOWLEDGE_CELL).navigation();
    }

    /**
     * 跳转到任务管理
     */
    public void onTaskManageClick() {
        // Passes BaseConstant.USERNAME to the task list under the "userinfo" extra.
        ARouter.getInstance().build(RouterPath.TASK_MANAGE)
                .withString("userinfo", BaseConstant.USERNAME).navigation();
    }

    public void onLogin() {
        startActivity(new Intent(this, LoginActivity.class));
    }

    public void onQueryAuthInfo() {
        startActivity(new Intent(this, AuthInfoActivity.class));
    }

    public void onShowLoading() {
        showLoading();
    }

    public void onTestHttp() {

    }

    private void onTaskQrCode() {
        // Opens the scanner for a result with request code 1001; the scanned text returns in the
        // "data" extra to onActivityResult.
        ARouter.getInstance().build(RouterPath.SCAN_CODE).navigation(this, 1001);

    }

    /**
     * 跳转审批
     */
    public void onApprovalClick() {
        startActivity(new Intent(this, ApprovalListActivity.class));
    }

    public void onAddStaffClick() {
        ArrayList<String> strings = new ArrayList<>();
        strings.add("7294087774148893056");
        // All arguments are fixed literals, so this menu entry always opens the screen with the
        // same data.
        startActivity(AddStaffActivity.buildIntent(this, "5e6a3c73ab28334ff86ea580", strings, null, 3));
    }

    /**
     * Counts failed parses of request-1001 results. It is pre-incremented before being passed on,
     * so the first failure sends 1 and the second sends 2. Nothing in this class resets it.
     */
    private int mScanCodeFailedCount = 0;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled screen or one that returns no Intent is ignored.
        if (data == null || resultCode != RESULT_OK) {
            return;
        }
        // Both handled request codes read the scanned text from the same "data" extra.
        String dataResult = data.getStringExtra("data");
        switch (requestCode) {
            case 1001:
                if (dataResult != null) {
                    DeviceQrCode deviceQrCode = DeviceQrCode.parseDeviceQrCode(dataResult);
                    if (deviceQrCode != null) {
                        Log.d("test", "二维码结果: " + deviceQrCode.toString());

                    } else {
                        // The failure screen is opened with the same request code 1001, so its
                        // result comes back into this branch and can fail again, raising the
                        // count.
                        startActivityForResult(ScanCodeFailedActivity.buildIntent(this, "负一层-1号楼-生活水泵房", ++mScanCodeFailedCount), 1001);
                    }
                }
                break;
            case REQUEST_CODE_LEDGER_DEV_SCAN:
                // Here return and break have the same effect, since nothing follows the switch.
                if (dataResult == null) {
                    return;
                }
                DeviceQrCode deviceQrCode = DeviceQrCode.parseDeviceQrCode(dataResult);
                if (deviceQrCode == null) {
                    return;
                }
                // Project ID and QR code number are taken from the parsed code, serialized with
                // Gson, and passed to the revision screen as the "params" extra.
                QueryDevParam param = new QueryDevParam();
                param.projectId = deviceQrCode.getParam().getProjectId();
                param.qrCode = deviceQrCode.getParam().getQrCodeNo();
                ARouter.getInstance().build(RouterPath.LEDGER_MANAGE_REVISION).withString("params", GsonUtils.toJson(param)).navigation();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //注销广播
        if (null != mNetworkChangedReceiver) {
            unregisterReceiver(mNetworkChangedReceiver);
        }
    }

    /**
     * 显示浮窗
     */
    private void showpopupwindow() {
        //加载弹出框的布局
        PopupWindow popupWindow = new PromptPopupWindow(this);
        // Setting alpha on the window attributes dims the whole activity window behind the popup.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        //设置背景的透明度 0-1 0为完全透明 1为完全不透明
        params.alpha = 0.3f;
        getWindow().setAttributes(params);


        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }
}
