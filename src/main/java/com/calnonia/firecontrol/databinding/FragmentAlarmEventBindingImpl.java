/*
 * Concrete binding for a fragment layout with a NestedScrollView root. It locates the views,
 * attaches the adapter variable to the RecyclerView and gives it a linear layout manager.
 * setAdapter sets a dirty bit and requests a rebind, and executeBindings later reads and clears
 * the bits and applies only the work they select. Nothing is observed, so only setAdapter and
 * invalidateAll start a pass.
 */
package com.calnonia.firecontrol.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calnonia.firecontrol.BR;
import com.calnonia.firecontrol.R;

public class FragmentAlarmEventBindingImpl extends FragmentAlarmEventBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Views reachable only by id sit in slots 2 to 7. Slot 0 is the NestedScrollView root and
        // slot 1 the RecyclerView, which makes the 8 slots mapBindings is given.
        sViewsWithIds.put(R.id.ll_items, 2);
        sViewsWithIds.put(R.id.dsv_status, 3);
        sViewsWithIds.put(R.id.dslv_type, 4);
        sViewsWithIds.put(R.id.dcv_time, 5);
        sViewsWithIds.put(R.id.refresh, 6);
        sViewsWithIds.put(R.id.tv_empty, 7);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public FragmentAlarmEventBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentAlarmEventBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // With 0 local fields nothing is observed, so onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (com.calnonia.firecontrol.widget.DropdownCalendarView) bindings[5]
            , (com.calnonia.firecontrol.widget.DropdownSecondaryListView) bindings[4]
            , (com.calnonia.firecontrol.widget.DropdownSelectorView) bindings[3]
            , (LinearLayout) bindings[2]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[6]
            , (RecyclerView) bindings[1]
            , (TextView) bindings[7]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.rvList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone selects both blocks in executeBindings, since 0x2 & 0x3 and 0x2 & 0x2
                // are both nonzero.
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
        // Only the adapter variable belongs to this layout; any other id returns false.
        if (BR.adapter == variableId) {
            setAdapter((com.calnonia.firecontrol.adapter.AlarmEventAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAdapter(@Nullable com.calnonia.firecontrol.adapter.AlarmEventAdapter Adapter) {
        mAdapter = Adapter;
        synchronized(this) {
            // 0x1 & 0x3 = 0x1 and 0x1 & 0x2 = 0, so a new adapter is re-applied but the layout
            // manager is left as it is.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.adapter);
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
            // Taking and resetting the bits under the lock lets a setAdapter that runs during this
            // pass start a new pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.calnonia.firecontrol.adapter.AlarmEventAdapter adapter = mAdapter;

        if ((dirtyFlags & 0x3L) != 0) {

            com.galnodor.architecture.mvvm.binding.RecyclerViewBindingAdapter.setAdapter(this.rvList, adapter);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // This runs only after invalidateAll, so the layout manager is set on the first pass
            // and on each full invalidation.
            com.galnodor.architecture.mvvm.binding.RecyclerViewBindingAdapter.setLayoutManager(this.rvList, com.galnodor.architecture.mvvm.binding.viewadapter.recyclerview.LayoutManagers.linear());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): adapter
        flag 1 (0x2L): null
    flag mapping end*/
}
