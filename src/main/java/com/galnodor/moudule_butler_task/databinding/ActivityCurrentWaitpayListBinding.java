/*
 * Inflates activity_current_waitpay_list and exposes six of its children through a binding whose
 * root is a LinearLayout: two StringDropdownSelectorView fields, a FrameLayout, an
 * IndicatorRecyclerView, a LinearLayout and a TextView. The static inflate methods build the tree
 * and call bind. bind looks up each id in declaration order and calls the private constructor only
 * if all six exist, so a binding in hand never has a null field.
 */
package com.galnodor.moudule_butler_task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galnodor.common.widget.IndicatorRecyclerView;
import com.galnodor.common.widget.StringDropdownSelectorView;
import com.galnodor.moudule_butler_task.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityCurrentWaitpayListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final StringDropdownSelectorView dsvProject;

  @NonNull
  public final StringDropdownSelectorView dsvResource;

  @NonNull
  public final FrameLayout flList;

  @NonNull
  public final IndicatorRecyclerView irvUpIndicator;

  @NonNull
  public final LinearLayout llSelectorWrapper;

  @NonNull
  public final TextView tvPaymentDesc;

  /**
   * Only bind calls this. The argument order must match the call in bind, where the two selector
   * views sit side by side and share a type, so swapping them would still compile but bind each
   * field to the other view.
   */
  private ActivityCurrentWaitpayListBinding(@NonNull LinearLayout rootView,
      @NonNull StringDropdownSelectorView dsvProject,
      @NonNull StringDropdownSelectorView dsvResource, @NonNull FrameLayout flList,
      @NonNull IndicatorRecyclerView irvUpIndicator, @NonNull LinearLayout llSelectorWrapper,
      @NonNull TextView tvPaymentDesc) {
    this.rootView = rootView;
    this.dsvProject = dsvProject;
    this.dsvResource = dsvResource;
    this.flList = flList;
    this.irvUpIndicator = irvUpIndicator;
    this.llSelectorWrapper = llSelectorWrapper;
    this.tvPaymentDesc = tvPaymentDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCurrentWaitpayListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, which skips both layout params from a container and
    // attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCurrentWaitpayListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent serves only for layout params, since attachToRoot is false; addView below attaches
    // when asked and then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_current_waitpay_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCurrentWaitpayListBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // id is reassigned before each lookup. For example, if dsv_project exists but dsv_resource
    // does not, the break leaves id equal to R.id.dsv_resource, and the message names that id.
    missingId: {
      id = R.id.dsv_project;
      StringDropdownSelectorView dsvProject = ViewBindings.findChildViewById(rootView, id);
      if (dsvProject == null) {
        break missingId;
      }

      id = R.id.dsv_resource;
      StringDropdownSelectorView dsvResource = ViewBindings.findChildViewById(rootView, id);
      if (dsvResource == null) {
        break missingId;
      }

      id = R.id.fl_list;
      FrameLayout flList = ViewBindings.findChildViewById(rootView, id);
      if (flList == null) {
        break missingId;
      }

      id = R.id.irv_up_indicator;
      IndicatorRecyclerView irvUpIndicator = ViewBindings.findChildViewById(rootView, id);
      if (irvUpIndicator == null) {
        break missingId;
      }

      id = R.id.ll_selector_wrapper;
      LinearLayout llSelectorWrapper = ViewBindings.findChildViewById(rootView, id);
      if (llSelectorWrapper == null) {
        break missingId;
      }

      id = R.id.tv_payment_desc;
      TextView tvPaymentDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentDesc == null) {
        break missingId;
      }

      // rootView itself becomes the private root after a cast to LinearLayout, which throws
      // ClassCastException for any other root type.
      return new ActivityCurrentWaitpayListBinding((LinearLayout) rootView, dsvProject, dsvResource,
          flList, irvUpIndicator, llSelectorWrapper, tvPaymentDesc);
    }
    // Resolves the last id tried to its package:type/entry resource name for the message thrown
    // below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
