/*
 * Binds fragment_workorder_pool_list, whose root is itself the IRecyclerView. Bind therefore needs
 * no child lookups, and getRoot and rvWorkOrderList return the same object.
 */
package com.galnodor.workorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.aspsine.irecyclerview.IRecyclerView;
import com.galnodor.workorder.R;

public final class FragmentWorkorderPoolListBinding implements ViewBinding {
  @NonNull
  private final IRecyclerView rootView;

  @NonNull
  public final IRecyclerView rvWorkOrderList;

  private FragmentWorkorderPoolListBinding(@NonNull IRecyclerView rootView,
      @NonNull IRecyclerView rvWorkOrderList) {
    this.rootView = rootView;
    this.rvWorkOrderList = rvWorkOrderList;
  }

  @Override
  @NonNull
  public IRecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWorkorderPoolListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWorkorderPoolListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since addView is called on it after
    // inflation.
    View root = inflater.inflate(R.layout.fragment_workorder_pool_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWorkorderPoolListBinding bind(@NonNull View rootView) {
    // Without this check, a null root would pass the casts below without error and yield a binding
    // with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not an IRecyclerView.
    IRecyclerView rvWorkOrderList = (IRecyclerView) rootView;

    return new FragmentWorkorderPoolListBinding((IRecyclerView) rootView, rvWorkOrderList);
  }
}
