/*
 * Binds an AddressCallResponse.FamilyBean to two text views: contactNameView for the name and
 * mboundView2 for the phone number. The constructors gather five views by slot, clear the tags on
 * the bound views and call invalidateAll, which sets bit 0x2 and requests a rebind. setFamily
 * stores the bean and sets bit 0x1. executeBindings takes and clears the flags under the lock and,
 * when either bit is set, reads both strings once and writes them together.
 */
package ai.galbevel.aidoorsdk.databinding;

import ai.galbevel.aidoorsdk.R;
import ai.galbevel.aidoorsdk.network.bean.AddressCallResponse;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

public class ItemFamilyPowerManagerLayoutBindingImpl extends ItemFamilyPowerManagerLayoutBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tag_iv, 3);
        // Only the two image views are found by id, in slots 3 and 4. Slot 0 is the root and slots
        // 1 and 2 are the bound text views.
        sViewsWithIds.put(R.id.family_member_choose_iv, 4);
    }
    // views
    public final ConstraintLayout mboundView0;
    /**
     * Text view in slot 2 that receives the contact phone number. It is held only here because the
     * superclass does not keep it.
     */
    public final TextView mboundView2;

    public ItemFamilyPowerManagerLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots are requested, covering indices 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    public ItemFamilyPowerManagerLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[4]
            , (TextView) bindings[1]
            , (ImageView) bindings[3]
            );
        this.contactNameView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        // Tags on the bound views are cleared, just as on the root and name view.
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2. 0x2 & 0x3 is nonzero, so the first bind fills both views,
                // with null when no family is set.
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
        // Only variable id 6 is accepted. Other ids return false and mFamily is unchanged.
        if (6 == variableId) {
            setFamily((AddressCallResponse.FamilyBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFamily(AddressCallResponse.FamilyBean Family) {
        this.mFamily = Family;
        synchronized(this) {
            // OR preserves any pending bit. invalidateAll plus setFamily yields 0x3, handled in
            // one pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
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
            // Snapshot and reset share the lock with setFamily. A call arriving during the bind
            // sets a new bit rather than being cleared unseen.
            mDirtyFlags = 0;
        }
        String familyContactPhoneNumber = null;
        AddressCallResponse.FamilyBean family = mFamily;
        String familyContactName = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null family leaves both strings null, so both views lose their earlier text
                // together.
                if (family != null) {
                    // read family.contact_phone_number
                    familyContactPhoneNumber = family.getContact_phone_number();
                    // read family.contact_name
                    familyContactName = family.getContact_name();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contactNameView, familyContactName);
            // Both views are written under the same condition. A change to the family therefore
            // always refreshes name and number as a pair.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, familyContactPhoneNumber);
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): family
        flag 1 (0x2L): null
    flag mapping end*/
}
