/*
 * Binds the views of the dialog_complainstandard layout: a cancel button, a close image, three
 * text views and a divider. The root is also exposed as a public field of its own. inflate creates
 * the tree and hands the root to bind. bind resolves the child ids in turn, reuses the root for
 * the extra field, and constructs the binding or throws for the first missing id. The private
 * constructor is reached only from bind, so every field is non-null.
 */
package com.galnodor.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galnodor.common.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogComplainstandardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button dialogcompainstandardBtCancel;

  @NonNull
  public final ImageView dialogcompainstandardImvClose;

  @NonNull
  public final TextView dialogcompainstandardTvCohere;

  @NonNull
  public final TextView dialogcompainstandardTvEffective;

  @NonNull
  public final TextView dialogcompainstandardTvUneffective;

  /**
   * Holds the same object as rootView, because bind passes the root for both. Changing one changes
   * what the other sees.
   */
  @NonNull
  public final RelativeLayout guidlediologRvRoot;

  /**
   * Declared as plain View, so any widget type with this id binds.
   */
  @NonNull
  public final View txtDividerContactor;

  private DialogComplainstandardBinding(@NonNull RelativeLayout rootView,
      @NonNull Button dialogcompainstandardBtCancel,
      @NonNull ImageView dialogcompainstandardImvClose,
      @NonNull TextView dialogcompainstandardTvCohere,
      @NonNull TextView dialogcompainstandardTvEffective,
      @NonNull TextView dialogcompainstandardTvUneffective,
      @NonNull RelativeLayout guidlediologRvRoot, @NonNull View txtDividerContactor) {
    this.rootView = rootView;
    this.dialogcompainstandardBtCancel = dialogcompainstandardBtCancel;
    this.dialogcompainstandardImvClose = dialogcompainstandardImvClose;
    this.dialogcompainstandardTvCohere = dialogcompainstandardTvCohere;
    this.dialogcompainstandardTvEffective = dialogcompainstandardTvEffective;
    this.dialogcompainstandardTvUneffective = dialogcompainstandardTvUneffective;
    this.guidlediologRvRoot = guidlediologRvRoot;
    this.txtDividerContactor = txtDividerContactor;
  }

  /**
   * Narrows the return type to RelativeLayout so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root carries no container LayoutParams until it is added
   * somewhere.
   */
  @NonNull
  public static DialogComplainstandardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogComplainstandardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes LayoutParams only; attaching happens in the separate addView step below.
    View root = inflater.inflate(R.layout.dialog_complainstandard, parent, false);
    // attachToParent true with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogComplainstandardBinding bind(@NonNull View rootView) {
    // Updated before every lookup so that a break leaves the failing id here for the error
    // message.
    int id;
    missingId: {
      id = R.id.dialogcompainstandard_bt_cancel;
      // findChildViewById looks only among the root's descendants. A root that is not a ViewGroup
      // returns null here, so this first lookup reports the failure.
      Button dialogcompainstandardBtCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogcompainstandardBtCancel == null) {
        break missingId;
      }

      id = R.id.dialogcompainstandard_imv_close;
      ImageView dialogcompainstandardImvClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogcompainstandardImvClose == null) {
        break missingId;
      }

      id = R.id.dialogcompainstandard_tv_cohere;
      TextView dialogcompainstandardTvCohere = ViewBindings.findChildViewById(rootView, id);
      if (dialogcompainstandardTvCohere == null) {
        break missingId;
      }

      id = R.id.dialogcompainstandard_tv_effective;
      TextView dialogcompainstandardTvEffective = ViewBindings.findChildViewById(rootView, id);
      if (dialogcompainstandardTvEffective == null) {
        break missingId;
      }

      id = R.id.dialogcompainstandard_tv_uneffective;
      TextView dialogcompainstandardTvUneffective = ViewBindings.findChildViewById(rootView, id);
      if (dialogcompainstandardTvUneffective == null) {
        break missingId;
      }

      // The root view itself is the guidlediolog_rv_root layout
      RelativeLayout guidlediologRvRoot = (RelativeLayout) rootView;

      // The root has already been cast by this point. A ViewGroup root of another type throws
      // ClassCastException before this lookup runs, while a missing divider still gives the
      // missing-view error.
      id = R.id.txtDividerContactor;
      View txtDividerContactor = ViewBindings.findChildViewById(rootView, id);
      if (txtDividerContactor == null) {
        break missingId;
      }

      return new DialogComplainstandardBinding((RelativeLayout) rootView,
          dialogcompainstandardBtCancel, dialogcompainstandardImvClose,
          dialogcompainstandardTvCohere, dialogcompainstandardTvEffective,
          dialogcompainstandardTvUneffective, guidlediologRvRoot, txtDividerContactor);
    }
    // Reached only via break. getResourceName gives the package:type/entry form; for example, a
    // missing close image reports a name ending in id/dialogcompainstandard_imv_close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
