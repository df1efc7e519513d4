/*
 * Hosts a WebView in a vertical layout and lets the loaded page query GPS, Bluetooth and Wi-Fi
 * state, start or stop beacon ranging, fetch Wi-Fi info and start beacon read/change requests.
 * Page scripts call the JsBridge2 methods exposed as window.webview, and after each page load a
 * window.ZSKQ wrapper around them is injected. Bridge calls and the ranging and Wi-Fi callbacks
 * post Messages to messageHandler. The handler wraps the value as {"result": ...} and passes it to
 * BeaconUtils.callJsFunction with a callback name taken from a request's "success" field. setData
 * must run before ranging, Wi-Fi info or destroy, because it creates the ranger and the Wi-Fi
 * helper they use.
 */
package com.brideria.bluetooth;

import app.beacon.BeaconReporter;
import app.beacon.BeaconRanger;
import app.beacon.BeaconUtils;
import app.beacon.ImagePickerDialog;
import app.beacon.JsonCallback;
import app.beacon.RangeCallback;
import app.beacon.UploadState;
import app.beacon.WifiInfoProvider;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.net.http.SslError;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import v2.ClickTracker;

public class BTWebView extends LinearLayout implements RangeCallback, JsonCallback {

    private WebView webView;
    /**
     * Null until setData calls initRanger, and set back to null by destroy.
     */
    private BeaconRanger ranger;
    /**
     * Callback name from the latest startRanging request, written on the JavaScript bridge thread
     * and read on the handler thread, hence volatile; ranging results are reported to it.
     */
    private volatile String successCode;
    /**
     * Callback name from the latest getWifiInfo request; every message with what 5 goes to it,
     * including the Wi-Fi-disabled report from WifiReceiver. It is null if getWifiInfo was never
     * called.
     */
    private volatile String wifiSuccessCode;
    private Activity activity;
    private WifiReceiver wifiReceiver = null;
    private WifiInfoProvider wifiHelper;

    /**
     * Created lazily on the first startBRTBeaconsReadOrChange and reused afterwards.
     */
    BeaconReporter beaconScanner;
    private ValueCallback fileCallback;
    /**
     * Set by onShowFileChooser and answered in onActivityResult with the picked or captured image,
     * or null.
     */
    private ValueCallback<Uri[]> filePathCallback;
    /**
     * MediaStore entry created each time the chooser opens; onActivityResult returns it for a
     * camera capture (request code 2).
     */
    private Uri cameraUri;
    private ImagePickerDialog chooserDialog;

     private WebViewClient webViewClient = new WebViewClient() {

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // The !window.ZSKQ guard installs the wrapper once per page. Each wrapper forwards its
            // params to the matching window.webview method, and the ZSKQReady event lets page
            // scripts wait until the wrapper exists. Results arrive later through the named
            // success callback, not as return values.
            ClickTracker.loadUrl(webView, "javascript: if(!window.ZSKQ){window.ZSKQ = {getGPSEnable: function(params){return window.webview.GpsEnable(params);},getBluetoothEnable: function(params){return window.webview.BluetoothEnable(params);},setStartRanging: function(params){return window.webview.startRanging(params);},setStopRanging: function(){return window.webview.stopRanging();},getWifiEnable: function(params){return window.webview.getWifiEnable(params);},\n"+
                    "getWifiInfo: function(params){return window.webview.getWifiInfo(params);},startBRTBeaconsReadOrChange: function(params){return window.webview.startBRTBeaconsReadOrChange(params);}};var evt = document.createEvent('HTMLEvents');evt.initEvent('ZSKQReady', false, false);document.dispatchEvent(evt);}");
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Any certificate error cancels the load, so the page is not shown.
            handler.cancel();// 证书无效时拒绝加载页面
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                ClickTracker.loadUrl(view, request.getUrl().toString());
            }else {
                ClickTracker.loadUrl(view, request.toString());
            }

            // Returning true stops the WebView's own navigation, so every link is loaded through
            // ClickTracker.loadUrl in this same view.
            return true;
        }
    };

       /**
        * The no-argument Handler binds to the looper of the thread that constructs this view.
        * WebView calls in handleMessage therefore run there, not on the JavaScript bridge thread.
        * Message codes: 1 is GPS, 2 is Bluetooth, 4 is Wi-Fi enabled, 3 and 6 report to
        * successCode, and 5 reports to wifiSuccessCode.
        */
       private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            JSONObject object = null;
            switch (msg.what) {
                case 1:

                    Boolean aBoolean=BeaconUtils.isGpsEnabled(activity);
                    object = new JSONObject();
                    try {
                        // Reports "off" when GPS is disabled and "on" otherwise.
                        object.put("result",!aBoolean?"off":"on");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // String.valueOf turns a null param into "null". That text fails JSON parsing,
                    // so callback1 stays empty, yet callJsFunction is still called with it.
                    String paramGPs=String.valueOf(msg.obj);
                    JSONObject paramObjectGPs = null;
                    String callback1 = "";
                    try {
                        paramObjectGPs = new JSONObject(paramGPs);
                        callback1 = paramObjectGPs.getString("success");

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    BeaconUtils.callJsFunction(webView,callback1,object);

                    break;
                case 2:
                    String paramBlue=String.valueOf(msg.obj);
                    Boolean bluetoothReady = BeaconUtils.isBluetoothReady();

                    object = new JSONObject();
                    try {
                        object.put("result",!bluetoothReady?"off":"on");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    JSONObject paramBlues = null;
                    String callback2 = "";
                    try {
                        paramBlues = new JSONObject(paramBlue);
                        callback2 = paramBlues.getString("success");

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    BeaconUtils.callJsFunction(webView,callback2,object);

                    break;
                case 3:

                    object = new JSONObject();
                    try {
                        // msg.obj is the JSONArray from callback(), so the page receives
                        // {"result":[...]} as a nested array.
                        object.put("result",msg.obj);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    BeaconUtils.callJsFunction(webView,successCode,object);

                    break;
                case 4:

                    String paramwifi=String.valueOf(msg.obj);
                    Boolean  wifiEnabled= BeaconUtils.isWifiEnabled(activity);

                    object = new JSONObject();
                    try {
                        object.put("result",!wifiEnabled?"off":"on");

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    JSONObject paramwifis = null;
                    String callback3= "";
                    try {
                        paramwifis = new JSONObject(paramwifi);
                        callback3 = paramwifis.getString("success");

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    BeaconUtils.callJsFunction(webView,callback3,object);

                    break;
                case 5:

                    JSONObject objectR = new JSONObject();
                    try {
                        objectR.put("result",msg.obj);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // For a Wi-Fi-off broadcast the page receives {"result":{"errorCode":"0"}}.
                    BeaconUtils.callJsFunction(webView,wifiSuccessCode,objectR);

                    break;
                case 6:

                    JSONObject obj = new JSONObject();
                    try {
                        obj.put("result",msg.obj);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    BeaconUtils.callJsFunction(webView,successCode,obj);

                    break;
            }
        }
    };

    /**
     * Only builds the WebView; the ranger and the Wi-Fi receiver wait for setData.
     */
    public BTWebView(Activity activity) {
        super(activity);

        this.activity = activity;

        setupWebView();
    }

    /**
     * Inserts an empty image row in external MediaStore, titled takePhoto plus the current millis
     * with a .jpeg display name, for the camera to write into. insert may return null, and the
     * request-code-2 branch of onActivityResult then passes null to the page.
     */
    private static Uri createPhotoUri(Context context) {
        ContentResolver contentResolver = context.getContentResolver();
        String title = "takePhoto" + System.currentTimeMillis();
        ContentValues cv = new ContentValues();
        cv.put(MediaStore.Images.Media.TITLE, title);
        cv.put(MediaStore.MediaColumns.DISPLAY_NAME, title + ".jpeg");
        cv.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        Uri uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cv);
        return uri;
    }

    /**
     * Registers this view as the RangeCallback, so ranging results reach callback(JSONArray). Each
     * call replaces the previous ranger.
     */
    private void initRanger() {
        ranger = new BeaconRanger(activity);
        ranger.setCallback(this);
    }

    @SuppressLint("JavascriptInterface")
    private void setupWebView(){
        setOrientation(LinearLayout.VERTICAL);
        webView = new WebView(activity);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        webView.setLayoutParams(layoutParams);

        // An app-private "database" directory, used only as the geolocation database path.
        String databasePath = activity.getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath();
        WebSettings webSettings = webView.getSettings();
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        // Together with clearCache(true) below, every load comes from the network rather than a
        // cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setGeolocationEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setGeolocationDatabasePath( databasePath );
        webSettings.setDefaultTextEncodingName("UTF-8");
        webSettings.setAllowContentAccess(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setLoadWithOverviewMode(true);

        if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP )
        {
            webSettings.setMixedContentMode( WebSettings.MIXED_CONTENT_ALWAYS_ALLOW );
        }
        if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN )
        {
            // Pages loaded from file URLs may not read other file URLs or any other origin.
            webSettings.setAllowFileAccessFromFileURLs( false );
        }
        if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN )
        {
            webSettings.setAllowUniversalAccessFromFileURLs( false );
        }

        webView.clearCache(true);
        webView.clearHistory();
        webView.requestFocus();
        webView.setWebViewClient(webViewClient);
        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                // Grants geolocation to every requesting origin; retain=false means the grant is
                // not remembered, so the prompt callback runs again on later requests.
                callback.invoke(origin,true,false);
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }

            /**
             * For Android 5.0
             */
            @TargetApi(21)
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // Keeps the callback for onActivityResult; returning true tells the WebView the
                // chooser is handled and the callback will be answered.
                BTWebView.this.filePathCallback = filePathCallback;
                showFileChooser();
 
                return true;
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                ClickTracker.onProgressChanged(this, view, newProgress);
                super.onProgressChanged(view, newProgress);
            }
        });

        // 添加js交互接口类，并起别名 webview
        webView.addJavascriptInterface(new JsBridge2(),"webview");
        webView.setOnKeyListener(new OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only ACTION_DOWN is handled, so one press is acted on once. Back steps through
                // WebView history and finishes the activity when there is none; the key is
                // consumed either way.
                if(event.getAction() == KeyEvent.ACTION_DOWN &&  keyCode == KeyEvent.KEYCODE_BACK){
                    if (webView.canGoBack()) {
                        // 截获back键，判断是否有上一个页面
                        webView.goBack();// 返回上一页面
                    }else{
                        activity.finish();
                    }
                    return true;
                }
                return false;
            }
        });
        // These MATCH_PARENT params replace the ones set on the WebView earlier.
        addView(webView,new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * The singleton helper reports fetchWifiInfo results to onResult, which posts what 5. An
     * already created receiver is unregistered before registering again, so calling setData again
     * does not register the same receiver twice.
     */
    private void registerWifiReceiver() {
        wifiHelper = WifiInfoProvider.getInstance();
        wifiHelper.setCallback(this);

        if (wifiReceiver == null) {
            wifiReceiver = new WifiReceiver(this);
        } else {
            activity.unregisterReceiver(wifiReceiver);
        }

        IntentFilter filter = new IntentFilter(WifiManager.WIFI_STATE_CHANGED_ACTION);
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        activity.registerReceiver(wifiReceiver, filter);
    }

    /**
     * Each call creates a fresh camera URI. The dialog cannot be dismissed by an outside touch, so
     * the user must choose or cancel inside it.
     */
    private void showFileChooser() {
        cameraUri = createPhotoUri(activity);
        chooserDialog = new ImagePickerDialog(activity, cameraUri, filePathCallback);
        chooserDialog.setCanceledOnTouchOutside(false);
        chooserDialog.show();
    }

    /**
     * These methods run on the WebView's JavaScript bridge thread. Status checks are posted to
     * messageHandler so the reply is made on the handler's thread.
     */
    public class JsBridge2{

		@JavascriptInterface
        public void GpsEnable(String param){ //GPS开关

            Log.d("BTWebView", "GpsEnable==params==" + param);
            Message msg=new Message();
            msg.what=1;
            msg.obj=param;
            messageHandler.sendMessage(msg);

        }
        @JavascriptInterface
        public void BluetoothEnable(String param){

            Log.d("BTWebView", "BluetoothEnable==params==" + param);
            Message msg=new Message();
            msg.what=2;
            msg.obj=param;
            messageHandler.sendMessage(msg);

        }
        /**
         * If param is not valid JSON, the error is only logged, successCode keeps its previous
         * value, and ranging still starts.
         */
        @JavascriptInterface
        public void startRanging(String param){
            Log.d("BTWebView", "startRanging==params==" + param);
            try {
                JSONObject paramObject = new JSONObject(param);
                successCode = paramObject.getString("success");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            ranger.addParser();
            ranger.startRanging("gaiaworks", null);
        }

        /**
         * Leaves successCode unchanged, so a later startRanging without a valid success key reuses
         * it.
         */
        @JavascriptInterface
        public void stopRanging(){
            Log.d("BTWebView", "stopRanging");
            ranger.removeParser();
            ranger.stopRanging("gaiaworks", null);
        }

        @JavascriptInterface
        public void getWifiEnable(String param) {

            Log.d("BTWebView", "getWifiEnable==params==" + param);
            Message msg=new Message();
            msg.what=4;
            msg.obj=param;
            messageHandler.sendMessage(msg);
        }

        /**
         * Only records the callback name and starts the fetch; the result comes back
         * asynchronously through onResult.
         */
        @JavascriptInterface
        public void getWifiInfo(String param) {

            Log.d("LOG_TAG", "getWifiInfo==param==" + param);
            try {
                JSONObject obj = new JSONObject(param);
                wifiSuccessCode = obj.getString("success");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            wifiHelper.fetchWifiInfo(activity);

        }

        @JavascriptInterface
        public void startBRTBeaconsReadOrChange(String param) {

            Log.e("BRTBeaconsSDK", "startBRTBeaconsReadOrChange==param==" + param);
            // UploadState.busy is a static flag that refuses a second request while one is in
            // progress.
            if (UploadState.busy) {
                Log.e("BRTBeaconsSDK", "startBRTBeaconsReadOrChange==重复启动");
                return;
            }

            if (beaconScanner == null) {
                beaconScanner = new BeaconReporter(activity);
            }

            try {
                // The flag is set before dispatching and cleared here only when dispatchRequest
                // throws; otherwise it stays set after this call returns.
                UploadState.busy = true;
                beaconScanner.dispatchRequest(param);
            } catch (Exception ep) {
                UploadState.busy = false;
                Log.e("BRTBeaconsSDK", "startBRTBeaconsReadOrChange==ep==" + ep.getMessage());
            }
        }
    }

    /* 回调函数*/
    @Override
    public void onResult(JSONObject result) {
        Message msg=new Message();
        msg.what=5;
        msg.obj=result;
        messageHandler.sendMessage(msg);
    }

    @Override
    public void callback(JSONArray result) {
        Message msg=new Message();
        msg.what=3;
        msg.obj=result;
        messageHandler.sendMessage(msg);
    }

    /**
     * Stops ranging and unregisters the Wi-Fi receiver but leaves the WebView alive. It expects
     * setData to have run, since ranger is used without a null check.
     */
    public void destroy(){
        ranger.removeParser();
        ranger.stopRanging("gaiaworks", null);
        ranger = null;
        if (wifiReceiver != null) {
            activity.unregisterReceiver(wifiReceiver);
            wifiReceiver = null;
        }
    }

    /**
     * The host activity must forward its results here: request code 1 is a gallery pick, 2 a
     * camera capture. API 21+ answers filePathCallback, older versions fileCallback. For example,
     * a cancelled gallery pick has a result code other than RESULT_OK, so the page receives null.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            if (requestCode == 1) {
                if (null == filePathCallback) return;
                Uri[] result = null;
                if (intent != null && resultCode == Activity.RESULT_OK) {
                    Uri uri = intent.getData();
                    result = new Uri[] { uri };

                }
                //返回图库选择的照片
                filePathCallback.onReceiveValue(result);
            } else if (requestCode == 2) {
                // On API 21+ the camera URI is returned only when the capture succeeded; a failed
                // MediaStore insert (null URI) also yields null.
                if (cameraUri == null || resultCode != Activity.RESULT_OK) {
                    filePathCallback.onReceiveValue(null);
                } else {
                    filePathCallback.onReceiveValue(new Uri[]{cameraUri});
                }
            }
        }else{
            if (requestCode == 1) {
                if (null == fileCallback) return;
                Uri[] result = null;
                if (intent != null && resultCode == Activity.RESULT_OK) {
                    Uri uri = intent.getData();
                    result = new Uri[] { uri };

                }
                //返回图库选择的照片
                fileCallback.onReceiveValue(result);
            } else if (requestCode == 2) {
                // This branch checks only whether a camera URI exists, not the result code.
                if (cameraUri == null) {
                    fileCallback.onReceiveValue(null);
                } else {
                    fileCallback.onReceiveValue(new Uri[]{cameraUri});
                }
            }
        }
    }

    /**
     * Loads the page first, then creates the ranger and registers the Wi-Fi receiver; each call
     * redoes both.
     */
    public void setData(String dataUrl){
        ClickTracker.loadUrl(webView,dataUrl);
        initRanger();
        registerWifiReceiver();
    }
}
