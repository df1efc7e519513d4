/*
 * Declares the binding base for a layout showing a house name. It holds only the bound
 * DoorInfoResponse.HouseBean and keeps no view fields.
 */
package ai.galbevel.aidoorsdk.databinding;

import ai.galbevel.aidoorsdk.network.bean.DoorInfoResponse;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ItemTakeFaceHomeHintBinding extends ViewDataBinding {

    /**
     * Set through the subclass's setHouse and read there to fill houseNameView. It is null until
     * set.
     */
    public DoorInfoResponse.HouseBean mHouse;

    public ItemTakeFaceHomeHintBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
