/*
 * Maps the item_customer_sellist layout to typed fields so callers reach its views without their
 * own id lookups. Either inflate overload builds the view tree and passes its root to bind. bind
 * looks up each required child by id in a fixed order and builds the binding only when every one
 * is found. A missing child stops the search and raises an exception naming the first absent id,
 * so a caller never receives a half-filled binding. All fields are final and set once in the
 * private constructor.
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

public final class ItemCustomerSellistBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; bind stores the same object here and in
   * coordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ConstraintLayout detailcontent;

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
  public final TextView textViewTitle;

  /**
   * view5 and view6 are held as plain View, so bind does no cast for them and accepts any view
   * type under those ids.
   */
  @NonNull
  public final View view5;

  @NonNull
  public final View view6;

  private ItemCustomerSellistBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull ConstraintLayout detailcontent,
      @NonNull Guideline guideline, @NonNull Guideline guideline2, @NonNull Guideline guideline3,
      @NonNull ConstraintLayout headerLayout, @NonNull ConstraintLayout listlayout,
      @NonNull RecyclerView rvDynamic, @NonNull TextView textPopupCancel,
      @NonNull TextView textViewTitle, @NonNull View view5, @NonNull View view6) {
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
    this.textViewTitle = textViewTitle;
    this.view5 = view5;
    this.view6 = view6;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomerSellistBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot apply the layout params declared on the layout's root,
    // and the view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomerSellistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached: the parent, when given, only supplies layout params, and the view
    // is added by hand below. If attachToParent is true while parent is null, addView throws.
    View root = inflater.inflate(R.layout.item_customer_sellist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomerSellistBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found
    int id;
    missingId: {
      // The root itself serves as coordinatorLayout, with no id lookup, so a root that is not a
      // CoordinatorLayout fails here with a ClassCastException before any id is checked.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;
      // Lookups run in this order, so if both detailcontent and guideline are missing, id still
      // holds R.id.detailcontent when the error is raised.
      id = R.id.detailcontent;
      // The helper searches below the root, so each id must belong to a descendant; a null result
      // jumps past the return to the error at the end of the block.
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

      id = R.id.textViewTitle;
      TextView textViewTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.view5;
      View view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      id = R.id.view6;
      View view6 = ViewBindings.findChildViewById(rootView, id);
      if (view6 == null) {
        break missingId;
      }

      return new ItemCustomerSellistBinding((CoordinatorLayout) rootView, coordinatorLayout,
          detailcontent, guideline, guideline2, guideline3, headerLayout, listlayout, rvDynamic,
          textPopupCancel, textViewTitle, view5, view6);
    }
    // Turns the int id into its full resource name for the message; this requires the id to exist
    // in the view's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here instead of returning null keeps the @NonNull promise on every field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
