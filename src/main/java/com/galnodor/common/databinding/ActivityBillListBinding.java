/*
 * Holds typed references to the six child views of the activity_bill_list layout, with a
 * LinearLayout root. Callers either inflate the layout, optionally attaching it to a parent, or
 * pass an existing root to bind. bind resolves each id in declaration order. At the first null it
 * leaves the labeled block and throws a NullPointerException naming the missing resource, so the
 * binding is only built when every lookup succeeds.
 */
package com.galnodor.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnodor.common.R;

public final class ActivityBillListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCallPay;

  @NonNull
  public final FrameLayout flList;

  @NonNull
  public final LinearLayout llSelectorWrapper;

  @NonNull
  public final RelativeLayout rlSmsSend;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvStatus;

  private ActivityBillListBinding(@NonNull LinearLayout rootView, @NonNull Button btnCallPay,
      @NonNull FrameLayout flList, @NonNull LinearLayout llSelectorWrapper,
      @NonNull RelativeLayout rlSmsSend, @NonNull TextView tvDate, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.btnCallPay = btnCallPay;
    this.flList = flList;
    this.llSelectorWrapper = llSelectorWrapper;
    this.rlSmsSend = rlSmsSend;
    this.tvDate = tvDate;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBillListBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for a standalone tree: no parent supplies layout params and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBillListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_bill_list, parent, false);
    if (attachToParent) {
      // Attaching here instead of through inflate lets bind receive the layout root in both cases.
      // A null parent with attachToParent true throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBillListBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the failure path can report which id was missing.
    int id;
    missingId: {
      id = R.id.btn_call_pay;
      Button btnCallPay = ViewBindings.findChildViewById(rootView, id);
      if (btnCallPay == null) {
        break missingId;
      }

      id = R.id.fl_list;
      FrameLayout flList = ViewBindings.findChildViewById(rootView, id);
      if (flList == null) {
        break missingId;
      }

      id = R.id.ll_selector_wrapper;
      LinearLayout llSelectorWrapper = ViewBindings.findChildViewById(rootView, id);
      if (llSelectorWrapper == null) {
        break missingId;
      }

      id = R.id.rl_sms_send;
      RelativeLayout rlSmsSend = ViewBindings.findChildViewById(rootView, id);
      if (rlSmsSend == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // All six lookups succeeded; the cast requires the root passed to bind to be a LinearLayout.
      return new ActivityBillListBinding((LinearLayout) rootView, btnCallPay, flList,
          llSelectorWrapper, rlSmsSend, tvDate, tvStatus);
    }
    // getResourceName turns the numeric id into its package:type/name string. For example, a
    // missing tv_status yields a message ending in that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
