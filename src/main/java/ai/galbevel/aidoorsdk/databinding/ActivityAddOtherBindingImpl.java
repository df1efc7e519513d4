/*
 * Connects the activity_add_other layout to an AddOtherActivity click handler. The constructor
 * finds all 43 views once with mapBindings, passes them to ActivityAddOtherBinding and calls
 * invalidateAll; setClick then sets a dirty flag and asks for a rebind. executeBindings reads and
 * clears the flags under the lock and attaches one reused OnClickListenerImpl, or null, to the
 * eleven clickable views, so each tap runs ClickTracker.onClick and then the handler's onClick.
 */
package ai.galbevel.aidoorsdk.databinding;

import ai.galbevel.aidoorsdk.BR;
import ai.galbevel.aidoorsdk.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import v2.ClickTracker;

public class ActivityAddOtherBindingImpl extends ActivityAddOtherBinding {

    /**
     * The layout has no included layouts to bind.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array; slots 12 to 42 are found by id,
        // while slots 0 to 11 hold the root and the views whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.status_bar_view, 12);
        sViewsWithIds.put(R.id.add_other_bar, 13);
        sViewsWithIds.put(R.id.name_rl, 14);
        sViewsWithIds.put(R.id.textView14, 15);
        sViewsWithIds.put(R.id.textView19, 16);
        sViewsWithIds.put(R.id.name_et, 17);
        sViewsWithIds.put(R.id.textView20, 18);
        sViewsWithIds.put(R.id.mobile_et, 19);
        sViewsWithIds.put(R.id.textView21, 20);
        sViewsWithIds.put(R.id.identity_et, 21);
        sViewsWithIds.put(R.id.identity_tv, 22);
        sViewsWithIds.put(R.id.textView12, 23);
        sViewsWithIds.put(R.id.no_dat_tv, 24);
        sViewsWithIds.put(R.id.id_card_front_cl, 25);
        sViewsWithIds.put(R.id.id_card_back_cl, 26);
        sViewsWithIds.put(R.id.idcard_rl, 27);
        sViewsWithIds.put(R.id.textView22, 28);
        sViewsWithIds.put(R.id.textView23, 29);
        sViewsWithIds.put(R.id.idcard_et, 30);
        sViewsWithIds.put(R.id.visitor_rl, 31);
        sViewsWithIds.put(R.id.textView24, 32);
        sViewsWithIds.put(R.id.visitor_addr_et, 33);
        sViewsWithIds.put(R.id.hint_tv_start, 34);
        sViewsWithIds.put(R.id.start_visit_tv, 35);
        sViewsWithIds.put(R.id.start_vistor_time_et, 36);
        sViewsWithIds.put(R.id.textView25, 37);
        sViewsWithIds.put(R.id.textView26, 38);
        sViewsWithIds.put(R.id.time_hint_tv, 39);
        sViewsWithIds.put(R.id.vistor_time_et, 40);
        sViewsWithIds.put(R.id.time_choose_hint_tv, 41);
        sViewsWithIds.put(R.id.bottom_btn_cl, 42);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private OnClickListenerImpl mClickOnClickAndroidViewViewOnClickListener;

    public ActivityAddOtherBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 43 is the slot count, one more than the highest slot, 42, used in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds));
    }
    private ActivityAddOtherBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are watched, which is why onFieldChange always returns
        // false. The casts must follow the parent constructor's parameter order; for example
        // bindings[13] fills addOtherBar and bindings[42] fills bottomBtnCl.
        super(bindingComponent, root, 0
            , (ai.galbevel.aidoorsdk.customui.CommonTitleBar) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[42]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[34]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.EditText) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (android.widget.TextView) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[22]
            , (android.widget.EditText) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.EditText) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[36]
            , (android.view.View) bindings[12]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[33]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.TextView) bindings[40]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            );
        // These views, slots 1 to 11, were located by their layout tags rather than by id; each
        // tag is cleared once the view is held in a field.
        this.clearBackIv.setTag(null);
        this.clearFrontIv.setTag(null);
        this.idCardBackIv.setTag(null);
        this.idCardFrontIv.setTag(null);
        this.identityRl.setTag(null);
        // Slot 0 is the layout root, kept privately rather than as a public field.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mobileRl.setTag(null);
        this.saveOtherInfo.setTag(null);
        this.timeStartChooseHintTv.setTag(null);
        this.updateFaceBtn.setTag(null);
        this.vistorStartTimeRl.setTag(null);
        this.vistorTimeRl.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // Replaces the all-ones start value of mDirtyFlags with 0x2, so the first executeBindings
        // runs the listener block even with no handler.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 1 forces a full rebind; executeBindings tests 0x3, so this flag alone
                // reapplies the listeners.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero flag means a rebind is queued that executeBindings has not yet
            // consumed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.click is handled; other ids return false so the caller can tell the variable was
        // not applied, and a value that is not an AddOtherActivity makes the cast throw
        // ClassCastException.
        if (BR.click == variableId) {
            setClick((ai.galbevel.aidoorsdk.face.AddOtherActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable ai.galbevel.aidoorsdk.face.AddOtherActivity Click) {
        this.mClick = Click;
        synchronized(this) {
            // Set under the lock because executeBindings reads and clears the flags there, so a
            // flag set during a bind is kept for the next pass.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that BR.click changed before the rebind is scheduled.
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
            // Snapshot then clear: flags set after this point start another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnClickListenerImpl clickOnClickListener = null;
        ai.galbevel.aidoorsdk.face.AddOtherActivity click = mClick;

        // Trace: after construction the flags are 0x2 and mClick is null, so clickOnClickListener
        // stays null and all eleven views lose their listener; after setClick(activity) the flags
        // hold 0x1, and the cached listener is pointed at activity and attached.
        if ((dirtyFlags & 0x3L) != 0) {
                if (click != null) {
                    // the listener instance is reused and rebound to the current click handler
                    if (mClickOnClickAndroidViewViewOnClickListener == null) {
                        mClickOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    // setValue returns the listener itself here because click is not null.
                    clickOnClickListener = mClickOnClickAndroidViewViewOnClickListener.setValue(click);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.clearBackIv.setOnClickListener(clickOnClickListener);
            this.clearFrontIv.setOnClickListener(clickOnClickListener);
            this.idCardBackIv.setOnClickListener(clickOnClickListener);
            this.idCardFrontIv.setOnClickListener(clickOnClickListener);
            this.identityRl.setOnClickListener(clickOnClickListener);
            this.mobileRl.setOnClickListener(clickOnClickListener);
            this.saveOtherInfo.setOnClickListener(clickOnClickListener);
            this.timeStartChooseHintTv.setOnClickListener(clickOnClickListener);
            this.updateFaceBtn.setOnClickListener(clickOnClickListener);
            this.vistorStartTimeRl.setOnClickListener(clickOnClickListener);
            this.vistorTimeRl.setOnClickListener(clickOnClickListener);

        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Replaced in place by setValue, so every view holding this instance follows the newest
         * handler.
         */
        private ai.galbevel.aidoorsdk.face.AddOtherActivity value;
        public OnClickListenerImpl setValue(ai.galbevel.aidoorsdk.face.AddOtherActivity value) {
            this.value = value;
            // Returning null for a null handler lets the caller remove listeners through the same
            // call.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Reports the click to ClickTracker before the handler runs.
            ClickTracker.onClick(arg0);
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
