/*
 * Holds typed references to the four child views of the item_organize_layout layout, two
 * ImageViews and two TextViews, under a LinearLayout root. inflate creates the view tree and
 * passes its root to bind, which returns a binding only if every child is found by id.
 */
package om.galnodor.sacunimpcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import om.galnodor.sacunimpcore.R;

public final class ItemOrganizeLayoutBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView checkCb;

  public final TextView divideLine;

  public final ImageView moreIv;

  public final TextView organizeName;

  /**
   * Private; instances exist only after bind has found all four children.
   */
  private ItemOrganizeLayoutBinding(LinearLayout rootView, ImageView checkCb,
      TextView divideLine, ImageView moreIv, TextView organizeName) {
    this.rootView = rootView;
    this.checkCb = checkCb;
    this.divideLine = divideLine;
    this.moreIv = moreIv;
    this.organizeName = organizeName;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemOrganizeLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemOrganizeLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; the parent, if any, only supplies layout params here.
    View root = inflater.inflate(R.layout.item_organize_layout, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemOrganizeLayoutBinding bind(View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    // Children are checked in the order check_cb, divide_line, more_iv, organize_name, and only
    // the first missing one is reported.
    missingId: {
      id = R.id.check_cb;
      ImageView checkCb = ViewBindings.findChildViewById(rootView, id);
      if (checkCb == null) {
        break missingId;
      }

      id = R.id.divide_line;
      TextView divideLine = ViewBindings.findChildViewById(rootView, id);
      if (divideLine == null) {
        break missingId;
      }

      id = R.id.more_iv;
      ImageView moreIv = ViewBindings.findChildViewById(rootView, id);
      if (moreIv == null) {
        break missingId;
      }

      id = R.id.organize_name;
      TextView organizeName = ViewBindings.findChildViewById(rootView, id);
      if (organizeName == null) {
        break missingId;
      }

      // ClassCastException is thrown here if the layout root is not a LinearLayout.
      return new ItemOrganizeLayoutBinding((LinearLayout) rootView, checkCb, divideLine, moreIv,
          organizeName);
    }
    // id holds the last id tried, which is the missing one; for example, a missing more_iv gives a
    // message ending in its package:id/more_iv resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
