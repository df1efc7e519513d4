/*
 * Binds the footer's end-of-list layout, a single TextView exposed both as the root and as
 * tvTheEnd. It follows the same inflate, optional attach and bind path as the other single-view
 * footer bindings, so the only checks are the null test and the cast.
 */
package com.galnodor.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galnodor.common.R;

import androidx.viewbinding.ViewBinding;

public final class LayoutIrecyclerviewLoadMoreFooterTheEndViewBinding implements ViewBinding {
  private final TextView rootView;

  public final TextView tvTheEnd;

  private LayoutIrecyclerviewLoadMoreFooterTheEndViewBinding(TextView rootView,
      TextView tvTheEnd) {
    this.rootView = rootView;
    this.tvTheEnd = tvTheEnd;
  }

  @Override
  public TextView getRoot() {
    return rootView;
  }

  public static LayoutIrecyclerviewLoadMoreFooterTheEndViewBinding inflate(
      LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutIrecyclerviewLoadMoreFooterTheEndViewBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
    View root = inflater.inflate(R.layout.layout_irecyclerview_load_more_footer_the_end_view, parent, false);
    // Attaching is done here rather than by the inflater, so a true attachToRoot with a null
    // parent fails at addView.
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutIrecyclerviewLoadMoreFooterTheEndViewBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Casting the root itself means a non-TextView root throws ClassCastException. tvTheEnd and
    // rootView end up the same object.
    TextView tvTheEnd = (TextView) rootView;

    return new LayoutIrecyclerviewLoadMoreFooterTheEndViewBinding((TextView) rootView, tvTheEnd);
  }
}
