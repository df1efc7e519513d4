/*
 * Abstract binding for the item_power_task_detile layout, exposing the row's background, two
 * constraint Groups, an edit field, an edit icon, a nested RecyclerView and five text views. It
 * also holds one bindable PowerTaskDetailEntity. The static factories inflate the layout or bind
 * an existing view through ViewDataBinding with R.layout.item_power_task_detile, using the default
 * component when none is given. Binding itself fills only the title and the read-number text.
 * Calling code handles editing, saving and switching between groups through these fields.
 */
package com.aldevia.device_manage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.aldevia.device_manage.R;
import com.aldevia.device_manage.ui.power.model.PowerTaskDetailEntity;

public abstract class ItemPowerTaskDetileBinding extends ViewDataBinding {
  /**
   * Root view of the layout, taken from slot 0 rather than a separate root field.
   */
  @NonNull
  public final ConstraintLayout clBg;

  /**
   * Constraint Group, so showing or hiding it changes the visibility of all its member views
   * together.
   */
  @NonNull
  public final Group clClose;

  /**
   * Second Group over another set of views; binding never touches either group's visibility.
   */
  @NonNull
  public final Group clExpand;

  /**
   * Input field for a reading; binding does not fill it, so callers must copy values in and out
   * themselves.
   */
  @NonNull
  public final EditText etReadNum;

  @NonNull
  public final ImageView ivEdit;

  /**
   * Nested list whose adapter and layout manager must be set by the caller.
   */
  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final TextView tvClickInput;

  @NonNull
  public final TextView tvModifyReadNum;

  /**
   * Receives the formatted record value during binding.
   */
  @NonNull
  public final TextView tvReadNum;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvStaffNameTitle;

  /**
   * Receives the entity's device full name during binding.
   */
  @NonNull
  public final TextView tvTitle;

  /**
   * Entity last given to setEnergyTask, read by the implementation on each binding pass.
   */
  @Bindable
  protected PowerTaskDetailEntity mEnergyTask;

  /**
   * Receives views already located by the implementation and only stores them in these fields.
   */
  protected ItemPowerTaskDetileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clBg, Group clClose, Group clExpand, EditText etReadNum, ImageView ivEdit,
      RecyclerView rvContent, TextView tvClickInput, TextView tvModifyReadNum, TextView tvReadNum,
      TextView tvSave, TextView tvStaffNameTitle, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBg = clBg;
    this.clClose = clClose;
    this.clExpand = clExpand;
    this.etReadNum = etReadNum;
    this.ivEdit = ivEdit;
    this.rvContent = rvContent;
    this.tvClickInput = tvClickInput;
    this.tvModifyReadNum = tvModifyReadNum;
    this.tvReadNum = tvReadNum;
    this.tvSave = tvSave;
    this.tvStaffNameTitle = tvStaffNameTitle;
    this.tvTitle = tvTitle;
  }

  /**
   * Implementations mark the entity dirty and schedule a rebind rather than updating views at
   * once.
   */
  public abstract void setEnergyTask(@Nullable PowerTaskDetailEntity energyTask);

  @Nullable
  public PowerTaskDetailEntity getEnergyTask() {
    return mEnergyTask;
  }

  @NonNull
  public static ItemPowerTaskDetileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Convenience overload that supplies the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPowerTaskDetileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout params and the row is not added to it.
    return ViewDataBinding.<ItemPowerTaskDetileBinding>inflateInternal(inflater, R.layout.item_power_task_detile, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPowerTaskDetileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPowerTaskDetileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so no container layout params are applied.
    return ViewDataBinding.<ItemPowerTaskDetileBinding>inflateInternal(inflater, R.layout.item_power_task_detile, null, false, component);
  }

  public static ItemPowerTaskDetileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPowerTaskDetileBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from item_power_task_detile, since bind picks the
    // implementation by layout id.
    return (ItemPowerTaskDetileBinding)bind(component, view, R.layout.item_power_task_detile);
  }
}
