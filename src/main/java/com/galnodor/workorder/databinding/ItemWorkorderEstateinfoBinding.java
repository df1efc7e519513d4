/*
 * Binds a small layout whose LinearLayout root doubles as the layoutWorkOrderDetail field, with
 * two required TextView children. inflate leads to bind, which finds both children or throws
 * NullPointerException naming the first missing ID.
 */
package com.galnodor.workorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnodor.workorder.R;

public final class ItemWorkorderEstateinfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutWorkOrderDetail;

  @NonNull
  public final TextView txtContent;

  @NonNull
  public final TextView txtRightArrow;

  private ItemWorkorderEstateinfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutWorkOrderDetail, @NonNull TextView txtContent,
      @NonNull TextView txtRightArrow) {
    this.rootView = rootView;
    this.layoutWorkOrderDetail = layoutWorkOrderDetail;
    this.txtContent = txtContent;
    this.txtRightArrow = txtRightArrow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWorkorderEstateinfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWorkorderEstateinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the returned view as the layout's own root, which bind then uses
    // directly as a field.
    View root = inflater.inflate(R.layout.item_workorder_estateinfo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorkorderEstateinfoBinding bind(@NonNull View rootView) {
    // Look up every required child; the first missing one leaves the block and is reported by ID.
    int id;
    missingId: {
      // The root is itself the layoutWorkOrderDetail view, so no lookup or null check is made for
      // it, and it can never be the missing ID reported below.
      LinearLayout layoutWorkOrderDetail = (LinearLayout) rootView;

      id = R.id.txtContent;
      TextView txtContent = ViewBindings.findChildViewById(rootView, id);
      if (txtContent == null) {
        break missingId;
      }

      id = R.id.txtRightArrow;
      TextView txtRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (txtRightArrow == null) {
        break missingId;
      }

      // The same root object is passed twice: once as rootView for getRoot and once as
      // layoutWorkOrderDetail.
      return new ItemWorkorderEstateinfoBinding((LinearLayout) rootView, layoutWorkOrderDetail,
          txtContent, txtRightArrow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
