/*
 * Inflates or wraps the item_payment_detail layout, whose root is a RelativeLayout, and keeps
 * typed references to five of its child views. Both inflate overloads end in bind, which finds
 * each child by id in a fixed order. It builds the binding only when all five are present, and the
 * first missing one aborts with an exception that names its id.
 */
package com.galnodor.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnodor.common.R;

/**
 * 缴费详情.
 */
public final class ItemPaymentDetailBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final ImageView imgSelect;

  public final LinearLayout llTitle;

  public final RecyclerView rv;

  public final TextView tvTitleLeft;

  public final TextView tvTitleRight;

  private ItemPaymentDetailBinding(RelativeLayout rootView, ImageView imgSelect,
      LinearLayout llTitle, RecyclerView rv, TextView tvTitleLeft, TextView tvTitleRight) {
    this.rootView = rootView;
    this.imgSelect = imgSelect;
    this.llTitle = llTitle;
    this.rv = rv;
    this.tvTitleLeft = tvTitleLeft;
    this.tvTitleRight = tvTitleRight;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the view binding
   */
  public static ItemPaymentDetailBinding inflate(LayoutInflater inflater) {
    // Without a parent, the root is neither given container layout params nor attached.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the view binding
   */
  public static ItemPaymentDetailBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater is never asked to attach, so bind always receives the layout's root rather than
    // the parent; when requested, the root is added by hand.
    View root = inflater.inflate(R.layout.item_payment_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the view
   */
  public static ItemPaymentDetailBinding bind(View rootView) {
    // Tracks the id being searched so the message after a break can name it; with img_select
    // present but ll_title absent, it ends as R.id.ll_title.
    int id;
    missingId: {
      id = R.id.img_select;
      ImageView imgSelect = ViewBindings.findChildViewById(rootView, id);
      if (imgSelect == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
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

      // The root cast happens only after all five lookups succeed, so a missing child is reported
      // even when the root type is wrong.
      return new ItemPaymentDetailBinding((RelativeLayout) rootView, imgSelect, llTitle, rv,
          tvTitleLeft, tvTitleRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
