/*
 * Binds the views of the activity_advancepay_list layout to typed fields. The inflate overloads
 * build the view tree and pass its root to bind. bind looks up six children by id in a fixed order
 * and stops at the first one it cannot find, throwing a NullPointerException that names that id's
 * resource. Otherwise it wraps all six, plus the root cast to LinearLayout, in a new instance. The
 * fields are final, so each binding is fixed to one view tree.
 */
package com.galnodor.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnodor.common.R;
import com.galnodor.common.widget.DateDropdownSelectorView;
import com.galnodor.common.widget.IndicatorRecyclerView;
import com.galnodor.common.widget.StringDropdownSelectorView;

public final class ActivityAdvancepayListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DateDropdownSelectorView ddsvMonth;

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

  private ActivityAdvancepayListBinding(@NonNull LinearLayout rootView,
      @NonNull DateDropdownSelectorView ddsvMonth, @NonNull StringDropdownSelectorView dsvProject,
      @NonNull StringDropdownSelectorView dsvResource, @NonNull FrameLayout flList,
      @NonNull IndicatorRecyclerView irvUpIndicator, @NonNull LinearLayout llSelectorWrapper) {
    this.rootView = rootView;
    this.ddsvMonth = ddsvMonth;
    this.dsvProject = dsvProject;
    this.dsvResource = dsvResource;
    this.flList = flList;
    this.irvUpIndicator = irvUpIndicator;
    this.llSelectorWrapper = llSelectorWrapper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdvancepayListBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree: with a null parent and no attach, the root gets no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdvancepayListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout root itself. Attaching
    // is done by hand below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_advancepay_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdvancepayListBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so that after a break it still names the id whose lookup
    // returned null.
    int id;
    missingId: {
      id = R.id.ddsv_month;
      DateDropdownSelectorView ddsvMonth = ViewBindings.findChildViewById(rootView, id);
      if (ddsvMonth == null) {
        break missingId;
      }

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

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityAdvancepayListBinding((LinearLayout) rootView, ddsvMonth, dsvProject,
          dsvResource, flList, irvUpIndicator, llSelectorWrapper);
    }
    // Example: if ddsv_month is present but dsv_project is not, id still equals R.id.dsv_project,
    // so the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
