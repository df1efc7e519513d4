/*
 * Provides the concrete binding: viewIdMap gives each view id a slot, mapBindings fills a 16-slot
 * array from the view tree, and the array constructor casts slots into the base constructor and
 * keeps slot 0 as rootLayout. A dirty flag guarded by the instance lock tracks pending work:
 * invalidateAll sets it and requests a rebind, executeBindings clears it and hasPendingBindings
 * tests it.
 */
package ai.galbevel.aidoorsdk.databinding;

import ai.galbevel.aidoorsdk.R;
import ai.galbevel.aidoorsdk.customui.CommonTitleBar;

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

public class ActivityFaceManagerBindingImpl extends ActivityFaceManagerBinding {

    /**
     * Slots run from 1 to 15; R.id.add_members_cl maps to 11, so views[11] is the first view
     * handed to the base constructor.
     */
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.status_bar_view, 1);
        viewIdMap.put(R.id.commonTitleBar37, 2);
        viewIdMap.put(R.id.my_face_cl, 3);
        viewIdMap.put(R.id.is_addface_tv, 4);
        viewIdMap.put(R.id.more_house_cl, 5);
        viewIdMap.put(R.id.textView117, 6);
        viewIdMap.put(R.id.members_face_rl, 7);
        viewIdMap.put(R.id.members_face_rv, 8);
        viewIdMap.put(R.id.single_house_cl, 9);
        viewIdMap.put(R.id.houseNametv, 10);
        viewIdMap.put(R.id.add_members_cl, 11);
        viewIdMap.put(R.id.imageView2, 12);
        viewIdMap.put(R.id.textView2, 13);
        viewIdMap.put(R.id.members_rl, 14);
        viewIdMap.put(R.id.members_rv, 15);
    }

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * -1 marks the binding pending from creation until the first executeBindings sets it to zero.
     */
    public long mDirtyFlags = -1L;

    public ActivityFaceManagerBindingImpl(@NonNull DataBindingComponent component, @NonNull View view) {
        // The count 16 covers the root at slot 0 plus the highest mapped slot, 15.
        this(component, view, ViewDataBinding.mapBindings(component, view, 16, null,
                viewIdMap));
    }

    public ActivityFaceManagerBindingImpl(DataBindingComponent component, View root, Object[] views) {
        super(component, root, 0, (ConstraintLayout) views[11], (CommonTitleBar) views[2],
                (TextView) views[10], (ImageView) views[12], (TextView) views[4],
                (RelativeLayout) views[7], (RecyclerView) views[8], (RelativeLayout) views[14],
                (RecyclerView) views[15], (ConstraintLayout) views[5],
                (ConstraintLayout) views[3], (ConstraintLayout) views[9], (View) views[1],
                (TextView) views[6], (TextView) views[13]);
        // The root comes from slot 0, which viewIdMap never names; its tag is cleared before
        // setRootTag marks it with this binding, and invalidateAll runs last so the first rebind
        // follows full setup.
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
