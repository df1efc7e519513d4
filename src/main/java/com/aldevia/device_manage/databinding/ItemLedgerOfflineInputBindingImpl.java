/*
 * Binds an offline ledger device record and its base info onto one list item: a notice icon and
 * six text views. Each setter stores its object, sets one dirty bit (0x1 for the device, 0x2 for
 * the info) and asks for a rebind. executeBindings later reads and clears the bits under the
 * object lock and refreshes only the views fed by the changed object. Bit 0x4 marks a full refresh
 * and falls inside both masks, so invalidateAll redraws every view. The device feeds the icon,
 * category and QR code texts; the info feeds the title, grid, space and supply texts.
 */
package com.aldevia.device_manage.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.aldevia.device_manage.BR;
import com.aldevia.device_manage.R;
import com.aldevia.device_manage.binding.ViewBindingAdapter;
import com.aldevia.device_manage.ui.ledger.model.LedgerDbDevice;
import com.aldevia.device_manage.ui.ledger.model.LedgerDevice;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class ItemLedgerOfflineInputBindingImpl extends ItemLedgerOfflineInputBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final ConstraintLayout mboundView0;

    public ItemLedgerOfflineInputBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: index 0 is the root ConstraintLayout and 1 to 7 are the bound views; with
        // no id table, every view is found through its binding tag in the layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemLedgerOfflineInputBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each view's slot is fixed by the layout, and the parent constructor takes the views in
        // its own parameter order, so the slots are passed out of sequence; slot 1 is the only
        // ImageView.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[7]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[6]
            );
        // The layout's binding tags are only needed by mapBindings, so each bound view has its tag
        // cleared once it is held.
        this.ivNotice.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDeviceType.setTag(null);
        this.tvGridLocation.setTag(null);
        this.tvLocationSupply.setTag(null);
        this.tvQrCodeNum.setTag(null);
        this.tvSpaceLocation.setTag(null);
        this.tvTitle.setTag(null);
        // Links the root view to this binding so the data binding library can find the binding
        // from the view later.
        setRootTag(root);
        // Starts with a full refresh, so the first pass fills every view even if no variable has
        // been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than OR-ing them: 0x4 alone passes both masks (0x4 &
                // 0x5 and 0x4 & 0x6 are both non-zero), so both view groups are redrawn.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still due; the all-ones starting value is narrowed to
            // 0x4 by the constructor's invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // A value of the wrong type fails the cast with ClassCastException; an unknown id returns
        // false and changes nothing.
        if (BR.ledgerDevice == variableId) {
            setLedgerDevice((com.aldevia.device_manage.ui.ledger.model.LedgerDbDevice) variable);
        }
        else if (BR.ledgerDeviceInfo == variableId) {
            setLedgerDeviceInfo((com.aldevia.device_manage.ui.ledger.model.LedgerDevice.DeviceBaseInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLedgerDevice(@Nullable LedgerDbDevice LedgerDevice) {
        this.mLedgerDevice = LedgerDevice;
        // The lock guards mDirtyFlags against executeBindings, which reads it and sets it back to
        // zero.
        synchronized(this) {
            // Bit 0x1 lies in mask 0x5 only, so a new device redraws the icon, category and QR
            // code texts and leaves the info texts as they were.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.aldevia.device_manage.BR.ledgerDevice);
        super.requestRebind();
    }
    @Override
    public void setLedgerDeviceInfo(@Nullable LedgerDevice.DeviceBaseInfo LedgerDeviceInfo) {
        this.mLedgerDeviceInfo = LedgerDeviceInfo;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.aldevia.device_manage.BR.ledgerDeviceInfo);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and zeroing under the lock means a setter that runs during this pass sets a
        // fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LedgerDbDevice ledgerDevice = mLedgerDevice;
        LedgerDevice.DeviceBaseInfo ledgerDeviceInfo = mLedgerDeviceInfo;
        boolean ledgerDeviceStatusEquals3 = false;
        java.lang.String ledgerDeviceDqNo = null;
        boolean ledgerDeviceDqNoIsEmpty = false;
        java.lang.String deviceTypeText = null;
        java.lang.String ledgerDeviceInfoGridName = null;
        java.lang.String ledgerDeviceInfoDeviceName = null;
        boolean ledgerDeviceInfoGridNameIsEmpty = false;
        java.lang.String spaceLocationText = null;
        java.lang.String locationSupplyText = null;
        java.lang.String qrCodeNumText = null;
        java.lang.String gridLocationText = null;

        if ((dirtyFlags & 0x5L) != 0) {
            int ledgerDeviceStatus = 0;
            java.lang.String ledgerDeviceDtName = null;
            // A null device leaves the status at 0 and both strings null, so the icon gets false
            // and the QR code line takes the placeholder.
            if (ledgerDevice != null) {
                ledgerDeviceStatus = ledgerDevice.getStatus();
                ledgerDeviceDqNo = ledgerDevice.getDqNo();
                ledgerDeviceDtName = ledgerDevice.getDtName();
            }
            // Only status 3 passes true to the icon's visibility adapter; for example, status 2
            // gives false.
            ledgerDeviceStatusEquals3 = ledgerDeviceStatus == 3;
            ledgerDeviceDqNoIsEmpty = TextUtils.isEmpty(ledgerDeviceDqNo);
            // The category prefix comes from the view's resources, so it follows the app's current
            // resource configuration.
            deviceTypeText = tvDeviceType.getResources().getString(R.string.ledger_device_category) + ledgerDeviceDtName;
            if((dirtyFlags & 0x5L) != 0) {
                if(ledgerDeviceDqNoIsEmpty) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            java.lang.String ledgerDeviceInfoSpaceName = null;
            java.lang.String ledgerDeviceInfoSpaceDesc = null;
            if (ledgerDeviceInfo != null) {
                ledgerDeviceInfoGridName = ledgerDeviceInfo.gridName;
                ledgerDeviceInfoSpaceName = ledgerDeviceInfo.spaceName;
                ledgerDeviceInfoSpaceDesc = ledgerDeviceInfo.spaceDesc;
                ledgerDeviceInfoDeviceName = ledgerDeviceInfo.deviceName;
            }
            // TextUtils.isEmpty treats null and "" alike, so a missing grid name and a blank one
            // both select the fallback text below.
            ledgerDeviceInfoGridNameIsEmpty = TextUtils.isEmpty(ledgerDeviceInfoGridName);
            spaceLocationText = tvSpaceLocation.getResources().getString(R.string.ledger_space_location) + ledgerDeviceInfoSpaceName;
            locationSupplyText = tvLocationSupply.getResources().getString(R.string.ledger_location_supply) + ledgerDeviceInfoSpaceDesc;
            if((dirtyFlags & 0x6L) != 0) {
                if(ledgerDeviceInfoGridNameIsEmpty) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // an empty QR code number falls back to the placeholder text
            java.lang.String qrCodeNum = ledgerDeviceDqNoIsEmpty ? tvQrCodeNum.getResources().getString(R.string.ledger_dev_and) : ledgerDeviceDqNo;
            qrCodeNumText = tvQrCodeNum.getResources().getString(R.string.ledger_qr_code_num) + qrCodeNum;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Example: gridName "" selects the ledger_dev_and text, so the view shows the grid
            // prefix followed by that text; gridName "A3" shows the prefix followed by "A3".
            java.lang.String gridName = ledgerDeviceInfoGridNameIsEmpty ? tvGridLocation.getResources().getString(R.string.ledger_dev_and) : ledgerDeviceInfoGridName;
            gridLocationText = tvGridLocation.getResources().getString(R.string.ledger_grid_location) + gridName;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Visibility is set only when the device bit or the full-refresh bit is set, so a
            // change to the info alone leaves the icon untouched.
            ViewBindingAdapter.setViewVisible(this.ivNotice, ledgerDeviceStatusEquals3);
            TextViewBindingAdapter.setText(this.tvDeviceType, deviceTypeText);
            TextViewBindingAdapter.setText(this.tvQrCodeNum, qrCodeNumText);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.tvGridLocation, gridLocationText);
            TextViewBindingAdapter.setText(this.tvLocationSupply, locationSupplyText);
            TextViewBindingAdapter.setText(this.tvSpaceLocation, spaceLocationText);
            // The title gets the raw device name with no prefix; when the info object is null it
            // receives null.
            TextViewBindingAdapter.setText(this.tvTitle, ledgerDeviceInfoDeviceName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
