/*
 * Fills the alert-detail binding from an inflated view tree and keeps its included title bar
 * rebinding along with it. mapBindings places views in a seventeen-slot array using the id table.
 * The private constructor passes the slots to the base class in the order its parameters need,
 * which differs from slot order. Change tracking runs through one dirty mask: invalidateAll and
 * title-bar notices set bits, hasPendingBindings checks them and the nested binding, and
 * executeBindings clears them and rebinds only the title bar, because no expression in this layout
 * writes a value.
 */
package com.aldevia.device_manage.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.aldevia.device_manage.BR;
import com.aldevia.device_manage.R;

public class ActivityAlertDetailBindingImpl extends ActivityAlertDetailBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seventeen slots: 0 is the root LinearLayout, 1 is the title bar binding, and 2 to 16 are
        // the id-mapped views.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(0, 
            new String[] {"layout_title_bar"},
            new int[] {1},
            new int[] {R.layout.layout_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_line, 2);
        sViewsWithIds.put(R.id.item_alert, 3);
        sViewsWithIds.put(R.id.tv_alert_title, 4);
        sViewsWithIds.put(R.id.panel_base, 5);
        sViewsWithIds.put(R.id.item_device_name, 6);
        sViewsWithIds.put(R.id.tv_title, 7);
        sViewsWithIds.put(R.id.item_device_number, 8);
        sViewsWithIds.put(R.id.item_project, 9);
        sViewsWithIds.put(R.id.item_space, 10);
        sViewsWithIds.put(R.id.item_device_status, 11);
        sViewsWithIds.put(R.id.panel_real_time, 12);
        sViewsWithIds.put(R.id.item_deal_people, 13);
        sViewsWithIds.put(R.id.item_deal_time, 14);
        sViewsWithIds.put(R.id.item_deal_desc, 15);
        sViewsWithIds.put(R.id.tv_deal_desc, 16);
    }
    // views
    private final android.widget.LinearLayout mboundView0;

    public ActivityAlertDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityAlertDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, so each slot number comes from
        // the id table: tvTitle, for example, is R.id.tv_title, which maps to 7, hence bindings[7]
        // as the last argument.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[12]
            , (com.aldevia.device_manage.databinding.LayoutTitleBarBinding) bindings[1]
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the nested binding so its change notices reach onFieldChange as local field 0.
        setContainedBinding(this.titleBar);
        // Stores this binding on root so it can be looked up from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-rebind bit 0x2, the bit above the title bar flag 0x1.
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
        // A pending change inside the title bar also counts, even when this mask is zero.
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
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The title bar is given the same owner explicitly, so both bindings observe on one
        // lifecycle.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((com.aldevia.device_manage.databinding.LayoutTitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(com.aldevia.device_manage.databinding.LayoutTitleBarBinding TitleBar, int fieldId) {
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
            // Clearing before the nested rebind means a notice arriving meanwhile leaves a fresh
            // bit and triggers another pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleBar
    flag mapping end*/
}
