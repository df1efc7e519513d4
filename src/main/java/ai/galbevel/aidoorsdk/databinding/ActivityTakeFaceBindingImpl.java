/*
 * Concrete binding for activity_take_face that only locates views: it maps the root and 26 views
 * with ids into a 27-slot array and hands them to ActivityTakeFaceBinding's constructor. The
 * layout declares no variables or expressions, so no observable is registered, setVariable stores
 * nothing, onFieldChange never reports a change and executeBindings just clears the dirty flags.
 * Its only state is mDirtyFlags, which starts as all ones, is set to 0x1 by invalidateAll and
 * drops to zero after each bind pass.
 */
package ai.galbevel.aidoorsdk.databinding;

import ai.galbevel.aidoorsdk.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityTakeFaceBindingImpl extends ActivityTakeFaceBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers are positions in the array mapBindings returns; slot 0 is left for the root
        // ConstraintLayout.
        sViewsWithIds.put(R.id.status_bar_view, 1);
        sViewsWithIds.put(R.id.common_title_layout, 2);
        sViewsWithIds.put(R.id.take_picture_cl, 3);
        sViewsWithIds.put(R.id.face_piture, 4);
        sViewsWithIds.put(R.id.face_hint_iv, 5);
        sViewsWithIds.put(R.id.take_pic_bottom_rl, 6);
        sViewsWithIds.put(R.id.take_tv_hint, 7);
        sViewsWithIds.put(R.id.take_picture, 8);
        sViewsWithIds.put(R.id.take_picture_after_cl, 9);
        sViewsWithIds.put(R.id.picture_iv, 10);
        sViewsWithIds.put(R.id.rotation_btn, 11);
        sViewsWithIds.put(R.id.reset_pic_btn, 12);
        sViewsWithIds.put(R.id.face_hint_cl, 13);
        sViewsWithIds.put(R.id.face_hint_left_iv, 14);
        sViewsWithIds.put(R.id.face_error_hint_tv, 15);
        sViewsWithIds.put(R.id.mLineview, 16);
        sViewsWithIds.put(R.id.constraintLayout17, 17);
        sViewsWithIds.put(R.id.retakePicture, 18);
        sViewsWithIds.put(R.id.ok_update, 19);
        sViewsWithIds.put(R.id.take_picture_success_cl, 20);
        sViewsWithIds.put(R.id.take_suc_cl, 21);
        sViewsWithIds.put(R.id.imageView21, 22);
        sViewsWithIds.put(R.id.textView100, 23);
        sViewsWithIds.put(R.id.textView3, 24);
        sViewsWithIds.put(R.id.belong_house_rv, 25);
        sViewsWithIds.put(R.id.ok_finish_btn, 26);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityTakeFaceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 slots: the root at index 0 plus the 26 ids listed above at indices 1 to 26.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private ActivityTakeFaceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields; views go in the superclass's parameter order, e.g. belongHouseRv
        // from slot 25 first and textView3 from slot 24 last.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[25]
            , (ai.galbevel.aidoorsdk.customui.CommonTitleBar) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (android.widget.TextView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[14]
            , (ai.galbevel.aidoorsdk.customui.camera.AutoFitTextureView) bindings[4]
            , (android.widget.ImageView) bindings[22]
            , (android.view.View) bindings[16]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[19]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[18]
            , (android.widget.ImageView) bindings[11]
            , (android.view.View) bindings[1]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.Button) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Only the root, kept as mboundView0, has its tag reset; the views found by id are left as
        // they are.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value keeps hasPendingBindings true until executeBindings runs; 0x1
                // is the only bit this binding sets.
                mDirtyFlags = 0x1L;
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
        // This layout has no variables, so the value is dropped and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable was registered, so there is never a field change to act on.
        return false;
    }

    @Override
    protected void executeBindings() {
        // With no expressions to evaluate, a bind pass only resets the flags so that
        // hasPendingBindings turns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
