/*
 * Binds the popup_estate_type layout, whose LinearLayout root holds a RecyclerView. bind takes the
 * root itself as popupContainer and looks up only the RecyclerView. If that view is absent, it
 * throws a NullPointerException carrying its resource name.
 */
package com.galnodor.workorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnodor.workorder.R;

public final class PopupEstateTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout popupContainer;

  @NonNull
  public final RecyclerView rvEstateTypes;

  private PopupEstateTypeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout popupContainer, @NonNull RecyclerView rvEstateTypes) {
    this.rootView = rootView;
    this.popupContainer = popupContainer;
    this.rvEstateTypes = rvEstateTypes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupEstateTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupEstateTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams for the root; adding it to
    // the parent is left to the attachToParent branch.
    View root = inflater.inflate(R.layout.popup_estate_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupEstateTypeBinding bind(@NonNull View rootView) {
    // Looks up each required child view; a missing one breaks out with its id.
    int id;
    missingId: {
      // popupContainer is the root cast rather than a lookup, so it and getRoot return the same
      // LinearLayout; any other root type makes this cast throw ClassCastException.
      LinearLayout popupContainer = (LinearLayout) rootView;

      id = R.id.rvEstateTypes;
      RecyclerView rvEstateTypes = ViewBindings.findChildViewById(rootView, id);
      if (rvEstateTypes == null) {
        break missingId;
      }

      return new PopupEstateTypeBinding((LinearLayout) rootView, popupContainer, rvEstateTypes);
    }
    // Only the rvEstateTypes lookup can break out of the block, so whenever this line runs id
    // equals R.id.rvEstateTypes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
