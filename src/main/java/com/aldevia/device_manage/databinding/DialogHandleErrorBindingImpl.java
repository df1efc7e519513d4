/*
 * Concrete binding for the error dialog layout that only locates views; it has no variables, no
 * observed fields and no binding expressions. The constructor has mapBindings walk the inflated
 * tree into a 12-slot array using the id table from the static block. It then passes the slots to
 * the base constructor in that constructor's parameter order. The dirty-flag methods follow the
 * base class protocol, but executeBindings has nothing to apply and only clears the flag.
 */
package com.aldevia.device_manage.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.aldevia.device_manage.R;

public class DialogHandleErrorBindingImpl extends DialogHandleErrorBinding {

    /**
     * No layouts are included, so no include table is needed.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root and has no id entry; slots 1 to 11 match the ids below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_title, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_next_step, 3);
        sViewsWithIds.put(R.id.tv_back, 4);
        sViewsWithIds.put(R.id.cl_remark, 5);
        sViewsWithIds.put(R.id.tv_remark_title, 6);
        sViewsWithIds.put(R.id.et_remark, 7);
        sViewsWithIds.put(R.id.tv_remark_count, 8);
        sViewsWithIds.put(R.id.rv_error_reason, 9);
        sViewsWithIds.put(R.id.ll_image, 10);
        sViewsWithIds.put(R.id.iv_add, 11);
    }

    private final ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    public DialogHandleErrorBindingImpl(DataBindingComponent component, View view) {
        // 12 is the root plus the eleven views with ids.
        this(component, view, ViewDataBinding.mapBindings(component, view, 12, sIncludes, sViewsWithIds));
    }

    private DialogHandleErrorBindingImpl(DataBindingComponent component, View root, Object[] views) {
        // 0 observed fields, which is why onFieldChange has no cases.
        super(component, root, 0
                , (ConstraintLayout) views[5]
                , (ConstraintLayout) views[1]
                , (EditText) views[7]
                , (ImageView) views[11]
                , (LinearLayout) views[10]
                , (RecyclerView) views[9]
                , (TextView) views[4]
                , (TextView) views[3]
                , (TextView) views[8]
                , (TextView) views[6]
                , (TextView) views[2]
        );
        mboundView0 = (ConstraintLayout) views[0];
        // Clears the root's tag once it is located.
        mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag; it keeps hasPendingBindings true until executeBindings
            // clears it.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Cleared under the same lock invalidateAll uses, so a concurrent invalidation is not
        // half-seen.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
