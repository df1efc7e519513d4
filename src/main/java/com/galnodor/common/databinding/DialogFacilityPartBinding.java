/*
 * Binds the dialog_facility_part layout to typed fields. An inflate overload builds the tree and
 * bind finds six required descendants in a fixed order. The private constructor then stores them
 * with the root cast to RelativeLayout. A descendant that cannot be found aborts binding with a
 * NullPointerException naming it, so a returned object always has every field set.
 */
package com.galnodor.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnodor.common.R;

public final class DialogFacilityPartBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout layoutTitle;

  @NonNull
  public final RecyclerView rvFacilityPart;

  @NonNull
  public final TextView txtCancel;

  @NonNull
  public final TextView txtConfirm;

  @NonNull
  public final TextView txtDialogTitle;

  /**
   * Typed as plain View, so any widget with this ID satisfies the lookup, but only View methods
   * are available on it without a cast.
   */
  @NonNull
  public final View txtDivider;

  private DialogFacilityPartBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layoutTitle, @NonNull RecyclerView rvFacilityPart,
      @NonNull TextView txtCancel, @NonNull TextView txtConfirm, @NonNull TextView txtDialogTitle,
      @NonNull View txtDivider) {
    this.rootView = rootView;
    this.layoutTitle = layoutTitle;
    this.rvFacilityPart = rvFacilityPart;
    this.txtCancel = txtCancel;
    this.txtConfirm = txtConfirm;
    this.txtDialogTitle = txtDialogTitle;
    this.txtDivider = txtDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFacilityPartBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the caller places getRoot() into a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFacilityPartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, and root is added below only when asked, so root stays the
    // layout's top view; a true flag with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_facility_part, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFacilityPartBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.layoutTitle;
      RelativeLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.rvFacilityPart;
      // Looked up as a RecyclerView; a different widget type with this ID makes the assignment
      // throw ClassCastException instead of taking the missing-ID path.
      RecyclerView rvFacilityPart = ViewBindings.findChildViewById(rootView, id);
      if (rvFacilityPart == null) {
        break missingId;
      }

      id = R.id.txtCancel;
      TextView txtCancel = ViewBindings.findChildViewById(rootView, id);
      if (txtCancel == null) {
        break missingId;
      }

      id = R.id.txtConfirm;
      TextView txtConfirm = ViewBindings.findChildViewById(rootView, id);
      if (txtConfirm == null) {
        break missingId;
      }

      id = R.id.txtDialogTitle;
      TextView txtDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtDialogTitle == null) {
        break missingId;
      }

      id = R.id.txtDivider;
      View txtDivider = ViewBindings.findChildViewById(rootView, id);
      if (txtDivider == null) {
        break missingId;
      }

      // The root is cast only here, after all six lookups, so a non-RelativeLayout top view fails
      // with ClassCastException rather than a missing-ID message.
      return new DialogFacilityPartBinding((RelativeLayout) rootView, layoutTitle, rvFacilityPart,
          txtCancel, txtConfirm, txtDialogTitle, txtDivider);
    }
    // id still names the lookup that failed; e.g. if only txtDivider is absent, the first five
    // succeed and the message names txtDivider.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
