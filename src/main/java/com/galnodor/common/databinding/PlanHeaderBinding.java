/*
 * Binds the plan header layout, whose root is itself a Toolbar. The binding exposes that Toolbar
 * twice, once through getRoot and once as tlbMain, together with a title TextView found below it.
 * Both inflate methods lead to bind, which performs a single ID lookup.
 */
package com.galnodor.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.galnodor.common.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding for {@code layout/plan_header.xml}
 */
public final class PlanHeaderBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  /**
   * The same object that getRoot returns, not a separate child view.
   */
  @NonNull
  public final Toolbar tlbMain;

  @NonNull
  public final TextView tvTitle;

  private PlanHeaderBinding(@NonNull Toolbar rootView, @NonNull Toolbar tlbMain,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tlbMain = tlbMain;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static PlanHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlanHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view equal to the Toolbar root. Attaching,
    // when requested, is done by addView.
    View root = inflater.inflate(R.layout.plan_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlanHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No lookup happens here: the root is simply cast to Toolbar. A root of any other type fails
      // with ClassCastException before the title lookup runs.
      Toolbar tlbMain = (Toolbar) rootView;

      // The only lookup, so any failure names the tv_title ID.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Passes rootView as both the root and tlbMain.
      return new PlanHeaderBinding((Toolbar) rootView, tlbMain, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
