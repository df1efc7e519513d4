/*
 * Connects the task-receiving layout's views to ActivityTaskReceibleBinding and keeps the included
 * title bar in step with it. The constructor resolves all ten views once with mapBindings,
 * registers the title bar as a contained binding and marks everything dirty. After that,
 * invalidateAll, the title bar's change callback and executeBindings share the mDirtyFlags bits,
 * each read or written under the object's lock. A rebind pass does no work on this layout's own
 * views and only forwards to the title bar.
 */
package com.aldevia.device_manage.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.aldevia.device_manage.BR;
import com.aldevia.device_manage.R;

/**
 * isAllSelected is only kept for the code that reads it back; no view expression uses it. The
 * included titleBar binding is rebound through this one.
 */
public class ActivityTaskReceibleBindingImpl extends ActivityTaskReceibleBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ten slots: root at 0, the included title bar at 1 and the eight id-mapped views at 2 to
        // 9; these indexes must match the casts in the private constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // The include sits inside the root (index 0) and its binding is placed in slot 1, which
        // becomes titleBar.
        sIncludes.setIncludes(0, 
            new String[] {"layout_title_bar"},
            new int[] {1},
            new int[] {R.layout.layout_title_bar});
        // Maps each view id to its slot; for example R.id.refresh goes to slot 3, which the
        // constructor casts to SwipeRefreshLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_empty_view, 2);
        sViewsWithIds.put(R.id.refresh, 3);
        sViewsWithIds.put(R.id.rv_task_check, 4);
        sViewsWithIds.put(R.id.taskreceible_bt_commitanddo, 5);
        sViewsWithIds.put(R.id.taskreceible_btn_commit, 6);
        sViewsWithIds.put(R.id.taskreceible_tv_allstate, 7);
        sViewsWithIds.put(R.id.taskreceible_tv_alltask, 8);
        sViewsWithIds.put(R.id.taskreceible_tv_select_all, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityTaskReceibleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    /**
     * Takes the slot array from mapBindings and hands the typed views to the parent constructor;
     * the 1 is the single observed local field, the title bar, seen as id 0 in onFieldChange.
     */
    private ActivityTaskReceibleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.aldevia.device_manage.widgets.CommonEmptyView) bindings[2]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (com.aldevia.device_manage.databinding.LayoutTitleBarBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registering titleBar is what routes its whole-object changes to onFieldChange with local
        // id 0.
        setContainedBinding(this.titleBar);
        // Links the root view to this binding so a later bind on the same view can return it.
        setRootTag(root);
        // Marks the binding dirty so the first rebind pass runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the catch-all bit from the flag mapping; the title bar is not driven by a
                // bit here but invalidated directly.
                mDirtyFlags = 0x2L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the title bar counts as pending here, so a caller waiting until nothing
        // is pending also waits for it.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.isAllSelected is accepted; any other id returns false, and a value that is not
        // an ObservableBoolean throws ClassCastException on the cast.
        if (BR.isAllSelected == variableId) {
            setIsAllSelected((androidx.databinding.ObservableBoolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsAllSelected(@Nullable androidx.databinding.ObservableBoolean IsAllSelected) {
        this.mIsAllSelected = IsAllSelected;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner on so the title bar's lifecycle-aware bindings follow the same
        // lifecycle as this screen.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the title bar, is observed; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((com.aldevia.device_manage.databinding.LayoutTitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(com.aldevia.device_manage.databinding.LayoutTitleBarBinding TitleBar, int fieldId) {
        // Only a whole-object change (BR._all) sets the title bar bit and returns true, which
        // makes the base class schedule a rebind; other property ids return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears the bits under the lock, so a change arriving during this pass
            // sets fresh bits and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the title bar's pending bindings within this same pass.
        executeBindingsOn(titleBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): null
    flag mapping end*/
}
