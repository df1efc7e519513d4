/*
 * Declares typed handles for the views of item_entrance_pwd_layout and the DoorPwdResponse
 * variable it shows. Static helpers either inflate that layout or bind a view already inflated
 * from it. The concrete subclass passes the views it finds to the constructor and decides how
 * setEntrancepwd updates them.
 */
package ai.galbevel.aidoorsdk.databinding;

import ai.galbevel.aidoorsdk.R;
import ai.galbevel.aidoorsdk.customui.GmPwdTextView;
import ai.galbevel.aidoorsdk.network.bean.DoorPwdResponse;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ItemEntrancePwdLayoutBinding extends ViewDataBinding {
  public final TextView changePwdTv;

  public final TextView currentPwdHint;

  public final TextView homeTv;

  public final ImageView imageView22;

  public final GmPwdTextView pwdTv;

  public final ImageView timeHintClose;

  public final RelativeLayout timeHintRl;

  public final TextView timeHintStr;

  /**
   * Holds the last value passed to setEntrancepwd, and stays null until then.
   */
  protected DoorPwdResponse mEntrancepwd;

  /**
   * Each view argument is stored unchanged in the matching public field. The subclass must pass
   * them in this parameter order.
   */
  protected ItemEntrancePwdLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView changePwdTv, TextView currentPwdHint, TextView homeTv, ImageView imageView22,
      GmPwdTextView pwdTv, ImageView timeHintClose, RelativeLayout timeHintRl, TextView timeHintStr) {
    super(_bindingComponent, _root, _localFieldCount);
    this.changePwdTv = changePwdTv;
    this.currentPwdHint = currentPwdHint;
    this.homeTv = homeTv;
    this.imageView22 = imageView22;
    this.pwdTv = pwdTv;
    this.timeHintClose = timeHintClose;
    this.timeHintRl = timeHintRl;
    this.timeHintStr = timeHintStr;
  }

  public abstract void setEntrancepwd(DoorPwdResponse entrancepwd);

  public DoorPwdResponse getEntrancepwd() {
    return mEntrancepwd;
  }

  /**
   * Uses the app-wide default DataBindingComponent. The inflated layout is attached to root only
   * when attachToRoot is true.
   */
  public static ItemEntrancePwdLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and does not attach the result.
   */
  public static ItemEntrancePwdLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemEntrancePwdLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object _bindingComponent) {
    return (ItemEntrancePwdLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_entrance_pwd_layout, root, attachToRoot, _bindingComponent);
  }

  @Deprecated
  public static ItemEntrancePwdLayoutBinding inflate(LayoutInflater inflater,
      Object _bindingComponent) {
    return (ItemEntrancePwdLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_entrance_pwd_layout, null, false, _bindingComponent);
  }

  /**
   * Binds a view already inflated from item_entrance_pwd_layout instead of creating a new one.
   */
  public static ItemEntrancePwdLayoutBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemEntrancePwdLayoutBinding bind(View view,
      Object _bindingComponent) {
    return (ItemEntrancePwdLayoutBinding)ViewDataBinding.bind(_bindingComponent, view, R.layout.item_entrance_pwd_layout);
  }
}
