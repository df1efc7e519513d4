/*
 * Inflates activity_building_list and binds its two required children, a Button and a
 * SwipeRecyclerView, to public final fields under a RelativeLayout root. inflate creates the tree
 * and passes it to bind, which builds the instance only when both children are present and
 * otherwise throws with the missing id's name.
 */
package com.galnodor.moudule_butler_task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galnodor.moudule_butler_task.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityBuildingListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCheckProgress;

  @NonNull
  public final SwipeRecyclerView rvBuilding;

  private ActivityBuildingListBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnCheckProgress, @NonNull SwipeRecyclerView rvBuilding) {
    this.rootView = rootView;
    this.btnCheckProgress = btnCheckProgress;
    this.rvBuilding = rvBuilding;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBuildingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBuildingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching is done by hand below, and a true
    // attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_building_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBuildingListBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // If btn_check_progress is missing, id still equals R.id.btn_check_progress at the break, so
    // that name appears in the message and rv_building is never searched.
    missingId: {
      id = R.id.btn_check_progress;
      Button btnCheckProgress = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckProgress == null) {
        break missingId;
      }

      id = R.id.rv_building;
      SwipeRecyclerView rvBuilding = ViewBindings.findChildViewById(rootView, id);
      if (rvBuilding == null) {
        break missingId;
      }

      // Casting rootView to RelativeLayout throws ClassCastException when the layout root has any
      // other type, even after both children were found.
      return new ActivityBuildingListBinding((RelativeLayout) rootView, btnCheckProgress,
          rvBuilding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
