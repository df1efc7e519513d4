/*
 * Binds one staff-entry list row: a StaffEntryItem supplies the flag, name, organization and hint
 * texts plus the select and exclamation states, a StaffEntryModel decides whether the edit
 * selector shows, a boolean toggles the flag label, and one click listener goes on five views.
 * Each setter stores its value, sets its bit in mDirtyFlags under the instance lock and asks for a
 * rebind. executeBindings later takes and clears those bits and, if any were set, reapplies every
 * expression. The dirty bits are the only state the setters and the binding pass share.
 */
package ai.galbevel.aidoorsdk.databinding;

import ai.galbevel.aidoorsdk.R;
import ai.galbevel.aidoorsdk.BR;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemActivityStaffEntryBindingImpl extends ItemActivityStaffEntryBinding {

    /**
     * There are no included layouts, so mapBindings resolves only the views listed below.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array, and the slots must match the
        // indexes the private constructor reads; for example flag_tv at slot 1 is passed on as the
        // TextView from bindings[1].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_staff_cl, 0);
        sViewsWithIds.put(R.id.flag_tv, 1);
        sViewsWithIds.put(R.id.edit_select_iv, 2);
        sViewsWithIds.put(R.id.name_tv, 3);
        sViewsWithIds.put(R.id.organization_tv, 4);
        sViewsWithIds.put(R.id.exclamation_mark_iv, 5);
        sViewsWithIds.put(R.id.change_face_tv, 6);
        sViewsWithIds.put(R.id.item_right_click, 7);
    }
    // views

    public ItemActivityStaffEntryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills an array of 8 slots, 0 through 7, one for each id
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemActivityStaffEntryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable objects are watched, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Tags the root with this binding so a later bind call on the same view can find it.
        setRootTag(root);
        // This runs after the field initializers, so it replaces the all-ones start value of
        // mDirtyFlags with the single full-rebind bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 stands for everything rather than one variable, and executeBindings
                // treats any non-zero value the same way.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock the setters use, so a flag set on another thread is seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An unknown id leaves the binding untouched and returns false. A value of the wrong type
        // throws ClassCastException at its cast.
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((ai.galbevel.aidoorsdk.staffentry.model.StaffEntryItem) variable);
        }
        else if (BR.parent == variableId) {
            setParent((ai.galbevel.aidoorsdk.staffentry.model.StaffEntryModel) variable);
        }
        else if (BR.position == variableId) {
            // safeUnbox turns a null Integer into 0 instead of throwing.
            setPosition(ViewDataBinding.safeUnbox((Integer) variable));
        }
        else if (BR.showFlag == variableId) {
            // A null Boolean becomes false, which hides flagTv on the next pass.
            setShowFlag(ViewDataBinding.safeUnbox((Boolean) variable));
        }
        else if (BR.onClick == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Passing in a new item is the only way to refresh the row, because changes made inside the
     * same item object are not observed.
     */
    public void setModel(@Nullable ai.galbevel.aidoorsdk.staffentry.model.StaffEntryItem Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        // requestRebind schedules executeBindings instead of running it at once, so several
        // setters called in a row lead to one pass.
        super.requestRebind();
    }

    public void setParent(@Nullable ai.galbevel.aidoorsdk.staffentry.model.StaffEntryModel Parent) {
        this.mParent = Parent;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.parent);
        super.requestRebind();
    }

    public void setPosition(@Nullable int Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }

    public void setShowFlag(@Nullable boolean ShowFlag) {
        this.mShowFlag = ShowFlag;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.showFlag);
        super.requestRebind();
    }

    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.onClick);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags in one locked step means a setter that runs during this
            // pass sets a fresh bit and triggers another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ai.galbevel.aidoorsdk.staffentry.model.StaffEntryItem model = mModel;
        ai.galbevel.aidoorsdk.staffentry.model.StaffEntryModel parent = mParent;
        int position = mPosition;
        boolean showFlag = mShowFlag;
        android.view.View.OnClickListener onClick = mOnClick;
        // Dirty bits are not checked one by one, and any change rebinds every view. For example,
        // setShowFlag(true) alone yields 0x8 and still rewrites all the texts from model.
        if (dirtyFlags != 0) {
            this.flagTv.setVisibility(showFlag ? View.VISIBLE : View.GONE);
            // With a null model every text is set to null. The lines below then hide the
            // exclamation icon and leave the selector unselected.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.flagTv, model != null ? model.getFlag() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameTv, model != null ? model.getName() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.organizationTv, model != null ? model.getOrganization() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.changeFaceTv, model != null ? model.getHint() : null);
            // The selector shows only when parent is non-null and isEdit() returns true. Otherwise
            // it is GONE and takes no space.
            this.editSelectIv.setVisibility(parent != null && parent.isEdit() ? View.VISIBLE : View.GONE);
            this.editSelectIv.setSelected(model != null && model.isSelect());
            this.exclamationMarkIv.setVisibility(model != null && model.isExclamation() ? View.VISIBLE : View.GONE);
            // The same listener, possibly null, goes on five views, so it must tell the click
            // targets apart by the View it receives. A null listener clears them all.
            this.itemStaffCl.setOnClickListener(onClick);
            this.editSelectIv.setOnClickListener(onClick);
            this.exclamationMarkIv.setOnClickListener(onClick);
            this.changeFaceTv.setOnClickListener(onClick);
            this.itemRightClick.setOnClickListener(onClick);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): parent
        flag 2 (0x4L): position
        flag 3 (0x8L): showFlag
        flag 4 (0x10L): onClick
        flag 5 (0x20L): null
    flag mapping end*/
}
