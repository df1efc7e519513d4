/*
 * Binds dialog_project_select, a LinearLayout root holding a search EditText, a project
 * RecyclerView and two ImageViews, into one holder. Callers get an instance from either inflate
 * overload or from bind on a view they already have. Every route ends in bind, which resolves
 * etSearch, rvProjectList, search_delete and search_icon1 in that order and stops at the first one
 * missing.
 */
package com.galnodor.workorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnodor.workorder.R;

public final class DialogProjectSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final RecyclerView rvProjectList;

  @NonNull
  public final ImageView searchDelete;

  @NonNull
  public final ImageView searchIcon1;

  private DialogProjectSelectBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch,
      @NonNull RecyclerView rvProjectList, @NonNull ImageView searchDelete,
      @NonNull ImageView searchIcon1) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.rvProjectList = rvProjectList;
    this.searchDelete = searchDelete;
    this.searchIcon1 = searchIcon1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProjectSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is detached; the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProjectSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; attaching is deferred to addView below, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_project_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProjectSelectBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported.
    int id;
    missingId: {
      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.rvProjectList;
      RecyclerView rvProjectList = ViewBindings.findChildViewById(rootView, id);
      if (rvProjectList == null) {
        break missingId;
      }

      id = R.id.search_delete;
      ImageView searchDelete = ViewBindings.findChildViewById(rootView, id);
      if (searchDelete == null) {
        break missingId;
      }

      id = R.id.search_icon1;
      ImageView searchIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon1 == null) {
        break missingId;
      }

      return new DialogProjectSelectBinding((LinearLayout) rootView, etSearch, rvProjectList,
          searchDelete, searchIcon1);
    }
    // For example, if search_delete is absent, id still holds R.id.search_delete and the message
    // ends with that resource's full name. In that case search_icon1 is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
