/*
 * Gives a screen direct access to the three required views of the client_address layout: a
 * RecyclerView, a LinearLayout and a title bar under a LinearLayout root. Callers either inflate
 * the layout, which always routes through bind, or call bind on an existing tree. bind looks the
 * views up in a fixed order, throws naming the first missing ID, and otherwise fills the immutable
 * fields through the private constructor.
 */
package com.galnodor.staff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnodor.common.widget.TitleBarDj;
import com.galnodor.staff.R;

public final class ClientAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView addressView;

  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final TitleBarDj titleBar;

  private ClientAddressBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView addressView,
      @NonNull LinearLayout bottom, @NonNull TitleBarDj titleBar) {
    this.rootView = rootView;
    this.addressView = addressView;
    this.bottom = bottom;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClientAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClientAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.client_address, parent, false);
    if (attachToParent) {
      // Adding after inflation matches attaching during inflation while still returning the
      // layout's own root; a null parent with attachToParent true throws NullPointerException
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClientAddressBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.addressView;
      RecyclerView addressView = ViewBindings.findChildViewById(rootView, id);
      if (addressView == null) {
        break missingId;
      }

      id = R.id.bottom;
      LinearLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBarDj titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast assumes the layout's outermost element is a LinearLayout; a root of any other
      // type fails here with ClassCastException, even after all three lookups succeed.
      return new ClientAddressBinding((LinearLayout) rootView, addressView, bottom, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
