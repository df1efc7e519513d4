/*
 * Binds the views of the fragment_base_list layout to typed fields: the inflate methods build the
 * view tree, then bind finds the empty-state container, the IRecyclerView and the empty-message
 * text under the root. bind either returns a fully populated instance or throws, so every field is
 * non-null once an object exists, and the layout root must be a LinearLayout.
 */
package com.galnodor.moudule_butler_task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aspsine.irecyclerview.IRecyclerView;
import com.galnodor.moudule_butler_task.R;

public final class FragmentBaseListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout fragmentbaselistLinEmpty;

  @NonNull
  public final IRecyclerView rv;

  @NonNull
  public final TextView txtEmptyContent;

  private FragmentBaseListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout fragmentbaselistLinEmpty, @NonNull IRecyclerView rv,
      @NonNull TextView txtEmptyContent) {
    this.rootView = rootView;
    this.fragmentbaselistLinEmpty = fragmentbaselistLinEmpty;
    this.rv = rv;
    this.txtEmptyContent = txtEmptyContent;
  }

  @NonNull
  public static FragmentBaseListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.fragmentbaselist_lin_empty;
      // findChildViewById searches the descendants of rootView, not rootView itself, and yields
      // null when the id is absent or rootView is not a ViewGroup.
      LinearLayout fragmentbaselistLinEmpty = ViewBindings.findChildViewById(rootView, id);
      if (fragmentbaselistLinEmpty == null) {
        break missingId;
      }

      id = R.id.rv;
      IRecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.txtEmptyContent;
      TextView txtEmptyContent = ViewBindings.findChildViewById(rootView, id);
      if (txtEmptyContent == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is any other view type.
      return new FragmentBaseListBinding((LinearLayout) rootView, fragmentbaselistLinEmpty, rv,
          txtEmptyContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentBaseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBaseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so parent only supplies layout parameters; attaching
    // is done by hand below, and a null parent with attachToParent true throws
    // NullPointerException on addView.
    View root = inflater.inflate(R.layout.fragment_base_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
