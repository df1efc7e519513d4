/*
 * Binds the add-gateway layout to a click proxy. The constructor locates the views through
 * mapBindings, wraps seven numbered OnClickListener objects around this binding, and calls
 * invalidateAll to schedule the first executeBindings pass, which attaches those listeners to the
 * views. Each click then comes back through _internalCallbackOnClick, which uses the listener's
 * number to pick a ClickProxy method on whatever proxy mClick holds at that moment. Dirty bits in
 * mDirtyFlags, read and cleared under the object's lock, record what executeBindings still has to
 * do, and only bit 0x4 drives any work there. The view model is stored but no view reads it, so
 * onFieldChange has nothing to observe.
 */
package com.calnonia.firecontrol.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calnonia.firecontrol.BR;
import com.calnonia.firecontrol.R;
import com.calnonia.firecontrol.activity.AddFireGatewayActivity;
import com.calnonia.firecontrol.generated.callback.OnClickListener;

public class ActivityAddFireGatewayBindingImpl extends ActivityAddFireGatewayBinding implements com.calnonia.firecontrol.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression are found by id and put at the given
        // slot of the bindings array; slots 0 to 7 are filled from the layout's binding tags
        // instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 8);
        sViewsWithIds.put(R.id.input_device_name, 9);
        sViewsWithIds.put(R.id.input_device_code, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback36;
    private final View.OnClickListener mCallback37;
    private final View.OnClickListener mCallback34;
    private final View.OnClickListener mCallback35;
    private final View.OnClickListener mCallback32;
    private final View.OnClickListener mCallback33;
    private final View.OnClickListener mCallback31;

    public ActivityAddFireGatewayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the size of the bindings array, one more than the highest slot index (10) used
        // here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityAddFireGatewayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.calnonia.firecontrol.widget.ItemWithInputView) bindings[10]
            , (com.calnonia.firecontrol.widget.ItemWithInputView) bindings[9]
            , (com.calnonia.firecontrol.widget.ItemWithSelectView) bindings[2]
            , (com.calnonia.firecontrol.widget.ItemWithSelectView) bindings[1]
            , (com.calnonia.firecontrol.widget.ItemWithSelectView) bindings[3]
            , (com.calnonia.firecontrol.widget.ItemWithSelectView) bindings[6]
            , (com.calnonia.firecontrol.widget.ItemWithSelectView) bindings[5]
            , (com.calnonia.firecontrol.widget.ItemWithSelectView) bindings[4]
            , (com.calnonia.firecontrol.widget.FireTitleBar) bindings[8]
            , (android.widget.TextView) bindings[7]
            );
        // mapBindings used these tags to find the views; clearing them after the super call leaves
        // each view's tag free for other use.
        this.inputInstallationLocation.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.selectDeviceType.setTag(null);
        this.selectLocation.setTag(null);
        this.selectManufacturer.setTag(null);
        this.selectMessageProtocol.setTag(null);
        this.selectTransmissionProtocol.setTag(null);
        this.tvAdd.setTag(null);
        setRootTag(root);
        // listeners
        mCallback36 = new OnClickListener(this, 6);
        mCallback37 = new OnClickListener(this, 7);
        mCallback34 = new OnClickListener(this, 4);
        mCallback35 = new OnClickListener(this, 5);
        mCallback32 = new OnClickListener(this, 2);
        mCallback33 = new OnClickListener(this, 3);
        mCallback31 = new OnClickListener(this, 1);
        // Runs last, after every listener field is assigned, because the pass it schedules reads
        // those fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: the all-ones start value of mDirtyFlags is replaced by
                // just the full-rebind bit 0x4.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including the 0x2 bit left by setClick, until
            // executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any variable id this layout does not declare; a value of the wrong
        // class for vm or click makes the cast throw ClassCastException.
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.calnonia.firecontrol.viewmodel.AddFireDeviceViewModel) variable);
        }
        else if (BR.click == variableId) {
            setClick((com.calnonia.firecontrol.activity.AddFireGatewayActivity.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.calnonia.firecontrol.viewmodel.AddFireDeviceViewModel Vm) {
        // Only stores the model: no dirty bit is set and no rebind is requested, since no view in
        // this layout reads it.
        this.mVm = Vm;
    }
    @Override
    public void setClick(@Nullable com.calnonia.firecontrol.activity.AddFireGatewayActivity.ClickProxy Click) {
        this.mClick = Click;
        synchronized(this) {
            // Bit 0x2 alone makes executeBindings do nothing, yet the new proxy still takes effect
            // because the listeners read mClick only when a click happens.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the constructor passes a local field count of 0),
        // so no field change can mark a binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared together under the lock, so a setter running during
            // the pass sets bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached only on a full rebind. Example: invalidateAll leaves 0x4, so all
        // seven are set; a later setClick alone leaves 0x2 and skips this block.
        if ((dirtyFlags & 0x4L) != 0) {
            // The installation-location input gets listener id 2, so tapping it calls
            // chooseCommunity.
            this.inputInstallationLocation.setOnClickListener(mCallback32);
            this.selectDeviceType.setOnClickListener(mCallback31);
            this.selectLocation.setOnClickListener(mCallback33);
            this.selectManufacturer.setOnClickListener(mCallback36);
            this.selectMessageProtocol.setOnClickListener(mCallback35);
            this.selectTransmissionProtocol.setOnClickListener(mCallback34);
            this.tvAdd.setOnClickListener(mCallback37);
        }
    }

    // dispatches clicks by the id each listener was created with
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Each case reads mClick once into a local, so a setClick between the null check and the
        // call cannot swap the proxy; while no proxy is set the click is ignored.
        switch(sourceId) {
            case 1: {
                AddFireGatewayActivity.ClickProxy click = mClick;
                if (click != null) {
                    click.selectDeviceType();
                }
                break;
            }
            case 2: {
                AddFireGatewayActivity.ClickProxy click = mClick;
                if (click != null) {
                    click.chooseCommunity();
                }
                break;
            }
            case 3: {
                AddFireGatewayActivity.ClickProxy click = mClick;
                if (click != null) {
                    click.selectLocation();
                }
                break;
            }
            case 4: {
                AddFireGatewayActivity.ClickProxy click = mClick;
                if (click != null) {
                    click.selectTransmissionProtocol();
                }
                break;
            }
            case 5: {
                AddFireGatewayActivity.ClickProxy click = mClick;
                if (click != null) {
                    click.selectMessageProtocol();
                }
                break;
            }
            case 6: {
                AddFireGatewayActivity.ClickProxy click = mClick;
                if (click != null) {
                    click.selectManufacturer();
                }
                break;
            }
            case 7: {
                AddFireGatewayActivity.ClickProxy click = mClick;
                if (click != null) {
                    click.add();
                }
                break;
            }
            default:
                // The constructor creates only ids 1 to 7, so no listener of this class reaches
                // this branch.
                break;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
