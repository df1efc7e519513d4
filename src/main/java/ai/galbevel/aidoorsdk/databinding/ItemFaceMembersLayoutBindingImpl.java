/*
 * Binds a MembersFaceResponse to the member name text view inside a ConstraintLayout root. The
 * two-argument constructor collects five views by slot, and the second one stores them and calls
 * invalidateAll to set bit 0x2 and request a rebind. setMember stores the member and sets bit 0x1.
 * executeBindings takes and clears the flags under the lock, and when either bit is set it writes
 * the member name, or null for a null member, into the name view.
 */
package ai.galbevel.aidoorsdk.databinding;

import ai.galbevel.aidoorsdk.R;
import ai.galbevel.aidoorsdk.network.bean.MembersFaceResponse;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

public class ItemFaceMembersLayoutBindingImpl extends ItemFaceMembersLayoutBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.member_type_iv, 2);
        sViewsWithIds.put(R.id.status_tv, 3);
        // Three views are looked up by id into slots 2 to 4. Slot 0 is the root and slot 1 the
        // name view, as the constructor's casts expect.
        sViewsWithIds.put(R.id.imageView37, 4);
    }
    // views
    public final ConstraintLayout mboundView0;

    public ItemFaceMembersLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots are requested, covering indices 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    public ItemFaceMembersLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the superclass's parameter order, not by index: 4 for the first
        // image view, 1 for the name, 2 for the type icon and 3 for the status text.
        super(bindingComponent, root, 0
            , (ImageView) bindings[4]
            , (TextView) bindings[1]
            , (ImageView) bindings[2]
            , (TextView) bindings[3]
            );
        this.memberNameView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with 0x2 alone. 0x2 & 0x3 is nonzero, so the first bind after
                // construction runs even before any member is set.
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
        // Only variable id 9 is accepted, and any other id returns false.
        if (9 == variableId) {
            setMember((MembersFaceResponse) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMember(MembersFaceResponse Member) {
        this.mMember = Member;
        synchronized(this) {
            // OR keeps earlier bits. invalidateAll then setMember gives 0x3, which one
            // executeBindings pass handles.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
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
            // Reading and zeroing happen under one lock. A setMember racing with this bind sets a
            // new bit and requests another pass.
            mDirtyFlags = 0;
        }
        String memberMemberName = null;
        MembersFaceResponse member = mMember;

        if ((dirtyFlags & 0x3L) != 0) {

                // For a null member the name stays null, and the view gets null text instead of
                // the previous member's name.
                if (member != null) {
                    // read member.member_name
                    memberMemberName = member.getMember_name();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.memberNameView, memberMemberName);
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): member
        flag 1 (0x2L): null
    flag mapping end*/
}
