/*
 * Binds the host picker. It finds the root, list, search box, title bar and empty text. On each
 * pass it sets the host adapter on the list, and on a full pass it also sets a linear layout
 * manager. setAdapter raises bit 0x2 and requests a rebind, and invalidateAll raises 0x4.
 * executeBindings takes and clears the bits and acts only on those it finds.
 */
package com.calnonia.firecontrol.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calnonia.firecontrol.BR;
import com.calnonia.firecontrol.R;
import com.calnonia.firecontrol.adapter.HostAdapter;
import com.calnonia.firecontrol.viewmodel.SelectHostViewModel;
import com.calnonia.firecontrol.widget.FireTitleBar;
import com.calnonia.firecontrol.widget.SearchContentView;
import com.galnodor.architecture.mvvm.binding.RecyclerViewBindingAdapter;
import com.galnodor.architecture.mvvm.binding.viewadapter.recyclerview.LayoutManagers;

public class ActivitySelectHostBindingImpl extends ActivitySelectHostBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only three views are looked up by id. The list sits in slot 1, outside this table, and
        // has its tag cleared with the root in the constructor.
        sViewsWithIds.put(R.id.titlebar, 2);
        sViewsWithIds.put(R.id.search_view, 3);
        sViewsWithIds.put(R.id.tv_empty, 4);
    }

    private final LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    public ActivitySelectHostBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots: root 0, list 1, and id-mapped views 2 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivitySelectHostBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RecyclerView) bindings[1], (SearchContentView) bindings[3], (FireTitleBar) bindings[2], (TextView) bindings[4]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 marks a full pass, and both masks in executeBindings include it.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any id other than the two variables returns false, so callers can tell the variable is
        // not part of this layout.
        if (BR.vm == variableId) {
            setVm((SelectHostViewModel) variable);
        } else if (BR.adapter == variableId) {
            setAdapter((HostAdapter) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setVm(SelectHostViewModel Vm) {
        this.mVm = Vm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setAdapter(HostAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized (this) {
            // 0x2 falls in mask 0x6, so the next pass reassigns the adapter to rvList without
            // touching the layout manager.
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            // Copying and resetting under the lock keeps bits set during this pass for the next
            // one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        HostAdapter hostAdapter = mAdapter;
        // Example: after invalidateAll the flags are 0x4, so both branches run. After only
        // setAdapter they are 0x2, so just the adapter is set.
        if ((dirtyFlags & 0x6L) != 0L)
            RecyclerViewBindingAdapter.setAdapter(this.rvList, hostAdapter);
        if ((dirtyFlags & 0x4L) != 0L)
            RecyclerViewBindingAdapter.setLayoutManager(this.rvList, LayoutManagers.linear());
    }
}
