/*
 * Binds the six views that MaterialInventoryDetailActivity declares with BindView to their ids in
 * a given root view, and nulls them again on unbind. The first constructor uses the window's decor
 * view as that root.
 */
package com.brirador.rcwz.ui;

import android.view.View;
import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brirador.rcwz.R;
import com.brirador.rcwz.widget.CommonTitleView;
import com.brirador.rcwz.widget.XTextView;
import com.brirador.rcwz.widget.indicator.ViewPagerIndicator;

public class MaterialInventoryDetailActivity_ViewBinding implements Unbinder {

    private MaterialInventoryDetailActivity target;

    public MaterialInventoryDetailActivity_ViewBinding(MaterialInventoryDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MaterialInventoryDetailActivity_ViewBinding(MaterialInventoryDetailActivity target, View source) {
        this.target = target;
        // Each lookup finds the id and casts it to the field's type; the quoted description names
        // the field in the error raised when the view is missing or has the wrong type.
        target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", CommonTitleView.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", XTextView.class);
        target.tvDepartment = Utils.findRequiredViewAsType(source, R.id.tv_department, "field 'tvDepartment'", XTextView.class);
        target.vpIndicator = Utils.findRequiredViewAsType(source, R.id.vp_indicator, "field 'vpIndicator'", ViewPagerIndicator.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        MaterialInventoryDetailActivity target = this.target;
        // A second unbind throws, because the target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The stored target is dropped before the fields are nulled through the local copy.
        this.target = null;
        target.titleView = null;
        target.etSearch = null;
        target.tvTitle = null;
        target.tvDepartment = null;
        target.vpIndicator = null;
        target.viewPager = null;
    }
}
