/*
 * Connects the face-entering layout to its click target. setClick stores the activity and sets a
 * dirty bit, and the next rebind pass turns that activity into a click listener on the reset
 * button. Two bits drive the cycle: 0x1 for a new click value and 0x2 for a full refresh.
 * executeBindings takes and clears both under a lock and acts when either is set. One listener
 * object is kept and re-pointed at whatever activity is current, so repeated passes do not
 * allocate new ones.
 */
package ai.galbevel.aidoorsdk.databinding;

import ai.galbevel.aidoorsdk.BR;
import ai.galbevel.aidoorsdk.R;
import ai.galbevel.aidoorsdk.customui.CommonTitleBar;
import ai.galbevel.aidoorsdk.face.FaceEnteringActivity;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import v2.ClickTracker;

public class ActivityFaceEnteringBindingImpl extends ActivityFaceEnteringBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 2 through 9 come from ids. Slot 1 is absent here because the reset button carries
        // a binding expression and is found by its tag instead.
        sViewsWithIds.put(R.id.status_bar_view, 2);
        sViewsWithIds.put(R.id.face_enter_bar, 3);
        sViewsWithIds.put(R.id.face_enter_cl, 4);
        sViewsWithIds.put(R.id.face_hint_rl, 5);
        sViewsWithIds.put(R.id.old_face_iv, 6);
        sViewsWithIds.put(R.id.textView3, 7);
        sViewsWithIds.put(R.id.mLine, 8);
        sViewsWithIds.put(R.id.belong_house_rv, 9);
    }
    @NonNull
    private final ConstraintLayout mboundView0;
    @Nullable
    private OnClickListenerImpl mClickOnClickAndroidViewViewOnClickListener;

    public ActivityFaceEnteringBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root at 0, the reset button at 1 and the eight id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityFaceEnteringBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[9]
            , (CommonTitleBar) bindings[3]
            , (ConstraintLayout) bindings[4]
            , (RelativeLayout) bindings[5]
            , (View) bindings[8]
            , (ImageView) bindings[6]
            , (TextView) bindings[1]
            , (View) bindings[2]
            , (TextView) bindings[7]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // The root and the reset button were both located through tags during mapping, and both
        // tags are cleared once mapping is done.
        this.mboundView0.setTag(null);
        this.resetFaceBtn.setTag(null);
        setRootTag(root);
        // Starts with only the 0x2 bit, so the first pass runs even if setClick is never called;
        // in that case it sets a null listener on the button.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.click == variableId) {
            // Throws ClassCastException if the value is not a FaceEnteringActivity; any other id
            // makes the method return false, so callers can tell the variable is unknown.
            setClick((FaceEnteringActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable FaceEnteringActivity Click) {
        this.mClick = Click;
        synchronized(this) {
            // OR keeps any pending full-refresh bit; right after construction the mask goes from
            // 0x2 to 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Tells property listeners that click changed, then schedules a rebind so the new value
        // reaches the button.
        notifyPropertyChanged(BR.click);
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
            // Copies and resets the mask in one locked step, so a setClick arriving mid-pass sets
            // a fresh bit and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FaceEnteringActivity click = mClick;
        View.OnClickListener androidViewViewOnClickListener = null;
        // 0x3 covers both bits, a new click value or a full refresh. For example, with mask 0x2
        // and click still null, the listener stays null and the button's listener is cleared.
        if ((dirtyFlags & 0x3L) != 0) {
                // For a non-null click the cached listener is created on first use and reused
                // after that; setValue re-points it at the activity and returns it.
                if (click != null) {
                    // read click::onClick
                    androidViewViewOnClickListener = (((mClickOnClickAndroidViewViewOnClickListener == null) ? (mClickOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mClickOnClickAndroidViewViewOnClickListener).setValue(click));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Runs under the same condition as above, so a null click also removes any earlier
            // listener from the button.
            this.resetFaceBtn.setOnClickListener(androidViewViewOnClickListener);
        }
    }
    /**
     * Static, so it holds no reference to the binding, only to the activity given through
     * setValue.
     */
    public static class OnClickListenerImpl implements View.OnClickListener{
        private FaceEnteringActivity value;
        public OnClickListenerImpl setValue(FaceEnteringActivity value) {
            this.value = value;
            // Returning null for a null value lets the caller pass the result straight to
            // setOnClickListener and clear the handler.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // report the click before handing it to the activity
            ClickTracker.onClick(arg0);
            // Forwards the tapped view to the activity's onClick; value is non-null here because a
            // null value makes setValue return null, so the listener is never installed.
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): click
        flag 1 (0x2L): null
    flag mapping end*/
}
