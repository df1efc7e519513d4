/*
 * Inflates the dialog_workorder_result layout and holds its RelativeLayout root plus twelve
 * required descendants in public final fields. The descendants are two plain View dividers, three
 * RelativeLayouts and seven TextViews; none of them is an EditText, so the binding exposes no
 * text-entry field. Both inflate overloads end in bind, which resolves every id before calling the
 * private constructor. A missing id throws instead of yielding a partial binding.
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

public final class DialogWorkorderResultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A plain View rather than a TextView, so only generic View calls apply to this divider, as with
   * unDoneDivider.
   */
  @NonNull
  public final View doneDivider;

  @NonNull
  public final RelativeLayout layoutDone;

  @NonNull
  public final RelativeLayout layoutHeader;

  @NonNull
  public final RelativeLayout layoutUndone;

  @NonNull
  public final TextView txtCancelOrder;

  @NonNull
  public final TextView txtDialogTitle;

  @NonNull
  public final TextView txtDone;

  @NonNull
  public final TextView txtDoneTag;

  @NonNull
  public final TextView txtSubmitOrder;

  @NonNull
  public final TextView txtUnDone;

  @NonNull
  public final TextView txtUnDoneTag;

  @NonNull
  public final View unDoneDivider;

  private DialogWorkorderResultBinding(@NonNull RelativeLayout rootView, @NonNull View doneDivider,
      @NonNull RelativeLayout layoutDone, @NonNull RelativeLayout layoutHeader,
      @NonNull RelativeLayout layoutUndone, @NonNull TextView txtCancelOrder,
      @NonNull TextView txtDialogTitle, @NonNull TextView txtDone, @NonNull TextView txtDoneTag,
      @NonNull TextView txtSubmitOrder, @NonNull TextView txtUnDone, @NonNull TextView txtUnDoneTag,
      @NonNull View unDoneDivider) {
    this.rootView = rootView;
    this.doneDivider = doneDivider;
    this.layoutDone = layoutDone;
    this.layoutHeader = layoutHeader;
    this.layoutUndone = layoutUndone;
    this.txtCancelOrder = txtCancelOrder;
    this.txtDialogTitle = txtDialogTitle;
    this.txtDone = txtDone;
    this.txtDoneTag = txtDoneTag;
    this.txtSubmitOrder = txtSubmitOrder;
    this.txtUnDone = txtUnDone;
    this.txtUnDoneTag = txtUnDoneTag;
    this.unDoneDivider = unDoneDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Declared as RelativeLayout, narrower than the View the ViewBinding interface returns, so
    // callers need no cast.
    return rootView;
  }

  @NonNull
  public static DialogWorkorderResultBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root has no container layout params and is left unattached for the
    // caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWorkorderResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so parent only supplies layout params and attaching happens
    // by hand below; attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_workorder_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWorkorderResultBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by resource name.
    int id;
    // Lookups run in field order and the first null leaves this block; unDoneDivider is checked
    // last, so if only it is missing, eleven lookups succeed before id ends as R.id.unDoneDivider.
    missingId: {
      id = R.id.doneDivider;
      View doneDivider = ViewBindings.findChildViewById(rootView, id);
      if (doneDivider == null) {
        break missingId;
      }

      id = R.id.layoutDone;
      RelativeLayout layoutDone = ViewBindings.findChildViewById(rootView, id);
      if (layoutDone == null) {
        break missingId;
      }

      id = R.id.layoutHeader;
      RelativeLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.layoutUndone;
      RelativeLayout layoutUndone = ViewBindings.findChildViewById(rootView, id);
      if (layoutUndone == null) {
        break missingId;
      }

      id = R.id.txtCancelOrder;
      TextView txtCancelOrder = ViewBindings.findChildViewById(rootView, id);
      if (txtCancelOrder == null) {
        break missingId;
      }

      id = R.id.txtDialogTitle;
      TextView txtDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtDialogTitle == null) {
        break missingId;
      }

      id = R.id.txtDone;
      TextView txtDone = ViewBindings.findChildViewById(rootView, id);
      if (txtDone == null) {
        break missingId;
      }

      id = R.id.txtDoneTag;
      TextView txtDoneTag = ViewBindings.findChildViewById(rootView, id);
      if (txtDoneTag == null) {
        break missingId;
      }

      id = R.id.txtSubmitOrder;
      TextView txtSubmitOrder = ViewBindings.findChildViewById(rootView, id);
      if (txtSubmitOrder == null) {
        break missingId;
      }

      id = R.id.txtUnDone;
      TextView txtUnDone = ViewBindings.findChildViewById(rootView, id);
      if (txtUnDone == null) {
        break missingId;
      }

      id = R.id.txtUnDoneTag;
      TextView txtUnDoneTag = ViewBindings.findChildViewById(rootView, id);
      if (txtUnDoneTag == null) {
        break missingId;
      }

      id = R.id.unDoneDivider;
      View unDoneDivider = ViewBindings.findChildViewById(rootView, id);
      if (unDoneDivider == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; another root type throws
      // ClassCastException here, after all twelve lookups pass.
      return new DialogWorkorderResultBinding((RelativeLayout) rootView, doneDivider, layoutDone,
          layoutHeader, layoutUndone, txtCancelOrder, txtDialogTitle, txtDone, txtDoneTag,
          txtSubmitOrder, txtUnDone, txtUnDoneTag, unDoneDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, so id names the first missing view; the failure surfaces as a
    // NullPointerException carrying its resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
