/*
 * Declares the views of a popup layout containing a tip text, close icon, wheel view, linear
 * layout and button under a ConstraintLayout root. Only rootLayout is kept as a field.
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

public abstract class MemberTypeChoosePopwindowBinding extends ViewDataBinding {

    /**
     * The ConstraintLayout that the subclass takes from slot 0, which is the root of the bindings
     * array.
     */
    public final ConstraintLayout rootLayout;

    public MemberTypeChoosePopwindowBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView popWindowTipTv, ImageView popWindowCloseIv, ConstraintLayout rootLayout
        , LinearLayout relativeLayout10, Button okBtn, WheelView roomDevRv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
    }
}
