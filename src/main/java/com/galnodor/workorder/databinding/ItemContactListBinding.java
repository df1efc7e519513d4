/*
 * Binds the item_contact_list layout, a RelativeLayout root with a checkbox, a LinearLayout and
 * three text views, to typed fields. Both inflate overloads inflate the layout and then call bind,
 * and bind can also be given a root inflated elsewhere. bind looks up five children by id in a
 * fixed order and throws with the resource name of the first one missing. layoutWorkOrderDetail is
 * not looked up; it is the root itself, so a binding holds the root in two fields.
 */
package com.galnodor.workorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnodor.workorder.R;

public final class ItemContactListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbRightTag;

  @NonNull
  public final LinearLayout layoutContact;

  @NonNull
  public final RelativeLayout layoutWorkOrderDetail;

  @NonNull
  public final TextView txtInputContent;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtPhoneNumber;

  private ItemContactListBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox cbRightTag,
      @NonNull LinearLayout layoutContact, @NonNull RelativeLayout layoutWorkOrderDetail,
      @NonNull TextView txtInputContent, @NonNull TextView txtName,
      @NonNull TextView txtPhoneNumber) {
    this.rootView = rootView;
    this.cbRightTag = cbRightTag;
    this.layoutContact = layoutContact;
    this.layoutWorkOrderDetail = layoutWorkOrderDetail;
    this.txtInputContent = txtInputContent;
    this.txtName = txtName;
    this.txtPhoneNumber = txtPhoneNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactListBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root takes no container layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached only by addView below, so a null parent together with attachToParent
    // true throws there.
    View root = inflater.inflate(R.layout.item_contact_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactListBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.cbRightTag;
      CheckBox cbRightTag = ViewBindings.findChildViewById(rootView, id);
      if (cbRightTag == null) {
        break missingId;
      }

      // layoutContact is typed as LinearLayout while the root is a RelativeLayout; each lookup's
      // type must match the view actually carrying the id, or the assignment throws
      // ClassCastException.
      id = R.id.layoutContact;
      LinearLayout layoutContact = ViewBindings.findChildViewById(rootView, id);
      if (layoutContact == null) {
        break missingId;
      }

      // The root is assigned directly, with no lookup and no null check, so this step cannot break
      // out. id still holds layoutContact's value, but it is read only after a break, and each
      // break follows its own id assignment.
      RelativeLayout layoutWorkOrderDetail = (RelativeLayout) rootView;

      id = R.id.txtInputContent;
      TextView txtInputContent = ViewBindings.findChildViewById(rootView, id);
      if (txtInputContent == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txtPhoneNumber;
      TextView txtPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtPhoneNumber == null) {
        break missingId;
      }

      // The three TextView arguments share a type, so their order must follow the constructor's;
      // the root appears twice, as rootView and as layoutWorkOrderDetail.
      return new ItemContactListBinding((RelativeLayout) rootView, cbRightTag, layoutContact,
          layoutWorkOrderDetail, txtInputContent, txtName, txtPhoneNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
