/*
 * Creates the concrete binding for the nineteen-view layout: viewIdMap assigns slots 1 to 19,
 * mapBindings fills a 20-slot array from the view tree, and the array constructor casts each slot
 * into the base constructor's fields and keeps slot 0 as rootLayout. A dirty flag under the
 * instance lock tracks whether a rebind is owed; invalidateAll sets it to 1 and schedules a
 * rebind, executeBindings resets it to zero, and no variable is bound.
 */
package ai.galbevel.aidoorsdk.databinding;

import ai.galbevel.aidoorsdk.R;
import ai.galbevel.aidoorsdk.customui.CommonTitleBar;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivityFaceShowBindingImpl extends ActivityFaceShowBinding {

    /**
     * R.id.time_tv maps to 11, so views[11] becomes the timeTv argument; a slot changed here must
     * be changed in the casts too.
     */
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.status_bar_view, 1);
        viewIdMap.put(R.id.face_show_bar, 2);
        viewIdMap.put(R.id.scrollView2, 3);
        viewIdMap.put(R.id.face_iv, 4);
        viewIdMap.put(R.id.member_hint_tv, 5);
        viewIdMap.put(R.id.member_info, 6);
        viewIdMap.put(R.id.member_name_tv, 7);
        viewIdMap.put(R.id.member_type_tv, 8);
        viewIdMap.put(R.id.time_hint_tv, 9);
        viewIdMap.put(R.id.time_cl, 10);
        viewIdMap.put(R.id.time_tv, 11);
        viewIdMap.put(R.id.relet_tv, 12);
        viewIdMap.put(R.id.relet_iv, 13);
        viewIdMap.put(R.id.address_hint_tv, 14);
        viewIdMap.put(R.id.address_info_rl, 15);
        viewIdMap.put(R.id.member_address_tv, 16);
        viewIdMap.put(R.id.bottom_btn_cl, 17);
        viewIdMap.put(R.id.delete_face_btn, 18);
        viewIdMap.put(R.id.reset_face_btn, 19);
    }

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Starting at -1 makes hasPendingBindings return true before any bind has run.
     */
    public long mDirtyFlags = -1L;

    public ActivityFaceShowBindingImpl(@NonNull DataBindingComponent component, @NonNull View view) {
        // 20 slots: the root at 0 plus slots 1 to 19 from viewIdMap.
        this(component, view, ViewDataBinding.mapBindings(component, view, 20, null,
                viewIdMap));
    }

    public ActivityFaceShowBindingImpl(DataBindingComponent component, View root, Object[] views) {
        // A slot holding a view of another type than its cast, such as a non-ScrollView at 3,
        // throws ClassCastException here.
        super(component, root, 0, (TextView) views[14], (ConstraintLayout) views[15],
                (ConstraintLayout) views[17], (TextView) views[18], (ImageView) views[4],
                (CommonTitleBar) views[2], (TextView) views[16], (TextView) views[5],
                (ConstraintLayout) views[6], (TextView) views[7], (TextView) views[8],
                (ImageView) views[13], (TextView) views[12], (TextView) views[19],
                (ScrollView) views[3], (View) views[1], (ConstraintLayout) views[10],
                (TextView) views[9], (TextView) views[11]);
        // Slot 0 is the root; invalidateAll is called after the base fields and rootLayout are
        // set, so the first rebind sees a complete binding.
        this.rootLayout = (ConstraintLayout) views[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int index, Object object, int variableId) {
        switch (index) {
            default:
                return false;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }
}
