/*
 * Binds the footer's loading layout, a lone ProgressBar exposed both as the root and as
 * progressBar. inflate resolves the layout against an optional parent, attaches it only on request
 * and hands the view to bind, which checks for null and casts.
 */
package com.galnodor.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.galnodor.common.R;

import androidx.viewbinding.ViewBinding;

public final class LayoutIrecyclerviewLoadMoreFooterLoadingViewBinding implements ViewBinding {
  private final ProgressBar rootView;

  public final ProgressBar progressBar;

  private LayoutIrecyclerviewLoadMoreFooterLoadingViewBinding(ProgressBar rootView,
      ProgressBar progressBar) {
    this.rootView = rootView;
    this.progressBar = progressBar;
  }

  @Override
  public ProgressBar getRoot() {
    return rootView;
  }

  public static LayoutIrecyclerviewLoadMoreFooterLoadingViewBinding inflate(
      LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutIrecyclerviewLoadMoreFooterLoadingViewBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
    View root = inflater.inflate(R.layout.layout_irecyclerview_load_more_footer_loading_view, parent, false);
    // parent must be non-null on this path. The one-argument overload passes false for
    // attachToRoot, so it never gets here.
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutIrecyclerviewLoadMoreFooterLoadingViewBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookup by ID is done. The root is cast as is, throwing ClassCastException if it is not a
    // ProgressBar, and the same object fills both fields.
    ProgressBar progressBar = (ProgressBar) rootView;

    return new LayoutIrecyclerviewLoadMoreFooterLoadingViewBinding((ProgressBar) rootView,
        progressBar);
  }
}
