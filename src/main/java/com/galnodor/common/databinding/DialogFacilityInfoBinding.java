/*
 * Holds typed references to the views of the dialog_facility_info layout so callers can reach them
 * without repeated lookups. Either inflate overload builds the view tree and passes its root to
 * bind. bind searches for fifteen required descendants in a fixed order and throws at the first
 * one it cannot find. When all are found, it hands them, with the root cast to RelativeLayout, to
 * the private constructor. The object only stores these references and adds no behaviour or other
 * state.
 */
package com.galnodor.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnodor.common.R;

/**
 * Instances come only from bind, directly or through an inflate overload, so every public field is
 * non-null once an object exists.
 */
public final class DialogFacilityInfoBinding implements ViewBinding {
  /**
   * The top view of the layout, kept private and exposed through getRoot as the ViewBinding root.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dividerTitle;

  @NonNull
  public final RelativeLayout layoutChangeFacility;

  @NonNull
  public final RelativeLayout layoutFacilityDate;

  @NonNull
  public final RelativeLayout layoutFacilityFee;

  @NonNull
  public final LinearLayout layoutFacilityInfo;

  @NonNull
  public final RelativeLayout layoutTitle;

  @NonNull
  public final TextView txtCancel;

  @NonNull
  public final TextView txtConfirm;

  @NonNull
  public final TextView txtDialogTitle;

  @NonNull
  public final TextView txtFacility;

  @NonNull
  public final TextView txtFacilityContent;

  @NonNull
  public final TextView txtFacilityDate;

  @NonNull
  public final TextView txtFacilityDateContent;

  /**
   * The only editable field here; it is looked up as an EditText, so a non-EditText view with this
   * ID makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final EditText txtFacilityFeeContent;

  @NonNull
  public final TextView txtFacilityInfo;

  private DialogFacilityInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView dividerTitle, @NonNull RelativeLayout layoutChangeFacility,
      @NonNull RelativeLayout layoutFacilityDate, @NonNull RelativeLayout layoutFacilityFee,
      @NonNull LinearLayout layoutFacilityInfo, @NonNull RelativeLayout layoutTitle,
      @NonNull TextView txtCancel, @NonNull TextView txtConfirm, @NonNull TextView txtDialogTitle,
      @NonNull TextView txtFacility, @NonNull TextView txtFacilityContent,
      @NonNull TextView txtFacilityDate, @NonNull TextView txtFacilityDateContent,
      @NonNull EditText txtFacilityFeeContent, @NonNull TextView txtFacilityInfo) {
    this.rootView = rootView;
    this.dividerTitle = dividerTitle;
    this.layoutChangeFacility = layoutChangeFacility;
    this.layoutFacilityDate = layoutFacilityDate;
    this.layoutFacilityFee = layoutFacilityFee;
    this.layoutFacilityInfo = layoutFacilityInfo;
    this.layoutTitle = layoutTitle;
    this.txtCancel = txtCancel;
    this.txtConfirm = txtConfirm;
    this.txtDialogTitle = txtDialogTitle;
    this.txtFacility = txtFacility;
    this.txtFacilityContent = txtFacilityContent;
    this.txtFacilityDate = txtFacilityDate;
    this.txtFacilityDateContent = txtFacilityDateContent;
    this.txtFacilityFeeContent = txtFacilityFeeContent;
    this.txtFacilityInfo = txtFacilityInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFacilityInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is inflated without parent-derived layout parameters and is not
    // attached, so callers must add getRoot() to a hierarchy themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFacilityInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false: the parent only supplies layout parameters, and attaching
    // happens explicitly below so that root stays the layout's own top view rather than the
    // parent.
    View root = inflater.inflate(R.layout.dialog_facility_info, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent this throws NullPointerException; the nullable
      // parent is only usable with false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFacilityInfoBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Every failed lookup breaks out of this block to the throw after it; a successful run never
    // leaves the block except through the return.
    missingId: {
      id = R.id.dividerTitle;
      // findChildViewById searches the root's descendants, not the root itself, and yields null
      // when nothing matches.
      TextView dividerTitle = ViewBindings.findChildViewById(rootView, id);
      if (dividerTitle == null) {
        break missingId;
      }

      id = R.id.layoutChangeFacility;
      RelativeLayout layoutChangeFacility = ViewBindings.findChildViewById(rootView, id);
      if (layoutChangeFacility == null) {
        break missingId;
      }

      id = R.id.layoutFacilityDate;
      RelativeLayout layoutFacilityDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutFacilityDate == null) {
        break missingId;
      }

      id = R.id.layoutFacilityFee;
      RelativeLayout layoutFacilityFee = ViewBindings.findChildViewById(rootView, id);
      if (layoutFacilityFee == null) {
        break missingId;
      }

      id = R.id.layoutFacilityInfo;
      LinearLayout layoutFacilityInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutFacilityInfo == null) {
        break missingId;
      }

      id = R.id.layoutTitle;
      RelativeLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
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

      id = R.id.txtFacility;
      TextView txtFacility = ViewBindings.findChildViewById(rootView, id);
      if (txtFacility == null) {
        break missingId;
      }

      id = R.id.txtFacilityContent;
      TextView txtFacilityContent = ViewBindings.findChildViewById(rootView, id);
      if (txtFacilityContent == null) {
        break missingId;
      }

      id = R.id.txtFacilityDate;
      TextView txtFacilityDate = ViewBindings.findChildViewById(rootView, id);
      if (txtFacilityDate == null) {
        break missingId;
      }

      id = R.id.txtFacilityDateContent;
      TextView txtFacilityDateContent = ViewBindings.findChildViewById(rootView, id);
      if (txtFacilityDateContent == null) {
        break missingId;
      }

      id = R.id.txtFacilityFeeContent;
      EditText txtFacilityFeeContent = ViewBindings.findChildViewById(rootView, id);
      if (txtFacilityFeeContent == null) {
        break missingId;
      }

      id = R.id.txtFacilityInfo;
      TextView txtFacilityInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtFacilityInfo == null) {
        break missingId;
      }

      // The root's type is not checked before here, so a top view that is not a RelativeLayout
      // passes every lookup and then fails with ClassCastException.
      return new DialogFacilityInfoBinding((RelativeLayout) rootView, dividerTitle,
          layoutChangeFacility, layoutFacilityDate, layoutFacilityFee, layoutFacilityInfo,
          layoutTitle, txtCancel, txtConfirm, txtDialogTitle, txtFacility, txtFacilityContent,
          txtFacilityDate, txtFacilityDateContent, txtFacilityFeeContent, txtFacilityInfo);
    }
    // Reached only through a break, with id still holding the ID that failed; e.g. if txtConfirm
    // is absent after the first seven lookups succeed, id is R.id.txtConfirm and the remaining
    // seven views are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, in the package:id/entry form, so the failure
    // names the absent view rather than a number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
