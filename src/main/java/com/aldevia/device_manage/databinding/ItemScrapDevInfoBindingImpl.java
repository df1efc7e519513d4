/*
 * Concrete binding that renders one DeviceInfo as a row. attrName goes into tvKey and attrValue
 * into tvValue, while title, tipsContent and showRedTip drive the background colour and view
 * visibility. setDeviceInfo stores the object, sets dirty bit 0x1 and requests a rebind, and
 * invalidateAll sets bit 0x2. executeBindings takes and clears those bits under the lock, reads
 * all five fields at once, and applies every view update together when either bit is set.
 */
package com.aldevia.device_manage.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.aldevia.device_manage.BR;
import com.aldevia.device_manage.R;

import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

public class ItemScrapDevInfoBindingImpl extends ItemScrapDevInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemScrapDevInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots and a null sViewsWithIds mean every view is located by tag. Slot 0 is clContent,
        // 1 tvValue, 2 ivTips, 3 tvKey, 4 tvRedTip.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemScrapDevInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags mapBindings used to locate each of the five views.
        this.clContent.setTag(null);
        this.ivTips.setTag(null);
        this.tvKey.setTag(null);
        this.tvRedTip.setTag(null);
        this.tvValue.setTag(null);
        setRootTag(root);
        // Forces a first pass before any DeviceInfo is set, so the row starts with a white
        // background, visibility true for tvValue and false for ivTips and tvRedTip.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (BR.deviceInfo == variableId) {
            setDeviceInfo((com.aldevia.device_manage.ui.ledger.model.DeviceInfo) variable);
        }
        else {
            // Any variable id other than deviceInfo returns false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDeviceInfo(@Nullable com.aldevia.device_manage.ui.ledger.model.DeviceInfo DeviceInfo) {
        this.mDeviceInfo = DeviceInfo;
        synchronized(this) {
            // Sets the deviceInfo bit before notifying listeners and scheduling executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.deviceInfo);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copy-and-clear under the lock: a setDeviceInfo arriving mid-pass triggers another
            // pass instead of being lost.
            mDirtyFlags = 0;
        }
        com.aldevia.device_manage.ui.ledger.model.DeviceInfo deviceInfo = mDeviceInfo;
        // These defaults survive when deviceInfo is null, except the colour: the ternary below
        // always runs and picks white when title is false.
        int deviceInfoTitleViewColorWinBgViewColorWhite = 0;
        boolean deviceInfoTitle = false;
        java.lang.String deviceInfoTipsContent = null;
        java.lang.String deviceInfoAttrName = null;
        java.lang.String deviceInfoAttrValue = null;
        boolean ivTipsVISIBLEIvTips = false;
        boolean showRedTip = false;
        boolean deviceInfoTitleTvValueVISIBLETvValue = false;

        // Mask 0x3 covers the deviceInfo bit and the invalidate-all bit.
        if ((dirtyFlags & 0x3L) != 0) {



                // Fields are read directly rather than through getters, and all of them are
                // skipped together when deviceInfo is null.
                if (deviceInfo != null) {
                    // read deviceInfo.showRedTip
                    showRedTip = deviceInfo.showRedTip;
                    // read deviceInfo.attrName
                    deviceInfoAttrName = deviceInfo.attrName;
                    // read deviceInfo.title
                    deviceInfoTitle = deviceInfo.title;
                    // read deviceInfo.tipsContent
                    deviceInfoTipsContent = deviceInfo.tipsContent;
                    // read deviceInfo.attrValue
                    deviceInfoAttrValue = deviceInfo.attrValue;
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(deviceInfoTitle) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // read deviceInfo.title ? @color/win_bg : @color/white
                deviceInfoTitleViewColorWinBgViewColorWhite = deviceInfoTitle ? getColorFromResource(clContent, R.color.win_bg) : getColorFromResource(clContent, R.color.white);
                // read !deviceInfo.title
                deviceInfoTitleTvValueVISIBLETvValue = !deviceInfoTitle;
                // read deviceInfo.tipsContent != null
                ivTipsVISIBLEIvTips = deviceInfoTipsContent != null;
        }
        // All six view updates share one check. Example: with title true, clContent gets win_bg
        // and tvValue's visibility flag is false, though its text is still set to attrValue. With
        // title false, clContent gets white and the flag is true.
        if ((dirtyFlags & 0x3L) != 0) {

            // The colour int is wrapped as a Drawable because setBackground takes a Drawable.
            ViewBindingAdapter.setBackground(this.clContent, Converters.convertColorToDrawable(deviceInfoTitleViewColorWinBgViewColorWhite));
            // ivTips depends only on whether tipsContent is non-null, not on its content.
            com.aldevia.device_manage.binding.ViewBindingAdapter.setViewVisible(this.ivTips, ivTipsVISIBLEIvTips);
            TextViewBindingAdapter.setText(this.tvKey, deviceInfoAttrName);
            com.aldevia.device_manage.binding.ViewBindingAdapter.setViewVisible(this.tvRedTip, showRedTip);
            com.aldevia.device_manage.binding.ViewBindingAdapter.setViewVisible(this.tvValue, deviceInfoTitleTvValueVISIBLETvValue);
            TextViewBindingAdapter.setText(this.tvValue, deviceInfoAttrValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): deviceInfo
        flag 1 (0x2L): null
        flag 2 (0x4L): deviceInfo.title ? @color/win_bg : @color/white
        flag 3 (0x8L): deviceInfo.title ? @color/win_bg : @color/white
    flag mapping end*/
}
