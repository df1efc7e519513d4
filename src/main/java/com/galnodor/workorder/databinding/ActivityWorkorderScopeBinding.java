/*
 * Binds the views of activity_workorder_scope: a RelativeLayout root holding a CrumbView, a
 * LinearLayout, a FrameLayout and an included header. bind casts the root first, then finds the
 * four children by id in order and binds the header through WorkorderLayoutHeaderBinding. Only
 * after that does it construct the binding, and the first missing id ends bind with a
 * NullPointerException naming it. inflate just builds the tree and delegates to bind.
 */
package com.galnodor.workorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnodor.workorder.R;
import com.galnodor.workorder.view.CrumbView;

public final class ActivityWorkorderScopeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as the root returned by getRoot, since bind fills it by casting the root.
   */
  @NonNull
  public final RelativeLayout coordinatorLayout;

  @NonNull
  public final CrumbView crumbLocation;

  @NonNull
  public final LinearLayout crumbViewlayout;

  @NonNull
  public final FrameLayout frameContainer;

  /**
   * Nested binding for the included header; the header's children are reached through it.
   */
  @NonNull
  public final WorkorderLayoutHeaderBinding layoutTopHeader;

  private ActivityWorkorderScopeBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout coordinatorLayout, @NonNull CrumbView crumbLocation,
      @NonNull LinearLayout crumbViewlayout, @NonNull FrameLayout frameContainer,
      @NonNull WorkorderLayoutHeaderBinding layoutTopHeader) {
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.crumbLocation = crumbLocation;
    this.crumbViewlayout = crumbViewlayout;
    this.frameContainer = frameContainer;
    this.layoutTopHeader = layoutTopHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWorkorderScopeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorkorderScopeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the parent must be non-null, because addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.activity_workorder_scope, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorkorderScopeBinding bind(@NonNull View rootView) {
    // Cast before any lookup, so a root that is not a RelativeLayout throws ClassCastException
    // even when children are also missing.
    RelativeLayout coordinatorLayout = (RelativeLayout) rootView;

    // The first child that is not found breaks out with its id for the error message.
    int id;
    missingId: {
      // If crumbLocation is present but crumbViewlayout is not, id holds crumbViewlayout at the
      // break and frameContainer is never searched.
      id = R.id.crumbLocation;
      CrumbView crumbLocation = ViewBindings.findChildViewById(rootView, id);
      if (crumbLocation == null) {
        break missingId;
      }

      id = R.id.crumbViewlayout;
      LinearLayout crumbViewlayout = ViewBindings.findChildViewById(rootView, id);
      if (crumbViewlayout == null) {
        break missingId;
      }

      id = R.id.frameContainer;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.layoutTopHeader;
      View layoutTopHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopHeader == null) {
        break missingId;
      }
      // Only the header root is checked above; resolving the header's own children is left to
      // WorkorderLayoutHeaderBinding.bind.
      WorkorderLayoutHeaderBinding binding_layoutTopHeader = WorkorderLayoutHeaderBinding.bind(layoutTopHeader);

      return new ActivityWorkorderScopeBinding((RelativeLayout) rootView, coordinatorLayout,
          crumbLocation, crumbViewlayout, frameContainer, binding_layoutTopHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
