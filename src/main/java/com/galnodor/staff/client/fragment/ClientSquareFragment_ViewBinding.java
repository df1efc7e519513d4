/*
 * Butter Knife binding for ClientSquareFragment: the constructor resolves each bound view in the
 * inflated layout and assigns it to the fragment's fields. It also attaches click listeners to the
 * name and search labels, the two ids that onViewClicked lists. unbind clears every field and
 * detaches those two listeners. A lookup fails with its quoted description when the view is
 * missing or has another type.
 */
package com.galnodor.staff.client.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vivo.push.R;
import com.youth.banner.Banner;

public class ClientSquareFragment_ViewBinding implements Unbinder {
  private ClientSquareFragment target;

  /**
   * Kept only so unbind can detach the click listeners, since the fragment's own fields are nulled
   * first.
   */
  private View tvNameView;
  private View tvSearchView;

  public ClientSquareFragment_ViewBinding(final ClientSquareFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView followed by castView, rather than findRequiredViewAsType, keeps the plain
    // View. That View is needed for setOnClickListener and for the saved reference.
    view = Utils.findRequiredView(source, 2131298652, "field 'tvName' and method 'onViewClicked'");
    target.tvName = Utils.castView(view, 2131298652, "field 'tvName'", TextView.class);
    tvNameView = view;
    // The listener is given both this binding and the target fragment.
    view.setOnClickListener(new NameClickListener(this, target));
    view = Utils.findRequiredView(source, 2131298932, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, 2131298932, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
    view.setOnClickListener(new SearchClickListener(this, target));
    target.bannerView = Utils.findRequiredViewAsType(source, 2131296479, "field 'bannerView'", Banner.class);
    target.rvItem1 = Utils.findRequiredViewAsType(source, 2131298209, "field 'rvItem1'", RecyclerView.class);
    target.rvItem2 = Utils.findRequiredViewAsType(source, 2131298210, "field 'rvItem2'", RecyclerView.class);
    target.rvItem3 = Utils.findRequiredViewAsType(source, 2131298211, "field 'rvItem3'", RecyclerView.class);
    target.rvItem4 = Utils.findRequiredViewAsType(source, 2131298212, "field 'rvItem4'", RecyclerView.class);
    target.rvItem5 = Utils.findRequiredViewAsType(source, 2131298213, "field 'rvItem5'", RecyclerView.class);
    target.rvItem6 = Utils.findRequiredViewAsType(source, 2131298214, "field 'rvItem6'", RecyclerView.class);
    target.rvItem7 = Utils.findRequiredViewAsType(source, 2131298215, "field 'rvItem7'", RecyclerView.class);
    target.tvTitle4 = Utils.findRequiredViewAsType(source, 2131298992, "field 'tvTitle4'", TextView.class);
    target.tvTitle5 = Utils.findRequiredViewAsType(source, 2131298993, "field 'tvTitle5'", TextView.class);
    target.tvTitle6 = Utils.findRequiredViewAsType(source, 2131298994, "field 'tvTitle6'", TextView.class);
    target.tvTitle7 = Utils.findRequiredViewAsType(source, 2131298995, "field 'tvTitle7'", TextView.class);
    // This id comes from an imported R class rather than a literal, and the lookup fails unless
    // the inflated layout contains it.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.llArea = Utils.findRequiredViewAsType(source, 2131297674, "field 'llArea'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ClientSquareFragment target = this.target;
    // Guards against a second unbind, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvSearch = null;
    target.bannerView = null;
    target.rvItem1 = null;
    target.rvItem2 = null;
    target.rvItem3 = null;
    target.rvItem4 = null;
    target.rvItem5 = null;
    target.rvItem6 = null;
    target.rvItem7 = null;
    target.tvTitle4 = null;
    target.tvTitle5 = null;
    target.tvTitle6 = null;
    target.tvTitle7 = null;
    target.scrollView = null;
    target.llArea = null;

    // Listeners are detached through the saved views, because the fragment's fields were already
    // set to null above.
    tvNameView.setOnClickListener(null);
    tvNameView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
  }
}
