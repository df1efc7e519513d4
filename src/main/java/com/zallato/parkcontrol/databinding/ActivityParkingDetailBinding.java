/*
 * Typed access point for the activity_parking_detail layout. Twenty-one final, non-null fields
 * receive the layout's views, among them an EditText, a KeyboardView, two CustomShapeImageView
 * instances and one included LayoutTitlelootoBinding, through the protected constructor that a
 * concrete subclass calls after mapping the inflated tree. The static inflate and bind methods
 * pass R.layout.activity_parking_detail to ViewDataBinding, so the returned instance is already
 * populated. The shorter overloads supply DataBindingUtil's default component.
 */
package com.zallato.parkcontrol.databinding;

import android.inputmethodservice.KeyboardView;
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zallato.parkcontrol.R;
import com.zallato.parkcontrol.utils.CustomShapeImageView;

public abstract class ActivityParkingDetailBinding extends ViewDataBinding {
  @NonNull
  public final EditText editText;

  @NonNull
  public final TextView editTextButtons;

  @NonNull
  public final LinearLayout editTextLayout;

  @NonNull
  public final RelativeLayout editTextRelayout;

  /**
   * A platform keyboard widget from android.inputmethodservice, not an AndroidX view.
   */
  @NonNull
  public final KeyboardView keyboardView;

  @NonNull
  public final ImageView pdCaredit;

  @NonNull
  public final TextView pdCarnum;

  @NonNull
  public final TextView pdCartype;

  /**
   * CustomShapeImageView is the app's own class from its utils package; this type must match the
   * view class the layout declares, or the subclass's cast fails.
   */
  @NonNull
  public final CustomShapeImageView pdImg;

  @NonNull
  public final CustomShapeImageView pdImg2;

  @NonNull
  public final TextView pdMoney;

  @NonNull
  public final TextView pdMoneyTitle;

  @NonNull
  public final TextView pdOuttime;

  @NonNull
  public final RelativeLayout pdOuttimeLayout;

  @NonNull
  public final TextView pdParkname;

  @NonNull
  public final TextView pdParktime;

  @NonNull
  public final TextView pdPay;

  @NonNull
  public final RelativeLayout pdPayLayout;

  @NonNull
  public final TextView pdPoint;

  @NonNull
  public final TextView pdTime;

  /**
   * The only included binding in this layout, whereas the two list screens also include search and
   * empty layouts.
   */
  @NonNull
  public final LayoutTitlelootoBinding titlePd;

  /**
   * Arguments must arrive in exactly this order. Many share a type, such as the TextViews and
   * RelativeLayouts, so a swapped pair still compiles and silently puts the wrong view in a field.
   */
  protected ActivityParkingDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText editText, TextView editTextButtons,
      LinearLayout editTextLayout, RelativeLayout editTextRelayout, KeyboardView keyboardView,
      ImageView pdCaredit, TextView pdCarnum, TextView pdCartype, CustomShapeImageView pdImg,
      CustomShapeImageView pdImg2, TextView pdMoney, TextView pdMoneyTitle, TextView pdOuttime,
      RelativeLayout pdOuttimeLayout, TextView pdParkname, TextView pdParktime, TextView pdPay,
      RelativeLayout pdPayLayout, TextView pdPoint, TextView pdTime,
      LayoutTitlelootoBinding titlePd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editText = editText;
    this.editTextButtons = editTextButtons;
    this.editTextLayout = editTextLayout;
    this.editTextRelayout = editTextRelayout;
    this.keyboardView = keyboardView;
    this.pdCaredit = pdCaredit;
    this.pdCarnum = pdCarnum;
    this.pdCartype = pdCartype;
    this.pdImg = pdImg;
    this.pdImg2 = pdImg2;
    this.pdMoney = pdMoney;
    this.pdMoneyTitle = pdMoneyTitle;
    this.pdOuttime = pdOuttime;
    this.pdOuttimeLayout = pdOuttimeLayout;
    this.pdParkname = pdParkname;
    this.pdParktime = pdParktime;
    this.pdPay = pdPay;
    this.pdPayLayout = pdPayLayout;
    this.pdPoint = pdPoint;
    this.pdTime = pdTime;
    this.titlePd = titlePd;
  }

  /**
   * With attachToParent true the root is added to parent; with a null parent and false the root
   * comes back detached.
   */
  public static ActivityParkingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityParkingDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds a view already inflated from activity_parking_detail rather than creating a new tree.
   */
  public static ActivityParkingDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityParkingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivityParkingDetailBinding>inflateInternal(inflater, R.layout.activity_parking_detail, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ActivityParkingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityParkingDetailBinding>inflateInternal(inflater, R.layout.activity_parking_detail, null, false, component);
  }

  @Deprecated
  public static ActivityParkingDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the base bind returns the binding class tied to this layout id.
    return (ActivityParkingDetailBinding)bind(component, view, R.layout.activity_parking_detail);
  }
}
