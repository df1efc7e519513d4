/*
 * Binds the views of the dialog_facility_add layout: a title bar with title, cancel and confirm
 * texts, a facility list, an add text and a divider. inflate builds the tree and delegates to
 * bind. bind resolves each of the seven child ids in turn. It returns a binding only when all are
 * present and otherwise throws for the first absent one.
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

import com.galnodor.common.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogFacilityAddBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout layoutTitle;

  @NonNull
  public final RecyclerView rvFacility;

  @NonNull
  public final TextView txtAddFacility;

  @NonNull
  public final TextView txtCancel;

  @NonNull
  public final TextView txtConfirm;

  @NonNull
  public final TextView txtDialogTitle;

  /**
   * Declared as plain View, so any widget type carrying this id satisfies the lookup.
   */
  @NonNull
  public final View txtDivider;

  private DialogFacilityAddBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layoutTitle, @NonNull RecyclerView rvFacility,
      @NonNull TextView txtAddFacility, @NonNull TextView txtCancel, @NonNull TextView txtConfirm,
      @NonNull TextView txtDialogTitle, @NonNull View txtDivider) {
    this.rootView = rootView;
    this.layoutTitle = layoutTitle;
    this.rvFacility = rvFacility;
    this.txtAddFacility = txtAddFacility;
    this.txtCancel = txtCancel;
    this.txtConfirm = txtConfirm;
    this.txtDialogTitle = txtDialogTitle;
    this.txtDivider = txtDivider;
  }

  /**
   * Returns the root as a RelativeLayout, narrowing the interface's View type.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFacilityAddBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container LayoutParams until a caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFacilityAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent here only shapes LayoutParams; attaching is left to the addView step so it
    // happens only under the flag.
    View root = inflater.inflate(R.layout.dialog_facility_add, parent, false);
    // attachToParent true needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFacilityAddBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it names the first missing view.
    int id;
    missingId: {
      id = R.id.layoutTitle;
      // Searches below rootView only. A root that is not a ViewGroup returns null and fails on
      // layoutTitle.
      RelativeLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.rvFacility;
      RecyclerView rvFacility = ViewBindings.findChildViewById(rootView, id);
      if (rvFacility == null) {
        break missingId;
      }

      id = R.id.txtAddFacility;
      TextView txtAddFacility = ViewBindings.findChildViewById(rootView, id);
      if (txtAddFacility == null) {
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

      // The root cast runs after all seven lookups pass. A ViewGroup root that is not a
      // RelativeLayout throws ClassCastException here.
      return new DialogFacilityAddBinding((RelativeLayout) rootView, layoutTitle, rvFacility,
          txtAddFacility, txtCancel, txtConfirm, txtDialogTitle, txtDivider);
    }
    // Gives the package:type/entry name of the saved id. For example, a missing rvFacility reports
    // a name ending in id/rvFacility.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
