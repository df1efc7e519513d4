/*
 * Wires the parking detail layout to ActivityParkingDetailBinding. mapBindings fills a 22-slot
 * array: the root at 0, the title include at 1 and twenty id-mapped views at 2 to 21. The
 * constructor casts each slot into the parent's fields. Rebinding only forwards to titlePd, while
 * mDirtyFlags records pending work under the instance lock.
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
 * The layout has no variables: the binding only maps its views. The included titlePd binding is
 * rebound through this one.
 */
public class ActivityParkingDetailBindingImpl extends ActivityParkingDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 22 is the root, plus one include, plus twenty id views; it must match the size passed to
        // mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(22);
        sIncludes.setIncludes(0, 
            new String[] {"layout_titlelooto"},
            new int[] {1},
            new int[] {R.layout.layout_titlelooto});
        // Each id maps to the slot the private constructor casts, so a mismatched slot makes that
        // cast fail or pick the wrong view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.edit_text, 2);
        sViewsWithIds.put(R.id.edit_text_buttons, 3);
        sViewsWithIds.put(R.id.edit_text_layout, 4);
        sViewsWithIds.put(R.id.edit_text_relayout, 5);
        sViewsWithIds.put(R.id.keyboard_view, 6);
        sViewsWithIds.put(R.id.pd_caredit, 7);
        sViewsWithIds.put(R.id.pd_carnum, 8);
        sViewsWithIds.put(R.id.pd_cartype, 9);
        sViewsWithIds.put(R.id.pd_img, 10);
        sViewsWithIds.put(R.id.pd_img2, 11);
        sViewsWithIds.put(R.id.pd_money, 12);
        sViewsWithIds.put(R.id.pd_money_title, 13);
        sViewsWithIds.put(R.id.pd_outtime, 14);
        sViewsWithIds.put(R.id.pd_outtime_layout, 15);
        sViewsWithIds.put(R.id.pd_parkname, 16);
        sViewsWithIds.put(R.id.pd_parktime, 17);
        sViewsWithIds.put(R.id.pd_pay, 18);
        sViewsWithIds.put(R.id.pd_pay_layout, 19);
        sViewsWithIds.put(R.id.pd_point, 20);
        sViewsWithIds.put(R.id.pd_time, 21);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityParkingDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityParkingDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observed local field, the title include, which is why onFieldChange
        // handles only id 0. Slots 2 to 21 are passed in the parent's parameter order.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.inputmethodservice.KeyboardView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (com.zallato.parkcontrol.utils.CustomShapeImageView) bindings[10]
            , (com.zallato.parkcontrol.utils.CustomShapeImageView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (com.zallato.parkcontrol.databinding.LayoutTitlelootoBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the tag that marked the root for mapBindings.
        this.mboundView0.setTag(null);
        // Registers titlePd as local field 0 so its changes are routed to onFieldChange.
        setContainedBinding(this.titlePd);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-rebind flag here; assigning it also clears any stale 0x1
                // title bit.
                mDirtyFlags = 0x2L;
        }
        // The include is invalidated too, so the next pass rebinds it even if it was clean.
        titlePd.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True if this binding has any bit set; otherwise the answer comes from titlePd alone.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titlePd.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The owner is forwarded so the title include uses the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        titlePd.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Id 0 is titlePd; any other id falls through to false.
                return onChangeTitlePd((com.zallato.parkcontrol.databinding.LayoutTitlelootoBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitlePd(com.zallato.parkcontrol.databinding.LayoutTitlelootoBinding TitlePd, int fieldId) {
        // BR._all means the include changed as a whole, and only then is bit 0x1 set and a rebind
        // requested.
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
        // The snapshot and the reset happen in one locked block, so no flag set by another thread
        // between the two steps is lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The only binding work is running titlePd's own pending bindings.
        executeBindingsOn(titlePd);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titlePd
        flag 1 (0x2L): null
    flag mapping end*/
}
