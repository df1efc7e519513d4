/*
 * Binds the dialog_facility_list layout, a RelativeLayout root holding an included header, a
 * divider view and a WheelView, into one object with final fields. Both inflate overloads funnel
 * into bind. bind finds each child, wraps the header in its own
 * DialogWorkorderBottomHeaderBinding, and fails with a NullPointerException naming the first id it
 * could not find.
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

import com.contrarywind.view.WheelView;
import com.galnodor.workorder.R;

public final class DialogFacilityListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final DialogWorkorderBottomHeaderBinding layoutHeader;

  @NonNull
  public final View txtDivider;

  @NonNull
  public final WheelView wheelSource;

  private DialogFacilityListBinding(@NonNull RelativeLayout rootView,
      @NonNull DialogWorkorderBottomHeaderBinding layoutHeader, @NonNull View txtDivider,
      @NonNull WheelView wheelSource) {
    this.rootView = rootView;
    this.layoutHeader = layoutHeader;
    this.txtDivider = txtDivider;
    this.wheelSource = wheelSource;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFacilityListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFacilityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; the parent, if given, only shapes layout params, and
    // addView below does the attaching. Passing attachToParent true with a null parent therefore
    // throws.
    View root = inflater.inflate(R.layout.dialog_facility_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFacilityListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported.
    int id;
    missingId: {
      id = R.id.layoutHeader;
      View layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }
      // The header is bound as a nested binding right after its view is found, before txtDivider
      // and wheelSource are looked up. Callers reach it through layoutHeader as a binding object
      // rather than as a plain View.
      DialogWorkorderBottomHeaderBinding binding_layoutHeader = DialogWorkorderBottomHeaderBinding.bind(layoutHeader);

      id = R.id.txtDivider;
      View txtDivider = ViewBindings.findChildViewById(rootView, id);
      if (txtDivider == null) {
        break missingId;
      }

      id = R.id.wheelSource;
      WheelView wheelSource = ViewBindings.findChildViewById(rootView, id);
      if (wheelSource == null) {
        break missingId;
      }

      return new DialogFacilityListBinding((RelativeLayout) rootView, binding_layoutHeader,
          txtDivider, wheelSource);
    }
    // Reached only via break, so id names the view that was missing; getResourceName turns it into
    // its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
