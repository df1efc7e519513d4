/*
 * Implements the device detail binding. It maps the inflated views by index and keeps a bitmask of
 * pending changes, and on each rebind it copies the device name and the status label from the view
 * model into their views and wires the add button to the click proxy. Setters and LiveData changes
 * only set bits and request a rebind. executeBindings then clears the mask under the lock and
 * updates just the views whose inputs changed. Bit 0x1 marks a new LiveData value, 0x2 a new vm,
 * 0x4 a new click proxy and 0x8 a full invalidation.
 */
package com.calnonia.firecontrol.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calnonia.firecontrol.BR;
import com.calnonia.firecontrol.R;
import com.calnonia.firecontrol.widget.ViewAdapter;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class ActivityDeviceDetailBindingImpl extends ActivityDeviceDetailBinding implements com.calnonia.firecontrol.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps ids of views that have no expressions to their slots in the bindings array; slots 0
        // to 3 hold the root and the three text views with expressions.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 4);
        sViewsWithIds.put(R.id.ll_water_device_info, 5);
        sViewsWithIds.put(R.id.iv_signal, 6);
        sViewsWithIds.put(R.id.tv_title_signal, 7);
        sViewsWithIds.put(R.id.tv_power, 8);
        sViewsWithIds.put(R.id.tv_title_power, 9);
        sViewsWithIds.put(R.id.tv_current, 10);
        sViewsWithIds.put(R.id.tv_title_current, 11);
        sViewsWithIds.put(R.id.tablayout, 12);
        sViewsWithIds.put(R.id.viewpager, 13);
        sViewsWithIds.put(R.id.fl_add, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback29;

    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows the mask to 0x8.
     */
    private long mDirtyFlags = -1L;

    public ActivityDeviceDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityDeviceDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed fields; local field 0 is the LiveData registered in
        // executeBindings.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[14]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (com.google.android.material.tabs.TabLayout) bindings[12]
            , (com.calnonia.firecontrol.widget.FireTitleBar) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (androidx.viewpager2.widget.ViewPager2) bindings[13]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAdd.setTag(null);
        this.tvDeviceName.setTag(null);
        this.tvStatus.setTag(null);
        setRootTag(root);
        // listeners
        mCallback29 = new com.calnonia.firecontrol.generated.callback.OnClickListener(this, 1);
        // Runs after mCallback29 exists, so the first pass can attach it to tvAdd.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since 0x8 alone selects every update in
                // executeBindings.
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
        if (BR.vm == variableId) {
            setVm((com.calnonia.firecontrol.viewmodel.DeviceDetailViewModel) variable);
        }
        else if (BR.click == variableId) {
            setClick((com.calnonia.firecontrol.activity.DeviceDetailActivity.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            // Returns false for any variable id this layout does not declare, so a caller can tell
            // the value was ignored.
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.calnonia.firecontrol.viewmodel.DeviceDetailViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable com.calnonia.firecontrol.activity.DeviceDetailActivity.ClickProxy Click) {
        this.mClick = Click;
        synchronized(this) {
            // No mask in executeBindings includes 0x4; the listener reads mClick at tap time
            // instead.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmAllTypeDeviceDetail((androidx.lifecycle.MutableLiveData<com.calnonia.firecontrol.api.DeviceDetailResponse>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmAllTypeDeviceDetail(androidx.lifecycle.MutableLiveData<com.calnonia.firecontrol.api.DeviceDetailResponse> VmAllTypeDeviceDetail, int fieldId) {
        // LiveData reports its change as BR._all, and returning true makes the base class schedule
        // a rebind.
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
            // Because the mask is copied and cleared under the lock, a setter that runs during
            // this pass marks its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<com.calnonia.firecontrol.api.DeviceDetailResponse> VmAllTypeDeviceDetail = null;
        java.lang.String vmAllTypeDeviceDetailGetLabelText = null;
        int vmAllTypeDeviceDetailGetLabelBackgroundColorId = 0;
        java.lang.String vmAllTypeDeviceDetailGetName = null;
        com.calnonia.firecontrol.viewmodel.DeviceDetailViewModel vm = mVm;
        int vmAllTypeDeviceDetailGetLabelTextColorId = 0;
        com.calnonia.firecontrol.api.DeviceDetailResponse vmAllTypeDeviceDetailGetValue = null;

        // 0xb is 0x1 | 0x2 | 0x8. For example, setVm leaves 0x2, and 0x2 & 0xb is nonzero, so the
        // LiveData is re-read; 0x2 & 0x8 is zero, so the listener is left alone.
        if ((dirtyFlags & 0xbL) != 0) {



                // read vm.allTypeDeviceDetail
                if (vm != null) {
                	// read vm.allTypeDeviceDetail
                	VmAllTypeDeviceDetail = vm.allTypeDeviceDetail;
                }
                // Also runs when vm is null, which drops the observer on the previous LiveData;
                // updates reach this binding only once a lifecycle owner has been set.
                updateLiveDataRegistration(0, VmAllTypeDeviceDetail);


                if (VmAllTypeDeviceDetail != null) {
                	// read vm.allTypeDeviceDetail.getValue()
                	vmAllTypeDeviceDetailGetValue = VmAllTypeDeviceDetail.getValue();
                }


                // With no vm, no LiveData or no value yet, the name and label stay null and both
                // color ids stay 0, and those defaults are still pushed to the views below.
                if (vmAllTypeDeviceDetailGetValue != null) {
                	// read vm.allTypeDeviceDetail.getValue().getLabelTextColorId()
                	vmAllTypeDeviceDetailGetLabelTextColorId = vmAllTypeDeviceDetailGetValue.getLabelTextColorId();
                	// read vm.allTypeDeviceDetail.getValue().getLabelBackgroundColorId()
                	vmAllTypeDeviceDetailGetLabelBackgroundColorId = vmAllTypeDeviceDetailGetValue.getLabelBackgroundColorId();
                	// read vm.allTypeDeviceDetail.getValue().getLabelText()
                	vmAllTypeDeviceDetailGetLabelText = vmAllTypeDeviceDetailGetValue.getLabelText();
                	// read vm.allTypeDeviceDetail.getValue().getName()
                	vmAllTypeDeviceDetailGetName = vmAllTypeDeviceDetailGetValue.getName();
                }
        }
        if ((dirtyFlags & 0x8L) != 0) {

            this.tvAdd.setOnClickListener(mCallback29);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            TextViewBindingAdapter.setText(this.tvDeviceName, vmAllTypeDeviceDetailGetName);
            ViewAdapter.setBgColorRes(this.tvStatus, vmAllTypeDeviceDetailGetLabelBackgroundColorId);
            ViewAdapter.serColorRes(this.tvStatus, vmAllTypeDeviceDetailGetLabelTextColorId);
            TextViewBindingAdapter.setText(this.tvStatus, vmAllTypeDeviceDetailGetLabelText);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // click != null
        boolean clickJavaLangObjectNull = false;
        // click
        com.calnonia.firecontrol.activity.DeviceDetailActivity.ClickProxy click = mClick;



        // The proxy was copied to a local, so the null check and the call see the same object;
        // sourceId goes unchecked because the one listener was built with id 1.
        clickJavaLangObjectNull = (click) != (null);
        if (clickJavaLangObjectNull) {



            click.add();
        }
    }

}
