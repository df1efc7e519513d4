/*
 * Gives typed access to the views of the close-work-order dialog layout, so callers can reach each
 * view without their own ID lookups. Callers either call inflate, which inflates
 * R.layout.dialog_workorder_close and hands the result to bind, or call bind on a view that is
 * already inflated. bind looks up 36 child views by ID in a fixed order and builds the object only
 * when every one is found. The first ID that is not found aborts with a NullPointerException
 * naming that resource. A built instance only holds the references it was given and changes
 * nothing after construction.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnodor.workorder.R;

/**
 * Implementing ViewBinding lets generic code reach the layout's top view through getRoot without
 * knowing this concrete type.
 */
public final class DialogWorkorderCloseBinding implements ViewBinding {
  /**
   * Kept private so callers reach it only through getRoot. It is the same view passed to bind,
   * cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Plain View rather than a subclass, as are the other three dividers, so only View methods such
   * as setVisibility are available on it. The capitalised name follows its layout ID
   * R.id.CloseDivider as it stands.
   */
  @NonNull
  public final View CloseDivider;

  @NonNull
  public final TextView closeworkerTvImgs;

  @NonNull
  public final Button closeworkerdialogBtnUploadImage;

  @NonNull
  public final ImageView closeworkerdialogImvDel;

  @NonNull
  public final ImageView closeworkerdialogImvvidio;

  @NonNull
  public final LinearLayout closeworkerdialogLayoutAddImage;

  @NonNull
  public final LinearLayout closeworkerdialogLayoutImages;

  @NonNull
  public final TextView closeworkerdialogUploadvidio;

  @NonNull
  public final RelativeLayout closeworkerdialogUploadvidioLin;

  @NonNull
  public final RelativeLayout firstApprovalEdit;

  @NonNull
  public final TextView firstApprovalTv;

  @NonNull
  public final View firstDivider;

  @NonNull
  public final RelativeLayout layoutCloseReason;

  @NonNull
  public final RelativeLayout layoutEditText;

  @NonNull
  public final RelativeLayout layoutFirstLevel;

  @NonNull
  public final LinearLayout layoutFirstLevelList;

  @NonNull
  public final RelativeLayout layoutHeader;

  @NonNull
  public final RelativeLayout layoutSecondLevel;

  @NonNull
  public final LinearLayout layoutSecondLevelList;

  @NonNull
  public final RelativeLayout layoutThirdLevel;

  @NonNull
  public final LinearLayout layoutThirdLevelList;

  /**
   * This class sets no adapter or layout manager on any of the three lists, so whatever fills them
   * must be set up by the code that uses this binding.
   */
  @NonNull
  public final RecyclerView rvFirstLevel;

  @NonNull
  public final RecyclerView rvSecondLevel;

  @NonNull
  public final RecyclerView rvThirdLevel;

  @NonNull
  public final View secondDivider;

  @NonNull
  public final View thirdDivider;

  @NonNull
  public final TextView txtCancelOrder;

  @NonNull
  public final TextView txtCloseReason;

  @NonNull
  public final TextView txtCloseReasonContent;

  @NonNull
  public final TextView txtConfirmOrder;

  @NonNull
  public final TextView txtDefaultReportDesc;

  @NonNull
  public final TextView txtDialogTitle;

  @NonNull
  public final TextView txtFirstLevel;

  /**
   * The only editable field here: the other txt fields are typed TextView, while this one is an
   * EditText, so its text can be read back after the user types.
   */
  @NonNull
  public final EditText txtReportDetail;

  @NonNull
  public final TextView txtSecondLevel;

  @NonNull
  public final TextView txtThirdLevel;

  /**
   * Private, so bind is the only way to build an instance, and bind calls it only after every
   * lookup returned a view; each public field is therefore non-null for the object's whole life.
   */
  private DialogWorkorderCloseBinding(@NonNull LinearLayout rootView, @NonNull View CloseDivider,
      @NonNull TextView closeworkerTvImgs, @NonNull Button closeworkerdialogBtnUploadImage,
      @NonNull ImageView closeworkerdialogImvDel, @NonNull ImageView closeworkerdialogImvvidio,
      @NonNull LinearLayout closeworkerdialogLayoutAddImage,
      @NonNull LinearLayout closeworkerdialogLayoutImages,
      @NonNull TextView closeworkerdialogUploadvidio,
      @NonNull RelativeLayout closeworkerdialogUploadvidioLin,
      @NonNull RelativeLayout firstApprovalEdit, @NonNull TextView firstApprovalTv,
      @NonNull View firstDivider, @NonNull RelativeLayout layoutCloseReason,
      @NonNull RelativeLayout layoutEditText, @NonNull RelativeLayout layoutFirstLevel,
      @NonNull LinearLayout layoutFirstLevelList, @NonNull RelativeLayout layoutHeader,
      @NonNull RelativeLayout layoutSecondLevel, @NonNull LinearLayout layoutSecondLevelList,
      @NonNull RelativeLayout layoutThirdLevel, @NonNull LinearLayout layoutThirdLevelList,
      @NonNull RecyclerView rvFirstLevel, @NonNull RecyclerView rvSecondLevel,
      @NonNull RecyclerView rvThirdLevel, @NonNull View secondDivider,
      @NonNull View thirdDivider, @NonNull TextView txtCancelOrder,
      @NonNull TextView txtCloseReason, @NonNull TextView txtCloseReasonContent,
      @NonNull TextView txtConfirmOrder, @NonNull TextView txtDefaultReportDesc,
      @NonNull TextView txtDialogTitle, @NonNull TextView txtFirstLevel,
      @NonNull EditText txtReportDetail, @NonNull TextView txtSecondLevel,
      @NonNull TextView txtThirdLevel) {
    this.rootView = rootView;
    this.CloseDivider = CloseDivider;
    this.closeworkerTvImgs = closeworkerTvImgs;
    this.closeworkerdialogBtnUploadImage = closeworkerdialogBtnUploadImage;
    this.closeworkerdialogImvDel = closeworkerdialogImvDel;
    this.closeworkerdialogImvvidio = closeworkerdialogImvvidio;
    this.closeworkerdialogLayoutAddImage = closeworkerdialogLayoutAddImage;
    this.closeworkerdialogLayoutImages = closeworkerdialogLayoutImages;
    this.closeworkerdialogUploadvidio = closeworkerdialogUploadvidio;
    this.closeworkerdialogUploadvidioLin = closeworkerdialogUploadvidioLin;
    this.firstApprovalEdit = firstApprovalEdit;
    this.firstApprovalTv = firstApprovalTv;
    this.firstDivider = firstDivider;
    this.layoutCloseReason = layoutCloseReason;
    this.layoutEditText = layoutEditText;
    this.layoutFirstLevel = layoutFirstLevel;
    this.layoutFirstLevelList = layoutFirstLevelList;
    this.layoutHeader = layoutHeader;
    this.layoutSecondLevel = layoutSecondLevel;
    this.layoutSecondLevelList = layoutSecondLevelList;
    this.layoutThirdLevel = layoutThirdLevel;
    this.layoutThirdLevelList = layoutThirdLevelList;
    this.rvFirstLevel = rvFirstLevel;
    this.rvSecondLevel = rvSecondLevel;
    this.rvThirdLevel = rvThirdLevel;
    this.secondDivider = secondDivider;
    this.thirdDivider = thirdDivider;
    this.txtCancelOrder = txtCancelOrder;
    this.txtCloseReason = txtCloseReason;
    this.txtCloseReasonContent = txtCloseReasonContent;
    this.txtConfirmOrder = txtConfirmOrder;
    this.txtDefaultReportDesc = txtDefaultReportDesc;
    this.txtDialogTitle = txtDialogTitle;
    this.txtFirstLevel = txtFirstLevel;
    this.txtReportDetail = txtReportDetail;
    this.txtSecondLevel = txtSecondLevel;
    this.txtThirdLevel = txtThirdLevel;
  }

  /**
   * Returns the same LinearLayout on every call; the binding creates no new views after bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflater has no container to build layout params for the top
   * element, and its layout_width and layout_height take effect only once the view is added to
   * some parent.
   */
  @NonNull
  public static DialogWorkorderCloseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is added to it after
   * inflation.
   */
  @NonNull
  public static DialogWorkorderCloseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater and attaches by hand below. With true, LayoutInflater
    // would return the parent instead of the inflated layout, and bind would then search from the
    // wrong view.
    View root = inflater.inflate(R.layout.dialog_workorder_close, parent, false);
    // A true flag with a null parent throws a NullPointerException at addView, after the layout
    // has already been inflated.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any exception from bind reaches the caller here; on the attach path the root has already
    // been added to parent by then.
    return bind(root);
  }

  /**
   * rootView should be the top view of dialog_workorder_close. Each lookup searches the views
   * below it, so a view holding the 36 IDs but of the wrong type fails only at the LinearLayout
   * cast before construction.
   */
  @NonNull
  public static DialogWorkorderCloseBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it still names the view that was
    // not found.
    int id;
    // Labelled block: any break skips the return and falls through to the error path below. For
    // example, if txtCancelOrder is absent, the 26 lookups before it succeed, id is set to
    // R.id.txtCancelOrder, the null check breaks, and the message names that ID.
    missingId: {
      id = R.id.CloseDivider;
      // findChildViewById returns null when no view below rootView has the ID. A view that has the
      // ID but the wrong class throws ClassCastException on assignment instead, so that case never
      // reaches the missing-ID message.
      View CloseDivider = ViewBindings.findChildViewById(rootView, id);
      if (CloseDivider == null) {
        break missingId;
      }

      id = R.id.closeworker_tv_imgs;
      TextView closeworkerTvImgs = ViewBindings.findChildViewById(rootView, id);
      if (closeworkerTvImgs == null) {
        break missingId;
      }

      id = R.id.closeworkerdialog_btnUploadImage;
      Button closeworkerdialogBtnUploadImage = ViewBindings.findChildViewById(rootView, id);
      if (closeworkerdialogBtnUploadImage == null) {
        break missingId;
      }

      id = R.id.closeworkerdialog_imv_del;
      ImageView closeworkerdialogImvDel = ViewBindings.findChildViewById(rootView, id);
      if (closeworkerdialogImvDel == null) {
        break missingId;
      }

      id = R.id.closeworkerdialog_imvvidio;
      ImageView closeworkerdialogImvvidio = ViewBindings.findChildViewById(rootView, id);
      if (closeworkerdialogImvvidio == null) {
        break missingId;
      }

      id = R.id.closeworkerdialog_layoutAddImage;
      LinearLayout closeworkerdialogLayoutAddImage = ViewBindings.findChildViewById(rootView, id);
      if (closeworkerdialogLayoutAddImage == null) {
        break missingId;
      }

      id = R.id.closeworkerdialog_layoutImages;
      LinearLayout closeworkerdialogLayoutImages = ViewBindings.findChildViewById(rootView, id);
      if (closeworkerdialogLayoutImages == null) {
        break missingId;
      }

      id = R.id.closeworkerdialog_uploadvidio;
      TextView closeworkerdialogUploadvidio = ViewBindings.findChildViewById(rootView, id);
      if (closeworkerdialogUploadvidio == null) {
        break missingId;
      }

      id = R.id.closeworkerdialog_uploadvidio_lin;
      RelativeLayout closeworkerdialogUploadvidioLin = ViewBindings.findChildViewById(rootView, id);
      if (closeworkerdialogUploadvidioLin == null) {
        break missingId;
      }

      id = R.id.first_approval_edit;
      RelativeLayout firstApprovalEdit = ViewBindings.findChildViewById(rootView, id);
      if (firstApprovalEdit == null) {
        break missingId;
      }

      id = R.id.first_approval_tv;
      TextView firstApprovalTv = ViewBindings.findChildViewById(rootView, id);
      if (firstApprovalTv == null) {
        break missingId;
      }

      id = R.id.firstDivider;
      View firstDivider = ViewBindings.findChildViewById(rootView, id);
      if (firstDivider == null) {
        break missingId;
      }

      id = R.id.layoutCloseReason;
      RelativeLayout layoutCloseReason = ViewBindings.findChildViewById(rootView, id);
      if (layoutCloseReason == null) {
        break missingId;
      }

      id = R.id.layoutEditText;
      RelativeLayout layoutEditText = ViewBindings.findChildViewById(rootView, id);
      if (layoutEditText == null) {
        break missingId;
      }

      id = R.id.layoutFirstLevel;
      RelativeLayout layoutFirstLevel = ViewBindings.findChildViewById(rootView, id);
      if (layoutFirstLevel == null) {
        break missingId;
      }

      id = R.id.layoutFirstLevelList;
      LinearLayout layoutFirstLevelList = ViewBindings.findChildViewById(rootView, id);
      if (layoutFirstLevelList == null) {
        break missingId;
      }

      id = R.id.layoutHeader;
      RelativeLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.layoutSecondLevel;
      RelativeLayout layoutSecondLevel = ViewBindings.findChildViewById(rootView, id);
      if (layoutSecondLevel == null) {
        break missingId;
      }

      id = R.id.layoutSecondLevelList;
      LinearLayout layoutSecondLevelList = ViewBindings.findChildViewById(rootView, id);
      if (layoutSecondLevelList == null) {
        break missingId;
      }

      id = R.id.layoutThirdLevel;
      RelativeLayout layoutThirdLevel = ViewBindings.findChildViewById(rootView, id);
      if (layoutThirdLevel == null) {
        break missingId;
      }

      id = R.id.layoutThirdLevelList;
      LinearLayout layoutThirdLevelList = ViewBindings.findChildViewById(rootView, id);
      if (layoutThirdLevelList == null) {
        break missingId;
      }

      // The three RecyclerView lookups follow the same rule as the rest: one absent list aborts
      // the whole bind, even if the screen would not show that level.
      id = R.id.rvFirstLevel;
      RecyclerView rvFirstLevel = ViewBindings.findChildViewById(rootView, id);
      if (rvFirstLevel == null) {
        break missingId;
      }

      id = R.id.rvSecondLevel;
      RecyclerView rvSecondLevel = ViewBindings.findChildViewById(rootView, id);
      if (rvSecondLevel == null) {
        break missingId;
      }

      id = R.id.rvThirdLevel;
      RecyclerView rvThirdLevel = ViewBindings.findChildViewById(rootView, id);
      if (rvThirdLevel == null) {
        break missingId;
      }

      id = R.id.secondDivider;
      View secondDivider = ViewBindings.findChildViewById(rootView, id);
      if (secondDivider == null) {
        break missingId;
      }

      id = R.id.thirdDivider;
      View thirdDivider = ViewBindings.findChildViewById(rootView, id);
      if (thirdDivider == null) {
        break missingId;
      }

      id = R.id.txtCancelOrder;
      TextView txtCancelOrder = ViewBindings.findChildViewById(rootView, id);
      if (txtCancelOrder == null) {
        break missingId;
      }

      id = R.id.txtCloseReason;
      TextView txtCloseReason = ViewBindings.findChildViewById(rootView, id);
      if (txtCloseReason == null) {
        break missingId;
      }

      id = R.id.txtCloseReasonContent;
      TextView txtCloseReasonContent = ViewBindings.findChildViewById(rootView, id);
      if (txtCloseReasonContent == null) {
        break missingId;
      }

      id = R.id.txtConfirmOrder;
      TextView txtConfirmOrder = ViewBindings.findChildViewById(rootView, id);
      if (txtConfirmOrder == null) {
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

      id = R.id.txtFirstLevel;
      TextView txtFirstLevel = ViewBindings.findChildViewById(rootView, id);
      if (txtFirstLevel == null) {
        break missingId;
      }

      id = R.id.txtReportDetail;
      // Declared as EditText, so if the layout puts a plain TextView under this ID, bind fails
      // here with ClassCastException rather than the NullPointerException below.
      EditText txtReportDetail = ViewBindings.findChildViewById(rootView, id);
      if (txtReportDetail == null) {
        break missingId;
      }

      id = R.id.txtSecondLevel;
      TextView txtSecondLevel = ViewBindings.findChildViewById(rootView, id);
      if (txtSecondLevel == null) {
        break missingId;
      }

      id = R.id.txtThirdLevel;
      TextView txtThirdLevel = ViewBindings.findChildViewById(rootView, id);
      if (txtThirdLevel == null) {
        break missingId;
      }

      // Reached only when all 36 lookups succeeded. The cast requires the root to be a
      // LinearLayout; any other root type throws ClassCastException here, after every child was
      // already found.
      return new DialogWorkorderCloseBinding((LinearLayout) rootView, CloseDivider,
          closeworkerTvImgs, closeworkerdialogBtnUploadImage, closeworkerdialogImvDel,
          closeworkerdialogImvvidio, closeworkerdialogLayoutAddImage,
          closeworkerdialogLayoutImages, closeworkerdialogUploadvidio,
          closeworkerdialogUploadvidioLin, firstApprovalEdit, firstApprovalTv, firstDivider,
          layoutCloseReason, layoutEditText, layoutFirstLevel, layoutFirstLevelList, layoutHeader,
          layoutSecondLevel, layoutSecondLevelList, layoutThirdLevel, layoutThirdLevelList,
          rvFirstLevel, rvSecondLevel, rvThirdLevel, secondDivider, thirdDivider, txtCancelOrder,
          txtCloseReason, txtCloseReasonContent, txtConfirmOrder, txtDefaultReportDesc,
          txtDialogTitle, txtFirstLevel, txtReportDetail, txtSecondLevel, txtThirdLevel);
    }
    // getResourceName gives the full form package:type/entry, so the text reads like
    // com.galnodor.workorder:id/txtCancelOrder rather than a bare integer, which makes the absent
    // view easy to find in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned: a caller gets either a fully filled object or this
    // exception, and the id in the message is always the first lookup that failed, since the
    // checks stop at the first null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
