/*
 * Hosts a web page in a WebView whose JavaScript can reach native code through a bridge handler
 * registered under one fixed name. onCreate must run its steps in a set order: it reads the intent
 * extras, builds the bridge handler, configures the WebView, registers the bridge, and only then
 * loads the URL. The handler is shared by several paths: page scripts, activity results and
 * permission callbacks all reach it. CustomWebViewClient and the chrome client feed load state
 * back into the view: loading progress drives the loading dialog, the page title fills the title
 * bar, and main-frame errors hide the WebView. File picks go through WebUploadUtil.
 */
package com.galnodor.common.web

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.webkit.JsResult
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.galnodor.common.R
import com.galnodor.common.oldarch.activity.BaseWaterMarkActivity
import com.galnodor.common.web.jsbridge.BaseBridgeHandler
import com.galnodor.common.web.jsbridge.JsBridge
import com.galnodor.common.widget.TitleBarDj
import app.util.PermissionUtils2
import v2.ClickTracker

class WebViewJSActivity : BaseWaterMarkActivity() {
    /**
     * Holds the page URL from JUMP_URL; stays null if the extra is absent, in which case nothing
     * is loaded.
     */
    var url: String? = ""
    /**
     * Holds a fixed title that, when non-empty, overrides the page's own title and forces the
     * title bar to show.
     */
    var jumpTitle: String? = ""
    lateinit var mWebView: WebView
    lateinit var titleBar: TitleBarDj
    lateinit var mWebUploadUtil: WebUploadUtil
    private lateinit var bridgeHandler: BaseBridgeHandler
    /**
     * Only matters when no jumpTitle is given: it then decides whether the title bar is visible.
     */
    var showHeader = false

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setMainLayout(R.layout.activity_webviewjs)
        url = intent.getStringExtra(JUMP_URL)
        jumpTitle = intent.getStringExtra(JUMP_TITLE)
        showHeader = intent.getBooleanExtra(SHOW_HEADER, false)
        // The extra holds a fully qualified class name; that class must extend BaseBridgeHandler
        // and declare a constructor taking a single Context.
        val bridgeHandlerClazz = intent.getStringExtra(BRIDGE_HANDLER_CLASS)
        if (!TextUtils.isEmpty(bridgeHandlerClazz)) {
            // 反射BaseBridgeHandler的子类
            try {
                val baseBridgeHandler = BaseBridgeHandler::class.java
                val beanClazz = Class.forName(bridgeHandlerClazz!!)
                if (baseBridgeHandler.isAssignableFrom(beanClazz)) {
                    val constructor = beanClazz.getDeclaredConstructor(Context::class.java)
                    bridgeHandler = constructor.newInstance(this) as BaseBridgeHandler
                }
            } catch (e: Exception) {
                bridgeHandler = BaseBridgeHandler(this)
            }

        } else {
            bridgeHandler = BaseBridgeHandler(this)
        }
        titleBar = findViewById(R.id.webViewjs_title_bar)
        mWebView = findViewById(R.id.webViewjs_webview)
        // The back arrow walks back through the page history first and closes the activity only
        // when no history is left.
        titleBar.setOnLeftMenuListener { v ->
            ClickTracker.onClick(v)
            if (mWebView.canGoBack()) {
                mWebView.goBack()
            } else {
                finish()
            }
        }

        mWebUploadUtil = WebUploadUtil(this)
        mWebView.clearCache(true)
        val webSettings = mWebView.settings
        webSettings.javaScriptEnabled = true
        webSettings.javaScriptCanOpenWindowsAutomatically = true
        webSettings.domStorageEnabled = true

        // Several settings below are assigned twice; the later assignment is the one that takes
        // effect, so the cache size ends at 50 MB.
        webSettings.setAppCacheMaxSize((8 * 1024 * 1024).toLong()) // 设置缓冲大小，我设的是8M
        webSettings.allowFileAccess = true
        webSettings.setAppCacheEnabled(true)
        webSettings.databaseEnabled = true
        webSettings.domStorageEnabled = true
        webSettings.cacheMode = WebSettings.LOAD_NO_CACHE
        mWebView.webViewClient = CustomWebViewClient()
        webSettings.setAppCacheMaxSize((50 * 1024 * 1024).toLong()) // 50MB
        webSettings.setAppCachePath(applicationContext.cacheDir.absolutePath + "/webview_cache")
        webSettings.allowFileAccess = true
        webSettings.setAppCacheEnabled(true)
        webSettings.databaseEnabled = true
        // This replaces the LOAD_NO_CACHE set above, so the final mode lets pages use cached
        // resources.
        webSettings.cacheMode = WebSettings.LOAD_DEFAULT
        webSettings.loadsImagesAutomatically = true
        webSettings.blockNetworkImage = false
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // chromium, enable hardware acceleration
            mWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        } else {
            // older android version, disable hardware acceleration
            mWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        }
        webSettings.textZoom = 100
        webSettings.loadWithOverviewMode = true
        webSettings.useWideViewPort = true
        webSettings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN

        mWebView.webChromeClient = object : WebChromeClient() {

            /**
             * 处理JavaScript的对话框
             */
            override fun onJsAlert(view: WebView, url: String, message: String, result: JsResult): Boolean {
                return super.onJsAlert(view, url, message, result)
            }

            override fun onProgressChanged(view: WebView, newProgress: Int) {
                ClickTracker.onProgressChanged(this, view, newProgress)
                // Progress runs from 0 to 100. Any value below 97 (re)shows the loading dialog,
                // for example 50, while 97 or more dismisses it.
                if (newProgress >= 97) {
                    dismissLoadingDialog()
                } else {
                    showLoadingDialog()
                }
            }

            override fun onReceivedTitle(view: WebView, title: String) {
                super.onReceivedTitle(view, title)
                // Without a jumpTitle, the page's title is shown and showHeader decides
                // visibility. With a jumpTitle, the bar is always shown with that text, whatever
                // the page reports.
                if (jumpTitle == null || jumpTitle!!.isEmpty()) {
                    if (showHeader) {
                        titleBar.visibility = View.VISIBLE
                    } else {
                        titleBar.visibility = View.GONE
                    }
                    titleBar.setText(title)
                } else {
                    titleBar.visibility = View.VISIBLE
                    titleBar.setText(jumpTitle)
                }
            }

            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            override fun onShowFileChooser(webView: WebView, filePathCallback: ValueCallback<Array<Uri>>, fileChooserParams: FileChooserParams): Boolean {
                // Only the first accepted MIME type is used. When none is given, any file type is
                // allowed.
                val mimeType = if (fileChooserParams.acceptTypes != null && fileChooserParams.acceptTypes.isNotEmpty()) {
                    fileChooserParams.acceptTypes[0]
                } else {
                    "*/*"
                }
                // Android Lollipop (5.0)和以后
                mWebUploadUtil.openArrFileChooser(filePathCallback, mimeType)
                // Returning true tells the WebView this activity now owns filePathCallback and
                // will complete it through WebUploadUtil.
                return true
            }

            override fun openFileChooser(valueCallback: ValueCallback<Uri>, acceptType: String, capture: String) {
                mWebUploadUtil.openFileChooser(valueCallback, acceptType)
            }

        }
        // Must run before loading the URL so the bridge object exists when the page's scripts
        // first run.
        initWebViewJs()
        url?.let { ClickTracker.loadUrl(mWebView, it) }
    }

    private fun initWebViewJs() {
        val bridge = JsBridge(mWebView)
        bridge.addJavascriptHandler(bridgeHandler, "android_calnonia")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results are routed by request code: 17 goes to the bridge handler's image-choice result,
        // and 4 goes to the upload helper, which completes the pending file callback.
        when (requestCode) {
            17 -> {
                bridgeHandler.onChooseImageResult()
            }
            4 -> {
                if (mWebUploadUtil != null) {
                    mWebUploadUtil.onResult( resultCode, data)
                }
            }

        }
    }

    override fun onDestroy() {
        super.onDestroy()
        mWebUploadUtil?.release()
    }

    override fun onBackPressed() {
        if (mWebView.canGoBack()) {
            mWebView.goBack()
            return
        }
        super.onBackPressed()
    }

    /**
     * Posts to the UI thread so callers on any thread can use it. Either outcome reaches the
     * bridge handler with the original json, plus true if granted and false if refused.
     */
    fun requestLocationPermission(json: String, permissions: Array<String?>) {
        runOnUiThread {
            PermissionUtils2.requestWithListener(this@WebViewJSActivity, permissions, object :
                PermissionUtils2.GrantListener{
                override fun onGrant() {
                    bridgeHandler.requestLocationByTencent(json, true)
                }

                override fun onRefuse() {
                    bridgeHandler.requestLocationByTencent(json, false)
                }
            })
        }
    }

    inner class CustomWebViewClient : WebViewClient() {
        /**
         * Set by a main-frame load error, cleared when the next page starts, and read in
         * onPageFinished to decide whether the WebView is shown.
         */
        private var loadFailed = false

        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            // tel: links open the dialer, and returning true stops the WebView from trying to load
            // them itself.
            if (url.startsWith(WebView.SCHEME_TEL)) {
                val intent = Intent(Intent.ACTION_DIAL, Uri.parse(url))
                startActivity(intent)
                return true
            }
            return super.shouldOverrideUrlLoading(view, url)
        }

        override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            loadFailed = false
        }

        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            if (loadFailed) {
                view.visibility = View.GONE
            } else {
                view.visibility = View.VISIBLE
            }
        }

        @TargetApi(Build.VERSION_CODES.M)
        override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
            // Only main-frame failures count; errors in sub-resources such as images leave the
            // page visible.
            if (request.isForMainFrame) {
                view.stopLoading()
                loadFailed = true
            }
            super.onReceivedError(view, request, error)

        }

        override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {
            // On API 23 and above the WebResourceRequest overload handles errors, so this older
            // callback returns early to avoid a second handling.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // api 23 以上官方不推荐使用了
                return
            }
            view.stopLoading()
            loadFailed = true
            super.onReceivedError(view, errorCode, description, failingUrl)
        }
    }

    /**
     * Intent extra keys read in onCreate; callers must use the same keys when starting this
     * activity.
     */
    companion object {
        const val JUMP_URL = "jump_url"
        const val JUMP_TITLE = "jump_title"
        const val SHOW_HEADER="show_header"
        const val BRIDGE_HANDLER_CLASS = "bridge_handler"
    }

}
