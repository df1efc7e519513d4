/*
 * Binds the work-order detail item layout to typed Java fields, so callers can reach its child
 * views without repeated lookups. A caller either inflates the layout through one of the two
 * inflate methods, which both end in bind, or hands an already-inflated view straight to bind.
 * bind walks a fixed list of child ids, stops at the first one it cannot find and throws a
 * NullPointerException naming that id. Only when every lookup succeeds does it call the private
 * constructor, which copies the references into final fields. The resulting object holds nothing
 * but those references, and getRoot returns the layout's top RelativeLayout.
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
import com.galnodor.workorder.view.MarqueeTextView;

/**
 * Instances come only from bind, because the constructor is private, and bind builds one only
 * after every lookup has returned a view. A caller holding a binding can therefore use any public
 * field without a null check. The fields are final and never reassigned, so a binding stays tied
 * to the one view tree it was built from; another tree needs its own call to bind.
 */
public final class ItemWorkorderDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, as the ViewBinding interface requires. It is the
   * same object bind received, cast to RelativeLayout, so the binding reports the layout's own top
   * view rather than any parent it was added to.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as plain View, so the lookup in bind accepts whatever view class the layout uses for
   * this id; dividerExtra, layoutMoreFgx and layoutSingleFgx work the same way. On the other
   * fields, the more specific type is checked when bind assigns each lookup result.
   */
  @NonNull
  public final View bottomDivider;

  @NonNull
  public final TextView btnExtraLeft;

  @NonNull
  public final TextView btnExtraRight;

  @NonNull
  public final TextView btnFollowUp;

  @NonNull
  public final TextView btnMoreOpe;

  @NonNull
  public final TextView btnSeckillRight;

  @NonNull
  public final TextView btnSeckillSingle;

  /**
   * Looked up under its own id, btnSeckillSingle1, separately from btnSeckillSingle above, and
   * each of the two must be present for bind to succeed.
   */
  @NonNull
  public final TextView btnSeckillSingle1;

  @NonNull
  public final TextView btnSendLeft;

  @NonNull
  public final TextView btnSingleConfirm;

  @NonNull
  public final TextView btnSingleReply;

  @NonNull
  public final TextView btnTransferConfirm;

  @NonNull
  public final TextView btnUrge;

  @NonNull
  public final View dividerExtra;

  @NonNull
  public final RelativeLayout layoutAppointmentTime;

  @NonNull
  public final RelativeLayout layoutContact;

  @NonNull
  public final LinearLayout layoutDoubleOperation;

  @NonNull
  public final RelativeLayout layoutEstate;

  @NonNull
  public final LinearLayout layoutExtraOperation;

  @NonNull
  public final RelativeLayout layoutFacility;

  /**
   * Field names are the ids with underscores removed and the next letter capitalised, so bind
   * looks this one up under layout_fase_complete. A text search for the field name will not find
   * the id as it is written.
   */
  @NonNull
  public final RelativeLayout layoutFaseComplete;

  @NonNull
  public final RelativeLayout layoutFinishTime;

  @NonNull
  public final RelativeLayout layoutFollowTime;

  @NonNull
  public final RelativeLayout layoutLocation;

  @NonNull
  public final View layoutMoreFgx;

  @NonNull
  public final LinearLayout layoutMoreOperation;

  @NonNull
  public final RelativeLayout layoutQuestion;

  @NonNull
  public final RelativeLayout layoutReplyTime;

  @NonNull
  public final RelativeLayout layoutSingleConfirm;

  @NonNull
  public final View layoutSingleFgx;

  @NonNull
  public final RelativeLayout layoutSingleOperation;

  @NonNull
  public final LinearLayout layoutSingleReply;

  @NonNull
  public final RelativeLayout layoutTextOrderCode;

  @NonNull
  public final RelativeLayout layoutTransferConfirm;

  @NonNull
  public final RelativeLayout layoutTxtDetail;

  /**
   * Not looked up at all: bind fills it with the root view itself, so this field and getRoot()
   * return the same RelativeLayout object.
   */
  @NonNull
  public final RelativeLayout layoutWorkOrderDetail;

  @NonNull
  public final LinearLayout layoutWorkOrderSubDetail;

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

  /**
   * Declared as the app's MarqueeTextView rather than TextView, so the view under
   * txtEstateInfoContent must be that class or a subclass. The same applies to txtFacilityContent,
   * txtQuestionCategoryContent and txtReportLocationContent.
   */
  @NonNull
  public final MarqueeTextView txtEstateInfoContent;

  @NonNull
  public final TextView txtFacility;

  @NonNull
  public final MarqueeTextView txtFacilityContent;

  @NonNull
  public final TextView txtFinishLimit;

  @NonNull
  public final TextView txtFinishTime;

  @NonNull
  public final TextView txtFollowLimit;

  @NonNull
  public final TextView txtFollowTime;

  @NonNull
  public final TextView txtOrderCode;

  @NonNull
  public final TextView txtOrderDcType;

  /**
   * Typed LinearLayout, so callers get a container here, not a text view, and bind throws
   * ClassCastException if the view under txtOrderLin is of another class.
   */
  @NonNull
  public final LinearLayout txtOrderLin;

  @NonNull
  public final TextView txtOrderType;

  @NonNull
  public final TextView txtQuestionCategory;

  @NonNull
  public final MarqueeTextView txtQuestionCategoryContent;

  @NonNull
  public final TextView txtReplyLimit;

  @NonNull
  public final TextView txtReplyTime;

  @NonNull
  public final TextView txtReportLocation;

  @NonNull
  public final MarqueeTextView txtReportLocationContent;

  @NonNull
  public final TextView txtStatusContent;

  @NonNull
  public final LinearLayout txtTimeLimitLayout;

  /**
   * Looked up under workeritem_tv_compaint; workeritemTvFast below likewise comes from
   * workeritem_tv_fast.
   */
  @NonNull
  public final TextView workeritemTvCompaint;

  @NonNull
  public final TextView workeritemTvFast;

  private ItemWorkorderDetailBinding(@NonNull RelativeLayout rootView, @NonNull View bottomDivider,
      @NonNull TextView btnExtraLeft, @NonNull TextView btnExtraRight,
      @NonNull TextView btnFollowUp, @NonNull TextView btnMoreOpe,
      @NonNull TextView btnSeckillRight, @NonNull TextView btnSeckillSingle,
      @NonNull TextView btnSeckillSingle1, @NonNull TextView btnSendLeft,
      @NonNull TextView btnSingleConfirm, @NonNull TextView btnSingleReply,
      @NonNull TextView btnTransferConfirm, @NonNull TextView btnUrge, @NonNull View dividerExtra,
      @NonNull RelativeLayout layoutAppointmentTime, @NonNull RelativeLayout layoutContact,
      @NonNull LinearLayout layoutDoubleOperation, @NonNull RelativeLayout layoutEstate,
      @NonNull LinearLayout layoutExtraOperation, @NonNull RelativeLayout layoutFacility,
      @NonNull RelativeLayout layoutFaseComplete, @NonNull RelativeLayout layoutFinishTime,
      @NonNull RelativeLayout layoutFollowTime, @NonNull RelativeLayout layoutLocation,
      @NonNull View layoutMoreFgx, @NonNull LinearLayout layoutMoreOperation,
      @NonNull RelativeLayout layoutQuestion, @NonNull RelativeLayout layoutReplyTime,
      @NonNull RelativeLayout layoutSingleConfirm, @NonNull View layoutSingleFgx,
      @NonNull RelativeLayout layoutSingleOperation, @NonNull LinearLayout layoutSingleReply,
      @NonNull RelativeLayout layoutTextOrderCode, @NonNull RelativeLayout layoutTransferConfirm,
      @NonNull RelativeLayout layoutTxtDetail, @NonNull RelativeLayout layoutWorkOrderDetail,
      @NonNull LinearLayout layoutWorkOrderSubDetail, @NonNull ImageView textDetailCopy,
      @NonNull ImageView textOrderCodeCopy, @NonNull TextView txtAppointmentTime,
      @NonNull TextView txtAppointmentTimeContent, @NonNull TextView txtContact,
      @NonNull TextView txtContactContent, @NonNull TextView txtDetail,
      @NonNull TextView txtDividerOne, @NonNull TextView txtDividerTwo,
      @NonNull TextView txtEstateInfo, @NonNull MarqueeTextView txtEstateInfoContent,
      @NonNull TextView txtFacility, @NonNull MarqueeTextView txtFacilityContent,
      @NonNull TextView txtFinishLimit, @NonNull TextView txtFinishTime,
      @NonNull TextView txtFollowLimit, @NonNull TextView txtFollowTime,
      @NonNull TextView txtOrderCode, @NonNull TextView txtOrderDcType,
      @NonNull LinearLayout txtOrderLin, @NonNull TextView txtOrderType,
      @NonNull TextView txtQuestionCategory,
      @NonNull MarqueeTextView txtQuestionCategoryContent, @NonNull TextView txtReplyLimit,
      @NonNull TextView txtReplyTime, @NonNull TextView txtReportLocation,
      @NonNull MarqueeTextView txtReportLocationContent, @NonNull TextView txtStatusContent,
      @NonNull LinearLayout txtTimeLimitLayout, @NonNull TextView workeritemTvCompaint,
      @NonNull TextView workeritemTvFast) {
    // Plain assignments in parameter order. Adding a view means adding a field, a parameter, an
    // assignment, a lookup in bind and an argument in bind's return, all in matching positions.
    // Most parameters share a type, so a swapped pair would still compile and quietly bind the
    // wrong views.
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.btnExtraLeft = btnExtraLeft;
    this.btnExtraRight = btnExtraRight;
    this.btnFollowUp = btnFollowUp;
    this.btnMoreOpe = btnMoreOpe;
    this.btnSeckillRight = btnSeckillRight;
    this.btnSeckillSingle = btnSeckillSingle;
    this.btnSeckillSingle1 = btnSeckillSingle1;
    this.btnSendLeft = btnSendLeft;
    this.btnSingleConfirm = btnSingleConfirm;
    this.btnSingleReply = btnSingleReply;
    this.btnTransferConfirm = btnTransferConfirm;
    this.btnUrge = btnUrge;
    this.dividerExtra = dividerExtra;
    this.layoutAppointmentTime = layoutAppointmentTime;
    this.layoutContact = layoutContact;
    this.layoutDoubleOperation = layoutDoubleOperation;
    this.layoutEstate = layoutEstate;
    this.layoutExtraOperation = layoutExtraOperation;
    this.layoutFacility = layoutFacility;
    this.layoutFaseComplete = layoutFaseComplete;
    this.layoutFinishTime = layoutFinishTime;
    this.layoutFollowTime = layoutFollowTime;
    this.layoutLocation = layoutLocation;
    this.layoutMoreFgx = layoutMoreFgx;
    this.layoutMoreOperation = layoutMoreOperation;
    this.layoutQuestion = layoutQuestion;
    this.layoutReplyTime = layoutReplyTime;
    this.layoutSingleConfirm = layoutSingleConfirm;
    this.layoutSingleFgx = layoutSingleFgx;
    this.layoutSingleOperation = layoutSingleOperation;
    this.layoutSingleReply = layoutSingleReply;
    this.layoutTextOrderCode = layoutTextOrderCode;
    this.layoutTransferConfirm = layoutTransferConfirm;
    this.layoutTxtDetail = layoutTxtDetail;
    this.layoutWorkOrderDetail = layoutWorkOrderDetail;
    this.layoutWorkOrderSubDetail = layoutWorkOrderSubDetail;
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
    this.txtFacility = txtFacility;
    this.txtFacilityContent = txtFacilityContent;
    this.txtFinishLimit = txtFinishLimit;
    this.txtFinishTime = txtFinishTime;
    this.txtFollowLimit = txtFollowLimit;
    this.txtFollowTime = txtFollowTime;
    this.txtOrderCode = txtOrderCode;
    this.txtOrderDcType = txtOrderDcType;
    this.txtOrderLin = txtOrderLin;
    this.txtOrderType = txtOrderType;
    this.txtQuestionCategory = txtQuestionCategory;
    this.txtQuestionCategoryContent = txtQuestionCategoryContent;
    this.txtReplyLimit = txtReplyLimit;
    this.txtReplyTime = txtReplyTime;
    this.txtReportLocation = txtReportLocation;
    this.txtReportLocationContent = txtReportLocationContent;
    this.txtStatusContent = txtStatusContent;
    this.txtTimeLimitLayout = txtTimeLimitLayout;
    this.workeritemTvCompaint = workeritemTvCompaint;
    this.workeritemTvFast = workeritemTvFast;
  }

  /**
   * Narrows the interface's View return type to RelativeLayout, so callers get the concrete layout
   * class without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWorkorderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing no parent and false, so the non-null parent requirement of the
    // three-argument form never applies here. With no parent, the root's layout_ attributes are
    // not turned into layout params; whoever adds the view later supplies them.
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, because parent is dereferenced to add the view.
   * Passing a parent with false still lets the inflater build matching layout params from it
   * without attaching.
   */
  @NonNull
  public static ItemWorkorderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and attaches by hand below. With attach true, the inflater
    // would return the parent instead of the new view, and bind would then search the parent and
    // cast it to RelativeLayout.
    View root = inflater.inflate(R.layout.item_workorder_detail, parent, false);
    if (attachToParent) {
      // addView without explicit params keeps the layout params the inflater built from parent, so
      // the view keeps the sizes declared in its layout.
      parent.addView(root);
    }
    // Binding happens after any attach, so in both cases the returned binding's root is the newly
    // inflated view, not parent.
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout that contains every id looked up below. If it is another
   * class, the failure is a ClassCastException at the root cast, not the missing-id error. Each
   * call repeats every lookup, so a caller that reuses a view can keep its binding instead of
   * binding again.
   */
  @NonNull
  public static ItemWorkorderDetailBinding bind(@NonNull View rootView) {
    // Looks up every required child view; on the first missing one, leaves the block
    // with its id so the error below can name it.
    int id;
    // The block is left only by break, and the success path returns from inside it, so anything
    // reached after the block is the failure path. id is set before each lookup and never reset,
    // which is how the failure path knows which lookup failed. The String named missingId below
    // shares the label's name; Java keeps labels in a separate namespace, so the two do not clash.
    missingId: {
      id = R.id.bottomDivider;
      // findChildViewById returns null when no view under the root has the id. Its generic result
      // is cast only where it is assigned, so a view of the wrong class throws ClassCastException
      // at that typed assignment rather than coming back as null.
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      // Lookups run in a fixed order, so when several views are absent only the first is reported.
      // If both btnUrge and txtDetail were missing, the block would break at btnUrge, with id set
      // just before, and never reach txtDetail.
      id = R.id.btnExtraLeft;
      TextView btnExtraLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnExtraLeft == null) {
        break missingId;
      }

      id = R.id.btnExtraRight;
      TextView btnExtraRight = ViewBindings.findChildViewById(rootView, id);
      if (btnExtraRight == null) {
        break missingId;
      }

      id = R.id.btnFollowUp;
      TextView btnFollowUp = ViewBindings.findChildViewById(rootView, id);
      if (btnFollowUp == null) {
        break missingId;
      }

      id = R.id.btnMoreOpe;
      TextView btnMoreOpe = ViewBindings.findChildViewById(rootView, id);
      if (btnMoreOpe == null) {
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

      id = R.id.btnSeckillSingle1;
      TextView btnSeckillSingle1 = ViewBindings.findChildViewById(rootView, id);
      if (btnSeckillSingle1 == null) {
        break missingId;
      }

      id = R.id.btnSendLeft;
      TextView btnSendLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnSendLeft == null) {
        break missingId;
      }

      id = R.id.btnSingleConfirm;
      TextView btnSingleConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnSingleConfirm == null) {
        break missingId;
      }

      id = R.id.btnSingleReply;
      TextView btnSingleReply = ViewBindings.findChildViewById(rootView, id);
      if (btnSingleReply == null) {
        break missingId;
      }

      id = R.id.btnTransferConfirm;
      TextView btnTransferConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnTransferConfirm == null) {
        break missingId;
      }

      id = R.id.btnUrge;
      TextView btnUrge = ViewBindings.findChildViewById(rootView, id);
      if (btnUrge == null) {
        break missingId;
      }

      id = R.id.dividerExtra;
      View dividerExtra = ViewBindings.findChildViewById(rootView, id);
      if (dividerExtra == null) {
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

      id = R.id.layoutExtraOperation;
      LinearLayout layoutExtraOperation = ViewBindings.findChildViewById(rootView, id);
      if (layoutExtraOperation == null) {
        break missingId;
      }

      id = R.id.layoutFacility;
      RelativeLayout layoutFacility = ViewBindings.findChildViewById(rootView, id);
      if (layoutFacility == null) {
        break missingId;
      }

      // Snake-case ids still map to camelCase locals, so here the R constant and the variable name
      // differ. layoutMore_fgx and layoutSingle_fgx below follow the same pattern.
      id = R.id.layout_fase_complete;
      RelativeLayout layoutFaseComplete = ViewBindings.findChildViewById(rootView, id);
      if (layoutFaseComplete == null) {
        break missingId;
      }

      id = R.id.layoutFinishTime;
      RelativeLayout layoutFinishTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutFinishTime == null) {
        break missingId;
      }

      id = R.id.layoutFollowTime;
      RelativeLayout layoutFollowTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutFollowTime == null) {
        break missingId;
      }

      id = R.id.layoutLocation;
      RelativeLayout layoutLocation = ViewBindings.findChildViewById(rootView, id);
      if (layoutLocation == null) {
        break missingId;
      }

      id = R.id.layoutMore_fgx;
      View layoutMoreFgx = ViewBindings.findChildViewById(rootView, id);
      if (layoutMoreFgx == null) {
        break missingId;
      }

      id = R.id.layoutMoreOperation;
      LinearLayout layoutMoreOperation = ViewBindings.findChildViewById(rootView, id);
      if (layoutMoreOperation == null) {
        break missingId;
      }

      id = R.id.layoutQuestion;
      RelativeLayout layoutQuestion = ViewBindings.findChildViewById(rootView, id);
      if (layoutQuestion == null) {
        break missingId;
      }

      id = R.id.layoutReplyTime;
      RelativeLayout layoutReplyTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutReplyTime == null) {
        break missingId;
      }

      id = R.id.layoutSingleConfirm;
      RelativeLayout layoutSingleConfirm = ViewBindings.findChildViewById(rootView, id);
      if (layoutSingleConfirm == null) {
        break missingId;
      }

      id = R.id.layoutSingle_fgx;
      View layoutSingleFgx = ViewBindings.findChildViewById(rootView, id);
      if (layoutSingleFgx == null) {
        break missingId;
      }

      id = R.id.layoutSingleOperation;
      RelativeLayout layoutSingleOperation = ViewBindings.findChildViewById(rootView, id);
      if (layoutSingleOperation == null) {
        break missingId;
      }

      id = R.id.layoutSingleReply;
      LinearLayout layoutSingleReply = ViewBindings.findChildViewById(rootView, id);
      if (layoutSingleReply == null) {
        break missingId;
      }

      id = R.id.layoutTextOrderCode;
      RelativeLayout layoutTextOrderCode = ViewBindings.findChildViewById(rootView, id);
      if (layoutTextOrderCode == null) {
        break missingId;
      }

      id = R.id.layoutTransferConfirm;
      RelativeLayout layoutTransferConfirm = ViewBindings.findChildViewById(rootView, id);
      if (layoutTransferConfirm == null) {
        break missingId;
      }

      id = R.id.layoutTxtDetail;
      RelativeLayout layoutTxtDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutTxtDetail == null) {
        break missingId;
      }

      // The root is reused rather than looked up, so there is no null check and id keeps the value
      // from layoutTxtDetail. This cast throws ClassCastException if rootView is not a
      // RelativeLayout, before the same cast in the return is reached.
      RelativeLayout layoutWorkOrderDetail = (RelativeLayout) rootView;

      id = R.id.layoutWorkOrderSubDetail;
      LinearLayout layoutWorkOrderSubDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutWorkOrderSubDetail == null) {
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
      // This assignment checks the class: a plain TextView under this id throws ClassCastException
      // here, which the missing-id path does not handle.
      MarqueeTextView txtEstateInfoContent = ViewBindings.findChildViewById(rootView, id);
      if (txtEstateInfoContent == null) {
        break missingId;
      }

      id = R.id.txtFacility;
      TextView txtFacility = ViewBindings.findChildViewById(rootView, id);
      if (txtFacility == null) {
        break missingId;
      }

      id = R.id.txtFacilityContent;
      MarqueeTextView txtFacilityContent = ViewBindings.findChildViewById(rootView, id);
      if (txtFacilityContent == null) {
        break missingId;
      }

      id = R.id.txtFinishLimit;
      TextView txtFinishLimit = ViewBindings.findChildViewById(rootView, id);
      if (txtFinishLimit == null) {
        break missingId;
      }

      id = R.id.txtFinishTime;
      TextView txtFinishTime = ViewBindings.findChildViewById(rootView, id);
      if (txtFinishTime == null) {
        break missingId;
      }

      id = R.id.txtFollowLimit;
      TextView txtFollowLimit = ViewBindings.findChildViewById(rootView, id);
      if (txtFollowLimit == null) {
        break missingId;
      }

      id = R.id.txtFollowTime;
      TextView txtFollowTime = ViewBindings.findChildViewById(rootView, id);
      if (txtFollowTime == null) {
        break missingId;
      }

      id = R.id.txtOrderCode;
      TextView txtOrderCode = ViewBindings.findChildViewById(rootView, id);
      if (txtOrderCode == null) {
        break missingId;
      }

      id = R.id.txtOrderDcType;
      TextView txtOrderDcType = ViewBindings.findChildViewById(rootView, id);
      if (txtOrderDcType == null) {
        break missingId;
      }

      id = R.id.txtOrderLin;
      LinearLayout txtOrderLin = ViewBindings.findChildViewById(rootView, id);
      if (txtOrderLin == null) {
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

      id = R.id.txtReplyLimit;
      TextView txtReplyLimit = ViewBindings.findChildViewById(rootView, id);
      if (txtReplyLimit == null) {
        break missingId;
      }

      id = R.id.txtReplyTime;
      TextView txtReplyTime = ViewBindings.findChildViewById(rootView, id);
      if (txtReplyTime == null) {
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

      id = R.id.workeritem_tv_compaint;
      TextView workeritemTvCompaint = ViewBindings.findChildViewById(rootView, id);
      if (workeritemTvCompaint == null) {
        break missingId;
      }

      // Last lookup. Once it passes, every id has been found and execution falls through to the
      // return, the only way this method builds a binding.
      id = R.id.workeritem_tv_fast;
      TextView workeritemTvFast = ViewBindings.findChildViewById(rootView, id);
      if (workeritemTvFast == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly. The root reaches the
      // constructor twice, once as rootView and once as layoutWorkOrderDetail.
      return new ItemWorkorderDetailBinding((RelativeLayout) rootView, bottomDivider, btnExtraLeft,
          btnExtraRight, btnFollowUp, btnMoreOpe, btnSeckillRight, btnSeckillSingle,
          btnSeckillSingle1, btnSendLeft, btnSingleConfirm, btnSingleReply, btnTransferConfirm,
          btnUrge, dividerExtra, layoutAppointmentTime, layoutContact, layoutDoubleOperation,
          layoutEstate, layoutExtraOperation, layoutFacility, layoutFaseComplete, layoutFinishTime,
          layoutFollowTime, layoutLocation, layoutMoreFgx, layoutMoreOperation, layoutQuestion,
          layoutReplyTime, layoutSingleConfirm, layoutSingleFgx, layoutSingleOperation,
          layoutSingleReply, layoutTextOrderCode, layoutTransferConfirm, layoutTxtDetail,
          layoutWorkOrderDetail, layoutWorkOrderSubDetail, textDetailCopy, textOrderCodeCopy,
          txtAppointmentTime, txtAppointmentTimeContent, txtContact, txtContactContent, txtDetail,
          txtDividerOne, txtDividerTwo, txtEstateInfo, txtEstateInfoContent, txtFacility,
          txtFacilityContent, txtFinishLimit, txtFinishTime, txtFollowLimit, txtFollowTime,
          txtOrderCode, txtOrderDcType, txtOrderLin, txtOrderType, txtQuestionCategory,
          txtQuestionCategoryContent, txtReplyLimit, txtReplyTime, txtReportLocation,
          txtReportLocationContent, txtStatusContent, txtTimeLimitLayout, workeritemTvCompaint,
          workeritemTvFast);
    }
    // Reached only through a break. getResourceName gives the full package:type/entry form, so a
    // missing btnUrge yields a message ending in :id/btnUrge rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means a binding is never partly filled: a caller
    // either gets every view or gets an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
