/*
 * Binds the views of the work-order arrival-result dialog layout to final fields so callers can
 * fill and read them directly. inflate builds the layout and, when asked, attaches it to a parent
 * before passing the root to bind. bind resolves each required child by id, stopping at the first
 * one missing and reporting it by name. Only after all twenty-one lookups succeed does it cast the
 * root and construct the object, which holds nothing but these references.
 */
package com.galnodor.workorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnodor.workorder.R;

/**
 * Instances exist only through bind, so a caller never sees a partly filled binding.
 */
public final class DialogWorkorderArrivalResultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View doneDivider;

  /**
   * The one LinearLayout among the layout fields, so the view under this id must be a LinearLayout
   * or subclass, unlike the RelativeLayout rows that follow.
   */
  @NonNull
  public final LinearLayout layoutFacility;

  @NonNull
  public final RelativeLayout layoutFacilityCode;

  @NonNull
  public final RelativeLayout layoutFacilityLocation;

  @NonNull
  public final RelativeLayout layoutFacilityName;

  @NonNull
  public final RelativeLayout layoutFacilityResult;

  @NonNull
  public final RelativeLayout layoutHeader;

  @NonNull
  public final RelativeLayout layoutQrCode;

  @NonNull
  public final TextView txtCancelOrder;

  @NonNull
  public final TextView txtConfirmOrder;

  @NonNull
  public final TextView txtDialogTitle;

  /**
   * Each row has a txt field and a matching Content field; the binding keeps them as separate
   * views and does not link either one to its row layout.
   */
  @NonNull
  public final TextView txtFacilityCode;

  @NonNull
  public final TextView txtFacilityCodeContent;

  @NonNull
  public final TextView txtFacilityLocation;

  @NonNull
  public final TextView txtFacilityLocationContent;

  @NonNull
  public final TextView txtFacilityName;

  @NonNull
  public final TextView txtFacilityNameContent;

  @NonNull
  public final TextView txtFacilityResult;

  @NonNull
  public final TextView txtFacilityResultContent;

  @NonNull
  public final TextView txtQrCode;

  @NonNull
  public final TextView txtQrCodeContent;

  /**
   * Assigns references only; the callers of bind rely on the lookups there, not on any check here,
   * for every field being non-null.
   */
  private DialogWorkorderArrivalResultBinding(@NonNull RelativeLayout rootView,
      @NonNull View doneDivider, @NonNull LinearLayout layoutFacility,
      @NonNull RelativeLayout layoutFacilityCode, @NonNull RelativeLayout layoutFacilityLocation,
      @NonNull RelativeLayout layoutFacilityName, @NonNull RelativeLayout layoutFacilityResult,
      @NonNull RelativeLayout layoutHeader, @NonNull RelativeLayout layoutQrCode,
      @NonNull TextView txtCancelOrder, @NonNull TextView txtConfirmOrder,
      @NonNull TextView txtDialogTitle, @NonNull TextView txtFacilityCode,
      @NonNull TextView txtFacilityCodeContent, @NonNull TextView txtFacilityLocation,
      @NonNull TextView txtFacilityLocationContent, @NonNull TextView txtFacilityName,
      @NonNull TextView txtFacilityNameContent, @NonNull TextView txtFacilityResult,
      @NonNull TextView txtFacilityResultContent, @NonNull TextView txtQrCode,
      @NonNull TextView txtQrCodeContent) {
    this.rootView = rootView;
    this.doneDivider = doneDivider;
    this.layoutFacility = layoutFacility;
    this.layoutFacilityCode = layoutFacilityCode;
    this.layoutFacilityLocation = layoutFacilityLocation;
    this.layoutFacilityName = layoutFacilityName;
    this.layoutFacilityResult = layoutFacilityResult;
    this.layoutHeader = layoutHeader;
    this.layoutQrCode = layoutQrCode;
    this.txtCancelOrder = txtCancelOrder;
    this.txtConfirmOrder = txtConfirmOrder;
    this.txtDialogTitle = txtDialogTitle;
    this.txtFacilityCode = txtFacilityCode;
    this.txtFacilityCodeContent = txtFacilityCodeContent;
    this.txtFacilityLocation = txtFacilityLocation;
    this.txtFacilityLocationContent = txtFacilityLocationContent;
    this.txtFacilityName = txtFacilityName;
    this.txtFacilityNameContent = txtFacilityNameContent;
    this.txtFacilityResult = txtFacilityResult;
    this.txtFacilityResultContent = txtFacilityResultContent;
    this.txtQrCode = txtQrCode;
    this.txtQrCodeContent = txtQrCodeContent;
  }

  /**
   * Returns the same root that was inflated or passed to bind, typed as RelativeLayout because
   * bind cast it.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to passing a null parent and false, so the root is neither attached nor given
   * container LayoutParams.
   */
  @NonNull
  public static DialogWorkorderArrivalResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Calling this with attachToParent true and a null parent throws NullPointerException at
   * parent.addView.
   */
  @NonNull
  public static DialogWorkorderArrivalResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets LayoutInflater size the root from the parent's
    // LayoutParams while still returning the layout root itself.
    View root = inflater.inflate(R.layout.dialog_workorder_arrival_result, parent, false);
    if (attachToParent) {
      // The parent owns the root from here on; if bind then throws, the root stays attached to
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must contain every id below among its children and be a RelativeLayout; a failure
   * either way ends in an exception.
   */
  @NonNull
  public static DialogWorkorderArrivalResultBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Breaking out of this label skips the return, so the code after the block runs only for a
    // failed lookup, with id left at the failing value.
    missingId: {
      // The order of these lookups decides which id is reported when several are absent: only the
      // first missing one in this sequence is named.
      id = R.id.doneDivider;
      View doneDivider = ViewBindings.findChildViewById(rootView, id);
      if (doneDivider == null) {
        break missingId;
      }

      id = R.id.layoutFacility;
      // The generic lookup is cast to the declared local type, so a view of the wrong class under
      // this id fails here with ClassCastException.
      LinearLayout layoutFacility = ViewBindings.findChildViewById(rootView, id);
      if (layoutFacility == null) {
        break missingId;
      }

      id = R.id.layoutFacilityCode;
      RelativeLayout layoutFacilityCode = ViewBindings.findChildViewById(rootView, id);
      if (layoutFacilityCode == null) {
        break missingId;
      }

      id = R.id.layoutFacilityLocation;
      RelativeLayout layoutFacilityLocation = ViewBindings.findChildViewById(rootView, id);
      if (layoutFacilityLocation == null) {
        break missingId;
      }

      id = R.id.layoutFacilityName;
      RelativeLayout layoutFacilityName = ViewBindings.findChildViewById(rootView, id);
      if (layoutFacilityName == null) {
        break missingId;
      }

      id = R.id.layoutFacilityResult;
      RelativeLayout layoutFacilityResult = ViewBindings.findChildViewById(rootView, id);
      if (layoutFacilityResult == null) {
        break missingId;
      }

      id = R.id.layoutHeader;
      RelativeLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.layoutQrCode;
      RelativeLayout layoutQrCode = ViewBindings.findChildViewById(rootView, id);
      if (layoutQrCode == null) {
        break missingId;
      }

      id = R.id.txtCancelOrder;
      TextView txtCancelOrder = ViewBindings.findChildViewById(rootView, id);
      if (txtCancelOrder == null) {
        break missingId;
      }

      id = R.id.txtConfirmOrder;
      TextView txtConfirmOrder = ViewBindings.findChildViewById(rootView, id);
      if (txtConfirmOrder == null) {
        break missingId;
      }

      id = R.id.txtDialogTitle;
      TextView txtDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtDialogTitle == null) {
        break missingId;
      }

      id = R.id.txtFacilityCode;
      TextView txtFacilityCode = ViewBindings.findChildViewById(rootView, id);
      if (txtFacilityCode == null) {
        break missingId;
      }

      id = R.id.txtFacilityCodeContent;
      TextView txtFacilityCodeContent = ViewBindings.findChildViewById(rootView, id);
      if (txtFacilityCodeContent == null) {
        break missingId;
      }

      id = R.id.txtFacilityLocation;
      TextView txtFacilityLocation = ViewBindings.findChildViewById(rootView, id);
      if (txtFacilityLocation == null) {
        break missingId;
      }

      id = R.id.txtFacilityLocationContent;
      TextView txtFacilityLocationContent = ViewBindings.findChildViewById(rootView, id);
      if (txtFacilityLocationContent == null) {
        break missingId;
      }

      id = R.id.txtFacilityName;
      TextView txtFacilityName = ViewBindings.findChildViewById(rootView, id);
      if (txtFacilityName == null) {
        break missingId;
      }

      id = R.id.txtFacilityNameContent;
      TextView txtFacilityNameContent = ViewBindings.findChildViewById(rootView, id);
      if (txtFacilityNameContent == null) {
        break missingId;
      }

      id = R.id.txtFacilityResult;
      TextView txtFacilityResult = ViewBindings.findChildViewById(rootView, id);
      if (txtFacilityResult == null) {
        break missingId;
      }

      id = R.id.txtFacilityResultContent;
      TextView txtFacilityResultContent = ViewBindings.findChildViewById(rootView, id);
      if (txtFacilityResultContent == null) {
        break missingId;
      }

      id = R.id.txtQrCode;
      TextView txtQrCode = ViewBindings.findChildViewById(rootView, id);
      if (txtQrCode == null) {
        break missingId;
      }

      id = R.id.txtQrCodeContent;
      TextView txtQrCodeContent = ViewBindings.findChildViewById(rootView, id);
      if (txtQrCodeContent == null) {
        break missingId;
      }

      // The root cast happens after all lookups, so a non-RelativeLayout root fails here with
      // ClassCastException rather than earlier.
      return new DialogWorkorderArrivalResultBinding((RelativeLayout) rootView, doneDivider,
          layoutFacility, layoutFacilityCode, layoutFacilityLocation, layoutFacilityName,
          layoutFacilityResult, layoutHeader, layoutQrCode, txtCancelOrder, txtConfirmOrder,
          txtDialogTitle, txtFacilityCode, txtFacilityCodeContent, txtFacilityLocation,
          txtFacilityLocationContent, txtFacilityName, txtFacilityNameContent, txtFacilityResult,
          txtFacilityResultContent, txtQrCode, txtQrCodeContent);
    }
    // Converts the failing numeric id to its package:type/entry resource name, so the message
    // shows the layout id instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException for any missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
