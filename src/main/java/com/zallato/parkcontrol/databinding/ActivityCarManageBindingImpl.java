/*
 * Concrete binding for the car management layout. A static table maps ten view ids and the
 * included title layout to slots in a 12-entry array, and the constructor hands each slot to the
 * matching parent field. The dirty flags record only whether a full pass or a title change is due,
 * and every rebind just forwards to the included title binding.
 */
package com.zallato.parkcontrol.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.zallato.parkcontrol.BR;
import com.zallato.parkcontrol.R;

/**
 * The layout has no variables: the binding only maps its views. The included titleCarm binding is
 * rebound through this one.
 */
public class ActivityCarManageBindingImpl extends ActivityCarManageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are 12 slots. Slot 0 is the root LinearLayout, slot 1 the included title, and
        // slots 2 to 11 the ten id'd views. mapBindings must receive the same count.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        // The root, slot 0, holds one include of layout_titlelooto, placed in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"layout_titlelooto"},
            new int[] {1},
            new int[] {R.layout.layout_titlelooto});
        // The slot numbers here must match the bindings indexes cast in the constructor. For
        // example, keyboard_view is slot 11 and is cast to KeyboardView as the last view argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.carm_layout, 2);
        sViewsWithIds.put(R.id.carm_location_name, 3);
        sViewsWithIds.put(R.id.carm_location_num, 4);
        sViewsWithIds.put(R.id.carm_location_time, 5);
        sViewsWithIds.put(R.id.carm_recycler, 6);
        sViewsWithIds.put(R.id.carm_refresh, 7);
        sViewsWithIds.put(R.id.edit_text, 8);
        sViewsWithIds.put(R.id.edit_text_buttons, 9);
        sViewsWithIds.put(R.id.edit_text_layout, 10);
        sViewsWithIds.put(R.id.keyboard_view, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityCarManageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityCarManageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order. The title binding from
        // slot 1 is passed last.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[7]
            , (android.widget.EditText) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.inputmethodservice.KeyboardView) bindings[11]
            , (com.zallato.parkcontrol.databinding.LayoutTitlelootoBinding) bindings[1]
            );
        // The root's tag is cleared here. setRootTag below then associates the root with this
        // binding.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.titleCarm);
        setRootTag(root);
        // Starts fully dirty, so the first rebind pass also rebinds the included title.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with 0x2 (flag 1), which is the full-invalidate marker.
                // Flag 0 comes only from onChangeTitleCarm.
                mDirtyFlags = 0x2L;
        }
        titleCarm.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work if this binding has any flag set, or otherwise if the title
            // binding has pending work of its own.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleCarm.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // The layout declares no variables, so any id is accepted and ignored.
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner down keeps the included title's observation tied to the same
        // lifecycle.
        titleCarm.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the title binding, matching the field count of 1 passed to the
                // parent constructor.
                return onChangeTitleCarm((com.zallato.parkcontrol.databinding.LayoutTitlelootoBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleCarm(com.zallato.parkcontrol.databinding.LayoutTitlelootoBinding TitleCarm, int fieldId) {
        // A change is handled only when it is reported as BR._all. Then flag 0 is set and true is
        // returned, while other ids return false.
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
        long dirtyFlags = 0;
        // Takes and resets the flags under the lock that the invalidate paths also use, so none
        // are lost between reading and clearing.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleCarm);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleCarm
        flag 1 (0x2L): null
    flag mapping end*/
}
