/*
 * Implements the device management binding. It maps the inflated views by index and, on each
 * rebind, hands rvList the current adapter; on a full invalidation it also gives rvList a linear
 * layout manager. Setters only set bits in mDirtyFlags and request a rebind. executeBindings reads
 * and clears the mask under the lock and applies what is marked. Bit 0x2 marks a new adapter and
 * 0x4 a full invalidation.
 */
package com.calnonia.firecontrol.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calnonia.firecontrol.BR;
import com.calnonia.firecontrol.R;

public class ActivityDeviceManagementBindingImpl extends ActivityDeviceManagementBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only rvList, in slot 1, carries expressions, and every other view is found through this
        // id-to-slot table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titlebar, 2);
        sViewsWithIds.put(R.id.dsv_project, 3);
        sViewsWithIds.put(R.id.dsv_device, 4);
        sViewsWithIds.put(R.id.search_view, 5);
        sViewsWithIds.put(R.id.refresh, 6);
        sViewsWithIds.put(R.id.tv_empty, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    public ActivityDeviceManagementBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the size of the bindings array, one slot for each index from 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityDeviceManagementBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observed fields, so nothing here watches LiveData and onFieldChange has no
        // case.
        super(bindingComponent, root, 0
            , (com.calnonia.firecontrol.widget.DropdownSelectorView) bindings[4]
            , (com.calnonia.firecontrol.widget.DropdownSelectorView) bindings[3]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.calnonia.firecontrol.widget.SearchContentView) bindings[5]
            , (com.calnonia.firecontrol.widget.FireTitleBar) bindings[2]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvList.setTag(null);
        setRootTag(root);
        // Runs after the tags are cleared, so the first pass sets both the adapter and the layout
        // manager.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        if (BR.vm == variableId) {
            setVm((com.calnonia.firecontrol.viewmodel.DeviceManagementViewmodel) variable);
        }
        else if (BR.adapter == variableId) {
            setAdapter((com.calnonia.firecontrol.adapter.DeviceManagementAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.calnonia.firecontrol.viewmodel.DeviceManagementViewmodel Vm) {
        this.mVm = Vm;
    }
    @Override
    public void setAdapter(@Nullable com.calnonia.firecontrol.adapter.DeviceManagementAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.adapter);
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
            dirtyFlags = mDirtyFlags;
            // Because the mask is cleared under the lock, a setAdapter during this pass marks 0x2
            // again for the next pass.
            mDirtyFlags = 0;
        }
        com.calnonia.firecontrol.adapter.DeviceManagementAdapter adapter = mAdapter;

        // 0x6 is 0x2 | 0x4; a null adapter is passed on unchanged.
        if ((dirtyFlags & 0x6L) != 0) {

                com.galnodor.architecture.mvvm.binding.RecyclerViewBindingAdapter.setAdapter(this.rvList, adapter);
        }
        // Matches only on the first pass or after invalidateAll. For example, after setAdapter the
        // mask is 0x2, and 0x2 & 0x4 is 0, so the layout manager stays in place.
        if ((dirtyFlags & 0x4L) != 0) {

            com.galnodor.architecture.mvvm.binding.RecyclerViewBindingAdapter.setLayoutManager(this.rvList, com.galnodor.architecture.mvvm.binding.viewadapter.recyclerview.LayoutManagers.linear());
        }
    }
}
