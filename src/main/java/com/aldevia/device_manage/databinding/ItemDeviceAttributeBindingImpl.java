/*
 * Keeps the item_device_attribute views in step with one DeviceAttribute. setDeviceInfo stores the
 * value, marks a dirty bit and requests a rebind. executeBindings later passes the name through
 * ViewUtil.hideCenterText into tvKey and derives tvRedTip's visibility input from isEmpty. The
 * constructor maps the layout's views into an array, clears the tags of those found by tag, and
 * forces a first full pass through invalidateAll. Every read and write of mDirtyFlags happens
 * under the instance lock.
 */
package com.aldevia.device_manage.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.aldevia.device_manage.R;

public class ItemDeviceAttributeBindingImpl extends ItemDeviceAttributeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Lists the views located by id rather than by binding tag, each mapped to its slot in the
   * bindings array.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.tv_value, 3);
    sViewsWithIds.put(R.id.iv_editable, 4);
  }

  public ItemDeviceAttributeBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Uses five slots: 0 is the root layout, 1 and 2 are the key and red-tip text views, and 3 and
    // 4 are the views from sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ItemDeviceAttributeBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.aldevia.device_manage.widgets.CustomConstraintLayout) bindings[0]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.EditText) bindings[3]
        );
    // Clears the tags on the three views found by tag, now that fields hold them.
    this.clContent.setTag(null);
    this.tvKey.setTag(null);
    this.tvRedTip.setTag(null);
    setRootTag(root);
    // Marks everything dirty so the views receive their first values.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 1 (0x2) stands for a full rebind. executeBindings tests mask 0x3, so this bit alone
      // refreshes both views even if deviceInfo never changes.
      mDirtyFlags = 2L;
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
    if (com.aldevia.device_manage.BR.deviceInfo == variableId) {
      setDeviceInfo((com.aldevia.device_manage.ui.ledger.model.LedgerDevice.DeviceAttribute) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setDeviceInfo(@Nullable com.aldevia.device_manage.ui.ledger.model.LedgerDevice.DeviceAttribute DeviceInfo) {
    this.mDeviceInfo = DeviceInfo;
    // Bit 0 records that deviceInfo changed. The bit is cleared only when executeBindings runs,
    // and until then hasPendingBindings returns true.
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(com.aldevia.device_manage.BR.deviceInfo);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, so a field change never triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copies and resets the flags in one locked step. A setter that runs while the views update
    // then sets new bits and schedules another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String deviceInfoNameGet = null;
    com.aldevia.device_manage.ui.ledger.model.LedgerDevice.DeviceAttribute deviceInfo = mDeviceInfo;
    boolean tvRedTipViewVisibleIsEmptyBooleanTrueViewGONEViewVISIBLE = false;
    java.lang.String deviceInfoName = null;
    int deviceInfoIsEmpty = 0;

    if ((dirtyFlags & 0x3L) != 0) {



        // With a null attribute the name stays null and isEmpty stays 0, so tvRedTip gets true.
        // For example, isEmpty 1 gives false, and any other value such as 0 or 2 gives true.
        if (deviceInfo != null) {
          // read deviceInfo.name
          deviceInfoName = deviceInfo.name;
          // read deviceInfo.isEmpty
          deviceInfoIsEmpty = deviceInfo.isEmpty;
        }


        // read ViewUtil.hideCenterText(deviceInfoName)
        deviceInfoNameGet = com.aldevia.device_manage.utils.ViewUtil.hideCenterText(deviceInfoName);
        // read deviceInfo.isEmpty != 1
        tvRedTipViewVisibleIsEmptyBooleanTrueViewGONEViewVISIBLE = (deviceInfoIsEmpty) != (1);
    }
    // Writes both views in the same pass, so tvKey and tvRedTip always reflect the same attribute.
    if ((dirtyFlags & 0x3L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvKey, deviceInfoNameGet);
      com.aldevia.device_manage.binding.ViewBindingAdapter.setViewVisible(this.tvRedTip, tvRedTipViewVisibleIsEmptyBooleanTrueViewGONEViewVISIBLE);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): deviceInfo
      flag 1 (0x2L): null
    flag mapping end*/
}
