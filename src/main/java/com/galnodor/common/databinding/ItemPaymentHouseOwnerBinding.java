/*
 * Inflates or wraps the item_payment_house_owner layout and binds its LinearLayout root with one
 * ImageView and two TextViews. The inflate overloads feed the root to bind. bind returns a binding
 * only when all three ids resolve, and otherwise throws, naming the first one missing.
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
 * 缴费房屋所有者.
 */
public final class ItemPaymentHouseOwnerBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView ivPhone;

  public final TextView tvLeft;

  public final TextView tvMiddle;

  private ItemPaymentHouseOwnerBinding(LinearLayout rootView, ImageView ivPhone, TextView tvLeft,
      TextView tvMiddle) {
    this.rootView = rootView;
    this.ivPhone = ivPhone;
    this.tvLeft = tvLeft;
    this.tvMiddle = tvMiddle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the view binding
   */
  public static ItemPaymentHouseOwnerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the view binding
   */
  public static ItemPaymentHouseOwnerBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater does not attach, so the returned view is this layout's root; attaching, when
    // asked for, needs a non-null parent.
    View root = inflater.inflate(R.layout.item_payment_house_owner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the view
   */
  public static ItemPaymentHouseOwnerBinding bind(View rootView) {
    int id;
    // Lookups go iv_phone, tv_left, tv_middle; the first null breaks here with id still set to
    // that child's id.
    missingId: {
      id = R.id.iv_phone;
      ImageView ivPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivPhone == null) {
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

      return new ItemPaymentHouseOwnerBinding((LinearLayout) rootView, ivPhone, tvLeft, tvMiddle);
    }
    // getResourceName resolves the int id through the root's Resources so the message shows a
    // readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
