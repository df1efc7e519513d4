/*
 * Binds HomeFixActivity's title bar and WebView from a view and clears them again on unbind.
 */
package com.galnodor.staff.client.fix;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnodor.common.widget.TitleBarDj;
import com.galnodor.staff.R;

public class HomeFixActivity_ViewBinding implements Unbinder {
    private HomeFixActivity activity;

    public HomeFixActivity_ViewBinding(HomeFixActivity activity, View view) {
        this.activity = activity;

        // findRequiredViewAsType fails if the id is missing or the view has another type; the
        // quoted field name appears in that error.
        activity.titleBar = Utils.findRequiredViewAsType(view, R.id.title_bar, "field 'titleBar'", TitleBarDj.class);
        activity.mWebView = Utils.findRequiredViewAsType(view, R.id.webView, "field 'mWebView'", WebView.class);
    }

    @Override
    public void unbind() {
        HomeFixActivity target = this.activity;
        // A second unbind throws because activity is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.activity = null;

      target.titleBar=null;
     target.mWebView=null;

    }
}
