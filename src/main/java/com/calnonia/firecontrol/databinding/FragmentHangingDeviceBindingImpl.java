/*
 * Binds the hanging-device list screen. A RecyclerView inside a NestedScrollView gets its adapter,
 * a linear layout manager, and the records list read from the view model's hangingDeviceList
 * LiveData. Setters and the LiveData observer only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the object lock and reapplies just the
 * parts whose masks match. The refresh layout and the empty-state text view are found by ID and
 * exposed through the parent class, but they receive no bound values here.
 */
package com.calnonia.firecontrol.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calnonia.firecontrol.BR;
import com.calnonia.firecontrol.R;

public class FragmentHangingDeviceBindingImpl extends FragmentHangingDeviceBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views with an ID but no binding expression are looked up by ID: refresh lands in slot 2
        // and tv_empty in slot 3, matching the casts in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refresh, 2);
        sViewsWithIds.put(R.id.tv_empty, 3);
    }
    @NonNull
    private final NestedScrollView mboundView0;

    public FragmentHangingDeviceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root NestedScrollView, 1 is the RecyclerView that carries
        // expressions, and 2 and 3 are the ID-only views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentHangingDeviceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves observable slot 0 for the hangingDeviceList LiveData.
        super(bindingComponent, root, 1
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.rvList.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x8, which every mask in executeBindings
        // includes, so the first pass sets the adapter, the records and the layout manager.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        // An ID other than vm or adapter returns false and changes nothing.
        if (BR.vm == variableId) {
            setVm((com.calnonia.firecontrol.viewmodel.DeviceDetailViewModel) variable);
        }
        else if (BR.adapter == variableId) {
            setAdapter((com.calnonia.firecontrol.adapter.HangingDeviceAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.calnonia.firecontrol.viewmodel.DeviceDetailViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x2 falls only inside mask 0xb, so the next pass rereads the LiveData from the
            // new view model and re-registers on it, leaving the adapter alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable com.calnonia.firecontrol.adapter.HangingDeviceAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // Example: with only 0x4 pending, 0x4 & 0xb and 0x4 & 0x8 are 0 but 0x4 & 0xc is 4, so
            // the pass just reattaches the adapter.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmHangingDeviceList((androidx.lifecycle.MutableLiveData<com.calnonia.firecontrol.bean.PageListEntity<com.calnonia.firecontrol.api.SearchResultResponse>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmHangingDeviceList(androidx.lifecycle.MutableLiveData<com.calnonia.firecontrol.bean.PageListEntity<com.calnonia.firecontrol.api.SearchResultResponse>> VmHangingDeviceList, int fieldId) {
        // Only a whole-object change (BR._all) marks bit 0x1; returning true tells the base class
        // the change needs a rebind.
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
            // Copying and zeroing the flags together under the lock means a setter that runs
            // during this pass leaves fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<com.calnonia.firecontrol.api.SearchResultResponse> vmHangingDeviceListRecords = null;
        com.calnonia.firecontrol.adapter.HangingDeviceAdapter adapter = mAdapter;
        com.calnonia.firecontrol.bean.PageListEntity<com.calnonia.firecontrol.api.SearchResultResponse> vmHangingDeviceListValue = null;
        com.calnonia.firecontrol.viewmodel.DeviceDetailViewModel vm = mVm;
        androidx.lifecycle.MutableLiveData<com.calnonia.firecontrol.bean.PageListEntity<com.calnonia.firecontrol.api.SearchResultResponse>> vmHangingDeviceList = null;

        if ((dirtyFlags & 0xbL) != 0) {



                if (vm != null) {
                    // read vm.hangingDeviceList
                    vmHangingDeviceList = vm.hangingDeviceList;
                }
                // Also runs with a null vm: registering null in slot 0 drops the observer on any
                // previous LiveData.
                updateLiveDataRegistration(0, vmHangingDeviceList);


                if (vmHangingDeviceList != null) {
                    // read vm.hangingDeviceList.getValue()
                    vmHangingDeviceListValue = vmHangingDeviceList.getValue();
                }


                if (vmHangingDeviceListValue != null) {
                    // read vm.hangingDeviceList.getValue().getRecords()
                    vmHangingDeviceListRecords = vmHangingDeviceListValue.getRecords();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            com.galnodor.architecture.mvvm.binding.RecyclerViewBindingAdapter.setAdapter(this.rvList, adapter);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            com.galnodor.architecture.mvvm.binding.RecyclerViewBindingAdapter.dataList(this.rvList, vmHangingDeviceListRecords);
        }
        // Only invalidateAll sets 0x8, so the layout manager is installed on the first pass and
        // after a full invalidate, not on data or variable changes.
        if ((dirtyFlags & 0x8L) != 0) {

            com.galnodor.architecture.mvvm.binding.RecyclerViewBindingAdapter.setLayoutManager(this.rvList, com.galnodor.architecture.mvvm.binding.viewadapter.recyclerview.LayoutManagers.linear());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.hangingDeviceList
        flag 1 (0x2L): vm
        flag 2 (0x4L): adapter
        flag 3 (0x8L): null
    flag mapping end*/
}
