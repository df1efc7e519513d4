/*
 * Binds the item_contact_info layout, whose root is a RelativeLayout, to typed fields for a dial
 * button, a checkbox, an inner RelativeLayout and four text views. Both inflate overloads inflate
 * the layout and then call bind, and bind also accepts a root inflated elsewhere. bind resolves
 * seven children by id in a fixed order and throws naming the first one it cannot find. The eighth
 * field, layoutWorkOrderDetail, is not looked up: it is the root view itself, so it and getRoot
 * return the same object.
 */
package com.galnodor.workorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnodor.workorder.R;

public final class ItemContactInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnDial;

  @NonNull
  public final CheckBox cbSelected;

  @NonNull
  public final RelativeLayout layoutContactContent;

  /**
   * Holds the same object as rootView, because bind assigns the root to this field.
   */
  @NonNull
  public final RelativeLayout layoutWorkOrderDetail;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtNumber;

  @NonNull
  public final TextView txtOnlineStatus;

  @NonNull
  public final TextView txtPhoneNumber;

  private ItemContactInfoBinding(@NonNull RelativeLayout rootView, @NonNull Button btnDial,
      @NonNull CheckBox cbSelected, @NonNull RelativeLayout layoutContactContent,
      @NonNull RelativeLayout layoutWorkOrderDetail, @NonNull TextView txtName,
      @NonNull TextView txtNumber, @NonNull TextView txtOnlineStatus,
      @NonNull TextView txtPhoneNumber) {
    this.rootView = rootView;
    this.btnDial = btnDial;
    this.cbSelected = cbSelected;
    this.layoutContactContent = layoutContactContent;
    this.layoutWorkOrderDetail = layoutWorkOrderDetail;
    this.txtName = txtName;
    this.txtNumber = txtNumber;
    this.txtOnlineStatus = txtOnlineStatus;
    this.txtPhoneNumber = txtPhoneNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no container layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so that only addView attaches the root; attachToParent true with a
    // null parent therefore throws at addView.
    View root = inflater.inflate(R.layout.item_contact_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactInfoBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.btnDial;
      Button btnDial = ViewBindings.findChildViewById(rootView, id);
      if (btnDial == null) {
        break missingId;
      }

      id = R.id.cbSelected;
      CheckBox cbSelected = ViewBindings.findChildViewById(rootView, id);
      if (cbSelected == null) {
        break missingId;
      }

      id = R.id.layoutContactContent;
      RelativeLayout layoutContactContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContactContent == null) {
        break missingId;
      }

      // The root itself is assigned here, with no lookup and no null check, so this step cannot
      // break out. id keeps the value from the step before, but it is read only after a break, and
      // every break comes right after its own id is set.
      RelativeLayout layoutWorkOrderDetail = (RelativeLayout) rootView;

      id = R.id.txtName;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txtNumber;
      TextView txtNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtNumber == null) {
        break missingId;
      }

      id = R.id.txtOnlineStatus;
      TextView txtOnlineStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtOnlineStatus == null) {
        break missingId;
      }

      id = R.id.txtPhoneNumber;
      TextView txtPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtPhoneNumber == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as layoutWorkOrderDetail. The four TextView
      // arguments share a type, so their order must follow the constructor's.
      return new ItemContactInfoBinding((RelativeLayout) rootView, btnDial, cbSelected,
          layoutContactContent, layoutWorkOrderDetail, txtName, txtNumber, txtOnlineStatus,
          txtPhoneNumber);
    }
    // For example, a layout without txtNumber gives a message ending in id/txtNumber, and later
    // ids such as txtOnlineStatus are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
