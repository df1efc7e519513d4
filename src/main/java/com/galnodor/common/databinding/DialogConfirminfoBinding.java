/*
 * Binds the views of the dialog_confirminfo layout: a title text, cancel and enter buttons, and
 * three Guideline views. The root ConstraintLayout is also exposed as a public field. bind
 * resolves the child ids in order. It builds the binding when all are found and otherwise throws
 * for the first one missing. Both inflate overloads feed their root into bind.
 */
package com.galnodor.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.galnodor.common.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogConfirminfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button confirminfoCancel;

  @NonNull
  public final Button confirminfoEnter;

  @NonNull
  public final TextView confirminfoTitle;

  /**
   * Refers to the same object as rootView, since bind passes the root for both.
   */
  @NonNull
  public final ConstraintLayout container;

  /**
   * Guidelines are child views of the ConstraintLayout, so bind finds them by id like any other
   * widget.
   */
  @NonNull
  public final Guideline guideline10;

  @NonNull
  public final Guideline guideline8;

  @NonNull
  public final Guideline guideline9;

  private DialogConfirminfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button confirminfoCancel, @NonNull Button confirminfoEnter,
      @NonNull TextView confirminfoTitle, @NonNull ConstraintLayout container,
      @NonNull Guideline guideline10, @NonNull Guideline guideline8,
      @NonNull Guideline guideline9) {
    this.rootView = rootView;
    this.confirminfoCancel = confirminfoCancel;
    this.confirminfoEnter = confirminfoEnter;
    this.confirminfoTitle = confirminfoTitle;
    this.container = container;
    this.guideline10 = guideline10;
    this.guideline8 = guideline8;
    this.guideline9 = guideline9;
  }

  /**
   * Returns the root as a ConstraintLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirminfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirminfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides LayoutParams only; the addView below attaches the root only when
    // attachToParent is set.
    View root = inflater.inflate(R.layout.dialog_confirminfo, parent, false);
    // A null parent with attachToParent true throws NullPointerException in addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirminfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.confirminfo_cancel;
      // The search covers the root's descendants only. A root that is not a ViewGroup fails at
      // this first lookup.
      Button confirminfoCancel = ViewBindings.findChildViewById(rootView, id);
      if (confirminfoCancel == null) {
        break missingId;
      }

      id = R.id.confirminfo_enter;
      Button confirminfoEnter = ViewBindings.findChildViewById(rootView, id);
      if (confirminfoEnter == null) {
        break missingId;
      }

      id = R.id.confirminfo_title;
      TextView confirminfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (confirminfoTitle == null) {
        break missingId;
      }

      // The root view itself is the container layout
      ConstraintLayout container = (ConstraintLayout) rootView;

      // The root was cast just above. A ViewGroup root that is not a ConstraintLayout throws
      // ClassCastException before the guideline lookups run.
      id = R.id.guideline10;
      Guideline guideline10 = ViewBindings.findChildViewById(rootView, id);
      if (guideline10 == null) {
        break missingId;
      }

      id = R.id.guideline8;
      Guideline guideline8 = ViewBindings.findChildViewById(rootView, id);
      if (guideline8 == null) {
        break missingId;
      }

      id = R.id.guideline9;
      Guideline guideline9 = ViewBindings.findChildViewById(rootView, id);
      if (guideline9 == null) {
        break missingId;
      }

      return new DialogConfirminfoBinding((ConstraintLayout) rootView, confirminfoCancel,
          confirminfoEnter, confirminfoTitle, container, guideline10, guideline8, guideline9);
    }
    // Converts the id left by the break into its full resource name. For example, a missing
    // guideline9 gives a name ending in id/guideline9.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
