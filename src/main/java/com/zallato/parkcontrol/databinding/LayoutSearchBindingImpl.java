/*
 * Concrete binding for layout_search. It locates the root and five views with ids through one pass
 * of mapBindings, then casts each slot to its view type and passes the views to the base
 * constructor. There are no variables, so the dirty-flag methods only track and then clear a
 * single pending rebind.
 */
package com.zallato.parkcontrol.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zallato.parkcontrol.R;

public class LayoutSearchBindingImpl extends LayoutSearchBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 5 follow the order of these puts, and slot 0 is reserved for the root.
        sViewsWithIds.put(R.id.search_edits, 1);
        sViewsWithIds.put(R.id.search_icon1, 2);
        sViewsWithIds.put(R.id.search_delete, 3);
        sViewsWithIds.put(R.id.search_delete_click, 4);
        sViewsWithIds.put(R.id.search_calendar, 5);
    }
    private final RelativeLayout mboundView0;

    public LayoutSearchBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count of 6 is the root plus five views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's parameter order, not the slot order. That
        // gives calendar=5, delete=3, deleteClick=4, edits=1, icon1=2. If a slot and a type are
        // mismatched, the cast throws a ClassCastException here.
        super(bindingComponent, root, 0
            , (ImageView) bindings[5]
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            , (EditText) bindings[1]
            , (ImageView) bindings[2]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // The root's tag is cleared before setRootTag attaches this binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single flag is enough, because nothing in this layout is bound to data.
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
    public boolean setVariable(int variableId, Object variable)  {
        // Every variable id is reported as set, even though none is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so the rebind only resets the flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
