/*
 * Gives typed access to the five TextViews of the item_search_other_result_layout layout and to
 * the SearchOtherResponse.ListBean bound to it. The static inflate and bind methods go through
 * ViewDataBinding and return a concrete subclass. That subclass fills the view fields through this
 * constructor and implements setSearchother, while getSearchother only reads back the field the
 * subclass writes. Callers inflate or bind first and then set the bean, and the subclass pushes
 * its values into the views on a later rebind.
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
 * Binding for item_search_other_result_layout: one registered visitor.
 */
public abstract class ItemSearchOtherResultLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView expireDayTv;

  @NonNull
  public final android.widget.TextView idcardTv;

  @NonNull
  public final android.widget.TextView nameTv;

  @NonNull
  public final android.widget.TextView phoneTv;

  @NonNull
  public final android.widget.TextView visitorStatusBtn;

  /**
   * Backing field for the bound bean: null until setSearchother runs, and returned unchanged by
   * getSearchother.
   */
  @Nullable
  protected ai.galbevel.aidoorsdk.face.model.SearchOtherResponse.ListBean mSearchother;

  /**
   * The view arguments arrive already cast from the subclass's mapped view array; _localFieldCount
   * is the number of observable fields the subclass watches.
   */
  protected ItemSearchOtherResultLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView expireDayTv,
      android.widget.TextView idcardTv,
      android.widget.TextView nameTv,
      android.widget.TextView phoneTv,
      android.widget.TextView visitorStatusBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.expireDayTv = expireDayTv;
    this.idcardTv = idcardTv;
    this.nameTv = nameTv;
    this.phoneTv = phoneTv;
    this.visitorStatusBtn = visitorStatusBtn;
  }

  /**
   * The subclass stores the bean, marks it dirty and schedules a rebind rather than writing the
   * views at once.
   */
  public abstract void setSearchother(@Nullable ai.galbevel.aidoorsdk.face.model.SearchOtherResponse.ListBean searchother);

  @Nullable
  public ai.galbevel.aidoorsdk.face.model.SearchOtherResponse.ListBean getSearchother() {
    return mSearchother;
  }

  @NonNull
  public static ItemSearchOtherResultLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the default binding component, so this overload behaves like the four-argument one
    // called with getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchOtherResultLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSearchOtherResultLayoutBinding>inflateInternal(inflater, R.layout.item_search_other_result_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSearchOtherResultLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false mean the returned root is not attached to any ViewGroup.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ItemSearchOtherResultLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSearchOtherResultLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for a view already inflated from this layout.
    return (ItemSearchOtherResultLayoutBinding)bind(component, view, R.layout.item_search_other_result_layout);
  }
}
