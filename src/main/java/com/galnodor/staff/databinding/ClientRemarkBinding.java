/*
 * Binds the client_remark layout, a RelativeLayout holding an EditText, a LinearLayout and a
 * TitleBarDj. Both inflate overloads end in bind, and bind is the only caller of the private
 * constructor. An instance therefore exists only when all three children were found, so its public
 * fields never need null checks.
 */
package com.galnodor.staff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galnodor.common.widget.TitleBarDj;
import com.galnodor.staff.R;

import k0.a_2;
import k0.b_2;

public final class ClientRemarkBinding implements a_2 {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText remarkEt;

  @NonNull
  public final LinearLayout saveBtn;

  @NonNull
  public final TitleBarDj titleBar;

  private ClientRemarkBinding(@NonNull RelativeLayout rootView, @NonNull EditText remarkEt,
      @NonNull LinearLayout saveBtn, @NonNull TitleBarDj titleBar) {
    this.rootView = rootView;
    this.remarkEt = remarkEt;
    this.saveBtn = saveBtn;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClientRemarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClientRemarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so the parent only shapes the root's layout
    // parameters. Attaching happens just below, and passing true with a null parent reaches
    // addView on null.
    View root = inflater.inflate(R.layout.client_remark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClientRemarkBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.remarkEt;
      EditText remarkEt = b_2.a(rootView, id);
      if (remarkEt == null) {
        break missingId;
      }

      id = R.id.saveBtn;
      LinearLayout saveBtn = b_2.a(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBarDj titleBar = b_2.a(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast runs only after all three children are found, so a root that is not a
      // RelativeLayout fails here with ClassCastException.
      return new ClientRemarkBinding((RelativeLayout) rootView, remarkEt, saveBtn, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
