/*
 * Binds the searchable string-dropdown popup: a RelativeLayout root holding a list, a text input,
 * a delete icon and the row that wraps the search. inflate produces the view tree and hands it to
 * bind. bind resolves four children in a fixed order and wraps them in one immutable holder.
 * Resolution stops at the first missing child, and bind throws with that child's resource name, so
 * a caller never gets a binding with null fields.
 */
package com.galnodor.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnodor.common.R;

public final class WidgetDropdownStringPopupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final EditText widgetdrownEtInput;

  @NonNull
  public final ImageView widgetdrownImvDelete;

  @NonNull
  public final LinearLayout widgetdrownLinSearch;

  private WidgetDropdownStringPopupBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rv, @NonNull EditText widgetdrownEtInput,
      @NonNull ImageView widgetdrownImvDelete, @NonNull LinearLayout widgetdrownLinSearch) {
    this.rootView = rootView;
    this.rv = rv;
    this.widgetdrownEtInput = widgetdrownEtInput;
    this.widgetdrownImvDelete = widgetdrownImvDelete;
    this.widgetdrownLinSearch = widgetdrownLinSearch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetDropdownStringPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetDropdownStringPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false for the inflater itself. Attaching happens afterwards with
    // addView, so attachToParent true requires a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.widget_dropdown_string_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetDropdownStringPopupBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the error names the missing one.
    int id;
    // The checks run in the order rv, input, delete icon, search row. The error always names the
    // earliest missing one in that order, even if later ones are also absent.
    missingId: {
      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.widgetdrown_et_input;
      EditText widgetdrownEtInput = ViewBindings.findChildViewById(rootView, id);
      if (widgetdrownEtInput == null) {
        break missingId;
      }

      id = R.id.widgetdrown_imv_delete;
      ImageView widgetdrownImvDelete = ViewBindings.findChildViewById(rootView, id);
      if (widgetdrownImvDelete == null) {
        break missingId;
      }

      id = R.id.widgetdrown_lin_search;
      LinearLayout widgetdrownLinSearch = ViewBindings.findChildViewById(rootView, id);
      if (widgetdrownLinSearch == null) {
        break missingId;
      }

      // The cast is not checked. A root other than a RelativeLayout throws ClassCastException at
      // this point, after all four lookups have succeeded.
      return new WidgetDropdownStringPopupBinding((RelativeLayout) rootView, rv, widgetdrownEtInput,
          widgetdrownImvDelete, widgetdrownLinSearch);
    }
    // For example, if rv and widgetdrown_et_input are found but widgetdrown_imv_delete is not, the
    // third break leaves id at R.id.widgetdrown_imv_delete, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
