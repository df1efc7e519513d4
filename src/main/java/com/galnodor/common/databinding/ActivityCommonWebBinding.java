/*
 * Binds the activity_common_web layout, whose RelativeLayout root holds a watermark view, a title
 * bar and a web view. The inflate overloads build the tree and forward its root to bind. bind
 * finds the three children in that order and throws a NullPointerException naming the first
 * missing id, so a binding exists only when all three are found.
 */
package com.galnodor.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnodor.common.R;
import com.galnodor.common.widget.TitleBarDj;
import com.galnodor.common.widget.WaterMarkView;

public final class ActivityCommonWebBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final WaterMarkView servicedetailWaterMark;

  @NonNull
  public final TitleBarDj titleBar;

  @NonNull
  public final WebView webView;

  private ActivityCommonWebBinding(@NonNull RelativeLayout rootView,
      @NonNull WaterMarkView servicedetailWaterMark, @NonNull TitleBarDj titleBar,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.servicedetailWaterMark = servicedetailWaterMark;
    this.titleBar = titleBar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommonWebBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with no parent for layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommonWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the layout root as the result; the later addView requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_common_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommonWebBinding bind(@NonNull View rootView) {
    // Tracks the id under lookup so a break can report it.
    int id;
    missingId: {
      id = R.id.servicedetail_water_mark;
      WaterMarkView servicedetailWaterMark = ViewBindings.findChildViewById(rootView, id);
      if (servicedetailWaterMark == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBarDj titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root passed in must be a RelativeLayout, or this cast throws ClassCastException.
      return new ActivityCommonWebBinding((RelativeLayout) rootView, servicedetailWaterMark,
          titleBar, webView);
    }
    // For instance, a missing webView after the other two are found leaves id at R.id.webView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
