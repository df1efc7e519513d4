/*
 * Holds typed references to the views of the activity_organize_dialog layout under a LinearLayout
 * root, including two RecyclerViews, a CustomSearchView and a BreadCrumbsView. inflate creates the
 * view tree and passes its root to bind. bind finds each child by id in a fixed order and throws,
 * naming the first one that is absent. rootLayout and the view returned by getRoot are the same
 * LinearLayout object.
 */
package om.galnodor.sacunimpcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnodor.common.widget.CustomSearchView;
import com.galnodor.sacunimpcore.organizetree.treeview.BreadCrumbsView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import om.galnodor.sacunimpcore.R;

public final class ActivityOrganizeDialogBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView closeIv;

  /**
   * Same object as rootView, since bind takes it from the root instead of searching for it.
   */
  public final LinearLayout rootLayout;

  public final TextView searchNoContent;

  public final RecyclerView searchRv;

  public final CustomSearchView searchView;

  public final LinearLayout sureBtn;

  public final BreadCrumbsView tabLayout;

  public final RecyclerView treeRv;

  public final LinearLayout treeView;

  public final TextView tvTitle;

  /**
   * Private; bind is the only caller, and it calls this only after all nine looked-up views are
   * non-null.
   */
  private ActivityOrganizeDialogBinding(LinearLayout rootView,
      ImageView closeIv, LinearLayout rootLayout,
      TextView searchNoContent, RecyclerView searchRv,
      CustomSearchView searchView, LinearLayout sureBtn,
      BreadCrumbsView tabLayout, RecyclerView treeRv,
      LinearLayout treeView, TextView tvTitle) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.rootLayout = rootLayout;
    this.searchNoContent = searchNoContent;
    this.searchRv = searchRv;
    this.searchView = searchView;
    this.sureBtn = sureBtn;
    this.tabLayout = tabLayout;
    this.treeRv = treeRv;
    this.treeView = treeView;
    this.tvTitle = tvTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityOrganizeDialogBinding inflate(LayoutInflater inflater) {
    // A null parent means the root is neither given parent layout params nor attached.
    return inflate(inflater, null, false);
  }

  public static ActivityOrganizeDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false with a parent still lets the inflater use that parent for the root's layout
    // params, while attachment is left to addView below.
    View root = inflater.inflate(R.layout.activity_organize_dialog, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityOrganizeDialogBinding bind(View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    missingId: {
      id = R.id.close_iv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      // Not looked up and not null-checked: the root itself is used. This cast throws
      // ClassCastException if the root is not a LinearLayout, but only after close_iv has been
      // found; a missing close_iv is reported first.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.search_no_content;
      TextView searchNoContent = ViewBindings.findChildViewById(rootView, id);
      if (searchNoContent == null) {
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

      id = R.id.sure_btn;
      LinearLayout sureBtn = ViewBindings.findChildViewById(rootView, id);
      if (sureBtn == null) {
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

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityOrganizeDialogBinding((LinearLayout) rootView, closeIv, rootLayout,
          searchNoContent, searchRv, searchView, sureBtn, tabLayout, treeRv, treeView, tvTitle);
    }
    // If tab_layout is missing, for instance, id still holds R.id.tab_layout, so the message names
    // that resource in the form package:id/tab_layout. getResourceName runs only on this failing
    // path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
