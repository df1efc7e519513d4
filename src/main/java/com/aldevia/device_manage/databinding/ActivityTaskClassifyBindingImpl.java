/*
 * Binds the task-classification screen's views: a static include table and id table give each view
 * a slot in a 23-entry array, and the private constructor casts those slots into the parent
 * class's fields before requesting a full rebind. Two observed sources share the mDirtyFlags
 * bitmask, the isManager boolean and the included title-bar binding. Their change callbacks set
 * bits, hasPendingBindings reads them, and executeBindings clears them and then runs the title
 * bar's own bindings. Each read or write of the flags in these methods is synchronized on this
 * binding.
 */
package com.aldevia.device_manage.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.aldevia.device_manage.BR;
import com.aldevia.device_manage.R;

public class ActivityTaskClassifyBindingImpl extends ActivityTaskClassifyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, which includes layout_title_bar at slot 1, and the id table fills
        // slots 2 to 22, so 23 entries are needed, matching the 23 passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(23);
        sIncludes.setIncludes(0, 
            new String[] {"layout_title_bar"},
            new int[] {1},
            new int[] {com.aldevia.device_manage.R.layout.layout_title_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        // For example, iv_scan fills bindings[2], which the constructor passes on as an ImageView;
        // slot numbers must stay unique and below 23.
        sViewsWithIds.put(R.id.iv_scan, 2);
        sViewsWithIds.put(R.id.iv_more, 3);
        sViewsWithIds.put(R.id.cl_screen, 4);
        sViewsWithIds.put(R.id.classification_lin_project, 5);
        sViewsWithIds.put(R.id.tv_project_classification, 6);
        sViewsWithIds.put(R.id.classification_img_project, 7);
        sViewsWithIds.put(R.id.classification_lin_profession, 8);
        sViewsWithIds.put(R.id.tv_task_profession, 9);
        sViewsWithIds.put(R.id.classification_img_profession, 10);
        sViewsWithIds.put(R.id.classification_lin_space, 11);
        sViewsWithIds.put(R.id.tv_task_space, 12);
        sViewsWithIds.put(R.id.classification_img_space, 13);
        sViewsWithIds.put(R.id.classification_lin_all, 14);
        sViewsWithIds.put(R.id.tv_task_all, 15);
        sViewsWithIds.put(R.id.classification_img_all, 16);
        sViewsWithIds.put(R.id.tv_network_error, 17);
        sViewsWithIds.put(R.id.taskclassify_tv_uploadshow, 18);
        sViewsWithIds.put(R.id.taskclassify_tv_upload_tips, 19);
        sViewsWithIds.put(R.id.taskclassify_rl_refresh, 20);
        sViewsWithIds.put(R.id.taskclassify_rv_task, 21);
        sViewsWithIds.put(R.id.layout_empty_view, 22);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityTaskClassifyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ActivityTaskClassifyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields, matching the two cases in onFieldChange; a
        // slot whose view class differs from its cast throws ClassCastException.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (com.aldevia.device_manage.widgets.CommonEmptyView) bindings[22]
            , (com.aldevia.device_manage.utils.threfreshlayout.THRefreshLayout) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (android.widget.TextView) bindings[19]
            , (android.widget.RelativeLayout) bindings[18]
            , (com.aldevia.device_manage.databinding.LayoutTitleBarBinding) bindings[1]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root was found by its binding tag, which is cleared once the view is held in a
        // field.
        this.mboundView0.setTag(null);
        // A rebind requested by the included title bar is routed through this binding.
        setContainedBinding(this.titleBar);
        // Stores this binding in the root's tag so bind() on the same view can return it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites instead of ORing; the lone bit has no variable behind it but is
                // non-zero, so hasPendingBindings returns true until executeBindings runs.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the isManager id is accepted, and its value must be an ObservableBoolean or the
        // cast throws; any other id returns false.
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
        // Only the reference is kept; no dirty bit is set and no rebind is requested here.
        this.mIsManager = IsManager;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids follow the flag mapping below: 0 is isManager (bit 0x1) and 1 is the title bar (bit
        // 0x2); any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeIsManager((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeTitleBar((com.aldevia.device_manage.databinding.LayoutTitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIsManager(androidx.databinding.ObservableBoolean IsManager, int fieldId) {
        // Only a whole-object change (BR._all) sets the bit; other property ids return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitleBar(com.aldevia.device_manage.databinding.LayoutTitleBarBinding TitleBar, int fieldId) {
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
        synchronized(this) {
            // The flags are cleared before the title bar's bindings run, so a change arriving
            // meanwhile sets a fresh bit and is not lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isManager
        flag 1 (0x2L): titleBar
        flag 2 (0x4L): null
    flag mapping end*/
}
