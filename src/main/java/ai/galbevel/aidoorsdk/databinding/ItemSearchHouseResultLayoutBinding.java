/*
 * Declares the single TextView handle and the SearchHouseResponse.SearchHouse variable for
 * item_search_house_result_layout. Static helpers either inflate the layout or bind an existing
 * view of it. The concrete subclass supplies the found view to the constructor and implements
 * setSearchhouse to update it.
 */
package ai.galbevel.aidoorsdk.databinding;

import ai.galbevel.aidoorsdk.R;
import ai.galbevel.aidoorsdk.face.model.SearchHouseResponse;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ItemSearchHouseResultLayoutBinding extends ViewDataBinding {
  public final TextView itemSearchHouseTv;

  /**
   * Holds the last value given to setSearchhouse, and is null before any call.
   */
  protected SearchHouseResponse.SearchHouse mSearchhouse;

  protected ItemSearchHouseResultLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView itemSearchHouseTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemSearchHouseTv = itemSearchHouseTv;
  }

  public abstract void setSearchhouse(
      SearchHouseResponse.SearchHouse searchhouse);

  public SearchHouseResponse.SearchHouse getSearchhouse() {
    return mSearchhouse;
  }

  /**
   * Uses the default DataBindingComponent. The layout is attached to root only when attachToRoot
   * is true.
   */
  public static ItemSearchHouseResultLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and does not attach the result.
   */
  public static ItemSearchHouseResultLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSearchHouseResultLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object _bindingComponent) {
    return (ItemSearchHouseResultLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_search_house_result_layout, root, attachToRoot, _bindingComponent);
  }

  @Deprecated
  public static ItemSearchHouseResultLayoutBinding inflate(LayoutInflater inflater,
      Object _bindingComponent) {
    return (ItemSearchHouseResultLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_search_house_result_layout, null, false, _bindingComponent);
  }

  /**
   * Wraps a view already inflated from item_search_house_result_layout instead of creating a new
   * one.
   */
  public static ItemSearchHouseResultLayoutBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSearchHouseResultLayoutBinding bind(View view,
      Object _bindingComponent) {
    return (ItemSearchHouseResultLayoutBinding)ViewDataBinding.bind(_bindingComponent, view, R.layout.item_search_house_result_layout);
  }
}
