/*
 * Holds typed references to the views of the image-edit option panel, rooted at a LinearLayout
 * that holds buttons, radio controls, texts, nested layouts and a ViewSwitcher. Either inflate
 * overload builds the tree from R.layout.image_edit_option_layout and passes it to bind, which is
 * the only path that fills the fields. bind looks up sixteen views in a fixed order and builds the
 * binding only when every one is found. The fields are final, so a new view tree needs a new bind
 * call.
 */
package com.galnodor.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnodor.common.R;
import com.galnodor.common.util.imgedit.view.ImageColorGroup;
import com.galnodor.common.util.imgedit.view.ImageColorRadio;

public final class ImageEditOptionLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnRedo;

  @NonNull
  public final ImageButton btnUndo;

  @NonNull
  public final ImageButton buttonClip;

  @NonNull
  public final ImageButton buttonText;

  /**
   * Resolved by its own id with a search from the root, separately from imageColors. The binding
   * does not check where this view sits in the tree.
   */
  @NonNull
  public final ImageColorRadio colorRed;

  @NonNull
  public final ImageColorGroup imageColors;

  @NonNull
  public final LinearLayout layoutOptionSub;

  /**
   * Each mode button is a separate lookup. Nothing here ties them to radioGroupModes, which bind
   * resolves on its own later.
   */
  @NonNull
  public final RadioButton radioButtonCircle;

  @NonNull
  public final RadioButton radioButtonDoodle;

  @NonNull
  public final RadioButton radioButtonMosaic;

  @NonNull
  public final RadioButton radioButtonRectangle;

  @NonNull
  public final RadioGroup radioGroupModes;

  @NonNull
  public final TextView textDone;

  @NonNull
  public final LinearLayout topEditLayout;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final ViewSwitcher vsOptionSub;

  /**
   * Private, so bind is the only caller. bind passes all sixteen views only after each lookup has
   * returned non-null.
   */
  private ImageEditOptionLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnRedo, @NonNull ImageButton btnUndo, @NonNull ImageButton buttonClip,
      @NonNull ImageButton buttonText, @NonNull ImageColorRadio colorRed,
      @NonNull ImageColorGroup imageColors, @NonNull LinearLayout layoutOptionSub,
      @NonNull RadioButton radioButtonCircle, @NonNull RadioButton radioButtonDoodle,
      @NonNull RadioButton radioButtonMosaic, @NonNull RadioButton radioButtonRectangle,
      @NonNull RadioGroup radioGroupModes, @NonNull TextView textDone,
      @NonNull LinearLayout topEditLayout, @NonNull TextView tvCancel,
      @NonNull ViewSwitcher vsOptionSub) {
    this.rootView = rootView;
    this.btnRedo = btnRedo;
    this.btnUndo = btnUndo;
    this.buttonClip = buttonClip;
    this.buttonText = buttonText;
    this.colorRed = colorRed;
    this.imageColors = imageColors;
    this.layoutOptionSub = layoutOptionSub;
    this.radioButtonCircle = radioButtonCircle;
    this.radioButtonDoodle = radioButtonDoodle;
    this.radioButtonMosaic = radioButtonMosaic;
    this.radioButtonRectangle = radioButtonRectangle;
    this.radioGroupModes = radioGroupModes;
    this.textDone = textDone;
    this.topEditLayout = topEditLayout;
    this.tvCancel = tvCancel;
    this.vsOptionSub = vsOptionSub;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageEditOptionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageEditOptionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the panel root rather than parent, which bind needs for its
    // cast. If parent is given, it still shapes the root's layout params.
    View root = inflater.inflate(R.layout.image_edit_option_layout, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageEditOptionLayoutBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id, so a missing view can be named in the exception.
    int id;
    // A null lookup breaks out of this block to the throw after it. The return inside is reached
    // only when all sixteen views were found.
    missingId: {
      // Lookups run in the order below and stop at the first miss. For example, with both btn_undo
      // and tv_cancel absent, the message names btn_undo and tv_cancel is never searched.
      id = R.id.btn_redo;
      // If a view with this id exists but is of another class, the typed assignment throws
      // ClassCastException, not the missing-view error.
      ImageButton btnRedo = ViewBindings.findChildViewById(rootView, id);
      if (btnRedo == null) {
        break missingId;
      }

      id = R.id.btn_undo;
      ImageButton btnUndo = ViewBindings.findChildViewById(rootView, id);
      if (btnUndo == null) {
        break missingId;
      }

      id = R.id.button_clip;
      ImageButton buttonClip = ViewBindings.findChildViewById(rootView, id);
      if (buttonClip == null) {
        break missingId;
      }

      id = R.id.button_text;
      ImageButton buttonText = ViewBindings.findChildViewById(rootView, id);
      if (buttonText == null) {
        break missingId;
      }

      id = R.id.color_red;
      ImageColorRadio colorRed = ViewBindings.findChildViewById(rootView, id);
      if (colorRed == null) {
        break missingId;
      }

      id = R.id.image_colors;
      ImageColorGroup imageColors = ViewBindings.findChildViewById(rootView, id);
      if (imageColors == null) {
        break missingId;
      }

      id = R.id.layout_option_sub;
      LinearLayout layoutOptionSub = ViewBindings.findChildViewById(rootView, id);
      if (layoutOptionSub == null) {
        break missingId;
      }

      id = R.id.radio_button_circle;
      RadioButton radioButtonCircle = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonCircle == null) {
        break missingId;
      }

      id = R.id.radio_button_doodle;
      RadioButton radioButtonDoodle = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonDoodle == null) {
        break missingId;
      }

      id = R.id.radio_button_mosaic;
      RadioButton radioButtonMosaic = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonMosaic == null) {
        break missingId;
      }

      id = R.id.radio_button_rectangle;
      RadioButton radioButtonRectangle = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonRectangle == null) {
        break missingId;
      }

      id = R.id.radio_group_modes;
      RadioGroup radioGroupModes = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupModes == null) {
        break missingId;
      }

      id = R.id.text_done;
      TextView textDone = ViewBindings.findChildViewById(rootView, id);
      if (textDone == null) {
        break missingId;
      }

      id = R.id.top_edit_layout;
      LinearLayout topEditLayout = ViewBindings.findChildViewById(rootView, id);
      if (topEditLayout == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.vs_option_sub;
      ViewSwitcher vsOptionSub = ViewBindings.findChildViewById(rootView, id);
      if (vsOptionSub == null) {
        break missingId;
      }

      // The root cast comes after all lookups. A root that is not a LinearLayout throws
      // ClassCastException rather than the missing-view message.
      return new ImageEditOptionLayoutBinding((LinearLayout) rootView, btnRedo, btnUndo, buttonClip,
          buttonText, colorRed, imageColors, layoutOptionSub, radioButtonCircle, radioButtonDoodle,
          radioButtonMosaic, radioButtonRectangle, radioGroupModes, textDone, topEditLayout,
          tvCancel, vsOptionSub);
    }
    // getResourceName gives the id in package:type/entry form, so the message names the exact
    // missing view id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
