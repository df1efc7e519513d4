/*
 * Binds the date-switch popup layout, which has no variables and no observed fields, so binding
 * only moves a single dirty flag. The constructor maps ten view slots and calls invalidateAll to
 * schedule a rebind, and executeBindings clears the flag without touching any view.
 */
package ai.galbevel.aidoorsdk.databinding;

import ai.galbevel.aidoorsdk.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.wx.wheelview.widget.WheelView;

public class SwitchDatePopWindowLayoutBindingImpl extends SwitchDatePopWindowLayoutBinding {

    /**
     * Slot numbers for each id; slot 0 is the root, so mapBindings needs 10 slots for slots 0 to
     * 9.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.time_pop_title, 1);
        sViewsWithIds.put(R.id.pop_window_close_iv, 2);
        sViewsWithIds.put(R.id.wheel_view_cl, 3);
        sViewsWithIds.put(R.id.year_wheellview, 4);
        sViewsWithIds.put(R.id.month_wheellview, 5);
        sViewsWithIds.put(R.id.day_wheellview, 6);
        sViewsWithIds.put(R.id.hint_tv, 7);
        sViewsWithIds.put(R.id.time_pop_bottom_ll, 8);
        sViewsWithIds.put(R.id.time_choose_pop_ok, 9);
    }

    /**
     * Starts at -1 so the binding reads as pending even before invalidateAll sets it to 1; once
     * executeBindings returns it to 0, hasPendingBindings is false.
     */
    public long mDirtyFlags = -1L;

    public SwitchDatePopWindowLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    public SwitchDatePopWindowLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the local field count because nothing in this layout is observed, which is
        // why onFieldChange always returns false.
        super(bindingComponent, root, 0
                , (WheelView) bindings[6]
                , (TextView) bindings[7]
                , (WheelView) bindings[5]
                , (ImageView) bindings[2]
                , (ConstraintLayout) bindings[0]
                , (Button) bindings[9]
                , (LinearLayout) bindings[8]
                , (TextView) bindings[1]
                , (ConstraintLayout) bindings[3]
                , (WheelView) bindings[4]
        );
        rootLayout.setTag(null);


        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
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
        // Reports every variable id as set, whatever the value, and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

}
