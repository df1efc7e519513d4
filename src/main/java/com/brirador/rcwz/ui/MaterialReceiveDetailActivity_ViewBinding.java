/*
 * Binds the four views of MaterialReceiveDetailActivity's layout, the title, two header texts and
 * the list, into the activity's fields, and clears them again under butterknife's Unbinder
 * contract.
 */
package com.brirador.rcwz.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brirador.rcwz.R;
import com.brirador.rcwz.widget.CommonTitleView;
import com.brirador.rcwz.widget.XTextView;

public class MaterialReceiveDetailActivity_ViewBinding implements Unbinder {
    private MaterialReceiveDetailActivity target;

    public MaterialReceiveDetailActivity_ViewBinding(MaterialReceiveDetailActivity target) {
        // Uses the window's decor view as the lookup root, so the activity's content view must
        // already be set when this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    public MaterialReceiveDetailActivity_ViewBinding(MaterialReceiveDetailActivity target, View source) {
        this.target = target;

        // Each lookup fails if the id is missing or the view has another type, and the quoted
        // string names the field in that error.
        target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", CommonTitleView.class);
        target.tvLibrary = Utils.findRequiredViewAsType(source, R.id.tv_library, "field 'tvLibrary'", XTextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", XTextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        MaterialReceiveDetailActivity target = this.target;
        // A second unbind fails here instead of nulling the fields again, and the stored target is
        // dropped before the fields are cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleView = null;
        target.tvLibrary = null;
        target.tvName = null;
        target.recyclerView = null;
    }
}
