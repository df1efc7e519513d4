/*
 * Binds the toobar_main view, whose root is a Toolbar holding a title TextView. inflate builds the
 * layout and hands the root to bind. bind finds bartitle by id and throws with its resource name
 * if absent; the root itself is also exposed as toolbarMain.
 */
package com.galnodor.staff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnodor.staff.R;

public final class ToobarMainBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final TextView bartitle;

  /**
   * Same Toolbar object as rootView, assigned in bind by casting the root.
   */
  @NonNull
  public final Toolbar toolbarMain;

  private ToobarMainBinding(@NonNull Toolbar rootView, @NonNull TextView bartitle,
      @NonNull Toolbar toolbarMain) {
    this.rootView = rootView;
    this.bartitle = bartitle;
    this.toolbarMain = toolbarMain;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToobarMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToobarMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.toobar_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToobarMainBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.bartitle;
      TextView bartitle = ViewBindings.findChildViewById(rootView, id);
      if (bartitle == null) {
        break missingId;
      }

      // The root is the toolbar, so it is cast rather than looked up among the children and needs
      // no null check; this cast throws ClassCastException if the root is not a Toolbar.
      Toolbar toolbarMain = (Toolbar) rootView;

      return new ToobarMainBinding((Toolbar) rootView, bartitle, toolbarMain);
    }
    // Only bartitle is looked up, so any exception here names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
