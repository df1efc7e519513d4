/*
 * Binds the jbxx_read layout: a LinearLayout root with one EditText, one LinearLayout (llSjks) and
 * six TextViews. Inflating always goes through bind, which finds the eight children in a fixed
 * order. It constructs the binding only if all are present, and otherwise throws with the first
 * missing id's resource name. Unlike JbxxEditBinding in this document, there is no ll_sjwc lookup,
 * so a layout lacking that id still binds.
 */
package com.galnodor.staff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnodor.staff.R;

public final class JbxxReadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etWcqk;

  @NonNull
  public final LinearLayout llSjks;

  @NonNull
  public final TextView tvJdmc;

  @NonNull
  public final TextView tvJhjs;

  @NonNull
  public final TextView tvJhks;

  @NonNull
  public final TextView tvJhmc;

  @NonNull
  public final TextView tvSjks;

  @NonNull
  public final TextView tvSjwc;

  /**
   * Private; bind is the only caller and reaches it only once every view is non-null.
   */
  private JbxxReadBinding(@NonNull LinearLayout rootView, @NonNull EditText etWcqk,
      @NonNull LinearLayout llSjks, @NonNull TextView tvJdmc, @NonNull TextView tvJhjs,
      @NonNull TextView tvJhks, @NonNull TextView tvJhmc, @NonNull TextView tvSjks,
      @NonNull TextView tvSjwc) {
    this.rootView = rootView;
    this.etWcqk = etWcqk;
    this.llSjks = llSjks;
    this.tvJdmc = tvJdmc;
    this.tvJhjs = tvJhjs;
    this.tvJhks = tvJhks;
    this.tvJhmc = tvJhmc;
    this.tvSjks = tvSjks;
    this.tvSjwc = tvSjwc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JbxxReadBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not applied; use the other overload
    // when the row's size matters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JbxxReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout params without attaching it. Calling with
    // attachToParent true and a null parent fails at addView.
    View root = inflater.inflate(R.layout.jbxx_read, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JbxxReadBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Each step stores the id before searching, so a break leaves the id of exactly the view
      // that was not found; with tv_jdmc missing, the message names tv_jdmc.
      id = R.id.et_wcqk;
      EditText etWcqk = ViewBindings.findChildViewById(rootView, id);
      if (etWcqk == null) {
        break missingId;
      }

      id = R.id.ll_sjks;
      LinearLayout llSjks = ViewBindings.findChildViewById(rootView, id);
      if (llSjks == null) {
        break missingId;
      }

      id = R.id.tv_jdmc;
      TextView tvJdmc = ViewBindings.findChildViewById(rootView, id);
      if (tvJdmc == null) {
        break missingId;
      }

      id = R.id.tv_jhjs;
      TextView tvJhjs = ViewBindings.findChildViewById(rootView, id);
      if (tvJhjs == null) {
        break missingId;
      }

      id = R.id.tv_jhks;
      TextView tvJhks = ViewBindings.findChildViewById(rootView, id);
      if (tvJhks == null) {
        break missingId;
      }

      id = R.id.tv_jhmc;
      TextView tvJhmc = ViewBindings.findChildViewById(rootView, id);
      if (tvJhmc == null) {
        break missingId;
      }

      id = R.id.tv_sjks;
      TextView tvSjks = ViewBindings.findChildViewById(rootView, id);
      if (tvSjks == null) {
        break missingId;
      }

      id = R.id.tv_sjwc;
      TextView tvSjwc = ViewBindings.findChildViewById(rootView, id);
      if (tvSjwc == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new JbxxReadBinding((LinearLayout) rootView, etWcqk, llSjks, tvJdmc, tvJhjs, tvJhks,
          tvJhmc, tvSjks, tvSjwc);
    }
    // Converts the int id to its resource name so the exception text identifies the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
