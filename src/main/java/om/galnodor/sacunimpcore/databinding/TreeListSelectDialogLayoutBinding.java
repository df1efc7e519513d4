/*
 * Holds typed references to the views of the tree_list_select_dialog_layout layout under a
 * RelativeLayout root: a BaseSearchBar, a CustomSearchView, a BreadCrumbsView, a LinearLayout and
 * two RecyclerViews. inflate creates the view tree and passes its root to bind, which finds the
 * six children by id in a fixed order. If any is absent, bind throws, naming the first missing id,
 * instead of returning a partial binding.
 */
package om.galnodor.sacunimpcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.norbelia.rx_base.widget.BaseSearchBar;
import com.galnodor.common.widget.CustomSearchView;
import com.galnodor.sacunimpcore.organizetree.treeview.BreadCrumbsView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import om.galnodor.sacunimpcore.R;

public final class TreeListSelectDialogLayoutBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final BaseSearchBar searchLayout;

  public final RecyclerView searchRv;

  public final CustomSearchView searchView;

  public final BreadCrumbsView tabLayout;

  public final RecyclerView treeRv;

  public final LinearLayout treeView;

  /**
   * Private; bind is the only caller, so every field is non-null in any instance.
   */
  private TreeListSelectDialogLayoutBinding(RelativeLayout rootView,
      BaseSearchBar searchLayout, RecyclerView searchRv,
      CustomSearchView searchView, BreadCrumbsView tabLayout,
      RecyclerView treeRv, LinearLayout treeView) {
    this.rootView = rootView;
    this.searchLayout = searchLayout;
    this.searchRv = searchRv;
    this.searchView = searchView;
    this.tabLayout = tabLayout;
    this.treeRv = treeRv;
    this.treeView = treeView;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static TreeListSelectDialogLayoutBinding inflate(LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  public static TreeListSelectDialogLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView below rather than done by the inflater.
    View root = inflater.inflate(R.layout.tree_list_select_dialog_layout, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  public static TreeListSelectDialogLayoutBinding bind(View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    // The six lookups run in the order search_layout, search_rv, search_view, tab_layout, tree_rv,
    // tree_view; lookups after the first missing view are not tried.
    missingId: {
      id = R.id.search_layout;
      BaseSearchBar searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.search_rv;
      RecyclerView searchRv = ViewBindings.findChildViewById(rootView, id);
      if (searchRv == null) {
        break missingId;
      }

      id = R.id.search_view;
      CustomSearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      BreadCrumbsView tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tree_rv;
      RecyclerView treeRv = ViewBindings.findChildViewById(rootView, id);
      if (treeRv == null) {
        break missingId;
      }

      id = R.id.tree_view;
      LinearLayout treeView = ViewBindings.findChildViewById(rootView, id);
      if (treeView == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a RelativeLayout.
      return new TreeListSelectDialogLayoutBinding((RelativeLayout) rootView, searchLayout,
          searchRv, searchView, tabLayout, treeRv, treeView);
    }
    // For example, with tree_rv missing, id holds R.id.tree_rv, and the exception message ends
    // with that id's resource name, such as package:id/tree_rv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
