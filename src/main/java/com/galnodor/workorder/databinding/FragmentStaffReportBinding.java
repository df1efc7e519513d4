/*
 * Binds the staff report form layout, a LinearLayout root, to thirty-one typed child fields. These
 * are two Buttons, one CheckBox, one EditText, nine LinearLayout or RelativeLayout rows, and
 * eighteen plain TextViews. Callers inflate through either overload or bind a view inflated
 * elsewhere from the same layout. bind resolves the thirty-one ids one by one and throws on the
 * first absent one, so code reading any field never sees null. Fields are set once in the private
 * constructor, so a binding refers to the same view objects for its whole lifetime.
 */
package com.galnodor.workorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnodor.workorder.R;

/**
 *  上报工单填写的fragment binding类
 */
public final class FragmentStaffReportBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is final and filled from a successful lookup, so callers can set listeners
   * and text on these directly without null checks.
   */
  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final Button btnUploadImage;

  /**
   * Typed as CheckBox, so callers get isChecked and setOnCheckedChangeListener without casting.
   */
  @NonNull
  public final CheckBox cbDuty;

  @NonNull
  public final LinearLayout layoutAddImage;

  @NonNull
  public final RelativeLayout layoutCreator;

  @NonNull
  public final RelativeLayout layoutDuty;

  @NonNull
  public final LinearLayout layoutImages;

  @NonNull
  public final LinearLayout layoutInstallment;

  @NonNull
  public final RelativeLayout layoutLocation;

  @NonNull
  public final RelativeLayout layoutQuestion;

  @NonNull
  public final RelativeLayout layoutSource;

  @NonNull
  public final RelativeLayout rlCategory;

  @NonNull
  public final TextView txtCreator;

  @NonNull
  public final TextView txtCreatorContent;

  @NonNull
  public final TextView txtDefaultReportDesc;

  @NonNull
  public final TextView txtDefaultReportDescDivider;

  @NonNull
  public final TextView txtDuty;

  @NonNull
  public final TextView txtImageCount;

  @NonNull
  public final TextView txtInstallment;

  @NonNull
  public final TextView txtPhone;

  @NonNull
  public final TextView txtPhoneContent;

  @NonNull
  public final TextView txtQustion;

  @NonNull
  public final TextView txtQustionChoose;

  @NonNull
  public final TextView txtQustionCotent;

  /**
   * The only EditText among the fields; every other txt field is a plain TextView, so this is the
   * one text field the user can edit.
   */
  @NonNull
  public final EditText txtReportDetail;

  @NonNull
  public final TextView txtReportLocation;

  @NonNull
  public final TextView txtReportLocationChoose;

  @NonNull
  public final TextView txtReportLocationContent;

  @NonNull
  public final TextView txtReportSource;

  @NonNull
  public final TextView txtReportSourceContent;

  /**
   * Bound from the id upload_img_tips rather than a camelCase id, unlike most fields in this
   * class.
   */
  @NonNull
  public final TextView uploadImgTips;

  /**
   * Private, so bind is the only way to obtain an instance and every argument has passed its null
   * check. Many parameters share the type TextView, so the argument order in bind must match this
   * list exactly, because a swap would still compile.
   */
  private FragmentStaffReportBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnConfirm, @NonNull Button btnUploadImage, @NonNull CheckBox cbDuty,
      @NonNull LinearLayout layoutAddImage, @NonNull RelativeLayout layoutCreator,
      @NonNull RelativeLayout layoutDuty, @NonNull LinearLayout layoutImages,
      @NonNull LinearLayout layoutInstallment, @NonNull RelativeLayout layoutLocation,
      @NonNull RelativeLayout layoutQuestion, @NonNull RelativeLayout layoutSource,
      @NonNull RelativeLayout rlCategory, @NonNull TextView txtCreator,
      @NonNull TextView txtCreatorContent, @NonNull TextView txtDefaultReportDesc,
      @NonNull TextView txtDefaultReportDescDivider, @NonNull TextView txtDuty,
      @NonNull TextView txtImageCount, @NonNull TextView txtInstallment, @NonNull TextView txtPhone,
      @NonNull TextView txtPhoneContent, @NonNull TextView txtQustion,
      @NonNull TextView txtQustionChoose, @NonNull TextView txtQustionCotent,
      @NonNull EditText txtReportDetail, @NonNull TextView txtReportLocation,
      @NonNull TextView txtReportLocationChoose, @NonNull TextView txtReportLocationContent,
      @NonNull TextView txtReportSource, @NonNull TextView txtReportSourceContent,
      @NonNull TextView uploadImgTips) {
    // These assignments only copy references; nothing is inflated or looked up here, so
    // construction cannot fail once bind holds all thirty-one views.
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnUploadImage = btnUploadImage;
    this.cbDuty = cbDuty;
    this.layoutAddImage = layoutAddImage;
    this.layoutCreator = layoutCreator;
    this.layoutDuty = layoutDuty;
    this.layoutImages = layoutImages;
    this.layoutInstallment = layoutInstallment;
    this.layoutLocation = layoutLocation;
    this.layoutQuestion = layoutQuestion;
    this.layoutSource = layoutSource;
    this.rlCategory = rlCategory;
    this.txtCreator = txtCreator;
    this.txtCreatorContent = txtCreatorContent;
    this.txtDefaultReportDesc = txtDefaultReportDesc;
    this.txtDefaultReportDescDivider = txtDefaultReportDescDivider;
    this.txtDuty = txtDuty;
    this.txtImageCount = txtImageCount;
    this.txtInstallment = txtInstallment;
    this.txtPhone = txtPhone;
    this.txtPhoneContent = txtPhoneContent;
    this.txtQustion = txtQustion;
    this.txtQustionChoose = txtQustionChoose;
    this.txtQustionCotent = txtQustionCotent;
    this.txtReportDetail = txtReportDetail;
    this.txtReportLocation = txtReportLocation;
    this.txtReportLocationChoose = txtReportLocationChoose;
    this.txtReportLocationContent = txtReportLocationContent;
    this.txtReportSource = txtReportSource;
    this.txtReportSourceContent = txtReportSourceContent;
    this.uploadImgTips = uploadImgTips;
  }

  /**
   * Returns the LinearLayout that bind was handed, so LinearLayout calls such as getChildCount
   * work on it without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStaffReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root element's XML layout params are not turned
    // into LayoutParams, and the caller must supply params when adding the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStaffReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false in this call so that inflate returns the layout's own root
    // rather than parent; attaching happens separately and requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_staff_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can be called directly on a view already inflated from fragment_staff_report, and it performs
   * the same checks as the inflate path.
   */
  @NonNull
  public static FragmentStaffReportBinding bind(@NonNull View rootView) {
    // Lives outside the labeled block so the failing id survives the break and can be named in the
    // exception.
    int id;
    missingId:
    {
      // Order matters for reporting: if both cbDuty and txtPhone are absent, only cbDuty's id
      // appears in the message, because its lookup runs first and breaks out before txtPhone is
      // tried.
      id = R.id.btnConfirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btnUploadImage;
      Button btnUploadImage = ViewBindings.findChildViewById(rootView, id);
      if (btnUploadImage == null) {
        break missingId;
      }

      id = R.id.cbDuty;
      CheckBox cbDuty = ViewBindings.findChildViewById(rootView, id);
      if (cbDuty == null) {
        break missingId;
      }

      id = R.id.layoutAddImage;
      LinearLayout layoutAddImage = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddImage == null) {
        break missingId;
      }

      id = R.id.layoutCreator;
      RelativeLayout layoutCreator = ViewBindings.findChildViewById(rootView, id);
      if (layoutCreator == null) {
        break missingId;
      }

      id = R.id.layoutDuty;
      RelativeLayout layoutDuty = ViewBindings.findChildViewById(rootView, id);
      if (layoutDuty == null) {
        break missingId;
      }

      id = R.id.layoutImages;
      LinearLayout layoutImages = ViewBindings.findChildViewById(rootView, id);
      if (layoutImages == null) {
        break missingId;
      }

      id = R.id.layoutInstallment;
      LinearLayout layoutInstallment = ViewBindings.findChildViewById(rootView, id);
      if (layoutInstallment == null) {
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

      id = R.id.layoutSource;
      RelativeLayout layoutSource = ViewBindings.findChildViewById(rootView, id);
      if (layoutSource == null) {
        break missingId;
      }

      id = R.id.rlCategory;
      RelativeLayout rlCategory = ViewBindings.findChildViewById(rootView, id);
      if (rlCategory == null) {
        break missingId;
      }

      id = R.id.txtCreator;
      TextView txtCreator = ViewBindings.findChildViewById(rootView, id);
      if (txtCreator == null) {
        break missingId;
      }

      id = R.id.txtCreatorContent;
      TextView txtCreatorContent = ViewBindings.findChildViewById(rootView, id);
      if (txtCreatorContent == null) {
        break missingId;
      }

      id = R.id.txtDefaultReportDesc;
      TextView txtDefaultReportDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtDefaultReportDesc == null) {
        break missingId;
      }

      id = R.id.txtDefaultReportDescDivider;
      TextView txtDefaultReportDescDivider = ViewBindings.findChildViewById(rootView, id);
      if (txtDefaultReportDescDivider == null) {
        break missingId;
      }

      id = R.id.txtDuty;
      TextView txtDuty = ViewBindings.findChildViewById(rootView, id);
      if (txtDuty == null) {
        break missingId;
      }

      id = R.id.txtImageCount;
      TextView txtImageCount = ViewBindings.findChildViewById(rootView, id);
      if (txtImageCount == null) {
        break missingId;
      }

      id = R.id.txtInstallment;
      TextView txtInstallment = ViewBindings.findChildViewById(rootView, id);
      if (txtInstallment == null) {
        break missingId;
      }

      id = R.id.txtPhone;
      TextView txtPhone = ViewBindings.findChildViewById(rootView, id);
      if (txtPhone == null) {
        break missingId;
      }

      id = R.id.txtPhoneContent;
      TextView txtPhoneContent = ViewBindings.findChildViewById(rootView, id);
      if (txtPhoneContent == null) {
        break missingId;
      }

      id = R.id.txtQustion;
      TextView txtQustion = ViewBindings.findChildViewById(rootView, id);
      if (txtQustion == null) {
        break missingId;
      }

      id = R.id.txtQustionChoose;
      TextView txtQustionChoose = ViewBindings.findChildViewById(rootView, id);
      if (txtQustionChoose == null) {
        break missingId;
      }

      id = R.id.txtQustionCotent;
      TextView txtQustionCotent = ViewBindings.findChildViewById(rootView, id);
      if (txtQustionCotent == null) {
        break missingId;
      }

      id = R.id.txtReportDetail;
      // If this id were on a plain TextView, the assignment to EditText would raise
      // ClassCastException rather than the missing-view exception.
      EditText txtReportDetail = ViewBindings.findChildViewById(rootView, id);
      if (txtReportDetail == null) {
        break missingId;
      }

      id = R.id.txtReportLocation;
      TextView txtReportLocation = ViewBindings.findChildViewById(rootView, id);
      if (txtReportLocation == null) {
        break missingId;
      }

      id = R.id.txtReportLocationChoose;
      TextView txtReportLocationChoose = ViewBindings.findChildViewById(rootView, id);
      if (txtReportLocationChoose == null) {
        break missingId;
      }

      id = R.id.txtReportLocationContent;
      TextView txtReportLocationContent = ViewBindings.findChildViewById(rootView, id);
      if (txtReportLocationContent == null) {
        break missingId;
      }

      id = R.id.txtReportSource;
      TextView txtReportSource = ViewBindings.findChildViewById(rootView, id);
      if (txtReportSource == null) {
        break missingId;
      }

      id = R.id.txtReportSourceContent;
      TextView txtReportSourceContent = ViewBindings.findChildViewById(rootView, id);
      if (txtReportSourceContent == null) {
        break missingId;
      }

      // This is the last lookup, so its absence is reported only when all thirty earlier views
      // exist.
      id = R.id.upload_img_tips;
      TextView uploadImgTips = ViewBindings.findChildViewById(rootView, id);
      if (uploadImgTips == null) {
        break missingId;
      }

      // Reached only when none of the thirty-one lookups broke out. The root cast happens last, so
      // a root that is not a LinearLayout passes every lookup and then fails here with
      // ClassCastException.
      return new FragmentStaffReportBinding((LinearLayout) rootView, btnConfirm, btnUploadImage,
          cbDuty, layoutAddImage, layoutCreator, layoutDuty, layoutImages, layoutInstallment,
          layoutLocation, layoutQuestion, layoutSource, rlCategory, txtCreator, txtCreatorContent,
          txtDefaultReportDesc, txtDefaultReportDescDivider, txtDuty, txtImageCount, txtInstallment,
          txtPhone, txtPhoneContent, txtQustion, txtQustionChoose, txtQustionCotent,
          txtReportDetail, txtReportLocation, txtReportLocationChoose, txtReportLocationContent,
          txtReportSource, txtReportSourceContent, uploadImgTips);
    }
    // getResourceName resolves the id of the first missing view into its package:type/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
