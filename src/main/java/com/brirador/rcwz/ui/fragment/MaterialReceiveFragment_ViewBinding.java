/*
 * Connects MaterialReceiveFragment's recyclerView and tvEmpty to views found under the given root,
 * requiring each one with its stated type. unbind clears both fields and may run only once: target
 * is nulled first, so a second call throws IllegalStateException.
 */
package com.brirador.rcwz.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.brirador.rcwz.R;

public class MaterialReceiveFragment_ViewBinding implements Unbinder {
    private MaterialReceiveFragment target;

    public MaterialReceiveFragment_ViewBinding(MaterialReceiveFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", XRecyclerView.class);
        target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    }

    @Override
    public void unbind() {
        MaterialReceiveFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.tvEmpty = null;
    }
}
