/*
 * Shows a home repair web page in a WebView under a title bar and lets that page call back into
 * the app. onCreate binds views, configures the WebView and loads the page with the stored
 * accessToken and userId. initData then registers a JavaScript bridge named clientapp and a client
 * that copies page titles to the title bar. Through the bridge, the page can ask for a WeChat
 * share of a link, close the activity, or report an authentication failure, which posts a
 * ClientEvent before closing. The back key and the left title button both run the page's
 * closeDialog instead of leaving directly.
 */
package com.galnodor.staff.client.fix;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.config.AppConfig;

import com.galnodor.common.oldarch.activity.BaseWaterMarkActivity;
import com.galnodor.common.oldarch.eventbus.ClientEvent;
import com.galnodor.common.widget.TitleBarDj;
import com.galnodor.staff.R;
import com.galnodor.staff.client.home.ClientMainActivity;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.util.LogUtils2;
import app.util.SpUtils;
import app.util.ToastUtils2;

import org.greenrobot.eventbus.EventBus;

import v2.ClickTracker;

public class HomeFixActivity extends BaseWaterMarkActivity {

    @BindView(R.id.title_bar)
    TitleBarDj titleBar;

    @BindView(R.id.webView)
    WebView mWebView;

    /**
     * The left button hands closing to the page: it runs closeDialog in the WebView, the same step
     * as the back key, rather than finishing the activity.
     */
    private void onLeftMenuClick(View v) {
        ClickTracker.onClick(v);
        ClickTracker.loadUrl(mWebView, "javascript:closeDialog()");
    }

    /**
     * The right button opens ClientMainActivity with isJiaxiu set to true; finish is not called,
     * so this activity stays on the back stack.
     */
    private void onRightMenuClick(View v) {
        ClickTracker.onClick(v);
        Intent intent = new Intent(HomeFixActivity.this, ClientMainActivity.class);
        intent.putExtra("isJiaxiu", true);
        startActivity(intent);
    }

    /**
     * Builds the page URL from AppConfig.domesticUrl with targetPage=homeRepair; the logged copy
     * leaves out the token.
     */
    private void loadHomeRepair(String token, String userId) {
        LogUtils2.log(AppConfig.domesticUrl + "orderService/?targetPage=homeRepair&" + "userId=" + userId);
        //加载家修页，附带 token 和 userId
        ClickTracker.loadUrl(mWebView,AppConfig.domesticUrl + "orderService/?targetPage=homeRepair&" + "token=" + token + "&userId=" + userId);
    }

    /**
     * Created in initData. shareWX depends on it, so a share must come after initData has run.
     */
    private IWXAPI wxApi;
    private void initData() {
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");

        // Page script can call the @JavascriptInterface methods as clientapp.toShare,
        // clientapp.goBack and clientapp.authenticationFailed; the private share helper is not
        // exposed to the page.
        mWebView. addJavascriptInterface(new Object() {

            private void share(String payUrl) {
                shareWX(payUrl);
            }

            // Bridge calls arrive off the main thread, so the share is posted to the UI thread
            // with runOnUiThread.
            @JavascriptInterface
            public void toShare(String msg) {
                LogUtils2.log("msg====>" + msg);
                //网页传来支付链接，调用原生微信分享
                runOnUiThread(() -> share(msg));
            }

            @JavascriptInterface
            public void goBack(String msg) {
                LogUtils2.log("msg====>" + msg);
                finish();
            }

            // Posts ClientEvent 106 on the default EventBus before finishing, so subscribers learn
            // of the failed login after this screen is gone.
            @JavascriptInterface
            public void authenticationFailed(String msg) {
                LogUtils2.log("msg====>" + msg);
                EventBus.getDefault().post(new ClientEvent(106));
                finish();
                LogUtils2.log("登陆失效");
            }
        }, "clientapp");

        //获取网页标题
        mWebView.setWebChromeClient(new WebChromeClient() {
            // Empty titles are skipped so the bar keeps its previous text; the titleBar null check
            // covers the field after unbind has cleared it.
            @Override
            public void onReceivedTitle(WebView v, String title) {
                super.onReceivedTitle(v, title);
                if (!TextUtils.isEmpty(title) && titleBar != null) {
                    titleBar.setText(title);
                }
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                ClickTracker.onProgressChanged(this, view, newProgress);
                super.onProgressChanged(view, newProgress);
            }
        });
    }

    /**
     * Shares payUrl as a web page card to a WeChat chat. It stops with a toast if the WeChat app
     * is missing. Otherwise it wraps the URL with a fixed title, a description and the
     * ic_housekeeper icon as the thumbnail, then sends the request.
     */
    private void shareWX(String payUrl) {
        LogUtils2.log("payUrl===>" + payUrl);
        if (!wxApi.isWXAppInstalled()){
            ToastUtils2.showShortToast("您还未安装微信客户端");
            return;
        }

        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = payUrl;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = "支付邀请";
        msg.description = "邀请您支付";
        Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_housekeeper);
        msg.setThumbImage(thumb);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds serves as the transaction string, so requests sent in
        // different milliseconds get different ids.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;


        req.scene = SendMessageToWX.Req.WXSceneSession;
        wxApi.sendReq(req);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setMainLayout must run before ButterKnife.bind, and bind before the listeners are set,
        // or titleBar and mWebView are still null.
        setMainLayout(R.layout.activity_home_fix);
        ButterKnife.bind(this);
        titleBar.setOnLeftMenuListener(v -> onLeftMenuClick(v));
        titleBar.setOnRightMenuListener(v -> onRightMenuClick(v));

        //WebSettings对WebView进行配置和管理
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);// 打开js功能  让js可以点击使用 (使用js功能要打开这个)
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setDomStorageEnabled(true);
        getApplicationContext().getCacheDir().getAbsolutePath();
        webSettings.setAllowFileAccess(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        //https嵌套http
        //5.0以上开启混合模式加载
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        loadHomeRepair(SpUtils.getString("accessToken"),SpUtils.getString("userId"));
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                ClickTracker.onProgressChanged(this, view, newProgress);
                super.onProgressChanged(view, newProgress);
            }
        });

        initData();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back is consumed here and handed to the page's closeDialog instead of the default
        // handling; other keys go to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //再走一遍点击关闭的逻辑
            ClickTracker.loadUrl(mWebView, "javascript:closeDialog()");
            return true;
        }

        return super.onKeyDown(keyCode, event);

    }
}
