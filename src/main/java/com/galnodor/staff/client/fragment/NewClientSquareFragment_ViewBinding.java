/*
 * Binds NewClientSquareFragment's views by id from a source view and routes clicks on the location
 * and search text views to the fragment's onClick. The constructor fills every field and registers
 * two debounced click listeners. unbind, which can run only once, clears the fields and detaches
 * those listeners. Every lookup is a required one, so the layout must contain each listed id with
 * a matching view type.
 */
package com.galnodor.staff.client.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnodor.common.widget.TitleBarDj;
import com.galnodor.staff.R;
import com.youth.banner.Banner;

public class NewClientSquareFragment_ViewBinding implements Unbinder {
  private NewClientSquareFragment target;

  /**
   * Kept so that unbind can remove the click listener from the same view it was set on;
   * tvSearchView does the same for the search view.
   */
  private View tvLocationView;

  private View tvSearchView;

  /**
   * target is final because the anonymous listeners capture it.
   */
  public NewClientSquareFragment_ViewBinding(final NewClientSquareFragment target,
      View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBarDj.class);
    View view;
    // The view is looked up once and used for both the typed field and the listener, so both refer
    // to the same view instance.
    view = Utils.findRequiredView(source, R.id.tv_location, "field 'tvLocation' and method 'onClick'");
    target.tvLocation = Utils.castView(view, R.id.tv_location, "field 'tvLocation'", TextView.class);
    tvLocationView = view;
    // DebouncingOnClickListener drops clicks that arrive before its posted re-enable runs, so
    // rapid taps give one call. Both listeners call the same onClick and pass the clicked view,
    // which is how the two sources can be told apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onClick'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // borderline1 and borderline2 are bound as plain View without a cast; the other fields are
    // cast to their declared widget type and throw if the layout's view differs.
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", Banner.class);
    target.rvProduct = Utils.findRequiredViewAsType(source, R.id.rv_product, "field 'rvProduct'", RecyclerView.class);
    target.rvCenter = Utils.findRequiredViewAsType(source, R.id.rv_center, "field 'rvCenter'", RecyclerView.class);
    target.borderline1 = Utils.findRequiredView(source, R.id.borderline1, "field 'borderline1'");
    target.rvBottom = Utils.findRequiredViewAsType(source, R.id.rv_bottom, "field 'rvBottom'", RecyclerView.class);
    target.llPart1 = Utils.findRequiredViewAsType(source, R.id.ll_part1, "field 'llPart1'", LinearLayout.class);
    target.tvTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'tvTitle1'", TextView.class);
    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tvLabel'", TextView.class);
    target.rvAreap1 = Utils.findRequiredViewAsType(source, R.id.rv_areap1, "field 'rvAreap1'", RecyclerView.class);
    target.clPart2 = Utils.findRequiredViewAsType(source, R.id.cl_part2, "field 'clPart2'", ConstraintLayout.class);
    target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'tvTitle2'", TextView.class);
    target.rvAreap2 = Utils.findRequiredViewAsType(source, R.id.rv_areap2, "field 'rvAreap2'", RecyclerView.class);
    target.borderline2 = Utils.findRequiredView(source, R.id.borderline2, "field 'borderline2'");
    target.tvTitle3 = Utils.findRequiredViewAsType(source, R.id.tv_title3, "field 'tvTitle3'", TextView.class);
    target.rvAreap3 = Utils.findRequiredViewAsType(source, R.id.rv_areap3, "field 'rvAreap3'", RecyclerView.class);
    target.llPart3 = Utils.findRequiredViewAsType(source, R.id.ll_part3, "field 'llPart3'", LinearLayout.class);
    target.tvTitle4 = Utils.findRequiredViewAsType(source, R.id.tv_title4, "field 'tvTitle4'", TextView.class);
    target.rvAreap4 = Utils.findRequiredViewAsType(source, R.id.rv_areap4, "field 'rvAreap4'", RecyclerView.class);
    target.llPart4 = Utils.findRequiredViewAsType(source, R.id.ll_part4, "field 'llPart4'", LinearLayout.class);
    target.scrollMain = Utils.findRequiredViewAsType(source, R.id.scroll_main, "field 'scrollMain'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    NewClientSquareFragment target = this.target;
    // A second unbind throws rather than running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the fragment outlive its view without keeping references to it.
    target.titleBar = null;
    target.tvLocation = null;
    target.tvSearch = null;
    target.bannerView = null;
    target.rvProduct = null;
    target.rvCenter = null;
    target.borderline1 = null;
    target.rvBottom = null;
    target.llPart1 = null;
    target.tvTitle1 = null;
    target.tvLabel = null;
    target.rvAreap1 = null;
    target.clPart2 = null;
    target.tvTitle2 = null;
    target.rvAreap2 = null;
    target.borderline2 = null;
    target.tvTitle3 = null;
    target.rvAreap3 = null;
    target.llPart3 = null;
    target.tvTitle4 = null;
    target.rvAreap4 = null;
    target.llPart4 = null;
    target.scrollMain = null;

    // Listeners are detached from the stored views so that those views no longer reach the
    // fragment through target.
    tvLocationView.setOnClickListener(null);
    tvLocationView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
  }
}
