/*
 * Binds workorder_create_tag_item, a layout whose whole tree is a single TextView, so the root is
 * the only bound view and getRoot returns it typed as TextView.
 */
package com.galnodor.workorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galnodor.workorder.R;

public final class WorkorderCreateTagItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private WorkorderCreateTagItemBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkorderCreateTagItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkorderCreateTagItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build LayoutParams for the single TextView; attaching, if
    // requested, happens in the branch below.
    View root = inflater.inflate(R.layout.workorder_create_tag_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkorderCreateTagItemBinding bind(@NonNull View rootView) {
    // There are no children to look up, so the only check is that rootView is not null; the
    // exception message is just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a TextView fails this cast with ClassCastException.
    return new WorkorderCreateTagItemBinding((TextView) rootView);
  }
}
