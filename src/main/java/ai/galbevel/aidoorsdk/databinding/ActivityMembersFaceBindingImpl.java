/*
 * Supplies the concrete binding for the eight-view layout: viewIdMap assigns slots 1 to 8,
 * mapBindings fills a 9-slot array, and the array constructor casts slots into the base
 * constructor and keeps slot 0 as rootLayout. A lock-guarded dirty flag records pending work, set
 * by invalidateAll with a rebind request and cleared by executeBindings.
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

public class ActivityMembersFaceBindingImpl extends ActivityMembersFaceBinding {

    /**
     * R.id.add_members_cl maps to 4, which is why views[4] is the first view argument in the
     * constructor.
     */
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.status_bar_view, 1);
        viewIdMap.put(R.id.commonTitleBar38, 2);
        viewIdMap.put(R.id.houseNametv, 3);
        viewIdMap.put(R.id.add_members_cl, 4);
        viewIdMap.put(R.id.imageView2, 5);
        viewIdMap.put(R.id.textView2, 6);
        viewIdMap.put(R.id.members_rl, 7);
        viewIdMap.put(R.id.members_rv, 8);
    }

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * -1 keeps hasPendingBindings true until the first executeBindings.
     */
    public long mDirtyFlags = -1L;

    public ActivityMembersFaceBindingImpl(@NonNull DataBindingComponent component, @NonNull View view) {
        // 9 slots hold the root at 0 and the eight mapped views at 1 to 8.
        this(component, view, ViewDataBinding.mapBindings(component, view, 9, null, viewIdMap));
    }

    public ActivityMembersFaceBindingImpl(DataBindingComponent component, View root, Object[] views) {
        super(component, root, 0, (ConstraintLayout) views[4], (CommonTitleBar) views[2],
                (TextView) views[3], (ImageView) views[5], (RelativeLayout) views[7],
                (RecyclerView) views[8], (View) views[1], (TextView) views[6]);
        // invalidateAll comes after rootLayout and the root tag are set, so the first requested
        // rebind runs on a fully built binding.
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
     * No fields are observed, so every change reports false and requests no rebind.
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
