/*
 * Shows a titled screen that, when a network is available, loads a fixed web page into a WebView
 * with JavaScript on and cache-first loading. Without a network the WebView is left blank, and
 * nothing retries later.
 */
package com.galnodor.staff.plan.activity;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import v2.ClickTracker;

import com.galnodor.common.oldarch.activity.BaseWithTitleActivity;
import com.galnodor.common.oldarch.net.NetworkUtils;
import com.galnodor.staff.R;

public class NodeCompleteRateActivity extends BaseWithTitleActivity {

    private WebView webView;

    private void loadWebView() {
        webView = findViewById(R.id.node_complete_rate_web_view);
        ClickTracker.loadUrl(webView, "https://www.baidu.com");

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        // Cached resources are used whenever they exist, even if expired, and the network is used
        // only for resources not in the cache.
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set directly, and the title is written into the layout's own tv_title
        // view.
        setContentView(R.layout.activity_node_complete_rate);
        TextView titleText = findViewById(R.id.tv_title);
        titleText.setText("区域公司任务节点达成率统计");

        // The network check happens once, at creation. If the device connects later, the page is
        // not loaded.
        boolean isConnected = NetworkUtils.isNetworkAvailable();
        if (isConnected) {
            loadWebView();
        }
    }
}
