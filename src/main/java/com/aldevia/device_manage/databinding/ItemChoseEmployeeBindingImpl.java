/*
 * Writes a Staff object's name into the employee row's single text view, and leaves the root
 * ConstraintLayout, clBg, untouched apart from clearing its tag. setEmployee stores the object,
 * raises dirty bit 0x1, notifies observers of BR.employee and requests a rebind. executeBindings
 * reads and clears the flags under the object lock, and writes the name when bit 0x1 or 0x2 is
 * set. invalidateAll at the end of construction guarantees one pass.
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
 * employee is shown in an unnamed TextView.
 */
public class ItemChoseEmployeeBindingImpl extends ItemChoseEmployeeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The root and the text view are both bound, so mapBindings fills its slots without an ID
        // table.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView1;

    public ItemChoseEmployeeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 2 matches slot 0 (the root, cast to ConstraintLayout for clBg) and slot 1
        // (the text view).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemChoseEmployeeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // clBg is assigned by the superclass constructor, so its tag can only be cleared after
        // super returns.
        this.clBg.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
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
        if (BR.employee == variableId) {
            setEmployee((com.aldevia.device_manage.ui.task.model.Staff) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEmployee(@Nullable com.aldevia.device_manage.ui.task.model.Staff Employee) {
        this.mEmployee = Employee;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.employee);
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
            // Clearing here means a setter called during this pass sets a fresh bit, which the
            // next pass picks up.
            mDirtyFlags = 0;
        }
        com.aldevia.device_manage.ui.task.model.Staff employee = mEmployee;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null employee the text is set to null rather than the call failing.
            TextViewBindingAdapter.setText(this.mboundView1, employee != null ? employee.getName() : null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): employee
        flag 1 (0x2L): null
    flag mapping end*/
}
