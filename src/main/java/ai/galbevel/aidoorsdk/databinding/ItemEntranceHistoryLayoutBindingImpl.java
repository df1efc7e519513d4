/*
 * Binds an open-record bean to two text views. setRecord stores the bean, sets dirty bit 1 and
 * requests a rebind; invalidateAll sets bit 2; executeBindings takes and clears the flags, then,
 * if either bit is set, writes the bean's open time and address to the text views.
 */
package ai.galbevel.aidoorsdk.databinding;

import ai.galbevel.aidoorsdk.network.bean.VisitorResponse;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ItemEntranceHistoryLayoutBindingImpl extends ItemEntranceHistoryLayoutBinding {

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView openTimeTv;
    @NonNull
    public final TextView addressTv;

    /**
     * Bit 1 marks a new record and bit 2 a full invalidation; -1 sets both, so the first
     * executeBindings always writes the texts.
     */
    public long mDirtyFlags = -1L;

    public ItemEntranceHistoryLayoutBindingImpl(@NonNull DataBindingComponent component, @NonNull View view) {
        // No id map is passed, so the 3-slot array holds the root at 0 and the two text views at 1
        // and 2, as the constructor reads them.
        this(component, view, ViewDataBinding.mapBindings(component, view, 3, null, null));
    }

    public ItemEntranceHistoryLayoutBindingImpl(DataBindingComponent component, View root, Object[] views) {
        super(component, root, 0);
        this.rootLayout = (ConstraintLayout) views[0];
        this.rootLayout.setTag(null);
        this.openTimeTv = (TextView) views[1];
        this.openTimeTv.setTag(null);
        this.addressTv = (TextView) views[2];
        this.addressTv.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing the flags in one locked step means a setRecord during the text
            // writes sets a fresh bit and gets its own rebind.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        VisitorResponse.OpenRecordListBean record = this.record;
        String recordOpenTime = null;
        String recordAddress = null;
        // Worked case: after invalidateAll alone the flags are 2, and 2 & 3 is 2, so the texts are
        // rewritten; a zero value skips all writes.
        if ((dirtyFlags & 3L) != 0) {
            // A null record leaves both strings null, and null is what setText receives for both
            // views.
            if (record != null) {
                // read record.open_time
                recordOpenTime = record.getOpen_time();
                // read record.address
                recordAddress = record.getAddress();
            }

            TextViewBindingAdapter.setText(this.openTimeTv, recordOpenTime);
            TextViewBindingAdapter.setText(this.addressTv, recordAddress);
        }
    }

    @Override
    public boolean onFieldChange(int variableId, Object object, int fieldId) {
        switch (variableId) {
            case 0:
                return false;
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean isSet = true;
        switch (variableId) {
            // Only id 7 is accepted; the cast throws ClassCastException if the value is not an
            // OpenRecordListBean, while null passes through.
            case 7:
                this.setRecord((VisitorResponse.OpenRecordListBean) value);
                break;
            default:
                isSet = false;
        }
        return isSet;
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

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    public void setRecord(@Nullable VisitorResponse.OpenRecordListBean record) {
        this.record = record;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(7);
        super.requestRebind();
    }
}
