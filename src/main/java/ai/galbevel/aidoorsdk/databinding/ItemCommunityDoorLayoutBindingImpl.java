/*
 * Concrete binding for the community row. setComunitymodel stores the model and sets dirty bit
 * 0x1, and executeBindings writes the model's community name into communityNameTv, or null when no
 * model is set. The arrow view is looked up and handed to the base class but gets no binding here.
 * The setter and the binding pass share only mDirtyFlags, which the instance lock guards.
 */
package ai.galbevel.aidoorsdk.databinding;

import ai.galbevel.aidoorsdk.R;
import ai.galbevel.aidoorsdk.BR;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemCommunityDoorLayoutBindingImpl extends ItemCommunityDoorLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The named views take slots 1 and 2, and the root takes slot 0.
        sViewsWithIds.put(R.id.community_name_tv, 1);
        sViewsWithIds.put(R.id.right_go_iv, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemCommunityDoorLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root, the name text and the arrow image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemCommunityDoorLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Removes the lookup tag from the root once it has been resolved.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first pass with bit 0x2, the full-rebind marker.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any bit is set, including after invalidateAll and before the pass
            // runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Other ids return false, and a value of another type throws at the cast.
        if (BR.comunitymodel == variableId) {
            setComunitymodel((ai.galbevel.aidoorsdk.face.model.CommunityDoorModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setComunitymodel(@Nullable ai.galbevel.aidoorsdk.face.model.CommunityDoorModel Comunitymodel) {
        this.mComunitymodel = Comunitymodel;
        synchronized(this) {
            // Setting the same model again still marks it dirty and triggers a rebind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.comunitymodel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Changes inside the model are not observed, so the setter must be called again to refresh
        // the row.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing in one locked step means a setter running at the same time
            // causes another pass.
            mDirtyFlags = 0;
        }
        ai.galbevel.aidoorsdk.face.model.CommunityDoorModel comunitymodel = mComunitymodel;
        if (dirtyFlags != 0) {
            // For example, a model whose getCommunity_name returns a name shows that name, and a
            // null model empties the text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.communityNameTv, comunitymodel != null ? comunitymodel.getCommunity_name() : null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): comunitymodel
        flag 1 (0x2L): null
    flag mapping end*/
}
