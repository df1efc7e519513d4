/*
 * Wraps the dialog_workorder_wheel layout: a RelativeLayout root, an included header held in its
 * own binding, a divider view and a WheelView. Both inflate overloads end in bind. bind finds each
 * child by ID and either builds the object or throws, naming the first ID it could not find.
 */
package com.galnodor.workorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.contrarywind.view.WheelView;
import com.galnodor.workorder.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogWorkorderWheelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final DialogWorkorderBottomHeaderBinding layoutHeader;

  @NonNull
  public final View txtDivider;

  @NonNull
  public final WheelView wheelView;

  private DialogWorkorderWheelBinding(@NonNull RelativeLayout rootView,
      @NonNull DialogWorkorderBottomHeaderBinding layoutHeader, @NonNull View txtDivider,
      @NonNull WheelView wheelView) {
    this.rootView = rootView;
    this.layoutHeader = layoutHeader;
    this.txtDivider = txtDivider;
    this.wheelView = wheelView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWorkorderWheelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWorkorderWheelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the attach flag set to false keeps root as the layout's own top view rather
    // than parent, which is what bind expects. parent still lets the root's layout attributes be
    // resolved. When attachToParent is true, parent must be non-null because addView is called on
    // it.
    View root = inflater.inflate(R.layout.dialog_workorder_wheel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWorkorderWheelBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.layoutHeader;
      View layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }
      // The header is turned into its own binding before txtDivider and wheelView are looked up,
      // so anything that binding throws comes first.
      DialogWorkorderBottomHeaderBinding binding_layoutHeader = DialogWorkorderBottomHeaderBinding.bind(layoutHeader);

      id = R.id.txtDivider;
      View txtDivider = ViewBindings.findChildViewById(rootView, id);
      if (txtDivider == null) {
        break missingId;
      }

      id = R.id.wheelView;
      WheelView wheelView = ViewBindings.findChildViewById(rootView, id);
      if (wheelView == null) {
        break missingId;
      }

      // The cast needs the inflated top view to be a RelativeLayout; any other type gives a
      // ClassCastException.
      return new DialogWorkorderWheelBinding((RelativeLayout) rootView, binding_layoutHeader,
          txtDivider, wheelView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
