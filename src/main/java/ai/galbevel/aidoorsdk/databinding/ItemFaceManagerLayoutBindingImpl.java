/*
 * Binds a FaceHouseResponse.HouseListBean to the house name text view inside a ConstraintLayout
 * root. The two-argument constructor gathers the views into an array by slot. The second
 * constructor stores them and calls invalidateAll, which sets dirty bit 0x2 and requests a rebind.
 * setHouse stores the bean and sets bit 0x1. executeBindings then takes and clears the flags under
 * the object lock and, when either bit is set, writes the house name or null into the text view.
 */
package ai.galbevel.aidoorsdk.databinding;

import ai.galbevel.aidoorsdk.R;
import ai.galbevel.aidoorsdk.network.bean.FaceHouseResponse;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

public class ItemFaceManagerLayoutBindingImpl extends ItemFaceManagerLayoutBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the image view needs an id lookup, and it goes in slot 2. Slot 0 holds the root and
        // slot 1 the name view, matching the casts in the second constructor.
        sViewsWithIds.put(R.id.imageView35, 2);
    }
    // views
    public final ConstraintLayout mboundView0;

    public ItemFaceManagerLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots are requested, one for each index 0 to 2 that the other constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    public ItemFaceManagerLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (TextView) bindings[1]
            );
        this.houseNameView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so after construction only bit 0x2 is set. Since 0x2 &
                // 0x3 is nonzero, the first bind still runs and puts null text in the name view
                // when no house has been set.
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
        // Only variable id 5 is accepted. Any other id returns false and leaves mHouse untouched.
        if (5 == variableId) {
            setHouse((FaceHouseResponse.HouseListBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHouse(FaceHouseResponse.HouseListBean House) {
        this.mHouse = House;
        synchronized(this) {
            // OR keeps any bit already pending. After invalidateAll followed by setHouse, the
            // flags are 0x3 and one bind pass covers both.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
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
            // Flags are copied and cleared inside the same lock the setters take. A setHouse that
            // lands after this point therefore sets a new bit and schedules a later pass instead
            // of being dropped.
            mDirtyFlags = 0;
        }
        String houseHouseName = null;
        FaceHouseResponse.HouseListBean house = mHouse;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null house the name stays null, so the view is set to null text rather
                // than keeping an earlier name.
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
