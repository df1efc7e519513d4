/*
 * Declares the view references for the activity_add_owner_info layout and static factories that
 * inflate or bind it. Each public final field is set once by the constructor and holds one view;
 * there is no bindable variable, so the class only gives typed access to the views. All factories
 * hand the layout id to ViewDataBinding, which builds the concrete binding and supplies the views
 * in constructor order.
 */
package ai.galbevel.aidoorsdk.databinding;

import ai.galbevel.aidoorsdk.R;
import ai.galbevel.aidoorsdk.customui.CommonTitleBar;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityAddOwnerInfoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView addressRightIv;

  @NonNull
  public final ConstraintLayout bottomBtnCl;

  @NonNull
  public final TextView commitFaceBtn;

  @NonNull
  public final CommonTitleBar commonTitleBar5;

  /**
   * Typed as a TextView; among the fields ending in Et only nameEt is an EditText.
   */
  @NonNull
  public final TextView faceEt;

  @NonNull
  public final ImageView faceRightIv;

  /**
   * The only RelativeLayout here; the other row containers are ConstraintLayout.
   */
  @NonNull
  public final RelativeLayout faceRl;

  @NonNull
  public final TextView houseEt;

  @NonNull
  public final ConstraintLayout houseRl;

  @NonNull
  public final EditText nameEt;

  @NonNull
  public final ImageView nameRightIv;

  @NonNull
  public final ConstraintLayout nameRl;

  @NonNull
  public final TextView relationEt;

  @NonNull
  public final ConstraintLayout relationRl;

  @NonNull
  public final TextView sexEt;

  @NonNull
  public final ConstraintLayout sexRl;

  @NonNull
  public final View statusBarView;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final TextView textView17;

  /**
   * Views are passed by position and several share the TextView or ConstraintLayout type, so a
   * subclass must pass them in exactly this order; a swap compiles but fills the wrong field.
   */
  protected ActivityAddOwnerInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView addressRightIv, ConstraintLayout bottomBtnCl, TextView commitFaceBtn,
      CommonTitleBar commonTitleBar5, TextView faceEt, ImageView faceRightIv, RelativeLayout faceRl,
      TextView houseEt, ConstraintLayout houseRl, EditText nameEt, ImageView nameRightIv,
      ConstraintLayout nameRl, TextView relationEt, ConstraintLayout relationRl, TextView sexEt,
      ConstraintLayout sexRl, View statusBarView, TextView textView13, TextView textView15,
      TextView textView16, TextView textView17) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressRightIv = addressRightIv;
    this.bottomBtnCl = bottomBtnCl;
    this.commitFaceBtn = commitFaceBtn;
    this.commonTitleBar5 = commonTitleBar5;
    this.faceEt = faceEt;
    this.faceRightIv = faceRightIv;
    this.faceRl = faceRl;
    this.houseEt = houseEt;
    this.houseRl = houseRl;
    this.nameEt = nameEt;
    this.nameRightIv = nameRightIv;
    this.nameRl = nameRl;
    this.relationEt = relationEt;
    this.relationRl = relationRl;
    this.sexEt = sexEt;
    this.sexRl = sexRl;
    this.statusBarView = statusBarView;
    this.textView13 = textView13;
    this.textView15 = textView15;
    this.textView16 = textView16;
    this.textView17 = textView17;
  }

  /**
   * Uses the default component from DataBindingUtil; attachToRoot decides whether the inflated
   * view is added to root.
   */
  @NonNull
  public static ActivityAddOwnerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent, so the caller must add the root view to a parent itself.
   */
  @NonNull
  public static ActivityAddOwnerInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The inflate overloads end here or in the next method, each calling inflateInternal with
   * R.layout.activity_add_owner_info.
   */
  @NonNull
  @Deprecated
  public static ActivityAddOwnerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAddOwnerInfoBinding>inflateInternal(inflater, R.layout.activity_add_owner_info, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityAddOwnerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAddOwnerInfoBinding>inflateInternal(inflater, R.layout.activity_add_owner_info, null, false, component);
  }

  /**
   * Binds a view of this layout that is already inflated instead of inflating a new one.
   */
  public static ActivityAddOwnerInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * ViewDataBinding.bind builds the binding for the layout id; the cast assumes view is the root
   * of activity_add_owner_info.
   */
  @Deprecated
  public static ActivityAddOwnerInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAddOwnerInfoBinding)bind(component, view, R.layout.activity_add_owner_info);
  }
}
