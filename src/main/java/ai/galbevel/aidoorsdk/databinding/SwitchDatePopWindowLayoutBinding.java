/*
 * Declares the base binding for the date-switch popup, passing the binding component, root view
 * and observed-field count on to ViewDataBinding.
 */
package ai.galbevel.aidoorsdk.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.wx.wheelview.widget.WheelView;

public abstract class SwitchDatePopWindowLayoutBinding extends ViewDataBinding {

    /**
     * Set once from the constructor argument; of the views passed in it is the only one this class
     * stores, and the implementation clears its tag while constructing.
     */
    public final ConstraintLayout rootLayout;

    public SwitchDatePopWindowLayoutBinding(Object bindingComponent, View root, int localFieldCount, WheelView dayWheellview, TextView hintTv, WheelView monthWheellview, ImageView popWindowCloseIv, ConstraintLayout rootLayout, Button timeChoosePopOk, LinearLayout timePopBottomLl, TextView timePopTitle, ConstraintLayout wheelViewCl, WheelView yearWheellview) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
    }

}
