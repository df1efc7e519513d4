/*
 * Scans a QR code with an embedded capture fragment, pulls a code number out of the scanned text,
 * and asks the presenter to look up the matching device. The decode callback onAnalyzeSuccess
 * passes the text to parseScanResult, which extracts the number and hands it to submitQrCode. The
 * presenter's reply arrives in onDeviceLoaded or onError2. A found device is posted on the
 * LiveEventBus channel named by the path extra and the page closes, so the caller must observe
 * that channel. In onCreate, readIntentExtras runs before init, so path is set before any scan can
 * finish.
 */
package com.galnodor.staff.workorder.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.KeyEvent;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.calnonia.firecontrol.R;
import com.galnodor.staff.base.activity.BaseRequestActivity;
import com.galnodor.staff.bean.workorder.WorkOrderDvcDeviceEntity;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import mvp.BasePresenter;

import contract.DeviceQueryView;

import model.ScanCodeModel;

import java.util.HashMap;
import java.util.Map;

import presenter.ScanCodePresenter;

import org.json.JSONException;
import org.json.JSONObject;

import utils.DensityUtil;
import utils.ToastUtils;

@NBSInstrumented
/**
 * 二维码扫描页面
 */
public class ScanCodeActivity extends BaseRequestActivity implements CodeUtils.AnalyzeCallback, DeviceQueryView {

   private CaptureFragment captureFragment;
   /**
    * path names the LiveEventBus channel that onDeviceLoaded posts to; all three fields are filled
    * from the launching Intent in readIntentExtras.
    */
   private String path, code;
   private int version;

   ScanCodePresenter presenter30;

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      NBSTraceEngine.startTracing(this.getClass().getName());
      super.onCreate(savedInstanceState);
      addChildView(R.layout.activity_qrcode_scan);

      readIntentExtras();
      init();
      NBSAppInstrumentation.activityCreateEndIns();
   }

   @Override
   public BasePresenter createPresenter() {
      // The field is kept so submitQrCode can call queryDevice; the presenter reports back through
      // this activity as its DeviceQueryView.
      presenter30 = new ScanCodePresenter(new ScanCodeModel(), this);
      return presenter30;
   }

   @Override
   public void onRequestStart() {
   }

   @Override
   public void onRequestEnd() {
   }

   private void init() {
      // 使用自定义布局的扫描Fragment，并放入页面容器
      captureFragment = new CaptureFragment();
      CodeUtils.setFragmentArgs(captureFragment, R.layout.layout_camera);
      captureFragment.setAnalyzeCallback(this);
      getSupportFragmentManager().n().u(R.id.lay, captureFragment).k();
   }

   /**
    * 二维码解析回调函数
    */
   @Override
   public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
      parseScanResult(result);
   }

   /**
    * 提交扫描或输入的二维码编码
    */
   private void submitQrCode(String code) {
      if (TextUtils.isEmpty(code)) {
         ToastUtils.show("二维码不能为空");
         return;
      }

      Map<String, Object> data = new HashMap<>();
      // The extracted number goes under the qrcodeNo key; the check above keeps an empty number
      // from reaching the presenter.
      data.put("qrcodeNo", code);
      presenter30.queryDevice(data);
   }

   /**
    * 读取Intent携带的参数
    */
   private void readIntentExtras() {
      path = getIntent().getStringExtra("path");
      code = getIntent().getStringExtra("code");
      version = getIntent().getIntExtra("version", 1);
   }

   @Override
   public void onAnalyzeFailed() {
      ToastUtils.show("无效的二维码");
   }

   /**
    * 解析扫描结果
    */
   private void parseScanResult(String result) {

      String base = "";
      try {

         // Text with both braces and more than two characters takes the comma-list branch;
         // anything else, including exactly "{}", is treated as Base64.
         if (result.contains("{") && result.contains("}") && result.length() > 2) {
            base = result.substring(result.indexOf("{") + 1, result.lastIndexOf("}"));

            // The fourth comma-separated field is the code: "{a,b,c,X,e}" gives "a,b,c,X,e" and
            // then "X". Fewer than four fields throws IndexOutOfBoundsException, which the catch
            // turns into a message.
            String[] array = base.split(",");

            base = array[3];
         } else {
            // Text that is not valid Base64 throws IllegalArgumentException, which is caught
            // below.
            byte[] decode = Base64.decode(result, Base64.DEFAULT);

            String str = new String(decode);

            JSONObject obj = new JSONObject(str);

            // getString throws JSONException when URL is missing, so the payload needs URL as well
            // as PARAM to be accepted.
            obj.getString("URL");
            String PARAM = obj.getString("PARAM");

            // PARAM holds a second JSON document as a string, and qrcode_no is read from that
            // inner object.
            obj = new JSONObject(PARAM);
            base = obj.getString("qrcode_no");
         }

         // submitQrCode still rejects an empty extraction; for example, "{a,b,c,,e}" yields "" as
         // its fourth field.
         submitQrCode(base);
      } catch (JSONException | IllegalArgumentException | IndexOutOfBoundsException e) {
         e.printStackTrace();

         // Every parse failure caught above ends here and shows the message held in the string
         // resource with this id.
         showMessage(getString(2131821698));
      }
   }

   @Override
   public void onError2(String errInfo) {
      DensityUtil.showTip("未查到设备设施", this);
   }

   @Override
   public void onDeviceLoaded(WorkOrderDvcDeviceEntity device) {
      // A successful query that returns no device shows the same tip as a failed request in
      // onError2.
      if (device == null) {
         DensityUtil.showTip("未查到设备设施", this);
      } else {
         LiveEventBus.get(path).post(device);

         finish();
      }
   }

   @Override
   public boolean onKeyDown(
           int keyCode,
           KeyEvent event) {
      // From here down, each override brackets the superclass call with tracing hooks and adds no
      // behaviour of its own.
      NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
      return super.onKeyDown(keyCode, event);
   }

   @Override
   public void onStart() {
      NBSApplicationStateMonitor.getInstance()
                                .activityStarted(getClass().getName());
      super.onStart();
      NBSAppInstrumentation.activityStartEndIns();
   }

   @Override
   public void onResume() {
      NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
      super.onResume();
      NBSAppInstrumentation.activityResumeEndIns();
   }

   @Override
   public void onRestart() {
      NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
      super.onRestart();
      NBSAppInstrumentation.activityRestartEndIns();
   }

   @Override
   public void onStop() {
      NBSApplicationStateMonitor.getInstance()
                                .activityStopped(getClass().getName());
      super.onStop();
   }
}
