/*
 * Holds typed references to the views of the dialog_accountability layout, so callers reach its
 * button, close image, text views and divider without looking them up by id. Either inflate
 * overload inflates the layout and hands the root to bind, or callers can call bind directly on a
 * root they already inflated. bind checks the required children in a fixed order and either builds
 * the binding or throws with the name of the first missing id, so a returned instance never holds
 * a null view. The references are final and never change after construction.
 */
package com.galnodor.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnodor.common.R;

public final class DialogAccountabilityBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given view to LinearLayout, so any other root type fails
   * with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button accountabilityBtCancel;

  @NonNull
  public final ImageView accountabilityImvClose;

  /**
   * Refers to the same object as rootView, because bind casts the root itself instead of searching
   * for a child with this id.
   */
  @NonNull
  public final LinearLayout accountabilityRvRoot;

  @NonNull
  public final TextView accountabilityTvCustomer;

  @NonNull
  public final TextView accountabilityTvEnvironment;

  @NonNull
  public final TextView accountabilityTvManager;

  @NonNull
  public final TextView accountabilityTvOrder;

  @NonNull
  public final TextView accountabilityTvOther;

  @NonNull
  public final TextView accountabilityTvProject;

  @NonNull
  public final TextView accountabilityTvRepare;

  @NonNull
  public final View txtDividerContactor;

  /**
   * Private, so bind is the only way to create a binding, and every argument has already passed
   * its null check there.
   */
  private DialogAccountabilityBinding(@NonNull LinearLayout rootView,
      @NonNull Button accountabilityBtCancel, @NonNull ImageView accountabilityImvClose,
      @NonNull LinearLayout accountabilityRvRoot, @NonNull TextView accountabilityTvCustomer,
      @NonNull TextView accountabilityTvEnvironment, @NonNull TextView accountabilityTvManager,
      @NonNull TextView accountabilityTvOrder, @NonNull TextView accountabilityTvOther,
      @NonNull TextView accountabilityTvProject, @NonNull TextView accountabilityTvRepare,
      @NonNull View txtDividerContactor) {
    this.rootView = rootView;
    this.accountabilityBtCancel = accountabilityBtCancel;
    this.accountabilityImvClose = accountabilityImvClose;
    this.accountabilityRvRoot = accountabilityRvRoot;
    this.accountabilityTvCustomer = accountabilityTvCustomer;
    this.accountabilityTvEnvironment = accountabilityTvEnvironment;
    this.accountabilityTvManager = accountabilityTvManager;
    this.accountabilityTvOrder = accountabilityTvOrder;
    this.accountabilityTvOther = accountabilityTvOther;
    this.accountabilityTvProject = accountabilityTvProject;
    this.accountabilityTvRepare = accountabilityTvRepare;
    this.txtDividerContactor = txtDividerContactor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAccountabilityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAccountabilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout parameters for the root. Passing false makes
    // inflate return the layout's own root rather than parent, and bind needs that root.
    View root = inflater.inflate(R.layout.dialog_accountability, parent, false);
    // Adding happens before bind runs, so a layout that lacks a required view is already in parent
    // when bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findChildViewById searches rootView's children and their descendants but never matches
   * rootView itself, which is why the root is cast rather than looked up.
   */
  @NonNull
  public static DialogAccountabilityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each failed lookup breaks out with id still set to the view it was searching for. Reaching
    // the return means all ten lookups found their view.
    missingId: {
      id = R.id.accountability_bt_cancel;
      Button accountabilityBtCancel = ViewBindings.findChildViewById(rootView, id);
      if (accountabilityBtCancel == null) {
        break missingId;
      }

      id = R.id.accountability_imv_close;
      ImageView accountabilityImvClose = ViewBindings.findChildViewById(rootView, id);
      if (accountabilityImvClose == null) {
        break missingId;
      }

      // The cast happens before the remaining lookups, so a root that is not a LinearLayout throws
      // ClassCastException even when later ids are also missing.
      LinearLayout accountabilityRvRoot = (LinearLayout) rootView;

      id = R.id.accountability_tv_customer;
      TextView accountabilityTvCustomer = ViewBindings.findChildViewById(rootView, id);
      if (accountabilityTvCustomer == null) {
        break missingId;
      }

      id = R.id.accountability_tv_environment;
      TextView accountabilityTvEnvironment = ViewBindings.findChildViewById(rootView, id);
      if (accountabilityTvEnvironment == null) {
        break missingId;
      }

      id = R.id.accountability_tv_manager;
      TextView accountabilityTvManager = ViewBindings.findChildViewById(rootView, id);
      if (accountabilityTvManager == null) {
        break missingId;
      }

      id = R.id.accountability_tv_order;
      TextView accountabilityTvOrder = ViewBindings.findChildViewById(rootView, id);
      if (accountabilityTvOrder == null) {
        break missingId;
      }

      id = R.id.accountability_tv_other;
      TextView accountabilityTvOther = ViewBindings.findChildViewById(rootView, id);
      if (accountabilityTvOther == null) {
        break missingId;
      }

      id = R.id.accountability_tv_project;
      TextView accountabilityTvProject = ViewBindings.findChildViewById(rootView, id);
      if (accountabilityTvProject == null) {
        break missingId;
      }

      id = R.id.accountability_tv_repare;
      TextView accountabilityTvRepare = ViewBindings.findChildViewById(rootView, id);
      if (accountabilityTvRepare == null) {
        break missingId;
      }

      id = R.id.txtDividerContactor;
      View txtDividerContactor = ViewBindings.findChildViewById(rootView, id);
      if (txtDividerContactor == null) {
        break missingId;
      }

      // The root is cast again for the rootView field, so rootView and accountabilityRvRoot are
      // the same LinearLayout.
      return new DialogAccountabilityBinding((LinearLayout) rootView, accountabilityBtCancel,
          accountabilityImvClose, accountabilityRvRoot, accountabilityTvCustomer,
          accountabilityTvEnvironment, accountabilityTvManager, accountabilityTvOrder,
          accountabilityTvOther, accountabilityTvProject, accountabilityTvRepare,
          txtDividerContactor);
    }
    // Example: the cancel button is found but accountability_imv_close is absent. id still holds
    // R.id.accountability_imv_close, and getResourceName turns it into the
    // package:id/accountability_imv_close form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull contract that bind declares.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
