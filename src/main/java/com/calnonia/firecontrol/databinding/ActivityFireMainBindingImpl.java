/*
 * Keeps the activity_fire_main screen in step with its bound variables. Setters and LiveData
 * observers set bits in mDirtyFlags and request a rebind. executeBindings then takes and clears
 * those bits and updates only the views whose masks match. The view model's two LiveData overviews
 * fill four alarm counters and four device counters, and the adapter goes to rvList. Eight click
 * listeners, each with its own source id, route taps through _internalCallbackOnClick to the
 * current click proxy. The constructor resolves every view and calls invalidateAll, so the first
 * pass binds everything.
 */
package com.calnonia.firecontrol.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calnonia.firecontrol.BR;
import com.calnonia.firecontrol.R;
import com.galnodor.architecture.mvvm.binding.RecyclerViewBindingAdapter;
import com.galnodor.architecture.mvvm.binding.viewadapter.recyclerview.LayoutManagers;

import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Implements the callback Listener so that each click listener built in the constructor calls back
 * into this instance, passing its source id.
 */
public class ActivityFireMainBindingImpl extends ActivityFireMainBinding implements com.calnonia.firecontrol.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings has no nested bindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps views that have ids but no expressions to their slots in the bindings array: the
     * constructor reads slot 20 as refresh, 18 as titleBar, 21 as tvEmpty and 19 as
     * tvTitleOverview.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 18);
        sViewsWithIds.put(R.id.tv_title_overview, 19);
        sViewsWithIds.put(R.id.refresh, 20);
        sViewsWithIds.put(R.id.tv_empty, 21);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * mboundView10, 12, 6 and 8 receive the four alarm counts; mboundView5, 7, 9 and 11 are the
     * LinearLayouts that get click listeners 1 to 4.
     */
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.LinearLayout mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.LinearLayout mboundView9;
    // click listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    /**
     * Each listener carries the fixed source id in its name, and _internalCallbackOnClick switches
     * on that id to choose the proxy method.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    /**
     * mapBindings splits the root into 22 slots (indices 0 to 21), using sViewsWithIds for the
     * views that have only an id.
     */
    public ActivityFireMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to its view type, so a layout whose views have other types fails here with a
     * ClassCastException.
     */
    private ActivityFireMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the count of observed local fields: slot 0 for vm.alarmOverview and slot 1 for
        // vm.devicedOverview, matching the ids that onFieldChange switches on.
        super(bindingComponent, root, 2
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (com.calnonia.firecontrol.widget.FireTitleBar) bindings[18]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[19]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the marker tag that mapBindings used to find this view, now that the view is held
        // in a field.
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.rvList.setTag(null);
        this.tvAlarmCenter.setTag(null);
        this.tvCenter.setTag(null);
        this.tvDeviceManagement.setTag(null);
        this.tvDeviceTotal.setTag(null);
        this.tvFaultyDevice.setTag(null);
        this.tvHelpCenter.setTag(null);
        this.tvOfflineDevice.setTag(null);
        this.tvShieldingDevice.setTag(null);
        // Stores this binding on the root view so that DataBindingUtil.getBinding can find it
        // later.
        setRootTag(root);
        // listeners
        mCallback8 = new com.calnonia.firecontrol.generated.callback.OnClickListener(this, 8);
        mCallback6 = new com.calnonia.firecontrol.generated.callback.OnClickListener(this, 6);
        mCallback4 = new com.calnonia.firecontrol.generated.callback.OnClickListener(this, 4);
        mCallback2 = new com.calnonia.firecontrol.generated.callback.OnClickListener(this, 2);
        mCallback7 = new com.calnonia.firecontrol.generated.callback.OnClickListener(this, 7);
        mCallback5 = new com.calnonia.firecontrol.generated.callback.OnClickListener(this, 5);
        mCallback3 = new com.calnonia.firecontrol.generated.callback.OnClickListener(this, 3);
        mCallback1 = new com.calnonia.firecontrol.generated.callback.OnClickListener(this, 1);
        // Leaves only the 0x20 bit set. Every mask in executeBindings contains that bit, so the
        // first pass fills the texts, the layout manager, the adapter and the listeners.
        invalidateAll();
    }

    /**
     * Overwrites rather than ORs, dropping any pending bits and the all-ones start value; 0x20
     * alone is enough because every mask tested in executeBindings includes it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * Returns true while any bit is waiting for executeBindings; it takes the same lock as the
     * setters, so it sees their writes.
     */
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
     * Routes a value by its BR id to the typed setter; unknown ids return false, and a value of
     * the wrong type throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.calnonia.firecontrol.viewmodel.FireMainViewModel) variable);
        }
        else if (BR.adapter == variableId) {
            setAdapter((com.calnonia.firecontrol.adapter.AlarmCenterAdapter) variable);
        }
        else if (BR.click == variableId) {
            setClick((com.calnonia.firecontrol.activity.FireMainActivity.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x4, which matches masks 0x27, 0x25 and 0x26 in executeBindings. Both LiveData are
     * re-read and re-registered and all eight counters refresh, while the listeners and the
     * adapter are left alone.
     */
    public void setVm(@Nullable com.calnonia.firecontrol.viewmodel.FireMainViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    /**
     * Bit 0x8 matches only mask 0x28, so a new adapter reaches rvList without touching the
     * counters.
     */
    public void setAdapter(@Nullable com.calnonia.firecontrol.adapter.AlarmCenterAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }
    /**
     * Bit 0x10 is in no mask that executeBindings tests, so no view changes; the new proxy is used
     * from the next click, because _internalCallbackOnClick reads mClick when the click happens.
     */
    public void setClick(@Nullable com.calnonia.firecontrol.activity.FireMainActivity.ClickProxy Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateLiveDataRegistration (0 alarm overview, 1 device
     * overview); returning true tells the base class the binding is now dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmAlarmOverview((androidx.lifecycle.MutableLiveData<com.calnonia.firecontrol.api.AlarmOverviewResponse>) object, fieldId);
            case 1 :
                return onChangeVmDevicedOverview((androidx.lifecycle.MutableLiveData<com.calnonia.firecontrol.api.DeviceOverviewResponse>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) sets bit 0x1, which mask 0x25 turns into a refresh of
     * the four alarm counters; any other field id returns false.
     */
    private boolean onChangeVmAlarmOverview(androidx.lifecycle.MutableLiveData<com.calnonia.firecontrol.api.AlarmOverviewResponse> VmAlarmOverview, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Mirrors the alarm handler with bit 0x2, which mask 0x26 turns into a refresh of the four
     * device counters.
     */
    private boolean onChangeVmDevicedOverview(androidx.lifecycle.MutableLiveData<com.calnonia.firecontrol.api.DeviceOverviewResponse> VmDevicedOverview, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared under the lock, so a setter that runs during this pass
        // sets fresh bits and triggers another pass rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmAlarmOverviewWaitCheckNum = null;
        java.lang.String vmDevicedOverviewFaultDeviceNum = null;
        java.lang.String vmDevicedOverviewDeviceTotalNum = null;
        com.calnonia.firecontrol.adapter.AlarmCenterAdapter mAdapter = this.mAdapter;
        java.lang.String vmAlarmOverviewWaitConfirmNum = null;
        java.lang.String vmAlarmOverviewWaitHandleNum = null;
        java.lang.String vmDevicedOverviewShieldDeviceNum = null;
        java.lang.String vmAlarmOverviewWaitAssignNum = null;
        com.calnonia.firecontrol.viewmodel.FireMainViewModel vm = mVm;
        java.lang.String vmDevicedOverviewOfflineDeviceNum = null;

        // 0x27 covers the two overview bits, vm and 0x20. When only the adapter or click bits are
        // set, the LiveData reads are skipped.
        if ((dirtyFlags & 0x27L) != 0) {


            // Re-reads vm.alarmOverview on each match, so a replaced vm or LiveData is watched
            // instead of the old one; with a null vm, null is registered and the four strings stay
            // null.
            if ((dirtyFlags & 0x25L) != 0) {

                    // read vm.alarmOverview
                    androidx.lifecycle.LiveData<com.calnonia.firecontrol.api.AlarmOverviewResponse> vmAlarmOverview = null;
                if (vm != null) {
                    // read vm.alarmOverview
                    vmAlarmOverview = vm.alarmOverview;
                }
                // LiveData changes reach onFieldChange only after a lifecycle owner has been set
                // on this binding.
                updateLiveDataRegistration(0, vmAlarmOverview);


                // A LiveData that holds no value yet leaves all four alarm strings null.
                if (vmAlarmOverview != null) {
                    // read vm.alarmOverview.getValue()
                    com.calnonia.firecontrol.api.AlarmOverviewResponse vmAlarmOverviewGetValue = vmAlarmOverview.getValue();

                    if (vmAlarmOverviewGetValue != null) {
                        // read vm.alarmOverview.getValue().getWaitAssignNum()
                        vmAlarmOverviewWaitAssignNum = vmAlarmOverviewGetValue.getWaitAssignNum();
                        // read vm.alarmOverview.getValue().getWaitCheckNum()
                        vmAlarmOverviewWaitCheckNum = vmAlarmOverviewGetValue.getWaitCheckNum();
                        // read vm.alarmOverview.getValue().getWaitConfirmNum()
                        vmAlarmOverviewWaitConfirmNum = vmAlarmOverviewGetValue.getWaitConfirmNum();
                        // read vm.alarmOverview.getValue().getWaitHandleNum()
                        vmAlarmOverviewWaitHandleNum = vmAlarmOverviewGetValue.getWaitHandleNum();
                    }
                }
            }
            // Same pattern for the device overview, using slot 1 and mask 0x26 (device bit 0x2, vm
            // bit 0x4, full-invalidate bit 0x20).
            if ((dirtyFlags & 0x26L) != 0) {

                    // read vm.devicedOverview
                    androidx.lifecycle.LiveData<com.calnonia.firecontrol.api.DeviceOverviewResponse> vmDevicedOverview = null;
                if (vm != null) {
                    // read vm.devicedOverview
                    vmDevicedOverview = vm.devicedOverview;
                }
                updateLiveDataRegistration(1, vmDevicedOverview);


                if (vmDevicedOverview != null) {
                    // read vm.devicedOverview.getValue()
                    com.calnonia.firecontrol.api.DeviceOverviewResponse vmDevicedOverviewGetValue = vmDevicedOverview.getValue();

                    if (vmDevicedOverviewGetValue != null) {
                        // read vm.devicedOverview.getValue().getDeviceTotalNum()
                        vmDevicedOverviewDeviceTotalNum = vmDevicedOverviewGetValue.getDeviceTotalNum();
                        // read vm.devicedOverview.getValue().getShieldDeviceNum()
                        vmDevicedOverviewShieldDeviceNum = vmDevicedOverviewGetValue.getShieldDeviceNum();
                        // read vm.devicedOverview.getValue().getFaultDeviceNum()
                        vmDevicedOverviewFaultDeviceNum = vmDevicedOverviewGetValue.getFaultDeviceNum();
                        // read vm.devicedOverview.getValue().getOfflineDeviceNum()
                        vmDevicedOverviewOfflineDeviceNum = vmDevicedOverviewGetValue.getOfflineDeviceNum();
                    }
                }
            }
        }

        // Null strings go straight to setText, so a missing vm or value blanks the counters
        // instead of keeping old numbers.
        if ((dirtyFlags & 0x25L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView10, vmAlarmOverviewWaitConfirmNum);
            TextViewBindingAdapter.setText(this.mboundView12, vmAlarmOverviewWaitCheckNum);
            TextViewBindingAdapter.setText(this.mboundView6, vmAlarmOverviewWaitAssignNum);
            TextViewBindingAdapter.setText(this.mboundView8, vmAlarmOverviewWaitHandleNum);
        }
        // Runs only after invalidateAll, since no setter sets 0x20; click listeners and the layout
        // manager are attached only in that case.
        if ((dirtyFlags & 0x20L) != 0) {

            // The rows mboundView5, 7, 9 and 11 carry source ids 1 to 4, and the four text entries
            // carry 5 to 8.
            this.mboundView11.setOnClickListener(mCallback4);
            this.mboundView5.setOnClickListener(mCallback1);
            this.mboundView7.setOnClickListener(mCallback2);
            this.mboundView9.setOnClickListener(mCallback3);
            // This block runs before the adapter block, so on the first pass rvList already has
            // its layout manager when the adapter arrives.
            RecyclerViewBindingAdapter.setLayoutManager(this.rvList, LayoutManagers.linear());
            this.tvAlarmCenter.setOnClickListener(mCallback5);
            this.tvCenter.setOnClickListener(mCallback8);
            this.tvDeviceManagement.setOnClickListener(mCallback6);
            this.tvHelpCenter.setOnClickListener(mCallback7);
        }
        // Mask 0x28 matches after setAdapter or invalidateAll; a null adapter is passed on as is.
        if ((dirtyFlags & 0x28L) != 0) {

            RecyclerViewBindingAdapter.setAdapter(this.rvList, mAdapter);
        }
        // Mask 0x26 matches after a device overview change, setVm or invalidateAll.
        if ((dirtyFlags & 0x26L) != 0) {

            TextViewBindingAdapter.setText(this.tvDeviceTotal, vmDevicedOverviewDeviceTotalNum);
            TextViewBindingAdapter.setText(this.tvFaultyDevice, vmDevicedOverviewFaultDeviceNum);
            TextViewBindingAdapter.setText(this.tvOfflineDevice, vmDevicedOverviewOfflineDeviceNum);
            TextViewBindingAdapter.setText(this.tvShieldingDevice, vmDevicedOverviewShieldDeviceNum);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // clickProxy != null
        boolean clickProxyJavaLangObjectNull = false;
        // clickProxy
        com.calnonia.firecontrol.activity.FireMainActivity.ClickProxy clickProxy = mClick;



        // mClick is copied to a local first, so a concurrent setClick cannot make it null between
        // this check and the call; with no proxy, the click is dropped.
        clickProxyJavaLangObjectNull = (clickProxy) != (null);
        if (clickProxyJavaLangObjectNull) {




            // Source ids come from the constructor: 1 to 4 are the LinearLayout rows and 5 to 8
            // are the text entries.
            switch(sourceId) {
                case 1: {
                    // clickProxy.toBeSent()
                    clickProxy.toBeSent();
                    break;
                }
                case 2: {
                    // clickProxy.pending()
                    clickProxy.pending();
                    break;
                }
                case 3: {
                    // clickProxy.toBeConfirmed()
                    clickProxy.toBeConfirmed();
                    break;
                }
                case 4: {
                    // clickProxy.toBeReviewed()
                    clickProxy.toBeReviewed();
                    break;
                }
                case 5: {
                    // clickProxy.alarmCenter()
                    clickProxy.alarmCenter();
                    break;
                }
                case 6: {
                    // clickProxy.deviceManagemant()
                    clickProxy.deviceManagemant();
                    break;
                }
                case 7: {
                    // clickProxy.helpCenter()
                    clickProxy.helpCenter();
                    break;
                }
                // Source 8 is tvCenter, which calls the same alarmCenter method as tvAlarmCenter
                // (source 5).
                case 8: {
                    // clickProxy.alarmCenter()
                    clickProxy.alarmCenter();
                    break;
                }
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.alarmOverview
        flag 1 (0x2L): vm.devicedOverview
        flag 2 (0x4L): vm
        flag 3 (0x8L): adapter
        flag 4 (0x10L): click
        flag 5 (0x20L): null
    flag mapping end*/
}
