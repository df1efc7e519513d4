/*
 * Builds the concrete offline-task binding. mapBindings fills ten slots: the root LinearLayout at
 * 0, the title bar binding at 1 and eight id views at 2 to 9, and the constructor casts these into
 * the base fields. setVariable accepts only BR.isManager. All rebinding goes to the title bar:
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each reach it after
 * this binding's own flags, which are kept under the object lock.
 */
package com.aldevia.device_manage.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.aldevia.device_manage.BR;
import com.aldevia.device_manage.R;

/**
 * isManager is only kept for the code that reads it back; no view expression uses it. The included
 * offlinetaskTitleBar binding is rebound through this one.
 */
public class ActivityOfflintaskClassifyBindingImpl extends ActivityOfflintaskClassifyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are ten slots: the root, the title bar binding and eight id views; the title bar
        // include sits inside slot 0 and fills slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"layout_title_bar"},
            new int[] {1},
            new int[] {R.layout.layout_title_bar});
        sViewsWithIds = new SparseIntArray();
        // Each slot number must match the index cast in the constructor; for example,
        // offlinetask_refresh at 7 is cast to SwipeRefreshLayout.
        sViewsWithIds.put(R.id.empty_img, 2);
        sViewsWithIds.put(R.id.empty_layout, 3);
        sViewsWithIds.put(R.id.offlinetask_btn_commit, 4);
        sViewsWithIds.put(R.id.offlinetask_layout_empty_view, 5);
        sViewsWithIds.put(R.id.offlinetask_lin_commit, 6);
        sViewsWithIds.put(R.id.offlinetask_refresh, 7);
        sViewsWithIds.put(R.id.offlinetask_rv_task, 8);
        sViewsWithIds.put(R.id.top_tips_tv, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityOfflintaskClassifyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityOfflintaskClassifyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's parameter order, not slot order, so the
        // title bar binding from slot 1 comes eighth.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.Button) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (com.aldevia.device_manage.databinding.LayoutTitleBarBinding) bindings[1]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the title bar binding to this one so that its rebinds go through here.
        setContainedBinding(this.offlinetaskTitleBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is flag 1, the whole-binding flag; the flag mapping gives isManager no flag
                // of its own.
                mDirtyFlags = 0x2L;
        }
        offlinetaskTitleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (offlinetaskTitleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id leaves variableSet false, which tells the caller that this layout has no
        // such variable.
        if (BR.isManager == variableId) {
            setIsManager((androidx.databinding.ObservableBoolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsManager(@Nullable androidx.databinding.ObservableBoolean IsManager) {
        // Only stores the value; no dirty flag is set and no rebind is requested.
        this.mIsManager = IsManager;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down so that the title bar binding uses the same lifecycle.
        offlinetaskTitleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeOfflinetaskTitleBar((com.aldevia.device_manage.databinding.LayoutTitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOfflinetaskTitleBar(com.aldevia.device_manage.databinding.LayoutTitleBarBinding OfflinetaskTitleBar, int fieldId) {
        // Only BR._all for the title bar sets flag 0 and counts as a handled change.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared together, so a change that arrives during the pass
            // is kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(offlinetaskTitleBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): offlinetaskTitleBar
        flag 1 (0x2L): null
    flag mapping end*/
}
