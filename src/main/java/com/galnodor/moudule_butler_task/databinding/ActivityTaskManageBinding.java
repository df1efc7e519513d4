/*
 * Binds the activity_task_manage layout: a LinearLayout root holding a role dropdown, a list
 * container, a selector wrapper and three SelectorTextView filters. Inflation and binding share
 * one path, because each inflate overload ends in bind. bind resolves the six children in a fixed
 * order and throws on the first absent one, so a successful instance always carries all six
 * references.
 */
package com.galnodor.moudule_butler_task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnodor.common.widget.StringDropdownSelectorView;
import com.galnodor.moudule_butler_task.R;
import com.galnodor.moudule_butler_task.widget.SelectorTextView;

public final class ActivityTaskManageBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Dropdown found by dsv_role; first in the lookup order, so it is reported first when several
   * views are absent.
   */
  public final StringDropdownSelectorView dsvRole;

  public final FrameLayout flList;

  /**
   * Wrapper LinearLayout found separately from the three SelectorTextView fields it sits with in
   * the field list.
   */
  public final LinearLayout llSelectorWrapper;

  public final SelectorTextView tvAll;

  public final SelectorTextView tvFinish;

  public final SelectorTextView tvTodo;

  private ActivityTaskManageBinding(LinearLayout rootView,
      StringDropdownSelectorView dsvRole, FrameLayout flList,
      LinearLayout llSelectorWrapper, SelectorTextView tvAll,
      SelectorTextView tvFinish, SelectorTextView tvTodo) {
    this.rootView = rootView;
    this.dsvRole = dsvRole;
    this.flList = flList;
    this.llSelectorWrapper = llSelectorWrapper;
    this.tvAll = tvAll;
    this.tvFinish = tvFinish;
    this.tvTodo = tvTodo;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Returns an unattached tree that the caller must place itself, for example through
   * setContentView with getRoot.
   */
  public static ActivityTaskManageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityTaskManageBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned View as the layout root; with true, the
    // inflater would return parent and the LinearLayout cast in bind could fail.
    View root = inflater.inflate(R.layout.activity_task_manage, parent, false);
    if (attachToParent) {
      // Only this branch needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Order of checks: dsv_role, fl_list, ll_selector_wrapper, tv_all, tv_finish, tv_todo; when only
   * tv_todo is absent, the other five are found and the message names tv_todo.
   */
  public static ActivityTaskManageBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.dsv_role;
      StringDropdownSelectorView dsvRole = ViewBindings.findChildViewById(rootView, id);
      if (dsvRole == null) {
        break missingId;
      }

      id = R.id.fl_list;
      FrameLayout flList = ViewBindings.findChildViewById(rootView, id);
      if (flList == null) {
        break missingId;
      }

      id = R.id.ll_selector_wrapper;
      LinearLayout llSelectorWrapper = ViewBindings.findChildViewById(rootView, id);
      if (llSelectorWrapper == null) {
        break missingId;
      }

      id = R.id.tv_all;
      // If the view with this id is not a SelectorTextView, the assignment throws
      // ClassCastException, not the missing-view exception.
      SelectorTextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_finish;
      SelectorTextView tvFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvFinish == null) {
        break missingId;
      }

      id = R.id.tv_todo;
      SelectorTextView tvTodo = ViewBindings.findChildViewById(rootView, id);
      if (tvTodo == null) {
        break missingId;
      }

      // Casting the root to LinearLayout here is what fixes getRoot's return type.
      return new ActivityTaskManageBinding((LinearLayout) rootView, dsvRole, flList,
          llSelectorWrapper, tvAll, tvFinish, tvTodo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
