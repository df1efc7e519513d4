/*
 * Declares the two TextView handles and the SearchMemberResponse.ProprietorListBean variable for
 * item_search_member_owner_layout. Static helpers either inflate that layout or wrap an existing
 * view of it. A concrete subclass passes the found views to the constructor and implements
 * setMemberownerbean, which decides how the bean reaches the views.
 */
package ai.galbevel.aidoorsdk.databinding;

import ai.galbevel.aidoorsdk.R;
import ai.galbevel.aidoorsdk.face.model.SearchMemberResponse;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ItemSearchMemberOwnerLayoutBinding extends ViewDataBinding {
  public final TextView phoneTv;

  public final TextView searchMemberTv;

  /**
   * Holds the last bean given to setMemberownerbean, and is null before any call.
   */
  protected SearchMemberResponse.ProprietorListBean mMemberownerbean;

  /**
   * Both views are stored as given. phoneTv comes first, so the subclass must keep that order.
   */
  protected ItemSearchMemberOwnerLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView phoneTv, TextView searchMemberTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.phoneTv = phoneTv;
    this.searchMemberTv = searchMemberTv;
  }

  public abstract void setMemberownerbean(
      SearchMemberResponse.ProprietorListBean memberownerbean);

  public SearchMemberResponse.ProprietorListBean getMemberownerbean() {
    return mMemberownerbean;
  }

  /**
   * Uses the default DataBindingComponent. The layout is attached to root only when attachToRoot
   * is true.
   */
  public static ItemSearchMemberOwnerLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching the result.
   */
  public static ItemSearchMemberOwnerLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSearchMemberOwnerLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object _bindingComponent) {
    return (ItemSearchMemberOwnerLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_search_member_owner_layout, root, attachToRoot, _bindingComponent);
  }

  @Deprecated
  public static ItemSearchMemberOwnerLayoutBinding inflate(LayoutInflater inflater,
      Object _bindingComponent) {
    return (ItemSearchMemberOwnerLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_search_member_owner_layout, null, false, _bindingComponent);
  }

  /**
   * Binds a view already inflated from item_search_member_owner_layout instead of inflating a new
   * one.
   */
  public static ItemSearchMemberOwnerLayoutBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSearchMemberOwnerLayoutBinding bind(View view,
      Object _bindingComponent) {
    return (ItemSearchMemberOwnerLayoutBinding)ViewDataBinding.bind(_bindingComponent, view, R.layout.item_search_member_owner_layout);
  }
}
