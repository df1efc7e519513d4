/*
 * Holds typed, final references to the views of activity_task_inspect_evaluate and to the included
 * title bar binding, and offers static inflate and bind entry points for that layout. Every
 * inflate and bind overload ends in the library's inflateInternal or bind with this layout id, and
 * the shorter forms use the default DataBindingComponent. The concrete subclass passes the found
 * views and included binding in through the protected constructor.
 */
package com.aldevia.device_manage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aldevia.device_manage.R;

/**
 * Binding for the activity_task_inspect_evaluate layout: verdict, evaluation text with its
 * counter, photos and the next-step button.
 */
public abstract class ActivityTaskInspectEvaluateBinding extends ViewDataBinding {
  @NonNull
  public final Button btnNextStep;

  @NonNull
  public final EditText etEvaluate;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final LinearLayout llImage;

  @NonNull
  public final RadioButton rbQualified;

  /**
   * This is the included title bar's own binding object, not a view.
   */
  @NonNull
  public final LayoutTitleBarBinding titleBar;

  @NonNull
  public final TextView tvEvaluateCount;

  /**
   * Views are assigned once and stay final; the subclass supplies them together with
   * _localFieldCount.
   */
  protected ActivityTaskInspectEvaluateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnNextStep, EditText etEvaluate, ImageView ivAdd,
      LinearLayout llImage, RadioButton rbQualified, LayoutTitleBarBinding titleBar,
      TextView tvEvaluateCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNextStep = btnNextStep;
    this.etEvaluate = etEvaluate;
    this.ivAdd = ivAdd;
    this.llImage = llImage;
    this.rbQualified = rbQualified;
    this.titleBar = titleBar;
    this.tvEvaluateCount = tvEvaluateCount;
  }

  @NonNull
  public static ActivityTaskInspectEvaluateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates using the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTaskInspectEvaluateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the view is returned
    // unattached.
    return ViewDataBinding.<ActivityTaskInspectEvaluateBinding>inflateInternal(inflater, R.layout.activity_task_inspect_evaluate, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTaskInspectEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view comes back detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTaskInspectEvaluateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityTaskInspectEvaluateBinding>inflateInternal(inflater, R.layout.activity_task_inspect_evaluate, null, false, component);
  }

  /**
   * The view must have been inflated from activity_task_inspect_evaluate.
   */
  public static ActivityTaskInspectEvaluateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTaskInspectEvaluateBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the ViewDataBinding returned by the library to this type.
    return (ActivityTaskInspectEvaluateBinding)bind(component, view, R.layout.activity_task_inspect_evaluate);
  }
}
