/*
 * Binds the client_city layout, whose root is a RelativeLayout, to ten typed fields so a screen
 * can reach its views without repeated lookups. Both inflate overloads inflate the layout
 * detached, optionally add it to a parent, and delegate to bind. bind resolves the ten IDs one by
 * one in declaration order and builds the immutable object only when all exist; otherwise it
 * throws, naming the first absent ID.
 */
package com.galnodor.staff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnodor.common.widget.TitleBarDj;
import com.galnodor.staff.R;
import com.galnodor.staff.client.util.QuickIndexBar;

public final class ClientCityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView againLoc;

  @NonNull
  public final TextView cityName;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ListView lv;

  /**
   * Typed as QuickIndexBar, so bind's lookup casts to that type and throws ClassCastException if
   * R.id.my_quickIndexbar names some other kind of view.
   */
  @NonNull
  public final QuickIndexBar myQuickIndexbar;

  @NonNull
  public final EditText searchCity;

  @NonNull
  public final TitleBarDj titleBar;

  @NonNull
  public final LinearLayout topLl;

  @NonNull
  public final TextView tvLocalCity;

  @NonNull
  public final TextView tvWindow;

  private ClientCityBinding(@NonNull RelativeLayout rootView, @NonNull TextView againLoc,
      @NonNull TextView cityName, @NonNull ImageView iv, @NonNull ListView lv,
      @NonNull QuickIndexBar myQuickIndexbar, @NonNull EditText searchCity,
      @NonNull TitleBarDj titleBar, @NonNull LinearLayout topLl, @NonNull TextView tvLocalCity,
      @NonNull TextView tvWindow) {
    this.rootView = rootView;
    this.againLoc = againLoc;
    this.cityName = cityName;
    this.iv = iv;
    this.lv = lv;
    this.myQuickIndexbar = myQuickIndexbar;
    this.searchCity = searchCity;
    this.titleBar = titleBar;
    this.topLl = topLl;
    this.tvLocalCity = tvLocalCity;
    this.tvWindow = tvWindow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClientCityBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back unattached and without parent layout params; the caller has to add
    // getRoot() to a container or set it as content before it can be shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClientCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at the inflater, so its return value is the inflated root and never
    // parent; that root is what bind searches and casts.
    View root = inflater.inflate(R.layout.client_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClientCityBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // With search_city missing, the five lookups from againLoc through myQuickIndexbar resolve, id
    // equals R.id.search_city at the break, and the exception reads "Missing required view with
    // ID: " followed by that resource's full name.
    missingId: {
      id = R.id.againLoc;
      TextView againLoc = ViewBindings.findChildViewById(rootView, id);
      if (againLoc == null) {
        break missingId;
      }

      id = R.id.cityName;
      TextView cityName = ViewBindings.findChildViewById(rootView, id);
      if (cityName == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.lv;
      ListView lv = ViewBindings.findChildViewById(rootView, id);
      if (lv == null) {
        break missingId;
      }

      id = R.id.my_quickIndexbar;
      QuickIndexBar myQuickIndexbar = ViewBindings.findChildViewById(rootView, id);
      if (myQuickIndexbar == null) {
        break missingId;
      }

      id = R.id.search_city;
      EditText searchCity = ViewBindings.findChildViewById(rootView, id);
      if (searchCity == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBarDj titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.topLl;
      LinearLayout topLl = ViewBindings.findChildViewById(rootView, id);
      if (topLl == null) {
        break missingId;
      }

      id = R.id.tv_localCity;
      TextView tvLocalCity = ViewBindings.findChildViewById(rootView, id);
      if (tvLocalCity == null) {
        break missingId;
      }

      id = R.id.tv_window;
      TextView tvWindow = ViewBindings.findChildViewById(rootView, id);
      if (tvWindow == null) {
        break missingId;
      }

      // The cast to RelativeLayout is the last check: a layout whose root is another type fails
      // here with ClassCastException even though every child was found.
      return new ClientCityBinding((RelativeLayout) rootView, againLoc, cityName, iv, lv,
          myQuickIndexbar, searchCity, titleBar, topLl, tvLocalCity, tvWindow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
