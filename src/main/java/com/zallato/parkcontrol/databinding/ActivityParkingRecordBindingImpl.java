/*
 * Connects the parking record layout to ActivityParkingRecordBinding. mapBindings fills ten slots:
 * the root at 0, the title, search and empty includes at 1 to 3, and six id views at 4 to 9. The
 * constructor casts these slots into the parent's fields. Every rebind just flushes the three
 * includes in title, search, empty order. mDirtyFlags, changed only under the instance lock,
 * tracks which include reported a change.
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
 * The layout has no variables: the binding only maps its views. The included titlePr and searchPr
 * and layoutEmpty bindings are rebound through this one.
 */
public class ActivityParkingRecordBindingImpl extends ActivityParkingRecordBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ten slots, matching mapBindings: 0 is the root, 1 to 3 are the includes, and 4 to 9 are
        // the views with ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // Position ties each tag to its slot and layout, so layout_search fills slot 2 under the
        // root.
        sIncludes.setIncludes(0, 
            new String[] {"layout_titlelooto", "layout_search", "layout_empty"},
            new int[] {1, 2, 3},
            new int[] {R.layout.layout_titlelooto, R.layout.layout_search, R.layout.layout_empty});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.alla_img, 4);
        sViewsWithIds.put(R.id.pr_recycler, 5);
        sViewsWithIds.put(R.id.pr_refresh, 6);
        sViewsWithIds.put(R.id.pr_select_layout, 7);
        sViewsWithIds.put(R.id.pr_select_sort, 8);
        sViewsWithIds.put(R.id.pr_select_type, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityParkingRecordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityParkingRecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 observed local fields are the three includes. Slots are passed in the parent's
        // parameter order, not slot order: empty (3) comes second, while search (2) and title (1)
        // come last.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[4]
            , (com.zallato.parkcontrol.databinding.LayoutEmptyBinding) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (com.zallato.parkcontrol.databinding.LayoutSearchBinding) bindings[2]
            , (com.zallato.parkcontrol.databinding.LayoutTitlelootoBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registration order sets the local field ids (title 0, search 1, empty 2), which are the
        // same ids onFieldChange switches on.
        setContainedBinding(this.titlePr);
        setContainedBinding(this.searchPr);
        setContainedBinding(this.layoutEmpty);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is the full-rebind flag; assigning it drops any single-include bits
                // already set.
                mDirtyFlags = 0x8L;
        }
        // Each include is invalidated as well, so all four bindings rebind on the next pass.
        titlePr.invalidateAll();
        searchPr.invalidateAll();
        layoutEmpty.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // This binding's own bits are checked under the lock; otherwise the includes are asked in
        // order, and the first pending one answers.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titlePr.hasPendingBindings()) {
            return true;
        }
        if (searchPr.hasPendingBindings()) {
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
        titlePr.setLifecycleOwner(lifecycleOwner);
        searchPr.setLifecycleOwner(lifecycleOwner);
        layoutEmpty.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps a local field id to its include; for example, id 1 goes to searchPr, which sets bit
        // 0x2. Unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeTitlePr((com.zallato.parkcontrol.databinding.LayoutTitlelootoBinding) object, fieldId);
            case 1 :
                return onChangeSearchPr((com.zallato.parkcontrol.databinding.LayoutSearchBinding) object, fieldId);
            case 2 :
                return onChangeLayoutEmpty((com.zallato.parkcontrol.databinding.LayoutEmptyBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitlePr(com.zallato.parkcontrol.databinding.LayoutTitlelootoBinding TitlePr, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSearchPr(com.zallato.parkcontrol.databinding.LayoutSearchBinding SearchPr, int fieldId) {
        // Only BR._all dirties bit 0x2; other field ids from the search include are ignored here.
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
        long dirtyFlags = 0;
        // Taking and clearing the flags in one locked step keeps a concurrent change for the next
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // No views of this binding are updated; only the includes' pending bindings run.
        executeBindingsOn(titlePr);
        executeBindingsOn(searchPr);
        executeBindingsOn(layoutEmpty);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titlePr
        flag 1 (0x2L): searchPr
        flag 2 (0x4L): layoutEmpty
        flag 3 (0x8L): null
    flag mapping end*/
}
