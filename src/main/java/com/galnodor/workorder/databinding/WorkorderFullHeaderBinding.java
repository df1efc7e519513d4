/*
 * Binds the workorder_full_header layout: a RelativeLayout root, also exposed as layoutHeader,
 * holding back, title and sort-tag text views. bind takes the root first, then looks up txtBack,
 * txtHeader and txtSortTag in that order. It builds the binding only when all three are found, and
 * otherwise throws a NullPointerException naming the first missing id.
 */
package com.galnodor.workorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnodor.workorder.R;

public final class WorkorderFullHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout layoutHeader;

  @NonNull
  public final TextView txtBack;

  @NonNull
  public final TextView txtHeader;

  @NonNull
  public final TextView txtSortTag;

  private WorkorderFullHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layoutHeader, @NonNull TextView txtBack,
      @NonNull TextView txtHeader, @NonNull TextView txtSortTag) {
    this.rootView = rootView;
    this.layoutHeader = layoutHeader;
    this.txtBack = txtBack;
    this.txtHeader = txtHeader;
    this.txtSortTag = txtSortTag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkorderFullHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkorderFullHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns the root rather than the parent; the branch below
    // attaches it and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.workorder_full_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkorderFullHeaderBinding bind(@NonNull View rootView) {
    // Looks up each required child view; a missing one breaks out with its id.
    int id;
    missingId: {
      // layoutHeader is the root cast rather than a lookup, so it and getRoot refer to one
      // RelativeLayout; the cast throws ClassCastException for any other root type.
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

      id = R.id.txtSortTag;
      TextView txtSortTag = ViewBindings.findChildViewById(rootView, id);
      if (txtSortTag == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; the three text views share a type, so
      // a swapped pair would still compile.
      return new WorkorderFullHeaderBinding((RelativeLayout) rootView, layoutHeader, txtBack,
          txtHeader, txtSortTag);
    }
    // Only the three text-view lookups can break out; for example, with txtHeader absent, id holds
    // R.id.txtHeader and txtSortTag is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
