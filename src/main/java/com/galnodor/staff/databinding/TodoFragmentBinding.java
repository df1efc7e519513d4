package com.galnodor.staff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aspsine.irecyclerview.IRecyclerView;
import com.galnodor.staff.R;

public final class TodoFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same instance as rootView; bind sets it by casting the root.
   */
  @NonNull
  public final RelativeLayout coordinatorLayout;

  @NonNull
  public final IRecyclerView rvWorkOrderList;

  private TodoFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout coordinatorLayout, @NonNull IRecyclerView rvWorkOrderList) {
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.rvWorkOrderList = rvWorkOrderList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TodoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TodoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.todo_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TodoFragmentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      // The root doubles as coordinatorLayout, so it is cast directly rather than searched for and
      // cannot cause the missing-view exception.
      RelativeLayout coordinatorLayout = (RelativeLayout) rootView;

      id = R.id.rvWorkOrderList;
      IRecyclerView rvWorkOrderList = ViewBindings.findChildViewById(rootView, id);
      if (rvWorkOrderList == null) {
        break missingId;
      }

      // The same RelativeLayout object goes into both the root and the coordinatorLayout fields.
      return new TodoFragmentBinding((RelativeLayout) rootView, coordinatorLayout, rvWorkOrderList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
