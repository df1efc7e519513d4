/*
 * Turns the fragment_home_all_type_list layout into typed references to its views. Both inflate
 * overloads build the view tree and pass its root to bind. bind looks up the required children,
 * stops with an exception at the first one absent, and only then calls the private constructor.
 * The root RelativeLayout is also exposed as swipeRefresh, and vShortEmpty is a nested binding
 * over a subtree rather than a plain view.
 */
package com.galnodor.staff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnodor.staff.R;
import com.galnodor.workorder.databinding.FragmentTodolistShortEmptyBinding;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public final class FragmentHomeAllTypeListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SwipeRecyclerView fastEntryList;

  @NonNull
  public final RelativeLayout swipeRefresh;

  /**
   * Holds the binding built from the view with id vShortEmpty, not that view itself.
   */
  @NonNull
  public final FragmentTodolistShortEmptyBinding vShortEmpty;

  private FragmentHomeAllTypeListBinding(@NonNull RelativeLayout rootView,
      @NonNull SwipeRecyclerView fastEntryList, @NonNull RelativeLayout swipeRefresh,
      @NonNull FragmentTodolistShortEmptyBinding vShortEmpty) {
    this.rootView = rootView;
    this.fastEntryList = fastEntryList;
    this.swipeRefresh = swipeRefresh;
    this.vShortEmpty = vShortEmpty;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeAllTypeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeAllTypeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout parameters and inflate
    // returns the layout's own root instead of the parent. Attaching is done by hand below so that
    // bind receives that root in both cases.
    View root = inflater.inflate(R.layout.fragment_home_all_type_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeAllTypeListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.fast_entry_list;
      SwipeRecyclerView fastEntryList = ViewBindings.findChildViewById(rootView, id);
      if (fastEntryList == null) {
        break missingId;
      }

      // The root itself is used as swipeRefresh instead of being searched for, so swipeRefresh is
      // the same object getRoot returns. A root that is not a RelativeLayout fails on this cast
      // with ClassCastException.
      RelativeLayout swipeRefresh = (RelativeLayout) rootView;

      id = R.id.vShortEmpty;
      View vShortEmpty = ViewBindings.findChildViewById(rootView, id);
      if (vShortEmpty == null) {
        break missingId;
      }

      FragmentTodolistShortEmptyBinding binding_vShortEmpty = FragmentTodolistShortEmptyBinding.bind(vShortEmpty);

      return new FragmentHomeAllTypeListBinding((RelativeLayout) rootView, fastEntryList,
          swipeRefresh, binding_vShortEmpty);
    }
    // Reached only by break, with id still holding the first id not found. For example, a missing
    // vShortEmpty view gives a message ending in its resource name, in the form
    // package:id/vShortEmpty.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
