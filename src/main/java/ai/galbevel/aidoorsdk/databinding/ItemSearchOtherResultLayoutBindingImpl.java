/*
 * Maps the layout's views into an array, hands them to the parent fields and, on each rebind,
 * copies the bean's real name and mobile into nameTv and phoneTv. One dirty-flag word, guarded by
 * the instance lock, records what changed: setSearchother sets bit 0x1, invalidateAll sets 0x2,
 * and executeBindings takes and clears the word. Setters only request a rebind, so the views are
 * updated later in executeBindings and not inside the setter.
 */
package ai.galbevel.aidoorsdk.databinding;

import ai.galbevel.aidoorsdk.R;
import ai.galbevel.aidoorsdk.BR;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemSearchOtherResultLayoutBindingImpl extends ItemSearchOtherResultLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is left for the root
        // ConstraintLayout, which has no entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.name_tv, 1);
        sViewsWithIds.put(R.id.phone_tv, 2);
        sViewsWithIds.put(R.id.idcard_tv, 3);
        sViewsWithIds.put(R.id.expire_day_tv, 4);
        sViewsWithIds.put(R.id.visitor_status_btn, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemSearchOtherResultLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus the five id-mapped TextViews.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemSearchOtherResultLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order and argument order differ (expireDayTv is slot 4 but the first view
        // argument), so the casts must follow the index table above or the wrong TextView lands in
        // a field; 0 local fields means no observable is watched.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag once mapping has used it; setRootTag then ties this binding to the
        // root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The dirty word starts with every bit set; this call replaces it with 0x2 so the first
        // pass writes the views even if no bean is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR: pending bits are replaced by the all-invalidated bit,
                // which still refreshes every view because executeBindings does not test single
                // bits.
                mDirtyFlags = 0x2L;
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
        // Any other id returns false without touching state; a value of the wrong type throws
        // ClassCastException from the cast.
        if (BR.searchother == variableId) {
            setSearchother((ai.galbevel.aidoorsdk.face.model.SearchOtherResponse.ListBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSearchother(@Nullable ai.galbevel.aidoorsdk.face.model.SearchOtherResponse.ListBean Searchother) {
        this.mSearchother = Searchother;
        synchronized(this) {
            // OR keeps other pending bits: right after construction 0x2 becomes 0x3, and one
            // executeBindings pass serves both.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.searchother);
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
            // Reading and clearing under the lock means a setter racing with this pass sets a
            // fresh bit and gets its own later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ai.galbevel.aidoorsdk.face.model.SearchOtherResponse.ListBean searchother = mSearchother;
        if (dirtyFlags != 0) {
            // A null bean writes null text into both views; idcardTv, expireDayTv and
            // visitorStatusBtn are not written here.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameTv, searchother != null ? searchother.getReal_name() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneTv, searchother != null ? searchother.getMobile() : null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): searchother
        flag 1 (0x2L): null
    flag mapping end*/
}
