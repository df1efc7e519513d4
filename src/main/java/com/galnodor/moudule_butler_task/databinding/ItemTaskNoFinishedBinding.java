/*
 * Wraps the item_task_no_finished layout, a RelativeLayout root holding one LeftTitleView with id
 * ltv. The inflate overloads inflate the layout and pass the root to bind, which finds ltv and
 * builds the binding, or throws a NullPointerException naming the id when it is absent.
 */
package com.galnodor.moudule_butler_task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.galnodor.moudule_butler_task.R;
import com.galnodor.moudule_butler_task.widget.LeftTitleView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemTaskNoFinishedBinding implements ViewBinding {
  private final RelativeLayout rootView;

  /**
   * Final and set only by the private constructor after bind's null check, so it is never null on
   * an instance.
   */
  public final LeftTitleView ltv;

  private ItemTaskNoFinishedBinding(RelativeLayout rootView, LeftTitleView ltv) {
    this.rootView = rootView;
    this.ltv = ltv;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ItemTaskNoFinishedBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemTaskNoFinishedBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_task_no_finished, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemTaskNoFinishedBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.ltv;
      LeftTitleView ltv = ViewBindings.findChildViewById(rootView, id);
      if (ltv == null) {
        break missingId;
      }

      return new ItemTaskNoFinishedBinding((RelativeLayout) rootView, ltv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
