/*
 * Binds the widget_performance_sort_item layout to typed references for its root LinearLayout and
 * eight child views. Callers either use inflate, which builds the view tree and hands it to bind,
 * or call bind directly on a tree they already hold. bind resolves every child by id in a fixed
 * order and constructs the object only when all of them are found, so no public field is ever null
 * afterwards. A missing view stops binding with a NullPointerException that names that id.
 */
package com.galnodor.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnodor.common.R;
import com.galnodor.common.widget.IndicatorRecyclerView;

public final class WidgetPerformanceSortItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IndicatorRecyclerView irvSortKpi;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final ImageView ivSortIndicator;

  @NonNull
  public final LinearLayout llRvWrapper;

  @NonNull
  public final LinearLayout llSortInfo;

  @NonNull
  public final TextView tvSortName;

  @NonNull
  public final TextView tvSortNum;

  @NonNull
  public final TextView tvSortScore;

  private WidgetPerformanceSortItemBinding(@NonNull LinearLayout rootView,
      @NonNull IndicatorRecyclerView irvSortKpi, @NonNull ImageView ivHeader,
      @NonNull ImageView ivSortIndicator, @NonNull LinearLayout llRvWrapper,
      @NonNull LinearLayout llSortInfo, @NonNull TextView tvSortName, @NonNull TextView tvSortNum,
      @NonNull TextView tvSortScore) {
    this.rootView = rootView;
    this.irvSortKpi = irvSortKpi;
    this.ivHeader = ivHeader;
    this.ivSortIndicator = ivSortIndicator;
    this.llRvWrapper = llRvWrapper;
    this.llSortInfo = llSortInfo;
    this.tvSortName = tvSortName;
    this.tvSortNum = tvSortNum;
    this.tvSortScore = tvSortScore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetPerformanceSortItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree: with no parent, the root gets no layout params from the XML and is
    // not added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetPerformanceSortItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the call returns the layout's own root rather than the
    // parent, then adds the root by hand. The parent is still passed so the root's layout params
    // are generated for it. Passing attachToParent as true requires a non-null parent.
    View root = inflater.inflate(R.layout.widget_performance_sort_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetPerformanceSortItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Labeled block: each failed lookup breaks to the throw below with id still holding the id
    // just tried, while a full match returns from inside the block.
    missingId: {
      id = R.id.irv_sort_kpi;
      IndicatorRecyclerView irvSortKpi = ViewBindings.findChildViewById(rootView, id);
      if (irvSortKpi == null) {
        break missingId;
      }

      id = R.id.iv_header;
      ImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.iv_sort_indicator;
      ImageView ivSortIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivSortIndicator == null) {
        break missingId;
      }

      id = R.id.ll_rv_wrapper;
      LinearLayout llRvWrapper = ViewBindings.findChildViewById(rootView, id);
      if (llRvWrapper == null) {
        break missingId;
      }

      id = R.id.ll_sort_info;
      LinearLayout llSortInfo = ViewBindings.findChildViewById(rootView, id);
      if (llSortInfo == null) {
        break missingId;
      }

      id = R.id.tv_sort_name;
      TextView tvSortName = ViewBindings.findChildViewById(rootView, id);
      if (tvSortName == null) {
        break missingId;
      }

      id = R.id.tv_sort_num;
      TextView tvSortNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSortNum == null) {
        break missingId;
      }

      id = R.id.tv_sort_score;
      TextView tvSortScore = ViewBindings.findChildViewById(rootView, id);
      if (tvSortScore == null) {
        break missingId;
      }

      // The cast requires the given root to be a LinearLayout; any other root type fails here with
      // ClassCastException even when all children were found.
      return new WidgetPerformanceSortItemBinding((LinearLayout) rootView, irvSortKpi, ivHeader,
          ivSortIndicator, llRvWrapper, llSortInfo, tvSortName, tvSortNum, tvSortScore);
    }
    // For example, if tv_sort_name is absent, id holds its value and getResourceName yields the
    // package-qualified name ending in id/tv_sort_name, which becomes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
