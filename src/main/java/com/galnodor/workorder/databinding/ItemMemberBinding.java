/*
 * Maps the item_member layout, a LinearLayout root with a checkbox, a call icon and three text
 * views, to typed fields. inflate builds the tree and passes it to bind. bind either finds all
 * five children and returns the binding or throws with the first missing id. Each field is final
 * and non-null once construction succeeds.
 */
package com.galnodor.workorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galnodor.workorder.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemMemberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbSelected;

  @NonNull
  public final ImageView ivCall;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvRoles;

  private ItemMemberBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbSelected,
      @NonNull ImageView ivCall, @NonNull TextView tvName, @NonNull TextView tvPhone,
      @NonNull TextView tvRoles) {
    this.rootView = rootView;
    this.cbSelected = cbSelected;
    this.ivCall = ivCall;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvRoles = tvRoles;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; when attachToParent is true the view is added by hand, which throws if
    // parent is null.
    View root = inflater.inflate(R.layout.item_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemberBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found
    int id;
    missingId: {
      // The ids mix camelCase (cbSelected, ivCall, tvRoles) with snake_case (tv_name, tv_phone) as
      // they appear in R.id; renaming one in the layout without changing it here makes bind throw.
      id = R.id.cbSelected;
      CheckBox cbSelected = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (cbSelected == null) {
        break missingId;
      }

      id = R.id.ivCall;
      ImageView ivCall = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCall == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvRoles;
      TextView tvRoles = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRoles == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after all five
      // children were found.
      return new ItemMemberBinding((LinearLayout) rootView, cbSelected, ivCall, tvName, tvPhone,
          tvRoles);
    }
    // Only a break leads here, with id set to the child that was absent; the name lookup requires
    // that id to exist in the view's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
