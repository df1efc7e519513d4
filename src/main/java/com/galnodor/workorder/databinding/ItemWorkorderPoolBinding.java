/*
 * Wraps one inflated item_workorder_pool layout tree in a holder whose final fields point at its
 * named views, so callers reach them without repeated lookups. Both inflate overloads lead into
 * bind. bind resolves every view by resource id in a fixed order. It then either builds the holder
 * through the private constructor or throws, naming the first id it could not find. The root must
 * be a RelativeLayout and is stored twice, as the private root and as layoutWorkOrderDetail. Once
 * built, the holder keeps no state beyond these view references and never reassigns them.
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

import com.galnodor.workorder.R;
import com.galnodor.workorder.view.MarqueeTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Instances exist only through bind, so every field has passed a null check or is the root itself,
 * and callers can use the fields without null checks.
 */
public final class ItemWorkorderPoolBinding implements ViewBinding {
  /**
   * Root of the inflated tree, handed out by getRoot; the same object is also exposed as
   * layoutWorkOrderDetail.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final TextView btnSeckillRight;

  @NonNull
  public final TextView btnSeckillSingle;

  @NonNull
  public final TextView btnSendLeft;

  @NonNull
  public final RelativeLayout layoutAppointmentTime;

  @NonNull
  public final RelativeLayout layoutContact;

  @NonNull
  public final LinearLayout layoutDoubleOperation;

  @NonNull
  public final RelativeLayout layoutEstate;

  @NonNull
  public final RelativeLayout layoutHeader;

  @NonNull
  public final RelativeLayout layoutQuestion;

  @NonNull
  public final RelativeLayout layoutSingleOperation;

  @NonNull
  public final RelativeLayout layoutTextOrderCode;

  @NonNull
  public final RelativeLayout layoutTxtDetail;

  /**
   * Not looked up by id: bind stores the root view itself here, so changing this view's properties
   * changes the root returned by getRoot.
   */
  @NonNull
  public final RelativeLayout layoutWorkOrderDetail;

  @NonNull
  public final LinearLayout layoutWorkOrderSubDetail;

  @NonNull
  public final RelativeLayout laytouLocation;

  @NonNull
  public final ImageView textDetailCopy;

  @NonNull
  public final ImageView textOrderCodeCopy;

  @NonNull
  public final TextView txtAppointmentTime;

  @NonNull
  public final TextView txtAppointmentTimeContent;

  @NonNull
  public final TextView txtContact;

  @NonNull
  public final TextView txtContactContent;

  @NonNull
  public final TextView txtDetail;

  @NonNull
  public final TextView txtDividerOne;

  @NonNull
  public final TextView txtDividerTwo;

  @NonNull
  public final TextView txtEstateInfo;

  @NonNull
  public final MarqueeTextView txtEstateInfoContent;

  @NonNull
  public final TextView txtFinishTime;

  @NonNull
  public final TextView txtFinishTimeContent;

  @NonNull
  public final TextView txtOrderCode;

  @NonNull
  public final TextView txtOrderType;

  @NonNull
  public final TextView txtQuestionCategory;

  @NonNull
  public final MarqueeTextView txtQuestionCategoryContent;

  @NonNull
  public final TextView txtReplyTime;

  @NonNull
  public final TextView txtReplyTimeContent;

  @NonNull
  public final TextView txtReportLocation;

  @NonNull
  public final MarqueeTextView txtReportLocationContent;

  @NonNull
  public final TextView txtStatusContent;

  @NonNull
  public final LinearLayout txtTimeLimitLayout;

  @NonNull
  public final TextView workerpollitemTvFast;

  /**
   * Private, so the only caller is bind, which passes its locals in this exact parameter order.
   * Many neighbouring parameters share a type, so reordering them here without matching the call
   * in bind would silently swap views rather than fail to compile.
   */
  private ItemWorkorderPoolBinding(@NonNull RelativeLayout rootView,
      @NonNull View bottomDivider, @NonNull TextView btnSeckillRight,
      @NonNull TextView btnSeckillSingle, @NonNull TextView btnSendLeft,
      @NonNull RelativeLayout layoutAppointmentTime, @NonNull RelativeLayout layoutContact,
      @NonNull LinearLayout layoutDoubleOperation, @NonNull RelativeLayout layoutEstate,
      @NonNull RelativeLayout layoutHeader, @NonNull RelativeLayout layoutQuestion,
      @NonNull RelativeLayout layoutSingleOperation, @NonNull RelativeLayout layoutTextOrderCode,
      @NonNull RelativeLayout layoutTxtDetail, @NonNull RelativeLayout layoutWorkOrderDetail,
      @NonNull LinearLayout layoutWorkOrderSubDetail, @NonNull RelativeLayout laytouLocation,
      @NonNull ImageView textDetailCopy, @NonNull ImageView textOrderCodeCopy,
      @NonNull TextView txtAppointmentTime, @NonNull TextView txtAppointmentTimeContent,
      @NonNull TextView txtContact, @NonNull TextView txtContactContent,
      @NonNull TextView txtDetail, @NonNull TextView txtDividerOne,
      @NonNull TextView txtDividerTwo, @NonNull TextView txtEstateInfo,
      @NonNull MarqueeTextView txtEstateInfoContent, @NonNull TextView txtFinishTime,
      @NonNull TextView txtFinishTimeContent, @NonNull TextView txtOrderCode,
      @NonNull TextView txtOrderType, @NonNull TextView txtQuestionCategory,
      @NonNull MarqueeTextView txtQuestionCategoryContent, @NonNull TextView txtReplyTime,
      @NonNull TextView txtReplyTimeContent, @NonNull TextView txtReportLocation,
      @NonNull MarqueeTextView txtReportLocationContent, @NonNull TextView txtStatusContent,
      @NonNull LinearLayout txtTimeLimitLayout, @NonNull TextView workerpollitemTvFast) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.btnSeckillRight = btnSeckillRight;
    this.btnSeckillSingle = btnSeckillSingle;
    this.btnSendLeft = btnSendLeft;
    this.layoutAppointmentTime = layoutAppointmentTime;
    this.layoutContact = layoutContact;
    this.layoutDoubleOperation = layoutDoubleOperation;
    this.layoutEstate = layoutEstate;
    this.layoutHeader = layoutHeader;
    this.layoutQuestion = layoutQuestion;
    this.layoutSingleOperation = layoutSingleOperation;
    this.layoutTextOrderCode = layoutTextOrderCode;
    this.layoutTxtDetail = layoutTxtDetail;
    this.layoutWorkOrderDetail = layoutWorkOrderDetail;
    this.layoutWorkOrderSubDetail = layoutWorkOrderSubDetail;
    this.laytouLocation = laytouLocation;
    this.textDetailCopy = textDetailCopy;
    this.textOrderCodeCopy = textOrderCodeCopy;
    this.txtAppointmentTime = txtAppointmentTime;
    this.txtAppointmentTimeContent = txtAppointmentTimeContent;
    this.txtContact = txtContact;
    this.txtContactContent = txtContactContent;
    this.txtDetail = txtDetail;
    this.txtDividerOne = txtDividerOne;
    this.txtDividerTwo = txtDividerTwo;
    this.txtEstateInfo = txtEstateInfo;
    this.txtEstateInfoContent = txtEstateInfoContent;
    this.txtFinishTime = txtFinishTime;
    this.txtFinishTimeContent = txtFinishTimeContent;
    this.txtOrderCode = txtOrderCode;
    this.txtOrderType = txtOrderType;
    this.txtQuestionCategory = txtQuestionCategory;
    this.txtQuestionCategoryContent = txtQuestionCategoryContent;
    this.txtReplyTime = txtReplyTime;
    this.txtReplyTimeContent = txtReplyTimeContent;
    this.txtReportLocation = txtReportLocation;
    this.txtReportLocationContent = txtReportLocationContent;
    this.txtStatusContent = txtStatusContent;
    this.txtTimeLimitLayout = txtTimeLimitLayout;
    this.workerpollitemTvFast = workerpollitemTvFast;
  }

  /**
   * Returns the root as its concrete RelativeLayout type rather than plain View, so callers can
   * use RelativeLayout methods on it without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment; with a null parent LayoutInflater does not turn the
   * root's layout attributes into LayoutParams, so the item gets no parent-specific sizing.
   */
  @NonNull
  public static ItemWorkorderPoolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWorkorderPoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater even when attachToParent is true. The parent only
    // supplies layout parameters for the root, and the view is attached separately below. This way
    // bind receives the item root, not the parent that LayoutInflater returns when it attaches.
    View root = inflater.inflate(R.layout.item_workorder_pool, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly; the item is appended after the parent's existing children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each child under rootView in declaration order and stops at the first lookup that
   * returns null. On success every view goes to the constructor; on failure the resource name of
   * that id goes into a NullPointerException.
   */
  @NonNull
  public static ItemWorkorderPoolBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is assigned before every lookup, and that assignment is what makes the error message
    // point at the right view. A new lookup added without first setting id would report the
    // previous view's id.
    missingId: {
      // Example: if bottomDivider is found but btnSeckillRight is not, the break at the second
      // check leaves id equal to R.id.btnSeckillRight. The exception then names that resource, and
      // views later in the list are never checked.
      id = R.id.bottomDivider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.btnSeckillRight;
      TextView btnSeckillRight = ViewBindings.findChildViewById(rootView, id);
      if (btnSeckillRight == null) {
        break missingId;
      }

      id = R.id.btnSeckillSingle;
      TextView btnSeckillSingle = ViewBindings.findChildViewById(rootView, id);
      if (btnSeckillSingle == null) {
        break missingId;
      }

      id = R.id.btnSendLeft;
      TextView btnSendLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnSendLeft == null) {
        break missingId;
      }

      id = R.id.layoutAppointmentTime;
      RelativeLayout layoutAppointmentTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutAppointmentTime == null) {
        break missingId;
      }

      id = R.id.layoutContact;
      RelativeLayout layoutContact = ViewBindings.findChildViewById(rootView, id);
      if (layoutContact == null) {
        break missingId;
      }

      id = R.id.layoutDoubleOperation;
      LinearLayout layoutDoubleOperation = ViewBindings.findChildViewById(rootView, id);
      if (layoutDoubleOperation == null) {
        break missingId;
      }

      id = R.id.layoutEstate;
      RelativeLayout layoutEstate = ViewBindings.findChildViewById(rootView, id);
      if (layoutEstate == null) {
        break missingId;
      }

      id = R.id.layoutHeader;
      RelativeLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.layoutQuestion;
      RelativeLayout layoutQuestion = ViewBindings.findChildViewById(rootView, id);
      if (layoutQuestion == null) {
        break missingId;
      }

      id = R.id.layoutSingleOperation;
      RelativeLayout layoutSingleOperation = ViewBindings.findChildViewById(rootView, id);
      if (layoutSingleOperation == null) {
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

      // No lookup and no change to id, since this is the root itself. The cast is reached only
      // after the thirteen lookups above succeed. A root that is not a RelativeLayout fails here
      // with ClassCastException, while a missing earlier view is reported first as a
      // NullPointerException.
      RelativeLayout layoutWorkOrderDetail = (RelativeLayout) rootView;

      id = R.id.layoutWorkOrderSubDetail;
      LinearLayout layoutWorkOrderSubDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutWorkOrderSubDetail == null) {
        break missingId;
      }

      id = R.id.laytouLocation;
      RelativeLayout laytouLocation = ViewBindings.findChildViewById(rootView, id);
      if (laytouLocation == null) {
        break missingId;
      }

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

      id = R.id.txtAppointmentTime;
      TextView txtAppointmentTime = ViewBindings.findChildViewById(rootView, id);
      if (txtAppointmentTime == null) {
        break missingId;
      }

      id = R.id.txtAppointmentTimeContent;
      TextView txtAppointmentTimeContent = ViewBindings.findChildViewById(rootView, id);
      if (txtAppointmentTimeContent == null) {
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

      id = R.id.txtDividerOne;
      TextView txtDividerOne = ViewBindings.findChildViewById(rootView, id);
      if (txtDividerOne == null) {
        break missingId;
      }

      id = R.id.txtDividerTwo;
      TextView txtDividerTwo = ViewBindings.findChildViewById(rootView, id);
      if (txtDividerTwo == null) {
        break missingId;
      }

      id = R.id.txtEstateInfo;
      TextView txtEstateInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtEstateInfo == null) {
        break missingId;
      }

      id = R.id.txtEstateInfoContent;
      // The generic lookup result is cast to the declared type at this assignment, so a view under
      // this id that is not a MarqueeTextView fails with ClassCastException; the same holds for
      // the other two MarqueeTextView lookups.
      MarqueeTextView txtEstateInfoContent = ViewBindings.findChildViewById(rootView, id);
      if (txtEstateInfoContent == null) {
        break missingId;
      }

      id = R.id.txtFinishTime;
      TextView txtFinishTime = ViewBindings.findChildViewById(rootView, id);
      if (txtFinishTime == null) {
        break missingId;
      }

      id = R.id.txtFinishTimeContent;
      TextView txtFinishTimeContent = ViewBindings.findChildViewById(rootView, id);
      if (txtFinishTimeContent == null) {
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

      id = R.id.txtQuestionCategory;
      TextView txtQuestionCategory = ViewBindings.findChildViewById(rootView, id);
      if (txtQuestionCategory == null) {
        break missingId;
      }

      id = R.id.txtQuestionCategoryContent;
      MarqueeTextView txtQuestionCategoryContent = ViewBindings.findChildViewById(rootView, id);
      if (txtQuestionCategoryContent == null) {
        break missingId;
      }

      id = R.id.txtReplyTime;
      TextView txtReplyTime = ViewBindings.findChildViewById(rootView, id);
      if (txtReplyTime == null) {
        break missingId;
      }

      id = R.id.txtReplyTimeContent;
      TextView txtReplyTimeContent = ViewBindings.findChildViewById(rootView, id);
      if (txtReplyTimeContent == null) {
        break missingId;
      }

      id = R.id.txtReportLocation;
      TextView txtReportLocation = ViewBindings.findChildViewById(rootView, id);
      if (txtReportLocation == null) {
        break missingId;
      }

      id = R.id.txtReportLocationContent;
      MarqueeTextView txtReportLocationContent = ViewBindings.findChildViewById(rootView, id);
      if (txtReportLocationContent == null) {
        break missingId;
      }

      id = R.id.txtStatusContent;
      TextView txtStatusContent = ViewBindings.findChildViewById(rootView, id);
      if (txtStatusContent == null) {
        break missingId;
      }

      id = R.id.txtTimeLimitLayout;
      LinearLayout txtTimeLimitLayout = ViewBindings.findChildViewById(rootView, id);
      if (txtTimeLimitLayout == null) {
        break missingId;
      }

      // The resource id keeps its underscore form while the field is workerpollitemTvFast. This is
      // the last check, so a layout missing only this view passes every other lookup before
      // failing here.
      id = R.id.workerpollitem_tv_fast;
      TextView workerpollitemTvFast = ViewBindings.findChildViewById(rootView, id);
      if (workerpollitemTvFast == null) {
        break missingId;
      }

      // The root is cast again and passed both as the private root and as layoutWorkOrderDetail,
      // so those two fields reference one object.
      return new ItemWorkorderPoolBinding((RelativeLayout) rootView, bottomDivider,
          btnSeckillRight, btnSeckillSingle, btnSendLeft, layoutAppointmentTime, layoutContact,
          layoutDoubleOperation, layoutEstate, layoutHeader, layoutQuestion, layoutSingleOperation,
          layoutTextOrderCode, layoutTxtDetail, layoutWorkOrderDetail, layoutWorkOrderSubDetail,
          laytouLocation, textDetailCopy, textOrderCodeCopy, txtAppointmentTime,
          txtAppointmentTimeContent, txtContact, txtContactContent, txtDetail, txtDividerOne,
          txtDividerTwo, txtEstateInfo, txtEstateInfoContent, txtFinishTime, txtFinishTimeContent,
          txtOrderCode, txtOrderType, txtQuestionCategory, txtQuestionCategoryContent, txtReplyTime,
          txtReplyTimeContent, txtReportLocation, txtReportLocationContent, txtStatusContent,
          txtTimeLimitLayout, workerpollitemTvFast);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name for the message, and it throws Resources.NotFoundException if these
    // resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never receive a partly bound holder, and the failure surfaces at
    // bind time instead of at a later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
