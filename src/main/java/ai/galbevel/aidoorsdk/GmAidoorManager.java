/*
 * Starts each door-access feature of the SDK for a host app: setup, face registration, QR scan,
 * fixed-point and password unlock, Bluetooth unlock, scan results and login error prompts. Most
 * feature entries pass the same gates in order: an empty token reports -1 through the caller's
 * callback, a stored error code leads to showError, and a server switch from GMSdkConfig equal to
 * 0 shows the "功能未开启" toast; only then is an activity or dialog opened. Bluetooth unlock keeps the
 * activity, callback and FragmentManager in fields, registers a broadcast receiver and starts two
 * BLE services. The receiver reports the result code, resets that state and unregisters itself.
 * Each dialog is held in a field, so showing a new one first cancels the previous one.
 */
package ai.galbevel.aidoorsdk;

import ai.galbevel.aidoorsdk.ble.BleService;
import ai.galbevel.aidoorsdk.ble_new.BleNewService;
import ai.galbevel.aidoorsdk.callback.GmAiDoorCallback;
import ai.galbevel.aidoorsdk.customui.CustomPopWindow;
import ai.galbevel.aidoorsdk.databinding.ChangeHeadPopWindowLayoutBinding;
import ai.galbevel.aidoorsdk.face.FaceEnteringActivity;
import ai.galbevel.aidoorsdk.face.IdentityActivity;
import ai.galbevel.aidoorsdk.face.TakeFaceActivity;
import ai.galbevel.aidoorsdk.network.manager.ReceiveMsgManager;
import ai.galbevel.aidoorsdk.network.manager.SendMsgManager;
import ai.galbevel.aidoorsdk.opendoor.TargetOpenActivity;
import ai.galbevel.aidoorsdk.pwd.DoorPwdActivity;
import ai.galbevel.aidoorsdk.scancode.view.ScanActivity;
import ai.galbevel.aidoorsdk.utils.EnvConfig;
import ai.galbevel.aidoorsdk.utils.GMDevicesIdUtil;
import ai.galbevel.aidoorsdk.utils.GMDialogFragmentUtils;
import ai.galbevel.aidoorsdk.utils.GMSdkConfig;
import ai.galbevel.aidoorsdk.utils.GMToastUtils;
import ai.galbevel.aidoorsdk.utils.GMUserConfig;
import ai.galbevel.aidoorsdk.web.GmWebViewActivity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;

import v2.ClickTracker;

public class GmAidoorManager extends GmAiDoorApi {

    /**
     * Set by every gm_initAiDoor call. Because it is static, all instances of the manager share
     * the most recent value.
     */
    private static Context mContext;
    /**
     * Rebuilt on each showChangeHead call. The click listeners read popWindow through the field,
     * so they dismiss the pop-up created most recently.
     */
    private ChangeHeadPopWindowLayoutBinding headPopWindowLayoutBinding;
    private CustomPopWindow popWindow;
    /**
     * Holds the one "功能不可用" dialog, so showDisableDialog and hideDisAbleDialog can cancel it.
     */
    private GMDialogFragmentUtils.CustomableDialogFragment mDisableDialog;


    @Override
    public void gm_initAiDoor(Context context, String mobile, String userId, String token,GmAiDoorCallback.InitCallback initCallback) {
        // Configuration is set up before the user data, and clearAllData runs before the setters.
        // Values from an earlier session are dropped, and only the new device id, user agent and
        // credentials remain.
        mContext=context;
        EnvConfig.setEnv();
        GMSdkConfig.get().init(context);
        GMUserConfig.get().init(mContext);
        GMUserConfig.get().clearAllData();
        String deviceId = GMDevicesIdUtil.getDeviceId(mContext);
        String uaStr=getUserAgent(mContext);
        GMUserConfig.get().setUaStr(uaStr);
        GMUserConfig.get().setUuid(deviceId);
        GMUserConfig.get().setSdkmobile(mobile);
        GMUserConfig.get().setSdkuserId(userId);
        GMUserConfig.get().setSdkToken(token);
        // The callback is handed to ReceiveMsgManager before SendMsgManager sends the init
        // request, so a reply handled there already has a callback to report to.
        ReceiveMsgManager.getInstance().setInitCallBack(initCallback);
        SendMsgManager.getInstance().initGmDoor(mobile,userId,token);
    }

    /**
     * 人脸进门带展示页面
     *
     * @param activity
     * @param fragmentManager
     * @param btnIv
     * @param sdkCallBack
     */
    @Override
    public void gm_openEmFaceShow(Activity activity, FragmentManager fragmentManager, View btnIv, GmAiDoorCallback.PhotoCallBack sdkCallBack) {

        // Without a token, the caller gets codeResult(-1) and nothing is shown.
        if (TextUtils.isEmpty(GMUserConfig.get().getToken())){
            sdkCallBack.codeResult(-1);
            return;
        }

        // Only the five codes accepted by isBelongErrorCode stop here. Any other stored code lets
        // the flow continue.
        if (isBelongErrorCode(GMUserConfig.get().getErrorCode())){
            showError(GMUserConfig.get().getErrorCode(),activity,fragmentManager);
            return;
        }

        // The server switch "face_register_self" disables the feature only when it reads 0. Every
        // other value passes.
        if (GMSdkConfig.get().getIntValue("face_register_self")==0){
            GMToastUtils.showCommanToast(activity,"功能未开启");
            return;
        }

        // The hint dialog appears while the flag is set. Its confirm button clears the flag and
        // then takes the same branch as the else below.
        if (GMUserConfig.get().isFaceHint()){
            showFaceHintDialog(activity,btnIv,sdkCallBack,fragmentManager);
        }else {
            // If getIsAddFace is true, the user goes straight to FaceEnteringActivity. Otherwise
            // the bottom pop-up offers a choice between taking a photo and picking one from the
            // album.
            if (GMUserConfig.get().getIsAddFace()){
                activity.startActivity(new Intent(activity,FaceEnteringActivity.class));
            }else {
                showChangeHead(activity,btnIv,sdkCallBack);
            }
        }
    }




    /**
     * 跳转到扫码开门页面
     *
     * @param context
     * @param fragmentManager
     * @param sdkCallBack
     */
    @Override
    public void gm_scanOpenDoor(Context context, FragmentManager fragmentManager, GmAiDoorCallback.SdkCallBack sdkCallBack) {

        if (TextUtils.isEmpty(GMUserConfig.get().getToken())) {
            sdkCallBack.sdkResult(-1);
            return;
        }

        if (isBelongErrorCode(GMUserConfig.get().getErrorCode())) {
            showError(GMUserConfig.get().getErrorCode(),context,fragmentManager);
            return;
        }

        if (GMSdkConfig.get().getIntValue("qr_unlock")==0){
            GMToastUtils.showCommanToast(context,"功能未开启");
            return;
        }

        // The activity is started from whatever Context the caller passed, with no extras.
        context.startActivity(new Intent(context, ScanActivity.class));

    }


    /**
     * 跳转到采集人脸页面
     *
     * @param activity
     * @param fragmentManager
     * @param sdkCallBack
     */

    @Override
    public void gm_collectFaceDoor(Activity activity, FragmentManager fragmentManager, GmAiDoorCallback.SdkCallBack sdkCallBack) {
        if (TextUtils.isEmpty(GMUserConfig.get().getToken())) {
            sdkCallBack.sdkResult(-1);
            return;
        }

        if (isBelongErrorCode(GMUserConfig.get().getErrorCode())) {
            showError(GMUserConfig.get().getErrorCode(), activity, fragmentManager);
            return;
        }

        // The switch "face_help_register" gates face collection. A value of 0 disables it.
        if (GMSdkConfig.get().getIntValue("face_help_register") == 0) {
            GMToastUtils.showCommanToast(activity, "功能未开启");
            return;
        }

        // Once the hint dialog is confirmed, it also ends at IdentityActivity.
        if (GMUserConfig.get().isFaceHint()) {
            showFaceHintDialog(activity, fragmentManager);
        } else {
            activity.startActivity(new Intent(activity, IdentityActivity.class));
        }

    }




    @Override
    public void gm_openTargetDppr(Context context, FragmentManager fragmentManager,GmAiDoorCallback.SdkCallBack sdkCallBack) {
        if (TextUtils.isEmpty(GMUserConfig.get().getToken())) {
            sdkCallBack.sdkResult(-1);
            return;
        }

        // Any nonzero error code stops this entry, not only the five that isBelongErrorCode
        // accepts. showError reacts only to the codes it has branches for.
        if (GMUserConfig.get().getErrorCode() != 0) {
            showError(GMUserConfig.get().getErrorCode(),context,fragmentManager);
            return;
        }

        if (GMSdkConfig.get().getIntValue("fixed_point_unlock") == 0) {
            GMToastUtils.showCommanToast(context, "功能未开启");
            return;
        }

        // Starts only after the token, error-code and "fixed_point_unlock" gates have all passed.
        context.startActivity(new Intent(context, TargetOpenActivity.class));
    }


    /**
     * 跳转到输入密码开门页面
     *
     * @param context
     * @param fragmentManager
     * @param sdkCallBack
     */
    @Override
    public void gm_openPwdPage(Context context, FragmentManager fragmentManager, GmAiDoorCallback.SdkCallBack sdkCallBack) {

        if (TextUtils.isEmpty(GMUserConfig.get().getToken())) {
            sdkCallBack.sdkResult(-1);
            return;
        }

        // Same gate as gm_openTargetDppr: any nonzero error code ends the call here.
        if (GMUserConfig.get().getErrorCode() != 0) {
            showError(GMUserConfig.get().getErrorCode(),context,fragmentManager);
            return;
        }

        if (GMSdkConfig.get().getIntValue("access_passwd") == 0) {
            GMToastUtils.showCommanToast(context, "功能未开启");
            return;
        }

        context.startActivity(new Intent(context, DoorPwdActivity.class));
    }




    @Override
    public void gm_bleOpenDoor(Context context, FragmentManager fragmentManager, GmAiDoorCallback.BleOpenDoorCallBack bleOpenDoorCallBack) {
        if (TextUtils.isEmpty(GMUserConfig.get().getToken())) {
            bleOpenDoorCallBack.openFailed(-1);
            return;
        }

        if (isBelongErrorCode(GMUserConfig.get().getErrorCode())) {
            showError(GMUserConfig.get().getErrorCode(),context,fragmentManager);
            return;
        }

        if (GMSdkConfig.get().getIntValue("bluetooth_unlock") == 0) {
            GMToastUtils.showCommanToast(context, "功能未开启");
            return;
        }

        // The context must be an Activity. Any other Context throws ClassCastException at this
        // cast.
        bleContext = (Activity) context;
        // These are stored in fields because the broadcast receiver reads them when the result
        // arrives.
        GmAidoorManager.bleOpenDoorCallBack = bleOpenDoorCallBack;
        mfragmentManager = fragmentManager;

        // While an earlier unlock is still waiting for its broadcast, bleOpenFinish is false, so
        // this call shows nothing and starts no service. The receiver or gm_release sets the flag
        // back to true.
        if (bleOpenFinish) {
            // The loading dialog (type 1) is shown and the flag is cleared before the services
            // start.
            showBleDialog(1, bleContext, mfragmentManager);
            bleOpenFinish = false;
            bleOpenDoor(context);
        }
    }

    @Override
    public void gm_openTakeFace(Context context,String base64Img,GmAiDoorCallback.SdkCallBack sdkCallBack) {
        if (TextUtils.isEmpty(GMUserConfig.get().getToken())) {
            sdkCallBack.sdkResult(-1);
            return;
        }

        // The image string travels as the "facePath" extra. Unlike the other entries, only the
        // token is checked here.
        Intent intent=new Intent(context,TakeFaceActivity.class);
        intent.putExtra("facePath",base64Img);
        context.startActivity(intent);

    }


    @Override
    public void gm_release() {
        // This dismisses the BLE dialog and, if an unlock is still pending, unregisters the
        // receiver and re-enables unlocking.
        if (bleReceiverContext != null) {
            try {
                bleReceiverContext.unregisterReceiver(receiver);
            } catch (IllegalArgumentException e) {
                // A destroyed activity has already dropped its receivers.
            }
            bleReceiverContext = null;
            bleOpenFinish = true;
            bleOpenDoorCallBack = null;
            bleContext = null;
        }
        if (bleDialog != null) {
            bleDialog.dismiss();
            bleDialog = null;
        }
    }

    @Override
    public void gm_scanOpenDoorResult(String orgCode, String projectId, String inoutId, GmAiDoorCallback.ScanOpenDoorCallBack scanOpenDoorCallBack) {
        if (TextUtils.isEmpty(GMUserConfig.get().getToken())) {
            scanOpenDoorCallBack.openFailed(-1, "sdk初始化失败");
            return;
        }

        // The callback is registered before the request is sent, so the response handled by
        // ReceiveMsgManager can reach it.
        ReceiveMsgManager.getInstance().setScanOpenDoorCallBack(scanOpenDoorCallBack);
        SendMsgManager.getInstance().getOpenDoor(orgCode, projectId, inoutId);
    }


    @Override
    public void gm_showSdkLoginError(Context context,String errorMsg, FragmentManager fragmentManager) {
        // The dialog is cancelable and has no cancel button. Both buttons only close it.
        showDevErrorDialog(true, "安全提示", context, fragmentManager, errorMsg, false, new GMDialogFragmentUtils.OnCommonDialogClick() {
            @Override
            public void onLeftBtnClick(View v) {
                hideDevErrorDialog();
            }

            @Override
            public void onRightBtnClick(View v) {
                hideDevErrorDialog();
            }
        });
    }

    //蓝牙开门
    private static Activity bleContext;
    /**
     * True when no Bluetooth unlock is pending.
     */
    private boolean bleOpenFinish = true;
    /**
     * The Context the receiver was registered on, kept so gm_release can unregister it. It is null
     * when nothing is registered.
     */
    private Context bleReceiverContext;
    /**
     * Static so the receiver and gm_release share one callback. It is set per unlock and cleared
     * once a result arrives.
     */
    private static GmAiDoorCallback.BleOpenDoorCallBack bleOpenDoorCallBack;
    /**
     * The current Bluetooth dialog, either loading (type 1) or result (type 2). gm_release
     * dismisses it.
     */
    private static GMDialogFragmentUtils.CustomableDialogFragment bleDialog;

    private void bleOpenDoor(Context context) {
        // The receiver is registered before the services start, so a result broadcast sent right
        // away still has a listener.
        register(context);
        Intent bleIntent = new Intent(context, BleService.class);
        // Both services get the same extra, key "aciton" with the value "opendoor". The key is
        // kept as spelled here.
        bleIntent.putExtra("aciton", "opendoor");
        context.startService(bleIntent);

        Intent intent = new Intent(context, BleNewService.class);
        intent.putExtra("aciton", "opendoor");
        context.startService(intent);

    }


    /**
     * Receives the unlock result on the "com.galbevel.ble.broadcast" action. Code 1 is success.
     * Codes 2 to 5 are passed unchanged to openFailed and close the loading dialog.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A broadcast without extras is ignored and leaves the receiver registered and the
            // unlock pending.
            if (intent.getExtras() != null) {
                // Bundle.getInt returns 0 when "ble" is absent. 0 matches no case, so no callback
                // runs, but the cleanup below still happens.
                int CODE = intent.getExtras().getInt("ble");
                // Set before the switch, so any result, known or not, allows the next
                // gm_bleOpenDoor call.
                bleOpenFinish = true;
                switch (CODE) {
                    case 1:
                        bleOpenDoorCallBack.openSuccess();
                        // Replaces the loading dialog with the result dialog (type 2), which
                        // showBleDialog cancels after 2000 ms.
                        showBleDialog(2, bleContext, mfragmentManager);
                        Log.i("开锁成功", "开锁成功");
                        break;

                    case 2:
                        bleOpenDoorCallBack.openFailed(2);
                        if (bleDialog != null) {
                            bleDialog.dismiss();
                        }
                        break;

                    case 3:
                        bleOpenDoorCallBack.openFailed(3);
                        if (bleDialog != null) {
                            bleDialog.dismiss();
                        }
                        break;

                    case 4:
                        if (bleDialog != null) {
                            bleDialog.dismiss();
                        }
                        bleOpenDoorCallBack.openFailed(4);
                        break;
                    case 5:
                        if (bleDialog != null) {
                            bleDialog.dismiss();
                        }
                        bleOpenDoorCallBack.openFailed(5);
                        break;
                }
                // Unregistering makes each registration deliver a single result. The cleared
                // fields drop the references to the activity and callback until the next unlock.
                context.unregisterReceiver(receiver);
                bleReceiverContext = null;
                bleOpenDoorCallBack = null;
                bleContext = null;
            }
        }
    };

    /**
     * Set by gm_bleOpenDoor and read by the receiver to show the result dialog.
     */
    private FragmentManager mfragmentManager;


    private void register(Context context) {
        IntentFilter filter = new IntentFilter();
        // This action must match the broadcast the BLE services send for the receiver to get the
        // result.
        filter.addAction("com.galbevel.ble.broadcast");
        // RECEIVER_NOT_EXPORTED lets only broadcasts from this app reach the receiver; before
        // Android 13 the flag is ignored, so the sender must hold this app's signature permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            // The permission name is built from the app's package name, for example
            // "com.example.app.DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION".
            context.registerReceiver(receiver, filter, context.getPackageName() + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION", null);
        }
        // Recorded only after registration, so gm_release unregisters only a receiver that was
        // actually registered.
        bleReceiverContext = context;
    }

    /**
     * 获取UserAgent
     */
    private static String getUserAgent(Context context) {
        String userAgent = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            try {
                // If getDefaultUserAgent throws, the catch uses the system property instead.
                userAgent = WebSettings.getDefaultUserAgent(context);
            } catch (Exception e) {
                userAgent = System.getProperty("http.agent");
            }
        } else {
            userAgent = System.getProperty("http.agent");
        }
        StringBuffer sb = new StringBuffer();
        for (int i = 0, length = userAgent.length(); i < length; i++) {
            char c = userAgent.charAt(i);
            if (c <= '\u001f' || c >= '\u007f') {
                sb.append(String.format("\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * Each call inflates a new binding and pop-up and overwrites the fields. The pop-up is
     * anchored at the bottom, across the full width, and darkens the background to alpha 0.5.
     */
    private void showChangeHead(Activity activity,View btnIv,GmAiDoorCallback.PhotoCallBack sdkCallBack) {
        headPopWindowLayoutBinding = DataBindingUtil.inflate(activity.getLayoutInflater(), R.layout.change_head_pop_window_layout, null, false);
        popWindow =
                new CustomPopWindow.PopupWindowBuilder(activity)
                        .setView(headPopWindowLayoutBinding.changeFacePopCl)
                        .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)//显示大小
                        .enableBackgroundDark(true) //显示背景是否昏暗
                        .setBgDarkAlpha(.5f) // 控制亮度
                        .create()
                        .showAtLocation(btnIv, Gravity.BOTTOM, 0, 0);


        //拍照
        headPopWindowLayoutBinding.changeHeadTakePhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                popWindow.dissmiss();
                // Taking a photo opens TakeFaceActivity without the "facePath" extra that
                // gm_openTakeFace sets.
                activity.startActivity(new Intent(activity, TakeFaceActivity.class));
            }
        });

        //本地相册
        headPopWindowLayoutBinding.changeHeadMyPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                popWindow.dissmiss();
                // The album choice is left to the host app through photoBtn. This class opens no
                // gallery itself.
                sdkCallBack.photoBtn();
            }
        });

        //点击关闭
        headPopWindowLayoutBinding.closeRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
               popWindow.dissmiss();
            }
        });
    }

    /**
     * 要判断sdk登录是否报错（token，uuid，项目，房间，门禁全部在这里做错误判断
     *
     * @param errorCode
     * @param activity
     * @param fragmentManager
     */
    private void showError(int errorCode, Context activity, FragmentManager fragmentManager) {
        // 100417 asks whether to take over door access from another app. Choosing "继续" reruns
        // gm_initAiDoor with the stored mobile, user id and token.
        if (errorCode == 100417) {

            showDevErrorDialog(false, "安全提示", activity, fragmentManager, "您的账号正在其他应用中使用门禁功能，点击继续，其他应用将无法使用门禁相关功能", false, new GMDialogFragmentUtils.OnCommonDialogClick() {
                @Override
                public void onLeftBtnClick(View v) {
                    hideDevErrorDialog();
                }

                @Override
                public void onRightBtnClick(View v) {
                    hideDevErrorDialog();
                    // Both callbacks are empty, so the outcome of this re-initialisation is not
                    // reported to anyone.
                    gm_initAiDoor(activity, GMUserConfig.get().getSdkmobile(), GMUserConfig.get().getSdkuserId(), GMUserConfig.get().getSdkToken(), new GmAiDoorCallback.InitCallback() {
                        @Override
                        public void loginSuccess() {

                        }

                        @Override
                        public void loginError(String msg, int code) {

                        }
                    });
                }
            });
        } else if (errorCode == 100659) {
            // 100659 shows a non-cancelable single-button dialog that only closes itself.
            showDisableDialog("功能不可用", activity, fragmentManager, "可能是版本过旧，请您尝试下载最新版本后重试", "好的", false, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClickTracker.onClick(v);
                    hideDisAbleDialog();
                }
            });
        }else if (errorCode == 100658){
            // 100658 and 100660 show only a toast.
            GMToastUtils.showCommanToast(activity,"服务不可用");
        }else if (errorCode==100660){
            GMToastUtils.showCommanToast(activity,"服务未开通");
        }
    }

    /**
     * Returns true for exactly five codes: 100659, 100660, 100658, 100417 and 100419. For example,
     * 100417 returns true and 0 returns false.
     */
    public static boolean isBelongErrorCode(int errorCode) {
        if (errorCode == 100659) {
            return true;
        }
        if (errorCode == 100660) {
            return true;
        }
        if (errorCode == 100658) {
            return true;
        }
        if (errorCode == 100417) {
            return true;
        }
        if (errorCode == 100419) {
            return true;
        }
        return false;
    }

    /**
     * Static, so all instances share at most one login-error dialog.
     */
    private static GMDialogFragmentUtils.CustomableDialogFragment sdkLoginErrorDialog = null;
    //异地登录错误弹框
    public void showDevErrorDialog(boolean cancelable, String title, Context activity, FragmentManager fragmentManager, String content, boolean showCancelBtn, GMDialogFragmentUtils.OnCommonDialogClick listener) {
        // Any earlier login-error dialog is cancelled first, so two never stack.
        if (sdkLoginErrorDialog != null) {
            GMDialogFragmentUtils.cancelDialog(sdkLoginErrorDialog);
            sdkLoginErrorDialog = null;
        }
        // The left button is labelled "取消" and the right one "继续". The listener decides what each
        // does.
        sdkLoginErrorDialog = GMDialogFragmentUtils.showCommonDialog(cancelable, fragmentManager, activity, title, content, "取消", "继续", listener, showCancelBtn);
    }

    //跳页提示弹框
    public void showDisableDialog(String title, Context context, FragmentManager fragmentManager, String content, String btnContent, boolean showCancelBtn, View.OnClickListener listener) {
        if (mDisableDialog != null) {
            GMDialogFragmentUtils.cancelDialog(mDisableDialog);
            mDisableDialog = null;
        }
        mDisableDialog = GMDialogFragmentUtils.showButtonDialog(context, fragmentManager, title, content, btnContent, showCancelBtn, listener);
    }


    /**
     * Both showFaceHintDialog overloads share this field, so opening either one cancels a hint
     * dialog left from the other.
     */
    private static GMDialogFragmentUtils.CustomableDialogFragment faceHintDialog;
    private  void showFaceHintDialog(Activity activity, View btnIv, GmAiDoorCallback.PhotoCallBack sdkCallBack, FragmentManager fragmentManager){
    if (faceHintDialog != null) {
        GMDialogFragmentUtils.cancelDialog(faceHintDialog);
        faceHintDialog = null;
    }

    faceHintDialog = GMDialogFragmentUtils.showFaceHintDialog(fragmentManager, activity, "", "", "", "", new GMDialogFragmentUtils.OnFaceDialogClick() {
        @Override
        public void onFaceOrderClick(View v) {
            // Opens GmWebViewActivity without extras.
            faceHintDialog.dismiss();
            activity.startActivity(new Intent(activity, GmWebViewActivity.class));
        }

        @Override
        public void onLeftBtnClick(View v) {
            faceHintDialog.dismiss();

        }

        @Override
        public void onRightBtnClick(View v) {
            faceHintDialog.dismiss();
            // The flag is cleared before branching, so later gm_openEmFaceShow calls skip the hint
            // while it stays false.
            GMUserConfig.get().setFaceHint(false);
            if (GMUserConfig.get().getIsAddFace()){
                activity.startActivity(new Intent(activity,FaceEnteringActivity.class));
            }else {
                showChangeHead(activity,btnIv,sdkCallBack);
            }
        }
    }, false);
}

    //采集人脸前的提示弹框
    private  void showFaceHintDialog(Activity activity, FragmentManager fragmentManager){
    // Same hint dialog as the overload above, but confirming it always opens IdentityActivity
    // instead of choosing by getIsAddFace.
    if (faceHintDialog != null) {
        GMDialogFragmentUtils.cancelDialog(faceHintDialog);
        faceHintDialog = null;
    }

    faceHintDialog = GMDialogFragmentUtils.showFaceHintDialog(fragmentManager, activity, "", "", "", "", new GMDialogFragmentUtils.OnFaceDialogClick() {
        @Override
        public void onFaceOrderClick(View v) {
            faceHintDialog.dismiss();
            activity.startActivity(new Intent(activity, GmWebViewActivity.class));
        }

        @Override
        public void onLeftBtnClick(View v) {
            faceHintDialog.dismiss();

        }

        @Override
        public void onRightBtnClick(View v) {
            faceHintDialog.dismiss();
            // The flag is shared with gm_openEmFaceShow, so confirming here also suppresses the
            // hint on that path.
            GMUserConfig.get().setFaceHint(false);
            activity.startActivity(new Intent(activity, IdentityActivity.class));
        }
    }, false);
}



    /**
     * Cancels the disable dialog and clears the field, so the next showDisableDialog has nothing
     * to cancel.
     */
    private void hideDisAbleDialog() {
        if (mDisableDialog != null) {
            GMDialogFragmentUtils.cancelDialog(mDisableDialog);
            mDisableDialog = null;
        }
    }

    /**
     * Closes the login-error dialog from either of its buttons and clears the field.
     */
    private void hideDevErrorDialog() {
        if (sdkLoginErrorDialog != null) {
            GMDialogFragmentUtils.cancelDialog(sdkLoginErrorDialog);
            sdkLoginErrorDialog = null;
        }
    }

    /**
     * Type 1 replaces any current dialog with the loading dialog. Every other type shows a result
     * dialog that a delayed task cancels after 2000 ms.
     */
    public static void showBleDialog(int type, Activity bleContext, FragmentManager fragmentManager) {
        if (type == 1) {
            if (bleDialog != null) {
                GMDialogFragmentUtils.cancelDialog(bleDialog);
                bleDialog = null;
            }
            bleDialog = GMDialogFragmentUtils.showBleLoadingDialog(bleContext, fragmentManager, type, true);
        } else {
            // The previous dialog is cancelled, and the field is overwritten by the new dialog
            // right after.
            if (bleDialog != null) {
                GMDialogFragmentUtils.cancelDialog(bleDialog);
            }
            bleDialog = GMDialogFragmentUtils.showBleLoadingDialog(bleContext, fragmentManager, type, true);
            // Only a non-null dialog gets the timed cancel.
            if (bleDialog!=null){
                // The Handler uses the calling thread's Looper, so this must run on a thread that
                // has one. The delayed task cancels only the result dialog created here.
                final GMDialogFragmentUtils.CustomableDialogFragment resultDialog = bleDialog;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        GMDialogFragmentUtils.cancelDialog(resultDialog);
                    }
                },2000);
            }
        }
    }


    private void hideBleDialog() {
        if (bleDialog != null) {
            GMDialogFragmentUtils.cancelDialog(bleDialog);
            bleDialog = null;
        }
    }


}
