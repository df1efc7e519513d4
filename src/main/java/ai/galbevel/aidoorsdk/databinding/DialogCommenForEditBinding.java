/*
 * Holds the six typed views of the edit dialog layout and offers static ways to inflate or bind
 * it. Every view is a public final field set once in the constructor. The inflate overloads all
 * end in inflateInternal with dialog_commen_for_edit. The bind overloads check an already inflated
 * view against that layout id and cast the result.
 */
package ai.galbevel.aidoorsdk.databinding;

import ai.galbevel.aidoorsdk.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for dialog_commen_for_edit: the edit dialog.
 */
public abstract class DialogCommenForEditBinding extends ViewDataBinding {
  /**
   * The clear control is an ImageView, unlike the other controls, which are TextViews.
   */
  @NonNull
  public final android.widget.ImageView clearContextTv;

  @NonNull
  public final android.widget.TextView leftBtn;

  @NonNull
  public final android.widget.TextView line;

  /**
   * The only editable view in the dialog; callers read its text from here.
   */
  @NonNull
  public final android.widget.EditText msgEdit;

  @NonNull
  public final android.widget.TextView rightBtn;

  @NonNull
  public final android.widget.TextView titleTv;

  /**
   * The view parameters arrive in alphabetical order of their field names, and the subclass maps
   * each one from its slot index.
   */
  protected DialogCommenForEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView clearContextTv,
      android.widget.TextView leftBtn,
      android.widget.TextView line,
      android.widget.EditText msgEdit,
      android.widget.TextView rightBtn,
      android.widget.TextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clearContextTv = clearContextTv;
    this.leftBtn = leftBtn;
    this.line = line;
    this.msgEdit = msgEdit;
    this.rightBtn = rightBtn;
    this.titleTv = titleTv;
  }

  @NonNull
  public static DialogCommenForEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component from DataBindingUtil,
    // which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCommenForEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates by the layout id; the library picks the concrete binding class, and the type
    // argument only sets the return type.
    return ViewDataBinding.<DialogCommenForEditBinding>inflateInternal(inflater, R.layout.dialog_commen_for_edit, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCommenForEditBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the root view comes back detached and its XML
    // layout parameters are not applied.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static DialogCommenForEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCommenForEditBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view inflated elsewhere; the cast depends on that view having come from
    // dialog_commen_for_edit.
    return (DialogCommenForEditBinding)bind(component, view, R.layout.dialog_commen_for_edit);
  }
}
