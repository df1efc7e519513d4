/*
 * Declares the base binding for a layout showing one open-record bean, held in a nullable public
 * field.
 */
package ai.galbevel.aidoorsdk.databinding;

import ai.galbevel.aidoorsdk.network.bean.VisitorResponse;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemEntranceHistoryLayoutBinding extends ViewDataBinding {

  /**
   * Assigning this field directly sets no dirty bit; the subclass setRecord does both.
   */
  @Nullable
  public VisitorResponse.OpenRecordListBean record;

  public ItemEntranceHistoryLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
