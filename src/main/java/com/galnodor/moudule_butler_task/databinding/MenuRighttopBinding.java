/*
 * Wraps the menu_righttop layout, a RelativeLayout root holding one TextView with id tv_title.
 * Both inflate overloads end in bind, which returns a binding holding that view or throws a
 * NullPointerException whose message gives tv_title's full resource name.
 */
package com.galnodor.moudule_butler_task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galnodor.moudule_butler_task.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MenuRighttopBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final TextView tvTitle;

  private MenuRighttopBinding(RelativeLayout rootView, TextView tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static MenuRighttopBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static MenuRighttopBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is given only so LayoutInflater can build layout params for the root;
    // attachToRoot is false, and the next step adds the root when asked to.
    View root = inflater.inflate(R.layout.menu_righttop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MenuRighttopBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new MenuRighttopBinding((RelativeLayout) rootView, tvTitle);
    }
    // Reached only when tv_title is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
