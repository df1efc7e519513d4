/*
 * Binds the activity_webviewjs layout, a LinearLayout root holding a TitleBarDj and a WebView,
 * both exposed as public final fields. Inflation hands the root to bind, which looks up the title
 * bar first and then the web view; the first one absent stops binding with a NullPointerException
 * naming its id.
 */
package com.galnodor.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnodor.common.R;
import com.galnodor.common.widget.TitleBarDj;

public final class ActivityWebviewjsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleBarDj webViewjsTitleBar;

  @NonNull
  public final WebView webViewjsWebview;

  private ActivityWebviewjsBinding(@NonNull LinearLayout rootView,
      @NonNull TitleBarDj webViewjsTitleBar, @NonNull WebView webViewjsWebview) {
    this.rootView = rootView;
    this.webViewjsTitleBar = webViewjsTitleBar;
    this.webViewjsWebview = webViewjsWebview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebviewjsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebviewjsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets parent shape the layout params; the explicit
    // addView then needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_webviewjs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebviewjsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.webViewjs_title_bar;
      // Assigned to the TitleBarDj type, so the layout must place that class, or a subclass, under
      // this id; any other view class fails with ClassCastException.
      TitleBarDj webViewjsTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (webViewjsTitleBar == null) {
        break missingId;
      }

      id = R.id.webViewjs_webview;
      WebView webViewjsWebview = ViewBindings.findChildViewById(rootView, id);
      if (webViewjsWebview == null) {
        break missingId;
      }

      // The root cast runs only after both lookups pass, so a root that is not a LinearLayout
      // fails with ClassCastException here.
      return new ActivityWebviewjsBinding((LinearLayout) rootView, webViewjsTitleBar,
          webViewjsWebview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
