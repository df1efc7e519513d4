/*
 * Concrete binding for the long-lease approval screen. Its static tables give an eleven-slot
 * bindings array, which the constructor casts into the parent's fields before it registers the
 * three included bindings as children. mDirtyFlags, changed only under synchronized(this), marks
 * per-child changes in bits 0 to 2 and a full invalidation in bit 3. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each forward to the three children so
 * the whole tree stays in step.
 */
package com.zallato.parkcontrol.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.zallato.parkcontrol.BR;
import com.zallato.parkcontrol.R;

public class ActivityLongLeaseApprovalBindingImpl extends ActivityLongLeaseApprovalBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eleven slots: 0 the root LinearLayout, 1 the RelativeLayout, 2 to 4 the included
        // bindings, 5 to 10 the views located by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // The title and search includes sit directly in the root and take slots 2 and 3; the empty
        // include sits in slot 1 and takes slot 4.
        sIncludes.setIncludes(0, 
            new String[] {"layout_titlelooto", "layout_search"},
            new int[] {2, 3},
            new int[] {R.layout.layout_titlelooto,
                R.layout.layout_search});
        sIncludes.setIncludes(1, 
            new String[] {"layout_empty"},
            new int[] {4},
            new int[] {R.layout.layout_empty});
        // Each view id maps to the slot index that the private constructor casts, so both lists
        // must change together.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llap_select_layout, 5);
        sViewsWithIds.put(R.id.llap_select_type, 6);
        sViewsWithIds.put(R.id.llap_select_sort, 7);
        sViewsWithIds.put(R.id.llap_refresh, 8);
        sViewsWithIds.put(R.id.llap_recycler, 9);
        sViewsWithIds.put(R.id.alla_img, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;

    public ActivityLongLeaseApprovalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityLongLeaseApprovalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 3 sizes the base's observed-field table for the three included bindings, which
        // onFieldChange addresses as ids 0, 1 and 2.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[10]
            , (com.zallato.parkcontrol.databinding.LayoutEmptyBinding) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (com.zallato.parkcontrol.databinding.LayoutSearchBinding) bindings[3]
            , (com.zallato.parkcontrol.databinding.LayoutTitlelootoBinding) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        setContainedBinding(this.layoutEmpty);
        setContainedBinding(this.searchLlap);
        setContainedBinding(this.titleLlap);
        setRootTag(root);
        // The field initializer sets every bit; this call narrows the flags to 0x8 and requests
        // the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment clears any pending child bits, because each child gets its own
                // invalidateAll next.
                mDirtyFlags = 0x8L;
        }
        titleLlap.invalidateAll();
        searchLlap.invalidateAll();
        layoutEmpty.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true as soon as this binding or any child, asked in title, search, empty
            // order, still has work pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleLlap.hasPendingBindings()) {
            return true;
        }
        if (searchLlap.hasPendingBindings()) {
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
        titleLlap.setLifecycleOwner(lifecycleOwner);
        searchLlap.setLifecycleOwner(lifecycleOwner);
        layoutEmpty.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Case 0 is titleLlap, 1 searchLlap and 2 layoutEmpty; unknown ids fall through and return
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleLlap((com.zallato.parkcontrol.databinding.LayoutTitlelootoBinding) object, fieldId);
            case 1 :
                return onChangeSearchLlap((com.zallato.parkcontrol.databinding.LayoutSearchBinding) object, fieldId);
            case 2 :
                return onChangeLayoutEmpty((com.zallato.parkcontrol.databinding.LayoutEmptyBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleLlap(com.zallato.parkcontrol.databinding.LayoutTitlelootoBinding TitleLlap, int fieldId) {
        // Only BR._all counts as a change, setting bit 0x1; other field ids leave the flags
        // unchanged and return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSearchLlap(com.zallato.parkcontrol.databinding.LayoutSearchBinding SearchLlap, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutEmpty(com.zallato.parkcontrol.databinding.LayoutEmptyBinding LayoutEmpty, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing before running the children means any change they report during execution
            // survives as a new bit.
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleLlap);
        executeBindingsOn(searchLlap);
        executeBindingsOn(layoutEmpty);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleLlap
        flag 1 (0x2L): searchLlap
        flag 2 (0x4L): layoutEmpty
        flag 3 (0x8L): null
    flag mapping end*/
}
