/*
 * Binds layout_breadcrumbs_container, a FrameLayout root with one RecyclerView child, so callers
 * reach the list through recyclerView. Inflation always goes through bind, which either returns
 * the binding with the RecyclerView found or throws naming the missing id.
 */
package com.galnodor.staff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnodor.staff.R;

public final class LayoutBreadcrumbsContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private LayoutBreadcrumbsContainerBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBreadcrumbsContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the FrameLayout's own layout_ attributes are not applied until a
    // caller gives it params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBreadcrumbsContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to addView below, so the parent only contributes layout params here.
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_breadcrumbs_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBreadcrumbsContainerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Looked up by the recyclerView id. Renaming that id in the layout without matching it here
      // makes bind throw.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if it is not a FrameLayout.
      return new LayoutBreadcrumbsContainerBinding((FrameLayout) rootView, recyclerView);
    }
    // Only reached through the break, so id is the recyclerView id, rendered as its full resource
    // name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
