/*
 * Gives typed access to the views of the widget_dropdown_popup layout. inflate builds the view
 * tree without attaching it, adds it to the parent only when asked, and then hands the root to
 * bind. bind finds each required child by ID and stores them all in final fields, so every field
 * is non-null once an instance exists. If any child is missing, bind throws instead of returning a
 * partial binding. Callers read the child views through the public fields and the root through
 * getRoot.
 */
package com.calnonia.firecontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.calnonia.firecontrol.R;
import com.calnonia.firecontrol.widget.SearchContentView;
import com.calnonia.firecontrol.widget.SelectOrganizationTitleView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WidgetDropdownPopupBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout clList;

  @NonNull
  public final LinearLayout llTree;

  /**
   * Kept private and exposed only through getRoot; its type is LinearLayout because bind casts the
   * inflated root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final RecyclerView rvTreeList;

  @NonNull
  public final SearchContentView searchView;

  @NonNull
  public final SelectOrganizationTitleView selectOrganizationView;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final View view;

  private WidgetDropdownPopupBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clList, @NonNull LinearLayout llTree,
      @NonNull RecyclerView rvList, @NonNull RecyclerView rvTreeList,
      @NonNull SearchContentView searchView,
      @NonNull SelectOrganizationTitleView selectOrganizationView, @NonNull TextView tvNoData,
      @NonNull View view) {
    this.rootView = rootView;
    this.clList = clList;
    this.llTree = llTree;
    this.rvList = rvList;
    this.rvTreeList = rvTreeList;
    this.searchView = searchView;
    this.selectOrganizationView = selectOrganizationView;
    this.tvNoData = tvNoData;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetDropdownPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetDropdownPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the parent supply layout params. The call still
    // returns the layout's own root rather than the parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.widget_dropdown_popup, parent, false);
    if (attachToParent) {
      // parent is nullable, but it must be non-null whenever attachToParent is true, or this call
      // fails.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetDropdownPopupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes its resource ID into id before searching, so a break leaves id holding
    // the first view not found. Checks run in field order: if cl_list is present but ll_tree is
    // absent, the exception names ll_tree.
    missingId: {
      id = R.id.cl_list;
      ConstraintLayout clList = ViewBindings.findChildViewById(rootView, id);
      if (clList == null) {
        break missingId;
      }

      id = R.id.ll_tree;
      LinearLayout llTree = ViewBindings.findChildViewById(rootView, id);
      if (llTree == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.rv_tree_list;
      RecyclerView rvTreeList = ViewBindings.findChildViewById(rootView, id);
      if (rvTreeList == null) {
        break missingId;
      }

      id = R.id.search_view;
      SearchContentView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.select_organization_view;
      SelectOrganizationTitleView selectOrganizationView = ViewBindings.findChildViewById(rootView, id);
      if (selectOrganizationView == null) {
        break missingId;
      }

      id = R.id.tv_noData;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // A layout whose root is not a LinearLayout fails at this cast with ClassCastException
      // rather than with the missing-view message.
      return new WidgetDropdownPopupBinding((LinearLayout) rootView, clList, llTree, rvList,
          rvTreeList, searchView, selectOrganizationView, tvNoData, view);
    }
    // getResourceName turns the numeric ID back into its package:type/name form so the message
    // names the missing view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
