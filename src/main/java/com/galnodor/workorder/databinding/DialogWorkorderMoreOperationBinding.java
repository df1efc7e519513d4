/*
 * Binds the dialog_workorder_more_operation layout, whose LinearLayout root holds thirteen
 * Buttons. inflate builds the tree, and bind looks up all thirteen buttons in a fixed order. The
 * first button that cannot be found stops binding with an exception naming its id; otherwise the
 * private constructor stores every button. Because every button is required, any variant of this
 * layout must keep all thirteen ids in the tree, even for buttons it hides.
 */
package com.galnodor.workorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnodor.workorder.R;

public final class DialogWorkorderMoreOperationBinding implements ViewBinding {
  /**
   * Unlike the dialog bindings built on RelativeLayout, this root is a LinearLayout, and both
   * getRoot and the cast in bind depend on that.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each button field is final, non-null in any instance, and refers to a view found under
   * rootView in bind.
   */
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnCloseSubmit;

  @NonNull
  public final Button btnConfirmArrival;

  @NonNull
  public final Button btnConfirmComplete;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final Button btnFollowUp;

  @NonNull
  public final Button btnJoint;

  @NonNull
  public final Button btnLevelUp;

  @NonNull
  public final Button btnReceiveMaterial;

  @NonNull
  public final Button btnTransOrder;

  @NonNull
  public final Button btnTransfConfirm;

  /**
   * Named in camelCase, but its resource id is btn_transfer_fee_work_order, and that id is the
   * name an error message would show.
   */
  @NonNull
  public final Button btnTransferFeeWorkOrder;

  @NonNull
  public final Button btnUrge;

  /**
   * Private and called only from bind after all thirteen lookups succeed, so it just stores
   * references.
   */
  private DialogWorkorderMoreOperationBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnCloseSubmit, @NonNull Button btnConfirmArrival,
      @NonNull Button btnConfirmComplete, @NonNull Button btnDone, @NonNull Button btnFollowUp,
      @NonNull Button btnJoint, @NonNull Button btnLevelUp, @NonNull Button btnReceiveMaterial,
      @NonNull Button btnTransOrder, @NonNull Button btnTransfConfirm,
      @NonNull Button btnTransferFeeWorkOrder, @NonNull Button btnUrge) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnCloseSubmit = btnCloseSubmit;
    this.btnConfirmArrival = btnConfirmArrival;
    this.btnConfirmComplete = btnConfirmComplete;
    this.btnDone = btnDone;
    this.btnFollowUp = btnFollowUp;
    this.btnJoint = btnJoint;
    this.btnLevelUp = btnLevelUp;
    this.btnReceiveMaterial = btnReceiveMaterial;
    this.btnTransOrder = btnTransOrder;
    this.btnTransfConfirm = btnTransfConfirm;
    this.btnTransferFeeWorkOrder = btnTransferFeeWorkOrder;
    this.btnUrge = btnUrge;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWorkorderMoreOperationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWorkorderMoreOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the LinearLayout root itself comes back for bind.
    // Passing true would return the parent instead.
    View root = inflater.inflate(R.layout.dialog_workorder_more_operation, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWorkorderMoreOperationBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks to the throw below, which skips the constructor. Only the first
    // missing button is reported, because the lookups after it never run.
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnCloseSubmit;
      Button btnCloseSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseSubmit == null) {
        break missingId;
      }

      id = R.id.btnConfirmArrival;
      Button btnConfirmArrival = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmArrival == null) {
        break missingId;
      }

      id = R.id.btnConfirmComplete;
      Button btnConfirmComplete = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmComplete == null) {
        break missingId;
      }

      id = R.id.btnDone;
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.btnFollowUp;
      Button btnFollowUp = ViewBindings.findChildViewById(rootView, id);
      if (btnFollowUp == null) {
        break missingId;
      }

      id = R.id.btnJoint;
      Button btnJoint = ViewBindings.findChildViewById(rootView, id);
      if (btnJoint == null) {
        break missingId;
      }

      id = R.id.btnLevelUp;
      Button btnLevelUp = ViewBindings.findChildViewById(rootView, id);
      if (btnLevelUp == null) {
        break missingId;
      }

      id = R.id.btnReceiveMaterial;
      Button btnReceiveMaterial = ViewBindings.findChildViewById(rootView, id);
      if (btnReceiveMaterial == null) {
        break missingId;
      }

      id = R.id.btnTransOrder;
      Button btnTransOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnTransOrder == null) {
        break missingId;
      }

      id = R.id.btnTransfConfirm;
      Button btnTransfConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnTransfConfirm == null) {
        break missingId;
      }

      // The id is snake_case while the field is camelCase. Example: if this lookup returns null,
      // id stays at this value and the exception text ends in id/btn_transfer_fee_work_order, not
      // the field name.
      id = R.id.btn_transfer_fee_work_order;
      Button btnTransferFeeWorkOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnTransferFeeWorkOrder == null) {
        break missingId;
      }

      id = R.id.btnUrge;
      Button btnUrge = ViewBindings.findChildViewById(rootView, id);
      if (btnUrge == null) {
        break missingId;
      }

      // Casting the root happens last, so a root that is not a LinearLayout surfaces as
      // ClassCastException only after every button was found.
      return new DialogWorkorderMoreOperationBinding((LinearLayout) rootView, btnCancel,
          btnCloseSubmit, btnConfirmArrival, btnConfirmComplete, btnDone, btnFollowUp, btnJoint,
          btnLevelUp, btnReceiveMaterial, btnTransOrder, btnTransfConfirm, btnTransferFeeWorkOrder,
          btnUrge);
    }
    // Resolves the failing id to its full resource name, so the message shows a name rather than a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
