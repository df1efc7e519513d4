/*
 * Binds a search-staff screen's views to a StaffEntryModel and a SearchStaffActivity click
 * handler, using the data binding runtime inherited from ViewDataBinding. Setters and model
 * property callbacks only OR bits into mDirtyFlags under a lock and request a rebind.
 * executeBindings later reads and clears those bits and updates only the views whose inputs
 * changed. The model is observed as local field 0, so changes to its editable, edit and selectNum
 * properties arrive through onFieldChange, while the click handler is a plain variable with no
 * observation. The model drives the visibility of the cancel, total and submit views and one bound
 * text view, plus the submit and total texts, and all five clickable text views share one
 * listener.
 */
package ai.galbevel.aidoorsdk.databinding;

import ai.galbevel.aidoorsdk.BR;
import ai.galbevel.aidoorsdk.R;
import ai.galbevel.aidoorsdk.staffentry.model.StaffEntryModel;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import v2.ClickTracker;

public class ActivitySearchStaffBindingImpl extends ActivitySearchStaffBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The bindings array has view slots 7 to 19 filled by looking up these ids; slots 0 to 6
        // are the views the layout tags for binding expressions, and no included layouts are used.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.status_bar_view, 7);
        sViewsWithIds.put(R.id.staff_title_bar, 8);
        sViewsWithIds.put(R.id.search_content_cl, 9);
        sViewsWithIds.put(R.id.et_rl, 10);
        sViewsWithIds.put(R.id.search_hint_iv, 11);
        sViewsWithIds.put(R.id.search_et, 12);
        sViewsWithIds.put(R.id.clear_search, 13);
        sViewsWithIds.put(R.id.cancel_search, 14);
        sViewsWithIds.put(R.id.search_result_cl, 15);
        sViewsWithIds.put(R.id.search_staff_top_cl, 16);
        sViewsWithIds.put(R.id.staff_tv, 17);
        sViewsWithIds.put(R.id.result_rv, 18);
        sViewsWithIds.put(R.id.batch_btn_ll, 19);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Slot 6 is held here, next to the root at slot 0, because its visibility follows selectNum.
     */
    @NonNull
    private final TextView mboundView6;
    // listeners
    @Nullable
    private OnClickListenerImpl mClickListener;
    // dirty flags
    private long mDirtyFlags = -1L;

    /**
     * mapBindings scans root into a 20-slot array, indices 0 to 19, using the layout's tags plus
     * the id table above.
     */
    public ActivitySearchStaffBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivitySearchStaffBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: only the model, registered as field 0.
        // Each slot is cast to its view type and passed in the parent constructor's parameter
        // order, so the slot numbers must match the id table and the layout tags.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.EditText) bindings[12]
            , (android.widget.ImageView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (ai.galbevel.aidoorsdk.customui.CommonTitleBar) bindings[8]
            , (android.widget.TextView) bindings[17]
            , (android.view.View) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        // The binding tags are only needed to find views during mapping, so they are cleared once
        // the views are held.
        this.cancelTv.setTag(null);
        this.communityTv.setTag(null);
        this.editTv.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.submitTv.setTag(null);
        this.totalTv.setTag(null);
        setRootTag(root);
        // Starts with every flag pending so the first executeBindings fills all views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is part of every mask tested in executeBindings (0x3d, 0x2d, 0x31, 0x22),
                // so it forces a full rebind. Plain assignment is enough because a full rebind
                // already covers the other bits.
                mDirtyFlags = 0x20L;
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
        // Returns false for any variable id other than model or clickstaff, so the caller can tell
        // the value was not taken. A value of the wrong type for a known id fails at the cast with
        // ClassCastException.
        if (BR.model == variableId) {
            setModel((ai.galbevel.aidoorsdk.staffentry.model.StaffEntryModel) variable);
        }
        else if (BR.clickstaff == variableId) {
            setClickstaff((ai.galbevel.aidoorsdk.staffentry.view.SearchStaffActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable ai.galbevel.aidoorsdk.staffentry.model.StaffEntryModel Model) {
        // Moves observation at local field 0 to the new model and drops the previous one, so later
        // property changes route through onFieldChange. Bit 0x1 marks the model reference itself
        // as changed.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    @Override
    public void setClickstaff(@Nullable ai.galbevel.aidoorsdk.staffentry.view.SearchStaffActivity Clickstaff) {
        // The handler is not observed; bit 0x2 only feeds the listener mask 0x22.
        this.mClickstaff = Clickstaff;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickstaff);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is the only observed field; any other id returns false and triggers no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((ai.galbevel.aidoorsdk.staffentry.model.StaffEntryModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps each observed property to its own bit (_all 0x1, editable 0x4, edit 0x8, selectNum
     * 0x10). Returning true tells the runtime to schedule a rebind, and returning false for other
     * properties avoids one.
     */
    private boolean onChangeModel(StaffEntryModel Model, int fieldId) {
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
        // Snapshot and clear under the lock, so a change that arrives while views are being
        // updated sets fresh bits and gets its own later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ai.galbevel.aidoorsdk.staffentry.model.StaffEntryModel model = mModel;
        android.view.View.OnClickListener clickstaffOnBtnClickAndroidViewViewOnClickListener = null;
        int modelEditableEditVisibility = 0;
        int notModelEditViewGONEViewVISIBLE = 0;
        java.lang.String batchModifyingToModelSelectNum = null;
        java.lang.String totalSelectText = null;
        int modelSelectNumViewGONEViewVISIBLE = 0;
        int modelSelectNumViewVISIBLEViewGONE = 0;
        boolean modelSelectNumGreaterThanZero = false;
        boolean modelEditable = false;
        int modelSelectNum = 0;
        boolean modelEdit = false;
        boolean notModelEdit = false;
        ai.galbevel.aidoorsdk.staffentry.view.SearchStaffActivity clickstaff = mClickstaff;

        // 0x3d is every model-related bit: 0x1, 0x4, 0x8, 0x10 and 0x20.
        if ((dirtyFlags & 0x3dL) != 0) {


            // 0x2d is model, editable, edit or full invalidate; with a null model, editable stays
            // false.
            if ((dirtyFlags & 0x2dL) != 0) {

                    if (model != null) {
                        // read model.editable
                        modelEditable = model.isEditable();
                    }
                // Bits above 0x20 are recorded only in the local copy to note which branch was
                // taken; of these, 0x2000 (editable true) later gates reading model.edit.
                if ((dirtyFlags & 0x2dL) != 0) {
                    if (modelEditable) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
            }
            // 0x31 is model, selectNum or full invalidate.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (model != null) {
                        // read model.selectNum
                        modelSelectNum = model.getSelectNum();
                    }


                    // The count is formatted into staff_entry_batch_modifying; with a null model
                    // the count formatted is 0.
                    batchModifyingToModelSelectNum = submitTv.getResources().getString(R.string.staff_entry_batch_modifying, modelSelectNum);
                    // read model.selectNum > 0
                    modelSelectNumGreaterThanZero = (modelSelectNum) > (0);
                // Example: selectNum 3 makes mboundView6 GONE and submitTv VISIBLE with the
                // formatted count, and gives totalTv the item_staff_entry_cancel_select text. Zero
                // or a negative count makes mboundView6 VISIBLE and submitTv GONE, and gives
                // totalTv the item_staff_entry_total_select text.
                if ((dirtyFlags & 0x31L) != 0) {
                    if (modelSelectNumGreaterThanZero) {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x4000L;
                    }
                }


                    // read model.selectNum > 0 ? View.GONE : View.VISIBLE
                    modelSelectNumViewGONEViewVISIBLE = ((modelSelectNumGreaterThanZero) ? (View.GONE) : (View.VISIBLE));
                    // read model.selectNum > 0 ? View.VISIBLE : View.GONE
                    modelSelectNumViewVISIBLEViewGONE = ((modelSelectNumGreaterThanZero) ? (View.VISIBLE) : (View.GONE));
                    // read model.selectNum > 0 ? @string/item_staff_entry_cancel_select : @string/item_staff_entry_total_select
                    totalSelectText = ((modelSelectNumGreaterThanZero) ? (totalTv.getResources().getString(R.string.item_staff_entry_cancel_select)) : (totalTv.getResources().getString(R.string.item_staff_entry_total_select)));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x22L) != 0) {

                // The single OnClickListenerImpl is created lazily and re-pointed at the current
                // handler. With a null handler the listener stays null, so the views below get
                // their listeners cleared.
                if (clickstaff != null) {
                    // read clickstaff::onBtnClick
                    clickstaffOnBtnClickAndroidViewViewOnClickListener = (((mClickListener == null) ? (mClickListener = new OnClickListenerImpl()) : mClickListener).setValue(clickstaff));
                }
        }
        // model.edit is read only when editable is true, because otherwise the combined visibility
        // below is forced to GONE whatever edit holds.
        if ((dirtyFlags & 0x2000L) != 0) {

                if (model != null) {
                    // read model.edit
                    modelEdit = model.isEdit();
                }


                // read !model.edit
                notModelEdit = !modelEdit;
            if ((dirtyFlags & 0x2000L) != 0) {
                if (notModelEdit) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read !model.edit ? View.GONE : View.VISIBLE
                notModelEditViewGONEViewVISIBLE = ((notModelEdit) ? (View.GONE) : (View.VISIBLE));
        }
        // Example: editable false gives GONE; editable true with edit false gives GONE; editable
        // true with edit true gives VISIBLE.
        if ((dirtyFlags & 0x2dL) != 0) {

                // read model.editable ? (!model.edit ? View.GONE : View.VISIBLE) : View.GONE
                modelEditableEditVisibility = ((modelEditable) ? (notModelEditViewGONEViewVISIBLE) : (View.GONE));
        }

        // cancelTv and totalTv always share this one visibility.
        if ((dirtyFlags & 0x2dL) != 0) {

            this.cancelTv.setVisibility(modelEditableEditVisibility);
            this.totalTv.setVisibility(modelEditableEditVisibility);
        }
        // Text and visibility are written together so the submit label and its count never show a
        // stale selectNum.
        if ((dirtyFlags & 0x31L) != 0) {

            this.mboundView6.setVisibility(modelSelectNumViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.submitTv, batchModifyingToModelSelectNum);
            this.submitTv.setVisibility(modelSelectNumViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.totalTv, totalSelectText);
        }
        // All five text views share one listener, so onBtnClick must tell them apart by the View
        // it receives.
        if ((dirtyFlags & 0x22L) != 0) {

            this.cancelTv.setOnClickListener(clickstaffOnBtnClickAndroidViewViewOnClickListener);
            this.communityTv.setOnClickListener(clickstaffOnBtnClickAndroidViewViewOnClickListener);
            this.editTv.setOnClickListener(clickstaffOnBtnClickAndroidViewViewOnClickListener);
            this.submitTv.setOnClickListener(clickstaffOnBtnClickAndroidViewViewOnClickListener);
            this.totalTv.setOnClickListener(clickstaffOnBtnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private ai.galbevel.aidoorsdk.staffentry.view.SearchStaffActivity value;
        /**
         * Returns null for a null value, so no listener is attached for an absent handler.
         */
        public OnClickListenerImpl setValue(ai.galbevel.aidoorsdk.staffentry.view.SearchStaffActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // ClickTracker.onClick runs before the handler. value is non-null here because this
            // binding only calls setValue with a non-null handler before attaching the listener.
            ClickTracker.onClick(arg0);this.value.onBtnClick(arg0); 
        }
    }
}
