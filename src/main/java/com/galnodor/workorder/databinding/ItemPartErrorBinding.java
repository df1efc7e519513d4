/*
 * Maps the item_part_error layout, a RelativeLayout root holding a delete image and one text view,
 * to typed fields. inflate builds the tree and hands it to bind. bind finds both children by id
 * and exposes the root itself as layoutWorkOrderDetail. If either child is missing, bind throws
 * with that child's id name.
 */
package com.galnodor.workorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galnodor.workorder.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemPartErrorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgDelete;

  /**
   * The root itself rather than a child; bind assigns it from the cast root, so it is the same
   * object as rootView.
   */
  @NonNull
  public final RelativeLayout layoutWorkOrderDetail;

  @NonNull
  public final TextView txtContent;

  private ItemPartErrorBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgDelete,
      @NonNull RelativeLayout layoutWorkOrderDetail, @NonNull TextView txtContent) {
    this.rootView = rootView;
    this.imgDelete = imgDelete;
    this.layoutWorkOrderDetail = layoutWorkOrderDetail;
    this.txtContent = txtContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPartErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPartErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and attached by hand only on request; with attachToParent true
    // and a null parent, addView throws.
    View root = inflater.inflate(R.layout.item_part_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPartErrorBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found
    int id;
    missingId: {
      id = R.id.imgDelete;
      ImageView imgDelete = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      // No lookup here and id is not reassigned; a root that is not a RelativeLayout throws
      // ClassCastException at this cast, and it would not be reported as a missing view.
      RelativeLayout layoutWorkOrderDetail = (RelativeLayout) rootView;

      id = R.id.txtContent;
      TextView txtContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtContent == null) {
        break missingId;
      }

      return new ItemPartErrorBinding((RelativeLayout) rootView, imgDelete, layoutWorkOrderDetail,
          txtContent);
    }
    // Only a break reaches this line, with id naming the child not found; the id must exist in the
    // view's resources for the name lookup to succeed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
