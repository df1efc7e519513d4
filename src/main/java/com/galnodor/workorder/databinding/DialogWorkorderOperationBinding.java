/*
 * Binds the dialog_workorder_operation layout: a RelativeLayout root with ten required children,
 * including one Button, one EditText and several TextViews. Its ten ids are a subset of those that
 * DialogWorkorderFollowBinding looks up. The flow is the same as in the other bindings: inflate
 * then bind, with bind checking each id in order and throwing on the first one it cannot find.
 * Instances exist only after every child has been found.
 */
package com.galnodor.workorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnodor.workorder.R;

public final class DialogWorkorderOperationBinding implements ViewBinding {
  /**
   * Returned as is by getRoot. bind casts the inspected view to RelativeLayout to fill it.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Public final references to views under rootView. Each is resolved once in bind and never
   * reassigned.
   */
  @NonNull
  public final Button btnUploadImage;

  @NonNull
  public final LinearLayout layoutAddImage;

  @NonNull
  public final RelativeLayout layoutEditText;

  @NonNull
  public final TextView txtAddImageDivider;

  @NonNull
  public final TextView txtCancelOrder;

  @NonNull
  public final TextView txtDefaultReportDesc;

  @NonNull
  public final TextView txtDialogTitle;

  @NonNull
  public final TextView txtImageCount;

  /**
   * The only editable view among the ten children.
   */
  @NonNull
  public final EditText txtReportDetail;

  @NonNull
  public final TextView txtSubmitOrder;

  /**
   * Only bind calls this, so the arguments are always non-null lookups taken from the same tree as
   * rootView.
   */
  private DialogWorkorderOperationBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnUploadImage, @NonNull LinearLayout layoutAddImage,
      @NonNull RelativeLayout layoutEditText, @NonNull TextView txtAddImageDivider,
      @NonNull TextView txtCancelOrder, @NonNull TextView txtDefaultReportDesc,
      @NonNull TextView txtDialogTitle, @NonNull TextView txtImageCount,
      @NonNull EditText txtReportDetail, @NonNull TextView txtSubmitOrder) {
    this.rootView = rootView;
    this.btnUploadImage = btnUploadImage;
    this.layoutAddImage = layoutAddImage;
    this.layoutEditText = layoutEditText;
    this.txtAddImageDivider = txtAddImageDivider;
    this.txtCancelOrder = txtCancelOrder;
    this.txtDefaultReportDesc = txtDefaultReportDesc;
    this.txtDialogTitle = txtDialogTitle;
    this.txtImageCount = txtImageCount;
    this.txtReportDetail = txtReportDetail;
    this.txtSubmitOrder = txtSubmitOrder;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWorkorderOperationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, leaving placement of getRoot() to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWorkorderOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns this layout's root rather than the parent. The
    // parent, if any, only shapes the root's layout params.
    View root = inflater.inflate(R.layout.dialog_workorder_operation, parent, false);
    // With attachToParent true, a null parent would throw at addView, so callers must pass one.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWorkorderOperationBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so the throw can name the view that ended the search.
    int id;
    // Lookups follow field order and the first null jumps past the return. Example: if
    // btnUploadImage is present but layoutAddImage is absent, id remains R.id.layoutAddImage, and
    // the message names it alone.
    missingId: {
      id = R.id.btnUploadImage;
      Button btnUploadImage = ViewBindings.findChildViewById(rootView, id);
      if (btnUploadImage == null) {
        break missingId;
      }

      id = R.id.layoutAddImage;
      LinearLayout layoutAddImage = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddImage == null) {
        break missingId;
      }

      id = R.id.layoutEditText;
      RelativeLayout layoutEditText = ViewBindings.findChildViewById(rootView, id);
      if (layoutEditText == null) {
        break missingId;
      }

      id = R.id.txtAddImageDivider;
      TextView txtAddImageDivider = ViewBindings.findChildViewById(rootView, id);
      if (txtAddImageDivider == null) {
        break missingId;
      }

      id = R.id.txtCancelOrder;
      TextView txtCancelOrder = ViewBindings.findChildViewById(rootView, id);
      if (txtCancelOrder == null) {
        break missingId;
      }

      id = R.id.txtDefaultReportDesc;
      TextView txtDefaultReportDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtDefaultReportDesc == null) {
        break missingId;
      }

      id = R.id.txtDialogTitle;
      TextView txtDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtDialogTitle == null) {
        break missingId;
      }

      id = R.id.txtImageCount;
      TextView txtImageCount = ViewBindings.findChildViewById(rootView, id);
      if (txtImageCount == null) {
        break missingId;
      }

      id = R.id.txtReportDetail;
      EditText txtReportDetail = ViewBindings.findChildViewById(rootView, id);
      if (txtReportDetail == null) {
        break missingId;
      }

      id = R.id.txtSubmitOrder;
      TextView txtSubmitOrder = ViewBindings.findChildViewById(rootView, id);
      if (txtSubmitOrder == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed. The cast throws ClassCastException if the root
      // is not a RelativeLayout.
      return new DialogWorkorderOperationBinding((RelativeLayout) rootView, btnUploadImage,
          layoutAddImage, layoutEditText, txtAddImageDivider, txtCancelOrder, txtDefaultReportDesc,
          txtDialogTitle, txtImageCount, txtReportDetail, txtSubmitOrder);
    }
    // Turns the failing numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
