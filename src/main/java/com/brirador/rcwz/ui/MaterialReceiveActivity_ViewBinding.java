/*
 * Binds the four views of MaterialReceiveActivity's layout into the activity's fields and clears
 * them again under butterknife's Unbinder contract. The instance holds the activity from
 * construction until unbind is called once.
 */
package com.brirador.rcwz.ui;

import android.view.View;
import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brirador.rcwz.R;
import com.brirador.rcwz.widget.CommonTitleView;
import com.brirador.rcwz.widget.indicator.ViewPagerIndicator;

public class MaterialReceiveActivity_ViewBinding implements Unbinder {
    private MaterialReceiveActivity target;

    public MaterialReceiveActivity_ViewBinding(MaterialReceiveActivity target) {
        // Uses the window's decor view as the lookup root, so the activity's content view must
        // already be set when this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    public MaterialReceiveActivity_ViewBinding(MaterialReceiveActivity target, View source) {
        this.target = target;

        // Each lookup fails if the id is missing or the view has another type, and the quoted
        // string names the field in that error.
        target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", CommonTitleView.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        target.vpIndicator = Utils.findRequiredViewAsType(source, R.id.vp_indicator, "field 'vpIndicator'", ViewPagerIndicator.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        MaterialReceiveActivity target = this.target;
        // A second unbind fails here instead of nulling the fields again, and the stored target is
        // dropped before the fields are cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleView = null;
        target.etSearch = null;
        target.vpIndicator = null;
        target.viewPager = null;
    }
}
