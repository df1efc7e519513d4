/*
 * Wires the offline task-handling screen's views to fields and passes rebind work on to two
 * included bindings, the next-step bar and the title bar. The constructor maps the view tree once,
 * passes the views and included bindings to the parent, registers the next-step binding as
 * observed field 0 and the title bar as field 1, then marks everything dirty. mDirtyFlags is
 * guarded by the instance lock: each included binding owns one bit, and 0x4 stands for a full
 * rebind. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each handle the
 * next-step binding before the title bar.
 */
package com.aldevia.device_manage.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.aldevia.device_manage.BR;
import com.aldevia.device_manage.R;

/**
 * The layout has no variables: the binding only maps its views. The included
 * teskhandleofflineLayoutNextStep and teskhandleofflineTitleBar bindings are rebound through this
 * one.
 */
public class ActivityTaskHandleofflineBindingImpl extends ActivityTaskHandleofflineBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots: 0 is the root LinearLayout, 1 the next-step include, 2 the title bar include,
        // and 3 to 5 the id-mapped views.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // Both includes are children of the root; by position in the arrays, layout_task_next_step
        // pairs with slot 1 and layout_title_bar with slot 2.
        sIncludes.setIncludes(0, 
            new String[] {"layout_task_next_step", "layout_title_bar"},
            new int[] {1, 2},
            new int[] {R.layout.layout_task_next_step, R.layout.layout_title_bar});
        // Slot numbers must agree with the casts in the private constructor, for example
        // teskhandleoffline_rv_task at 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.teskhandleoffline_layout_empty_view, 3);
        sViewsWithIds.put(R.id.teskhandleoffline_rv_task, 4);
        sViewsWithIds.put(R.id.tv_network_error, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityTaskHandleofflineBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityTaskHandleofflineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observed local fields, matching the two setContainedBinding calls below; bindings[5]
        // is taken as a plain View.
        super(bindingComponent, root, 2
            , (com.aldevia.device_manage.widgets.CommonEmptyView) bindings[3]
            , (com.aldevia.device_manage.databinding.LayoutTaskNextStepBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.aldevia.device_manage.databinding.LayoutTitleBarBinding) bindings[2]
            , (android.view.View) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registration order sets the local field ids: the next-step binding, registered first,
        // becomes 0 and the title bar becomes 1, which is how onFieldChange tells them apart.
        setContainedBinding(this.teskhandleofflineLayoutNextStep);
        setContainedBinding(this.teskhandleofflineTitleBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 discards any per-include bits; each included binding is then
                // invalidated on its own.
                mDirtyFlags = 0x4L;
        }
        teskhandleofflineLayoutNextStep.invalidateAll();
        teskhandleofflineTitleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding counts as pending work here.
        if (teskhandleofflineLayoutNextStep.hasPendingBindings()) {
            return true;
        }
        if (teskhandleofflineTitleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no variables, so any id is accepted and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        teskhandleofflineLayoutNextStep.setLifecycleOwner(lifecycleOwner);
        teskhandleofflineTitleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTeskhandleofflineLayoutNextStep((com.aldevia.device_manage.databinding.LayoutTaskNextStepBinding) object, fieldId);
            case 1 :
                return onChangeTeskhandleofflineTitleBar((com.aldevia.device_manage.databinding.LayoutTitleBarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * A BR._all change on the next-step binding sets 0x1 and returns true, so the base class
     * schedules a rebind; other field ids are ignored.
     */
    private boolean onChangeTeskhandleofflineLayoutNextStep(com.aldevia.device_manage.databinding.LayoutTaskNextStepBinding TeskhandleofflineLayoutNextStep, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Works like the next-step handler but uses bit 0x2. Example: flags of 0x4 after
     * invalidateAll, followed by an _all change on both includes, give 0x7.
     */
    private boolean onChangeTeskhandleofflineTitleBar(com.aldevia.device_manage.databinding.LayoutTitleBarBinding TeskhandleofflineTitleBar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset happen in one locked step, so bits set during the pass are kept
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The pass sets no views of its own; it only runs the pending work of the two included
        // bindings, next-step first.
        executeBindingsOn(teskhandleofflineLayoutNextStep);
        executeBindingsOn(teskhandleofflineTitleBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): teskhandleofflineLayoutNextStep
        flag 1 (0x2L): teskhandleofflineTitleBar
        flag 2 (0x4L): null
    flag mapping end*/
}
