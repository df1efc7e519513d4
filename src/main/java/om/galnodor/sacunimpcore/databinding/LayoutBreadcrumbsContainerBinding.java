/*
 * Wraps the layout_breadcrumbs_container layout, a FrameLayout root with a single RecyclerView
 * child, giving typed access to both. inflate creates the view tree, and bind checks that the
 * RecyclerView is present before building the binding.
 */
package om.galnodor.sacunimpcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import om.galnodor.sacunimpcore.R;

public final class LayoutBreadcrumbsContainerBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final RecyclerView recyclerView;

  /**
   * Private; bind is the only way to obtain an instance.
   */
  private LayoutBreadcrumbsContainerBinding(FrameLayout rootView,
      RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static LayoutBreadcrumbsContainerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutBreadcrumbsContainerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so the addView below is the only place where attachment happens.
    View root = inflater.inflate(R.layout.layout_breadcrumbs_container, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutBreadcrumbsContainerBinding bind(View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    missingId: {
      // The only required child, so its absence is the one failure bind can report.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new LayoutBreadcrumbsContainerBinding((FrameLayout) rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
