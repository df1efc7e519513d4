/*
 * Declares the views and variable for a layout that shows one house's name. Only the house name
 * text view is kept as a field, and the bound HouseListBean is held in mHouse for the subclass to
 * read when it binds.
 */
package ai.galbevel.aidoorsdk.databinding;

import ai.galbevel.aidoorsdk.network.bean.FaceHouseResponse;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemFaceManagerLayoutBinding extends ViewDataBinding {

    public final TextView houseNameView;

    /**
     * Holds the bean most recently passed to the subclass's setHouse. Its getHouse_name value is
     * what ends up in houseNameView, and it is null until a house is set.
     */
    public FaceHouseResponse.HouseListBean mHouse;

    public ItemFaceManagerLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageView35, TextView houseNameView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.houseNameView = houseNameView;
    }
}
