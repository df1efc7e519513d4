/*
 * Binds the fragment's three view fields to views found by id under the given root and clears them
 * again on unbind. Lookup uses findRequiredViewAsType, which fails naming the quoted field if a
 * view is missing or of another type.
 */
package com.brirador.rcwz.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.brirador.rcwz.R;

public class MaterialInventoryDetailRVFragment_ViewBinding implements Unbinder {
    private MaterialInventoryDetailRVFragment target;

    public MaterialInventoryDetailRVFragment_ViewBinding(MaterialInventoryDetailRVFragment target, View source) {
        this.target = target;

        target.typeRecyclerView = Utils.findRequiredViewAsType(source, R.id.type_recycler_view, "field 'typeRecyclerView'", XRecyclerView.class);
        target.detailRecyclerView = Utils.findRequiredViewAsType(source, R.id.detail_recycler_view, "field 'detailRecyclerView'", XRecyclerView.class);
        target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    }

    @Override
    public void unbind() {
        MaterialInventoryDetailRVFragment target = this.target;
        // unbind may run only once; a second call throws because target was already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.typeRecyclerView = null;
        target.detailRecyclerView = null;
        target.tvEmpty = null;
    }
}
