/*
 * Shows a bundled HTML agreement page in a WebView under a title bar, and the bar's left button
 * closes the screen. onCreate sets the layout, binds views, wires the back button and then loads
 * the page.
 */
package com.galnodor.staff.client.order;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galnodor.common.oldarch.activity.BaseWaterMarkActivity;
import com.galnodor.common.widget.TitleBarDj;
import com.galnodor.staff.R;

import v2.ClickTracker;

public class AgreementActivity extends BaseWaterMarkActivity {
    @BindView(R.id.title_bar)
    TitleBarDj titleBar;
    @BindView(R.id.webView)
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setMainLayout(R.layout.activity_agreement);
        // Binding must follow setMainLayout, because the title_bar and webView lookups need the
        // inflated layout.
        ButterKnife.bind(this);
        titleBar.setOnLeftMenuListener(view -> onBackClick(view));
        initData();
    }

    private void onBackClick(View view) {
        // The tap is reported before finish closes the activity.
        ClickTracker.onClick(view);
        finish();
    }

    protected void initData() {
        // The page is read from the app's assets through ClickTracker, not by calling the WebView
        // directly.
        ClickTracker.loadUrl(webView, "file:///android_asset/agreement.html");
    }
}
