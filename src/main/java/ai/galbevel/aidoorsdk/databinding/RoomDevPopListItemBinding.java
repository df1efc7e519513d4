/*
 * Declares the views and variable for a list entry made of an icon and a name. The constructor
 * keeps the icon and name views under the names iconView and nameView, and the bound
 * RoomDevPopModel sits in mModel for the subclass's bindings.
 */
package ai.galbevel.aidoorsdk.databinding;

import ai.galbevel.aidoorsdk.network.bean.RoomDevPopModel;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class RoomDevPopListItemBinding extends ViewDataBinding {

    public final ImageView iconView;

    public final TextView nameView;

    /**
     * Set by the subclass's setModel. Its rmIcon and rmName values fill iconView and nameView.
     */
    public RoomDevPopModel mModel;

    public RoomDevPopListItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView roomPopDevIconRl, TextView roomPopDevNameRl, RelativeLayout roomPopDevRl
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        // The views arrive under their layout parameter names and are stored under shorter field
        // names.
        this.iconView = roomPopDevIconRl;
        this.nameView = roomPopDevNameRl;
    }
}
