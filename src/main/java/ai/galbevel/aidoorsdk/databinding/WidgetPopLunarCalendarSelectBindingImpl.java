/*
 * Maps the root and eight id views into a nine-slot array, passes them to the parent fields in the
 * parent's order, and tracks the title and the click listener. setTitle, setOnClick and
 * invalidateAll set bits 0x1, 0x2 and 0x4 in a lock-guarded dirty word and request a rebind.
 * executeBindings takes and clears the word. If any bit was set, it writes the title and installs
 * the listener on six views, while the RecyclerView gets neither.
 */
package ai.galbevel.aidoorsdk.databinding;

import ai.galbevel.aidoorsdk.R;
import ai.galbevel.aidoorsdk.BR;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class WidgetPopLunarCalendarSelectBindingImpl extends WidgetPopLunarCalendarSelectBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cancel_tv, 1);
        sViewsWithIds.put(R.id.title_tv, 2);
        sViewsWithIds.put(R.id.confirm_tv, 3);
        sViewsWithIds.put(R.id.year_previous_iv, 4);
        sViewsWithIds.put(R.id.month_previous_iv, 5);
        sViewsWithIds.put(R.id.month_next_iv, 6);
        sViewsWithIds.put(R.id.year_next_iv, 7);
        // Slot 0 is the root ConstraintLayout, which has no entry; the ids take slots 1 to 8.
        sViewsWithIds.put(R.id.rv, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public WidgetPopLunarCalendarSelectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root plus eight mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private WidgetPopLunarCalendarSelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order and argument order differ: monthNextIv is slot 6 but the third view argument,
        // and monthPreviousIv is slot 5 but the fourth. All four arrows are ImageViews, so a swap
        // here would compile and run but wire an arrow to the wrong field.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's mapping tag; setRootTag then links this binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the all-invalidated bit and replaces pending bits; any nonzero word still
                // rewrites every bound view.
                mDirtyFlags = 0x4L;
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
        // Only the title and click-listener ids are accepted, and others return false; a value of
        // the wrong type throws from the cast.
        if (BR.title == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (BR.onClick == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            // Bits combine: setTitle then setOnClick before a pass leaves 0x3, or 0x7 if the
            // constructor's 0x4 is still pending, and one pass serves them all.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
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
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the word under the lock keeps a racing setter from being lost,
            // since it sets a new bit and schedules another pass.
            mDirtyFlags = 0;
        }
        java.lang.String title = mTitle;
        android.view.View.OnClickListener onClick = mOnClick;
        // Bits are not tested one by one, so a change to either variable rewrites the title and
        // reinstalls the listener on all six views.
        if (dirtyFlags != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTv, title);
            // A null onClick removes the listeners; the shared listener receives the clicked view
            // and must tell the six apart itself.
            this.cancelTv.setOnClickListener(onClick);
            this.confirmTv.setOnClickListener(onClick);
            this.yearPreviousIv.setOnClickListener(onClick);
            this.monthPreviousIv.setOnClickListener(onClick);
            this.monthNextIv.setOnClickListener(onClick);
            this.yearNextIv.setOnClickListener(onClick);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): onClick
        flag 2 (0x4L): null
    flag mapping end*/
}
