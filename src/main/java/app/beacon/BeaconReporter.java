/*
 * Handles a JSON request that asks either to read a beacon's current settings or to write new
 * ones, then posts the outcome to a URL named in the request. dispatchRequest stores the raw
 * request and reads data.isCollectionInfo. It starts a BeaconCollector for "1" or a
 * BeaconConnector for "0", and both report to the shared resultCallback. That callback parses the
 * stored request again for companyCode, routeUrl and state, wraps the returned beacon info in a
 * body, sends it with PostSender and marks UploadState idle. Because only one request is kept,
 * each result is reported against whichever request was dispatched last.
 */
package app.beacon;

import android.content.Context;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import app.beacon2.BeaconCollector;
import app.beacon2.BeaconConnector;
import app.beacon2.DeviceInfoListener;
import app.network.PostSender;

/**
 * 根据request处理设置或者采集.
 */
public class BeaconReporter {
    private Context context;
    /**
     * Raw text of the latest request. dispatchRequest sets it and resultCallback parses it again,
     * so it must hold valid JSON before any result arrives.
     */
    private String requestJson;
    private DeviceInfoListener resultCallback = new DeviceInfoListener() {
        @Override
        public void onResult(JSONObject jsonResult) {
            try {
                Log.e("BRTBeaconsSDK", "onResult==" + jsonResult.toString());

                // beaconinfoObj is the same object as jsonResult, not a copy, so the uuid and
                // manufacturer changes below also appear in the posted beaconInfo.
                JSONObject beaconinfoObj = jsonResult;
                JSONObject reqBodyJson = new JSONObject();


                // getJSONObject and getString throw if data, companyCode, routeUrl,
                // isCollectionInfo or state is missing, which skips the post and jumps to the
                // catch.
                JSONObject reqJsonObj = new JSONObject(requestJson);
                JSONObject reqDataJsonObj = reqJsonObj.getJSONObject("data");
                String companyCode = reqJsonObj.getString("companyCode");
                String routeUrl = reqJsonObj.getString("routeUrl");
                String isCollectionInfo = reqDataJsonObj.getString("isCollectionInfo");
                String state = reqDataJsonObj.getString("state");

                String uuid = jsonResult.getString("uuid");
                // Upper-casing matches the case dispatchRequest uses for the uuid it collects.
                uuid = uuid.toUpperCase();
                jsonResult.put("uuid", uuid);

                jsonResult.put("manufacturer", "2");

                // 构造请求Body
                reqBodyJson.put("isCollectionInfo", isCollectionInfo);
                // success is always "1" on this path; a failure goes to the catch, which only logs
                // it and posts nothing.
                reqBodyJson.put("success", "1");
                reqBodyJson.put("companyCode", companyCode);
                reqBodyJson.put("state", state);
                reqBodyJson.put("beaconInfo", beaconinfoObj);
                Log.e("BRTBeaconsSDK", "reqbody==" + reqBodyJson.toString());

                // 对接口发起请求
                new PostSender().postJson(context, routeUrl, reqBodyJson.toString());
                // 改变上传请求状态为空闲
                UploadState.busy = false;

            } catch (Exception ex) {
                // The busy flag is cleared on both paths, so a result that cannot be built does
                // not leave uploads marked busy.
                Log.e("BRTBeaconsSDK", "onResult==err==" + ex.getMessage());
                // 改变上传请求状态为空闲
                UploadState.busy = false;
            }

        }
    };

    public BeaconReporter(Context appContext) {
        // Each construction registers the app with the vendor beacon manager and starts its
        // service, before any request is dispatched.
        com.brtbeacon.sdk.BRTBeaconManager beaconManager = com.brtbeacon.sdk.BRTBeaconManager.getInstance(appContext);
        beaconManager.registerApp("YOUR_APP_KEY");
        beaconManager.startService();
        this.context = appContext.getApplicationContext();
    }

    public void dispatchRequest(String request) throws JSONException {
        requestJson = request;

        // A malformed request, or one missing data or isCollectionInfo, throws JSONException to
        // the caller before any collector or connector starts.
        JSONObject requestJsonObject = new JSONObject(this.requestJson);
        JSONObject reqdata = requestJsonObject.getJSONObject("data");
        String isCollectionInfo = reqdata.getString("isCollectionInfo");
        // optJSONObject returns null for absent keys, so the branches below check these objects
        // and only log when one is missing.
        JSONObject oldinfoobj = reqdata.optJSONObject("oldInfo");
        JSONObject newinfoobj = reqdata.optJSONObject("newInfo");

        // Only "1" (collect) and "0" (configure) are acted on; any other value, not just null,
        // falls through to the last log line.
        if (isCollectionInfo != null && isCollectionInfo.equals("1")) {
            if (oldinfoobj != null) {
                Log.e("BRTBeaconsSDK", "收集");

                oldinfoobj.put("decryptKey", "YOUR_DECRYPT_KEY");
                oldinfoobj.put("manufacturer", "2");
                String uuid = oldinfoobj.getString("uuid");
                // A missing major or minor defaults to "0"; a non-numeric value makes
                // Integer.parseInt throw NumberFormatException out of this method.
                String major = oldinfoobj.has("major") ? oldinfoobj.getString("major") : "0";
                String minor = oldinfoobj.has("minor") ? oldinfoobj.getString("minor") : "0";
                // Example: "ab12-cd34" has its dashes removed and is upper-cased to "AB12CD34"
                // before it is passed to the collector.
                if (uuid.indexOf("-") > 0) uuid = uuid.replaceAll("-", "");
                uuid = uuid.toUpperCase();

                // 创建BeaconCollector对象，开始采集
                BeaconCollector beaconCollector = new BeaconCollector(context, uuid, Integer.parseInt(major), Integer.parseInt(minor));
                beaconCollector.setListener(resultCallback);
                beaconCollector.startCollect();
            } else Log.e("BRTBeaconsSDK", "oldinfoobj==null");
        } else if (isCollectionInfo != null && isCollectionInfo.equals("0")) {
            if (oldinfoobj != null && newinfoobj != null) {
                Log.e("BRTBeaconsSDK", "设置");

                // Only oldInfo gets the decryptKey and manufacturer fields; newInfo goes to the
                // connector as received.
                oldinfoobj.put("decryptKey", "YOUR_DECRYPT_KEY");
                oldinfoobj.put("manufacturer", "2");

                // 创建BeaconConnector对象，开始设置
                BeaconConnector beaconConnector = new BeaconConnector(context, oldinfoobj, newinfoobj);
                beaconConnector.setListener(resultCallback);
                beaconConnector.startConfigure();
            } else Log.e("BRTBeaconsSDK", "oldinfoobjnewinfoobj==null");
        } else Log.e("BRTBeaconsSDK", "isCollectionInfo==null");

    }
}
