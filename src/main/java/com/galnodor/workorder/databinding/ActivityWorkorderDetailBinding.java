/*
 * Exposes the views of the work-order detail layout: a CoordinatorLayout root with an
 * AppBarLayout, a TabLayout and a ViewPager. Its fields match those of the creation binding above,
 * but it inflates the detail layout resource. inflate calls bind, which finds each child below the
 * root, reuses the root as mainContent, and either builds the instance or throws with the name of
 * the first missing id.
 */
package com.galnodor.workorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.galnodor.workorder.R;

public final class ActivityWorkorderDetailBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  /**
   * This holds the root itself, so it is identical to what getRoot() returns.
   */
  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final TabLayout tabOrderContent;

  @NonNull
  public final ViewPager vpContent;

  private ActivityWorkorderDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull CoordinatorLayout mainContent,
      @NonNull TabLayout tabOrderContent, @NonNull ViewPager vpContent) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.mainContent = mainContent;
    this.tabOrderContent = tabOrderContent;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWorkorderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorkorderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching so that bind gets the root view; a true
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_workorder_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorkorderDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    // Lookups run as appbar, tabOrderContent, vpContent, and each null breaks out with id pointing
    // at that view.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      // The root is cast here rather than searched for; if it is not a CoordinatorLayout, this
      // throws ClassCastException once appbar has been found.
      CoordinatorLayout mainContent = (CoordinatorLayout) rootView;

      id = R.id.tabOrderContent;
      TabLayout tabOrderContent = ViewBindings.findChildViewById(rootView, id);
      if (tabOrderContent == null) {
        break missingId;
      }

      id = R.id.vpContent;
      ViewPager vpContent = ViewBindings.findChildViewById(rootView, id);
      if (vpContent == null) {
        break missingId;
      }

      // Only reached when all three lookups return views, so every field of the new instance is
      // non-null.
      return new ActivityWorkorderDetailBinding((CoordinatorLayout) rootView, appbar, mainContent,
          tabOrderContent, vpContent);
    }
    // getResourceName gives the full name of the id that failed, which becomes part of the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
