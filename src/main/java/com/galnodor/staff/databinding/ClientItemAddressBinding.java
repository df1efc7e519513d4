/*
 * Exposes the views of the client_item_address layout as typed final fields: an address text, a
 * default marker text, a name text, and an update icon with its surrounding row. A binding is
 * produced by bind, either directly or through one of the two inflate overloads, which inflate the
 * layout and then call bind. bind requires all five child ids to be present under a LinearLayout
 * root and throws if any is absent, so a binding never has a null field.
 */
package com.galnodor.staff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galnodor.staff.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ClientItemAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addressTv;

  @NonNull
  public final TextView defaultTv;

  @NonNull
  public final TextView nmeTv;

  @NonNull
  public final ImageView updateIv;

  @NonNull
  public final LinearLayout updateLl;

  /**
   * Reachable only from bind, after each of the five children has been found.
   */
  private ClientItemAddressBinding(@NonNull LinearLayout rootView, @NonNull TextView addressTv,
      @NonNull TextView defaultTv, @NonNull TextView nmeTv, @NonNull ImageView updateIv,
      @NonNull LinearLayout updateLl) {
    this.rootView = rootView;
    this.addressTv = addressTv;
    this.defaultTv = defaultTv;
    this.nmeTv = nmeTv;
    this.updateIv = updateIv;
    this.updateLl = updateLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root receives no layout params from a container.
   */
  @NonNull
  public static ClientItemAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null whenever attachToParent is true, since parent.addView is called on it.
   */
  @NonNull
  public static ClientItemAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the item root itself for bind. parent only
    // supplies the layout params.
    View root = inflater.inflate(R.layout.client_item_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches in the order addressTv, defaultTv, nmeTv, updateIv, updateLl. The first id that
   * returns null is left in id and named in the exception, and later ids are not checked.
   */
  @NonNull
  public static ClientItemAddressBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is reported below.
    int id;
    missingId: {
      id = R.IdResources.addressTv;
      TextView addressTv = ViewBindings.findChildViewById(rootView, id);
      if (addressTv == null) {
        break missingId;
      }

      id = R.IdResources.defaultTv;
      TextView defaultTv = ViewBindings.findChildViewById(rootView, id);
      if (defaultTv == null) {
        break missingId;
      }

      id = R.IdResources.nmeTv;
      TextView nmeTv = ViewBindings.findChildViewById(rootView, id);
      if (nmeTv == null) {
        break missingId;
      }

      id = R.IdResources.updateIv;
      ImageView updateIv = ViewBindings.findChildViewById(rootView, id);
      if (updateIv == null) {
        break missingId;
      }

      id = R.IdResources.updateLl;
      LinearLayout updateLl = ViewBindings.findChildViewById(rootView, id);
      if (updateLl == null) {
        break missingId;
      }

      // Casts the root to LinearLayout. Any other root type throws ClassCastException here.
      return new ClientItemAddressBinding((LinearLayout) rootView, addressTv, defaultTv, nmeTv,
          updateIv, updateLl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
