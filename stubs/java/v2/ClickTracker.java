// Stand-in for the auto-tracking hook of the app's event-analytics SDK (called as v2.ClickTracker),
// which no registry here serves. The SDK's build step put these calls into the app's listeners and
// web views; analytics is a service this build does not reach, so the hooks record nothing, and the
// web-view hooks do the call they wrap.
package v2;

import android.content.DialogInterface;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.RadioGroup;

public final class ClickTracker {
    private ClickTracker() {
    }

    public static void onClick(View view) {
    }

    public static void trackClick(DialogInterface dialog, int which) {
    }

    public static void onFocusChange(View view, boolean hasFocus) {
    }

    public static void onCheckedChanged(CompoundButton button, boolean isChecked) {
    }

    public static void onCheckedChanged(RadioGroup group, int checkedId) {
    }

    public static void onMenuItemClick(MenuItem item) {
    }

    public static void onProgressChanged(Object client, WebView view, int newProgress) {
    }

    public static void trackTouch(MotionEvent event) {
    }

    public static void trackUserVisibleHint(Object fragment, boolean isVisibleToUser) {
    }

    public static void trackResume(Object fragment) {
    }

    public static void trackPause(Object fragment) {
    }

    public static void trackHiddenChanged(Object fragment, boolean hidden) {
    }

    public static void loadUrl(WebView webView, String url) {
        webView.loadUrl(url);
    }

    public static void loadHtml(WebView webView, String baseUrl, String data, String mimeType,
                                String encoding, String historyUrl) {
        webView.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
    }

    public static void evaluateJs(WebView webView, String script) {
        webView.evaluateJavascript(script, null);
    }
}
