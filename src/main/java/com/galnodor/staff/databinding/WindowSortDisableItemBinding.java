/*
 * Wraps the window_sort_disable_item layout and gives typed access to its EasyShapeLinearLayout
 * root, an icon and a title. Both inflate overloads end in bind, which requires both children and
 * reports the first missing one by its resource name.
 */
package com.galnodor.staff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvira.easyui.view.shapeview.EasyShapeLinearLayout;
import com.galnodor.staff.R;

public final class WindowSortDisableItemBinding implements ViewBinding {
  private final EasyShapeLinearLayout rootView;

  public final ImageView ivIcon;

  public final TextView tvTitle;

  private WindowSortDisableItemBinding(EasyShapeLinearLayout rootView,
      ImageView ivIcon, TextView tvTitle) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvTitle = tvTitle;
  }

  @Override
  public EasyShapeLinearLayout getRoot() {
    return rootView;
  }

  public static WindowSortDisableItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static WindowSortDisableItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.window_sort_disable_item, parent, false);
    // Adding the root here, rather than letting the inflater attach it, keeps root pointing at the
    // item layout itself instead of the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static WindowSortDisableItemBinding bind(View rootView) {
    int id;
    // ivIcon is checked before tvTitle, so if both are absent the exception names ivIcon.
    missingId: {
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

      return new WindowSortDisableItemBinding((EasyShapeLinearLayout) rootView, ivIcon, tvTitle);
    }
    // Reached only through a break, so id holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
