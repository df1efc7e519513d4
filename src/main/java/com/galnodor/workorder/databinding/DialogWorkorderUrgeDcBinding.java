/*
 * Binds the dialog_workorder_urge_dc layout with the same twelve fields, lookup order and failure
 * handling as the urge dialog binding, but with a different layout resource. inflate produces the
 * view tree and hands its root to bind. bind checks each required child by id and only then calls
 * the private constructor, so every public field is non-null once an instance exists. A layout
 * edit that renames or drops one of these ids makes bind throw a NullPointerException naming it.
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

public final class DialogWorkorderUrgeDcBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Public final fields are read directly by callers; they are fixed at construction and never
   * reassigned.
   */
  @NonNull
  public final RelativeLayout layoutContact;

  @NonNull
  public final RelativeLayout layoutEditText;

  @NonNull
  public final LinearLayout layoutUrgePerson;

  /**
   * No adapter or layout manager is set in this class; the binding only hands the RecyclerView to
   * its user.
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

  @NonNull
  public final EditText txtReportDetail;

  @NonNull
  public final TextView txtSubmitOrder;

  @NonNull
  public final TextView txtUrge;

  private DialogWorkorderUrgeDcBinding(@NonNull RelativeLayout rootView,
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
    // The same RelativeLayout that bind cast; a host adds or shows this view, and every field
    // refers to a view inside it.
    return rootView;
  }

  @NonNull
  public static DialogWorkorderUrgeDcBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false), which gives a detached root with no
    // LayoutParams from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWorkorderUrgeDcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed so that the inflater returns the layout root, which bind needs to
    // cast; a real parent still supplies LayoutParams.
    View root = inflater.inflate(R.layout.dialog_workorder_urge_dc, parent, false);
    // A true attachToParent with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWorkorderUrgeDcBinding bind(@NonNull View rootView) {
    // Every view is required; the first one missing is reported by its resource name.
    int id;
    // On any null lookup, the break leaves id set to the id that failed; the code after the block
    // runs only after such a break.
    missingId: {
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

      // A view with this id but of a different class would raise ClassCastException at this
      // assignment, not the missing-view error.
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

      // The root element of the layout must be a RelativeLayout for this cast to succeed.
      return new DialogWorkorderUrgeDcBinding((RelativeLayout) rootView, layoutContact,
          layoutEditText, layoutUrgePerson, rvUrgePerson, txtCancelOrder, txtContactContent,
          txtDefaultReportDesc, txtDialogTitle, txtMorePerson, txtReportDetail, txtSubmitOrder,
          txtUrge);
    }
    // Example: if only txtReportDetail is missing, nine checks pass and the tenth breaks with id =
    // R.id.txtReportDetail. getResourceName then yields a name of the form
    // package:id/txtReportDetail for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
