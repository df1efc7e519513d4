/*
 * Binds the plan_mytask_full_header layout, whose RelativeLayout root doubles as layoutHeader and
 * holds a back text and a header text. bind casts the root first, then looks up txtBack and
 * txtHeader in that order, and throws with the name of the first one it cannot find. Inflating
 * through either inflate overload ends in the same bind call.
 */
package com.galnodor.staff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnodor.staff.R;

/**
 * @描述 头部Head
 */
public final class PlanMytaskFullHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same view as rootView.
   */
  @NonNull
  public final RelativeLayout layoutHeader;

  @NonNull
  public final TextView txtBack;

  @NonNull
  public final TextView txtHeader;

  private PlanMytaskFullHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layoutHeader, @NonNull TextView txtBack,
      @NonNull TextView txtHeader) {
    this.rootView = rootView;
    this.layoutHeader = layoutHeader;
    this.txtBack = txtBack;
    this.txtHeader = txtHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlanMytaskFullHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlanMytaskFullHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout parameters only; the inflated root is returned and bound.
    View root = inflater.inflate(R.layout.plan_mytask_full_header, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlanMytaskFullHeaderBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and its id is reported.
    int id;
    missingId: {
      // The cast happens before any lookup, so a root that is not a RelativeLayout throws
      // ClassCastException even if both texts exist. id is not assigned yet here, but every path
      // to the throw below assigns it first.
      RelativeLayout layoutHeader = (RelativeLayout) rootView;

      id = R.id.txtBack;
      TextView txtBack = ViewBindings.findChildViewById(rootView, id);
      if (txtBack == null) {
        break missingId;
      }

      id = R.id.txtHeader;
      TextView txtHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      return new PlanMytaskFullHeaderBinding((RelativeLayout) rootView, layoutHeader, txtBack,
          txtHeader);
    }
    // For example, with txtBack present and txtHeader absent, id is R.id.txtHeader and its
    // resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
