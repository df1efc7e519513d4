/*
 * Holds typed references to the question detail screen's views and to the included title bar
 * binding. The concrete subclass fills these final fields through the protected constructor. The
 * static inflate and bind overloads all target R.layout.activity_question_info_detail, and the
 * shorter ones add the default DataBindingComponent.
 */
package com.aldevia.device_manage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.aldevia.device_manage.R;

/**
 * Binding for the activity_question_info_detail layout: title, date, summary list and the web
 * content of one question.
 */
public abstract class ActivityQuestionInfoDetailBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvTopDesc;

  /**
   * This is a binding, not a View; its views are reached through its own fields.
   */
  @NonNull
  public final LayoutTitleBarBinding titleBar;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WebView wbContent;

  protected ActivityQuestionInfoDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvTopDesc, LayoutTitleBarBinding titleBar, TextView tvDate,
      TextView tvTitle, WebView wbContent) {
    // _localFieldCount is forwarded unchanged and sizes the superclass's table of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.rvTopDesc = rvTopDesc;
    this.titleBar = titleBar;
    this.tvDate = tvDate;
    this.tvTitle = tvTitle;
    this.wbContent = wbContent;
  }

  @NonNull
  public static ActivityQuestionInfoDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default DataBindingComponent, which stays null unless one was set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQuestionInfoDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityQuestionInfoDetailBinding>inflateInternal(inflater, R.layout.activity_question_info_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityQuestionInfoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQuestionInfoDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller adds the root.
    return ViewDataBinding.<ActivityQuestionInfoDetailBinding>inflateInternal(inflater, R.layout.activity_question_info_detail, null, false, component);
  }

  public static ActivityQuestionInfoDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityQuestionInfoDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from this layout.
    return (ActivityQuestionInfoDetailBinding)bind(component, view, R.layout.activity_question_info_detail);
  }
}
