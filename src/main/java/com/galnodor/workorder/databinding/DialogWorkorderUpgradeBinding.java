/*
 * Wraps the dialog_workorder_upgrade layout: inflate builds the view tree and passes its root to
 * bind. bind looks up twelve required child views and stores them, with the RelativeLayout root,
 * in final fields. Callers then read views such as rvUpgradePerson and txtReportDetail straight
 * from the returned object. If any view is absent, binding fails with a NullPointerException
 * naming the first missing id in field order, so the layout and these fields must change together.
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

public final class DialogWorkorderUpgradeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout layoutContact;

  @NonNull
  public final RelativeLayout layoutEditText;

  @NonNull
  public final LinearLayout layoutUpgradePerson;

  /**
   * Only located here; this class sets no adapter or layout manager on the RecyclerView, so the
   * code using the binding has to configure it before it shows rows.
   */
  @NonNull
  public final RecyclerView rvUpgradePerson;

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
  public final TextView txtUpgrade;

  private DialogWorkorderUpgradeBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layoutContact, @NonNull RelativeLayout layoutEditText,
      @NonNull LinearLayout layoutUpgradePerson, @NonNull RecyclerView rvUpgradePerson,
      @NonNull TextView txtCancelOrder, @NonNull TextView txtContactContent,
      @NonNull TextView txtDefaultReportDesc, @NonNull TextView txtDialogTitle,
      @NonNull TextView txtMorePerson, @NonNull EditText txtReportDetail,
      @NonNull TextView txtSubmitOrder, @NonNull TextView txtUpgrade) {
    this.rootView = rootView;
    this.layoutContact = layoutContact;
    this.layoutEditText = layoutEditText;
    this.layoutUpgradePerson = layoutUpgradePerson;
    this.rvUpgradePerson = rvUpgradePerson;
    this.txtCancelOrder = txtCancelOrder;
    this.txtContactContent = txtContactContent;
    this.txtDefaultReportDesc = txtDefaultReportDesc;
    this.txtDialogTitle = txtDialogTitle;
    this.txtMorePerson = txtMorePerson;
    this.txtReportDetail = txtReportDetail;
    this.txtSubmitOrder = txtSubmitOrder;
    this.txtUpgrade = txtUpgrade;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWorkorderUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, giving a detached root with no
    // parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWorkorderUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached even when attaching is requested, so the returned root is the layout's
    // own RelativeLayout and not parent; parent here only supplies LayoutParams.
    View root = inflater.inflate(R.layout.dialog_workorder_upgrade, parent, false);
    // A true attachToParent with a null parent fails at addView before any view is bound.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWorkorderUpgradeBinding bind(@NonNull View rootView) {
    // Every view is required; the first one missing is reported by its resource name.
    int id;
    // Each step records the id and breaks out on null, so after the block id identifies the
    // missing view. The block's last statement returns, so the code after it runs only after a
    // break.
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

      id = R.id.layoutUpgradePerson;
      LinearLayout layoutUpgradePerson = ViewBindings.findChildViewById(rootView, id);
      if (layoutUpgradePerson == null) {
        break missingId;
      }

      // If the layout held a view with this id but of another class, the generic lookup would fail
      // with ClassCastException at this assignment, not with the missing-view error.
      id = R.id.rvUpgradePerson;
      RecyclerView rvUpgradePerson = ViewBindings.findChildViewById(rootView, id);
      if (rvUpgradePerson == null) {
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

      id = R.id.txtUpgrade;
      TextView txtUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (txtUpgrade == null) {
        break missingId;
      }

      // Requires the root element to be a RelativeLayout; the layout is checked against this cast
      // only at run time.
      return new DialogWorkorderUpgradeBinding((RelativeLayout) rootView, layoutContact,
          layoutEditText, layoutUpgradePerson, rvUpgradePerson, txtCancelOrder, txtContactContent,
          txtDefaultReportDesc, txtDialogTitle, txtMorePerson, txtReportDetail, txtSubmitOrder,
          txtUpgrade);
    }
    // Example: a layout without txtMorePerson passes the first eight checks and breaks with id =
    // R.id.txtMorePerson, so the message ends with a name of the form package:id/txtMorePerson.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
