/*
 * Inflates or wraps the item_payment_update_reason layout and keeps typed references to its
 * RelativeLayout root and three children. Both inflate overloads end in bind, which finds
 * iv_indicator, rl_wrapper and tv_left by id. It throws on the first one that is absent, so a
 * returned binding has all fields set.
 */
package com.galnodor.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnodor.common.R;

/**
 * 缴费更新原因.
 */
public final class ItemPaymentUpdateReasonBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final ImageView ivIndicator;

  /**
   * The rl_wrapper id is looked up as a LinearLayout; a view of another class under that id fails
   * the cast in bind.
   */
  public final LinearLayout rlWrapper;

  public final TextView tvLeft;

  private ItemPaymentUpdateReasonBinding(RelativeLayout rootView, ImageView ivIndicator,
      LinearLayout rlWrapper, TextView tvLeft) {
    this.rootView = rootView;
    this.ivIndicator = ivIndicator;
    this.rlWrapper = rlWrapper;
    this.tvLeft = tvLeft;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the view binding
   */
  public static ItemPaymentUpdateReasonBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the view binding
   */
  public static ItemPaymentUpdateReasonBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so that bind receives this root rather than the parent; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_payment_update_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the view
   */
  public static ItemPaymentUpdateReasonBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.iv_indicator;
      ImageView ivIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivIndicator == null) {
        break missingId;
      }

      id = R.id.rl_wrapper;
      LinearLayout rlWrapper = ViewBindings.findChildViewById(rootView, id);
      if (rlWrapper == null) {
        break missingId;
      }

      id = R.id.tv_left;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after the three lookups succeed.
      return new ItemPaymentUpdateReasonBinding((RelativeLayout) rootView, ivIndicator, rlWrapper,
          tvLeft);
    }
    // id is the last one assigned before the break, such as R.id.rl_wrapper when only iv_indicator
    // was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
