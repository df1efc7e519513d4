/*
 * Maps the client_item_meal_service layout onto four typed fields: a service date text, an inner
 * LinearLayout, a service number text and a status text. The two inflate overloads inflate the
 * layout and pass its root to bind, and bind can also be called on an existing view. bind requires
 * all four ids under a LinearLayout root and throws at the first one it cannot find.
 */
package com.galnodor.staff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galnodor.staff.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ClientItemMealServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView serviceDateTv;

  @NonNull
  public final LinearLayout serviceLl;

  @NonNull
  public final TextView serviceNo;

  @NonNull
  public final TextView statusTv;

  /**
   * Private, so every instance is built by bind, which has checked all four views for null.
   */
  private ClientItemMealServiceBinding(@NonNull LinearLayout rootView,
      @NonNull TextView serviceDateTv, @NonNull LinearLayout serviceLl, @NonNull TextView serviceNo,
      @NonNull TextView statusTv) {
    this.rootView = rootView;
    this.serviceDateTv = serviceDateTv;
    this.serviceLl = serviceLl;
    this.serviceNo = serviceNo;
    this.statusTv = statusTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attach, so the root has no container layout params.
   */
  @NonNull
  public static ClientItemMealServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is dereferenced when attachToParent is true, so it must be non-null in that case.
   */
  @NonNull
  public static ClientItemMealServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned view is the item's own root and can be passed to bind.
    View root = inflater.inflate(R.layout.client_item_meal_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks serviceDateTv, serviceLl, serviceNo and statusTv in that order. If only statusTv is
   * missing, the first three lookups succeed and the message names statusTv.
   */
  @NonNull
  public static ClientItemMealServiceBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is reported below.
    int id;
    missingId: {
      id = R.IdResources.serviceDateTv;
      TextView serviceDateTv = ViewBindings.findChildViewById(rootView, id);
      if (serviceDateTv == null) {
        break missingId;
      }

      id = R.IdResources.serviceLl;
      LinearLayout serviceLl = ViewBindings.findChildViewById(rootView, id);
      if (serviceLl == null) {
        break missingId;
      }

      id = R.IdResources.serviceNo;
      TextView serviceNo = ViewBindings.findChildViewById(rootView, id);
      if (serviceNo == null) {
        break missingId;
      }

      id = R.IdResources.statusTv;
      TextView statusTv = ViewBindings.findChildViewById(rootView, id);
      if (statusTv == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new ClientItemMealServiceBinding((LinearLayout) rootView, serviceDateTv, serviceLl,
          serviceNo, statusTv);
    }
    // getResourceName gives the package:type/entry form of the id, which is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
