/*
 * Keeps an item_device row in step with its deviceData through a two-bit dirty mask: setDeviceData
 * sets 0x1, invalidateAll sets 0x2, and both ask for a rebind. When the rebind runs,
 * executeBindings takes and clears the mask under the object lock and, if either bit was set,
 * copies the device name, code and label text into tvName, tvCode and tvStatus. The constructor
 * looks the views up once and then invalidates, so the first pass always writes the texts.
 */
package com.calnonia.firecontrol.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calnonia.firecontrol.BR;
import com.calnonia.firecontrol.R;

public class ItemDeviceBindingImpl extends ItemDeviceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps view ids to slots of the bindings array; slot 0 is the root and needs no entry.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_alarm, 1);
        sViewsWithIds.put(R.id.fl_branch, 2);
        sViewsWithIds.put(R.id.fl_doc_detail, 3);
        sViewsWithIds.put(R.id.tv_code, 4);
        sViewsWithIds.put(R.id.tv_location, 5);
        sViewsWithIds.put(R.id.tv_name, 6);
        sViewsWithIds.put(R.id.tv_status, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * All bits set at first, so hasPendingBindings is true at once; the constructor's
     * invalidateAll then sets it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public ItemDeviceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: the root plus the seven ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ItemDeviceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.FrameLayout) bindings[1]
                , (android.widget.FrameLayout) bindings[2]
                , (android.widget.FrameLayout) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[7]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root so later lookups of the view return it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: a pending 0x1 becomes 0x2, which still passes the 0x3 test,
            // so the data is still written.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false and stores nothing; a value of another type under this id
        // fails the cast.
        if (BR.deviceData == variableId) {
            setDeviceData((com.calnonia.firecontrol.api.SearchResultResponse) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDeviceData(@Nullable com.calnonia.firecontrol.api.SearchResultResponse DeviceData) {
        this.mDeviceData = DeviceData;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.deviceData);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so edits inside a SearchResultResponse show only after
        // setDeviceData or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under one lock means a setDeviceData during this pass keeps its bit
        // for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.calnonia.firecontrol.api.SearchResultResponse deviceData = mDeviceData;
        java.lang.String deviceDataDeviceName = null;
        java.lang.String deviceDataDeviceCode = null;
        java.lang.String deviceDataLabelText = null;

        // Example: after only setDeviceData the mask is 0x1, and 0x1 & 0x3 = 0x1, so the texts are
        // written; with a mask of 0 nothing is touched.
        if ((dirtyFlags & 0x3L) != 0) {
                // A null deviceData leaves the three strings null, which clears the texts.
                if (deviceData != null) {
                    // read deviceData.getDeviceName(), getDeviceCode() and getLabelText()
                    deviceDataDeviceName = deviceData.getDeviceName();
                    deviceDataDeviceCode = deviceData.getDeviceCode();
                    deviceDataLabelText = deviceData.getLabelText();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, deviceDataDeviceName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCode, deviceDataDeviceCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStatus, deviceDataLabelText);
        }
    }
    /* flag mapping
        flag 0 (0x1L): deviceData
        flag 1 (0x2L): null
    flag mapping end*/
}
