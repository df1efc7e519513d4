/*
 * Declares the base binding type for a layout of eleven mapped views, including a recycler view, a
 * button and two constraint layouts; the constructor takes them in a fixed order but forwards only
 * the component, root and local field count to ViewDataBinding and keeps none of them.
 */
package ai.galbevel.aidoorsdk.databinding;

import ai.galbevel.aidoorsdk.customui.CommonTitleBar;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityPowerManagerBinding extends ViewDataBinding {

  public ActivityPowerManagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomLl, CommonTitleBar commonTitleBar2, ConstraintLayout hasDataCl,
      TextView houseNameTv, ImageView imageView19, RecyclerView managerChangeRv,
      ConstraintLayout noDataCl, Button okFinishBtn, TextView powerHintTv,
      RelativeLayout relativeLayout2, View statusBarView) {
    super(_bindingComponent, _root, _localFieldCount);
  }}
