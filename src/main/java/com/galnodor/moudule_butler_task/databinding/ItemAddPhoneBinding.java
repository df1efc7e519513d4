/*
 * Binds the item_add_phone layout: a LinearLayout root wrapping a single AddPhoneItemView. inflate
 * builds the view and calls bind. bind returns the binding only if the apiv child exists and
 * throws otherwise.
 */
package com.galnodor.moudule_butler_task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnodor.moudule_butler_task.R;
import com.galnodor.moudule_butler_task.widget.AddPhoneItemView;

public final class ItemAddPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AddPhoneItemView apiv;

  private ItemAddPhoneBinding(@NonNull LinearLayout rootView, @NonNull AddPhoneItemView apiv) {
    this.rootView = rootView;
    this.apiv = apiv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_add_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddPhoneBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      // This is the only lookup, so any failure always names apiv.
      id = R.id.apiv;
      AddPhoneItemView apiv = ViewBindings.findChildViewById(rootView, id);
      if (apiv == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root. It runs after the child lookup, so a missing apiv is
      // reported even when the root type is also wrong.
      return new ItemAddPhoneBinding((LinearLayout) rootView, apiv);
    }
    // Runs only when apiv was not found under the root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
