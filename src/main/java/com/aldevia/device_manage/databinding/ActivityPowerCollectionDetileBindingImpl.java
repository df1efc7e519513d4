/*
 * Concrete binding for activity_power_collection_detile. A static id-to-slot table and the
 * included title bar let mapBindings fill a ten-slot array, and the private constructor casts each
 * slot into the parent's fields. No variables are bound, so setVariable stores nothing. The dirty
 * state covers only the title bar and the full-invalidate flag. invalidateAll, hasPendingBindings
 * and setLifecycleOwner also reach the title bar's binding. executeBindings clears mDirtyFlags
 * under synchronized(this) and then runs the title bar's pending bindings.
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

public class ActivityPowerCollectionDetileBindingImpl extends ActivityPowerCollectionDetileBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Ten slots: 0 is the root ConstraintLayout, 2 is the included title bar, and 1 and 3 to 9 are
    // the eight id-mapped views listed below.
    sIncludes = new ViewDataBinding.IncludedLayouts(10);
    // The view in slot 0 includes layout_title_bar, and its binding is stored in slot 2.
    sIncludes.setIncludes(0, 
            new String[] {"layout_title_bar"},
            new int[] {2},
            new int[] {R.layout.layout_title_bar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.network_error, 1);
    sViewsWithIds.put(R.id.et_input, 3);
    sViewsWithIds.put(R.id.ll_bg, 4);
    sViewsWithIds.put(R.id.refresh, 5);
    sViewsWithIds.put(R.id.rv_task, 6);
    sViewsWithIds.put(R.id.tb_pick_title, 7);
    sViewsWithIds.put(R.id.layout_empty_view, 8);
    sViewsWithIds.put(R.id.btn_commit, 9);
  }

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ActivityPowerCollectionDetileBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private ActivityPowerCollectionDetileBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // The 1 is the local field count, with field 0 being the title bar. The slot order here
    // differs from the table order, for example btnCommit is slot 9 but the first view argument.
    // Each index must match its cast type, or a ClassCastException follows.
    super(bindingComponent, root, 1
        , (android.widget.Button) bindings[9]
        , (android.widget.EditText) bindings[3]
        , (com.aldevia.device_manage.widgets.CommonEmptyView) bindings[8]
        , (android.widget.LinearLayout) bindings[4]
        , (android.view.View) bindings[1]
        , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[5]
        , (androidx.recyclerview.widget.RecyclerView) bindings[6]
        , (com.google.android.material.tabs.TabLayout) bindings[7]
        , (com.aldevia.device_manage.databinding.LayoutTitleBarBinding) bindings[2]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the root's tag before setRootTag stores this binding on the root, which lets a later
    // bind() on the root find it.
    this.mboundView0.setTag(null);
    // Registers this binding as the title bar binding's parent, so the title bar's rebind requests
    // go through this binding.
    setContainedBinding(this.titleBar);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets flag 1 (0x2) alone, replacing the all-ones start value. Any nonzero value means
        // pending until executeBindings clears it.
        mDirtyFlags = 0x2L;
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
    // A pending change in the title bar's own binding also counts as pending for this one.
    if (titleBar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The base class keeps the lifecycle owner for this binding, and this call hands the same
    // owner to the title bar.
    titleBar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeTitleBar((com.aldevia.device_manage.databinding.LayoutTitleBarBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeTitleBar(com.aldevia.device_manage.databinding.LayoutTitleBarBinding TitleBar, int fieldId) {
    // Only BR._all, the id for a change to the whole object, marks the title bar dirty; any other
    // id returns false and sets no flag.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Flags are cleared under the lock before the title bar rebinds, so a flag set by another
      // thread meanwhile survives for the next pass.
      mDirtyFlags = 0;
    }
    executeBindingsOn(titleBar);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): titleBar
      flag 1 (0x2L): null
    flag mapping end*/
}
