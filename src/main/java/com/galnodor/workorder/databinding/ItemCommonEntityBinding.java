/*
 * Binds the item_common_entity layout, a RelativeLayout root holding a checkbox, an inner
 * RelativeLayout and three text views, to typed fields. Both inflate overloads inflate the layout
 * and then call bind, and bind can also be given a root inflated elsewhere. bind finds each child
 * by id in a fixed order and stops at the first one it cannot find. It then throws with that id's
 * resource name, so a binding is never returned with any of its fields unset.
 */
package com.galnodor.workorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnodor.workorder.R;

public final class ItemCommonEntityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbSelected;

  @NonNull
  public final RelativeLayout layoutContent;

  @NonNull
  public final TextView txtContent;

  @NonNull
  public final TextView txtId;

  @NonNull
  public final TextView txtName;

  private ItemCommonEntityBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox cbSelected,
      @NonNull RelativeLayout layoutContent, @NonNull TextView txtContent,
      @NonNull TextView txtId, @NonNull TextView txtName) {
    this.rootView = rootView;
    this.cbSelected = cbSelected;
    this.layoutContent = layoutContent;
    this.txtContent = txtContent;
    this.txtId = txtId;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommonEntityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout parameters from a container and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommonEntityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; attaching happens only through addView, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_common_entity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommonEntityBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported: if cbSelected and txtName were
      // both missing, only cbSelected would appear in the message.
      id = R.id.cbSelected;
      CheckBox cbSelected = ViewBindings.findChildViewById(rootView, id);
      if (cbSelected == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      // The child is found by id and typed as RelativeLayout; a view of another type with this id
      // fails the assignment with a ClassCastException rather than returning null.
      RelativeLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.txtContent;
      TextView txtContent = ViewBindings.findChildViewById(rootView, id);
      if (txtContent == null) {
        break missingId;
      }

      id = R.id.txtId;
      TextView txtId = ViewBindings.findChildViewById(rootView, id);
      if (txtId == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order; three arguments share the
      // TextView type, so swapping them would still compile.
      return new ItemCommonEntityBinding((RelativeLayout) rootView, cbSelected, layoutContent,
          txtContent, txtId, txtName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
