/*
 * Binds the activity_create_qrcode layout, whose root is a LinearLayout, to twelve final view
 * fields. The inflate methods create the tree and always finish in bind. bind looks up every child
 * by id, stopping at the first one that is absent, and only then builds the instance. A binding
 * either holds all twelve views or is never created, so callers need no null checks on its fields.
 */
package com.galnodor.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnodor.common.R;

public final class ActivityCreateQrcodeBinding implements ViewBinding {
  /**
   * Top view of the layout; getRoot returns it, and it is the same object passed to bind.
   */
  private final LinearLayout rootView;

  public final ImageView imageView;

  public final LinearLayout llCopyLink;

  /**
   * A LinearLayout here, while the ll_save view in the activity_create_qrcode2 layout is bound as
   * a RelativeLayout; each binding casts according to its own layout.
   */
  public final LinearLayout llSave;

  public final LinearLayout llSms;

  public final LinearLayout llWechatShare;

  public final LinearLayout llWeworkShare;

  public final TextView mTvAmount;

  public final TextView mTvAreaName;

  public final TextView mTvFeeName;

  public final ImageView wechatpay;

  public final ImageView wechatpay1;

  public final ImageView wechatpay2;

  private ActivityCreateQrcodeBinding(LinearLayout rootView, ImageView imageView,
      LinearLayout llCopyLink, LinearLayout llSave, LinearLayout llSms,
      LinearLayout llWechatShare, LinearLayout llWeworkShare,
      TextView mTvAmount, TextView mTvAreaName, TextView mTvFeeName,
      ImageView wechatpay, ImageView wechatpay1, ImageView wechatpay2) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.llCopyLink = llCopyLink;
    this.llSave = llSave;
    this.llSms = llSms;
    this.llWechatShare = llWechatShare;
    this.llWeworkShare = llWeworkShare;
    this.mTvAmount = mTvAmount;
    this.mTvAreaName = mTvAreaName;
    this.mTvFeeName = mTvFeeName;
    this.wechatpay = wechatpay;
    this.wechatpay1 = wechatpay1;
    this.wechatpay2 = wechatpay2;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as passing a null parent and false, so the returned root has no parent and no container
   * layout params.
   */
  public static ActivityCreateQrcodeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityCreateQrcodeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate's return value the inflated root rather than parent. Passing
    // parent still lets the root's layout attributes be read against it.
    View root = inflater.inflate(R.layout.activity_create_qrcode, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every one of the twelve ids is required. Lookup order decides which id is named when several
   * are missing: if ll_sms and mTvFeeName are both absent, the message names ll_sms.
   */
  public static ActivityCreateQrcodeBinding bind(View rootView) {
    // A missing view leaves the block with its id still in "id".
    int id;
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.ll_copy_link;
      LinearLayout llCopyLink = ViewBindings.findChildViewById(rootView, id);
      if (llCopyLink == null) {
        break missingId;
      }

      id = R.id.ll_save;
      LinearLayout llSave = ViewBindings.findChildViewById(rootView, id);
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

      // This id is checked here but not in the activity_create_qrcode2 binding, so the two layouts
      // are not interchangeable.
      id = R.id.ll_wework_share;
      LinearLayout llWeworkShare = ViewBindings.findChildViewById(rootView, id);
      if (llWeworkShare == null) {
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

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new ActivityCreateQrcodeBinding((LinearLayout) rootView, imageView, llCopyLink, llSave,
          llSms, llWechatShare, llWeworkShare, mTvAmount, mTvAreaName, mTvFeeName, wechatpay,
          wechatpay1, wechatpay2);
    }
    // Converts the last id tried into its resource name for the message; an id with no name makes
    // getResourceName throw Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
