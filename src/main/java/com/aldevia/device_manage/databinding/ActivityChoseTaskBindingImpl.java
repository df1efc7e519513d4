/*
 * Concrete binding for activity_chose_task that turns the nullable selectedCount into the next
 * button's text. mapBindings fills an 8-slot array from the view tree. setSelectedCount (directly
 * or through setVariable) stores the count, sets dirty bit 0x2 and requests a rebind.
 * executeBindings then snapshots and clears mDirtyFlags under the lock, derives the label, writes
 * it to btnNext and finally refreshes the included title bar. Title bar changes arrive through
 * onFieldChange as bit 0x1 and only cause the nested binding to run again.
 */
package com.aldevia.device_manage.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.aldevia.device_manage.BR;
import com.aldevia.device_manage.R;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class ActivityChoseTaskBindingImpl extends ActivityChoseTaskBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots: 0 for the root, 1 for btnNext, 2 for the title bar include and 3 to 7 for the id
        // views in the table below.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"layout_title_bar"},
            new int[] {2},
            new int[] {R.layout.layout_title_bar});
        sViewsWithIds = new SparseIntArray();
        // Id slots start at 3 because 0 to 2 are the root, the button and the include.
        sViewsWithIds.put(R.id.cl_next, 3);
        sViewsWithIds.put(R.id.tv_select_all, 4);
        sViewsWithIds.put(R.id.refresh, 5);
        sViewsWithIds.put(R.id.rv_task, 6);
        sViewsWithIds.put(R.id.layout_empty_view, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityChoseTaskBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityChoseTaskBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // btnNext comes from slot 1 even though it has no entry in the id table.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (com.aldevia.device_manage.widgets.CommonEmptyView) bindings[7]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.aldevia.device_manage.databinding.LayoutTitleBarBinding) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        // btnNext carries a bound expression, so it is located by its binding tag rather than by
        // id; the tag is cleared once mapped.
        this.btnNext.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.titleBar);
        setRootTag(root);
        // Sets bit 0x4, which lies inside the 0x6 mask, so the first pass computes the button
        // text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 means invalidate all; executeBindings checks it together with 0x2, so a full
                // rebind recomputes the label.
                mDirtyFlags = 0x4L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only BR.selectedCount is accepted, and any other id returns false; the cast throws
        // ClassCastException for a non-Integer value.
        if (BR.selectedCount == variableId) {
                setSelectedCount((java.lang.Integer) variable);
        }
        else {
                variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSelectedCount(@Nullable java.lang.Integer SelectedCount) {
        // Null is allowed and binds as zero.
        this.mSelectedCount = SelectedCount;
        synchronized(this) {
            // 0x2 marks selectedCount dirty; executeBindings acts on it through the 0x6 mask.
            mDirtyFlags |= 0x2L;
        }
        // Tells observers of this binding that selectedCount changed before scheduling
        // executeBindings.
        notifyPropertyChanged(BR.selectedCount);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((com.aldevia.device_manage.databinding.LayoutTitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(com.aldevia.device_manage.databinding.LayoutTitleBarBinding TitleBar, int fieldId) {
        // Only a whole-object change of the title bar marks 0x1; other field ids leave the flags
        // alone.
        if (fieldId == BR._all) {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared in one locked step, so a setter running during this
        // pass sets a fresh bit for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read once, so the whole pass uses a single value.
        java.lang.Integer selectedCount = mSelectedCount;
        boolean selectedCountIsAboveZero = false;
        int selectedCountSafeUnbox = 0;
        java.lang.String textSelectedCountBtnNextSelect = null;
        java.lang.String btnNextText = null;

        if ((dirtyFlags & 0x6L) != 0) {
            // safeUnbox turns null into 0, so a null count behaves like zero.
            selectedCountSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(selectedCount);
            selectedCountIsAboveZero = (selectedCountSafeUnbox) > (0);
            // Bits 0x10 and 0x8 go only into the local copy, recording which branch of count > 0
            // applies; they are never stored in mDirtyFlags.
            if((dirtyFlags & 0x6L) != 0) {
                if(selectedCountIsAboveZero) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }
        // For example, a count of 3 gives the R.string.next text followed by "(3)", with no space
        // between them.
        if ((dirtyFlags & 0x10L) != 0) {
            // button label with the selected count in brackets
            textSelectedCountBtnNextSelect = (btnNext.getResources().getString(R.string.next)) + "(" + (java.lang.String.valueOf(selectedCountSafeUnbox)) + ")";
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // A count of zero, a negative count or null (unboxed to 0, since 0 > 0 is false and
            // flag 0x8 is set) gives the plain next string without brackets.
            btnNextText = selectedCountIsAboveZero ? textSelectedCountBtnNextSelect : btnNext.getResources().getString(R.string.next);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // TextViewBindingAdapter.setText leaves the view alone if the text is unchanged.
            TextViewBindingAdapter.setText(this.btnNext, btnNextText);
        }
        // The title bar is refreshed after the button on every pass, whichever bits were set.
        executeBindingsOn(titleBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): selectedCount
        flag 2 (0x4L): invalidate all
        flag 3 (0x8L): selectedCount > 0 is false
        flag 4 (0x10L): selectedCount > 0 is true
    flag mapping end*/
}
