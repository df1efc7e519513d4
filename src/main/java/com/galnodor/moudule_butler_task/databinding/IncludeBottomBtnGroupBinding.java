/*
 * Binds the include_bottom_btn_group layout, whose LinearLayout root is itself the bottom button
 * group and holds two Buttons. inflate builds the tree and calls bind. bind takes the group
 * straight from the root and looks up the buttons by id, and throws if either button is missing.
 * As a result, getRoot and bottomBtnGroup refer to the same object.
 */
package com.galnodor.moudule_butler_task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnodor.moudule_butler_task.R;

public final class IncludeBottomBtnGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomBtnGroup;

  @NonNull
  public final Button btnCreateWorkOrder;

  @NonNull
  public final Button btnSubmit;

  private IncludeBottomBtnGroupBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomBtnGroup, @NonNull Button btnCreateWorkOrder,
      @NonNull Button btnSubmit) {
    this.rootView = rootView;
    this.bottomBtnGroup = bottomBtnGroup;
    this.btnCreateWorkOrder = btnCreateWorkOrder;
    this.btnSubmit = btnSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeBottomBtnGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeBottomBtnGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_bottom_btn_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeBottomBtnGroupBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      // The group view is the root itself. ViewBindings.findChildViewById only searches the root's
      // children, so a lookup by id would never find it, and the view is taken by casting instead.
      // This cast runs before any lookup, so a non-LinearLayout root fails with ClassCastException
      // first.
      LinearLayout rootView0 = (LinearLayout) rootView;

      // The create-work-order button is checked before the submit button, so if both are absent,
      // only btn_create_work_order is named.
      id = R.id.btn_create_work_order;
      Button btnCreateWorkOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateWorkOrder == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      // rootView0 is passed twice, once as the root and once as bottomBtnGroup, so changes made
      // through either field affect the same view.
      return new IncludeBottomBtnGroupBinding(rootView0, rootView0, btnCreateWorkOrder, btnSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
