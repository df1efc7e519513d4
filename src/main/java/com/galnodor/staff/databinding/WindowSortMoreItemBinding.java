/*
 * Wraps the window_sort_more_item layout, whose root is a FrameLayout holding an add image, an
 * icon and a title. Inflation funnels into bind, which finds each child beneath the root and
 * throws NullPointerException naming the first missing ID. On success the binding keeps only final
 * references.
 */
package com.galnodor.staff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnodor.staff.R;

public final class WindowSortMoreItemBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final ImageView ivAdd;

  public final ImageView ivIcon;

  public final TextView tvTitle;

  private WindowSortMoreItemBinding(FrameLayout rootView, ImageView ivAdd,
      ImageView ivIcon, TextView tvTitle) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.ivIcon = ivIcon;
    this.tvTitle = tvTitle;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static WindowSortMoreItemBinding inflate(LayoutInflater inflater) {
    // A null parent is passed with attachToParent false, so the three-argument form never touches
    // the parent.
    return inflate(inflater, null, false);
  }

  public static WindowSortMoreItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.window_sort_more_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static WindowSortMoreItemBinding bind(View rootView) {
    int id;
    // The lookup order ivAdd, ivIcon, tvTitle fixes which ID appears in the error when more than
    // one child is missing.
    missingId: {
      id = R.id.ivAdd;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The FrameLayout cast is applied only here, so a root of another type throws
      // ClassCastException after the lookups.
      return new WindowSortMoreItemBinding((FrameLayout) rootView, ivAdd, ivIcon, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
