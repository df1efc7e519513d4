/*
 * Concrete binding for the task select-space screen: it locates the layout's views once, keeps one
 * observable variable, and pushes that variable's value into the select-all text view. mapBindings
 * finds the views using the id-to-index table and include table built in the static block, and the
 * private constructor hands them to the base constructor by array index. Changes arrive through
 * setIsSelectedAll, through the observed ObservableBoolean, or through the included title bar
 * binding. Each sets a bit in mDirtyFlags and requests a rebind, and executeBindings later reads
 * and clears those bits under the same lock and does only the work they call for.
 */
package com.aldevia.device_manage.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.aldevia.device_manage.BR;
import com.aldevia.device_manage.R;
import com.aldevia.device_manage.utils.threfreshlayout.THRefreshLayout;
import com.aldevia.device_manage.widgets.CommonEmptyView;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class ActivityTaskselectspaceBindingImpl extends ActivityTaskselectspaceBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Twenty-five view slots. The entry for slot 0, the root, says the title bar layout is
        // included there and its binding lands in slot 2, which is why slot 2 is cast to
        // LayoutTitleBarBinding below.
        sIncludes = new ViewDataBinding.IncludedLayouts(25);
        sIncludes.setIncludes(0, new String[]{"layout_title_bar"}, new int[]{2}, new int[]{R.layout.layout_title_bar});
        // Maps each view id to its slot in the views array. Slots 0, 1 and 2 have no entry: 0 and
        // 1 are the two views whose tags the constructor clears, and 2 is the included title bar.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_screen, 3);
        sViewsWithIds.put(R.id.classify_layout, 4);
        sViewsWithIds.put(R.id.taskcheckable_tv_classify, 5);
        sViewsWithIds.put(R.id.taskcheckable_img_classify, 6);
        sViewsWithIds.put(R.id.skill_layout, 7);
        sViewsWithIds.put(R.id.taskcheckable_tv_skill, 8);
        sViewsWithIds.put(R.id.taskcheckable_img_skill, 9);
        sViewsWithIds.put(R.id.space_layout, 10);
        sViewsWithIds.put(R.id.taskcheckable_tv_space, 11);
        sViewsWithIds.put(R.id.taskcheckable_img_space, 12);
        sViewsWithIds.put(R.id.task_layout, 13);
        sViewsWithIds.put(R.id.taskcheckable_tv_all, 14);
        sViewsWithIds.put(R.id.taskcheckable_img_all, 15);
        sViewsWithIds.put(R.id.date_layout, 16);
        sViewsWithIds.put(R.id.task_date, 17);
        sViewsWithIds.put(R.id.task_image, 18);
        sViewsWithIds.put(R.id.taskcheckable_rl_refresh, 19);
        sViewsWithIds.put(R.id.rv_task_check, 20);
        sViewsWithIds.put(R.id.layout_empty_view, 21);
        sViewsWithIds.put(R.id.cl_next_step, 22);
        sViewsWithIds.put(R.id.taskcheckable_bt_commit, 23);
        sViewsWithIds.put(R.id.taskcheckable_bt_commitdone, 24);
    }

    private final ConstraintLayout mboundView0;
    /**
     * Bit 1 marks a title bar change, bit 2 an isSelectedAll change, and bit 4 a full
     * invalidation. The field starts with every bit set until the constructor's invalidateAll
     * narrows it to 4.
     */
    private long mDirtyFlags = -1L;

    public ActivityTaskselectspaceBindingImpl(DataBindingComponent component, View view) {
        // mapBindings walks the view tree once and fills a 25-slot array that the private
        // constructor unpacks.
        this(component, view, ViewDataBinding.mapBindings(component, view, 25, sIncludes, sViewsWithIds));
    }

    private ActivityTaskselectspaceBindingImpl(DataBindingComponent component, View root, Object[] views) {
        // The 2 is the number of observed local fields: slot 0 for the title bar binding and slot
        // 1 for isSelectedAll, matching the cases in onFieldChange. Each argument is cast from its
        // array slot, so the order must follow the base constructor's parameter order.
        super(component, root, 2
                , (ConstraintLayout) views[22]
                , (HorizontalScrollView) views[3]
                , (LinearLayout) views[4]
                , (LinearLayout) views[16]
                , (CommonEmptyView) views[21]
                , (RecyclerView) views[20]
                , (LinearLayout) views[7]
                , (LinearLayout) views[10]
                , (TextView) views[17]
                , (ImageView) views[18]
                , (LinearLayout) views[13]
                , (Button) views[23]
                , (Button) views[24]
                , (ImageView) views[15]
                , (ImageView) views[6]
                , (ImageView) views[9]
                , (ImageView) views[12]
                , (THRefreshLayout) views[19]
                , (TextView) views[14]
                , (TextView) views[5]
                , (TextView) views[1]
                , (TextView) views[8]
                , (TextView) views[11]
                , (LayoutTitleBarBinding) views[2]
        );
        mboundView0 = (ConstraintLayout) views[0];
        // Clears the tags on the root and the select-all text view once both are located.
        mboundView0.setTag(null);
        taskcheckableTvSelectall.setTag(null);
        // Marks the title bar binding as contained in this one. Its bindings are still run
        // explicitly at the end of executeBindings.
        setContainedBinding(titleBar);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Replaces the all-ones starting flags with the full-rebind bit and schedules the first
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4L;
        }
        // The included title bar is invalidated too, so a full rebind refreshes both layouts.
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the title bar counts as pending here, even when this binding's own flags
        // are clear.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BR.isSelectedAll is accepted. Any other id returns false, so the caller can tell
        // the variable does not belong to this layout. A value of the wrong type fails the cast
        // with ClassCastException.
        if (BR.isSelectedAll == variableId) {
            setIsSelectedAll((ObservableBoolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setIsSelectedAll(ObservableBoolean value) {
        // Moves the slot 1 listener from the previous observable to this one, or drops it when
        // value is null. Later set calls on the observable then reach onChangeIsSelectedAll.
        updateRegistration(1, value);
        this.mIsSelectedAll = value;
        synchronized (this) {
            // Bit 2 tells executeBindings to recompute the select-all text.
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.isSelectedAll);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same lifecycle owner to the included title bar.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. Returning true marks this binding
        // dirty in the base class, and unknown slots return false.
        switch (localFieldId) {
            case 0:
                return onChangeTitleBar((LayoutTitleBarBinding) object, fieldId);
            case 1:
                return onChangeIsSelectedAll((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTitleBar(LayoutTitleBarBinding TitleBar, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 1. Any other field id from the title bar
        // is ignored and returns false.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeIsSelectedAll(ObservableBoolean IsSelectedAll, int fieldId) {
        // ObservableBoolean.set reports its change with BR._all, so this branch runs on each value
        // change and sets bit 2.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under the lock means flags set by another thread during this pass
        // stay for the next pass and are not lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A local copy keeps this pass on one observable even if the setter swaps it meanwhile.
        ObservableBoolean isSelectedAll = mIsSelectedAll;
        java.lang.String selectAllText = null;
        boolean isSelectedAllValue = false;

        // Mask 0x6 covers bit 2 (isSelectedAll) and bit 4 (full invalidation). Example: after only
        // a title bar change the flags are 1, 1 & 6 is 0, and the text is left as it was. After
        // setIsSelectedAll the flags include 2, so the text is recomputed.
        if ((dirtyFlags & 0x6L) != 0) {
            // A null observable reads as false, so the text falls back to the select_all string.
            if (isSelectedAll != null) {
                isSelectedAllValue = isSelectedAll.get();
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (isSelectedAllValue) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            // True shows the select_none string and false the select_all string, both read from
            // the text view's resources.
            if (isSelectedAllValue) {
                selectAllText = taskcheckableTvSelectall.getResources().getString(R.string.select_none);
            } else {
                selectAllText = taskcheckableTvSelectall.getResources().getString(R.string.select_all);
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.taskcheckableTvSelectall, selectAllText);
        }
        // The title bar's bindings run on every pass, whatever this binding's own flags are.
        ViewDataBinding.executeBindingsOn(titleBar);
    }
}
