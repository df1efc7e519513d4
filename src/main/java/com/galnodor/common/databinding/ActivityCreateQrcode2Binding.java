/*
 * Gives typed access to the views of the activity_create_qrcode2 layout, so callers reach them
 * through fields instead of doing their own id lookups. Both inflate overloads build the view tree
 * from that layout and pass its root to bind. bind resolves each required child by id in a fixed
 * order and hands them all to the private constructor. Every field is final and set once, and bind
 * throws rather than return a partial binding, so no field of a returned binding is ever null.
 */
package com.galnodor.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnodor.common.R;

public final class ActivityCreateQrcode2Binding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind casts the view it is given to
   * RelativeLayout, so the layout's top element must be one.
   */
  private final RelativeLayout rootView;

  public final LinearLayout bcLine;

  public final LinearLayout bott;

  public final ImageView imageView;

  public final LinearLayout line;

  public final LinearLayout llCopyLink;

  /**
   * Typed RelativeLayout, unlike the other ll-prefixed fields, to match the cast made when bind
   * looks it up by ll_save.
   */
  public final RelativeLayout llSave;

  public final LinearLayout llSms;

  public final LinearLayout llWechatShare;

  public final TextView mTvAmount;

  public final TextView mTvAreaName;

  public final TextView mTvFeeName;

  public final ImageView wechatpay;

  public final ImageView wechatpay1;

  public final ImageView wechatpay2;

  private ActivityCreateQrcode2Binding(RelativeLayout rootView,
      LinearLayout bcLine, LinearLayout bott, ImageView imageView,
      LinearLayout line, LinearLayout llCopyLink, RelativeLayout llSave,
      LinearLayout llSms, LinearLayout llWechatShare,
      TextView mTvAmount, TextView mTvAreaName, TextView mTvFeeName,
      ImageView wechatpay, ImageView wechatpay1, ImageView wechatpay2) {
    this.rootView = rootView;
    this.bcLine = bcLine;
    this.bott = bott;
    this.imageView = imageView;
    this.line = line;
    this.llCopyLink = llCopyLink;
    this.llSave = llSave;
    this.llSms = llSms;
    this.llWechatShare = llWechatShare;
    this.mTvAmount = mTvAmount;
    this.mTvAreaName = mTvAreaName;
    this.mTvFeeName = mTvFeeName;
    this.wechatpay = wechatpay;
    this.wechatpay1 = wechatpay1;
    this.wechatpay2 = wechatpay2;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the root gets no layout params from a container and is left detached for the
   * caller to place.
   */
  public static ActivityCreateQrcode2Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityCreateQrcode2Binding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's own root rather than
    // parent. parent is still passed so the root picks up layout params from it. Attaching is done
    // by hand below, so bind always receives the layout root.
    View root = inflater.inflate(R.layout.activity_create_qrcode2, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves all fourteen child views as required. There is no nullable field, so a layout variant
   * that lacks any one of these ids cannot be bound.
   */
  public static ActivityCreateQrcode2Binding bind(View rootView) {
    // A missing view leaves the block with its id still in "id".
    int id;
    missingId: {
      // Ids are checked in this order and the first missing one ends the search. For example, if
      // both line and ll_sms are absent, only line is reported.
      id = R.id.bc_line;
      LinearLayout bcLine = ViewBindings.findChildViewById(rootView, id);
      if (bcLine == null) {
        break missingId;
      }

      id = R.id.bott;
      LinearLayout bott = ViewBindings.findChildViewById(rootView, id);
      if (bott == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.line;
      LinearLayout line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_copy_link;
      LinearLayout llCopyLink = ViewBindings.findChildViewById(rootView, id);
      if (llCopyLink == null) {
        break missingId;
      }

      id = R.id.ll_save;
      RelativeLayout llSave = ViewBindings.findChildViewById(rootView, id);
      if (llSave == null) {
        break missingId;
      }

      id = R.id.ll_sms;
      LinearLayout llSms = ViewBindings.findChildViewById(rootView, id);
      if (llSms == null) {
        break missingId;
      }

      id = R.id.ll_wechat_share;
      LinearLayout llWechatShare = ViewBindings.findChildViewById(rootView, id);
      if (llWechatShare == null) {
        break missingId;
      }

      id = R.id.mTvAmount;
      TextView mTvAmount = ViewBindings.findChildViewById(rootView, id);
      if (mTvAmount == null) {
        break missingId;
      }

      id = R.id.mTvAreaName;
      TextView mTvAreaName = ViewBindings.findChildViewById(rootView, id);
      if (mTvAreaName == null) {
        break missingId;
      }

      id = R.id.mTvFeeName;
      TextView mTvFeeName = ViewBindings.findChildViewById(rootView, id);
      if (mTvFeeName == null) {
        break missingId;
      }

      id = R.id.wechatpay;
      ImageView wechatpay = ViewBindings.findChildViewById(rootView, id);
      if (wechatpay == null) {
        break missingId;
      }

      id = R.id.wechatpay1;
      ImageView wechatpay1 = ViewBindings.findChildViewById(rootView, id);
      if (wechatpay1 == null) {
        break missingId;
      }

      id = R.id.wechatpay2;
      ImageView wechatpay2 = ViewBindings.findChildViewById(rootView, id);
      if (wechatpay2 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a RelativeLayout, even after every
      // child lookup has succeeded.
      return new ActivityCreateQrcode2Binding((RelativeLayout) rootView, bcLine, bott, imageView,
          line, llCopyLink, llSave, llSms, llWechatShare, mTvAmount, mTvAreaName, mTvFeeName,
          wechatpay, wechatpay1, wechatpay2);
    }
    // getResourceName turns the numeric id into its full package:type/entry name so the message
    // identifies the view. It throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
