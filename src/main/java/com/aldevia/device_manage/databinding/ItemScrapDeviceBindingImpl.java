/*
 * Fills five text views of a scrapped-device row from one ScrapDevice object. setScrapDevice
 * stores the object, sets dirty bit 0x1, notifies observers of BR.scrapDevice and requests a
 * rebind. executeBindings takes and clears the flags under the object lock and, if bit 0x1 or 0x2
 * is set, calls five getters and writes every view in one step. There is no per-field tracking, so
 * any change rewrites all five, and invalidateAll at construction ensures a first pass.
 */
package com.aldevia.device_manage.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.aldevia.device_manage.BR;

/**
 * Shows the scrapped device: name, number with its coding type, space and the location
 * description.
 */
public class ItemScrapDeviceBindingImpl extends ItemScrapDeviceBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // All five text views and the root are bound, so mapBindings places them from their tags
        // alone.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemScrapDeviceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at 0 and the five text views at 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemScrapDeviceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The views go to the superclass in its constructor order, taken from indexes 1, 2, 3, 5
        // and 4, so slot 5 reaches the fourth view parameter and slot 4 the fifth.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDeviceName.setTag(null);
        this.tvDeviceNo.setTag(null);
        this.tvDeviceNoTitle.setTag(null);
        this.tvSpaceLocation.setTag(null);
        this.tvLocationSupply.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-refresh bit; a setter called afterwards ORs in 0x1, giving
                // 0x3.
                mDirtyFlags = 0x2L;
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
        if (BR.scrapDevice == variableId) {
            setScrapDevice((com.aldevia.device_manage.ui.approval.model.ScrapDevice) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setScrapDevice(@Nullable com.aldevia.device_manage.ui.approval.model.ScrapDevice ScrapDevice) {
        // Stored before the flag is raised, so a pass triggered by this call reads the new object.
        this.mScrapDevice = ScrapDevice;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.scrapDevice);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.aldevia.device_manage.ui.approval.model.ScrapDevice scrapDevice = mScrapDevice;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null device sets all five views to null text; the getters are called only when it
            // is non-null.
            TextViewBindingAdapter.setText(this.tvDeviceName, scrapDevice != null ? scrapDevice.getName() : null);
            TextViewBindingAdapter.setText(this.tvDeviceNo, scrapDevice != null ? scrapDevice.getNo() : null);
            TextViewBindingAdapter.setText(this.tvDeviceNoTitle, scrapDevice != null ? scrapDevice.getNumberTypeName() : null);
            TextViewBindingAdapter.setText(this.tvSpaceLocation, scrapDevice != null ? scrapDevice.getSpaceName() : null);
            TextViewBindingAdapter.setText(this.tvLocationSupply, scrapDevice != null ? scrapDevice.getSpaceDesc() : null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): scrapDevice
        flag 1 (0x2L): null
    flag mapping end*/
}
