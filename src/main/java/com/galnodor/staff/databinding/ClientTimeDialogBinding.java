/*
 * Binds the client_time_dialog layout, a LinearLayout holding a PickView and three TextViews. bind
 * checks the four ids in order and builds the object only when all are present, so the public
 * fields can be used without null tests.
 */
package com.galnodor.staff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galnodor.staff.R;
import com.galnodor.staff.client.widget.PickView;

import k0.a_2;
import k0.b_2;

public final class ClientTimeDialogBinding implements a_2 {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PickView pvPickView;

  @NonNull
  public final TextView tvDialogTitle;

  @NonNull
  public final TextView tvSexdialogCancel;

  @NonNull
  public final TextView tvSexdialogSure;

  /**
   * The constructor is private, so bind is the only path to an instance and every stored view has
   * already passed its null check.
   */
  private ClientTimeDialogBinding(@NonNull LinearLayout rootView, @NonNull PickView pvPickView,
      @NonNull TextView tvDialogTitle, @NonNull TextView tvSexdialogCancel,
      @NonNull TextView tvSexdialogSure) {
    this.rootView = rootView;
    this.pvPickView = pvPickView;
    this.tvDialogTitle = tvDialogTitle;
    this.tvSexdialogCancel = tvSexdialogCancel;
    this.tvSexdialogSure = tvSexdialogSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClientTimeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClientTimeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself, so a given parent only supplies layout parameters.
    // Passing attachToParent true with a null parent reaches addView on null.
    View root = inflater.inflate(R.layout.client_time_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClientTimeDialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // A break jumps past the return to the exception code, with id naming the view that was not
    // found. For example, a layout without tv_sexdialog_sure gets there after three successful
    // lookups.
    missingId: {
      id = R.id.pvPickView;
      PickView pvPickView = b_2.a(rootView, id);
      if (pvPickView == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TextView tvDialogTitle = b_2.a(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      id = R.id.tv_sexdialog_cancel;
      TextView tvSexdialogCancel = b_2.a(rootView, id);
      if (tvSexdialogCancel == null) {
        break missingId;
      }

      id = R.id.tv_sexdialog_sure;
      TextView tvSexdialogSure = b_2.a(rootView, id);
      if (tvSexdialogSure == null) {
        break missingId;
      }

      // The cast to LinearLayout comes last, so a root of another type throws ClassCastException
      // only once all four children exist.
      return new ClientTimeDialogBinding((LinearLayout) rootView, pvPickView, tvDialogTitle,
          tvSexdialogCancel, tvSexdialogSure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
