/*
 * Concrete binding for the door row. setItemdoor stores the ItemDoorModel and marks bit 0x1 dirty,
 * and executeBindings copies the door's name into doorNameTv, or writes null when no model is set.
 * The flags are read and cleared under the instance lock, so a pass never drops a change made at
 * the same time.
 */
package ai.galbevel.aidoorsdk.databinding;

import ai.galbevel.aidoorsdk.R;
import ai.galbevel.aidoorsdk.BR;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemBuildDoorLayoutBindingImpl extends ItemBuildDoorLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // door_name_tv takes slot 1, and slot 0 is left for the root, which has no id here.
        sViewsWithIds.put(R.id.door_name_tv, 1);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemBuildDoorLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 for the root ConstraintLayout and 1 for the name view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemBuildDoorLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings relied on to find the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x2 so the first pass fills the view.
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
        // Any other id returns false, and a value that is not an ItemDoorModel throws at the cast.
        if (BR.itemdoor == variableId) {
            setItemdoor((ai.galbevel.aidoorsdk.face.model.ItemDoorModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItemdoor(@Nullable ai.galbevel.aidoorsdk.face.model.ItemDoorModel Itemdoor) {
        // The field is written before the lock is taken. executeBindings reads it after taking the
        // same lock, so it sees the new value.
        this.mItemdoor = Itemdoor;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.itemdoor);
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
            mDirtyFlags = 0;
        }
        ai.galbevel.aidoorsdk.face.model.ItemDoorModel itemdoor = mItemdoor;
        // Any set bit rebinds the view, and a null itemdoor empties the text.
        if (dirtyFlags != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.doorNameTv, itemdoor != null ? itemdoor.getName() : null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemdoor
        flag 1 (0x2L): null
    flag mapping end*/
}
