/*
 * Declares the base binding type for another layout: the constructor accepts the root and fifteen
 * views in a fixed order but forwards only the component, root and local field count to
 * ViewDataBinding. No view is kept in a field here; the subclass holds the root layout itself.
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

public abstract class ActivityFaceManagerBinding extends ViewDataBinding {

  public ActivityFaceManagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout addMembersCl, CommonTitleBar commonTitleBar37, TextView houseNametv,
      ImageView imageView2, TextView isAddfaceTv, RelativeLayout membersFaceRl,
      RecyclerView membersFaceRv, RelativeLayout membersRl, RecyclerView membersRv,
      ConstraintLayout moreHouseCl, ConstraintLayout myFaceCl, ConstraintLayout singleHouseCl,
      View statusBarView, TextView textView117, TextView textView2) {
    super(_bindingComponent, _root, _localFieldCount);
  }}
