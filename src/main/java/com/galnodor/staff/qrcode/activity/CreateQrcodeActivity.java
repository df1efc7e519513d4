/*
 * Shows a payment reminder for one bill as a full-screen page with a QR code of its reminder URL
 * and lets the user share or save it. The bill arrives as the parcelable "data" extra together
 * with display-text extras. onCreate builds both presenters, renders the code and labels, and
 * registers with the WeChat SDK. onClick builds a title and description, logs the channel through
 * reportShare, then copies the link, sends a WeChat webpage message or requests a reminder SMS.
 * saveClick captures the content view into a JPEG after a storage permission check, and the
 * request callbacks drive a single shared loading dialog.
 */
package com.galnodor.staff.qrcode.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.galnodor.staff.R;
import com.galnodor.staff.bean.payment.CallPaymentLogEntity;
import com.galnodor.staff.bean.payment.PaymentDetailBillEntity;
import com.galnodor.staff.share.ShareUtils;
import com.galnodor.staff.widget.LoadingDialog;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import ic.QrCodeEncoder;

import tb.MessageView;
import tb.RequestView;

import ub.ShareLogModel;
import ub.SmsReminderModel;

import vb.ShareLogPresenter;
import vb.SmsReminderPresenter;

import zc.ToastUtils;

@NBSInstrumented
public class CreateQrcodeActivity extends AppCompatActivity implements RequestView, MessageView {
    /**
     * Created on first use by showLoading or showLoadingWithText and then reused. It is dismissed
     * when a request ends and in onDestroy.
     */
    private LoadingDialog loadingDialog;

    private TextView tvObjName, tvFeeType, tvAmount;
    private ImageView ivQrCode;

    private SmsReminderPresenter reminderPresenter;
    private ShareLogPresenter shareLogPresenter;
    private CallPaymentLogEntity paymentLog;
    private PaymentDetailBillEntity paymentDetailBill = new PaymentDetailBillEntity();
    /**
     * Overwritten in onCreate by the "objectType" extra, so this default does not survive
     * onCreate.
     */
    private String objectType="房产";
    /**
     * 微信 AppID
     */
    private static final String WX_APP_ID = "YOUR_WX_APP_ID";
    /**
     * Both storage permissions are requested together, with request code 1, in
     * checkPermissionAndSave.
     */
    private static String[] storagePermissions = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private IWXAPI wxApi;
    /**
     * 发送短信返回提示文本
     */
    private String sendSmsMsg;
    /**
     * 不能发送短信返回提示文本
     */
    private String notReminderMsg;
    private String payState;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to be called before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_create_qrcode);

        // Stretches the window to fill the screen in both directions.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        reminderPresenter = new SmsReminderPresenter(
                new SmsReminderModel(), this
        );
        shareLogPresenter = new ShareLogPresenter(
                new ShareLogModel(), this
        );
        notReminderMsg = getIntent().getStringExtra("notReminderMsg");
        payState=getIntent().getStringExtra("payState");
        objectType=getIntent().getStringExtra("objectType");
        paymentLog = getIntent().getParcelableExtra("data");
        // A missing extra falls back to an empty entity, so every getter below and in onClick has
        // an object to call.
        if (paymentLog == null) {
            paymentLog = new CallPaymentLogEntity();
        }
        sendSmsMsg = paymentLog.getSendSmsMsg();
        tvObjName = findViewById(R.id.tv_obj_name);
        tvFeeType = findViewById(R.id.tv_fee_type);
        tvAmount = findViewById(R.id.tv_amount);
        ivQrCode = findViewById(R.id.iv_qr_code);
        // 生成二维码
        Bitmap ret = QrCodeEncoder.createQrCode(paymentLog.getReminderUrl(), 480);
        ivQrCode.setImageBitmap(ret);
        initData();
        // wxApi must be registered here before onClick can check for the client or send requests.
        wxApi = WXAPIFactory.createWXAPI(this, WX_APP_ID, true);
        wxApi.registerApp(WX_APP_ID);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    public static boolean isSdCardMounted() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    /**
     * Renders the view through its drawing cache and returns a copy of it. Focus and pressed state
     * are cleared first so no highlight appears in the image. The capture uses a background color
     * of 0, and an existing cache built with another color is discarded so it gets rebuilt. The
     * original cache settings are restored afterwards. Returns null when no cache bitmap could be
     * built.
     */
    private Bitmap captureView(View view) {
        view.clearFocus();
        view.setPressed(false);
        boolean willNotCache = view.willNotCacheDrawing();
        view.setWillNotCacheDrawing(false);
        int color = view.getDrawingCacheBackgroundColor();
        view.setDrawingCacheBackgroundColor(0);
        if (color != 0) {
            view.destroyDrawingCache();
        }
        view.buildDrawingCache();
        Bitmap cacheBitmap = view.getDrawingCache();
        if (cacheBitmap == null) {
            return null;
        }
        // The copy must be made before destroyDrawingCache, which releases cacheBitmap.
        Bitmap bitmap = Bitmap.createBitmap(cacheBitmap);
        view.destroyDrawingCache();
        view.setWillNotCacheDrawing(willNotCache);
        view.setDrawingCacheBackgroundColor(color);
        return bitmap;
    }

    /**
     * Writes the bitmap as a JPEG at quality 90, named path + imageName + ".jpeg". Because the
     * strings are simply joined, path must end with a separator. Does nothing unless external
     * storage is mounted. A failed write deletes the file and only logs the error, and the success
     * toast appears only after compress succeeds.
     */
    public void saveBitmap(Bitmap bitmap, String path, String imageName) {
        String state = Environment.getExternalStorageState();
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            File file = new File(path);
            if (!file.exists()) {
                file.mkdirs();
            }
            String fileName = path + imageName + ".jpeg";
            File imageFile = new File(fileName);
            FileOutputStream fos = null;
            try {
                fos = new FileOutputStream(imageFile);
                // A null bitmap or a failed compress is turned into an IOException, so it takes
                // the same delete-and-log path as a real I/O error.
                if (null != bitmap && bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos)) {
                    fos.flush();
                } else {
                    throw new IOException("bitmap not written");
                }
                // Registers the file with the media scanner as image/jpeg so gallery apps can list
                // it.
                MediaScannerConnection.scanFile(getApplicationContext(),
                        new String[]{imageFile.getAbsolutePath()}, new String[]{"image/jpeg"}, null);
                Toast.makeText(CreateQrcodeActivity.this, "保存成功！", Toast.LENGTH_SHORT).show();
            } catch (FileNotFoundException e) {
                imageFile.delete();
                Log.e("error", e.toString());
            } catch (IOException e) {
                imageFile.delete();
                Log.e("error", e.toString());
            } finally {
                try {
                    if (fos != null) {
                        fos.close();
                    }
                } catch (Exception e) {
                    Log.e("error", e.toString());
                }
            }
            Uri uri = Uri.fromFile(imageFile);
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
        }
    }

    private void checkPermissionAndSave() {
        int permissionCheck = ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
            // 判断用户是否 已经禁止过该权限
            if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                Toast.makeText(this, "请开通相关权限，否则无法正常使用本应用！", Toast.LENGTH_SHORT).show();
            }
            ActivityCompat.requestPermissions(this, storagePermissions, 1);

        } else {
            // Only the ll_content view is captured, so the image holds just what is inside it.
            Bitmap bitmap = captureView(findViewById(R.id.ll_content));
            String path;
            // Some device brands get the Camera subfolder and all others the DCIM root. Every path
            // ends with a slash, as saveBitmap needs.
            if (android.os.Build.BRAND.equalsIgnoreCase("xiaomi")) {//小米手机
                path = Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/";
            } else if (android.os.Build.BRAND.equalsIgnoreCase("Huawei") || android.os.Build.BRAND.equals("HONOR")) {//华为和荣耀手机
                path = Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/";
            } else {
                path = Environment.getExternalStorageDirectory().getPath() + "/DCIM/";
            }
            // The timestamp file name is precise to the second, so two saves within the same
            // second produce the same name.
            String fileName = "" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
            saveBitmap(bitmap, path, fileName);
        }
    }

    /**
     * Logs the share channel for this bill; onClick passes "1" for WeChat, "2" for SMS and "3" for
     * copying the link.
     */
    private void reportShare(String reminderWay) {
        Map<String, Object> params = new HashMap<>();
        params.put("shareId", paymentLog.getShareId());
        params.put("reminderWay", reminderWay);
        shareLogPresenter.saveShareLog(params);
    }

    private void initData() {
        tvObjName.setText(paymentLog.getObjName());
        tvFeeType.setText(paymentLog.getFeeType());
        // The amount is shown as the raw string from the entity after a fixed currency prefix.
        tvAmount.setText("金额 ¥ " + paymentLog.getAmount());
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.show(msg);

    }

    @Override
    public void showError(String msg) {
        ToastUtils.show(msg);
    }

    @Override
    public void onInfo(String msg) {
    }

    @Override
    public void onWarn(String msg) {
    }

    @Override
    public void onNotice(String msg) {
    }

    protected void dismissLoading() {
        if (null != loadingDialog) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onRequestEnd() {
        dismissLoading();
    }

    protected void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        // Guarded so that repeated request starts do not call show again on a dialog that is
        // already showing.
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    @Override
    public void onRequestStart() {
        showLoading();
    }

    /**
     * Each presenter is detached and dropped, and the dialog is dismissed so it does not outlive
     * the activity's window.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != reminderPresenter) {
            reminderPresenter.detachView();
            reminderPresenter = null;
        }
        if (null != shareLogPresenter) {
            shareLogPresenter.detachView();
            shareLogPresenter = null;
        }
        if (null != loadingDialog) {
            loadingDialog.dismiss();
        }
    }


    /**
     * Click handler for the copy, WeChat and SMS buttons. Each branch reports the channel before
     * acting, so a share is logged even when WeChat is not installed or the SMS is refused with a
     * message.
     */
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        String sharePlace;
        // Uses getWeiheName unless it is empty, in which case getAreaName is used instead.
        if (TextUtils.isEmpty(paymentLog.getWeiheName())) {
            sharePlace = paymentLog.getAreaName();
        } else {
            sharePlace = paymentLog.getWeiheName();
        }
        String title = sharePlace + paymentLog.getObjName() + "房产" + paymentLog.getFeeType();
        String description = "您在" + sharePlace + "的"+objectType+"应缴"+payState + paymentLog.getAmount() + "元，请及时缴纳";
        switch (view.getId()) {
            case R.id.tv_copy:
                reportShare("3");
                ShareUtils.getInstance().copyLink(this, paymentLog.getReminderUrl());
                break;
            case R.id.tv_wechat:
                reportShare("1");
                // The enter and exit instrumentation calls must stay paired, so this early return
                // also calls onClickEventExit.
                if (!wxApi.isWXAppInstalled()) {
                    ToastUtils.show("您还未安装微信客户端");
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                WXWebpageObject webpage = new WXWebpageObject();
                webpage.webpageUrl = paymentLog.getReminderUrl();
                WXMediaMessage msg = new WXMediaMessage(webpage);
                msg.title = title;
                msg.description = description;
                Bitmap thumb = NBSBitmapFactoryInstrumentation.decodeResource(getResources(), R.drawable.ic_icon_dialog);
                msg.setThumbImage(thumb);
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                // The current time in milliseconds serves as the transaction id for this request.
                req.transaction = String.valueOf(System.currentTimeMillis());
                req.message = msg;
                // Targets a chat session rather than a timeline.
                req.scene = SendMessageToWX.Req.WXSceneSession;
                wxApi.sendReq(req);
                // After the webpage message is sent, the same link, description and title also go
                // to ShareUtils.shareWXMini.
                ShareUtils.getInstance().shareWXMini(this, paymentLog.getReminderUrl(), description, title);
                break;
            case R.id.tv_sms:
                reportShare("2");
                // A request is made only when the bill carries no send-SMS message; otherwise that
                // message is shown as a toast and no request is sent.
                if (TextUtils.isEmpty(sendSmsMsg)) {
                    Map<String, Object> params = new HashMap<>();
                    params.put("shareId", paymentLog.getShareId());
                    // Only sets the dialog text. The dialog itself is shown by showLoading, which
                    // onRequestStart calls.
                    showLoadingWithText("发送中");
                    reminderPresenter.sendReminderSms(params);
                } else {
                    ToastUtils.show(sendSmsMsg);
                }
                break;
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    public void cancelClick(View view) {
        finish();
    }

    public void saveClick(View view) {
        checkPermissionAndSave();
    }

    /**
     * Creates the dialog if needed and sets its text, without showing it.
     */
    public void showLoadingWithText(String text) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.setTvDesc(text);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
