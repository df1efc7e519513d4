/*
 * Wraps the xq_list_dialog layout: a LinearLayout root holding a plain View called mengban and a
 * RecyclerView. bind resolves both children and throws naming the first missing one, so a returned
 * binding always has both fields set.
 */
package com.galnodor.staff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnodor.staff.R;

public final class XqListDialogBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Typed as View, so callers get no subtype-specific methods without a cast.
   */
  public final View mengban;

  public final RecyclerView rvItem;

  private XqListDialogBinding(LinearLayout rootView, View mengban,
      RecyclerView rvItem) {
    this.rootView = rootView;
    this.mengban = mengban;
    this.rvItem = rvItem;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static XqListDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static XqListDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the dialog root, so bind searches that root's
    // children.
    View root = inflater.inflate(R.layout.xq_list_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static XqListDialogBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.mengban;
      View mengban = ViewBindings.findChildViewById(rootView, id);
      if (mengban == null) {
        break missingId;
      }

      // Looked up by R.id.rv_item although the field is rvItem, so a missing child is reported
      // under the rv_item name.
      id = R.id.rv_item;
      RecyclerView rvItem = ViewBindings.findChildViewById(rootView, id);
      if (rvItem == null) {
        break missingId;
      }

      return new XqListDialogBinding((LinearLayout) rootView, mengban, rvItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
