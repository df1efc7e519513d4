/*
 * Gives typed fields for the eleven views of the activity_feedback layout, under a RelativeLayout
 * root. The inflate overloads create the tree and always return through bind. bind finds each
 * child by id in declaration order and passes them to the private constructor. If any id is not
 * found, bind throws with that id's resource name instead. All fields are final, so a binding
 * keeps the same view references for its whole life.
 */
package com.galnodor.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnodor.common.R;

public final class ActivityFeedbackBinding implements ViewBinding {
  /**
   * Root view handed to bind; bind casts it to RelativeLayout, so the layout's top element must be
   * one.
   */
  private final RelativeLayout rootView;

  public final Button feedbackBtUpload;

  /**
   * A second Button, distinct from feedbackBtUpload; the two are found under different ids.
   */
  public final Button feedbackBtUploadimv;

  /**
   * The only editable field in the layout; callers read input through this reference.
   */
  public final EditText feedbackEtDetail;

  public final LinearLayout feedbackLinAddimve;

  public final LinearLayout feedbackLinImages;

  public final LinearLayout feedbackLinKind;

  public final LinearLayout feedbackLinModule;

  public final TextView feedbackTvDesc;

  /**
   * Found under feedback_tv_imvcount; bind treats it as required like every other view.
   */
  public final TextView feedbackTvImvcount;

  public final TextView feedbackTvKind;

  public final TextView feedbackTvModule;

  private ActivityFeedbackBinding(RelativeLayout rootView,
      Button feedbackBtUpload, Button feedbackBtUploadimv,
      EditText feedbackEtDetail, LinearLayout feedbackLinAddimve,
      LinearLayout feedbackLinImages, LinearLayout feedbackLinKind,
      LinearLayout feedbackLinModule, TextView feedbackTvDesc,
      TextView feedbackTvImvcount, TextView feedbackTvKind,
      TextView feedbackTvModule) {
    this.rootView = rootView;
    this.feedbackBtUpload = feedbackBtUpload;
    this.feedbackBtUploadimv = feedbackBtUploadimv;
    this.feedbackEtDetail = feedbackEtDetail;
    this.feedbackLinAddimve = feedbackLinAddimve;
    this.feedbackLinImages = feedbackLinImages;
    this.feedbackLinKind = feedbackLinKind;
    this.feedbackLinModule = feedbackLinModule;
    this.feedbackTvDesc = feedbackTvDesc;
    this.feedbackTvImvcount = feedbackTvImvcount;
    this.feedbackTvKind = feedbackTvKind;
    this.feedbackTvModule = feedbackTvModule;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflating with no parent, so the root is detached and has no container layout
   * params.
   */
  public static ActivityFeedbackBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityFeedbackBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach so it returns the layout root; with true it would return
    // parent, and bind would then look up ids under the wrong view.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * All eleven ids are required. The label makes any failed lookup jump past the constructor call
   * to the throw, carrying the id that failed.
   */
  public static ActivityFeedbackBinding bind(View rootView) {
    // A missing view leaves the block with its id still in "id".
    int id;
    missingId: {
      // The search order follows the field order. For example, if feedback_lin_kind and
      // feedback_tv_desc are both missing, the message names feedback_lin_kind, because it is
      // checked sixth and the other eighth.
      id = R.id.feedback_bt_upload;
      Button feedbackBtUpload = ViewBindings.findChildViewById(rootView, id);
      if (feedbackBtUpload == null) {
        break missingId;
      }

      id = R.id.feedback_bt_uploadimv;
      Button feedbackBtUploadimv = ViewBindings.findChildViewById(rootView, id);
      if (feedbackBtUploadimv == null) {
        break missingId;
      }

      id = R.id.feedback_et_detail;
      EditText feedbackEtDetail = ViewBindings.findChildViewById(rootView, id);
      if (feedbackEtDetail == null) {
        break missingId;
      }

      id = R.id.feedback_lin_addimve;
      LinearLayout feedbackLinAddimve = ViewBindings.findChildViewById(rootView, id);
      if (feedbackLinAddimve == null) {
        break missingId;
      }

      id = R.id.feedback_lin_images;
      LinearLayout feedbackLinImages = ViewBindings.findChildViewById(rootView, id);
      if (feedbackLinImages == null) {
        break missingId;
      }

      id = R.id.feedback_lin_kind;
      LinearLayout feedbackLinKind = ViewBindings.findChildViewById(rootView, id);
      if (feedbackLinKind == null) {
        break missingId;
      }

      id = R.id.feedback_lin_module;
      LinearLayout feedbackLinModule = ViewBindings.findChildViewById(rootView, id);
      if (feedbackLinModule == null) {
        break missingId;
      }

      id = R.id.feedback_tv_desc;
      TextView feedbackTvDesc = ViewBindings.findChildViewById(rootView, id);
      if (feedbackTvDesc == null) {
        break missingId;
      }

      id = R.id.feedback_tv_imvcount;
      TextView feedbackTvImvcount = ViewBindings.findChildViewById(rootView, id);
      if (feedbackTvImvcount == null) {
        break missingId;
      }

      id = R.id.feedback_tv_kind;
      TextView feedbackTvKind = ViewBindings.findChildViewById(rootView, id);
      if (feedbackTvKind == null) {
        break missingId;
      }

      id = R.id.feedback_tv_module;
      TextView feedbackTvModule = ViewBindings.findChildViewById(rootView, id);
      if (feedbackTvModule == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a RelativeLayout, even after every child was
      // found.
      return new ActivityFeedbackBinding((RelativeLayout) rootView, feedbackBtUpload,
          feedbackBtUploadimv, feedbackEtDetail, feedbackLinAddimve, feedbackLinImages,
          feedbackLinKind, feedbackLinModule, feedbackTvDesc, feedbackTvImvcount, feedbackTvKind,
          feedbackTvModule);
    }
    // getResourceName gives the full package:type/entry name of the id that failed. An id with no
    // name throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
