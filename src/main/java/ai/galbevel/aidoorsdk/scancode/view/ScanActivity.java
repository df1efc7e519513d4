/*
 * Runs the camera scanner used for door unlocking. onScanQRCodeSuccess sorts each decoded text: a
 * URL with parameters, or a JSON object without a type, calls ScanViewModel.openDoor. Text
 * containing R_, or JSON with a type, opens GmWebViewActivity. Empty, unparsable or incomplete
 * text shows a failure and closes the page after two seconds. The unlock reply returns on the
 * EventBus in onMessageEvenetMsg, which either passes recognised error codes to showError with a
 * retry callback, or shows the outcome and closes through handler. The camera runs from onStart to
 * onStop, and recognition restarts in onResume.
 */
package ai.galbevel.aidoorsdk.scancode.view;

import ai.galbevel.aidoorsdk.GmAiDoorApi;
import ai.galbevel.aidoorsdk.R;
import ai.galbevel.aidoorsdk.base.BaseActivity;
import ai.galbevel.aidoorsdk.callback.GmAiDoorCallback;
import ai.galbevel.aidoorsdk.databinding.ActivityScanBinding;
import ai.galbevel.aidoorsdk.network.bean.BaseBean;
import ai.galbevel.aidoorsdk.scancode.viewmodel.ScanViewModel;
import ai.galbevel.aidoorsdk.utils.GMSdkConfig;
import ai.galbevel.aidoorsdk.utils.GMToastUtils;
import ai.galbevel.aidoorsdk.utils.GMUrlParse;
import ai.galbevel.aidoorsdk.utils.GMUserConfig;
import ai.galbevel.aidoorsdk.web.GmWebViewActivity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;

import cn.bingoogolapple.qrcode.core.QRCodeView;

import com.google.gson.Gson;

import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class ScanActivity extends BaseActivity<ActivityScanBinding> implements QRCodeView.Delegate {
    private static final String TAG = "ScanActivity";
    private ScanViewModel viewModel;
    /**
     * Flashlight state, toggled in onClick; starting false means the first tap turns the light on.
     */
    private boolean isOpen;
    /**
     * Runs only the delayed close tasks, which post to handler; shutdownNow in onDestroy drops any
     * that have not fired yet.
     */
    private ScheduledExecutorService executorService = Executors.newScheduledThreadPool(2);

    /**
     * Set from is_visitor of a successful unlock reply. "1" sends message 0 and anything else
     * sends message 1, which handler treats the same way.
     */
    private String isVisitor;


    /**
     * 0、1：停止识别并关闭页面；2：提示开锁失败后停止识别并关闭页面。
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // The handler was built on the thread that created the Activity, so messages sent from
            // executor threads are handled there, where it is valid to touch views and call
            // finish.
            switch (msg.what) {
                case 0:
                    mbinding.zxingview.stopSpot();
                    finish();
                    break;
                case 1:
                    mbinding.zxingview.stopSpot();
                    finish();
                    break;
                case 2:
                    GMToastUtils.showCommanToast(ScanActivity.this, "开锁失败", GMToastUtils.POSITION_DEFAULT);
                    mbinding.zxingview.stopSpot();
                    finish();
                    break;
                default:
                    break;
            }
            // Returning false lets the Handler's own handleMessage run as well, which does nothing
            // for a plain Handler.
            return false;
        }
    });

    /**
     * Called on every decode, before the text is parsed. Vibrator.vibrate needs the VIBRATE
     * permission.
     */
    private void vibrate() {
        Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        //最后的数字表示震动时间
        vibrator.vibrate(200);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_scan;
    }

    @Override
    protected void initView() {

        viewModel = ViewModelProviders.of(this).get(ScanViewModel.class);

        // Routes the scanner's decode, camera-error and brightness callbacks to this Activity.
        mbinding.zxingview.setDelegate(this);
        // Paired with the EventBus.getDefault().unregister(this) call in onDestroy.
        EventBus.getDefault().register(this);
        mbinding.setClick(this);
    }

    Runnable task = new Runnable() {
        @Override
        public void run() {
            if ("1".equals(isVisitor)) {
                handler.sendEmptyMessage(0);
            } else {
                handler.sendEmptyMessage(1);
            }
        }
    };

    @Override
    protected void initObserve() {

    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {
        // The darkness hint is appended at most once, because dark callbacks can repeat. When
        // light returns, the hint and everything after it are cut off. For example, a tip "Align"
        // plus the hint becomes "Align" again.
        String tipText = mbinding.zxingview.getScanBoxView().getTipText();
        String ambientBrightnessTip = "\n环境过暗，请打开闪光灯";
        if (isDark) {
            if (!tipText.contains(ambientBrightnessTip)) {
                mbinding.zxingview.getScanBoxView().setTipText(tipText + ambientBrightnessTip);
            }
        } else {
            if (tipText.contains(ambientBrightnessTip)) {
                tipText = tipText.substring(0, tipText.indexOf(ambientBrightnessTip));
                mbinding.zxingview.getScanBoxView().setTipText(tipText);
            }
        }
    }

    public void onClick(View v) {
        int viewId = v.getId();
        // Back closes the page, the flashlight button toggles the light and its icon, and the
        // pass-code button opens PassCodeActivity if the feature is enabled.
        if (viewId == R.id.back_left_btn_iv) {
            finish();
        } else if (viewId == R.id.flash_light) {
            if (isOpen) {
                mbinding.zxingview.closeFlashlight();
                mbinding.flashLight.setBackgroundResource(R.mipmap.gmrc_scan_flashlight_icon);
                isOpen = false;
            } else {
                mbinding.zxingview.openFlashlight();
                mbinding.flashLight.setBackgroundResource(R.mipmap.gmrc_scan_flashlight_open_icon);
                isOpen = true;

            }
        } else if (viewId == R.id.pass_code_iv) {

            // A config value of 0 keeps the user on the scanner with a toast. Any other value
            // opens PassCodeActivity, while this Activity stays registered for events.
            if (GMSdkConfig.get().getIntValue("passphrase_unlock") == 0) {
                GMToastUtils.showCommanToast(ScanActivity.this, "功能未开启");
                return;
            }
            startActivity(new Intent(this, PassCodeActivity.class));

        }
    }

    @Override
    protected void onDestroy() {
        // The scanner is released and events stop before the pool is shut down. Messages already
        // queued on handler can still run.
        super.onDestroy();
        mbinding.zxingview.onDestroy();
        EventBus.getDefault().unregister(this);
        executorService.shutdownNow();
    }

    /**
     * 处理开锁结果。
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvenetMsg(BaseBean model) {
        // The error code is stored for every BaseBean received, whatever its cmd, including
        // replies meant for PassCodeActivity.
        GMUserConfig.get().setErrorCode(model.getError_code());
        if ("access_unlock".equals(model.getCmd())) {
            // Codes accepted by isBelongErrorCode go to showError, and loginSuccess resends
            // codeStr, mac and accessType. Both the JSON and URL branches of onScanQRCodeSuccess
            // set those fields.
            if(isBelongErrorCode(model.getError_code())){
                showError(model.getError_code(), ScanActivity.this, getSupportFragmentManager(), new GmAiDoorCallback.InitCallback() {
                    @Override
                    public void loginSuccess() {
                        if ("access_unlock".equals(model.getCmd())) {
                            // The retry uses the fields saved from the most recent scan, not
                            // values from this event.
                            viewModel.openDoor(codeStr, mac, accessType);
                        }
                    }

                    @Override
                    public void loginError(String errorMsg, int errorCode) {
                        // Only login error 100418 shows an SDK error; other codes show nothing
                        // here.
                        if(100418==errorCode){
                            GmAiDoorApi.getInstance().gm_showSdkLoginError(getApplicationContext(),errorMsg,getSupportFragmentManager());
                        }
                    }
                });
                // Returning here keeps a recognised error code from also reaching the failure
                // branch below.
                return;
            }

            if (model.getError_code() == 0) {
                //解析数据
                Gson gson = new Gson();
                // If data is null, Gson gives "null" and new JSONObject("null") throws. The
                // exception is caught, and isVisitor keeps its previous value.
                String toJson = gson.toJson(model.getData());

                try {
                    JSONObject object = new JSONObject(toJson);
                    isVisitor = object.optString("is_visitor");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                GMToastUtils.showCommanToast(this, "开锁成功", GMToastUtils.POSITION_DEFAULT);
                // Closing one second later leaves the success toast on screen before finish.
                executorService.schedule(new Runnable() {
                    @Override
                    public void run() {
                        if ("1".equals(isVisitor)) {
                            handler.sendEmptyMessage(0);
                        } else {
                            handler.sendEmptyMessage(1);
                        }
                    }
                }, 1, TimeUnit.SECONDS);

            } else {
                // A nonzero code that isBelongErrorCode rejects shows a failure and closes at
                // once.
                handler.sendEmptyMessage(2);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Recognition restarts each time the page returns to the foreground, for example after
        // PassCodeActivity closes.
        mbinding.zxingview.startSpot();

    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        Log.e(TAG, "打开相机出错");
    }

    private String accessType;
    private String codeStr;
    private String mac;

    @Override
    public void onScanQRCodeSuccess(String result) {
        Log.i(TAG, "result:" + result);
        vibrate();
        // An empty map sends the raw text down the non-URL path; otherwise the t, c and m
        // parameters drive the unlock.
        Map<String, String> mapRequest = GMUrlParse.getUrlParams(result);
        if (0 == mapRequest.size()) {
            // Empty text closes the page two seconds after the failure toast, through the same
            // message 1 as a successful close.
            if (TextUtils.isEmpty(result)) {
                GMToastUtils.showCommanToast(this, "开锁失败", GMToastUtils.POSITION_DEFAULT);
                executorService.schedule(new Runnable() {
                    @Override
                    public void run() {
                        handler.sendEmptyMessage(1);
                    }
                }, 2, TimeUnit.SECONDS);
            } else {
                // The check matches R_ anywhere, and replace removes every occurrence, so
                // "R_12R_3" opens the reader with code "123".
                if (result.contains("R_")) {
                    String code = result.replace("R_", "");
                    Intent intent = new Intent(this, GmWebViewActivity.class);
                    intent.putExtra("type", "read");
                    intent.putExtra("code", code);
                    startActivity(intent);
                    finish();
                } else {
                    try {
                        // optString returns "" for missing keys, so a JSON object without c, m or
                        // t still calls openDoor, passing empty strings.
                        JSONObject object = new JSONObject(result);
                        String type = object.optString("type");
                        if (TextUtils.isEmpty(type)) {
                            codeStr = object.optString("c");
                            mac = object.optString("m");
                            accessType = object.optString("t");
                            // 执行开锁操作
                            viewModel.openDoor(codeStr, mac, accessType);
                        } else {
                            //获取到community_id visit_mobile certificate_id real_name room_id room_name create_time visit_id
                            String community_id = object.optString("community_id");
                            String visit_mobile = object.optString("visit_mobile");
                            String certificate_id = object.optString("certificate_id");
                            String real_name = object.optString("real_name");
                            String room_id = object.optString("room_id");
                            String room_name = object.optString("room_name");
                            String create_time = object.optString("create_time");
                            String visit_id = object.optString("visit_id");
                            // Missing visitor fields are passed as "" extras, and the scanner
                            // closes once the web page is started.
                            Intent intent = new Intent(this, GmWebViewActivity.class);
                            intent.putExtra("type", type);
                            intent.putExtra("community_id", community_id);
                            intent.putExtra("visit_mobile", visit_mobile);
                            intent.putExtra("certificate_id", certificate_id);
                            intent.putExtra("real_name", real_name);
                            intent.putExtra("room_id", room_id);
                            intent.putExtra("room_name", room_name);
                            intent.putExtra("create_time", create_time);
                            intent.putExtra("visit_id", visit_id);
                            startActivity(intent);
                            finish();
                        }
                    } catch (JSONException e) {
                        GMToastUtils.showCommanToast(this, "开锁失败", GMToastUtils.POSITION_DEFAULT);
                        executorService.schedule(new Runnable() {
                            @Override
                            public void run() {
                                handler.sendEmptyMessage(1);
                            }
                        }, 2, TimeUnit.SECONDS);
                        e.printStackTrace();
                    }
                }

            }

        } else {
            // This toast appears even when t is missing, and the failure toast follows
            // immediately.
            GMToastUtils.showCommanToast(this, "开锁中...", GMToastUtils.POSITION_DEFAULT);
            String type = mapRequest.get("t");
            String code = mapRequest.get("c");
            String macAddress = mapRequest.get("m");
            // Only t is required. c and m are passed as the map holds them, so a missing one is
            // null.
            if (TextUtils.isEmpty(type)) {
                GMToastUtils.showCommanToast(this, "开锁失败", GMToastUtils.POSITION_DEFAULT);
                executorService.schedule(new Runnable() {
                    @Override
                    public void run() {
                        handler.sendEmptyMessage(1);
                    }
                }, 2, TimeUnit.SECONDS);
            } else {
                // These are saved before the call, so a retry from showError after login resends
                // the same values.
                codeStr = code;
                mac = macAddress;
                accessType = type;
                viewModel.openDoor(code, macAddress, type);
            }
        }

    }


    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    protected void onStart() {
        super.onStart();
        // The camera opens and recognition starts here with the scan box shown; onResume's
        // startSpot runs afterwards.
        mbinding.zxingview.startCamera();
        mbinding.zxingview.startSpotAndShowRect();
    }

    @Override
    protected void onStop() {
        // The camera is stopped before super.onStop, while the view is still valid.
        mbinding.zxingview.stopCamera();
        super.onStop();

    }
}
