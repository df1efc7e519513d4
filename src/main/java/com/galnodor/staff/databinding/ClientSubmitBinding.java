/*
 * Binds the client_submit layout, whose RelativeLayout root must hold nineteen children: twelve
 * TextViews, five LinearLayouts, a CheckBox and a TitleBarDj. inflate builds the view tree and
 * passes the root to bind. bind checks each id against the root and only then calls the private
 * constructor. Every field has passed that null check, so callers can read any public field
 * without testing it, and no object is built when even one child is absent.
 */
package com.galnodor.staff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galnodor.common.widget.TitleBarDj;
import com.galnodor.staff.R;

import k0.a_2;
import k0.b_2;

public final class ClientSubmitBinding implements a_2 {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView addressTv;

  @NonNull
  public final CheckBox isCheck;

  @NonNull
  public final LinearLayout llExtra;

  @NonNull
  public final LinearLayout llc1;

  @NonNull
  public final LinearLayout llc2;

  @NonNull
  public final TextView moneyTv;

  @NonNull
  public final LinearLayout myCoupon;

  @NonNull
  public final LinearLayout myRemark;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView productNameTv;

  @NonNull
  public final TextView saveBtn;

  @NonNull
  public final TextView serviceNumTv;

  @NonNull
  public final TextView serviceTimeTv;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TitleBarDj titleBar;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvServiceTitle;

  @NonNull
  public final TextView typeTv;

  /**
   * Takes the root plus the nineteen children in the order bind finds them. Adding a view to the
   * layout means adding a field, a parameter here and a lookup in bind.
   */
  private ClientSubmitBinding(@NonNull RelativeLayout rootView, @NonNull TextView addressTv,
      @NonNull CheckBox isCheck, @NonNull LinearLayout llExtra, @NonNull LinearLayout llc1,
      @NonNull LinearLayout llc2, @NonNull TextView moneyTv, @NonNull LinearLayout myCoupon,
      @NonNull LinearLayout myRemark, @NonNull TextView nameTv, @NonNull TextView productNameTv,
      @NonNull TextView saveBtn, @NonNull TextView serviceNumTv, @NonNull TextView serviceTimeTv,
      @NonNull TextView timeTv, @NonNull TitleBarDj titleBar, @NonNull TextView tvAgreement,
      @NonNull TextView tvRemark, @NonNull TextView tvServiceTitle, @NonNull TextView typeTv) {
    this.rootView = rootView;
    this.addressTv = addressTv;
    this.isCheck = isCheck;
    this.llExtra = llExtra;
    this.llc1 = llc1;
    this.llc2 = llc2;
    this.moneyTv = moneyTv;
    this.myCoupon = myCoupon;
    this.myRemark = myRemark;
    this.nameTv = nameTv;
    this.productNameTv = productNameTv;
    this.saveBtn = saveBtn;
    this.serviceNumTv = serviceNumTv;
    this.serviceTimeTv = serviceTimeTv;
    this.timeTv = timeTv;
    this.titleBar = titleBar;
    this.tvAgreement = tvAgreement;
    this.tvRemark = tvRemark;
    this.tvServiceTitle = tvServiceTitle;
    this.typeTv = typeTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // This is the same object bind received, exposed under its concrete RelativeLayout type.
    return rootView;
  }

  @NonNull
  public static ClientSubmitBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout parameters from a container at inflation time, so
    // whatever adds it later supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClientSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so a given parent is used only to build the root's layout
    // parameters. The addView below does the attaching, and attachToParent true with a null parent
    // calls addView on null.
    View root = inflater.inflate(R.layout.client_submit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClientSubmitBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // Each break leaves this labeled block and skips the return. Control lands after the block
    // with id still holding the id whose lookup returned null.
    missingId: {
      // The checks follow this fixed order. If both saveBtn and typeTv are absent, checking stops
      // at saveBtn and only that name appears in the exception.
      id = R.id.addressTv;
      TextView addressTv = b_2.a(rootView, id);
      if (addressTv == null) {
        break missingId;
      }

      id = R.id.isCheck;
      CheckBox isCheck = b_2.a(rootView, id);
      if (isCheck == null) {
        break missingId;
      }

      id = R.id.ll_extra;
      LinearLayout llExtra = b_2.a(rootView, id);
      if (llExtra == null) {
        break missingId;
      }

      id = R.id.llc1;
      LinearLayout llc1 = b_2.a(rootView, id);
      if (llc1 == null) {
        break missingId;
      }

      id = R.id.llc2;
      LinearLayout llc2 = b_2.a(rootView, id);
      if (llc2 == null) {
        break missingId;
      }

      id = R.id.moneyTv;
      TextView moneyTv = b_2.a(rootView, id);
      if (moneyTv == null) {
        break missingId;
      }

      id = R.id.myCoupon;
      LinearLayout myCoupon = b_2.a(rootView, id);
      if (myCoupon == null) {
        break missingId;
      }

      id = R.id.myRemark;
      LinearLayout myRemark = b_2.a(rootView, id);
      if (myRemark == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = b_2.a(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.productNameTv;
      TextView productNameTv = b_2.a(rootView, id);
      if (productNameTv == null) {
        break missingId;
      }

      id = R.id.saveBtn;
      TextView saveBtn = b_2.a(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.serviceNumTv;
      TextView serviceNumTv = b_2.a(rootView, id);
      if (serviceNumTv == null) {
        break missingId;
      }

      id = R.id.serviceTimeTv;
      TextView serviceTimeTv = b_2.a(rootView, id);
      if (serviceTimeTv == null) {
        break missingId;
      }

      id = R.id.timeTv;
      TextView timeTv = b_2.a(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      // The layout id title_bar maps to the field titleBar, as ll_extra maps to llExtra. Renaming
      // an id in the layout means changing the R.id reference here too.
      id = R.id.title_bar;
      TitleBarDj titleBar = b_2.a(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvAgreement;
      TextView tvAgreement = b_2.a(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tvRemark;
      TextView tvRemark = b_2.a(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tvServiceTitle;
      TextView tvServiceTitle = b_2.a(rootView, id);
      if (tvServiceTitle == null) {
        break missingId;
      }

      id = R.id.typeTv;
      TextView typeTv = b_2.a(rootView, id);
      if (typeTv == null) {
        break missingId;
      }

      // The root is cast only after all nineteen children are found, so a root that is not a
      // RelativeLayout throws ClassCastException rather than the missing-view exception.
      return new ClientSubmitBinding((RelativeLayout) rootView, addressTv, isCheck, llExtra, llc1,
          llc2, moneyTv, myCoupon, myRemark, nameTv, productNameTv, saveBtn, serviceNumTv,
          serviceTimeTv, timeTv, titleBar, tvAgreement, tvRemark, tvServiceTitle, typeTv);
    }
    // getResourceName gives the id in its full package:type/entry form, so a missing save view
    // yields a message ending in id/saveBtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
