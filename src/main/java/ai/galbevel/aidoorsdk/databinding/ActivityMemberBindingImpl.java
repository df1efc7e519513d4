/*
 * Concrete binding for activity_member: it locates its views through an id-to-slot table, fills
 * the parent's fields from the resulting array and keeps a dirty-flag word for rebinding. The
 * layout binds no variables, so executeBindings only clears the flags. invalidateAll and
 * hasPendingBindings still follow the usual cycle: mark dirty, request a rebind, then report
 * pending work until execution clears it.
 */
package ai.galbevel.aidoorsdk.databinding;

import ai.galbevel.aidoorsdk.R;
import ai.galbevel.aidoorsdk.customui.CommonTitleBar;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class ActivityMemberBindingImpl extends ActivityMemberBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so the mapping walk handles only this layout's own views.
        sIncludes = null;
        // Slots 1 to 12 receive the views carrying these ids. Slot 0 is kept for the root, which
        // is why mapBindings is asked for 13 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.status_bar_view, 1);
        sViewsWithIds.put(R.id.commonTitleBar4, 2);
        sViewsWithIds.put(R.id.constraintLayout, 3);
        sViewsWithIds.put(R.id.textView9, 4);
        sViewsWithIds.put(R.id.owner_data_rv, 5);
        sViewsWithIds.put(R.id.no_house_cl, 6);
        sViewsWithIds.put(R.id.imageView3, 7);
        sViewsWithIds.put(R.id.no_house_data_tv, 8);
        sViewsWithIds.put(R.id.member_hint_tv, 9);
        sViewsWithIds.put(R.id.member_data_rv, 10);
        sViewsWithIds.put(R.id.bottom_ll, 11);
        sViewsWithIds.put(R.id.add_member_btn, 12);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ActivityMemberBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and returns an array indexed by the slot numbers registered in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityMemberBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type expected at that parameter position. For example, slot 12
        // (add_member_btn) becomes addMemberBtn, the first view argument. A wrong slot number here
        // would bind the wrong view or throw ClassCastException. The local field count is 0
        // because nothing observable is tracked.
        super(bindingComponent, root, 0
            , (TextView) bindings[12]
            , (LinearLayout) bindings[11]
            , (CommonTitleBar) bindings[2]
            , (ConstraintLayout) bindings[3]
            , (ImageView) bindings[7]
            , (RecyclerView) bindings[10]
            , (TextView) bindings[9]
            , (ConstraintLayout) bindings[6]
            , (TextView) bindings[8]
            , (RecyclerView) bindings[5]
            , (View) bindings[1]
            , (ImageView) bindings[4]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clearing the root's tag drops the binding tag left from the layout markup. setRootTag
        // then records this binding on the root so later bind calls on that view can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Ensures the first rebind pass runs even though nothing has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this binding uses; it stands for a full rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero flags mean a rebind was requested but executeBindings has not yet run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to bind; clearing the flags is all that makes hasPendingBindings
            // report false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
