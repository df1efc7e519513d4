/*
 * Looks up the activity's eight bound views by id from a root view and assigns them to its fields,
 * failing when a required id is missing or has another type. The one-argument constructor uses the
 * window's decor view as that root. unbind nulls the same fields and throws if it is called a
 * second time.
 */
package com.brirador.rcwz.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.brirador.rcwz.R;
import com.brirador.rcwz.widget.CommonTitleView;
import com.brirador.rcwz.widget.StringDropdownSelectorView;

public class AssetsInventoryActivity_ViewBinding implements Unbinder {
    private AssetsInventoryActivity target;

    public AssetsInventoryActivity_ViewBinding(AssetsInventoryActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AssetsInventoryActivity_ViewBinding(AssetsInventoryActivity target, View source) {
        this.target = target;

        target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", CommonTitleView.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", XRecyclerView.class);
        target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
        target.llType = Utils.findRequiredViewAsType(source, R.id.ll_type, "field 'llType'", StringDropdownSelectorView.class);
        target.llStatus = Utils.findRequiredViewAsType(source, R.id.ll_status, "field 'llStatus'", StringDropdownSelectorView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.llDate = Utils.findRequiredViewAsType(source, R.id.ll_date, "field 'llDate'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        AssetsInventoryActivity target = this.target;
        // Clearing target before nulling the fields makes a second unbind throw instead of
        // silently repeating.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleView = null;
        target.etSearch = null;
        target.recyclerView = null;
        target.tvEmpty = null;
        target.llType = null;
        target.llStatus = null;
        target.tvDate = null;
        target.llDate = null;
    }
}
