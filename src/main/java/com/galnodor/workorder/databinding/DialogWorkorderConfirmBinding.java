/*
 * Binds the 11 views of the dialog_workorder_confirm layout to typed, final fields. It follows the
 * same flow as the complete-dialog binding: inflate builds the tree and hands its root to bind,
 * and bind checks every id in order and throws at the first missing one. Otherwise bind passes the
 * RelativeLayout root and all views to the private constructor. Ids such as btnUploadImage and
 * txtSubmitOrder share their names with those in the complete dialog, but each lookup searches
 * only the given root, so the two bindings stay separate.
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

public final class DialogWorkorderConfirmBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public field is assigned once by the private constructor, which only bind calls after
   * all lookups succeed, so none of them is null on a returned binding.
   */
  @NonNull
  public final Button btnUploadImage;

  @NonNull
  public final LinearLayout layoutAddImage;

  @NonNull
  public final RelativeLayout layoutEditText;

  @NonNull
  public final LinearLayout layoutImages;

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

  @NonNull
  public final EditText txtReportDetail;

  @NonNull
  public final TextView txtSubmitOrder;

  /**
   * The parameter order must match the argument order in bind. Most parameters are TextViews, so a
   * swap would compile and silently bind the wrong views.
   */
  private DialogWorkorderConfirmBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnUploadImage, @NonNull LinearLayout layoutAddImage,
      @NonNull RelativeLayout layoutEditText, @NonNull LinearLayout layoutImages,
      @NonNull TextView txtAddImageDivider, @NonNull TextView txtCancelOrder,
      @NonNull TextView txtDefaultReportDesc, @NonNull TextView txtDialogTitle,
      @NonNull TextView txtImageCount, @NonNull EditText txtReportDetail,
      @NonNull TextView txtSubmitOrder) {
    this.rootView = rootView;
    this.btnUploadImage = btnUploadImage;
    this.layoutAddImage = layoutAddImage;
    this.layoutEditText = layoutEditText;
    this.layoutImages = layoutImages;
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
  public static DialogWorkorderConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's XML layout parameters are not applied until the view is
    // added somewhere with parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWorkorderConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot set to false, so LayoutParams can come from the
    // parent without attaching. When attachToParent is true, the root is then added to parent,
    // which must be non-null in that case.
    View root = inflater.inflate(R.layout.dialog_workorder_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWorkorderConfirmBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    // Each id is stored before its lookup, so a break leaves id naming the first view that was not
    // found. Later views are not checked.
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

      id = R.id.layoutImages;
      LinearLayout layoutImages = ViewBindings.findChildViewById(rootView, id);
      if (layoutImages == null) {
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

      // Reached only when all 11 views were found. The root must be a RelativeLayout, or the cast
      // throws a ClassCastException.
      return new DialogWorkorderConfirmBinding((RelativeLayout) rootView, btnUploadImage,
          layoutAddImage, layoutEditText, layoutImages, txtAddImageDivider, txtCancelOrder,
          txtDefaultReportDesc, txtDialogTitle, txtImageCount, txtReportDetail, txtSubmitOrder);
    }
    // Runs only after a break. For example, a layout lacking txtImageCount passes the first eight
    // lookups and stops there, and the message names that id in the form package:id/txtImageCount.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
