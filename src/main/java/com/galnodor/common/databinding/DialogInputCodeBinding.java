/*
 * Binds the dialog_input_code layout, whose top view is a LinearLayout rather than a
 * RelativeLayout, to typed fields. These are cancel and confirm texts, a title, a label and an
 * editable code field. Either inflate overload feeds bind, which searches for five descendants in
 * a fixed order and throws NullPointerException naming the first one absent. Otherwise bind builds
 * the binding with the root cast to LinearLayout.
 */
package com.galnodor.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnodor.common.R;

public final class DialogInputCodeBinding implements ViewBinding {
  /**
   * Declared as LinearLayout, so getRoot() returns that type and callers get LinearLayout methods
   * without casting.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtCancelOrder;

  @NonNull
  public final TextView txtConfirmOrder;

  @NonNull
  public final TextView txtDialogTitle;

  @NonNull
  public final TextView txtQrCode;

  /**
   * The only editable field; it must be an EditText in the layout, or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final EditText txtQrCodeContent;

  private DialogInputCodeBinding(@NonNull LinearLayout rootView, @NonNull TextView txtCancelOrder,
      @NonNull TextView txtConfirmOrder, @NonNull TextView txtDialogTitle,
      @NonNull TextView txtQrCode, @NonNull EditText txtQrCodeContent) {
    this.rootView = rootView;
    this.txtCancelOrder = txtCancelOrder;
    this.txtConfirmOrder = txtConfirmOrder;
    this.txtDialogTitle = txtDialogTitle;
    this.txtQrCode = txtQrCode;
    this.txtQrCodeContent = txtQrCodeContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInputCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the caller must add getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInputCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, and attaching is done below only on request; a true flag
    // with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_input_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInputCodeBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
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

      id = R.id.txtQrCode;
      TextView txtQrCode = ViewBindings.findChildViewById(rootView, id);
      if (txtQrCode == null) {
        break missingId;
      }

      id = R.id.txtQrCodeContent;
      EditText txtQrCodeContent = ViewBindings.findChildViewById(rootView, id);
      if (txtQrCodeContent == null) {
        break missingId;
      }

      // The cast happens only after all five lookups, so a top view that is not a LinearLayout
      // fails here with ClassCastException.
      return new DialogInputCodeBinding((LinearLayout) rootView, txtCancelOrder, txtConfirmOrder,
          txtDialogTitle, txtQrCode, txtQrCodeContent);
    }
    // id still holds the ID that failed; e.g. if txtQrCodeContent alone is absent, four lookups
    // succeed and the message names txtQrCodeContent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
