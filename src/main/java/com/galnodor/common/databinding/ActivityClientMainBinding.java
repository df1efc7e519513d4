/*
 * Binds the activity_client_main layout, whose LinearLayout root holds a FrameLayout and a
 * RecyclerView. inflate creates the tree and passes it to bind. bind finds fl_main, then rv_nav,
 * and throws a NullPointerException naming whichever is absent first.
 */
package com.galnodor.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnodor.common.R;

public final class ActivityClientMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flMain;

  @NonNull
  public final RecyclerView rvNav;

  private ActivityClientMainBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flMain,
      @NonNull RecyclerView rvNav) {
    this.rootView = rootView;
    this.flMain = flMain;
    this.rvNav = rvNav;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClientMainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root is built without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClientMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the layout root is returned; attaching afterwards needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_client_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClientMainBinding bind(@NonNull View rootView) {
    // Last id tried; used by the error path after a break.
    int id;
    missingId: {
      id = R.id.fl_main;
      FrameLayout flMain = ViewBindings.findChildViewById(rootView, id);
      if (flMain == null) {
        break missingId;
      }

      id = R.id.rv_nav;
      RecyclerView rvNav = ViewBindings.findChildViewById(rootView, id);
      if (rvNav == null) {
        break missingId;
      }

      // Both views found; the cast requires a LinearLayout root.
      return new ActivityClientMainBinding((LinearLayout) rootView, flMain, rvNav);
    }
    // If fl_main is present and rv_nav missing, the message carries rv_nav's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
