/*
 * Binds the activity_upcoming_order layout, whose root is a CoordinatorLayout, to typed fields: an
 * app bar, a tab layout, a ViewPager and a network-error section that is exposed as its own
 * AppLayoutNetworkErrorBinding. inflate passes a detached root to bind. bind resolves each view in
 * order and throws on the first one it cannot find.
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
import com.galnodor.common.databinding.AppLayoutNetworkErrorBinding;
import com.galnodor.workorder.R;

/** Binding class for layout activity_upcoming_order. */
@SuppressWarnings("unused")
public final class ActivityUpcomingOrderBinding implements ViewBinding {
  @NonNull private final CoordinatorLayout rootView;

  @NonNull public final AppBarLayout appbar;

  /**
   * Refers to the same object as rootView, so getRoot() and mainContent return one view.
   */
  @NonNull public final CoordinatorLayout mainContent;

  @NonNull public final TabLayout tabOrderContent;

  /**
   * Holds a binding rather than a raw view, so callers reach this section through
   * AppLayoutNetworkErrorBinding instead of a plain View.
   */
  @NonNull public final AppLayoutNetworkErrorBinding upcomingNetworkError;

  @NonNull public final ViewPager vpContent;

  private ActivityUpcomingOrderBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull CoordinatorLayout mainContent,
      @NonNull TabLayout tabOrderContent,
      @NonNull AppLayoutNetworkErrorBinding upcomingNetworkError,
      @NonNull ViewPager vpContent) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.mainContent = mainContent;
    this.tabOrderContent = tabOrderContent;
    this.upcomingNetworkError = upcomingNetworkError;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpcomingOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpcomingOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_upcoming_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpcomingOrderBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      // mainContent is taken from rootView itself rather than looked up, and id is not changed
      // here, so this step never causes the missing-view exception; the cast throws
      // ClassCastException if the root is not a CoordinatorLayout.
      CoordinatorLayout mainContent = (CoordinatorLayout) rootView;
      id = R.id.tabOrderContent;
      TabLayout tabOrderContent = ViewBindings.findChildViewById(rootView, id);
      if (tabOrderContent == null) {
        break missingId;
      }

      id = R.id.upcoming_network_error;
      // Looked up as a plain View, because only its presence is checked here; the typed access
      // comes from the nested bind call below.
      View upcomingNetworkError = ViewBindings.findChildViewById(rootView, id);
      if (upcomingNetworkError == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind always receives a real view; any
      // exception it throws propagates out of this bind, since nothing here catches it.
      AppLayoutNetworkErrorBinding binding_upcomingNetworkError = AppLayoutNetworkErrorBinding.bind(upcomingNetworkError);

      // Setting id here keeps the reported name correct if vpContent is the view that is missing,
      // because id still held upcoming_network_error from the previous step.
      id = R.id.vpContent;
      ViewPager vpContent = ViewBindings.findChildViewById(rootView, id);
      if (vpContent == null) {
        break missingId;
      }

      return new ActivityUpcomingOrderBinding((CoordinatorLayout) rootView, appbar, mainContent,
          tabOrderContent, binding_upcomingNetworkError, vpContent);
    }
    // A missing tabOrderContent, for example, leaves id at R.id.tabOrderContent, and the message
    // ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
