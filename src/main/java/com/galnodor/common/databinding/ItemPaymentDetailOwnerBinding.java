/*
 * Inflates or wraps the item_payment_detail_owner layout, rooted in a LinearLayout, and exposes
 * its two ImageViews and three TextViews as typed fields. Each inflate overload passes the new
 * root to bind, which resolves the five children by id. It either returns a binding with every
 * field set or throws, so no field is ever null.
 */
package com.galnodor.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnodor.common.R;

/**
 * 缴费详情业主.
 */
public final class ItemPaymentDetailOwnerBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView imgSelect;

  public final ImageView ivHeader;

  public final TextView tvLeft;

  public final TextView tvMiddle;

  public final TextView tvRight;

  private ItemPaymentDetailOwnerBinding(LinearLayout rootView, ImageView imgSelect,
      ImageView ivHeader, TextView tvLeft, TextView tvMiddle, TextView tvRight) {
    this.rootView = rootView;
    this.imgSelect = imgSelect;
    this.ivHeader = ivHeader;
    this.tvLeft = tvLeft;
    this.tvMiddle = tvMiddle;
    this.tvRight = tvRight;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the view binding
   */
  public static ItemPaymentDetailOwnerBinding inflate(LayoutInflater inflater) {
    // Delegates with no parent and no attaching; the caller places getRoot() into a hierarchy.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the view binding
   */
  public static ItemPaymentDetailOwnerBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attaching is left to the explicit addView so that the inflater returns this layout's root,
    // which bind expects; parent may be null only when attachToParent is false.
    View root = inflater.inflate(R.layout.item_payment_detail_owner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the view
   */
  public static ItemPaymentDetailOwnerBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.img_select;
      // A view found under this id but of another class fails the implicit cast here with
      // ClassCastException, not with the missing-id error.
      ImageView imgSelect = ViewBindings.findChildViewById(rootView, id);
      if (imgSelect == null) {
        break missingId;
      }

      id = R.id.iv_header;
      ImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.tv_left;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_middle;
      TextView tvMiddle = ViewBindings.findChildViewById(rootView, id);
      if (tvMiddle == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      return new ItemPaymentDetailOwnerBinding((LinearLayout) rootView, imgSelect, ivHeader, tvLeft,
          tvMiddle, tvRight);
    }
    // Only reachable after a failed lookup; id then holds that child's id, for example
    // R.id.tv_middle when tv_left was found but tv_middle was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
