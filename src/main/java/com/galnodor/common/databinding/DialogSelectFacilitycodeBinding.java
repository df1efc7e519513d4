/*
 * Gives typed access to the three Buttons of the dialog_select_facilitycode layout, whose root is
 * a LinearLayout. Either inflate overload inflates the layout and hands the root to bind. bind
 * looks up each button by id and builds an immutable holder through the private constructor, or
 * throws naming the first button not found.
 */
package com.galnodor.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnodor.common.R;

public final class DialogSelectFacilitycodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnInputCode;

  @NonNull
  public final Button btnScanQrCode;

  private DialogSelectFacilitycodeBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnInputCode, @NonNull Button btnScanQrCode) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnInputCode = btnInputCode;
    this.btnScanQrCode = btnScanQrCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectFacilitycodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller must place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectFacilitycodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout root for bind. Attaching is then done
    // by hand and requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_select_facilitycode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectFacilitycodeBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out to the error below.
    int id;
    // btnCancel is checked first, then btnInputCode, then btnScanQrCode. If btnInputCode alone is
    // missing, btnCancel passes and the error names btnInputCode.
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnInputCode;
      Button btnInputCode = ViewBindings.findChildViewById(rootView, id);
      if (btnInputCode == null) {
        break missingId;
      }

      id = R.id.btnScanQrCode;
      Button btnScanQrCode = ViewBindings.findChildViewById(rootView, id);
      if (btnScanQrCode == null) {
        break missingId;
      }

      return new DialogSelectFacilitycodeBinding((LinearLayout) rootView, btnCancel, btnInputCode,
          btnScanQrCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
