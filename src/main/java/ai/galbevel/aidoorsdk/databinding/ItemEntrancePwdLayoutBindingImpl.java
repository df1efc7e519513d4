/*
 * Writes the community name of a DoorPwdResponse into homeTv, which is the only view here driven
 * by data. The other views are only exposed through the base class fields. setEntrancepwd stores
 * the object and sets bit 0x1, and invalidateAll sets bit 0x2. executeBindings clears both bits
 * and writes the text when either was set. The response is not observed, so editing its fields
 * later does not refresh the view until it is set again or the binding is invalidated.
 */
package ai.galbevel.aidoorsdk.databinding;

import ai.galbevel.aidoorsdk.BR;
import ai.galbevel.aidoorsdk.R;
import ai.galbevel.aidoorsdk.network.bean.DoorPwdResponse;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class ItemEntrancePwdLayoutBindingImpl extends ItemEntrancePwdLayoutBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Gives each view that is found only by id a fixed slot from 2 to 8 in the bindings array.
        // Slot 0 is the root and slot 1 is homeTv, which is found by its binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageView22, 2);
        sViewsWithIds.put(R.id.current_pwd_hint, 3);
        sViewsWithIds.put(R.id.pwd_tv, 4);
        sViewsWithIds.put(R.id.change_pwd_tv, 5);
        sViewsWithIds.put(R.id.time_hint_rl, 6);
        sViewsWithIds.put(R.id.time_hint_str, 7);
        sViewsWithIds.put(R.id.time_hint_close, 8);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemEntrancePwdLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Nine slots cover the root, homeTv and the seven views mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemEntrancePwdLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed in the base constructor's parameter order, not in slot order: for
        // example, slot 5 becomes changePwdTv and slot 1 becomes homeTv. Zero local fields means
        // nothing is observed.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (ai.galbevel.aidoorsdk.customui.GmPwdTextView) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        this.homeTv.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Queues the first bind. With no response set yet, homeTv gets null text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 passes the 0x3 mask in executeBindings, so the community name is written
                // again after any full invalidation.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // entrancepwd is the only variable in this layout. Any other id returns false.
        if (BR.entrancepwd == variableId) {
            setEntrancepwd((DoorPwdResponse) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEntrancepwd(DoorPwdResponse Entrancepwd) {
        this.mEntrancepwd = Entrancepwd;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.entrancepwd);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a set that arrives mid-bind
            // leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String entrancepwdCommunityName = null;
        ai.galbevel.aidoorsdk.network.bean.DoorPwdResponse entrancepwd = mEntrancepwd;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null response gives a null name, which clears homeTv's text.
                if (entrancepwd != null) {
                    // read entrancepwd.community_name
                    entrancepwdCommunityName = entrancepwd.getCommunity_name();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.homeTv, entrancepwdCommunityName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): entrancepwd
        flag 1 (0x2L): null
    flag mapping end*/
}
