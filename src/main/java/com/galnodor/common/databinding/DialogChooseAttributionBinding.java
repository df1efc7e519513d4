/*
 * Binds the dialog_choose_attribution layout, a RelativeLayout root holding a title area, cancel
 * and confirm texts, a divider and a single WheelView. Either inflate overload inflates the layout
 * and passes the root to bind. bind looks up six children in order and either returns the binding
 * or throws with the first missing id's resource name.
 */
package com.galnodor.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.contrarywind.view.WheelView;
import com.galnodor.common.R;

public final class DialogChooseAttributionBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view to RelativeLayout only after all six lookups pass.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout layoutTitle;

  @NonNull
  public final TextView txtCancel;

  @NonNull
  public final TextView txtConfirm;

  @NonNull
  public final TextView txtDialogTitle;

  @NonNull
  public final View txtDivider;

  @NonNull
  public final WheelView wheelView;

  /**
   * Private, so bind is the only creator and every argument is already known to be non-null.
   */
  private DialogChooseAttributionBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layoutTitle, @NonNull TextView txtCancel,
      @NonNull TextView txtConfirm, @NonNull TextView txtDialogTitle, @NonNull View txtDivider,
      @NonNull WheelView wheelView) {
    this.rootView = rootView;
    this.layoutTitle = layoutTitle;
    this.txtCancel = txtCancel;
    this.txtConfirm = txtConfirm;
    this.txtDialogTitle = txtDialogTitle;
    this.txtDivider = txtDivider;
    this.wheelView = wheelView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseAttributionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so no container layout parameters and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseAttributionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout's own root. parent only shapes its layout parameters.
    View root = inflater.inflate(R.layout.dialog_choose_attribution, parent, false);
    // The view is attached before bind, so it remains in parent if bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseAttributionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // A missing child breaks out with id set to its resource id. findChildViewById searches below
    // rootView, not the root itself.
    missingId: {
      id = R.id.layoutTitle;
      RelativeLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.txtCancel;
      TextView txtCancel = ViewBindings.findChildViewById(rootView, id);
      if (txtCancel == null) {
        break missingId;
      }

      id = R.id.txtConfirm;
      TextView txtConfirm = ViewBindings.findChildViewById(rootView, id);
      if (txtConfirm == null) {
        break missingId;
      }

      id = R.id.txtDialogTitle;
      TextView txtDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtDialogTitle == null) {
        break missingId;
      }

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

      return new DialogChooseAttributionBinding((RelativeLayout) rootView, layoutTitle, txtCancel,
          txtConfirm, txtDialogTitle, txtDivider, wheelView);
    }
    // Example: if txtDivider is absent, the lookups stop there, wheelView is never searched, and
    // the message names package:id/txtDivider.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
