/*
 * Binds the alarm detail screen: it places the inflated layout's views in fields, watches the view
 * model's alarmDetail LiveData, and copies twenty string getters of the current
 * AlarmDetailResponse into one TextView and many ItemSimpleTextView rows. Setters and LiveData
 * notifications OR bits into mDirtyFlags and request a rebind, while invalidateAll overwrites the
 * flags. executeBindings later takes and clears those bits under the object lock and refreshes
 * only the groups of views they select. Three click listeners are built once in the constructor
 * and route through _internalCallbackOnClick to whichever ClickProxy is set when the tap happens.
 */
package com.calnonia.firecontrol.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calnonia.firecontrol.BR;
import com.calnonia.firecontrol.R;
import com.calnonia.firecontrol.widget.ItemSimpleTextView;

import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Implementing Listener lets the three OnClickListener callbacks call back into this binding with
 * their source ids 1, 2 and 3.
 */
public class ActivityAlarmDetailBindingImpl extends ActivityAlarmDetailBinding implements com.calnonia.firecontrol.generated.callback.OnClickListener.Listener {

    /**
     * Null because this layout pulls in no included layouts, so mapBindings has none to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that carry no binding expression to slots 25 to 32 of the bindings array,
     * after the slots 0 to 24 that mapBindings fills from tagged views; the superclass constructor
     * picks the title bar, photo and check containers out of those slots.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titlebar, 25);
        sViewsWithIds.put(R.id.ll_monitoring_photo, 26);
        sViewsWithIds.put(R.id.ll_confirm, 27);
        sViewsWithIds.put(R.id.handle_result, 28);
        sViewsWithIds.put(R.id.ll_upload_photo, 29);
        sViewsWithIds.put(R.id.tv_check_title, 30);
        sViewsWithIds.put(R.id.ll_check, 31);
        sViewsWithIds.put(R.id.fl_check, 32);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * These bound views are held only in private fields here, unlike the views passed up to the
     * superclass constructor as public fields.
     */
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final ItemSimpleTextView mboundView11;
    @NonNull
    private final ItemSimpleTextView mboundView12;
    @NonNull
    private final ItemSimpleTextView mboundView13;
    @NonNull
    private final ItemSimpleTextView mboundView14;
    @NonNull
    private final ItemSimpleTextView mboundView15;
    @NonNull
    private final ItemSimpleTextView mboundView16;
    @NonNull
    private final ItemSimpleTextView mboundView17;
    @NonNull
    private final ItemSimpleTextView mboundView19;
    @NonNull
    private final ItemSimpleTextView mboundView2;
    @NonNull
    private final ItemSimpleTextView mboundView20;
    @NonNull
    private final ItemSimpleTextView mboundView21;
    @NonNull
    private final ItemSimpleTextView mboundView22;
    @NonNull
    private final ItemSimpleTextView mboundView23;
    @NonNull
    private final ItemSimpleTextView mboundView3;
    @NonNull
    private final ItemSimpleTextView mboundView4;
    @NonNull
    private final ItemSimpleTextView mboundView5;
    /**
     * Each wraps this binding with a fixed source id (mCallback38 is 1, mCallback39 is 2,
     * mCallback40 is 3) that _internalCallbackOnClick switches on; because they read mClick at tap
     * time, replacing the ClickProxy never needs new listeners.
     */
    private final View.OnClickListener mCallback39;
    private final View.OnClickListener mCallback40;
    private final View.OnClickListener mCallback38;
    // dirty flag
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root view into an array of 33 slots, indices 0 to 32, which the
     * private constructor then casts into fields.
     */
    public ActivityAlarmDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private ActivityAlarmDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable local fields, which is only vm.alarmDetail, registered
        // under local id 0; the following views come from fixed slots and become the superclass's
        // public fields.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[32]
            , (com.calnonia.firecontrol.widget.ItemSimpleTextView) bindings[28]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[29]
            , (com.calnonia.firecontrol.widget.FireTitleBar) bindings[25]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[30]
            , (com.calnonia.firecontrol.widget.ItemSimpleTextView) bindings[6]
            , (com.calnonia.firecontrol.widget.ItemSimpleTextView) bindings[7]
            , (com.calnonia.firecontrol.widget.ItemSimpleTextView) bindings[8]
            , (com.calnonia.firecontrol.widget.ItemSimpleTextView) bindings[9]
            );
        // Once a view is held in a field, the tag that let mapBindings find it is cleared.
        this.ivMonitoringPhoto.setTag(null);
        this.ivUploadPhoto.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (com.calnonia.firecontrol.widget.ItemSimpleTextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (com.calnonia.firecontrol.widget.ItemSimpleTextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (com.calnonia.firecontrol.widget.ItemSimpleTextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (com.calnonia.firecontrol.widget.ItemSimpleTextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (com.calnonia.firecontrol.widget.ItemSimpleTextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (com.calnonia.firecontrol.widget.ItemSimpleTextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (com.calnonia.firecontrol.widget.ItemSimpleTextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView19 = (com.calnonia.firecontrol.widget.ItemSimpleTextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (com.calnonia.firecontrol.widget.ItemSimpleTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (com.calnonia.firecontrol.widget.ItemSimpleTextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (com.calnonia.firecontrol.widget.ItemSimpleTextView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (com.calnonia.firecontrol.widget.ItemSimpleTextView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (com.calnonia.firecontrol.widget.ItemSimpleTextView) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView3 = (com.calnonia.firecontrol.widget.ItemSimpleTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.calnonia.firecontrol.widget.ItemSimpleTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.calnonia.firecontrol.widget.ItemSimpleTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.tvAdd.setTag(null);
        this.tvGatewayInstallPlace.setTag(null);
        this.tvGatewayName.setTag(null);
        this.tvHostName.setTag(null);
        this.tvLoopAddress.setTag(null);
        // Stores this binding on the root view so a later lookup of the binding for that view
        // finds this instance.
        setRootTag(root);
        // listeners
        mCallback39 = new com.calnonia.firecontrol.generated.callback.OnClickListener(this, 2);
        mCallback40 = new com.calnonia.firecontrol.generated.callback.OnClickListener(this, 3);
        // The pairing of ids to callbacks, together with the view each callback is attached to in
        // executeBindings, decides which ClickProxy method a tap runs.
        mCallback38 = new com.calnonia.firecontrol.generated.callback.OnClickListener(this, 1);
        // Called last, after every field and callback exists, so the first executeBindings pass
        // sees 0x8, attaches the listeners and fills every text row.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, dropping pending bits; that is enough because 0x8 lies inside
        // both masks used in executeBindings (0x8 & 0xb = 0x8), so every binding is redone.
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including the initial -1 before the constructor's
            // invalidateAll; it reads under the same lock the writers use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches on the BR id and returns false for any other id, so a caller setting variables by
     * id learns this layout lacks that variable; a value of the wrong type fails with
     * ClassCastException in the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.calnonia.firecontrol.viewmodel.AlarmDetailViewModel) variable);
        }
        else if (BR.click == variableId) {
            setClick((com.calnonia.firecontrol.activity.AlarmDetailActivity.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x2 lies in the 0xb mask, so the next pass rereads vm.alarmDetail, moves the LiveData
     * observation to the new model and refreshes all rows; with a null Vm every row is set from
     * null.
     */
    public void setVm(@Nullable com.calnonia.firecontrol.viewmodel.AlarmDetailViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Reports the new value to observers of this binding's vm property before the rebind is
        // scheduled.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    /**
     * Bit 0x4 is in neither 0xb nor 0x8, so the rebind this requests changes no view; the
     * callbacks pick up the new proxy from mClick on the next tap.
     */
    public void setClick(@Nullable com.calnonia.firecontrol.activity.AlarmDetailActivity.ClickProxy Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the slot that updateLiveDataRegistration(0, ...) fills in executeBindings;
        // any other id returns false and triggers nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeVmAlarmDetail((androidx.lifecycle.MutableLiveData<com.calnonia.firecontrol.api.AlarmDetailResponse>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmAlarmDetail(androidx.lifecycle.MutableLiveData<com.calnonia.firecontrol.api.AlarmDetailResponse> VmAlarmDetail, int fieldId) {
        // Only a whole-object change (BR._all) marks 0x1; returning true tells the base class this
        // binding is dirty and must rebind.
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
        // Taking and clearing the flags under the lock means a setter or LiveData change that runs
        // during this pass sets fresh bits and a new rebind rather than being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every value starts null, so any break in the chain vm, alarmDetail, getValue() leaves
        // all strings null and the rows are set from null rather than skipped.
        java.lang.String vmAlarmDetailGetReceivedatetimeStr = null;
        java.lang.String vmAlarmDetailGetGatewayInstallPlace = null;
        com.calnonia.firecontrol.viewmodel.AlarmDetailViewModel vm = mVm;
        java.lang.String vmAlarmDetailGetAlarmAddress = null;
        java.lang.String vmAlarmDetailGetCheckResultDesc = null;
        java.lang.String vmAlarmDetailGetSourceCategoryDesc = null;
        java.lang.String vmAlarmDetailGetHandleNote = null;
        java.lang.String vmAlarmDetailGetAssignPeople = null;
        java.lang.String vmAlarmDetailGetCheckPeople = null;
        java.lang.String vmAlarmDetailGetConfirmNote = null;
        com.calnonia.firecontrol.api.AlarmDetailResponse vmAlarmDetailGetValue = null;
        java.lang.String vmAlarmDetailGetCheckNote = null;
        androidx.lifecycle.LiveData<com.calnonia.firecontrol.api.AlarmDetailResponse> vmAlarmDetail = null;
        java.lang.String vmAlarmDetailGetDeviceName = null;
        java.lang.String vmAlarmDetailGetDeviceTypeDesc = null;
        java.lang.String vmAlarmDetailGetLoopAddress = null;
        java.lang.String vmAlarmDetailGetGatewayName = null;
        java.lang.String vmAlarmDetailGetHostName = null;
        java.lang.String vmAlarmDetailGetConfirmPeople = null;
        java.lang.String vmAlarmDetailGetConfirmTimeStr = null;
        java.lang.String vmAlarmDetailGetHandleTimeStr = null;
        java.lang.String vmAlarmDetailGetAssignTimeStr = null;
        java.lang.String vmAlarmDetailGetHandlePeople = null;

        // 0xb is 0x1 | 0x2 | 0x8: a new LiveData value, a new vm or a full invalidate. Example:
        // setVm leaves 0x2, and 0x2 & 0xb = 0x2 so this runs; setClick leaves 0x4, and 0x4 & 0xb =
        // 0 so it does not.
        if ((dirtyFlags & 0xbL) != 0) {
                if (vm != null) {
                    // read vm.alarmDetail
                    vmAlarmDetail = vm.alarmDetail;
                }
                // Runs even when vmAlarmDetail is null: it observes the current LiveData under
                // local id 0 and drops any earlier registration, so a replaced or cleared view
                // model stops driving this screen.
                updateLiveDataRegistration(0, vmAlarmDetail);


                if (vmAlarmDetail != null) {
                    // read vm.alarmDetail.getValue()
                    vmAlarmDetailGetValue = vmAlarmDetail.getValue();
                }


                // getValue() is read once above, so all twenty fields come from the same response
                // object even if the LiveData is updated meanwhile.
                if (vmAlarmDetailGetValue != null) {
                    // read vm.alarmDetail.getValue().getReceivedatetimeStr()
                    vmAlarmDetailGetReceivedatetimeStr = vmAlarmDetailGetValue.getReceivedatetimeStr();
                    // read vm.alarmDetail.getValue().getGatewayInstallPlace()
                    vmAlarmDetailGetGatewayInstallPlace = vmAlarmDetailGetValue.getGatewayInstallPlace();
                    // read vm.alarmDetail.getValue().getAlarmAddress()
                    vmAlarmDetailGetAlarmAddress = vmAlarmDetailGetValue.getAlarmAddress();
                    // read vm.alarmDetail.getValue().getCheckResultDesc()
                    vmAlarmDetailGetCheckResultDesc = vmAlarmDetailGetValue.getCheckResultDesc();
                    // read vm.alarmDetail.getValue().getSourceCategoryDesc()
                    vmAlarmDetailGetSourceCategoryDesc = vmAlarmDetailGetValue.getSourceCategoryDesc();
                    // read vm.alarmDetail.getValue().getHandleNote()
                    vmAlarmDetailGetHandleNote = vmAlarmDetailGetValue.getHandleNote();
                    // read vm.alarmDetail.getValue().getAssignPeople()
                    vmAlarmDetailGetAssignPeople = vmAlarmDetailGetValue.getAssignPeople();
                    // read vm.alarmDetail.getValue().getCheckPeople()
                    vmAlarmDetailGetCheckPeople = vmAlarmDetailGetValue.getCheckPeople();
                    // read vm.alarmDetail.getValue().getConfirmNote()
                    vmAlarmDetailGetConfirmNote = vmAlarmDetailGetValue.getConfirmNote();
                    // read vm.alarmDetail.getValue().getCheckNote()
                    vmAlarmDetailGetCheckNote = vmAlarmDetailGetValue.getCheckNote();
                    // read vm.alarmDetail.getValue().getDeviceName()
                    vmAlarmDetailGetDeviceName = vmAlarmDetailGetValue.getDeviceName();
                    // read vm.alarmDetail.getValue().getDeviceTypeDesc()
                    vmAlarmDetailGetDeviceTypeDesc = vmAlarmDetailGetValue.getDeviceTypeDesc();
                    // read vm.alarmDetail.getValue().getLoopAddress()
                    vmAlarmDetailGetLoopAddress = vmAlarmDetailGetValue.getLoopAddress();
                    // read vm.alarmDetail.getValue().getGatewayName()
                    vmAlarmDetailGetGatewayName = vmAlarmDetailGetValue.getGatewayName();
                    // read vm.alarmDetail.getValue().getHostName()
                    vmAlarmDetailGetHostName = vmAlarmDetailGetValue.getHostName();
                    // read vm.alarmDetail.getValue().getConfirmPeople()
                    vmAlarmDetailGetConfirmPeople = vmAlarmDetailGetValue.getConfirmPeople();
                    // read vm.alarmDetail.getValue().getConfirmTimeStr()
                    vmAlarmDetailGetConfirmTimeStr = vmAlarmDetailGetValue.getConfirmTimeStr();
                    // read vm.alarmDetail.getValue().getHandleTimeStr()
                    vmAlarmDetailGetHandleTimeStr = vmAlarmDetailGetValue.getHandleTimeStr();
                    // read vm.alarmDetail.getValue().getAssignTimeStr()
                    vmAlarmDetailGetAssignTimeStr = vmAlarmDetailGetValue.getAssignTimeStr();
                    // read vm.alarmDetail.getValue().getHandlePeople()
                    vmAlarmDetailGetHandlePeople = vmAlarmDetailGetValue.getHandlePeople();
                }
        }
        // Only invalidateAll sets 0x8, so listeners are attached in the constructor's first pass
        // and again after any later invalidateAll.
        if ((dirtyFlags & 0x8L) != 0) {

            this.ivMonitoringPhoto.setOnClickListener(mCallback38);
            this.ivUploadPhoto.setOnClickListener(mCallback39);
            this.tvAdd.setOnClickListener(mCallback40);
        }
        // Same test as the read block, so the strings computed there are applied in the same pass;
        // getReceivedatetimeStr feeds two rows, mboundView20 and mboundView4.
        if ((dirtyFlags & 0xbL) != 0) {

            // mboundView1 is a plain TextView and goes through TextViewBindingAdapter; every other
            // row goes through ItemSimpleTextView.setContentStr.
            TextViewBindingAdapter.setText(this.mboundView1, vmAlarmDetailGetDeviceName);
            ItemSimpleTextView.setContentStr(this.mboundView11, vmAlarmDetailGetAssignTimeStr);
            ItemSimpleTextView.setContentStr(this.mboundView12, vmAlarmDetailGetAssignPeople);
            ItemSimpleTextView.setContentStr(this.mboundView13, vmAlarmDetailGetHandleTimeStr);
            ItemSimpleTextView.setContentStr(this.mboundView14, vmAlarmDetailGetHandlePeople);
            ItemSimpleTextView.setContentStr(this.mboundView15, vmAlarmDetailGetHandleNote);
            ItemSimpleTextView.setContentStr(this.mboundView16, vmAlarmDetailGetConfirmTimeStr);
            ItemSimpleTextView.setContentStr(this.mboundView17, vmAlarmDetailGetConfirmPeople);
            ItemSimpleTextView.setContentStr(this.mboundView19, vmAlarmDetailGetConfirmNote);
            ItemSimpleTextView.setContentStr(this.mboundView2, vmAlarmDetailGetDeviceTypeDesc);
            ItemSimpleTextView.setContentStr(this.mboundView20, vmAlarmDetailGetReceivedatetimeStr);
            ItemSimpleTextView.setContentStr(this.mboundView21, vmAlarmDetailGetCheckPeople);
            ItemSimpleTextView.setContentStr(this.mboundView22, vmAlarmDetailGetCheckResultDesc);
            ItemSimpleTextView.setContentStr(this.mboundView23, vmAlarmDetailGetCheckNote);
            ItemSimpleTextView.setContentStr(this.mboundView3, vmAlarmDetailGetAlarmAddress);
            ItemSimpleTextView.setContentStr(this.mboundView4, vmAlarmDetailGetReceivedatetimeStr);
            ItemSimpleTextView.setContentStr(this.mboundView5, vmAlarmDetailGetSourceCategoryDesc);
            ItemSimpleTextView.setContentStr(this.tvGatewayInstallPlace, vmAlarmDetailGetGatewayInstallPlace);
            ItemSimpleTextView.setContentStr(this.tvGatewayName, vmAlarmDetailGetGatewayName);
            ItemSimpleTextView.setContentStr(this.tvHostName, vmAlarmDetailGetHostName);
            ItemSimpleTextView.setContentStr(this.tvLoopAddress, vmAlarmDetailGetLoopAddress);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source 1 is the monitoring-photo image, 2 the upload-photo image and 3 tvAdd, matching
        // the listeners attached in executeBindings; an id outside 1 to 3 matches no case and does
        // nothing.
        int baseCallbackSwitch = 0;
        switch(sourceId) {
            case 1: {
                com.calnonia.firecontrol.activity.AlarmDetailActivity.ClickProxy click = mClick;
                // A tap before setClick, or after setClick(null), calls nothing.
                baseCallbackSwitch = ((click) != (null))?1:0;
                if (baseCallbackSwitch != 0) {
                    click.checkMonitoringPhoto();
                }
                break;
            }
            case 2: {
                com.calnonia.firecontrol.activity.AlarmDetailActivity.ClickProxy click = mClick;
                baseCallbackSwitch = ((click) != (null))?1:0;
                if (baseCallbackSwitch != 0) {
                    click.checkPhoto();
                }
                break;
            }
            case 3: {
                com.calnonia.firecontrol.activity.AlarmDetailActivity.ClickProxy click = mClick;
                baseCallbackSwitch = ((click) != (null))?1:0;
                if (baseCallbackSwitch != 0) {
                    click.submit();
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): vm.alarmDetail
        flag 1 (0x2L): vm
        flag 2 (0x4L): click
        flag 3 (0x8L): null
    flag mapping end*/
}
