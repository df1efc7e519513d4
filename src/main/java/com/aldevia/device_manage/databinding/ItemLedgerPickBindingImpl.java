/*
 * Fills the ledger pick item from a LedgerDevice and its DeviceBaseInfo. The two setters each mark
 * one dirty bit and request a rebind. executeBindings snapshots and clears the bits, then rebuilds
 * only the texts fed by the changed object. Bit 0x1 drives the category and QR code texts, bit 0x2
 * drives the title, grid, space and supply texts, and bit 0x4 from invalidateAll drives all of
 * them. The button is held but never written here.
 */
package com.aldevia.device_manage.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.aldevia.device_manage.BR;
import com.aldevia.device_manage.R;
import com.aldevia.device_manage.ui.ledger.model.LedgerDevice;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class ItemLedgerPickBindingImpl extends ItemLedgerPickBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The button has no binding tag, so mapBindings finds it by id and places it in slot 7,
        // after the six tagged views in slots 1 to 6.
        sViewsWithIds.put(R.id.btn_deal_task, 7);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public ItemLedgerPickBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root, slots 1 to 6 come from binding tags, and slot 7 comes from the id
        // table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemLedgerPickBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The button from slot 7 goes first because the parent constructor lists it first; the
        // text views follow in the parent's parameter order.
        super(bindingComponent, root, 0
            , (Button) bindings[7]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[6]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDeviceType.setTag(null);
        this.tvGridLocation.setTag(null);
        this.tvLocationSupply.setTag(null);
        this.tvQrCodeNum.setTag(null);
        this.tvSpaceLocation.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // A full refresh here fills every text even if the caller later sets only one of the two
        // variables.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 passes both masks 0x5 and 0x6, so the next pass rebuilds every text.
                mDirtyFlags = 0x4L;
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
        if (BR.ledgerDevice == variableId) {
            // A value of the wrong type throws ClassCastException in the cast; any other id
            // returns false.
            setLedgerDevice((com.aldevia.device_manage.ui.ledger.model.LedgerDevice) variable);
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
    public void setLedgerDevice(@Nullable LedgerDevice LedgerDevice) {
        this.mLedgerDevice = LedgerDevice;
        synchronized(this) {
            // 0x1 lies in mask 0x5 only: the category and QR code texts are rebuilt, and the info
            // texts keep their last values.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.aldevia.device_manage.BR.ledgerDevice);
        super.requestRebind();
    }
    @Override
    public void setLedgerDeviceInfo(@Nullable LedgerDevice.DeviceBaseInfo LedgerDeviceInfo) {
        this.mLedgerDeviceInfo = LedgerDeviceInfo;
        synchronized(this) {
            // 0x2 lies in mask 0x6 only, so just the title, grid, space and supply texts are
            // rebuilt.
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
        synchronized(this) {
            // Zeroing the shared flags inside the lock lets a setter that runs during this pass
            // mark a new bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.aldevia.device_manage.ui.ledger.model.LedgerDevice ledgerDevice = mLedgerDevice;
        com.aldevia.device_manage.ui.ledger.model.LedgerDevice.DeviceBaseInfo ledgerDeviceInfo = mLedgerDeviceInfo;
        boolean ledgerDeviceDqNoIsEmpty = false;
        java.lang.String ledgerDeviceDqNo = null;
        java.lang.String deviceTypeText = null;
        java.lang.String ledgerDeviceInfoGridName = null;
        java.lang.String ledgerDeviceInfoDeviceName = null;
        boolean ledgerDeviceInfoGridNameIsNull = false;
        java.lang.String spaceLocationText = null;
        java.lang.String locationSupplyText = null;
        java.lang.String gridLocationText = null;
        java.lang.String qrCodeNumText = null;

        if ((dirtyFlags & 0x5L) != 0) {
            java.lang.String ledgerDeviceDeviceTypeName = null;
            // The fields are read directly; a null device leaves dqNo null, so the QR code line
            // takes the ledger_dev_and text.
            if (ledgerDevice != null) {
                ledgerDeviceDqNo = ledgerDevice.dqNo;
                ledgerDeviceDeviceTypeName = ledgerDevice.deviceTypeName;
            }
            // isEmpty covers both null and "", so either one selects the placeholder below.
            ledgerDeviceDqNoIsEmpty = TextUtils.isEmpty(ledgerDeviceDqNo);
            deviceTypeText = tvDeviceType.getResources().getString(R.string.ledger_device_category) + ledgerDeviceDeviceTypeName;
            if((dirtyFlags & 0x5L) != 0) {
                if(ledgerDeviceDqNoIsEmpty) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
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
            // Only null is tested here, so a grid name of "" is not replaced and shows as nothing
            // after the prefix.
            ledgerDeviceInfoGridNameIsNull = ledgerDeviceInfoGridName == null;
            spaceLocationText = tvSpaceLocation.getResources().getString(R.string.ledger_space_location) + ledgerDeviceInfoSpaceName;
            locationSupplyText = tvLocationSupply.getResources().getString(R.string.ledger_location_supply) + ledgerDeviceInfoSpaceDesc;
            if((dirtyFlags & 0x6L) != 0) {
                if(ledgerDeviceInfoGridNameIsNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // a missing grid name falls back to the "unknown" text
            java.lang.String gridName = ledgerDeviceInfoGridNameIsNull ? tvGridLocation.getResources().getString(R.string.unknown) : ledgerDeviceInfoGridName;
            // Example: a null gridName gives the grid prefix followed by the unknown text;
            // gridName "B2" gives the prefix followed by "B2".
            gridLocationText = tvGridLocation.getResources().getString(R.string.ledger_grid_location) + gridName;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Example: dqNo "" selects the ledger_dev_and text; dqNo "Q17" is appended after the
            // QR code prefix.
            java.lang.String qrCodeNum = ledgerDeviceDqNoIsEmpty ? tvQrCodeNum.getResources().getString(R.string.ledger_dev_and) : ledgerDeviceDqNo;
            qrCodeNumText = tvQrCodeNum.getResources().getString(R.string.ledger_qr_code_num) + qrCodeNum;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.tvDeviceType, deviceTypeText);
            TextViewBindingAdapter.setText(this.tvQrCodeNum, qrCodeNumText);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.tvGridLocation, gridLocationText);
            TextViewBindingAdapter.setText(this.tvLocationSupply, locationSupplyText);
            TextViewBindingAdapter.setText(this.tvSpaceLocation, spaceLocationText);
            // The title gets the raw device name with no prefix, or null when no info object is
            // set.
            TextViewBindingAdapter.setText(this.tvTitle, ledgerDeviceInfoDeviceName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
