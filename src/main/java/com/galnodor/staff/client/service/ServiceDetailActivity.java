/*
 * Hosts a WebView page for one service product and bridges it to native address picking and order
 * submission. With a "linkUrl" extra that page is loaded as given; otherwise the service page
 * under AppConfig.domesticUrl loads and, once progress reaches 100, receives through getFromApp a
 * JSON bundle of the stored login info, the product id and the "bodyDic" array from the stored
 * mapData. The page calls the "clientapp" bridge to open AddressActivity (request 103) or
 * OrderSubmitActivity (request 104). The address result is stored in mobile and managerAddrId,
 * handed back to the page through getAddressFromApp, and later passed along with the order data; a
 * successful order result closes the screen.
 */
package com.galnodor.staff.client.service;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galnodor.common.oldarch.activity.BaseWaterMarkActivity;
import com.galnodor.common.widget.TitleBarDj;
import com.galnodor.staff.R;
import com.galnodor.staff.client.order.OrderSubmitActivity;
import com.galnodor.staff.client.user.AddressActivity;

import app.config.AppConfig;
import app.util.LogUtils2;
import app.util.SpUtils;
import app.util.ToastUtils2;
import v2.ClickTracker;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ServiceDetailActivity extends BaseWaterMarkActivity {

    @BindView(R.id.title_bar)
    TitleBarDj titleBar;
    @BindView(R.id.webView)
    WebView mWebView;
    /**
     * Set from the address picker result (request 103) and passed to OrderSubmitActivity; like
     * mobile, null until an address is picked.
     */
    private String managerAddrId;
    private String mobile;


    @Override
    @SuppressLint("SetJavaScriptEnabled")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setMainLayout(R.layout.activity_common_web);
        ButterKnife.bind(this);
        titleBar.setOnLeftMenuListener(v -> this.onBackClicked(v));
        mWebView = (WebView) findViewById(R.id.webView);
        WebSettings settings = mWebView.getSettings();
        // Scripts must run both for the page itself and for the javascript: calls this activity
        // makes into it.
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setDomStorageEnabled(true);
        getApplicationContext().getCacheDir().getAbsolutePath();

        settings.setAllowFileAccess(true);
        settings.setDatabaseEnabled(true);
        settings.setCacheMode(
                WebSettings.LOAD_DEFAULT);

        //https 页面不加载 http 内容，5.0一下的版本就别管了
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }

        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 只在打开的页面所在主机内跳转；其他主机的链接交给系统打开，不带脚本桥和登录信息
                String appPage = TextUtils.isEmpty(getIntent().getStringExtra("linkUrl")) ? AppConfig.domesticUrl : getIntent().getStringExtra("linkUrl");
                if (!TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(appPage).getHost())) {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (ActivityNotFoundException e) {
                        // 没有能打开该链接的应用：留在本页
                    }
                    // Returning true in both cases keeps the link out of this WebView.
                    return true;
                }
                // Same-host links load in this WebView through ClickTracker instead of the default
                // navigation.
                ClickTracker.loadUrl(view,url);
                return true;
            }
        });

        // Filled only when no linkUrl is given; with a linkUrl it stays empty and getFromApp is
        // never called.
        JSONObject jsonParams = new JSONObject();
        String linkUrl = getIntent().getStringExtra("linkUrl");
        if(!TextUtils.isEmpty(linkUrl)){
            ClickTracker.loadUrl(mWebView,linkUrl);
        } else {
            LogUtils2.log("url=====>"+ AppConfig.domesticUrl + "orderService/?targetPage=serve");
            ClickTracker.loadUrl(mWebView,AppConfig.domesticUrl + "orderService/?targetPage=serve");



            String userMobile = SpUtils.getString("userMobile");
            String userId =  SpUtils.getString("userId");
            String accessToken =  SpUtils.getString("accessToken");
            String mapData = SpUtils.getString("mapData");
            JSONObject loginInfo = new JSONObject();
            try {
                loginInfo.put("access_token", accessToken);
                loginInfo.put("userMobile", userMobile);
                loginInfo.put("userId", userId);
                jsonParams.put("loginInfo",loginInfo);
                jsonParams.put("productId",getIntent().getStringExtra("productId"));
                // Needs mapData to parse and hold a "bodyDic" array; otherwise the JSONException
                // is logged and jsonParams keeps only loginInfo and productId, which were put
                // before it.
                JSONArray scopeArr = new JSONObject(mapData)
                        .getJSONArray("bodyDic");
                jsonParams.put("scopeArr",scopeArr);

            } catch (JSONException e) {
                Log.e("error",e.toString());

            }
        }


        // Unblocked in onProgressChanged once progress reaches 100.
        settings.setBlockNetworkImage(true);
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                ClickTracker.onProgressChanged(this,view,newProgress);
                // 加载到100就是加载完毕
                super.onProgressChanged(view, newProgress);
                if (newProgress == 100) {
                    // 网页加载完毕后才加载图片
                    settings.setBlockNetworkImage(false);
                    // Runs each time progress reports 100, so any later load that completes sends
                    // the same parameters again.
                    if(TextUtils.isEmpty(linkUrl)){
                        // 参数作为 JS 字符串字面量转义后传入
                        ClickTracker.loadUrl(view,"javascript:getFromApp(" + JSONObject.quote(jsonParams.toString()) + ")");
                    }

                }
            }
        });
        initData();

    }

    private void onBackClicked(View v) {
        ClickTracker.onClick(v);
        finish();
    }

    protected void initData() {
        // Registered under the name "clientapp"; each annotated method can be called from the
        // page's script.
        mWebView.addJavascriptInterface(new Object() {

            @JavascriptInterface
            public void jump2AddressForAndroid() {
                Intent intent = new Intent(ServiceDetailActivity.this, AddressActivity.class);
                intent.putExtra("forResult", true);
                // Request 103 is handled in onActivityResult, which sends the chosen address back
                // to the page.
                startActivityForResult(intent, 103);
            }

            @JavascriptInterface
            public void jump2LoginForAndroid(String param) {
                // Only shows a login-prompt toast.
                ToastUtils2.showShortToast("请先登录");
            }

            @JavascriptInterface
            public void postOrderParamsForAndroid(String data) {
                // The page's order data is passed on as given, together with the address fields
                // from the last 103 result; a successful 104 result closes this screen.
                Intent intent = new Intent(ServiceDetailActivity.this, OrderSubmitActivity.class);
                intent.putExtra("data", data);
                intent.putExtra("mobile", mobile);
                intent.putExtra("managerAddrId", managerAddrId);
                startActivityForResult(intent, 104);
            }

        }, "clientapp");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for both requests.
        if(resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == 103) {
            if (data == null) {
                return;
            }
            String resultData = data.getStringExtra("addressStr");
            LogUtils2.printLog("resultData==", resultData);
            // mobile and managerAddrId are kept for the order screen, and the address text goes to
            // the page; String.valueOf turns a missing addressStr into the string "null", which
            // the page then receives.
            mobile = data.getStringExtra("mobile");
            managerAddrId = data.getStringExtra("managerAddrId");
            // 地址作为 JS 字符串字面量转义后传入
            ClickTracker.loadUrl(mWebView,"javascript:getAddressFromApp(" + JSONObject.quote(String.valueOf(resultData)) + ")");

        } else  if (requestCode == 104) {
            // A completed order closes the detail screen.
            finish();
        }
    }

    //返回键：WebView 可以后退时先后退
    @Override
    public void onBackPressed() {
        if (mWebView.canGoBack()) {
            //返回上一页面
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }
}
