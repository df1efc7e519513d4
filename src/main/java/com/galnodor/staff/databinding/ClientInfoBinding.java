/*
 * Binds the client_info layout, whose root is a RelativeLayout, to typed fields for the birthday,
 * mobile and sex text views, the name edit field, the head image, the back icon, the title bar and
 * the save row. Callers either inflate through one of the two overloads or pass an existing view
 * to bind. Both inflate overloads finish in bind, which checks for all eleven child ids under the
 * root and throws on the first one missing. Because every field is final and checked for null in
 * bind, the binding is either complete or never created.
 */
package com.galnodor.staff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galnodor.staff.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ClientInfoBinding implements ViewBinding {
  /**
   * Unlike most of the layouts here, the root is a RelativeLayout, so getRoot returns that type
   * and bind casts to it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView birthdayTv;

  @NonNull
  public final LinearLayout headLl;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivUserHead;

  @NonNull
  public final TextView moblieTv;

  @NonNull
  public final EditText nmeEt;

  /**
   * A separate RelativeLayout found by id inside the root. It is not the root itself.
   */
  @NonNull
  public final RelativeLayout reTitle;

  @NonNull
  public final LinearLayout saveLl;

  @NonNull
  public final TextView sexTv;

  @NonNull
  public final LinearLayout top;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so construction only happens inside bind after every child lookup has returned a
   * view.
   */
  private ClientInfoBinding(@NonNull RelativeLayout rootView, @NonNull TextView birthdayTv,
      @NonNull LinearLayout headLl, @NonNull ImageView ivBack, @NonNull ImageView ivUserHead,
      @NonNull TextView moblieTv, @NonNull EditText nmeEt, @NonNull RelativeLayout reTitle,
      @NonNull LinearLayout saveLl, @NonNull TextView sexTv, @NonNull LinearLayout top,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.birthdayTv = birthdayTv;
    this.headLl = headLl;
    this.ivBack = ivBack;
    this.ivUserHead = ivUserHead;
    this.moblieTv = moblieTv;
    this.nmeEt = nmeEt;
    this.reTitle = reTitle;
    this.saveLl = saveLl;
    this.sexTv = sexTv;
    this.top = top;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false). With no parent, the root is created without
   * container layout params.
   */
  @NonNull
  public static ClientInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent with a null parent ends in a NullPointerException from parent.addView.
   */
  @NonNull
  public static ClientInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so the inflater returns the layout root, not parent. Adding it to
    // parent, when requested, is done on the next lines.
    View root = inflater.inflate(R.layout.client_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs the lookups in a fixed order, birthdayTv first and tvTitle last, writing each id into id
   * before searching. If birthdayTv and headLl are present but ivBack is not, the block is left
   * there and the exception reports ivBack.
   */
  @NonNull
  public static ClientInfoBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is reported below.
    int id;
    missingId: {
      id = R.IdResources.birthdayTv;
      TextView birthdayTv = ViewBindings.findChildViewById(rootView, id);
      if (birthdayTv == null) {
        break missingId;
      }

      id = R.IdResources.headLl;
      LinearLayout headLl = ViewBindings.findChildViewById(rootView, id);
      if (headLl == null) {
        break missingId;
      }

      id = R.IdResources.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.IdResources.ivUserHead;
      ImageView ivUserHead = ViewBindings.findChildViewById(rootView, id);
      if (ivUserHead == null) {
        break missingId;
      }

      id = R.IdResources.moblieTv;
      TextView moblieTv = ViewBindings.findChildViewById(rootView, id);
      if (moblieTv == null) {
        break missingId;
      }

      id = R.IdResources.nmeEt;
      EditText nmeEt = ViewBindings.findChildViewById(rootView, id);
      if (nmeEt == null) {
        break missingId;
      }

      id = R.IdResources.reTitle;
      RelativeLayout reTitle = ViewBindings.findChildViewById(rootView, id);
      if (reTitle == null) {
        break missingId;
      }

      id = R.IdResources.saveLl;
      LinearLayout saveLl = ViewBindings.findChildViewById(rootView, id);
      if (saveLl == null) {
        break missingId;
      }

      id = R.IdResources.sexTv;
      TextView sexTv = ViewBindings.findChildViewById(rootView, id);
      if (sexTv == null) {
        break missingId;
      }

      id = R.IdResources.top;
      LinearLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.IdResources.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // ClassCastException results here if the root passed in is not a RelativeLayout.
      return new ClientInfoBinding((RelativeLayout) rootView, birthdayTv, headLl, ivBack,
          ivUserHead, moblieTv, nmeEt, reTitle, saveLl, sexTv, top, tvTitle);
    }
    // The resource name gives a readable package:type/entry label, so the message identifies the
    // missing view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
