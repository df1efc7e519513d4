/*
 * Wraps the item_task_supervision_detail layout, a RelativeLayout root with one
 * CommentsWithImgItem under id cwii. Inflation goes through inflate into bind, which either
 * returns a binding holding that view or throws a NullPointerException naming the id.
 */
package com.galnodor.moudule_butler_task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.galnodor.moudule_butler_task.R;
import com.galnodor.moudule_butler_task.widget.CommentsWithImgItem;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemTaskSupervisionDetailBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final CommentsWithImgItem cwii;

  private ItemTaskSupervisionDetailBinding(RelativeLayout rootView,
      CommentsWithImgItem cwii) {
    this.rootView = rootView;
    this.cwii = cwii;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ItemTaskSupervisionDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemTaskSupervisionDetailBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_task_supervision_detail, parent, false);
    // attachToParent true requires a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemTaskSupervisionDetailBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.cwii;
      // The generic lookup casts its result on assignment, so a view with id cwii that is not a
      // CommentsWithImgItem throws ClassCastException rather than the missing-view error.
      CommentsWithImgItem cwii = ViewBindings.findChildViewById(rootView, id);
      if (cwii == null) {
        break missingId;
      }

      return new ItemTaskSupervisionDetailBinding((RelativeLayout) rootView, cwii);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
