/*
 * Binds the views of activity_workorder_question, whose root is a CoordinatorLayout holding an
 * AppBarLayout, a TabLayout and a ViewPager. bind looks up appbar, tabOrderContent and vpContent
 * in order and takes mainContent from the root itself. It builds the binding only when all are
 * present, and otherwise reports the first missing id through a NullPointerException. inflate only
 * creates the tree and delegates to bind.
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

public final class ActivityWorkorderQuestionBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  /**
   * Always the same object returned by getRoot, since bind fills both from the root.
   */
  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final TabLayout tabOrderContent;

  @NonNull
  public final ViewPager vpContent;

  private ActivityWorkorderQuestionBinding(@NonNull CoordinatorLayout rootView,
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
  public static ActivityWorkorderQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorkorderQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the parent must be non-null, because addView is called on it
    // without a check.
    View root = inflater.inflate(R.layout.activity_workorder_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorkorderQuestionBinding bind(@NonNull View rootView) {
    // The first child that is not found breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      // findChildViewById never matches the root itself, so mainContent comes from a cast. Placing
      // it after the appbar check means a missing appbar is reported even when the root is of the
      // wrong type.
      CoordinatorLayout mainContent = (CoordinatorLayout) rootView;

      id = R.id.tabOrderContent;
      TabLayout tabOrderContent = ViewBindings.findChildViewById(rootView, id);
      if (tabOrderContent == null) {
        break missingId;
      }

      // If tabOrderContent is found but vpContent is not, id still holds vpContent at the break,
      // and the message names it.
      id = R.id.vpContent;
      ViewPager vpContent = ViewBindings.findChildViewById(rootView, id);
      if (vpContent == null) {
        break missingId;
      }

      return new ActivityWorkorderQuestionBinding((CoordinatorLayout) rootView, appbar, mainContent,
          tabOrderContent, vpContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
