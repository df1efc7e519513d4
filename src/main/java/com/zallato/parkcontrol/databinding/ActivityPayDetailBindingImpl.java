/*
 * Connects the payment detail layout to ActivityPayDetailBinding. mapBindings fills five slots:
 * the root at 0, the title and empty includes at 1 and 2, and the recycler and refresh view at 3
 * and 4. The constructor casts them into the parent's fields. Rebinding just flushes titlePayd,
 * then paydEmpty, while mDirtyFlags records changes under the instance lock.
 */
package com.zallato.parkcontrol.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.zallato.parkcontrol.BR;
import com.zallato.parkcontrol.R;

/**
 * The layout has no variables: the binding only maps its views. The included titlePayd and
 * paydEmpty bindings are rebound through this one.
 */
public class ActivityPayDetailBindingImpl extends ActivityPayDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five slots, equal to the size mapBindings gets: the root, two includes and two id views.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"layout_titlelooto", "layout_empty"},
            new int[] {1, 2},
            new int[] {R.layout.layout_titlelooto, R.layout.layout_empty});
        // The two views located by id fill slots 3 and 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.payd_recycler, 3);
        sViewsWithIds.put(R.id.payd_refresh, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityPayDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityPayDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 2 observed local fields, one per include. The parent takes paydEmpty first, so
        // slot 2 is passed before slot 1.
        super(bindingComponent, root, 2
            , (com.zallato.parkcontrol.databinding.LayoutEmptyBinding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[4]
            , (com.zallato.parkcontrol.databinding.LayoutTitlelootoBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registering the title, then the empty layout, gives them local field ids 0 and 1.
        setContainedBinding(this.titlePayd);
        setContainedBinding(this.paydEmpty);
        setRootTag(root);
        // Runs only after all fields exist, since it reaches into both includes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit, and the assignment discards bits 0x1 and 0x2.
                mDirtyFlags = 0x4L;
        }
        titlePayd.invalidateAll();
        paydEmpty.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit of this binding's own means work is pending; otherwise the includes decide.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titlePayd.hasPendingBindings()) {
            return true;
        }
        if (paydEmpty.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titlePayd.setLifecycleOwner(lifecycleOwner);
        paydEmpty.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // For example, a change from paydEmpty arrives as id 1 and sets bit 0x2.
        switch (localFieldId) {
            case 0 :
                return onChangeTitlePayd((com.zallato.parkcontrol.databinding.LayoutTitlelootoBinding) object, fieldId);
            case 1 :
                return onChangePaydEmpty((com.zallato.parkcontrol.databinding.LayoutEmptyBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitlePayd(com.zallato.parkcontrol.databinding.LayoutTitlelootoBinding TitlePayd, int fieldId) {
        // Only whole-binding changes mark bit 0x1 and request a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePaydEmpty(com.zallato.parkcontrol.databinding.LayoutEmptyBinding PaydEmpty, int fieldId) {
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
        // Snapshot, then reset, inside one lock, so changes made during binding survive for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(titlePayd);
        executeBindingsOn(paydEmpty);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titlePayd
        flag 1 (0x2L): paydEmpty
        flag 2 (0x4L): null
    flag mapping end*/
}
