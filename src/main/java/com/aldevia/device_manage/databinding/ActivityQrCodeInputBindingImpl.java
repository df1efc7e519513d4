/*
 * Concrete binding for activity_qr_code_input, and the only one here that binds variables. A
 * caller sets the isShowTips and buttonEnable ObservableBooleans directly or through setVariable.
 * Each setter registers a listener on the observable, sets a dirty bit and requests a rebind.
 * Later set() calls on an observable arrive through onFieldChange and set the same bit.
 * executeBindings takes a snapshot of the flags, reads only the observables whose bits are set,
 * then updates the button's enabled state or the error text's visibility, and finally runs the
 * title bar's bindings. The all-flags bit 0x8 from invalidateAll forces both updates.
 */
package com.aldevia.device_manage.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.aldevia.device_manage.BR;
import com.aldevia.device_manage.R;

public class ActivityQrCodeInputBindingImpl extends ActivityQrCodeInputBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Five slots: 0 is the root, 1 is tvQrCodeError, 2 is btnSure, 3 is the included title bar,
    // and 4 is the code input, the only view found through its id.
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(0, 
            new String[] {"layout_title_bar"},
            new int[] {3},
            new int[] {R.layout.layout_title_bar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.et_input_qr_code, 4);
  }

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ActivityQrCodeInputBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ActivityQrCodeInputBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 3 is the local field count: field 0 is isShowTips, 1 is buttonEnable and 2 is the title
    // bar. These are the ids that updateRegistration and onFieldChange use.
    super(bindingComponent, root, 3
        , (android.widget.Button) bindings[2]
        , (android.widget.EditText) bindings[4]
        , (com.aldevia.device_manage.databinding.LayoutTitleBarBinding) bindings[3]
        , (android.widget.TextView) bindings[1]
        );
    // btnSure, the root and tvQrCodeError have no id entry and are reached through their bound
    // tags, which are cleared here once they are captured.
    this.btnSure.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setContainedBinding(this.titleBar);
    this.tvQrCodeError.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets flag 3 (0x8), which executeBindings tests together with each variable's bit. Both
        // view updates therefore run on the first pass, even before any variable is set.
        mDirtyFlags = 0x8L;
    }
    titleBar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (titleBar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Routes by BR id and returns false for ids this layout does not declare. A value that is not
    // an ObservableBoolean fails the cast with ClassCastException.
    if (BR.isShowTips == variableId) {
      setIsShowTips((androidx.databinding.ObservableBoolean) variable);
    }
    else if (BR.buttonEnable == variableId) {
      setButtonEnable((androidx.databinding.ObservableBoolean) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setIsShowTips(@Nullable androidx.databinding.ObservableBoolean IsShowTips) {
    // Moves observer field 0 from the old observable to the new one; with null the field is simply
    // left unobserved.
    updateRegistration(0, IsShowTips);
    this.mIsShowTips = IsShowTips;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    // Tells the binding's own property listeners that isShowTips changed; the view update itself
    // waits for the rebind requested below.
    notifyPropertyChanged(BR.isShowTips);
    super.requestRebind();
  }

  @Override
  public void setButtonEnable(@Nullable androidx.databinding.ObservableBoolean ButtonEnable) {
    // Like setIsShowTips but on observer field 1 and dirty bit 0x2.
    updateRegistration(1, ButtonEnable);
    this.mButtonEnable = ButtonEnable;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.buttonEnable);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    titleBar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeIsShowTips((androidx.databinding.ObservableBoolean) object, fieldId);
      case 1 :
        return onChangeButtonEnable((androidx.databinding.ObservableBoolean) object, fieldId);
      case 2 :
        return onChangeTitleBar((com.aldevia.device_manage.databinding.LayoutTitleBarBinding) object, fieldId);
    }
    return false;
  }
  /**
   * ObservableBoolean.set() reports its change with BR._all, so every value change lands here and
   * marks bit 0x1.
   */
  private boolean onChangeIsShowTips(androidx.databinding.ObservableBoolean IsShowTips, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeButtonEnable(androidx.databinding.ObservableBoolean ButtonEnable, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 0x4 marks the title bar, but no mask in executeBindings tests it; the title bar rebinds
   * through executeBindingsOn regardless of that bit.
   */
  private boolean onChangeTitleBar(com.aldevia.device_manage.databinding.LayoutTitleBarBinding TitleBar, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Takes a copy of the flags and clears them under the lock, so the rest of the method works
      // from a consistent snapshot while new changes gather for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    androidx.databinding.ObservableBoolean isShowTips = mIsShowTips;
    androidx.databinding.ObservableBoolean buttonEnable = mButtonEnable;
    // Default false, so a null observable disables the button and passes false for the tips.
    boolean isShowTipsValue = false;
    boolean buttonEnableValue = false;

    // 0x9 is isShowTips (0x1) or a full invalidate (0x8). Example: after setButtonEnable the flags
    // are 0x2, and 0x2 & 0x9 is 0, so neither the tips observable nor its view is touched.
    if ((dirtyFlags & 0x9L) != 0) {
            if (isShowTips != null) {
                // read isShowTips.get()
                isShowTipsValue = isShowTips.get();
            }
    }
    // 0xa is buttonEnable (0x2) or a full invalidate (0x8). Example: after construction the flags
    // are 0x8, and 0x8 & 0xa is nonzero, so the button is updated with false while the variable is
    // still null.
    if ((dirtyFlags & 0xaL) != 0) {
            if (buttonEnable != null) {
                // read buttonEnable.get()
                buttonEnableValue = buttonEnable.get();
            }
    }
    if ((dirtyFlags & 0xaL) != 0) {
                this.btnSure.setEnabled(buttonEnableValue);
    }
    if ((dirtyFlags & 0x9L) != 0) {
                com.aldevia.device_manage.binding.ViewBindingAdapter.setViewVisible(this.tvQrCodeError, isShowTipsValue);
    }
    // Runs last and without any flag check, so the included title bar's pending bindings run on
    // every pass.
    executeBindingsOn(titleBar);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): isShowTips
      flag 1 (0x2L): buttonEnable
      flag 2 (0x4L): titleBar
      flag 3 (0x8L): null
    flag mapping end*/
}
