/*
 * Wraps an inflated approval-item layout so that callers reach each child view through a typed
 * final field instead of repeated ID lookups. Both inflate overloads inflate the layout,
 * optionally add it to a parent, and hand the root to bind. bind looks up each child in a fixed
 * order and either passes them all to the private constructor or throws for the first one it
 * cannot find. The root must be a LinearLayout, and every field is set once at construction and
 * never reassigned, so a binding stays tied to one view tree for its whole life.
 */
package com.galnodor.workorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnodor.workorder.R;
import com.galnodor.workorder.view.addImage.AddImageView;

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private;
 * when bind returns, every public field is non-null.
 */
public final class ItemWorkorderApproveBinding implements ViewBinding {
  /**
   * Set from the rootView handed to bind after a cast to LinearLayout, and exposed only through
   * getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as TextView: bind assigns whatever view carries this ID to a TextView variable, so a
   * layout that uses another widget class here fails with ClassCastException inside bind.
   */
  @NonNull
  public final TextView btnCloseApprove;

  @NonNull
  public final ImageView imageOne;

  @NonNull
  public final ImageView imageThree;

  @NonNull
  public final ImageView imageTwo;

  @NonNull
  public final RelativeLayout layoutAppointTime;

  @NonNull
  public final RelativeLayout layoutApprovePerson;

  @NonNull
  public final RelativeLayout layoutApproveResult;

  @NonNull
  public final RelativeLayout layoutBottom;

  @NonNull
  public final RelativeLayout layoutContact;

  @NonNull
  public final LinearLayout layoutDetailUp;

  @NonNull
  public final RelativeLayout layoutEstateInfo;

  @NonNull
  public final LinearLayout layoutImages;

  @NonNull
  public final RelativeLayout layoutLocation;

  @NonNull
  public final RelativeLayout layoutQuestion;

  @NonNull
  public final RelativeLayout layoutTextOrderCode;

  @NonNull
  public final RelativeLayout layoutTxtDetail;

  @NonNull
  public final LinearLayout layoutWorkOrderUpperDetail;

  @NonNull
  public final ImageView textDetailCopy;

  @NonNull
  public final ImageView textOrderCodeCopy;

  @NonNull
  public final TextView txtAppointTime;

  @NonNull
  public final TextView txtAppointTimeContent;

  @NonNull
  public final TextView txtAppointTimeTag;

  @NonNull
  public final TextView txtApproveResult;

  @NonNull
  public final TextView txtApproveResultContent;

  @NonNull
  public final TextView txtApproveperson;

  @NonNull
  public final TextView txtApprovepersonContent;

  @NonNull
  public final TextView txtApprovepersonDial;

  @NonNull
  public final TextView txtContact;

  @NonNull
  public final TextView txtContactContent;

  @NonNull
  public final TextView txtDetail;

  @NonNull
  public final TextView txtDial;

  @NonNull
  public final TextView txtEstateInfo;

  @NonNull
  public final TextView txtEstateInfoContent;

  @NonNull
  public final TextView txtEstateTag;

  @NonNull
  public final TextView txtExtra;

  @NonNull
  public final TextView txtExtraContent;

  @NonNull
  public final TextView txtLibrary;

  @NonNull
  public final TextView txtOrderCode;

  @NonNull
  public final TextView txtOrderType;

  @NonNull
  public final TextView txtPrincipal;

  @NonNull
  public final TextView txtPrincipalContent;

  @NonNull
  public final TextView txtPrincipalDial;

  @NonNull
  public final TextView txtQuestionCategory;

  @NonNull
  public final TextView txtQuestionCategoryContent;

  @NonNull
  public final TextView txtQuestionCategoryTag;

  @NonNull
  public final TextView txtReason;

  @NonNull
  public final TextView txtReasonContent;

  @NonNull
  public final TextView txtReportLocation;

  @NonNull
  public final TextView txtReportLocationContent;

  @NonNull
  public final TextView txtReportLocationTag;

  /**
   * Declared with the project's own AddImageView class; bind finds it under the underscore-style
   * ID workerapprove_adv_imv, not under a name spelled like the field.
   */
  @NonNull
  public final AddImageView workerapproveAdvImv;

  @NonNull
  public final RelativeLayout workerapproveRlPicture;

  @NonNull
  public final TextView workerapproveTvTitle;

  /**
   * The parameter order must match the argument order of the single call in bind exactly. Most
   * parameters are TextViews, so swapping two neighbours would still compile and would quietly
   * bind the wrong view to a field.
   */
  private ItemWorkorderApproveBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnCloseApprove, @NonNull ImageView imageOne, @NonNull ImageView imageThree,
      @NonNull ImageView imageTwo, @NonNull RelativeLayout layoutAppointTime,
      @NonNull RelativeLayout layoutApprovePerson, @NonNull RelativeLayout layoutApproveResult,
      @NonNull RelativeLayout layoutBottom, @NonNull RelativeLayout layoutContact,
      @NonNull LinearLayout layoutDetailUp, @NonNull RelativeLayout layoutEstateInfo,
      @NonNull LinearLayout layoutImages, @NonNull RelativeLayout layoutLocation,
      @NonNull RelativeLayout layoutQuestion, @NonNull RelativeLayout layoutTextOrderCode,
      @NonNull RelativeLayout layoutTxtDetail, @NonNull LinearLayout layoutWorkOrderUpperDetail,
      @NonNull ImageView textDetailCopy, @NonNull ImageView textOrderCodeCopy,
      @NonNull TextView txtAppointTime, @NonNull TextView txtAppointTimeContent,
      @NonNull TextView txtAppointTimeTag, @NonNull TextView txtApproveResult,
      @NonNull TextView txtApproveResultContent, @NonNull TextView txtApproveperson,
      @NonNull TextView txtApprovepersonContent, @NonNull TextView txtApprovepersonDial,
      @NonNull TextView txtContact, @NonNull TextView txtContactContent,
      @NonNull TextView txtDetail, @NonNull TextView txtDial, @NonNull TextView txtEstateInfo,
      @NonNull TextView txtEstateInfoContent, @NonNull TextView txtEstateTag,
      @NonNull TextView txtExtra, @NonNull TextView txtExtraContent, @NonNull TextView txtLibrary,
      @NonNull TextView txtOrderCode, @NonNull TextView txtOrderType,
      @NonNull TextView txtPrincipal, @NonNull TextView txtPrincipalContent,
      @NonNull TextView txtPrincipalDial, @NonNull TextView txtQuestionCategory,
      @NonNull TextView txtQuestionCategoryContent, @NonNull TextView txtQuestionCategoryTag,
      @NonNull TextView txtReason, @NonNull TextView txtReasonContent,
      @NonNull TextView txtReportLocation, @NonNull TextView txtReportLocationContent,
      @NonNull TextView txtReportLocationTag, @NonNull AddImageView workerapproveAdvImv,
      @NonNull RelativeLayout workerapproveRlPicture, @NonNull TextView workerapproveTvTitle) {
    // Only stores the references passed in; no lookup, inflation or change to any view happens
    // here.
    this.rootView = rootView;
    this.btnCloseApprove = btnCloseApprove;
    this.imageOne = imageOne;
    this.imageThree = imageThree;
    this.imageTwo = imageTwo;
    this.layoutAppointTime = layoutAppointTime;
    this.layoutApprovePerson = layoutApprovePerson;
    this.layoutApproveResult = layoutApproveResult;
    this.layoutBottom = layoutBottom;
    this.layoutContact = layoutContact;
    this.layoutDetailUp = layoutDetailUp;
    this.layoutEstateInfo = layoutEstateInfo;
    this.layoutImages = layoutImages;
    this.layoutLocation = layoutLocation;
    this.layoutQuestion = layoutQuestion;
    this.layoutTextOrderCode = layoutTextOrderCode;
    this.layoutTxtDetail = layoutTxtDetail;
    this.layoutWorkOrderUpperDetail = layoutWorkOrderUpperDetail;
    this.textDetailCopy = textDetailCopy;
    this.textOrderCodeCopy = textOrderCodeCopy;
    this.txtAppointTime = txtAppointTime;
    this.txtAppointTimeContent = txtAppointTimeContent;
    this.txtAppointTimeTag = txtAppointTimeTag;
    this.txtApproveResult = txtApproveResult;
    this.txtApproveResultContent = txtApproveResultContent;
    this.txtApproveperson = txtApproveperson;
    this.txtApprovepersonContent = txtApprovepersonContent;
    this.txtApprovepersonDial = txtApprovepersonDial;
    this.txtContact = txtContact;
    this.txtContactContent = txtContactContent;
    this.txtDetail = txtDetail;
    this.txtDial = txtDial;
    this.txtEstateInfo = txtEstateInfo;
    this.txtEstateInfoContent = txtEstateInfoContent;
    this.txtEstateTag = txtEstateTag;
    this.txtExtra = txtExtra;
    this.txtExtraContent = txtExtraContent;
    this.txtLibrary = txtLibrary;
    this.txtOrderCode = txtOrderCode;
    this.txtOrderType = txtOrderType;
    this.txtPrincipal = txtPrincipal;
    this.txtPrincipalContent = txtPrincipalContent;
    this.txtPrincipalDial = txtPrincipalDial;
    this.txtQuestionCategory = txtQuestionCategory;
    this.txtQuestionCategoryContent = txtQuestionCategoryContent;
    this.txtQuestionCategoryTag = txtQuestionCategoryTag;
    this.txtReason = txtReason;
    this.txtReasonContent = txtReasonContent;
    this.txtReportLocation = txtReportLocation;
    this.txtReportLocationContent = txtReportLocationContent;
    this.txtReportLocationTag = txtReportLocationTag;
    this.workerapproveAdvImv = workerapproveAdvImv;
    this.workerapproveRlPicture = workerapproveRlPicture;
    this.workerapproveTvTitle = workerapproveTvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same object bind received, so adding it to a container or reading its layout
    // params acts on the real layout root.
    return rootView;
  }

  /**
   * Passing a null parent means no parent can supply layout params during inflation, and nothing
   * is attached.
   */
  @NonNull
  public static ItemWorkorderApproveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when present, lets the inflater build layout params for the root. Attaching is a
   * separate addView step, which needs a non-null parent whenever attachToParent is true.
   */
  @NonNull
  public static ItemWorkorderApproveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes the inflater return the layout's own root. With true it would return
    // the parent, and bind would then cast the parent to LinearLayout and search the wrong tree.
    View root = inflater.inflate(R.layout.item_workorder_approve, parent, false);
    if (attachToParent) {
      // If parent is null while attachToParent is true, this call throws NullPointerException
      // before any binding happens.
      parent.addView(root);
    }
    // The lookups run after any addView, so a layout that lacks a required child throws here even
    // though its root has already been added to the parent.
    return bind(root);
  }

  /**
   * rootView must be the LinearLayout root of this layout. Lookups search beneath it, and the cast
   * in the final return throws ClassCastException for any other root type.
   */
  @NonNull
  public static ItemWorkorderApproveBinding bind(@NonNull View rootView) {
    // Look up every required child; the first missing one leaves the block and is reported by ID.
    int id;
    // id is reassigned before every lookup, so after a break it still holds the ID that failed.
    // When every lookup succeeds, the return inside the block runs, and the two lines after the
    // block therefore run only on failure.
    missingId: {
      id = R.id.btnCloseApprove;
      // findChildViewById searches the views below rootView and returns null when none has the ID.
      // Its generic result is assigned straight to the declared type, so a view of the wrong class
      // throws here rather than taking the null branch.
      TextView btnCloseApprove = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseApprove == null) {
        break missingId;
      }

      // The checks run in field order and stop at the first gap. For example, if both imageTwo and
      // layoutBottom are absent, the exception names only imageTwo, and layoutBottom is reported
      // on the next attempt once imageTwo exists.
      id = R.id.imageOne;
      ImageView imageOne = ViewBindings.findChildViewById(rootView, id);
      if (imageOne == null) {
        break missingId;
      }

      id = R.id.imageThree;
      ImageView imageThree = ViewBindings.findChildViewById(rootView, id);
      if (imageThree == null) {
        break missingId;
      }

      id = R.id.imageTwo;
      ImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
      if (imageTwo == null) {
        break missingId;
      }

      id = R.id.layoutAppointTime;
      RelativeLayout layoutAppointTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutAppointTime == null) {
        break missingId;
      }

      id = R.id.layoutApprovePerson;
      RelativeLayout layoutApprovePerson = ViewBindings.findChildViewById(rootView, id);
      if (layoutApprovePerson == null) {
        break missingId;
      }

      id = R.id.layoutApproveResult;
      RelativeLayout layoutApproveResult = ViewBindings.findChildViewById(rootView, id);
      if (layoutApproveResult == null) {
        break missingId;
      }

      id = R.id.layoutBottom;
      RelativeLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layoutContact;
      RelativeLayout layoutContact = ViewBindings.findChildViewById(rootView, id);
      if (layoutContact == null) {
        break missingId;
      }

      // Three of the children looked up are LinearLayouts rather than RelativeLayouts (this one,
      // layoutImages and layoutWorkOrderUpperDetail), so changing their type in the layout
      // requires changing the field, parameter and variable types together.
      id = R.id.layoutDetailUp;
      LinearLayout layoutDetailUp = ViewBindings.findChildViewById(rootView, id);
      if (layoutDetailUp == null) {
        break missingId;
      }

      id = R.id.layoutEstateInfo;
      RelativeLayout layoutEstateInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutEstateInfo == null) {
        break missingId;
      }

      id = R.id.layoutImages;
      LinearLayout layoutImages = ViewBindings.findChildViewById(rootView, id);
      if (layoutImages == null) {
        break missingId;
      }

      id = R.id.layoutLocation;
      RelativeLayout layoutLocation = ViewBindings.findChildViewById(rootView, id);
      if (layoutLocation == null) {
        break missingId;
      }

      id = R.id.layoutQuestion;
      RelativeLayout layoutQuestion = ViewBindings.findChildViewById(rootView, id);
      if (layoutQuestion == null) {
        break missingId;
      }

      id = R.id.layoutTextOrderCode;
      RelativeLayout layoutTextOrderCode = ViewBindings.findChildViewById(rootView, id);
      if (layoutTextOrderCode == null) {
        break missingId;
      }

      id = R.id.layoutTxtDetail;
      RelativeLayout layoutTxtDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutTxtDetail == null) {
        break missingId;
      }

      id = R.id.layoutWorkOrderUpperDetail;
      LinearLayout layoutWorkOrderUpperDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutWorkOrderUpperDetail == null) {
        break missingId;
      }

      // textDetailCopy and textOrderCodeCopy are ImageViews despite their text-style names; the
      // declared type is what the lookup checks.
      id = R.id.textDetailCopy;
      ImageView textDetailCopy = ViewBindings.findChildViewById(rootView, id);
      if (textDetailCopy == null) {
        break missingId;
      }

      id = R.id.textOrderCodeCopy;
      ImageView textOrderCodeCopy = ViewBindings.findChildViewById(rootView, id);
      if (textOrderCodeCopy == null) {
        break missingId;
      }

      id = R.id.txtAppointTime;
      TextView txtAppointTime = ViewBindings.findChildViewById(rootView, id);
      if (txtAppointTime == null) {
        break missingId;
      }

      id = R.id.txtAppointTimeContent;
      TextView txtAppointTimeContent = ViewBindings.findChildViewById(rootView, id);
      if (txtAppointTimeContent == null) {
        break missingId;
      }

      id = R.id.txtAppointTimeTag;
      TextView txtAppointTimeTag = ViewBindings.findChildViewById(rootView, id);
      if (txtAppointTimeTag == null) {
        break missingId;
      }

      id = R.id.txtApproveResult;
      TextView txtApproveResult = ViewBindings.findChildViewById(rootView, id);
      if (txtApproveResult == null) {
        break missingId;
      }

      id = R.id.txtApproveResultContent;
      TextView txtApproveResultContent = ViewBindings.findChildViewById(rootView, id);
      if (txtApproveResultContent == null) {
        break missingId;
      }

      id = R.id.txtApproveperson;
      TextView txtApproveperson = ViewBindings.findChildViewById(rootView, id);
      if (txtApproveperson == null) {
        break missingId;
      }

      id = R.id.txtApprovepersonContent;
      TextView txtApprovepersonContent = ViewBindings.findChildViewById(rootView, id);
      if (txtApprovepersonContent == null) {
        break missingId;
      }

      id = R.id.txtApprovepersonDial;
      TextView txtApprovepersonDial = ViewBindings.findChildViewById(rootView, id);
      if (txtApprovepersonDial == null) {
        break missingId;
      }

      id = R.id.txtContact;
      TextView txtContact = ViewBindings.findChildViewById(rootView, id);
      if (txtContact == null) {
        break missingId;
      }

      id = R.id.txtContactContent;
      TextView txtContactContent = ViewBindings.findChildViewById(rootView, id);
      if (txtContactContent == null) {
        break missingId;
      }

      id = R.id.txtDetail;
      TextView txtDetail = ViewBindings.findChildViewById(rootView, id);
      if (txtDetail == null) {
        break missingId;
      }

      id = R.id.txtDial;
      TextView txtDial = ViewBindings.findChildViewById(rootView, id);
      if (txtDial == null) {
        break missingId;
      }

      id = R.id.txtEstateInfo;
      TextView txtEstateInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtEstateInfo == null) {
        break missingId;
      }

      id = R.id.txtEstateInfoContent;
      TextView txtEstateInfoContent = ViewBindings.findChildViewById(rootView, id);
      if (txtEstateInfoContent == null) {
        break missingId;
      }

      id = R.id.txtEstateTag;
      TextView txtEstateTag = ViewBindings.findChildViewById(rootView, id);
      if (txtEstateTag == null) {
        break missingId;
      }

      id = R.id.txtExtra;
      TextView txtExtra = ViewBindings.findChildViewById(rootView, id);
      if (txtExtra == null) {
        break missingId;
      }

      id = R.id.txtExtraContent;
      TextView txtExtraContent = ViewBindings.findChildViewById(rootView, id);
      if (txtExtraContent == null) {
        break missingId;
      }

      id = R.id.txtLibrary;
      TextView txtLibrary = ViewBindings.findChildViewById(rootView, id);
      if (txtLibrary == null) {
        break missingId;
      }

      id = R.id.txtOrderCode;
      TextView txtOrderCode = ViewBindings.findChildViewById(rootView, id);
      if (txtOrderCode == null) {
        break missingId;
      }

      id = R.id.txtOrderType;
      TextView txtOrderType = ViewBindings.findChildViewById(rootView, id);
      if (txtOrderType == null) {
        break missingId;
      }

      id = R.id.txtPrincipal;
      TextView txtPrincipal = ViewBindings.findChildViewById(rootView, id);
      if (txtPrincipal == null) {
        break missingId;
      }

      id = R.id.txtPrincipalContent;
      TextView txtPrincipalContent = ViewBindings.findChildViewById(rootView, id);
      if (txtPrincipalContent == null) {
        break missingId;
      }

      id = R.id.txtPrincipalDial;
      TextView txtPrincipalDial = ViewBindings.findChildViewById(rootView, id);
      if (txtPrincipalDial == null) {
        break missingId;
      }

      id = R.id.txtQuestionCategory;
      TextView txtQuestionCategory = ViewBindings.findChildViewById(rootView, id);
      if (txtQuestionCategory == null) {
        break missingId;
      }

      id = R.id.txtQuestionCategoryContent;
      TextView txtQuestionCategoryContent = ViewBindings.findChildViewById(rootView, id);
      if (txtQuestionCategoryContent == null) {
        break missingId;
      }

      id = R.id.txtQuestionCategoryTag;
      TextView txtQuestionCategoryTag = ViewBindings.findChildViewById(rootView, id);
      if (txtQuestionCategoryTag == null) {
        break missingId;
      }

      id = R.id.txtReason;
      TextView txtReason = ViewBindings.findChildViewById(rootView, id);
      if (txtReason == null) {
        break missingId;
      }

      id = R.id.txtReasonContent;
      TextView txtReasonContent = ViewBindings.findChildViewById(rootView, id);
      if (txtReasonContent == null) {
        break missingId;
      }

      id = R.id.txtReportLocation;
      TextView txtReportLocation = ViewBindings.findChildViewById(rootView, id);
      if (txtReportLocation == null) {
        break missingId;
      }

      id = R.id.txtReportLocationContent;
      TextView txtReportLocationContent = ViewBindings.findChildViewById(rootView, id);
      if (txtReportLocationContent == null) {
        break missingId;
      }

      id = R.id.txtReportLocationTag;
      TextView txtReportLocationTag = ViewBindings.findChildViewById(rootView, id);
      if (txtReportLocationTag == null) {
        break missingId;
      }

      // The three workerapprove IDs use underscores in the layout and are mapped here to
      // camel-case locals and fields. Renaming the ID in the layout requires changing this R.id
      // reference as well.
      id = R.id.workerapprove_adv_imv;
      AddImageView workerapproveAdvImv = ViewBindings.findChildViewById(rootView, id);
      if (workerapproveAdvImv == null) {
        break missingId;
      }

      id = R.id.workerapprove_rl_picture;
      RelativeLayout workerapproveRlPicture = ViewBindings.findChildViewById(rootView, id);
      if (workerapproveRlPicture == null) {
        break missingId;
      }

      id = R.id.workerapprove_tv_title;
      TextView workerapproveTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (workerapproveTvTitle == null) {
        break missingId;
      }

      // This is the only place the root is cast, so a root type mismatch surfaces only after all
      // lookups have succeeded. The arguments follow the constructor's parameter order one for
      // one.
      return new ItemWorkorderApproveBinding((LinearLayout) rootView, btnCloseApprove, imageOne,
          imageThree, imageTwo, layoutAppointTime, layoutApprovePerson, layoutApproveResult,
          layoutBottom, layoutContact, layoutDetailUp, layoutEstateInfo, layoutImages, layoutLocation,
          layoutQuestion, layoutTextOrderCode, layoutTxtDetail, layoutWorkOrderUpperDetail,
          textDetailCopy, textOrderCodeCopy, txtAppointTime, txtAppointTimeContent, txtAppointTimeTag,
          txtApproveResult, txtApproveResultContent, txtApproveperson, txtApprovepersonContent,
          txtApprovepersonDial, txtContact, txtContactContent, txtDetail, txtDial, txtEstateInfo,
          txtEstateInfoContent, txtEstateTag, txtExtra, txtExtraContent, txtLibrary, txtOrderCode,
          txtOrderType, txtPrincipal, txtPrincipalContent, txtPrincipalDial, txtQuestionCategory,
          txtQuestionCategoryContent, txtQuestionCategoryTag, txtReason, txtReasonContent,
          txtReportLocation, txtReportLocationContent, txtReportLocationTag, workerapproveAdvImv,
          workerapproveRlPicture, workerapproveTvTitle);
    }
    // getResourceName turns the stored integer back into the full resource name. For example, a
    // missing txtDial gives a message whose name ends in id/txtDial.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as NullPointerException, not as an inflation or resource exception,
    // so a caller that wants to recover from an incomplete layout must catch this type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
