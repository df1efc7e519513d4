package ai.galbevel.aidoorsdk.databinding;

import ai.galbevel.aidoorsdk.customui.CommonTitleBar;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the face display layout. The rootLayout field is declared in
 * ActivityFaceShowBindingImpl.
 */
public abstract class ActivityFaceShowBinding extends ViewDataBinding {

  /**
   * The parameter order must match the casts in ActivityFaceShowBindingImpl. Each argument comes
   * from a fixed slot of the views array.
   */
  public ActivityFaceShowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addressHintTv, ConstraintLayout addressInfoRl, ConstraintLayout bottomBtnCl,
      TextView deleteFaceBtn, ImageView faceIv, CommonTitleBar faceShowBar,
      TextView memberAddressTv, TextView memberHintTv, ConstraintLayout memberInfo,
      TextView memberNameTv, TextView memberTypeTv, ImageView reletIv, TextView reletTv,
      TextView resetFaceBtn, ScrollView scrollView2, View statusBarView,
      ConstraintLayout timeCl, TextView timeHintTv, TextView timeTv) {
    super(_bindingComponent, _root, _localFieldCount);
  }}
