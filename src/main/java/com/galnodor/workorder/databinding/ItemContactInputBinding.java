/*
 * Binds the item_contact_input layout, a RelativeLayout root with a checkbox and a name text view,
 * to typed fields. Both inflate overloads inflate the layout and then call bind, and bind also
 * accepts a root inflated elsewhere. bind finds cbRightTag and txtName by id and throws with the
 * resource name of the first one missing. layoutWorkOrderDetail is not looked up; it is the root
 * itself, so it is the same object getRoot returns.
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

public final class ItemContactInputBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbRightTag;

  @NonNull
  public final RelativeLayout layoutWorkOrderDetail;

  @NonNull
  public final TextView txtName;

  private ItemContactInputBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox cbRightTag,
      @NonNull RelativeLayout layoutWorkOrderDetail, @NonNull TextView txtName) {
    this.rootView = rootView;
    this.cbRightTag = cbRightTag;
    this.layoutWorkOrderDetail = layoutWorkOrderDetail;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the root, so attaching is done only by addView and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_contact_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactInputBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      // cbRightTag is checked first, so if both children are missing the message names cbRightTag.
      id = R.id.cbRightTag;
      CheckBox cbRightTag = ViewBindings.findChildViewById(rootView, id);
      if (cbRightTag == null) {
        break missingId;
      }

      // The root itself is assigned, with no lookup and no null check, so this step cannot break
      // out. The cast also means a root that is not a RelativeLayout throws ClassCastException
      // before txtName is checked.
      RelativeLayout layoutWorkOrderDetail = (RelativeLayout) rootView;

      id = R.id.txtName;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      // The root goes into both the rootView and layoutWorkOrderDetail parameters.
      return new ItemContactInputBinding((RelativeLayout) rootView, cbRightTag,
          layoutWorkOrderDetail, txtName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
