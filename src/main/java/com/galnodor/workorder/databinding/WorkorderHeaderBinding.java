/*
 * Wraps the workorder_header layout, whose root is a Toolbar holding two TextViews, and gives
 * callers typed references to them. Either inflate overload builds the view tree and passes it to
 * bind, which looks up each child by id and creates the binding only once all of them are found.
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

public final class WorkorderHeaderBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final Toolbar toobarBack;

  @NonNull
  public final TextView txtDelete;

  @NonNull
  public final TextView txtHeader;

  private WorkorderHeaderBinding(@NonNull Toolbar rootView, @NonNull Toolbar toobarBack,
      @NonNull TextView txtDelete, @NonNull TextView txtHeader) {
    this.rootView = rootView;
    this.toobarBack = toobarBack;
    this.txtDelete = txtDelete;
    this.txtHeader = txtHeader;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkorderHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkorderHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params that suit it; attaching happens by
    // hand below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.workorder_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkorderHeaderBinding bind(@NonNull View rootView) {
    // The root itself serves as toobarBack, so getRoot() and toobarBack return the same Toolbar; a
    // root of any other type fails this cast.
    Toolbar toobarBack = (Toolbar) rootView;

    int id;
    // Each lookup sets id before searching, so after a break id holds the first missing view and
    // only that one is named, txtDelete being checked before txtHeader.
    missingId: {
      id = R.id.txtDelete;
      TextView txtDelete = ViewBindings.findChildViewById(rootView, id);
      if (txtDelete == null) {
        break missingId;
      }

      id = R.id.txtHeader;
      TextView txtHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      return new WorkorderHeaderBinding((Toolbar) rootView, toobarBack, txtDelete, txtHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
