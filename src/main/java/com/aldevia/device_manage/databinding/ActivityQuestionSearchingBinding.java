/*
 * Declares typed handles for the question search screen's views and the static entry points that
 * inflate or bind activity_question_searching. The views are the search field, back icon, result
 * list and result tip. Every inflate and bind overload ends in the library's inflateInternal or
 * bind with this layout id, and the shorter forms fill in the default DataBindingComponent. The
 * concrete subclass passes the found views in through the protected constructor.
 */
package com.aldevia.device_manage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.aldevia.device_manage.R;
import com.aldevia.device_manage.widgets.ClearEditText;

/**
 * Binding for the activity_question_searching layout: search box, result hint and result list.
 */
public abstract class ActivityQuestionSearchingBinding extends ViewDataBinding {
  @NonNull
  public final ClearEditText etSearch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvQuestionInfo;

  @NonNull
  public final TextView tvSearchResultTips;

  /**
   * Views are assigned once here and stay final; _localFieldCount comes from the subclass.
   */
  protected ActivityQuestionSearchingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ClearEditText etSearch, ImageView ivBack, RecyclerView rvQuestionInfo,
      TextView tvSearchResultTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.ivBack = ivBack;
    this.rvQuestionInfo = rvQuestionInfo;
    this.tvSearchResultTips = tvSearchResultTips;
  }

  @NonNull
  public static ActivityQuestionSearchingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates using the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQuestionSearchingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the returned view is not
    // added to it.
    return ViewDataBinding.<ActivityQuestionSearchingBinding>inflateInternal(inflater, R.layout.activity_question_searching, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityQuestionSearchingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root view comes back detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQuestionSearchingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityQuestionSearchingBinding>inflateInternal(inflater, R.layout.activity_question_searching, null, false, component);
  }

  /**
   * The view must have been inflated from activity_question_searching.
   */
  public static ActivityQuestionSearchingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityQuestionSearchingBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the ViewDataBinding returned by the library to this type.
    return (ActivityQuestionSearchingBinding)bind(component, view, R.layout.activity_question_searching);
  }
}
