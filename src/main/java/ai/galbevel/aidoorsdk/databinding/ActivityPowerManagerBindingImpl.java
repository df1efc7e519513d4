/*
 * Builds the concrete binding for the eleven-view layout: viewIdMap assigns slots 1 to 11,
 * mapBindings fills a 12-slot array from the view tree, and the array constructor casts slots into
 * the base constructor and keeps slot 0 as rootLayout. A dirty flag guarded by the instance lock
 * holds pending state; invalidateAll sets it and requests a rebind, executeBindings clears it,
 * hasPendingBindings tests it.
 */
package ai.galbevel.aidoorsdk.databinding;

import ai.galbevel.aidoorsdk.R;
import ai.galbevel.aidoorsdk.customui.CommonTitleBar;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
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

public class ActivityPowerManagerBindingImpl extends ActivityPowerManagerBinding {

    /**
     * R.id.ok_finish_btn maps to 11, so views[11] is cast to Button; the cast fails with
     * ClassCastException if that view is of another type.
     */
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.status_bar_view, 1);
        viewIdMap.put(R.id.commonTitleBar2, 2);
        viewIdMap.put(R.id.no_data_cl, 3);
        viewIdMap.put(R.id.imageView19, 4);
        viewIdMap.put(R.id.has_data_cl, 5);
        viewIdMap.put(R.id.house_name_tv, 6);
        viewIdMap.put(R.id.relativeLayout2, 7);
        viewIdMap.put(R.id.manager_change_rv, 8);
        viewIdMap.put(R.id.power_hint_tv, 9);
        viewIdMap.put(R.id.bottom_ll, 10);
        viewIdMap.put(R.id.ok_finish_btn, 11);
    }

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * -1 reports pending work from creation until executeBindings zeroes it.
     */
    public long mDirtyFlags = -1L;

    public ActivityPowerManagerBindingImpl(@NonNull DataBindingComponent component, @NonNull View view) {
        // 12 slots cover the root at 0 and the highest mapped slot, 11.
        this(component, view, ViewDataBinding.mapBindings(component, view, 12, null,
                viewIdMap));
    }

    public ActivityPowerManagerBindingImpl(DataBindingComponent component, View root, Object[] views) {
        super(component, root, 0, (LinearLayout) views[10], (CommonTitleBar) views[2],
                (ConstraintLayout) views[5], (TextView) views[6], (ImageView) views[4],
                (RecyclerView) views[8], (ConstraintLayout) views[3], (Button) views[11],
                (TextView) views[9], (RelativeLayout) views[7], (View) views[1]);
        // Slot 0 is the root; invalidateAll runs last so the first rebind follows the base fields
        // and root tag.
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

    /**
     * No fields are observed, so every change index returns false.
     */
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
