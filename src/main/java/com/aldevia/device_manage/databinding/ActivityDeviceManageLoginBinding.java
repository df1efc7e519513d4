/*
 * Holds typed references to the views of the activity_device_manage_login layout: two text fields
 * and six buttons, set once by the protected constructor. The static inflate and bind overloads
 * without a component pass DataBindingUtil's default component on to the component-taking ones,
 * which inflate R.layout.activity_device_manage_login or wrap an existing root of it.
 */
package com.aldevia.device_manage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aldevia.device_manage.R;

/**
 * Binding for the activity_device_manage_login layout: account and password fields and the login
 * buttons.
 */
public abstract class ActivityDeviceManageLoginBinding extends ViewDataBinding {
  /**
   * Text field with id account.
   */
  @NonNull
  public final EditText account;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final Button btnLoginGuixin;

  @NonNull
  public final Button btnManagerLogin;

  @NonNull
  public final Button btnOuterAutoLogin;

  @NonNull
  public final Button btnOuterLogin;

  @NonNull
  public final Button btnStaffLogin;

  /**
   * Text field with id password.
   */
  @NonNull
  public final EditText password;

  /**
   * Subclasses must pass the views in this parameter order, which is the alphabetical order of the
   * field names.
   */
  protected ActivityDeviceManageLoginBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText account, Button btnLogin, Button btnLoginGuixin,
      Button btnManagerLogin, Button btnOuterAutoLogin, Button btnOuterLogin, Button btnStaffLogin,
      EditText password) {
    super(_bindingComponent, _root, _localFieldCount);
    this.account = account;
    this.btnLogin = btnLogin;
    this.btnLoginGuixin = btnLoginGuixin;
    this.btnManagerLogin = btnManagerLogin;
    this.btnOuterAutoLogin = btnOuterAutoLogin;
    this.btnOuterLogin = btnOuterLogin;
    this.btnStaffLogin = btnStaffLogin;
    this.password = password;
  }

  @NonNull
  public static ActivityDeviceManageLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeviceManageLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Accepts a null root; the inflated tree is attached only when attachToRoot is true.
    return ViewDataBinding.<ActivityDeviceManageLoginBinding>inflateInternal(inflater, R.layout.activity_device_manage_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDeviceManageLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeviceManageLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated without a parent, so the root's XML layout params are not resolved against one.
    return ViewDataBinding.<ActivityDeviceManageLoginBinding>inflateInternal(inflater, R.layout.activity_device_manage_login, null, false, component);
  }

  public static ActivityDeviceManageLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDeviceManageLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated activity_device_manage_login layout for the cast to
    // hold.
    return (ActivityDeviceManageLoginBinding)bind(component, view, R.layout.activity_device_manage_login);
  }
}
