/*
 * Binds a 23-slot check-task layout to typed view fields and keeps one text view's label in step
 * with an observable "select all" flag. The constructor maps the root hierarchy into a bindings
 * array and passes the typed views to the parent. It then registers the included title bar as a
 * contained binding and marks everything dirty. Setters and observer callbacks set bits in
 * mDirtyFlags under a lock and request a rebind. executeBindings later takes and clears those
 * bits, recomputes the label only when the flag bit or the full-refresh bit is set, and then runs
 * the title bar's own bindings.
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

public class ActivityTaskCheckCheckableBindingImpl extends ActivityTaskCheckCheckableBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The array size 23 must equal the slot count passed to mapBindings; slot 0 is the root
        // view.
        sIncludes = new ViewDataBinding.IncludedLayouts(23);
        // The root (slot 0) holds one included layout, and its nested binding is placed at slot 3
        // of the bindings array.
        sIncludes.setIncludes(0, 
            new String[] {"layout_title_bar"},
            new int[] {3},
            new int[] {R.layout.layout_title_bar});
        // Each entry pins a view id to a fixed slot in the bindings array. Slots 1 and 2 are not
        // listed here; they belong to the two views whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_screen, 4);
        sViewsWithIds.put(R.id.classify_layout, 5);
        sViewsWithIds.put(R.id.taskcheckable_tv_classify, 6);
        sViewsWithIds.put(R.id.taskcheckable_img_classify, 7);
        sViewsWithIds.put(R.id.skill_layout, 8);
        sViewsWithIds.put(R.id.taskcheckable_tv_skill, 9);
        sViewsWithIds.put(R.id.taskcheckable_img_skill, 10);
        sViewsWithIds.put(R.id.space_layout, 11);
        sViewsWithIds.put(R.id.taskcheckable_tv_space, 12);
        sViewsWithIds.put(R.id.taskcheckable_img_space, 13);
        sViewsWithIds.put(R.id.task_layout, 14);
        sViewsWithIds.put(R.id.taskcheckable_tv_all, 15);
        sViewsWithIds.put(R.id.taskcheckable_img_all, 16);
        sViewsWithIds.put(R.id.taskcheckable_rl_refresh, 17);
        sViewsWithIds.put(R.id.rv_task_check, 18);
        sViewsWithIds.put(R.id.layout_empty_view, 19);
        sViewsWithIds.put(R.id.cl_next_step, 20);
        sViewsWithIds.put(R.id.btn_commit, 21);
        sViewsWithIds.put(R.id.taskcheckable_bt_commitdone, 22);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityTaskCheckCheckableBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills a 23-entry array using sIncludes and
        // sViewsWithIds before the private constructor casts each slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ActivityTaskCheckCheckableBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: id 0 for titleBar and id 1 for
        // isSelectedAll, matching the cases in onFieldChange. The casts are positional, so each
        // slot must line up with the matching parent constructor parameter.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (com.aldevia.device_manage.widgets.CommonEmptyView) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[11]
            , (com.aldevia.device_manage.widgets.stickyheader.StickyHeadContainer) bindings[1]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.Button) bindings[21]
            , (android.widget.Button) bindings[22]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[13]
            , (com.aldevia.device_manage.utils.threfreshlayout.THRefreshLayout) bindings[17]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (com.aldevia.device_manage.databinding.LayoutTitleBarBinding) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root and the two untracked-id views carried binding tags only so mapBindings could
        // find them; the tags are cleared once the views are captured.
        this.mboundView0.setTag(null);
        this.stickyHeader.setTag(null);
        this.taskcheckableTvSelectall.setTag(null);
        // Registering the title bar as local field 0 routes its change notifications to
        // onChangeTitleBar.
        setContainedBinding(this.titleBar);
        setRootTag(root);
        // Marks the binding dirty so the first frame gets a label even if setIsSelectedAll is
        // never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment of 0x4 (the full-refresh bit) is enough, because
                // executeBindings tests the mask 0x6, which includes 0x4.
                mDirtyFlags = 0x4L;
        }
        // The title bar keeps its own dirty flags, so it has to be invalidated separately;
        // executeBindingsOn(titleBar) later applies that work.
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work exists if either this binding's flags or the nested title bar's flags
            // are non-zero.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // isSelectedAll is the only variable id accepted; any other id returns false and changes
        // nothing.
        if (BR.isSelectedAll == variableId) {
            // A value that is not an ObservableBoolean fails this cast with ClassCastException.
            setIsSelectedAll((androidx.databinding.ObservableBoolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsSelectedAll(@Nullable androidx.databinding.ObservableBoolean IsSelectedAll) {
        // This moves the change listener at local field 1 onto the new observable, so later set()
        // calls on it reach onChangeIsSelectedAll.
        updateRegistration(1, IsSelectedAll);
        this.mIsSelectedAll = IsSelectedAll;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Lets listeners of this binding's own isSelectedAll property react before the deferred
        // rebind runs.
        notifyPropertyChanged(BR.isSelectedAll);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateRegistration or setContainedBinding, so 0 means
        // title bar and 1 means the select-all flag.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((com.aldevia.device_manage.databinding.LayoutTitleBarBinding) object, fieldId);
            case 1 :
                return onChangeIsSelectedAll((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(com.aldevia.device_manage.databinding.LayoutTitleBarBinding TitleBar, int fieldId) {
        // Only a whole-object change (BR._all) marks the title bar dirty; any other field id is
        // ignored and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsSelectedAll(androidx.databinding.ObservableBoolean IsSelectedAll, int fieldId) {
        // ObservableBoolean.set notifies with BR._all, so each set() lands here and raises bit
        // 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshotting and clearing under the lock means a change arriving mid-bind sets fresh
            // bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isSelectedAllGet = false;
        androidx.databinding.ObservableBoolean isSelectedAll = mIsSelectedAll;
        java.lang.String isSelectedAllBooleanTextViewAndroidStringSelectNoneTextViewAndroidStringSelectAll = null;

        // 0x6 is 0x2 | 0x4, so the label is recomputed when the flag object changed or a full
        // refresh is pending. A title-bar-only change (0x1) skips this block.
        if ((dirtyFlags & 0x6L) != 0) {



                // A null observable leaves isSelectedAllGet false, so the label falls back to
                // select_all.
                if (isSelectedAll != null) {
                    // read isSelectedAll.get()
                    isSelectedAllGet = isSelectedAll.get();
                }
            // Bits 0x10 and 0x8 record which branch was taken, but only in the local copy.
            // Example: get() true sets 0x10 and picks select_none; false sets 0x8 and picks
            // select_all.
            if((dirtyFlags & 0x6L) != 0) {
                if(isSelectedAllGet) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read isSelectedAll.get() ? @string/select_none : @string/select_all
                isSelectedAllBooleanTextViewAndroidStringSelectNoneTextViewAndroidStringSelectAll = ((isSelectedAllGet) ? (taskcheckableTvSelectall.getResources().getString(R.string.select_none)) : (taskcheckableTvSelectall.getResources().getString(R.string.select_all)));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Skipped when neither 0x2 nor 0x4 was dirty, so an unchanged label is not reset.
            TextViewBindingAdapter.setText(this.taskcheckableTvSelectall, isSelectedAllBooleanTextViewAndroidStringSelectNoneTextViewAndroidStringSelectAll);
        }
        // Runs the title bar's pending bindings as part of this pass.
        executeBindingsOn(titleBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): isSelectedAll
        flag 2 (0x4L): null
    flag mapping end*/
}
