/*
 * Wraps the item_plan_node_detail_file_item layout (a LinearLayout root with two ImageViews and a
 * TextView) so callers reach its child views through final fields instead of repeated lookups.
 * Both inflate overloads end in bind, and bind is where every instance is built. It either returns
 * a fully populated object or throws, so no field is ever null.
 */
package com.galnodor.staff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnodor.staff.R;

public final class ItemPlanNodeDetailFileItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final TextView tvName;

  /**
   * Private, so every instance comes from bind with all three child references already checked
   * non-null.
   */
  private ItemPlanNodeDetailFileItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDel, @NonNull ImageView ivDownload, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivDel = ivDel;
    this.ivDownload = ivDownload;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlanNodeDetailFileItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlanNodeDetailFileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater give the root the parent's layout params without
    // attaching it. Attaching happens separately below, and it needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_plan_node_detail_file_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlanNodeDetailFileItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.iv_del;
      // The result is cast to ImageView at this assignment, so a view with this id but of another
      // class throws ClassCastException instead of reaching the missing-view path.
      ImageView ivDel = ViewBindings.findChildViewById(rootView, id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.iv_download;
      ImageView ivDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ItemPlanNodeDetailFileItemBinding((LinearLayout) rootView, ivDel, ivDownload,
          tvName);
    }
    // getResourceName turns the int id into its full resource name. A layout lacking iv_download
    // therefore yields a message ending in that name rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
