/*
 * Wraps the fragment_baoshi_sxjl_list layout: a LinearLayout root with a RelativeLayout
 * chooseZRGS, three EditText fields (chooseZRGSEd, etEndTime, etStartTime) and an IRecyclerView.
 * inflate hands the new view to bind. bind checks the five children in a fixed order and stops at
 * the first one that is absent.
 */
package com.galnodor.workorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.aspsine.irecyclerview.IRecyclerView;
import com.galnodor.workorder.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentBaoshiSxjlListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout chooseZRGS;

  @NonNull
  public final EditText chooseZRGSEd;

  @NonNull
  public final EditText etEndTime;

  @NonNull
  public final EditText etStartTime;

  @NonNull
  public final IRecyclerView rvApprove;

  private FragmentBaoshiSxjlListBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout chooseZRGS, @NonNull EditText chooseZRGSEd,
      @NonNull EditText etEndTime, @NonNull EditText etStartTime,
      @NonNull IRecyclerView rvApprove) {
    this.rootView = rootView;
    this.chooseZRGS = chooseZRGS;
    this.chooseZRGSEd = chooseZRGSEd;
    this.etEndTime = etEndTime;
    this.etStartTime = etStartTime;
    this.rvApprove = rvApprove;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBaoshiSxjlListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBaoshiSxjlListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so that root is its own LinearLayout. It is added to parent
    // afterwards only on request, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_baoshi_sxjl_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBaoshiSxjlListBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // Layout IDs with underscores appear here as camel-case fields (choose_ZRGS as chooseZRGS,
      // et_endTime as etEndTime); the R.id names must match the layout exactly.
      id = R.id.choose_ZRGS;
      RelativeLayout chooseZRGS = ViewBindings.findChildViewById(rootView, id);
      if (chooseZRGS == null) {
        break missingId;
      }

      id = R.id.choose_ZRGS_ed;
      EditText chooseZRGSEd = ViewBindings.findChildViewById(rootView, id);
      if (chooseZRGSEd == null) {
        break missingId;
      }

      // etEndTime is checked before etStartTime, so when both are missing the exception names
      // et_endTime.
      id = R.id.et_endTime;
      EditText etEndTime = ViewBindings.findChildViewById(rootView, id);
      if (etEndTime == null) {
        break missingId;
      }

      id = R.id.et_startTime;
      EditText etStartTime = ViewBindings.findChildViewById(rootView, id);
      if (etStartTime == null) {
        break missingId;
      }

      id = R.id.rvApprove;
      // The lookup is generic, so its result is cast on assignment; a different view class under
      // this ID fails with a ClassCastException.
      IRecyclerView rvApprove = ViewBindings.findChildViewById(rootView, id);
      if (rvApprove == null) {
        break missingId;
      }

      // All five views are non-null at this point, which the NonNull annotations on the fields
      // rely on.
      return new FragmentBaoshiSxjlListBinding((LinearLayout) rootView, chooseZRGS, chooseZRGSEd,
          etEndTime, etStartTime, rvApprove);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
