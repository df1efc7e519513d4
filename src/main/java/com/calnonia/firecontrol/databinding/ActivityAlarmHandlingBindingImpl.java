/*
 * Concrete binding that keeps the alarm-handling views in step with AlarmHandlingViewModel. It
 * tracks what needs rebinding in one long of dirty bits: four LiveData slots, the vm, the adapter,
 * the click proxy and a full-invalidate bit. Setters and LiveData change callbacks OR in their bit
 * and request a rebind. executeBindings then takes and clears the bits, reads and re-observes only
 * the LiveData behind set bits, and pushes text, visibility and list data into the views. Clicks
 * go through numbered OnClickListener wrappers to _internalCallbackOnClick, which calls the
 * ClickProxy method matching each number if a proxy is set.
 */
package com.calnonia.firecontrol.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.calnonia.firecontrol.BR;
import com.calnonia.firecontrol.R;
import com.calnonia.firecontrol.adapter.ProcessingResultAdapter;
import com.calnonia.firecontrol.api.AlarmDetailResponse;
import com.calnonia.firecontrol.api.ProcessingResultResponse;
import com.calnonia.firecontrol.generated.callback.OnClickListener;
import com.calnonia.firecontrol.widget.FireTitleBar;
import com.calnonia.firecontrol.widget.ItemSimpleTextView;
import com.calnonia.firecontrol.widget.RoundImageView;

import java.util.List;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class ActivityAlarmHandlingBindingImpl extends ActivityAlarmHandlingBinding implements OnClickListener.Listener {
    /**
     * Null because this layout has no included sub-bindings for mapBindings to resolve.
     */
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 22–30 of the bindings array for views that are looked up only by id.
     * Slots 0–21 belong to views that carry binding tags in the layout.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.titlebar, 22);
        sViewsWithIds.put(R.id.ll_monitoring_photo, 23);
        sViewsWithIds.put(R.id.tv_title, 24);
        sViewsWithIds.put(R.id.tv_expand, 25);
        sViewsWithIds.put(R.id.iv_expand, 26);
        sViewsWithIds.put(R.id.tv_tips, 27);
        sViewsWithIds.put(R.id.et_remark, 28);
        sViewsWithIds.put(R.id.tv_count, 29);
        sViewsWithIds.put(R.id.fl_add, 30);
    }

    /**
     * Views that receive bound values or listeners but have no public field, named by their slot
     * in the bindings array; for example, mboundView20 is the RecyclerView in slot 20.
     */
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final ItemSimpleTextView mboundView10;
    @NonNull
    private final ItemSimpleTextView mboundView11;
    @NonNull
    private final ItemSimpleTextView mboundView12;
    @NonNull
    private final ItemSimpleTextView mboundView13;
    @NonNull
    private final ItemSimpleTextView mboundView2;
    @NonNull
    private final ItemSimpleTextView mboundView7;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView15;
    @NonNull
    private final RecyclerView mboundView20;
    @NonNull
    private final LinearLayout mboundView8;
    /**
     * One click wrapper per clickable view. The number passed at construction becomes the sourceId
     * that _internalCallbackOnClick switches on.
     */
    private final View.OnClickListener mCallback19;
    private final View.OnClickListener mCallback16;
    private final View.OnClickListener mCallback17;
    private final View.OnClickListener mCallback21;
    private final View.OnClickListener mCallback20;
    private final View.OnClickListener mCallback18;
    /**
     * Bit layout: 0x1 alarmDetail, 0x2 alarmStatus, 0x4 completeInformation, 0x8 resultList, 0x10
     * vm, 0x20 adapter, 0x40 click, 0x80 full rebind. Starts at all ones, and the constructor's
     * invalidateAll replaces that with 0x80.
     */
    private long mDirtyFlags = -1L;

    public ActivityAlarmHandlingBindingImpl(@NonNull DataBindingComponent component,
            @NonNull View root) {
        // 31 is the size of the bindings array, covering slots 0–30. mapBindings fills it from
        // tagged views and from the sViewsWithIds table.
        this(component, root, ViewDataBinding.mapBindings(component, root, 31, sIncludes, sViewsWithIds));
    }

    private ActivityAlarmHandlingBindingImpl(DataBindingComponent component, View root,
            Object[] bindings) {
        // The 4 reserves observable slots 0–3, which match the four cases in onFieldChange. Slot
        // indices here must agree with the tag numbers in the layout, or a cast will throw or a
        // view will be mis-assigned.
        super(component, root, 4, (EditText)bindings[28], (FrameLayout)bindings[30],
                (ItemSimpleTextView)bindings[14], (ImageView)bindings[18], (ImageView)bindings[26], (ImageView)bindings[9],
                (RoundImageView)bindings[17], (LinearLayout)bindings[23], (FireTitleBar)bindings[22], (TextView)bindings[16], (TextView)bindings[29],
                (TextView)bindings[25], (ItemSimpleTextView)bindings[3], (ItemSimpleTextView)bindings[4],
                (ItemSimpleTextView)bindings[5], (ItemSimpleTextView)bindings[6], (TextView)bindings[19],
                (TextView)bindings[21], (TextView)bindings[27], (TextView)bindings[24]);
        // Clears the binding tags used to find these views, now that they are held in fields.
        this.istHandleInfo.setTag(null);
        this.ivDelPhoto.setTag(null);
        this.ivMonitoringPhoto.setTag(null);
        this.ivSitePhoto.setTag(null);
        this.mboundView0 = (LinearLayout)bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView)bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (ItemSimpleTextView)bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (ItemSimpleTextView)bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (ItemSimpleTextView)bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (ItemSimpleTextView)bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView15 = (LinearLayout)bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView2 = (ItemSimpleTextView)bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (RecyclerView)bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView7 = (ItemSimpleTextView)bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (LinearLayout)bindings[8];
        this.mboundView8.setTag(null);
        this.tvAddPhoto.setTag(null);
        this.tvGatewayInstallPlace.setTag(null);
        this.tvGatewayName.setTag(null);
        this.tvHostName.setTag(null);
        this.tvLoopAddress.setTag(null);
        this.tvRequired.setTag(null);
        this.tvSubmit.setTag(null);
        // Marks the root view as owned by this binding, so that bind() on that view can find this
        // binding again.
        this.setRootTag(root);
        // Source ids 1–6 map as follows: 1 monitoring photo, 2 expand row (mboundView15), 3 add
        // photo, 4 site photo, 5 delete photo, 6 submit. Each id must match a case in
        // _internalCallbackOnClick.
        mCallback19 = new OnClickListener(this, 4);
        mCallback16 = new OnClickListener(this, 1);
        mCallback17 = new OnClickListener(this, 2);
        mCallback21 = new OnClickListener(this, 6);
        mCallback20 = new OnClickListener(this, 5);
        mCallback18 = new OnClickListener(this, 3);
        // Forces the first executeBindings pass to do everything, including the one-time listener
        // setup.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns instead of ORing: every mask tested in executeBindings includes 0x80, so any
            // other pending bits would be redundant. For example, 0x80 & 0x91 is nonzero, so the
            // alarm detail texts are rebound.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, from a setter, a LiveData change or invalidateAll, means a pass is
            // still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for a variable id this layout does not declare, so callers can tell the id
        // was ignored. A value of the wrong type for a known id throws ClassCastException at the
        // cast.
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.calnonia.firecontrol.viewmodel.AlarmHandlingViewModel) variable);
        }
        else if (BR.adapter == variableId) {
            setAdapter((com.calnonia.firecontrol.adapter.ProcessingResultAdapter) variable);
        }
        else if (BR.click == variableId) {
            setClick((com.calnonia.firecontrol.activity.AlarmHandlingActivity.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.calnonia.firecontrol.viewmodel.AlarmHandlingViewModel Vm) {
        // Setting vm sets bit 0x10, which falls inside every LiveData mask (0x91, 0x92, 0x94,
        // 0x98). The next pass therefore re-reads and re-observes all four LiveData from the new
        // view model, or drops them if it is null.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The case numbers are the slot ids passed to updateLiveDataRegistration in
        // executeBindings. A true return tells ViewDataBinding to request a rebind; false for an
        // unknown slot means no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVmAlarmDetail((MutableLiveData<AlarmDetailResponse>) object, fieldId);
            case 1 :
                return onChangeVmAlarmStatus((MutableLiveData<Integer>) object, fieldId);
            case 2 :
                return onChangeVmCompleteInformation((MutableLiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeVmResultList((MutableLiveData<List<ProcessingResultResponse>>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeVmAlarmDetail(MutableLiveData<AlarmDetailResponse> VmAlarmDetail,
            int fieldId) {
        // Only whole-object changes (BR._all) count, which is the id a LiveData change arrives
        // with. The bit is ORed in under the same lock that executeBindings uses to take the
        // flags.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmAlarmStatus(MutableLiveData<Integer> VmAlarmStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmCompleteInformation(MutableLiveData<Boolean> VmCompleteInformation,
            int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmResultList(MutableLiveData<List<ProcessingResultResponse>> VmResultList,
            int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setAdapter(@Nullable ProcessingResultAdapter Adapter) {
        // Bit 0x20 is tested only by the 0xa0 mask, so a new adapter is attached to the
        // RecyclerView without re-reading any view-model data.
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }

    @Override
    public void setClick(@Nullable com.calnonia.firecontrol.activity.AlarmHandlingActivity.ClickProxy Click) {
        // Bit 0x40 appears in no mask in executeBindings. The click listeners read mClick when a
        // click happens, so a new proxy takes effect without any view update.
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock. A change that arrives while views are being
        // updated sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer vmAlarmStatusGetValue = null;
        java.lang.String vmAlarmDetailHandleInfoStr = null;
        java.lang.Boolean vmCompleteInformationGet = null;
        boolean vmCompleteInformationGetInt0 = false;
        java.lang.String vmAlarmDetailAssignInfoStr = null;
        com.calnonia.firecontrol.viewmodel.AlarmHandlingViewModel vm = mVm;
        java.lang.String vmAlarmDetailDeviceNameStr = null;
        java.util.List<ProcessingResultResponse> vmResultListGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> vmAlarmStatus = null;
        java.lang.String vmAlarmDetailSourceCategoryDescStr = null;
        androidx.lifecycle.MutableLiveData<java.util.List<ProcessingResultResponse>> vmResultList = null;
        androidx.lifecycle.MutableLiveData<AlarmDetailResponse> vmAlarmDetail = null;
        java.lang.String vmAlarmDetailDeviceTypeDescStr = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmCompleteInformation = null;
        java.lang.String vmAlarmDetailLoopAddressStr = null;
        java.lang.String vmAlarmDetailGatewayNameStr = null;
        AlarmDetailResponse vmAlarmDetailGetValue = null;
        java.lang.String vmAlarmDetailHostNameStr = null;
        boolean vmAlarmStatusGetValueInt3 = false;
        java.lang.String vmAlarmDetailAlarmAddressStr = null;
        java.lang.String vmAlarmDetailReceivedatetimeStrStr = null;
        java.lang.String vmAlarmDetailGatewayInstallPlaceStr = null;
        java.lang.String vmAlarmDetailHandleNoteStr = null;
        int vmCompleteInformationGetViewVISIBLEViewGONE = 0;
        com.calnonia.firecontrol.adapter.ProcessingResultAdapter adapter = mAdapter;
        int vmAlarmStatusGetValueInt3ViewVISIBLEViewGONE = 0;

        // 0x9f covers the full-rebind bit, vm and the four LiveData bits, which are all the inputs
        // that need the view model read. Adapter or click changes alone skip this block.
        if ((dirtyFlags & 0x9fL) != 0) {

            // Runs when alarmDetail changed, vm changed or on a full rebind.
            if ((dirtyFlags & 0x91L) != 0) {

                if (vm != null) {
                    // read vm.alarmDetail
                    vmAlarmDetail = vm.alarmDetail;
                }
                // Re-registers slot 0 on the current LiveData, moving the observer when vm swapped
                // it. Passing null (no vm, or a null field) drops the old observation.
                updateLiveDataRegistration(0, vmAlarmDetail);

                if (vmAlarmDetail != null) {
                    // read vm.alarmDetail.getValue()
                    vmAlarmDetailGetValue = vmAlarmDetail.getValue();
                }

                // With no vm, no LiveData or a null value, all twelve strings stay null, and null
                // is pushed into their views below.
                if (vmAlarmDetailGetValue != null) {
                    // read vm.alarmDetail.getValue().handleNote
                    vmAlarmDetailHandleNoteStr = vmAlarmDetailGetValue.getHandleNote();
                    // read vm.alarmDetail.getValue().alarmAddress
                    vmAlarmDetailAlarmAddressStr = vmAlarmDetailGetValue.getAlarmAddress();
                    // read vm.alarmDetail.getValue().receivedatetimeStr
                    vmAlarmDetailReceivedatetimeStrStr = vmAlarmDetailGetValue.getReceivedatetimeStr();
                    // read vm.alarmDetail.getValue().assignInfo
                    vmAlarmDetailAssignInfoStr = vmAlarmDetailGetValue.getAssignInfo();
                    // read vm.alarmDetail.getValue().deviceName
                    vmAlarmDetailDeviceNameStr = vmAlarmDetailGetValue.getDeviceName();
                    // read vm.alarmDetail.getValue().sourceCategoryDesc
                    vmAlarmDetailSourceCategoryDescStr = vmAlarmDetailGetValue.getSourceCategoryDesc();
                    // read vm.alarmDetail.getValue().handleInfo
                    vmAlarmDetailHandleInfoStr = vmAlarmDetailGetValue.getHandleInfo();
                    // read vm.alarmDetail.getValue().deviceTypeDesc
                    vmAlarmDetailDeviceTypeDescStr = vmAlarmDetailGetValue.getDeviceTypeDesc();
                    // read vm.alarmDetail.getValue().loopAddress
                    vmAlarmDetailLoopAddressStr = vmAlarmDetailGetValue.getLoopAddress();
                    // read vm.alarmDetail.getValue().gatewayName
                    vmAlarmDetailGatewayNameStr = vmAlarmDetailGetValue.getGatewayName();
                    // read vm.alarmDetail.getValue().hostName
                    vmAlarmDetailHostNameStr = vmAlarmDetailGetValue.getHostName();
                    // read vm.alarmDetail.getValue().gatewayInstallPlace
                    vmAlarmDetailGatewayInstallPlaceStr = vmAlarmDetailGetValue.getGatewayInstallPlace();
                }
            }
            if ((dirtyFlags & 0x92L) != 0) {

                if (vm != null) {
                    // read vm.alarmStatus
                    vmAlarmStatus = vm.alarmStatus;
                }
                // Re-observes slot 1 for alarmStatus.
                updateLiveDataRegistration(1, vmAlarmStatus);

                // safeUnbox turns a null Integer into 0. Status 3 gives VISIBLE; status 2 or a
                // null status (treated as 0) gives GONE.
                if (vmAlarmStatus != null) {
                    // read vm.alarmStatus.getValue()
                    vmAlarmStatusGetValue = vmAlarmStatus.getValue();
                }

                // read vm.alarmStatus.getValue() == 3
                vmAlarmStatusGetValueInt3 = ViewDataBinding.safeUnbox(vmAlarmStatusGetValue) == 3;
                if((dirtyFlags & 0x92L) != 0) {
                    if(vmAlarmStatusGetValueInt3) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                // read vm.alarmStatus.getValue() == 3 ? View.VISIBLE : View.GONE
                vmAlarmStatusGetValueInt3ViewVISIBLEViewGONE = ((vmAlarmStatusGetValueInt3) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x94L) != 0) {

                if (vm != null) {
                    // read vm.completeInformation
                    vmCompleteInformation = vm.completeInformation;
                }
                // Re-observes slot 2 for completeInformation.
                updateLiveDataRegistration(2, vmCompleteInformation);

                if (vmCompleteInformation != null) {
                    // read vm.completeInformation.getValue()
                    vmCompleteInformationGet = vmCompleteInformation.getValue();
                }

                // safeUnbox maps a null Boolean to false, so the row (mboundView8) is hidden until
                // the view model posts true.
                vmCompleteInformationGetInt0 = ViewDataBinding.safeUnbox(vmCompleteInformationGet);
                if((dirtyFlags & 0x94L) != 0) {
                    if(vmCompleteInformationGetInt0) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                // read vm.completeInformation.getValue() ? View.VISIBLE : View.GONE
                vmCompleteInformationGetViewVISIBLEViewGONE = ((vmCompleteInformationGetInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Re-observes slot 3 for resultList. A null vm or value leaves the list null for the
            // dataList call below.
            if ((dirtyFlags & 0x98L) != 0) {

                if (vm != null) {
                    // read vm.resultList
                    vmResultList = vm.resultList;
                }
                updateLiveDataRegistration(3, vmResultList);

                if (vmResultList != null) {
                    // read vm.resultList.getValue()
                    vmResultListGetValue = vmResultList.getValue();
                }
            }
        }
        // Pushes the detail strings into their views; ItemSimpleTextView views take their value
        // through the static setContentStr helper.
        if ((dirtyFlags & 0x91L) != 0) {
            ItemSimpleTextView.setContentStr(this.istHandleInfo, vmAlarmDetailHandleInfoStr);
            TextViewBindingAdapter.setText(this.mboundView1, vmAlarmDetailDeviceNameStr);
            ItemSimpleTextView.setContentStr(this.mboundView10, vmAlarmDetailDeviceTypeDescStr);
            ItemSimpleTextView.setContentStr(this.mboundView11, vmAlarmDetailAlarmAddressStr);
            ItemSimpleTextView.setContentStr(this.mboundView12, vmAlarmDetailReceivedatetimeStrStr);
            ItemSimpleTextView.setContentStr(this.mboundView13, vmAlarmDetailAssignInfoStr);
            ItemSimpleTextView.setContentStr(this.mboundView2, vmAlarmDetailSourceCategoryDescStr);
            ItemSimpleTextView.setContentStr(this.mboundView7, vmAlarmDetailHandleNoteStr);
            ItemSimpleTextView.setContentStr(this.tvGatewayInstallPlace, vmAlarmDetailGatewayInstallPlaceStr);
            ItemSimpleTextView.setContentStr(this.tvGatewayName, vmAlarmDetailGatewayNameStr);
            ItemSimpleTextView.setContentStr(this.tvHostName, vmAlarmDetailHostNameStr);
            ItemSimpleTextView.setContentStr(this.tvLoopAddress, vmAlarmDetailLoopAddressStr);
        }
        // Only a full rebind reaches this block, so listeners and the layout manager are installed
        // once, on the first pass and after invalidateAll.
        if ((dirtyFlags & 0x80L) != 0) {
                this.ivDelPhoto.setOnClickListener(mCallback20);
                this.ivMonitoringPhoto.setOnClickListener(mCallback16);
                this.ivSitePhoto.setOnClickListener(mCallback19);
                this.mboundView15.setOnClickListener(mCallback17);
                // Gives the result RecyclerView the grid layout manager built by
                // LayoutManagers.grid(3).
                com.galnodor.architecture.mvvm.binding.RecyclerViewBindingAdapter.setLayoutManager(this.mboundView20, com.galnodor.architecture.mvvm.binding.viewadapter.recyclerview.LayoutManagers.grid(3));
                this.tvAddPhoto.setOnClickListener(mCallback18);
                this.tvSubmit.setOnClickListener(mCallback21);
        }
        // 0xa0 combines the adapter bit and the full-rebind bit. A null adapter is passed as it
        // is.
        if ((dirtyFlags & 0xa0L) != 0) {
            com.galnodor.architecture.mvvm.binding.RecyclerViewBindingAdapter.setAdapter(this.mboundView20, adapter);
        }
        // In a pass where both masks match, this runs after the adapter call above, so the list is
        // handed over after the current adapter has been set.
        if ((dirtyFlags & 0x98L) != 0) {
            com.galnodor.architecture.mvvm.binding.RecyclerViewBindingAdapter.dataList(this.mboundView20, vmResultListGetValue);
        }
        // The same status-derived visibility drives both mboundView7 (handle note) and tvRequired,
        // so they always show or hide together.
        if ((dirtyFlags & 0x92L) != 0) {
            this.mboundView7.setVisibility(vmAlarmStatusGetValueInt3ViewVISIBLEViewGONE);
            this.tvRequired.setVisibility(vmAlarmStatusGetValueInt3ViewVISIBLEViewGONE);
        }
        // Visibility of mboundView8 follows completeInformation alone.
        if ((dirtyFlags & 0x94L) != 0) {
            this.mboundView8.setVisibility(vmCompleteInformationGetViewVISIBLEViewGONE);
        }
    }

    // Listener Stub Implementations
    // callbacks implemented. All null-checks implemented. 
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg0) {
        // click != null
        boolean clickJavaLangObjectNull = false;
        // click
        com.calnonia.firecontrol.activity.AlarmHandlingActivity.ClickProxy click = mClick;



        // mClick is read once per click, so whichever proxy is set at that moment receives the
        // call. With no proxy, every click is ignored.
        switch(sourceId) {
            case 1: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                // Case 1 comes from ivMonitoringPhoto; cases 2–6 follow the ids given to the
                // wrappers in the constructor.
                if (clickJavaLangObjectNull) {
                    click.checkMonitoringPhoto();
                }
                break;
            }
            case 2: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.expandInfo();
                }
                break;
            }
            case 3: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.addPicture();
                }
                break;
            }
            case 4: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.checkPhoto();
                }
                break;
            }
            case 5: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.deletePicture();
                }
                break;
            }
            case 6: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.submit();
                }
                break;
            }
        }
    }
}
