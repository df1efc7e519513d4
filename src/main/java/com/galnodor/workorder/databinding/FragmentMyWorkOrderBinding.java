/*
 * Wraps the fragment_my_work_order layout: a LinearLayout root holding a top RelativeLayout, two
 * ConstraintLayout containers, a search EditText with a TextView beside it, and a
 * SwipeRecyclerView. bind looks the six children up in field order, and any absent one ends the
 * lookup and is reported by resource name. So every public field is non-null once an instance
 * exists, since the private constructor is reached only after all checks pass.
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

import com.galnodor.workorder.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentMyWorkOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout layoutEditText;

  @NonNull
  public final ConstraintLayout layoutSearch;

  @NonNull
  public final RelativeLayout layoutTop;

  /**
   * Here the list is a SwipeRecyclerView under the app's own R.id.list, not the platform list ID.
   */
  @NonNull
  public final SwipeRecyclerView list;

  @NonNull
  public final EditText txtSearch;

  @NonNull
  public final TextView txtSearchCancel;

  private FragmentMyWorkOrderBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout layoutEditText, @NonNull ConstraintLayout layoutSearch,
      @NonNull RelativeLayout layoutTop, @NonNull SwipeRecyclerView list,
      @NonNull EditText txtSearch, @NonNull TextView txtSearchCancel) {
    this.rootView = rootView;
    this.layoutEditText = layoutEditText;
    this.layoutSearch = layoutSearch;
    this.layoutTop = layoutTop;
    this.list = list;
    this.txtSearch = txtSearch;
    this.txtSearchCancel = txtSearchCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyWorkOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyWorkOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag stays false so the result is the layout's LinearLayout. addView below
    // attaches it when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_my_work_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyWorkOrderBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its resource name.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path with id still set
    // to the ID that was not found.
    missingId: {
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

      // R.id.list is the app's own ID; android.R.id.list is a different ID and would look up a
      // different view.
      id = R.id.list;
      SwipeRecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.txtSearch;
      EditText txtSearch = ViewBindings.findChildViewById(rootView, id);
      if (txtSearch == null) {
        break missingId;
      }

      // Example: if only txtSearchCancel is missing, the five earlier lookups succeed, id holds
      // R.id.txtSearchCancel, and the exception message ends with its name.
      id = R.id.txtSearchCancel;
      TextView txtSearchCancel = ViewBindings.findChildViewById(rootView, id);
      if (txtSearchCancel == null) {
        break missingId;
      }

      return new FragmentMyWorkOrderBinding((LinearLayout) rootView, layoutEditText, layoutSearch,
          layoutTop, list, txtSearch, txtSearchCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
