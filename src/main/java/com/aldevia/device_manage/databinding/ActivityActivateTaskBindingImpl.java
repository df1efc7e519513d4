/*
 * Concrete binding for activity_activate_task. It maps the inflated view tree into a slot array
 * and passes the slots to the parent constructor by index. It has no bound expressions of its own,
 * only the included title bar. Pending work is tracked as bits in mDirtyFlags: invalidateAll and
 * title bar change callbacks set bits, and executeBindings clears them and then runs the title
 * bar's pending bindings. All reads and writes of the flags hold the instance lock.
 */
package com.aldevia.device_manage.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.aldevia.device_manage.BR;
import com.aldevia.device_manage.R;

public class ActivityActivateTaskBindingImpl extends ActivityActivateTaskBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are thirteen slots. Slot 0 is the root, slot 1 is the included title bar, and
        // slots 2 to 12 are the views with ids listed below.
        sIncludes = new IncludedLayouts(13);
        // The layout in slot 0 includes layout_title_bar, and its binding is placed in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"layout_title_bar"},
            new int[] {1},
            new int[] {R.layout.layout_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_maintenance_merchant, 2);
        sViewsWithIds.put(R.id.tv_maintenance_merchant, 3);
        sViewsWithIds.put(R.id.item_maintenance_time, 4);
        sViewsWithIds.put(R.id.tv_maintenance_time, 5);
        sViewsWithIds.put(R.id.item_maintenance_task, 6);
        sViewsWithIds.put(R.id.tv_maintenance_task, 7);
        sViewsWithIds.put(R.id.item_maintenance_device, 8);
        sViewsWithIds.put(R.id.tv_maintenance_device, 9);
        sViewsWithIds.put(R.id.divider, 10);
        sViewsWithIds.put(R.id.btn_activate_task, 11);
        sViewsWithIds.put(R.id.tv_download_tips, 12);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ActivityActivateTaskBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a 13-element array using the two tables above. The
        // private constructor then reads that array by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityActivateTaskBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 means one observed local field, the title bar. Each cast takes its slot from the
        // id table: btn_activate_task was put at 11, so bindings[11] becomes btnActivateTask.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[11]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[4]
            , (com.aldevia.device_manage.databinding.LayoutTitleBarBinding) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers titleBar as a child binding so its changes reach onFieldChange with local id
        // 0. It then tags the root and starts invalidated, so the first binding pass runs.
        setContainedBinding(this.titleBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces any earlier bits with only bit 1 (0x2), which maps to no variable.
                // The title bar is invalidated as well so that both rebind.
                mDirtyFlags = 0x2L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts as pending here.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored, and true is returned for every id and value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included title bar observes the same lifecycle.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local id 0, the title bar, is watched. Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((com.aldevia.device_manage.databinding.LayoutTitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(LayoutTitleBarBinding TitleBar, int fieldId) {
        // Only a whole-object change (BR._all) marks bit 0 and returns true. Any other field id of
        // the title bar returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared before the title bar runs. A change that arrives during that
            // run therefore sets its bit afresh instead of being wiped.
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): null
        flag mapping end*/
}
