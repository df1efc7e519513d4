/*
 * Inflates or wraps the item_payment_house_info layout, rooted in a RelativeLayout, and binds six
 * children, including an AppCompatCheckBox and a RecyclerView. Creation always goes through bind:
 * the inflate overloads only produce the root view and optionally add it to a parent. bind
 * resolves the children in a set order and throws on the first id it cannot find, so a returned
 * binding has no null fields.
 */
package com.galnodor.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnodor.common.R;

/**
 * 缴费房屋信息.
 */
public final class ItemPaymentHouseInfoBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final AppCompatCheckBox checkBox;

  public final LinearLayout llWrapper;

  public final RecyclerView rv;

  public final TextView tvSend;

  public final TextView tvTitleLeft;

  public final TextView tvTitleRight;

  private ItemPaymentHouseInfoBinding(RelativeLayout rootView, AppCompatCheckBox checkBox,
      LinearLayout llWrapper, RecyclerView rv, TextView tvSend, TextView tvTitleLeft,
      TextView tvTitleRight) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.llWrapper = llWrapper;
    this.rv = rv;
    this.tvSend = tvSend;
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
  public static ItemPaymentHouseInfoBinding inflate(LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the view binding
   */
  public static ItemPaymentHouseInfoBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attaching through the inflater would make it return the parent, so the flag is handled
    // separately and bind always gets this layout's root.
    View root = inflater.inflate(R.layout.item_payment_house_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the view
   */
  public static ItemPaymentHouseInfoBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.checkBox;
      // The generic lookup casts to AppCompatCheckBox at this assignment; a different view class
      // under the same id throws ClassCastException.
      AppCompatCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.ll_wrapper;
      LinearLayout llWrapper = ViewBindings.findChildViewById(rootView, id);
      if (llWrapper == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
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

      // The RelativeLayout cast is checked only now, after every child lookup has passed.
      return new ItemPaymentHouseInfoBinding((RelativeLayout) rootView, checkBox, llWrapper, rv,
          tvSend, tvTitleLeft, tvTitleRight);
    }
    // With checkBox, ll_wrapper and rv found but tv_send absent, id is R.id.tv_send and that name
    // appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
