/*
 * Declares the base binding type for a layout with eight mapped views; the constructor takes them
 * in a fixed order but forwards only the component, root and local field count to ViewDataBinding
 * and stores none of them, leaving the root layout to the subclass.
 */
package ai.galbevel.aidoorsdk.databinding;

import ai.galbevel.aidoorsdk.customui.CommonTitleBar;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityMembersFaceBinding extends ViewDataBinding {

  public ActivityMembersFaceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout addMembersCl, CommonTitleBar commonTitleBar38, TextView houseNametv,
      ImageView imageView2, RelativeLayout membersRl, RecyclerView membersRv, View statusBarView,
      TextView textView2) {
    super(_bindingComponent, _root, _localFieldCount);
  }}
