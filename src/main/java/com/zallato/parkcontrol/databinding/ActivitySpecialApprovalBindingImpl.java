/*
 * Concrete binding that finds the 32 views of activity_special_approval, hands them to
 * ActivitySpecialApprovalBinding, and tracks whether the included title binding needs a refresh.
 * Construction runs mapBindings over the tree with the two static tables, tags the root and calls
 * invalidateAll. State lives in mDirtyFlags, guarded by synchronized(this): bit 0x1 is set when
 * titleSpar reports a change, bit 0x2 marks the whole binding invalid, and executeBindings clears
 * both before rebinding titleSpar.
 */
package com.zallato.parkcontrol.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zallato.parkcontrol.BR;
import com.zallato.parkcontrol.R;

public class ActivitySpecialApprovalBindingImpl extends ActivitySpecialApprovalBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Size 32 matches the bindings array length given to mapBindings; setIncludes(0, ...) says
        // the root at index 0 contains one layout_titlelooto include whose binding is stored at
        // index 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(32);
        sIncludes.setIncludes(0, 
            new String[] {"layout_titlelooto"},
            new int[] {1},
            new int[] {R.layout.layout_titlelooto});
        // Maps each view id to its slot in the bindings array, starting at 2 after the root and
        // the include; R.id.spar_button_pass goes to 31, which the private constructor casts to
        // TextView and passes as sparButtonPass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.spar_scroll, 2);
        sViewsWithIds.put(R.id.spar_linear, 3);
        sViewsWithIds.put(R.id.spar_relayout1, 4);
        sViewsWithIds.put(R.id.spar_status_img, 5);
        sViewsWithIds.put(R.id.spar_status, 6);
        sViewsWithIds.put(R.id.spar_status_time, 7);
        sViewsWithIds.put(R.id.spar_status_name, 8);
        sViewsWithIds.put(R.id.spar_location_name, 9);
        sViewsWithIds.put(R.id.spar_location_num, 10);
        sViewsWithIds.put(R.id.spar_location_type, 11);
        sViewsWithIds.put(R.id.spar_location_cycle, 12);
        sViewsWithIds.put(R.id.spar_location_timeend, 13);
        sViewsWithIds.put(R.id.spar_locationg_point, 14);
        sViewsWithIds.put(R.id.spar_location_time, 15);
        sViewsWithIds.put(R.id.spar_location_used, 16);
        sViewsWithIds.put(R.id.spar_location_money, 17);
        sViewsWithIds.put(R.id.spar_msg_num, 18);
        sViewsWithIds.put(R.id.spar_msg_date, 19);
        sViewsWithIds.put(R.id.spar_mgs_dateend, 20);
        sViewsWithIds.put(R.id.spar_mgs_point, 21);
        sViewsWithIds.put(R.id.spar_msg_money, 22);
        sViewsWithIds.put(R.id.spar_img1, 23);
        sViewsWithIds.put(R.id.spar_img2, 24);
        sViewsWithIds.put(R.id.spar_result_text1, 25);
        sViewsWithIds.put(R.id.spar_result_status, 26);
        sViewsWithIds.put(R.id.spar_result_laout, 27);
        sViewsWithIds.put(R.id.spar_result_edittext, 28);
        sViewsWithIds.put(R.id.spar_button_layout, 29);
        sViewsWithIds.put(R.id.spar_button_refuse, 30);
        sViewsWithIds.put(R.id.spar_button_pass, 31);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    /**
     * mapBindings walks root once and fills an Object[32] from the tables above; a view absent
     * from the tree leaves its slot, and so its field, null.
     */
    public ActivitySpecialApprovalBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private ActivitySpecialApprovalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable local fields: one slot for titleSpar, which
        // onFieldChange handles as id 0.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[30]
            , (com.zallato.parkcontrol.utils.CustomShapeImageView) bindings[23]
            , (com.zallato.parkcontrol.utils.CustomShapeImageView) bindings[24]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[18]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.EditText) bindings[28]
            , (android.widget.RelativeLayout) bindings[27]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[25]
            , (android.widget.ScrollView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (com.zallato.parkcontrol.databinding.LayoutTitlelootoBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag mapBindings used to recognise the root, freeing the view tag for other
        // use.
        this.mboundView0.setTag(null);
        // Links titleSpar to this binding as its container, so a rebind titleSpar requests is
        // forwarded here.
        setContainedBinding(this.titleSpar);
        setRootTag(root);
        // Replaces the all-ones initial value of mDirtyFlags with 0x2, so the first
        // executeBindings covers the whole binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assignment rather than OR: any pending 0x1 from titleSpar is folded into the
        // full-refresh bit 0x2, which covers it anyway.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        titleSpar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleSpar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Returns true for every id without storing the value or setting any flag.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleSpar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Example: local field 0 with fieldId BR._all sets bit 0x1 and returns true; any other
        // local field id falls through to false.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleSpar((com.zallato.parkcontrol.databinding.LayoutTitlelootoBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleSpar(com.zallato.parkcontrol.databinding.LayoutTitlelootoBinding TitleSpar, int fieldId) {
        // Only a whole-object change marks the binding dirty; a single-property change on
        // titleSpar returns false and sets no bit.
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
        // Flags are cleared before the child rebinds, so a change reported during
        // executeBindingsOn sets a fresh bit instead of being wiped.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleSpar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleSpar
        flag 1 (0x2L): null
    flag mapping end*/
}
