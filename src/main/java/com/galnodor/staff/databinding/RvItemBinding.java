/*
 * Holds typed references to the views of the rv_item layout so callers can reach them without
 * repeated lookups. A binding comes either from inflate, which builds the layout and hands its
 * root to bind, or from calling bind directly on a view already inflated from that layout. bind
 * looks up each required child by id and stops at the first one absent, throwing with that id's
 * resource name. Otherwise the private constructor stores the root and every child in final
 * fields.
 */
package com.galnodor.staff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnodor.staff.R;

public final class RvItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; the cast in bind means the layout's top element must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView imgBlack;

  @NonNull
  public final LinearLayout llSelectCreate;

  @NonNull
  public final LinearLayout llSelectCreateA;

  @NonNull
  public final EditText price;

  @NonNull
  public final LinearLayout rightLine;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView tvTitle;

  private RvItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView img,
      @NonNull ImageView imgBlack, @NonNull LinearLayout llSelectCreate,
      @NonNull LinearLayout llSelectCreateA, @NonNull EditText price,
      @NonNull LinearLayout rightLine, @NonNull RecyclerView rv, @NonNull TextView text,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.img = img;
    this.imgBlack = imgBlack;
    this.llSelectCreate = llSelectCreate;
    this.llSelectCreateA = llSelectCreateA;
    this.price = price;
    this.rightLine = rightLine;
    this.rv = rv;
    this.text = text;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the new root rather than the parent. A
    // given parent still supplies layout params, and attaching is done separately below.
    View root = inflater.inflate(R.layout.rv_item, parent, false);
    if (attachToParent) {
      // parent is only touched here, so with attachToParent true the caller must pass a non-null
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    // Each failed lookup breaks out of this labelled block, so the code after it runs only when a
    // view is missing. For example, if R.id.price is absent, id still holds R.id.price when the
    // block exits, and the message names that view.
    missingId: {
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.img_black;
      ImageView imgBlack = ViewBindings.findChildViewById(rootView, id);
      if (imgBlack == null) {
        break missingId;
      }

      id = R.id.ll_select_create;
      LinearLayout llSelectCreate = ViewBindings.findChildViewById(rootView, id);
      if (llSelectCreate == null) {
        break missingId;
      }

      id = R.id.ll_select_create_a;
      LinearLayout llSelectCreateA = ViewBindings.findChildViewById(rootView, id);
      if (llSelectCreateA == null) {
        break missingId;
      }

      id = R.id.price;
      EditText price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.right_line;
      LinearLayout rightLine = ViewBindings.findChildViewById(rootView, id);
      if (rightLine == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed in is not a LinearLayout.
      return new RvItemBinding((LinearLayout) rootView, img, imgBlack, llSelectCreate,
          llSelectCreateA, price, rightLine, rv, text, tvTitle);
    }
    // getResourceName gives the full package:type/entry form of the id, which is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
