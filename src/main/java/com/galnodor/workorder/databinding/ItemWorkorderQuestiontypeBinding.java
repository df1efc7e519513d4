/*
 * Holds direct references to the views of one item_workorder_questiontype row: a RelativeLayout
 * root with three CheckBoxes and three TextViews. inflate builds the tree and hands it to bind.
 * bind looks up each child by id in order and either constructs the holder or throws with the name
 * of the first missing id. The root is also exposed as layoutQuestionDetail.
 */
package com.galnodor.workorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galnodor.workorder.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemWorkorderQuestiontypeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbFavourite;

  @NonNull
  public final CheckBox cbRightTag;

  @NonNull
  public final RelativeLayout layoutQuestionDetail;

  @NonNull
  public final CheckBox rbSelected;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView txtContent;

  @NonNull
  public final TextView txtRightArrow;

  private ItemWorkorderQuestiontypeBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox cbFavourite, @NonNull CheckBox cbRightTag,
      @NonNull RelativeLayout layoutQuestionDetail, @NonNull CheckBox rbSelected,
      @NonNull TextView tvDesc, @NonNull TextView txtContent, @NonNull TextView txtRightArrow) {
    this.rootView = rootView;
    this.cbFavourite = cbFavourite;
    this.cbRightTag = cbRightTag;
    this.layoutQuestionDetail = layoutQuestionDetail;
    this.rbSelected = rbSelected;
    this.tvDesc = tvDesc;
    this.txtContent = txtContent;
    this.txtRightArrow = txtRightArrow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWorkorderQuestiontypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWorkorderQuestiontypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater and attaches afterwards, so bind always receives the item root.
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_workorder_questiontype, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorkorderQuestiontypeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cbFavourite;
      CheckBox cbFavourite = ViewBindings.findChildViewById(rootView, id);
      if (cbFavourite == null) {
        break missingId;
      }

      id = R.id.cbRightTag;
      CheckBox cbRightTag = ViewBindings.findChildViewById(rootView, id);
      if (cbRightTag == null) {
        break missingId;
      }

      // No lookup: the root is both rootView and layoutQuestionDetail. It is cast only after
      // cbFavourite and cbRightTag are found, so a non-RelativeLayout root with those two present
      // fails here with ClassCastException.
      RelativeLayout layoutQuestionDetail = (RelativeLayout) rootView;

      id = R.id.rbSelected;
      CheckBox rbSelected = ViewBindings.findChildViewById(rootView, id);
      if (rbSelected == null) {
        break missingId;
      }

      // The resource id is tv_desc while the field is tvDesc; a missing view here is reported
      // under the tv_desc name.
      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.txtContent;
      TextView txtContent = ViewBindings.findChildViewById(rootView, id);
      if (txtContent == null) {
        break missingId;
      }

      id = R.id.txtRightArrow;
      TextView txtRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (txtRightArrow == null) {
        break missingId;
      }

      return new ItemWorkorderQuestiontypeBinding((RelativeLayout) rootView, cbFavourite, cbRightTag,
          layoutQuestionDetail, rbSelected, tvDesc, txtContent, txtRightArrow);
    }
    // getResourceName turns the id left by the failed check into its full resource name; an id
    // these resources do not know throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
