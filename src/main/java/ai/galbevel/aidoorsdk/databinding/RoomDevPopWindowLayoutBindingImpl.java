/*
 * Binds the room-device popup layout to its views and tracks pending rebinds with a dirty-flag
 * word, but writes no model data into any view. The constructor maps seven view slots, attaches
 * the binding to the root and calls invalidateAll, which schedules a rebind. setVariable and
 * onFieldChange only check or mark state, and executeBindings simply clears the flags.
 */
package ai.galbevel.aidoorsdk.databinding;

import ai.galbevel.aidoorsdk.R;
import ai.galbevel.aidoorsdk.network.bean.RoomDevPopModel;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

public class RoomDevPopWindowLayoutBindingImpl extends RoomDevPopWindowLayoutBinding {

    /**
     * Maps each layout view id to its slot in the bindings array; slot 0 is the root, so
     * mapBindings is asked for 7 slots to hold slots 0 to 6.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.choose_pop_tv, 1);
        sViewsWithIds.put(R.id.pop_window_close_iv, 2);
        sViewsWithIds.put(R.id.room_dev_rl, 3);
        sViewsWithIds.put(R.id.line, 4);
        sViewsWithIds.put(R.id.relativeLayout10, 5);
        sViewsWithIds.put(R.id.room_dev_pop_ok, 6);
    }

    /**
     * Bit 0x2 is set by invalidateAll and bit 0x1 by a model change; for example invalidateAll
     * gives 2, a change to field 0 makes it 3, and executeBindings resets it to 0.
     */
    public long mDirtyFlags = -1L;

    public RoomDevPopWindowLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    public RoomDevPopWindowLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (TextView) bindings[1]
                , (TextView) bindings[4]
                , (ImageView) bindings[2]
                , (ConstraintLayout) bindings[0]
                , (LinearLayout) bindings[5]
                , (Button) bindings[6]
                , (RecyclerView) bindings[3]
        );
        // Clears the root layout's plain tag before setRootTag links this binding to the root
        // view.
        rootLayout.setTag(null);


        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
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
        // Only variable id 17 is accepted, and a value that is not a RoomDevPopModel throws
        // ClassCastException here.
        if (17 == variableId) {
            // the model is only type-checked, not stored
            RoomDevPopModel model = (RoomDevPopModel) variable;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                RoomDevPopModel model = (RoomDevPopModel) object;
                return onChangeModel(fieldId);
        }
        return false;
    }


    public final boolean onChangeModel(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

}
