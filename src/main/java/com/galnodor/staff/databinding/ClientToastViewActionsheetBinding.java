/*
 * Binds the client_toast_view_actionsheet layout: a LinearLayout root with two TextViews, a
 * ScrollView and a LinearLayout. Both inflate overloads end in bind, which builds the object only
 * after all four ids resolve to non-null views. Callers can then fill the content layout and add
 * listeners without null checks.
 */
package com.galnodor.staff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galnodor.staff.R;

import k0.a_2;
import k0.b_2;

public final class ClientToastViewActionsheetBinding implements a_2 {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lLayoutContent;

  @NonNull
  public final ScrollView sLayoutContent;

  @NonNull
  public final TextView txtCancel;

  @NonNull
  public final TextView txtTitle;

  /**
   * Only bind calls this, passing views it has already checked for null; the final fields keep
   * them for the object's lifetime.
   */
  private ClientToastViewActionsheetBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lLayoutContent, @NonNull ScrollView sLayoutContent,
      @NonNull TextView txtCancel, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.lLayoutContent = lLayoutContent;
    this.sLayoutContent = sLayoutContent;
    this.txtCancel = txtCancel;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClientToastViewActionsheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClientToastViewActionsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the parent only shapes layout parameters. The explicit addView
    // below attaches when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.client_toast_view_actionsheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClientToastViewActionsheetBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.lLayout_content;
      LinearLayout lLayoutContent = b_2.a(rootView, id);
      if (lLayoutContent == null) {
        break missingId;
      }

      // The ScrollView and the content LinearLayout are each looked up from the root, and bind
      // does not check whether one sits inside the other.
      id = R.id.sLayout_content;
      ScrollView sLayoutContent = b_2.a(rootView, id);
      if (sLayoutContent == null) {
        break missingId;
      }

      id = R.id.txt_cancel;
      TextView txtCancel = b_2.a(rootView, id);
      if (txtCancel == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = b_2.a(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new ClientToastViewActionsheetBinding((LinearLayout) rootView, lLayoutContent,
          sLayoutContent, txtCancel, txtTitle);
    }
    // The message carries the full resource name of the id that came back null. For example, it
    // ends in id/txt_cancel when only that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
