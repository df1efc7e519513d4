/*
 * Binds the activity_choose_address layout: a LinearLayout root holding a search field and its
 * container, a Tencent map MapView, a RecyclerView, a title bar and a city text view. inflate
 * creates the tree and defers to bind, which looks each id up in order and throws a
 * NullPointerException naming the first missing resource. Views are only located here; the map
 * view is handed out as found, with no lifecycle calls made on it.
 */
package com.galnodor.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnodor.common.R;
import com.galnodor.common.widget.TitleBarDj;
import com.tencent.tencentmap.mapsdk.maps.MapView;

public final class ActivityChooseAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final RecyclerView rvXiaoqu;

  @NonNull
  public final TitleBarDj titleBar;

  @NonNull
  public final TextView tvCity;

  private ActivityChooseAddressBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch,
      @NonNull LinearLayout llSearch, @NonNull MapView mapView, @NonNull RecyclerView rvXiaoqu,
      @NonNull TitleBarDj titleBar, @NonNull TextView tvCity) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.llSearch = llSearch;
    this.mapView = mapView;
    this.rvXiaoqu = rvXiaoqu;
    this.titleBar = titleBar;
    this.tvCity = tvCity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root, not the parent, comes back and reaches bind.
    View root = inflater.inflate(R.layout.activity_choose_address, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, or addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseAddressBinding bind(@NonNull View rootView) {
    // Assigned before each lookup so the code after the block can name the failed id.
    int id;
    missingId: {
      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.rv_xiaoqu;
      RecyclerView rvXiaoqu = ViewBindings.findChildViewById(rootView, id);
      if (rvXiaoqu == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBarDj titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      // Every lookup succeeded; the root is cast to LinearLayout and must be one.
      return new ActivityChooseAddressBinding((LinearLayout) rootView, etSearch, llSearch, mapView,
          rvXiaoqu, titleBar, tvCity);
    }
    // Example: with et_search and ll_search present but mapView absent, the break leaves id at
    // R.id.mapView, whose name goes in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
