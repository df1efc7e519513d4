/*
 * Binds a DoorInfoResponse.HouseBean's name into a text view. With no id-mapped views, both the
 * root and houseNameView come from the tag-based bindings array. The constructor calls
 * invalidateAll to set bit 0x2 and request a rebind. setHouse sets bit 0x1, and executeBindings
 * clears the flags under the lock and writes the name, or null, when either bit is set.
 */
package ai.galbevel.aidoorsdk.databinding;

import ai.galbevel.aidoorsdk.network.bean.DoorInfoResponse;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

public class ItemTakeFaceHomeHintBindingImpl extends ItemTakeFaceHomeHintBinding {

    // views
    public final ConstraintLayout mboundView0;
    /**
     * The name view is declared here, not in the superclass, so it comes from slot 1 of the
     * bindings array.
     */
    public final TextView houseNameView;

    public ItemTakeFaceHomeHintBindingImpl(DataBindingComponent bindingComponent, View root) {
        // No id lookup table is passed. Both slots, 0 for the root and 1 for the name view, are
        // found through their binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }
    public ItemTakeFaceHomeHintBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.houseNameView = (TextView) bindings[1];
        this.houseNameView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2. 0x2 & 0x3 is nonzero, so the first pass clears the name to
                // null before any house arrives.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 4 is accepted, and any other id returns false.
        if (4 == variableId) {
            setHouse((DoorInfoResponse.HouseBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHouse(DoorInfoResponse.HouseBean House) {
        this.mHouse = House;
        synchronized(this) {
            // OR keeps an earlier invalidateAll bit. Both together make 0x3, done in a single
            // pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The copy and reset share the setter's lock. A concurrent setHouse sets a new bit for
            // the next pass.
            mDirtyFlags = 0;
        }
        String houseHouseName = null;
        DoorInfoResponse.HouseBean house = mHouse;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null house yields null text rather than leaving the previous name shown.
                if (house != null) {
                    // read house.house_name
                    houseHouseName = house.getHouse_name();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.houseNameView, houseHouseName);
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): house
        flag 1 (0x2L): null
    flag mapping end*/
}
