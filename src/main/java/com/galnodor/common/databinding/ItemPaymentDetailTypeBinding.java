/*
 * Inflates or wraps the item_payment_detail_type layout and binds an ImageView, a RecyclerView,
 * two TextViews and a plain View under a LinearLayout root. Both inflate paths hand the inflated
 * root to bind, which checks the five ids in declaration order. It returns a binding only if every
 * child exists.
 */
package com.galnodor.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnodor.common.R;

/**
 * 缴费详情分项.
 */
public final class ItemPaymentDetailTypeBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView imgSelect;

  public final RecyclerView rv;

  public final TextView tvTitleLeft;

  public final TextView tvTitleRight;

  /**
   * Typed as View, so any widget carrying the v_divider id satisfies the lookup.
   */
  public final View vDivider;

  private ItemPaymentDetailTypeBinding(LinearLayout rootView, ImageView imgSelect,
      RecyclerView rv, TextView tvTitleLeft, TextView tvTitleRight, View vDivider) {
    this.rootView = rootView;
    this.imgSelect = imgSelect;
    this.rv = rv;
    this.tvTitleLeft = tvTitleLeft;
    this.tvTitleRight = tvTitleRight;
    this.vDivider = vDivider;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the view binding
   */
  public static ItemPaymentDetailTypeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the view binding
   */
  public static ItemPaymentDetailTypeBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The root is inflated unattached so that it, not the parent, reaches bind; with
    // attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_payment_detail_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the view
   */
  public static ItemPaymentDetailTypeBinding bind(View rootView) {
    int id;
    // Each failed lookup breaks out of this block and skips the constructor, leaving id on the
    // failing child for the message below.
    missingId: {
      id = R.id.img_select;
      ImageView imgSelect = ViewBindings.findChildViewById(rootView, id);
      if (imgSelect == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_title_left;
      TextView tvTitleLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleLeft == null) {
        break missingId;
      }

      id = R.id.tv_title_right;
      TextView tvTitleRight = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleRight == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // Reaching here means all five lookups returned non-null, so every public field is set.
      return new ItemPaymentDetailTypeBinding((LinearLayout) rootView, imgSelect, rv, tvTitleLeft,
          tvTitleRight, vDivider);
    }
    // For a missing v_divider, id is R.id.v_divider and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
