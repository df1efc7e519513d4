/*
 * Holds typed references to the views of the work-order list layout: a LinearLayout root with
 * search and header containers, three WorkOrderSelectorView selectors and an IRecyclerView.
 * Callers get an instance from one of the inflate overloads or from bind on an existing view. Both
 * inflate overloads end in bind, which looks up every referenced child once and passes them all to
 * the private constructor. Every field is final, so the references stay fixed for the life of the
 * instance, and a missing view fails when bind runs rather than on later use.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aspsine.irecyclerview.IRecyclerView;
import com.galnodor.workorder.R;
import com.galnodor.workorder.view.WorkOrderSelectorView;

/**
 * The constructor is private, so instances come only from the static factories; each one pairs the
 * root with the ten children found under it.
 */
public final class ActivityWorkorderAlllistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutDropTable;

  @NonNull
  public final ConstraintLayout layoutEditText;

  @NonNull
  public final ConstraintLayout layoutSearch;

  @NonNull
  public final RelativeLayout layoutTop;

  @NonNull
  public final IRecyclerView rvWorkOrders;

  @NonNull
  public final WorkOrderSelectorView selectResponsible;

  @NonNull
  public final WorkOrderSelectorView selectScope;

  @NonNull
  public final WorkOrderSelectorView selectStatus;

  @NonNull
  public final EditText txtSearch;

  @NonNull
  public final TextView txtSearchCancel;

  private ActivityWorkorderAlllistBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutDropTable, @NonNull ConstraintLayout layoutEditText,
      @NonNull ConstraintLayout layoutSearch, @NonNull RelativeLayout layoutTop,
      @NonNull IRecyclerView rvWorkOrders, @NonNull WorkOrderSelectorView selectResponsible,
      @NonNull WorkOrderSelectorView selectScope, @NonNull WorkOrderSelectorView selectStatus,
      @NonNull EditText txtSearch, @NonNull TextView txtSearchCancel) {
    this.rootView = rootView;
    this.layoutDropTable = layoutDropTable;
    this.layoutEditText = layoutEditText;
    this.layoutSearch = layoutSearch;
    this.layoutTop = layoutTop;
    this.rvWorkOrders = rvWorkOrders;
    this.selectResponsible = selectResponsible;
    this.selectScope = selectScope;
    this.selectStatus = selectStatus;
    this.txtSearch = txtSearch;
    this.txtSearchCancel = txtSearchCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWorkorderAlllistBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means the layout attributes on the root are not turned into layout
    // parameters, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorkorderAlllistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so that inflate returns the layout root instead of the parent,
    // while a non-null parent still gives the root layout parameters of the parent's type.
    View root = inflater.inflate(R.layout.activity_workorder_alllist, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly; the view is added before bind runs, so a failing bind still leaves it in the
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorkorderAlllistBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    // The lookups run in field order and stop at the first null; if layoutSearch is absent, id
    // holds R.id.layoutSearch when the break skips the return, and the later views are never
    // searched.
    missingId: {
      id = R.id.layoutDropTable;
      // The result is cast to the local's type on assignment, so a view with this id but another
      // class throws ClassCastException instead of the missing-view error.
      LinearLayout layoutDropTable = ViewBindings.findChildViewById(rootView, id);
      if (layoutDropTable == null) {
        break missingId;
      }

      id = R.id.layoutEditText;
      ConstraintLayout layoutEditText = ViewBindings.findChildViewById(rootView, id);
      if (layoutEditText == null) {
        break missingId;
      }

      id = R.id.layoutSearch;
      ConstraintLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = R.id.layoutTop;
      RelativeLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.rvWorkOrders;
      IRecyclerView rvWorkOrders = ViewBindings.findChildViewById(rootView, id);
      if (rvWorkOrders == null) {
        break missingId;
      }

      id = R.id.selectResponsible;
      WorkOrderSelectorView selectResponsible = ViewBindings.findChildViewById(rootView, id);
      if (selectResponsible == null) {
        break missingId;
      }

      id = R.id.selectScope;
      WorkOrderSelectorView selectScope = ViewBindings.findChildViewById(rootView, id);
      if (selectScope == null) {
        break missingId;
      }

      id = R.id.selectStatus;
      WorkOrderSelectorView selectStatus = ViewBindings.findChildViewById(rootView, id);
      if (selectStatus == null) {
        break missingId;
      }

      id = R.id.txtSearch;
      EditText txtSearch = ViewBindings.findChildViewById(rootView, id);
      if (txtSearch == null) {
        break missingId;
      }

      id = R.id.txtSearchCancel;
      TextView txtSearchCancel = ViewBindings.findChildViewById(rootView, id);
      if (txtSearchCancel == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after every child is found, so a root of
      // another type that also lacks a child reports the missing id first.
      return new ActivityWorkorderAlllistBinding((LinearLayout) rootView, layoutDropTable,
          layoutEditText, layoutSearch, layoutTop, rvWorkOrders, selectResponsible, selectScope,
          selectStatus, txtSearch, txtSearchCancel);
    }
    // Reached only through a break; getResourceName turns the failed id into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
