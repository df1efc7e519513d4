/*
 * Concrete item_power_collection binding that maps a PowerTaskEntity onto the title and status
 * text views. setTaskEntity and invalidateAll only set dirty bits under the instance lock and
 * request a rebind. executeBindings then takes a snapshot of the bits and reads the entity's name
 * and status. It turns the status into a string resource id through ViewUtil.getPowerStatusStr and
 * writes both views. Views without binding expressions are located by id and filled into the base
 * class fields.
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

public class ItemPowerCollectionBindingImpl extends ItemPowerCollectionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views reached only by id get fixed slots 3 to 7 in the bindings array; slots 0 to 2 hold
        // the root, the title and the status view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_expired, 3);
        sViewsWithIds.put(R.id.tv_staff_name_title, 4);
        sViewsWithIds.put(R.id.tv_staff_name, 5);
        sViewsWithIds.put(R.id.tv_task_date, 6);
        sViewsWithIds.put(R.id.btn_deal_task, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemPowerCollectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots cover the root plus the seven views handed to the base constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemPowerCollectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must match the base constructor: button, expired, staff name, staff name
        // title, task date, status, title.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Only the views that carry binding expressions, plus the root, have their marker tags
        // cleared.
        this.mboundView0.setTag(null);
        this.tvTaskStatus.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Ensures the first pass writes both text views even if no entity is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns only bit 1, which still matches the 0x3 mask, so the next pass rewrites
                // everything.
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
        // Any id other than BR.taskEntity returns false; a value of another type for taskEntity
        // would fail the cast.
        if (BR.taskEntity == variableId) {
            setTaskEntity((com.aldevia.device_manage.ui.power.model.PowerTaskEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTaskEntity(@Nullable com.aldevia.device_manage.ui.power.model.PowerTaskEntity TaskEntity) {
        this.mTaskEntity = TaskEntity;
        synchronized(this) {
            // Bit 0 marks an entity change without clearing a pending full invalidation.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.taskEntity);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The entity is not an observable field here, so changes inside it show only after
        // setTaskEntity or invalidateAll is called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset happen under one lock so a concurrent setter schedules a fresh
            // pass instead of being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.aldevia.device_manage.ui.power.model.PowerTaskEntity taskEntity = mTaskEntity;
        java.lang.String javaLangStringName = null;
        // Holds a string resource id, not text, so the status view is set through the int overload
        // of setText.
        int TaskEntityNameTvTaskStatusAndroidStringPowerStatus = 0;
        int taskEntityStatus = 0;

        // Both dirty bits lead here; with a null entity, status stays 0 and name stays null, and
        // getPowerStatusStr is still called with 0.
        if ((dirtyFlags & 0x3L) != 0) {



                if (taskEntity != null) {
                    // read taskEntity.status
                    taskEntityStatus = taskEntity.getStatus();
                    // read taskEntity.name
                    javaLangStringName = taskEntity.getName();
                }


                // read ViewUtil.getPowerStatusStr(taskEntity.status), a string resource id
                TaskEntityNameTvTaskStatusAndroidStringPowerStatus = com.aldevia.device_manage.utils.ViewUtil.getPowerStatusStr(taskEntityStatus);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Passing an int makes TextView load the string resource with that id.
            this.tvTaskStatus.setText(TaskEntityNameTvTaskStatusAndroidStringPowerStatus);
            // A null name goes straight to the adapter.
            TextViewBindingAdapter.setText(this.tvTitle, javaLangStringName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): taskEntity
        flag 1 (0x2L): null
    flag mapping end*/
}
