/*
 * Wraps the inflated load-more footer layout and exposes its root, which must itself be a
 * LoadMoreFooterView. Both inflate overloads end in bind, which only rejects null and casts the
 * root, with no lookups by ID.
 */
package com.galnodor.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galnodor.common.R;
import com.galnodor.common.widget.LoadMoreFooterView;

import androidx.viewbinding.ViewBinding;

public final class LayoutIrecyclerviewLoadMoreFooterBinding implements ViewBinding {
  private final LoadMoreFooterView rootView;

  private LayoutIrecyclerviewLoadMoreFooterBinding(LoadMoreFooterView rootView) {
    this.rootView = rootView;
  }

  @Override
  public LoadMoreFooterView getRoot() {
    return rootView;
  }

  public static LayoutIrecyclerviewLoadMoreFooterBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutIrecyclerviewLoadMoreFooterBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToRoot) {
    // Inflating with attachToRoot false lets parent supply layout params without adding the view.
    // It is added by hand only when asked, so parent must be non-null whenever attachToRoot is
    // true.
    View root = inflater.inflate(R.layout.layout_irecyclerview_load_more_footer, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutIrecyclerviewLoadMoreFooterBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutIrecyclerviewLoadMoreFooterBinding((LoadMoreFooterView) rootView);
  }
}
