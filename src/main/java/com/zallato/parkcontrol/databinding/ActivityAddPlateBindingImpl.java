/*
 * Concrete binding for activity_add_plate. The constructor maps the inflated tree into a 15-slot
 * array, casts each slot into the parent's fields and registers the included title binding. The
 * layout has no variables or expressions of its own, so dirty flags only track the include.
 * Executing bindings just clears them and rebinds the title.
 */
package com.zallato.parkcontrol.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zallato.parkcontrol.BR;
import com.zallato.parkcontrol.R;

public class ActivityAddPlateBindingImpl extends ActivityAddPlateBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root RelativeLayout, slot 1 the include layout_titlelooto, and slots 2 to
        // 14 the views mapped by id below. 15 must match the count given to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0,
            new String[] {"layout_titlelooto"},
            new int[] {1},
            new int[] {R.layout.layout_titlelooto});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.add_plate_edit, 2);
        sViewsWithIds.put(R.id.addpalte_line, 3);
        sViewsWithIds.put(R.id.add_text1, 4);
        sViewsWithIds.put(R.id.add_text2, 5);
        sViewsWithIds.put(R.id.add_text3, 6);
        sViewsWithIds.put(R.id.add_text4, 7);
        sViewsWithIds.put(R.id.add_text5, 8);
        sViewsWithIds.put(R.id.add_text6, 9);
        sViewsWithIds.put(R.id.add_text7, 10);
        sViewsWithIds.put(R.id.add_text8, 11);
        sViewsWithIds.put(R.id.plate_next, 12);
        sViewsWithIds.put(R.id.edit_lines, 13);
        sViewsWithIds.put(R.id.keyboard_view, 14);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityAddPlateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityAddPlateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[3]
            , (com.zallato.parkcontrol.utils.VerificationCodeView) bindings[13]
            , (android.inputmethodservice.KeyboardView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (com.zallato.parkcontrol.databinding.LayoutTitlelootoBinding) bindings[1]
            );
        // Clearing the tag drops the layout tag the root carried after inflation. setRootTag then
        // stores this binding on the root so bind can find it.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the include so its rebind requests go through this binding.
        setContainedBinding(this.titleAddcar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 1 (0x2) marks a full rebind. It replaces the all-ones start value, because
                // the field initializer runs before this constructor's body calls invalidateAll.
                mDirtyFlags = 0x2L;
        }
        titleAddcar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleAddcar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so nothing is stored, yet true is returned for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleAddcar((com.zallato.parkcontrol.databinding.LayoutTitlelootoBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleAddcar(com.zallato.parkcontrol.databinding.LayoutTitlelootoBinding TitleAddcar, int fieldId) {
        // Only a whole-binding change (BR._all) sets flag 0. For example, 0x2 after invalidateAll
        // becomes 0x2 | 0x1 = 0x3, and returning true asks for a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleAddcar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before the work, so a change arriving during
            // execution sets new bits instead of being wiped.
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleAddcar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleAddcar
        flag 1 (0x2L): null
    flag mapping end*/
}
