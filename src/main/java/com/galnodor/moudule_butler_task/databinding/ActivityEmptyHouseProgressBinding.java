/*
 * Inflates the layout activity_empty_house_progress and binds its two FrameLayout children by ID
 * beneath a LinearLayout root. inflate leads to bind, which checks fl_list_finish, then
 * fl_list_todo. If either is absent, bind throws a NullPointerException naming it.
 */
package com.galnodor.moudule_butler_task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnodor.moudule_butler_task.R;

public final class ActivityEmptyHouseProgressBinding implements ViewBinding {
  /**
   * Root view cast from the inflated layout; getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flListFinish;

  @NonNull
  public final FrameLayout flListTodo;

  /**
   * Only bind calls this, after both lookups returned views.
   */
  private ActivityEmptyHouseProgressBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flListFinish, @NonNull FrameLayout flListTodo) {
    this.rootView = rootView;
    this.flListFinish = flListFinish;
    this.flListTodo = flListTodo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attachment, so the root carries no LayoutParams from its layout_ attributes.
   */
  @NonNull
  public static ActivityEmptyHouseProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * LayoutInflater never attaches here, so the returned view is the new root, not parent; it is
   * then added by hand if asked. attachToParent true requires a non-null parent.
   */
  @NonNull
  public static ActivityEmptyHouseProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_empty_house_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if fl_list_finish exists but fl_list_todo does not, id is R.id.fl_list_todo at the
   * break and the message names it. rootView must be a LinearLayout for the final cast.
   */
  @NonNull
  public static ActivityEmptyHouseProgressBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.fl_list_finish;
      FrameLayout flListFinish = ViewBindings.findChildViewById(rootView, id);
      if (flListFinish == null) {
        break missingId;
      }

      id = R.id.fl_list_todo;
      FrameLayout flListTodo = ViewBindings.findChildViewById(rootView, id);
      if (flListTodo == null) {
        break missingId;
      }

      return new ActivityEmptyHouseProgressBinding((LinearLayout) rootView, flListFinish,
          flListTodo);
    }
    // Turns the numeric ID into its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
