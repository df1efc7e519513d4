/*
 * Data binding for the activity_approval_results layout. Each view with an id becomes a final
 * field, and the included title layout becomes the nested titleAppr binding. Static factories
 * inflate the layout or bind an already inflated root. All of them pass that layout id to the data
 * binding library, which creates the concrete subclass. Overloads without a component take
 * DataBindingUtil's default one; those taking one explicitly are deprecated.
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

public abstract class ActivityApprovalResultsBinding extends ViewDataBinding {
  /**
   * Like every view field here, set once in the constructor and never reassigned.
   */
  @NonNull
  public final LinearLayout apprButtonLayout;

  @NonNull
  public final TextView apprButtonPass;

  @NonNull
  public final TextView apprButtonRefuse;

  @NonNull
  public final LinearLayout apprLinear;

  @NonNull
  public final TextView apprLocationCycle;

  @NonNull
  public final TextView apprLocationMoney;

  @NonNull
  public final TextView apprLocationName;

  @NonNull
  public final TextView apprLocationNum;

  @NonNull
  public final TextView apprLocationTime;

  @NonNull
  public final TextView apprLocationType;

  @NonNull
  public final TextView apprLocationUsed;

  @NonNull
  public final TextView apprLocationgPoint;

  @NonNull
  public final TextView apprMgsDateend;

  @NonNull
  public final TextView apprMgsPoint;

  @NonNull
  public final TextView apprMsgDate;

  @NonNull
  public final TextView apprMsgMoney;

  @NonNull
  public final TextView apprMsgNum;

  @NonNull
  public final TextView apprOwnerDate;

  @NonNull
  public final TextView apprOwnerName;

  @NonNull
  public final TextView apprOwnerPhone;

  @NonNull
  public final RelativeLayout apprRel1;

  @NonNull
  public final EditText apprResultEdittext;

  @NonNull
  public final RelativeLayout apprResultLaout;

  @NonNull
  public final TextView apprResultStatus;

  @NonNull
  public final TextView apprResultText1;

  @NonNull
  public final ScrollView apprScroll;

  @NonNull
  public final TextView apprStatus;

  @NonNull
  public final ImageView apprStatusImg;

  @NonNull
  public final TextView apprStatusName;

  @NonNull
  public final TextView apprStatusTime;

  /**
   * Nested binding of the included title layout rather than a view; it keeps its own fields and
   * pending bindings.
   */
  @NonNull
  public final LayoutTitlelootoBinding titleAppr;

  /**
   * Parameters follow the field names sorted by character code, so apprLocationgPoint comes after
   * apprLocationUsed. A subclass must pass views in this order, since swapping two TextView
   * arguments still compiles but wires the wrong views.
   */
  protected ActivityApprovalResultsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout apprButtonLayout, TextView apprButtonPass,
      TextView apprButtonRefuse, LinearLayout apprLinear, TextView apprLocationCycle,
      TextView apprLocationMoney, TextView apprLocationName, TextView apprLocationNum,
      TextView apprLocationTime, TextView apprLocationType, TextView apprLocationUsed,
      TextView apprLocationgPoint, TextView apprMgsDateend, TextView apprMgsPoint,
      TextView apprMsgDate, TextView apprMsgMoney, TextView apprMsgNum, TextView apprOwnerDate,
      TextView apprOwnerName, TextView apprOwnerPhone, RelativeLayout apprRel1,
      EditText apprResultEdittext, RelativeLayout apprResultLaout, TextView apprResultStatus,
      TextView apprResultText1, ScrollView apprScroll, TextView apprStatus, ImageView apprStatusImg,
      TextView apprStatusName, TextView apprStatusTime, LayoutTitlelootoBinding titleAppr) {
    super(_bindingComponent, _root, _localFieldCount);
    this.apprButtonLayout = apprButtonLayout;
    this.apprButtonPass = apprButtonPass;
    this.apprButtonRefuse = apprButtonRefuse;
    this.apprLinear = apprLinear;
    this.apprLocationCycle = apprLocationCycle;
    this.apprLocationMoney = apprLocationMoney;
    this.apprLocationName = apprLocationName;
    this.apprLocationNum = apprLocationNum;
    this.apprLocationTime = apprLocationTime;
    this.apprLocationType = apprLocationType;
    this.apprLocationUsed = apprLocationUsed;
    this.apprLocationgPoint = apprLocationgPoint;
    this.apprMgsDateend = apprMgsDateend;
    this.apprMgsPoint = apprMgsPoint;
    this.apprMsgDate = apprMsgDate;
    this.apprMsgMoney = apprMsgMoney;
    this.apprMsgNum = apprMsgNum;
    this.apprOwnerDate = apprOwnerDate;
    this.apprOwnerName = apprOwnerName;
    this.apprOwnerPhone = apprOwnerPhone;
    this.apprRel1 = apprRel1;
    this.apprResultEdittext = apprResultEdittext;
    this.apprResultLaout = apprResultLaout;
    this.apprResultStatus = apprResultStatus;
    this.apprResultText1 = apprResultText1;
    this.apprScroll = apprScroll;
    this.apprStatus = apprStatus;
    this.apprStatusImg = apprStatusImg;
    this.apprStatusName = apprStatusName;
    this.apprStatusTime = apprStatusTime;
    this.titleAppr = titleAppr;
  }

  /**
   * root supplies layout params for the inflated root. With attachToRoot true the tree is also
   * added to root; the binding is returned either way.
   */
  @NonNull
  public static ActivityApprovalResultsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The explicit component is passed through unchanged; the three-argument form calls this with
   * the default one.
   */
  @NonNull
  @Deprecated
  public static ActivityApprovalResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityApprovalResultsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_approval_results, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attach, so the caller adds the root itself.
   */
  @NonNull
  public static ActivityApprovalResultsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityApprovalResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityApprovalResultsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_approval_results, null, false, component);
  }

  /**
   * view must be the root of an inflated activity_approval_results layout, as the library checks
   * it against that layout id.
   */
  public static ActivityApprovalResultsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityApprovalResultsBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityApprovalResultsBinding)bind(component, view, R.layout.activity_approval_results);
  }
}
