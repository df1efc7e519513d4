/*
 * Binds the host device detail screen. Eight ItemSimpleTextView rows show name, device type, code,
 * location, manufacturer, gateway remark, gateway name and gateway code, read from the view
 * model's allTypeDeviceDetail LiveData, and a TextView forwards taps to the click proxy's
 * editDeviceInfo. Setters and the LiveData observer only set bits in mDirtyFlags and request a
 * rebind. executeBindings copies and clears the bits under the lock, rereads the whole detail
 * chain when the data, the view model or a full invalidate is pending, and attaches the click
 * listener only on a full invalidate. Tap handling reads the click proxy at tap time rather than
 * during binding.
 */
package com.calnonia.firecontrol.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calnonia.firecontrol.BR;

public class FragmentHostDeviceInfoBindingImpl extends FragmentHostDeviceInfoBinding implements com.calnonia.firecontrol.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // With no ID map, every view is found through the binding tags the layout placed on it.
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final com.calnonia.firecontrol.widget.ItemSimpleTextView mboundView2;
    @NonNull
    private final com.calnonia.firecontrol.widget.ItemSimpleTextView mboundView3;
    @NonNull
    private final com.calnonia.firecontrol.widget.ItemSimpleTextView mboundView4;
    @NonNull
    private final com.calnonia.firecontrol.widget.ItemSimpleTextView mboundView5;
    @NonNull
    private final com.calnonia.firecontrol.widget.ItemSimpleTextView mboundView6;
    @NonNull
    private final com.calnonia.firecontrol.widget.ItemSimpleTextView mboundView7;
    @NonNull
    private final com.calnonia.firecontrol.widget.ItemSimpleTextView mboundView8;
    /**
     * Built once in the constructor with source ID 1, which routes taps to
     * _internalCallbackOnClick; it is attached to mboundView1 only when bit 0x8 is set.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback15;

    public FragmentHostDeviceInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: 0 is the root, 1 the clickable TextView, 2 through 8 the detail rows, and 9
        // the gateway-code row passed up to the parent.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentHostDeviceInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves observable slot 0 for the allTypeDeviceDetail LiveData.
        super(bindingComponent, root, 1
            , (com.calnonia.firecontrol.widget.ItemSimpleTextView) bindings[9]
            );
        this.gatewayCode.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.calnonia.firecontrol.widget.ItemSimpleTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.calnonia.firecontrol.widget.ItemSimpleTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.calnonia.firecontrol.widget.ItemSimpleTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.calnonia.firecontrol.widget.ItemSimpleTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (com.calnonia.firecontrol.widget.ItemSimpleTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (com.calnonia.firecontrol.widget.ItemSimpleTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (com.calnonia.firecontrol.widget.ItemSimpleTextView) bindings[8];
        this.mboundView8.setTag(null);
        setRootTag(root);
        // listeners
        mCallback15 = new com.calnonia.firecontrol.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones initial flags with 0x8, which falls inside every mask in
        // executeBindings, so the first pass fills all rows and attaches mCallback15.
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
        // An ID other than vm or click returns false and changes nothing.
        if (BR.vm == variableId) {
            setVm((com.calnonia.firecontrol.viewmodel.DeviceDetailViewModel) variable);
        }
        else if (BR.click == variableId) {
            setClick((com.calnonia.firecontrol.fragment.HostDeviceInfoFragment.ClickProxy) variable);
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
            // Bit 0x2 is inside mask 0xb, so the next pass rereads the detail from the new view
            // model and re-registers slot 0 on its LiveData.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable com.calnonia.firecontrol.fragment.HostDeviceInfoFragment.ClickProxy Click) {
        this.mClick = Click;
        synchronized(this) {
            // Bit 0x4 is in no mask of executeBindings, so the rebind changes no view; the new
            // proxy still takes effect because the tap handler reads mClick when tapped.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observed field, so other local IDs return false.
                return onChangeVmAllTypeDeviceDetail((androidx.lifecycle.MutableLiveData<com.calnonia.firecontrol.api.DeviceDetailResponse>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmAllTypeDeviceDetail(androidx.lifecycle.MutableLiveData<com.calnonia.firecontrol.api.DeviceDetailResponse> VmAllTypeDeviceDetail, int fieldId) {
        // Only a whole-object change (BR._all) marks bit 0x1, and the true result tells the base
        // class a rebind is needed.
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
            // The flags are copied and zeroed together under the lock, so bits set by a setter
            // during this pass survive for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.calnonia.firecontrol.viewmodel.DeviceDetailViewModel vm = mVm;
        java.lang.String vmAllTypeDeviceDetailName = null;
        java.lang.String vmAllTypeDeviceDetailLocation = null;
        androidx.lifecycle.MutableLiveData<com.calnonia.firecontrol.api.DeviceDetailResponse> vmAllTypeDeviceDetail = null;
        java.lang.String vmAllTypeDeviceDetailGatewayCode = null;
        com.calnonia.firecontrol.api.DeviceDetailResponse vmAllTypeDeviceDetailValue = null;
        java.lang.String vmAllTypeDeviceDetailDeviceTypeDesc = null;
        java.lang.String vmAllTypeDeviceDetailCode = null;
        java.lang.String vmAllTypeDeviceDetailGatewayName = null;
        java.lang.String vmAllTypeDeviceDetailGatewayRemark = null;
        java.lang.String vmAllTypeDeviceDetailManufacturerDesc = null;

        // Mask 0xb is the LiveData value (0x1), the view model (0x2) or a full invalidate (0x8); a
        // click-proxy change alone (0x4) skips the reads.
        if ((dirtyFlags & 0xbL) != 0) {



                if (vm != null) {
                    // read vm.allTypeDeviceDetail
                    vmAllTypeDeviceDetail = vm.allTypeDeviceDetail;
                }
                // Also runs with a null vm, so registering null drops the observer on a previous
                // view model's LiveData.
                updateLiveDataRegistration(0, vmAllTypeDeviceDetail);


                if (vmAllTypeDeviceDetail != null) {
                    // read vm.allTypeDeviceDetail.getValue()
                    vmAllTypeDeviceDetailValue = vmAllTypeDeviceDetail.getValue();
                }


                // A null view model, LiveData or value leaves all eight strings null, and those
                // nulls are still written to the rows below.
                if (vmAllTypeDeviceDetailValue != null) {
                    // read vm.allTypeDeviceDetail.getValue().getName()
                    vmAllTypeDeviceDetailName = vmAllTypeDeviceDetailValue.getName();
                    // read vm.allTypeDeviceDetail.getValue().getLocation()
                    vmAllTypeDeviceDetailLocation = vmAllTypeDeviceDetailValue.getLocation();
                    // read vm.allTypeDeviceDetail.getValue().getDeviceTypeDesc()
                    vmAllTypeDeviceDetailDeviceTypeDesc = vmAllTypeDeviceDetailValue.getDeviceTypeDesc();
                    // read vm.allTypeDeviceDetail.getValue().getCode()
                    vmAllTypeDeviceDetailCode = vmAllTypeDeviceDetailValue.getCode();
                    // read vm.allTypeDeviceDetail.getValue().getGatewayName()
                    vmAllTypeDeviceDetailGatewayName = vmAllTypeDeviceDetailValue.getGatewayName();
                    // read vm.allTypeDeviceDetail.getValue().getGatewayRemark()
                    vmAllTypeDeviceDetailGatewayRemark = vmAllTypeDeviceDetailValue.getGatewayRemark();
                    // read vm.allTypeDeviceDetail.getValue().getManufacturerDesc()
                    vmAllTypeDeviceDetailManufacturerDesc = vmAllTypeDeviceDetailValue.getManufacturerDesc();
                    // read vm.allTypeDeviceDetail.getValue().getGatewayCode()
                    vmAllTypeDeviceDetailGatewayCode = vmAllTypeDeviceDetailValue.getGatewayCode();
                }
        }
        // Uses the same mask as the reads above, so the rows are rewritten only when the strings
        // were just read. Row mapping: mboundView2 is name, 3 device type, 4 code, 5 location, 6
        // manufacturer, 7 gateway remark, 8 gateway name.
        if ((dirtyFlags & 0xbL) != 0) {

            com.calnonia.firecontrol.widget.ItemSimpleTextView.setContentStr(this.gatewayCode, vmAllTypeDeviceDetailGatewayCode);
            com.calnonia.firecontrol.widget.ItemSimpleTextView.setContentStr(this.mboundView2, vmAllTypeDeviceDetailName);
            com.calnonia.firecontrol.widget.ItemSimpleTextView.setContentStr(this.mboundView3, vmAllTypeDeviceDetailDeviceTypeDesc);
            com.calnonia.firecontrol.widget.ItemSimpleTextView.setContentStr(this.mboundView4, vmAllTypeDeviceDetailCode);
            com.calnonia.firecontrol.widget.ItemSimpleTextView.setContentStr(this.mboundView5, vmAllTypeDeviceDetailLocation);
            com.calnonia.firecontrol.widget.ItemSimpleTextView.setContentStr(this.mboundView6, vmAllTypeDeviceDetailManufacturerDesc);
            com.calnonia.firecontrol.widget.ItemSimpleTextView.setContentStr(this.mboundView7, vmAllTypeDeviceDetailGatewayRemark);
            com.calnonia.firecontrol.widget.ItemSimpleTextView.setContentStr(this.mboundView8, vmAllTypeDeviceDetailGatewayName);
        }
        // Only invalidateAll sets 0x8, so the listener is attached on the first pass and after a
        // full invalidate.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView1.setOnClickListener(mCallback15);
        }
    }
    /**
     * sourceId is not checked because mCallback15, with ID 1, is the only callback; the proxy is
     * read at tap time, so a null proxy makes the tap do nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // click != null
        boolean clickJavaLangObjectNull = false;
        // click
        com.calnonia.firecontrol.fragment.HostDeviceInfoFragment.ClickProxy click = mClick;



        clickJavaLangObjectNull = (click) != (null);
        if (clickJavaLangObjectNull) {


            click.editDeviceInfo();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.allTypeDeviceDetail
        flag 1 (0x2L): vm
        flag 2 (0x4L): click
        flag 3 (0x8L): null
    flag mapping end*/
}
