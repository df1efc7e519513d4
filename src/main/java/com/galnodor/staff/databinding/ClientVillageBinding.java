/*
 * Binds the client_village layout: a LinearLayout root holding an EditText, a LinearLayout, a
 * MapView, a RecyclerView, a TitleBarDj and a TextView. bind checks the six ids in a fixed order
 * and constructs the object only when each is present. Every public field can therefore be used
 * directly.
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
import androidx.recyclerview.widget.RecyclerView;

import com.galnodor.common.widget.TitleBarDj;
import com.galnodor.staff.R;
import com.tencent.tencentmap.mapsdk.maps.MapView;

import k0.a_2;
import k0.b_2;

public final class ClientVillageBinding implements a_2 {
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

  /**
   * bind is the single caller, so each field holds a view already found to be non-null.
   */
  private ClientVillageBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch,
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
  public static ClientVillageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClientVillageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater, so a given parent only supplies layout parameters.
    // Passing attachToParent true with a null parent reaches addView on null.
    View root = inflater.inflate(R.layout.client_village, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClientVillageBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // Breaking out leaves id at the failed lookup. Because et_search is checked first, a layout
    // missing both the search field and the map reports only et_search.
    missingId: {
      id = R.id.et_search;
      EditText etSearch = b_2.a(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = b_2.a(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.mapView;
      // The map view is only looked up and stored; this class makes no other call on it.
      MapView mapView = b_2.a(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.rv_xiaoqu;
      RecyclerView rvXiaoqu = b_2.a(rootView, id);
      if (rvXiaoqu == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBarDj titleBar = b_2.a(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = b_2.a(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      // The root is cast after all six lookups, so a root that is not a LinearLayout throws
      // ClassCastException instead of the missing-view exception.
      return new ClientVillageBinding((LinearLayout) rootView, etSearch, llSearch, mapView,
          rvXiaoqu, titleBar, tvCity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
