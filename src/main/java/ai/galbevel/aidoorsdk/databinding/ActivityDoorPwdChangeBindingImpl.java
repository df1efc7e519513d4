/*
 * Concrete binding for the password-change screen that routes clicks on resetPwd and savePwd to
 * the DoorPwdChangeActivity given through setClick. setClick, directly or through setVariable with
 * BR.click, sets dirty bit 0x1 and requests a rebind; invalidateAll sets 0x2. executeBindings
 * takes and clears the flags under the lock. When either bit is set, it wraps the activity in one
 * cached OnClickListenerImpl and puts it on both views, or puts null on both when the activity is
 * null. Each click goes to ClickTracker first and then to the activity's onClick.
 */
package ai.galbevel.aidoorsdk.databinding;

import ai.galbevel.aidoorsdk.BR;
import ai.galbevel.aidoorsdk.R;
import ai.galbevel.aidoorsdk.pwd.DoorPwdChangeActivity;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import v2.ClickTracker;

public class ActivityDoorPwdChangeBindingImpl extends ActivityDoorPwdChangeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Created on the first rebind with a non-null activity and reused afterwards; only its target
     * activity is replaced.
     */
    @Nullable
    private OnClickListenerImpl mClickOnClickAndroidViewViewOnClickListener;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 and 2 (resetPwd and savePwd) have no entry here; mapBindings fills them from the
        // views' binding tags, which the constructor then clears.
        sViewsWithIds.put(R.id.status_bar_view, 3);
        sViewsWithIds.put(R.id.door_pwd_change_bar, 4);
        sViewsWithIds.put(R.id.door_pwd_change_home, 5);
        sViewsWithIds.put(R.id.textView99, 6);
        sViewsWithIds.put(R.id.chenged_tv, 7);
    }

    public ActivityDoorPwdChangeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root, the two tagged buttons and the five views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityDoorPwdChangeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ai.galbevel.aidoorsdk.customui.CodeEditText) bindings[7]
            , (ai.galbevel.aidoorsdk.customui.CommonTitleBar) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the binding tags on the two buttons once they are mapped.
        this.resetPwd.setTag(null);
        this.savePwd.setTag(null);
        setRootTag(root);
        // Sets 0x2, so the first executeBindings assigns listeners even if setClick has not been
        // called yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 drops any pending 0x1, which is harmless because either bit
                // triggers the same listener work.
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
        // Only BR.click is recognised; any other id returns false, so the caller can tell the
        // variable was not taken. A value of the wrong type throws ClassCastException at the cast.
        if (BR.click == variableId) {
            setClick((DoorPwdChangeActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable DoorPwdChangeActivity Click) {
        // The field is written before the flag is raised, so the next executeBindings reads the
        // new activity.
        this.mClick = Click;
        synchronized(this) {
            // OR keeps a pending 0x2 from invalidateAll.
            mDirtyFlags |= 0x1L;
        }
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
            // Copying and clearing the flags in one locked step means a setClick that arrives
            // during this pass raises a fresh flag and triggers another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Stays null when no activity is set, which removes the listeners from both buttons below.
        OnClickListenerImpl clickAndroidViewViewOnClickListenerm = null;
        ai.galbevel.aidoorsdk.pwd.DoorPwdChangeActivity click = mClick;

        // 0x3 tests both bits: after the constructor the flags are 0x2, and a later setClick makes
        // them 0x1 or 0x3; every one of these cases enters here.
        if ((dirtyFlags & 0x3L) != 0) {
            if (click != null) {
                // reuse the cached listener, creating it on first use
                if (mClickOnClickAndroidViewViewOnClickListener == null) {
                    mClickOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                // setValue returns the same cached instance for a non-null activity, so listeners
                // already on the views start calling the new activity at once.
                clickAndroidViewViewOnClickListenerm = mClickOnClickAndroidViewViewOnClickListener.setValue(click);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both buttons share one listener; the activity tells them apart by the view passed to
            // onClick.
            this.resetPwd.setOnClickListener(clickAndroidViewViewOnClickListenerm);
            this.savePwd.setOnClickListener(clickAndroidViewViewOnClickListenerm);
        }
    }

    /**
     * A static nested class, so the listener keeps only the activity and no reference to the
     * binding.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private DoorPwdChangeActivity value;

        public OnClickListenerImpl setValue(DoorPwdChangeActivity value) {
            this.value = value;
            // A null activity gives back a null listener, which leaves the caller with nothing to
            // attach.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // The tracker sees the click before the activity handles it. value is non-null here
            // because executeBindings calls setValue only with a non-null activity.
            ClickTracker.onClick(view);
            this.value.onClick(view);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Click
        flag 1 (0x2L): null
    flag mapping end*/
}
