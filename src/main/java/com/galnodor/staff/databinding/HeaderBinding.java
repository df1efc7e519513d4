/*
 * Binds the header layout, whose root is a Toolbar holding a bartitle TextView. inflate creates
 * that tree and hands it to bind, which requires bartitle and reuses the root as toolbarMain, so
 * getRoot and toolbarMain return the same Toolbar.
 */
package com.galnodor.staff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.galnodor.staff.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HeaderBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final TextView bartitle;

  /**
   * Not a separate child; bind sets it to the root view.
   */
  @NonNull
  public final Toolbar toolbarMain;

  private HeaderBinding(@NonNull Toolbar rootView, @NonNull TextView bartitle,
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
  public static HeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attachToParent true, parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bartitle;
      TextView bartitle = ViewBindings.findChildViewById(rootView, id);
      if (bartitle == null) {
        break missingId;
      }

      // Root cast rather than lookup; a root that is not a Toolbar throws ClassCastException.
      Toolbar toolbarMain = (Toolbar) rootView;

      return new HeaderBinding((Toolbar) rootView, bartitle, toolbarMain);
    }
    // Only bartitle can be missing, so the message always names R.id.bartitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
