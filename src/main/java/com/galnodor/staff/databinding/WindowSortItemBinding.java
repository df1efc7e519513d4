/*
 * Wraps the window_sort_item layout: an EasyShapeLinearLayout root with a delete image, an icon
 * and a title. Both inflate overloads reach bind, which resolves the three children in the order
 * ivDel, ivIcon, tvTitle and throws if any is absent. Every field of a returned binding is
 * therefore non-null.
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

public final class WindowSortItemBinding implements ViewBinding {
  private final EasyShapeLinearLayout rootView;

  public final ImageView ivDel;

  public final ImageView ivIcon;

  public final TextView tvTitle;

  /**
   * Private, so the only path to an instance is bind after its checks pass.
   */
  private WindowSortItemBinding(EasyShapeLinearLayout rootView, ImageView ivDel,
      ImageView ivIcon, TextView tvTitle) {
    this.rootView = rootView;
    this.ivDel = ivDel;
    this.ivIcon = ivIcon;
    this.tvTitle = tvTitle;
  }

  @Override
  public EasyShapeLinearLayout getRoot() {
    return rootView;
  }

  public static WindowSortItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static WindowSortItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Passing true would return the parent and make
    // bind search for children under it instead of under the item.
    View root = inflater.inflate(R.layout.window_sort_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static WindowSortItemBinding bind(View rootView) {
    int id;
    // If ivDel is found but ivIcon is not, the break leaves id equal to R.id.ivIcon and tvTitle is
    // never searched.
    missingId: {
      id = R.id.ivDel;
      ImageView ivDel = ViewBindings.findChildViewById(rootView, id);
      if (ivDel == null) {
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

      return new WindowSortItemBinding((EasyShapeLinearLayout) rootView, ivDel, ivIcon, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
