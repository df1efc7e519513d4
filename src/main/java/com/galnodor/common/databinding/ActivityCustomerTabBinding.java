/*
 * Wraps the activity_customer_tab layout, a ConstraintLayout root holding a TabLayout and a
 * ViewPager, in a binding with final fields. inflate creates the tree and delegates to bind, which
 * finds the three required children by id and throws if any is missing.
 */
package com.galnodor.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.galnodor.common.R;

public final class ActivityCustomerTabBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout child found by the id relativeLayout; it is distinct from the root.
   */
  public final ConstraintLayout relativeLayout;

  public final TabLayout tabTitle;

  public final ViewPager vpContent;

  private ActivityCustomerTabBinding(ConstraintLayout rootView,
      ConstraintLayout relativeLayout, TabLayout tabTitle,
      ViewPager vpContent) {
    this.rootView = rootView;
    this.relativeLayout = relativeLayout;
    this.tabTitle = tabTitle;
    this.vpContent = vpContent;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityCustomerTabBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityCustomerTabBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the new root rather than parent, which still supplies layout
    // params.
    View root = inflater.inflate(R.layout.activity_customer_tab, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks relative_layout, then tab_title, then vp_content; the first id not found is the one
   * named in the exception.
   */
  public static ActivityCustomerTabBinding bind(View rootView) {
    // A missing view leaves the block with its id still in "id".
    int id;
    missingId: {
      id = R.id.relativeLayout;
      ConstraintLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.tab_title;
      TabLayout tabTitle = ViewBindings.findChildViewById(rootView, id);
      if (tabTitle == null) {
        break missingId;
      }

      id = R.id.vp_content;
      ViewPager vpContent = ViewBindings.findChildViewById(rootView, id);
      if (vpContent == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new ActivityCustomerTabBinding((ConstraintLayout) rootView, relativeLayout, tabTitle,
          vpContent);
    }
    // Looks up the name of the failing id for the message; throws Resources.NotFoundException if
    // the id is unnamed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
