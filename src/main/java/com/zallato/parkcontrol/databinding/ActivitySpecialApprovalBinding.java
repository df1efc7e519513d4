/*
 * Typed handle to the views of the activity_special_approval layout. Each public final field holds
 * one view, or, for titleSpar, the binding of an included title layout, so callers read views
 * directly instead of looking them up by id. The static inflate and bind factories hand the layout
 * id to ViewDataBinding. The concrete ActivitySpecialApprovalBindingImpl locates the views and
 * passes them to the protected constructor, which only stores them. The overloads without a
 * component forward DataBindingUtil.getDefaultComponent(), so both paths end in the same
 * ViewDataBinding call.
 */
package com.zallato.parkcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zallato.parkcontrol.R;
import com.zallato.parkcontrol.utils.CustomShapeImageView;

/**
 * Being abstract, it is only instantiated through a subclass that has matched views to these
 * fields; each field is assigned once, so a binding always refers to the views of the one tree it
 * was built from.
 */
public abstract class ActivitySpecialApprovalBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout sparButtonLayout;

  @NonNull
  public final TextView sparButtonPass;

  @NonNull
  public final TextView sparButtonRefuse;

  @NonNull
  public final CustomShapeImageView sparImg1;

  @NonNull
  public final CustomShapeImageView sparImg2;

  @NonNull
  public final LinearLayout sparLinear;

  @NonNull
  public final TextView sparLocationCycle;

  @NonNull
  public final TextView sparLocationMoney;

  @NonNull
  public final TextView sparLocationName;

  @NonNull
  public final TextView sparLocationNum;

  @NonNull
  public final TextView sparLocationTime;

  @NonNull
  public final TextView sparLocationTimeend;

  @NonNull
  public final TextView sparLocationType;

  @NonNull
  public final TextView sparLocationUsed;

  @NonNull
  public final TextView sparLocationgPoint;

  @NonNull
  public final TextView sparMgsDateend;

  @NonNull
  public final TextView sparMgsPoint;

  @NonNull
  public final TextView sparMsgDate;

  @NonNull
  public final TextView sparMsgMoney;

  @NonNull
  public final TextView sparMsgNum;

  @NonNull
  public final RelativeLayout sparRelayout1;

  @NonNull
  public final EditText sparResultEdittext;

  @NonNull
  public final RelativeLayout sparResultLaout;

  @NonNull
  public final TextView sparResultStatus;

  @NonNull
  public final TextView sparResultText1;

  @NonNull
  public final ScrollView sparScroll;

  @NonNull
  public final TextView sparStatus;

  @NonNull
  public final ImageView sparStatusImg;

  @NonNull
  public final TextView sparStatusName;

  @NonNull
  public final TextView sparStatusTime;

  /**
   * Binding of the included title layout rather than a plain view; it is marked nullable, yet
   * ActivitySpecialApprovalBindingImpl calls into it without a null check, so the layout it binds
   * must contain that include.
   */
  @Nullable
  public final LayoutTitlelootoBinding titleSpar;

  /**
   * _localFieldCount tells ViewDataBinding how many observable slots to reserve; the subclass
   * passes 1, for titleSpar. Arguments arrive in field order, not view-tree order, so a subclass
   * must cast each entry of its view array into the matching position.
   */
  protected ActivitySpecialApprovalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout sparButtonLayout, TextView sparButtonPass, TextView sparButtonRefuse,
      CustomShapeImageView sparImg1, CustomShapeImageView sparImg2, LinearLayout sparLinear,
      TextView sparLocationCycle, TextView sparLocationMoney, TextView sparLocationName,
      TextView sparLocationNum, TextView sparLocationTime, TextView sparLocationTimeend,
      TextView sparLocationType, TextView sparLocationUsed, TextView sparLocationgPoint,
      TextView sparMgsDateend, TextView sparMgsPoint, TextView sparMsgDate, TextView sparMsgMoney,
      TextView sparMsgNum, RelativeLayout sparRelayout1, EditText sparResultEdittext,
      RelativeLayout sparResultLaout, TextView sparResultStatus, TextView sparResultText1,
      ScrollView sparScroll, TextView sparStatus, ImageView sparStatusImg, TextView sparStatusName,
      TextView sparStatusTime, LayoutTitlelootoBinding titleSpar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sparButtonLayout = sparButtonLayout;
    this.sparButtonPass = sparButtonPass;
    this.sparButtonRefuse = sparButtonRefuse;
    this.sparImg1 = sparImg1;
    this.sparImg2 = sparImg2;
    this.sparLinear = sparLinear;
    this.sparLocationCycle = sparLocationCycle;
    this.sparLocationMoney = sparLocationMoney;
    this.sparLocationName = sparLocationName;
    this.sparLocationNum = sparLocationNum;
    this.sparLocationTime = sparLocationTime;
    this.sparLocationTimeend = sparLocationTimeend;
    this.sparLocationType = sparLocationType;
    this.sparLocationUsed = sparLocationUsed;
    this.sparLocationgPoint = sparLocationgPoint;
    this.sparMgsDateend = sparMgsDateend;
    this.sparMgsPoint = sparMgsPoint;
    this.sparMsgDate = sparMsgDate;
    this.sparMsgMoney = sparMsgMoney;
    this.sparMsgNum = sparMsgNum;
    this.sparRelayout1 = sparRelayout1;
    this.sparResultEdittext = sparResultEdittext;
    this.sparResultLaout = sparResultLaout;
    this.sparResultStatus = sparResultStatus;
    this.sparResultText1 = sparResultText1;
    this.sparScroll = sparScroll;
    this.sparStatus = sparStatus;
    this.sparStatusImg = sparStatusImg;
    this.sparStatusName = sparStatusName;
    this.sparStatusTime = sparStatusTime;
    this.titleSpar = titleSpar;
  }

  /**
   * Inflates a fresh view tree; with attachToRoot true the tree is added to root, while a root
   * without attachment only supplies layout parameters, following LayoutInflater's rules.
   */
  @NonNull
  public static ActivitySpecialApprovalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated; lets a caller supply its own binding component, which may be null, and is
   * the single place the three-argument form names R.layout.activity_special_approval.
   */
  @Deprecated
  @NonNull
  public static ActivitySpecialApprovalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySpecialApprovalBinding>inflateInternal(inflater, R.layout.activity_special_approval, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add the returned root view to a
   * hierarchy itself, for example through setContentView.
   */
  @NonNull
  public static ActivitySpecialApprovalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySpecialApprovalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySpecialApprovalBinding>inflateInternal(inflater, R.layout.activity_special_approval, null, false, component);
  }

  /**
   * Wraps a view tree that already exists instead of creating one; view must be the root of a tree
   * inflated from activity_special_approval for the cast in the component overload to hold.
   */
  public static ActivitySpecialApprovalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySpecialApprovalBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySpecialApprovalBinding)bind(component, view, R.layout.activity_special_approval);
  }
}
