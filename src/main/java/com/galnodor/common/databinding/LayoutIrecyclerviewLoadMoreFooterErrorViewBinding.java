/*
 * Binds the footer's error layout, whose root is a single TextView that also serves as tvError, so
 * bind needs no child lookups. The one-argument inflate passes no parent and never attaches. The
 * three-argument form attaches only on request, then both defer to bind.
 */
package com.galnodor.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galnodor.common.R;

import androidx.viewbinding.ViewBinding;

public final class LayoutIrecyclerviewLoadMoreFooterErrorViewBinding implements ViewBinding {
  private final TextView rootView;

  public final TextView tvError;

  private LayoutIrecyclerviewLoadMoreFooterErrorViewBinding(TextView rootView,
      TextView tvError) {
    this.rootView = rootView;
    this.tvError = tvError;
  }

  @Override
  public TextView getRoot() {
    return rootView;
  }

  public static LayoutIrecyclerviewLoadMoreFooterErrorViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutIrecyclerviewLoadMoreFooterErrorViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToRoot) {
    View root = inflater.inflate(R.layout.layout_irecyclerview_load_more_footer_error_view, parent, false);
    // Reaching addView requires a non-null parent. Calls through the one-argument inflate pass
    // false and skip this.
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutIrecyclerviewLoadMoreFooterErrorViewBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is cast directly. A layout whose root is another type fails here with
    // ClassCastException rather than the missing-ID NullPointerException, and tvError ends up the
    // same object as rootView.
    TextView tvError = (TextView) rootView;

    return new LayoutIrecyclerviewLoadMoreFooterErrorViewBinding((TextView) rootView, tvError);
  }
}
