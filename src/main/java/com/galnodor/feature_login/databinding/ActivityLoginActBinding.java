/*
 * Holds typed references to the views of the login layout, each looked up once. inflate builds the
 * layout and passes its root to bind. bind finds each required child by id and either returns a
 * binding holding all of them or throws naming the first id it could not find. The fields are
 * public and final, so callers reach the views directly and reach the root through getRoot.
 */
package com.galnodor.feature_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnodor.feature_login.R;

/** View binding of layout/activity_login_act (generated from the layout). */
public final class ActivityLoginActBinding implements ViewBinding {
  /**
   * The layout's root is private and is reached only through getRoot, as the ViewBinding interface
   * requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox agreeProtocol;

  @NonNull
  public final TextView agreeProtocolText;

  @NonNull
  public final TextView externalLogin;

  @NonNull
  public final Button loginBtn;

  @NonNull
  public final EditText password;

  @NonNull
  public final ImageView passwordHide;

  @NonNull
  public final CheckBox rememberPassword;

  @NonNull
  public final EditText userName;

  @NonNull
  public final TextView version;

  /**
   * The constructor is private, so instances come only from bind, after every view has been found.
   */
  private ActivityLoginActBinding(@NonNull LinearLayout rootView, @NonNull CheckBox agreeProtocol,
      @NonNull TextView agreeProtocolText, @NonNull TextView externalLogin,
      @NonNull Button loginBtn, @NonNull EditText password, @NonNull ImageView passwordHide,
      @NonNull CheckBox rememberPassword, @NonNull EditText userName, @NonNull TextView version) {
    this.rootView = rootView;
    this.agreeProtocol = agreeProtocol;
    this.agreeProtocolText = agreeProtocolText;
    this.externalLogin = externalLogin;
    this.loginBtn = loginBtn;
    this.password = password;
    this.passwordHide = passwordHide;
    this.rememberPassword = rememberPassword;
    this.userName = userName;
    this.version = version;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginActBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent means the root's layout params from the layout file are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and then adds the root itself. This way bind always gets
    // the layout's own root, not the parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.activity_login_act, parent, false);
    // attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginActBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup. A break out of this labeled block therefore
    // leaves id naming the first view that was not found. For example, a layout lacking the
    // password field breaks with id set to R.id.password.
    missingId: {
      id = R.id.agree_protocol;
      CheckBox agreeProtocol = ViewBindings.findChildViewById(rootView, id);
      if (agreeProtocol == null) {
        break missingId;
      }
      id = R.id.agree_protocol_text;
      TextView agreeProtocolText = ViewBindings.findChildViewById(rootView, id);
      if (agreeProtocolText == null) {
        break missingId;
      }
      id = R.id.external_login;
      TextView externalLogin = ViewBindings.findChildViewById(rootView, id);
      if (externalLogin == null) {
        break missingId;
      }
      id = R.id.login_btn;
      Button loginBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginBtn == null) {
        break missingId;
      }
      id = R.id.password;
      EditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }
      id = R.id.password_hide;
      ImageView passwordHide = ViewBindings.findChildViewById(rootView, id);
      if (passwordHide == null) {
        break missingId;
      }
      id = R.id.remember_password;
      CheckBox rememberPassword = ViewBindings.findChildViewById(rootView, id);
      if (rememberPassword == null) {
        break missingId;
      }
      id = R.id.user_name;
      EditText userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }
      id = R.id.version;
      TextView version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }
      // The cast requires the given root to be a LinearLayout; any other type throws a
      // ClassCastException.
      return new ActivityLoginActBinding((LinearLayout) rootView, agreeProtocol, agreeProtocolText,
          externalLogin, loginBtn, password, passwordHide, rememberPassword, userName, version);
    }
    // getResourceName gives the id's full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
