/*
 * Holds direct references to the views of the work-order approval dialog layout, so callers read
 * fields instead of searching the view tree. Both inflate overloads build the layout and hand its
 * root to bind. bind looks up each required child by id in a fixed order and calls the private
 * constructor only once every lookup has succeeded. A failed lookup ends in a NullPointerException
 * that names the id. The object keeps no other state: every reference is final and fixed at
 * construction, so it stays tied to one inflated tree.
 */
package com.galnodor.workorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Only bind reaches the private constructor, so any instance has all twenty-four child views and
 * the root present and non-null.
 */
public final class DialogWorkorderApprovalBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose return type is narrowed to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as plain View, so callers get base View operations such as visibility changes without a
   * cast.
   */
  @NonNull
  public final View doneDivider;

  @NonNull
  public final View doneDividerre;

  @NonNull
  public final RelativeLayout layoutApproval;

  @NonNull
  public final RelativeLayout layoutDone;

  @NonNull
  public final RelativeLayout layoutHeader;

  @NonNull
  public final RelativeLayout layoutUndone;

  @NonNull
  public final TextView txtCancelOrder;

  @NonNull
  public final TextView txtConfirmOrder;

  @NonNull
  public final TextView txtDefaultReportDesc;

  @NonNull
  public final TextView txtDialogTitle;

  @NonNull
  public final TextView txtDone;

  @NonNull
  public final TextView txtDoneTag;

  /**
   * The only editable view in this binding, so its text comes from user input rather than being a
   * fixed label.
   */
  @NonNull
  public final EditText txtReportDetail;

  @NonNull
  public final TextView txtUnDone;

  @NonNull
  public final TextView txtUnDoneTag;

  /**
   * The layout declares this id and those of the next eight fields with underscores; each field
   * name drops the underscores and capitalises the next letter, so
   * workerapprovaldialog_ll_accountability becomes workerapprovaldialogLlAccountability.
   */
  @NonNull
  public final LinearLayout workerapprovaldialogLlAccountability;

  @NonNull
  public final LinearLayout workerapprovaldialogLlAccountabilitywx;

  @NonNull
  public final LinearLayout workerapprovaldialogLlAccountabilityxt;

  @NonNull
  public final LinearLayout workerapprovaldialogLlAccountabilityyx;

  @NonNull
  public final LinearLayout workerapprovaldialogLlChoosebz;

  @NonNull
  public final TextView workerapprovaldialogTvAccountability;

  @NonNull
  public final TextView workerapprovaldialogTvAccountabilitytitle;

  @NonNull
  public final TextView workerapprovaldialogTvChoosebz;

  @NonNull
  public final TextView workerapprovaldialogTvChoosebztitle;

  /**
   * Stores references only, with no checks of its own; the non-null guarantee comes from bind,
   * which is the only caller.
   */
  private DialogWorkorderApprovalBinding(@NonNull RelativeLayout rootView,
      @NonNull View doneDivider, @NonNull View doneDividerre,
      @NonNull RelativeLayout layoutApproval, @NonNull RelativeLayout layoutDone,
      @NonNull RelativeLayout layoutHeader, @NonNull RelativeLayout layoutUndone,
      @NonNull TextView txtCancelOrder, @NonNull TextView txtConfirmOrder,
      @NonNull TextView txtDefaultReportDesc, @NonNull TextView txtDialogTitle,
      @NonNull TextView txtDone, @NonNull TextView txtDoneTag, @NonNull EditText txtReportDetail,
      @NonNull TextView txtUnDone, @NonNull TextView txtUnDoneTag,
      @NonNull LinearLayout workerapprovaldialogLlAccountability,
      @NonNull LinearLayout workerapprovaldialogLlAccountabilitywx,
      @NonNull LinearLayout workerapprovaldialogLlAccountabilityxt,
      @NonNull LinearLayout workerapprovaldialogLlAccountabilityyx,
      @NonNull LinearLayout workerapprovaldialogLlChoosebz,
      @NonNull TextView workerapprovaldialogTvAccountability,
      @NonNull TextView workerapprovaldialogTvAccountabilitytitle,
      @NonNull TextView workerapprovaldialogTvChoosebz,
      @NonNull TextView workerapprovaldialogTvChoosebztitle) {
    this.rootView = rootView;
    this.doneDivider = doneDivider;
    this.doneDividerre = doneDividerre;
    this.layoutApproval = layoutApproval;
    this.layoutDone = layoutDone;
    this.layoutHeader = layoutHeader;
    this.layoutUndone = layoutUndone;
    this.txtCancelOrder = txtCancelOrder;
    this.txtConfirmOrder = txtConfirmOrder;
    this.txtDefaultReportDesc = txtDefaultReportDesc;
    this.txtDialogTitle = txtDialogTitle;
    this.txtDone = txtDone;
    this.txtDoneTag = txtDoneTag;
    this.txtReportDetail = txtReportDetail;
    this.txtUnDone = txtUnDone;
    this.txtUnDoneTag = txtUnDoneTag;
    this.workerapprovaldialogLlAccountability = workerapprovaldialogLlAccountability;
    this.workerapprovaldialogLlAccountabilitywx = workerapprovaldialogLlAccountabilitywx;
    this.workerapprovaldialogLlAccountabilityxt = workerapprovaldialogLlAccountabilityxt;
    this.workerapprovaldialogLlAccountabilityyx = workerapprovaldialogLlAccountabilityyx;
    this.workerapprovaldialogLlChoosebz = workerapprovaldialogLlChoosebz;
    this.workerapprovaldialogTvAccountability = workerapprovaldialogTvAccountability;
    this.workerapprovaldialogTvAccountabilitytitle = workerapprovaldialogTvAccountabilitytitle;
    this.workerapprovaldialogTvChoosebz = workerapprovaldialogTvChoosebz;
    this.workerapprovaldialogTvChoosebztitle = workerapprovaldialogTvChoosebztitle;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout, which holds because bind casts the
   * root to RelativeLayout before constructing.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the root gets no LayoutParams from a container and is not attached, so the
   * caller must place getRoot() itself.
   */
  @NonNull
  public static DialogWorkorderApprovalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true and a null parent,
   * parent.addView throws NullPointerException.
   */
  @NonNull
  public static DialogWorkorderApprovalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so that LayoutInflater builds LayoutParams for the root from it, but
    // attach is kept false so that the inflated layout, not the parent, is returned; attaching is
    // done by addView when requested.
    View root = inflater.inflate(R.layout.dialog_workorder_approval, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so a missing view is reported only after the root has already
    // been added to parent.
    return bind(root);
  }

  /**
   * Accepts any inflated tree, not only one from inflate; rootView must be a RelativeLayout whose
   * children include every id below, otherwise this throws.
   */
  @NonNull
  public static DialogWorkorderApprovalBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labeled block to the error path, where id still holds
    // the id that failed; reaching the return inside means every view was found.
    missingId: {
      // Lookups stop at the first failure, so if doneDivider and layoutDone were both absent, only
      // doneDivider would be named in the message.
      id = R.id.doneDivider;
      View doneDivider = ViewBindings.findChildViewById(rootView, id);
      if (doneDivider == null) {
        break missingId;
      }

      id = R.id.doneDividerre;
      View doneDividerre = ViewBindings.findChildViewById(rootView, id);
      if (doneDividerre == null) {
        break missingId;
      }

      id = R.id.layoutApproval;
      // The generic result takes its type from this local, so a view of another class under this
      // id fails with ClassCastException rather than the missing-view message.
      RelativeLayout layoutApproval = ViewBindings.findChildViewById(rootView, id);
      if (layoutApproval == null) {
        break missingId;
      }

      id = R.id.layoutDone;
      RelativeLayout layoutDone = ViewBindings.findChildViewById(rootView, id);
      if (layoutDone == null) {
        break missingId;
      }

      id = R.id.layoutHeader;
      RelativeLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.layoutUndone;
      RelativeLayout layoutUndone = ViewBindings.findChildViewById(rootView, id);
      if (layoutUndone == null) {
        break missingId;
      }

      id = R.id.txtCancelOrder;
      TextView txtCancelOrder = ViewBindings.findChildViewById(rootView, id);
      if (txtCancelOrder == null) {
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

      id = R.id.txtDone;
      TextView txtDone = ViewBindings.findChildViewById(rootView, id);
      if (txtDone == null) {
        break missingId;
      }

      id = R.id.txtDoneTag;
      TextView txtDoneTag = ViewBindings.findChildViewById(rootView, id);
      if (txtDoneTag == null) {
        break missingId;
      }

      id = R.id.txtReportDetail;
      // The view under this id must be an EditText or a subclass, or the assignment fails with
      // ClassCastException.
      EditText txtReportDetail = ViewBindings.findChildViewById(rootView, id);
      if (txtReportDetail == null) {
        break missingId;
      }

      id = R.id.txtUnDone;
      TextView txtUnDone = ViewBindings.findChildViewById(rootView, id);
      if (txtUnDone == null) {
        break missingId;
      }

      id = R.id.txtUnDoneTag;
      TextView txtUnDoneTag = ViewBindings.findChildViewById(rootView, id);
      if (txtUnDoneTag == null) {
        break missingId;
      }

      id = R.id.workerapprovaldialog_ll_accountability;
      LinearLayout workerapprovaldialogLlAccountability = ViewBindings.findChildViewById(rootView, id);
      if (workerapprovaldialogLlAccountability == null) {
        break missingId;
      }

      id = R.id.workerapprovaldialog_ll_accountabilitywx;
      LinearLayout workerapprovaldialogLlAccountabilitywx = ViewBindings.findChildViewById(rootView, id);
      if (workerapprovaldialogLlAccountabilitywx == null) {
        break missingId;
      }

      id = R.id.workerapprovaldialog_ll_accountabilityxt;
      LinearLayout workerapprovaldialogLlAccountabilityxt = ViewBindings.findChildViewById(rootView, id);
      if (workerapprovaldialogLlAccountabilityxt == null) {
        break missingId;
      }

      id = R.id.workerapprovaldialog_ll_accountabilityyx;
      LinearLayout workerapprovaldialogLlAccountabilityyx = ViewBindings.findChildViewById(rootView, id);
      if (workerapprovaldialogLlAccountabilityyx == null) {
        break missingId;
      }

      id = R.id.workerapprovaldialog_ll_choosebz;
      LinearLayout workerapprovaldialogLlChoosebz = ViewBindings.findChildViewById(rootView, id);
      if (workerapprovaldialogLlChoosebz == null) {
        break missingId;
      }

      id = R.id.workerapprovaldialog_tv_accountability;
      TextView workerapprovaldialogTvAccountability = ViewBindings.findChildViewById(rootView, id);
      if (workerapprovaldialogTvAccountability == null) {
        break missingId;
      }

      id = R.id.workerapprovaldialog_tv_accountabilitytitle;
      TextView workerapprovaldialogTvAccountabilitytitle = ViewBindings.findChildViewById(rootView, id);
      if (workerapprovaldialogTvAccountabilitytitle == null) {
        break missingId;
      }

      id = R.id.workerapprovaldialog_tv_choosebz;
      TextView workerapprovaldialogTvChoosebz = ViewBindings.findChildViewById(rootView, id);
      if (workerapprovaldialogTvChoosebz == null) {
        break missingId;
      }

      id = R.id.workerapprovaldialog_tv_choosebztitle;
      TextView workerapprovaldialogTvChoosebztitle = ViewBindings.findChildViewById(rootView, id);
      if (workerapprovaldialogTvChoosebztitle == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups, so a root that is not a RelativeLayout
      // passes every lookup and then fails with ClassCastException instead of the missing-id
      // message.
      return new DialogWorkorderApprovalBinding((RelativeLayout) rootView, doneDivider,
          doneDividerre, layoutApproval, layoutDone, layoutHeader, layoutUndone, txtCancelOrder,
          txtConfirmOrder, txtDefaultReportDesc, txtDialogTitle, txtDone, txtDoneTag,
          txtReportDetail, txtUnDone, txtUnDoneTag, workerapprovaldialogLlAccountability,
          workerapprovaldialogLlAccountabilitywx, workerapprovaldialogLlAccountabilityxt,
          workerapprovaldialogLlAccountabilityyx, workerapprovaldialogLlChoosebz,
          workerapprovaldialogTvAccountability, workerapprovaldialogTvAccountabilitytitle,
          workerapprovaldialogTvChoosebz, workerapprovaldialogTvChoosebztitle);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message,
    // and throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is always signalled with NullPointerException, so a caller that wants to
    // handle this case must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
