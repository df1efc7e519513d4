/*
 * Holds typed references to a row rooted at a LinearLayout with two TextViews, tvFees and tvMoney.
 * inflate builds it from R.layout.item_arrears_reason and passes it to bind. bind resolves both
 * ids in order and throws naming whichever is missing first.
 */
package com.galnodor.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnodor.common.R;

public final class ItemArrearsReasonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvFees;

  @NonNull
  public final TextView tvMoney;

  private ItemArrearsReasonBinding(@NonNull LinearLayout rootView, @NonNull TextView tvFees,
      @NonNull TextView tvMoney) {
    this.rootView = rootView;
    this.tvFees = tvFees;
    this.tvMoney = tvMoney;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArrearsReasonBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArrearsReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_arrears_reason, parent, false);
    if (attachToParent) {
      // Attaching is done here rather than by the inflater. If attachToParent is true and parent
      // is null, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArrearsReasonBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id, so a missing view can be named in the exception.
    int id;
    // If tv_fees is missing, tv_money is never looked up. id still holds R.id.tv_fees, so the
    // message names tv_fees.
    missingId: {
      id = R.id.tv_fees;
      TextView tvFees = ViewBindings.findChildViewById(rootView, id);
      if (tvFees == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise this cast throws ClassCastException.
      return new ItemArrearsReasonBinding((LinearLayout) rootView, tvFees, tvMoney);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
