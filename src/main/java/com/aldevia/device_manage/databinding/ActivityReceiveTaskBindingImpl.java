/*
 * Implements the receive-task binding by mapping the inflated view tree into the base class fields
 * and keeping a bit mask of pending changes. setIsSelectedAll and observable callbacks only set
 * bits and request a rebind. executeBindings later takes and clears the mask under the object
 * lock, then updates just the parts whose bits were set. The included title bar is a child binding
 * that is invalidated, checked for pending work and executed together with this one.
 */
package com.aldevia.device_manage.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.aldevia.device_manage.BR;
import com.aldevia.device_manage.R;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class ActivityReceiveTaskBindingImpl extends ActivityReceiveTaskBinding {
    /**
     * Slot 0 (the root) includes layout_title_bar, whose binding lands in slot 2 of the 22-slot
     * array built by mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Maps view ids to slots 3 through 21; slots 0 and 1, the root and the select-all text, are
     * found by their binding tags instead.
     */
    private static final SparseIntArray sViewsWithIds;

    private final ConstraintLayout mboundView0;

  /**
   * Bits: 0x1 title bar changed, 0x2 select-all changed, 0x4 full refresh. Starting at -1 marks
   * everything dirty until the constructor's invalidateAll sets it to 0x4.
   */
  private long mDirtyFlags = -1L;
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(22);
    sIncludes.setIncludes(0
        , new String[] {"layout_title_bar"}
        , new int[] {2}
        , new int[] {R.layout.layout_title_bar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cl_screen, 3);
    sViewsWithIds.put(R.id.taskcheckable_lin_classify, 4);
    sViewsWithIds.put(R.id.taskcheckable_tv_classify, 5);
    sViewsWithIds.put(R.id.taskcheckable_img_classify, 6);
    sViewsWithIds.put(R.id.taskcheckable_lin_skill, 7);
    sViewsWithIds.put(R.id.taskcheckable_tv_skill, 8);
    sViewsWithIds.put(R.id.taskcheckable_img_skill, 9);
    sViewsWithIds.put(R.id.taskcheckable_lin_space, 10);
    sViewsWithIds.put(R.id.taskcheckable_tv_space, 11);
    sViewsWithIds.put(R.id.taskcheckable_img_space, 12);
    sViewsWithIds.put(R.id.taskcheckable_lin_all, 13);
    sViewsWithIds.put(R.id.taskcheckable_tv_all, 14);
    sViewsWithIds.put(R.id.taskcheckable_img_all, 15);
    sViewsWithIds.put(R.id.taskcheckable_rl_refresh, 16);
    sViewsWithIds.put(R.id.rv_task_check, 17);
    sViewsWithIds.put(R.id.layout_empty_view, 18);
    sViewsWithIds.put(R.id.cl_next_step, 19);
    sViewsWithIds.put(R.id.taskcheckable_bt_commit, 20);
    sViewsWithIds.put(R.id.taskcheckable_bt_commitdone, 21);
  }

  public ActivityReceiveTaskBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
  }

  private ActivityReceiveTaskBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Local field count 2: field 0 is the title bar binding and field 1 the select-all observable,
    // matching the cases in onFieldChange.
    super(bindingComponent, root, 2
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (com.aldevia.device_manage.widgets.CommonEmptyView) bindings[18]
        , (androidx.recyclerview.widget.RecyclerView) bindings[17]
        , (android.widget.Button) bindings[20]
        , (android.widget.Button) bindings[21]
        , (android.widget.ImageView) bindings[15]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.ImageView) bindings[12]
        , (android.widget.LinearLayout) bindings[13]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.LinearLayout) bindings[7]
        , (android.widget.LinearLayout) bindings[10]
        , (com.aldevia.device_manage.utils.threfreshlayout.THRefreshLayout) bindings[16]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[11]
        , (LayoutTitleBarBinding) bindings[2]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.taskcheckableTvSelectall.setTag(null);
    setContainedBinding(this.titleBar);
    // Tags the root with this binding so a later bind on the same view finds this object;
    // invalidateAll then schedules the first full pass.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces rather than ORs the mask: 0x4 alone is enough because executeBindings treats it
        // like a select-all change through the 0x6 test.
        mDirtyFlags = 4L;
    }
    titleBar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Own bits are checked under the lock and the title bar outside it; work pending in either
      // makes the answer true.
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
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Only isSelectedAll is accepted; any other id returns false without a change, and a value of
    // the wrong type throws ClassCastException at the cast.
    if (BR.isSelectedAll == variableId) {
      setIsSelectedAll((ObservableBoolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setIsSelectedAll(ObservableBoolean IsSelectedAll) {
    // Registers local field 1 on the new observable before storing it, so its later set() calls
    // reach onChangeIsSelectedAll.
    updateRegistration(1, IsSelectedAll);
    this.mIsSelectedAll = IsSelectedAll;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.isSelectedAll);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    titleBar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeTitleBar((LayoutTitleBarBinding) object, fieldId);
      case 1 :
        return onChangeIsSelectedAll((ObservableBoolean) object, fieldId);
    }
    return false;
  }
  private boolean onChangeTitleBar(LayoutTitleBarBinding TitleBar, int fieldId) {
    // Only whole-object notifications (BR._all) mark the title bar dirty; any other property id is
    // ignored.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeIsSelectedAll(ObservableBoolean IsSelectedAll, int fieldId) {
    // ObservableBoolean reports set() with BR._all, so each value change sets bit 0x2 and the
    // label is recomputed.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Snapshot and clear under the lock so a change arriving mid-pass sets fresh bits and triggers
    // another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean isSelectedAllGet = false;
    androidx.databinding.ObservableBoolean isSelectedAll = mIsSelectedAll;
    java.lang.String taskcheckableTvSelectallViewIsSelectedAllGetStringIsSelectedAllGetBooleanRC_res_stringSelect_noneRC_res_stringSelect_all = null;

    // 0x6 covers a select-all change or a full refresh; a title bar change alone (0x1) skips the
    // label. Example: setting a true observable gives flags 0x2, get() returns true and the text
    // becomes R.string.select_none; false or a null observable gives select_all.
    if ((dirtyFlags & 0x6L) != 0) {



                if (isSelectedAll != null) {
                    // read isSelectedAll.get()
                    isSelectedAllGet = isSelectedAll.get();
                }
        if((dirtyFlags & 0x6L) != 0) {
            if(isSelectedAllGet) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
        }


                // read isSelectedAll.get() ? @string/select_none : @string/select_all
                taskcheckableTvSelectallViewIsSelectedAllGetStringIsSelectedAllGetBooleanRC_res_stringSelect_noneRC_res_stringSelect_all = ((isSelectedAllGet) ? (taskcheckableTvSelectall.getResources().getString(R.string.select_none)) : (taskcheckableTvSelectall.getResources().getString(R.string.select_all)));
    }
    if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.taskcheckableTvSelectall, taskcheckableTvSelectallViewIsSelectedAllGetStringIsSelectedAllGetBooleanRC_res_stringSelect_noneRC_res_stringSelect_all);
    }
    // Runs the title bar's pending bindings on every pass, even when none of this binding's own
    // bits were set.
    executeBindingsOn(titleBar);
  }
}
