/*
 * Keeps the item_ledger_dev_info views in step with one DeviceInfo. setDeviceInfo stores the
 * value, sets dirty bit 0 and requests a rebind. executeBindings then writes the attribute name
 * into tvKey and the value into tvValue. It also sets the visibility inputs of ivTips, tvRedTip
 * and tvValue from tipsContent, showRedTip and title. The constructor maps the eight layout slots,
 * clears the tags of views found by tag, and calls invalidateAll so the first pass runs.
 * mDirtyFlags is only touched under the instance lock.
 */
package com.aldevia.device_manage.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.aldevia.device_manage.R;

public class ItemLedgerDevInfoBindingImpl extends ItemLedgerDevInfoBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Lists the views located by id, with their slots in the bindings array. None of these three
   * receives a bound value.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.iv_editable, 5);
    sViewsWithIds.put(R.id.tv_ellipsize, 6);
    sViewsWithIds.put(R.id.tv_title, 7);
  }

  public ItemLedgerDevInfoBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Uses eight slots: 0 is the root, 1 to 4 are the tagged value, tips, key and red-tip views,
    // and 5 to 7 are the id-located views listed above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private ItemLedgerDevInfoBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The array indexes follow the parent constructor's parameter order, not the slot order. For
    // example, tvValue comes from slot 1 but is the last argument.
    super(bindingComponent, root, 0
        , (com.aldevia.device_manage.widgets.CustomConstraintLayout) bindings[0]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[7]
        , (android.widget.EditText) bindings[1]
        );
    // Clears the tags of the five views that were found by tag.
    this.clContent.setTag(null);
    this.ivTips.setTag(null);
    this.tvKey.setTag(null);
    this.tvRedTip.setTag(null);
    this.tvValue.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 1 forces a full pass, and executeBindings accepts either bit through mask 0x3.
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
    // Accepts only BR.deviceInfo. Any other id leaves the state unchanged and returns false.
    if (com.aldevia.device_manage.BR.deviceInfo == variableId) {
      setDeviceInfo((com.aldevia.device_manage.ui.ledger.model.DeviceInfo) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setDeviceInfo(@Nullable com.aldevia.device_manage.ui.ledger.model.DeviceInfo DeviceInfo) {
    this.mDeviceInfo = DeviceInfo;
    // The bit stays set until executeBindings clears it, and hasPendingBindings reports it as
    // pending until then.
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(com.aldevia.device_manage.BR.deviceInfo);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Takes and zeroes the flags together, so a value set during this pass schedules a new one.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String deviceInfoTipsContent = null;
    com.aldevia.device_manage.ui.ledger.model.DeviceInfo deviceInfo = mDeviceInfo;
    boolean tvValueViewVisibleDeviceInfoTitleBooleanTrueViewGONEViewVISIBLE = false;
    java.lang.String deviceInfoAttrValue = null;
    java.lang.String deviceInfoAttrName = null;
    boolean ivTipsViewVisibleDeviceInfoTipsContentBooleanTrueViewGONEViewVISIBLE = false;
    boolean deviceInfoShowRedTip = false;
    boolean deviceInfoTitle = false;

    if ((dirtyFlags & 0x3L) != 0) {



        // For a null entry every local keeps its default: ivTips gets false, tvRedTip false,
        // tvValue true, and both texts null.
        if (deviceInfo != null) {
          // read deviceInfo.tipsContent
          deviceInfoTipsContent = deviceInfo.tipsContent;
          // read deviceInfo.showRedTip
          deviceInfoShowRedTip = deviceInfo.showRedTip;
          // read deviceInfo.title
          deviceInfoTitle = deviceInfo.title;
          // read deviceInfo.attrValue
          deviceInfoAttrValue = deviceInfo.attrValue;
          // read deviceInfo.attrName
          deviceInfoAttrName = deviceInfo.attrName;
        }


        // read deviceInfo.tipsContent != null
        ivTipsViewVisibleDeviceInfoTipsContentBooleanTrueViewGONEViewVISIBLE = (deviceInfoTipsContent) != (null);
        // read deviceInfo.title
        tvValueViewVisibleDeviceInfoTitleBooleanTrueViewGONEViewVISIBLE = !(deviceInfoTitle);
    }
    // Example: tipsContent "x", showRedTip true and title true give ivTips true, tvRedTip true and
    // tvValue false, because the value flag is the negation of title.
    if ((dirtyFlags & 0x3L) != 0) {
      com.aldevia.device_manage.binding.ViewBindingAdapter.setViewVisible(this.ivTips, ivTipsViewVisibleDeviceInfoTipsContentBooleanTrueViewGONEViewVISIBLE);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvKey, deviceInfoAttrName);
      com.aldevia.device_manage.binding.ViewBindingAdapter.setViewVisible(this.tvRedTip, deviceInfoShowRedTip);
      // tvValue receives both a visibility input and its text in this pass. The text is written
      // even when title is true.
      com.aldevia.device_manage.binding.ViewBindingAdapter.setViewVisible(this.tvValue, tvValueViewVisibleDeviceInfoTitleBooleanTrueViewGONEViewVISIBLE);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvValue, deviceInfoAttrValue);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): deviceInfo
      flag 1 (0x2L): null
    flag mapping end*/
}
