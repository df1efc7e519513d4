/*
 * Binds the scrap device list screen layout. The constructor maps the inflated view tree into
 * seven slots and hands the search box, empty view, tab strip, list and included title bar binding
 * to the parent's fields. It then schedules a first binding pass. The layout holds no variables,
 * so each pass only clears the dirty flags and forwards to the title bar binding. Invalidation,
 * pending-state checks and lifecycle owner changes also reach that included binding.
 */
package com.aldevia.device_manage.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.aldevia.device_manage.BR;
import com.aldevia.device_manage.R;
import com.aldevia.device_manage.widgets.CommonEmptyView;

public class ActivityScrapDeviceListBindingImpl extends ActivityScrapDeviceListBinding  {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0, the root, includes layout_title_bar, whose binding lands in slot 1. Seven slots
        // cover the root, the include and the five id-only views.
        sIncludes = new IncludedLayouts(7);
        sIncludes.setIncludes(
            0, new String[] {"layout_title_bar"},
            new int[] {1}, new int[] {R.layout.layout_title_bar});
        // Views that carry only an android:id get fixed slots 2 to 6, which the private
        // constructor reads back by index when casting.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_search, 2);
        sViewsWithIds.put(R.id.ll_pick_title, 3);
        sViewsWithIds.put(R.id.tb_pick_title, 4);
        sViewsWithIds.put(R.id.rv_scrap_device, 5);
        sViewsWithIds.put(R.id.layout_empty_view, 6);
    }
    // views
    private final ConstraintLayout mboundView0;

    public ActivityScrapDeviceListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings must run before the private constructor, because the super call needs the
        // typed views from the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityScrapDeviceListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields: slot 0 is the title bar, handled in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (EditText) bindings[2]
            , (CommonEmptyView) bindings[6]
            , (LinearLayout) bindings[3]
            , (RecyclerView) bindings[5]
            , (TabLayout) bindings[4]
            , (LayoutTitleBarBinding) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tag mapBindings used to find the root, so it no longer reads as a binding
        // marker.
        this.mboundView0.setTag(null);
        // Registers titleBar as a child so its changes reach onFieldChange with localFieldId 0.
        setContainedBinding(this.titleBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit. Assigning it, rather than OR-ing, drops earlier
                // bits, since everything will rebind anyway.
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
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((LayoutTitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(LayoutTitleBarBinding TitleBar, int fieldId) {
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
            // No expression depends on the flags, so nothing reads them here; the reset only ends
            // the pending state reported by hasPendingBindings.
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
