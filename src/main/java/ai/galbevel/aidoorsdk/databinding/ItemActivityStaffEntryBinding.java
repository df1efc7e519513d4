/*
 * Holds one staff row's typed views and the five variables the row binds: the StaffEntryItem
 * model, its StaffEntryModel parent, an int position, a boolean showFlag and a click listener.
 * Every variable pairs a protected field with a getter that returns it and an abstract setter that
 * a concrete binding implements. The static inflate and bind methods resolve the
 * item_activity_staff_entry layout for callers.
 */
package ai.galbevel.aidoorsdk.databinding;

import ai.galbevel.aidoorsdk.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for item_activity_staff_entry: one staff row under its group header.
 */
public abstract class ItemActivityStaffEntryBinding extends ViewDataBinding {
  /**
   * This and the following view fields are set once in the constructor and never reassigned.
   */
  @NonNull
  public final android.widget.TextView changeFaceTv;

  @NonNull
  public final android.widget.ImageView editSelectIv;

  @NonNull
  public final android.widget.ImageView exclamationMarkIv;

  @NonNull
  public final android.widget.TextView flagTv;

  @NonNull
  public final android.widget.ImageView itemRightClick;

  /**
   * The row's ConstraintLayout has an id of its own, so it is exposed as a public field.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout itemStaffCl;

  @NonNull
  public final android.widget.TextView nameTv;

  @NonNull
  public final android.widget.TextView organizationTv;

  /**
   * The item this row shows; it stays null until setModel is called.
   */
  @Nullable
  protected ai.galbevel.aidoorsdk.staffentry.model.StaffEntryItem mModel;

  /**
   * The enclosing StaffEntryModel passed in alongside the item, kept separate from the item
   * itself.
   */
  @Nullable
  protected ai.galbevel.aidoorsdk.staffentry.model.StaffEntryModel mParent;

  /**
   * A primitive int, so it starts at 0, not null, until setPosition is called.
   */
  @Nullable
  protected int mPosition;

  /**
   * A primitive boolean, so it starts as false until setShowFlag is called.
   */
  @Nullable
  protected boolean mShowFlag;

  /**
   * One listener field serves the whole row; which views it is attached to depends on the layout's
   * bindings.
   */
  @Nullable
  protected android.view.View.OnClickListener mOnClick;

  /**
   * The eight view parameters arrive in alphabetical field order. None of the five variables is
   * set here.
   */
  protected ItemActivityStaffEntryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView changeFaceTv,
      android.widget.ImageView editSelectIv,
      android.widget.ImageView exclamationMarkIv,
      android.widget.TextView flagTv,
      android.widget.ImageView itemRightClick,
      androidx.constraintlayout.widget.ConstraintLayout itemStaffCl,
      android.widget.TextView nameTv,
      android.widget.TextView organizationTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.changeFaceTv = changeFaceTv;
    this.editSelectIv = editSelectIv;
    this.exclamationMarkIv = exclamationMarkIv;
    this.flagTv = flagTv;
    this.itemRightClick = itemRightClick;
    this.itemStaffCl = itemStaffCl;
    this.nameTv = nameTv;
    this.organizationTv = organizationTv;
  }

  /**
   * Setters are abstract here; the concrete binding stores the value and schedules a rebind.
   */
  public abstract void setModel(@Nullable ai.galbevel.aidoorsdk.staffentry.model.StaffEntryItem model);

  @Nullable
  public ai.galbevel.aidoorsdk.staffentry.model.StaffEntryItem getModel() {
    return mModel;
  }

  public abstract void setParent(@Nullable ai.galbevel.aidoorsdk.staffentry.model.StaffEntryModel parent);

  @Nullable
  public ai.galbevel.aidoorsdk.staffentry.model.StaffEntryModel getParent() {
    return mParent;
  }

  /**
   * Takes a primitive int, so a caller cannot pass null even though the annotation allows it.
   */
  public abstract void setPosition(@Nullable int position);

  @Nullable
  public int getPosition() {
    // Returns 0 until a position has been set.
    return mPosition;
  }

  public abstract void setShowFlag(@Nullable boolean showFlag);

  @Nullable
  public boolean getShowFlag() {
    // Returns false until a value has been set.
    return mShowFlag;
  }

  public abstract void setOnClick(@Nullable android.view.View.OnClickListener onClick);

  @Nullable
  public android.view.View.OnClickListener getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static ItemActivityStaffEntryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates using DataBindingUtil's default component, null unless the app set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemActivityStaffEntryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates by layout id, and the library returns the concrete binding for
    // item_activity_staff_entry.
    return ViewDataBinding.<ItemActivityStaffEntryBinding>inflateInternal(inflater, R.layout.item_activity_staff_entry, root, attachToRoot, component);
  }

  @NonNull
  public static ItemActivityStaffEntryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent and without attaching returns a detached row whose XML layout
    // parameters are not applied.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ItemActivityStaffEntryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemActivityStaffEntryBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from item_activity_staff_entry; the cast depends on that
    // match.
    return (ItemActivityStaffEntryBinding)bind(component, view, R.layout.item_activity_staff_entry);
  }
}
