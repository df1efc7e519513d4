/*
 * Data binding for the activity_add_plate layout. It exposes the layout's id'd views as final
 * fields, the included title layout as a nested binding, and static inflate and bind factories.
 * Every factory hands the layout id to the data binding library, which builds
 * ActivityAddPlateBindingImpl. Overloads without a component use DataBindingUtil's default one.
 */
package com.zallato.parkcontrol.databinding;

import android.inputmethodservice.KeyboardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zallato.parkcontrol.R;
import com.zallato.parkcontrol.utils.VerificationCodeView;

public abstract class ActivityAddPlateBinding extends ViewDataBinding {
  @NonNull
  public final EditText addPlateEdit;

  @NonNull
  public final TextView addText1;

  @NonNull
  public final TextView addText2;

  @NonNull
  public final TextView addText3;

  @NonNull
  public final TextView addText4;

  @NonNull
  public final TextView addText5;

  @NonNull
  public final TextView addText6;

  @NonNull
  public final TextView addText7;

  @NonNull
  public final TextView addText8;

  @NonNull
  public final LinearLayout addpalteLine;

  @NonNull
  public final VerificationCodeView editLines;

  @NonNull
  public final KeyboardView keyboardView;

  @NonNull
  public final TextView plateNext;

  /**
   * Binding of the included title layout rather than a view. The subclass forwards invalidation,
   * lifecycle owner and rebinds to it.
   */
  @NonNull
  public final LayoutTitlelootoBinding titleAddcar;

  /**
   * _localFieldCount is how many observed fields the subclass tracks; the Impl passes 1, for the
   * title binding. Views must arrive in exactly this order, since swapped TextView arguments still
   * compile.
   */
  protected ActivityAddPlateBinding(Object _bindingComponent, View _root, int _localFieldCount,
    EditText addPlateEdit, TextView addText1, TextView addText2, TextView addText3,
    TextView addText4, TextView addText5, TextView addText6, TextView addText7,
    TextView addText8, LinearLayout addpalteLine, VerificationCodeView editLines,
    KeyboardView keyboardView, TextView plateNext, LayoutTitlelootoBinding titleAddcar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addPlateEdit = addPlateEdit;
    this.addText1 = addText1;
    this.addText2 = addText2;
    this.addText3 = addText3;
    this.addText4 = addText4;
    this.addText5 = addText5;
    this.addText6 = addText6;
    this.addText7 = addText7;
    this.addText8 = addText8;
    this.addpalteLine = addpalteLine;
    this.editLines = editLines;
    this.keyboardView = keyboardView;
    this.plateNext = plateNext;
    this.titleAddcar = titleAddcar;
  }

  /**
   * With attachToRoot true the inflated tree is added to root; the binding is returned either way.
   */
  @NonNull
  public static ActivityAddPlateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddPlateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityAddPlateBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_add_plate, root, attachToRoot, component);
  }

  /**
   * No parent is passed, so the root's layout_ attributes are not applied until it is added
   * somewhere.
   */
  @NonNull
  public static ActivityAddPlateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddPlateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityAddPlateBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_add_plate, null, false, component);
  }

  /**
   * view must be the root of an inflated activity_add_plate layout, since the library matches it
   * against that layout id.
   */
  public static ActivityAddPlateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddPlateBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityAddPlateBinding)bind(component, view, R.layout.activity_add_plate);
  }
}
