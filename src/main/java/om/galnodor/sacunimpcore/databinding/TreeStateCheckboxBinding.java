/*
 * Binds the CheckBox and ImageView of the tree_state_checkbox layout, whose views are inflated
 * straight into a caller-supplied parent. The binding's root is that parent rather than a view the
 * layout creates, so bind searches the parent's children.
 */
package om.galnodor.sacunimpcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import om.galnodor.sacunimpcore.R;

public final class TreeStateCheckboxBinding implements ViewBinding {
  private final View rootView;

  public final CheckBox checkbox;

  public final ImageView imageView;

  /**
   * rootView is a plain View because it is whatever parent or view bind received.
   */
  private TreeStateCheckboxBinding(View rootView, CheckBox checkbox,
      ImageView imageView) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.imageView = imageView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static TreeStateCheckboxBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    if (parent == null) {
      // A parent is required because the layout's views are added into it and it becomes the root.
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent; bind then searches parent,
    // not the view this call returns.
    inflater.inflate(R.layout.tree_state_checkbox, parent);
    return bind(parent);
  }

  public static TreeStateCheckboxBinding bind(View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    missingId: {
      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // No cast is made, so any View passed to bind is accepted as the root.
      return new TreeStateCheckboxBinding(rootView, checkbox, imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
