/*
 * Maps the change-head pop window layout onto typed view fields and tracks one dirty flag for it.
 * The public constructor fills a four-slot array through mapBindings and hands the cast views to
 * the superclass. It then calls invalidateAll so that one rebind is queued. The layout declares no
 * variables, so setVariable and onFieldChange both return false, and executeBindings only clears
 * the flag word.
 */
package ai.galbevel.aidoorsdk.databinding;

import ai.galbevel.aidoorsdk.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ChangeHeadPopWindowLayoutBindingImpl extends ChangeHeadPopWindowLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each view id is given the slot that mapBindings fills for it. The root ConstraintLayout
        // has its own id here, so it takes slot 0 and becomes a public field instead of a private
        // root field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.change_face_pop_cl, 0);
        sViewsWithIds.put(R.id.change_head_take_phone, 1);
        sViewsWithIds.put(R.id.change_head_my_photo, 2);
        sViewsWithIds.put(R.id.close_rl, 3);
    }
    // views

    public ChangeHeadPopWindowLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 4 sizes the array to slots 0 to 3, matching the highest index put in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ChangeHeadPopWindowLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the views in its own parameter order, not in slot order. That is
        // why slot 2 (change_head_my_photo) is passed before slot 1, and each cast must match the
        // view type stored at that index.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.RelativeLayout) bindings[3]
            );
        // Records this binding on the root view, so the binding can be found again from that view.
        setRootTag(root);
        // Field initializers run after super() returns and before this body. This call therefore
        // replaces the all-ones start value of mDirtyFlags with 0x1 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag this layout uses; any non-zero value makes
                // hasPendingBindings report true.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable id is accepted, so callers always get false back.
        boolean variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the same lock the other methods take, so a
            // flag raised after this point survives for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
