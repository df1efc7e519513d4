/*
 * Binds a device-detail screen: the allTypeDeviceDetail LiveData of a DeviceDetailViewModel fills
 * ten ItemSimpleTextView rows, and the TextView at binding index 1 passes taps to the
 * editDeviceInfo method of a ClickProxy. Setters and the LiveData observer only OR bits into
 * mDirtyFlags and ask for a rebind. executeBindings later takes and clears those bits and updates
 * only the views whose bits are set. Bit 0x1 means the LiveData changed, 0x2 that the view model
 * was replaced, 0x4 that the click proxy was replaced, and 0x8 a full invalidate. The rows re-read
 * the view model on each pass that touches them, so a new or emptied value shows on the next pass.
 */
package com.calnonia.firecontrol.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calnonia.firecontrol.BR;
import com.calnonia.firecontrol.generated.callback.OnClickListener;
import com.calnonia.firecontrol.widget.ItemSimpleTextView;

public class FragmentWaterDeviceInfoBindingImpl extends FragmentWaterDeviceInfoBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Set of pending change bits, guarded by this object's lock; the invalidateAll call in the
     * constructor replaces the starting -1 with 0x8.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final NestedScrollView mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final ItemSimpleTextView mboundView10;
    @NonNull
    private final ItemSimpleTextView mboundView11;
    @NonNull
    private final ItemSimpleTextView mboundView2;
    @NonNull
    private final ItemSimpleTextView mboundView3;
    @NonNull
    private final ItemSimpleTextView mboundView4;
    @NonNull
    private final ItemSimpleTextView mboundView5;
    @NonNull
    private final ItemSimpleTextView mboundView6;
    @NonNull
    private final ItemSimpleTextView mboundView7;
    @NonNull
    private final ItemSimpleTextView mboundView8;
    @NonNull
    private final ItemSimpleTextView mboundView9;
    /**
     * One listener, made once with source id 1; it reads mClick only when the view is tapped, so
     * replacing the proxy never requires reattaching the listener.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback22;

    public FragmentWaterDeviceInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the twelve tagged views of the layout into bindings[0..11]; with no id table, only
        // tagged views are found.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private FragmentWaterDeviceInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed-field slot, slot 0, which executeBindings uses for the
        // allTypeDeviceDetail LiveData.
        super(bindingComponent, root, 1);
        // Each view is captured from its slot in the bindings array, and the tag used to find it
        // is then reset to null.
        this.mboundView0 = (NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (ItemSimpleTextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (ItemSimpleTextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView2 = (ItemSimpleTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ItemSimpleTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (ItemSimpleTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (ItemSimpleTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (ItemSimpleTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (ItemSimpleTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (ItemSimpleTextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (ItemSimpleTextView) bindings[9];
        this.mboundView9.setTag(null);
        // Links the root view to this binding so that later lookups on the root return this
        // instance.
        this.setRootTag(root);
        // listeners
        this.mCallback22 = new OnClickListener(this, 1);
        // Forces the first pass to attach the click listener and read the view model, even if
        // neither variable has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigning instead of OR-ing drops any other bits, which does no harm because 0x8
                // lies inside the 0xb mask and so also redoes the row text.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any change bit is still waiting for executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any id other than vm or click, so callers can tell that the variable
        // does not belong to this layout.
        if (BR.vm == variableId) {
            setVm((com.calnonia.firecontrol.viewmodel.DeviceDetailViewModel) variable);
        }
        else if (BR.click == variableId) {
            setClick((com.calnonia.firecontrol.fragment.WaterDeviceInfoFragment.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the allTypeDeviceDetail LiveData registered in executeBindings; no
                // other slot is in use.
                return onChangeVmAllTypeDeviceDetail((androidx.lifecycle.MutableLiveData<com.calnonia.firecontrol.api.DeviceDetailResponse>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmAllTypeDeviceDetail(androidx.lifecycle.MutableLiveData<com.calnonia.firecontrol.api.DeviceDetailResponse> VmAllTypeDeviceDetail, int fieldId) {
        // Only a BR._all notification sets bit 0x1 and returns true, which schedules a rebind; any
        // other field id is ignored.
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setVm(@Nullable com.calnonia.firecontrol.viewmodel.DeviceDetailViewModel Vm) {
        // The field is written before the dirty bit is set, so the next pass reads the new model;
        // bit 0x2 makes the rows and the LiveData registration refresh.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable com.calnonia.firecontrol.fragment.WaterDeviceInfoFragment.ClickProxy Click) {
        // Bit 0x4 is outside both masks in executeBindings, so replacing the proxy alone rewrites
        // no view; the listener picks up the new proxy when the view is tapped.
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a change that arrives during binding
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmAllTypeDeviceDetailLocation = null;
        com.calnonia.firecontrol.viewmodel.DeviceDetailViewModel vm = mVm;
        java.lang.String vmAllTypeDeviceDetailHeartTimeFormat = null;
        java.lang.String vmAllTypeDeviceDetailImsi = null;
        androidx.lifecycle.MutableLiveData<com.calnonia.firecontrol.api.DeviceDetailResponse> vmAllTypeDeviceDetail = null;
        java.lang.String vmAllTypeDeviceDetailNetTypeDesc = null;
        java.lang.String vmAllTypeDeviceDetailDeviceTypeDesc = null;
        java.lang.String vmAllTypeDeviceDetailName = null;
        java.lang.String vmAllTypeDeviceDetailManufacturerDesc = null;
        com.calnonia.firecontrol.api.DeviceDetailResponse vmAllTypeDeviceDetailGetValue = null;
        java.lang.String vmAllTypeDeviceDetailCode = null;
        java.lang.String vmAllTypeDeviceDetailImei = null;
        java.lang.String vmAllTypeDeviceDetailModel = null;

        // 0xb covers 0x1, 0x2 and 0x8. After setVm alone, 0x2 & 0xb = 0x2, so the rows are
        // recomputed; after setClick alone, 0x4 & 0xb = 0, so this block is skipped.
        if ((dirtyFlags & 0xbL) != 0) {



                if (vm != null) {
                    // read vm.allTypeDeviceDetail
                    vmAllTypeDeviceDetail = vm.allTypeDeviceDetail;
                }
                // Points observer slot 0 at the current LiveData; when vm is null this passes
                // null, so updates from an earlier model's LiveData stop arriving.
                updateLiveDataRegistration(0, vmAllTypeDeviceDetail);


                if (vmAllTypeDeviceDetail != null) {
                    // read vm.allTypeDeviceDetail.getValue()
                    vmAllTypeDeviceDetailGetValue = vmAllTypeDeviceDetail.getValue();
                }


                // With no view model, no LiveData or no value yet, every string stays null, and
                // each row below receives null.
                if (vmAllTypeDeviceDetailGetValue != null) {
                    // read vm.allTypeDeviceDetail.getValue().location
                    vmAllTypeDeviceDetailLocation = vmAllTypeDeviceDetailGetValue.getLocation();
                    // read vm.allTypeDeviceDetail.getValue().heartTimeFormat
                    vmAllTypeDeviceDetailHeartTimeFormat = vmAllTypeDeviceDetailGetValue.getHeartTimeFormat();
                    // read vm.allTypeDeviceDetail.getValue().imsi
                    vmAllTypeDeviceDetailImsi = vmAllTypeDeviceDetailGetValue.getImsi();
                    // read vm.allTypeDeviceDetail.getValue().netTypeDesc
                    vmAllTypeDeviceDetailNetTypeDesc = vmAllTypeDeviceDetailGetValue.getNetTypeDesc();
                    // read vm.allTypeDeviceDetail.getValue().deviceTypeDesc
                    vmAllTypeDeviceDetailDeviceTypeDesc = vmAllTypeDeviceDetailGetValue.getDeviceTypeDesc();
                    // read vm.allTypeDeviceDetail.getValue().name
                    vmAllTypeDeviceDetailName = vmAllTypeDeviceDetailGetValue.getName();
                    // read vm.allTypeDeviceDetail.getValue().manufacturerDesc
                    vmAllTypeDeviceDetailManufacturerDesc = vmAllTypeDeviceDetailGetValue.getManufacturerDesc();
                    // read vm.allTypeDeviceDetail.getValue().code
                    vmAllTypeDeviceDetailCode = vmAllTypeDeviceDetailGetValue.getCode();
                    // read vm.allTypeDeviceDetail.getValue().imei
                    vmAllTypeDeviceDetailImei = vmAllTypeDeviceDetailGetValue.getImei();
                    // read vm.allTypeDeviceDetail.getValue().model
                    vmAllTypeDeviceDetailModel = vmAllTypeDeviceDetailGetValue.getModel();
                }
        }
        // Only a full invalidate attaches the listener: after setVm alone, 0x2 & 0x8 = 0.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView1.setOnClickListener(mCallback22);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // Rows by binding index: 2 name, 3 device type, 4 code, 5 location, 6 model, 7 heart
            // time, 8 net type, 9 IMEI, 10 IMSI, 11 manufacturer.
            com.calnonia.firecontrol.widget.ItemSimpleTextView.setContentStr(this.mboundView10, vmAllTypeDeviceDetailImsi);
            com.calnonia.firecontrol.widget.ItemSimpleTextView.setContentStr(this.mboundView11, vmAllTypeDeviceDetailManufacturerDesc);
            com.calnonia.firecontrol.widget.ItemSimpleTextView.setContentStr(this.mboundView2, vmAllTypeDeviceDetailName);
            com.calnonia.firecontrol.widget.ItemSimpleTextView.setContentStr(this.mboundView3, vmAllTypeDeviceDetailDeviceTypeDesc);
            com.calnonia.firecontrol.widget.ItemSimpleTextView.setContentStr(this.mboundView4, vmAllTypeDeviceDetailCode);
            com.calnonia.firecontrol.widget.ItemSimpleTextView.setContentStr(this.mboundView5, vmAllTypeDeviceDetailLocation);
            com.calnonia.firecontrol.widget.ItemSimpleTextView.setContentStr(this.mboundView6, vmAllTypeDeviceDetailModel);
            com.calnonia.firecontrol.widget.ItemSimpleTextView.setContentStr(this.mboundView7, vmAllTypeDeviceDetailHeartTimeFormat);
            com.calnonia.firecontrol.widget.ItemSimpleTextView.setContentStr(this.mboundView8, vmAllTypeDeviceDetailNetTypeDesc);
            com.calnonia.firecontrol.widget.ItemSimpleTextView.setContentStr(this.mboundView9, vmAllTypeDeviceDetailImei);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // click != null
        boolean clickJavaLangObjectNull = false;
        // click
        com.calnonia.firecontrol.fragment.WaterDeviceInfoFragment.ClickProxy click = mClick;


        // sourceId goes unused because mCallback22 is the only listener; a tap while no proxy is
        // set does nothing.
        clickJavaLangObjectNull = (click) != (null);
        if (clickJavaLangObjectNull) {




            click.editDeviceInfo();
        }
    }

}
