/*
 * Wires the face-collect screen's views into one binding object. A static table gives each view id
 * a slot, and the constructor walks the inflated tree once to fill a 21-slot array. Those views
 * are then handed in a fixed order to the parent constructor as typed references. The binding has
 * no variables or observed fields, so its rebind cycle only tracks a dirty mask: invalidateAll
 * sets it, hasPendingBindings reads it and executeBindings clears it, all under the same lock.
 */
package ai.galbevel.aidoorsdk.databinding;

import ai.galbevel.aidoorsdk.R;
import ai.galbevel.aidoorsdk.customui.CommonTitleBar;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ActivityFaceCollectBindingImpl extends ActivityFaceCollectBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null because nothing is pulled in through include tags, so mapBindings treats every view
        // as part of this one layout.
        sIncludes = null;
        // Slot 0 is kept for the root, so id-mapped views take slots 1 through 20, which is why
        // the array built below has 21 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.status_bar_view, 1);
        sViewsWithIds.put(R.id.commonTitleBar4, 2);
        sViewsWithIds.put(R.id.search_cl, 3);
        sViewsWithIds.put(R.id.search_iv, 4);
        sViewsWithIds.put(R.id.search_et, 5);
        sViewsWithIds.put(R.id.search_clear_btn, 6);
        sViewsWithIds.put(R.id.smart_rf, 7);
        sViewsWithIds.put(R.id.search_house_rl, 8);
        sViewsWithIds.put(R.id.search_result_rv, 9);
        sViewsWithIds.put(R.id.no_house_cl, 10);
        sViewsWithIds.put(R.id.imageView3, 11);
        sViewsWithIds.put(R.id.no_house_data_tv, 12);
        sViewsWithIds.put(R.id.no_member_cl, 13);
        sViewsWithIds.put(R.id.imageView4, 14);
        sViewsWithIds.put(R.id.search_member_cl, 15);
        sViewsWithIds.put(R.id.search_member_rl, 16);
        sViewsWithIds.put(R.id.search_member_result_rv, 17);
        sViewsWithIds.put(R.id.sb_hint, 18);
        sViewsWithIds.put(R.id.bottom_ll, 19);
        sViewsWithIds.put(R.id.add_member_btn, 20);
    }

    public ActivityFaceCollectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Builds the whole view array in a single pass before the private constructor runs; the
        // count 21 must be the highest slot plus one or a slot lookup falls out of range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityFaceCollectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view's real class in the layout or construction throws
        // ClassCastException; slot 0, the root, is passed on as a ConstraintLayout.
        super(bindingComponent, root, 0
            , (TextView) bindings[20]
            , (LinearLayout) bindings[19]
            , (CommonTitleBar) bindings[2]
            , (ImageView) bindings[11]
            , (ImageView) bindings[14]
            , (ConstraintLayout) bindings[10]
            , (TextView) bindings[12]
            , (ConstraintLayout) bindings[13]
            , (TextView) bindings[18]
            , (ConstraintLayout) bindings[3]
            , (ImageView) bindings[6]
            , (ConstraintLayout) bindings[0]
            , (EditText) bindings[5]
            , (RelativeLayout) bindings[8]
            , (ImageView) bindings[4]
            , (ConstraintLayout) bindings[15]
            , (RecyclerView) bindings[17]
            , (RelativeLayout) bindings[16]
            , (RecyclerView) bindings[9]
            , (SmartRefreshLayout) bindings[7]
            , (View) bindings[1]
            );
        // Drops the marker tag that the mapping pass used to find the root; setRootTag next stores
        // the binding on the root under its own key so it can be looked up from the view.
        this.searchContentCl.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules a pass, so hasPendingBindings reports true until
        // executeBindings has run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is this binding's only flag, the catch-all bit for a full refresh.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings has not run since the last invalidation.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports success for every id without storing the value, because this binding holds no
        // variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, as the 0 field count passed to the parent shows, so
        // no change can call for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions depend on the flags, so the pass only resets the mask to 0, after
            // which hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
