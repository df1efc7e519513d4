/*
 * Wires the financial management layout to ActivityFinancialManageBinding. The static tables tell
 * mapBindings which slot of a 10-entry array each view and include fills, and the constructor
 * casts those slots into the parent's fields. A rebind only cascades into titleFma and
 * layoutEmpty. mDirtyFlags, guarded by the instance lock, records what changed.
 */
package com.zallato.parkcontrol.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.zallato.parkcontrol.BR;
import com.zallato.parkcontrol.R;

/**
 * The layout has no variables: the binding only maps its views. The included titleFma and
 * layoutEmpty bindings are rebound through this one.
 */
public class ActivityFinancialManageBindingImpl extends ActivityFinancialManageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The size must equal the 10 given to mapBindings: slot 0 is the root, 1 and 2 are the
        // includes, and 3 to 9 are the views with ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // The tag, slot and layout arrays are matched by position, and all of them hang off slot
        // 0, so layout_empty fills slot 2.
        sIncludes.setIncludes(0, 
            new String[] {"layout_titlelooto", "layout_empty"},
            new int[] {1, 2},
            new int[] {R.layout.layout_titlelooto, R.layout.layout_empty});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.alla_img, 3);
        sViewsWithIds.put(R.id.fma_recycler, 4);
        sViewsWithIds.put(R.id.fma_refresh, 5);
        sViewsWithIds.put(R.id.fma_select_layout, 6);
        sViewsWithIds.put(R.id.fma_select_sort, 7);
        sViewsWithIds.put(R.id.fma_select_type, 8);
        sViewsWithIds.put(R.id.fma_text_money, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityFinancialManageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityFinancialManageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields, one per include, matching the two cases in
        // onFieldChange. The argument order follows the parent constructor, which takes the
        // empty-state binding before the title.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (com.zallato.parkcontrol.databinding.LayoutEmptyBinding) bindings[2]
            , (com.zallato.parkcontrol.databinding.LayoutTitlelootoBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the marker tag that mapBindings used to find the root.
        this.mboundView0.setTag(null);
        setContainedBinding(this.titleFma);
        setContainedBinding(this.layoutEmpty);
        // Tags the root with this binding so that binding the same view again finds this instance.
        setRootTag(root);
        // Must come after the fields are assigned, because it calls into titleFma and layoutEmpty.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because bit 0x4 alone means rebind everything.
                mDirtyFlags = 0x4L;
        }
        titleFma.invalidateAll();
        layoutEmpty.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleFma.hasPendingBindings()) {
            return true;
        }
        if (layoutEmpty.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleFma.setLifecycleOwner(lifecycleOwner);
        layoutEmpty.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration index set in the constructor: 0 is the title, 1 is the
        // empty layout, and any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleFma((com.zallato.parkcontrol.databinding.LayoutTitlelootoBinding) object, fieldId);
            case 1 :
                return onChangeLayoutEmpty((com.zallato.parkcontrol.databinding.LayoutEmptyBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleFma(com.zallato.parkcontrol.databinding.LayoutTitlelootoBinding TitleFma, int fieldId) {
        // Only a whole-binding change (BR._all) sets this bit and returns true to ask for a
        // rebind; finer field ids return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutEmpty(com.zallato.parkcontrol.databinding.LayoutEmptyBinding LayoutEmpty, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and zeroed together under the lock, so a change arriving during the
        // bind sets a new bit and is picked up on the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleFma);
        executeBindingsOn(layoutEmpty);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleFma
        flag 1 (0x2L): layoutEmpty
        flag 2 (0x4L): null
    flag mapping end*/
}
