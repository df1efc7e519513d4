/*
 * Builds the concrete binding: viewIdMap gives each layout view id a slot,
 * ViewDataBinding.mapBindings fills a 29-slot array from the view tree, and the array constructor
 * casts the slots into the base constructor. One dirty-flag field, guarded by the instance lock,
 * records pending work; invalidateAll sets it and requests a rebind, executeBindings clears it and
 * hasPendingBindings tests it. With no layout variables, a rebind only resets the flag.
 */
package ai.galbevel.aidoorsdk.databinding;

import ai.galbevel.aidoorsdk.R;
import ai.galbevel.aidoorsdk.customui.CommonTitleBar;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivityAddMemFaceBindingImpl extends ActivityAddMemFaceBinding {

    /**
     * Slot 0 is left out because it holds the root layout; for example R.id.address_tv maps to 18,
     * which is why views[18] is passed as addressTv.
     */
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.status_bar_view, 1);
        viewIdMap.put(R.id.commonTitleBar40, 2);
        viewIdMap.put(R.id.idinfo_cl, 3);
        viewIdMap.put(R.id.textView119, 4);
        viewIdMap.put(R.id.identity_hint_tv, 5);
        viewIdMap.put(R.id.identity_tv, 6);
        viewIdMap.put(R.id.nameinfo_cl, 7);
        viewIdMap.put(R.id.textView121, 8);
        viewIdMap.put(R.id.textView122, 9);
        viewIdMap.put(R.id.member_name_et, 10);
        viewIdMap.put(R.id.clear_name_iv, 11);
        viewIdMap.put(R.id.phoneinfo_cl, 12);
        viewIdMap.put(R.id.textView123, 13);
        viewIdMap.put(R.id.phone_hint_iv, 14);
        viewIdMap.put(R.id.mobile_et, 15);
        viewIdMap.put(R.id.familyinfo_cl, 16);
        viewIdMap.put(R.id.textView124, 17);
        viewIdMap.put(R.id.address_tv, 18);
        viewIdMap.put(R.id.starttime_cl, 19);
        viewIdMap.put(R.id.textView126, 20);
        viewIdMap.put(R.id.start_hint_tv, 21);
        viewIdMap.put(R.id.start_tv, 22);
        viewIdMap.put(R.id.endtime_cl, 23);
        viewIdMap.put(R.id.textView128, 24);
        viewIdMap.put(R.id.end_hint_tv, 25);
        viewIdMap.put(R.id.end_tv, 26);
        viewIdMap.put(R.id.bottom_btn_cl, 27);
        viewIdMap.put(R.id.take_face_btn, 28);
    }

    /**
     * -1 sets every bit, so the binding reports pending work from creation until the first
     * executeBindings.
     */
    public long mDirtyFlags = -1L;

    public ActivityAddMemFaceBindingImpl(@NonNull DataBindingComponent component, @NonNull View view) {
        // The count 29 must exceed the highest slot in viewIdMap, 28, so the array can hold every
        // mapped view.
        this(component, view, ViewDataBinding.mapBindings(component, view, 29, null, viewIdMap));
    }

    public ActivityAddMemFaceBindingImpl(DataBindingComponent component, View root, Object[] views) {
        // Each cast must match the real view at its slot; changing a slot in viewIdMap without
        // changing the index here passes the wrong view or throws ClassCastException.
        super(component, root, 0, (ConstraintLayout) views[0], (TextView) views[18],
                (ConstraintLayout) views[27], (ImageView) views[11], (CommonTitleBar) views[2],
                (TextView) views[25], (TextView) views[26], (ConstraintLayout) views[23],
                (ConstraintLayout) views[16], (TextView) views[5], (TextView) views[6],
                (ConstraintLayout) views[3], (EditText) views[10], (EditText) views[15],
                (ConstraintLayout) views[7], (ImageView) views[14], (ConstraintLayout) views[12],
                (TextView) views[21], (TextView) views[22], (ConstraintLayout) views[19],
                (View) views[1], (TextView) views[28], (TextView) views[4], (TextView) views[8],
                (TextView) views[9], (TextView) views[13], (TextView) views[17],
                (TextView) views[20], (TextView) views[24]);
        // The root's tag is cleared, the root is then tagged with this binding, and invalidateAll
        // runs last so the first rebind is requested only after every view reference is set.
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
