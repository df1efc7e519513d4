/*
 * Inflates the dialog_workorder_receive layout and holds its RelativeLayout root plus fifteen
 * required descendants in public final fields. The views are an EditText, two plain View dividers,
 * four RelativeLayouts and eight TextViews. Both inflate overloads funnel into bind, which looks
 * up every view by id and calls the private constructor only once all are found. Callers read
 * views straight from the fields, and the object keeps no state beyond these references.
 */
package com.galnodor.workorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galnodor.workorder.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogWorkorderReceiveBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A plain View rather than a TextView, so only generic View calls apply to this divider, as with
   * unDoneDivider.
   */
  @NonNull
  public final View doneDivider;

  @NonNull
  public final RelativeLayout layoutDone;

  @NonNull
  public final RelativeLayout layoutEditText;

  @NonNull
  public final RelativeLayout layoutHeader;

  @NonNull
  public final RelativeLayout layoutUndone;

  @NonNull
  public final TextView txtCancelOrder;

  @NonNull
  public final TextView txtConfirmOrder;

  @NonNull
  public final TextView txtDefaultReportDesc;

  @NonNull
  public final TextView txtDialogTitle;

  @NonNull
  public final TextView txtDone;

  @NonNull
  public final TextView txtDoneTag;

  /**
   * The only editable field in this binding; the other TextViews here are display-only by type.
   */
  @NonNull
  public final EditText txtReportDetail;

  @NonNull
  public final TextView txtUnDone;

  @NonNull
  public final TextView txtUnDoneTag;

  @NonNull
  public final View unDoneDivider;

  private DialogWorkorderReceiveBinding(@NonNull RelativeLayout rootView, @NonNull View doneDivider,
      @NonNull RelativeLayout layoutDone, @NonNull RelativeLayout layoutEditText,
      @NonNull RelativeLayout layoutHeader, @NonNull RelativeLayout layoutUndone,
      @NonNull TextView txtCancelOrder, @NonNull TextView txtConfirmOrder,
      @NonNull TextView txtDefaultReportDesc, @NonNull TextView txtDialogTitle,
      @NonNull TextView txtDone, @NonNull TextView txtDoneTag, @NonNull EditText txtReportDetail,
      @NonNull TextView txtUnDone, @NonNull TextView txtUnDoneTag, @NonNull View unDoneDivider) {
    this.rootView = rootView;
    this.doneDivider = doneDivider;
    this.layoutDone = layoutDone;
    this.layoutEditText = layoutEditText;
    this.layoutHeader = layoutHeader;
    this.layoutUndone = layoutUndone;
    this.txtCancelOrder = txtCancelOrder;
    this.txtConfirmOrder = txtConfirmOrder;
    this.txtDefaultReportDesc = txtDefaultReportDesc;
    this.txtDialogTitle = txtDialogTitle;
    this.txtDone = txtDone;
    this.txtDoneTag = txtDoneTag;
    this.txtReportDetail = txtReportDetail;
    this.txtUnDone = txtUnDone;
    this.txtUnDoneTag = txtUnDoneTag;
    this.unDoneDivider = unDoneDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Declared as RelativeLayout, narrower than the View the ViewBinding interface returns, so
    // callers need no cast.
    return rootView;
  }

  @NonNull
  public static DialogWorkorderReceiveBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no container layout params and leaves it unattached; the caller
    // must add getRoot() to a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWorkorderReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so parent only supplies layout params and attaching happens
    // by hand below; attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_workorder_receive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWorkorderReceiveBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by resource name.
    int id;
    // Lookups run in field order and the first null leaves this block: if layoutHeader is missing,
    // doneDivider, layoutDone and layoutEditText are found, id ends as R.id.layoutHeader, and the
    // remaining eleven ids are never searched.
    missingId: {
      id = R.id.doneDivider;
      View doneDivider = ViewBindings.findChildViewById(rootView, id);
      if (doneDivider == null) {
        break missingId;
      }

      id = R.id.layoutDone;
      RelativeLayout layoutDone = ViewBindings.findChildViewById(rootView, id);
      if (layoutDone == null) {
        break missingId;
      }

      id = R.id.layoutEditText;
      RelativeLayout layoutEditText = ViewBindings.findChildViewById(rootView, id);
      if (layoutEditText == null) {
        break missingId;
      }

      id = R.id.layoutHeader;
      RelativeLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.layoutUndone;
      RelativeLayout layoutUndone = ViewBindings.findChildViewById(rootView, id);
      if (layoutUndone == null) {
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

      id = R.id.txtDefaultReportDesc;
      TextView txtDefaultReportDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtDefaultReportDesc == null) {
        break missingId;
      }

      id = R.id.txtDialogTitle;
      TextView txtDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtDialogTitle == null) {
        break missingId;
      }

      id = R.id.txtDone;
      TextView txtDone = ViewBindings.findChildViewById(rootView, id);
      if (txtDone == null) {
        break missingId;
      }

      id = R.id.txtDoneTag;
      TextView txtDoneTag = ViewBindings.findChildViewById(rootView, id);
      if (txtDoneTag == null) {
        break missingId;
      }

      id = R.id.txtReportDetail;
      EditText txtReportDetail = ViewBindings.findChildViewById(rootView, id);
      if (txtReportDetail == null) {
        break missingId;
      }

      id = R.id.txtUnDone;
      TextView txtUnDone = ViewBindings.findChildViewById(rootView, id);
      if (txtUnDone == null) {
        break missingId;
      }

      id = R.id.txtUnDoneTag;
      TextView txtUnDoneTag = ViewBindings.findChildViewById(rootView, id);
      if (txtUnDoneTag == null) {
        break missingId;
      }

      id = R.id.unDoneDivider;
      View unDoneDivider = ViewBindings.findChildViewById(rootView, id);
      if (unDoneDivider == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; another root type throws
      // ClassCastException here, after all fifteen lookups pass.
      return new DialogWorkorderReceiveBinding((RelativeLayout) rootView, doneDivider, layoutDone,
          layoutEditText, layoutHeader, layoutUndone, txtCancelOrder, txtConfirmOrder,
          txtDefaultReportDesc, txtDialogTitle, txtDone, txtDoneTag, txtReportDetail, txtUnDone,
          txtUnDoneTag, unDoneDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, so id names the first missing view; the failure surfaces as a
    // NullPointerException rather than a null return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
