/*
 * Wires a tab layout's two text views and its ConstraintLayout root, and binds no data. The
 * constructors collect three views by slot, clear the root's tag and call invalidateAll, which
 * sets bit 0x1. executeBindings only clears that bit, so a rebind leaves every view unchanged.
 */
package ai.galbevel.aidoorsdk.databinding;

import ai.galbevel.aidoorsdk.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

public class MsgNumTablayoutBindingImpl extends MsgNumTablayoutBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tab_tv, 1);
        // The tab text takes slot 1 and the message number text slot 2. Slot 0 is left for the
        // root.
        sViewsWithIds.put(R.id.msg_number_tv, 2);
    }
    // views
    public final ConstraintLayout rootLayout;

    public MsgNumTablayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots are requested, for indices 0 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    public MsgNumTablayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The message number view in slot 2 is passed before the tab view in slot 1, following the
        // superclass's parameter order.
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        // The root is stored here as rootLayout, and its tag is cleared on the next line.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The only flag, 0x1. It keeps hasPendingBindings true until executeBindings
                // resets it.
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
            // There are no bound expressions, so a bind only zeroes the flags.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
