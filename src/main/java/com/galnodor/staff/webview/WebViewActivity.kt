/*
 * Loads a web page in a WebView for the signed-in staff user. The "fromtype" intent extra picks
 * the base URL, and the user's account, name and token values are added to it as query parameters.
 * onCreate wires the title bar, installs the two nested clients, configures WebSettings and then
 * loads the URL through ClickTracker. Back presses and the title bar's left button step back
 * through the WebView history and finish the activity only when there is no page to go back to.
 * The WebViewContract callbacks from WebPresenter are empty, so presenter results never change the
 * page.
 */
package com.galnodor.staff.webview

import android.os.Build
import android.os.Bundle
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.alibaba.android.arouter.facade.annotation.Route
import com.galnodor.common.oldarch.activity.BaseActivity
import com.galnodor.common.widget.TitleBarDj
import com.galnodor.staff.R
import com.zallato.parkcontrol.manager.UserManager
import app.config.AppConfig
import v2.ClickTracker
import app.util.UserInfoUtils
import web.WebModel
import web.WebPresenter
import web.WebViewContract

@Route(path = "/app/webview")
class WebViewActivity : BaseActivity() ,WebViewContract{
    /**
     * Built in onCreate with this activity as its contract; being lateinit, any access before
     * onCreate throws.
     */
    lateinit var webpresenter: WebPresenter
    /**
     * Assigned in onCreate; the !! uses in onDestroy and onBackPressed rely on onCreate having run
     * first.
     */
    private var webView: WebView? = null

    override fun onDestroy() {
        webView!!.destroy()
        super.onDestroy()
    }

    private var titleBar: TitleBarDj? = null
    override fun onBackPressed() {
        // Steps back one page inside the WebView instead of closing the screen while history
        // remains.
        if (webView!!.canGoBack()) {
            webView!!.goBack()
            return
        } else {
            this@WebViewActivity.finish()
        }
        super.onBackPressed()
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_service_webview)
        // A null or unmatched value runs none of the branches below.
        val type = intent.getStringExtra("fromtype")
        webpresenter = WebPresenter(WebModel(), this)

        // Stays empty when no branch matches, and that empty string is still passed to loadUrl.
        var url = ""
        webView = findViewById(R.id.service_webView)
        titleBar = findViewById(R.id.service_title_bar)
        titleBar!!.setOnLeftMenuListener {
            ClickTracker.onClick(it)
            if (webView!!.canGoBack()) {
                webView!!.goBack()
            } else {
                this@WebViewActivity.finish()
            }
        }
        titleBar!!.setText(resources.getString(R.string.notifiy_important))

        webView!!.webViewClient = UrlLoadClient()
        val progressChromeClient = ProgressChromeClient()
        titleBar!!.setRightTv("关闭")
        // Closes the screen at once, ignoring any WebView history.
        titleBar!!.setOnRightMenuListener {
            ClickTracker.onClick(it)
            finish()
        }
        webView!!.webChromeClient = progressChromeClient
        val ws = webView!!.settings
        ws.javaScriptEnabled = true
        ws.javaScriptCanOpenWindowsAutomatically = true
        ws.domStorageEnabled = true
        // The cache path is resolved but not applied to the settings
        this.applicationContext.cacheDir.absolutePath
        ws.allowFileAccess = true

        ws.setCacheMode(WebSettings.LOAD_DEFAULT) // 缓存模式
        ws.databaseEnabled = true
        ws.domStorageEnabled = true

        ws.setCacheMode(WebSettings.LOAD_DEFAULT)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ws.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        }




        // Kotlin's String?.equals is null-safe, so a missing extra just returns false here.
        if (type.equals("customrecord")){ //客户档案
            titleBar!!.setText(resources.getString(R.string.customer_archives))
            val roomCode = intent.getStringExtra("roomcode")
            // A missing roomcode extra is concatenated as the text "null".
            url=AppConfig.customerArchivesUrl+roomCode+"&tokenid="+UserInfoUtils.getUserRealName()
        } else if (type.equals("oadocument")){
            titleBar!!.setText(resources.getString(R.string.notifiy_important))
            val oatoken = intent.getStringExtra("oatoken")
            // Defaults to 0 when the extra is absent.
            val timestamp = intent.getLongExtra("timestamp", 0)
            // The presenter's answer arrives in the empty callbacks below, so it does not affect
            // the URL.
            webpresenter.loadAccount(UserInfoUtils.getUserAccount())
            url = AppConfig.oaMissiveUrl + UserInfoUtils.getUserAccount() + "&token=" + oatoken + "&timestamp=" + timestamp + "&loginName=" + UserInfoUtils.getUserAccount()

        } else if (type.equals("wuyezushou")){ //物业助手
            titleBar!!.setText(resources.getString(R.string.employee_referrals))
            val gotourl = intent.getStringExtra("gotourl")
            // The parameters are joined onto gotourl with "&" and no "?", so they extend a query
            // string that gotourl already has; a null gotourl becomes the prefix "null".
            url = gotourl +
                    "&oaAccount="+UserInfoUtils.getUserAccount()+
                    "&userName="+ UserInfoUtils.getUserNickname()+
                    "&loginPhone="+       UserInfoUtils.getLoginPhone()+
                    "&token="+ UserInfoUtils.getUserRealName()+
                    "&accessToken="+  UserManager.getInstance().getAccessToken()+
                    "&memberId="+ UserManager.getInstance().getUid()
        }
        ClickTracker.loadUrl(webView!!,url)
    }
    override fun onRequestStart() {

    }

    override fun onRequestSuccess(result: Any?) {

    }

    override fun onRequestEnd() {

    }

    override fun onRequestDataEmpty() {

    }

    override fun onRequestError(msg: String?) {

    }

    override fun onInternetError() {
    }

    /**
     * Passes each progress update to ClickTracker before the default handling; titles go to super
     * only, so the title bar text stays as set in onCreate.
     */
    class ProgressChromeClient : WebChromeClient() {

        override fun onReceivedTitle(view: WebView?, title: String?) {
            super.onReceivedTitle(view, title)
        }

        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            ClickTracker.onProgressChanged(this,view,newProgress)
            super.onProgressChanged(view, newProgress)
        }
    }
    /**
     * Returns the default result, so links open inside this WebView rather than in an external
     * browser.
     */
    class UrlLoadClient() :WebViewClient(){
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            return super.shouldOverrideUrlLoading(view, request)
        }
    }
}
