/*
 * Connects the staff-entry screen's views to a StaffEntryModel and a StaffEntryActivity through
 * the AndroidX data binding library. The constructor collects the layout's views, then setModel,
 * setClick and model property changes each set bits in mDirtyFlags and ask for a rebind.
 * executeBindings later takes and clears those bits and recomputes only the values they cover. The
 * model is the only observed object (slot 0), so its editable, edit and selectNum changes arrive
 * through onFieldChange, while the activity is used only as the click target. mDirtyFlags is read
 * and written under the binding's own lock.
 */
package ai.galbevel.aidoorsdk.databinding;

import ai.galbevel.aidoorsdk.BR;
import ai.galbevel.aidoorsdk.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityStaffEntryBindingImpl extends ActivityStaffEntryBinding  {

    /**
     * No included layouts are merged into this binding, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slots 7 to 17 are views found by
        // id, while slots 0 to 6 are the root and the views that carry binding expressions, which
        // the constructor takes by position.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.status_bar_view, 7);
        sViewsWithIds.put(R.id.staff_title_bar, 8);
        sViewsWithIds.put(R.id.search_content_cl, 9);
        sViewsWithIds.put(R.id.et_rl, 10);
        sViewsWithIds.put(R.id.search_hint_iv, 11);
        sViewsWithIds.put(R.id.search_et, 12);
        sViewsWithIds.put(R.id.search_result_cl, 13);
        sViewsWithIds.put(R.id.search_top_cl, 14);
        sViewsWithIds.put(R.id.staff_tv, 15);
        sViewsWithIds.put(R.id.result_rv, 16);
        sViewsWithIds.put(R.id.batch_pwd_layout, 17);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * TextView in slot 6 whose visibility follows selectNum; it is shown only while the selected
     * count is not above zero.
     */
    @NonNull
    private final TextView mboundView6;
    // variables
    private OnClickListenerImpl mClickOnStaffClickAndroidViewViewOnClickListener;

    /**
     * mapBindings walks the inflated root and fills an 18-slot array (indices 0 to 17) using
     * sViewsWithIds, then the private constructor casts each slot to its field.
     */
    public ActivityStaffEntryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityStaffEntryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, matching the single registration slot used
        // by setModel; views go to the superclass in its parameter order, not slot order, e.g.
        // cancelTv comes from slot 3 and totalTv from slot 4.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (ai.galbevel.aidoorsdk.customui.CommonTitleBar) bindings[8]
            , (android.widget.TextView) bindings[15]
            , (android.view.View) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        // The views in slots 0 to 6 have their tags reset to null once mapping has located them.
        this.cancelTv.setTag(null);
        this.communityTv.setTag(null);
        this.editTv.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.submitTv.setTag(null);
        this.totalTv.setTag(null);
        // setRootTag links the root view back to this binding; invalidateAll then schedules the
        // first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-refresh bit: it is part of every mask tested in executeBindings
                // (0x3d, 0x2d, 0x31, 0x22), so the next pass recomputes every value, and plain
                // assignment is enough because all other bits are covered by it.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones start value, means executeBindings still has
            // work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false so the caller can tell the variable is not part of this layout;
        // a value of the wrong type for model or click fails with a ClassCastException in the
        // cast.
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((ai.galbevel.aidoorsdk.staffentry.model.StaffEntryModel) variable);
        }
        else if (BR.click == variableId) {
            setClick((ai.galbevel.aidoorsdk.staffentry.view.StaffEntryActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable ai.galbevel.aidoorsdk.staffentry.model.StaffEntryModel Model) {
        // Registering in slot 0 makes later property changes of this model arrive in
        // onFieldChange, replacing whatever model was registered there before.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 means the model object itself was replaced; both model-dependent masks (0x2d
            // and 0x31) include it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable ai.galbevel.aidoorsdk.staffentry.view.StaffEntryActivity Click) {
        // The activity is not registered as an observable; only replacing it sets bit 0x2, which
        // drives the listener mask 0x22.
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered field, so any other slot is ignored and reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((ai.galbevel.aidoorsdk.staffentry.model.StaffEntryModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(ai.galbevel.aidoorsdk.staffentry.model.StaffEntryModel Model, int fieldId) {
        // BR._all means any property may have changed, so the whole-model bit 0x1 is set instead
        // of a single property bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.editable) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.edit) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.selectNum) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means a change that arrives during this
        // pass sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read into locals once; a null model leaves every derived value at its default
        // (false, 0), so the edit-mode buttons hide and selectNum counts as 0.
        ai.galbevel.aidoorsdk.staffentry.model.StaffEntryModel model = mModel;
        ai.galbevel.aidoorsdk.staffentry.view.StaffEntryActivity click = mClick;
        java.lang.String submitTvStaffEntryBatchModifyingModelSelectNum = null;
        boolean modelEdit = false;
        OnClickListenerImpl androidViewViewOnClickClick = null;
        boolean modelEditable = false;
        int modelEditViewGONEViewVISIBLE = 0;
        int modelEditViewVISIBLEViewGONE = 0;
        int modelSelectNum = 0;
        boolean modelSelectNum0 = false;
        int modelSelectNum0ViewGONEViewVISIBLE = 0;
        int modelSelectNum0ViewVISIBLEViewGONE = 0;
        java.lang.String modelSelectNum0CancelSelectTotalSelect = null;

        // 0x3d joins all model-related bits (full refresh, selectNum, edit, editable, model); a
        // click-only change skips this block.
        if ((dirtyFlags & 0x3dL) != 0) {



                // 0x2d covers editable, edit, the model and a full refresh, because the three
                // edit-mode buttons depend on both editable and edit.
                if ((dirtyFlags & 0x2dL) != 0) {

                        if (model != null) {
                            // read model.editable
                            modelEditable = model.isEditable();
                        }
                    if((dirtyFlags & 0x2dL) != 0) {
                        // Only when editable is true are bits 0x8000 and 0x80000 added to the
                        // local copy, which is what later causes edit to be read; when false, edit
                        // is never read and the buttons just hide.
                        if(modelEditable) {
                                dirtyFlags |= 0x8000L;
                                dirtyFlags |= 0x80000L;
                        }
                        else {
                                dirtyFlags |= 0x4000L;
                                dirtyFlags |= 0x40000L;
                        }
                    }
                }
                // 0x31 covers selectNum, the model and a full refresh.
                if ((dirtyFlags & 0x31L) != 0) {


                        if (model != null) {
                            // read model.selectNum
                            modelSelectNum = model.getSelectNum();
                        }
                        // read @string/staff_entry_batch_modifying with model.selectNum
                        submitTvStaffEntryBatchModifyingModelSelectNum = submitTv.getResources().getString(R.string.staff_entry_batch_modifying, modelSelectNum);


                        // read model.selectNum > 0
                        modelSelectNum0 = (modelSelectNum) > (0);
                    // Example: selectNum 3 makes modelSelectNum0 true, so submitTv shows the
                    // batch-modifying text formatted with 3, mboundView6 hides and totalTv shows
                    // the cancel-select string; selectNum 0 or a negative count reverses all
                    // three.
                    if((dirtyFlags & 0x31L) != 0) {
                        if(modelSelectNum0) {
                                dirtyFlags |= 0x800L;
                                dirtyFlags |= 0x2000L;
                                dirtyFlags |= 0x20000L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                                dirtyFlags |= 0x1000L;
                                dirtyFlags |= 0x10000L;
                        }
                    }


                        // read model.selectNum > 0 ? View.GONE : View.VISIBLE
                        modelSelectNum0ViewGONEViewVISIBLE = ((modelSelectNum0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                        // read model.selectNum > 0 ? View.VISIBLE : View.GONE
                        modelSelectNum0ViewVISIBLEViewGONE = ((modelSelectNum0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


                        // read model.selectNum > 0 ? @string/item_staff_entry_cancel_select : @string/item_staff_entry_total_select
                        modelSelectNum0CancelSelectTotalSelect = ((modelSelectNum0) ? (totalTv.getResources().getString(R.string.item_staff_entry_cancel_select)) : (totalTv.getResources().getString(R.string.item_staff_entry_total_select)));
                }
        }
        // The listener is refreshed only when the click target changed or on a full refresh
        // (0x22).
        if ((dirtyFlags & 0x22L) != 0) {

                        // One OnClickListenerImpl is created lazily and then repointed at each new
                        // activity; with a null click the local stays null, so the five views end
                        // up with no listener.
                        if (click != null) {
                            // read click::onStaffClick
                            androidViewViewOnClickClick = (((mClickOnStaffClickAndroidViewViewOnClickListener == null) ? (mClickOnStaffClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mClickOnStaffClickAndroidViewViewOnClickListener).setValue(click));
                        }
        }
        // Reached only if editable was found true in this pass, since only that branch sets 0x8000
        // or 0x80000.
        if ((dirtyFlags & 0x88000L) != 0) {

                        if (model != null) {
                            // read model.edit
                            modelEdit = model.isEdit();
                        }

                    if((dirtyFlags & 0x80000L) != 0) {
                            dirtyFlags |= modelEdit ? 0x200L : 0x100L;
                    }
                // Yields VISIBLE while edit is false; editTv uses this value.
                if ((dirtyFlags & 0x80000L) != 0) {

                        // read model.edit ? View.GONE : View.VISIBLE
                        modelEditViewGONEViewVISIBLE = ((modelEdit) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
                // The value computed here is VISIBLE only when edit is true; cancelTv and totalTv
                // use it.
                if ((dirtyFlags & 0x8000L) != 0) {

                        // read !model.edit
                        boolean notModelEdit = !(modelEdit);
                    if((dirtyFlags & 0x8000L) != 0) {
                        if(notModelEdit) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }


                        // read !model.edit ? View.GONE : View.VISIBLE
                        modelEditViewVISIBLEViewGONE = ((notModelEdit) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
        }
        // batch finished

        if ((dirtyFlags & 0x2dL) != 0) {

            // Example: editable true with edit false shows editTv and hides cancelTv and totalTv;
            // editable true with edit true does the reverse; editable false hides all three
            // whatever edit holds.
            this.cancelTv.setVisibility(((modelEditable) ? (modelEditViewVISIBLEViewGONE) : (android.view.View.GONE)));
            this.editTv.setVisibility(((modelEditable) ? (modelEditViewGONEViewVISIBLE) : (android.view.View.GONE)));
            this.totalTv.setVisibility(((modelEditable) ? (modelEditViewVISIBLEViewGONE) : (android.view.View.GONE)));
        }
        if ((dirtyFlags & 0x22L) != 0) {

            // All five views share one listener, so onStaffClick receives the clicked view and has
            // to tell them apart itself.
            this.cancelTv.setOnClickListener(androidViewViewOnClickClick);
            this.communityTv.setOnClickListener(androidViewViewOnClickClick);
            this.editTv.setOnClickListener(androidViewViewOnClickClick);
            this.submitTv.setOnClickListener(androidViewViewOnClickClick);
            this.totalTv.setOnClickListener(androidViewViewOnClickClick);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // mboundView6 and submitTv are opposites: for any selectNum exactly one of them is
            // visible.
            this.mboundView6.setVisibility(((modelSelectNum0ViewGONEViewVISIBLE)));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.submitTv, submitTvStaffEntryBatchModifyingModelSelectNum);
            this.submitTv.setVisibility(((modelSelectNum0ViewVISIBLEViewGONE)));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalTv, modelSelectNum0CancelSelectTotalSelect);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Activity that handles clicks; replaced through setValue whenever a new target is bound.
         */
        private ai.galbevel.aidoorsdk.staffentry.view.StaffEntryActivity value;
        public OnClickListenerImpl setValue(ai.galbevel.aidoorsdk.staffentry.view.StaffEntryActivity value) {
            this.value = value;
            // Returning null for a null target makes executeBindings install no listener at all
            // rather than one whose target is null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // ClickTracker receives the view before the activity handles the click.
            v2.ClickTracker.onClick(arg0);
            value.onStaffClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
