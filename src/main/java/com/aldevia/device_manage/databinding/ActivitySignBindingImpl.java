/*
 * Implements the sign screen binding: it maps eleven view slots, including the included title bar,
 * and turns the nullable isShowSign flag into visibility for two views. Setting the variable sets
 * bit 0x2 and requests a rebind. executeBindings then copies and clears the flags under the lock.
 * Only when bit 0x2 or the invalidate-all bit 0x4 is set does it compute the flag and its negation
 * and apply both through ViewBindingAdapter.setViewVisible. Last, it runs the title bar's own
 * pending bindings. Title bar changes, pending state and the lifecycle owner are forwarded to or
 * read from the included binding.
 */
package com.aldevia.device_manage.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.aldevia.device_manage.BR;
import com.aldevia.device_manage.R;
import com.aldevia.device_manage.binding.ViewBindingAdapter;

public class ActivitySignBindingImpl extends ActivitySignBinding  {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 3 holds the included title bar binding. Slots 1 and 2 are views with binding
        // expressions, found through their tags, and slots 4 to 10 are id-only views.
        sIncludes = new IncludedLayouts(11);
        sIncludes.setIncludes(
            0, new String[] {"layout_title_bar"},
            new int[] {3}, new int[] {R.layout.layout_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_evaluate, 4);
        sViewsWithIds.put(R.id.tv_evaluate_title, 5);
        sViewsWithIds.put(R.id.et_evaluate, 6);
        sViewsWithIds.put(R.id.tv_evaluate_count, 7);
        sViewsWithIds.put(R.id.tv_title_sign, 8);
        sViewsWithIds.put(R.id.iv_sign, 9);
        sViewsWithIds.put(R.id.btn_commit, 10);
    }
    // views
    private final ConstraintLayout mboundView0;
    private final ConstraintLayout mboundView1;

    public ActivitySignBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivitySignBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1 reserves observed slot 0 for the title bar. isShowSign is a plain
        // Boolean and is not observed.
        super(bindingComponent, root, 1
            , (Button) bindings[10]
            , (ConstraintLayout) bindings[4]
            , (EditText) bindings[6]
            , (ImageView) bindings[9]
            , (LayoutTitleBarBinding) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[7]
            , (TextView) bindings[5]
            , (TextView) bindings[8]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setContainedBinding(this.titleBar);
        // Clears the tags on the two views that carry visibility expressions, after mapBindings
        // has found them.
        this.tvAddSign.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is inside the 0x6 mask, so the first pass applies visibility even if
                // isShowSign was never set.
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
        // Only BR.isShowSign is accepted; any other id leaves state untouched and returns false.
        if (BR.isShowSign == variableId) {
            setIsShowSign((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((LayoutTitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(LayoutTitleBarBinding TitleBar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setIsShowSign(Boolean IsShowSign) {
        // The field is written before the flag and the rebind request, so the next pass reads the
        // new value.
        this.mIsShowSign = IsShowSign;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // notifyPropertyChanged tells registered property callbacks; requestRebind then schedules
        // executeBindings rather than running it at once.
        notifyPropertyChanged(BR.isShowSign);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then zeroing under the lock means a setter call during this pass sets
            // fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean isShowSign = mIsShowSign;
        boolean isShowSignTvAddSignJavaLangBooleanFalse = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsShowSign = false;

        // Example: isShowSign null gives safeUnbox false and the negation true, so mboundView1
        // gets false and tvAddSign gets true. Boolean.TRUE gives the opposite pair.
        if ((dirtyFlags & 0x6L) != 0) {

                // read ViewDataBinding.safeUnbox(isShowSign)
                androidxDatabindingViewDataBindingSafeUnboxIsShowSign = ViewDataBinding.safeUnbox(isShowSign);

                // read !ViewDataBinding.safeUnbox(isShowSign)
                isShowSignTvAddSignJavaLangBooleanFalse = ViewDataBinding.safeUnbox(Boolean.valueOf(!androidxDatabindingViewDataBindingSafeUnboxIsShowSign));
        }
        // A title-bar-only change (bit 0x1 alone) skips both visibility calls.
        if ((dirtyFlags & 0x6L) != 0) {

                ViewBindingAdapter.setViewVisible(this.mboundView1, androidxDatabindingViewDataBindingSafeUnboxIsShowSign);
                ViewBindingAdapter.setViewVisible(this.tvAddSign, isShowSignTvAddSignJavaLangBooleanFalse);
        }
        // Runs after this layout's own bindings and only does work if the title bar has pending
        // changes.
        executeBindingsOn(titleBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): isShowSign
        flag 2 (0x4L): null
    flag mapping end*/
}
