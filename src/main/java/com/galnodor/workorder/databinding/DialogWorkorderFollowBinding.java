/*
 * Inflates or wraps the dialog_workorder_follow layout and keeps typed references to its root
 * RelativeLayout and eighteen of its child views, so callers use fields instead of repeated
 * lookups. Both inflate overloads end in bind. bind looks up each required child by id, stops at
 * the first one it cannot find and throws, and otherwise passes them all to the private
 * constructor. Since bind is the only caller of that constructor, every child field of an instance
 * is non-null and is never reassigned.
 */
package com.galnodor.workorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnodor.workorder.R;

public final class DialogWorkorderFollowBinding implements ViewBinding {
  /**
   * The top-level RelativeLayout, kept private and exposed through getRoot, which returns it as
   * RelativeLayout rather than plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is final and refers to a view found beneath rootView by id in bind, so it
   * stays tied to that one inflated tree.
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
  public final RelativeLayout layoutQuestion;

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
  public final TextView txtQuestion;

  @NonNull
  public final TextView txtQuestionContent;

  @NonNull
  public final EditText txtReportDetail;

  @NonNull
  public final TextView txtSubmitOrder;

  @NonNull
  public final ImageView workerorderFollowImvDel;

  @NonNull
  public final ImageView workerorderFollowImvvidio;

  @NonNull
  public final TextView workerorderFollowUploadvidio;

  @NonNull
  public final RelativeLayout workerorderFollowUploadvidioLin;

  /**
   * Only stores the references and checks nothing itself; it relies on bind having found every
   * view first.
   */
  private DialogWorkorderFollowBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnUploadImage, @NonNull LinearLayout layoutAddImage,
      @NonNull RelativeLayout layoutEditText, @NonNull LinearLayout layoutImages,
      @NonNull RelativeLayout layoutQuestion, @NonNull TextView txtAddImageDivider,
      @NonNull TextView txtCancelOrder, @NonNull TextView txtDefaultReportDesc,
      @NonNull TextView txtDialogTitle, @NonNull TextView txtImageCount,
      @NonNull TextView txtQuestion, @NonNull TextView txtQuestionContent,
      @NonNull EditText txtReportDetail, @NonNull TextView txtSubmitOrder,
      @NonNull ImageView workerorderFollowImvDel, @NonNull ImageView workerorderFollowImvvidio,
      @NonNull TextView workerorderFollowUploadvidio,
      @NonNull RelativeLayout workerorderFollowUploadvidioLin) {
    this.rootView = rootView;
    this.btnUploadImage = btnUploadImage;
    this.layoutAddImage = layoutAddImage;
    this.layoutEditText = layoutEditText;
    this.layoutImages = layoutImages;
    this.layoutQuestion = layoutQuestion;
    this.txtAddImageDivider = txtAddImageDivider;
    this.txtCancelOrder = txtCancelOrder;
    this.txtDefaultReportDesc = txtDefaultReportDesc;
    this.txtDialogTitle = txtDialogTitle;
    this.txtImageCount = txtImageCount;
    this.txtQuestion = txtQuestion;
    this.txtQuestionContent = txtQuestionContent;
    this.txtReportDetail = txtReportDetail;
    this.txtSubmitOrder = txtSubmitOrder;
    this.workerorderFollowImvDel = workerorderFollowImvDel;
    this.workerorderFollowImvvidio = workerorderFollowImvvidio;
    this.workerorderFollowUploadvidio = workerorderFollowUploadvidio;
    this.workerorderFollowUploadvidioLin = workerorderFollowUploadvidioLin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and is attached nowhere, so
   * the caller must place getRoot() itself.
   */
  @NonNull
  public static DialogWorkorderFollowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: if attachToParent is true, parent must be non-null, because parent.addView is
   * then called on it directly.
   */
  @NonNull
  public static DialogWorkorderFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout's own root, which bind
    // needs. With true, inflate would return the parent instead and bind would search the wrong
    // tree. The parent still lets LayoutInflater build matching layout params for the root.
    View root = inflater.inflate(R.layout.dialog_workorder_follow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a child is missing the exception comes after the root has
    // already been added to parent.
    return bind(root);
  }

  @NonNull
  public static DialogWorkorderFollowBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id that failed,
    // which the error path below reads.
    int id;
    // A null lookup breaks out of this block, which skips the return and falls through to the
    // throw. Lookups run in field order, so only the first missing view is reported. Example: if
    // btnUploadImage and layoutAddImage are found but layoutEditText is not, id is left at
    // R.id.layoutEditText, and the message names only that resource even when later views are also
    // missing.
    missingId: {
      id = R.id.btnUploadImage;
      // findChildViewById returns null rather than throwing when no view below rootView has the
      // id. A view that has the id but is of another class fails with a ClassCastException at this
      // assignment instead.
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

      id = R.id.layoutQuestion;
      RelativeLayout layoutQuestion = ViewBindings.findChildViewById(rootView, id);
      if (layoutQuestion == null) {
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

      id = R.id.txtQuestion;
      TextView txtQuestion = ViewBindings.findChildViewById(rootView, id);
      if (txtQuestion == null) {
        break missingId;
      }

      id = R.id.txtQuestionContent;
      TextView txtQuestionContent = ViewBindings.findChildViewById(rootView, id);
      if (txtQuestionContent == null) {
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

      id = R.id.workerorder_follow_imv_del;
      ImageView workerorderFollowImvDel = ViewBindings.findChildViewById(rootView, id);
      if (workerorderFollowImvDel == null) {
        break missingId;
      }

      id = R.id.workerorder_follow_imvvidio;
      ImageView workerorderFollowImvvidio = ViewBindings.findChildViewById(rootView, id);
      if (workerorderFollowImvvidio == null) {
        break missingId;
      }

      id = R.id.workerorder_follow_uploadvidio;
      TextView workerorderFollowUploadvidio = ViewBindings.findChildViewById(rootView, id);
      if (workerorderFollowUploadvidio == null) {
        break missingId;
      }

      id = R.id.workerorder_follow_uploadvidio_lin;
      RelativeLayout workerorderFollowUploadvidioLin = ViewBindings.findChildViewById(rootView, id);
      if (workerorderFollowUploadvidioLin == null) {
        break missingId;
      }

      // The root is cast only after all children are found, so a root that is not a RelativeLayout
      // fails here with a ClassCastException, not with the missing-id message.
      return new DialogWorkorderFollowBinding((RelativeLayout) rootView, btnUploadImage,
          layoutAddImage, layoutEditText, layoutImages, layoutQuestion, txtAddImageDivider,
          txtCancelOrder, txtDefaultReportDesc, txtDialogTitle, txtImageCount, txtQuestion,
          txtQuestionContent, txtReportDetail, txtSubmitOrder, workerorderFollowImvDel,
          workerorderFollowImvvidio, workerorderFollowUploadvidio, workerorderFollowUploadvidioLin);
    }
    // Converts the numeric id into its full package:type/entry resource name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
