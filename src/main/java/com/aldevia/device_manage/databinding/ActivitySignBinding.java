/*
 * Declares the typed view fields and the single isShowSign variable for the activity_sign layout,
 * plus the static entry points that create or attach a binding for it. Each inflate and bind
 * overload without a component fills in the default DataBindingComponent and calls its deprecated
 * variant. That variant hands R.layout.activity_sign to ViewDataBinding, so that a concrete
 * subclass fills these fields and implements setIsShowSign.
 */
package com.aldevia.device_manage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aldevia.device_manage.R;

public abstract class ActivitySignBinding extends ViewDataBinding {

  /**
   * Backing value for the isShowSign variable. It stays null until a setter runs, and
   * getIsShowSign returns it unchanged.
   */
  protected Boolean mIsShowSign;

  public final Button btnCommit;

  public final ConstraintLayout clEvaluate;

  public final EditText etEvaluate;

  public final ImageView ivSign;

  public final LayoutTitleBarBinding titleBar;

  public final TextView tvAddSign;

  public final TextView tvEvaluateCount;

  public final TextView tvEvaluateTitle;

  public final TextView tvTitleSign;

  /**
   * Each view argument is stored once in a final field, so the hierarchy must be fully mapped
   * before this constructor runs.
   */
  protected ActivitySignBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCommit, ConstraintLayout clEvaluate, EditText etEvaluate, ImageView ivSign,
      LayoutTitleBarBinding titleBar, TextView tvAddSign, TextView tvEvaluateCount,
      TextView tvEvaluateTitle, TextView tvTitleSign) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCommit = btnCommit;
    this.clEvaluate = clEvaluate;
    this.etEvaluate = etEvaluate;
    this.ivSign = ivSign;
    this.titleBar = titleBar;
    this.tvAddSign = tvAddSign;
    this.tvEvaluateCount = tvEvaluateCount;
    this.tvEvaluateTitle = tvEvaluateTitle;
    this.tvTitleSign = tvTitleSign;
  }

  public abstract void setIsShowSign(Boolean isShowSign);

  public Boolean getIsShowSign() {
    return mIsShowSign;
  }

  public static ActivitySignBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Passes the default component on; the deprecated four-argument overload does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySignBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<ActivitySignBinding>inflateInternal(inflater, R.layout.activity_sign, root, attachToRoot, component);
  }

  public static ActivitySignBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySignBinding inflate(LayoutInflater inflater, Object component) {
    // With no parent and attachToRoot false, the root comes back detached and its layout
    // attributes are not turned into LayoutParams.
    return ViewDataBinding.<ActivitySignBinding>inflateInternal(inflater, R.layout.activity_sign, null, false, component);
  }

  public static ActivitySignBinding bind(View view) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySignBinding bind(View view, Object component) {
    // The view must be the root of an inflated activity_sign layout, because the cast assumes the
    // lookup produced this type.
    return (ActivitySignBinding)bind(component, view, R.layout.activity_sign);
  }
}
