/*
 * Inflates or wraps the dialog_workorder_transfer layout and holds typed references to its
 * nineteen child views plus the RelativeLayout root, so callers reach each view through a final
 * field instead of repeated lookups. Both inflate overloads end in bind. bind finds every view by
 * id under the root and calls the private constructor only when all of them are present. A missing
 * view stops binding with a NullPointerException naming its id, so the layout and this class must
 * stay in step whenever either is edited.
 */
package com.galnodor.workorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnodor.workorder.R;

public final class DialogWorkorderTransferBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and handed out only through getRoot. Callers
   * therefore get the same instance that bind checked and cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbTransfer;

  @NonNull
  public final RelativeLayout layoutContact;

  @NonNull
  public final RelativeLayout layoutEditText;

  @NonNull
  public final LinearLayout layoutEstate;

  @NonNull
  public final RelativeLayout layoutEstateContent;

  @NonNull
  public final LinearLayout layoutProperty;

  @NonNull
  public final RelativeLayout layoutQuestionType;

  @NonNull
  public final RelativeLayout layoutTransfer;

  @NonNull
  public final TextView txtAddDivider;

  @NonNull
  public final TextView txtCancelOrder;

  @NonNull
  public final TextView txtContact;

  @NonNull
  public final TextView txtContactContent;

  @NonNull
  public final TextView txtDefaultReportDesc;

  @NonNull
  public final TextView txtDialogTitle;

  @NonNull
  public final TextView txtEstate;

  @NonNull
  public final TextView txtQuestion;

  @NonNull
  public final TextView txtQuestionContent;

  /**
   * The only editable view among these fields; the rest are TextViews, layouts and a CheckBox, so
   * text the user types into the dialog is read from here.
   */
  @NonNull
  public final EditText txtReportDetail;

  @NonNull
  public final TextView txtSubmitOrder;

  /**
   * Private so that every instance comes from bind, which has already checked each argument for
   * null; the constructor itself only stores references.
   */
  private DialogWorkorderTransferBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox cbTransfer, @NonNull RelativeLayout layoutContact,
      @NonNull RelativeLayout layoutEditText, @NonNull LinearLayout layoutEstate,
      @NonNull RelativeLayout layoutEstateContent, @NonNull LinearLayout layoutProperty,
      @NonNull RelativeLayout layoutQuestionType, @NonNull RelativeLayout layoutTransfer,
      @NonNull TextView txtAddDivider, @NonNull TextView txtCancelOrder,
      @NonNull TextView txtContact, @NonNull TextView txtContactContent,
      @NonNull TextView txtDefaultReportDesc, @NonNull TextView txtDialogTitle,
      @NonNull TextView txtEstate, @NonNull TextView txtQuestion,
      @NonNull TextView txtQuestionContent, @NonNull EditText txtReportDetail,
      @NonNull TextView txtSubmitOrder) {
    this.rootView = rootView;
    this.cbTransfer = cbTransfer;
    this.layoutContact = layoutContact;
    this.layoutEditText = layoutEditText;
    this.layoutEstate = layoutEstate;
    this.layoutEstateContent = layoutEstateContent;
    this.layoutProperty = layoutProperty;
    this.layoutQuestionType = layoutQuestionType;
    this.layoutTransfer = layoutTransfer;
    this.txtAddDivider = txtAddDivider;
    this.txtCancelOrder = txtCancelOrder;
    this.txtContact = txtContact;
    this.txtContactContent = txtContactContent;
    this.txtDefaultReportDesc = txtDefaultReportDesc;
    this.txtDialogTitle = txtDialogTitle;
    this.txtEstate = txtEstate;
    this.txtQuestion = txtQuestion;
    this.txtQuestionContent = txtQuestionContent;
    this.txtReportDetail = txtReportDetail;
    this.txtSubmitOrder = txtSubmitOrder;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWorkorderTransferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWorkorderTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view below lets the inflater use parent only to build
    // LayoutParams, while still returning the layout's own root. Inflating with true would return
    // parent instead, and bind would then cast the wrong view.
    View root = inflater.inflate(R.layout.dialog_workorder_transfer, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so a failed lookup throws with the root already added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static DialogWorkorderTransferBinding bind(@NonNull View rootView) {
    // Every view is required; the first one missing is reported by its resource name.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code with id still
    // holding the failed id. Reaching the end of the block means all nineteen views were found.
    missingId: {
      // id is assigned before each lookup so that the value left after a break names the view that
      // was not found.
      id = R.id.cbTransfer;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself, and returns null when rootView is not a ViewGroup. In that case this first lookup
      // fails and the error names cbTransfer.
      CheckBox cbTransfer = ViewBindings.findChildViewById(rootView, id);
      if (cbTransfer == null) {
        break missingId;
      }

      id = R.id.layoutContact;
      RelativeLayout layoutContact = ViewBindings.findChildViewById(rootView, id);
      if (layoutContact == null) {
        break missingId;
      }

      id = R.id.layoutEditText;
      RelativeLayout layoutEditText = ViewBindings.findChildViewById(rootView, id);
      if (layoutEditText == null) {
        break missingId;
      }

      id = R.id.layoutEstate;
      LinearLayout layoutEstate = ViewBindings.findChildViewById(rootView, id);
      if (layoutEstate == null) {
        break missingId;
      }

      id = R.id.layoutEstateContent;
      RelativeLayout layoutEstateContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutEstateContent == null) {
        break missingId;
      }

      id = R.id.layoutProperty;
      LinearLayout layoutProperty = ViewBindings.findChildViewById(rootView, id);
      if (layoutProperty == null) {
        break missingId;
      }

      id = R.id.layoutQuestionType;
      RelativeLayout layoutQuestionType = ViewBindings.findChildViewById(rootView, id);
      if (layoutQuestionType == null) {
        break missingId;
      }

      id = R.id.layoutTransfer;
      RelativeLayout layoutTransfer = ViewBindings.findChildViewById(rootView, id);
      if (layoutTransfer == null) {
        break missingId;
      }

      id = R.id.txtAddDivider;
      TextView txtAddDivider = ViewBindings.findChildViewById(rootView, id);
      if (txtAddDivider == null) {
        break missingId;
      }

      id = R.id.txtCancelOrder;
      TextView txtCancelOrder = ViewBindings.findChildViewById(rootView, id);
      if (txtCancelOrder == null) {
        break missingId;
      }

      id = R.id.txtContact;
      TextView txtContact = ViewBindings.findChildViewById(rootView, id);
      if (txtContact == null) {
        break missingId;
      }

      id = R.id.txtContactContent;
      TextView txtContactContent = ViewBindings.findChildViewById(rootView, id);
      if (txtContactContent == null) {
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

      id = R.id.txtEstate;
      TextView txtEstate = ViewBindings.findChildViewById(rootView, id);
      if (txtEstate == null) {
        break missingId;
      }

      id = R.id.txtQuestion;
      TextView txtQuestion = ViewBindings.findChildViewById(rootView, id);
      if (txtQuestion == null) {
        break missingId;
      }

      id = R.id.txtQuestionContent;
      TextView txtQuestionContent = ViewBindings.findChildViewById(rootView, id);
      if (txtQuestionContent == null) {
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

      // The cast requires the layout's root element to be a RelativeLayout; any other root type
      // throws ClassCastException here even though every child was found.
      return new DialogWorkorderTransferBinding((RelativeLayout) rootView, cbTransfer,
          layoutContact, layoutEditText, layoutEstate, layoutEstateContent, layoutProperty,
          layoutQuestionType, layoutTransfer, txtAddDivider, txtCancelOrder, txtContact,
          txtContactContent, txtDefaultReportDesc, txtDialogTitle, txtEstate, txtQuestion,
          txtQuestionContent, txtReportDetail, txtSubmitOrder);
    }
    // Example: if the layout lacked only txtEstate, the checks pass through txtDialogTitle and the
    // txtEstate lookup breaks out with id set to R.id.txtEstate. getResourceName then turns that
    // id into a name of the form package:id/txtEstate. Checks run in field order, so with several
    // views missing only the first in that order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so the @NonNull result of bind and both inflate overloads
    // holds for every caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
