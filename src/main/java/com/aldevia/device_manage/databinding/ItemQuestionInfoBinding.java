/*
 * Abstract binding for the item_question_info layout, holding its single title TextView and the
 * QuestionInfo the row shows. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * this layout, and bind wraps a view already inflated from it. A concrete subclass supplies
 * setQuestionInfo and copies the title into tvTitle.
 */
package com.aldevia.device_manage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aldevia.device_manage.R;
import com.aldevia.device_manage.ui.knowledge.model.QuestionInfo;

public abstract class ItemQuestionInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTitle;

  /**
   * Written by the subclass's setQuestionInfo and returned unchanged by getQuestionInfo, so it
   * stays null until a value is set.
   */
  @Bindable
  protected QuestionInfo mQuestionInfo;

  protected ItemQuestionInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
  }

  public abstract void setQuestionInfo(@Nullable QuestionInfo questionInfo);

  @Nullable
  public QuestionInfo getQuestionInfo() {
    return mQuestionInfo;
  }

  @NonNull
  public static ItemQuestionInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with DataBindingUtil.getDefaultComponent(), so
    // callers need not supply a component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemQuestionInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemQuestionInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemQuestionInfoBinding>inflateInternal(inflater, R.layout.item_question_info, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemQuestionInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned root is not added to any
    // ViewGroup and the caller must place it.
    return ViewDataBinding.<ItemQuestionInfoBinding>inflateInternal(inflater, R.layout.item_question_info, null, false, component);
  }

  public static ItemQuestionInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemQuestionInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_question_info.
    return (ItemQuestionInfoBinding)bind(component, view, R.layout.item_question_info);
  }
}
