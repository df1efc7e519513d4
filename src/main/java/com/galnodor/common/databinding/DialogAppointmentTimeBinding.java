/*
 * Wraps the dialog_appointment_time layout, whose root is a RelativeLayout, and exposes its title
 * area, the cancel and confirm texts, a search input and the two WheelView fields wheelDate and
 * wheelTime. Either inflate overload inflates the layout and passes the root to bind. bind checks
 * ten children in field order and builds the binding only when all of them are present. Otherwise
 * it throws with the resource name of the first missing id.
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

import com.contrarywind.view.WheelView;
import com.galnodor.common.R;

public final class DialogAppointmentTimeBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view to RelativeLayout only after every lookup succeeds,
   * so a wrong root type with all children present fails with ClassCastException instead of the
   * missing-view message.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layoutInputSearch;

  @NonNull
  public final RelativeLayout layoutTitle;

  @NonNull
  public final TextView textViewCancel;

  @NonNull
  public final TextView txtCancel;

  @NonNull
  public final TextView txtConfirm;

  @NonNull
  public final TextView txtDialogTitle;

  @NonNull
  public final View txtDividerContactor;

  @NonNull
  public final EditText txtSearchContactor;

  @NonNull
  public final WheelView wheelDate;

  @NonNull
  public final WheelView wheelTime;

  /**
   * Private, so instances come only from bind, after each view has been checked for null.
   */
  private DialogAppointmentTimeBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout layoutInputSearch, @NonNull RelativeLayout layoutTitle,
      @NonNull TextView textViewCancel, @NonNull TextView txtCancel, @NonNull TextView txtConfirm,
      @NonNull TextView txtDialogTitle, @NonNull View txtDividerContactor,
      @NonNull EditText txtSearchContactor, @NonNull WheelView wheelDate,
      @NonNull WheelView wheelTime) {
    this.rootView = rootView;
    this.layoutInputSearch = layoutInputSearch;
    this.layoutTitle = layoutTitle;
    this.textViewCancel = textViewCancel;
    this.txtCancel = txtCancel;
    this.txtConfirm = txtConfirm;
    this.txtDialogTitle = txtDialogTitle;
    this.txtDividerContactor = txtDividerContactor;
    this.txtSearchContactor = txtSearchContactor;
    this.wheelDate = wheelDate;
    this.wheelTime = wheelTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAppointmentTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAppointmentTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only. Passing false makes the call return the layout's
    // root, which is what bind must receive.
    View root = inflater.inflate(R.layout.dialog_appointment_time, parent, false);
    // The root is added before binding, so it stays in parent even if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAppointmentTimeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each null result breaks out with id naming the view that was not found. Falling through to
    // the return means all ten were found.
    missingId: {
      id = R.id.layoutInputSearch;
      LinearLayout layoutInputSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutInputSearch == null) {
        break missingId;
      }

      id = R.id.layoutTitle;
      RelativeLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.textViewCancel;
      TextView textViewCancel = ViewBindings.findChildViewById(rootView, id);
      if (textViewCancel == null) {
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

      id = R.id.txtDividerContactor;
      View txtDividerContactor = ViewBindings.findChildViewById(rootView, id);
      if (txtDividerContactor == null) {
        break missingId;
      }

      id = R.id.txtSearchContactor;
      EditText txtSearchContactor = ViewBindings.findChildViewById(rootView, id);
      if (txtSearchContactor == null) {
        break missingId;
      }

      id = R.id.wheelDate;
      WheelView wheelDate = ViewBindings.findChildViewById(rootView, id);
      if (wheelDate == null) {
        break missingId;
      }

      id = R.id.wheelTime;
      WheelView wheelTime = ViewBindings.findChildViewById(rootView, id);
      if (wheelTime == null) {
        break missingId;
      }

      return new DialogAppointmentTimeBinding((RelativeLayout) rootView, layoutInputSearch,
          layoutTitle, textViewCancel, txtCancel, txtConfirm, txtDialogTitle, txtDividerContactor,
          txtSearchContactor, wheelDate, wheelTime);
    }
    // Example: if every view up to wheelDate is found and wheelTime is absent, id holds
    // R.id.wheelTime and the message ends with its package:id/wheelTime name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
