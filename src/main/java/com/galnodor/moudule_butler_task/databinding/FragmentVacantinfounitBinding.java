/*
 * Gives typed access to the fragment_vacantinfounit layout: a LinearLayout root holding an
 * empty-state LinearLayout, an IRecyclerView and a TextView. An instance comes either from
 * inflate, which builds the layout and passes its root to bind, or from bind on a view tree that
 * already exists. bind looks up each child by id and either returns a binding with every field set
 * or throws, so no public field is ever null.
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

public final class FragmentVacantinfounitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout fragmentvacantunitLinEmpty;

  @NonNull
  public final IRecyclerView fragmentvacantunitRv;

  @NonNull
  public final TextView txtEmptyContent;

  private FragmentVacantinfounitBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout fragmentvacantunitLinEmpty,
      @NonNull IRecyclerView fragmentvacantunitRv, @NonNull TextView txtEmptyContent) {
    this.rootView = rootView;
    this.fragmentvacantunitLinEmpty = fragmentvacantunitLinEmpty;
    this.fragmentvacantunitRv = fragmentvacantunitRv;
    this.txtEmptyContent = txtEmptyContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVacantinfounitBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVacantinfounitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params, and inflate
    // returns the layout's own root for bind rather than the parent.
    View root = inflater.inflate(R.layout.fragment_vacantinfounit, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVacantinfounitBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in a fixed order, and id is set before each one. If both the empty-state
      // layout and the list are absent, the break fires here and only this first id is reported.
      id = R.id.fragmentvacantunit_lin_empty;
      LinearLayout fragmentvacantunitLinEmpty = ViewBindings.findChildViewById(rootView, id);
      if (fragmentvacantunitLinEmpty == null) {
        break missingId;
      }

      id = R.id.fragmentvacantunit_rv;
      IRecyclerView fragmentvacantunitRv = ViewBindings.findChildViewById(rootView, id);
      if (fragmentvacantunitRv == null) {
        break missingId;
      }

      id = R.id.txtEmptyContent;
      TextView txtEmptyContent = ViewBindings.findChildViewById(rootView, id);
      if (txtEmptyContent == null) {
        break missingId;
      }

      return new FragmentVacantinfounitBinding((LinearLayout) rootView, fragmentvacantunitLinEmpty,
          fragmentvacantunitRv, txtEmptyContent);
    }
    // getResourceName gives the full package:id/name form, so the exception message names the
    // missing view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
