/*
 * Binds the alarm examine screen: it feeds a RecyclerView the view model's resultList, the
 * supplied ProcessingResultAdapter and the grid layout manager from LayoutManagers.grid(2). The
 * layout's other views only reach the superclass as references; no expression binds them. setVm,
 * setAdapter, invalidateAll and changes of the observed LiveData mark bits in mDirtyFlags and
 * request a rebind. executeBindings then clears the bits under lock and applies only the adapter,
 * data and layout-manager steps those bits select.
 */
package com.calnonia.firecontrol.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calnonia.firecontrol.BR;
import com.calnonia.firecontrol.R;

public class ActivityAlarmExamineBindingImpl extends ActivityAlarmExamineBinding  {

    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots 2 to 6 hold views found by id only; slots 0 and 1 are the root and the RecyclerView,
     * which have bindings.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_cancel, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.tv_menu, 4);
        sViewsWithIds.put(R.id.et_remark, 5);
        sViewsWithIds.put(R.id.tv_count, 6);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final RecyclerView mboundView1;
    // dirty flag
    private long mDirtyFlags = -1L;

    /**
     * Seven slots: 0 the root LinearLayout, 1 the RecyclerView, 2 to 6 the views listed in
     * sViewsWithIds.
     */
    public ActivityAlarmExamineBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityAlarmExamineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable local field: vm.resultList, registered under local id 0.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // The first pass sees 0x8 and so sets the adapter, the data and the layout manager.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies in all three masks used in executeBindings (0xb, 0xc and 0x8), so
                // overwriting the flags with it redoes every step.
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

    /**
     * Returns false for any id this layout does not declare.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.calnonia.firecontrol.viewmodel.AlarmExamineViewModel) variable);
        }
        else if (BR.adapter == variableId) {
            setAdapter((com.calnonia.firecontrol.adapter.ProcessingResultAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.calnonia.firecontrol.viewmodel.AlarmExamineViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    /**
     * Bit 0x4: 0x4 & 0xc = 0x4 reinstalls the adapter, while 0x4 & 0xb = 0 so the list is not
     * handed over again.
     */
    public void setAdapter(@Nullable com.calnonia.firecontrol.adapter.ProcessingResultAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmResultList((androidx.lifecycle.MutableLiveData<java.util.List<com.calnonia.firecontrol.api.ProcessingResultResponse>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmResultList(androidx.lifecycle.MutableLiveData<java.util.List<com.calnonia.firecontrol.api.ProcessingResultResponse>> VmResultList, int fieldId) {
        // Only a whole-object change marks 0x1; true asks the base class to rebind.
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
        // Snapshot and clear under the lock so a change arriving mid-pass sets new bits and
        // schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.calnonia.firecontrol.viewmodel.AlarmExamineViewModel vm = mVm;
        java.util.List<com.calnonia.firecontrol.api.ProcessingResultResponse> vmResultListGetValue = null;
        com.calnonia.firecontrol.adapter.ProcessingResultAdapter adapter = mAdapter;
        androidx.lifecycle.LiveData<java.util.List<com.calnonia.firecontrol.api.ProcessingResultResponse>> vmResultList = null;

        // 0xb covers a list change, a new vm or an invalidate. Example: a LiveData update leaves
        // 0x1, which runs only this read and the dataList step, not the adapter or layout-manager
        // steps.
        if ((dirtyFlags & 0xbL) != 0) {
                if (vm != null) {
                    // read vm.resultList
                    vmResultList = vm.resultList;
                }
                // Runs even with null, so a cleared or replaced view model drops the old
                // observation.
                updateLiveDataRegistration(0, vmResultList);


                if (vmResultList != null) {
                    // read vm.resultList.getValue()
                    vmResultListGetValue = vmResultList.getValue();
                }
        }
        // 0xc is 0x4 | 0x8; this step comes before dataList, so in a pass where both are due the
        // adapter is installed first.
        if ((dirtyFlags & 0xcL) != 0) {

            com.galnodor.architecture.mvvm.binding.RecyclerViewBindingAdapter.setAdapter(this.mboundView1, adapter);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            com.galnodor.architecture.mvvm.binding.RecyclerViewBindingAdapter.dataList(this.mboundView1, vmResultListGetValue);
        }
        // Only invalidateAll sets 0x8, so a new layout manager is built at construction and on
        // each later invalidateAll.
        if ((dirtyFlags & 0x8L) != 0) {

            com.galnodor.architecture.mvvm.binding.RecyclerViewBindingAdapter.setLayoutManager(this.mboundView1, com.galnodor.architecture.mvvm.binding.viewadapter.recyclerview.LayoutManagers.grid(2));
        }
    }
    /* flag mapping
        flag 0 (0x1L): vm.resultList
        flag 1 (0x2L): vm
        flag 2 (0x4L): adapter
        flag 3 (0x8L): null
    flag mapping end*/
}
