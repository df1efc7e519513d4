/*
 * Turns the inflated dialog_worker_complaint layout into one object whose public final fields hold
 * typed references to views inside it. Callers get an instance from inflate, which creates the
 * view tree and passes its root to bind, or they call bind directly on a root they already have.
 * bind looks up each required id in a fixed order. It then either builds the binding through the
 * private constructor or throws, naming the first id it could not find. Once built, the binding
 * never changes, and every field points at a view in the tree returned by getRoot.
 */
package com.galnodor.workorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnodor.workorder.R;

/**
 * Instances come only from bind, so every binding that exists has all fields set to views found
 * under its root. No field is reassigned or cleared afterwards.
 */
public final class DialogWorkerComplaintBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is the same object that was passed to bind, cast
   * to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Like each public field below, set once in the constructor from the view bind found under the
   * matching id. It is therefore non-null for the life of the binding, and it refers to the very
   * view held in the tree under rootView.
   */
  @NonNull
  public final TextView afterFileTipsTv;

  @NonNull
  public final RelativeLayout bottomBtnLayout;

  /**
   * The declared type must fit the view class in the layout. bind assigns each lookup result to a
   * local of this type, so a view of an unrelated class under this id fails with a
   * ClassCastException, not with the missing-view error.
   */
  @NonNull
  public final Button compaindialogBtnUploadImage;

  @NonNull
  public final Button compaindialogBtnUploadImagePre;

  /**
   * Typed as CheckBox, so callers can read or change its checked state through this field without
   * casting.
   */
  @NonNull
  public final CheckBox compaindialogCbFacilityChange;

  @NonNull
  public final LinearLayout compaindialogCompleteLayout;

  @NonNull
  public final ImageView compaindialogImvDel;

  @NonNull
  public final ImageView compaindialogImvDelPre;

  @NonNull
  public final ImageView compaindialogImvvidio;

  @NonNull
  public final ImageView compaindialogImvvidioPre;

  @NonNull
  public final LinearLayout compaindialogLayoutAddImage;

  @NonNull
  public final RelativeLayout compaindialogLayoutEditText;

  @NonNull
  public final RelativeLayout compaindialogLayoutFacilityChange;

  @NonNull
  public final RelativeLayout compaindialogLayoutFacilityInfo;

  @NonNull
  public final LinearLayout compaindialogLayoutImages;

  @NonNull
  public final LinearLayout compaindialogLayoutImagesPre;

  @NonNull
  public final RelativeLayout compaindialogLayoutOvertime;

  @NonNull
  public final LinearLayout compaindialogNoCompleteLayout;

  @NonNull
  public final LinearLayout compaindialogPreLayout;

  @NonNull
  public final TextView compaindialogTxtCancelOrder;

  @NonNull
  public final TextView compaindialogTxtDefaultReportDesc;

  @NonNull
  public final TextView compaindialogTxtDialogTitle;

  @NonNull
  public final TextView compaindialogTxtFacilityChange;

  @NonNull
  public final TextView compaindialogTxtFacilityContent;

  @NonNull
  public final TextView compaindialogTxtFacilityDown;

  @NonNull
  public final TextView compaindialogTxtFacilityInfo;

  @NonNull
  public final TextView compaindialogTxtFacilityUp;

  @NonNull
  public final TextView compaindialogTxtImageCount;

  @NonNull
  public final TextView compaindialogTxtImageCountPre;

  @NonNull
  public final TextView compaindialogTxtNoComplete;

  @NonNull
  public final TextView compaindialogTxtNoCompleteContent;

  @NonNull
  public final TextView compaindialogTxtOverTime;

  @NonNull
  public final TextView compaindialogTxtOverTimeContent;

  /**
   * Typed as EditText, so callers can read and set editable text through it directly. The layout
   * must supply an EditText or a subclass under compaindialog_txtReportDetail.
   */
  @NonNull
  public final EditText compaindialogTxtReportDetail;

  @NonNull
  public final TextView compaindialogTxtSubmitOrder;

  @NonNull
  public final TextView compaindialogUploadvidio;

  @NonNull
  public final RelativeLayout compaindialogUploadvidioLin;

  @NonNull
  public final RelativeLayout compaindialogUploadvidioLinPre;

  @NonNull
  public final TextView compaindialogUploadvidioPre;

  /**
   * The one ScrollView the binding exposes. It holds only the reference to that view, not a list
   * of what is nested inside it.
   */
  @NonNull
  public final ScrollView contentLayout;

  @NonNull
  public final LinearLayout preFileLayout;

  /**
   * Last of the fields, and its id is the last one bind checks.
   */
  @NonNull
  public final TextView preFileTipsTv;

  /**
   * Private, so the only way to get a binding is through bind, which passes the located views in
   * the same order as these parameters. Keep this parameter list in step with the argument list in
   * bind. Many neighbouring parameters share a type, so swapping two would still compile but wire
   * the wrong view to a field.
   */
  private DialogWorkerComplaintBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView afterFileTipsTv, @NonNull RelativeLayout bottomBtnLayout,
      @NonNull Button compaindialogBtnUploadImage, @NonNull Button compaindialogBtnUploadImagePre,
      @NonNull CheckBox compaindialogCbFacilityChange,
      @NonNull LinearLayout compaindialogCompleteLayout, @NonNull ImageView compaindialogImvDel,
      @NonNull ImageView compaindialogImvDelPre, @NonNull ImageView compaindialogImvvidio,
      @NonNull ImageView compaindialogImvvidioPre,
      @NonNull LinearLayout compaindialogLayoutAddImage,
      @NonNull RelativeLayout compaindialogLayoutEditText,
      @NonNull RelativeLayout compaindialogLayoutFacilityChange,
      @NonNull RelativeLayout compaindialogLayoutFacilityInfo,
      @NonNull LinearLayout compaindialogLayoutImages,
      @NonNull LinearLayout compaindialogLayoutImagesPre,
      @NonNull RelativeLayout compaindialogLayoutOvertime,
      @NonNull LinearLayout compaindialogNoCompleteLayout,
      @NonNull LinearLayout compaindialogPreLayout, @NonNull TextView compaindialogTxtCancelOrder,
      @NonNull TextView compaindialogTxtDefaultReportDesc,
      @NonNull TextView compaindialogTxtDialogTitle,
      @NonNull TextView compaindialogTxtFacilityChange,
      @NonNull TextView compaindialogTxtFacilityContent,
      @NonNull TextView compaindialogTxtFacilityDown, @NonNull TextView compaindialogTxtFacilityInfo,
      @NonNull TextView compaindialogTxtFacilityUp, @NonNull TextView compaindialogTxtImageCount,
      @NonNull TextView compaindialogTxtImageCountPre, @NonNull TextView compaindialogTxtNoComplete,
      @NonNull TextView compaindialogTxtNoCompleteContent,
      @NonNull TextView compaindialogTxtOverTime,
      @NonNull TextView compaindialogTxtOverTimeContent,
      @NonNull EditText compaindialogTxtReportDetail,
      @NonNull TextView compaindialogTxtSubmitOrder, @NonNull TextView compaindialogUploadvidio,
      @NonNull RelativeLayout compaindialogUploadvidioLin,
      @NonNull RelativeLayout compaindialogUploadvidioLinPre,
      @NonNull TextView compaindialogUploadvidioPre, @NonNull ScrollView contentLayout,
      @NonNull LinearLayout preFileLayout, @NonNull TextView preFileTipsTv) {
    // Plain reference copies in declaration order. No lookup or null check happens here, because
    // bind has already rejected any missing view before calling the constructor.
    this.rootView = rootView;
    this.afterFileTipsTv = afterFileTipsTv;
    this.bottomBtnLayout = bottomBtnLayout;
    this.compaindialogBtnUploadImage = compaindialogBtnUploadImage;
    this.compaindialogBtnUploadImagePre = compaindialogBtnUploadImagePre;
    this.compaindialogCbFacilityChange = compaindialogCbFacilityChange;
    this.compaindialogCompleteLayout = compaindialogCompleteLayout;
    this.compaindialogImvDel = compaindialogImvDel;
    this.compaindialogImvDelPre = compaindialogImvDelPre;
    this.compaindialogImvvidio = compaindialogImvvidio;
    this.compaindialogImvvidioPre = compaindialogImvvidioPre;
    this.compaindialogLayoutAddImage = compaindialogLayoutAddImage;
    this.compaindialogLayoutEditText = compaindialogLayoutEditText;
    this.compaindialogLayoutFacilityChange = compaindialogLayoutFacilityChange;
    this.compaindialogLayoutFacilityInfo = compaindialogLayoutFacilityInfo;
    this.compaindialogLayoutImages = compaindialogLayoutImages;
    this.compaindialogLayoutImagesPre = compaindialogLayoutImagesPre;
    this.compaindialogLayoutOvertime = compaindialogLayoutOvertime;
    this.compaindialogNoCompleteLayout = compaindialogNoCompleteLayout;
    this.compaindialogPreLayout = compaindialogPreLayout;
    this.compaindialogTxtCancelOrder = compaindialogTxtCancelOrder;
    this.compaindialogTxtDefaultReportDesc = compaindialogTxtDefaultReportDesc;
    this.compaindialogTxtDialogTitle = compaindialogTxtDialogTitle;
    this.compaindialogTxtFacilityChange = compaindialogTxtFacilityChange;
    this.compaindialogTxtFacilityContent = compaindialogTxtFacilityContent;
    this.compaindialogTxtFacilityDown = compaindialogTxtFacilityDown;
    this.compaindialogTxtFacilityInfo = compaindialogTxtFacilityInfo;
    this.compaindialogTxtFacilityUp = compaindialogTxtFacilityUp;
    this.compaindialogTxtImageCount = compaindialogTxtImageCount;
    this.compaindialogTxtImageCountPre = compaindialogTxtImageCountPre;
    this.compaindialogTxtNoComplete = compaindialogTxtNoComplete;
    this.compaindialogTxtNoCompleteContent = compaindialogTxtNoCompleteContent;
    this.compaindialogTxtOverTime = compaindialogTxtOverTime;
    this.compaindialogTxtOverTimeContent = compaindialogTxtOverTimeContent;
    this.compaindialogTxtReportDetail = compaindialogTxtReportDetail;
    this.compaindialogTxtSubmitOrder = compaindialogTxtSubmitOrder;
    this.compaindialogUploadvidio = compaindialogUploadvidio;
    this.compaindialogUploadvidioLin = compaindialogUploadvidioLin;
    this.compaindialogUploadvidioLinPre = compaindialogUploadvidioLinPre;
    this.compaindialogUploadvidioPre = compaindialogUploadvidioPre;
    this.contentLayout = contentLayout;
    this.preFileLayout = preFileLayout;
    this.preFileTipsTv = preFileTipsTv;
  }

  /**
   * Returns the RelativeLayout given to bind, the same object on every call. It is the top of the
   * bound tree that callers attach or show.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * One-argument form for callers that have no parent to inflate into.
   */
  @NonNull
  public static DialogWorkerComplaintBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater ignores the layout_ attributes on the layout's root. With
    // false, the root stays detached, so the caller must attach getRoot themselves.
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. When attachToParent is true, parent is
   * dereferenced to add the new root.
   */
  @NonNull
  public static DialogWorkerComplaintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root from the parent's
    // type, but attach is always false here. With true, LayoutInflater would return the parent
    // instead of the layout's root. bind would then search the parent and cast it to
    // RelativeLayout.
    View root = inflater.inflate(R.layout.dialog_worker_complaint, parent, false);
    // If attachToParent is true while parent is null, this path throws a NullPointerException
    // before any binding is built.
    if (attachToParent) {
      // Appended after parent's existing children, keeping the layout params generated during
      // inflation.
      parent.addView(root);
    }
    // Binding runs after attaching. If a required view is missing, the exception is thrown while
    // the new root is already a child of parent.
    return bind(root);
  }

  /**
   * Fetches each id with ViewBindings.findChildViewById, which searches the views below rootView
   * rather than rootView itself. The method either returns a complete binding or throws; it never
   * returns null or a partly filled binding. rootView must be a RelativeLayout, or the cast at the
   * end throws ClassCastException, and that happens only after every lookup has succeeded.
   */
  @NonNull
  public static DialogWorkerComplaintBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with the id of the view that was not found.
    int id;
    // Labeled block: a break jumps straight to the error code after it, while the success path
    // returns from inside, so the code after the block runs only on failure.
    missingId: {
      // First id checked. When several views are missing, only the first in this order is
      // reported. A layout lacking both after_file_tips_tv and pre_file_tips_tv reports only
      // after_file_tips_tv.
      id = R.id.after_file_tips_tv;
      TextView afterFileTipsTv = ViewBindings.findChildViewById(rootView, id);
      // A null result means no view below the root carries this id. The same test follows every
      // lookup below.
      if (afterFileTipsTv == null) {
        break missingId;
      }

      // Example: after_file_tips_tv is found but bottom_btn_layout is absent. The break below
      // leaves id set to R.id.bottom_btn_layout and skips every later lookup.
      id = R.id.bottom_btn_layout;
      RelativeLayout bottomBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomBtnLayout == null) {
        break missingId;
      }

      // The same assign-id, look-up, test pattern repeats for each field. A new view needs all
      // three steps plus a constructor parameter, or its field can never be set.
      id = R.id.compaindialog_btnUploadImage;
      Button compaindialogBtnUploadImage = ViewBindings.findChildViewById(rootView, id);
      if (compaindialogBtnUploadImage == null) {
        break missingId;
      }

      id = R.id.compaindialog_btnUploadImage_pre;
      Button compaindialogBtnUploadImagePre = ViewBindings.findChildViewById(rootView, id);
      if (compaindialogBtnUploadImagePre == null) {
        break missingId;
      }

      id = R.id.compaindialog_cbFacilityChange;
      CheckBox compaindialogCbFacilityChange = ViewBindings.findChildViewById(rootView, id);
      if (compaindialogCbFacilityChange == null) {
        break missingId;
      }

      id = R.id.compaindialog_completeLayout;
      LinearLayout compaindialogCompleteLayout = ViewBindings.findChildViewById(rootView, id);
      if (compaindialogCompleteLayout == null) {
        break missingId;
      }

      id = R.id.compaindialog_imv_del;
      ImageView compaindialogImvDel = ViewBindings.findChildViewById(rootView, id);
      if (compaindialogImvDel == null) {
        break missingId;
      }

      id = R.id.compaindialog_imv_del_pre;
      ImageView compaindialogImvDelPre = ViewBindings.findChildViewById(rootView, id);
      if (compaindialogImvDelPre == null) {
        break missingId;
      }

      id = R.id.compaindialog_imvvidio;
      ImageView compaindialogImvvidio = ViewBindings.findChildViewById(rootView, id);
      if (compaindialogImvvidio == null) {
        break missingId;
      }

      id = R.id.compaindialog_imvvidio_pre;
      ImageView compaindialogImvvidioPre = ViewBindings.findChildViewById(rootView, id);
      if (compaindialogImvvidioPre == null) {
        break missingId;
      }

      id = R.id.compaindialog_layoutAddImage;
      LinearLayout compaindialogLayoutAddImage = ViewBindings.findChildViewById(rootView, id);
      if (compaindialogLayoutAddImage == null) {
        break missingId;
      }

      id = R.id.compaindialog_layoutEditText;
      RelativeLayout compaindialogLayoutEditText = ViewBindings.findChildViewById(rootView, id);
      if (compaindialogLayoutEditText == null) {
        break missingId;
      }

      id = R.id.compaindialog_layoutFacilityChange;
      RelativeLayout compaindialogLayoutFacilityChange = ViewBindings.findChildViewById(rootView, id);
      if (compaindialogLayoutFacilityChange == null) {
        break missingId;
      }

      id = R.id.compaindialog_layoutFacilityInfo;
      RelativeLayout compaindialogLayoutFacilityInfo = ViewBindings.findChildViewById(rootView, id);
      if (compaindialogLayoutFacilityInfo == null) {
        break missingId;
      }

      id = R.id.compaindialog_layoutImages;
      LinearLayout compaindialogLayoutImages = ViewBindings.findChildViewById(rootView, id);
      if (compaindialogLayoutImages == null) {
        break missingId;
      }

      id = R.id.compaindialog_layoutImages_pre;
      LinearLayout compaindialogLayoutImagesPre = ViewBindings.findChildViewById(rootView, id);
      if (compaindialogLayoutImagesPre == null) {
        break missingId;
      }

      id = R.id.compaindialog_layoutOvertime;
      RelativeLayout compaindialogLayoutOvertime = ViewBindings.findChildViewById(rootView, id);
      if (compaindialogLayoutOvertime == null) {
        break missingId;
      }

      id = R.id.compaindialog_noCompleteLayout;
      LinearLayout compaindialogNoCompleteLayout = ViewBindings.findChildViewById(rootView, id);
      if (compaindialogNoCompleteLayout == null) {
        break missingId;
      }

      id = R.id.compaindialog_pre_layout;
      LinearLayout compaindialogPreLayout = ViewBindings.findChildViewById(rootView, id);
      if (compaindialogPreLayout == null) {
        break missingId;
      }

      id = R.id.compaindialog_txtCancelOrder;
      TextView compaindialogTxtCancelOrder = ViewBindings.findChildViewById(rootView, id);
      if (compaindialogTxtCancelOrder == null) {
        break missingId;
      }

      id = R.id.compaindialog_txtDefaultReportDesc;
      TextView compaindialogTxtDefaultReportDesc = ViewBindings.findChildViewById(rootView, id);
      if (compaindialogTxtDefaultReportDesc == null) {
        break missingId;
      }

      id = R.id.compaindialog_txtDialogTitle;
      TextView compaindialogTxtDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (compaindialogTxtDialogTitle == null) {
        break missingId;
      }

      id = R.id.compaindialog_txtFacilityChange;
      TextView compaindialogTxtFacilityChange = ViewBindings.findChildViewById(rootView, id);
      if (compaindialogTxtFacilityChange == null) {
        break missingId;
      }

      id = R.id.compaindialog_txtFacilityContent;
      TextView compaindialogTxtFacilityContent = ViewBindings.findChildViewById(rootView, id);
      if (compaindialogTxtFacilityContent == null) {
        break missingId;
      }

      id = R.id.compaindialog_txtFacilityDown;
      TextView compaindialogTxtFacilityDown = ViewBindings.findChildViewById(rootView, id);
      if (compaindialogTxtFacilityDown == null) {
        break missingId;
      }

      id = R.id.compaindialog_txtFacilityInfo;
      TextView compaindialogTxtFacilityInfo = ViewBindings.findChildViewById(rootView, id);
      if (compaindialogTxtFacilityInfo == null) {
        break missingId;
      }

      id = R.id.compaindialog_txtFacilityUp;
      TextView compaindialogTxtFacilityUp = ViewBindings.findChildViewById(rootView, id);
      if (compaindialogTxtFacilityUp == null) {
        break missingId;
      }

      id = R.id.compaindialog_txtImageCount;
      TextView compaindialogTxtImageCount = ViewBindings.findChildViewById(rootView, id);
      if (compaindialogTxtImageCount == null) {
        break missingId;
      }

      id = R.id.compaindialog_txtImageCount_pre;
      TextView compaindialogTxtImageCountPre = ViewBindings.findChildViewById(rootView, id);
      if (compaindialogTxtImageCountPre == null) {
        break missingId;
      }

      id = R.id.compaindialog_txtNoComplete;
      TextView compaindialogTxtNoComplete = ViewBindings.findChildViewById(rootView, id);
      if (compaindialogTxtNoComplete == null) {
        break missingId;
      }

      id = R.id.compaindialog_txtNoCompleteContent;
      TextView compaindialogTxtNoCompleteContent = ViewBindings.findChildViewById(rootView, id);
      if (compaindialogTxtNoCompleteContent == null) {
        break missingId;
      }

      id = R.id.compaindialog_txtOverTime;
      TextView compaindialogTxtOverTime = ViewBindings.findChildViewById(rootView, id);
      if (compaindialogTxtOverTime == null) {
        break missingId;
      }

      id = R.id.compaindialog_txtOverTimeContent;
      TextView compaindialogTxtOverTimeContent = ViewBindings.findChildViewById(rootView, id);
      if (compaindialogTxtOverTimeContent == null) {
        break missingId;
      }

      // The lookup result is assigned to an EditText. A plain TextView under this id passes the
      // null check but fails that assignment with a ClassCastException.
      id = R.id.compaindialog_txtReportDetail;
      EditText compaindialogTxtReportDetail = ViewBindings.findChildViewById(rootView, id);
      if (compaindialogTxtReportDetail == null) {
        break missingId;
      }

      id = R.id.compaindialog_txtSubmitOrder;
      TextView compaindialogTxtSubmitOrder = ViewBindings.findChildViewById(rootView, id);
      if (compaindialogTxtSubmitOrder == null) {
        break missingId;
      }

      id = R.id.compaindialog_uploadvidio;
      TextView compaindialogUploadvidio = ViewBindings.findChildViewById(rootView, id);
      if (compaindialogUploadvidio == null) {
        break missingId;
      }

      id = R.id.compaindialog_uploadvidio_lin;
      RelativeLayout compaindialogUploadvidioLin = ViewBindings.findChildViewById(rootView, id);
      if (compaindialogUploadvidioLin == null) {
        break missingId;
      }

      id = R.id.compaindialog_uploadvidio_lin_pre;
      RelativeLayout compaindialogUploadvidioLinPre = ViewBindings.findChildViewById(rootView, id);
      if (compaindialogUploadvidioLinPre == null) {
        break missingId;
      }

      id = R.id.compaindialog_uploadvidio_pre;
      TextView compaindialogUploadvidioPre = ViewBindings.findChildViewById(rootView, id);
      if (compaindialogUploadvidioPre == null) {
        break missingId;
      }

      // Lookup order follows this list, not the nesting in the layout. A view placed inside this
      // ScrollView is found whether its id is checked before or after this one.
      id = R.id.content_layout;
      ScrollView contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.pre_file_layout;
      LinearLayout preFileLayout = ViewBindings.findChildViewById(rootView, id);
      if (preFileLayout == null) {
        break missingId;
      }

      // Final lookup. Reaching the return below means every id in the list resolved to a view.
      id = R.id.pre_file_tips_tv;
      TextView preFileTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (preFileTipsTv == null) {
        break missingId;
      }

      // The cast relies on the layout's root being a RelativeLayout. Arguments follow the
      // constructor's parameter order exactly, with rootView first.
      return new DialogWorkerComplaintBinding((RelativeLayout) rootView, afterFileTipsTv,
          bottomBtnLayout, compaindialogBtnUploadImage, compaindialogBtnUploadImagePre,
          compaindialogCbFacilityChange, compaindialogCompleteLayout, compaindialogImvDel,
          compaindialogImvDelPre, compaindialogImvvidio, compaindialogImvvidioPre,
          compaindialogLayoutAddImage, compaindialogLayoutEditText, compaindialogLayoutFacilityChange,
          compaindialogLayoutFacilityInfo, compaindialogLayoutImages, compaindialogLayoutImagesPre,
          compaindialogLayoutOvertime, compaindialogNoCompleteLayout, compaindialogPreLayout,
          compaindialogTxtCancelOrder, compaindialogTxtDefaultReportDesc,
          compaindialogTxtDialogTitle, compaindialogTxtFacilityChange,
          compaindialogTxtFacilityContent, compaindialogTxtFacilityDown,
          compaindialogTxtFacilityInfo, compaindialogTxtFacilityUp, compaindialogTxtImageCount,
          compaindialogTxtImageCountPre, compaindialogTxtNoComplete,
          compaindialogTxtNoCompleteContent, compaindialogTxtOverTime,
          compaindialogTxtOverTimeContent, compaindialogTxtReportDetail, compaindialogTxtSubmitOrder,
          compaindialogUploadvidio, compaindialogUploadvidioLin, compaindialogUploadvidioLinPre,
          compaindialogUploadvidioPre, contentLayout, preFileLayout, preFileTipsTv);
    }
    // Runs only after a break, so id is the failed lookup. getResourceName returns the full
    // package:type/entry form. A missing pre_file_tips_tv gives a name ending in
    // ":id/pre_file_tips_tv", preceded by the package name.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers of bind or either inflate overload see a layout lacking a required view as a
    // NullPointerException whose message carries the full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
