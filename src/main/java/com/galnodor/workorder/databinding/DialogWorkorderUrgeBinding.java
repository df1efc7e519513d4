/*
 * Binds the dialog_workorder_urge layout to typed fields: inflate creates the tree, bind finds
 * twelve required views under its RelativeLayout root, and the private constructor stores them.
 * The field set and lookup order match the urge_dc binding one for one, and only the inflated
 * layout resource differs. A view missing from the layout makes bind throw a NullPointerException
 * carrying that view's resource name.
 */
package com.galnodor.workorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnodor.workorder.R;

public final class DialogWorkorderUrgeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout layoutContact;

  @NonNull
  public final RelativeLayout layoutEditText;

  @NonNull
  public final LinearLayout layoutUrgePerson;

  /**
   * Found but not configured here; an adapter and layout manager have to come from the code that
   * uses the binding.
   */
  @NonNull
  public final RecyclerView rvUrgePerson;

  @NonNull
  public final TextView txtCancelOrder;

  @NonNull
  public final TextView txtContactContent;

  @NonNull
  public final TextView txtDefaultReportDesc;

  @NonNull
  public final TextView txtDialogTitle;

  @NonNull
  public final TextView txtMorePerson;

  /**
   * The only input view here; the other fields are TextViews, layouts and a RecyclerView, so
   * report text is read from this EditText.
   */
  @NonNull
  public final EditText txtReportDetail;

  @NonNull
  public final TextView txtSubmitOrder;

  @NonNull
  public final TextView txtUrge;

  /**
   * Private constructor, so instances exist only after bind has proved every argument non-null.
   */
  private DialogWorkorderUrgeBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layoutContact, @NonNull RelativeLayout layoutEditText,
      @NonNull LinearLayout layoutUrgePerson, @NonNull RecyclerView rvUrgePerson,
      @NonNull TextView txtCancelOrder, @NonNull TextView txtContactContent,
      @NonNull TextView txtDefaultReportDesc, @NonNull TextView txtDialogTitle,
      @NonNull TextView txtMorePerson, @NonNull EditText txtReportDetail,
      @NonNull TextView txtSubmitOrder, @NonNull TextView txtUrge) {
    this.rootView = rootView;
    this.layoutContact = layoutContact;
    this.layoutEditText = layoutEditText;
    this.layoutUrgePerson = layoutUrgePerson;
    this.rvUrgePerson = rvUrgePerson;
    this.txtCancelOrder = txtCancelOrder;
    this.txtContactContent = txtContactContent;
    this.txtDefaultReportDesc = txtDefaultReportDesc;
    this.txtDialogTitle = txtDialogTitle;
    this.txtMorePerson = txtMorePerson;
    this.txtReportDetail = txtReportDetail;
    this.txtSubmitOrder = txtSubmitOrder;
    this.txtUrge = txtUrge;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWorkorderUrgeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWorkorderUrgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater, so the returned root is always the
    // layout's RelativeLayout; attaching is done by hand below.
    View root = inflater.inflate(R.layout.dialog_workorder_urge, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    // bind runs after addView, so a binding failure leaves the root already inside parent.
    return bind(root);
  }

  @NonNull
  public static DialogWorkorderUrgeBinding bind(@NonNull View rootView) {
    // Every view is required; the first one missing is reported by its resource name.
    int id;
    // id carries the current lookup's resource id out of the block. Only a break reaches the code
    // after it, since the block's last statement returns.
    missingId: {
      // This first lookup also fails when rootView is not a ViewGroup, because findChildViewById
      // only searches a view's children; the error then names layoutContact.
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

      id = R.id.layoutUrgePerson;
      LinearLayout layoutUrgePerson = ViewBindings.findChildViewById(rootView, id);
      if (layoutUrgePerson == null) {
        break missingId;
      }

      id = R.id.rvUrgePerson;
      RecyclerView rvUrgePerson = ViewBindings.findChildViewById(rootView, id);
      if (rvUrgePerson == null) {
        break missingId;
      }

      id = R.id.txtCancelOrder;
      TextView txtCancelOrder = ViewBindings.findChildViewById(rootView, id);
      if (txtCancelOrder == null) {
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

      id = R.id.txtMorePerson;
      TextView txtMorePerson = ViewBindings.findChildViewById(rootView, id);
      if (txtMorePerson == null) {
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

      id = R.id.txtUrge;
      TextView txtUrge = ViewBindings.findChildViewById(rootView, id);
      if (txtUrge == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a RelativeLayout; otherwise
      // ClassCastException is thrown after all lookups have passed.
      return new DialogWorkorderUrgeBinding((RelativeLayout) rootView, layoutContact,
          layoutEditText, layoutUrgePerson, rvUrgePerson, txtCancelOrder, txtContactContent,
          txtDefaultReportDesc, txtDialogTitle, txtMorePerson, txtReportDetail, txtSubmitOrder,
          txtUrge);
    }
    // Example: with both rvUrgePerson and txtUrge missing, the rvUrgePerson check breaks first.
    // Only its name, of the form package:id/rvUrgePerson, reaches the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
