/*
 * Declares the binding type for R.layout.activity_alarm_examine: public final fields for five
 * views, bindable adapter and view-model slots, and static factories that inflate the layout or
 * attach to an existing view. The setters are abstract, and the factories go through
 * ViewDataBinding and cast the binding it returns to this type, so callers work with this type
 * only.
 */
package com.calnonia.firecontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnonia.firecontrol.R;
import com.calnonia.firecontrol.adapter.ProcessingResultAdapter;
import com.calnonia.firecontrol.viewmodel.AlarmExamineViewModel;

public abstract class ActivityAlarmExamineBinding extends ViewDataBinding {
  @NonNull
  public final EditText etRemark;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvMenu;

  @NonNull
  public final TextView tvTitle;

  /**
   * Written by the subclass setters; the getters return the last value set, null before any set.
   */
  @Bindable
  protected ProcessingResultAdapter mAdapter;

  @Bindable
  protected AlarmExamineViewModel mVm;

  /**
   * _localFieldCount goes straight to ViewDataBinding; the view arguments are stored once and
   * never reassigned.
   */
  protected ActivityAlarmExamineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etRemark, TextView tvCancel, TextView tvCount, TextView tvMenu, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etRemark = etRemark;
    this.tvCancel = tvCancel;
    this.tvCount = tvCount;
    this.tvMenu = tvMenu;
    this.tvTitle = tvTitle;
  }

  public abstract void setAdapter(@Nullable ProcessingResultAdapter adapter);

  public ProcessingResultAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setVm(@Nullable AlarmExamineViewModel vm);

  public AlarmExamineViewModel getVm() {
    return mVm;
  }

  /**
   * Uses the app's default DataBindingComponent; attachToRoot follows LayoutInflater, where true
   * adds the inflated view to root.
   */
  @NonNull
  public static ActivityAlarmExamineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAlarmExamineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityAlarmExamineBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_alarm_examine, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the root view itself.
   */
  @NonNull
  public static ActivityAlarmExamineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAlarmExamineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityAlarmExamineBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_alarm_examine, null, false, component);
  }

  /**
   * view is expected to be the root of an already inflated activity_alarm_examine layout.
   */
  public static ActivityAlarmExamineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAlarmExamineBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAlarmExamineBinding)ViewDataBinding.bind(component, view, R.layout.activity_alarm_examine);
  }
}
