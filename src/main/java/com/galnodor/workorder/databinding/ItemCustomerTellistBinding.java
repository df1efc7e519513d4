/*
 * Maps the item_customer_tellist layout to typed fields: a CoordinatorLayout root with header and
 * list sections, three guidelines, a RecyclerView and two text views. Both inflate overloads build
 * the tree and pass its root to bind. bind checks each required child in a fixed order and returns
 * a binding only when all are present. Otherwise it throws with the name of the first missing id,
 * so callers can rely on every field being non-null.
 */
package com.galnodor.workorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.galnodor.workorder.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemCustomerTellistBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Same object as rootView: bind casts the root into both fields rather than looking it up.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ConstraintLayout detailcontent;

  /**
   * The three guidelines are looked up and required like any other child, so a layout lacking any
   * one of them fails to bind.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ConstraintLayout listlayout;

  @NonNull
  public final RecyclerView rvDynamic;

  @NonNull
  public final TextView textPopupCancel;

  @NonNull
  public final TextView textView30;

  @NonNull
  public final View view5;

  @NonNull
  public final View view6;

  private ItemCustomerTellistBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull ConstraintLayout detailcontent,
      @NonNull Guideline guideline, @NonNull Guideline guideline2, @NonNull Guideline guideline3,
      @NonNull ConstraintLayout headerLayout, @NonNull ConstraintLayout listlayout,
      @NonNull RecyclerView rvDynamic, @NonNull TextView textPopupCancel,
      @NonNull TextView textView30, @NonNull View view5, @NonNull View view6) {
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.detailcontent = detailcontent;
    this.guideline = guideline;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.headerLayout = headerLayout;
    this.listlayout = listlayout;
    this.rvDynamic = rvDynamic;
    this.textPopupCancel = textPopupCancel;
    this.textView30 = textView30;
    this.view5 = view5;
    this.view6 = view6;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomerTellistBinding inflate(@NonNull LayoutInflater inflater) {
    // Single-argument form: with no parent, the root's XML layout params are not applied and the
    // view stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomerTellistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches on its own; the parent only provides layout params, and the manual
    // addView below runs only on request, throwing if parent is null.
    View root = inflater.inflate(R.layout.item_customer_tellist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomerTellistBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found
    int id;
    missingId: {
      // A root that is not a CoordinatorLayout throws ClassCastException here, before any
      // missing-view check runs.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;
      // Each step first sets id, then looks it up, so when several children are missing the
      // reported id is the earliest in this sequence.
      id = R.id.detailcontent;
      ConstraintLayout detailcontent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (detailcontent == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      ConstraintLayout headerLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.listlayout;
      ConstraintLayout listlayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (listlayout == null) {
        break missingId;
      }

      id = R.id.rv_dynamic;
      RecyclerView rvDynamic = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvDynamic == null) {
        break missingId;
      }

      id = R.id.textPopupCancel;
      TextView textPopupCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textPopupCancel == null) {
        break missingId;
      }

      id = R.id.textView30;
      TextView textView30 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView30 == null) {
        break missingId;
      }

      id = R.id.view5;
      // No cast is needed for view5 and view6, so any view type under these ids satisfies the
      // binding.
      View view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      id = R.id.view6;
      View view6 = ViewBindings.findChildViewById(rootView, id);
      if (view6 == null) {
        break missingId;
      }

      return new ItemCustomerTellistBinding((CoordinatorLayout) rootView, coordinatorLayout,
          detailcontent, guideline, guideline2, guideline3, headerLayout, listlayout, rvDynamic,
          textPopupCancel, textView30, view5, view6);
    }
    // Reached only through a break, with id holding the child that was not found; the lookup needs
    // the id to exist in the view's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps every @NonNull field populated.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
