/*
 * Wraps the workorder_timesort_window layout, a LinearLayout root with two sort images and two
 * RelativeLayout rows, each paired with a TextView, and exposes all six as typed fields. inflate
 * builds the tree from the layout resource and calls bind. bind resolves the six children by id in
 * a fixed order and constructs the binding only when every one is found. The first missing child
 * stops the search, and its id name goes into a NullPointerException.
 */
package com.galnodor.workorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnodor.workorder.R;

public final class WorkorderTimesortWindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgSortDown;

  @NonNull
  public final ImageView imgSortUp;

  @NonNull
  public final RelativeLayout layoutFinishLimit;

  @NonNull
  public final RelativeLayout layoutFollowLimit;

  @NonNull
  public final TextView txtFinishLimit;

  @NonNull
  public final TextView txtFollowLimit;

  private WorkorderTimesortWindowBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgSortDown, @NonNull ImageView imgSortUp,
      @NonNull RelativeLayout layoutFinishLimit, @NonNull RelativeLayout layoutFollowLimit,
      @NonNull TextView txtFinishLimit, @NonNull TextView txtFollowLimit) {
    this.rootView = rootView;
    this.imgSortDown = imgSortDown;
    this.imgSortUp = imgSortUp;
    this.layoutFinishLimit = layoutFinishLimit;
    this.layoutFollowLimit = layoutFollowLimit;
    this.txtFinishLimit = txtFinishLimit;
    this.txtFollowLimit = txtFollowLimit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkorderTimesortWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkorderTimesortWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to size the root's layout params. Attaching is done separately, so
    // a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.workorder_timesort_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkorderTimesortWindowBinding bind(@NonNull View rootView) {
    // Unlike the header bindings, no child is the root itself, so the root's type is checked only
    // by the cast at construction, after all six lookups succeed.
    int id;
    missingId: {
      // The order here decides which id is reported. If imgSortUp and txtFollowLimit are both
      // absent, the break happens at imgSortUp, because id was last set there.
      id = R.id.imgSortDown;
      ImageView imgSortDown = ViewBindings.findChildViewById(rootView, id);
      if (imgSortDown == null) {
        break missingId;
      }

      id = R.id.imgSortUp;
      ImageView imgSortUp = ViewBindings.findChildViewById(rootView, id);
      if (imgSortUp == null) {
        break missingId;
      }

      id = R.id.layoutFinishLimit;
      RelativeLayout layoutFinishLimit = ViewBindings.findChildViewById(rootView, id);
      if (layoutFinishLimit == null) {
        break missingId;
      }

      id = R.id.layoutFollowLimit;
      RelativeLayout layoutFollowLimit = ViewBindings.findChildViewById(rootView, id);
      if (layoutFollowLimit == null) {
        break missingId;
      }

      id = R.id.txtFinishLimit;
      TextView txtFinishLimit = ViewBindings.findChildViewById(rootView, id);
      if (txtFinishLimit == null) {
        break missingId;
      }

      id = R.id.txtFollowLimit;
      TextView txtFollowLimit = ViewBindings.findChildViewById(rootView, id);
      if (txtFollowLimit == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast even though all children were found.
      return new WorkorderTimesortWindowBinding((LinearLayout) rootView, imgSortDown, imgSortUp,
          layoutFinishLimit, layoutFollowLimit, txtFinishLimit, txtFollowLimit);
    }
    // getResourceName renders the stored id in package:type/entry form, so the message names
    // exactly one missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
