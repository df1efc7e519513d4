/*
 * Concrete binding for activity_special_car_manage that locates 12 views, three of them included
 * layouts, and coordinates refreshes of those child bindings. The constructor runs mapBindings
 * with the two static tables, links each include as a contained binding, tags the root and
 * invalidates everything. Under synchronized(this), bits 0x1, 0x2 and 0x4 of mDirtyFlags record
 * changes in titleScm, searchScm and layoutEmpty, and 0x8 marks a full refresh.
 */
package com.zallato.parkcontrol.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zallato.parkcontrol.BR;
import com.zallato.parkcontrol.R;

public class ActivitySpecialCarManageBindingImpl extends ActivitySpecialCarManageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Two include groups: the root at slot 0 holds titleScm at slot 2 and searchScm at slot 3,
        // while the RelativeLayout at slot 1 holds layoutEmpty at slot 4, one level deeper.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"layout_titlelooto", "layout_search"},
            new int[] {2, 3},
            new int[] {R.layout.layout_titlelooto, R.layout.layout_search});
        sIncludes.setIncludes(1, 
            new String[] {"layout_empty"},
            new int[] {4},
            new int[] {R.layout.layout_empty});
        // Plain views take slots 5 through 11; for instance R.id.alla_img maps to 11, which the
        // private constructor casts to ImageView and stores as allaImg.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scm_select_layout, 5);
        sViewsWithIds.put(R.id.scm_select_type, 6);
        sViewsWithIds.put(R.id.sp_mana_select_sort, 7);
        sViewsWithIds.put(R.id.scm_select_sort, 8);
        sViewsWithIds.put(R.id.scm_refresh, 9);
        sViewsWithIds.put(R.id.scm_recycler, 10);
        sViewsWithIds.put(R.id.alla_img, 11);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;

    public ActivitySpecialCarManageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivitySpecialCarManageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 matches the three cases in onFieldChange: local field 0 is titleScm, 1 is
        // searchScm and 2 is layoutEmpty.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[11]
            , (com.zallato.parkcontrol.databinding.LayoutEmptyBinding) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (com.zallato.parkcontrol.databinding.LayoutSearchBinding) bindings[3]
            , (android.widget.RelativeLayout) bindings[7]
            , (com.zallato.parkcontrol.databinding.LayoutTitlelootoBinding) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Kept although no public field exposes it; its tag is cleared like the root's, so both
        // view tags are free after mapping.
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Each include is registered as contained in this binding, so a rebind it requests is
        // forwarded here.
        setContainedBinding(this.layoutEmpty);
        setContainedBinding(this.searchScm);
        setContainedBinding(this.titleScm);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 replaces any pending per-child bits, since a full refresh rebinds all three
                // children anyway; the children are invalidated too, so their own bindings rerun.
                mDirtyFlags = 0x8L;
        }
        titleScm.invalidateAll();
        searchScm.invalidateAll();
        layoutEmpty.invalidateAll();
        requestRebind();
    }

    /**
     * True when any local bit is set; otherwise the children are asked in turn, and the first with
     * pending work ends the check.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleScm.hasPendingBindings()) {
            return true;
        }
        if (searchScm.hasPendingBindings()) {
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
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleScm.setLifecycleOwner(lifecycleOwner);
        searchScm.setLifecycleOwner(lifecycleOwner);
        layoutEmpty.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Example: localFieldId 1 with fieldId BR._all ORs 0x2 into mDirtyFlags and returns true; any
     * other fieldId, or a local id above 2, returns false and leaves the flags unchanged.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleScm((com.zallato.parkcontrol.databinding.LayoutTitlelootoBinding) object, fieldId);
            case 1 :
                return onChangeSearchScm((com.zallato.parkcontrol.databinding.LayoutSearchBinding) object, fieldId);
            case 2 :
                return onChangeLayoutEmpty((com.zallato.parkcontrol.databinding.LayoutEmptyBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleScm(com.zallato.parkcontrol.databinding.LayoutTitlelootoBinding TitleScm, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSearchScm(com.zallato.parkcontrol.databinding.LayoutSearchBinding SearchScm, int fieldId) {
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
        // Clearing before the children run means a change they report mid-rebind sets a new bit
        // rather than being lost.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleScm);
        executeBindingsOn(searchScm);
        executeBindingsOn(layoutEmpty);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleScm
        flag 1 (0x2L): searchScm
        flag 2 (0x4L): layoutEmpty
        flag 3 (0x8L): null
    flag mapping end*/
}
