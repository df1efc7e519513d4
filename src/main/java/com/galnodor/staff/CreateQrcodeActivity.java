/*
 * Displays a payment reminder as a QR code built from the reminder URL in the launching Intent,
 * next to the object name, fee type and amount, and offers four actions: saving a snapshot of the
 * layout to the gallery, copying the link, sending an SMS and sharing to WeChat. Each sharing
 * action first records its channel through ButlerWaySavePresenter, and SMS requests go through
 * SmsSendPresenter; both presenters take this activity as their view. onRequestStart and
 * onRequestEnd show and hide one lazily created loading dialog, and onDestroy cancels both
 * presenters and dismisses that dialog.
 */
package com.galnodor.staff;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.galnodor.common.oldarch.widget.LoadingDialog;
import com.galnodor.common.share.ShareUtils;
import com.galnodor.payment.api.entity.PaymentDetailBillEntity;
import com.galnodor.staff.bean.payment.CallPaymentLogEntity;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.util.ToastUtils2;
import app.util.PermissionHintHelper;
import app.util.RequestBuilder2;

import app.barcode.QrCodeGenerator;

import app.payment.mvp.ButlerResultView;
import app.payment.mvp.ButlerTextView;

import app.payment.remote.ButlerSmsRepository;
import app.payment.remote.ButlerWayRepository;

import app.payment2.ButlerWaySavePresenter;
import app.payment2.SmsSendPresenter;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class CreateQrcodeActivity extends AppCompatActivity implements ButlerResultView, ButlerTextView {
    private ImageView qrImageView;
    private TextView areaNameView;
    private TextView feeTypeView;
    private TextView amountView;
    private SmsSendPresenter smsPresenter;
    private String payState;
    private IWXAPI wxApi;
    private ButlerWaySavePresenter reminderPresenter;
    private CallPaymentLogEntity paymentLog;
    private String sendSmsMsg;
    private String notReminderMsg;
    private PaymentDetailBillEntity paymentDetail = new PaymentDetailBillEntity();
    private String objectType = "房产";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_create_qrcode2);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        smsPresenter = new SmsSendPresenter(new ButlerSmsRepository(), this);
        reminderPresenter = new ButlerWaySavePresenter(new ButlerWayRepository(), this);
        notReminderMsg = getIntent().getStringExtra("notReminderMsg");
        payState = getIntent().getStringExtra("payState");
        objectType = getIntent().getStringExtra("objectType");
        paymentLog = getIntent().getParcelableExtra("data");
        // A missing "data" extra falls back to an empty entity, so the getters below and in the
        // click handlers run against an object rather than null.
        if (paymentLog == null){
            paymentLog = new CallPaymentLogEntity();
        }
        // Read once here: a non-empty message makes the SMS action show it as a toast instead of
        // sending.
        sendSmsMsg = paymentLog.getSendSmsMsg();
        areaNameView = findViewById(R.id.mTvAreaName);
        feeTypeView = findViewById(R.id.mTvFeeName);
        amountView = findViewById(R.id.mTvAmount);
        qrImageView = findViewById(R.id.imageView);
        Bitmap qrBitmap = QrCodeGenerator.createQrBitmap(paymentLog.getReminderUrl(), 480);
        qrImageView.setImageBitmap(qrBitmap);
        initData();
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
    }

    /**
     * Snapshots a view through its drawing cache. Focus and pressed state are cleared so no
     * highlight is captured. Caching is forced on and the cache background is set to 0, and an
     * existing cache is destroyed when the old colour was non-zero so the rebuild uses the new
     * one. The bitmap is created from the cache before destroyDrawingCache runs, and both view
     * settings are restored on each path. Returns null when no cache could be built.
     */
    private Bitmap captureView(View view) {
        view.clearFocus();
        view.setPressed(false);
        boolean isWillNotCacheDrawing = view.willNotCacheDrawing();
        view.setWillNotCacheDrawing(false);
        int color = view.getDrawingCacheBackgroundColor();
        view.setDrawingCacheBackgroundColor(0);
        if (color != 0) {
            view.destroyDrawingCache();
        }
        view.buildDrawingCache();
        Bitmap cacheBitmap = view.getDrawingCache();
        if (cacheBitmap == null) {
            view.setWillNotCacheDrawing(isWillNotCacheDrawing);
            view.setDrawingCacheBackgroundColor(color);
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(cacheBitmap);
        view.destroyDrawingCache();
        view.setWillNotCacheDrawing(isWillNotCacheDrawing);
        view.setDrawingCacheBackgroundColor(color);
        return bitmap;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (smsPresenter != null) {
            smsPresenter.cancelAll();
            smsPresenter = null;
        }
        if (reminderPresenter != null) {
            reminderPresenter.cancelAll();
            reminderPresenter = null;
        }
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }
    /**
     * Records which channel was used, keyed by the log's shareId: onClick passes "1" for WeChat,
     * "2" for SMS and "3" for link copying, each time before performing the action itself.
     */
    private void sendReminder(String reminderWay){
        Map<String, Object> wayMap = new HashMap<>();
        wayMap.put("shareId", paymentLog.getShareId());
        wayMap.put("reminderWay", reminderWay);
        reminderPresenter.saveWay(wayMap);
    }
    /**
     * True only when the state is exactly MEDIA_MOUNTED; a read-only mount reports
     * MEDIA_MOUNTED_READ_ONLY and gives false.
     */
    public static boolean checkSDCardAvailable() {
        return android.os.Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED);
    }

    private void initData(){
        areaNameView.setText(paymentLog.getObjName());
        feeTypeView.setText(paymentLog.getFeeType());
        // The amount is joined by string concatenation with no number formatting, so an amount of
        // 120.5 reads "金额 ¥ 120.5".
        amountView.setText("金额 ¥ "+paymentLog.getAmount());
    }
    private static String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    public static void verifyStoragePermissions(Activity activity) {
        try {
            int permission = ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (permission != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity, permissions, 1);
            }
        }catch (Exception ex){
            Log.e("error",ex.toString());
        }
    }
    /**
     * The share_type record is posted on every tap, before the permission check, so it goes out
     * even when nothing is saved. Without write permission, the method shows a toast when a
     * rationale is due, then the hint dialog, then the permission request. No save follows in that
     * call, and this class does not override onRequestPermissionsResult, so after a grant the user
     * must tap save again.
     */
    private void saveToAlbum(){
        new RequestBuilder2().setKey("urgent_payment_detail_share").put("share_type","保存到相册").post();
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                ToastUtils2.showLongToast("请开通相关权限，否则无法正常使用本应用！");
            }
            PermissionHintHelper.Companion.getLazyInstance().showPermissionHint(CreateQrcodeActivity.this,"相册存诸权限使用说明","访问您的照片、视频、音频等媒体及其他文件，用于编辑或管理相关内容");
            ActivityCompat.requestPermissions(this, permissions, 1);
        } else {
            Bitmap bitmap = captureView(findViewById(R.id.ll_save));
            String filePath;
            // The brand tests pick DCIM/Camera/ for the names matched here, the first compared
            // ignoring case and HONOR with exact case, and DCIM/ for all others. Each path ends
            // with a slash because saveBitmap appends the file name directly.
            if (android.os.Build.BRAND.equalsIgnoreCase("xiaomi")) {
                filePath =  Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/";
            } else if (android.os.Build.BRAND.equalsIgnoreCase("Huawei") || android.os.Build.BRAND.equals("HONOR")){
                filePath = Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/";
            } else {
                filePath =  Environment.getExternalStorageDirectory().getPath() + "/DCIM/";
            }
            // The pattern yields 15 characters: eight date digits, an underscore and six time
            // digits. Two saves within the same second therefore share a name, and the second
            // write replaces the first file.
            String fileName = ""+new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) ;
            saveBitmap(bitmap, filePath, fileName);
        }
    }
    /**
     * Writes to path + fileName + ".jpeg", so path must end with a separator. It returns with no
     * message when storage is not mounted writable. The success toast and media scan run only when
     * the bitmap is non-null and compress succeeds; a null bitmap leaves an empty file behind. On
     * FileNotFoundException or IOException the file is deleted and the error logged, and the
     * stream is closed in every case.
     */
    public void saveBitmap(Bitmap bitmap, String path, String fileName) {
        // 判断是否可以对SDcard进行操作
        if (!checkSDCardAvailable()) {
            return;
        }
        // 获取SDCard指定目录下
        File sdcardDir = new File(path);
        if (!sdcardDir.exists()) {
            sdcardDir.mkdirs();
        }
        // 图形文件路径
        String sdCardPath = path + fileName + ".jpeg";
        File file = new File(sdCardPath);
        FileOutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(file);
            // 将位图以JPEG格式（质量90）压缩到输出流中
            if (bitmap != null && bitmap.compress(Bitmap.CompressFormat.JPEG, 90, outputStream)) {
                outputStream.flush();
                String filePath = file.getAbsolutePath();
                MediaScannerConnection.scanFile(this, new String[]{filePath}, new String[]{"image/jpeg"}, null);
                ToastUtils2.showLongToast("保存成功");
            }

        } catch (FileNotFoundException ex) {
            // 删除以存在的文件
            file.delete();
            Log.e("error",ex.toString());
        } catch (IOException ex) {
            // 删除以存在的文件
            file.delete();
            Log.e("error",ex.toString());
        } finally {
            try {
                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (Exception ex) {
                Log.e("error",ex.toString());
            }
        }
        // Runs on every path past the storage check, including failed writes, broadcasting a scan
        // request for the file URI.
        Uri fileUri = Uri.fromFile(file);
        Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, fileUri);
        this.sendBroadcast(scanIntent);
    }

    /**
     * showButlerText and showButlerTextError do nothing here, so text delivered through
     * ButlerTextView is not shown.
     */
    @Override
    public void showButlerText(String msg) {
    }

    @Override
    public void showButlerResult(String msg) {
        ToastUtils2.showShortToast(msg);
    }

    @Override
    public void showButlerResultError(String msg) {
        ToastUtils2.showShortToast(msg);
    }

    @Override
    public void showButlerTextError(String text) {

    }
    public void saveClick(View view){
        saveToAlbum();
    }
    public void cancelClick(View view){
        finish();
    }
    /**
     * Title and description are built before the switch on every click, though only the WeChat
     * branch uses them. The area prefers weiheName and falls back to areaName when weiheName is
     * null or empty. The title joins its parts with no separator: area "East", object "B2" and fee
     * type "Water" give "EastB2房产Water". Clicks from other view ids match no case and do nothing.
     */
    public void onClick(View view) {
        String areaName;
        if (TextUtils.isEmpty(paymentLog.getWeiheName())) {
            areaName = paymentLog.getAreaName();//区域
        } else {
            areaName = paymentLog.getWeiheName();
        }
        String title = areaName +paymentLog.getObjName()+"房产"+paymentLog.getFeeType();
        String description = "您在"+areaName +"的"+ objectType+ "应缴" + payState+paymentLog.getAmount()+ "元，请及时缴纳";
        switch (view.getId()) {
            case R.id.ll_copy_link:
                sendReminder("3");
                ShareUtils.getInstance().copyLink(this,paymentLog.getReminderUrl());
                break;
            // The dialog text is set before sendSms so it is already in place if onRequestStart
            // shows the dialog. A non-empty sendSmsMsg is shown as a toast and no SMS request is
            // made.
            case R.id.ll_sms:
                sendReminder("2");
                if (TextUtils.isEmpty(sendSmsMsg)){
                    Map<String, Object> smsMap = new HashMap<>();
                    smsMap.put("shareId", paymentLog.getShareId());
                    setLoadingMessage("发送中");
                    smsPresenter.sendSms(smsMap);
                }else {
                    ToastUtils2.showShortToast(sendSmsMsg);
                }
                break;
            // The channel is recorded even when WeChat is not installed. The request goes to the
            // chat-session scene with the current time in milliseconds as its transaction id.
            // ShareUtils is then also called: as a mini program when the URL contains "miniPay",
            // otherwise as a web page. The two ShareUtils calls take title and description in
            // opposite positions.
            case R.id.ll_wechat_share:
                sendReminder("1");
                if (wxApi.isWXAppInstalled()) {
                    WXWebpageObject webpage = new WXWebpageObject();
                    webpage.webpageUrl = paymentLog.getReminderUrl();
                    WXMediaMessage msg = new WXMediaMessage(webpage);
                    msg.title = title;
                    msg.description = description;
                    Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.drawable.ic_guixin);
                    msg.setThumbImage(thumb);
                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    req.transaction = String.valueOf(System.currentTimeMillis());
                    req.message = msg;
                    req.scene = SendMessageToWX.Req.WXSceneSession;
                    wxApi.sendReq(req);
                    if (paymentLog.getReminderUrl().contains("miniPay")){
                        ShareUtils.getInstance().shareWXMini(this,paymentLog.getReminderUrl(),description,title);
                    }else {
                        ShareUtils.getInstance().shareWeChat(this,paymentLog.getReminderUrl(),title,description);
                    }

                }else {
                    ToastUtils2.showShortToast("您还未安装微信客户端");
                }
                break;
        }
    }

    /**
     * Created on demand by setLoadingMessage or showLoadingDialog and reused afterwards; the null
     * checks in dismissLoadingDialog and onDestroy cover the case where it was never created.
     */
    private LoadingDialog loadingDialog;
    public void setLoadingMessage(String tips) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.setTvDesc(tips);
    }
    protected void showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        if (!loadingDialog.isShowing()){
            loadingDialog.show();
        }

    }

    protected void dismissLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onRequestStart() {
        showLoadingDialog();
    }

    @Override
    public void onRequestSuccess(Object data) {
    }

    @Override
    public void onRequestDataEmpty() {
    }

    @Override
    public void onRequestError(String msg) {
    }

    @Override
    public void onInternetError() {
    }

    /**
     * Closes the dialog whenever a request ends; nothing happens if the dialog was never created.
     */
    @Override
    public void onRequestEnd() {
        dismissLoadingDialog();
    }
}
