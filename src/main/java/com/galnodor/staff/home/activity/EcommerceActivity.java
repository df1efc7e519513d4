/*
 * Hosts a web page in a WebView chosen by the "formtype" intent extra and connects that page to
 * native features. onCreate picks the title and URL for each form type, most of them carrying the
 * user's token. It installs a WebViewClient that turns "tel:" links into a permission-gated dial
 * and "openfile:" links into a download opened in an image viewer or TbsReaderActivity. A chrome
 * client routes file pickers to WebUploadUtil and drives the loading dialog from page progress.
 * Long-pressing an image decodes it as base64 on a worker thread and saves it as a JPEG, while the
 * page calls back through the "clientapp" JavaScript object and activity results return picked
 * files and addresses to it.
 */
package com.galnodor.staff.home.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSWebLoadInstrument;
import com.networkbench.agent.impl.instrumentation.NBSWebViewClient;
import com.galnodor.common.oldarch.activity.BaseWaterMarkActivity;
import com.galnodor.common.widget.TitleBarDj;
import com.galnodor.staff.documentshow.TbsReaderActivity;
import com.galnodor.common.web.ImageShowActivity;
import com.galnodor.common.share.ShareBean;
import com.galnodor.common.share.ShareUtils;
import com.zallato.parkcontrol.manager.UserManager;
import com.galnodor.staff.R;

import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import com.galnodor.common.web.WebUploadUtil;
import v2.ClickTracker;
import app.util.LogUtils2;
import app.util.PermissionUtils2;
import app.util.ToastUtils2;
import app.util.UserInfoUtils;

@NBSInstrumented
public class EcommerceActivity extends BaseWaterMarkActivity {

    @BindView(R.id.title_bar)
    TitleBarDj titleBar;
    /**
     * Handles file-chooser requests from the page. It is created in onCreate, receives request
     * code 4 results in onActivityResult and is released in onDestroy.
     */
    private WebUploadUtil jsBridge;

    @BindView(R.id.h5)
    WebView mWebView;
    /**
     * The default is overwritten in onCreate by the intent's "formtype" extra, which then selects
     * the title, the URL and whether the page title replaces the bar text.
     */
    private String formType = "ECOMMERCE";
    /**
     * Only set for the UPDATEINFO and EMPTYHOUSESTATEMESSAGE form types, where it becomes the URL
     * that is loaded.
     */
    private String loadPath;
    /**
     * Only set for EMPTYHOUSESTATE, where it is appended to the report URL as the room parameter.
     */
    private String roomId;
    /**
     * Tags the CALL_PHONE permission request so that onRequestPermissionsResult can recognise its
     * answer.
     */
    private final int requestCode = 1001;
    /**
     * Holds the last "tel:" URL the page tried to open. It is read later by dialPhone, after
     * permission is granted, possibly from a different callback.
     */
    private String phoneUrl = "";
    /**
     * Set from the address picker's result (request 103).
     */
    private String mobile;
    private String managerAddrId;

    public EcommerceActivity() {
    }

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        setMainLayout(R.layout.activity_vg);
        ButterKnife.bind(this);
        // The left title-bar button steps back through web history first and only closes the
        // activity when there is nothing left to go back to, the same as onBackPressed.
        titleBar.setOnLeftMenuListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                ClickTracker.onClick(v);
                if (mWebView.canGoBack()) {
                    mWebView.goBack();
                } else {
                    finish();
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        formType = getIntent().getStringExtra("formtype");
        String url;
        // Only these form types take extra intent data. Their values are stored in fields here
        // because the URL is built later in this method.
        if (formType.equals("EMPTYHOUSESTATE")) {
            roomId = getIntent().getStringExtra("roomid");
        } else if (formType.equals("UPDATEINFO")) {
            loadPath = getIntent().getStringExtra("loadpath");
        } else if (formType.equals("EMPTYHOUSESTATEMESSAGE")) {
            loadPath = getIntent().getStringExtra("loadpath");
        }
        // Looks up the same R.id.h5 view that ButterKnife.bind already assigned, so mWebView
        // refers to the view in the layout.
        mWebView = findViewById(R.id.h5);
        final WebSettings mSettings = mWebView.getSettings();
        mSettings.setJavaScriptEnabled(true);
        mSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        mSettings.setDomStorageEnabled(true);
        // The app cache is limited to 8 MB (1024 * 1024 * 8 bytes) and stored in the app's cache
        // directory.
        mSettings.setAppCacheMaxSize(1024 * 1024 * 8);
        mSettings.setAppCachePath(this.getApplicationContext().getCacheDir().getAbsolutePath());
        mSettings.setAllowFileAccess(true);
        mSettings.setAppCacheEnabled(true);
        mSettings.setDatabaseEnabled(true);
        mSettings.setDomStorageEnabled(true);
        // LOAD_NO_CACHE makes every page load come from the network rather than the HTTP cache.
        mSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Mixed-content mode only exists from API 21. It lets HTTPS pages load HTTP subresources.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        NBSWebLoadInstrument.setWebViewClient(mWebView, new NBSWebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, final String url) {
                if (url.startsWith("tel:")) {
                    phoneUrl = url;
                    // If permission is already held, the granted callback dials at once. Otherwise
                    // the answer arrives in onRequestPermissionsResult under the same requestCode,
                    // which also dials.
                    PermissionUtils2.requestWithCallback(EcommerceActivity.this, new String[]{Manifest.permission.CALL_PHONE}, requestCode,
                            new PermissionUtils2.GrantedCallback() {
                                @Override
                                public void onGranted() {
                                    dialPhone();
                                }
                            }, null);
                    return true;
                } else if (url.startsWith("openfile:")) {
                    // This callback may run off the UI thread, so the loading indicator is shown
                    // through runOnUiThread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showLoading();
                        }
                    });
                    // Drops the 9-character "openfile:" prefix. For example,
                    // "openfile:X/report.pdf" becomes "X/report.pdf", which is then downloaded.
                    String filePath = url.substring(9, url.length());
                    startDownLoad(filePath);
                    return true;
                } else {
                    super.shouldOverrideUrlLoading(view, url);
                    return false;
                }

            }
        });
        // Chooses the title and start URL from formType. Three branches compare against string
        // resources rather than literals, and any type that matches no branch falls through to the
        // final plain-HTTP callback address.
        if (formType.equals("ECOMMERCE")) {

            titleBar.setText("集采电商");
            url = "https://mall.example:3321/login/sso_login/wap/callback?token=" + UserInfoUtils.getToken();
        } else if (formType.equals("USERINFO")) {
            titleBar.setText("客户档案");
            url = "https://reports.example/webroot/decision/view/form?viewlet=user_portrait%252Fmobile%252Fmb_customer_list.frm&op=h5&tokenid="+UserInfoUtils.getToken();

        } else if (formType.equals("CUSTOMERPORTRAIT")) {
            titleBar.setText("客户画像");
           url = "https://reports.example/webroot/decision/view/form?viewlet=user_portrait%252Fmobile%252Fmb_customer_list.frm&op=h5&tokenid="+UserInfoUtils.getToken();
        } else if (formType.equals("EMPTYHOUSESTATE")) {
            titleBar.setText("客户画像");
            url = "https://reports.example/webroot/decision/view/form?viewlet=user_portrait%252Fmobile%252Fmb_import_kz_edit.cpt&op=h5&Proom_id=" + roomId+"&tokenid="+UserInfoUtils.getToken();
        } else if (formType.equals("SALARY")) {
            titleBar.setText("工资条");
            url = getIntent().getStringExtra("url");
        } else if (formType.equals(getResources().getString(R.string.notice_name))) {
            // The notice and community pages hide the native title bar entirely.
            titleBar.setVisibility(View.GONE);
            url = "https://service.example/h5/announcement/list?token=" + UserInfoUtils.getToken() + "&" + "oaAccount=" + UserInfoUtils.getOaAccount();
        } else if (formType.equals(getResources().getString(R.string.home_manage))) {
            titleBar.setText("管家主页");
            url = "https://service.example/h5/redFlower/zxhome?token=" + UserInfoUtils.getToken() + "&" + "oaAccount=" + UserInfoUtils.getOaAccount();
        } else if (formType.equals("EMPLOYEEREFERRALS")) {
            titleBar.setText(getResources().getString(R.string.employee_referrals));
            String oaAccount = UserInfoUtils.getOaAccount();
            String userName = UserInfoUtils.getUserName();
            String loginPhone = UserInfoUtils.getLoginPhone();
            String token = UserInfoUtils.getToken();
            String accessToken = UserManager.getInstance().getAccessToken();
            String memberId = UserManager.getInstance().getUid();
            String userPhone = UserInfoUtils.getUserPhone();
            // When the user is not logged in, the real name and phones are sent. When logged in,
            // oaAccount is substituted for userName, loginPhone and userPhone.
            if (!UserInfoUtils.isLoggedIn()) {
                url = "https://referral.example/h5/empRecommend/#/?oaAccount=" + oaAccount +
                        "&userName=" + userName + "&loginPhone=" + loginPhone +
                        "&token=" + token + "&accessToken=" + accessToken + "&memberId=" + memberId + "&userPhone=" + userPhone;
            } else {
                url = "https://referral.example/h5/empRecommend/#/?oaAccount=" + oaAccount +
                        "&userName=" + oaAccount + "&loginPhone=" + oaAccount +
                        "&token=" + token + "&accessToken=" + accessToken + "&memberId=" + memberId + "&userPhone=" + oaAccount;
            }
        } else if (formType.equals("BANNER")) {
            titleBar.setText("");
            url = "https://mp.weixin.qq.com/s/SEYkDi-HwA3zwkuQ2FsSHw";
        } else if (formType.equals("BANNER3")) {
            titleBar.setText("");
            url = "https://mp.weixin.qq.com/s/xBw0pH8AXQ09PyReDxIkDA";
        } else if (formType.equals(getResources().getString(R.string.community_name))) {
            titleBar.setVisibility(View.GONE);
            url = "https://service.example/h5/community/list?token=" + UserInfoUtils.getToken() + "&" + "oaAccount=" + UserInfoUtils.getOaAccount();
        } else if (formType.equals("SALARYCONFIRMATION")) {
            titleBar.setText("薪酬确认");
            url = "https://attendance.example/?companyCode=WYKQZ&eruda=true&token=" + UserInfoUtils.getToken() + "#/achievements";
        } else if (formType.equals("DJBANNER")) {
            titleBar.setText("暖家礼遇季，赋予管家钞能力");
            url = "https://mp.weixin.qq.com/s/BCj4bi1eS96sWAIQf_QWEg";
        } else if (formType.equals("GXBANNER")) {
            titleBar.setText("");
            url = "https://mp.weixin.qq.com/s/ThX6ttbbIGiztjOZqdAAIw";
        } else if (formType.equals("UPDATEINFO")) {
            titleBar.setText("更新内容");
            // Both of these form types load the loadpath extra as it is.
            url = loadPath;
        } else if (formType.equals("EMPTYHOUSESTATEMESSAGE")) {
            titleBar.setText("客户画像");
            url = loadPath;
            Log.e("@@@@@@@@@", formType + "  " + url);
        } else {
            url = "http://203.0.113.20:7004/login/sso_login/wap/callback?token=" + UserInfoUtils.getToken();
        }
        jsBridge = new WebUploadUtil(EcommerceActivity.this);

        // Set after the URL is chosen but before initWebView, so that progress and file-chooser
        // events from the first load are handled.
        mWebView.setWebChromeClient(new WebChromeClient() {
            // A helper rather than an override; it hands the picker request to jsBridge, which
            // later completes it through onResult (request 4).
            public void chooseFile(ValueCallback<Uri[]> filePathCallback, String acceptType) {
                jsBridge.openArrFileChooser(filePathCallback, acceptType);
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }

            /**
             * h5传资源文件上传到app获取h5网页回传内容
             */
            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                             FileChooserParams fileChooserParams) {
                String type = "*/*";
                if (fileChooserParams != null && fileChooserParams.getAcceptTypes() != null && fileChooserParams.getAcceptTypes().length > 0) {
                    type = fileChooserParams.getAcceptTypes()[0];
                }
                chooseFile(filePathCallback, type);
                return true;
            }

            /**
             * web 加载进度
             */
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                ClickTracker.onProgressChanged(this,view, newProgress);
                // Called many times during a load. The dialog is shown for any value below 97 and
                // dismissed from 97 up, so it closes slightly before the page reports 100.
                if (newProgress >= 97) {
                    dismissLoadingDialog();
                } else {
                    showLoadingDialog();
                }
            }

            /**
             * h5 网页title
             */
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Only the GXBANNER page, opened with an empty title, has its title bar filled
                // from the page's own title.
                if (formType.equals("GXBANNER")) {
                    titleBar.setText(title);
                }
            }
        });
        //长按保存大图
        mWebView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                NBSActionInstrumentation.onLongClickEventEnter(v, this);
                final WebView.HitTestResult hitTestResult = mWebView.getHitTestResult();
                if (hitTestResult == null) {
                    NBSActionInstrumentation.onLongClickEventExit();
                    return false;
                }

                // Only image hits are saved. getExtra then holds the image source, expected to be
                // a data URI or raw base64. The long press is consumed (returns true) even for
                // hits that are not images.
                int type = hitTestResult.getType();

                if (type == WebView.HitTestResult.IMAGE_TYPE
                        || type == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                    String picUrl = hitTestResult.getExtra();
                    saveImageInBackground(picUrl);
                }
                NBSActionInstrumentation.onLongClickEventExit();
                return true;
            }
        });
        // The JavaScript interface is registered inside initWebView before the first load, so that
        // the page's scripts can call "clientapp" straight away.
        initWebView(url);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (this.jsBridge != null) {
            this.jsBridge.release();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The file-chooser result is forwarded before the RESULT_OK check, so a cancelled pick
        // also reaches jsBridge and the page's pending callback can be completed.
        if (requestCode == 4 && this.jsBridge != null) {
            this.jsBridge.onResult(resultCode, data);
        }
        if (resultCode != RESULT_OK) {
            return;
        }
        // 103 carries a picked address back to the page. The address is passed to a page-side
        // JavaScript function, while mobile and managerAddrId are kept in fields.
        if (requestCode == 103) {

            if (data != null) {
                String resultData = data.getStringExtra("addressStr");
                LogUtils2.log("resultData==", resultData);
                mobile = data.getStringExtra("mobile");
                managerAddrId = data.getStringExtra("managerAddrId");
                // the address is passed as a quoted JS string literal
                String url = "javascript:getAddressFromApp(" + JSONObject.quote(resultData) + ")";
                ClickTracker.loadUrl(mWebView, url);
            }
        } else if (requestCode == 104) {
            // 104 closes this screen when the launched activity reports success.
            finish();
        }

    }

    @Override
    public void onBackPressed() {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * 申请权限回调
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first permission/result pair is checked, and it must be CALL_PHONE granted
        // under this screen's request code before dialPhone is called.
        if (requestCode == this.requestCode && permissions.length > 0 && grantResults.length > 0
                && Manifest.permission.CALL_PHONE.equals(permissions[0]) && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            dialPhone();
        }
    }

    private class H5Share {
        protected H5Share() {
            super();
        }

        @JavascriptInterface
        public void navigateToBack() {
            finish();
        }

        @JavascriptInterface
        public void jump2LoginForAndroid(String value) {
            // The value argument is ignored; the page only gets a "please log in first" toast.
            ToastUtils2.showShortToast("请先登录");
        }

        @JavascriptInterface
        public void share(String value) {
            Log.d("Tester", "msg " + value);
            // Empty input is ignored. Malformed JSON or a sharing failure is caught and printed,
            // so a bad call from the page never propagates.
            if (!TextUtils.isEmpty(value)) {
                try {
                    Gson gson = new Gson();
                    ShareBean shareBean = NBSGsonInstrumentation.fromJson(gson,value, ShareBean.class);
                    if (null != shareBean) {
                        ShareUtils.getInstance().shareWithWeChat(EcommerceActivity.this, shareBean);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

    }

    protected void initWebView(String h5url) {
        mWebView.addJavascriptInterface(new H5Share(), "clientapp");
        ClickTracker.loadUrl(mWebView, h5url);
    }


    private void dialPhone() {
        // Uses ACTION_VIEW with the stored tel: URI, which opens the dialer with the number rather
        // than placing the call directly.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(phoneUrl));
        startActivity(intent);
    }

    /**
     * Shows a save-succeeded or save-failed toast. It is always posted through runOnUiThread
     * because saving happens on a worker thread.
     */
    private static void showSaveResult(boolean isSuccess) {
        if (isSuccess) {
            ToastUtils2.showShortToast("保存成功");
        } else {
            ToastUtils2.showShortToast("保存失败");
        }
    }

    private static void showSaveFailure() {
        ToastUtils2.showShortToast("保存失败");
    }

    private void saveImageInBackground(final String url) {
        // Decoding and file writing run on a new plain thread so that the UI thread is not
        // blocked. Results come back to the UI thread through runOnUiThread.
        new Thread(() -> decodeAndSaveImage(url)).start();
    }

    private void startDownLoad(final String url) {
        // The saved file name is whatever follows the last '/' in the URL. For example,
        // ".../files/a.pdf" is saved as "a.pdf" in the staffapp folder of the app's external
        // Pictures directory.
        String fileName = url.substring(url.lastIndexOf("/") + 1);
        final String filePath = getExternalFilesDir(Environment.DIRECTORY_PICTURES) + "/staffapp/" + fileName; //文件的保存路径和文件名
        File baseDir = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "staffapp");
        // Rejects names that resolve outside that folder. For example, a URL ending in "/.." would
        // resolve to the Pictures directory itself; in that case the loading indicator is cleared
        // and nothing is downloaded.
        if (!isInsideFolder(baseDir, new File(filePath))) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    dismissLoading();
                }
            });
            return;
        }

        // Up to 3 automatic retries, and at most 4 progress callbacks per download. The listener
        // callbacks are moved to the UI thread with runOnUiThread before they touch the UI.
        FileDownloader.getImpl().create(url)
                .setPath(filePath)
                .setAutoRetryTimes(3)
                .setCallbackProgressTimes(4)
                .setListener(new FileDownloadListener() {
                    @Override
                    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                    }

                    @Override
                    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                    }

                    @Override
                    protected void completed(BaseDownloadTask task) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The suffix test is case-sensitive, so "photo.JPG" goes to the
                                // document reader. Only this list of suffixes, including "WebP"
                                // written exactly that way, opens the image viewer.
                                if (filePath.endsWith("jpeg") || filePath.endsWith("png") || filePath.endsWith("svg") ||
                                        filePath.endsWith("webp") || filePath.endsWith("jpg") || filePath.endsWith("WebP")) {
                                    Intent intent = new Intent(getApplication(), ImageShowActivity.class);
                                    intent.putExtra("imagepath", filePath
                                    );
                                    startActivity(intent);
                                } else {
                                    Intent intent = new Intent(EcommerceActivity.this, TbsReaderActivity.class);
                                    intent.putExtra("filepath", filePath);
                                    startActivity(intent);
                                }
                                // The loading indicator shown for the openfile link is cleared on
                                // every ending: completion, pause, error or rejection. Only warn
                                // leaves it unchanged.
                                dismissLoading();
                            }
                        });
                    }

                    @Override
                    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dismissLoading();
                            }
                        });
                    }

                    @Override
                    protected void error(BaseDownloadTask task, Throwable e) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dismissLoading();
                            }
                        });
                    }

                    @Override
                    protected void warn(BaseDownloadTask task) {
                    }
                }).start();

    }

    /**
     * A separator is appended so that a sibling such as "staffapp2/x" does not pass a prefix test
     * against "staffapp". Canonical paths resolve ".." and links before the comparison, and any
     * IOException counts as outside.
     */
    private static boolean isInsideFolder(File base, File file) {
        try {
            String basePath = base.getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(basePath);
        } catch (IOException e) {
            return false;
        }
    }

    private void decodeAndSaveImage(String url) {
        // For a data URI such as "data:image/png;base64,<payload>", only the part after the first
        // comma is decoded. A string with no comma is decoded whole.
        String splitResult = url.split(",").length > 1 ? url.split(",")[1] : url;
        byte[] bytes;
        try {
            // Input that is not valid base64 throws here and ends in a failure toast, with nothing
            // written.
            bytes = Base64.decode(splitResult, Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            runOnUiThread(EcommerceActivity::showSaveFailure);
            return;
        }
        // If the bytes are not an image, this gives null, and the compress call inside
        // saveBitmapToGallery's try then fails and is reported as a failed save.
        Bitmap bmp = NBSBitmapFactoryInstrumentation.decodeByteArray(bytes, 0, bytes.length);
        saveBitmapToGallery(this, bmp);
    }

    /**
     * Runs on the worker thread. It writes to a "staffapp" folder at the root of shared external
     * storage, which is a different place from the download folder used by startDownLoad.
     */
    public void saveBitmapToGallery(Context context, Bitmap bitmap) {
        String filePath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "staffapp";
        File rootFile = new File(filePath);
        if (!rootFile.exists()) {
            rootFile.mkdir();
        }

        long timestamp = System.currentTimeMillis();
        // The name is the current time in milliseconds, so saves made in different milliseconds
        // never overwrite each other.
        String fileName = timestamp + ".jpg";
        File file = new File(rootFile, fileName);
        try (FileOutputStream outputStream = new FileOutputStream(file)) {
            // JPEG at quality 60, whatever format the source image had. isSave reflects compress's
            // own result, and an exception instead leads to the failure toast.
            boolean isSave = bitmap.compress(Bitmap.CompressFormat.JPEG, 60, outputStream);
            outputStream.flush();
            /*
             * 通知图库更新
             */
            outputStream.close();
            Uri uri = Uri.fromFile(file);// 得到所存图片的uri
            // The media-scanner broadcast makes the new file show up in gallery apps without
            // waiting for a rescan.
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));

            runOnUiThread(() -> showSaveResult(isSave));
        } catch (Exception e) {
            runOnUiThread(EcommerceActivity::showSaveFailure);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Overridden with an empty body, so pointer-capture changes are ignored.
     */
    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }

    /**
     * This and the following lifecycle overrides wrap the base calls with begin and end markers
     * for the performance-monitoring agent.
     */
    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
