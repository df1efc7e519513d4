/*
 * Binds the activity_family_member layout: a LinearLayout root with a Button and a FrameLayout
 * child. inflate builds the tree and hands the root to bind. bind resolves btn_add, then fl, and
 * throws naming the first one that is absent. Only a fully resolved set reaches the constructor.
 */
package com.galnodor.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnodor.common.R;

public final class ActivityFamilyMemberBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final Button btnAdd;

  /**
   * Unlike the fl field in the activity_edit_customer_tag binding, this FrameLayout is a child of
   * the root, not the root itself.
   */
  public final FrameLayout fl;

  private ActivityFamilyMemberBinding(LinearLayout rootView, Button btnAdd,
      FrameLayout fl) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.fl = fl;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityFamilyMemberBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityFamilyMemberBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root; attaching, if requested, happens just below.
    View root = inflater.inflate(R.layout.activity_family_member, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityFamilyMemberBinding bind(View rootView) {
    // A missing view leaves the block with its id still in "id".
    int id;
    missingId: {
      // If btn_add is missing, fl is never looked up and the exception names btn_add.
      id = R.id.btn_add;
      Button btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.fl;
      FrameLayout fl = ViewBindings.findChildViewById(rootView, id);
      if (fl == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new ActivityFamilyMemberBinding((LinearLayout) rootView, btnAdd, fl);
    }
    // Resolves the failing id to its resource name; an unnamed id makes this throw
    // Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
