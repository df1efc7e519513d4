/*
 * Declares the typed view holder for the scan-failed screen layout
 * R.layout.activity_scan_code_failed: a rescan button, an image, two text views and the included
 * title bar's binding. It binds no variables. The static inflate and bind methods pass the layout
 * id to the data binding library, which builds the concrete subclass and fills these fields
 * through the protected constructor.
 */
package com.aldevia.device_manage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.aldevia.device_manage.R;

public abstract class ActivityScanCodeFailedBinding extends ViewDataBinding {
  public final android.widget.Button btnRescan;

  public final android.widget.ImageView ivScanFailed;

  /**
   * Binding of the included title bar layout, not a view.
   */
  public final LayoutTitleBarBinding titleBar;

  public final TextView tvCannotIdentifyCode;

  public final TextView tvFailedTips;

  /**
   * Only stores references; the views already exist when the library calls this.
   */
  protected ActivityScanCodeFailedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnRescan, ImageView ivScanFailed, LayoutTitleBarBinding titleBar,
      TextView tvCannotIdentifyCode, TextView tvFailedTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRescan = btnRescan;
    this.ivScanFailed = ivScanFailed;
    this.titleBar = titleBar;
    this.tvCannotIdentifyCode = tvCannotIdentifyCode;
    this.tvFailedTips = tvFailedTips;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the caller adds the root
   * view itself.
   */
  public static ActivityScanCodeFailedBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityScanCodeFailedBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate overload reaches inflateInternal here with the fixed layout id, and the result
   * is cast to this type.
   */
  @Deprecated
  public static ActivityScanCodeFailedBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (ActivityScanCodeFailedBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_scan_code_failed, root, attachToRoot, component);
  }

  @Deprecated
  public static ActivityScanCodeFailedBinding inflate(LayoutInflater inflater,
      Object component) {
    return (ActivityScanCodeFailedBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_scan_code_failed, null, false, component);
  }

  public static ActivityScanCodeFailedBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityScanCodeFailedBinding bind(View view, Object component) {
    return (ActivityScanCodeFailedBinding)bind(component, view, R.layout.activity_scan_code_failed);
  }
}
