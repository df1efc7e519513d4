/*
 * Binds the contact-estate layout to typed view fields. inflate loads the layout and passes its
 * root to bind. bind looks up eight required children by ID and hands them, with the root cast to
 * RelativeLayout, to the private constructor. Callers then read the public final fields and
 * getRoot, and nothing is looked up again.
 */
package com.galnodor.workorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.galnodor.workorder.R;

public final class ActivityContactEstateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final RelativeLayout layoutBottom;

  @NonNull
  public final RelativeLayout layoutEstateInfo;

  @NonNull
  public final RecyclerView rvContact;

  @NonNull
  public final TextView txtChooseContact;

  @NonNull
  public final TextView txtEstate;

  @NonNull
  public final TextView txtEstateContent;

  /**
   * Private so instances only come from bind, which has already checked that every argument is
   * non-null.
   */
  private ActivityContactEstateBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull Button btnConfirm,
      @NonNull RelativeLayout layoutBottom, @NonNull RelativeLayout layoutEstateInfo,
      @NonNull RecyclerView rvContact, @NonNull TextView txtChooseContact,
      @NonNull TextView txtEstate, @NonNull TextView txtEstateContent) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnConfirm = btnConfirm;
    this.layoutBottom = layoutBottom;
    this.layoutEstateInfo = layoutEstateInfo;
    this.rvContact = rvContact;
    this.txtChooseContact = txtChooseContact;
    this.txtEstate = txtEstate;
    this.txtEstateContent = txtEstateContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactEstateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout params on the root tag are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactEstateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and adds the view afterwards, so bind receives the
    // inflated root itself rather than the parent that inflate would otherwise return. parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_contact_estate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactEstateBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its ID in id.
    int id;
    missingId: {
      // IDs are checked in a fixed order and the first absent one wins; if both appbar and
      // rvContact are missing, the error names appbar. Each lookup searches rootView's children,
      // and a found view of the wrong type fails the assignment with ClassCastException.
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.layoutBottom;
      RelativeLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layoutEstateInfo;
      RelativeLayout layoutEstateInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutEstateInfo == null) {
        break missingId;
      }

      id = R.id.rvContact;
      RecyclerView rvContact = ViewBindings.findChildViewById(rootView, id);
      if (rvContact == null) {
        break missingId;
      }

      id = R.id.txtChooseContact;
      TextView txtChooseContact = ViewBindings.findChildViewById(rootView, id);
      if (txtChooseContact == null) {
        break missingId;
      }

      id = R.id.txtEstate;
      TextView txtEstate = ViewBindings.findChildViewById(rootView, id);
      if (txtEstate == null) {
        break missingId;
      }

      id = R.id.txtEstateContent;
      TextView txtEstateContent = ViewBindings.findChildViewById(rootView, id);
      if (txtEstateContent == null) {
        break missingId;
      }

      // rootView must itself be a RelativeLayout; any other type fails this cast after all eight
      // lookups succeed.
      return new ActivityContactEstateBinding((RelativeLayout) rootView, appbar, btnConfirm,
          layoutBottom, layoutEstateInfo, rvContact, txtChooseContact, txtEstate, txtEstateContent);
    }
    // Reached only through a break, so id is the first missing ID; for example, a missing
    // txtEstate gives a message ending in :id/txtEstate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
