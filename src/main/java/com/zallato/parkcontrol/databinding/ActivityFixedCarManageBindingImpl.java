/*
 * Concrete binding for the fixed-car-manage screen. A static table assigns each slot of a
 * twelve-entry bindings array to an included layout or a view id, the constructor casts those
 * slots into the parent's fields, and the class then drives rebinding of its three included
 * bindings. mDirtyFlags, guarded by synchronized(this), uses bits 0 to 2 for a child that reported
 * a change and bit 3 for a full invalidation. executeBindings clears it and runs each child's
 * pending work.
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

public class ActivityFixedCarManageBindingImpl extends ActivityFixedCarManageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root LinearLayout, 1 the RelativeLayout, 2 to 4 the included bindings and
        // 5 to 11 the views found by id, matching the casts in the private constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        // Includes nested directly under slot 0 go to slots 2 and 3; the one under slot 1 goes to
        // slot 4.
        sIncludes.setIncludes(0, 
            new String[] {"layout_titlelooto", "layout_search"},
            new int[] {2, 3},
            new int[] {R.layout.layout_titlelooto,
                R.layout.layout_search});
        sIncludes.setIncludes(1, 
            new String[] {"layout_empty"},
            new int[] {4},
            new int[] {R.layout.layout_empty});
        // Keys are view ids and values are slot indexes. An index changed here without the
        // matching cast below would give a field the wrong view or throw ClassCastException.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fcm_select_layout, 5);
        sViewsWithIds.put(R.id.fcm_select_type, 6);
        sViewsWithIds.put(R.id.fcm_select_sort, 7);
        sViewsWithIds.put(R.id.fcm_select_status, 8);
        sViewsWithIds.put(R.id.fcm_refresh, 9);
        sViewsWithIds.put(R.id.fcm_recycler, 10);
        sViewsWithIds.put(R.id.alla_img, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;

    public ActivityFixedCarManageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityFixedCarManageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the count of observed local fields, one per included binding, matching cases 0
        // to 2 of onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (com.zallato.parkcontrol.databinding.LayoutEmptyBinding) bindings[4]
            , (com.zallato.parkcontrol.databinding.LayoutSearchBinding) bindings[3]
            , (com.zallato.parkcontrol.databinding.LayoutTitlelootoBinding) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        setContainedBinding(this.layoutEmpty);
        setContainedBinding(this.searchFcm);
        setContainedBinding(this.titleFcm);
        setRootTag(root);
        // Replaces the all-ones initial value of mDirtyFlags with 0x8 and schedules the first
        // rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing drops any child bits already set, since every child
                // is invalidated right after.
                mDirtyFlags = 0x8L;
        }
        titleFcm.invalidateAll();
        searchFcm.invalidateAll();
        layoutEmpty.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags are checked first; only when none is set are the three children asked,
            // stopping at the first one with pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleFcm.hasPendingBindings()) {
            return true;
        }
        if (searchFcm.hasPendingBindings()) {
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
        titleFcm.setLifecycleOwner(lifecycleOwner);
        searchFcm.setLifecycleOwner(lifecycleOwner);
        layoutEmpty.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids follow the order of the included bindings: 0 titleFcm, 1 searchFcm, 2 layoutEmpty.
        // Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleFcm((com.zallato.parkcontrol.databinding.LayoutTitlelootoBinding) object, fieldId);
            case 1 :
                return onChangeSearchFcm((com.zallato.parkcontrol.databinding.LayoutSearchBinding) object, fieldId);
            case 2 :
                return onChangeLayoutEmpty((com.zallato.parkcontrol.databinding.LayoutEmptyBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleFcm(com.zallato.parkcontrol.databinding.LayoutTitlelootoBinding TitleFcm, int fieldId) {
        // Only a whole-object change of the child (BR._all) sets bit 0x1; any other field id
        // returns false and leaves the flags as they are.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSearchFcm(com.zallato.parkcontrol.databinding.LayoutSearchBinding SearchFcm, int fieldId) {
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
            // Flags are reset before the children run, so a change reported while they execute
            // sets a fresh bit instead of being wiped.
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleFcm);
        executeBindingsOn(searchFcm);
        executeBindingsOn(layoutEmpty);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleFcm
        flag 1 (0x2L): searchFcm
        flag 2 (0x4L): layoutEmpty
        flag 3 (0x8L): null
    flag mapping end*/
}
