/*
 * Inflates the dialog_workorder_send layout and keeps its RelativeLayout root plus eleven required
 * descendants in public final fields: two RelativeLayouts and nine TextViews. Both inflate
 * overloads lead to bind, which finds each view by id under the root and builds the object through
 * the private constructor only when all are present. Callers then use the fields directly.
 */
package com.galnodor.workorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galnodor.workorder.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogWorkorderSendBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout layoutContact;

  @NonNull
  public final RelativeLayout layoutQuestion;

  /**
   * Declared as a TextView, as is txtAddDivider2, so both are bound with TextView typing whatever
   * role they play in the layout.
   */
  @NonNull
  public final TextView txtAddDivider;

  @NonNull
  public final TextView txtAddDivider2;

  @NonNull
  public final TextView txtCancelOrder;

  @NonNull
  public final TextView txtContact;

  @NonNull
  public final TextView txtContactContent;

  @NonNull
  public final TextView txtDialogTitle;

  @NonNull
  public final TextView txtQuestion;

  @NonNull
  public final TextView txtQuestionContent;

  @NonNull
  public final TextView txtSubmitOrder;

  private DialogWorkorderSendBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layoutContact, @NonNull RelativeLayout layoutQuestion,
      @NonNull TextView txtAddDivider, @NonNull TextView txtAddDivider2,
      @NonNull TextView txtCancelOrder, @NonNull TextView txtContact,
      @NonNull TextView txtContactContent, @NonNull TextView txtDialogTitle,
      @NonNull TextView txtQuestion, @NonNull TextView txtQuestionContent,
      @NonNull TextView txtSubmitOrder) {
    this.rootView = rootView;
    this.layoutContact = layoutContact;
    this.layoutQuestion = layoutQuestion;
    this.txtAddDivider = txtAddDivider;
    this.txtAddDivider2 = txtAddDivider2;
    this.txtCancelOrder = txtCancelOrder;
    this.txtContact = txtContact;
    this.txtContactContent = txtContactContent;
    this.txtDialogTitle = txtDialogTitle;
    this.txtQuestion = txtQuestion;
    this.txtQuestionContent = txtQuestionContent;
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
  public static DialogWorkorderSendBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root has no container layout params and is left unattached for the
    // caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWorkorderSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so parent only supplies layout params and attaching happens
    // by hand below; attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_workorder_send, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWorkorderSendBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by resource name.
    int id;
    // Lookups run in field order and the first null leaves this block: if txtAddDivider2 is
    // missing, three lookups succeed, id ends as R.id.txtAddDivider2, and the last seven ids are
    // never searched.
    missingId: {
      id = R.id.layoutContact;
      RelativeLayout layoutContact = ViewBindings.findChildViewById(rootView, id);
      if (layoutContact == null) {
        break missingId;
      }

      id = R.id.layoutQuestion;
      RelativeLayout layoutQuestion = ViewBindings.findChildViewById(rootView, id);
      if (layoutQuestion == null) {
        break missingId;
      }

      id = R.id.txtAddDivider;
      TextView txtAddDivider = ViewBindings.findChildViewById(rootView, id);
      if (txtAddDivider == null) {
        break missingId;
      }

      id = R.id.txtAddDivider2;
      TextView txtAddDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (txtAddDivider2 == null) {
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

      id = R.id.txtDialogTitle;
      TextView txtDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtDialogTitle == null) {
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

      id = R.id.txtSubmitOrder;
      TextView txtSubmitOrder = ViewBindings.findChildViewById(rootView, id);
      if (txtSubmitOrder == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; another root type throws
      // ClassCastException here, after all eleven lookups pass.
      return new DialogWorkorderSendBinding((RelativeLayout) rootView, layoutContact, layoutQuestion,
          txtAddDivider, txtAddDivider2, txtCancelOrder, txtContact, txtContactContent,
          txtDialogTitle, txtQuestion, txtQuestionContent, txtSubmitOrder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, so id names the first missing view; bind reports it with a
    // NullPointerException and never returns null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
