/*
 * Binds the item_question_favourite layout to typed fields so callers can reach its button,
 * container and three text views without searching for them again. The inflate overloads build the
 * view tree and pass its root to bind. A caller with an existing tree can call bind directly. bind
 * looks up each required child, throws if any is absent, and otherwise builds the holder through
 * the private constructor.
 */
package com.galnodor.workorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnodor.workorder.R;

public final class ItemQuestionFavouriteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnFav;

  @NonNull
  public final LinearLayout layoutTypeName;

  @NonNull
  public final TextView txtDesc;

  @NonNull
  public final TextView txtPath;

  @NonNull
  public final TextView txtSimpleName;

  private ItemQuestionFavouriteBinding(@NonNull RelativeLayout rootView, @NonNull Button btnFav,
      @NonNull LinearLayout layoutTypeName, @NonNull TextView txtDesc, @NonNull TextView txtPath,
      @NonNull TextView txtSimpleName) {
    this.rootView = rootView;
    this.btnFav = btnFav;
    this.layoutTypeName = layoutTypeName;
    this.txtDesc = txtDesc;
    this.txtPath = txtPath;
    this.txtSimpleName = txtSimpleName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuestionFavouriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuestionFavouriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the parent only supplies layout params
    // and inflate returns the item root rather than the parent. The attach below keeps that root
    // as the view handed to bind.
    View root = inflater.inflate(R.layout.item_question_favourite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuestionFavouriteBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block to the error path. id still holds the
    // last id tried, so the exception names the first missing view in lookup order.
    missingId: {
      id = R.id.btnFav;
      Button btnFav = ViewBindings.findChildViewById(rootView, id);
      if (btnFav == null) {
        break missingId;
      }

      id = R.id.layoutTypeName;
      LinearLayout layoutTypeName = ViewBindings.findChildViewById(rootView, id);
      if (layoutTypeName == null) {
        break missingId;
      }

      id = R.id.txt_desc;
      TextView txtDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtDesc == null) {
        break missingId;
      }

      id = R.id.txtPath;
      TextView txtPath = ViewBindings.findChildViewById(rootView, id);
      if (txtPath == null) {
        break missingId;
      }

      id = R.id.txtSimpleName;
      TextView txtSimpleName = ViewBindings.findChildViewById(rootView, id);
      if (txtSimpleName == null) {
        break missingId;
      }

      return new ItemQuestionFavouriteBinding((RelativeLayout) rootView, btnFav, layoutTypeName,
          txtDesc, txtPath, txtSimpleName);
    }
    // For example, if btnFav is found but layoutTypeName is not, id holds R.id.layoutTypeName and
    // the message ends with a name of the form package:id/layoutTypeName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
