/*
 * Binds the gateway device info screen. It observes the view model's allTypeDeviceDetail LiveData
 * and copies ten string fields of its current DeviceDetailResponse, such as protocol descriptions,
 * hardware code and heart-time format, into ten ItemSimpleTextView rows. Clicks on a header text
 * view go to the click proxy's editDeviceInfo. Setters and LiveData changes only OR bits into
 * mDirtyFlags and request a rebind; executeBindings takes and clears them under a lock and runs
 * only the blocks they select. The bits are 0x1 for the LiveData, 0x2 for the view model, 0x4 for
 * the click proxy and 0x8 for the full refresh set by invalidateAll.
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
import androidx.lifecycle.MutableLiveData;

import com.calnonia.firecontrol.BR;
import com.calnonia.firecontrol.api.DeviceDetailResponse;
import com.calnonia.firecontrol.fragment.GatewayDeviceInfoFragment;
import com.calnonia.firecontrol.generated.callback.OnClickListener;
import com.calnonia.firecontrol.viewmodel.DeviceDetailViewModel;
import com.calnonia.firecontrol.widget.ItemSimpleTextView;

/**
 * Acts as its own click listener target, so the single callback created in the constructor calls
 * _internalCallbackOnClick here.
 */
public class FragmentGatewayDeviceInfoBindingImpl extends FragmentGatewayDeviceInfoBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nothing is included and no view is found by id alone, so only the tagged views end up in
        // the bindings array.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final NestedScrollView mboundView0;
    /**
     * Header text view whose only binding is mCallback44.
     */
    @NonNull
    private final TextView mboundView1;
    /**
     * Ten detail rows at binding slots 2 to 11, all private to this class.
     */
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
     * Created once in the constructor and attached only during a full refresh.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback44;

    public FragmentGatewayDeviceInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots, indices 0 to 11, which the private constructor casts one by one; a layout
        // with a different tree would break those casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentGatewayDeviceInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field, slot 0, used for the LiveData.
        super(bindingComponent, root, 1
            );
        // Each setTag(null) clears the marker that mapBindings used to locate the view.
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
        // Associates the binding with its root so it can be found again from that view.
        setRootTag(root);
        // listeners
        mCallback44 = new OnClickListener(this, 1);
        // Placed after mCallback44 is assigned, because the first pass attaches it. It also
        // replaces the all-ones initial flags with 0x8.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 passes both tests in executeBindings (0x8 & 0x8 and 0x8 & 0xb are non-zero),
                // so this one bit refreshes every row and the listener.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true even when only 0x4 is set, although that bit leads to no view work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for variables this layout does not declare; a value of the wrong type
        // fails the cast.
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((DeviceDetailViewModel) variable);
        }
        else if (BR.click == variableId) {
            setClick((GatewayDeviceInfoFragment.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable DeviceDetailViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Within the 0xb mask, so the next pass re-reads the LiveData from the new view model
            // and re-registers the observer.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable GatewayDeviceInfoFragment.ClickProxy Click) {
        this.mClick = Click;
        synchronized(this) {
            // Outside both masks tested by executeBindings; the proxy is used only when
            // _internalCallbackOnClick reads mClick.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 matches updateLiveDataRegistration(0, ...) in executeBindings; other slots return
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmAllTypeDeviceDetail((MutableLiveData<DeviceDetailResponse>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmAllTypeDeviceDetail(MutableLiveData<DeviceDetailResponse> VmAllTypeDeviceDetail, int fieldId) {
        // Only BR._all sets 0x1 and returns true, which leads the base class to schedule a rebind.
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
            // Taking and clearing the flags under one lock keeps bits that arrive during this pass
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.calnonia.firecontrol.api.DeviceDetailResponse vmAllTypeDeviceDetailValue = null;
        java.lang.String vmAllTypeDeviceDetailMessageProtocolDesc = null;
        java.lang.String vmAllTypeDeviceDetailManufacturerDesc = null;
        com.calnonia.firecontrol.viewmodel.DeviceDetailViewModel vm = mVm;
        java.lang.String vmAllTypeDeviceDetailHeartTimeFormat = null;
        java.lang.String vmAllTypeDeviceDetailCode = null;
        java.lang.String vmAllTypeDeviceDetailLocation = null;
        java.lang.String vmAllTypeDeviceDetailTransmissionProtocolDesc = null;
        java.lang.String vmAllTypeDeviceDetailEnclosureName = null;
        java.lang.String vmAllTypeDeviceDetailDeviceTypeDesc = null;
        java.lang.String vmAllTypeDeviceDetailHardwareCode = null;
        androidx.lifecycle.LiveData<com.calnonia.firecontrol.api.DeviceDetailResponse> vmAllTypeDeviceDetail = null;
        java.lang.String vmAllTypeDeviceDetailName = null;

        // Example: a LiveData emission leaves dirtyFlags at 0x1, and 0x1 & 0xb = 0x1, so every
        // field is read again. A click-proxy change leaves 0x4, and 0x4 & 0xb = 0, so nothing is
        // read.
        if ((dirtyFlags & 0xbL) != 0) {



                if (vm != null) {
                    // read vm.allTypeDeviceDetail
                    vmAllTypeDeviceDetail = vm.allTypeDeviceDetail;
                }
                // Follows the current LiveData, or clears the observer when the view model is
                // null, so later emissions trigger onFieldChange.
                updateLiveDataRegistration(0, vmAllTypeDeviceDetail);


                if (vmAllTypeDeviceDetail != null) {
                    // read vm.allTypeDeviceDetail.getValue()
                    vmAllTypeDeviceDetailValue = vmAllTypeDeviceDetail.getValue();
                }


                // When there is no value, all ten strings stay null and each row below is given
                // null.
                if (vmAllTypeDeviceDetailValue != null) {
                    // read vm.allTypeDeviceDetail.getValue().getMessageProtocolDesc()
                    vmAllTypeDeviceDetailMessageProtocolDesc = vmAllTypeDeviceDetailValue.getMessageProtocolDesc();
                    // read vm.allTypeDeviceDetail.getValue().getManufacturerDesc()
                    vmAllTypeDeviceDetailManufacturerDesc = vmAllTypeDeviceDetailValue.getManufacturerDesc();
                    // read vm.allTypeDeviceDetail.getValue().getHeartTimeFormat()
                    vmAllTypeDeviceDetailHeartTimeFormat = vmAllTypeDeviceDetailValue.getHeartTimeFormat();
                    // read vm.allTypeDeviceDetail.getValue().getCode()
                    vmAllTypeDeviceDetailCode = vmAllTypeDeviceDetailValue.getCode();
                    // read vm.allTypeDeviceDetail.getValue().getLocation()
                    vmAllTypeDeviceDetailLocation = vmAllTypeDeviceDetailValue.getLocation();
                    // read vm.allTypeDeviceDetail.getValue().getTransmissionProtocolDesc()
                    vmAllTypeDeviceDetailTransmissionProtocolDesc = vmAllTypeDeviceDetailValue.getTransmissionProtocolDesc();
                    // read vm.allTypeDeviceDetail.getValue().getEnclosureName()
                    vmAllTypeDeviceDetailEnclosureName = vmAllTypeDeviceDetailValue.getEnclosureName();
                    // read vm.allTypeDeviceDetail.getValue().getDeviceTypeDesc()
                    vmAllTypeDeviceDetailDeviceTypeDesc = vmAllTypeDeviceDetailValue.getDeviceTypeDesc();
                    // read vm.allTypeDeviceDetail.getValue().getHardwareCode()
                    vmAllTypeDeviceDetailHardwareCode = vmAllTypeDeviceDetailValue.getHardwareCode();
                    // read vm.allTypeDeviceDetail.getValue().getName()
                    vmAllTypeDeviceDetailName = vmAllTypeDeviceDetailValue.getName();
                }
        }
        // Runs only on a full refresh; it is independent of the row updates, so its place before
        // them has no effect.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView1.setOnClickListener(mCallback44);
        }
        // Same mask as the read block, so rows are rewritten exactly when their strings were just
        // read.
        if ((dirtyFlags & 0xbL) != 0) {

            com.calnonia.firecontrol.widget.ItemSimpleTextView.setContentStr(this.mboundView10, vmAllTypeDeviceDetailMessageProtocolDesc);
            com.calnonia.firecontrol.widget.ItemSimpleTextView.setContentStr(this.mboundView11, vmAllTypeDeviceDetailManufacturerDesc);
            com.calnonia.firecontrol.widget.ItemSimpleTextView.setContentStr(this.mboundView2, vmAllTypeDeviceDetailEnclosureName);
            com.calnonia.firecontrol.widget.ItemSimpleTextView.setContentStr(this.mboundView3, vmAllTypeDeviceDetailName);
            com.calnonia.firecontrol.widget.ItemSimpleTextView.setContentStr(this.mboundView4, vmAllTypeDeviceDetailDeviceTypeDesc);
            com.calnonia.firecontrol.widget.ItemSimpleTextView.setContentStr(this.mboundView5, vmAllTypeDeviceDetailCode);
            com.calnonia.firecontrol.widget.ItemSimpleTextView.setContentStr(this.mboundView6, vmAllTypeDeviceDetailHardwareCode);
            com.calnonia.firecontrol.widget.ItemSimpleTextView.setContentStr(this.mboundView7, vmAllTypeDeviceDetailLocation);
            com.calnonia.firecontrol.widget.ItemSimpleTextView.setContentStr(this.mboundView8, vmAllTypeDeviceDetailHeartTimeFormat);
            com.calnonia.firecontrol.widget.ItemSimpleTextView.setContentStr(this.mboundView9, vmAllTypeDeviceDetailTransmissionProtocolDesc);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // mClick is read on each click, so a null proxy turns the click into a no-op. sourceId is
        // ignored because there is only one callback.
        com.calnonia.firecontrol.fragment.GatewayDeviceInfoFragment.ClickProxy click = mClick;
        // click != null
        boolean clickJavaLangObjectNull = false;



        clickJavaLangObjectNull = ((click) != (null));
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
