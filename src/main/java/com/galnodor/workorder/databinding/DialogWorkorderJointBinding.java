/*
 * Binds the dialog_workorder_joint layout: a RelativeLayout root with twelve required child views,
 * among them a RecyclerView and an EditText. inflate creates the tree and hands it to bind. bind
 * resolves each id in turn and either builds the instance or throws naming the first id it could
 * not resolve. The binding only holds the references. Adapters, listeners and text are all left
 * for the caller to set.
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

public final class DialogWorkorderJointBinding implements ViewBinding {
  /**
   * Root of the joint dialog layout, returned unchanged by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout layoutContact;

  @NonNull
  public final RelativeLayout layoutEditText;

  @NonNull
  public final LinearLayout layoutJointPerson;

  /**
   * Only the reference is held. No adapter or layout manager is set here, so the caller must
   * supply both before the list can show items.
   */
  @NonNull
  public final RecyclerView rvJointPerson;

  @NonNull
  public final TextView txtCancelOrder;

  @NonNull
  public final TextView txtContactContent;

  @NonNull
  public final TextView txtDefaultReportDesc;

  @NonNull
  public final TextView txtDialogTitle;

  @NonNull
  public final TextView txtJoint;

  @NonNull
  public final TextView txtMorePerson;

  /**
   * The only editable field in this binding, while every other text child is a TextView.
   */
  @NonNull
  public final EditText txtReportDetail;

  @NonNull
  public final TextView txtSubmitOrder;

  /**
   * Reachable only from bind, so the twelve child arguments are always lookups that have already
   * been checked for null.
   */
  private DialogWorkorderJointBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layoutContact, @NonNull RelativeLayout layoutEditText,
      @NonNull LinearLayout layoutJointPerson, @NonNull RecyclerView rvJointPerson,
      @NonNull TextView txtCancelOrder, @NonNull TextView txtContactContent,
      @NonNull TextView txtDefaultReportDesc, @NonNull TextView txtDialogTitle,
      @NonNull TextView txtJoint, @NonNull TextView txtMorePerson, @NonNull EditText txtReportDetail,
      @NonNull TextView txtSubmitOrder) {
    this.rootView = rootView;
    this.layoutContact = layoutContact;
    this.layoutEditText = layoutEditText;
    this.layoutJointPerson = layoutJointPerson;
    this.rvJointPerson = rvJointPerson;
    this.txtCancelOrder = txtCancelOrder;
    this.txtContactContent = txtContactContent;
    this.txtDefaultReportDesc = txtDefaultReportDesc;
    this.txtDialogTitle = txtDialogTitle;
    this.txtJoint = txtJoint;
    this.txtMorePerson = txtMorePerson;
    this.txtReportDetail = txtReportDetail;
    this.txtSubmitOrder = txtSubmitOrder;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWorkorderJointBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach. Layout params on the root are then not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWorkorderJointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the layout's RelativeLayout as the return value that bind expects. The
    // parent, when given, is used only to build layout params.
    View root = inflater.inflate(R.layout.dialog_workorder_joint, parent, false);
    // parent must be non-null on this path, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWorkorderJointBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so on a break it names the view that failed.
    int id;
    // The checks run top to bottom and the first null exits the block to the throw. Example: if
    // layoutContact is missing, id stays at R.id.layoutContact and none of the other eleven
    // lookups run.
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

      id = R.id.layoutJointPerson;
      LinearLayout layoutJointPerson = ViewBindings.findChildViewById(rootView, id);
      if (layoutJointPerson == null) {
        break missingId;
      }

      id = R.id.rvJointPerson;
      RecyclerView rvJointPerson = ViewBindings.findChildViewById(rootView, id);
      if (rvJointPerson == null) {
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

      id = R.id.txtJoint;
      TextView txtJoint = ViewBindings.findChildViewById(rootView, id);
      if (txtJoint == null) {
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

      // Cast only once every child is present. A root of another class throws ClassCastException
      // here.
      return new DialogWorkorderJointBinding((RelativeLayout) rootView, layoutContact, layoutEditText,
          layoutJointPerson, rvJointPerson, txtCancelOrder, txtContactContent, txtDefaultReportDesc,
          txtDialogTitle, txtJoint, txtMorePerson, txtReportDetail, txtSubmitOrder);
    }
    // getResourceName yields the full package:type/entry form of the failing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
