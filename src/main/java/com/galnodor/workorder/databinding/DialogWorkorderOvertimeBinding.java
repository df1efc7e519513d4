/*
 * Inflates the dialog_workorder_overtime layout and wraps its RelativeLayout root and five
 * required child views in one object with public final typed fields. Both inflate overloads end in
 * bind, and bind is the only caller of the private constructor, so a returned instance has every
 * field set to a view found under that root. A missing view stops construction with an exception.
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

import com.contrarywind.view.WheelView;
import com.galnodor.workorder.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogWorkorderOvertimeBinding implements ViewBinding {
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

  /**
   * Typed as the WheelView from the com.contrarywind library, so callers reach its own API without
   * a cast.
   */
  @NonNull
  public final WheelView wheelReason;

  private DialogWorkorderOvertimeBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout layoutInputSearch, @NonNull TextView textViewCancel,
      @NonNull View txtDividerContactor, @NonNull EditText txtSearchContactor,
      @NonNull WheelView wheelReason) {
    this.rootView = rootView;
    this.layoutInputSearch = layoutInputSearch;
    this.textViewCancel = textViewCancel;
    this.txtDividerContactor = txtDividerContactor;
    this.txtSearchContactor = txtSearchContactor;
    this.wheelReason = wheelReason;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Declared as RelativeLayout, narrower than the View the ViewBinding interface returns, so
    // callers need no cast.
    return rootView;
  }

  @NonNull
  public static DialogWorkorderOvertimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWorkorderOvertimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so parent only supplies layout params and attaching happens
    // by hand below; attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_workorder_overtime, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWorkorderOvertimeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by resource name.
    int id;
    // Lookups run in field order and the first null leaves this block, so later ids are never
    // searched: if txtSearchContactor is missing, three lookups succeed, id ends as
    // R.id.txtSearchContactor and wheelReason is not looked up.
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

      id = R.id.wheelReason;
      WheelView wheelReason = ViewBindings.findChildViewById(rootView, id);
      if (wheelReason == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; any other root type throws
      // ClassCastException here, after all five lookups pass.
      return new DialogWorkorderOvertimeBinding((RelativeLayout) rootView, layoutInputSearch,
          textViewCancel, txtDividerContactor, txtSearchContactor, wheelReason);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, so id names the first missing view; bind reports that with a
    // NullPointerException and never returns null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
