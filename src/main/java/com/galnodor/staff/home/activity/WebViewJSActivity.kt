/*
 * Shows one web page in a WebView under a title bar, and lets the page pick files and call into
 * the app through a JavaScript bridge. onCreate sets things up in order: views, the upload helper,
 * WebView settings, a page client that hides the view when the main frame fails, and a chrome
 * client that drives the loading dialog, the title and file picking. After that it adds the bridge
 * and only then loads the page. A file pick goes from onShowFileChooser to WebUploadUtil, and
 * onActivityResult passes results with request code 4 back to it. The remaining lifecycle
 * overrides report timing to the NBS instrumentation around the superclass calls.
 */
package com.galnodor.staff.home.activity

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.webkit.JsResult
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine
import com.networkbench.agent.impl.instrumentation.NBSWebLoadInstrument
import com.networkbench.agent.impl.instrumentation.NBSWebViewClient
import com.galnodor.staff.R
import com.galnodor.staff.base.activity.BaseWaterMarkActivity
import com.galnodor.staff.client.widget.TitleBarDj
import com.galnodor.staff.utils.jsbridge.AppInfoBridgeHandler
import com.galnodor.staff.utils.jsbridge.JsBridge
import webupload.WebUploadUtil
import v2.ClickTracker

@NBSInstrumented
class WebViewJSActivity : BaseWaterMarkActivity() {

    lateinit var titleBar: TitleBarDj
    lateinit var mWebView: WebView
    /**
     * openFileChooser receives the page's callback, and handleActivityResult later gets the result
     * without it, so this one instance has to live from the chooser request to the activity
     * result.
     */
    lateinit var mWebUploadUtil: WebUploadUtil

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        NBSTraceEngine.startTracing(WebViewJSActivity::class.java.getName())
        super.onCreate(savedInstanceState)
        setContentLayout(R.layout.activity_webview_js)
        titleBar = findViewById(R.id.webViewjs_title_bar)
        mWebView = findViewById(R.id.webViewjs_webview)

        // The title bar's back arrow acts like the system back key in onBackPressed: it steps back
        // through page history first and closes the screen only when there is none.
        titleBar.setOnLeftMenuListener { view: View ->
            ClickTracker.onClick(view)
            if (mWebView.canGoBack())
                mWebView.goBack()
            else finish()
        }

        mWebUploadUtil = WebUploadUtil(this)

        // Clearing the cache here and using LOAD_NO_CACHE below means every launch fetches the
        // page fresh from the network.
        mWebView.clearCache(true);

        //webView与js交互代码
        val settings = mWebView.settings
        settings.javaScriptEnabled = true
        settings.javaScriptCanOpenWindowsAutomatically = true
        settings.domStorageEnabled = true
        // 8 * 1024 * 1024 = 8,388,608 bytes, an 8 MB cap on the app cache stored in the app's
        // cache directory.
        settings.setAppCacheMaxSize((8 * 1024 * 1024).toLong())
        settings.setAppCachePath(applicationContext.cacheDir.absolutePath)
        settings.allowFileAccess = true
        settings.setAppCacheEnabled(true)
        //启用数据库
        settings.setDatabaseEnabled(true)
        settings.domStorageEnabled = true
        //设置缓存模式
        settings.cacheMode = (WebSettings.LOAD_NO_CACHE)
        // The client is registered through NBSWebLoadInstrument instead of being assigned
        // directly, so that page loads are also reported to the instrumentation.
        NBSWebLoadInstrument.setWebViewClient(mWebView, PageWebViewClient())

        mWebView.webChromeClient = object : WebChromeClient() {
            override fun onJsAlert(
                view: WebView,
                url: String,
                message: String,
                result: JsResult
            ): Boolean {
                return super.onJsAlert(view, url, message, result)
            }

            override fun onProgressChanged(view: WebView, newProgress: Int) {
                ClickTracker.onProgressChanged(this, view, newProgress)
                // The loading dialog follows each progress report, for example 50 shows it and 97
                // or 100 dismisses it, so the page counts as loaded slightly before it reaches
                // 100.
                if (newProgress >= 97) {
                    dismissLoadingDialog()
                } else {
                    showLoadingDialog()
                }
            }

            override fun onReceivedTitle(view: WebView, title: String) {
                super.onReceivedTitle(view, title)
                // Every title the page reports replaces the title bar text, so the bar follows
                // in-page navigation.
                titleBar.setText(title)
            }

            // For Lollipop 5.0+ Devices
            @TargetApi(21)
            override fun onShowFileChooser(
                webView: WebView,
                filePathCallback: ValueCallback<Array<Uri>>,
                fileChooserParams: WebChromeClient.FileChooserParams
            ): Boolean { //上传图片
                var acceptType = "*/*"
                if (fileChooserParams.acceptTypes != null && fileChooserParams.acceptTypes.size > 0) {
                    acceptType = fileChooserParams.acceptTypes[0]
                }
                mWebUploadUtil.openFileChooser(filePathCallback, acceptType)
                return true
            }
        }

        // The bridge is added before loadUrl so the page's scripts find the handler during the
        // first load.
        initJsBridge()

        ClickTracker.loadUrl(mWebView, "https://portal.example/h5/distributor/index")
        Log.e("@@@@@@", "https://portal.example/h5/distributor/index")
        NBSAppInstrumentation.activityCreateEndIns()
    }

    override fun onDestroy() {
        super.onDestroy()
        mWebUploadUtil?.release()
    }

    @NBSInstrumented
    inner class PageWebViewClient : NBSWebViewClient() {

        /**
         * Cleared when each page starts, set by either onReceivedError overload, and read in
         * onPageFinished to decide whether the WebView stays visible.
         */
        private var loadFailed = false

        override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            loadFailed = false
        }

        override fun shouldOverrideUrlLoading(
            webView: WebView,
            urlStr: String
        ): Boolean {
            // tel: links open the dialer with the number filled in, and returning true stops the
            // WebView from trying to load them; all other URLs go through the default handling.
            if (urlStr.startsWith("tel:")) {
                val intent = Intent(Intent.ACTION_DIAL, Uri.parse(urlStr))
                startActivity(intent);
                return true;
            }
            return super.shouldOverrideUrlLoading(webView, urlStr)
        }

        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            // 若加载无网络内容，则不显示当前 webview 界面
            if (loadFailed) {
                view.visibility = View.GONE
            } else {
                view.visibility = View.VISIBLE
            }
        }

        override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {
            // From API 23 on, errors are handled by the request-based overload below, so this
            // legacy callback returns early; before 23, every error it reports marks the page as
            // failed.
            if (Build.VERSION.SDK_INT >= 23) {
                return
            }
            view.stopLoading()
            loadFailed = true
            super.onReceivedError(view, errorCode, description, failingUrl);
        }
        @TargetApi(23)
        override fun onReceivedError(webView: WebView, request: WebResourceRequest, error: WebResourceError) {
            // Only main-frame failures hide the page, so a missing image or script on an otherwise
            // loaded page leaves it visible.
            if (request.isForMainFrame) {
                webView.stopLoading()
                loadFailed = true
            }
            super.onReceivedError(webView, request, error)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results with other request codes reach only the superclass.
        if (requestCode == 4) {
            mWebUploadUtil?.handleActivityResult(resultCode, data)
        }
    }

    override fun onBackPressed() {
        // The back key walks the WebView history before leaving the activity.
        if (mWebView.canGoBack()) {
            mWebView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Binds AppInfoBridgeHandler to this activity's WebView; call it after mWebView is assigned.
     */
    fun initJsBridge() {
        //创建对象和绑定关键字
        val bridge = JsBridge(mWebView)
        // Page scripts reach the handler under the name "android_calnonia".
        bridge.addJavascriptHandler(AppInfoBridgeHandler(this), "android_calnonia")
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode, WebViewJSActivity::class.java.name)
        return super.onKeyDown(keyCode, event)
    }

    public override fun onRestart() {
        // Each lifecycle override starts its NBS measurement before the superclass call and ends
        // it afterwards, so the timing covers the superclass work.
        NBSAppInstrumentation.activityRestartBeginIns(WebViewJSActivity::class.java.name)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    public override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(WebViewJSActivity::class.java.name)
        super.onResume()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    public override fun onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(WebViewJSActivity::class.java.name)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    public override fun onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(WebViewJSActivity::class.java.name)
        super.onStop()
    }
}
