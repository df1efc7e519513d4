/*
 * Holds typed references to the views of the activity_task_house_select layout: a LinearLayout
 * root with a floor dropdown, a FrameLayout, a header LinearLayout and two SelectorTextView
 * toggles. The inflate overloads build the view tree and pass its root to bind. bind looks up each
 * required child by id and returns a filled instance, or throws with the name of the first id it
 * could not find.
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

public final class ActivityTaskHouseSelectBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; bind casts the view it receives to
   * LinearLayout, so this is never another type.
   */
  private final LinearLayout rootView;

  public final StringDropdownSelectorView dsvFloor;

  public final FrameLayout fl;

  public final LinearLayout llHeader;

  public final SelectorTextView tvAllInterview;

  public final SelectorTextView tvOnlyNotInterview;

  private ActivityTaskHouseSelectBinding(LinearLayout rootView,
      StringDropdownSelectorView dsvFloor, FrameLayout fl,
      LinearLayout llHeader, SelectorTextView tvAllInterview,
      SelectorTextView tvOnlyNotInterview) {
    this.rootView = rootView;
    this.dsvFloor = dsvFloor;
    this.fl = fl;
    this.llHeader = llHeader;
    this.tvAllInterview = tvAllInterview;
    this.tvOnlyNotInterview = tvOnlyNotInterview;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no LayoutParams from a parent
   * container.
   */
  public static ActivityTaskHouseSelectBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityTaskHouseSelectBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams for the root; attaching is
    // done by hand below, so the same root View reaches bind whether or not it is attached.
    View root = inflater.inflate(R.layout.activity_task_house_select, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The five ids are searched beneath rootView in field order, so if both dsv_floor and fl are
   * absent the exception names dsv_floor.
   */
  public static ActivityTaskHouseSelectBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.dsv_floor;
      StringDropdownSelectorView dsvFloor = ViewBindings.findChildViewById(rootView, id);
      if (dsvFloor == null) {
        break missingId;
      }

      id = R.id.fl;
      FrameLayout fl = ViewBindings.findChildViewById(rootView, id);
      if (fl == null) {
        break missingId;
      }

      id = R.id.ll_header;
      LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.tv_all_interview;
      SelectorTextView tvAllInterview = ViewBindings.findChildViewById(rootView, id);
      if (tvAllInterview == null) {
        break missingId;
      }

      id = R.id.tv_only_not_interview;
      SelectorTextView tvOnlyNotInterview = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlyNotInterview == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityTaskHouseSelectBinding((LinearLayout) rootView, dsvFloor, fl, llHeader,
          tvAllInterview, tvOnlyNotInterview);
    }
    // Converts the numeric id into its resource name, so the exception names the missing view
    // rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
