/*
 * Binds the item_select layout, whose ConstraintLayout root is also exposed as Listlayout. No
 * children are looked up, so binding cannot fail on a missing id.
 */
package com.galnodor.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.galnodor.common.R;

import androidx.viewbinding.ViewBinding;

public final class ItemSelectBinding implements ViewBinding {
  /** 跟布局 ConstraintLayout */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * 控件 Listlayout
   * androidx.constraintlayout.widget.ConstraintLayout类型
   */
  @NonNull
  public final ConstraintLayout Listlayout;

  private ItemSelectBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout Listlayout) {
    this.rootView = rootView;
    this.Listlayout = Listlayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached. If attachToParent is true, parent must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.item_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectBinding bind(@NonNull View rootView) {
    // Nothing else here dereferences rootView, and casting null succeeds. Without this check, a
    // null root would be stored in both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Listlayout is the root itself rather than a child, so getRoot() and Listlayout return the
    // same object. A root of any other type throws ClassCastException here.
    ConstraintLayout Listlayout = (ConstraintLayout) rootView;

    return new ItemSelectBinding((ConstraintLayout) rootView, Listlayout);
  }
}
