/*
 * Wraps the toobar layout, whose root is an appcompat Toolbar containing a required bartitle text
 * view. inflate creates the tree and calls bind, which checks for bartitle and then exposes the
 * root twice, as getRoot() and as toolbar.
 */
package com.galnodor.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnodor.common.R;

public final class ToobarBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final TextView bartitle;

  @NonNull
  public final Toolbar toolbar;

  private ToobarBinding(@NonNull Toolbar rootView, @NonNull TextView bartitle,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.bartitle = bartitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToobarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToobarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater uses parent only for layout params. Attaching is left to addView, which needs
    // parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.toobar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToobarBinding bind(@NonNull View rootView) {
    // With just one required child, the lookup and error are written inline instead of using a
    // labeled block.
    TextView bartitle = ViewBindings.findChildViewById(rootView, R.id.bartitle);
    if (bartitle == null) {
      String missingId = rootView.getResources().getResourceName(R.id.bartitle);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast comes after the bartitle check, so a missing bartitle is reported before a
    // root-type mismatch could throw ClassCastException.
    Toolbar toolbar = (Toolbar) rootView;

    // rootView and toolbar are the same Toolbar instance.
    return new ToobarBinding(toolbar, bartitle, toolbar);
  }
}
