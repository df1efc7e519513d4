// Stand-in for WebViewJavascriptBridge's WVJBWebView (wendu.webviewjavascriptbridge, not served by
// the registry): the web view its pages run in. The SDK's page calls no bridge handler.
package wendu.webviewjavascriptbridge;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class WVJBWebView extends WebView {

    public WVJBWebView(Context context) {
        super(context);
    }

    public WVJBWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
