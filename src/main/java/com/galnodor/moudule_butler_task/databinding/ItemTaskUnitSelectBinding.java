/*
 * Wraps the item_task_unit_select layout, a RelativeLayout root holding one LeftRightTextItemView
 * with id lrtiv. Callers inflate through inflate, which calls bind, or call bind on an existing
 * view; bind returns a binding only if lrtiv is found.
 */
package com.galnodor.moudule_butler_task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.galnodor.common.oldarch.widget.LeftRightTextItemView;
import com.galnodor.moudule_butler_task.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemTaskUnitSelectBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final LeftRightTextItemView lrtiv;

  private ItemTaskUnitSelectBinding(RelativeLayout rootView,
      LeftRightTextItemView lrtiv) {
    this.rootView = rootView;
    this.lrtiv = lrtiv;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ItemTaskUnitSelectBinding inflate(LayoutInflater inflater) {
    // Passes a null parent, so LayoutInflater ignores the root's layout_ attributes and the root
    // has no layout params until it is added somewhere.
    return inflate(inflater, null, false);
  }

  public static ItemTaskUnitSelectBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_task_unit_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemTaskUnitSelectBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.lrtiv;
      LeftRightTextItemView lrtiv = ViewBindings.findChildViewById(rootView, id);
      if (lrtiv == null) {
        break missingId;
      }

      return new ItemTaskUnitSelectBinding((RelativeLayout) rootView, lrtiv);
    }
    // Built from the id that failed, so the message ends in id/lrtiv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
