/*
 * Declares the base binding for a layout whose nineteen views, among them text views, image views,
 * constraint layouts, a scroll view, a title bar and a plain status-bar view, are each kept in a
 * public final field. The constructor forwards the component, root and local field count to
 * ViewDataBinding, then copies every argument into its matching field, so callers reach each view
 * directly without a lookup.
 */
package ai.galbevel.aidoorsdk.databinding;

import ai.galbevel.aidoorsdk.customui.CommonTitleBar;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityFaceShowBinding extends ViewDataBinding {
  @NonNull
  public final TextView addressHintTv;

  @NonNull
  public final ConstraintLayout addressInfoRl;

  @NonNull
  public final ConstraintLayout bottomBtnCl;

  @NonNull
  public final TextView deleteFaceBtn;

  @NonNull
  public final ImageView faceIv;

  @NonNull
  public final CommonTitleBar faceShowBar;

  @NonNull
  public final TextView memberAddressTv;

  @NonNull
  public final TextView memberHintTv;

  @NonNull
  public final ConstraintLayout memberInfo;

  @NonNull
  public final TextView memberNameTv;

  @NonNull
  public final TextView memberTypeTv;

  @NonNull
  public final ImageView reletIv;

  @NonNull
  public final TextView reletTv;

  @NonNull
  public final TextView resetFaceBtn;

  @NonNull
  public final ScrollView scrollView2;

  @NonNull
  public final View statusBarView;

  @NonNull
  public final ConstraintLayout timeCl;

  @NonNull
  public final TextView timeHintTv;

  @NonNull
  public final TextView timeTv;

  /**
   * Parameter order must match the casts in the subclass constructor, where each argument comes
   * from a fixed slot of the mapped view array, for example deleteFaceBtn from slot 18.
   */
  public ActivityFaceShowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addressHintTv, ConstraintLayout addressInfoRl, ConstraintLayout bottomBtnCl,
      TextView deleteFaceBtn, ImageView faceIv, CommonTitleBar faceShowBar,
      TextView memberAddressTv, TextView memberHintTv, ConstraintLayout memberInfo,
      TextView memberNameTv, TextView memberTypeTv, ImageView reletIv, TextView reletTv,
      TextView resetFaceBtn, ScrollView scrollView2, View statusBarView,
      ConstraintLayout timeCl, TextView timeHintTv, TextView timeTv) {
    super(_bindingComponent, _root, _localFieldCount);
    // The fields are final, so each is assigned once here and cannot later point at another view.
    this.addressHintTv = addressHintTv;
    this.addressInfoRl = addressInfoRl;
    this.bottomBtnCl = bottomBtnCl;
    this.deleteFaceBtn = deleteFaceBtn;
    this.faceIv = faceIv;
    this.faceShowBar = faceShowBar;
    this.memberAddressTv = memberAddressTv;
    this.memberHintTv = memberHintTv;
    this.memberInfo = memberInfo;
    this.memberNameTv = memberNameTv;
    this.memberTypeTv = memberTypeTv;
    this.reletIv = reletIv;
    this.reletTv = reletTv;
    this.resetFaceBtn = resetFaceBtn;
    this.scrollView2 = scrollView2;
    this.statusBarView = statusBarView;
    this.timeCl = timeCl;
    this.timeHintTv = timeHintTv;
    this.timeTv = timeTv;
  }}
