/*
 * Binds the task_filter_layout views, a ScrollView holding two SwipeRecyclerView lists, date and
 * project text views, and a row with reset and confirm buttons. inflate creates the layout and
 * forwards the root to bind. bind resolves all nine required children by id before building the
 * binding, so a partially bound object is never returned. If any child is absent, bind throws a
 * NullPointerException naming that id instead.
 */
package com.galnodor.staff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnodor.staff.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public final class TaskFilterLayoutBinding implements ViewBinding {
  /**
   * The ScrollView at the top of the layout, exposed through getRoot with its concrete type.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * List view type from the com.yanzhenjie recyclerview library rather than the plain
   * RecyclerView.
   */
  @NonNull
  public final SwipeRecyclerView categoryList;

  @NonNull
  public final TextView confirmBtn;

  @NonNull
  public final TextView endDate;

  @NonNull
  public final SwipeRecyclerView expirationList;

  @NonNull
  public final LinearLayout operationLayout;

  @NonNull
  public final TextView resetBtn;

  @NonNull
  public final TextView selectProjectTv;

  @NonNull
  public final RelativeLayout selectProjectView;

  @NonNull
  public final TextView startDate;

  private TaskFilterLayoutBinding(@NonNull ScrollView rootView,
      @NonNull SwipeRecyclerView categoryList, @NonNull TextView confirmBtn,
      @NonNull TextView endDate, @NonNull SwipeRecyclerView expirationList,
      @NonNull LinearLayout operationLayout, @NonNull TextView resetBtn,
      @NonNull TextView selectProjectTv, @NonNull RelativeLayout selectProjectView,
      @NonNull TextView startDate) {
    this.rootView = rootView;
    this.categoryList = categoryList;
    this.confirmBtn = confirmBtn;
    this.endDate = endDate;
    this.expirationList = expirationList;
    this.operationLayout = operationLayout;
    this.resetBtn = resetBtn;
    this.selectProjectTv = selectProjectTv;
    this.selectProjectView = selectProjectView;
    this.startDate = startDate;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskFilterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskFilterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns this layout's root; the parent, if any,
    // only provides layout params until addView below attaches it.
    View root = inflater.inflate(R.layout.task_filter_layout, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskFilterLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    // Lookups run in the order of the constructor's parameters. The first null breaks to the throw
    // with id still set; for example, a missing reset_btn skips the remaining lookups for
    // select_project_tv, select_project_view and start_date.
    missingId: {
      id = R.id.category_list;
      SwipeRecyclerView categoryList = ViewBindings.findChildViewById(rootView, id);
      if (categoryList == null) {
        break missingId;
      }

      id = R.id.confirm_btn;
      TextView confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.end_date;
      TextView endDate = ViewBindings.findChildViewById(rootView, id);
      if (endDate == null) {
        break missingId;
      }

      id = R.id.expiration_list;
      SwipeRecyclerView expirationList = ViewBindings.findChildViewById(rootView, id);
      if (expirationList == null) {
        break missingId;
      }

      id = R.id.operation_layout;
      LinearLayout operationLayout = ViewBindings.findChildViewById(rootView, id);
      if (operationLayout == null) {
        break missingId;
      }

      id = R.id.reset_btn;
      TextView resetBtn = ViewBindings.findChildViewById(rootView, id);
      if (resetBtn == null) {
        break missingId;
      }

      id = R.id.select_project_tv;
      TextView selectProjectTv = ViewBindings.findChildViewById(rootView, id);
      if (selectProjectTv == null) {
        break missingId;
      }

      id = R.id.select_project_view;
      RelativeLayout selectProjectView = ViewBindings.findChildViewById(rootView, id);
      if (selectProjectView == null) {
        break missingId;
      }

      id = R.id.start_date;
      TextView startDate = ViewBindings.findChildViewById(rootView, id);
      if (startDate == null) {
        break missingId;
      }

      // The cast requires the view given to bind to be a ScrollView, otherwise it throws
      // ClassCastException before any binding exists.
      return new TaskFilterLayoutBinding((ScrollView) rootView, categoryList, confirmBtn, endDate,
          expirationList, operationLayout, resetBtn, selectProjectTv, selectProjectView, startDate);
    }
    // The id is turned into its full resource name so the exception identifies exactly which view
    // the layout lacked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
