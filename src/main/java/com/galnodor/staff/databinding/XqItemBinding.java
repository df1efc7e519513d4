/*
 * Wraps the xq_item layout, a LinearLayout root with a single text view called name. Both inflate
 * overloads reach bind, which requires that child and otherwise throws with its resource name.
 */
package com.galnodor.staff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnodor.staff.R;

public final class XqItemBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView name;

  private XqItemBinding(LinearLayout rootView, TextView name) {
    this.rootView = rootView;
    this.name = name;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static XqItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static XqItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so bind receives the item root. Passing attachToParent true with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.xq_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static XqItemBinding bind(View rootView) {
    int id;
    // With one required child, the only ID the error can report is R.id.name.
    missingId: {
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new XqItemBinding((LinearLayout) rootView, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
