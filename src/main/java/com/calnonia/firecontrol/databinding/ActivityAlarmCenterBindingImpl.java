/*
 * Implements the alarm-center binding: it locates the layout's views once, then keeps the
 * RecyclerView's adapter and layout manager in step with the adapter variable. Two dirty bits
 * drive executeBindings: 0x2 marks an adapter change and 0x4 a full invalidate. A full pass
 * therefore sets both the adapter and a linear layout manager, while a later setAdapter only
 * replaces the adapter. The view model is accepted, but nothing here reads it.
 */
package com.calnonia.firecontrol.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calnonia.firecontrol.BR;
import com.calnonia.firecontrol.R;

public class ActivityAlarmCenterBindingImpl extends ActivityAlarmCenterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // These are the slots for views found by id; slot 0 (the root) and slot 1 (the
        // RecyclerView) are not in this table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titlebar, 2);
        sViewsWithIds.put(R.id.ll_items, 3);
        sViewsWithIds.put(R.id.dsv_project, 4);
        sViewsWithIds.put(R.id.dsv_status, 5);
        sViewsWithIds.put(R.id.dslv_type, 6);
        sViewsWithIds.put(R.id.dcv_time, 7);
        sViewsWithIds.put(R.id.refresh, 8);
        sViewsWithIds.put(R.id.tv_empty, 9);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityAlarmCenterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots cover indices 0 to 9, all of which are used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityAlarmCenterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, so slot 7, the calendar dropdown, is
        // passed first.
        super(bindingComponent, root, 0
            , (com.calnonia.firecontrol.widget.DropdownCalendarView) bindings[7]
            , (com.calnonia.firecontrol.widget.DropdownSecondaryListView) bindings[6]
            , (com.calnonia.firecontrol.widget.DropdownSelectorView) bindings[4]
            , (com.calnonia.firecontrol.widget.DropdownSelectorView) bindings[5]
            , (LinearLayout) bindings[3]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.calnonia.firecontrol.widget.FireTitleBar) bindings[2]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvList.setTag(null);
        setRootTag(root);
        // Sets the 0x4 bit so the first pass installs both the adapter and the layout manager.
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
            setVm((com.calnonia.firecontrol.viewmodel.AlarmCenterViewModel) variable);
        }
        else if (BR.adapter == variableId) {
            setAdapter((com.calnonia.firecontrol.adapter.AlarmCenterAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.calnonia.firecontrol.viewmodel.AlarmCenterViewModel Vm) {
        // Stored without marking a dirty bit, so setting the view model causes no rebind.
        this.mVm = Vm;
    }
    @Override
    public void setAdapter(@Nullable com.calnonia.firecontrol.adapter.AlarmCenterAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // 0x2 selects only the adapter step, so the layout manager is not rebuilt on adapter
            // changes.
            mDirtyFlags |= 0x2L;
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.calnonia.firecontrol.adapter.AlarmCenterAdapter adapter = mAdapter;
        // Example: after the constructor the flags are 0x4, and 0x4 & 0x6 is nonzero; after only
        // setAdapter they are 0x2, also nonzero. Either path reaches this call, and a null adapter
        // is passed through unchanged.
        if ((dirtyFlags & 0x6L) != 0) {

            com.galnodor.architecture.mvvm.binding.RecyclerViewBindingAdapter.setAdapter(this.rvList, adapter);
        }
        // 0x2 & 0x4 is zero, so a plain adapter change skips this step and keeps the existing
        // layout manager.
        if ((dirtyFlags & 0x4L) != 0) {

            com.galnodor.architecture.mvvm.binding.RecyclerViewBindingAdapter.setLayoutManager(this.rvList, com.galnodor.architecture.mvvm.binding.viewadapter.recyclerview.LayoutManagers.linear());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
