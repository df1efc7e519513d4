/*
 * Gives typed access to the views of the client_evaluate_dialog layout: a remark field, a
 * FlowTagLayout of labels, close and expand icons, a yes/no RadioButton pair, a StarBar and
 * several text views. Instances come only from bind, either called directly on an existing view or
 * reached through the two inflate overloads. bind resolves each required id under the root once,
 * in a set order, and throws at the first one it cannot find. Every field is final and non-null
 * after construction, so code holding the binding can use any field without a null check.
 */
package com.galnodor.staff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galnodor.staff.R;
import com.galnodor.staff.client.util.flowlayout.FlowTagLayout;
import com.galnodor.staff.client.widget.StarBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The ids it looks up come from R.IdResources rather than R.id, so they must exist under that
 * class for this to compile.
 */
public final class ClientEvaluateDialogBinding implements ViewBinding {
  /**
   * Returned by getRoot. It holds the same object bind received, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final FlowTagLayout flLabel;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivExpand;

  @NonNull
  public final LinearLayout llExpand;

  @NonNull
  public final LinearLayout llQuestion;

  @NonNull
  public final RadioButton rbNo;

  @NonNull
  public final RadioButton rbYes;

  @NonNull
  public final StarBar starbar;

  @NonNull
  public final TextView tvDialogTitle;

  @NonNull
  public final TextView tvQuestion;

  @NonNull
  public final TextView tvSatisfaction;

  @NonNull
  public final TextView tvSubimt;

  /**
   * Private and only called from bind once all thirteen child lookups have succeeded. Each
   * argument is stored as is.
   */
  private ClientEvaluateDialogBinding(@NonNull LinearLayout rootView, @NonNull EditText etRemark,
      @NonNull FlowTagLayout flLabel, @NonNull ImageView ivClose, @NonNull ImageView ivExpand,
      @NonNull LinearLayout llExpand, @NonNull LinearLayout llQuestion, @NonNull RadioButton rbNo,
      @NonNull RadioButton rbYes, @NonNull StarBar starbar, @NonNull TextView tvDialogTitle,
      @NonNull TextView tvQuestion, @NonNull TextView tvSatisfaction, @NonNull TextView tvSubimt) {
    this.rootView = rootView;
    this.etRemark = etRemark;
    this.flLabel = flLabel;
    this.ivClose = ivClose;
    this.ivExpand = ivExpand;
    this.llExpand = llExpand;
    this.llQuestion = llQuestion;
    this.rbNo = rbNo;
    this.rbYes = rbYes;
    this.starbar = starbar;
    this.tvDialogTitle = tvDialogTitle;
    this.tvQuestion = tvQuestion;
    this.tvSatisfaction = tvSatisfaction;
    this.tvSubimt = tvSubimt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attach. The root gets no layout params from a
   * container.
   */
  @NonNull
  public static ClientEvaluateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only while attachToParent is false, because attaching calls parent.addView
   * without a null check.
   */
  @NonNull
  public static ClientEvaluateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout's own root, which bind
    // needs. Passing parent still lets the root's layout_ attributes resolve against it.
    View root = inflater.inflate(R.layout.client_evaluate_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Failing lookups surface here as the NullPointerException thrown by bind.
    return bind(root);
  }

  /**
   * Each lookup records its id before searching, so the id left in id after a break is always the
   * one that was not found. For example, if etRemark and flLabel exist but iv_close does not, the
   * message names iv_close and the later ids are never checked.
   */
  @NonNull
  public static ClientEvaluateDialogBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is reported below.
    int id;
    missingId: {
      id = R.IdResources.et_remark;
      EditText etRemark = ViewBindings.findChildViewById(rootView, id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.IdResources.fl_label;
      FlowTagLayout flLabel = ViewBindings.findChildViewById(rootView, id);
      if (flLabel == null) {
        break missingId;
      }

      id = R.IdResources.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.IdResources.iv_expand;
      ImageView ivExpand = ViewBindings.findChildViewById(rootView, id);
      if (ivExpand == null) {
        break missingId;
      }

      id = R.IdResources.ll_expand;
      LinearLayout llExpand = ViewBindings.findChildViewById(rootView, id);
      if (llExpand == null) {
        break missingId;
      }

      id = R.IdResources.ll_question;
      LinearLayout llQuestion = ViewBindings.findChildViewById(rootView, id);
      if (llQuestion == null) {
        break missingId;
      }

      id = R.IdResources.rb_no;
      RadioButton rbNo = ViewBindings.findChildViewById(rootView, id);
      if (rbNo == null) {
        break missingId;
      }

      id = R.IdResources.rb_yes;
      RadioButton rbYes = ViewBindings.findChildViewById(rootView, id);
      if (rbYes == null) {
        break missingId;
      }

      id = R.IdResources.starbar;
      StarBar starbar = ViewBindings.findChildViewById(rootView, id);
      if (starbar == null) {
        break missingId;
      }

      id = R.IdResources.tv_dialog_title;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      id = R.IdResources.tv_question;
      TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.IdResources.tv_satisfaction;
      TextView tvSatisfaction = ViewBindings.findChildViewById(rootView, id);
      if (tvSatisfaction == null) {
        break missingId;
      }

      id = R.IdResources.tv_subimt;
      TextView tvSubimt = ViewBindings.findChildViewById(rootView, id);
      if (tvSubimt == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException, even though
      // every child was found.
      return new ClientEvaluateDialogBinding((LinearLayout) rootView, etRemark, flLabel, ivClose,
          ivExpand, llExpand, llQuestion, rbNo, rbYes, starbar, tvDialogTitle, tvQuestion,
          tvSatisfaction, tvSubimt);
    }
    // getResourceName turns the int id into a readable package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
