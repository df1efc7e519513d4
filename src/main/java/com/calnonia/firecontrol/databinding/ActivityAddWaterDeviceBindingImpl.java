/*
 * Binds the add-water-device screen's layout to an AddWaterDeviceActivity.ClickProxy. Five
 * selector rows and the add button each get their own OnClickListener carrying a source id from 1
 * to 6. Every tap comes back through _internalCallbackOnClick, which calls the matching method on
 * whatever proxy is held at that moment. Listeners are attached in executeBindings only when the
 * full-invalidate bit 0x4 is set. setClick marks bit 0x2 and requests a rebind, but no binding
 * step reads that bit, because each listener looks up mClick at click time. The view model is
 * stored but never read here.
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
import com.calnonia.firecontrol.generated.callback.OnClickListener;

public class ActivityAddWaterDeviceBindingImpl extends ActivityAddWaterDeviceBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // These are views the parent exposes without any binding expression, and each resource id
        // maps to its slot in the array mapBindings fills. Slot 0 (the root) and slots 1 to 6 (the
        // views that take listeners) are not looked up through this table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 7);
        sViewsWithIds.put(R.id.input_device_name, 8);
        sViewsWithIds.put(R.id.input_device_code, 9);
        sViewsWithIds.put(R.id.input_imei, 10);
        sViewsWithIds.put(R.id.input_imsi, 11);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    private final View.OnClickListener mCallback14;
    @Nullable
    private final View.OnClickListener mCallback12;
    @Nullable
    private final View.OnClickListener mCallback13;
    @Nullable
    private final View.OnClickListener mCallback10;
    @Nullable
    private final View.OnClickListener mCallback11;
    @Nullable
    private final View.OnClickListener mCallback9;

    public ActivityAddWaterDeviceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 12 is the highest slot, 11, plus one, so adding a view to the id table needs this
        // count raised too.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityAddWaterDeviceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent constructor's parameter order, not slot order, so slot 3
        // arrives first and the title bar at slot 7 comes second to last.
        super(bindingComponent, root, 0
            , (com.calnonia.firecontrol.widget.ItemWithInputView) bindings[9]
            , (com.calnonia.firecontrol.widget.ItemWithInputView) bindings[8]
            , (com.calnonia.firecontrol.widget.ItemWithInputView) bindings[10]
            , (com.calnonia.firecontrol.widget.ItemWithInputView) bindings[11]
            , (com.calnonia.firecontrol.widget.ItemWithSelectView) bindings[3]
            , (com.calnonia.firecontrol.widget.ItemWithSelectView) bindings[1]
            , (com.calnonia.firecontrol.widget.ItemWithSelectView) bindings[2]
            , (com.calnonia.firecontrol.widget.ItemWithSelectView) bindings[5]
            , (com.calnonia.firecontrol.widget.ItemWithSelectView) bindings[4]
            , (com.calnonia.firecontrol.widget.FireTitleBar) bindings[7]
            , (TextView) bindings[6]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.selectDeviceModel.setTag(null);
        this.selectDeviceType.setTag(null);
        this.selectLocation.setTag(null);
        this.selectManufacturer.setTag(null);
        this.selectNetType.setTag(null);
        this.tvAdd.setTag(null);
        setRootTag(root);
        // listeners
        mCallback14 = new OnClickListener(this, 6);
        mCallback12 = new OnClickListener(this, 4);
        mCallback13 = new OnClickListener(this, 5);
        mCallback10 = new OnClickListener(this, 2);
        mCallback11 = new OnClickListener(this, 3);
        mCallback9 = new OnClickListener(this, 1);
        // Field initialisation has already set mDirtyFlags to all ones, and this narrows it to 0x4
        // so the first executeBindings attaches all six listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so a pending 0x2 from setClick is dropped,
                // while 0x4 alone still triggers every step executeBindings has.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, including a lone 0x2 left by setClick, even
            // though executeBindings does nothing for it alone.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for variable ids this layout does not declare, so the caller can tell the
        // value was ignored.
        if (BR.vm == variableId) {
            setVm((com.calnonia.firecontrol.viewmodel.AddFireDeviceViewModel) variable);
        }
        else if (BR.click == variableId) {
            setClick((com.calnonia.firecontrol.activity.AddWaterDeviceActivity.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.calnonia.firecontrol.viewmodel.AddFireDeviceViewModel Vm) {
        // No dirty bit or rebind follows, since no binding step reads mVm.
        this.mVm = Vm;
    }
    @Override
    public void setClick(@Nullable com.calnonia.firecontrol.activity.AddWaterDeviceActivity.ClickProxy Click) {
        // The new proxy takes effect on the next tap even before the rebind runs, because the
        // listeners read mClick when clicked.
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a setter running during binding sets its
        // bit for the next pass instead of having it wiped afterwards.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the full-invalidate bit attaches listeners; a pass with just 0x2 set leaves the
        // existing listeners in place.
        if ((dirtyFlags & 0x4L) != 0) {

            this.selectDeviceModel.setOnClickListener(mCallback11);
            this.selectDeviceType.setOnClickListener(mCallback9);
            this.selectLocation.setOnClickListener(mCallback10);
            this.selectManufacturer.setOnClickListener(mCallback13);
            this.selectNetType.setOnClickListener(mCallback12);
            this.tvAdd.setOnClickListener(mCallback14);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // click != null
        boolean clickJavaLangObjectNull = false;
        // click
        com.calnonia.firecontrol.activity.AddWaterDeviceActivity.ClickProxy click = mClick;



        // Example: tapping selectNetType fires mCallback12 with id 4, which calls
        // click.selectNetType(). With no proxy set, the tap does nothing.
        switch(sourceId) {
            case 1: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.selectDeviceType();
                }
                break;
            }
            case 2: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.selectLocation();
                }
                break;
            }
            case 3: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.selectDeviceModel();
                }
                break;
            }
            case 4: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.selectNetType();
                }
                break;
            }
            case 5: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.selectManufacturer();
                }
                break;
            }
            case 6: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.add();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
