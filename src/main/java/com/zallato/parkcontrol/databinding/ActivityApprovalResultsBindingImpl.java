/*
 * Concrete binding for the approval result layout. A static table maps thirty view ids and one
 * included title layout to slots of a 32-entry array. The constructor casts each slot into the
 * parent's fields. The dirty-flag methods only track this binding and forward work to the included
 * title binding titleAppr, which is the sole observed field, index 0. No layout variables exist,
 * so no values are written to views here.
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
 * The layout has no variables: the binding only maps its views. The included titleAppr binding is
 * rebound through this one.
 */
public class ActivityApprovalResultsBindingImpl extends ActivityApprovalResultsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are 32 slots. Slot 0 is the root LinearLayout, slot 1 the included title, and
        // slots 2 to 31 the id'd views below. The same count must be passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(32);
        sIncludes.setIncludes(0, 
            new String[] {"layout_titlelooto"},
            new int[] {1},
            new int[] {R.layout.layout_titlelooto});
        // Each put maps a view id to its slot in the bindings array. The constructor reads the
        // same slot numbers in argument order, so adding a view means changing both places. For
        // example, appr_button_pass is slot 3 and becomes the second view argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appr_button_layout, 2);
        sViewsWithIds.put(R.id.appr_button_pass, 3);
        sViewsWithIds.put(R.id.appr_button_refuse, 4);
        sViewsWithIds.put(R.id.appr_linear, 5);
        sViewsWithIds.put(R.id.appr_location_cycle, 6);
        sViewsWithIds.put(R.id.appr_location_money, 7);
        sViewsWithIds.put(R.id.appr_location_name, 8);
        sViewsWithIds.put(R.id.appr_location_num, 9);
        sViewsWithIds.put(R.id.appr_location_time, 10);
        sViewsWithIds.put(R.id.appr_location_type, 11);
        sViewsWithIds.put(R.id.appr_location_used, 12);
        sViewsWithIds.put(R.id.appr_locationg_point, 13);
        sViewsWithIds.put(R.id.appr_mgs_dateend, 14);
        sViewsWithIds.put(R.id.appr_mgs_point, 15);
        sViewsWithIds.put(R.id.appr_msg_date, 16);
        sViewsWithIds.put(R.id.appr_msg_money, 17);
        sViewsWithIds.put(R.id.appr_msg_num, 18);
        sViewsWithIds.put(R.id.appr_owner_date, 19);
        sViewsWithIds.put(R.id.appr_owner_name, 20);
        sViewsWithIds.put(R.id.appr_owner_phone, 21);
        sViewsWithIds.put(R.id.appr_rel1, 22);
        sViewsWithIds.put(R.id.appr_result_edittext, 23);
        sViewsWithIds.put(R.id.appr_result_laout, 24);
        sViewsWithIds.put(R.id.appr_result_status, 25);
        sViewsWithIds.put(R.id.appr_result_text1, 26);
        sViewsWithIds.put(R.id.appr_scroll, 27);
        sViewsWithIds.put(R.id.appr_status, 28);
        sViewsWithIds.put(R.id.appr_status_img, 29);
        sViewsWithIds.put(R.id.appr_status_name, 30);
        sViewsWithIds.put(R.id.appr_status_time, 31);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityApprovalResultsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private ActivityApprovalResultsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the local field count. The one observed field is the title binding, handled as case
        // 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.EditText) bindings[23]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.ScrollView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (com.zallato.parkcontrol.databinding.LayoutTitlelootoBinding) bindings[1]
            );
        // Clears the root's tag. setRootTag then ties the root to this binding.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers titleAppr as a child binding of this one.
        setContainedBinding(this.titleAppr);
        setRootTag(root);
        // Marks everything dirty at once, so the first rebind also rebinds the title.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns flag 1 (0x2) outright rather than OR-ing it in. Flag 0 is only ever set
                // by onChangeTitleAppr.
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated too, or its own bindings would stay stale after a full
        // invalidate.
        titleAppr.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending means this binding still has flags set or the included title still has work
            // queued.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleAppr.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no variables, so every id is reported as set and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The same owner is passed down, so the included layout follows the same lifecycle as this
        // one.
        titleAppr.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleAppr((com.zallato.parkcontrol.databinding.LayoutTitlelootoBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleAppr(com.zallato.parkcontrol.databinding.LayoutTitlelootoBinding TitleAppr, int fieldId) {
        // Only a whole-object change (BR._all) sets flag 0. Any specific field id returns false,
        // meaning it was not handled.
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
        // Flags are read and reset under the same lock that invalidateAll and onChangeTitleAppr
        // use, so a change made during the swap is kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The only binding work is letting the included title run its own pending bindings.
        executeBindingsOn(titleAppr);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleAppr
        flag 1 (0x2L): null
    flag mapping end*/
}
