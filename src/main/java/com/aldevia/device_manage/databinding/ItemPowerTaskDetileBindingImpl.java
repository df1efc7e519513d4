/*
 * Concrete item_power_task_detile binding that shows a PowerTaskDetailEntity's device name and
 * record value. The setter and invalidateAll only set dirty bits under the instance lock and
 * request a rebind. executeBindings takes a snapshot of the bits and reads the entity's record
 * value and full name. It formats the value with FormatUtil.valueWithoutEpsilon and writes both
 * strings to their text views. All other views are found by id and left for calling code to
 * manage.
 */
package com.aldevia.device_manage.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.aldevia.device_manage.BR;
import com.aldevia.device_manage.R;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class ItemPowerTaskDetileBindingImpl extends ItemPowerTaskDetileBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views reached only by id get fixed slots 3 to 11; slots 0 to 2 are the root, the title
        // and the read-number view, which carry binding expressions.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_read_num, 3);
        sViewsWithIds.put(R.id.iv_edit, 4);
        sViewsWithIds.put(R.id.tv_modify_read_num, 5);
        sViewsWithIds.put(R.id.tv_save, 6);
        sViewsWithIds.put(R.id.tv_staff_name_title, 7);
        sViewsWithIds.put(R.id.tv_click_input, 8);
        sViewsWithIds.put(R.id.cl_expand, 9);
        sViewsWithIds.put(R.id.cl_close, 10);
        sViewsWithIds.put(R.id.rv_content, 11);
    }

    public ItemPowerTaskDetileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots cover the root plus eleven other views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ItemPowerTaskDetileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must match the base constructor exactly; slot 0 becomes clBg, so this
        // class keeps no separate root field.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.Group) bindings[10]
            , (androidx.constraintlayout.widget.Group) bindings[9]
            , (android.widget.EditText) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            );
        this.clBg.setTag(null);
        this.tvReadNum.setTag(null);
        // Clears the marker tags mapBindings used to locate the root and the two bound text views.
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Ensures the first pass writes both views even if no entity is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Leaves only bit 1 set; it still matches the 0x3 mask, so every expression is
                // recomputed.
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
        // Any id other than BR.energyTask returns false; a value of another type would fail the
        // cast.
        if (BR.energyTask == variableId) {
            setEnergyTask((com.aldevia.device_manage.ui.power.model.PowerTaskDetailEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEnergyTask(@Nullable com.aldevia.device_manage.ui.power.model.PowerTaskDetailEntity EnergyTask) {
        this.mEnergyTask = EnergyTask;
        synchronized(this) {
            // Bit 0 records the new entity while keeping a pending full-invalidation bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.energyTask);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Fields inside the entity are not observed, so later edits show only after another set or
        // invalidation.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing under one lock means a setter that runs during this pass sets a
            // new bit and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.aldevia.device_manage.ui.power.model.PowerTaskDetailEntity energyTask = mEnergyTask;
        java.lang.String com_aldevia_device_manage_utils_FormatUtil_valueWithoutEpsilonEnergyTa = null;
        double energyTaskRecordValue = 0;
        java.lang.String energyTaskDeviceFullName = null;

        // Both dirty bits lead here; with a null entity the record value stays 0 and the name
        // null.
        if ((dirtyFlags & 0x3L) != 0) {



                // When the entity is null these reads are skipped, yet valueWithoutEpsilon is
                // still called below with 0.0.
                if (energyTask != null) {
                    // read energyTask.recordValue
                    energyTaskRecordValue = energyTask.getRecordValue();
                    // read energyTask.deviceFullName
                    energyTaskDeviceFullName = energyTask.getDeviceFullName();
                }


                // read com.aldevia.device_manage.utils.FormatUtil.valueWithoutEpsilon(energyTask.recordValue)
                com_aldevia_device_manage_utils_FormatUtil_valueWithoutEpsilonEnergyTa = com.aldevia.device_manage.utils.FormatUtil.valueWithoutEpsilon(energyTaskRecordValue);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The formatted value and the name are both passed straight to the adapter, whether or
            // not they are null.
            TextViewBindingAdapter.setText(this.tvReadNum, com_aldevia_device_manage_utils_FormatUtil_valueWithoutEpsilonEnergyTa);
            TextViewBindingAdapter.setText(this.tvTitle, energyTaskDeviceFullName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): energyTask
        flag 1 (0x2L): null
    flag mapping end*/
}
