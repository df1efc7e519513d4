/*
 * Declares typed references to the eighteen views of R.layout.activity_search_staff, including one
 * EditText, two TextView cancel controls and one RecyclerView. It also declares two bindable
 * variables: a StaffEntryModel named model and a SearchStaffActivity named clickstaff. Both
 * setters are abstract, so a concrete subclass decides how storing either value triggers a rebind,
 * while the getters just return the stored fields. Static inflate and bind overloads create the
 * binding from this layout; those without a component use DataBindingUtil's default component.
 */
package ai.galbevel.aidoorsdk.databinding;

import ai.galbevel.aidoorsdk.R;
import ai.galbevel.aidoorsdk.customui.CommonTitleBar;
import ai.galbevel.aidoorsdk.staffentry.model.StaffEntryModel;
import ai.galbevel.aidoorsdk.staffentry.view.SearchStaffActivity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * View fields are final and NonNull, while the two variables start null and may remain null.
 */
public abstract class ActivitySearchStaffBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout batchBtnLl;

  @NonNull
  public final TextView cancelSearch;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final ImageView clearSearch;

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

  /**
   * searchEt is the only EditText here; the other text fields are TextViews.
   */
  @NonNull
  public final EditText searchEt;

  @NonNull
  public final ImageView searchHintIv;

  @NonNull
  public final ConstraintLayout searchResultCl;

  @NonNull
  public final ConstraintLayout searchStaffTopCl;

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
   * Marked Bindable, so a change is expected to be announced under the model property id.
   */
  @Bindable
  protected StaffEntryModel mModel;

  /**
   * Holds the activity whose methods layout expressions can reach; a subclass reads it during
   * binding.
   */
  @Bindable
  protected SearchStaffActivity mClickstaff;

  /**
   * The eighteen view arguments are copied into the same-named fields in this order. Many share
   * the TextView or ConstraintLayout type, so a misordered subclass call would still compile.
   */
  protected ActivitySearchStaffBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout batchBtnLl, TextView cancelSearch, TextView cancelTv, ImageView clearSearch,
      TextView communityTv, TextView editTv, RelativeLayout etRl, RecyclerView resultRv,
      ConstraintLayout searchContentCl, EditText searchEt, ImageView searchHintIv,
      ConstraintLayout searchResultCl, ConstraintLayout searchStaffTopCl,
      CommonTitleBar staffTitleBar, TextView staffTv, View statusBarView, TextView submitTv,
      TextView totalTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.batchBtnLl = batchBtnLl;
    this.cancelSearch = cancelSearch;
    this.cancelTv = cancelTv;
    this.clearSearch = clearSearch;
    this.communityTv = communityTv;
    this.editTv = editTv;
    this.etRl = etRl;
    this.resultRv = resultRv;
    this.searchContentCl = searchContentCl;
    this.searchEt = searchEt;
    this.searchHintIv = searchHintIv;
    this.searchResultCl = searchResultCl;
    this.searchStaffTopCl = searchStaffTopCl;
    this.staffTitleBar = staffTitleBar;
    this.staffTv = staffTv;
    this.statusBarView = statusBarView;
    this.submitTv = submitTv;
    this.totalTv = totalTv;
  }

  /**
   * The subclass defines how storing the model schedules a rebind; null is accepted.
   */
  public abstract void setModel(@Nullable StaffEntryModel model);

  @Nullable
  public StaffEntryModel getModel() {
    // Returns the last stored model, or null if none has been set.
    return mModel;
  }

  /**
   * Abstract so that setting clickstaff goes through the subclass's rebind bookkeeping.
   */
  public abstract void setClickstaff(@Nullable SearchStaffActivity clickstaff);

  @Nullable
  public SearchStaffActivity getClickstaff() {
    // Returns the last stored activity, or null before any set call.
    return mClickstaff;
  }

  @NonNull
  public static ActivitySearchStaffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot chooses between adding the hierarchy to root and only borrowing root's layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySearchStaffBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent through the two-argument component overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchStaffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Each inflate path reaches inflateInternal with R.layout.activity_search_staff.
    return ViewDataBinding.<ActivitySearchStaffBinding>inflateInternal(inflater, R.layout.activity_search_staff, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivitySearchStaffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with no attach leaves the caller to add the returned root view to a container.
    return ViewDataBinding.<ActivitySearchStaffBinding>inflateInternal(inflater, R.layout.activity_search_staff, null, false, component);
  }

  public static ActivitySearchStaffBinding bind(@NonNull View view) {
    // The view must have been inflated from activity_search_staff.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySearchStaffBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the base bind call maps this layout id to this binding class.
    return (ActivitySearchStaffBinding)bind(component, view, R.layout.activity_search_staff);
  }
}
