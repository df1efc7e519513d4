/*
 * Screen that opens a door over Bluetooth. init hides a device-list fragment in the container,
 * picks which buttons to show, sets the GATT UUIDs on the shared BluetoothDoorManager and sets up
 * the banner. It also asks the presenter for the user's card. When the card arrives,
 * showCardNumber stores it on the manager and calls connectDevice, which checks Bluetooth, then
 * GPS, then permissions before starting the connection. The manager's callbacks, card-request
 * errors and dialog buttons all switch the visible layout through showState. waitingForSettings
 * makes onResume retry the connection once after the user returns from a settings screen.
 */
package com.rx.bluetooth;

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
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.norbelia.rx_base.bluetooth.entry.bean.BluetoothDeviceBean;
import com.norbelia.rx_base.bluetooth.entry.response.BannerListResponseDTO;
import com.norbelia.rx_base.bluetooth.entry.response.BluetoothBean;
import com.norbelia.rx_base.modal.CommonTipModal;
import com.norbelia.rx_base.mvp.IMVPActivity;
import com.norbelia.rx_base.recyclerview.CommonAdapter;
import com.norbelia.rx_base.utils.LogUtils;
import com.norbelia.rx_base.utils.ScreenBarUtils;
import com.norbelia.rx_base.utils.StringUtils;
import com.norbelia.rx_base.widget.TitleBarLayout;
import com.norbelia.rx_base.widget.banner.BannerLayout;
import com.norbelia.rx_base.widget.banner.OnBannerPagerListener;
import com.zallato.parkcontrol.manager.UserManager;

import contract.OpenDoorView;
import device.list.DeviceListFragment;
import gps.GpsUtils;
import ui.help.HelpModal;
import app.bluetooth4.BluetoothDoorManager;
import permission.PermissionCallback;
import permission.PermissionHelper2;
import v2.ClickTracker;

import java.util.List;
import java.util.UUID;

public class OpenDoorActivity extends IMVPActivity<OpenDoorView, OpenDoorPresenter> implements OpenDoorView {


    private TitleBarLayout titleBar;
    private View openStateLayout;
    private View unOpenStateLayout;
    private View errorLayout;
    private View successLayout;
    private TextView btnRetry;
    private TextView btnHelp;
    private TextView btnErrorSelect;
    private TextView btnSuccessSelect;
    private TextView btnErrorQrcode;
    private TextView btnSuccessQrcode;
    private BannerLayout bannerLayout;
    private TextView emptyView;
    private LinearLayout permissionLayout;
    private TextView btnSuccessSelectInner;
    private TextView btnErrorSelectInner;
    private Group successOperateGroup;
    private Group errorOperateGroup;


    /**
     * Shared singleton that holds the UUIDs, card info, target device and callback set by this
     * screen; onDestroy calls reset on it.
     */
    private BluetoothDoorManager bluetoothManager = BluetoothDoorManager.getInstance();
    /**
     * Filled by the ARouter injector from the "project_id" extra and passed on to the QR code
     * fragment; the card request does not use it.
     */
    @Autowired(name = "project_id")
    public String projectId;

    /**
     * When true, the success and error layouts show only the single inner select button and hide
     * their operate groups; when false, the reverse.
     */
    @Autowired(name = "intent_from_inner")
    public boolean intentFromInner;

    private DeviceListFragment deviceFragment;

    /**
     * Set only by showCardNumber; the retry button re-requests the card while this is empty and
     * reconnects once it is set.
     */
    private String cardNum;
    /**
     * Set after a settings screen is started and cleared in onResume, so each trip to settings
     * triggers exactly one retry.
     */
    private boolean waitingForSettings = false;

    /**
     * Checks run in a fixed order and each failure returns early: Bluetooth off shows the
     * Bluetooth dialog, then GPS off shows the GPS dialog. The connection starts only after
     * permissions are granted.
     */
    private void connectDevice(BluetoothDeviceBean device) {
        if (!bluetoothManager.isBluetoothEnabled()) {
            showBluetoothDisabledDialog();
            return;
        }
        
        // With both Bluetooth and GPS off, only the Bluetooth dialog appears at first. After the
        // user comes back from Bluetooth settings, the retry in onResume reaches this check and
        // shows the GPS dialog.
        if (!GpsUtils.isGpsEnabled(this)) {
            showGpsDisabledDialog();
            return;
        }
        
        // The searching layout is shown before permissions are granted. On refusal a toast
        // appears and the error layout replaces it.
        showState(Constants.STATE_SEARCHING);
        
        PermissionHelper2.requestPermissions(this, new PermissionCallback() {
            @Override
            public void onGrant() {
                // Runs only on grant; the device passed in is the manager's target device, or the
                // bean just chosen in the list.
                bluetoothManager.startConnect(device);
            }

            @Override
            public void onRefuse() {
                showState(Constants.STATE_CONNECTED);
                ToastUtils.showShort("权限被拒绝，操作失败");
            }
        });
    }

    /**
     * Sets up only how items are drawn and clicked: each item loads picUrl with Glide, and a click
     * opens the web view route with the item's url and title.
     */
    private void initBanner() {

        bannerLayout.setOnPagerListener(new OnBannerPagerListener<BannerListResponseDTO>() {
            @Override
            public void disPlayItemData(CommonAdapter.CommonViewHolder holder, ImageView view, BannerListResponseDTO bannerListResponseDTO, int position) {
                Glide.with(OpenDoorActivity.this).load(bannerListResponseDTO.getPicUrl()).into(view);
            }

            @Override
            public void onItemClick(int position, BannerListResponseDTO bannerListResponseDTO) {
                ARouter.getInstance().build("/webview/activity/web")
                        .withString("intent_web_url", bannerListResponseDTO.getUrl())
                        .withString("intent_web_title", bannerListResponseDTO.getTitle())
                        .navigation();
            }
        });
    }


    /**
     * Tells the manager which GATT service to use, which characteristic to write to and which one
     * to read notifications from.
     */
    private void initUuids() {
        bluetoothManager.setServiceUuid(UUID.fromString("f6ecfffa-bda1-46ec-a43a-6d86de88561d"));
        //写
        bluetoothManager.setWriteUuid(UUID.fromString("af20ffa7-2518-4998-9af7-af42540731b3"));
        //通知
        bluetoothManager.setReadUuid(UUID.fromString("af20ffa8-2518-4998-9af7-af42540731b4"));
    }

    private void initDeviceListFragment() {
        // The listener stores the chosen device as the manager's target before connecting, so
        // later retries from the retry button, showCardNumber or onResume reuse the same device.
        deviceFragment = DeviceListFragment.newInstance();
        // 设备列表状态监听
        deviceFragment.setOnDeviceSelectListener(new DeviceListFragment.OnDeviceSelectListener() {
            @Override
            public void onDeviceSelected(BluetoothDeviceBean bean) {
                bluetoothManager.setTargetDevice(bean);
                connectDevice(bean);
            }
        });
        // The fragment is added and hidden in one transaction, so it exists from the start; the
        // select buttons only show it and the back key dismisses it.
        getSupportFragmentManager().beginTransaction().add(R.id.container, deviceFragment).hide(deviceFragment).commit();
    }

    private void initContentState() {
        titleBar.setTitleCenter(true);
        // Sends the card request with a null project id; the result comes back through
        // showCardNumber or requestCardNumError.
        mPresenter.requestCardNumber(null, UserManager.getInstance().getUid());
        if (intentFromInner) {
            btnSuccessSelectInner.setVisibility(View.VISIBLE);
            successOperateGroup.setVisibility(View.GONE);
            btnErrorSelectInner.setVisibility(View.VISIBLE);
            errorOperateGroup.setVisibility(View.GONE);
        } else {
            btnSuccessSelectInner.setVisibility(View.GONE);
            successOperateGroup.setVisibility(View.VISIBLE);
            btnErrorSelectInner.setVisibility(View.GONE);
            errorOperateGroup.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 显示蓝牙未开启对话框并处理相关交互
     */
    private void showBluetoothDisabledDialog() {
        // The cancel listener opens Bluetooth settings and arms the onResume retry. The submit
        // listener shows STATE_CONNECTING, which in showState is the un-open layout.
        CommonTipModal commonTipModal = CommonTipModal.newInstance("蓝牙未开启", "请在设置内将蓝牙打开", "我知道了", "前往开启");
        commonTipModal.setOnCancelClickListener(new CommonTipModal.OnCancelClickListener() {
            @Override
            public void onCancel() {
                openBluetoothSettings();
            }
        });
        commonTipModal.setOnSubmitClickListener(new CommonTipModal.OnSubmitClickListener() {
            @Override
            public void onSubmit() {
                showState(Constants.STATE_CONNECTING);
            }
        });
        commonTipModal.show(getSupportFragmentManager());
    }
    
    /**
     * 显示GPS未开启对话框并处理相关交互
     */
    private void showGpsDisabledDialog() {
        // Here submit shows STATE_CONNECTED, which showState maps to the error layout, and cancel
        // opens location settings and arms the retry.
        CommonTipModal commonTipModal = CommonTipModal.newInstance("", "需要先开启GPS定位才能使用蓝牙功能", "我知道了", "前往开启");
        commonTipModal.setOnSubmitClickListener(new CommonTipModal.OnSubmitClickListener() {
            @Override
            public void onSubmit() {
                showState(Constants.STATE_CONNECTED);
            }
        });
        commonTipModal.setOnCancelClickListener(new CommonTipModal.OnCancelClickListener() {
            @Override
            public void onCancel() {
                openLocationSettings();
            }
        });
        commonTipModal.show(getSupportFragmentManager());
    }

    /**
     * Each of the five layouts is visible only for its one code. For example, STATE_CONNECTED (4)
     * shows only errorLayout and STATE_SEARCHED (2) shows only successLayout. Any other value,
     * such as STATE_IDLE, STATE_SUCCESS or STATE_ERROR, hides all five.
     */
    private void showState(int state) {
        openStateLayout.setVisibility(state == Constants.STATE_SEARCHING ? View.VISIBLE : View.GONE);
        successLayout.setVisibility(state == Constants.STATE_SEARCHED ? View.VISIBLE : View.GONE);
        unOpenStateLayout.setVisibility(state == Constants.STATE_CONNECTING ? View.VISIBLE : View.GONE);
        errorLayout.setVisibility(state == Constants.STATE_CONNECTED ? View.VISIBLE : View.GONE);
        emptyView.setVisibility(state == Constants.STATE_OPENING ? View.VISIBLE : View.GONE);
    }

    /**
     * 显示开门帮助对话框
     */
    private void showHelpDialog() {
        HelpModal helpModal = HelpModal.newInstance();
        helpModal.show(getSupportFragmentManager());
    }

    /**
     * 打开蓝牙设置页面
     */
    private void openBluetoothSettings() {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_BLUETOOTH_SETTINGS);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        // The flag is set after the settings screen starts, so returning to this screen calls
        // connectDevice again from onResume.
        waitingForSettings = true;
    }
    
    /**
     * 打开位置设置页面
     */
    private void openLocationSettings() {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        startActivity(intent);
        waitingForSettings = true;
    }

    @Override
    public void showCardNumber(BluetoothBean bluetoothBean) {
        // The card is stored here and on the manager before connecting, so the retry button later
        // connects instead of re-requesting the card.
        cardNum = bluetoothBean.getCardNum();
        bluetoothManager.setCardInfo(bluetoothBean);
        // 直接开门
        connectDevice(bluetoothManager.getTargetDevice());
    }

    /**
     * Binds the layout and every view field; init and initEvent use these fields, so those fields
     * are null until this has run.
     */
    @Override
    public void createView() {
        LogUtils.logARouterInfo("project_id", projectId);
        ScreenBarUtils.setStatusBar(this, getResources().getColor(android.R.color.white));

        setContentView(R.layout.rx_activity_bluetooth_open_door);
        titleBar = (TitleBarLayout) $(R.id.title_bar);
        openStateLayout = $(R.id.open_state_layout);
        successLayout = $(R.id.success_layout);
        unOpenStateLayout = $(R.id.un_open_state_layout);
        errorLayout = $(R.id.error_layout);


        btnRetry = (TextView) $(R.id.btn_retry);
        btnHelp = (TextView) $(R.id.btn_help);
        btnSuccessSelect = (TextView) $(R.id.btn_success_select);
        btnSuccessQrcode = (TextView) $(R.id.btn_success_qrcode);
        btnErrorSelect = (TextView) $(R.id.btn_error_select);
        btnErrorQrcode = (TextView) $(R.id.btn_error_qrcode);
        emptyView = (TextView) $(R.id.empty_view);
        bannerLayout = (BannerLayout) $(R.id.banner_layout);
        permissionLayout = (LinearLayout) $(R.id.permission_layout);
        btnSuccessSelectInner = (TextView) $(R.id.btn_success_select_inner);
        btnErrorSelectInner = (TextView) $(R.id.btn_error_select_inner);
        successOperateGroup = (Group) findViewById(R.id.success_operate_group);
        errorOperateGroup = (Group) findViewById(R.id.error_operate_group);
    }

    @Override
    public void init() {
        // Base setup first, then the hidden device list, the button visibility and card request,
        // the UUIDs and finally the banner listener.
        super.init();
        initDeviceListFragment();
        initContentState();
        initUuids();
        initBanner();
    }

    @Override
    public void initEvent() {
        btnRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickTracker.onClick(view);
                // An empty card number means the request failed or has not returned yet, so the
                // card is requested again instead of connecting without card info.
                if (StringUtils.isEmptyStr(cardNum)) {
                    mPresenter.requestCardNumber(null, UserManager.getInstance().getUid());
                } else {
                    connectDevice(bluetoothManager.getTargetDevice());
                }
            }
        });

        btnHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickTracker.onClick(view);
                showHelpDialog();
            }
        });


        // 设置扫描回调
        bluetoothManager.setCallback(new BluetoothDoorManager.ScanCallback() {
            @Override
            public void onDevicesFound(List<BluetoothDeviceBean> devices) {
                Log.i("OpenDoorActivity", "onDeviceResultList: 设备列表返回");
                // Devices are passed on even while the list fragment is hidden, so the list is
                // already filled when the user opens it.
                deviceFragment.setDevices(devices);
            }

            @Override
            public void onConnecting() {
                showState(Constants.STATE_SEARCHING);
                Log.i("OpenDoorActivity", "connecting: 正在链接");
            }

            @Override
            public void onConnected() {
                showState(Constants.STATE_SEARCHING);
                Log.i("OpenDoorActivity", "startConnect: 开始连接");
            }

            @Override
            public void onScanFinished() {
                Log.i("OpenDoorActivity", "scanFinish: 扫描完成");
            }
            
            @Override
            public void onError(int errorState, String errorMsg) {
                showState(Constants.STATE_CONNECTED);
                Log.i("OpenDoorActivity", "onError: errorState--" + errorState + "errorMsg++" + errorMsg);
            }

            @Override
            public void openSuccess() {
                Log.i("OpenDoorActivity", "openSuccess: 开门成功");
                showState(Constants.STATE_SEARCHED);
            }
        });


        // All four select buttons, plain and inner, share one listener, as do the two QR code
        // buttons.
        btnErrorSelect.setOnClickListener(openDeviceListListener);
        btnSuccessSelect.setOnClickListener(openDeviceListListener);
        btnErrorQrcode.setOnClickListener(openQrcodeListener);
        btnSuccessQrcode.setOnClickListener(openQrcodeListener);
        btnErrorSelectInner.setOnClickListener(openDeviceListListener);
        btnSuccessSelectInner.setOnClickListener(openDeviceListListener);
    }

    /**
     * Only shows the fragment added in initDeviceListFragment, with bottom-sheet animations. This
     * transaction is not on the back stack, so onKeyDown closes the list on back.
     */
    private View.OnClickListener openDeviceListListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ClickTracker.onClick(v);
            // 显示设备列表
            getSupportFragmentManager().beginTransaction().setCustomAnimations(
                    com.norbelia.rx_base.R.anim.rx_bottom_dialog_enter,
                    com.norbelia.rx_base.R.anim.rx_bottom_dialog_outside,
                    com.norbelia.rx_base.R.anim.rx_bottom_dialog_enter,
                    com.norbelia.rx_base.R.anim.rx_bottom_dialog_outside
            ).show(deviceFragment).commit();
        }
    };

    private View.OnClickListener openQrcodeListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ClickTracker.onClick(v);
            // A new fragment is looked up on every click. A null result means the route gave no
            // fragment, so a toast appears and nothing is added.
            Fragment qrcodeFragment = (Fragment) ARouter.getInstance().build("/qrcode/open-door/fragment")
                    .withString("project_id", projectId)
                    .withBoolean("intent_show_direct", true)
                    .navigation();
            if (qrcodeFragment == null) {
                ToastUtils.showShort("功能正在开发中...");
                return;
            }

            // 直接跳转二维码界面
            getSupportFragmentManager()
                    .beginTransaction()
                    .setCustomAnimations(com.norbelia.rx_base.R.anim.rx_bottom_dialog_enter,
                            com.norbelia.rx_base.R.anim.rx_bottom_dialog_outside,
                            com.norbelia.rx_base.R.anim.rx_bottom_dialog_enter,
                            com.norbelia.rx_base.R.anim.rx_bottom_dialog_outside)
                    .add(R.id.container, qrcodeFragment)
                    .addToBackStack("qrcode")
                    .commit();
        }

    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 释放资源
        bluetoothManager.reset();
        bannerLayout.stopPlay();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes a visible device list and consumes the event; otherwise, or for other keys,
        // default handling applies.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (deviceFragment != null && !deviceFragment.isHidden()) {
                deviceFragment.dismiss();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        bannerLayout.pausePlay();
    }

    @Override
    protected void onResume() {
        super.onResume();
        bannerLayout.restartPlay();
        // The flag is cleared before the retry, so a retry that opens settings again sets it
        // afresh for the next return.
        if (waitingForSettings) {
            waitingForSettings = false;
            connectDevice(bluetoothManager.getTargetDevice());

        }
    }

    @Override
    public void requestCardNumError(String message, boolean isPermissionError) {
        bluetoothManager.disconnect();
        showState(Constants.STATE_CONNECTED);
        if (isPermissionError) {
            permissionLayout.setVisibility(View.VISIBLE);
        } else {
            ToastUtils.showShort(message);
        }
    }
}
