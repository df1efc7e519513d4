/*
 * Concrete binding for item_receive_content that only wires up views. A static table maps thirteen
 * view ids to binding slots 1 to 13, and mapBindings fills a 14-slot array with the root at slot
 * 0. The constructor then hands the whole array to the base class. setDeviceInfo only stores the
 * value and executeBindings only clears mDirtyFlags, so no view content comes from DeviceInfo
 * here.
 */
package com.aldevia.device_manage.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.aldevia.device_manage.BR;
import com.aldevia.device_manage.R;

public class ItemReceiveContentBindingImpl extends ItemReceiveContentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers are indexes into the array mapBindings returns, and the constructor's casts
        // read the same indexes, so both must change together. Example: receiveitem_tv_title maps
        // to slot 6, which the constructor passes as receiveitemTvTitle.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.receiveitem_cb_choose, 1);
        sViewsWithIds.put(R.id.receiveitem_lin_state, 2);
        sViewsWithIds.put(R.id.receiveitem_tv_time, 3);
        sViewsWithIds.put(R.id.receiveitem_tv_devide, 4);
        sViewsWithIds.put(R.id.receiveitem_tv_end, 5);
        sViewsWithIds.put(R.id.receiveitem_tv_title, 6);
        sViewsWithIds.put(R.id.receiveitem_tv_local, 7);
        sViewsWithIds.put(R.id.receiveitem_line_taskno, 8);
        sViewsWithIds.put(R.id.receiveitem_tv_taskno, 9);
        sViewsWithIds.put(R.id.receiveitem_tv_type, 10);
        sViewsWithIds.put(R.id.receiveitem_tv_name, 11);
        sViewsWithIds.put(R.id.receiveitem_tv_timeleft, 12);
        sViewsWithIds.put(R.id.receiveitem_tv_timeend, 13);
    }

    public ItemReceiveContentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the slot count: the 13 id-mapped views plus the root at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ItemReceiveContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[8]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            );
        // Only the root's tag is cleared; the other thirteen views are located by id through
        // sViewsWithIds.
        this.receiveitemLineBase.setTag(null);
        setRootTag(root);
        // invalidateAll sets 0x2 and requests a rebind, so hasPendingBindings reports true until
        // the first executeBindings clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (BR.deviceInfo == variableId) {
            setDeviceInfo((com.aldevia.device_manage.ui.ledger.model.DeviceInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDeviceInfo(@Nullable com.aldevia.device_manage.ui.ledger.model.DeviceInfo DeviceInfo) {
        // Only stores the value: no dirty bit, notifyPropertyChanged or requestRebind follows, so
        // setting it leaves every view unchanged.
        this.mDeviceInfo = DeviceInfo;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing to zero is the whole pass; afterwards hasPendingBindings returns false
            // until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
