/*
 * Shows the house name of a SearchHouseResponse.SearchHouse in itemSearchHouseTv. setSearchhouse
 * records the object and sets bit 0x1, and invalidateAll sets bit 0x2. executeBindings takes and
 * clears the bits and sets the text if either bit was present. The object itself is not observed,
 * so edits to it show only after it is set again or the binding is invalidated.
 */
package ai.galbevel.aidoorsdk.databinding;

import ai.galbevel.aidoorsdk.BR;
import ai.galbevel.aidoorsdk.face.model.SearchHouseResponse;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class ItemSearchHouseResultLayoutBindingImpl extends ItemSearchHouseResultLayoutBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemSearchHouseResultLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Two slots are used, the root and the text view. Both are found through binding tags,
        // because no view is mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemSearchHouseResultLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are zero local fields, because the bound object is not observed.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.itemSearchHouseTv.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Queues the first bind. With no item set yet, the text view gets null text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 passes the 0x3 mask in executeBindings, so the text is rewritten after a
                // full invalidation.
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
        // searchhouse is the only variable in this layout. Any other id returns false.
        if (BR.searchhouse == variableId) {
            setSearchhouse((SearchHouseResponse.SearchHouse) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSearchhouse(SearchHouseResponse.SearchHouse Searchhouse) {
        this.mSearchhouse = Searchhouse;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.searchhouse);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // A snapshot and reset under the lock means a set that arrives mid-bind leaves its bit
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String searchhouseHouseName = null;
        ai.galbevel.aidoorsdk.face.model.SearchHouseResponse.SearchHouse searchhouse = mSearchhouse;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item gives a null house name, which clears the text.
                if (searchhouse != null) {
                    // read searchhouse.house_name
                    searchhouseHouseName = searchhouse.getHouse_name();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.itemSearchHouseTv, searchhouseHouseName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): searchhouse
        flag 1 (0x2L): null
    flag mapping end*/
}
