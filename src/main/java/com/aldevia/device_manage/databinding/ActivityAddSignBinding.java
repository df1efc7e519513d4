/*
 * Gives typed, final references to the eraser image, the included title bar binding and the
 * LinePathView signature view of activity_add_sign. The static inflate and bind factories pass
 * that layout id to ViewDataBinding, which builds the concrete binding. The constructor only
 * stores the references it is handed.
 */
package com.aldevia.device_manage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aldevia.device_manage.R;
import com.aldevia.device_manage.widgets.LinePathView;

public abstract class ActivityAddSignBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivEraser;

  @NonNull
  public final LayoutTitleBarBinding titleBar;

  @NonNull
  public final LinePathView viewSign;

  /**
   * The view arguments are stored in the order given, so a subclass must pass them in this
   * parameter order.
   */
  protected ActivityAddSignBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivEraser, LayoutTitleBarBinding titleBar, LinePathView viewSign) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivEraser = ivEraser;
    this.titleBar = titleBar;
    this.viewSign = viewSign;
  }

  @NonNull
  public static ActivityAddSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the view.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_add_sign, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddSignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view starts detached and its root element's layout parameters are
    // not applied.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_add_sign, null, false, component);
  }

  public static ActivityAddSignBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddSignBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view passed in must come from activity_add_sign.
    return (ActivityAddSignBinding)ViewDataBinding.bind(component, view, R.layout.activity_add_sign);
  }
}
