/*
 * Implements the add-fire-device binding: it locates the layout's views, wires five click
 * listeners and sends their clicks to the click proxy. The constructor maps every bound view into
 * an array, clears the views' binding tags and calls invalidateAll. invalidateAll marks the
 * binding dirty and schedules executeBindings, and that pass attaches the listeners. Each listener
 * carries a numeric id, and _internalCallbackOnClick turns that id into a call on whichever proxy
 * is current at click time.
 */
package com.calnonia.firecontrol.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calnonia.firecontrol.BR;
import com.calnonia.firecontrol.R;

public class ActivityAddFireDeviceBindingImpl extends ActivityAddFireDeviceBinding implements com.calnonia.firecontrol.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 6 to 12 of the bindings array. Slots 0 to 5 hold the root and the
        // five clickable views, which are found without this table.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 6);
        sViewsWithIds.put(R.id.ll_host_info, 7);
        sViewsWithIds.put(R.id.tv_host_name, 8);
        sViewsWithIds.put(R.id.input_device_name, 9);
        sViewsWithIds.put(R.id.input_device_code, 10);
        sViewsWithIds.put(R.id.input_return_address, 11);
        sViewsWithIds.put(R.id.input_location_desc, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback49;
    private final android.view.View.OnClickListener mCallback47;
    private final android.view.View.OnClickListener mCallback48;
    private final android.view.View.OnClickListener mCallback45;
    private final android.view.View.OnClickListener mCallback46;
    // dirty flags
    private long mDirtyFlags = -1L;

    public ActivityAddFireDeviceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen is the number of slots, 0 through 12, that mapBindings fills.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityAddFireDeviceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The array slots are passed in the order the parent constructor expects; for example,
        // slot 1 becomes selectHost and slot 5 becomes tvAdd.
        super(bindingComponent, root, 0
            , (com.calnonia.firecontrol.widget.ItemWithInputView) bindings[10]
            , (com.calnonia.firecontrol.widget.ItemWithInputView) bindings[9]
            , (com.calnonia.firecontrol.widget.ItemWithInputView) bindings[12]
            , (com.calnonia.firecontrol.widget.ItemWithInputView) bindings[11]
            , (android.widget.LinearLayout) bindings[7]
            , (com.calnonia.firecontrol.widget.ItemWithSelectView) bindings[2]
            , (com.calnonia.firecontrol.widget.ItemWithSelectView) bindings[1]
            , (com.calnonia.firecontrol.widget.ItemWithSelectView) bindings[3]
            , (com.calnonia.firecontrol.widget.ItemWithSelectView) bindings[4]
            , (com.calnonia.firecontrol.widget.FireTitleBar) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // These tags serve only to locate the views during mapping, so they are cleared
        // afterwards.
        this.mboundView0.setTag(null);
        this.selectDeviceType.setTag(null);
        this.selectHost.setTag(null);
        this.selectLocation.setTag(null);
        this.selectManufacturer.setTag(null);
        this.tvAdd.setTag(null);
        setRootTag(root);
        // listeners
        mCallback49 = new com.calnonia.firecontrol.generated.callback.OnClickListener(this, 5);
        mCallback47 = new com.calnonia.firecontrol.generated.callback.OnClickListener(this, 3);
        mCallback48 = new com.calnonia.firecontrol.generated.callback.OnClickListener(this, 4);
        mCallback45 = new com.calnonia.firecontrol.generated.callback.OnClickListener(this, 1);
        mCallback46 = new com.calnonia.firecontrol.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // Returns false for any variable id this layout does not declare, so the caller can tell
        // the value was not applied.
        if (BR.vm == variableId) {
            setVm((com.calnonia.firecontrol.viewmodel.AddFireDeviceViewModel) variable);
        }
        else if (BR.click == variableId) {
            setClick((com.calnonia.firecontrol.activity.AddFireDeviceActivity.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.calnonia.firecontrol.viewmodel.AddFireDeviceViewModel Vm) {
        // Only stores the view model. No flag is set and no rebind follows, since executeBindings
        // never reads mVm.
        this.mVm = Vm;
    }
    @Override
    public void setClick(@Nullable com.calnonia.firecontrol.activity.AddFireDeviceActivity.ClickProxy Click) {
        this.mClick = Click;
        synchronized(this) {
            // Marks the proxy as changed, but executeBindings acts only on 0x4. The listeners read
            // mClick at the moment of the click, so a new proxy takes effect without reattaching
            // them.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so no field change ever needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock keeps any change made while this pass runs
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached only on a full rebind, meaning after construction or
        // invalidateAll. The same listener objects are reused each time.
        if ((dirtyFlags & 0x4L) != 0) {
            this.selectDeviceType.setOnClickListener(mCallback46);
            this.selectHost.setOnClickListener(mCallback45);
            this.selectLocation.setOnClickListener(mCallback47);
            this.selectManufacturer.setOnClickListener(mCallback48);
            this.tvAdd.setOnClickListener(mCallback49);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Read once so that the null check and the call use the same proxy. With no proxy set,
        // clicks do nothing.
        com.calnonia.firecontrol.activity.AddFireDeviceActivity.ClickProxy click = mClick;
        switch (sourceId) {
            case 1:
                if (click != null) {
                    click.selectHost();
                }
                break;
            case 2:
                if (click != null) {
                    click.selectDeviceType();
                }
                break;
            case 3:
                if (click != null) {
                    click.selectLocation();
                }
                break;
            case 4:
                if (click != null) {
                    click.selectManufacturer();
                }
                break;
            case 5:
                if (click != null) {
                    click.add();
                }
                break;
        }
    }
}
