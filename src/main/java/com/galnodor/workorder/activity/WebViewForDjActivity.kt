/*
 * Makes the title-bar back action run the page's JavaScript closeDialog() in the WebView through
 * ClickTracker.loadUrl.
 */
package com.galnodor.workorder.activity

import android.webkit.WebView
import com.galnodor.common.web.CommonWebActivity
import v2.ClickTracker

class WebViewForDjActivity : CommonWebActivity() {

    override fun processTitleLeftBack(webView: WebView) {
        ClickTracker.loadUrl(webView, "javascript:closeDialog()")
    }
}
