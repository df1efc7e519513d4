/*
 * Binds one task-classify list row. A TaskShow given through setVariable or setClassifySpace is
 * kept in mClassifySpace and marked dirty, and on the next rebind executeBindings writes its space
 * name into the TextView at binding slot 1. The constructor maps the 20 views of the inflated row
 * into an array, passes slots 2 to 19 up to the parent class's view fields, keeps the root and
 * that TextView for itself, and forces a first full bind through invalidateAll. mDirtyFlags is the
 * state that the setters, hasPendingBindings and executeBindings share, and each of them reads or
 * writes it under the object's lock.
 */
package com.aldevia.device_manage.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.aldevia.device_manage.BR;
import com.aldevia.device_manage.R;

/**
 * classifySpace is shown in an unnamed TextView.
 */
public class ItemTaskClassifyBindingImpl extends ItemTaskClassifyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to array slots. mapBindings places each view found with one of these ids
        // at the given index, so every index here must match the cast at the same position in the
        // private constructor; slots 0 and 1 stay free for the root and the tag-bound TextView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.commit_time_layout, 2);
        sViewsWithIds.put(R.id.commit_time_tips_tv, 3);
        sViewsWithIds.put(R.id.commit_time_tv, 4);
        sViewsWithIds.put(R.id.divide_line, 5);
        sViewsWithIds.put(R.id.finish_time_layout, 6);
        sViewsWithIds.put(R.id.finish_time_tv, 7);
        sViewsWithIds.put(R.id.itemtaskclassify_lin_item, 8);
        sViewsWithIds.put(R.id.itemtaskclassify_tv_button, 9);
        sViewsWithIds.put(R.id.itemtaskclassify_tv_devide, 10);
        sViewsWithIds.put(R.id.itemtaskclassify_tv_end, 11);
        sViewsWithIds.put(R.id.itemtaskclassify_tv_person, 12);
        sViewsWithIds.put(R.id.itemtaskclassify_tv_person_layout, 13);
        sViewsWithIds.put(R.id.itemtaskclassify_tv_state, 14);
        sViewsWithIds.put(R.id.itemtaskclassify_tv_time, 15);
        sViewsWithIds.put(R.id.itemtaskclassify_tv_timelimit, 16);
        sViewsWithIds.put(R.id.itemtaskclassify_v, 17);
        sViewsWithIds.put(R.id.staff_layout, 18);
        sViewsWithIds.put(R.id.staff_tv, 19);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public ItemTaskClassifyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the length of the bindings array, slots 0 to 19.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ItemTaskClassifyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 is the number of observed local fields, which is why onFieldChange never has a field
        // to react to.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.view.View) bindings[17]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.TextView) bindings[19]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag removes the binding marker that mapBindings used to find this view, so
        // the view's tag is free for other uses.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root view so it can be looked up again from that view.
        setRootTag(root);
        // Marks everything dirty and schedules the first bind, so the TextView is filled even if
        // no variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x2 is the full-rebind bit, and executeBindings' 0x3
                // mask treats it like a variable change, so any earlier bits add nothing.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings clears the flags, and true
            // again after each setter or invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the classifySpace id is accepted; any other id returns false so the caller can tell
        // this layout has no such variable, and a value of the wrong type for this id fails the
        // cast with ClassCastException.
        if (BR.classifySpace == variableId) {
            setClassifySpace((com.aldevia.device_manage.ui.task.model.TaskShow) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClassifySpace(@Nullable com.aldevia.device_manage.ui.task.model.TaskShow ClassifySpace) {
        // The field is written before the dirty bit is set under the lock, so a bind that later
        // takes the lock and sees the bit also sees this value.
        this.mClassifySpace = ClassifySpace;
        synchronized(this) {
            // OR keeps a pending full-rebind bit: after the constructor the flags are 0x2, and
            // setting a value makes them 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Tells property listeners on this binding that classifySpace changed; the view itself is
        // only updated by the scheduled rebind that follows.
        notifyPropertyChanged(BR.classifySpace);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared together under the lock, so a setter on another thread that
        // runs after this point sets a fresh bit and gets its own rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.aldevia.device_manage.ui.task.model.TaskShow classifySpace = mClassifySpace;

        // Example: the constructor leaves 0x2 and one setter makes it 0x3, and 0x3 & 0x3 = 0x3, so
        // the text is written once; flags of 0 skip the write.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null TaskShow passes null, and TextView shows empty text for null instead of
            // throwing.
            TextViewBindingAdapter.setText(this.mboundView1, classifySpace != null ? classifySpace.getSpace_name() : null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): classifySpace
        flag 1 (0x2L): null
    flag mapping end*/
}
