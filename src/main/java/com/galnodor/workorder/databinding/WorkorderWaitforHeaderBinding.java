/*
 * Wraps the workorder_waitfor_header layout, a Toolbar root with one TextView, and exposes it as
 * typed fields. inflate creates the tree and passes it to bind, which resolves txtHeader by id. It
 * returns the binding or throws with that id's name.
 */
package com.galnodor.workorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnodor.workorder.R;

public final class WorkorderWaitforHeaderBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final Toolbar toobarBack;

  @NonNull
  public final TextView txtHeader;

  private WorkorderWaitforHeaderBinding(@NonNull Toolbar rootView, @NonNull Toolbar toobarBack,
      @NonNull TextView txtHeader) {
    this.rootView = rootView;
    this.toobarBack = toobarBack;
    this.txtHeader = txtHeader;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkorderWaitforHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkorderWaitforHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching sets matching layout params. addView below needs
    // a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.workorder_waitfor_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkorderWaitforHeaderBinding bind(@NonNull View rootView) {
    // toobarBack is the root, so it and getRoot() are the same Toolbar; a non-Toolbar root fails
    // this cast before any lookup.
    Toolbar toobarBack = (Toolbar) rootView;

    int id;
    // With only txtHeader to find, a break here always reports txtHeader's id.
    missingId: {
      id = R.id.txtHeader;
      TextView txtHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      return new WorkorderWaitforHeaderBinding((Toolbar) rootView, toobarBack, txtHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
