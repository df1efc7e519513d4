/*
 * Binds a device detail screen. It keeps one view model and one click proxy and observes the view
 * model's allTypeDeviceDetail LiveData. It copies twelve string fields of the current
 * DeviceDetailResponse into twelve ItemSimpleTextView rows, and it sends clicks on a header text
 * view to the proxy's editDeviceInfo. Setters and LiveData changes only set bits in mDirtyFlags
 * and request a rebind; executeBindings later takes and clears those bits under a lock and redoes
 * only the work they select. Bit 0x1 is the LiveData, 0x2 the view model, 0x4 the click proxy and
 * 0x8 a full refresh raised by invalidateAll.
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
import com.calnonia.firecontrol.fragment.DeviceInfoFragment;
import com.calnonia.firecontrol.generated.callback.OnClickListener;
import com.calnonia.firecontrol.viewmodel.DeviceDetailViewModel;
import com.calnonia.firecontrol.widget.ItemSimpleTextView;

/**
 * Implements OnClickListener.Listener so the one listener built in the constructor can route
 * clicks back into _internalCallbackOnClick.
 */
public class FragmentDeviceInfoBindingImpl extends FragmentDeviceInfoBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts and no views located by id alone, so mapBindings collects only the
        // views tagged in the layout.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final NestedScrollView mboundView0;
    /**
     * Header text view; its only binding is the click listener attached on a full refresh.
     */
    @NonNull
    private final TextView mboundView1;
    /**
     * Rows that receive detail strings; each index matches its slot in the bindings array, while
     * slots 11 and 13 are held by the base class as gatewayCode and hostCode.
     */
    @NonNull
    private final ItemSimpleTextView mboundView10;
    @NonNull
    private final ItemSimpleTextView mboundView12;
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
     * The single listener for the header view, created once in the constructor and reused on every
     * full refresh.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback30;

    public FragmentDeviceInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills an array of 14 slots, indexed 0 to 13, in
        // the order the private constructor reads them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentDeviceInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed fields: only slot 0, the LiveData, is tracked. The views
        // at indices 11 and 13 go to the base class and are later used as gatewayCode and
        // hostCode.
        super(bindingComponent, root, 1
            , (com.calnonia.firecontrol.widget.ItemSimpleTextView) bindings[11]
            , (com.calnonia.firecontrol.widget.ItemSimpleTextView) bindings[13]
            );
        // Clears the tag that mapBindings used to locate each view.
        this.gatewayCode.setTag(null);
        this.hostCode.setTag(null);
        this.mboundView0 = (NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (ItemSimpleTextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView12 = (ItemSimpleTextView) bindings[12];
        this.mboundView12.setTag(null);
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
        // Associates this binding with the root view so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback30 = new OnClickListener(this, 1);
        // Must run after mCallback30 exists, because the first pass attaches it. This replaces the
        // all-ones starting value of mDirtyFlags with just 0x8, which still passes both the 0xb
        // and 0x8 tests in executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone forces a full pass: 0x8 & 0xb and 0x8 & 0x8 are both non-zero, so
                // every block in executeBindings runs. Overwriting any pending bits loses nothing,
                // because every block runs anyway.
                mDirtyFlags = 0x8L;
        }
        // Schedules executeBindings instead of running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including 0x4 from setClick, which causes no view
            // work. It stays pending until the next executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids other than vm and click return false, so a caller can tell this layout has no such
        // variable; a value of the wrong type fails the cast with ClassCastException.
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((DeviceDetailViewModel) variable);
        }
        else if (BR.click == variableId) {
            setClick((DeviceInfoFragment.ClickProxy) variable);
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
            // 0x2 is in the 0xb mask, so the next pass reads allTypeDeviceDetail from the new view
            // model and moves the LiveData observer to it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable DeviceInfoFragment.ClickProxy Click) {
        this.mClick = Click;
        synchronized(this) {
            // 0x4 is in neither mask that executeBindings tests, so the rebind requested here
            // changes no view. The new proxy still takes effect because _internalCallbackOnClick
            // reads mClick on every click.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the LiveData registered by updateLiveDataRegistration(0, ...) in
            // executeBindings; any other slot reports no change.
            case 0 :
                return onChangeVmAllTypeDeviceDetail((MutableLiveData<DeviceDetailResponse>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmAllTypeDeviceDetail(MutableLiveData<DeviceDetailResponse> VmAllTypeDeviceDetail, int fieldId) {
        // Only a whole-value change (BR._all) sets bit 0x1 and returns true, which tells the base
        // class to rebind; any other field id is ignored.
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
            // The flags are read and cleared under the same lock, so bits set by a setter or a
            // LiveData change during this pass are kept for the next pass and not wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmAllTypeDeviceDetailGatewayCode = null;
        java.lang.String vmAllTypeDeviceDetailHostCode = null;
        java.lang.String vmAllTypeDeviceDetailHostName = null;
        java.lang.String vmAllTypeDeviceDetailEnclosureName = null;
        java.lang.String vmAllTypeDeviceDetailLocation = null;
        java.lang.String vmAllTypeDeviceDetailGatewayName = null;
        com.calnonia.firecontrol.viewmodel.DeviceDetailViewModel vm = mVm;
        java.lang.String vmAllTypeDeviceDetailDeviceTypeDesc = null;
        java.lang.String vmAllTypeDeviceDetailLoopAddress = null;
        java.lang.String vmAllTypeDeviceDetailGatewayRemark = null;
        com.calnonia.firecontrol.api.DeviceDetailResponse vmAllTypeDeviceDetailValue = null;
        java.lang.String vmAllTypeDeviceDetailName = null;
        java.lang.String vmAllTypeDeviceDetailManufacturerDesc = null;
        java.lang.String vmAllTypeDeviceDetailCode = null;
        androidx.lifecycle.LiveData<com.calnonia.firecontrol.api.DeviceDetailResponse> vmAllTypeDeviceDetail = null;

        // Mask 0xb covers the LiveData (0x1), the view model (0x2) and a full refresh (0x8).
        // Example: after setVm alone dirtyFlags is 0x2, and 0x2 & 0xb = 0x2, so the values are
        // read again. After setClick alone it is 0x4, and 0x4 & 0xb = 0, so this block is skipped.
        if ((dirtyFlags & 0xbL) != 0) {



                if (vm != null) {
                    // read vm.allTypeDeviceDetail
                    vmAllTypeDeviceDetail = vm.allTypeDeviceDetail;
                }
                // Moves observation to the current LiveData, or drops it when the view model is
                // null, so later emissions arrive in onFieldChange as slot 0.
                updateLiveDataRegistration(0, vmAllTypeDeviceDetail);


                if (vmAllTypeDeviceDetail != null) {
                    // read vm.allTypeDeviceDetail.getValue()
                    vmAllTypeDeviceDetailValue = vmAllTypeDeviceDetail.getValue();
                }


                // With no view model, no LiveData or no value yet, every string stays null and
                // each row below is given null.
                if (vmAllTypeDeviceDetailValue != null) {
                    // read vm.allTypeDeviceDetail.getValue().getGatewayCode()
                    vmAllTypeDeviceDetailGatewayCode = vmAllTypeDeviceDetailValue.getGatewayCode();
                    // read vm.allTypeDeviceDetail.getValue().getHostCode()
                    vmAllTypeDeviceDetailHostCode = vmAllTypeDeviceDetailValue.getHostCode();
                    // read vm.allTypeDeviceDetail.getValue().getHostName()
                    vmAllTypeDeviceDetailHostName = vmAllTypeDeviceDetailValue.getHostName();
                    // read vm.allTypeDeviceDetail.getValue().getEnclosureName()
                    vmAllTypeDeviceDetailEnclosureName = vmAllTypeDeviceDetailValue.getEnclosureName();
                    // read vm.allTypeDeviceDetail.getValue().getLocation()
                    vmAllTypeDeviceDetailLocation = vmAllTypeDeviceDetailValue.getLocation();
                    // read vm.allTypeDeviceDetail.getValue().getGatewayName()
                    vmAllTypeDeviceDetailGatewayName = vmAllTypeDeviceDetailValue.getGatewayName();
                    // read vm.allTypeDeviceDetail.getValue().getDeviceTypeDesc()
                    vmAllTypeDeviceDetailDeviceTypeDesc = vmAllTypeDeviceDetailValue.getDeviceTypeDesc();
                    // read vm.allTypeDeviceDetail.getValue().getLoopAddress()
                    vmAllTypeDeviceDetailLoopAddress = vmAllTypeDeviceDetailValue.getLoopAddress();
                    // read vm.allTypeDeviceDetail.getValue().getGatewayRemark()
                    vmAllTypeDeviceDetailGatewayRemark = vmAllTypeDeviceDetailValue.getGatewayRemark();
                    // read vm.allTypeDeviceDetail.getValue().getName()
                    vmAllTypeDeviceDetailName = vmAllTypeDeviceDetailValue.getName();
                    // read vm.allTypeDeviceDetail.getValue().getManufacturerDesc()
                    vmAllTypeDeviceDetailManufacturerDesc = vmAllTypeDeviceDetailValue.getManufacturerDesc();
                    // read vm.allTypeDeviceDetail.getValue().getCode()
                    vmAllTypeDeviceDetailCode = vmAllTypeDeviceDetailValue.getCode();
                }
        }
        // Uses the same mask as the read block, so rows are written exactly when their strings
        // were just read. The base-class views gatewayCode and hostCode are filled together with
        // the ten private rows.
        if ((dirtyFlags & 0xbL) != 0) {

            com.calnonia.firecontrol.widget.ItemSimpleTextView.setContentStr(this.gatewayCode, vmAllTypeDeviceDetailGatewayCode);
            com.calnonia.firecontrol.widget.ItemSimpleTextView.setContentStr(this.hostCode, vmAllTypeDeviceDetailHostCode);
            com.calnonia.firecontrol.widget.ItemSimpleTextView.setContentStr(this.mboundView10, vmAllTypeDeviceDetailGatewayName);
            com.calnonia.firecontrol.widget.ItemSimpleTextView.setContentStr(this.mboundView12, vmAllTypeDeviceDetailHostName);
            com.calnonia.firecontrol.widget.ItemSimpleTextView.setContentStr(this.mboundView2, vmAllTypeDeviceDetailName);
            com.calnonia.firecontrol.widget.ItemSimpleTextView.setContentStr(this.mboundView3, vmAllTypeDeviceDetailLoopAddress);
            com.calnonia.firecontrol.widget.ItemSimpleTextView.setContentStr(this.mboundView4, vmAllTypeDeviceDetailDeviceTypeDesc);
            com.calnonia.firecontrol.widget.ItemSimpleTextView.setContentStr(this.mboundView5, vmAllTypeDeviceDetailCode);
            com.calnonia.firecontrol.widget.ItemSimpleTextView.setContentStr(this.mboundView6, vmAllTypeDeviceDetailLocation);
            com.calnonia.firecontrol.widget.ItemSimpleTextView.setContentStr(this.mboundView7, vmAllTypeDeviceDetailEnclosureName);
            com.calnonia.firecontrol.widget.ItemSimpleTextView.setContentStr(this.mboundView8, vmAllTypeDeviceDetailManufacturerDesc);
            com.calnonia.firecontrol.widget.ItemSimpleTextView.setContentStr(this.mboundView9, vmAllTypeDeviceDetailGatewayRemark);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Attached only on a full refresh; the listener object never changes, so later passes
            // skip this.
            this.mboundView1.setOnClickListener(mCallback30);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Reads mClick at click time, so a null proxy makes the click do nothing. sourceId is not
        // checked because this binding creates only one callback.
        com.calnonia.firecontrol.fragment.DeviceInfoFragment.ClickProxy click = mClick;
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
