/*
 * Binds the item_customer_edit_tag layout, a RelativeLayout root holding one FlexGridSelectorView,
 * to a typed field. Both inflate overloads inflate the layout and then call bind, and bind also
 * accepts a root inflated elsewhere. bind either returns a binding with fgsv set or throws naming
 * the fgsv id.
 */
package com.galnodor.workorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnodor.workorder.R;
import com.galnodor.workorder.view.FlexGridSelectorView;

public final class ItemCustomerEditTagBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FlexGridSelectorView fgsv;

  private ItemCustomerEditTagBinding(@NonNull RelativeLayout rootView,
      @NonNull FlexGridSelectorView fgsv) {
    this.rootView = rootView;
    this.fgsv = fgsv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomerEditTagBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no container layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomerEditTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens only through addView, so attachToParent true with a null parent throws
    // there.
    View root = inflater.inflate(R.layout.item_customer_edit_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomerEditTagBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.fgsv;
      // A view carrying the fgsv id that is not a FlexGridSelectorView throws ClassCastException
      // on this assignment instead of reaching the null check.
      FlexGridSelectorView fgsv = ViewBindings.findChildViewById(rootView, id);
      if (fgsv == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout.
      return new ItemCustomerEditTagBinding((RelativeLayout) rootView, fgsv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
