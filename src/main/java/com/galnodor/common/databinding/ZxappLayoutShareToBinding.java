/*
 * Binds the zxapp_layout_share_to layout to typed fields: a LinearLayout root with image, text and
 * container views, plus the plain View vLine. inflate builds the tree unattached, adds it to the
 * parent on request, and calls bind. bind checks the nine children one by one in declaration order
 * and constructs the binding only when all of them exist, so no field is ever null. The first
 * absent id ends binding with a NullPointerException carrying that id's resource name.
 */
package com.galnodor.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnodor.common.R;

public final class ZxappLayoutShareToBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMesssage;

  @NonNull
  public final ImageView ivWeChat;

  @NonNull
  public final LinearLayout layoutShareLlWeChat;

  @NonNull
  public final LinearLayout layoutShareLlwxcircle;

  @NonNull
  public final TextView layoutShareTitle;

  @NonNull
  public final TextView layoutShareTvCancel;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvWeChat;

  /**
   * Typed as a plain View, so any view class under the vLine id satisfies the lookup.
   */
  @NonNull
  public final View vLine;

  private ZxappLayoutShareToBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivMesssage,
      @NonNull ImageView ivWeChat, @NonNull LinearLayout layoutShareLlWeChat,
      @NonNull LinearLayout layoutShareLlwxcircle, @NonNull TextView layoutShareTitle,
      @NonNull TextView layoutShareTvCancel, @NonNull TextView tvMessage,
      @NonNull TextView tvWeChat, @NonNull View vLine) {
    this.rootView = rootView;
    this.ivMesssage = ivMesssage;
    this.ivWeChat = ivWeChat;
    this.layoutShareLlWeChat = layoutShareLlWeChat;
    this.layoutShareLlwxcircle = layoutShareLlwxcircle;
    this.layoutShareTitle = layoutShareTitle;
    this.layoutShareTvCancel = layoutShareTvCancel;
    this.tvMessage = tvMessage;
    this.tvWeChat = tvWeChat;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZxappLayoutShareToBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is created detached, and its layout params from the XML are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZxappLayoutShareToBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation so this call always returns the layout's
    // root. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.zxapp_layout_share_to, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZxappLayoutShareToBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The break target: each failed lookup jumps past the return with id holding the id that
    // failed, so the remaining lookups are skipped.
    missingId: {
      id = R.id.ivMesssage;
      // The generic lookup is assigned to a typed local, so a view of another class under this id
      // fails with ClassCastException here; the same applies to each typed lookup below.
      ImageView ivMesssage = ViewBindings.findChildViewById(rootView, id);
      if (ivMesssage == null) {
        break missingId;
      }

      id = R.id.ivWeChat;
      ImageView ivWeChat = ViewBindings.findChildViewById(rootView, id);
      if (ivWeChat == null) {
        break missingId;
      }

      id = R.id.layout_share_llWeChat;
      LinearLayout layoutShareLlWeChat = ViewBindings.findChildViewById(rootView, id);
      if (layoutShareLlWeChat == null) {
        break missingId;
      }

      id = R.id.layout_share_llwxcircle;
      LinearLayout layoutShareLlwxcircle = ViewBindings.findChildViewById(rootView, id);
      if (layoutShareLlwxcircle == null) {
        break missingId;
      }

      id = R.id.layout_share_title;
      TextView layoutShareTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutShareTitle == null) {
        break missingId;
      }

      id = R.id.layout_share_tvCancel;
      TextView layoutShareTvCancel = ViewBindings.findChildViewById(rootView, id);
      if (layoutShareTvCancel == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvWeChat;
      TextView tvWeChat = ViewBindings.findChildViewById(rootView, id);
      if (tvWeChat == null) {
        break missingId;
      }

      id = R.id.vLine;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // The root cast adds one more requirement: rootView itself must be a LinearLayout.
      return new ZxappLayoutShareToBinding((LinearLayout) rootView, ivMesssage, ivWeChat,
          layoutShareLlWeChat, layoutShareLlwxcircle, layoutShareTitle, layoutShareTvCancel,
          tvMessage, tvWeChat, vLine);
    }
    // For example, with layout_share_tvCancel absent, the message ends with
    // id/layout_share_tvCancel, and tvMessage, tvWeChat and vLine are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
