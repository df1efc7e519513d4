/*
 * Abstract binding for a house member row with name, role, phone and face-status texts and a right
 * arrow. It exposes those five views and holds a MemberListBean variable. Static inflate and bind
 * methods reach item_search_member_result_layout.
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
 * Binding for item_search_member_result_layout: one member of a house.
 */
public abstract class ItemSearchMemberResultLayoutBinding extends ViewDataBinding {
  /**
   * The exposed views are final and set once in the constructor, and the concrete binding writes
   * only the name and phone from the bean.
   */
  @NonNull
  public final android.widget.TextView faceStatusBtn;

  @NonNull
  public final android.widget.TextView phoneTv;

  @NonNull
  public final android.widget.ImageView rightGoMemberIv;

  @NonNull
  public final android.widget.TextView roleTv;

  @NonNull
  public final android.widget.TextView searchMemberTv;

  /**
   * Null until setMemberbean runs, and read back through getMemberbean.
   */
  @Nullable
  protected ai.galbevel.aidoorsdk.face.model.SearchMemberResponse.MemberListBean mMemberbean;

  /**
   * The parameters follow the field order here, which differs from the layout's slot order, so the
   * subclass passes slots 4, 3, 5, 2 and 1 in that sequence.
   */
  protected ItemSearchMemberResultLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView faceStatusBtn,
      android.widget.TextView phoneTv,
      android.widget.ImageView rightGoMemberIv,
      android.widget.TextView roleTv,
      android.widget.TextView searchMemberTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.faceStatusBtn = faceStatusBtn;
    this.phoneTv = phoneTv;
    this.rightGoMemberIv = rightGoMemberIv;
    this.roleTv = roleTv;
    this.searchMemberTv = searchMemberTv;
  }

  public abstract void setMemberbean(@Nullable ai.galbevel.aidoorsdk.face.model.SearchMemberResponse.MemberListBean memberbean);

  @Nullable
  public ai.galbevel.aidoorsdk.face.model.SearchMemberResponse.MemberListBean getMemberbean() {
    return mMemberbean;
  }

  @NonNull
  public static ItemSearchMemberResultLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchMemberResultLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the row to root, while false uses root only for layout parameters.
    return ViewDataBinding.<ItemSearchMemberResultLayoutBinding>inflateInternal(inflater, R.layout.item_search_member_result_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSearchMemberResultLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ItemSearchMemberResultLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSearchMemberResultLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout.
    return (ItemSearchMemberResultLayoutBinding)bind(component, view, R.layout.item_search_member_result_layout);
  }
}
