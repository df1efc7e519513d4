/*
 * Gives typed access to the views of the activity_qr_code_input layout: the confirm button, the
 * code input, the included title bar's binding, and an error TextView. It also declares two
 * bindable ObservableBoolean variables. The getters return whatever was stored, null included. The
 * setters are abstract: the concrete subclass stores the value, observes it and schedules a
 * rebind. The static inflate and bind overloads reach ViewDataBinding with this layout id and
 * DataBindingUtil's default component when none is given.
 */
package com.aldevia.device_manage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.aldevia.device_manage.R;

public abstract class ActivityQrCodeInputBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSure;

  @NonNull
  public final EditText etInputQrCode;

  /**
   * Drives whether btnSure is enabled. It stays null until it is set, and the subclass then treats
   * the value as false.
   */
  @Bindable
  protected ObservableBoolean mButtonEnable;

  /**
   * Drives the boolean that the subclass passes to the visibility adapter for tvQrCodeError; null
   * there counts as false.
   */
  @Bindable
  protected ObservableBoolean mIsShowTips;

  @NonNull
  public final LayoutTitleBarBinding titleBar;

  @NonNull
  public final TextView tvQrCodeError;

  /**
   * Only the views are set here. The two variables start null and are filled in only through their
   * setters.
   */
  protected ActivityQrCodeInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSure, EditText etInputQrCode, LayoutTitleBarBinding titleBar,
      TextView tvQrCodeError) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSure = btnSure;
    this.etInputQrCode = etInputQrCode;
    this.titleBar = titleBar;
    this.tvQrCodeError = tvQrCodeError;
  }

  /**
   * The implementation also registers a listener on the new observable, so later calls to set() on
   * it trigger a rebind.
   */
  public abstract void setButtonEnable(@Nullable ObservableBoolean buttonEnable);

  @Nullable
  public ObservableBoolean getButtonEnable() {
    // Returns the stored observable itself, so a caller can change it with set() without calling
    // the setter again.
    return mButtonEnable;
  }

  public abstract void setIsShowTips(@Nullable ObservableBoolean isShowTips);

  @Nullable
  public ObservableBoolean getIsShowTips() {
    return mIsShowTips;
  }

  @NonNull
  public static ActivityQrCodeInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so both public entry points share the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityQrCodeInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQrCodeInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the tree is added to root; otherwise root, which may be null, only
    // supplies layout parameters.
    return ViewDataBinding.<ActivityQrCodeInputBinding>inflateInternal(inflater, R.layout.activity_qr_code_input, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityQrCodeInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the root view comes back detached.
    return ViewDataBinding.<ActivityQrCodeInputBinding>inflateInternal(inflater, R.layout.activity_qr_code_input, null, false, component);
  }

  public static ActivityQrCodeInputBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityQrCodeInputBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of an inflated activity_qr_code_input layout, and the
    // base result is cast to this type.
    return (ActivityQrCodeInputBinding)bind(component, view, R.layout.activity_qr_code_input);
  }
}
