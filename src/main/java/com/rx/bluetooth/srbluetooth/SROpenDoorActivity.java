/*
 * Runs a Bluetooth door-opening screen: it takes door credentials from BluetoothCache or, when the
 * cache is empty, asks SROpenDoorPresenter.loadCardNum for them, then picks one of two Bluetooth
 * managers and tries to open a device. handleBluetoothBean is the hub: it sets usingSrBluetooth
 * when the response has a non-empty light list, hands the first IoT card to BluetoothDoorManager,
 * and calls openDoorWithDevice. That method checks Bluetooth and GPS, shows the in-progress state
 * and connects once permissions are granted. Both managers report back through callbacks
 * registered in initEvent, which switch the visible layout via showState, fill the device list
 * fragment and, on an SR success, have the presenter save a pass record.
 */
package com.rx.bluetooth.srbluetooth;

import android.content.Intent;
import android.provider.Settings;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.norbelia.rx_base.R;
import com.norbelia.rx_base.bluetooth.BluetoothCache;
import com.norbelia.rx_base.bluetooth.entry.bean.BluetoothDeviceBean;
import com.norbelia.rx_base.bluetooth.entry.response.BannerListResponseDTO;
import com.norbelia.rx_base.bluetooth.entry.response.BluetoothBean;
import com.norbelia.rx_base.bluetooth.model.SRBluetoothBeanResponse;
import com.norbelia.rx_base.bluetooth.repository.SaveBluetoothPassRecordRequest;
import com.norbelia.rx_base.bluetooth.response.DataListModel;
import com.norbelia.rx_base.modal.CommonTipModal;
import com.norbelia.rx_base.mvp.IMVPActivity;
import com.norbelia.rx_base.recyclerview.CommonAdapter;
import com.norbelia.rx_base.utils.LogUtils;
import com.norbelia.rx_base.utils.ScreenBarUtils;
import com.norbelia.rx_base.widget.TitleBarLayout;
import com.norbelia.rx_base.widget.banner.BannerLayout;
import com.norbelia.rx_base.widget.banner.OnBannerPagerListener;
import com.zallato.parkcontrol.manager.UserManager;

import v2.ClickTracker;
import device.list.DeviceListFragment;
import app.bluetooth4.BluetoothDoorManager;
import gps.GpsUtils;
import ui.help.HelpModal;
import opendoor.OpenDoorView;
import permission.PermissionCallback;
import permission.PermissionHelper2;

import java.util.List;

@Route(
        path = "/bluetooth_zx/open-door"
)
public class SROpenDoorActivity extends IMVPActivity<OpenDoorView, SROpenDoorPresenter>
        implements OpenDoorView
{

    /**
     * These state views are switched by showState; each call leaves only the view matching its
     * code visible.
     */
    private View openStateLayout;
    private View unOpenStateLayout;
    /**
     * Visible only when fromInner is false; btnSuccessSelectInner takes its place otherwise (see
     * initStateViews).
     */
    private Group successOperateGroup;
    private View successLayout;
    private TextView btnSuccessSelect;
    private TextView btnSuccessQrcode;
    private TextView btnSuccessSelectInner;

    private Group errorOperateGroup;
    private View errorLayout;
    private TextView btnErrorSelect;
    private TextView btnErrorQrcode;
    private TextView btnErrorSelectInner;

    private TextView btnRetry;
    private TextView btnHelp;
    private TextView emptyView;
    private BannerLayout bannerLayout;
    private LinearLayout permissionLayout;

    /**
     * Used for logging and for the QR code fragment; credential loading passes null instead of
     * this value.
     */
    @Autowired(name = "project_id")
    public String projectId;
    @Autowired(name = "intent_from_inner")
    public boolean fromInner;

    private DeviceListFragment deviceListFragment;
    private TitleBarLayout titleBar;

    // 是否从设置页面返回的标识
    private boolean returnFromSettings = false;
    /**
     * Card number of the first IoT entry in the last handled response.
     */
    private String cardNo;

    /**
     * Reset in onDestroy.
     */
    private BluetoothDoorManager doorManager = BluetoothDoorManager.getInstance();
    private SRBluetoothBeanResponse bluetoothBeanResponse;

    /**
     * Released in onDestroy; used instead of doorManager while usingSrBluetooth is true.
     */
    private BluetoothManager srBluetoothManager = BluetoothManager.getInstance();
    /**
     * Set by handleBluetoothBean; read by openDoorWithDevice at permission-grant time and by the
     * retry button to pick a manager.
     */
    private boolean usingSrBluetooth = false;

    /**
     * When true, an SR connection error falls back to doorManager.startConnect instead of showing
     * the error state.
     */
    private boolean hasIotCards = false;

    // 统一选择点击
    private View.OnClickListener selectClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ClickTracker.onClick(v);
            // The fragment was added hidden in initDeviceListFragment, so this only reveals it;
            // commitAllowingStateLoss lets the transaction run even after the activity has saved
            // its state.
            getSupportFragmentManager().beginTransaction()
                    .setCustomAnimations(
                            R.anim.rx_bottom_dialog_enter,
                            R.anim.rx_bottom_dialog_outside,
                            R.anim.rx_bottom_dialog_enter,
                            R.anim.rx_bottom_dialog_outside)
                    .show(deviceListFragment).commitAllowingStateLoss();
        }
    };

    // 统一二维码点击
    private View.OnClickListener qrcodeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ClickTracker.onClick(v);
            Fragment fragment = (Fragment) ARouter.getInstance().build("/qrcode/open-door/fragment")
                    .withString("project_id", projectId)
                    .withBoolean("intent_show_direct", true)
                    .navigation();
            // A null result means no fragment was produced, so the click ends with a toast and
            // nothing is added.
            if (fragment == null) {
                ToastUtils.showShort("功能正在开发中...");
                return;
            }
            // Each click adds a new QR fragment over the container and puts it on the "qrcode"
            // back stack, so Back removes it.
            getSupportFragmentManager().beginTransaction()
                    .setCustomAnimations(
                            R.anim.rx_bottom_dialog_enter,
                            R.anim.rx_bottom_dialog_outside,
                            R.anim.rx_bottom_dialog_enter,
                            R.anim.rx_bottom_dialog_outside
                    )
                    .add(com.rx.bluetooth.R.id.container, fragment)
                    .addToBackStack("qrcode")
                    .commitAllowingStateLoss();
        }
    };

    /**
     * 使用设备进行开门
     */
    private void openDoorWithDevice(BluetoothDeviceBean device) {
        // Checks run in order Bluetooth, GPS, then permissions; a failed Bluetooth or GPS check
        // only shows a modal and returns, and the modal buttons decide the next state.
        if (!doorManager.isBluetoothEnabled()) {
            showBluetoothDisabledTip();
            return;
        }

        // 判断GPS是否开启
        if (!GpsUtils.isGpsEnabled(this)) {
            showGpsDisabledTip();
            return;
        }

        // The in-progress state is shown before the permission result; a refusal replaces it with
        // the error state.
        showState(1);

        PermissionHelper2.requestPermissions(this, new PermissionCallback() {
            @Override
            public void onGrant() {
                // usingSrBluetooth is read when permission is granted, not when the attempt
                // started.
                if (usingSrBluetooth) {
                    srBluetoothManager.connect(device);
                } else {
                    doorManager.startConnect(device);
                }
            }

            @Override
            public void onRefuse() {
                showErrorState();
                ToastUtils.showShort("权限被拒绝，操作失败");
            }
        });
    }

    /**
     * Expects bluetoothBeanResponse to be set; both callers assign it first. Example: a light list
     * of two entries selects the SR manager; a null or empty list selects doorManager.
     */
    private void handleBluetoothBean() {
        if (bluetoothBeanResponse.getLightList() != null && bluetoothBeanResponse.getLightList().size() > 0) {
            usingSrBluetooth = true;
            srBluetoothManager.setResponse(bluetoothBeanResponse);
        } else {
            usingSrBluetooth = false;
        }
        BluetoothBean bean = new BluetoothBean();
        bean.setUuidList(bluetoothBeanResponse.getUuidList());
        List<DataListModel> iotList = bluetoothBeanResponse.getIotList();
        // Only the first IoT entry is used: with entries A and B, A's card number and the
        // response's UUID list go to doorManager, and hasIotCards becomes true.
        if (iotList != null && iotList.size() > 0) {
            hasIotCards = true;
            cardNo = iotList.get(0).getCardNo();
            bean.setCardNum(cardNo);
            doorManager.setCardInfo(bean);

        } else {
            hasIotCards = false;
        }
        // Starts an attempt at once with doorManager's current target device.
        openDoorWithDevice(doorManager.getTargetDevice());
    }


    /**
     * The cache is tried first; otherwise the presenter loads credentials and answers through
     * onBluetoothBeanResponse or requestCardNumError.
     */
    private void loadBluetoothBean() {
        SRBluetoothBeanResponse bluetoothBean = BluetoothCache.getInstance().getBluetoothBean();
        if (bluetoothBean != null) {
            Log.d("OpenDoorActivity", "bluetoothBean!=null");
            bluetoothBeanResponse = bluetoothBean;
            handleBluetoothBean();
        } else {
            mPresenter.loadCardNum(null, UserManager.getInstance().getUid());
        }
    }

    private void initBanner() {
        // Banner images load via Glide; a tap opens the web view route with the item's URL and
        // title.
        bannerLayout.setOnPagerListener(new OnBannerPagerListener<BannerListResponseDTO>() {
            @Override
            public void disPlayItemData(CommonAdapter.CommonViewHolder helper, ImageView imageView, BannerListResponseDTO item, int position) {
                Glide.with(SROpenDoorActivity.this).load(item.getPicUrl()).into(imageView);
            }

            @Override
            public void onItemClick(int position, BannerListResponseDTO item) {
                ARouter.getInstance().build("/webview/activity/web").withString("intent_web_url", item.getUrl()).withString("intent_web_title", item.getTitle()).navigation();
            }
        });
    }

    /**
     * The fragment is added to the container but hidden until a select button shows it; picks go
     * to onDeviceSelected.
     */
    private void initDeviceListFragment() {
        deviceListFragment = DeviceListFragment.newInstance();
        deviceListFragment.setOnDeviceSelectListener(device -> {
            onDeviceSelected(device);
        });
        getSupportFragmentManager().beginTransaction()
                .add(com.rx.bluetooth.R.id.container, deviceListFragment)
                .hide(deviceListFragment)
                .commitAllowingStateLoss();
    }

    private void initStateViews() {
        titleBar.setTitleCenter(true);
        // Credential loading starts here during init, and may start an open attempt straight away.
        loadBluetoothBean();
        btnSuccessSelectInner.setVisibility(fromInner ? View.VISIBLE : View.GONE);
        successOperateGroup.setVisibility(fromInner ? View.GONE : View.VISIBLE);

        btnErrorSelectInner.setVisibility(fromInner ? View.VISIBLE : View.GONE);
        errorOperateGroup.setVisibility(fromInner ? View.GONE : View.VISIBLE);
    }

    /**
     * The target is set on both managers so a later retry finds it whichever manager is active.
     */
    private void onDeviceSelected(BluetoothDeviceBean device) {
        // 设置选中的设备
        doorManager.setTargetDevice(device);
        srBluetoothManager.setTargetDevice(device);
        // 开门
        openDoorWithDevice(device);
    }

    /**
     * 跳转到系统蓝牙设置
     */
    private void openBluetoothSettingsFromTip() {
        openBluetoothSettings();
    }

    private void showUnOpenState() {
        // Code 3 shows unOpenStateLayout.
        showState(3);
    }


    private void showErrorState() {
        // Code 4 shows errorLayout.
        showState(4);
    }


    /**
     * 跳转到GPS设置页面
     */
    private void openLocationSettingsFromTip() {
        openLocationSettings();
    }

    /**
     * gps未开启提示
     */
    private void showGpsDisabledTip() {
        // Submit leads to the error state; cancel opens the location settings.
        CommonTipModal commonTipModal = CommonTipModal.newInstance("", "需要先开启GPS定位才能使用蓝牙功能", "我知道了", "前往开启");
        commonTipModal.setOnSubmitClickListener(this::showErrorState);
        commonTipModal.setOnCancelClickListener(this::openLocationSettingsFromTip);
        commonTipModal.show(getSupportFragmentManager());
    }

    /**
     * 显示蓝牙未开启提示
     */
    private void showBluetoothDisabledTip() {
        // Cancel opens Bluetooth settings; submit leads to the un-open state.
        CommonTipModal commonTipModal = CommonTipModal.newInstance("蓝牙未开启", "请在设置内将蓝牙打开", "我知道了", "前往开启");
        commonTipModal.setOnCancelClickListener(this::openBluetoothSettingsFromTip);
        commonTipModal.setOnSubmitClickListener(this::showUnOpenState);
        commonTipModal.show(getSupportFragmentManager());
    }

    /**
     * Codes: 1 in progress, 2 success, 3 Bluetooth off, 4 error, 5 empty. Example: showState(4)
     * shows errorLayout and hides the other four; a code outside 1 to 5 hides all five.
     */
    private void showState(int state) {
        openStateLayout.setVisibility(state == 1 ? View.VISIBLE : View.GONE);
        successLayout.setVisibility(state == 2 ? View.VISIBLE : View.GONE);
        unOpenStateLayout.setVisibility(state == 3 ? View.VISIBLE : View.GONE);
        errorLayout.setVisibility(state == 4 ? View.VISIBLE : View.GONE);
        emptyView.setVisibility(state == 5 ? View.VISIBLE : View.GONE);
    }


    private void showSelectDialog() {
        // Shows HelpModal; called from the help button.
        HelpModal.newInstance().show(getSupportFragmentManager());
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK starts the settings screen in its own task; returnFromSettings makes
     * onResume retry once the user comes back.
     */
    private void openBluetoothSettings() {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_BLUETOOTH_SETTINGS);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        returnFromSettings = true;
    }

    /**
     * 打开GPS设置页面
     */
    private void openLocationSettings() {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        startActivity(intent);
        // Sets the same flag so onResume retries after the location settings screen.
        returnFromSettings = true;
    }

    @Override
    public void createView() {
        // Assigns every view field that init and initEvent later read.
        LogUtils.logARouterInfo("project_id", projectId);
        ScreenBarUtils.setStatusBar(this, getResources().getColor(android.R.color.white));
        setContentView(com.rx.bluetooth.R.layout.rx_activity_bluetooth_open_door);
        titleBar = $(com.rx.bluetooth.R.id.title_bar);
        openStateLayout = $(com.rx.bluetooth.R.id.open_state_layout);
        successLayout = $(com.rx.bluetooth.R.id.success_layout);
        unOpenStateLayout = $(com.rx.bluetooth.R.id.un_open_state_layout);

        errorLayout = $(com.rx.bluetooth.R.id.error_layout);

        btnRetry = $(com.rx.bluetooth.R.id.btn_retry);
        btnHelp = $(com.rx.bluetooth.R.id.btn_help);
        btnSuccessSelect = $(com.rx.bluetooth.R.id.btn_success_select);
        btnSuccessQrcode = $(com.rx.bluetooth.R.id.btn_success_qrcode);
        btnErrorSelect = $(com.rx.bluetooth.R.id.btn_error_select);
        btnErrorQrcode = $(com.rx.bluetooth.R.id.btn_error_qrcode);
        emptyView = $(com.rx.bluetooth.R.id.empty_view);
        bannerLayout = $(com.rx.bluetooth.R.id.banner_layout);
        permissionLayout = $(com.rx.bluetooth.R.id.permission_layout);
        btnSuccessSelectInner = $(com.rx.bluetooth.R.id.btn_success_select_inner);
        btnErrorSelectInner = $(com.rx.bluetooth.R.id.btn_error_select_inner);

        successOperateGroup = findViewById(com.rx.bluetooth.R.id.success_operate_group);
        errorOperateGroup = findViewById(com.rx.bluetooth.R.id.error_operate_group);
    }

    @Override
    public void onBluetoothBeanResponse(SRBluetoothBeanResponse bluetoothBeanResponse) {
        // A null response is ignored, leaving the current state as it was.
        if (bluetoothBeanResponse == null) {
            return;
        }
        this.bluetoothBeanResponse = bluetoothBeanResponse;
        handleBluetoothBean();
    }

    @Override
    public void init() {
        // deviceListFragment is created before initStateViews starts loading credentials, so the
        // select listener and device callbacks find it non-null.
        super.init();
        initDeviceListFragment();
        initStateViews();
        initBanner();
    }

    @Override
    public void initEvent() {

        // 重试按钮点击
        btnRetry.setOnClickListener(v -> {
            ClickTracker.onClick(v);
            // With no response yet, retry reloads credentials instead of connecting; otherwise it
            // reopens with the active manager's target device.
            if (bluetoothBeanResponse==null){
                loadBluetoothBean();
                return;
            }
            if (usingSrBluetooth) {
                openDoorWithDevice(srBluetoothManager.getTargetDevice());
            } else {
                openDoorWithDevice(doorManager.getTargetDevice());
            }
        });

        // 帮助按钮点击
        btnHelp.setOnClickListener(v -> {
            ClickTracker.onClick(v);
            showSelectDialog();
        });

        // Maps doorManager events to states: connecting and connected show 1, success shows 2,
        // error shows 4; found devices fill the list fragment.
        doorManager.setCallback(new BluetoothDoorManager.ScanCallback() {
            @Override
            public void openSuccess() {
                Log.i("OpenDoorActivity", "openSuccess: 开门成功");
                showState(2);
            }

            @Override
            public void onConnected() {
                showState(1);
                Log.i("OpenDoorActivity", "connecting: 正在链接");
            }

            @Override
            public void onScanFinished() {
                Log.i("OpenDoorActivity", "scanFinish: 扫描完成");
            }

            @Override
            public void onDevicesFound(List<BluetoothDeviceBean> devices) {
                Log.i("OpenDoorActivity", "onDeviceResultList: 设备列表返回");
                deviceListFragment.setDevices(devices);
            }

            @Override
            public void onConnecting() {
                showState(1);
                Log.i("OpenDoorActivity", "startConnect: 开始连接");
            }

            @Override
            public void onError(int errorState, String errorMsg) {
                showState(4);
                Log.i("OpenDoorActivity", "onError: errorState--" + errorState + "errorMsg++" + errorMsg);
            }
        });

        // Same mapping for the SR manager, except for the error fallback and the pass record on
        // success.
        srBluetoothManager.setListener(new BluetoothManager.ConnectionListener() {
            @Override
            public void onDevicesFound(List<BluetoothDeviceBean> devices) {
                Log.i("OpenDoorActivity", "onDeviceResultList: 设备列表返回");
                deviceListFragment.setDevices(devices);
            }

            @Override
            public void onConnecting() {
                showState(1);
                Log.i("OpenDoorActivity", "startConnect: 开始连接");
            }

            @Override
            public void onConnected() {
                showState(1);
                Log.i("OpenDoorActivity", "connecting: 正在链接");
            }

            @Override
            public void onScanFinished() {
                Log.i("OpenDoorActivity", "scanFinish: 扫描完成");
            }

            @Override
            public void onError(int errorState, String errorMsg) {
                // Example: a response with both a light list and IoT cards connects via the SR
                // manager first; if that fails, doorManager retries with the card set in
                // handleBluetoothBean, and state 4 is skipped.
                if (hasIotCards){
                    doorManager.startConnect(doorManager.getTargetDevice());
                }else {
                    showState(4);
                }
                Log.i("OpenDoorActivity", "onError: errorState--" + errorState + "errorMsg++" + errorMsg);
            }

            @Override
            public void openSuccess(String deviceNumber) {
                Log.i("OpenDoorActivity", "openSuccess: 开门成功");
                showState(2);
                // Only an SR success records a pass, using the device number the manager reports
                // and the current user id.
                SaveBluetoothPassRecordRequest request = new SaveBluetoothPassRecordRequest();
                request.setAccountId(UserManager.getInstance().getUid());
                request.setDeviceSerialNo(deviceNumber);
                mPresenter.savePassRecord(request);
            }
        });
        // 重新选择按钮点击
        btnErrorSelect.setOnClickListener(selectClickListener);
        btnSuccessSelect.setOnClickListener(selectClickListener);

        // 二维码按钮点击
        btnErrorQrcode.setOnClickListener(qrcodeClickListener);
        btnSuccessQrcode.setOnClickListener(qrcodeClickListener);

        // 内部流程选择按钮点击
        btnErrorSelectInner.setOnClickListener(selectClickListener);
        btnSuccessSelectInner.setOnClickListener(selectClickListener);
    }

    @Override
    protected void onDestroy() {
        // Stops both managers and the banner when the screen is destroyed.
        super.onDestroy();
        doorManager.reset();
        srBluetoothManager.release();
        bannerLayout.stopPlay();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 优先处理Fragment的返回逻辑
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (deviceListFragment != null && !deviceListFragment.isHidden()) {
                deviceListFragment.dismiss();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with restartPlay in onResume.
        bannerLayout.pausePlay();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // restartPlay acts only on a paused banner, so the first resume does not restart it.
        bannerLayout.restartPlay();

        // 检查是否从设置页面返回
        if (returnFromSettings) {
            // The flag is cleared first so each trip to settings causes a single retry, always
            // through doorManager's target.
            returnFromSettings = false;
            // 重试当前设备
            openDoorWithDevice(doorManager.getTargetDevice());
        }
    }

    @Override
    public void requestCardNumError(String msg, boolean isPermission) {
        // The error state is shown either way; a permission error reveals permissionLayout instead
        // of the message toast.
        doorManager.disconnect();
        showState(4);
        if (isPermission) {
            permissionLayout.setVisibility(View.VISIBLE);
        } else {
            ToastUtils.showShort(msg);
        }
    }


}
