/*
 * Concrete item_power_list binding that shows a DeviceAttribute as a label and a value. The setter
 * and invalidateAll only set dirty bits under the instance lock and request a rebind.
 * executeBindings takes a snapshot of the bits and reads the attribute's public name and value
 * fields. It appends a colon to the name and writes both strings to their text views. Each view
 * here carries a binding expression, so none is looked up by id.
 */
package com.aldevia.device_manage.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.aldevia.device_manage.BR;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class ItemPowerListBindingImpl extends ItemPowerListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemPowerListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root ConstraintLayout, 1 the name label and 2 the value view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemPowerListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order must match the base constructor: tvReadNum takes slot 2, tvStaffNameTitle slot 1.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvReadNum.setTag(null);
        // Clears the marker tags mapBindings used to locate each bound view.
        this.tvStaffNameTitle.setTag(null);
        setRootTag(root);
        // Ensures the first pass writes both views even if no attribute is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Leaves only bit 1 set, which still satisfies the 0x3 mask so both views are
                // rewritten.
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
        // Any other id returns false; a value for energyTask of another type would fail the cast.
        if (BR.energyTask == variableId) {
            setEnergyTask((com.aldevia.device_manage.ui.power.model.PowerTaskDetail.DeviceAttribute) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEnergyTask(@Nullable com.aldevia.device_manage.ui.power.model.PowerTaskDetail.DeviceAttribute EnergyTask) {
        this.mEnergyTask = EnergyTask;
        synchronized(this) {
            // Bit 0 records the new attribute while keeping a pending full-invalidation bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.energyTask);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Fields inside the attribute are not observed, so edits to it show only after another set
        // or invalidation.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under one lock lets a setter running during this pass trigger
            // another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.aldevia.device_manage.ui.power.model.PowerTaskDetail.DeviceAttribute energyTask = mEnergyTask;
        java.lang.String javaLangStringValue = null;
        java.lang.String energyTaskNameJavaLangStringTaskName = null;
        java.lang.String javaLangStringName = null;

        // With a null attribute, both reads are skipped and name stays null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (energyTask != null) {
                    // read energyTask.value
                    javaLangStringValue = energyTask.value;
                    // read energyTask.name
                    javaLangStringName = energyTask.name;
                }


                // read @{energyTask.name}:
                energyTaskNameJavaLangStringTaskName = javaLangStringName + ":";
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // A null value is passed straight to the adapter.
            TextViewBindingAdapter.setText(this.tvReadNum, javaLangStringValue);
            TextViewBindingAdapter.setText(this.tvStaffNameTitle, energyTaskNameJavaLangStringTaskName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): energyTask
        flag 1 (0x2L): null
    flag mapping end*/
}
