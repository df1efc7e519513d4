/*
 * Holds the views of one screen layout for data binding: the constructor receives the root and
 * every mapped view in a fixed order, hands the component, root and local field count to
 * ViewDataBinding, and keeps only the root ConstraintLayout in a public final field.
 */
package ai.galbevel.aidoorsdk.databinding;

import ai.galbevel.aidoorsdk.customui.CommonTitleBar;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityAddMemFaceBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Argument order must match the casts in the subclass constructor; apart from rootLayout no view
   * argument is stored, so this type exposes only the root.
   */
  public ActivityAddMemFaceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, TextView addressTv, ConstraintLayout bottomBtnCl,
      ImageView clearNameIv, CommonTitleBar commonTitleBar40, TextView endHintTv, TextView endTv,
      ConstraintLayout endtimeCl, ConstraintLayout familyinfoCl, TextView identityHintTv,
      TextView identityTv, ConstraintLayout idinfoCl, EditText memberNameEt, EditText mobileEt,
      ConstraintLayout nameinfoCl, ImageView phoneHintIv, ConstraintLayout phoneinfoCl,
      TextView startHintTv, TextView startTv, ConstraintLayout starttimeCl, View statusBarView,
      TextView takeFaceBtn, TextView textView119, TextView textView121, TextView textView122,
      TextView textView123, TextView textView124, TextView textView126, TextView textView128) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
  }
}
