/*
 * Binds the views of the fragment_workorder_detail layout to typed final fields, so callers reach
 * each widget without doing their own id lookups. Control enters through either inflate method,
 * which inflates the layout, may add it to a parent and then hands the result to bind. It can also
 * enter directly through bind when the view tree already exists. bind looks up every required id
 * under the root in one fixed sequence and, once all are found, passes them to the private
 * constructor in that same sequence. The first id that turns up absent ends the lookups and
 * becomes a NullPointerException naming that resource, so a binding is either complete or not
 * created at all.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnodor.workorder.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

/**
 * Instances never change after construction: every field is final and is set once by the private
 * constructor, so a binding keeps pointing at the view tree it was built from. When the layout is
 * inflated again, a fresh binding must come from inflate or bind, because an existing instance
 * will still hold the earlier views.
 */
public final class FragmentWorkorderDetailBinding implements ViewBinding {
  /**
   * Holds the exact view handed to bind, narrowed to LinearLayout by the cast there; getRoot
   * returns this reference, and every public field refers to a view found by searching beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under the resource id LeftFinishTime_relative rather than an id spelled like the field,
   * so searching the layout for the field name finds nothing; the upper-case first letter carries
   * over from that id.
   */
  @NonNull
  public final RelativeLayout LeftFinishTimeRelative;

  /**
   * Declared as TextView, as are all the btn fields, so the matching layout element must be a
   * TextView or a subclass of it. bind assigns the lookup result to this type, and an element of
   * any other class throws ClassCastException at that assignment.
   */
  @NonNull
  public final TextView btnExtraLeft;

  @NonNull
  public final TextView btnExtraRight;

  @NonNull
  public final TextView btnFollowUp;

  @NonNull
  public final TextView btnMoreOperation;

  /**
   * Its id is spelled exactly like the field, which holds for every field here except
   * LeftFinishTimeRelative, detailFastComplete, relationOrderLayout and relationOrderRv, whose ids
   * are written with underscores.
   */
  @NonNull
  public final TextView btnSeckillRight;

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
  public final TextView detailFastComplete;

  /**
   * The three image fields appear in the order One, Three, Two, and the constructor parameters and
   * the argument list in bind repeat it. Those two lists must stay identical, because all three
   * share the type ImageView and a swap would compile yet wire each field to the wrong image.
   */
  @NonNull
  public final ImageView imageOne;

  @NonNull
  public final ImageView imageThree;

  @NonNull
  public final ImageView imageTwo;

  /**
   * The layout fields mix RelativeLayout and LinearLayout; each declared type has to match the
   * class of its element in the layout, since a mismatch fails inside bind before any binding
   * exists.
   */
  @NonNull
  public final RelativeLayout layoutAppointTime;

  @NonNull
  public final LinearLayout layoutAssess;

  @NonNull
  public final RelativeLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutConfirm;

  @NonNull
  public final RelativeLayout layoutContact;

  @NonNull
  public final LinearLayout layoutDetailDown;

  @NonNull
  public final LinearLayout layoutDetailUp;

  @NonNull
  public final RelativeLayout layoutEstateInfo;

  @NonNull
  public final LinearLayout layoutExtraOperation;

  @NonNull
  public final LinearLayout layoutFacility;

  @NonNull
  public final RelativeLayout layoutFacilityCode;

  @NonNull
  public final RelativeLayout layoutFacilityLocation;

  @NonNull
  public final RelativeLayout layoutFacilityMethod;

  @NonNull
  public final RelativeLayout layoutFacilityName;

  /**
   * Like every container field, this is only a reference; the binding sets no visibility, text or
   * listener on any view, so showing or hiding sections is left entirely to the code that holds
   * the binding.
   */
  @NonNull
  public final LinearLayout layoutFinish;

  @NonNull
  public final RelativeLayout layoutFinishTimeLimit;

  @NonNull
  public final RelativeLayout layoutFollowTime;

  /**
   * Only a reference to the container; imageOne, imageTwo and imageThree are looked up from the
   * root on their own, so the binding does not depend on them sitting inside this layout.
   */
  @NonNull
  public final LinearLayout layoutImages;

  @NonNull
  public final LinearLayout layoutInProcess;

  @NonNull
  public final RelativeLayout layoutLeftFollowTime;

  @NonNull
  public final RelativeLayout layoutLeftReplyTime;

  @NonNull
  public final RelativeLayout layoutLocation;

  @NonNull
  public final LinearLayout layoutMoreOperation;

  @NonNull
  public final RelativeLayout layoutPartError;

  @NonNull
  public final RelativeLayout layoutQrCode;

  @NonNull
  public final RelativeLayout layoutQuestion;

  @NonNull
  public final RelativeLayout layoutReplyTime;

  @NonNull
  public final LinearLayout layoutSeckill;

  @NonNull
  public final RelativeLayout layoutSingleConfirm;

  @NonNull
  public final LinearLayout layoutSingleReply;

  @NonNull
  public final RelativeLayout layoutStatus;

  @NonNull
  public final RelativeLayout layoutTextOrderCode;

  @NonNull
  public final RelativeLayout layoutTransferConfirm;

  @NonNull
  public final RelativeLayout layoutTxtDetail;

  @NonNull
  public final LinearLayout layoutWorkOrderUpperDetail;

  @NonNull
  public final LinearLayout relationOrderLayout;

  /**
   * A SwipeRecyclerView from the com.yanzhenjie.recyclerview library, found under id
   * relation_order_rv; the layout must declare that class or a subclass, whereas rvPartError only
   * has to be a RecyclerView.
   */
  @NonNull
  public final SwipeRecyclerView relationOrderRv;

  @NonNull
  public final RecyclerView rvPartError;

  /**
   * An ImageView despite the text prefix, as is textOrderCodeCopy; code that expects a TextView
   * here will not compile against this field.
   */
  @NonNull
  public final ImageView textDetailCopy;

  @NonNull
  public final ImageView textOrderCodeCopy;

  /**
   * The txt fields often come in sets such as txtAppointTime, txtAppointTimeContent and
   * txtAppointTimeTag. Each member has its own id and is checked on its own in bind, so dropping
   * one from the layout makes bind throw even while the others remain.
   */
  @NonNull
  public final TextView txtAppointTime;

  @NonNull
  public final TextView txtAppointTimeContent;

  @NonNull
  public final TextView txtAppointTimeTag;

  @NonNull
  public final TextView txtAssessDetail;

  @NonNull
  public final TextView txtAssessDetailContent;

  @NonNull
  public final TextView txtAssessResult;

  @NonNull
  public final TextView txtAssessResultContent;

  @NonNull
  public final TextView txtAssessTime;

  @NonNull
  public final TextView txtAssessTimeContent;

  @NonNull
  public final TextView txtConfirmMethod;

  @NonNull
  public final TextView txtConfirmMethodContent;

  @NonNull
  public final TextView txtConfirmTime;

  @NonNull
  public final TextView txtConfirmTimeContent;

  @NonNull
  public final TextView txtContact;

  @NonNull
  public final TextView txtContactContent;

  @NonNull
  public final TextView txtDetail;

  @NonNull
  public final TextView txtDial;

  @NonNull
  public final TextView txtEnterTime;

  @NonNull
  public final TextView txtEnterTimeContent;

  @NonNull
  public final TextView txtEstateInfo;

  @NonNull
  public final TextView txtEstateInfoContent;

  @NonNull
  public final TextView txtEstateTag;

  @NonNull
  public final TextView txtFacilityCode;

  @NonNull
  public final TextView txtFacilityCodeContent;

  @NonNull
  public final TextView txtFacilityLocation;

  @NonNull
  public final TextView txtFacilityLocationContent;

  @NonNull
  public final TextView txtFacilityMethod;

  @NonNull
  public final TextView txtFacilityMethodTag;

  @NonNull
  public final TextView txtFacilityName;

  @NonNull
  public final TextView txtFacilityNameContent;

  @NonNull
  public final TextView txtFinishMethod;

  @NonNull
  public final TextView txtFinishMethodContent;

  @NonNull
  public final TextView txtFinishTime;

  @NonNull
  public final TextView txtFinishTimeContent;

  @NonNull
  public final TextView txtFinishTimeLimit;

  @NonNull
  public final TextView txtFinishTimeLimitContent;

  @NonNull
  public final TextView txtFollowTimeLimit;

  @NonNull
  public final TextView txtFollowTimeLimitContent;

  @NonNull
  public final TextView txtLeftFinishTime;

  @NonNull
  public final TextView txtLeftFinishTimeContent;

  @NonNull
  public final TextView txtLeftFollowTime;

  @NonNull
  public final TextView txtLeftFollowTimeContent;

  @NonNull
  public final TextView txtLeftReplyTime;

  @NonNull
  public final TextView txtLeftReplyTimeContent;

  @NonNull
  public final TextView txtLibrary;

  @NonNull
  public final TextView txtOrderCode;

  @NonNull
  public final TextView txtOrderDcType;

  /**
   * A LinearLayout although every other txt-prefixed field is a TextView; TextView calls such as
   * setText are not available on it.
   */
  @NonNull
  public final LinearLayout txtOrderLin;

  @NonNull
  public final TextView txtOrderStatus;

  @NonNull
  public final TextView txtOrderType;

  @NonNull
  public final TextView txtPartError;

  @NonNull
  public final TextView txtPartErrorTag;

  @NonNull
  public final TextView txtPrincipal;

  @NonNull
  public final TextView txtPrincipalContent;

  @NonNull
  public final TextView txtPrincipalDial;

  @NonNull
  public final TextView txtQrCode;

  @NonNull
  public final TextView txtQrCodeContent;

  @NonNull
  public final TextView txtQuestionCategory;

  @NonNull
  public final TextView txtQuestionCategoryContent;

  @NonNull
  public final TextView txtQuestionCategoryTag;

  @NonNull
  public final TextView txtReplyTimeLimit;

  @NonNull
  public final TextView txtReplyTimeLimitContent;

  @NonNull
  public final TextView txtReportLocation;

  @NonNull
  public final TextView txtReportLocationContent;

  @NonNull
  public final TextView txtReportLocationTag;

  @NonNull
  public final TextView txtScan;

  @NonNull
  public final TextView txtStatusContent;

  /**
   * Last field in the list; the constructor parameters and the argument list in bind both end with
   * it as well, and a new field has to be added at the same position in both.
   */
  @NonNull
  public final TextView txtTimeStatus;

  /**
   * Private, so bind is the only way an instance is made, and bind supplies every argument only
   * after its null check has passed. The parameter list must keep the same order as the argument
   * list in bind: most parameters are TextView, so exchanging two of them would still compile but
   * would leave two fields holding each other's views.
   */
  private FragmentWorkorderDetailBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout LeftFinishTimeRelative, @NonNull TextView btnExtraLeft,
      @NonNull TextView btnExtraRight, @NonNull TextView btnFollowUp,
      @NonNull TextView btnMoreOperation, @NonNull TextView btnSeckillRight,
      @NonNull TextView btnSendLeft, @NonNull TextView btnSingleConfirm,
      @NonNull TextView btnSingleReply, @NonNull TextView btnTransferConfirm,
      @NonNull TextView btnUrge, @NonNull TextView detailFastComplete, @NonNull ImageView imageOne,
      @NonNull ImageView imageThree, @NonNull ImageView imageTwo,
      @NonNull RelativeLayout layoutAppointTime, @NonNull LinearLayout layoutAssess,
      @NonNull RelativeLayout layoutBottom, @NonNull LinearLayout layoutConfirm,
      @NonNull RelativeLayout layoutContact, @NonNull LinearLayout layoutDetailDown,
      @NonNull LinearLayout layoutDetailUp, @NonNull RelativeLayout layoutEstateInfo,
      @NonNull LinearLayout layoutExtraOperation, @NonNull LinearLayout layoutFacility,
      @NonNull RelativeLayout layoutFacilityCode, @NonNull RelativeLayout layoutFacilityLocation,
      @NonNull RelativeLayout layoutFacilityMethod, @NonNull RelativeLayout layoutFacilityName,
      @NonNull LinearLayout layoutFinish, @NonNull RelativeLayout layoutFinishTimeLimit,
      @NonNull RelativeLayout layoutFollowTime, @NonNull LinearLayout layoutImages,
      @NonNull LinearLayout layoutInProcess, @NonNull RelativeLayout layoutLeftFollowTime,
      @NonNull RelativeLayout layoutLeftReplyTime, @NonNull RelativeLayout layoutLocation,
      @NonNull LinearLayout layoutMoreOperation, @NonNull RelativeLayout layoutPartError,
      @NonNull RelativeLayout layoutQrCode, @NonNull RelativeLayout layoutQuestion,
      @NonNull RelativeLayout layoutReplyTime, @NonNull LinearLayout layoutSeckill,
      @NonNull RelativeLayout layoutSingleConfirm, @NonNull LinearLayout layoutSingleReply,
      @NonNull RelativeLayout layoutStatus, @NonNull RelativeLayout layoutTextOrderCode,
      @NonNull RelativeLayout layoutTransferConfirm, @NonNull RelativeLayout layoutTxtDetail,
      @NonNull LinearLayout layoutWorkOrderUpperDetail, @NonNull LinearLayout relationOrderLayout,
      @NonNull SwipeRecyclerView relationOrderRv, @NonNull RecyclerView rvPartError,
      @NonNull ImageView textDetailCopy, @NonNull ImageView textOrderCodeCopy,
      @NonNull TextView txtAppointTime, @NonNull TextView txtAppointTimeContent,
      @NonNull TextView txtAppointTimeTag, @NonNull TextView txtAssessDetail,
      @NonNull TextView txtAssessDetailContent, @NonNull TextView txtAssessResult,
      @NonNull TextView txtAssessResultContent, @NonNull TextView txtAssessTime,
      @NonNull TextView txtAssessTimeContent, @NonNull TextView txtConfirmMethod,
      @NonNull TextView txtConfirmMethodContent, @NonNull TextView txtConfirmTime,
      @NonNull TextView txtConfirmTimeContent, @NonNull TextView txtContact,
      @NonNull TextView txtContactContent, @NonNull TextView txtDetail, @NonNull TextView txtDial,
      @NonNull TextView txtEnterTime, @NonNull TextView txtEnterTimeContent,
      @NonNull TextView txtEstateInfo, @NonNull TextView txtEstateInfoContent,
      @NonNull TextView txtEstateTag, @NonNull TextView txtFacilityCode,
      @NonNull TextView txtFacilityCodeContent, @NonNull TextView txtFacilityLocation,
      @NonNull TextView txtFacilityLocationContent, @NonNull TextView txtFacilityMethod,
      @NonNull TextView txtFacilityMethodTag, @NonNull TextView txtFacilityName,
      @NonNull TextView txtFacilityNameContent, @NonNull TextView txtFinishMethod,
      @NonNull TextView txtFinishMethodContent, @NonNull TextView txtFinishTime,
      @NonNull TextView txtFinishTimeContent, @NonNull TextView txtFinishTimeLimit,
      @NonNull TextView txtFinishTimeLimitContent, @NonNull TextView txtFollowTimeLimit,
      @NonNull TextView txtFollowTimeLimitContent, @NonNull TextView txtLeftFinishTime,
      @NonNull TextView txtLeftFinishTimeContent, @NonNull TextView txtLeftFollowTime,
      @NonNull TextView txtLeftFollowTimeContent, @NonNull TextView txtLeftReplyTime,
      @NonNull TextView txtLeftReplyTimeContent, @NonNull TextView txtLibrary,
      @NonNull TextView txtOrderCode, @NonNull TextView txtOrderDcType,
      @NonNull LinearLayout txtOrderLin, @NonNull TextView txtOrderStatus,
      @NonNull TextView txtOrderType, @NonNull TextView txtPartError,
      @NonNull TextView txtPartErrorTag, @NonNull TextView txtPrincipal,
      @NonNull TextView txtPrincipalContent, @NonNull TextView txtPrincipalDial,
      @NonNull TextView txtQrCode, @NonNull TextView txtQrCodeContent,
      @NonNull TextView txtQuestionCategory, @NonNull TextView txtQuestionCategoryContent,
      @NonNull TextView txtQuestionCategoryTag, @NonNull TextView txtReplyTimeLimit,
      @NonNull TextView txtReplyTimeLimitContent, @NonNull TextView txtReportLocation,
      @NonNull TextView txtReportLocationContent, @NonNull TextView txtReportLocationTag,
      @NonNull TextView txtScan, @NonNull TextView txtStatusContent, @NonNull TextView txtTimeStatus) {
    // Plain assignments with no checks of their own; the @NonNull promise on each field rests on
    // bind having rejected any missing view before this constructor runs.
    this.rootView = rootView;
    // Each parameter goes to the field of the same name, so the order of these assignments does
    // not matter; only the positional match between the parameter list and the call in bind does.
    this.LeftFinishTimeRelative = LeftFinishTimeRelative;
    this.btnExtraLeft = btnExtraLeft;
    this.btnExtraRight = btnExtraRight;
    this.btnFollowUp = btnFollowUp;
    this.btnMoreOperation = btnMoreOperation;
    this.btnSeckillRight = btnSeckillRight;
    this.btnSendLeft = btnSendLeft;
    this.btnSingleConfirm = btnSingleConfirm;
    this.btnSingleReply = btnSingleReply;
    this.btnTransferConfirm = btnTransferConfirm;
    this.btnUrge = btnUrge;
    this.detailFastComplete = detailFastComplete;
    this.imageOne = imageOne;
    this.imageThree = imageThree;
    this.imageTwo = imageTwo;
    this.layoutAppointTime = layoutAppointTime;
    this.layoutAssess = layoutAssess;
    this.layoutBottom = layoutBottom;
    this.layoutConfirm = layoutConfirm;
    this.layoutContact = layoutContact;
    this.layoutDetailDown = layoutDetailDown;
    this.layoutDetailUp = layoutDetailUp;
    this.layoutEstateInfo = layoutEstateInfo;
    this.layoutExtraOperation = layoutExtraOperation;
    this.layoutFacility = layoutFacility;
    this.layoutFacilityCode = layoutFacilityCode;
    this.layoutFacilityLocation = layoutFacilityLocation;
    this.layoutFacilityMethod = layoutFacilityMethod;
    this.layoutFacilityName = layoutFacilityName;
    this.layoutFinish = layoutFinish;
    this.layoutFinishTimeLimit = layoutFinishTimeLimit;
    this.layoutFollowTime = layoutFollowTime;
    this.layoutImages = layoutImages;
    this.layoutInProcess = layoutInProcess;
    this.layoutLeftFollowTime = layoutLeftFollowTime;
    this.layoutLeftReplyTime = layoutLeftReplyTime;
    this.layoutLocation = layoutLocation;
    this.layoutMoreOperation = layoutMoreOperation;
    this.layoutPartError = layoutPartError;
    this.layoutQrCode = layoutQrCode;
    this.layoutQuestion = layoutQuestion;
    this.layoutReplyTime = layoutReplyTime;
    this.layoutSeckill = layoutSeckill;
    this.layoutSingleConfirm = layoutSingleConfirm;
    this.layoutSingleReply = layoutSingleReply;
    this.layoutStatus = layoutStatus;
    this.layoutTextOrderCode = layoutTextOrderCode;
    this.layoutTransferConfirm = layoutTransferConfirm;
    this.layoutTxtDetail = layoutTxtDetail;
    this.layoutWorkOrderUpperDetail = layoutWorkOrderUpperDetail;
    this.relationOrderLayout = relationOrderLayout;
    this.relationOrderRv = relationOrderRv;
    this.rvPartError = rvPartError;
    this.textDetailCopy = textDetailCopy;
    this.textOrderCodeCopy = textOrderCodeCopy;
    this.txtAppointTime = txtAppointTime;
    this.txtAppointTimeContent = txtAppointTimeContent;
    this.txtAppointTimeTag = txtAppointTimeTag;
    this.txtAssessDetail = txtAssessDetail;
    this.txtAssessDetailContent = txtAssessDetailContent;
    this.txtAssessResult = txtAssessResult;
    this.txtAssessResultContent = txtAssessResultContent;
    this.txtAssessTime = txtAssessTime;
    this.txtAssessTimeContent = txtAssessTimeContent;
    this.txtConfirmMethod = txtConfirmMethod;
    this.txtConfirmMethodContent = txtConfirmMethodContent;
    this.txtConfirmTime = txtConfirmTime;
    this.txtConfirmTimeContent = txtConfirmTimeContent;
    this.txtContact = txtContact;
    this.txtContactContent = txtContactContent;
    this.txtDetail = txtDetail;
    this.txtDial = txtDial;
    this.txtEnterTime = txtEnterTime;
    this.txtEnterTimeContent = txtEnterTimeContent;
    this.txtEstateInfo = txtEstateInfo;
    this.txtEstateInfoContent = txtEstateInfoContent;
    this.txtEstateTag = txtEstateTag;
    this.txtFacilityCode = txtFacilityCode;
    this.txtFacilityCodeContent = txtFacilityCodeContent;
    this.txtFacilityLocation = txtFacilityLocation;
    this.txtFacilityLocationContent = txtFacilityLocationContent;
    this.txtFacilityMethod = txtFacilityMethod;
    this.txtFacilityMethodTag = txtFacilityMethodTag;
    this.txtFacilityName = txtFacilityName;
    this.txtFacilityNameContent = txtFacilityNameContent;
    this.txtFinishMethod = txtFinishMethod;
    this.txtFinishMethodContent = txtFinishMethodContent;
    this.txtFinishTime = txtFinishTime;
    this.txtFinishTimeContent = txtFinishTimeContent;
    this.txtFinishTimeLimit = txtFinishTimeLimit;
    this.txtFinishTimeLimitContent = txtFinishTimeLimitContent;
    this.txtFollowTimeLimit = txtFollowTimeLimit;
    this.txtFollowTimeLimitContent = txtFollowTimeLimitContent;
    this.txtLeftFinishTime = txtLeftFinishTime;
    this.txtLeftFinishTimeContent = txtLeftFinishTimeContent;
    this.txtLeftFollowTime = txtLeftFollowTime;
    this.txtLeftFollowTimeContent = txtLeftFollowTimeContent;
    this.txtLeftReplyTime = txtLeftReplyTime;
    this.txtLeftReplyTimeContent = txtLeftReplyTimeContent;
    this.txtLibrary = txtLibrary;
    this.txtOrderCode = txtOrderCode;
    this.txtOrderDcType = txtOrderDcType;
    this.txtOrderLin = txtOrderLin;
    this.txtOrderStatus = txtOrderStatus;
    this.txtOrderType = txtOrderType;
    this.txtPartError = txtPartError;
    this.txtPartErrorTag = txtPartErrorTag;
    this.txtPrincipal = txtPrincipal;
    this.txtPrincipalContent = txtPrincipalContent;
    this.txtPrincipalDial = txtPrincipalDial;
    this.txtQrCode = txtQrCode;
    this.txtQrCodeContent = txtQrCodeContent;
    this.txtQuestionCategory = txtQuestionCategory;
    this.txtQuestionCategoryContent = txtQuestionCategoryContent;
    this.txtQuestionCategoryTag = txtQuestionCategoryTag;
    this.txtReplyTimeLimit = txtReplyTimeLimit;
    this.txtReplyTimeLimitContent = txtReplyTimeLimitContent;
    this.txtReportLocation = txtReportLocation;
    this.txtReportLocationContent = txtReportLocationContent;
    this.txtReportLocationTag = txtReportLocationTag;
    this.txtScan = txtScan;
    this.txtStatusContent = txtStatusContent;
    this.txtTimeStatus = txtTimeStatus;
  }

  /**
   * Satisfies ViewBinding with the narrower return type LinearLayout, so callers get the concrete
   * root class without casting; it is the same object that was passed to bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the stored field, so repeated calls give the same instance and no lookup is
    // repeated.
    return rootView;
  }

  /**
   * Inflates with no parent, so LayoutInflater has no parent to build the root's layout parameters
   * from, and the caller decides where and how to add the root.
   */
  @NonNull
  public static FragmentWorkorderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing false together with the null parent keeps the three-argument form from calling
    // addView, which it would otherwise attempt on the null parent.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates fragment_workorder_detail using parent only for layout parameters, attaches the root
   * when attachToParent is true, and returns the binding built by bind.
   */
  @NonNull
  public static FragmentWorkorderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach: with attachToRoot true, LayoutInflater returns
    // the parent instead of the inflated view, and bind needs the inflated root. Passing parent
    // still lets the inflater build the root's layout parameters from it.
    View root = inflater.inflate(R.layout.fragment_workorder_detail, parent, false);
    // Attaching happens here by hand instead; a caller that passes true must also pass a non-null
    // parent, since the call below is made on parent directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so if a required view is missing the exception is
    // thrown while the inflated root is already a child of parent.
    return bind(root);
  }

  /**
   * Builds a binding from an existing view tree, the same step the inflate methods take after
   * inflating. rootView must be a LinearLayout with every required id beneath it. A missing id
   * ends in a NullPointerException, and a view of the wrong class ends in a ClassCastException at
   * the assignment for that view.
   */
  @NonNull
  public static FragmentWorkorderDetailBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by its resource name.
    int id;
    // missingId labels a plain block, not a loop; each break jumps past the block's end and so
    // skips the return. The local String declared after the block may reuse the name because Java
    // keeps labels and variables in separate namespaces.
    missingId: {
      // The first lookup is LeftFinishTime_relative because the sequence follows the field names
      // in character order, where the upper-case L sorts before every lower-case name.
      id = R.id.LeftFinishTime_relative;
      // findChildViewById is generic, so the result is cast to RelativeLayout by this assignment.
      // The search runs from rootView, and each later lookup also starts from rootView rather than
      // from a container found earlier.
      RelativeLayout LeftFinishTimeRelative = ViewBindings.findChildViewById(rootView, id);
      // A null result means no view beneath rootView carries this id; the break skips every
      // remaining lookup, so at most one missing view is reported per call.
      if (LeftFinishTimeRelative == null) {
        break missingId;
      }

      // id is written before each lookup, not after it. With the order reversed, a missing
      // btnExtraLeft would leave id holding LeftFinishTime_relative, and the error would name a
      // view that was in fact found.
      id = R.id.btnExtraLeft;
      TextView btnExtraLeft = ViewBindings.findChildViewById(rootView, id);
      // Every check in the sequence breaks to the same label, giving one shared error path below
      // the block instead of a throw after each lookup.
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

      id = R.id.btnMoreOperation;
      TextView btnMoreOperation = ViewBindings.findChildViewById(rootView, id);
      if (btnMoreOperation == null) {
        break missingId;
      }

      id = R.id.btnSeckillRight;
      TextView btnSeckillRight = ViewBindings.findChildViewById(rootView, id);
      if (btnSeckillRight == null) {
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

      // The id detail_fast_complete differs in spelling from the field detailFastComplete;
      // renaming the field alone does not change which view it receives, since only this id
      // decides that.
      id = R.id.detail_fast_complete;
      TextView detailFastComplete = ViewBindings.findChildViewById(rootView, id);
      if (detailFastComplete == null) {
        break missingId;
      }

      // The images are looked up One, Three, Two. If imageTwo and imageThree were both absent, the
      // error would name imageThree because it is checked first.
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

      // Here the result goes to a RelativeLayout. If the element with this id were a LinearLayout
      // instead, the failure would be a ClassCastException at this line rather than the
      // missing-view message, and no later lookup would run.
      id = R.id.layoutAppointTime;
      RelativeLayout layoutAppointTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutAppointTime == null) {
        break missingId;
      }

      id = R.id.layoutAssess;
      LinearLayout layoutAssess = ViewBindings.findChildViewById(rootView, id);
      if (layoutAssess == null) {
        break missingId;
      }

      id = R.id.layoutBottom;
      RelativeLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layoutConfirm;
      LinearLayout layoutConfirm = ViewBindings.findChildViewById(rootView, id);
      if (layoutConfirm == null) {
        break missingId;
      }

      id = R.id.layoutContact;
      RelativeLayout layoutContact = ViewBindings.findChildViewById(rootView, id);
      if (layoutContact == null) {
        break missingId;
      }

      id = R.id.layoutDetailDown;
      LinearLayout layoutDetailDown = ViewBindings.findChildViewById(rootView, id);
      if (layoutDetailDown == null) {
        break missingId;
      }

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

      id = R.id.layoutExtraOperation;
      LinearLayout layoutExtraOperation = ViewBindings.findChildViewById(rootView, id);
      if (layoutExtraOperation == null) {
        break missingId;
      }

      id = R.id.layoutFacility;
      LinearLayout layoutFacility = ViewBindings.findChildViewById(rootView, id);
      if (layoutFacility == null) {
        break missingId;
      }

      id = R.id.layoutFacilityCode;
      RelativeLayout layoutFacilityCode = ViewBindings.findChildViewById(rootView, id);
      if (layoutFacilityCode == null) {
        break missingId;
      }

      id = R.id.layoutFacilityLocation;
      RelativeLayout layoutFacilityLocation = ViewBindings.findChildViewById(rootView, id);
      if (layoutFacilityLocation == null) {
        break missingId;
      }

      id = R.id.layoutFacilityMethod;
      RelativeLayout layoutFacilityMethod = ViewBindings.findChildViewById(rootView, id);
      if (layoutFacilityMethod == null) {
        break missingId;
      }

      id = R.id.layoutFacilityName;
      RelativeLayout layoutFacilityName = ViewBindings.findChildViewById(rootView, id);
      if (layoutFacilityName == null) {
        break missingId;
      }

      id = R.id.layoutFinish;
      LinearLayout layoutFinish = ViewBindings.findChildViewById(rootView, id);
      if (layoutFinish == null) {
        break missingId;
      }

      id = R.id.layoutFinishTimeLimit;
      RelativeLayout layoutFinishTimeLimit = ViewBindings.findChildViewById(rootView, id);
      if (layoutFinishTimeLimit == null) {
        break missingId;
      }

      id = R.id.layoutFollowTime;
      RelativeLayout layoutFollowTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutFollowTime == null) {
        break missingId;
      }

      id = R.id.layoutImages;
      LinearLayout layoutImages = ViewBindings.findChildViewById(rootView, id);
      if (layoutImages == null) {
        break missingId;
      }

      id = R.id.layoutInProcess;
      LinearLayout layoutInProcess = ViewBindings.findChildViewById(rootView, id);
      if (layoutInProcess == null) {
        break missingId;
      }

      id = R.id.layoutLeftFollowTime;
      RelativeLayout layoutLeftFollowTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutLeftFollowTime == null) {
        break missingId;
      }

      id = R.id.layoutLeftReplyTime;
      RelativeLayout layoutLeftReplyTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutLeftReplyTime == null) {
        break missingId;
      }

      id = R.id.layoutLocation;
      RelativeLayout layoutLocation = ViewBindings.findChildViewById(rootView, id);
      if (layoutLocation == null) {
        break missingId;
      }

      id = R.id.layoutMoreOperation;
      LinearLayout layoutMoreOperation = ViewBindings.findChildViewById(rootView, id);
      if (layoutMoreOperation == null) {
        break missingId;
      }

      id = R.id.layoutPartError;
      RelativeLayout layoutPartError = ViewBindings.findChildViewById(rootView, id);
      if (layoutPartError == null) {
        break missingId;
      }

      id = R.id.layoutQrCode;
      RelativeLayout layoutQrCode = ViewBindings.findChildViewById(rootView, id);
      if (layoutQrCode == null) {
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

      id = R.id.layoutSeckill;
      LinearLayout layoutSeckill = ViewBindings.findChildViewById(rootView, id);
      if (layoutSeckill == null) {
        break missingId;
      }

      id = R.id.layoutSingleConfirm;
      RelativeLayout layoutSingleConfirm = ViewBindings.findChildViewById(rootView, id);
      if (layoutSingleConfirm == null) {
        break missingId;
      }

      id = R.id.layoutSingleReply;
      LinearLayout layoutSingleReply = ViewBindings.findChildViewById(rootView, id);
      if (layoutSingleReply == null) {
        break missingId;
      }

      id = R.id.layoutStatus;
      RelativeLayout layoutStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatus == null) {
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

      id = R.id.layoutWorkOrderUpperDetail;
      LinearLayout layoutWorkOrderUpperDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutWorkOrderUpperDetail == null) {
        break missingId;
      }

      // relation_order_layout and relation_order_rv are the last ids written with underscores;
      // their fields use the same words joined in camel case.
      id = R.id.relation_order_layout;
      LinearLayout relationOrderLayout = ViewBindings.findChildViewById(rootView, id);
      if (relationOrderLayout == null) {
        break missingId;
      }

      // The assignment requires the element to be a SwipeRecyclerView; a plain RecyclerView under
      // this id would pass the null check and then fail with ClassCastException.
      id = R.id.relation_order_rv;
      SwipeRecyclerView relationOrderRv = ViewBindings.findChildViewById(rootView, id);
      if (relationOrderRv == null) {
        break missingId;
      }

      // rvPartError by contrast accepts a RecyclerView or any subclass of it.
      id = R.id.rvPartError;
      RecyclerView rvPartError = ViewBindings.findChildViewById(rootView, id);
      if (rvPartError == null) {
        break missingId;
      }

      // textDetailCopy and textOrderCodeCopy are fetched as ImageView, so their layout elements
      // must be images despite the text prefix.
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

      // From here the lookups cover the txt fields in character order, which keeps the sequence
      // aligned with the field list and with the constructor parameters.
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

      id = R.id.txtAssessDetail;
      TextView txtAssessDetail = ViewBindings.findChildViewById(rootView, id);
      if (txtAssessDetail == null) {
        break missingId;
      }

      id = R.id.txtAssessDetailContent;
      TextView txtAssessDetailContent = ViewBindings.findChildViewById(rootView, id);
      if (txtAssessDetailContent == null) {
        break missingId;
      }

      id = R.id.txtAssessResult;
      TextView txtAssessResult = ViewBindings.findChildViewById(rootView, id);
      if (txtAssessResult == null) {
        break missingId;
      }

      id = R.id.txtAssessResultContent;
      TextView txtAssessResultContent = ViewBindings.findChildViewById(rootView, id);
      if (txtAssessResultContent == null) {
        break missingId;
      }

      id = R.id.txtAssessTime;
      TextView txtAssessTime = ViewBindings.findChildViewById(rootView, id);
      if (txtAssessTime == null) {
        break missingId;
      }

      id = R.id.txtAssessTimeContent;
      TextView txtAssessTimeContent = ViewBindings.findChildViewById(rootView, id);
      if (txtAssessTimeContent == null) {
        break missingId;
      }

      id = R.id.txtConfirmMethod;
      TextView txtConfirmMethod = ViewBindings.findChildViewById(rootView, id);
      if (txtConfirmMethod == null) {
        break missingId;
      }

      id = R.id.txtConfirmMethodContent;
      TextView txtConfirmMethodContent = ViewBindings.findChildViewById(rootView, id);
      if (txtConfirmMethodContent == null) {
        break missingId;
      }

      id = R.id.txtConfirmTime;
      TextView txtConfirmTime = ViewBindings.findChildViewById(rootView, id);
      if (txtConfirmTime == null) {
        break missingId;
      }

      id = R.id.txtConfirmTimeContent;
      TextView txtConfirmTimeContent = ViewBindings.findChildViewById(rootView, id);
      if (txtConfirmTimeContent == null) {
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

      id = R.id.txtEnterTime;
      TextView txtEnterTime = ViewBindings.findChildViewById(rootView, id);
      if (txtEnterTime == null) {
        break missingId;
      }

      id = R.id.txtEnterTimeContent;
      TextView txtEnterTimeContent = ViewBindings.findChildViewById(rootView, id);
      if (txtEnterTimeContent == null) {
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

      id = R.id.txtFacilityCode;
      TextView txtFacilityCode = ViewBindings.findChildViewById(rootView, id);
      if (txtFacilityCode == null) {
        break missingId;
      }

      id = R.id.txtFacilityCodeContent;
      TextView txtFacilityCodeContent = ViewBindings.findChildViewById(rootView, id);
      if (txtFacilityCodeContent == null) {
        break missingId;
      }

      id = R.id.txtFacilityLocation;
      TextView txtFacilityLocation = ViewBindings.findChildViewById(rootView, id);
      if (txtFacilityLocation == null) {
        break missingId;
      }

      id = R.id.txtFacilityLocationContent;
      TextView txtFacilityLocationContent = ViewBindings.findChildViewById(rootView, id);
      if (txtFacilityLocationContent == null) {
        break missingId;
      }

      id = R.id.txtFacilityMethod;
      TextView txtFacilityMethod = ViewBindings.findChildViewById(rootView, id);
      if (txtFacilityMethod == null) {
        break missingId;
      }

      id = R.id.txtFacilityMethodTag;
      TextView txtFacilityMethodTag = ViewBindings.findChildViewById(rootView, id);
      if (txtFacilityMethodTag == null) {
        break missingId;
      }

      id = R.id.txtFacilityName;
      TextView txtFacilityName = ViewBindings.findChildViewById(rootView, id);
      if (txtFacilityName == null) {
        break missingId;
      }

      id = R.id.txtFacilityNameContent;
      TextView txtFacilityNameContent = ViewBindings.findChildViewById(rootView, id);
      if (txtFacilityNameContent == null) {
        break missingId;
      }

      id = R.id.txtFinishMethod;
      TextView txtFinishMethod = ViewBindings.findChildViewById(rootView, id);
      if (txtFinishMethod == null) {
        break missingId;
      }

      id = R.id.txtFinishMethodContent;
      TextView txtFinishMethodContent = ViewBindings.findChildViewById(rootView, id);
      if (txtFinishMethodContent == null) {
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

      id = R.id.txtFinishTimeLimit;
      TextView txtFinishTimeLimit = ViewBindings.findChildViewById(rootView, id);
      if (txtFinishTimeLimit == null) {
        break missingId;
      }

      id = R.id.txtFinishTimeLimitContent;
      TextView txtFinishTimeLimitContent = ViewBindings.findChildViewById(rootView, id);
      if (txtFinishTimeLimitContent == null) {
        break missingId;
      }

      id = R.id.txtFollowTimeLimit;
      TextView txtFollowTimeLimit = ViewBindings.findChildViewById(rootView, id);
      if (txtFollowTimeLimit == null) {
        break missingId;
      }

      id = R.id.txtFollowTimeLimitContent;
      TextView txtFollowTimeLimitContent = ViewBindings.findChildViewById(rootView, id);
      if (txtFollowTimeLimitContent == null) {
        break missingId;
      }

      // txtLeftFinishTime is a separate view from the container found first under
      // LeftFinishTime_relative; both are required, and neither search is made inside the other.
      id = R.id.txtLeftFinishTime;
      TextView txtLeftFinishTime = ViewBindings.findChildViewById(rootView, id);
      if (txtLeftFinishTime == null) {
        break missingId;
      }

      id = R.id.txtLeftFinishTimeContent;
      TextView txtLeftFinishTimeContent = ViewBindings.findChildViewById(rootView, id);
      if (txtLeftFinishTimeContent == null) {
        break missingId;
      }

      id = R.id.txtLeftFollowTime;
      TextView txtLeftFollowTime = ViewBindings.findChildViewById(rootView, id);
      if (txtLeftFollowTime == null) {
        break missingId;
      }

      id = R.id.txtLeftFollowTimeContent;
      TextView txtLeftFollowTimeContent = ViewBindings.findChildViewById(rootView, id);
      if (txtLeftFollowTimeContent == null) {
        break missingId;
      }

      id = R.id.txtLeftReplyTime;
      TextView txtLeftReplyTime = ViewBindings.findChildViewById(rootView, id);
      if (txtLeftReplyTime == null) {
        break missingId;
      }

      id = R.id.txtLeftReplyTimeContent;
      TextView txtLeftReplyTimeContent = ViewBindings.findChildViewById(rootView, id);
      if (txtLeftReplyTimeContent == null) {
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

      id = R.id.txtOrderDcType;
      TextView txtOrderDcType = ViewBindings.findChildViewById(rootView, id);
      if (txtOrderDcType == null) {
        break missingId;
      }

      // Fetched as LinearLayout under id txtOrderLin; unlike its txt neighbours, a TextView
      // element with this id would throw ClassCastException here.
      id = R.id.txtOrderLin;
      LinearLayout txtOrderLin = ViewBindings.findChildViewById(rootView, id);
      if (txtOrderLin == null) {
        break missingId;
      }

      id = R.id.txtOrderStatus;
      TextView txtOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtOrderStatus == null) {
        break missingId;
      }

      id = R.id.txtOrderType;
      TextView txtOrderType = ViewBindings.findChildViewById(rootView, id);
      if (txtOrderType == null) {
        break missingId;
      }

      id = R.id.txtPartError;
      TextView txtPartError = ViewBindings.findChildViewById(rootView, id);
      if (txtPartError == null) {
        break missingId;
      }

      id = R.id.txtPartErrorTag;
      TextView txtPartErrorTag = ViewBindings.findChildViewById(rootView, id);
      if (txtPartErrorTag == null) {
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

      id = R.id.txtQrCode;
      TextView txtQrCode = ViewBindings.findChildViewById(rootView, id);
      if (txtQrCode == null) {
        break missingId;
      }

      id = R.id.txtQrCodeContent;
      TextView txtQrCodeContent = ViewBindings.findChildViewById(rootView, id);
      if (txtQrCodeContent == null) {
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

      id = R.id.txtReplyTimeLimit;
      TextView txtReplyTimeLimit = ViewBindings.findChildViewById(rootView, id);
      if (txtReplyTimeLimit == null) {
        break missingId;
      }

      id = R.id.txtReplyTimeLimitContent;
      TextView txtReplyTimeLimitContent = ViewBindings.findChildViewById(rootView, id);
      if (txtReplyTimeLimitContent == null) {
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

      id = R.id.txtScan;
      TextView txtScan = ViewBindings.findChildViewById(rootView, id);
      if (txtScan == null) {
        break missingId;
      }

      id = R.id.txtStatusContent;
      TextView txtStatusContent = ViewBindings.findChildViewById(rootView, id);
      if (txtStatusContent == null) {
        break missingId;
      }

      // Last of the required views; getting past this check means every id above was found with
      // the expected class.
      id = R.id.txtTimeStatus;
      TextView txtTimeStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtTimeStatus == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only here, after all lookups, so a root of another class
      // fails with ClassCastException even when every child is present. The argument order mirrors
      // the constructor's parameters one for one.
      return new FragmentWorkorderDetailBinding((LinearLayout) rootView,
          LeftFinishTimeRelative, btnExtraLeft, btnExtraRight, btnFollowUp, btnMoreOperation,
          btnSeckillRight, btnSendLeft, btnSingleConfirm, btnSingleReply, btnTransferConfirm,
          btnUrge, detailFastComplete, imageOne, imageThree, imageTwo, layoutAppointTime,
          layoutAssess, layoutBottom, layoutConfirm, layoutContact, layoutDetailDown,
          layoutDetailUp, layoutEstateInfo, layoutExtraOperation, layoutFacility,
          layoutFacilityCode, layoutFacilityLocation, layoutFacilityMethod, layoutFacilityName,
          layoutFinish, layoutFinishTimeLimit, layoutFollowTime, layoutImages, layoutInProcess,
          layoutLeftFollowTime, layoutLeftReplyTime, layoutLocation, layoutMoreOperation,
          layoutPartError, layoutQrCode, layoutQuestion, layoutReplyTime, layoutSeckill,
          layoutSingleConfirm, layoutSingleReply, layoutStatus, layoutTextOrderCode,
          layoutTransferConfirm, layoutTxtDetail, layoutWorkOrderUpperDetail, relationOrderLayout,
          relationOrderRv, rvPartError, textDetailCopy, textOrderCodeCopy, txtAppointTime,
          txtAppointTimeContent, txtAppointTimeTag, txtAssessDetail, txtAssessDetailContent,
          txtAssessResult, txtAssessResultContent, txtAssessTime, txtAssessTimeContent,
          txtConfirmMethod, txtConfirmMethodContent, txtConfirmTime, txtConfirmTimeContent,
          txtContact, txtContactContent, txtDetail, txtDial, txtEnterTime, txtEnterTimeContent,
          txtEstateInfo, txtEstateInfoContent, txtEstateTag, txtFacilityCode, txtFacilityCodeContent,
          txtFacilityLocation, txtFacilityLocationContent, txtFacilityMethod, txtFacilityMethodTag,
          txtFacilityName, txtFacilityNameContent, txtFinishMethod, txtFinishMethodContent,
          txtFinishTime, txtFinishTimeContent, txtFinishTimeLimit, txtFinishTimeLimitContent,
          txtFollowTimeLimit, txtFollowTimeLimitContent, txtLeftFinishTime, txtLeftFinishTimeContent,
          txtLeftFollowTime, txtLeftFollowTimeContent, txtLeftReplyTime, txtLeftReplyTimeContent,
          txtLibrary, txtOrderCode, txtOrderDcType, txtOrderLin, txtOrderStatus, txtOrderType,
          txtPartError, txtPartErrorTag, txtPrincipal, txtPrincipalContent, txtPrincipalDial,
          txtQrCode, txtQrCodeContent, txtQuestionCategory, txtQuestionCategoryContent,
          txtQuestionCategoryTag, txtReplyTimeLimit, txtReplyTimeLimitContent, txtReportLocation,
          txtReportLocationContent, txtReportLocationTag, txtScan, txtStatusContent,
          txtTimeStatus);
    }
    // Reached only through a break, with id holding the resource that was not found.
    // getResourceName turns it into the package:type/entry form; for example, a missing btnUrge
    // gives a name ending in id/btnUrge.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that resource name. Neither inflate method
    // catches the exception, so it reaches their callers unchanged.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
