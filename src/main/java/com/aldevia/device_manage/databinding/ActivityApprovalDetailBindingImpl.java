/*
 * Turns the two approval flags into enabled and visible states for the approval-detail controls.
 * Setters store a flag, mark its dirty bit and request a rebind. executeBindings later snapshots
 * and clears the mask, derives the inverses and the engineer-opinion rule, and writes only the
 * views whose inputs changed. The title bar is a contained binding: its changes set bit 0x1, and
 * each pass ends by rebinding it. Bit 0x8 is the full-rebind mark from invalidateAll, and every
 * write mask includes it.
 */
package com.aldevia.device_manage.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.aldevia.device_manage.BR;
import com.aldevia.device_manage.R;

public class ActivityApprovalDetailBindingImpl extends ActivityApprovalDetailBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Thirteen slots: 0 is the root, 1 to 5 are views tagged for expressions, 6 is the title
        // bar binding, and 7 to 12 are the id-mapped views.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, 
            new String[] {"layout_title_bar"},
            new int[] {6},
            new int[] {R.layout.layout_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sv_scrap, 7);
        sViewsWithIds.put(R.id.rv_approval_info, 8);
        sViewsWithIds.put(R.id.ll_engineer_opinion, 9);
        sViewsWithIds.put(R.id.tv_engineer_opinion, 10);
        sViewsWithIds.put(R.id.tv_pm_opinion, 11);
        sViewsWithIds.put(R.id.ll_approval, 12);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityApprovalDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityApprovalDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[4]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[3]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.core.widget.NestedScrollView) bindings[7]
            , (com.aldevia.device_manage.databinding.LayoutTitleBarBinding) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            );
        // These five views carry expressions, so their mapping tags are cleared here.
        this.btnApprove.setTag(null);
        this.btnRefuse.setTag(null);
        this.etEngineerOpinion.setTag(null);
        this.etPmOpinion.setTag(null);
        this.llPmOpinion.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.titleBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is part of the 0xe, 0xc and 0xa masks in executeBindings, so a full
                // invalidate rewrites every bound view.
                mDirtyFlags = 0x8L;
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
        // A null or non-Boolean value fails at the unboxing cast before any state changes.
        if (BR.isPmApproval == variableId) {
            setIsPmApproval((boolean) variable);
        }
        else if (BR.isApproved == variableId) {
            setIsApproved((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsApproved(boolean IsApproved) {
        this.mIsApproved = IsApproved;
        synchronized(this) {
            // Bit 0x4 falls in masks 0xe and 0xc, so a change in approval rewrites both the three
            // approve-side controls and the engineer input.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isApproved);
        super.requestRebind();
    }

    @Override
    public void setIsPmApproval(boolean IsPmApproval) {
        this.mIsPmApproval = IsPmApproval;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isPmApproval);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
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
        // Working from a snapshot lets setters run during the pass and simply schedule another
        // one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isPmApproval = mIsPmApproval;
        boolean isApproved = mIsApproved;
        boolean isPmApprovalInverse = false;
        boolean isApprovedInverse = false;
        // !isPmApproval ? !isApproved : false
        boolean engineerOpinionEnabled = false;

        // 0xe means isPmApproval changed, isApproved changed, or a full rebind; the 0x20 and 0x10
        // bits record which branch the ternary will take, so later steps know whether !isApproved
        // is needed.
        if ((dirtyFlags & 0xeL) != 0) {
                // read !isPmApproval
                isPmApprovalInverse = !isPmApproval;
            if ((dirtyFlags & 0xeL) != 0) {
                if (isPmApprovalInverse) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {
                // read !isApproved
                isApprovedInverse = !isApproved;
        }
        // When only isPmApproval changed, 0xc is clear, but the ternary's true branch still needs
        // !isApproved, so it is read here.
        if ((dirtyFlags & 0x20L) != 0) {
                // read !isApproved
                isApprovedInverse = !isApproved;
        }
        if ((dirtyFlags & 0xeL) != 0) {
                // Example: isPmApproval false and isApproved false gives true, enabling the
                // engineer input; isPmApproval true gives false whatever isApproved is.
                engineerOpinionEnabled = ((isPmApprovalInverse) ? (isApprovedInverse) : (false));
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // Approve, refuse and the PM opinion field are enabled only while not yet approved:
            // isApproved true disables all three.
            this.btnApprove.setEnabled(isApprovedInverse);
            this.btnRefuse.setEnabled(isApprovedInverse);
            this.etPmOpinion.setEnabled(isApprovedInverse);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.etEngineerOpinion.setEnabled(engineerOpinionEnabled);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // Runs when isPmApproval changed or on a full rebind; the helper receives the raw
            // flag, not its inverse.
            com.aldevia.device_manage.binding.ViewBindingAdapter.setViewVisible(this.llPmOpinion, isPmApproval);
        }
        // The nested title bar is asked to rebind on every pass, whatever bits were set here.
        executeBindingsOn(titleBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): isPmApproval
        flag 2 (0x4L): isApproved
        flag 3 (0x8L): null
        flag 4 (0x10L): !isPmApproval ? !isApproved : false == false
        flag 5 (0x20L): !isPmApproval ? !isApproved : false == true
    flag mapping end*/
}
