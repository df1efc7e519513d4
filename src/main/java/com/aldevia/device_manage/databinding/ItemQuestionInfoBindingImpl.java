/*
 * Concrete binding for item_question_info that copies QuestionInfo.getTitle() into tvTitle.
 * setQuestionInfo stores the value, sets dirty bit 0x1 and requests a rebind, while invalidateAll
 * sets bit 0x2. executeBindings later takes and clears those bits and writes the title only when
 * either bit is set. mDirtyFlags is the state these methods share, and each of them reads or
 * writes it inside synchronized(this).
 */
package com.aldevia.device_manage.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.aldevia.device_manage.BR;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class ItemQuestionInfoBindingImpl extends ItemQuestionInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemQuestionInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 2-slot array: slot 0 is the root ConstraintLayout and slot 1 is the
        // title TextView, which the private constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemQuestionInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Forces a first pass even if setQuestionInfo is never called; with no QuestionInfo the
        // title text is set to null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing replaces the all-ones starting value. Example: 0x2 &
                // 0x3 = 0x2, which is non-zero, so the next pass reads the title.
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
        if (BR.questionInfo == variableId) {
            setQuestionInfo((com.aldevia.device_manage.ui.knowledge.model.QuestionInfo) variable);
        }
        else {
            // Any other variable id returns false, telling the caller this binding has no such
            // variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setQuestionInfo(@Nullable com.aldevia.device_manage.ui.knowledge.model.QuestionInfo QuestionInfo) {
        this.mQuestionInfo = QuestionInfo;
        synchronized(this) {
            // Sets the questionInfo bit before notifying listeners and scheduling executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.questionInfo);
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
            // Copy-and-clear under the lock: a setQuestionInfo arriving mid-pass sets a fresh bit
            // and triggers another pass instead of being lost.
            mDirtyFlags = 0;
        }
        java.lang.String questionInfoTitle = null;
        com.aldevia.device_manage.ui.knowledge.model.QuestionInfo questionInfo = mQuestionInfo;

        // Mask 0x3 covers both the questionInfo bit and the invalidate-all bit, so either one
        // causes the title to be read again.
        if ((dirtyFlags & 0x3L) != 0) {



                if (questionInfo != null) {
                    // read questionInfo.title
                    questionInfoTitle = questionInfo.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.tvTitle, questionInfoTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): questionInfo
        flag 1 (0x2L): null
    flag mapping end*/
}
