/*
 * Binds the share layout: a LinearLayout root with twelve required children, namely three
 * ImageViews, three LinearLayouts, five TextViews and one plain View. inflate resolves the layout
 * against an optional parent, adds it only on request, then passes it to bind. bind looks each
 * child up by ID in declaration order and builds the binding only when all twelve are found. The
 * first absent ID stops the lookup and is reported by resource name in a NullPointerException.
 */
package com.galnodor.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galnodor.common.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * 分享布局
 */
public final class LayoutShareBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView ivLink;

  public final ImageView ivMesssage;

  public final ImageView ivWeChat;

  public final LinearLayout llLink;

  public final LinearLayout llMessage;

  public final LinearLayout llWeChat;

  public final TextView tvCancel;

  public final TextView tvLink;

  public final TextView tvMessage;

  public final TextView tvShare;

  public final TextView tvWeChat;

  public final View vLine;

  private LayoutShareBinding(LinearLayout rootView, ImageView ivLink,
      ImageView ivMesssage, ImageView ivWeChat, LinearLayout llLink,
      LinearLayout llMessage, LinearLayout llWeChat, TextView tvCancel,
      TextView tvLink, TextView tvMessage, TextView tvShare,
      TextView tvWeChat, View vLine) {
    this.rootView = rootView;
    this.ivLink = ivLink;
    this.ivMesssage = ivMesssage;
    this.ivWeChat = ivWeChat;
    this.llLink = llLink;
    this.llMessage = llMessage;
    this.llWeChat = llWeChat;
    this.tvCancel = tvCancel;
    this.tvLink = tvLink;
    this.tvMessage = tvMessage;
    this.tvShare = tvShare;
    this.tvWeChat = tvWeChat;
    this.vLine = vLine;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LayoutShareBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutShareBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToRoot) {
    // parent may be null only when attachToRoot is false, since addView below is called on it
    // directly.
    View root = inflater.inflate(R.layout.layout_share, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutShareBinding bind(View rootView) {
    int id;
    // Every break jumps past the return to the lines after the block, with id still set to the
    // lookup that failed. For example, if tvCancel is absent, the six lookups before it succeeded,
    // id is R.id.tvCancel, and the message ends with that ID's resource name.
    missingId: {
      id = R.id.ivLink;
      // The cast happens before the null check. A null result passes the cast and reaches the
      // check, but a view of the wrong type under this ID throws ClassCastException instead.
      ImageView ivLink = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLink == null) {
        break missingId;
      }

      id = R.id.ivMesssage;
      ImageView ivMesssage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivMesssage == null) {
        break missingId;
      }

      id = R.id.ivWeChat;
      ImageView ivWeChat = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivWeChat == null) {
        break missingId;
      }

      id = R.id.llLink;
      LinearLayout llLink = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llLink == null) {
        break missingId;
      }

      id = R.id.llMessage;
      LinearLayout llMessage = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llMessage == null) {
        break missingId;
      }

      id = R.id.llWeChat;
      LinearLayout llWeChat = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llWeChat == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvLink;
      TextView tvLink = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLink == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvShare;
      TextView tvShare = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tvWeChat;
      TextView tvWeChat = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWeChat == null) {
        break missingId;
      }

      id = R.id.vLine;
      // vLine is kept as a plain View, so any view type carrying this ID is accepted.
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // The root cast assumes the layout's root is a LinearLayout. Binding some other view that
      // happens to contain all twelve children still fails here with ClassCastException.
      return new LayoutShareBinding((LinearLayout) rootView, ivLink, ivMesssage, ivWeChat, llLink,
          llMessage, llWeChat, tvCancel, tvLink, tvMessage, tvShare, tvWeChat, vLine);
    }
    // getResourceName turns the numeric ID into its full package, type and name form, so the
    // message identifies the view without decoding the integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
