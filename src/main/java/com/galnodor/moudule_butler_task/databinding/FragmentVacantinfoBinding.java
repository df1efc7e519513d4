/*
 * Binds the fragment_vacantinfo layout, whose root is a LinearLayout, to eleven typed view fields.
 * The inflate overloads inflate the layout without letting the inflater attach it, optionally add
 * it to the parent by hand, and then call bind. bind checks each id in a fixed order and builds
 * the binding only when all eleven views exist under the root. Otherwise it throws an exception
 * naming the first missing id, so any instance a caller holds has non-null fields.
 */
package com.galnodor.moudule_butler_task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnodor.moudule_butler_task.R;
import com.galnodor.moudule_butler_task.widget.AddTextAndImageViewContainDialog;

public final class FragmentVacantinfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AddTextAndImageViewContainDialog vacantinfofragmentAddtimvAddtextimage;

  @NonNull
  public final Button vacantinfofragmentBtnCancle;

  @NonNull
  public final Button vacantinfofragmentBtnUpload;

  @NonNull
  public final EditText vacantinfofragmentEtDb;

  @NonNull
  public final EditText vacantinfofragmentEtRqb;

  @NonNull
  public final EditText vacantinfofragmentEtShb;

  @NonNull
  public final TextView vacantinfofragmentTvChange;

  @NonNull
  public final TextView vacantinfofragmentTvOpen;

  @NonNull
  public final TextView vacantinfofragmentTvTime;

  @NonNull
  public final TextView vacantinfofragmentTvTitle;

  @NonNull
  public final TextView vacantinfofragmentTvType;

  /**
   * Private and without checks of its own; the argument order at the new call in bind must match
   * this parameter list, since several parameters share a type.
   */
  private FragmentVacantinfoBinding(@NonNull LinearLayout rootView,
      @NonNull AddTextAndImageViewContainDialog vacantinfofragmentAddtimvAddtextimage,
      @NonNull Button vacantinfofragmentBtnCancle, @NonNull Button vacantinfofragmentBtnUpload,
      @NonNull EditText vacantinfofragmentEtDb, @NonNull EditText vacantinfofragmentEtRqb,
      @NonNull EditText vacantinfofragmentEtShb, @NonNull TextView vacantinfofragmentTvChange,
      @NonNull TextView vacantinfofragmentTvOpen, @NonNull TextView vacantinfofragmentTvTime,
      @NonNull TextView vacantinfofragmentTvTitle, @NonNull TextView vacantinfofragmentTvType) {
    this.rootView = rootView;
    this.vacantinfofragmentAddtimvAddtextimage = vacantinfofragmentAddtimvAddtextimage;
    this.vacantinfofragmentBtnCancle = vacantinfofragmentBtnCancle;
    this.vacantinfofragmentBtnUpload = vacantinfofragmentBtnUpload;
    this.vacantinfofragmentEtDb = vacantinfofragmentEtDb;
    this.vacantinfofragmentEtRqb = vacantinfofragmentEtRqb;
    this.vacantinfofragmentEtShb = vacantinfofragmentEtShb;
    this.vacantinfofragmentTvChange = vacantinfofragmentTvChange;
    this.vacantinfofragmentTvOpen = vacantinfofragmentTvOpen;
    this.vacantinfofragmentTvTime = vacantinfofragmentTvTime;
    this.vacantinfofragmentTvTitle = vacantinfofragmentTvTitle;
    this.vacantinfofragmentTvType = vacantinfofragmentTvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVacantinfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVacantinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater never attaches. The parent is used only for the root's layout
    // parameters, and attaching is left to the branch below.
    View root = inflater.inflate(R.layout.fragment_vacantinfo, parent, false);
    // If attachToParent is true but parent is null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVacantinfoBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the error below can name the first missing view.
    int id;
    missingId: {
      // First in the lookup order, so its absence is what gets reported even if later views are
      // missing too.
      id = R.id.vacantinfofragment_addtimv_addtextimage;
      AddTextAndImageViewContainDialog vacantinfofragmentAddtimvAddtextimage = ViewBindings.findChildViewById(rootView, id);
      if (vacantinfofragmentAddtimvAddtextimage == null) {
        break missingId;
      }

      // The two buttons are checked cancel first, then upload. If both are missing, the message
      // names vacantinfofragment_btn_cancle.
      id = R.id.vacantinfofragment_btn_cancle;
      Button vacantinfofragmentBtnCancle = ViewBindings.findChildViewById(rootView, id);
      if (vacantinfofragmentBtnCancle == null) {
        break missingId;
      }

      id = R.id.vacantinfofragment_btn_upload;
      Button vacantinfofragmentBtnUpload = ViewBindings.findChildViewById(rootView, id);
      if (vacantinfofragmentBtnUpload == null) {
        break missingId;
      }

      // The three EditText fields are checked in the order db, rqb, shb, which sets which one an
      // error names when several are absent.
      id = R.id.vacantinfofragment_et_db;
      EditText vacantinfofragmentEtDb = ViewBindings.findChildViewById(rootView, id);
      if (vacantinfofragmentEtDb == null) {
        break missingId;
      }

      id = R.id.vacantinfofragment_et_rqb;
      EditText vacantinfofragmentEtRqb = ViewBindings.findChildViewById(rootView, id);
      if (vacantinfofragmentEtRqb == null) {
        break missingId;
      }

      id = R.id.vacantinfofragment_et_shb;
      EditText vacantinfofragmentEtShb = ViewBindings.findChildViewById(rootView, id);
      if (vacantinfofragmentEtShb == null) {
        break missingId;
      }

      id = R.id.vacantinfofragment_tv_change;
      TextView vacantinfofragmentTvChange = ViewBindings.findChildViewById(rootView, id);
      if (vacantinfofragmentTvChange == null) {
        break missingId;
      }

      id = R.id.vacantinfofragment_tv_open;
      TextView vacantinfofragmentTvOpen = ViewBindings.findChildViewById(rootView, id);
      if (vacantinfofragmentTvOpen == null) {
        break missingId;
      }

      id = R.id.vacantinfofragment_tv_time;
      TextView vacantinfofragmentTvTime = ViewBindings.findChildViewById(rootView, id);
      if (vacantinfofragmentTvTime == null) {
        break missingId;
      }

      id = R.id.vacantinfofragment_tv_title;
      TextView vacantinfofragmentTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (vacantinfofragmentTvTitle == null) {
        break missingId;
      }

      // Last lookup. If it succeeds, the block falls through to the return and the throw below is
      // skipped.
      id = R.id.vacantinfofragment_tv_type;
      TextView vacantinfofragmentTvType = ViewBindings.findChildViewById(rootView, id);
      if (vacantinfofragmentTvType == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all eleven views were found. A root of another class
      // would fail here with a ClassCastException instead of the missing-view message.
      return new FragmentVacantinfoBinding((LinearLayout) rootView,
          vacantinfofragmentAddtimvAddtextimage, vacantinfofragmentBtnCancle,
          vacantinfofragmentBtnUpload, vacantinfofragmentEtDb, vacantinfofragmentEtRqb,
          vacantinfofragmentEtShb, vacantinfofragmentTvChange, vacantinfofragmentTvOpen,
          vacantinfofragmentTvTime, vacantinfofragmentTvTitle, vacantinfofragmentTvType);
    }
    // Reached only by a break. id holds the first id that failed, and getResourceName expands it,
    // for example into a name ending in ":id/vacantinfofragment_tv_time".
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so callers of bind and inflate never see a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
