/*
 * Inflates the dialog_workorder_reply layout and keeps its RelativeLayout root and eleven required
 * descendants in public final fields: three RelativeLayouts, one EditText and seven TextViews.
 * Both inflate overloads call bind, and bind reaches the private constructor only after every id
 * resolves to a view. A missing id ends the call with an exception, so no partly filled instance
 * can exist.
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

public final class DialogWorkorderReplyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout layoutAppointTime;

  @NonNull
  public final RelativeLayout layoutBottom;

  @NonNull
  public final RelativeLayout layoutEditText;

  /**
   * Declared as a TextView, so it is bound with TextView typing whatever role it plays in the
   * layout.
   */
  @NonNull
  public final TextView txtAddImageDivider;

  @NonNull
  public final TextView txtAppointmentTime;

  @NonNull
  public final TextView txtAppointmentTimeContent;

  @NonNull
  public final TextView txtCancelOrder;

  @NonNull
  public final TextView txtDefaultReportDesc;

  @NonNull
  public final TextView txtDialogTitle;

  /**
   * The single EditText here, and the only field whose type accepts user text input.
   */
  @NonNull
  public final EditText txtReportDetail;

  @NonNull
  public final TextView txtSubmitOrder;

  private DialogWorkorderReplyBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layoutAppointTime, @NonNull RelativeLayout layoutBottom,
      @NonNull RelativeLayout layoutEditText, @NonNull TextView txtAddImageDivider,
      @NonNull TextView txtAppointmentTime, @NonNull TextView txtAppointmentTimeContent,
      @NonNull TextView txtCancelOrder, @NonNull TextView txtDefaultReportDesc,
      @NonNull TextView txtDialogTitle, @NonNull EditText txtReportDetail,
      @NonNull TextView txtSubmitOrder) {
    this.rootView = rootView;
    this.layoutAppointTime = layoutAppointTime;
    this.layoutBottom = layoutBottom;
    this.layoutEditText = layoutEditText;
    this.txtAddImageDivider = txtAddImageDivider;
    this.txtAppointmentTime = txtAppointmentTime;
    this.txtAppointmentTimeContent = txtAppointmentTimeContent;
    this.txtCancelOrder = txtCancelOrder;
    this.txtDefaultReportDesc = txtDefaultReportDesc;
    this.txtDialogTitle = txtDialogTitle;
    this.txtReportDetail = txtReportDetail;
    this.txtSubmitOrder = txtSubmitOrder;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Declared as RelativeLayout, narrower than the View the ViewBinding interface returns, so
    // callers need no cast.
    return rootView;
  }

  @NonNull
  public static DialogWorkorderReplyBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root has no container layout params and is left unattached for the
    // caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWorkorderReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so parent only supplies layout params and attaching happens
    // by hand below; attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_workorder_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWorkorderReplyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by resource name.
    int id;
    // Lookups run in field order and the first null leaves this block: if txtReportDetail is
    // missing, nine lookups succeed, id ends as R.id.txtReportDetail, and txtSubmitOrder is never
    // searched.
    missingId: {
      id = R.id.layoutAppointTime;
      RelativeLayout layoutAppointTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutAppointTime == null) {
        break missingId;
      }

      id = R.id.layoutBottom;
      RelativeLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layoutEditText;
      RelativeLayout layoutEditText = ViewBindings.findChildViewById(rootView, id);
      if (layoutEditText == null) {
        break missingId;
      }

      id = R.id.txtAddImageDivider;
      TextView txtAddImageDivider = ViewBindings.findChildViewById(rootView, id);
      if (txtAddImageDivider == null) {
        break missingId;
      }

      id = R.id.txtAppointmentTime;
      TextView txtAppointmentTime = ViewBindings.findChildViewById(rootView, id);
      if (txtAppointmentTime == null) {
        break missingId;
      }

      id = R.id.txtAppointmentTimeContent;
      TextView txtAppointmentTimeContent = ViewBindings.findChildViewById(rootView, id);
      if (txtAppointmentTimeContent == null) {
        break missingId;
      }

      id = R.id.txtCancelOrder;
      TextView txtCancelOrder = ViewBindings.findChildViewById(rootView, id);
      if (txtCancelOrder == null) {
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

      id = R.id.txtReportDetail;
      EditText txtReportDetail = ViewBindings.findChildViewById(rootView, id);
      if (txtReportDetail == null) {
        break missingId;
      }

      id = R.id.txtSubmitOrder;
      TextView txtSubmitOrder = ViewBindings.findChildViewById(rootView, id);
      if (txtSubmitOrder == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; another root type throws
      // ClassCastException here, after all eleven lookups pass.
      return new DialogWorkorderReplyBinding((RelativeLayout) rootView, layoutAppointTime,
          layoutBottom, layoutEditText, txtAddImageDivider, txtAppointmentTime,
          txtAppointmentTimeContent, txtCancelOrder, txtDefaultReportDesc, txtDialogTitle,
          txtReportDetail, txtSubmitOrder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, so id names the first missing view, turned into a readable
    // resource name for the NullPointerException message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
