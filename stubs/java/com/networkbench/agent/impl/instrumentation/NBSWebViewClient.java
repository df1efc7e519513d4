// Stand-in for the Tingyun APM agent (not served by the registry): its WebViewClient records no page timings.
package com.networkbench.agent.impl.instrumentation;

import android.webkit.WebViewClient;

public class NBSWebViewClient extends WebViewClient {
}
