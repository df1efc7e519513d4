/*
 * Declares the views and variable for a layout that shows a family contact. Only the contact name
 * text view is kept as a field, and the bound AddressCallResponse.FamilyBean is held in mFamily
 * for the subclass to read.
 */
package ai.galbevel.aidoorsdk.databinding;

import ai.galbevel.aidoorsdk.network.bean.AddressCallResponse;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemFamilyPowerManagerLayoutBinding extends ViewDataBinding {

    public final TextView contactNameView;

    /**
     * Set by the subclass's setFamily. Its contact name and phone number feed the two text views,
     * and it stays null until a family entry is set.
     */
    public AddressCallResponse.FamilyBean mFamily;

    public ItemFamilyPowerManagerLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView familyMemberChooseIv, TextView contactNameView, ImageView tagIv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contactNameView = contactNameView;
    }
}
