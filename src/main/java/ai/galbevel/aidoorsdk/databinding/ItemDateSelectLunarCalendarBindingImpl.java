/*
 * Keeps one calendar cell in step with a CheckCalendarModel. The day string goes into the first
 * TextView and the lunar string into the second, and both text colors follow the model's selected
 * and validStates values. Setters and model property callbacks only OR bits into mDirtyFlags and
 * ask for a rebind. Later, executeBindings takes and clears those bits under the lock and rewrites
 * only the views whose inputs changed. Bit 0x1 is the model itself, 0x2 is selected, 0x4 is
 * validStates, 0x8 is lunar and 0x10 is a full invalidation.
 */
package ai.galbevel.aidoorsdk.databinding;

import ai.galbevel.aidoorsdk.BR;
import ai.galbevel.aidoorsdk.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class ItemDateSelectLunarCalendarBindingImpl extends ItemDateSelectLunarCalendarBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private final android.widget.TextView mboundView1;
    private final android.widget.TextView mboundView2;

    public ItemDateSelectLunarCalendarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Three slots are used: the root layout and the two text views. They are found by their
        // binding tags, since no view is listed by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemDateSelectLunarCalendarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is reserved so that setModel can observe the model as field 0.
        super(bindingComponent, root, 1
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // This queues the first bind. If no model has been set by then, both views get null text
        // and the calendar_tv_grey color, because selected and validStates default to false.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the flags rather than ORing into them. The value 0x10 alone
                // matches the 0x1f, 0x11, 0x19 and 0x17 masks in executeBindings, so every view is
                // rewritten.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means a bind is owed, including the all-ones start value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // The model is the only variable in this layout. Any other id returns false, so the caller
        // can tell the value was not applied.
        if (BR.model == variableId) {
            setModel((ai.galbevel.aidoorsdk.customui.model.CheckCalendarModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(ai.galbevel.aidoorsdk.customui.model.CheckCalendarModel Model) {
        // This moves the property listener from the previous model to this one under local field
        // 0, so that later property changes reach onFieldChange.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Field 0 is the only observed object, so any other local field id returns false.
                return onChangeModel((ai.galbevel.aidoorsdk.customui.model.CheckCalendarModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(ai.galbevel.aidoorsdk.customui.model.CheckCalendarModel Model, int fieldId) {
        // BR._all means every property may have changed, so it is handled like a new model. A true
        // return tells the base class that a rebind is needed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.selected) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.validStates) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.lunar) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock. A change that arrives while the
            // views are being written sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelLunar = null;
        boolean modelSelected = false;
        java.lang.String modelDay = null;
        ai.galbevel.aidoorsdk.customui.model.CheckCalendarModel model = mModel;
        boolean modelValidStates = false;
        int modelAndroidColorsIntActivityTvColorAndroidColorsIntCalendarTvGrey = 0;
        int androidColorsIntActivityTvColorAndroidColorsIntCalendarTvGrey2 = 0;
        // colors used when the day is not selected
        int dayValidStatesColor = 0;
        int lunarValidStatesColor = 0;

        if ((dirtyFlags & 0x1fL) != 0) {

            // The day text has no bit of its own. It is reread only when the model bit or the
            // full-refresh bit is set.
            if ((dirtyFlags & 0x11L) != 0) {
                if (model != null) {
                    // read model.getDay()
                    modelDay = model.getDay();
                }
            }
            if ((dirtyFlags & 0x19L) != 0) {
                if (model != null) {
                    // read model.lunar
                    modelLunar = model.getLunar();
                }
            }
            // The mask 0x17 covers model, selected, validStates and full refresh. The selected
            // value then sets local-only bits: 0x40 and 0x100 for the selected colors, or 0x20 and
            // 0x80 for the unselected ones.
            if ((dirtyFlags & 0x17L) != 0) {
                if (model != null) {
                    // read model.selected
                    modelSelected = model.isSelected();
                }
                if (modelSelected) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
            }
        }
        // validStates is read only on the unselected path (0x20 or 0x80), because a selected cell
        // ignores it.
        if ((dirtyFlags & 0xa0L) != 0) {
            if (model != null) {
                // read model.validStates
                modelValidStates = model.isValidStates();
            }
            if ((dirtyFlags & 0x80L) != 0) {
                if (modelValidStates) {
                    dirtyFlags |= 0x400L;
                }
                else {
                    dirtyFlags |= 0x200L;
                }
            }
            if ((dirtyFlags & 0x20L) != 0) {
                if (modelValidStates) {
                    dirtyFlags |= 0x1000L;
                }
                else {
                    dirtyFlags |= 0x800L;
                }
            }
            if ((dirtyFlags & 0x80L) != 0) {
                // A valid day is drawn in common_tv_black and an invalid one in calendar_tv_grey.
                // The color is resolved through the view's context.
                dayValidStatesColor = getColorFromResource(this.mboundView1, modelValidStates ? R.color.common_tv_black : R.color.calendar_tv_grey);
            }
            if ((dirtyFlags & 0x20L) != 0) {
                lunarValidStatesColor = getColorFromResource(this.mboundView2, modelValidStates ? R.color.common_tv_black : R.color.calendar_tv_grey);
            }
        }
        // Example: setModel with selected false and validStates true gives dirty 0x1. That passes
        // 0x17, adds 0x20 and 0x80, and paints both views common_tv_black. With selected true,
        // both views get common_activity_tv_color instead.
        if ((dirtyFlags & 0x17L) != 0) {
            if (modelSelected) {
                androidColorsIntActivityTvColorAndroidColorsIntCalendarTvGrey2 = getColorFromResource(this.mboundView2, R.color.common_activity_tv_color);
                modelAndroidColorsIntActivityTvColorAndroidColorsIntCalendarTvGrey = getColorFromResource(this.mboundView1, R.color.common_activity_tv_color);
            }
            else {
                androidColorsIntActivityTvColorAndroidColorsIntCalendarTvGrey2 = lunarValidStatesColor;
                modelAndroidColorsIntActivityTvColorAndroidColorsIntCalendarTvGrey = dayValidStatesColor;
            }
        }

        if ((dirtyFlags & 0x11L) != 0) {
            // With a null model, modelDay stays null and the day text is cleared.
            TextViewBindingAdapter.setText(this.mboundView1, modelDay);
        }
        if ((dirtyFlags & 0x17L) != 0) {
            this.mboundView1.setTextColor(modelAndroidColorsIntActivityTvColorAndroidColorsIntCalendarTvGrey);
            this.mboundView2.setTextColor(androidColorsIntActivityTvColorAndroidColorsIntCalendarTvGrey2);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // The lunar text refreshes on the model bit, the lunar bit or a full refresh (0x19).
            TextViewBindingAdapter.setText(this.mboundView2, modelLunar);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): model.selected
        flag 2 (0x4L): model.validStates
        flag 3 (0x8L): model.lunar
        flag 4 (0x10L): null
    flag mapping end*/
}
