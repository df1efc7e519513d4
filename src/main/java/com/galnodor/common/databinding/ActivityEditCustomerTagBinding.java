/*
 * Binds the activity_edit_customer_tag layout, whose root is itself the FrameLayout exposed as fl.
 * There are no child lookups, so bind only checks for null and casts.
 */
package com.galnodor.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.galnodor.common.R;

public final class ActivityEditCustomerTagBinding implements ViewBinding {
  private final FrameLayout rootView;

  /**
   * The same object as rootView, so fl and getRoot return one view.
   */
  public final FrameLayout fl;

  private ActivityEditCustomerTagBinding(FrameLayout rootView, FrameLayout fl) {
    this.rootView = rootView;
    this.fl = fl;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ActivityEditCustomerTagBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityEditCustomerTagBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_edit_customer_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException for a null view, and ClassCastException if the view is not a
   * FrameLayout.
   */
  public static ActivityEditCustomerTagBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout's root carries the fl id, so the root itself is used instead of searching its
    // children.
    FrameLayout fl = (FrameLayout) rootView;

    return new ActivityEditCustomerTagBinding((FrameLayout) rootView, fl);
  }
}
