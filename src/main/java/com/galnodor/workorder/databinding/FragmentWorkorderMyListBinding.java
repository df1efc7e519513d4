/*
 * Binds the fragment_workorder_my_list layout to typed fields: an EditText, a TextView, an
 * IRecyclerView and the layouts around them. The inflate overloads create the tree and hand it to
 * bind. Bind takes the root itself as coordinatorLayout, then looks up six descendants in a fixed
 * order and throws on the first one missing. A returned binding therefore has every field set.
 */
package com.galnodor.workorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aspsine.irecyclerview.IRecyclerView;
import com.galnodor.workorder.R;

public final class FragmentWorkorderMyListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same object that getRoot returns, not to a separate child view.
   */
  @NonNull
  public final RelativeLayout coordinatorLayout;

  @NonNull
  public final ConstraintLayout layoutEditText;

  @NonNull
  public final ConstraintLayout layoutSearch;

  @NonNull
  public final RelativeLayout layoutTop;

  @NonNull
  public final IRecyclerView rvWorkOrderList;

  @NonNull
  public final EditText txtSearch;

  @NonNull
  public final TextView txtSearchCancel;

  private FragmentWorkorderMyListBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout coordinatorLayout,
      @NonNull ConstraintLayout layoutEditText, @NonNull ConstraintLayout layoutSearch,
      @NonNull RelativeLayout layoutTop, @NonNull IRecyclerView rvWorkOrderList,
      @NonNull EditText txtSearch, @NonNull TextView txtSearchCancel) {
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.layoutEditText = layoutEditText;
    this.layoutSearch = layoutSearch;
    this.layoutTop = layoutTop;
    this.rvWorkOrderList = rvWorkOrderList;
    this.txtSearch = txtSearch;
    this.txtSearchCancel = txtSearchCancel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWorkorderMyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWorkorderMyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps root as the layout's own root view, which bind needs. A
    // true attachToParent then calls addView, so parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_workorder_my_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWorkorderMyListBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; id then holds its resource id.
    int id;
    missingId: {
      // Taken from the root itself rather than looked up, so it needs no null check. A root that
      // is not a RelativeLayout throws ClassCastException here, before any child is checked.
      RelativeLayout coordinatorLayout = (RelativeLayout) rootView;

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

      // If, for example, rvWorkOrderList is absent but all earlier views exist, id is
      // R.id.rvWorkOrderList when the block is left, and the exception names it.
      id = R.id.rvWorkOrderList;
      IRecyclerView rvWorkOrderList = ViewBindings.findChildViewById(rootView, id);
      if (rvWorkOrderList == null) {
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

      return new FragmentWorkorderMyListBinding((RelativeLayout) rootView, coordinatorLayout,
          layoutEditText, layoutSearch, layoutTop, rvWorkOrderList, txtSearch, txtSearchCancel);
    }
    // getResourceName resolves the id to its full package:type/entry name through the root's
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
