/*
 * Binds the add-host layout to AddFireHostActivity.ClickProxy. mapBindings locates twelve views;
 * the constructor hands them to the base class, wraps six numbered OnClickListener objects around
 * this binding, and calls invalidateAll to schedule the pass that attaches them. A click comes
 * back through _internalCallbackOnClick, whose switch turns the listener's number into one
 * ClickProxy call on the current mClick. mDirtyFlags, guarded by the object's lock, holds pending
 * work, and executeBindings acts only on its 0x4 bit. The vm variable is kept for getVm but drives
 * no view.
 */
package com.calnonia.firecontrol.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calnonia.firecontrol.BR;
import com.calnonia.firecontrol.R;
import com.calnonia.firecontrol.activity.AddFireHostActivity;
import com.calnonia.firecontrol.generated.callback.OnClickListener;

public class ActivityAddFireHostBindingImpl extends ActivityAddFireHostBinding implements com.calnonia.firecontrol.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Id-only views go to slots 7 to 11; slots 0 to 6 hold the root and the six clickable
        // views found through their binding tags.
        sViewsWithIds.put(R.id.title_bar, 7);
        sViewsWithIds.put(R.id.ll_gateway_info, 8);
        sViewsWithIds.put(R.id.tv_gateway_name, 9);
        sViewsWithIds.put(R.id.input_device_name, 10);
        sViewsWithIds.put(R.id.input_device_code, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback27;
    private final View.OnClickListener mCallback28;
    private final View.OnClickListener mCallback25;
    private final View.OnClickListener mCallback26;
    private final View.OnClickListener mCallback23;
    private final View.OnClickListener mCallback24;

    public ActivityAddFireHostBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots cover indices 0 through 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityAddFireHostBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots map to base fields in constructor order: 11 inputDeviceCode, 10 inputDeviceName, 8
        // llGatewayInfo, 3 selectDeviceType, 1 selectGateway, 2 selectHostType, 4 selectLocation,
        // 5 selectManufacturer, 7 titleBar, 6 tvAdd, 9 tvGatewayName.
        super(bindingComponent, root, 0
            , (com.calnonia.firecontrol.widget.ItemWithInputView) bindings[11]
            , (com.calnonia.firecontrol.widget.ItemWithInputView) bindings[10]
            , (android.widget.LinearLayout) bindings[8]
            , (com.calnonia.firecontrol.widget.ItemWithSelectView) bindings[3]
            , (com.calnonia.firecontrol.widget.ItemWithSelectView) bindings[1]
            , (com.calnonia.firecontrol.widget.ItemWithSelectView) bindings[2]
            , (com.calnonia.firecontrol.widget.ItemWithSelectView) bindings[4]
            , (com.calnonia.firecontrol.widget.ItemWithSelectView) bindings[5]
            , (com.calnonia.firecontrol.widget.FireTitleBar) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Only the tagged views in slots 0 to 6 have their tag cleared; the id-only views in slots
        // 7 to 11 are left alone.
        this.mboundView0.setTag(null);
        this.selectDeviceType.setTag(null);
        this.selectGateway.setTag(null);
        this.selectHostType.setTag(null);
        this.selectLocation.setTag(null);
        this.selectManufacturer.setTag(null);
        this.tvAdd.setTag(null);
        setRootTag(root);
        // listeners
        mCallback27 = new OnClickListener(this, 5);
        mCallback28 = new OnClickListener(this, 6);
        mCallback25 = new OnClickListener(this, 3);
        mCallback26 = new OnClickListener(this, 4);
        mCallback23 = new OnClickListener(this, 1);
        mCallback24 = new OnClickListener(this, 2);
        // Called after every listener field is assigned, because the pass it schedules attaches
        // them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones initial value so that only the full-rebind bit remains.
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
        // Unknown variable ids return false, so a caller can tell that this layout lacks the
        // variable.
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.calnonia.firecontrol.viewmodel.AddFireDeviceViewModel) variable);
        }
        else if (BR.click == variableId) {
            setClick((com.calnonia.firecontrol.activity.AddFireHostActivity.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.calnonia.firecontrol.viewmodel.AddFireDeviceViewModel Vm) {
        // No dirty bit and no rebind: nothing in this layout reads the view model.
        this.mVm = Vm;
    }
    @Override
    public void setClick(@Nullable com.calnonia.firecontrol.activity.AddFireHostActivity.ClickProxy Click) {
        this.mClick = Click;
        synchronized(this) {
            // Bit 0x2 marks the proxy as changed, but executeBindings acts only on 0x4; the new
            // proxy is used anyway because the listeners look up mClick at click time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable field was registered (_localFieldCount is 0).
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and reset happen together under the lock, so bits set while the views
            // update land in the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs only when 0x4 is set, which happens after invalidateAll. For example, flags of 0x2
        // from setClick alone skip all six assignments.
        if ((dirtyFlags & 0x4L) != 0) {
            this.selectDeviceType.setOnClickListener(mCallback25);
            this.selectGateway.setOnClickListener(mCallback23);
            this.selectHostType.setOnClickListener(mCallback24);
            this.selectLocation.setOnClickListener(mCallback26);
            this.selectManufacturer.setOnClickListener(mCallback27);
            this.tvAdd.setOnClickListener(mCallback28);
        }
    }

    // dispatches clicks by the id each listener was created with
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Id 1 is on selectGateway, 2 on selectHostType, 3 on selectDeviceType, 4 on
        // selectLocation, 5 on selectManufacturer and 6 on tvAdd. Each case copies mClick to a
        // local and does nothing while it is null.
        switch(sourceId) {
            case 1: {
                AddFireHostActivity.ClickProxy click = mClick;
                if (click != null) {
                    click.selectGateway();
                }
                break;
            }
            case 2: {
                AddFireHostActivity.ClickProxy click = mClick;
                if (click != null) {
                    click.selectHostType();
                }
                break;
            }
            case 3: {
                AddFireHostActivity.ClickProxy click = mClick;
                if (click != null) {
                    click.selectDeviceType();
                }
                break;
            }
            case 4: {
                AddFireHostActivity.ClickProxy click = mClick;
                if (click != null) {
                    click.selectLocation();
                }
                break;
            }
            case 5: {
                AddFireHostActivity.ClickProxy click = mClick;
                if (click != null) {
                    click.selectManufacturer();
                }
                break;
            }
            case 6: {
                AddFireHostActivity.ClickProxy click = mClick;
                if (click != null) {
                    click.add();
                }
                break;
            }
            default:
                // Only ids 1 to 6 are created, so this class's listeners never reach the default
                // branch.
                break;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
