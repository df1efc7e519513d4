/*
 * Declares the views of a popup layout containing two tip texts, a close icon, a RecyclerView, a
 * linear layout and a button under a ConstraintLayout root. Only rootLayout is kept as a field.
 */
package ai.galbevel.aidoorsdk.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RoomDevPopWindowLayoutBinding extends ViewDataBinding {

    /**
     * The ConstraintLayout passed as the root-layout argument. It is the only view of this layout
     * that other code can reach through this binding.
     */
    public final ConstraintLayout rootLayout;

    public RoomDevPopWindowLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView popWindowTipTv, TextView popWindowTipCountTv, ImageView popWindowCloseIv
        , ConstraintLayout rootLayout, LinearLayout relativeLayout10, Button okBtn
        , RecyclerView roomDevRv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
    }
}
