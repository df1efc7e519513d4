/*
 * Binds the activity_dc_detals layout, whose root is a LinearLayout, to 41 public final view
 * fields: buttons, containers, one list and many labels. inflate loads the layout detached and
 * passes the root to bind. bind looks up each required child in a fixed order, stops at the first
 * absent one and reports it by resource name, and otherwise hands all of them to the private
 * constructor in one call. Several field names differ from their layout IDs; for example,
 * txtCLSXInfo is bound from txt_CLSX_info.
 */
package com.galnodor.workorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnodor.workorder.R;

public final class ActivityDcDetalsBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot; kept private so it is only exposed through the
   * ViewBinding interface.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Eleven handles named btn... follow, all typed as TextView rather than Button, so only TextView
   * methods are available on them without a cast.
   */
  @NonNull
  public final TextView btnCuiBan;

  @NonNull
  public final TextView btnExtraLeft;

  @NonNull
  public final TextView btnExtraRight;

  @NonNull
  public final TextView btnFollowUp;

  @NonNull
  public final TextView btnMoreOperation;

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

  /**
   * Nine containers follow, mixing RelativeLayout and LinearLayout per view, so a change of
   * container type in the layout must be matched both here and in bind.
   */
  @NonNull
  public final RelativeLayout layoutBottom;

  @NonNull
  public final RelativeLayout layoutCuiBan;

  @NonNull
  public final LinearLayout layoutExtraOperation;

  @NonNull
  public final RelativeLayout layoutHead;

  @NonNull
  public final LinearLayout layoutMoreOperation;

  @NonNull
  public final LinearLayout layoutSeckill;

  @NonNull
  public final RelativeLayout layoutSingleConfirm;

  @NonNull
  public final LinearLayout layoutSingleReply;

  @NonNull
  public final RelativeLayout layoutTransferConfirm;

  /**
   * The only RecyclerView in this binding; its adapter and layout manager are not set here.
   */
  @NonNull
  public final RecyclerView rvProcess;

  /**
   * Twenty fields named txt... follow; nineteen are TextView, and most are bound from underscore
   * IDs such as txt_SLR_info.
   */
  @NonNull
  public final TextView txtCLSXInfo;

  @NonNull
  public final TextView txtDFSXInfo;

  @NonNull
  public final TextView txtFcInfo;

  @NonNull
  public final TextView txtOrderBxType;

  @NonNull
  public final TextView txtOrderZcType;

  @NonNull
  public final TextView txtRWBHInfo;

  @NonNull
  public final TextView txtRWFJInfo;

  @NonNull
  public final TextView txtRWZTInfo;

  @NonNull
  public final TextView txtSLRInfo;

  /**
   * Despite the txt prefix this is a LinearLayout, so it holds child views, not text.
   */
  @NonNull
  public final LinearLayout txtTagLin;

  @NonNull
  public final TextView txtTime;

  @NonNull
  public final TextView txtTimeInfo;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtWTBJInfo;

  @NonNull
  public final TextView txtWTFLInfo;

  @NonNull
  public final TextView txtWXDWInfo;

  @NonNull
  public final TextView txtYQLXInfo;

  /**
   * txtYZYF and txtYZYFInfo are separate views with separate IDs, txt_YZYF and txt_YZYF_info.
   */
  @NonNull
  public final TextView txtYZYF;

  @NonNull
  public final TextView txtYZYFInfo;

  @NonNull
  public final TextView txtZRDWInfo;

  /**
   * Takes the root plus 41 views in the same order as the fields are declared. bind passes them
   * positionally, so reordering parameters of the same type would silently swap views.
   */
  private ActivityDcDetalsBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCuiBan,
      @NonNull TextView btnExtraLeft, @NonNull TextView btnExtraRight,
      @NonNull TextView btnFollowUp, @NonNull TextView btnMoreOperation,
      @NonNull TextView btnSeckillRight, @NonNull TextView btnSendLeft,
      @NonNull TextView btnSingleConfirm, @NonNull TextView btnSingleReply,
      @NonNull TextView btnTransferConfirm, @NonNull TextView btnUrge,
      @NonNull RelativeLayout layoutBottom, @NonNull RelativeLayout layoutCuiBan,
      @NonNull LinearLayout layoutExtraOperation, @NonNull RelativeLayout layoutHead,
      @NonNull LinearLayout layoutMoreOperation, @NonNull LinearLayout layoutSeckill,
      @NonNull RelativeLayout layoutSingleConfirm, @NonNull LinearLayout layoutSingleReply,
      @NonNull RelativeLayout layoutTransferConfirm, @NonNull RecyclerView rvProcess,
      @NonNull TextView txtCLSXInfo, @NonNull TextView txtDFSXInfo, @NonNull TextView txtFcInfo,
      @NonNull TextView txtOrderBxType, @NonNull TextView txtOrderZcType,
      @NonNull TextView txtRWBHInfo, @NonNull TextView txtRWFJInfo, @NonNull TextView txtRWZTInfo,
      @NonNull TextView txtSLRInfo, @NonNull LinearLayout txtTagLin, @NonNull TextView txtTime,
      @NonNull TextView txtTimeInfo, @NonNull TextView txtTitle, @NonNull TextView txtWTBJInfo,
      @NonNull TextView txtWTFLInfo, @NonNull TextView txtWXDWInfo, @NonNull TextView txtYQLXInfo,
      @NonNull TextView txtYZYF, @NonNull TextView txtYZYFInfo, @NonNull TextView txtZRDWInfo) {
    // Plain assignment of each reference; no view is copied or configured, so the fields are the
    // same objects as in the inflated hierarchy.
    this.rootView = rootView;
    this.btnCuiBan = btnCuiBan;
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
    this.layoutBottom = layoutBottom;
    this.layoutCuiBan = layoutCuiBan;
    this.layoutExtraOperation = layoutExtraOperation;
    this.layoutHead = layoutHead;
    this.layoutMoreOperation = layoutMoreOperation;
    this.layoutSeckill = layoutSeckill;
    this.layoutSingleConfirm = layoutSingleConfirm;
    this.layoutSingleReply = layoutSingleReply;
    this.layoutTransferConfirm = layoutTransferConfirm;
    this.rvProcess = rvProcess;
    this.txtCLSXInfo = txtCLSXInfo;
    this.txtDFSXInfo = txtDFSXInfo;
    this.txtFcInfo = txtFcInfo;
    this.txtOrderBxType = txtOrderBxType;
    this.txtOrderZcType = txtOrderZcType;
    this.txtRWBHInfo = txtRWBHInfo;
    this.txtRWFJInfo = txtRWFJInfo;
    this.txtRWZTInfo = txtRWZTInfo;
    this.txtSLRInfo = txtSLRInfo;
    this.txtTagLin = txtTagLin;
    this.txtTime = txtTime;
    this.txtTimeInfo = txtTimeInfo;
    this.txtTitle = txtTitle;
    this.txtWTBJInfo = txtWTBJInfo;
    this.txtWTFLInfo = txtWTFLInfo;
    this.txtWXDWInfo = txtWXDWInfo;
    this.txtYQLXInfo = txtYQLXInfo;
    this.txtYZYF = txtYZYF;
    this.txtYZYFInfo = txtYZYFInfo;
    this.txtZRDWInfo = txtZRDWInfo;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers get the concrete root type
   * without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDcDetalsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false); the returned root has no parent yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDcDetalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so inflate returns the layout root, not parent;
    // attaching is then done by hand below.
    View root = inflater.inflate(R.layout.activity_dc_detals, parent, false);
    if (attachToParent) {
      // parent is @Nullable but must be non-null here, or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already-inflated view, for example one inflated elsewhere, as long as its
   * children carry all 41 IDs.
   */
  @NonNull
  public static ActivityDcDetalsBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its ID in id.
    int id;
    missingId: {
      // Lookups run in field-declaration order, buttons first. With btnUrge and txtTitle both
      // absent, id stops at R.id.btnUrge and only that one is reported. Each lookup searches
      // rootView's children, so a root that is not a ViewGroup fails here at btnCuiBan.
      id = R.id.btnCuiBan;
      TextView btnCuiBan = ViewBindings.findChildViewById(rootView, id);
      if (btnCuiBan == null) {
        break missingId;
      }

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

      // From here the lookups switch to containers. A view found under this ID but of another
      // class throws ClassCastException at the assignment instead of taking the break.
      id = R.id.layoutBottom;
      RelativeLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layoutCuiBan;
      RelativeLayout layoutCuiBan = ViewBindings.findChildViewById(rootView, id);
      if (layoutCuiBan == null) {
        break missingId;
      }

      id = R.id.layoutExtraOperation;
      LinearLayout layoutExtraOperation = ViewBindings.findChildViewById(rootView, id);
      if (layoutExtraOperation == null) {
        break missingId;
      }

      id = R.id.layoutHead;
      RelativeLayout layoutHead = ViewBindings.findChildViewById(rootView, id);
      if (layoutHead == null) {
        break missingId;
      }

      id = R.id.layoutMoreOperation;
      LinearLayout layoutMoreOperation = ViewBindings.findChildViewById(rootView, id);
      if (layoutMoreOperation == null) {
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

      id = R.id.layoutTransferConfirm;
      RelativeLayout layoutTransferConfirm = ViewBindings.findChildViewById(rootView, id);
      if (layoutTransferConfirm == null) {
        break missingId;
      }

      // rvProcess must exist even if there is nothing to list, since every ID in this block is
      // required.
      id = R.id.rvProcess;
      RecyclerView rvProcess = ViewBindings.findChildViewById(rootView, id);
      if (rvProcess == null) {
        break missingId;
      }

      // The layout ID is txt_CLSX_info while the field is txtCLSXInfo, so search the layout by the
      // ID, not the field name. The same holds for the other txt_..._info lookups.
      id = R.id.txt_CLSX_info;
      TextView txtCLSXInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtCLSXInfo == null) {
        break missingId;
      }

      id = R.id.txt_DFSX_info;
      TextView txtDFSXInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtDFSXInfo == null) {
        break missingId;
      }

      // txtFcInfo uses a camel-case ID, unlike its underscore neighbours, so field and ID match
      // here.
      id = R.id.txtFcInfo;
      TextView txtFcInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtFcInfo == null) {
        break missingId;
      }

      id = R.id.txtOrderBxType;
      TextView txtOrderBxType = ViewBindings.findChildViewById(rootView, id);
      if (txtOrderBxType == null) {
        break missingId;
      }

      id = R.id.txtOrderZcType;
      TextView txtOrderZcType = ViewBindings.findChildViewById(rootView, id);
      if (txtOrderZcType == null) {
        break missingId;
      }

      id = R.id.txt_RWBH_info;
      TextView txtRWBHInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtRWBHInfo == null) {
        break missingId;
      }

      id = R.id.txt_RWFJ_info;
      TextView txtRWFJInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtRWFJInfo == null) {
        break missingId;
      }

      id = R.id.txt_RWZT_info;
      TextView txtRWZTInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtRWZTInfo == null) {
        break missingId;
      }

      id = R.id.txt_SLR_info;
      TextView txtSLRInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtSLRInfo == null) {
        break missingId;
      }

      // Typed as LinearLayout to match the field; a TextView under txtTagLin in the layout would
      // fail this assignment.
      id = R.id.txtTagLin;
      LinearLayout txtTagLin = ViewBindings.findChildViewById(rootView, id);
      if (txtTagLin == null) {
        break missingId;
      }

      id = R.id.txtTime;
      TextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      id = R.id.txtTimeInfo;
      TextView txtTimeInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtTimeInfo == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txt_WTBJ_info;
      TextView txtWTBJInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtWTBJInfo == null) {
        break missingId;
      }

      id = R.id.txt_WTFL_info;
      TextView txtWTFLInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtWTFLInfo == null) {
        break missingId;
      }

      id = R.id.txt_WXDW_info;
      TextView txtWXDWInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtWXDWInfo == null) {
        break missingId;
      }

      id = R.id.txt_YQLX_info;
      TextView txtYQLXInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtYQLXInfo == null) {
        break missingId;
      }

      // Checked just before txt_YZYF_info; if both are absent, the error names txt_YZYF.
      id = R.id.txt_YZYF;
      TextView txtYZYF = ViewBindings.findChildViewById(rootView, id);
      if (txtYZYF == null) {
        break missingId;
      }

      id = R.id.txt_YZYF_info;
      TextView txtYZYFInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtYZYFInfo == null) {
        break missingId;
      }

      // Last required ID; getting past this check means all 41 lookups succeeded.
      id = R.id.txt_ZRDW_info;
      TextView txtZRDWInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtZRDWInfo == null) {
        break missingId;
      }

      // Arguments must line up with the constructor's parameter order. Many share the TextView
      // type, so a swap still compiles but binds the wrong view to a field. The root cast requires
      // a LinearLayout root.
      return new ActivityDcDetalsBinding((LinearLayout) rootView, btnCuiBan, btnExtraLeft,
          btnExtraRight, btnFollowUp, btnMoreOperation, btnSeckillRight, btnSendLeft,
          btnSingleConfirm, btnSingleReply, btnTransferConfirm, btnUrge, layoutBottom, layoutCuiBan,
          layoutExtraOperation, layoutHead, layoutMoreOperation, layoutSeckill, layoutSingleConfirm,
          layoutSingleReply, layoutTransferConfirm, rvProcess, txtCLSXInfo, txtDFSXInfo, txtFcInfo,
          txtOrderBxType, txtOrderZcType, txtRWBHInfo, txtRWFJInfo, txtRWZTInfo, txtSLRInfo,
          txtTagLin, txtTime, txtTimeInfo, txtTitle, txtWTBJInfo, txtWTFLInfo, txtWXDWInfo,
          txtYQLXInfo, txtYZYF, txtYZYFInfo, txtZRDWInfo);
    }
    // Only reached via break, with id holding the first ID whose lookup returned null.
    // getResourceName expands it to package:id/name; for example, a missing layoutHead yields a
    // name ending in :id/layoutHead.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals a layout that does not match this binding. The exception type is
    // NullPointerException rather than a resource error, so catch blocks for
    // Resources.NotFoundException will not see it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
