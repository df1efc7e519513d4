/*
 * Holds typed references to the item_rvn layout: a RelativeLayout root with two TextViews, name
 * and price. Inflation and binding meet in bind, which requires both children and builds the
 * holder only when each is found.
 */
package com.galnodor.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galnodor.common.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemRvnBinding implements ViewBinding {
  /** 跟布局 RelativeLayout */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * 控件 name
   * TextView类型
   */
  @NonNull
  public final TextView name;

  /**
   * 控件 price
   * TextView类型
   */
  @NonNull
  public final TextView price;

  private ItemRvnBinding(
      @NonNull RelativeLayout rootView,
      @NonNull TextView name,
      @NonNull TextView price) {
    this.rootView = rootView;
    this.name = name;
    this.price = price;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRvnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRvnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The view is inflated unattached and added to parent only on request. With attachToParent
    // true, parent must not be null.
    View root = inflater.inflate(R.layout.item_rvn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRvnBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.name;
      TextView name = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // This is reached only if name was found. If price is missing, id is now R.id.price, and the
      // error names price rather than name.
      id = R.id.price;
      TextView price = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout, and it runs only after both lookups
      // succeed.
      return new ItemRvnBinding((RelativeLayout) rootView, name, price);
    }
    // The message carries the resource name of whichever of the two ids was checked last before
    // the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
