/*
 * Declares the typed handle for the alarm-detail layout: fifteen non-null view references assigned
 * once in the constructor, plus bindable fields for an AlarmDetailActivity.ClickProxy and an
 * AlarmDetailViewModel. A subclass must implement the setters for those two fields. The static
 * inflate and bind methods build or attach the binding through ViewDataBinding using the
 * activity_alarm_detail layout. Each overload without a component argument falls back to
 * DataBindingUtil's default component.
 */
package com.calnonia.firecontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnonia.firecontrol.R;
import com.calnonia.firecontrol.activity.AlarmDetailActivity;
import com.calnonia.firecontrol.viewmodel.AlarmDetailViewModel;
import com.calnonia.firecontrol.widget.FireTitleBar;
import com.calnonia.firecontrol.widget.ItemSimpleTextView;

public abstract class ActivityAlarmDetailBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flCheck;

  @NonNull
  public final ItemSimpleTextView handleResult;

  @NonNull
  public final ImageView ivMonitoringPhoto;

  @NonNull
  public final ImageView ivUploadPhoto;

  @NonNull
  public final LinearLayout llCheck;

  @NonNull
  public final LinearLayout llConfirm;

  @NonNull
  public final LinearLayout llMonitoringPhoto;

  @NonNull
  public final LinearLayout llUploadPhoto;

  @NonNull
  public final FireTitleBar titlebar;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvCheckTitle;

  @NonNull
  public final ItemSimpleTextView tvGatewayInstallPlace;

  @NonNull
  public final ItemSimpleTextView tvGatewayName;

  @NonNull
  public final ItemSimpleTextView tvHostName;

  @NonNull
  public final ItemSimpleTextView tvLoopAddress;

  /**
   * Protected so the subclass setter can store it; getClick returns the last value stored, which
   * is null until a proxy is set.
   */
  @Bindable
  protected AlarmDetailActivity.ClickProxy mClick;

  @Bindable
  protected AlarmDetailViewModel mVm;

  /**
   * The subclass must pass the views in this exact parameter order after finding them in the
   * inflated layout. Swapping two arguments of the same type, such as two ItemSimpleTextView ones,
   * would still compile but bind the wrong view.
   */
  protected ActivityAlarmDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flCheck, ItemSimpleTextView handleResult, ImageView ivMonitoringPhoto,
      ImageView ivUploadPhoto, LinearLayout llCheck, LinearLayout llConfirm,
      LinearLayout llMonitoringPhoto, LinearLayout llUploadPhoto, FireTitleBar titlebar,
      TextView tvAdd, TextView tvCheckTitle, ItemSimpleTextView tvGatewayInstallPlace,
      ItemSimpleTextView tvGatewayName, ItemSimpleTextView tvHostName,
      ItemSimpleTextView tvLoopAddress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flCheck = flCheck;
    this.handleResult = handleResult;
    this.ivMonitoringPhoto = ivMonitoringPhoto;
    this.ivUploadPhoto = ivUploadPhoto;
    this.llCheck = llCheck;
    this.llConfirm = llConfirm;
    this.llMonitoringPhoto = llMonitoringPhoto;
    this.llUploadPhoto = llUploadPhoto;
    this.titlebar = titlebar;
    this.tvAdd = tvAdd;
    this.tvCheckTitle = tvCheckTitle;
    this.tvGatewayInstallPlace = tvGatewayInstallPlace;
    this.tvGatewayName = tvGatewayName;
    this.tvHostName = tvHostName;
    this.tvLoopAddress = tvLoopAddress;
  }

  /**
   * Left to the subclass, which chooses whether a new proxy marks a dirty bit and requests a
   * rebind.
   */
  public abstract void setClick(@Nullable AlarmDetailActivity.ClickProxy click);

  @Nullable
  public AlarmDetailActivity.ClickProxy getClick() {
    return mClick;
  }

  public abstract void setVm(@Nullable AlarmDetailViewModel vm);

  @Nullable
  public AlarmDetailViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityAlarmDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAlarmDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new view is added to root; with false, root is used only for
    // layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_alarm_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAlarmDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAlarmDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attach, so the returned root has no container layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_alarm_detail, null, false, component);
  }

  public static ActivityAlarmDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAlarmDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_alarm_detail layout for the returned
    // binding to match it.
    return (ActivityAlarmDetailBinding)bind(component, view, R.layout.activity_alarm_detail);
  }
}
