/*
 * Declares the view fields and the model and click variables for the activity_staff_entry layout,
 * leaving setModel and setClick to a concrete subclass. The getters return whatever has been
 * stored in mModel and mClick. Static inflate methods create the views through
 * ViewDataBinding.inflateInternal, and bind attaches to views that are already inflated. Overloads
 * without a component pass DataBindingUtil's default component.
 */
package ai.galbevel.aidoorsdk.databinding;

import ai.galbevel.aidoorsdk.R;
import ai.galbevel.aidoorsdk.customui.CommonTitleBar;
import ai.galbevel.aidoorsdk.staffentry.model.StaffEntryModel;
import ai.galbevel.aidoorsdk.staffentry.view.StaffEntryActivity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Each view field is final and assigned once in the constructor, annotated non-null.
 */
public abstract class ActivityStaffEntryBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout batchPwdLayout;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final TextView communityTv;

  @NonNull
  public final TextView editTv;

  @NonNull
  public final RelativeLayout etRl;

  @NonNull
  public final RecyclerView resultRv;

  @NonNull
  public final ConstraintLayout searchContentCl;

  @NonNull
  public final TextView searchEt;

  @NonNull
  public final ImageView searchHintIv;

  @NonNull
  public final ConstraintLayout searchResultCl;

  @NonNull
  public final ConstraintLayout searchTopCl;

  @NonNull
  public final CommonTitleBar staffTitleBar;

  @NonNull
  public final TextView staffTv;

  @NonNull
  public final View statusBarView;

  @NonNull
  public final TextView submitTv;

  @NonNull
  public final TextView totalTv;

  /**
   * Backing stores for the two variables, written by the subclass's setters and read by the
   * getters below.
   */
  protected StaffEntryModel mModel;

  protected StaffEntryActivity mClick;

  /**
   * Only stores the views in the order given. _localFieldCount tells the runtime how many
   * observable fields a subclass will register.
   */
  protected ActivityStaffEntryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout batchPwdLayout, TextView cancelTv, TextView communityTv, TextView editTv,
      RelativeLayout etRl, RecyclerView resultRv, ConstraintLayout searchContentCl, TextView searchEt,
      ImageView searchHintIv, ConstraintLayout searchResultCl, ConstraintLayout searchTopCl,
      CommonTitleBar staffTitleBar, TextView staffTv, View statusBarView, TextView submitTv,
      TextView totalTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.batchPwdLayout = batchPwdLayout;
    this.cancelTv = cancelTv;
    this.communityTv = communityTv;
    this.editTv = editTv;
    this.etRl = etRl;
    this.resultRv = resultRv;
    this.searchContentCl = searchContentCl;
    this.searchEt = searchEt;
    this.searchHintIv = searchHintIv;
    this.searchResultCl = searchResultCl;
    this.searchTopCl = searchTopCl;
    this.staffTitleBar = staffTitleBar;
    this.staffTv = staffTv;
    this.statusBarView = statusBarView;
    this.submitTv = submitTv;
    this.totalTv = totalTv;
  }

  public abstract void setModel(@Nullable StaffEntryModel model);

  @Nullable
  public StaffEntryModel getModel() {
    return mModel;
  }

  public abstract void setClick(@Nullable StaffEntryActivity click);

  @Nullable
  public StaffEntryActivity getClick() {
    return mClick;
  }

  @NonNull
  public static ActivityStaffEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so a component set globally through DataBindingUtil
    // applies here.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStaffEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_staff_entry, attaching it to root only when attachToRoot
    // is true, and returns the binding the runtime creates for that layout.
    return ViewDataBinding.<ActivityStaffEntryBinding>inflateInternal(inflater, R.layout.activity_staff_entry, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityStaffEntryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout is not attached and no parent layout params apply.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStaffEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityStaffEntryBinding>inflateInternal(inflater, R.layout.activity_staff_entry, null, false, component);
  }

  public static ActivityStaffEntryBinding bind(@NonNull View view) {
    // Uses the default component, like the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityStaffEntryBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root view of an activity_staff_entry layout. The cast fails with
    // ClassCastException if the runtime returns a binding of another type.
    return (ActivityStaffEntryBinding)bind(component, view, R.layout.activity_staff_entry);
  }
}
