/*
 * Declares typed view handles and the progress property for the offline question-info screen,
 * along with static entry points that inflate or bind activity_question_info_offline. Every
 * inflate and bind overload ends in the library's inflateInternal or bind with this layout id. The
 * shorter forms fill in the default DataBindingComponent. The concrete subclass supplies the view
 * references through the protected constructor and implements setProgress.
 */
package com.aldevia.device_manage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.aldevia.device_manage.R;

/**
 * Binding for the activity_question_info_offline layout: question counts, update time and the
 * offline download button with its progress row.
 */
public abstract class ActivityQuestionInfoOfflineBinding extends ViewDataBinding {
  @NonNull
  public final Button btnOfflineDownload;

  @NonNull
  public final LinearLayout llDownloading;

  @NonNull
  public final LayoutTitleBarBinding titleBar;

  @NonNull
  public final TextView tvDownloadedCount;

  @NonNull
  public final TextView tvQuestionCount;

  @NonNull
  public final TextView tvUpdateTime;

  /**
   * getProgress reads this field and only the subclass's setProgress writes it, so it stays null
   * until that runs.
   */
  @Bindable
  protected ObservableInt mProgress;

  /**
   * Each view argument becomes a final public field; _localFieldCount is the number of observable
   * fields the subclass tracks.
   */
  protected ActivityQuestionInfoOfflineBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnOfflineDownload, LinearLayout llDownloading,
      LayoutTitleBarBinding titleBar, TextView tvDownloadedCount, TextView tvQuestionCount,
      TextView tvUpdateTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOfflineDownload = btnOfflineDownload;
    this.llDownloading = llDownloading;
    this.titleBar = titleBar;
    this.tvDownloadedCount = tvDownloadedCount;
    this.tvQuestionCount = tvQuestionCount;
    this.tvUpdateTime = tvUpdateTime;
  }

  /**
   * The subclass decides what storing the value involves and whether it triggers any rebind.
   */
  public abstract void setProgress(@Nullable ObservableInt progress);

  @Nullable
  public ObservableInt getProgress() {
    return mProgress;
  }

  @NonNull
  public static ActivityQuestionInfoOfflineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates using the process-wide default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQuestionInfoOfflineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the returned view is
    // not added to it.
    return ViewDataBinding.<ActivityQuestionInfoOfflineBinding>inflateInternal(inflater, R.layout.activity_question_info_offline, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityQuestionInfoOfflineBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root view is inflated detached and without parent layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQuestionInfoOfflineBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityQuestionInfoOfflineBinding>inflateInternal(inflater, R.layout.activity_question_info_offline, null, false, component);
  }

  /**
   * Expects a view already inflated from activity_question_info_offline, and uses the default
   * component.
   */
  public static ActivityQuestionInfoOfflineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityQuestionInfoOfflineBinding bind(@NonNull View view, @Nullable Object component) {
    // The library returns a plain ViewDataBinding, so the cast narrows it to this type.
    return (ActivityQuestionInfoOfflineBinding)bind(component, view, R.layout.activity_question_info_offline);
  }
}
