/*
 * Concrete binding for a house-owner search result row. setMemberownerbean stores a
 * ProprietorListBean and marks bit 0x1 dirty, and executeBindings copies its name into
 * searchMemberTv and its mobile number into phoneTv. A null bean clears both texts. The setter and
 * the binding pass meet only in mDirtyFlags, which they read and clear under the instance lock.
 */
package ai.galbevel.aidoorsdk.databinding;

import ai.galbevel.aidoorsdk.R;
import ai.galbevel.aidoorsdk.BR;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemSearchMemberOwnerLayoutBindingImpl extends ItemSearchMemberOwnerLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // phone_tv takes slot 1 and search_member_tv takes slot 2, and the constructor passes them
        // to the base class in that slot order.
        sViewsWithIds.put(R.id.phone_tv, 1);
        sViewsWithIds.put(R.id.search_member_tv, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemSearchMemberOwnerLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root at 0 plus the two text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemSearchMemberOwnerLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's lookup tag after mapBindings has used it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value with 0x2 so the first pass fills both texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Uses the same lock as the setter and executeBindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Other ids return false, and a bean of another type throws at the cast.
        if (BR.memberownerbean == variableId) {
            setMemberownerbean((ai.galbevel.aidoorsdk.face.model.SearchMemberResponse.ProprietorListBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMemberownerbean(@Nullable ai.galbevel.aidoorsdk.face.model.SearchMemberResponse.ProprietorListBean Memberownerbean) {
        // Only replacing the bean refreshes the row, because onFieldChange ignores changes inside
        // it.
        this.mMemberownerbean = Memberownerbean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.memberownerbean);
        // Schedules a single pass, so several quick calls are folded into it.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and zeroing under the lock keeps a change made during the pass for the next
            // one.
            mDirtyFlags = 0;
        }
        ai.galbevel.aidoorsdk.face.model.SearchMemberResponse.ProprietorListBean memberownerbean = mMemberownerbean;
        // For example, a bean with a name and a mobile set fills both views, and calling
        // setMemberownerbean(null) empties them.
        if (dirtyFlags != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchMemberTv, memberownerbean != null ? memberownerbean.getName() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneTv, memberownerbean != null ? memberownerbean.getMobile() : null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): memberownerbean
        flag 1 (0x2L): null
    flag mapping end*/
}
