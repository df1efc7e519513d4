/*
 * Gives typed access to eight child views of the activity_workorder_result layout under a
 * LinearLayout root. inflate creates the tree and passes the root to bind, which finds each child
 * by id in field order and only then calls the private constructor. If any child is absent, bind
 * throws a NullPointerException naming the first missing id, so no partly filled binding is
 * returned.
 */
package com.galnodor.workorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aspsine.irecyclerview.IRecyclerView;
import com.google.android.flexbox.FlexboxLayout;
import com.galnodor.workorder.R;
import com.galnodor.workorder.view.WorkOrderSelectorView;

/**
 * Fields are final and set once, so if a view is later removed or replaced in the hierarchy, its
 * field still points to the original object.
 */
public final class ActivityWorkorderResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout layoutDropTable;

  @NonNull
  public final FlexboxLayout layoutLables;

  @NonNull
  public final LinearLayout layoutTag;

  @NonNull
  public final IRecyclerView rvWorkOrders;

  @NonNull
  public final WorkOrderSelectorView selectTimeRange;

  @NonNull
  public final TextView txtDivider;

  @NonNull
  public final TextView txtReportTimeIn;

  @NonNull
  public final TextView txtReportTimeOut;

  private ActivityWorkorderResultBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout layoutDropTable, @NonNull FlexboxLayout layoutLables,
      @NonNull LinearLayout layoutTag, @NonNull IRecyclerView rvWorkOrders,
      @NonNull WorkOrderSelectorView selectTimeRange, @NonNull TextView txtDivider,
      @NonNull TextView txtReportTimeIn, @NonNull TextView txtReportTimeOut) {
    this.rootView = rootView;
    this.layoutDropTable = layoutDropTable;
    this.layoutLables = layoutLables;
    this.layoutTag = layoutTag;
    this.rvWorkOrders = rvWorkOrders;
    this.selectTimeRange = selectTimeRange;
    this.txtDivider = txtDivider;
    this.txtReportTimeIn = txtReportTimeIn;
    this.txtReportTimeOut = txtReportTimeOut;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is returned detached and the caller must add it
   * somewhere.
   */
  @NonNull
  public static ActivityWorkorderResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorkorderResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the parent must be non-null, because addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.activity_workorder_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorkorderResultBinding bind(@NonNull View rootView) {
    // The first child that is not found breaks out with its id for the error message.
    int id;
    missingId: {
      // Lookups run in field order with id updated first; if layoutLables is missing,
      // layoutDropTable has already been found, the exception names layoutLables, and later views
      // go unchecked.
      id = R.id.layoutDropTable;
      RelativeLayout layoutDropTable = ViewBindings.findChildViewById(rootView, id);
      if (layoutDropTable == null) {
        break missingId;
      }

      id = R.id.layoutLables;
      FlexboxLayout layoutLables = ViewBindings.findChildViewById(rootView, id);
      if (layoutLables == null) {
        break missingId;
      }

      id = R.id.layoutTag;
      LinearLayout layoutTag = ViewBindings.findChildViewById(rootView, id);
      if (layoutTag == null) {
        break missingId;
      }

      id = R.id.rvWorkOrders;
      // findChildViewById returns its result typed to this variable, so a view with this id that
      // is not an IRecyclerView raises ClassCastException here instead of taking the break.
      IRecyclerView rvWorkOrders = ViewBindings.findChildViewById(rootView, id);
      if (rvWorkOrders == null) {
        break missingId;
      }

      id = R.id.selectTimeRange;
      WorkOrderSelectorView selectTimeRange = ViewBindings.findChildViewById(rootView, id);
      if (selectTimeRange == null) {
        break missingId;
      }

      id = R.id.txtDivider;
      TextView txtDivider = ViewBindings.findChildViewById(rootView, id);
      if (txtDivider == null) {
        break missingId;
      }

      id = R.id.txtReportTimeIn;
      TextView txtReportTimeIn = ViewBindings.findChildViewById(rootView, id);
      if (txtReportTimeIn == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all eight views exist.
      id = R.id.txtReportTimeOut;
      TextView txtReportTimeOut = ViewBindings.findChildViewById(rootView, id);
      if (txtReportTimeOut == null) {
        break missingId;
      }

      // The root is cast only now, so any missing child is reported before a root that is not a
      // LinearLayout would raise ClassCastException.
      return new ActivityWorkorderResultBinding((LinearLayout) rootView, layoutDropTable,
          layoutLables, layoutTag, rvWorkOrders, selectTimeRange, txtDivider, txtReportTimeIn,
          txtReportTimeOut);
    }
    // The message carries the full resource name, such as "com.galnodor.workorder:id/rvWorkOrders".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
