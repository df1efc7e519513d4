/*
 * Binds the fragment_vacantrecord layout: a LinearLayout root with an empty-state LinearLayout, an
 * IRecyclerView and a TextView for the empty message. Both inflate overloads end in bind, which
 * checks each required child in turn. bind then either builds the binding with all references set
 * or throws a NullPointerException naming the first view it could not find. The instance keeps the
 * root, so getRoot returns the exact view that bind was given.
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

public final class FragmentVacantrecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout fragmentvacantrecordLinEmpty;

  @NonNull
  public final IRecyclerView fragmentvacantrecordRvIrv;

  @NonNull
  public final TextView fragmentvacantrecordTvEmptycontent;

  private FragmentVacantrecordBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout fragmentvacantrecordLinEmpty,
      @NonNull IRecyclerView fragmentvacantrecordRvIrv,
      @NonNull TextView fragmentvacantrecordTvEmptycontent) {
    this.rootView = rootView;
    this.fragmentvacantrecordLinEmpty = fragmentvacantrecordLinEmpty;
    this.fragmentvacantrecordRvIrv = fragmentvacantrecordRvIrv;
    this.fragmentvacantrecordTvEmptycontent = fragmentvacantrecordTvEmptycontent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVacantrecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVacantrecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so that the result is always the layout root, which is what
    // bind expects. Attaching happens afterwards, only on request.
    View root = inflater.inflate(R.layout.fragment_vacantrecord, parent, false);
    if (attachToParent) {
      // This dereferences parent, so a call with attachToParent true and a null parent fails here,
      // before any binding exists.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVacantrecordBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      // Each check assigns id first, so when a view is missing, the code after the labeled block
      // knows which lookup failed.
      id = R.id.fragmentvacantrecord_lin_empty;
      LinearLayout fragmentvacantrecordLinEmpty = ViewBindings.findChildViewById(rootView, id);
      if (fragmentvacantrecordLinEmpty == null) {
        break missingId;
      }

      id = R.id.fragmentvacantrecord_rv_irv;
      IRecyclerView fragmentvacantrecordRvIrv = ViewBindings.findChildViewById(rootView, id);
      if (fragmentvacantrecordRvIrv == null) {
        break missingId;
      }

      id = R.id.fragmentvacantrecord_tv_emptycontent;
      TextView fragmentvacantrecordTvEmptycontent = ViewBindings.findChildViewById(rootView, id);
      if (fragmentvacantrecordTvEmptycontent == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout. A different root type throws
      // ClassCastException here, after all three children were found.
      return new FragmentVacantrecordBinding((LinearLayout) rootView, fragmentvacantrecordLinEmpty,
          fragmentvacantrecordRvIrv, fragmentvacantrecordTvEmptycontent);
    }
    // Reached only through a break, and id then holds the failing lookup. The successful path
    // returns inside the block and never gets here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
