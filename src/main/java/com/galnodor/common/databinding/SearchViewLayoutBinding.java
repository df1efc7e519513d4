/*
 * Binds the search bar layout: a clear icon, a search button text, the input EditText and a search
 * icon inside a LinearLayout root. bind finds these four children by ID in that order and stops at
 * the first one that is missing. The fifth field, searchView, is not looked up at all; it is the
 * root itself. Both inflate methods pass their inflated root to bind.
 */
package com.galnodor.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galnodor.common.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding for {@code layout/search_view_layout.xml}
 */
public final class SearchViewLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView clearIcon;

  @NonNull
  public final TextView searchBtn;

  @NonNull
  public final EditText searchEditText;

  @NonNull
  public final ImageView searchIcon;

  /**
   * Refers to the same object as getRoot(), so changes made through either one affect the same
   * view.
   */
  @NonNull
  public final LinearLayout searchView;

  private SearchViewLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView clearIcon,
      @NonNull TextView searchBtn, @NonNull EditText searchEditText,
      @NonNull ImageView searchIcon, @NonNull LinearLayout searchView) {
    this.rootView = rootView;
    this.clearIcon = clearIcon;
    this.searchBtn = searchBtn;
    this.searchEditText = searchEditText;
    this.searchIcon = searchIcon;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the LinearLayout root that bind casts. When
    // attachToParent is requested, the view is added to the parent afterwards with addView.
    View root = inflater.inflate(R.layout.search_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchViewLayoutBinding bind(@NonNull View rootView) {
    // Set before each of the four lookups. After a break, it tells the exception which ID failed.
    int id;
    missingId: {
      // These IDs use camelCase resource names, for example clearIcon rather than clear_icon.
      id = R.id.clearIcon;
      ImageView clearIcon = ViewBindings.findChildViewById(rootView, id);
      if (clearIcon == null) {
        break missingId;
      }

      id = R.id.searchBtn;
      TextView searchBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchBtn == null) {
        break missingId;
      }

      id = R.id.searchEditText;
      // The input field is looked up as an EditText. It must be an EditText, or a subclass, in the
      // layout.
      EditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.searchIcon;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      // Comes from casting rootView rather than from a child lookup. It therefore never causes the
      // missing-ID path, but it throws ClassCastException on a root that is not a LinearLayout.
      LinearLayout searchView = (LinearLayout) rootView;

      return new SearchViewLayoutBinding((LinearLayout) rootView, clearIcon, searchBtn,
          searchEditText, searchIcon, searchView);
    }
    // Converts the failed ID into a name such as package:id/searchBtn for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
