/*
 * Typed base for the item_task_classify layout: it holds final references to eighteen of the
 * layout's views and to the TaskShow the row displays. The constructor receives those views from
 * the implementation in the same alphabetical order as the fields. setClassifySpace is left
 * abstract for the implementation to define. The static inflate and bind overloads supply the
 * default component when none is given and pass R.layout.item_task_classify to ViewDataBinding.
 */
package com.aldevia.device_manage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aldevia.device_manage.R;
import com.aldevia.device_manage.ui.task.model.TaskShow;

/**
 * Binding for the item_task_classify layout: one task of a space with its state, times, staff and
 * action button.
 */
public abstract class ItemTaskClassifyBinding extends ViewDataBinding {
  /**
   * Held as a LinearLayout, so layout methods such as setOrientation work on it without a cast.
   */
  @NonNull
  public final LinearLayout commitTimeLayout;

  @NonNull
  public final TextView commitTimeTipsTv;

  @NonNull
  public final TextView commitTimeTv;

  /**
   * Typed only as View, so only View methods such as setVisibility apply without a cast.
   */
  @NonNull
  public final View divideLine;

  @NonNull
  public final LinearLayout finishTimeLayout;

  @NonNull
  public final TextView finishTimeTv;

  @NonNull
  public final LinearLayout itemtaskclassifyLinItem;

  /**
   * A TextView rather than a Button, so taps are handled through View.setOnClickListener like any
   * other view.
   */
  @NonNull
  public final TextView itemtaskclassifyTvButton;

  @NonNull
  public final TextView itemtaskclassifyTvDevide;

  @NonNull
  public final TextView itemtaskclassifyTvEnd;

  @NonNull
  public final TextView itemtaskclassifyTvPerson;

  @NonNull
  public final LinearLayout itemtaskclassifyTvPersonLayout;

  @NonNull
  public final TextView itemtaskclassifyTvState;

  @NonNull
  public final TextView itemtaskclassifyTvTime;

  @NonNull
  public final TextView itemtaskclassifyTvTimelimit;

  /**
   * Typed as View, like divideLine, so only View methods apply here without a cast.
   */
  @NonNull
  public final View itemtaskclassifyV;

  @NonNull
  public final LinearLayout staffLayout;

  @NonNull
  public final TextView staffTv;

  @Bindable
  protected TaskShow mClassifySpace;

  protected ItemTaskClassifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout commitTimeLayout, TextView commitTimeTipsTv, TextView commitTimeTv,
      View divideLine, LinearLayout finishTimeLayout, TextView finishTimeTv,
      LinearLayout itemtaskclassifyLinItem, TextView itemtaskclassifyTvButton,
      TextView itemtaskclassifyTvDevide, TextView itemtaskclassifyTvEnd,
      TextView itemtaskclassifyTvPerson, LinearLayout itemtaskclassifyTvPersonLayout,
      TextView itemtaskclassifyTvState, TextView itemtaskclassifyTvTime,
      TextView itemtaskclassifyTvTimelimit, View itemtaskclassifyV, LinearLayout staffLayout,
      TextView staffTv) {
    // _localFieldCount sizes the array of observable-field listeners the implementation may
    // register.
    super(_bindingComponent, _root, _localFieldCount);
    // Each argument is stored as is. Many parameters share the type TextView, so swapping two of
    // them in the subclass's call still compiles but wires the wrong view to a field.
    this.commitTimeLayout = commitTimeLayout;
    this.commitTimeTipsTv = commitTimeTipsTv;
    this.commitTimeTv = commitTimeTv;
    this.divideLine = divideLine;
    this.finishTimeLayout = finishTimeLayout;
    this.finishTimeTv = finishTimeTv;
    this.itemtaskclassifyLinItem = itemtaskclassifyLinItem;
    this.itemtaskclassifyTvButton = itemtaskclassifyTvButton;
    this.itemtaskclassifyTvDevide = itemtaskclassifyTvDevide;
    this.itemtaskclassifyTvEnd = itemtaskclassifyTvEnd;
    this.itemtaskclassifyTvPerson = itemtaskclassifyTvPerson;
    this.itemtaskclassifyTvPersonLayout = itemtaskclassifyTvPersonLayout;
    this.itemtaskclassifyTvState = itemtaskclassifyTvState;
    this.itemtaskclassifyTvTime = itemtaskclassifyTvTime;
    this.itemtaskclassifyTvTimelimit = itemtaskclassifyTvTimelimit;
    this.itemtaskclassifyV = itemtaskclassifyV;
    this.staffLayout = staffLayout;
    this.staffTv = staffTv;
  }

  /**
   * Declared here so callers can set the row's data through this base type without knowing the
   * implementation class.
   */
  public abstract void setClassifySpace(@Nullable TaskShow classifySpace);

  @Nullable
  public TaskShow getClassifySpace() {
    // Returns the stored field directly and does not read anything back from the views.
    return mClassifySpace;
  }

  @NonNull
  public static ItemTaskClassifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Resolves the default component, which may be null, and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTaskClassifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // component is the DataBindingComponent that supplies binding adapters and may be null; the
    // result is typed by the layout id given here.
    return ViewDataBinding.<ItemTaskClassifyBinding>inflateInternal(inflater, R.layout.item_task_classify, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTaskClassifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTaskClassifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Creates a detached tree: with no parent and attachToRoot false, the caller is responsible
    // for placing getRoot().
    return ViewDataBinding.<ItemTaskClassifyBinding>inflateInternal(inflater, R.layout.item_task_classify, null, false, component);
  }

  public static ItemTaskClassifyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTaskClassifyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on item_task_classify producing an ItemTaskClassifyBinding; view should be
    // that layout's root.
    return (ItemTaskClassifyBinding)bind(component, view, R.layout.item_task_classify);
  }
}
