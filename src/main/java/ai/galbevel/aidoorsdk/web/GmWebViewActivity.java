package ai.galbevel.aidoorsdk.web;

import ai.galbevel.aidoorsdk.R;
import ai.galbevel.aidoorsdk.base.BaseActivity;
import ai.galbevel.aidoorsdk.base.GmConstant;
import ai.galbevel.aidoorsdk.databinding.ActivityGmWebViewBinding;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;

/**
 * The SDK's mini-app pages (GmConstant.SERVER_MINI_URL): the face agreement, and the pages a
 * scanned code opens, which get the code's fields (type, code, visit fields) as query parameters.
 */
public class GmWebViewActivity extends BaseActivity<ActivityGmWebViewBinding> {

    @Override
    protected int initLayout() {
        return R.layout.activity_gm_web_view;
    }

    @Override
    protected void initView() {
        mbinding.messageTitle.setBackBtnOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v2.ClickTracker.onClick(v);
                finish();
            }
        });
        WebSettings settings = mbinding.webviewView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        mbinding.webviewView.setWebViewClient(new WebViewClient());
        Uri.Builder url = Uri.parse(GmConstant.SERVER_MINI_URL).buildUpon();
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            for (String key : extras.keySet()) {
                url.appendQueryParameter(key, String.valueOf(extras.get(key)));
            }
        }
        mbinding.webviewView.loadUrl(url.build().toString());
    }

    @Override
    protected void initObserve() {

    }
}
