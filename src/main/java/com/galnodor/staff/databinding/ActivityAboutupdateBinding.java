/*
 * Wraps the activity_aboutupdate layout: a LinearLayout root holding a SmartRefreshLayout, a
 * TextView and a RecyclerView, each exposed as a final field. inflate creates the view tree and
 * hands it to bind. bind resolves the three children in a fixed order and returns the binding only
 * when all of them are found.
 */
package com.galnodor.staff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.galnodor.staff.R;

public final class ActivityAboutupdateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmartRefreshLayout aboutupdateRefresh;

  @NonNull
  public final TextView aboutupdateTvEmpty;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityAboutupdateBinding(@NonNull LinearLayout rootView,
      @NonNull SmartRefreshLayout aboutupdateRefresh, @NonNull TextView aboutupdateTvEmpty,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.aboutupdateRefresh = aboutupdateRefresh;
    this.aboutupdateTvEmpty = aboutupdateTvEmpty;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutupdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutupdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflating so that the returned root is the layout itself,
    // not the parent. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_aboutupdate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutupdateBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // Lookups run in field order, and the first null leaves the block. For example, if the refresh
    // layout and text view exist but recyclerView does not, id still holds R.id.recyclerView when
    // the block is left.
    missingId: {
      id = R.id.aboutupdate_refresh;
      SmartRefreshLayout aboutupdateRefresh = ViewBindings.findChildViewById(rootView, id);
      if (aboutupdateRefresh == null) {
        break missingId;
      }

      id = R.id.aboutupdate_tv_empty;
      TextView aboutupdateTvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (aboutupdateTvEmpty == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ActivityAboutupdateBinding((LinearLayout) rootView, aboutupdateRefresh,
          aboutupdateTvEmpty, recyclerView);
    }
    // getResourceName turns the saved id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
