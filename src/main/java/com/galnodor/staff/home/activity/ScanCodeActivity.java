/*
 * Scans a QR code, pulls a device QR number from its content and looks the device up through
 * DevicePresenter. init embeds the zxing capture fragment with this activity as its decode
 * callback. onAnalyzeSuccess passes the text to parseQrContent, which feeds requestDevice.
 * showDevice posts the found entity to a LiveEventBus channel named by the "path" extra, then
 * finishes. A missing device or failed request shows a notice and keeps the activity open.
 */
package com.galnodor.staff.home.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.galnodor.common.oldarch.activity.BaseRequestActivity;
import com.galnodor.common.oldarch.mvp.presenter.BasePresenter;
import com.galnodor.staff.R;
import com.galnodor.workorder.api.bean.WorkOrderDvcDeviceEntity;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import app.util.AppUtils;
import app.util.ToastUtils2;

import app.workorder.remote.BdDvcDeviceRepository;
import workorder.contract.DvcDeviceView;
import workorder.presenter.DevicePresenter;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description: 扫码活动类
 */
public class ScanCodeActivity extends BaseRequestActivity implements CodeUtils.AnalyzeCallback, DvcDeviceView {

    private CaptureFragment captureFragment; // 扫码组件
    /**
     * Supplied by the caller as the LiveEventBus key, so a listener must observe this same string
     * to receive the device.
     */
    private String path; // 地址
    private int version; // 版本
    private String code; // 编码
    /**
     * Assigned only in getBasePresenter; requestDevice dereferences it.
     */
    private DevicePresenter presenter; // 设备管理代理

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setMainLayout(R.layout.activity_qrcode_scan);
        readIntentExtras();
        init();
    }

    @Override
    public BasePresenter getBasePresenter() {
        presenter = new DevicePresenter(new BdDvcDeviceRepository(), this);
        return presenter;
    }

    /***
     * 请求设备
     * */
    private void requestDevice(String qrcodeNo) {
        // Stops an empty extracted number from being sent as the lookup key.
        if (TextUtils.isEmpty(qrcodeNo)) {
            ToastUtils2.showShortToast("二维码不能为空");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("qrcodeNo", qrcodeNo);
        presenter.loadDevice(map);
    }

    @Override
    public void showDevice(WorkOrderDvcDeviceEntity entity) {
        // 是否有设施
        if (entity == null) {
            AppUtils.showNotice("未查到设备设施", this);
            return;
        }
        LiveEventBus.get(path).post(entity); // 发布消息
        finish(); // 结束
    }

    @Override
    public void onRequestError(String result) {
        AppUtils.showNotice("未查到设备设施", this);
    }

    /***
     * 解析二维码内容，取出二维码编号
     */
    private void parseQrContent(String result) {
        try {
            String qrCodeNo;
            // 判断内容是否为json串
            if (result.contains("{") && result.contains("}") && result.length() > 2) {
                // Takes the text between the first "{" and the last "}", splits it on commas and
                // keeps the fourth piece unchanged. For "{a,b,c,d}" the result is "d". Fewer than
                // four pieces throws ArrayIndexOutOfBoundsException, which is caught below.
                qrCodeNo = result.substring(result.indexOf("{") + 1, result.lastIndexOf("}")).split(",")[3];
            } else { // Base64编码的json
                byte[] bytes = Base64.decode(result, Base64.DEFAULT);
                String res = new String(bytes);// 输出为utf-8解析文件。可自由设置编码格式
                JSONObject jsonObject = new JSONObject(res);
                // The value is discarded, but getString throws JSONException when "URL" is absent,
                // so the key is still required.
                jsonObject.getString("URL");
                // PARAM holds a JSON object encoded as a string, which is parsed again to read
                // qrcode_no.
                String param = jsonObject.getString("PARAM");
                JSONObject paramJson = new JSONObject(param);
                qrCodeNo = paramJson.getString("qrcode_no");
            }
            requestDevice(qrCodeNo);
        } catch (JSONException | IllegalArgumentException | ArrayIndexOutOfBoundsException e) {
            e.printStackTrace();
            showNoticeDialog(getString(R.string.scan_qr_code_failed));
        }
    }

    private void readIntentExtras() {
        path = getIntent().getStringExtra("path"); // 路径
        code = getIntent().getStringExtra("code");
        // Defaults to 1 when the caller passes no version.
        version = getIntent().getIntExtra("version", 1); // 版本
    }

    /***
     * 初始化
     * */
    private void init() {
        captureFragment = new CaptureFragment();
        CodeUtils.setFragmentArgs(captureFragment, R.layout.layout_camera);
        captureFragment.setAnalyzeCallback(this);
        // Swaps the capture fragment into the R.id.lay container. Decode results then arrive
        // through onAnalyzeSuccess or onAnalyzeFailed on this activity.
        getSupportFragmentManager().beginTransaction().replace(R.id.lay, captureFragment).commit();
    }

    @Override
    public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
        parseQrContent(result);
    }

    @Override
    public void onAnalyzeFailed() {
        ToastUtils2.showShortToast("无效的二维码");
    }

    /**
     * These request-state callbacks are empty, so these states give no feedback on this screen.
     */
    @Override
    public void onInternetError() {
    }

    @Override
    public void onRequestEnd() {
    }

    @Override
    public void onRequestSuccess(Object t) {
    }

    @Override
    public void onRequestStart() {
    }

    @Override
    public void onRequestDataEmpty() {
    }
}
