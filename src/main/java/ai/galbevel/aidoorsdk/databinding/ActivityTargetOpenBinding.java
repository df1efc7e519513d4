/*
 * Holds the eleven view references of the activity_target_open layout and the static factories
 * that inflate or bind that layout with the AndroidX data binding library. The protected
 * constructor stores each view once in a final field, and the factories return a concrete subclass
 * created through the library. Overloads without a component use DataBindingUtil's default
 * component and otherwise behave like their component-taking counterparts.
 */
package ai.galbevel.aidoorsdk.databinding;

import ai.galbevel.aidoorsdk.R;
import ai.galbevel.aidoorsdk.customui.CommonTitleBar;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityTargetOpenBinding extends ViewDataBinding {
  @NonNull
  public final CommonTitleBar commonTitleBar3;

  @NonNull
  public final RecyclerView doorDataRv;

  @NonNull
  public final ImageView imageView19;

  @NonNull
  public final RelativeLayout moreDoorCl;

  @NonNull
  public final ConstraintLayout noDoorCl;

  @NonNull
  public final TextView singleAddrTv;

  @NonNull
  public final ConstraintLayout singleDoorCl;

  @NonNull
  public final ImageView singleOpenDoorBtn;

  @NonNull
  public final View statusBarView;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  /**
   * Views are matched by position; several share a type (three TextViews, two ConstraintLayouts,
   * two ImageViews), so the caller's argument order alone decides which field gets which view.
   */
  protected ActivityTargetOpenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonTitleBar commonTitleBar3, RecyclerView doorDataRv, ImageView imageView19,
      RelativeLayout moreDoorCl, ConstraintLayout noDoorCl, TextView singleAddrTv,
      ConstraintLayout singleDoorCl, ImageView singleOpenDoorBtn, View statusBarView,
      TextView textView6, TextView textView7) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonTitleBar3 = commonTitleBar3;
    this.doorDataRv = doorDataRv;
    this.imageView19 = imageView19;
    this.moreDoorCl = moreDoorCl;
    this.noDoorCl = noDoorCl;
    this.singleAddrTv = singleAddrTv;
    this.singleDoorCl = singleDoorCl;
    this.singleOpenDoorBtn = singleOpenDoorBtn;
    this.statusBarView = statusBarView;
    this.textView6 = textView6;
    this.textView7 = textView7;
  }

  @NonNull
  public static ActivityTargetOpenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTargetOpenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTargetOpenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    // inflateInternal inflates R.layout.activity_target_open, takes layout parameters from root
    // when it is given, and attaches only if attachToRoot is true.
    return ViewDataBinding.<ActivityTargetOpenBinding>inflateInternal(inflater, R.layout.activity_target_open, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  @Deprecated
  public static ActivityTargetOpenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    return ViewDataBinding.<ActivityTargetOpenBinding>inflateInternal(inflater, R.layout.activity_target_open, null, false, _bindingComponent);
  }

  public static ActivityTargetOpenBinding bind(@NonNull View view) {
    // Meant for a view already inflated from activity_target_open; the cast in the two-argument
    // form depends on that.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTargetOpenBinding bind(@NonNull View view,
      @Nullable Object _bindingComponent) {
    return (ActivityTargetOpenBinding)bind(_bindingComponent, view, R.layout.activity_target_open);
  }
}
