/*
 * Binds EcommerceActivity's title bar and WebView fields to their layout views. The constructor
 * looks each one up and fails if a view is missing or has the wrong type, and unbind clears both
 * fields.
 */
package com.galnodor.staff.home.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnodor.common.widget.TitleBarDj;
import com.galnodor.staff.R;

public class EcommerceActivity_ViewBinding implements Unbinder {
  private EcommerceActivity target;

  public EcommerceActivity_ViewBinding(EcommerceActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBarDj.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.h5, "field 'mWebView'", WebView.class);
  }

  @Override
  public void unbind() {
    EcommerceActivity target = this.target;
    // Unbinding works once. The target is set to null, so a second call throws instead of clearing
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.mWebView = null;
  }
}
