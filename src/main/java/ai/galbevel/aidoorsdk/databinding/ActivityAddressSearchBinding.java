/*
 * Declares typed references to the address search screen's views and the static entry points that
 * create or attach a binding for the activity_address_search layout. Every public overload funnels
 * into one of two ViewDataBinding helpers: bind for an existing view, or inflateInternal for a new
 * one. The overloads without a component argument supply DataBindingUtil's default component, and
 * the concrete subclass supplies the views to the constructor.
 */
package ai.galbevel.aidoorsdk.databinding;

import ai.galbevel.aidoorsdk.R;
import ai.galbevel.aidoorsdk.customui.CommonTitleBar;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityAddressSearchBinding extends ViewDataBinding {
  @NonNull
  public final CommonTitleBar commonTitleBar4;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ConstraintLayout noHouseCl;

  @NonNull
  public final ConstraintLayout searchAddressCl;

  @NonNull
  public final ConstraintLayout searchCl;

  @NonNull
  public final ImageView searchClearBtn;

  @NonNull
  public final EditText searchEt;

  @NonNull
  public final RelativeLayout searchHouseRl;

  @NonNull
  public final ImageView searchIv;

  @NonNull
  public final RecyclerView searchResultRv;

  @NonNull
  public final View statusBarView;

  /**
   * Takes the views already found by the subclass and stores each once; the fields are final, so a
   * binding never switches to other views. The local field count goes straight to ViewDataBinding.
   */
  protected ActivityAddressSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonTitleBar commonTitleBar4, ImageView imageView3, ConstraintLayout noHouseCl,
      ConstraintLayout searchAddressCl, ConstraintLayout searchCl, ImageView searchClearBtn,
      EditText searchEt, RelativeLayout searchHouseRl, ImageView searchIv,
      RecyclerView searchResultRv, View statusBarView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonTitleBar4 = commonTitleBar4;
    this.imageView3 = imageView3;
    this.noHouseCl = noHouseCl;
    this.searchAddressCl = searchAddressCl;
    this.searchCl = searchCl;
    this.searchClearBtn = searchClearBtn;
    this.searchEt = searchEt;
    this.searchHouseRl = searchHouseRl;
    this.searchIv = searchIv;
    this.searchResultRv = searchResultRv;
    this.statusBarView = statusBarView;
  }

  @NonNull
  public static ActivityAddressSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAddressSearchBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddressSearchBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for view under this layout's resource id and casts it to this type, so
    // view must have come from activity_address_search.
    return (ActivityAddressSearchBinding) bind(component, view, R.layout.activity_address_search);
  }

  @Deprecated
  @NonNull
  public static ActivityAddressSearchBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new view is added to root; when false, root only supplies
    // layout parameters.
    return (ActivityAddressSearchBinding) inflateInternal(inflater, R.layout.activity_address_search, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddressSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddressSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root gets no layout parameters from a container and is not
    // attached; the caller must add it to a view tree itself.
    return (ActivityAddressSearchBinding) inflateInternal(inflater, R.layout.activity_address_search, null, false, component);
  }
}
