/*
 * Binds the fragment_user layout, rooted in a LinearLayout, and exposes two LinearLayouts, a
 * RelativeLayout, an ImageView and two TextViews. Either inflate overload produces the tree and
 * calls bind. bind searches for six IDs in turn and either builds the binding with all of them or
 * throws, naming the first one that is absent.
 */
package com.galnodor.staff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galnodor.staff.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout hAddress;

  @NonNull
  public final LinearLayout hMeal;

  @NonNull
  public final RelativeLayout infoLl;

  @NonNull
  public final ImageView ivUserHead;

  /**
   * Found by R.id.userNme; the field and the ID share this spelling, so renaming the ID in the
   * layout also breaks this lookup.
   */
  @NonNull
  public final TextView userNme;

  @NonNull
  public final TextView userPhone;

  /**
   * Private: only bind calls it, after checking all six children.
   */
  private FragmentUserBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout hAddress,
      @NonNull LinearLayout hMeal, @NonNull RelativeLayout infoLl, @NonNull ImageView ivUserHead,
      @NonNull TextView userNme, @NonNull TextView userPhone) {
    this.rootView = rootView;
    this.hAddress = hAddress;
    this.hMeal = hMeal;
    this.infoLl = infoLl;
    this.ivUserHead = ivUserHead;
    this.userNme = userNme;
    this.userPhone = userPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching by hand later lets the inflater set up the root for that
    // parent; attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run hAddress, hMeal, infoLl, ivUserHead, userNme, userPhone. For example, if hMeal
    // is absent, id holds R.id.hMeal at the break and the later four are never searched.
    missingId: {
      id = R.id.hAddress;
      LinearLayout hAddress = ViewBindings.findChildViewById(rootView, id);
      if (hAddress == null) {
        break missingId;
      }

      id = R.id.hMeal;
      LinearLayout hMeal = ViewBindings.findChildViewById(rootView, id);
      if (hMeal == null) {
        break missingId;
      }

      id = R.id.infoLl;
      RelativeLayout infoLl = ViewBindings.findChildViewById(rootView, id);
      if (infoLl == null) {
        break missingId;
      }

      id = R.id.ivUserHead;
      ImageView ivUserHead = ViewBindings.findChildViewById(rootView, id);
      if (ivUserHead == null) {
        break missingId;
      }

      id = R.id.userNme;
      TextView userNme = ViewBindings.findChildViewById(rootView, id);
      if (userNme == null) {
        break missingId;
      }

      id = R.id.userPhone;
      TextView userPhone = ViewBindings.findChildViewById(rootView, id);
      if (userPhone == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; any other type throws ClassCastException.
      return new FragmentUserBinding((LinearLayout) rootView, hAddress, hMeal, infoLl, ivUserHead,
          userNme, userPhone);
    }
    // Reports the ID of the first view not found, by resource name, as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
