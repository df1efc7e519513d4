/*
 * Binds an observable RoomDevPopModel to an icon view and a name view, refreshing only what
 * changed. setModel registers the model at local field 0 and sets bit 0x1. Later property
 * notifications reach onFieldChange, which maps them to bit 0x2 for rmIcon, 0x4 for rmName, or 0x1
 * for the whole model. executeBindings clears the flags under the lock, then writes the icon when
 * any of 0x1, 0x2 or 0x8 is set and the name when any of 0x1, 0x4 or 0x8 is set.
 */
package ai.galbevel.aidoorsdk.databinding;

import ai.galbevel.aidoorsdk.R;
import ai.galbevel.aidoorsdk.network.bean.RoomDevPopModel;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

public class RoomDevPopListItemBindingImpl extends RoomDevPopListItemBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the RelativeLayout is looked up by id, in slot 3. The root, icon and name views
        // take slots 0 to 2 through their binding tags.
        sViewsWithIds.put(R.id.room_pop_dev_rl, 3);
    }
    // views
    public final ConstraintLayout mboundView0;

    public RoomDevPopListItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots are requested, for indices 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    public RoomDevPopListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 gives room for the single observed object, the model, at local
        // field 0.
        super(bindingComponent, root, 1
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (RelativeLayout) bindings[3]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.iconView.setTag(null);
        this.nameView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 lies in both masks, 0xb and 0xd, so a full invalidate redraws both icon
                // and name.
                mDirtyFlags = 0x8L;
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
        boolean variableSet = true;
        // Only variable id 14 is accepted. Other ids return false.
        if (14 == variableId) {
            setModel((RoomDevPopModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(RoomDevPopModel Model) {
        // Registering first moves the change listener from any previous model to this one, or
        // removes it for null. Without this step, later rmIcon or rmName changes would not trigger
        // a rebind.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only registered field, so any other id returns false and triggers
        // no rebind.
        switch (localFieldId) {
            case 0 :
                RoomDevPopModel model = (RoomDevPopModel) object;
                return onChangeModel(fieldId);
        }
        return false;
    }
    public final boolean onChangeModel(int fieldId) {
        // Field id 0 marks the whole model as changed, bit 0x1, so both views refresh.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 11) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 12) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int modelRmIcon = 0;
        RoomDevPopModel model = mModel;
        String modelRmName = null;

        // 0xf covers all four bits. If only bits outside it were set, nothing would be read.
        if ((dirtyFlags & 0xfL) != 0) {

                // 0xd is 0x1, 0x4 and 0x8. For example, an rmIcon change alone sets 0x2, and 0x2 &
                // 0xd is 0, so the name is neither read nor written.
                if ((dirtyFlags & 0xdL) != 0) {
                        if (model != null) {
                            // read model.rmName
                            modelRmName = model.getRmName();
                        }
                }
                // 0xb is 0x1, 0x2 and 0x8. An rmName change alone sets 0x4, and 0x4 & 0xb is 0, so
                // the icon is skipped.
                if ((dirtyFlags & 0xbL) != 0) {
                        if (model != null) {
                            // read model.rmIcon
                            modelRmIcon = model.getRmIcon();
                        }
                }
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // rmIcon is treated as a color and wrapped in a ColorDrawable. With a null model it
            // stays 0, giving a ColorDrawable of 0.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.iconView, androidx.databinding.adapters.Converters.convertColorToDrawable(modelRmIcon));
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // A null model leaves the name null, so the previous name is replaced with null text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, modelRmName);
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): model.rmIcon
        flag 2 (0x4L): model.rmName
        flag 3 (0x8L): null
    flag mapping end*/
}
