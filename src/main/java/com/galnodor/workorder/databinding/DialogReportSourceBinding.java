/*
 * Binds dialog_report_source, a RelativeLayout root with a search row, a cancel TextView, a
 * divider, a search EditText and a WheelView, into a holder with final, non-null fields. It has
 * the same shape as DialogCloseReasonBinding, but without a RecyclerView and with wheelSource in
 * place of wheelReason. Both inflate overloads end in bind, which checks the five children in a
 * fixed order and throws on the first one it cannot find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.contrarywind.view.WheelView;
import com.galnodor.workorder.R;

public final class DialogReportSourceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layoutInputSearch;

  @NonNull
  public final TextView textViewCancel;

  @NonNull
  public final View txtDividerContactor;

  @NonNull
  public final EditText txtSearchContactor;

  @NonNull
  public final WheelView wheelSource;

  /**
   * Private, so instances come only from bind, which has already rejected null views.
   */
  private DialogReportSourceBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout layoutInputSearch, @NonNull TextView textViewCancel,
      @NonNull View txtDividerContactor, @NonNull EditText txtSearchContactor,
      @NonNull WheelView wheelSource) {
    this.rootView = rootView;
    this.layoutInputSearch = layoutInputSearch;
    this.textViewCancel = textViewCancel;
    this.txtDividerContactor = txtDividerContactor;
    this.txtSearchContactor = txtSearchContactor;
    this.wheelSource = wheelSource;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReportSourceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReportSourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached by the inflater itself; if attachToParent is true, addView below attaches the
    // root and needs a non-null parent, otherwise it throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_report_source, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReportSourceBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported.
    int id;
    // Lookups run from layoutInputSearch to wheelSource, and if several are missing the message
    // names only the earliest in this order. For example, with textViewCancel and wheelSource both
    // absent, it reports textViewCancel.
    missingId: {
      id = R.id.layoutInputSearch;
      LinearLayout layoutInputSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutInputSearch == null) {
        break missingId;
      }

      id = R.id.textViewCancel;
      TextView textViewCancel = ViewBindings.findChildViewById(rootView, id);
      if (textViewCancel == null) {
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

      id = R.id.wheelSource;
      WheelView wheelSource = ViewBindings.findChildViewById(rootView, id);
      if (wheelSource == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other type throws ClassCastException at this cast.
      return new DialogReportSourceBinding((RelativeLayout) rootView, layoutInputSearch,
          textViewCancel, txtDividerContactor, txtSearchContactor, wheelSource);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
