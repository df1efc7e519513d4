/*
 * Concrete binding for activity_scan. It wires one shared click listener onto the back, flashlight
 * and pass-code image views, and each tap is forwarded to the bound ScanActivity's onClick.
 * setClick, or setVariable with BR.click, stores the target, raises dirty bit 0x1 and requests a
 * rebind; invalidateAll raises bit 0x2 instead. executeBindings takes and clears the flags under
 * the lock. If either bit is set, it points the three views at the cached listener, or at null
 * when no target is stored.
 */
package ai.galbevel.aidoorsdk.databinding;

import ai.galbevel.aidoorsdk.BR;
import ai.galbevel.aidoorsdk.R;
import ai.galbevel.aidoorsdk.scancode.view.ScanActivity;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import v2.ClickTracker;

public class ActivityScanBindingImpl extends ActivityScanBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts to resolve.
        sIncludes = null;
        // Only the five views without bindings are found by id, in slots 4 to 8. Slots 1 to 3 are
        // the three clickable image views, located through their binding tags instead, and slot 0
        // is the root, making 9 slots in all.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.status_bar_view, 4);
        sViewsWithIds.put(R.id.zxingview, 5);
        sViewsWithIds.put(R.id.textView33, 6);
        sViewsWithIds.put(R.id.textView18, 7);
        sViewsWithIds.put(R.id.textView4, 8);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private OnClickListenerImpl mClickOnClickAndroidViewViewOnClickListener;

    public ActivityScanBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the 9-slot array by id for slots 4 to 8 and by tag for the rest.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityScanBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow the parent's parameter order. Slots 1 to 3 are the three image views; slot
        // 7 is textView18 and slot 6 is textView33, not the reverse.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (View) bindings[4]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            , (TextView) bindings[8]
            , (ZXingView) bindings[5]
            );
        // Once captured, the tagged views and the root have their binding tags cleared so the tags
        // do not linger on the views.
        this.backLeftBtnIv.setTag(null);
        this.flashLight.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.passCodeIv.setTag(null);
        setRootTag(root);
        // Guarantees a first pass that installs the listeners, or clears them if click is still
        // null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit, kept apart from 0x1 (click changed). executeBindings
                // tests both together through the mask 0x3.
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
        // Returns false for any other id so the caller learns the variable does not belong to this
        // layout.
        if (BR.click == variableId) {
            setClick((ScanActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable ScanActivity Click) {
        // The value is stored before the flag is raised, so any rebind triggered afterwards reads
        // the new target.
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding's click property are told before the rebind is scheduled.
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
            // Copying and clearing under the lock means a setClick arriving mid-pass sets a fresh
            // bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The target is read once, so one pass uses a single consistent value.
        ScanActivity click = mClick;
        OnClickListenerImpl clickOnClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // Example: if setClick(activity) follows construction before the first pass, the
                // flags are 0x3. The mask matches and click is non-null, so the listener is
                // created once, and later passes only replace its value instead of allocating a
                // new one.
                if (click != null) {
                    // read click::onClick
                    if (mClickOnClickAndroidViewViewOnClickListener == null) {
                        mClickOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    mClickOnClickAndroidViewViewOnClickListener.value = click;
                    } else {
                        mClickOnClickAndroidViewViewOnClickListener.value = click;
                    }
                    clickOnClickAndroidViewViewOnClickListener = mClickOnClickAndroidViewViewOnClickListener;
                }
        }
        // When click is null the local listener stays null, and passing null strips any listener
        // the three views had.
        if ((dirtyFlags & 0x3L) != 0) {

            this.backLeftBtnIv.setOnClickListener(clickOnClickAndroidViewViewOnClickListener);
            this.flashLight.setOnClickListener(clickOnClickAndroidViewViewOnClickListener);
            this.passCodeIv.setOnClickListener(clickOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener{
        private ScanActivity value;
        @Override
        public void onClick(View arg0) {
            // value is non-null whenever this listener is attached, because executeBindings
            // installs it only after assigning a non-null click.
            ClickTracker.onClick(arg0);
            value.onClick(arg0);
        }

        /**
         * Returns null for a null value so the result could be passed directly to
         * setOnClickListener to clear it. executeBindings assigns the field directly and does not
         * call this method.
         */
        public OnClickListenerImpl setValue(ScanActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): click
        flag 1 (0x2L): null
    flag mapping end*/
}
