/*
 * Gives typed access to the views of the activity_question_info layout: a ClearEditText search
 * field, a top TabLayout, the binding of the included title bar, the view vLine, and a ViewPager.
 * The static inflate overloads all end in ViewDataBinding.inflateInternal with this layout id and
 * use DataBindingUtil's default component when none is given. The bind overloads wrap a view that
 * is already inflated. The concrete subclass supplies the views to the protected constructor,
 * which sets each final field once.
 */
package com.aldevia.device_manage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.aldevia.device_manage.R;
import com.aldevia.device_manage.widgets.ClearEditText;

public abstract class ActivityQuestionInfoBinding extends ViewDataBinding {
  @NonNull
  public final ClearEditText etSearch;

  @NonNull
  public final TabLayout tabTop;

  @NonNull
  public final LayoutTitleBarBinding titleBar;

  @NonNull
  public final View vLine;

  @NonNull
  public final ViewPager vpQuestion;

  /**
   * Passes the local field count to ViewDataBinding, which sizes its observer table from it, and
   * then stores the five views.
   */
  protected ActivityQuestionInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ClearEditText etSearch, TabLayout tabTop, LayoutTitleBarBinding titleBar, View vLine,
      ViewPager vpQuestion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.tabTop = tabTop;
    this.titleBar = titleBar;
    this.vLine = vLine;
    this.vpQuestion = vpQuestion;
  }

  @NonNull
  public static ActivityQuestionInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so that both public entry points share the four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityQuestionInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQuestionInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the tree is added to root; otherwise root, which may be null, only
    // supplies layout parameters.
    return ViewDataBinding.<ActivityQuestionInfoBinding>inflateInternal(inflater, R.layout.activity_question_info, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityQuestionInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root view is detached.
    return ViewDataBinding.<ActivityQuestionInfoBinding>inflateInternal(inflater, R.layout.activity_question_info, null, false, component);
  }

  public static ActivityQuestionInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityQuestionInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of an inflated activity_question_info layout; the base
    // bind result is cast to this type.
    return (ActivityQuestionInfoBinding)bind(component, view, R.layout.activity_question_info);
  }
}
