/*
 * Wires the popup's views into the superclass and holds no data variables. invalidateAll sets bit
 * 0x1 and requests a rebind. executeBindings only resets the flags to zero, so a bind pass changes
 * no view. All wiring happens in the constructors, which collect six views by slot and clear the
 * root's tag.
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

public class MemberTypeChoosePopwindowBindingImpl extends MemberTypeChoosePopwindowBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.choose_pop_tv, 1);
        sViewsWithIds.put(R.id.pop_window_close_iv, 2);
        sViewsWithIds.put(R.id.room_dev_rv, 3);
        sViewsWithIds.put(R.id.relativeLayout10, 4);
        // Each of the five inner views has an id mapped to slots 1 to 5. Slot 0 is the root, which
        // the constructor passes as rootLayout.
        sViewsWithIds.put(R.id.room_dev_pop_ok, 5);
    }

    public MemberTypeChoosePopwindowBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots are requested, covering indices 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    public MemberTypeChoosePopwindowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow the superclass's parameter order: 1 tip text, 2 close icon, 0 root, 4
        // linear layout, 5 button and 3 wheel view.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (ImageView) bindings[2]
            , (ConstraintLayout) bindings[0]
            , (LinearLayout) bindings[4]
            , (Button) bindings[5]
            , (WheelView) bindings[3]
            );
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag. It just makes hasPendingBindings report true until the
                // next bind clears it.
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No view depends on a variable, so clearing the flags is the whole bind.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
