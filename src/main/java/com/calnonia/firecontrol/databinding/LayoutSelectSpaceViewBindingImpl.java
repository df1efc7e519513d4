/*
 * Concrete binding for the space selector layout. It resolves the layout's views through
 * mapBindings, passes them to the parent constructor, and keeps a dirty-flag word guarded by
 * synchronized(this). No variables or observable fields are handled, so a rebind only clears the
 * flags. Construction ends with invalidateAll, which marks the binding dirty and schedules a
 * rebind.
 */
package com.calnonia.firecontrol.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calnonia.firecontrol.R;

public class LayoutSelectSpaceViewBindingImpl extends LayoutSelectSpaceViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view ID to its slot in the bindings array; slot 0 is not in this map and holds
        // the root HorizontalScrollView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rg_space, 1);
        sViewsWithIds.put(R.id.rb_project, 2);
        sViewsWithIds.put(R.id.rb_onespace, 3);
        sViewsWithIds.put(R.id.rb_twospace, 4);
        sViewsWithIds.put(R.id.rb_threespace, 5);
        sViewsWithIds.put(R.id.rb_fourspace, 6);
        sViewsWithIds.put(R.id.rb_fivespace, 7);
    }

    public LayoutSelectSpaceViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the array size: the root in slot 0 plus the seven IDs mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LayoutSelectSpaceViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order; for example
        // rbFivespace takes slot 7 and rgSpace slot 1, so a wrong index here binds the wrong view
        // or fails the cast.
        super(bindingComponent, root, 0
            , (RadioButton) bindings[7]
            , (RadioButton) bindings[6]
            , (RadioButton) bindings[3]
            , (RadioButton) bindings[2]
            , (RadioButton) bindings[5]
            , (RadioButton) bindings[4]
            , (RadioGroup) bindings[1]
            , (HorizontalScrollView) bindings[0]
            );
        // Clears the root's tag, then setRootTag associates this binding with root.
        this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag used; setting it makes hasPendingBindings true until
                // executeBindings clears it.
                mDirtyFlags = 0x1L;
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
            // Returns true for any variableId without storing anything.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed up is 0, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is written to views; the only effect is clearing the dirty flags, which ends
            // the pending state.
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with all 64 bits set so the binding counts as pending from creation; the
     * constructor's invalidateAll then sets it to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
