/*
 * Wraps the view_refresh_header layout so callers reach its root and three text views through
 * typed fields instead of repeated lookups. Both inflate overloads end in bind, which resolves
 * each required child once and fails fast if one is absent. The resulting object holds only final
 * references and keeps no other state.
 */
package com.galnodor.staff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnodor.staff.R;

public final class ViewRefreshHeaderBinding implements ViewBinding {
  /**
   * 头部布局
   */
  private final LinearLayout rootView;

  /**
   * 头部内容布局
   */
  public final LinearLayout contentLayout;

  /**
   * 左侧线条
   */
  public final TextView leftLineView;

  /**
   * 右侧线条
   */
  public final TextView rightLineView;

  /**
   * 标题
   */
  public final TextView titleTextView;

  /**
   * Private, so an instance can only come from bind after all of its lookups succeed.
   */
  private ViewRefreshHeaderBinding(LinearLayout rootView,
      LinearLayout contentLayout, TextView leftLineView,
      TextView rightLineView, TextView titleTextView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.leftLineView = leftLineView;
    this.rightLineView = rightLineView;
    this.titleTextView = titleTextView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ViewRefreshHeaderBinding inflate(LayoutInflater inflater) {
    // Passing a null parent together with attachToParent false keeps the three-argument form from
    // ever dereferencing the parent, and the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  public static ViewRefreshHeaderBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is given false so the parent only supplies layout params and the call returns
    // the layout root rather than the parent, which bind needs. Passing attachToParent true with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.view_refresh_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewRefreshHeaderBinding bind(View rootView) {
    // contentLayout is the root itself cast to LinearLayout, so contentLayout and getRoot() refer
    // to the same view. A root of any other type throws ClassCastException here.
    LinearLayout contentLayout = (LinearLayout) rootView;
    int id;
    // Each lookup stores its ID before searching, so a break leaves id naming the first missing
    // child. Checks run in the order left line, right line, title, and that order decides which ID
    // is reported.
    missingId: {
      id = R.id.leftLineView;
      TextView leftLineView = ViewBindings.findChildViewById(rootView, id);
      if (leftLineView == null) {
        break missingId;
      }

      id = R.id.rightLineView;
      TextView rightLineView = ViewBindings.findChildViewById(rootView, id);
      if (rightLineView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new ViewRefreshHeaderBinding((LinearLayout) rootView, contentLayout, leftLineView,
          rightLineView, titleTextView);
    }
    // getResourceName gives the full package:type/entry form of the ID for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
